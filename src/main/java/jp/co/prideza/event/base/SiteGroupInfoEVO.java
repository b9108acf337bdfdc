/*
 * Describes one site group: a SiteGroupDetailEVO for its basic data, a supervisor account string
 * and a map from account to name for its members. The group ID, name, description, limit and
 * position slot accessors pass straight through to the held detail object, so this class keeps no
 * copy of those values. Replacing the detail object with setSiteGroupDetailEVO therefore changes
 * what every pass-through getter returns, and values set earlier through the pass-through setters
 * stay on the replaced object.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class SiteGroupInfoEVO extends BaseVO {

    private static final long serialVersionUID = 3257848774905836852L;
	/**
	 * Target of all pass-through accessors below; it must stay non-null, since each of them calls
	 * a method on it.
	 */
	private SiteGroupDetailEVO m_siteGroupDetailEVO;
	/**
	 * Supervisor given as an account string; nothing here checks that it appears among the keys of
	 * m_seqAccountAndName.
	 */
	private String m_strSuperVisor;
	/**
	 * Keys are accounts and values are names, as the setter's comment states.
	 */
	private SequencedHashMap<String, String> m_seqAccountAndName;

	/**
	 * コンストラクタ
	 */
	public SiteGroupInfoEVO(){
		super.setThisVO(this);
		//拠点グループラベル詳細
		m_siteGroupDetailEVO = new SiteGroupDetailEVO();
		//スーパーバイザ
		m_strSuperVisor = "";
		//アカウントリスト
		m_seqAccountAndName = new SequencedHashMap<String, String>();
	}

	/**
	 * getter/setter
	 * 拠点グループラベル詳細
	 * @param p_siteGroupDetailEVO
	 */
	public void setSiteGroupDetailEVO(SiteGroupDetailEVO p_siteGroupDetailEVO) {
		// Passing null makes every pass-through accessor throw NullPointerException afterwards.
		// Call this before the pass-through setters, or their values land on the object being
		// replaced.
		m_siteGroupDetailEVO = p_siteGroupDetailEVO;
	}
	public SiteGroupDetailEVO getSiteGroupDetailEVO() {
		return m_siteGroupDetailEVO;
	}
	/**
	 * getter/setter
	 * スーパーバイザ(アカウント)
	 * @param p_strSuperVisor
	 */
	public void setSuperVisor(String p_strSuperVisor) {
		m_strSuperVisor = p_strSuperVisor;
	}
	public String getSuperVisor() {
		return m_strSuperVisor;
	}
	/**
	 * getter/setter
	 * 所属アカウントの{アカウント,名前}を持つSequencedHashMap
	 * @param p_seqAccountAndName
	 */
	public void setAccountAndName(
			SequencedHashMap<String, String> p_seqAccountAndName) {
		// Keeps the caller's map object itself, so later changes made on either side are seen by
		// both.
		m_seqAccountAndName = p_seqAccountAndName;
	}
	public SequencedHashMap<String, String> getAccountAndName() {
		return m_seqAccountAndName;
	}
	/**
	 * getter/setter
     * 拠点グループID
     * @param p_strSiteGroupID
     */
	public void setSiteGroupID(String p_strSiteGroupID) {
		// Writes into the current detail object, so the value is also visible to anyone else
		// holding that SiteGroupDetailEVO.
		m_siteGroupDetailEVO.setSiteGroupID(p_strSiteGroupID);
	}
	public String getSiteGroupID() {
		return m_siteGroupDetailEVO.getSiteGroupID();
	}
	/**
	 * getter/setter
     * 拠点グループ名
     * @param p_strSiteGroupName
     */
	public void setSiteGroupName(String p_strSiteGroupName) {
		m_siteGroupDetailEVO.setSiteGroupName(p_strSiteGroupName);
	}
	public String getSiteGroupName() {
		return m_siteGroupDetailEVO.getSiteGroupName();
	}
	/**
	 * getter/setter
     * 拠点グループ説明
     * @param p_strDescription
     */
	public void setDescription(String p_strDescription) {
		m_siteGroupDetailEVO.setDescription(p_strDescription);
	}
	public String getDescription() {
		return m_siteGroupDetailEVO.getDescription();
	}
	/**
	 * getter/setter
	 * 拠点グループ説明最大文字数
	 * @param p_intDescriptionMaxLength
	 */
	public void setDescriptionMaxLength(int p_intDescriptionMaxLength) {
		// Only stored in the detail object; no length check happens on either side.
		m_siteGroupDetailEVO.setDescriptionMaxLength(p_intDescriptionMaxLength);
	}
	public int getDescriptionMaxLength() {
		return m_siteGroupDetailEVO.getDescriptionMaxLength();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO1
	 * @param p_positionInfoEVO1
	 */
	public void setPositionInfoEVO1(PositionInfoEVO p_positionInfoEVO1) {
		// Sets slot 1 on the current detail object; the slot accessors for 2 to 10 below follow
		// the same pattern.
		m_siteGroupDetailEVO.setPositionInfoEVO1(p_positionInfoEVO1);
	}
	public PositionInfoEVO getPositionInfoEVO1() {
		return m_siteGroupDetailEVO.getPositionInfoEVO1();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO2
	 * @param p_positionInfoEVO2
	 */
	public void setPositionInfoEVO2(PositionInfoEVO p_positionInfoEVO2) {
		m_siteGroupDetailEVO.setPositionInfoEVO2(p_positionInfoEVO2);
	}
	public PositionInfoEVO getPositionInfoEVO2() {
		return m_siteGroupDetailEVO.getPositionInfoEVO2();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO3
	 * @param p_positionInfoEVO3
	 */
	public void setPositionInfoEVO3(PositionInfoEVO p_positionInfoEVO3) {
		m_siteGroupDetailEVO.setPositionInfoEVO3(p_positionInfoEVO3);
	}
	public PositionInfoEVO getPositionInfoEVO3() {
		return m_siteGroupDetailEVO.getPositionInfoEVO3();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO4
	 * @param p_positionInfoEVO4
	 */
	public void setPositionInfoEVO4(PositionInfoEVO p_positionInfoEVO4) {
		m_siteGroupDetailEVO.setPositionInfoEVO4(p_positionInfoEVO4);
	}
	public PositionInfoEVO getPositionInfoEVO4() {
		return m_siteGroupDetailEVO.getPositionInfoEVO4();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO5
	 * @param p_positionInfoEVO5
	 */
	public void setPositionInfoEVO5(PositionInfoEVO p_positionInfoEVO5) {
		m_siteGroupDetailEVO.setPositionInfoEVO5(p_positionInfoEVO5);
	}
	public PositionInfoEVO getPositionInfoEVO5() {
		return m_siteGroupDetailEVO.getPositionInfoEVO5();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO6
	 * @param p_positionInfoEVO6
	 */
	public void setPositionInfoEVO6(PositionInfoEVO p_positionInfoEVO6) {
		m_siteGroupDetailEVO.setPositionInfoEVO6(p_positionInfoEVO6);
	}
	public PositionInfoEVO getPositionInfoEVO6() {
		return m_siteGroupDetailEVO.getPositionInfoEVO6();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO7
	 * @param p_positionInfoEVO7
	 */
	public void setPositionInfoEVO7(PositionInfoEVO p_positionInfoEVO7) {
		m_siteGroupDetailEVO.setPositionInfoEVO7(p_positionInfoEVO7);
	}
	public PositionInfoEVO getPositionInfoEVO7() {
		return m_siteGroupDetailEVO.getPositionInfoEVO7();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO8
	 * @param p_positionInfoEVO8
	 */
	public void setPositionInfoEVO8(PositionInfoEVO p_positionInfoEVO8) {
		m_siteGroupDetailEVO.setPositionInfoEVO8(p_positionInfoEVO8);
	}
	public PositionInfoEVO getPositionInfoEVO8() {
		return m_siteGroupDetailEVO.getPositionInfoEVO8();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO9
	 * @param p_positionInfoEVO9
	 */
	public void setPositionInfoEVO9(PositionInfoEVO p_positionInfoEVO9) {
		m_siteGroupDetailEVO.setPositionInfoEVO9(p_positionInfoEVO9);
	}
	public PositionInfoEVO getPositionInfoEVO9() {
		return m_siteGroupDetailEVO.getPositionInfoEVO9();
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO10
	 * @param p_positionInfoEVO10
	 */
	public void setPositionInfoEVO10(PositionInfoEVO p_positionInfoEVO10) {
		m_siteGroupDetailEVO.setPositionInfoEVO10(p_positionInfoEVO10);
	}
	public PositionInfoEVO getPositionInfoEVO10() {
		// Reads slot 10 from whichever detail object is current at the time of the call.
		return m_siteGroupDetailEVO.getPositionInfoEVO10();
	}
}
