/*
 * Holds the session state for one ping screen: the target client's address or PC name, plus two
 * flags telling which of them identifies the target. PingInputEvent creates and fills it.
 * PingExecEvent reads the flags and replaces the client info on each submit.
 */
package jp.co.prideza.event.command.ping;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.ClientInfoEVO;

/**
 * 
 * Ping実行情報EVOクラス
 * 
 */
public class PingInfoEVO extends BaseVO {

    /**
     * Fixed serialization id for instances kept as session attributes.
     */
    private static final long serialVersionUID = -2812316357799236267L;
    
    /** クライアント情報 */
    private ClientInfoEVO m_ClientInfoEVO;

    /** IPアドレスを使用するかどうか */
    private boolean m_isIPUsed;

    /** PC管理番号を使用するかどうか */
    private boolean m_isPCNameUsed;

    /**
     * コンストラクタ
     */
    public PingInfoEVO() {
        // Hands this instance to the base class first, as EntryListEVO also does.
        super.setThisVO(this);
        m_ClientInfoEVO = new ClientInfoEVO();
        // Both flags start false, so a fresh instance selects neither mode until PingInputEvent
        // sets exactly one.
        m_isIPUsed = false;
        m_isPCNameUsed = false;
    }

    /**
     * 
     * クライアント情報をセットします。
     * 
     * @param p_ClientInfoEVO クライアント情報
     */
    public void setClientInfoEVO(ClientInfoEVO p_ClientInfoEVO) {
        // Stores the given reference as is. PingExecEvent passes a new ClientInfoEVO on every
        // submit, dropping the earlier one.
        m_ClientInfoEVO = p_ClientInfoEVO;
    }

    /**
     * 
     * クライアント情報を取得します。
     * 
     * @return クライアント情報
     */
    public ClientInfoEVO getClientInfoEVO() {
        return m_ClientInfoEVO;
    }

    /**
     * 
     * IPアドレスを使用するかどうかをセットします。
     * 
     * @param p_isIPUsed IPアドレスを使用するかどうか
     */
    public void setIPUsed(boolean p_isIPUsed) {
        m_isIPUsed = p_isIPUsed;
    }

    /**
     * 
     * IPアドレスを使用するかどうかを取得します。
     * 
     * @return IPアドレスを使用するかどうか
     */
    public boolean isIPUsed() {
        return m_isIPUsed;
    }

    /**
     * 
     * PC管理番号を使用するかどうかをセットします。
     * 
     * @param p_isPCNameUsed PC管理番号を使用するかどうか
     */
    public void setPCNameUsed(boolean p_isPCNameUsed) {
        m_isPCNameUsed = p_isPCNameUsed;
    }

    /**
     * 
     * PC管理番号を使用するかを取得します。
     * 
     * @return PC管理番号を使用するか
     */
    public boolean isPCNameUsed() {
        return m_isPCNameUsed;
    }

}
