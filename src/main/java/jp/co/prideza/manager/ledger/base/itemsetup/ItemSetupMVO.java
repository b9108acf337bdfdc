/*
 * Carries the state of one ledger item while it is being set up. That state is its ledger and
 * detail IDs, classification, display position and flag, the application names bound to it, a
 * detail kind name, a table title and an attached ExtractInfoDetailEVO. An add-type code, taken
 * from the constants below, steers how the item is handled when added or copied, alongside the
 * copy, new and XP-mode flags. Every String field starts as an empty string, and the list and EVO
 * start as fresh objects. Getters therefore return non-null values unless a setter was given null.
 */
package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;

/*****************************************************
 *システム名：
 *サブシステム名：
 *業務名：
 *修正履歴：
 *
 *【現在の素晴らしいインタフェース設計の為の10か条】
 *
 *<VOList,VOHashMap,VOMap>
 *1.汎用性のないキーは作らない
 *2.Stringなどの標準的なデータをputしない
 *3.キーに明確なものを使う
 *
 *<VOは次の条件を満たすべきである>
 *1.インタフェースが一つの責任で設計されている
 *2.値をsetしたらgetできる
 *3.継承関係にない他のVOに影響しない
 *4.コンストラクターはデフォルトコンストラクターでなければならない
 *(getVO()で、戻り値をthisにし一つのクラスでstatic UtilityVOを作れるようにする)
 *
 *
 *
 ******************************************************/


/**
 * 台帳項目MVO
 */


public class ItemSetupMVO extends BaseVO{

    private static final long serialVersionUID = 166814242628957023L;

    /**
     * The add-type codes are one-digit Strings, so callers must compare them with equals rather
     * than as numbers. NORMAL_TYPE is the value a new instance starts with.
     */
    public static final String NORMAL_TYPE = "0";
    public static final String COPY_TYPE = "1";
    public static final String INPUT_TYPE = "2";
    public static final String SELECT_TYPE = "3";
    public static final String DELETE_TYPE = "4";

    /** コンストラクタ */
    public ItemSetupMVO(){
        setThisVO(this);
    }

    private String ledgerId = "";
    private String classification = "";
    /**
     * Starts at -1 rather than Java's default 0, so an item whose position was never set does not
     * read as position 0.
     */
    private int dispSequence = -1;
    private boolean dispFlg = false;
    private boolean copyFlg = false;

    /**
     * setAppNameList keeps the caller's list reference, and getAppNameList hands back that live
     * list. Changes made through either side therefore show up in this VO.
     */
    private List<String> appNameList = new ArrayList<String>();
    private String detailKindName = "";
    private String addType = NORMAL_TYPE;          //追加時、コピー時を制御する

    private String m_strLedgerDetailId = "";

    private String m_strTableTitle = "";

    /**
     * Starts as a new empty ExtractInfoDetailEVO, so callers can fill it without first checking
     * for null.
     */
    private ExtractInfoDetailEVO m_extractInfoDetailEVO = new ExtractInfoDetailEVO();

    /**
     * Both this flag and m_xpModeItem default to false until their setters run.
     */
    private boolean m_bIsNew;

    private boolean m_xpModeItem;

    /**
     * @param strLodgerDetailId 設定したい strLodgerDetailId
     */
    public void setLedgerDetailId(String strLodgerDetailId) {
        this.m_strLedgerDetailId = strLodgerDetailId;
    }
    /**
     * @return m_strLodgerDetailId を戻します
     */
    public String getLedgerDetailId() {
        return m_strLedgerDetailId;
    }
    /**
     * @param p_strTableTitle 設定したい strTableTitle
     */
    public void setTableTitle(String p_strTableTitle) {
        this.m_strTableTitle = p_strTableTitle;
    }
    /**
     * @return m_strTableTitle を戻します
     */
    public String getTableTitle() {
        return m_strTableTitle;
    }

    /**
     * @param p_extractInfoDetailEVO 設定したい extractInfoDetailEVO
     */
    public void setExtractInfoDetailEVO(ExtractInfoDetailEVO p_extractInfoDetailEVO) {
        this.m_extractInfoDetailEVO = p_extractInfoDetailEVO;
    }
    /**
     * @return m_extractInfoDetailEVO を戻します
     */
    public ExtractInfoDetailEVO getExtractInfoDetailEVO() {
        return m_extractInfoDetailEVO;
    }

    /**
     * Because this boolean getter is named getIsNew, bean-style introspection sees the property as
     * isNew rather than new.
     */
    public boolean getIsNew() {
        return m_bIsNew;
    }

    public void setIsNew(boolean p_bIsNew) {
        this.m_bIsNew = p_bIsNew;
    }

    public String getClassification() {
        return classification;
    }
    public boolean isCopyFlg() {
        return copyFlg;
    }
    public String getLedgerId() {
        return ledgerId;
    }
    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCopyFlg(boolean copyFlg) {
        this.copyFlg = copyFlg;
    }

    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * @return dispSequence
     */
    public int getDispSequence() {
        return dispSequence;
    }
    /**
     * @param dispSequence セットする dispSequence
     */
    public void setDispSequence(int dispSequence) {
        this.dispSequence = dispSequence;
    }
    /**
     * @return dispFlg
     */
    public boolean getDispFlg() {
        return dispFlg;
    }
    /**
     * @param dispFlg セットする dispFlg
     */
    public void setDispFlg(boolean dispFlg) {
        this.dispFlg = dispFlg;
    }
    /**
     * @return appNameList
     */
    public List<String> getAppNameList() {
        return appNameList;
    }
    /**
     * @param appNameList セットする appNameList
     */
    public void setAppNameList(List<String> appNameList) {
        this.appNameList = appNameList;
    }

    public String getAddType() {
        return addType;
    }
    public void setAddType(String addType) {
        this.addType = addType;
    }

    /**
     * @return 設定した detailKindName を戻します
     */
    public String getDetailKindName() {
        return detailKindName;
    }

    /**
     * @param detailKindName 設定したい detailKindName
     */
    public void setDetailKindName(String detailKindName) {
        this.detailKindName = detailKindName;
    }
    /**
     * @return m_xpModeItem を戻します
     */
    public boolean isXpModeItem() {
        return m_xpModeItem;
    }
    /**
     * @param p_xpModeItem 設定したい xpModeItem
     */
    public void setXpModeItem(boolean p_xpModeItem) {
        m_xpModeItem = p_xpModeItem;
    }
}
