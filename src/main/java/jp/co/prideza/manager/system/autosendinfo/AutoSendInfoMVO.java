package jp.co.prideza.manager.system.autosendinfo;

import jp.co.prideza.event.BaseVO;

/**
 * 自動送信情報画面のデータを保持するクラスです。
 */
public class AutoSendInfoMVO extends BaseVO {

    /**
     * シリアルID
     */
    private static final long serialVersionUID = -2721621259022394922L;

    /** 「メールで送信」フラグ用変数 */
    private boolean autoSendMailFlg_;

    /** 「netsendで送信」フラグ用変数 */
    private boolean autoSendNetsendFlg_;

    /** 「正常終了時」フラグ用変数 */
    private boolean normalTerminateFlg_;

    /** 「警告発生時」フラグ用変数 */
    private boolean warnGenerateFlg_;

    /** 「失敗時」フラグ用変数 */
    private boolean failingFlg_;

    /** 「エントリサーチ連携発生時」フラグ用変数 */
    private boolean entrySearchFlg_;

    /** 「ディフデータ抽出時」フラグ用変数 */
    private boolean diffDataSearchFlg_;

    /** 「IPアドレス変更時」フラグ用変数 */
    private boolean siteadminApplyFlg_;

    /** 「ログインID、ログインパスワードアプライ時」フラグ用変数 */
    private boolean loginPwdFlg_;

    /** 「ライセンス警告発生時」フラグ用変数 */
    private boolean licenseWarningFlg_;

    /**
     * Creates a new instance of AutoSendInfoMVO.
     */
    public AutoSendInfoMVO() {
        // Every constructor registers this instance through setThisVO first; keep that call in any
        // constructor added later. Here all ten flags stay at the Java default of false until a
        // setter runs.
        this.setThisVO(this);
    }

    /**
     * Creates a new instance of AutoSendInfoMVO.
     * @param autoSendMailFlg 「メール」チェックフラグ
     * @param autoSendNetsendFlg 「netsend」チェックフラグ
     * @param normalTerminateFlg 「正常終了」チェックフラグ
     * @param warnGenerateFlg 「警告発生」チェックフラグ
     * @param failingFlg 「失敗時」チェックフラグ
     * @param entrySearchFlg 「エントリサーチ連携発生時」フラグ
     * @param diffDataSearchFlg 「ディフデータ抽出時」フラグ
     * @param siteadminApplyFlg 「IPアドレス変更時」フラグ
     * @param loginPwdFlg 「ログインID、パスワード変更時」フラグ
     * @param licenseWarningFlg 「ライセンス警告発生時」フラグ
     */
    public AutoSendInfoMVO(boolean autoSendMailFlg,
            boolean autoSendNetsendFlg,
            boolean normalTerminateFlg,
            boolean warnGenerateFlg,
            boolean failingFlg,
            boolean entrySearchFlg,
            boolean diffDataSearchFlg,
            boolean siteadminApplyFlg,
            boolean loginPwdFlg,
            boolean licenseWarningFlg) {
        // All ten arguments are positional booleans, so swapping two still compiles and stores
        // each value under the wrong flag. Their order matches the field order above.
        this.setThisVO(this);
        this.autoSendMailFlg_ = autoSendMailFlg;
        this.autoSendNetsendFlg_ = autoSendNetsendFlg;
        this.normalTerminateFlg_ = normalTerminateFlg;
        this.warnGenerateFlg_ = warnGenerateFlg;
        this.failingFlg_ = failingFlg;
        this.entrySearchFlg_ = entrySearchFlg;
        this.diffDataSearchFlg_ = diffDataSearchFlg;
        this.siteadminApplyFlg_ = siteadminApplyFlg;
        this.loginPwdFlg_ = loginPwdFlg;
        this.licenseWarningFlg_ = licenseWarningFlg;
    }

    /**
     * 「メールで送信」フラグを設定します。
     * @param flg 「メールで送信」フラグ
     */
    public void setAutoSendMailFlg(boolean flg) {
        // Setters only store the value in this object. The update methods in AutoSendInfoManager
        // take a SimpleVO, not this class.
        this.autoSendMailFlg_ = flg;
    }

    /**
     * 「netsendで送信」フラグを設定します。
     * @param flg 「netsendで送信」フラグ
     */
    public void setAutoSendNetsendFlg(boolean flg) {
        // This field is spelled Netsend, while the mapping VO read by AutoSendInfoManager spells
        // it NetSend. The copy there pairs them by hand.
        this.autoSendNetsendFlg_ = flg;
    }

    /**
     * 「正常終了」フラグを設定します。
     * @param flg 「正常終了」フラグ
     */
    public void setNormalTerminateFlg(boolean flg) {
        this.normalTerminateFlg_ = flg;
    }

    /**
     * 「警告発生」フラグを設定します。
     * @param flg 「警告発生」フラグ
     */
    public void setWarnGenerateFlg(boolean flg) {
        this.warnGenerateFlg_ = flg;
    }

    /**
     * 「失敗」フラグを設定します。
     * @param flg 「失敗」フラグ
     */
    public void setFailingFlg(boolean flg) {
        this.failingFlg_ = flg;
    }

    /**
     * 「エントリサーチ連携発生時」フラグを設定します。
     * @param flg 「エントリサーチ連携発生時」フラグ
     */
    public void setEntrySearchFlg(boolean flg) {
        this.entrySearchFlg_ = flg;
    }

    /**
     * 「ディフデータ抽出時」フラグを設定します。
     * @param flg 「ディフデータ抽出時」
     */
    public void setDiffDataSearchFlg(boolean flg) {
        this.diffDataSearchFlg_ = flg;
    }

    /**
     * 「IPアドレス変更時」フラグを設定します。
     * @param flg 「IPアドレス変更時」フラグ
     */
    public void setSiteadminApplyFlg(boolean flg) {
        this.siteadminApplyFlg_ = flg;
    }

    /**
     * 「ログインID、パスワード変更時」フラグを設定します。
     * @param flg 「ログインID、パスワード変更時」フラグ
     */
    public void setLoginPwdFlg(boolean flg) {
        this.loginPwdFlg_ = flg;
    }

    /**
     * 「ライセンス警告発生時」フラグを設定します。
     * @param flg 「ライセンス警告発生時」フラグ
     */
    public void setLicenseWarningFlg(boolean flg) {
        this.licenseWarningFlg_ = flg;
    }

    /**
     * 「メールで送信」フラグを取得します。
     * @return 「メールで送信」フラグ
     */
    public boolean getAutoSendMailFlg() {
        return this.autoSendMailFlg_;
    }

    /**
     * 「netsendで送信」フラグを取得します。
     * @return 「netsendで送信」フラグ
     */
    public boolean getAutoSendNetsendFlg() {
        return this.autoSendNetsendFlg_;
    }

    /**
     * 「正常終了」フラグを取得します。
     * @return 「正常終了」フラグ
     */
    public boolean getNormalTerminateFlg() {
        return this.normalTerminateFlg_;
    }

    /**
     * 「警告発生」フラグを取得します。
     * @return 「警告発生」フラグ
     */
    public boolean getWarnGenerateFlg() {
        return this.warnGenerateFlg_;
    }

    /**
     * 「失敗」フラグを取得します。
     * @return 「失敗」フラグ
     */
    public boolean getFailingFlg() {
        return this.failingFlg_;
    }

    /**
     * 「エントリサーチ連携発生時」フラグを取得します。
     * @return 「エントリサーチ連携発生時」フラグ
     */
    public boolean getEntrySearchFlg() {
        return this.entrySearchFlg_;
    }

    /**
     * 「ディフデータ抽出時」フラグを取得します。
     * @return 「ディフデータ抽出時」フラグ
     */
    public boolean getDiffDataSearchFlg() {
        return this.diffDataSearchFlg_;
    }

    /**
     * 「IPアドレス変更時」フラグを取得します。
     * @return 「IPアドレス変更時」フラグ
     */
    public boolean getSiteadminApplyFlg() {
        return this.siteadminApplyFlg_;
    }

    /**
     * 「ログインID、パスワード変更時」フラグを取得します。
     * @return 「ログインID、パスワード変更時」フラグ
     */
    public boolean getLoginPwdFlg() {
        return this.loginPwdFlg_;
    }

    /**
     * 「ライセンス警告発生時」フラグを取得します。
     * @return 「ライセンス警告発生時」フラグ
     */
    public boolean getLicenseWarningFlg() {
        return this.licenseWarningFlg_;
    }
}
