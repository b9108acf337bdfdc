/*
 * Carries one key string together with an alert flag and an account-processing flag, and
 * KeyInfoListEVO keeps these in a list. The constructor starts the key as an empty string and both
 * flags false, and the accessors read and write the fields with no checks.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * キー情報設定ＥＶＯ
 */
public class KeyInfoEVO extends BaseVO
{
    private static final long serialVersionUID = 3762813779368752433L;

    /** key情報 */
    private String  m_strManagerKey     = null;

    /** アラート状態 */
    private boolean m_isAlert           = false;
    
    /** アカウントの処理有無 */
    private boolean m_isExistAccount = false;

    /**
     * コンストラクタ
     */
    public KeyInfoEVO()
    {
        super.setThisVO(this);
        this.m_strManagerKey = "";
        this.m_isAlert = false;
        this.m_isExistAccount = false;
    }

    /**
     * @param p_strManagerKey key情報
     */
    public void setManagerKey(String p_strManagerKey)
    {
        // Null is stored as given, replacing the empty-string default.
        this.m_strManagerKey = p_strManagerKey;
    }

    /**
     * @return key情報
     */
    public String getManagerKey()
    {
        return this.m_strManagerKey;
    }

    /**
     * @param p_isAlert アラート状態
     */
    public void setAlert(boolean p_isAlert)
    {
        this.m_isAlert = p_isAlert;
    }

    /**
     * @return アラート状態
     */
    public boolean isAlert()
    {
        return this.m_isAlert;
    }

    /**
     * @param p_isExistAccount アカウントの処理有無
     */
    public void setExistAccount(boolean p_isExistAccount)
    {
        this.m_isExistAccount = p_isExistAccount;
    }

    /**
     * @return アカウントの処理有無
     */
    public boolean isExistAccount()
    {
        return this.m_isExistAccount;
    }
}
