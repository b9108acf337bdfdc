/*
 * Exports the quick-search history of one managed node as a spreadsheet download. execute reads
 * the QuickInfoEVO stored in the session, fetches a HistoryMVO through getHistory, and builds a
 * header row plus one map per row. makeXLS and downLoadAction then send the result under the file
 * name from the export header settings. The export flag is set first by setExportFlg, and the
 * outer finally clears it once that check has passed.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.quicksearch.BridgeQuickSearchManager;
import jp.co.prideza.manager.ledger.quicksearch.HistoryMVO;
import jp.co.prideza.manager.ledger.quicksearch.HistoryParameterMVO;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchInitMVO;

/**
 * <p>ソフトウェア資産クイック検索イベント</p><br>
 * <p>使用画面 : ソフトウェア資産クイック検索</p><br>
 * <p>説明 : ソフトウェア資産クイック検索のエクセル出力実行イベントです。</p><br>
 */
public class QuickExportExecEvent extends SuperExportExecEvent {
    
	/**
	 * <B>実行処理です。</B><br>
     * <B>引数:なし</B><br>
     * <B>戻値:MessageInfo</B><br>
	 * <ul>
	 * <li>・エクセル出力時に必要な情報をWEB層側へ受け渡す。</li>
	 * </ul>
	 */
	@Override
	public MessageInfo execute(){
		
		// This return sits outside the try, so the finally below does not clear the export flag
		// for this call.
		if(!super.setExportFlg()){
			return super.getExportErrMsg();
		}
		try{
			
			// Code between here and the inner try is covered only by the finally, so an exception
			// here propagates to the caller after the flag is cleared.
			QuickInfoEVO quickInfoEVO = (QuickInfoEVO) session.getAttribute("QuickInfoEVO");
			
			KeyInfoEVO keyInfoEVO = quickInfoEVO.getKeyInfoEVO();
			
			ArrayList<String> lstViewHistory = quickInfoEVO.getViewHistoryList();
					
			TableInfoEVO tableInfoEVO = quickInfoEVO.getTableInfoEVO();
			
			String strTableName = tableInfoEVO.getTableName();
			
			String strTitle = tableInfoEVO.getTableTitle();
			try{
				// Only the file name is taken from this header VO, looked up under "QUICK_SEARCHE"
				// for the current locale.
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName(
						"QUICK_SEARCHE", locale);
				
				HistoryMVO getMVO = null;
				// A failed fetch returns MSG_013 rather than the MSG_020 used for later failures;
				// getHistory has already logged the exception.
				try{
					getMVO = getHistory(keyInfoEVO.getManagerKey(), tableInfoEVO.getTableName(), lstViewHistory);
				} catch(Exception ex){
					msg.setURL("EXPORT_ERR");
					msg.addMessage("MSG_013");
					return msg;
				}
				// lstGetHeader holds the row labels. lstGetDetail holds one inner list per viewed
				// history, in the same order as lstViewHistory, and the loops below rely on that
				// order.
				ArrayList<String> lstGetHeader = (ArrayList<String>) getMVO.getLstHeaderNames();
				ArrayList<ArrayList<String>> lstGetDetail = (ArrayList<ArrayList<String>>) getMVO.getListEntryValue();
				
				/** ヘッダ */
				ArrayList<String> exportHeader = new ArrayList<String>();
				
				AllHistoryInfoEVO allHistoryInfoEVO = quickInfoEVO.getAllHistoryInfoEVO();
				// The first column is the table title, followed by one column per viewed history,
				// named by the display name that allHistoryInfoEVO maps to each history DB name.
				exportHeader.add(strTitle);
				for(int i=0;i<lstViewHistory.size();i++){
					exportHeader.add(allHistoryInfoEVO.getAll().get(lstViewHistory.get(i)).getDBDispName());
				}
				
				/** 詳細リスト */	
				ArrayList<HashMap<String,String>> exportDetail = new ArrayList<HashMap<String,String>>();
				// One row per row label, stored as a map keyed by the same strings that were added
				// to exportHeader.
				for(int i=0;i<lstGetHeader.size();i++){
					HashMap<String,String> hmDetail = new HashMap<String,String>();
					String strHeder = lstGetHeader.get(i);
					// For soft_other_info only the first "APLREG_" is removed from the shown
					// label, so "APLREG_Editor" becomes "Editor". The contains check below still
					// uses the unmodified label.
					if(strTableName.equals("soft_other_info")){
						hmDetail.put(strTitle,strHeder.replaceFirst("APLREG_",""));
					}else{
						hmDetail.put(strTitle,strHeder);
					}
					
					for(int j=0;j<lstViewHistory.size();j++){
						String strHistoryHeader = allHistoryInfoEVO.getAll().get(lstViewHistory.get(j)).getDBDispName();
						
						String strValue = "";
						// For soft_other_info, history j's list is treated as a set of names, and
						// the cell is INSTALLED when it contains the label. Other tables are
						// positional: cell (i, j) is element i of history j's list, so each inner
						// list needs at least lstGetHeader.size() entries.
						if(strTableName.equals("soft_other_info")){
							ArrayList<String> lstValue = lstGetDetail.get(j);
							if(lstValue.contains(strHeder)){
								strValue = StaticFinal.INSTALLED;
							}else{
								strValue = StaticFinal.NOT_INSTALLED;
							}
						}else{
							strValue = lstGetDetail.get(j).get(i);
						}
						// Two histories with the same display name share one map key, so the later
						// history's value replaces the earlier one.
						hmDetail.put(strHistoryHeader,strValue);
					}
					exportDetail.add(hmDetail);
				}
					
				String strFileName = exportHeaderVO.getFileName();
				super.downLoadAction(super.makeXLS(exportHeader, exportDetail),strFileName);
			} catch(IOException e){
				//ダウンロード中の入出力エラーは無視する
			} catch(Exception ex){
				// Any other failure is logged and reported as EXPORT_ERR with MSG_020, and the
				// finally still runs.
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");
				return msg;
			}
		}finally{
			// Runs on success, on both error returns and on propagating exceptions.
			super.setNowExecExportFlg(false);
		}
		
		return msg;
	}
	
	/**
	 * <p>ソフトウェア資産の履歴を取得するメソッドです。</p><br>
	 * @param p_strTargetKey　管理キー
	 * @param p_strTableName　表示テーブル名
	 * @param p_lstViewHistory　表示履歴名
	 * @return HistoryMVO 取得したソフトウェア資産履歴のリスト
	 * @throws Exception
	 */
	private HistoryMVO getHistory(String p_strTargetKey, String p_strTableName, ArrayList<String> p_lstViewHistory) throws Exception {
		// The ledger kind and site group initialise the bridge, and the history DB names and node
		// key are the call parameters. Any exception is logged with the class name and rethrown to
		// execute.
		try{

			/**初期情報の設定*/
			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();

			quickSearchInitMVO.setLedgerKind(p_strTableName);
			quickSearchInitMVO.setGroupID(super.getNowManageSiteGroupID());
			
			/** パラメータ設定 */
			HistoryParameterMVO historyParameterMVO = new HistoryParameterMVO();
			
			historyParameterMVO.setListDBName(p_lstViewHistory);
			historyParameterMVO.setNode(p_strTargetKey);
										
			// makeBridge must come before execMethod, and finish is called only after the call
			// returns normally.
			super.makeBridge(BridgeQuickSearchManager.class, quickSearchInitMVO);
			
			/** パラメータを持って情報取得*/
			VOList getVOList = super.execMethod("getHistory", historyParameterMVO);
			//ブリッジを解放
			super.finish();
			
			// Only the first object of the returned VOList is used.
			return (HistoryMVO)getVOList.getObject(0);
			
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			
			throw ex;
		}
	}

	/**
	 * <p>ソフトウェア資産辞書のヘッダを取得するメソッドです。</p><br>
	 * @param p_strGroupID グループ名
	 * @param p_strTableName 表示テーブル名
	 * @return List<String> ソフトウェア資産辞書ヘッダのリスト
	 * @throws SQLSubmitCollectionException
	 * @throws Exception
	 */
	private List<String> getDicHeaderList(String p_strGroupID, String p_strTableName) throws SQLSubmitCollectionException, Exception{
		// Collects the classification of each item-setup entry whose display flag is set. The loop
		// starts at index 1, so the first entry is never included. SQLSubmitCollectionException is
		// rethrown without logging; other exceptions are logged first.
		try{
			List<String> resultList = new ArrayList<String>();

			/**初期情報の設定*/
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			
			itemSetupInitMVO.setLedgerKind(p_strTableName);
			itemSetupInitMVO.setGroupID(p_strGroupID);
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);

			/** パラメータを持って情報取得*/
			VOList getVOList = super.execMethod("getItemSetup");
			
			//ブリッジを解放
			super.finish();
			
			SimpleVO ob = (SimpleVO)getVOList.getObject(0);
			List<ItemSetupMVO> lstItemSetupMVO = (List<ItemSetupMVO>)ob.getList();
			
			for(int i=1; i<lstItemSetupMVO.size(); i++){
				ItemSetupMVO tmp = lstItemSetupMVO.get(i);
				if(tmp.getDispFlg()){
					resultList.add(tmp.getClassification());
				}
			}

			return resultList;
		}catch(SQLSubmitCollectionException ex){
			throw ex;
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			
			throw ex;
		}
	}
	
}
