/*
 * Reloads the quick search result screen from request parameters and the session's QuickInfoEVO.
 * execute records the view history and the two extra selections, then resolves the current table
 * from either the custom or the ledger table list. It reloads up to three comparison rows through
 * getUserJudgeInfo and decodes their values. checkFilter asks SearchConditionManager whether
 * narrowing conditions exist that the current record fails; for soft_other_info it first builds a
 * WHERE clause through getNarrowWhereSQL and convertToExtractInfo. The resulting isFilter and
 * isXpModeFilter flags and QuickInfoEVO go back into the session, and a failure at any stage
 * returns ERR_TO_TOP with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;
import jp.co.prideza.manager.ledger.quicksearch.BridgeQuickSearchManager;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchInitMVO;
import jp.co.prideza.manager.ledger.quicksearch.UserJudgeInfoMVO;

/**
 * <P>
 * 簡易検索結果画面検索画面再表示イベント
 * 
 */

public class QuickReferenceReLoadEvent extends ForwardEvent {

	/**
	 * 簡易検索結果画面再表示イベント
	 * 
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	@SuppressWarnings({ "unchecked", "unused" })
	public MessageInfo execute() {
		QuickInfoEVO quickInfoEVO = (QuickInfoEVO) session
				.getAttribute("QuickInfoEVO");
		KeyInfoEVO keyInfoEVO = quickInfoEVO.getKeyInfoEVO();

		String strTargetHistory = super.getParameter("viewHistory");
		// The history arrives as one comma-separated string and empty pieces are skipped, so
		// "a,,b," yields [a, b]; split already drops the trailing empty piece.
		String[] strary = strTargetHistory.split(",");
		ArrayList<String> lstViewHistory = new ArrayList<String>();
		for (int i = 0; i < strary.length; i++) {
			if (strary[i].length() != 0) {
				lstViewHistory.add(strary[i]);
			}
		}
		quickInfoEVO.setViewHistoryList(lstViewHistory);

		String strAnotherSelect_1 = super.getParameter("anotherSelect_1");
		String strAnotherSelect_2 = super.getParameter("anotherSelect_2");
		quickInfoEVO.setAnotherSelect_1(strAnotherSelect_1);
		quickInfoEVO.setAnotherSelect_2(strAnotherSelect_2);

		String strTableName = super.getParameter("tableName");
		String strCustomIndex = super.getParameter("customIndex");
		int intCustomIndex = -1;
		try {
			// parseInt throws NumberFormatException on null as well as on non-digits, so a missing
			// customIndex also becomes -1 for the custom table search below.
			intCustomIndex = Integer.parseInt(strCustomIndex);
		} catch (NumberFormatException e) {
			intCustomIndex = -1;
		}
		TableInfoEVO tableInfoEVO = new TableInfoEVO();
		try {
			// customの場合のみカスタムテーブル情報から探す。
			if (strTableName.startsWith("custom")) {
				TableListEVO cuatomTableListEVO = quickInfoEVO
						.getCustomTableListEVO();
				// Linear search by custom index; if no entry matches, tableInfoEVO keeps the last
				// entry examined, and an empty list keeps the new TableInfoEVO created above.
				for (int i = 0; i < cuatomTableListEVO.size(); i++) {
					tableInfoEVO = cuatomTableListEVO.getTableInfoEVO(i);
					if (tableInfoEVO.getCustomIndex() == intCustomIndex) {
						break;
					}
				}
			} else {
				// Ledger tables are looked up directly by name.
				tableInfoEVO = quickInfoEVO.getLedgerTableListEVO()
						.getTableInfoEVO(strTableName);
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		quickInfoEVO.setTableInfoEVO(tableInfoEVO);

		boolean isXpModeFilter;
		boolean isFilter;
		try {
			// 比較で使うフィールドデータを、取得
			ArrayList<UserJudgeInfoEVO> lstUserJudge = getUserJudgeInfo(keyInfoEVO
					.getManagerKey());
			for (int i = 0; i < lstUserJudge.size(); i++) {
				UserJudgeInfoEVO userJudgeInfoEVO = lstUserJudge
						.get(i);
				// Each value is decoded by autoDecodeValueByKey, keyed by its field name, before
				// the list replaces the one held in QuickInfoEVO.
				userJudgeInfoEVO.setValue(DecodeUtil.autoDecodeValueByKey(
						userJudgeInfoEVO.getFieldName(), userJudgeInfoEVO
								.getValue()));
				lstUserJudge.set(i, userJudgeInfoEVO);
			}
			quickInfoEVO.setUserJudge(lstUserJudge);
			// Both flags start false here and only the filter check below raises them; assigning
			// them inside this try makes them definitely assigned after it, because the catch
			// returns.
			isXpModeFilter = false;
			isFilter = false;
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		try {
			// 絞込みフィルターの有無を調べる
			int fileterType = checkFilter(tableInfoEVO.getTableName(),
					keyInfoEVO.getManagerKey());
			// An XP mode filter always sets isFilter but sets isXpModeFilter only when the table
			// type is "1"; a maintenance filter sets isFilter alone, and any other type leaves
			// both false.
			if (fileterType == StaticFinal.NARROW_TYPE_XPMODE) {
				// 「is_Xpmode_filter」を設定
				if ("1".equals(tableInfoEVO.getTabelType())) {
					isXpModeFilter = true;
				}
				isFilter = true;
			} else if (fileterType == StaticFinal.NARROW_TYPE_MAINTENANCE) {
				// 「is_filter」を設定
				isFilter = true;
			}

		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		// The flags are stored only when both lookups succeed; the earlier returns leave the
		// previous isFilter and isXpModeFilter in the session.
		session.setAttribute("isFilter", isFilter);
		session.setAttribute("isXpModeFilter", isXpModeFilter);
		session.setAttribute("QuickInfoEVO", quickInfoEVO);
		return msg;
	}

	/**
	 * 現在、表示するデータの比較情報を取得する
	 * 
	 * @param p_strKey
	 *            管理番号
	 * @return ArrayList UserJudgeInfoEVOのコレクション
	 * @throws Exception
	 *             例外
	 */
	private ArrayList<UserJudgeInfoEVO> getUserJudgeInfo(String p_strKey)
			throws Exception {
		// Fetches the stored comparison rows for the record key through BridgeQuickSearchManager
		// and places them into a fixed three-slot list.
		ArrayList<UserJudgeInfoEVO> lstUserJudge = null;
		try {
			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();
			quickSearchInitMVO.setLedgerKind("");
			quickSearchInitMVO.setGroupID(super
					.getNowManageSiteGroupID());
			SimpleVO simpleVO = super.getSimpleVO(p_strKey);

            super.makeBridge(BridgeQuickSearchManager.class, quickSearchInitMVO);
            VOList getVOList = super.execMethod(
					"getUserJudge", simpleVO);
			super.finish();
			// 全ての比較情報を取得するので、必ず0～2の最大3行の情報を取り出す。
			lstUserJudge = new ArrayList<UserJudgeInfoEVO>(3);
			// Each slot starts as an empty row indexed "1" to "3", so a slot with no stored data
			// still carries its position.
			for (int i = 0; i < 3; i++) {
				UserJudgeInfoEVO userJudgeInfoEVO = new UserJudgeInfoEVO();
				userJudgeInfoEVO.setIndex(String.valueOf((i + 1)));
				lstUserJudge.add(userJudgeInfoEVO);
			}

			for (int i = 0; i < getVOList.size(); i++) {
				// The row's index string picks its slot, so index "2" replaces slot 1. An index
				// outside 1 to 3 throws; the error is logged and rethrown, and execute then ends
				// at ERR_TO_TOP.
				UserJudgeInfoMVO mvo = (UserJudgeInfoMVO) getVOList.getObject(i);
				// 比較のインデックスに相当する位置（0～2）にセット
				lstUserJudge.set(Integer.parseInt(mvo.getIndex()) - 1,
						ConvertVOUtil.toUserJudgeInfoEVO(mvo));
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString(
					"COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return lstUserJudge;
	}

	/**
	 * 絞込みフィルターの有無を調べる
	 * 
	 * @param p_strLedgerKind
	 *            台帳種類
	 * @param p_strManageKey
	 *            管理番号
	 * @return int 絞込みタイプ
	 * @throws Exception
	 *             例外
	 */
	private int checkFilter(String p_strLedgerKind, String p_strManageKey)
			throws Exception {
		// Stays NARROW_TYPE_NOTHING unless narrowing conditions exist and the existence check
		// finds no row for the key.
		int isFilter = StaticFinal.NARROW_TYPE_NOTHING;
		try {
			ArrayList<String> lstParam = new ArrayList<String>();
			lstParam.add(p_strLedgerKind);
			lstParam.add(p_strManageKey);
			SimpleVO paramMVO = new SimpleVO();
			paramMVO.setString(p_strLedgerKind);
			paramMVO.setList(lstParam);
			// The bridge opened here serves every execMethod call below until finish; getVOList1
			// receives the narrowing conditions for this ledger kind.
			super.makeBridge(SearchConditionManager.class);
            // 存在チェック台帳が対象
			VOList getVOList1 = super.execMethod(
					"getSearchConditionByLedgerKind", paramMVO);
			VOList getVOList2 = new VOList(1);
			// For soft_other_info the conditions are fetched again through getResult and turned
			// into a WHERE clause, which is appended as a third parameter for the pivot check;
			// other kinds check the view with only the ledger kind and key.
			if (p_strLedgerKind.equals("soft_other_info")) {
				getVOList2 = super.execMethod("getResult", paramMVO);
				String strWhereSQL = getNarrowWhereSQL(getVOList2,
						p_strLedgerKind);
				lstParam.add(strWhereSQL);
				paramMVO.setList(lstParam);
				getVOList2 = super.execMethod(
						"checkExistOnPivotByManageKey", paramMVO);
			} else {
				getVOList2 = super.execMethod(
						"checkExistOnViewByManageKey", paramMVO);
			}
			super.finish();
            // 存在チェックNG時
			if (getVOList1.size() > 0 && getVOList2.size() <= 0) {
				// The first condition decides the type: NARROW_TYPE_XPMODE when its ledger ID
				// equals the XP mode ledger ID, otherwise NARROW_TYPE_MAINTENANCE.
				SearchConditionItemMVO searchConItem = (SearchConditionItemMVO) getVOList1
						.getObject(0);
				if (searchConItem.getLedgerID().equals(
								StaticObject.xpModeInfo
										.getLedgerId())) {
					isFilter = StaticFinal.NARROW_TYPE_XPMODE;
				} else {
					isFilter = StaticFinal.NARROW_TYPE_MAINTENANCE;
				}
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString(
					"COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}

		return isFilter;
	}

	/**
	 * 絞込み条件から、WhereSQLを取得して返す
	 * 
	 * @param list
	 *            条件レコード列
	 * @return String WHERE句
	 * @param p_strLedgerKind
	 *            台帳種類
	 * @throws QueryRunnerException
	 *             例外
	 */
	private String getNarrowWhereSQL(VOList list, String p_strLedgerKind)
			throws QueryRunnerException {
		SearchConditionItemMVO item = null;
		HashMap<String, ExtractInfoMVO> hm = new HashMap<String, ExtractInfoMVO>();
		String result = "";

		try {
			/**
			 * HashMapに抽出条件をセット
			 */

			for (int i = 0; i < list.size(); i++) {
				// Conditions are keyed by classification, but for soft_other_info every condition
				// is stored under app_name, so each one replaces the previous one and only the
				// last is kept.
				item = (SearchConditionItemMVO) list.getObject(i);
				if (p_strLedgerKind.equals("soft_other_info")) {
					hm.put("app_name", convertToExtractInfo(item
							.convertToExtractInfoDetailEVO()));
				} else {
					hm.put(item.getClassification(), convertToExtractInfo(item
							.convertToExtractInfoDetailEVO()));
				}
			}

			result = DecodeUtil.getInventoryWhereSQL(hm);
			// WHERE ()となった場合は消す。
			result = result.replaceAll("WHERE\\s+\\(\\)", "");
			// The pattern needs at least one whitespace character between WHERE and an empty "()",
			// so a result of exactly "WHERE ()" becomes an empty string.
			return result;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			hm = null;
		}

	}

	/**
	 * 
	 * EVOの抽出情報をMVOに変換
	 * 
	 * @param p_evo
	 *            抽出条件詳細EVO
	 * @return ExtractInfoMVO 抽出情報MVO
	 */
	private ExtractInfoMVO convertToExtractInfo(ExtractInfoDetailEVO p_evo) {
		// The first detail is always filled; the boolean operator decides whether a second detail
		// is added.
		ExtractInfoMVO extractInfoMVO = new ExtractInfoMVO();
		extractInfoMVO.setBool((p_evo.getBoolean()));

		ExtractinfoDetailMVO firstMVO = new ExtractinfoDetailMVO();
		firstMVO.setExtactComparation(p_evo.getCondition1());

		// 単位指定がある場合は単位変換する。
		if (p_evo.getUnit1() != null && p_evo.getUnit1().length() > 0) {
			// When unit1 is set, convertByteByUnit converts value1 with that unit; otherwise
			// value1 is copied as is.
			firstMVO.setExtractWord(DecodeUtil.convertByteByUnit(p_evo
					.getValue1(), p_evo.getUnit1()));
		} else {
			firstMVO.setExtractWord(p_evo.getValue1());
		}

		firstMVO.setIdentificateWord(p_evo.getDistinction1());
		extractInfoMVO.setFirstExtractInfoDetail(firstMVO);

		// A second detail is built only when a non-empty boolean operator joins two conditions; a
		// null or empty operator leaves it unset.
		if (p_evo.getBoolean() != null && p_evo.getBoolean().length() > 0) {
			ExtractinfoDetailMVO secondMVO = new ExtractinfoDetailMVO();
			secondMVO.setExtactComparation(p_evo.getCondition2());

			// 単位指定がある場合は単位変換する。
			if (p_evo.getUnit2() != null && p_evo.getUnit2().length() > 0) {
				// The second value gets the same unit conversion rule as the first, using unit2.
				secondMVO.setExtractWord(DecodeUtil.convertByteByUnit(p_evo
						.getValue2(), p_evo.getUnit2()));
			} else {
				secondMVO.setExtractWord(p_evo.getValue2());
			}

			secondMVO.setIdentificateWord(p_evo.getDistinction2());
			extractInfoMVO.setSecondExtractInfoDetail(secondMVO);
		}

		return extractInfoMVO;
	}

}
