/*
 * Opens the network asset ledger list by building the table information, deciding whether saved
 * search conditions act as a filter, and storing a new InvViewInfoEVO. A site-group change reuses
 * the table information already in the session; otherwise new information is built for
 * trn_network_device_info with the custom ledger index from the request. The filter checks query
 * SearchConditionManager, and their flags go into the session before initLedgerViewConditionEVO
 * prepares the list conditions. A failure in these steps routes to the top-level error page.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;

/*******************************************************************************
 *機能			:ネットワーク資産管理台帳参照
 *
 *******************************************************************************/
public class NetworkReferenceEvent extends SuperReferenceEvent {
	
	/**
	 * コンストラクタ
	 */
	public NetworkReferenceEvent() {
	}
	
	/**
	 * イベント開始メソッド
	 *
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		
		// Only the exact value "1" counts as a group change; null or any other value builds new
		// table information.
		String strGroupChange = super.getParameter("isGroupChange");		//サイトグループ変更のパラメータ
		
		TableInfoEVO tableInfoEVO = new TableInfoEVO();

		
		
		if (strGroupChange != null && strGroupChange.equals("1")) {
			//サイトグループ変更でreference起動
			InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
				
			tableInfoEVO = invViewInfoEVO.getTableInfoEVO();
			
		} else {

			//カスタム台帳インデックスを取得（数値でない場合は-1）
			String strCustomIndex = super.getParameter("customIndex");

			int intCustomIndex;

			try {
				// Integer.parseInt throws NumberFormatException for a null or non-numeric value,
				// so a missing customIndex also becomes -1.
				intCustomIndex = Integer.parseInt(strCustomIndex);
			} catch (NumberFormatException e) {
				intCustomIndex = -1;
			}

			tableInfoEVO.setTableName("trn_network_device_info");				
			tableInfoEVO.setCustomIndex(intCustomIndex);

		}
            
		boolean isXpModeFilter = false;
		boolean isFilter = false;
		try {
			//帳票検索機能用テーブル Prefix = "custom" はカスタム台帳
			//それ以外はノーマル台帳
			if (tableInfoEVO.getTableName().startsWith("custom")) {
				if (checkFilterCustom(tableInfoEVO.getTableName(), super.getNowManageSiteGroupID()))
					isFilter = true;
				else
					isFilter = false;
			} else {
				// The XP mode check runs only when isNotManageXpMode is true and the table type is
				// "1"; in every other case isXpModeFilter stays false when checkFilter is called.
				if (tableInfoEVO.isNotManageXpMode()) {
					//XPモードの情報を表示させるかの判定

					if ("1".equals(tableInfoEVO.getTabelType())) {
						if (checkXpModeFilter(tableInfoEVO.getTableName()))
							isXpModeFilter = true;
						else
							isXpModeFilter = false;
					}
				}
					
				if (checkFilter(tableInfoEVO.getTableName(), isXpModeFilter))
					isFilter = true;
				else
					isFilter = false;
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// Both flags are saved even when false, which replaces any values left by an earlier
		// listing.
		session.setAttribute("isFilter", isFilter);
		session.setAttribute("isXpModeFilter", isXpModeFilter);
        
		InvViewInfoEVO invViewInfoEVO = new InvViewInfoEVO();
		invViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
		invViewInfoEVO.setTableInfoEVO(tableInfoEVO);
		invViewInfoEVO.setIsSummaryUsed(false);
			
		//一覧条件の記録用EVOの初期化
		try {
			super.initLedgerViewConditionEVO(invViewInfoEVO);
			// initLedgerViewConditionEVO reports problems by adding messages to msg, and any
			// message stops here before the new InvViewInfoEVO reaches the session.
			if (!msg.getMessage().isEmpty()) {
				return msg;
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
        
		// The same object is placed in both the session and the context.
		session.setAttribute("InvViewInfoEVO", invViewInfoEVO);
		context.setAttribute("InvViewInfoEVO", invViewInfoEVO);        
            
		return msg;
	}

	private boolean checkFilter(String p_strLedgerKind, boolean p_isXpModeFilter)	throws Exception {
		boolean isFilter = false;
		try {
			super.makeBridge(SearchConditionManager.class);
			// Any row returned by getResultNetworkDevice, which is called with no parameter, means
			// a filter exists.
			VOList getVOList = super.execMethod("getResultNetworkDevice", null);

			super.finish();
			isFilter = getVOList.size() > 0;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}

		return isFilter;
	}

	private boolean checkFilterCustom(String p_strLedgerKind, String p_strGroupID) throws Exception {

		boolean isFilter = false;

		try {
			SimpleVO paramMVO = new SimpleVO();

			ArrayList<String> lstParam = new ArrayList<String>();
			// The parameter list is ordered ledger kind first, then group ID.
			lstParam.add(p_strLedgerKind);
			lstParam.add(p_strGroupID);

			paramMVO.setList(lstParam);

			super.makeBridge(SearchConditionManager.class);
			VOList getVOList = super.execMethod("getSearchConditionByCustomLedgerKind", paramMVO);

			super.finish();

			if (getVOList.size() > 0) {
				isFilter = true;
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}

		return isFilter;
	}


	private boolean checkXpModeFilter(String p_strLedgerKind) throws Exception {

		boolean isFilter = false;

        try {
			SimpleVO paramMVO = new SimpleVO();
			paramMVO.setString(p_strLedgerKind);

			super.makeBridge(SearchConditionManager.class);
			VOList getVOList = super.execMethod("getSearchConditionByLedgerKind", paramMVO);

			super.finish();

			for (int i = 0; i < getVOList.size(); i++) {
				// Returns true at the first condition whose ledger ID equals the XP mode ledger
				// ID; with no match, or no conditions at all, the result is false.
				SearchConditionItemMVO searchConItem = (SearchConditionItemMVO)getVOList.getObject(i);
				if (searchConItem.getLedgerID().equals(StaticObject.xpModeInfo.getLedgerId())) {
					return true;
				}
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}

		return isFilter;
	}

}
