/*
 * Exports every site group returned by GroupManager's getSiteGroupInfoWithoutAdmin as an Excel
 * workbook. The first row holds the headers ExportUtil gives for "SITE_GROUP", and each group then
 * fills one row with its name, description and ten position names. execute takes the export flag,
 * fetches the list and builds the workbook in makeXLS. By workbook size it then either streams the
 * workbook to the response or saves it to a file and puts a download link on the request. Once the
 * flag has been taken, the finally block releases it on every exit.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupDetailListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * サイトグループ情報　export event class.
 *
 */
public class SiteGroupExportEvent extends ForwardEvent {

    /**
     * When setExportFlg fails, the method returns before the try, so the finally does not clear a
     * flag held by the export already running.
     */
    public MessageInfo execute() {
        // ダブルクリック対策
        if(super.setExportFlg() == false) {
            // メッセージをセットする
            return super.getExportErrMsg();
        }

    	try {
	        GroupDetailListEVO groupDetailListEVO;
	        // A fetch failure goes to ERR_TO_TOP with MSG_013. This is separate from the
	        // EXPORT_ERR page used for failures while writing.
	        try {
	            //サイトグループ情報リスト取得
	            groupDetailListEVO = getGroupDetailList();

	        } catch(Exception ex) {
	            msg.setURL("ERR_TO_TOP");
	            msg.addMessage("MSG_013");
	            return msg;
	        }
	        try {
		        // 出力する列の名称をリストで取得
	        	ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("SITE_GROUP", locale);

		        //サイトグループ情報リスト出力
		        XLSUtil xlsUtil = makeXLS(groupDetailListEVO,exportHeaderVO.getHeaderNamesList());

			    // エクスポートのデータが100K以下の場合、画面に表示する
				int intXlsSize = xlsUtil.getWorkbookSize();

				// A size strictly greater than EXPORT_TYPE_REGULATION is saved to a file and
				// forwarded to FILE_DOWNLOAD_EVENT. A size equal to the limit is still streamed
				// directly.
				if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
					String strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(),exportHeaderVO.getFileName());
					msg.setURL("FILE_DOWNLOAD_EVENT");
					// The link is the context path, then "/export/", then the returned path. For
					// example, "/app" and "k/x.xls" give "/app/export/k/x.xls".
					request.setAttribute("downLoadLinkPath", request.getContextPath() + "/export/" + strDownLoadPath);
				} else {
					// The streaming branch leaves msg untouched, so the msg returned after the
					// finally carries no URL or message set here.
					xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
				}
	        } catch(IOException e) {
	        	// I/O failures while writing the workbook lead to EXPORT_ERR with MSG_020, unless the
	        	// response was already sent; then the error stays silent for the client.
	        	Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), e);
	        	if (!response.isCommitted()) {
	        		this.msg.setURL("EXPORT_ERR");
	        		this.msg.addMessage("MSG_020");
	        		return this.msg;
	        	}
			} catch(Exception ex) {
	        	// Other failures also lead to EXPORT_ERR with MSG_020.
	        	Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
	            this.msg.setURL("EXPORT_ERR");
	            this.msg.addMessage("MSG_020");
	            return this.msg;
	        }
    	} finally {
    		// This runs on normal completion, on each early return inside the try and on any
    		// thrown exception, so a later export can start.
    		super.setNowExecExportFlg(false);
    	}

        return this.msg;
    }

    /**
     * サイトグループ情報リスト取得(Exports)
     * DB.サイトグループ情報レコード列をsiteGroupDetailMVOにセットして返す
     * @return GroupDetailListEVO
     * @throws Exception 例外エラー
     */
    private GroupDetailListEVO getGroupDetailList() throws Exception {
    	// A fresh container is returned populated. An empty manager result yields an empty list
    	// and a workbook with only the header row.
    	GroupDetailListEVO groupDetailListEVO = new GroupDetailListEVO();

        try {

            // ブリッジ生成
            super.makeBridge(GroupManager.class);

            // メソッド実行 結果はVOListに格納される
            VOList getVOList
              = super.execMethod("getSiteGroupInfoWithoutAdmin");

            // ブリッジを閉じる
            super.finish();

            // SequencedHashMapに変換
            SequencedHashMap<String,SiteGroupDetailMVO> shmSiteGroupInfoMVO =
                (SequencedHashMap)super.getSequencedHashMapFromVOList(getVOList);

            // Groups are keyed by SiteGroupID, and the loop below fills them by index in the order
            // getSequencedHashMapFromVOList produced.
            SequencedHashMap<String, SiteGroupDetailEVO> shmGroupDetailListEVO =
            	new SequencedHashMap<String, SiteGroupDetailEVO>();

            // 格納
            SiteGroupDetailEVO siteGroupDetailEVO;
            for(int i = 0; i < shmSiteGroupInfoMVO.size(); i++) {

                //MVO-EVO変換
                siteGroupDetailEVO = ConvertVOUtil.toSiteGroupDetailEVO(shmSiteGroupInfoMVO.getValue(i));

                shmGroupDetailListEVO.put(siteGroupDetailEVO.getSiteGroupID(),siteGroupDetailEVO);
            }

            groupDetailListEVO.setGroupDetailList(shmGroupDetailListEVO);

            return groupDetailListEVO;

		} catch (Exception ex) {
	         // The error is logged and rethrown, so execute's first catch maps it to ERR_TO_TOP.
	         Logger.error(this,  LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
	        throw ex;
        }
    }

    /**
     * XLS出力.
	 *
	 * @param p_GroupList グループリスト
	 * @param p_lstHeader csvヘッダラベルリスト
	 * @return XLS出力ファイル
	 * @throws Exception 例外エラー
	 */
	private XLSUtil makeXLS (GroupDetailListEVO p_GroupList, ArrayList<String> p_lstHeader) throws Exception{

		SequencedHashMap<String, SiteGroupDetailEVO> shmSiteGroupDetailEVO =
			p_GroupList.getGroupDetailList();

	    // A single CSVLine buffer is reused for the header and every row. It is cleared before
	    // each use so values do not carry over between rows.
	    CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;
    	try {
			// The XLSUtil wraps the response, which lets execute later stream the workbook to the
			// client instead of saving a file.
			xlsUtil = new XLSUtil(response);

			csvLine.clear();
			// 列名セット
	        for (int i = 0; i< p_lstHeader.size(); i++) {
	        	csvLine.add( p_lstHeader.get(i));
	        }

		    // エクセルにタイトルをセット
		    xlsUtil.setTitle(csvLine.toStringArrayForTitle());

		    //レコード列が1件以上の場合
		    for (int i = 0; i < shmSiteGroupDetailEVO.size(); i++) {
		        //SiteGroupDetailEVO取得
		        SiteGroupDetailEVO siteGroupDetailEVO = shmSiteGroupDetailEVO.getValue(i);

		        // CSVするデータを１行ずつ処理
	        	String strSiteGroupName = siteGroupDetailEVO.getSiteGroupName();
	        	String strDescription = siteGroupDetailEVO.getDescription();
	        	String strPositionName1 = siteGroupDetailEVO.getPositionInfoEVO1().getPositionName();
	        	String strPositionName2 = siteGroupDetailEVO.getPositionInfoEVO2().getPositionName();
	        	String strPositionName3 = siteGroupDetailEVO.getPositionInfoEVO3().getPositionName();
	        	String strPositionName4 = siteGroupDetailEVO.getPositionInfoEVO4().getPositionName();
	        	String strPositionName5 = siteGroupDetailEVO.getPositionInfoEVO5().getPositionName();
	        	String strPositionName6 = siteGroupDetailEVO.getPositionInfoEVO6().getPositionName();
	        	String strPositionName7 = siteGroupDetailEVO.getPositionInfoEVO7().getPositionName();
	        	String strPositionName8 = siteGroupDetailEVO.getPositionInfoEVO8().getPositionName();
	        	String strPositionName9 = siteGroupDetailEVO.getPositionInfoEVO9().getPositionName();
	        	String strPositionName10 = siteGroupDetailEVO.getPositionInfoEVO10().getPositionName();


	        	// Without this clear, each row would also contain the cells of every row before
	        	// it.
	        	csvLine.clear();
            	// The order of the twelve cells (name, description, positions 1 to 10) must match
            	// the header list ExportUtil returned for "SITE_GROUP".
            	csvLine.add(strSiteGroupName);
	        	csvLine.add(strDescription);
	        	csvLine.add(strPositionName1);
	        	csvLine.add(strPositionName2);
	        	csvLine.add(strPositionName3);
	        	csvLine.add(strPositionName4);
	        	csvLine.add(strPositionName5);
	        	csvLine.add(strPositionName6);
	        	csvLine.add(strPositionName7);
	        	csvLine.add(strPositionName8);
	        	csvLine.add(strPositionName9);
	        	csvLine.add(strPositionName10);

			    // エクセルにレコードを追加
            	xlsUtil.add(csvLine.toStringArray());
		    }
		    return xlsUtil;

    	}
		catch (Exception ex) {
			// The exception is rethrown unchanged, so execute's catches decide the error page and
			// the logging.
			throw ex;
    	}
	}
}
