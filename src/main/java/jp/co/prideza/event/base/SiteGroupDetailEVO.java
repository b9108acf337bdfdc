/*
 * Holds a site group's ID, name, description, description length limit and ten fixed position-info
 * slots numbered 1 to 10. The constructor gives every slot its own new PositionInfoEVO, so each
 * slot getter returns a usable object until a setter replaces it. The slots are separate fields
 * rather than an array, so every number has its own getter and setter pair and no loop can walk
 * them.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * 拠点グループ詳細設定VO。
 * 拠点グループの基本情報を保持する。
 */
public class SiteGroupDetailEVO extends BaseVO {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = -954925591878316980L;
	//拠点グループID
	private String m_strSiteGroupID;
	//拠点グループ名
	private String m_strSiteGroupName;
	//拠点グループ説明　
	private String m_strDescription;
	//拠点グループ説明最大文字数
	private int m_intDescriptionMaxLength;
	//セキュリティグループ情報EVO1〜10
	private PositionInfoEVO m_positionInfoEVO1;
	/**
	 * Slots 2 to 10 follow slot 1; no field records how many slots are actually in use.
	 */
	private PositionInfoEVO m_positionInfoEVO2;
	private PositionInfoEVO m_positionInfoEVO3;
	private PositionInfoEVO m_positionInfoEVO4;
	private PositionInfoEVO m_positionInfoEVO5;
	private PositionInfoEVO m_positionInfoEVO6;
	private PositionInfoEVO m_positionInfoEVO7;
	private PositionInfoEVO m_positionInfoEVO8;
	private PositionInfoEVO m_positionInfoEVO9;
	private PositionInfoEVO m_positionInfoEVO10;

	/**
	 * コンストラクタ
	 */
	public SiteGroupDetailEVO(){
		//基底クラスにこのSiteGroupDetailEVOのインスタンスをセットする
		super.setThisVO(this);
		//拠点グループIDの初期化
		m_strSiteGroupID = "";
		//拠点グループ名の初期化
		m_strSiteGroupName = "";
		//拠点グループ説明の初期化
		m_strDescription = "";
		//拠点グループ説明最大文字数の初期化
		m_intDescriptionMaxLength = 0;
		//セキュリティーグループ情報の初期化
		m_positionInfoEVO1 = new PositionInfoEVO();
		// Each slot gets a distinct instance; sharing one object across slots would make a change
		// through one getter appear in all ten.
		m_positionInfoEVO2 = new PositionInfoEVO();
		m_positionInfoEVO3 = new PositionInfoEVO();
		m_positionInfoEVO4 = new PositionInfoEVO();
		m_positionInfoEVO5 = new PositionInfoEVO();
		m_positionInfoEVO6 = new PositionInfoEVO();
		m_positionInfoEVO7 = new PositionInfoEVO();
		m_positionInfoEVO8 = new PositionInfoEVO();
		m_positionInfoEVO9 = new PositionInfoEVO();
		m_positionInfoEVO10 = new PositionInfoEVO();
	}

	/**
	 * getter/setter
     * 拠点グループID
     * @param p_strSiteGroupID
     */
	public void setSiteGroupID(String p_strSiteGroupID) {
		m_strSiteGroupID = p_strSiteGroupID;
	}
	public String getSiteGroupID() {
		return m_strSiteGroupID;
	}
	/**
	 * getter/setter
     * 拠点グループ名
     * @param p_strSiteGroupName
     */
	public void setSiteGroupName(String p_strSiteGroupName) {
		m_strSiteGroupName = p_strSiteGroupName;
	}
	public String getSiteGroupName() {
		return m_strSiteGroupName;
	}
	/**
	 * getter/setter
     * 拠点グループ説明
     * @param p_strDescription
     */
	public void setDescription(String p_strDescription) {
		m_strDescription = p_strDescription;
	}
	public String getDescription() {
		return m_strDescription;
	}
	/**
	 * getter/setter
	 * 拠点グループ説明最大文字数
	 * @param p_intDescriptionMaxLength
	 */
	public void setDescriptionMaxLength(int p_intDescriptionMaxLength) {
		// Only stored; m_strDescription is never checked against this limit here, and it stays 0
		// until set.
		m_intDescriptionMaxLength = p_intDescriptionMaxLength;
	}
	public int getDescriptionMaxLength() {
		return m_intDescriptionMaxLength;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO1
	 * @param p_positionInfoEVO1
	 */
	public void setPositionInfoEVO1(PositionInfoEVO p_positionInfoEVO1) {
		// Stores the given object itself; passing null makes getPositionInfoEVO1 return null
		// instead of the constructor's default.
		m_positionInfoEVO1 = p_positionInfoEVO1;
	}
	public PositionInfoEVO getPositionInfoEVO1() {
		return m_positionInfoEVO1;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO2
	 * @param p_positionInfoEVO2
	 */
	public void setPositionInfoEVO2(PositionInfoEVO p_positionInfoEVO2) {
		// Same replacement rule as slot 1: the caller's object is kept and null is accepted.
		m_positionInfoEVO2 = p_positionInfoEVO2;
	}
	public PositionInfoEVO getPositionInfoEVO2() {
		return m_positionInfoEVO2;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO3
	 * @param p_positionInfoEVO3
	 */
	public void setPositionInfoEVO3(PositionInfoEVO p_positionInfoEVO3) {
		m_positionInfoEVO3 = p_positionInfoEVO3;
	}
	public PositionInfoEVO getPositionInfoEVO3() {
		return m_positionInfoEVO3;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO4
	 * @param p_positionInfoEVO4
	 */
	public void setPositionInfoEVO4(PositionInfoEVO p_positionInfoEVO4) {
		m_positionInfoEVO4 = p_positionInfoEVO4;
	}
	public PositionInfoEVO getPositionInfoEVO4() {
		return m_positionInfoEVO4;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO5
	 * @param p_positionInfoEVO5
	 */
	public void setPositionInfoEVO5(PositionInfoEVO p_positionInfoEVO5) {
		m_positionInfoEVO5 = p_positionInfoEVO5;
	}
	public PositionInfoEVO getPositionInfoEVO5() {
		return m_positionInfoEVO5;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO6
	 * @param p_positionInfoEVO6
	 */
	public void setPositionInfoEVO6(PositionInfoEVO p_positionInfoEVO6) {
		m_positionInfoEVO6 = p_positionInfoEVO6;
	}
	public PositionInfoEVO getPositionInfoEVO6() {
		return m_positionInfoEVO6;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO7
	 * @param p_positionInfoEVO7
	 */
	public void setPositionInfoEVO7(PositionInfoEVO p_positionInfoEVO7) {
		m_positionInfoEVO7 = p_positionInfoEVO7;
	}
	public PositionInfoEVO getPositionInfoEVO7() {
		return m_positionInfoEVO7;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO8
	 * @param p_positionInfoEVO8
	 */
	public void setPositionInfoEVO8(PositionInfoEVO p_positionInfoEVO8) {
		m_positionInfoEVO8 = p_positionInfoEVO8;
	}
	public PositionInfoEVO getPositionInfoEVO8() {
		return m_positionInfoEVO8;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO9
	 * @param p_positionInfoEVO9
	 */
	public void setPositionInfoEVO9(PositionInfoEVO p_positionInfoEVO9) {
		m_positionInfoEVO9 = p_positionInfoEVO9;
	}
	public PositionInfoEVO getPositionInfoEVO9() {
		return m_positionInfoEVO9;
	}
	/**
	 * getter/setter
	 * セキュリティーグループ情報EVO10
	 * @param p_positionInfoEVO10
	 */
	public void setPositionInfoEVO10(PositionInfoEVO p_positionInfoEVO10) {
		m_positionInfoEVO10 = p_positionInfoEVO10;
	}
	public PositionInfoEVO getPositionInfoEVO10() {
		// Slot 10 is the last; there is no indexed accessor, so a caller wanting all slots must
		// call each getter from 1 to 10.
		return m_positionInfoEVO10;
	}
}
