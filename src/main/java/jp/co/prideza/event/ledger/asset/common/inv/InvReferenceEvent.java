/*
 * Resolves which inventory ledger to show, decides whether two filter panels are visible, builds a
 * fresh InvViewInfoEVO and stores it in the session. There are two entry paths. On a group change
 * the ledger is found again by title from the view already in the session. Otherwise it is loaded
 * from the tableName and customIndex request parameters. A table name starting with "custom"
 * selects the custom-ledger lookups in every branch. Each private helper opens a bridge to one
 * manager, calls one named method and closes the bridge in a finally block. Any failure ends in
 * ERR_TO_TOP with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;

/**
 * 概要：インベントリ台帳参照イベントクラスです
 */
public class InvReferenceEvent extends SuperReferenceEvent {

	/** 処理メイン */
	@Override
	public MessageInfo execute() {

		// グループ変更してきたときのフラグ
		String strGroupChange = super.getParameter("isGroupChange");
		// TableInfoEVO生成
		TableInfoEVO tableInfoEVO = new TableInfoEVO();

		// 参照台帳切替ドロップダウン押下時
		if(strGroupChange != null && strGroupChange.equals("1")) {
			// Requires the session to already hold the view built by an earlier run of this event;
			// its title is the key for finding the same ledger again.
			InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)this.session.getAttribute("InvViewInfoEVO");
			String 		   strNowTitle	  = invViewInfoEVO.getTableInfoEVO().getTableTitle();

			// カスタム台帳の場合
			if(invViewInfoEVO.getTableInfoEVO().getTableName().startsWith("custom")) {
				try {
					boolean isHit = false;
					// The match is by display title, not by index, and the first entry with an
					// equal title is taken.
					TableListEVO tableListEVO = super.getCustomListEVO();
					// 同じ名称のものを選択状態へ
                    for(int i = 0; i < tableListEVO.size(); i++) {
                    	String strForTitle = tableListEVO.getTableInfoEVO(i).getTableTitle();
                    	if(strForTitle.equals(strNowTitle)) {
                    		isHit = true;
                    		tableInfoEVO = tableListEVO.getTableInfoEVO(i);
                    		break;
                    	}
                    }
					// 同じ名称の台帳が見つからない場合はエラーページへ
					if(!isHit) {
			            // No custom ledger with the same title exists in the list, so the user is
			            // sent to an error page whose next event returns to the top screen.
			            this.msg.addMessage("MSG_202");
			            this.msg.setURL("ERR_TO_EVENT");
			            this.request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
			            return this.msg;
					}

					// カスタムメニュー設定
					this.session.setAttribute("menuID", MenuUtil.makeCustomMenuID(tableInfoEVO.getCustomIndex()));
				} catch(Exception ex) {
					// エラー画面へ遷移
					this.msg.setURL("ERR_TO_TOP");
					this.msg.addMessage("MSG_013");
					return this.msg;
				}

			// 標準台帳の場合
			} else {
				// A standard ledger needs no lookup, so the table info already in the session is
				// reused as it is.
				tableInfoEVO = invViewInfoEVO.getTableInfoEVO();
			}

		// 通常時
		} else {
			// 各パラメータ取得
	        String strTableName   = super.getParameter("tableName");
	        String strCustomIndex = super.getParameter("customIndex");
	        // Stays -1 when the parameter is absent or not numeric, since Integer.parseInt throws
	        // NumberFormatException for both null and text such as "abc".
	        int intCustomIndex = -1;
	        try {
	        	intCustomIndex = Integer.parseInt(strCustomIndex);
	        } catch(NumberFormatException e) {
	        	// 数値でない場合は-1のまま
	        }

			// テーブル表示情報EVO設定
	        tableInfoEVO.setTableName(strTableName);
	        // This temporary object only carries the name and index into the branch below, and
	        // both branches replace it with fully loaded table info.
	        tableInfoEVO.setCustomIndex(intCustomIndex);

            try {
		        // カスタムの場合
				if(tableInfoEVO.getTableName().startsWith("custom")) {
					tableInfoEVO = this.getCustomTableInfoEVO(tableInfoEVO.getCustomIndex());

				// 標準の場合
				} else {
		            tableInfoEVO = super.getTableInfoEVO(tableInfoEVO.getTableName());
				}
            } catch(Exception ex) {
    			this.msg.setURL("ERR_TO_TOP");
    			this.msg.addMessage("MSG_013");
    			return this.msg;
            }
		}

		// フラグ設定
		boolean isXpModeFilter = false;		// XPレポート数フィルター表示
		// Both flags start false and are stored in the session even when no condition turns them
		// on.
		boolean isFilter 	   = false;		// その他フィルター表示
		try {
			// カスタムの場合
			if(tableInfoEVO.getTableName().startsWith("custom")) {
				// For a custom ledger, the filter is shown when the current group has at least one
				// search condition for this ledger kind.
				if(this.checkFilterCustom(tableInfoEVO.getTableName(), super.getNowManageSiteGroupID())) {
					isFilter = true;
				}

			// 標準の場合
			} else {
				// The XP-mode filter is considered only for a type "1" table that reports
				// isNotManageXpMode.
				if(tableInfoEVO.isNotManageXpMode() && "1".equals(tableInfoEVO.getTabelType())) {
					if(this.checkXpModeFilter(tableInfoEVO.getTableName())) {
						isXpModeFilter = true;
					}
				}
	            // その他条件検索で、XPモード以外のデータがあるか判断
	            if(this.checkFilter(tableInfoEVO.getTableName(), isXpModeFilter)) {
	            	// isXpModeFilter is passed in so that, once the XP filter is shown, XP-ledger
	            	// conditions no longer count toward this other filter.
	            	isFilter = true;
	            }
			}
		} catch(Exception ex) {
			// エラー画面へ遷移
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}
		this.session.setAttribute("isFilter", isFilter);
		this.session.setAttribute("isXpModeFilter", isXpModeFilter);

		// 台帳画面情報EVO設定
		InvViewInfoEVO invViewInfoEVO = new InvViewInfoEVO();
		// A new view object is built on every run, so paging, sorting and extraction state come
		// only from initLedgerViewConditionEVO below.
		invViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
		invViewInfoEVO.setTableInfoEVO(tableInfoEVO);
		// Type "0" turns summary off and any other value turns it on. Custom ledgers are always
		// loaded as type "0", so they never use summary.
		invViewInfoEVO.setIsSummaryUsed(tableInfoEVO.getTabelType().equals("0") ? false : true);
		try {
			// 各情報のセット
			super.initLedgerViewConditionEVO(invViewInfoEVO);
			// メッセージが設定されていればそのまま返す
			if(!this.msg.getMessage().isEmpty()) {
				// The initializer can report a problem through a message instead of throwing. In
				// that case the new view is not stored, and the session keeps the previous one.
				return this.msg;
			}
		} catch(Exception ex) {
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

        // 「ソフトその他台帳」の場合
        if(tableInfoEVO.getTableName().equals("soft_other_info")) {
    		if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
                // When the soft-other type setting is "1", the soft-other ledger initially sorts
                // ascending on sort key 1 as well.
                SequencedHashMap<Integer, String> shmSort = invViewInfoEVO.getSortMap();
                // 初期表示ソートセット
                shmSort.put(1, "ASC");
                invViewInfoEVO.setSortMap(shmSort);
    		}
        }

		// The session view is replaced only after every step above has succeeded.
		this.session.setAttribute("InvViewInfoEVO", invViewInfoEVO);

		return this.msg;
	}

	/**
	 * 概要：カスタム台帳インデックスを元にTableInfoEVOクラスを取得
	 * 引数：カスタム台帳インデックス
	 * 戻値：TableInfoEVOクラス
	 */
	private TableInfoEVO getCustomTableInfoEVO(int p_intCustomIndex) throws Exception {
		TableInfoEVO tableInfoEVO = new TableInfoEVO();

		try {
			// 検索条件セット
			CustomLedgerMVO paramMVO = new CustomLedgerMVO();
			// The custom ledger is looked up by the pair of current manage-site group and index.
			paramMVO.setGroupID(super.getNowManageSiteGroupID());
			paramMVO.setIndex(p_intCustomIndex);
			// 検索処理実行
            super.makeBridge(CustomLedgerManager.class);
            VOList getVOList;
            try {
                // The finally block closes the bridge even when the call throws.
                getVOList = super.execMethod("getCustomLedgerMVOByGroupIDAndIndex", paramMVO);
            } finally {
                // ブリッジクローズ
                super.finish();
            }

            // Only the first returned record is used.
            CustomLedgerMVO customLedgerMVO = (CustomLedgerMVO)getVOList.getObject(0);

			// テーブル情報EVOクラスにセット
			tableInfoEVO = new TableInfoEVO();
			tableInfoEVO.setCustomIndex(customLedgerMVO.getIndex());
			tableInfoEVO.setTableTitle(customLedgerMVO.getCustomName());
			// The ledger kind name becomes the table name, and the "custom" prefix checks in
			// execute test that value.
			tableInfoEVO.setTableName(customLedgerMVO.getLedgerKindName());
			tableInfoEVO.setDescription(customLedgerMVO.getDescription());
			// 一律で資産台帳として設定
			tableInfoEVO.setTabelType("0");

            return tableInfoEVO;
		} catch (Exception ex) {
			// Logs the failure and rethrows it, so execute turns it into the MSG_013 error page.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 概要：その他条件検索の表示状態フラグを取得するメソッド
	 * 引数：台帳種別, XPモードだけの抽出かを判断するフラグ
	 * 戻値：表示状態フラグ
	 */
	private boolean checkFilter(String p_strLedgerKind, boolean p_isXpModeFilter) throws Exception {
		boolean isFilter = false;

		try {
			// 検索条件セット
			SimpleVO paramMVO = new SimpleVO();
			paramMVO.setString(p_strLedgerKind);

			// その他条件検索項目取得
			super.makeBridge(SearchConditionManager.class);
            VOList getVOList;
            try {
                getVOList = super.execMethod("getSearchConditionByLedgerKind", paramMVO);
            } finally {
                // ブリッジクローズ
                super.finish();
            }

	        // XPレポートフラグ設定
	        for(int i = 0; i < getVOList.size(); i++) {
	        	// Example: with items [XP, other] and p_isXpModeFilter false, the first item
	        	// returns true. With the flag true, XP items are skipped, the second item sets
	        	// true, and a list of only XP items gives false.
	        	SearchConditionItemMVO searchConItem = (SearchConditionItemMVO)getVOList.getObject(i);
	        	// XPモード台帳かどうかの判断
	        	if(searchConItem.getLedgerID().equals(StaticObject.xpModeInfo.getLedgerId())) {
	        		if(!p_isXpModeFilter) {
	        			// XPモードフィルターを表示しない場合は表示に決定
	        			return true;
	        		}
	        	} else {
		        	isFilter = true;
	        	}
	        }
		} catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return isFilter;
	}

	/**
	 * 概要：その他条件検索の表示状態フラグを取得するメソッド［カスタム台帳用］
	 * 引数：台帳種別, グループID
	 * 戻値：表示状態フラグ
	 */
	private boolean checkFilterCustom(String p_strLedgerKind, String p_strGroupID) throws Exception {
		boolean isFilter = false;

		try {
			// 検索条件セット
			SimpleVO paramMVO = new SimpleVO();
			ArrayList<String> lstParam = new ArrayList<>();
			lstParam.add(p_strLedgerKind);
			// Parameter order is ledger kind first, then group ID.
			lstParam.add(p_strGroupID);
			paramMVO.setList(lstParam);
			// その他条件検索項目取得
			super.makeBridge(SearchConditionManager.class);
            VOList getVOList;
            try {
                getVOList = super.execMethod("getSearchConditionByCustomLedgerKind", paramMVO);
            } finally {
                // ブリッジクローズ
                super.finish();
            }

	        // Any returned condition makes the filter visible, and an empty result hides it.
	        if(getVOList.size() > 0) {
	        	isFilter = true;
	        } else {
	        	isFilter = false;
	        }
		} catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return isFilter;
	}

	/**
	 * 概要：その他条件検索のXPモード台帳用表示状態フラグを取得するメソッド
	 * 引数：台帳種別
	 * 戻値：表示状態フラグ
	 */
	private boolean checkXpModeFilter(String p_strLedgerKind) throws Exception {
		boolean isFilter = false;

		try {
			// 検索条件セット
			SimpleVO paramMVO = new SimpleVO();
			paramMVO.setString(p_strLedgerKind);
			// その他条件検索項目取得
			super.makeBridge(SearchConditionManager.class);
            VOList getVOList;
            try {
                getVOList = super.execMethod("getSearchConditionByLedgerKind", paramMVO);
            } finally {
                // ブリッジクローズ
                super.finish();
            }

	        // XPレポートフラグ設定
	        for(int i = 0; i < getVOList.size(); i++) {
	        	// XPモードかどうかの判断
	        	SearchConditionItemMVO searchConItem = (SearchConditionItemMVO)getVOList.getObject(i);
	        	// Stops at the first condition that belongs to the XP-mode ledger, and returns
	        	// false when none does.
	        	if(searchConItem.getLedgerID().equals(StaticObject.xpModeInfo.getLedgerId())) {
		        	isFilter = true;
		        	break;
	        	}
	        }
		} catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return isFilter;
	}
}
