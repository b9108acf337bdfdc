/*
 * Builds an Excel file from the inventory list held in the session and sends it as a download.
 * execute first claims the export flag through setExportFlg, and the finally block releases it
 * once the try is entered. The session exportType chooses how headers and rows are gathered.
 * Header names that must not be exported are then dropped. For the network device table, group IDs
 * are replaced by group names. Data-gathering errors go to EXPORT_ERR with MSG_013, other errors
 * go there with MSG_020, and IO errors during the download are ignored.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;

/**
 * インベントリ 参照・編集・エクスポート実行共通イベント
 */
public class InvExportExecEvent extends SuperExportExecEvent {

	/**
	 * 処理実行メソッド
	 */
	public MessageInfo execute(){
		// This return sits outside the try, so the finally that clears the export flag does not
		// run on this path.
		if(!super.setExportFlg()){
			// エクスポートに失敗
			return super.getExportErrMsg();
		}
		try{
			//インベントリ情報をセッションから取得
			InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
			//エクスポートタイプ情報をセッションから取得
			String strExportType = (String)session.getAttribute("exportType");
			if(strExportType == null){
				//無ければ指定領域エクスポートとする
				strExportType = "0";
			}
			// offset and limit are parsed at the later parseInt calls. A missing or non-numeric
			// value throws NumberFormatException, which the outer catch reports as MSG_020.
			String strOffset = super.getParameter("offset");
			String strLimit = super.getParameter("limit");

			String strIndex = super.getParameter("index");

			try{
				//表示中のサイトのグループID
				if(invViewInfoEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info")){
					if(!"g0000000000".equals(super.getNowManageSiteGroupID())){
						//ネットワークデバイス一覧での抽出条件に「グループID」での抽出条件を追加する
						//条件を「インベントリ情報」に追加
						int GroupIDIdx = 0;
						ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();
						for(int i=0;i<lstHeaderInfoEVO.size();i++){
							if(StaticFinal.GROUP_ID.equals(lstHeaderInfoEVO.get(i).getDispName())){

								// The first header whose display name equals GROUP_ID supplies the
								// column index. If none matches, GroupIDIdx stays 0.
								GroupIDIdx = i;
								break;
							}
						}

						//セット
						ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();
						// Condition code "7" is paired with the current site group ID as the
						// value.
						extractInfoDetailEVO.setCondition1("7");
						extractInfoDetailEVO.setValue1(super.getNowManageSiteGroupID());

						ExtractInfoEVO extractInfoEVO = new ExtractInfoEVO();
						extractInfoEVO.putExtractInfoDetailEVO(GroupIDIdx,extractInfoDetailEVO);

						// This replaces the view's extraction conditions. The view object came
						// from the session, so the change remains after this request.
						invViewInfoEVO.setExtractInfoEVO(extractInfoEVO);
					}
				}

				//ファイル名取得
				ExportHeaderVO exportHeaderVO = null;
				if(invViewInfoEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info")){
					 exportHeaderVO = ExportUtil.getExportHeaderName("NETWORK_DEVICE_REFERENCE",locale);
				}else{
					 exportHeaderVO = ExportUtil.getExportHeaderName("INVENTORY_REFERENCE",locale);
				}
				String strFileName = exportHeaderVO.getFileName();
				// Example: index "2" gives fileName_3, because the screen counts from 1. A null or
				// empty index leaves the name unchanged.
				if( strIndex != null ){
					if(strIndex.length() > 0){
						//画面上1なので1を足す
						strFileName = strFileName + "_" + (Integer.parseInt(strIndex)+1);
					}
				}
				int intOffset = Integer.parseInt(strOffset);
				int intLimit = Integer.parseInt(strLimit);
				ArrayList<String> exportHeader;
				ArrayList<HashMap<String, String>> exportDetail;
				try{
					// Type "1" uses getExportDetail over the requested range. Other non-"0" types
					// use getTemplateDetail with offset and limit forced to 0. Type "0" uses
					// getExportDetail and keeps the management key header.
					if(!strExportType.equals("0")){
						if(strExportType.equals("1")){
							exportHeader = super.getFullHeader(invViewInfoEVO);
							//サーバ側からエクセル出力画面に送信する値
							exportDetail = super.getExportDetail(invViewInfoEVO,intOffset,intLimit);

							String header = "";
							/** 管理キーはexportしない ***********/
							for(int i=0; i<exportHeader.size(); i++){
								header = exportHeader.get(i);
								if(header.compareTo(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) == 0){
									exportHeader.remove(i);
									break;
								}
							}
						}else{
							intOffset = 0;
							intLimit = 0;

							exportHeader = getFullHeader(invViewInfoEVO);
							//サーバ側からエクセル出力画面に送信する値
							exportDetail = super.getTemplateDetail(invViewInfoEVO,intOffset,intLimit);

							String header = "";
							/** 管理キーはexportしない ***********/
							for(int i=0; i<exportHeader.size(); i++){
								header = exportHeader.get(i);
								if(header.compareTo(StaticFinal.MANAGEMENT_KEY_VIEW_NAME) == 0){
									exportHeader.remove(i);
									break;
								}
							}
						}
					}else{
						exportHeader = getFullHeader(invViewInfoEVO);
						//サーバ側からエクセル出力画面に送信する値
						exportDetail = super.getExportDetail(invViewInfoEVO,intOffset,intLimit);
					}

					// For the network device table, the first header equal to StaticFinal.ID is
					// also removed.
					if(invViewInfoEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info")){
						String header = "";
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(StaticFinal.ID) == 0){
								exportHeader.remove(i);
								break;
							}
						}
					}
					/** ソフトウェア情報の一部項目は出力しない *********/
					if(invViewInfoEVO.getTableInfoEVO().getTableName().equals("soft_other_info")){
						String header = "";
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_90")) == 0){
								exportHeader.remove(i);
								break;
							}
						}

						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_91")) == 0){
								exportHeader.remove(i);
								break;
							}
						}
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_92")) == 0){
								exportHeader.remove(i);
								break;
							}
						}
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_93")) == 0){
								exportHeader.remove(i);
								break;
							}
						}
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_94")) == 0){
								exportHeader.remove(i);
								break;
							}
						}
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_95")) == 0){
								exportHeader.remove(i);
								break;
							}
						}
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_96")) == 0){
								exportHeader.remove(i);
								break;
							}
						}
						for(int i=0; i<exportHeader.size(); i++){
							header = exportHeader.get(i);
							if(header.compareTo(SRCResourceController.getString("STATIC_FINAL_97")) == 0){
								exportHeader.remove(i);
								break;
							}
						}
					}
					/** グループIDをグループ名に置換 ***********/
					if(invViewInfoEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info")){
						DoubleKeyMap<String, String> dkmGroupIDAndName = null;
						dkmGroupIDAndName = GetlstGroupIDAndName();

						// Each row's 管理グループ value is compared with every group ID from
						// GroupManager. On a match, the value is overwritten with the group name.
						for(int j=0; j<exportDetail.size(); j++){
							HashMap<String, String> oneLineExport = exportDetail.get(j);
							for(int k=0; k<dkmGroupIDAndName.size(); k++){

								if(oneLineExport.get("管理グループ").equals(dkmGroupIDAndName.getKey(k))){
									//対象の値を格納
									oneLineExport.put("管理グループ",dkmGroupIDAndName.getValue(k));
									//Export用値を上書き
									exportDetail.set(j, oneLineExport);
								}
							}
						}
					}
				}catch(Exception ex){
					// Errors while gathering data are printed rather than logged, and no file is
					// produced.
					ex.printStackTrace();
					msg.setURL("EXPORT_ERR");
					msg.addMessage("MSG_013");
					return msg;
				}
				//ファイルのダウンロード処理
				//EXCEL出力
				super.downLoadAction(super.makeXLS(exportHeader,exportDetail),strFileName);
			}catch(IOException ioex){
				//ダウンロード時の入出力エラーは無視する
			}catch(Exception ex){
				Logger.error(this,LOGResourceController.getString("COMMON_MSG_03"),ex);
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");
				return msg;
			}
		}finally{
			// The flag is cleared whether the export succeeded, failed, or returned early inside
			// the try.
			super.setNowExecExportFlg(false);
		}
		return msg;
	}

	/**
	 * IDとグループ名のマップ取得処理
	 */
	private DoubleKeyMap<String, String> GetlstGroupIDAndName() throws Exception{
		// The full site group ID and name list is read through GroupManager and turned into a
		// DoubleKeyMap that can be looked up by position. finish is reached only when execMethod
		// does not throw.
		super.makeBridge(GroupManager.class);
		VOList volist =super.execMethod("getAllSiteGroupIDAndName");
		super.finish();

		return (DoubleKeyMap<String, String>)super.getDoubleKeyMapFromVOList(volist);
	}

}
