/*
 * Holds one group's security statistics: a group name that defaults to "" and an ordered map from
 * report-item name to EntryItemVO. The constructor seeds the map with the report-item keys from
 * StaticFinal, each mapped to null. Items that receive no data row therefore stay present with a
 * null value, and readers must allow for that.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.BaseVO;

/**
 * セキュリティ管理レポート用
 */
public class SecurityStatisticalVO extends BaseVO {

	/** GroupName */
	private String m_strGroupName = "";

	/** EntryItemVO */
	private SequencedHashMap<String, EntryItemVO> hm_lstEntry = new SequencedHashMap<String, EntryItemVO>();

	/**
	 * Nine keys are seeded with null. A later put under the same name overwrites the null value,
	 * while names outside this set are added as extra keys.
	 */
	public SecurityStatisticalVO() {
		/**
		 * 登録項目はStaticFinalで定数定義
		 */
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_INVENTORY_UPDATE, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_PATCHINV, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_VIRUSINV_EXISTS, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_VIRUSINV_PATTERNDATE, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_P2PINV_INSTALLED, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_SHARE_WINNY, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_SCREENSAVER, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_SHAREFOLDER, null);
		hm_lstEntry.put(StaticFinal.SECURITY_REPORT_ACCOUNT, null);
	}

	/**
	 * @return hm_lstEntry
	 */
	public SequencedHashMap<String, EntryItemVO> getHm_lstEntry() {
		return hm_lstEntry;
	}

	/**
	 * @param hmLstEntry
	 */
	public void setHm_lstEntry(SequencedHashMap<String, EntryItemVO> hmLstEntry) {
		// Replacing the map also drops the seeded item keys unless the new map carries them.
		hm_lstEntry = hmLstEntry;
	}

	/**
	 * @return m_strGroupName
	 */
	public String getM_strGroupName() {
		return m_strGroupName;
	}

	/**
	 * @param groupName
	 */
	public void setM_strGroupName(String groupName) {
		m_strGroupName = groupName;
	}

}
