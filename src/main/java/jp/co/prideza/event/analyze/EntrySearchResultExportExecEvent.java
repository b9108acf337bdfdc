/*
 * Exports entry search results as an Excel workbook. execute first claims the export flag, then
 * takes the result either from a saved .dat file (when the request carries selectIndex) or from
 * the session attribute EntrySearchResultEVO. makeXLS turns the result's index map into one row
 * per key under a localized title row. A workbook larger than the regulation size is written to a
 * file and linked for download; otherwise it goes straight to the response.
 */
package jp.co.prideza.event.analyze;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.analyze.filetake.FileTakeListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.entrysearch.ResultExecEntrySearchMVO;

/**
 * 統計処理の検索結果のEXCEL出力処理を行う
 *
 */
public class EntrySearchResultExportExecEvent extends ForwardEvent{

    /**
     * 実行メソッド　
     */
	@Override
	public MessageInfo execute(){

    	// エラーで返す場合もある
    	if (!super.setExportFlg()) {
    		// This return happens before the try, so the finally that resets the export flag does
    		// not run on this path.
    		return super.getExportErrMsg();
    	}

        try {
        	EntrySearchResultEVO entrySearchResultEVO = null;

        	String strSelectIndex = super.getParameter("selectIndex");
        	String strSelectResultIndex = super.getParameter("selectResultIndex");

        	// selectResultIndex is parsed only in this branch, so both parameters must be numeric
        	// here or parseInt throws NumberFormatException.
        	if (strSelectIndex != null) {
        		// ================================================
    			// 出力画面からの処理の場合
    			// ================================================
        		int intSelectIndex = Integer.parseInt(strSelectIndex);
            	int intSelectResultIndex = Integer.parseInt(strSelectResultIndex);

            	FileTakeListEVO fileTakeListEVO = (FileTakeListEVO)session.getAttribute("FileTakeListEVO");
            	// The save path of the chosen row is the directory that getResult reads the
            	// numbered .dat file from.
            	String strSavePath = fileTakeListEVO.getSavePath(intSelectIndex);

            	try {
	    			entrySearchResultEVO = this.getResult(strSavePath, intSelectResultIndex);
	    		}catch(Exception ex) {
	    			// A failed read is reported as MSG_247 with ERR_TO_CLOSE instead of the
	    			// generic export error handled below.
	    			Logger.error(this, ex.toString(), ex);

	    			this.msg.setURL("ERR_TO_CLOSE");
	    			this.msg.addMessage("MSG_247");
	    			return this.msg;
	    		}
        	}
        	else {
        		// ================================================
    			// 直接ボタンを押した場合
    			// ================================================
        		entrySearchResultEVO = (EntrySearchResultEVO)session.getAttribute("EntrySearchResultEVO");
        	}

            try {
                // ヘッダ文字列を作成
            	ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("ENTRY_SEARCH_DIRECT", locale);
            	XLSUtil xlsUtil = makeXLS(entrySearchResultEVO, exportHeaderVO.getHeaderNamesList());

            	int intXlsSize = xlsUtil.getWorkbookSize();
                if (intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION) {
                    // サイズが大きい場合はファイルに吐き出す
                    String strDownLoadPath;
                    try {
                        strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(),exportHeaderVO.getFileName());
                    } catch (IOException iox) {
                        // Wrapping turns a file-write failure into the generic catch (MSG_020), so
                        // it is not swallowed by the IOException catch meant for response writes.
                        throw new Exception(iox);
                    }

            		// イベントは変更しない
                	// ただし、次にフォームの送信は行わないので、フォームのアクション先を変更する
            		this.msg.setURL("FILE_DOWNLOAD_EVENT");
                	// For example, context path "/app" and returned path "abc.xls" give the link
                	// "/app/export/abc.xls".
                	request.setAttribute("downLoadLinkPath", new StringBuilder(String.valueOf(request.getContextPath())).append("/export/").append(strDownLoadPath).toString());

                }else {


                    // 通常通り吐き出す
                	xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());
                }
            }catch(IOException e){
                // レスポンス書き込み時のエラーは何もしなくて良い
            }catch(Exception ex) {
                Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
                this.msg.setURL("EXPORT_ERR");
                this.msg.addMessage("MSG_020");
                return this.msg;
            }
        }finally{
            // Runs on success and on each error return inside the try, so a later export is not
            // blocked.
            super.setNowExecExportFlg(false);
        }

        return this.msg;
	}

	/**
	 * 出力用のXLSを作成
	 * @param p_entrySearchResultEVO 必要情報
	 * @param p_lstHeaderNames ヘッダ文字列
	 * @return 作成したXLSUtil
	 */
	private XLSUtil makeXLS(EntrySearchResultEVO p_entrySearchResultEVO, ArrayList<String> p_lstHeaderNames) throws Exception {

		// Only the key lists of the index map are written; the value map is not read here.
		SequencedHashMap<String, List<String>> shmIndex = p_entrySearchResultEVO.getIndexMap();

		CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;

		try{

			xlsUtil = new XLSUtil(response);

        	//タイトル
        	csvLine.clear();
        	for(int i = 0; i < p_lstHeaderNames.size(); i++){
        		csvLine.add(p_lstHeaderNames.get(i));
        	}

        	xlsUtil.setTitle(csvLine.toStringArrayForTitle());

        	//内容
			for(int i = 0; i < shmIndex.size(); i++) {
				// Rows follow the map's index order and each list's order; two entries holding 2
				// and 3 keys give 5 data rows under the title.
				List<String> lstKey = shmIndex.getValue(i);

				for(int j = 0; j < lstKey.size(); j++) {
					String strKey = lstKey.get(j);
					// The same CSVLine is reused for the title and every row, so it is cleared
					// each time to hold only the current key.
					csvLine.clear();
					csvLine.add(strKey);

					xlsUtil.add(csvLine.toStringArray());
				}
			}
		}catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_04"), ex);
			throw ex;
		}

		return xlsUtil;

	}

	/**
	 * 結果情報を取得する
	 * @param p_strSavePath 保存先ディレクトリパス
	 * @param p_intSelectResultIndex 選択されている結果のインデックス
	 * @return EntrySearchResultEVO 結果情報
	 * @throws Exception
	 */
	private EntrySearchResultEVO getResult(String p_strSavePath, int p_intSelectResultIndex) throws Exception {

    	EntrySearchResultEVO entrySearchResultEVO = new EntrySearchResultEVO();

    	try {
            // 結果情報を作成
            String strRealPath = new StringBuilder(String.valueOf(p_strSavePath)).append(StaticFinal.PATH_SEPARATOR).append(p_intSelectResultIndex).append(".dat").toString();
            ResultExecEntrySearchMVO resultExecEntrySearchMVO = (ResultExecEntrySearchMVO)ExportUtil.readFileObject(strRealPath);

            List<String> lstKey = resultExecEntrySearchMVO.getLstNodeAbsolute();
            HashMap<String, String> hmValue = resultExecEntrySearchMVO.getLstResultExecEntrySearch();

            SequencedHashMap<String, List<String>> shmIndex = new SequencedHashMap<String, List<String>>();
            // A single entry under an empty key lets makeXLS flatten the list as one group, the
            // same shape it reads from the session result.
            shmIndex.put("", lstKey); // Mapなのでキーはダミー

            entrySearchResultEVO.setIndexMap(shmIndex);
    		entrySearchResultEVO.setValueMap(hmValue);

        }catch(Exception ex){
        	Logger.error(this, ex.toString(), ex);
        	throw ex;
	    }

	    return entrySearchResultEVO;
    }

}
