/*
 * Builds the quick-reference detail view for one managed item: it reads the QuickInfoEVO left in
 * the session, fetches the records of the chosen history databases through the quick-search
 * bridge, then decodes them and sizes their columns for display. Column widths are byte lengths in
 * the platform default charset, so multibyte text widens a column more than its character count.
 * For the soft_other_info ledger it also loads the dictionary column titles from the item setup
 * manager and decodes dictionary rows against them instead of the record rows. Results go into a
 * new QuickDetailInfoEVO set on the request, while the updated QuickInfoEVO is stored back in the
 * session.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.quicksearch.BridgeQuickSearchManager;
import jp.co.prideza.manager.ledger.quicksearch.HistoryMVO;
import jp.co.prideza.manager.ledger.quicksearch.HistoryParameterMVO;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchInitMVO;
import jp.co.prideza.manager.softwaredictionary.QuickSearchDicInfoMVO;

/**
 *
 * ひも付き情報を表示するためのクラスです。
 *
 */
public class QuickReferenceViewEvent extends ForwardEvent {
	
	/**
	 * QuickReferenceViewEventのコンストラクタです。
	 */
	public QuickReferenceViewEvent() {

	}
	
	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute() {
		// セッションからクイック情報を取得
		QuickInfoEVO quickInfoEVO = (QuickInfoEVO) session.getAttribute("QuickInfoEVO");
		
		// Expects QuickInfoEVO to be in the session already; every later step dereferences it
		// without a null check.
		KeyInfoEVO keyInfoEVO = quickInfoEVO.getKeyInfoEVO();

		// 表示対象の履歴
		ArrayList<String> lstViewHistory = quickInfoEVO.getViewHistoryList();
		AllHistoryInfoEVO allHistoryInfoEVO = quickInfoEVO.getAllHistoryInfoEVO();
		
		// 表示幅計算用のテーブル情報
		TableInfoEVO tableInfoEVO = quickInfoEVO.getTableInfoEVO();

		String strTitle = tableInfoEVO.getTableTitle();
		String strTableName = tableInfoEVO.getTableName();
		
		// タイトル列の幅
		int intTitleWidth = strTitle.getBytes().length;
		// 履歴ごとの表示幅
		ArrayList<Integer> lstDetailWidth = new ArrayList<Integer>();
		for(int i = 0; i < lstViewHistory.size(); i++) {
			// Each name in the view list is used as a key into allHistoryInfoEVO.getAll(), so each
			// needs an entry there; its display name seeds that history's column width, e.g. a
			// 12-byte name starts the column at 15.
			DBHistoryInfoEVO infoEVO = allHistoryInfoEVO.getAll().get(lstViewHistory.get(i));
			String strHistoryHeader = infoEVO.getDBDispName();			
			// 3バイト分の補正を加える
			lstDetailWidth.add(strHistoryHeader.getBytes().length + 3);
		}
		
		// intHosei is subtracted from each header's byte length when sizing the title column; it
		// stays 0 except for soft_other_info, where it is the 7 bytes of "APLREG_", so a header
		// "APLREG_Name" (11 bytes) counts as 4.
		int intHosei = 0;
		if (strTableName.equals("soft_other_info")) {
			// ヘッダ名の接頭辞分を補正する
			intHosei = "APLREG_".getBytes().length;
		}
		
		// Keeps its default contents when the view list is empty, yet is still set on the request
		// below.
		QuickDetailInfoEVO quickDetailInfoEVO = new QuickDetailInfoEVO();
		
		// 表示対象の履歴がある場合のみ詳細情報を取得する
		if (!lstViewHistory.isEmpty()) {
			HistoryMVO getMVO;

			// SQLSubmitCollectionException is caught before Exception so a database failure gets
			// the shared error screen with RETURN_TO_TOP_EVENT as the next event, while any other
			// failure goes to ERR_TO_TOP.
			try {
				getMVO = this.getHistory(keyInfoEVO.getManagerKey(), strTableName, lstViewHistory);
			} catch (SQLSubmitCollectionException ex) {
				msg.setURL("ERR_TO_EVENT_FOR_ALL_SCREEN");
				msg.addMessage("MSG_407");
				msg.addMessage("MSG_408");	
				request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
				return msg;
			} catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}

			// 取得したヘッダ名と各レコードの値
			ArrayList<String> lstHeder = (ArrayList<String>) getMVO.getLstHeaderNames();
			ArrayList<ArrayList<String>> lstDetail = (ArrayList<ArrayList<String>>) getMVO.getListEntryValue();
			
			// Title width ends as the widest of the table title and every header, clamped to
			// QUICK_VIEWER_TITLE_MAX_LENGTH on each pass, so one long header cannot push it past
			// the cap.
			for (int i = 0; i < lstHeder.size(); i++) {
				// タイトル幅（最大90）
				intTitleWidth = Math.max(intTitleWidth, (lstHeder.get(i).getBytes().length) - intHosei);
				intTitleWidth = intTitleWidth > StaticFinal.QUICK_VIEWER_TITLE_MAX_LENGTH ? StaticFinal.QUICK_VIEWER_TITLE_MAX_LENGTH : intTitleWidth;					
			}
			// soft_other_info以外はヘッダ名をキーにデコードする
			if(!strTableName.equals("soft_other_info")) {
				// Record i is paired by index with width entry i seeded from the i-th viewed
				// history, and values are decoded in place, so lstDetail ends up holding display
				// strings; for soft_other_info this block is skipped, records stay undecoded and
				// widths keep their header-plus-3 seed.
				for (int i = 0; i < lstDetail.size(); i++) {
					// 各レコード
					ArrayList<String> lstValues = lstDetail.get(i);
					
					int intMaxLen = lstDetailWidth.get(i);

					// Stops at the shorter of the row and the header list, so extra values are
					// left undecoded and do not affect the width.
					for (int j = 0; j < lstValues.size() && j < lstHeder.size(); j++) {
						// nullは空文字として扱う
						String strValue = lstValues.get(j) == null ? "" : lstValues.get(j);
						lstValues.set(j, DecodeUtil.autoDecodeValueByKey(lstHeder.get(j), strValue));
						
						// 幅はデコード前の値で計算する
						intMaxLen = Math.max(intMaxLen, strValue.getBytes().length);
					}
					// 幅を上書き
					lstDetailWidth.set(i, intMaxLen);
					// 書き戻し
					lstDetail.set(i, lstValues);
				}				
			}
			
			// 辞書情報の初期化
			List<String> lstDicTitle = new ArrayList<String>();
			List<Integer> intDicWidth = new ArrayList<Integer>();
			
			List<QuickSearchDicInfoMVO> lstDic = new ArrayList<QuickSearchDicInfoMVO>();
			// Dictionary titles and rows are paired by position: value k of each row is decoded
			// using title k and widens intDicWidth entry k, so each row must hold at least as many
			// values as there are titles or get(k) throws.
			if (strTableName.equals("soft_other_info")) {
				try {
					// 辞書のヘッダ名を取得
					lstDicTitle = this.getDicHeaderList(super.getNowManageSiteGroupID(), strTableName);				
				} catch (Exception e) {
					msg.setURL("ERR_TO_TOP");
					msg.addMessage("MSG_013");
					return msg;
				}

				// ヘッダ名から初期表示幅を設定
				for(int i = 0; i < lstDicTitle.size(); i++) {
					final String tmp = lstDicTitle.get(i);
					intDicWidth.add(tmp.getBytes().length);
				}
				
				lstDic = getMVO.getLstDicValue();
				
				for (int i = 0; i < lstDic.size(); i++) {
					final QuickSearchDicInfoMVO tmp = lstDic.get(i);
					
					// 情報の取り出し
					ArrayList<String> dicInfo = tmp.getDicInfoDetail();
					
					for (int k = 0; k < intDicWidth.size(); k++) {
						int intMaxLen = intDicWidth.get(k);
						String strValue = dicInfo.get(k) == null ? "" : dicInfo.get(k);
						intMaxLen = Math.max(intMaxLen, strValue.getBytes().length);
						// デコードの実行
						dicInfo.set(k, DecodeUtil.autoDecodeValueByKey(lstDicTitle.get(k), strValue));
						tmp.setDicInfoDetail(dicInfo);
						// 幅の設定
						intDicWidth.set(k, intMaxLen);
					}
					// デコード後の情報を上書きしておく
					lstDic.set(i, tmp);
				}
			}

			// The header list goes on quickInfoEVO, which lives on in the session, while records,
			// widths and dictionary data go on the request-scoped quickDetailInfoEVO.
			quickInfoEVO.setHeader(lstHeder);
			quickDetailInfoEVO.setDetail(lstDetail);
			quickDetailInfoEVO.setTitleWidth(intTitleWidth);
			quickDetailInfoEVO.setDetailWidthList(lstDetailWidth);
			
			quickDetailInfoEVO.setDicTitle(lstDicTitle);
			quickDetailInfoEVO.setDicWidth(intDicWidth);
			quickDetailInfoEVO.setDicDetail(lstDic);
		}
		// セッションにクイック情報をセットしておく
		session.setAttribute("QuickInfoEVO",quickInfoEVO);
		// リクエストに履歴詳細をセットします。
		request.setAttribute("QuickDetailInfoEVO", quickDetailInfoEVO);
		
		return msg;
	}
	
	/**
	 * 指定したキーの履歴情報を取得します。
	 * 
	 * @param p_strTargetKey	対象の管理キー
	 * @param p_strTableName	帳簿の種類
	 * @param p_lstViewHistory	取得するDB名のリスト
	 * @return					取得した履歴情報
	 * @throws Exception		予期せぬ例外
	 */
	private HistoryMVO getHistory(String p_strTargetKey, String p_strTableName, ArrayList<String> p_lstViewHistory) throws Exception {
		try {

			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();
			// どの帳簿か
			quickSearchInitMVO.setLedgerKind(p_strTableName);
			// 管理サイトのグループIDを受け渡す
			quickSearchInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// 履歴取得に必要なパラメータ
			HistoryParameterMVO historyParameterMVO = new HistoryParameterMVO();
			historyParameterMVO.setListDBName(p_lstViewHistory);
			historyParameterMVO.setNode(p_strTargetKey);
			// The bridge is built with the ledger kind and current group ID, getHistory runs with
			// the DB names and target key, and finish is called before the first result object is
			// cast to HistoryMVO.
			super.makeBridge(BridgeQuickSearchManager.class,quickSearchInitMVO);
			VOList getVOList = super.execMethod("getHistory", historyParameterMVO);
			super.finish();

			return (HistoryMVO)getVOList.getObject(0);

		} catch (SQLSubmitCollectionException ex) {
			// 呼び出し元で処理する
			throw ex;
		} catch (Exception ex) {
			// SQLSubmitCollectionException is passed up unlogged so execute can show its own
			// screen; any other exception is logged with this class name and rethrown.
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		
	}
	
	/**
	 * 辞書リストに表示されるヘッダのリストを取得します
	 * @param p_strGroupID		管理サイトのグループID
	 * @param p_strTableName	帳簿の種類
	 * @return					リスト上に表示される要素の名前リスト
	 * @throws Exception		予期せぬ例外
	 */
	private List<String> getDicHeaderList(final String p_strGroupID, final String p_strTableName) throws Exception {
		try {
			List<String> resultList = new ArrayList<String>();					
			
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();

			itemSetupInitMVO.setLedgerKind(p_strTableName);
			itemSetupInitMVO.setGroupID(p_strGroupID);
			
			// Same bridge sequence as getHistory but against ItemSetupManager; the first result is
			// a SimpleVO whose list is read as ItemSetupMVO entries.
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			VOList getVOList = super.execMethod("getItemSetup");
			super.finish();
			SimpleVO ob = (SimpleVO)getVOList.getObject(0);
			List lstItemSetupMVO = ob.getList();
			
			// 先頭要素を除き、表示フラグが立っている項目名を集める
			for (int i = 1; i < lstItemSetupMVO.size(); i++) {
				ItemSetupMVO tmp = (ItemSetupMVO)lstItemSetupMVO.get(i);
				if(tmp.getDispFlg()) {
					// The returned names keep the item setup list order, and that order decides
					// which dictionary value position each title decodes and sizes in execute.
					resultList.add(tmp.getClassification());
				}
			}
			return resultList;
			
		} catch (SQLSubmitCollectionException ex) {
			// 呼び出し元で処理する
			throw ex;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}		
	}
	
}
