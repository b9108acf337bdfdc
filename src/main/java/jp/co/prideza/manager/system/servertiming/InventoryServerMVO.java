package jp.co.prideza.manager.system.servertiming;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * Server情報クラス。
 * 
 */
public class InventoryServerMVO extends BaseVO {

    // SerialID
    private static final long serialVersionUID = 3905803093324085043L;

    /** インデックス **/
    private String m_strIdx;
    /** 収集元のサーバーデータ取得パス **/
    private String m_strFromServerJoinPath;
    /** 収集元のサーバーパス **/
    private String m_strFromServerPath;
    /** 収集元のサーバーユーザID **/
    private String m_strLoginID;
    /** 収集元のサーバーパスワード **/
    private String m_strPassword;
    /** 収集可否フラグ **/
    private String m_strIsTakingInData;

    /** ServerInfoConnect接続可否  true:接続可 false:接続不可**/
    private boolean m_isConnectableServerInfo;

    /** 判別不明のサーバー接続可否  true:接続可 false:接続不可**/
    private boolean m_isConnectableUnknown;

    private List<String> m_ErrorMessage;

    /**
     * コンストラクタ
     */
    public InventoryServerMVO() {

        this.setThisVO(this);

        //メンバ初期化
        m_strIdx = "";
        // Every string starts as "" rather than null, so getters return null only after a setter
        // has been given null.
        m_strFromServerJoinPath = "";
        m_strFromServerPath = "";
        m_strLoginID = "";
        m_strPassword = "";
        m_strIsTakingInData = "";
        // Both connection flags stay false until a caller sets them.
        m_isConnectableServerInfo = false;
        m_isConnectableUnknown = false;
        // Each instance starts with its own empty, mutable error list.
        m_ErrorMessage = new ArrayList<String>();
    }

    /**
     * InventoryServerMVOのコピーを返します
     * @return コピーインスタンスを返す
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        try {
            // The copy is made through the base class chain. If that chain ends in Object.clone,
            // the copy shares the same error list with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Turns the checked exception into an Error so clone() declares none; it can occur
            // only if the class is not Cloneable.
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * 収集元のサーバーデータ取得パスを取得します
     * @return 収集元のサーバーデータ取得パス
     */
    public String getFromServerJoinPath() {
        return m_strFromServerJoinPath;
    }

    /**
     * 収集元のサーバーパスを取得します
     * @return 収集元のサーバーパス
     */
    public String getFromServerPath() {
        return m_strFromServerPath;
    }

    /**
     * 収集元のサーバーユーザIDを取得します
     * @return 収集元のサーバーユーザID
     */
    public String getLoginID() {
        return m_strLoginID;
    }

    /**
     * 収集元のサーバーパスワードを取得します
     * @return 収集元のサーバーパスワード
     */
    public String getPassword() {
        return m_strPassword;
    }

    /**
     * 収集元のサーバーデータ取得パスをセットします
     * @param value 収集元のサーバーデータ取得パス
     */
    public void setFromServerJoinPath(String value) {
        m_strFromServerJoinPath = value;
    }

    /**
     * 収集元のサーバーパスをセットします
     * @param value 収集元のサーバーパス
     */
    public void setFromServerPath(String value) {
        m_strFromServerPath = value;
    }

    /**
     * 収集元のサーバーユーザIDをセットします
     * @param value 収集元のサーバーユーザID
     */
    public void setLoginID(String value) {
        m_strLoginID = value;
    }

    /**
     * 収集元のサーバーパスワードをセットします
     * @param value 収集元のサーバーパスワード
     */
    public void setPassword(String value) {
        m_strPassword = value;
    }

    /**
     * 収集可否フラグを取得します
     * @return 収集可否フラグ
     */
    public String getIsTakingInData() {
        return m_strIsTakingInData;
    }

    /**
     * 収集可否フラグをセットします
     * @param value 収集可否フラグ
     */
    public void setIsTakingInData(String value) {
        // The flag is kept as text and is not checked here; any string, including null, is
        // accepted.
        m_strIsTakingInData = value;
    }

    /**
     * ServerInfoConnect接続可否を取得します。
     * @return true:接続可 false:接続不可
     */
    public boolean isConnectableServerInfo() {
        return m_isConnectableServerInfo;
    }

    /**
     * ServerInfoConnect接続可否を設定します。
     * @param p_isConnectableServerInfo true:接続可 false:接続不可
     */
    public void setConnectableServerInfo(boolean p_isConnectableServerInfo) {
        this.m_isConnectableServerInfo = p_isConnectableServerInfo;
    }

    /**
     * インデックスを取得します
     * @return インデックス
     */
    public String getIdx() {
        return m_strIdx;
    }

    /**
     * インデックスをセットします
     * @param p_strIdx インデックス
     */
    public void setIdx(String p_strIdx) {
        m_strIdx = p_strIdx;
    }

    /**
     * 判別不明のサーバー接続可否を取得します。
     * @return true:接続可 false:接続不可
     */
    public boolean isConnectableUnknown() {
        return m_isConnectableUnknown;
    }

    /**
     * 判別不明のサーバー接続可否を設定します
     * @param p_isConnectableUnknown true:接続可 false:接続不可
     */
    public void setConnectableUnknown(boolean p_isConnectableUnknown) {
        this.m_isConnectableUnknown = p_isConnectableUnknown;
    }

    /**
     * エラーメッセージを取得します。
     * @return エラーメッセージ
     */
    public List<String> getErrorMessage() {
        // Returns the stored list itself, so adding to it changes this object's messages.
        return m_ErrorMessage;
    }

    /**
     * エラーメッセージを設定します。
     * @param p_ErrorMessage エラーメッセージ
     */
    public void setErrorMessage(List<String> p_ErrorMessage) {
        // Keeps the given reference without copying it; passing null makes getErrorMessage return
        // null.
        m_ErrorMessage = p_ErrorMessage;
    }

}
