package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 台帳の種類ごとのアプリマスタ種類とXPMode管理有無を示す VO。
 */
public class MstLedgerKindInfoMVO extends BaseVO {

    /** serialVersionUID */
    private static final long serialVersionUID = 2658782848472319636L;

    /** 台帳種別名 対応tableName */
    private String ledgerKindName_;

    /** 台帳種別表示名 */
    private String ledgerDispName_;

    /** APPマスタ種類 */
    private String appMstKind_;

    /** 説明 */
    private String description_;

    /** XPMode管理するかどうか */
    private String xpModeManageFlag_;

    /** Default Constructor */
    public MstLedgerKindInfoMVO() {
        // Every VO here calls setThisVO(this) in each constructor; keep that call first when
        // adding a constructor.
        setThisVO(this);
    }

    /**
     * Constructor
     * 
     * @param ledgerKindName 台帳種別名
     * @param ledgerDispName 台帳種別表示名
     * @param appMstKind APPマスタ種類
     * @param description 説明
     * @param xpModeManageFlag XPMode管理するかどうか
     *
     */
    public MstLedgerKindInfoMVO(String ledgerKindName, String ledgerDispName, String appMstKind,
            String description, String xpModeManageFlag) {
        // Registers through setThisVO before the fields are assigned, like the default
        // constructor. The values are stored as given; null or empty strings are not checked or
        // replaced.
        setThisVO(this);
        ledgerKindName_ = ledgerKindName;
        ledgerDispName_ = ledgerDispName;
        appMstKind_ = appMstKind;
        description_ = description;
        // The XPMode flag is kept as a String, not a boolean, so callers must compare its text;
        // this class does not interpret it.
        xpModeManageFlag_ = xpModeManageFlag;
    }

    /**
     * 台帳種別構築管理に設定する台帳種別名をセットする
     * 
     * 
     * @param ledgerKindName 台帳種別名
     * 
     */
    public void setLedgerKindName(String ledgerKindName) {

        // The setters only store the value; no trimming, validation or defaulting is done.
        ledgerKindName_ = ledgerKindName;
    }

    /**
     * 台帳種別構築管理に設定する台帳の種別表示名をセットする
     * 
     * 
     * @param ledgerDispName 台帳種別表示名
     * 
     */
    public void setLedgerDispName(String ledgerDispName) {

        ledgerDispName_ = ledgerDispName;
    }

    /**
     * 台帳種別構築管理に設定するApp種類名をセットする
     * 
     * 
     * @param appMstKind アプリマスタ種類名
     * 
     */
    public void setAppMstKind(String appMstKind) {

        appMstKind_ = appMstKind;
    }

    /**
     * 台帳種別構築管理に設定する台帳の説明をセットする
     * 
     * 
     * @param description 説明
     * 
     */
    public void setDescription(String description) {

        description_ = description;
    }


    /**
     * 台帳種別構築管理に設定するXPMode管理するかどうかをセットする
     * 
     * 
     * @param xpModeManageFlag XPMode管理するかどうか
     * 
     */
    public void setXpModeManageFlag(String xpModeManageFlag) {

        xpModeManageFlag_ = xpModeManageFlag;
    }


    /**
     * 台帳種別構築管理に設定した台帳種別名を返す
     * 
     * @return 台帳種別
     */
    public String getLedgerKindName() {

        return ledgerKindName_;
    }

    /**
     * 台帳種別構築管理に設定した台帳種別表示名を返す
     * 
     * @return 台帳の種別表示名
     */
    public String getLedgerDispName() {

        return ledgerDispName_;
    }

    /**
     * 台帳種別構築管理に設定したAPP種類名を返す
     * 
     * @return アプリマスタ種類
     */
    public String getAppMstKind() {

        return appMstKind_;
    }

    /**
     * 台帳種別構築管理に設定した説明を返す
     * 
     * @return　説明
     */
    public String getDescription() {

        return description_;
    }

    /**
     * 台帳種別構築管理に設定したXPMode管理するかどうかを返す
     * 
     * @return　XPModeを管理するかどうか
     */
    public String getXpModeManageFlag() {

        return xpModeManageFlag_;
    }

}
