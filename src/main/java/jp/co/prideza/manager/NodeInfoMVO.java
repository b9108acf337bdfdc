/*
 * Holds the details reported for one terminal as plain strings in a BaseVO value object: terminal
 * name, IP and MAC addresses, PC name, last update time, PC ID and motherboard ID. The constructor
 * registers the instance with setThisVO and sets defaults. Each setter overwrites one field and
 * each getter returns it unchanged, with no parsing or format check, so the last update time stays
 * text in whatever form the caller supplied.
 */
package jp.co.prideza.manager;

import jp.co.prideza.event.BaseVO;

/**
* @management.class  端末情報保持用クラス
*/
public class NodeInfoMVO extends BaseVO{
    private static final long serialVersionUID = 3257845493601286195L;

    /** 端末名 **/
    private String m_steNode;
    /** IPアドレス **/
    private String m_strIP;
    /** MACアドレス **/
    private String m_strMAC;
    /** Pc名 **/
    private String m_strPcName;
    /** 最終更新日時 **/
    private String m_strLastUpdate;
    /** PcID **/
    private String m_strPcID;
    /** マザーボードID **/
    private String m_strMotherBoardID;

    /**
     * NodeInfo情報引き継ぎクラスコンストラクタです。
     *
     */
    public NodeInfoMVO() {
        setThisVO(this);

        // Every field except m_strPcName starts as an empty string, so on a fresh object getPcName
        // alone returns null until setPcName is called.
        m_steNode = "";
        m_strIP = "";
        m_strMAC = "";
        m_strLastUpdate = "";
        m_strPcID = "";
        m_strMotherBoardID = "";
    }

    /**
     * 端末名を格納します。
     *
     * @param - p_steNodeは端末名
     */
    public void setNode(String p_steNode) {
        // Like every setter here, stores the argument as given, so passing null replaces the
        // empty-string default with null.
        m_steNode = p_steNode;
    }

    /**
     * IPアドレスを格納します。
     *
     * @param - p_strIPはIPアドレス
     */
    public void setIP(String p_strIP) {
        m_strIP = p_strIP;
    }

    /**
     * MACアドレスを格納します。
     *
     * @param - p_strMACはMACアドレス
     */
    public void setMAC(String p_strMAC) {
        m_strMAC = p_strMAC;
    }

    /**
     * PC名を格納します。
     *
     * @param - p_strPcNameはPC名
     */
    public void setPcName(String p_strPcName) {
        m_strPcName = p_strPcName;
    }

    /**
     * 最終更新日時を格納します。
     *
     * @param - p_strLastUpdateは最終更新日時
     */
    public void setLastUpdate(String p_strLastUpdate) {
        m_strLastUpdate = p_strLastUpdate;
    }

    /**
     * PCIDを格納します。
     *
     * @param - p_strPcIDはPCID
     */
    public void setPcID(String p_strPcID) {
        m_strPcID = p_strPcID;
    }

    /**
     * マザーボードIDを格納します。
     *
     * @param - p_strMotherBoardIDはMotherBoardID
     */
    public void setMotherBoardID(String p_strMotherBoardID) {
        m_strMotherBoardID = p_strMotherBoardID;
    }

    /**
     * 保持しているNodeを返します。
     *
     * @return 保持しているNode
     */
    public String getNode() {
        return m_steNode;
    }

    /**
     * 保持しているIPを返します。
     *
     * @return 保持しているIP
     */
    public String getIP() {
        return m_strIP;
    }

    /**
     * 保持しているMACを返します。
     *
     * @return 保持しているMAC
     */
    public String getMAC() {
        return m_strMAC;
    }

    /**
     * 保持しているPc名を返します。
     *
     * @return 保持しているPc名
     */
    public String getPcName() {
        return m_strPcName;
    }

    /**
     * 保持している最終更新日時を返します。
     *
     * @return 保持している最終更新日時
     */
    public String getLastUpdate() {
        return m_strLastUpdate;
    }

    /**
     * 保持しているPCIDを返します。
     *
     * @return 保持しているPCID
     */
    public String getPcID() {
        return m_strPcID;
    }

    /**
     * 保持しているMotherBoardIDを返します。
     *
     * @return 保持しているMotherBoardID
     */
    public String getMotherBoardID() {
        return m_strMotherBoardID;
    }
}
