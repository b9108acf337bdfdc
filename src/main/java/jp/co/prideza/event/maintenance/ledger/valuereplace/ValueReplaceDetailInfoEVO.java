/*
 * Holds one replacement pair: the original value and the value that replaces it, both starting as
 * empty strings rather than null.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import jp.co.prideza.event.BaseVO;

/**
 * <p>タイトル:固定値置換内容情報クラス</p>
 * <p>説明:固定値置換対象の詳細を表すVO</p>
 */
public class ValueReplaceDetailInfoEVO extends BaseVO {
	/** シリアルバージョン */
	private static final long serialVersionUID = 3257848774939521585L;

    /** 変換前値(アプリケーション値) */
    private String m_strValue;

    /** 変換後値(アプリケーション値)  */
    private String m_strReplace;

    public ValueReplaceDetailInfoEVO() {
        super.setThisVO(this);

        // The empty defaults let callers such as the confirm check call length() on a fresh object
        // without first testing for null.
        m_strValue = "";
        m_strReplace = "";
    }

    /**
     * @param p_strValue 置換前値を設定
     */
    public void setValue(String p_strValue) {
        m_strValue = p_strValue;
    }
    /**
     * @param p_strReplace 置換後値を設定
     */
    public void setReplace(String p_strReplace) {
        m_strReplace = p_strReplace;
    }
    /**
     * @return 置換前値を返す
     */
    public String getValue() {
        return m_strValue;
    }
    /**
     * @return 置換後値を返す。
     */
    public String getReplace() {
        return m_strReplace;
    }
}
