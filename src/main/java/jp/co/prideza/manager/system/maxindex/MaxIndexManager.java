/*
 * Issues next IDs and records new maximums. getMaxkeyValue reads every current maximum through
 * MaxIndexDAO and picks the one named by the caller's key. It returns that value plus one, keeping
 * its one-character prefix and padding the number to ten digits. setMaxkeyValue passes a column
 * name and value to the DAO. Reading the next ID stores nothing, so the maximum only advances when
 * setMaxkeyValue is called.
 */
package jp.co.prideza.manager.system.maxindex;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class MaxIndexManager extends BaseManager {

	/**
	 * keyに対するmaxKey値を取得する。
	 * 
	 * @param p_simpleVO
	 * @return
	 */
	public VOList getMaxkeyValue(SimpleVO p_simpleVO) throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);

		// The key is read from the SimpleVO and is compared against the max_*_id names below.
		String strParamKey = getStringFromSimpleVO(p_simpleVO);

		try {
			MaxIndexDAO maxIndexDAO = (MaxIndexDAO) AssetInstance.addAssetInstance(this, MaxIndexDAO.class);
			MaxIndexMVO maxIndexMVO = maxIndexDAO.getMaxIndex();

			String strMax = null;

			if ("max_apply_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxApplyID();
			} else if ("max_group_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxGroupID();
			} else if ("max_inventory_server_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxInventoryServerID();
			} else if ("max_position_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxPositionID();
			} else if ("max_ip_user_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxIPUserID();
			} else if ("max_report_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxReportID();
			} else if ("max_ledger_detail_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxLedgerDetailID();
			} else if ("max_ledger_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxLedgerID();
			} else if ("max_ledger_kind_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxLedgerKindID();
			} else if ("max_menu_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxMenuID();
			} else if ("max_network_add_id".equals(strParamKey)) {
				strMax = maxIndexMVO.getMaxNetworkAddID();
			}

			// The first character is kept as a prefix and the rest is parsed as a decimal number;
			// for example, A0000000041 gives prefix A and number 41.
			char cInitial = strMax.charAt(0);
			// A suffix that is not decimal digits, or is above 9223372036854775807, throws a
			// NumberFormatException.
			long nMaxNum = Long.parseLong(strMax.substring(1, strMax.length()), 10);
			nMaxNum = nMaxNum + 1;
			// 10桁に満たなかったら頭に0が適宜付けする。10桁なら最大数は9999999999
			String strMaxNum = new StringBuilder("0000000000").append(String.valueOf(nMaxNum)).toString();
			String strRet = new StringBuilder(String.valueOf(cInitial)).append(strMaxNum.substring(strMaxNum.length() - 10, strMaxNum.length())).toString();
			listSimpleVO = makeVOList(makeSimpleVO(strRet));
		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * keyに対するmaxKey値を設定する。
	 * 
	 * @param p_keyValueMVO
	 */
	public void setMaxkeyValue(SetMaxKeyValueMVO p_keyValueMVO) throws QueryRunnerException {

		try {
			MaxIndexDAO maxIndexDAO = (MaxIndexDAO) AssetInstance.addAssetInstance(this, MaxIndexDAO.class);
			// The update is forwarded unchanged; neither the column name nor the value is checked
			// here.
			maxIndexDAO.updateMaxKeyValue(p_keyValueMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
}
