/*
 * Holds the output file name and header names for an export. The constructor passes the instance
 * to BaseVO.setThisVO and starts both fields empty, so the getters return an empty string and an
 * empty list until set.
 */
package jp.co.prideza.common.io;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * <b>エクスポート用ヘッダ情報VO<br>
 * </b>
 */
public class ExportHeaderVO extends BaseVO{
    /**
    * コンストラクタ
    */
    public ExportHeaderVO()
    {
        super.setThisVO(this);

        // Form変数の初期化
        m_strFileName = "";
        m_lstHeaderNames = new ArrayList<String>();
    }
    private static final long serialVersionUID = -5472109378803852571L;

    /** --プロパティ定義-- */
    // 帳票ファイル名
    private String m_strFileName;
    // 帳票ファイル内ヘッダ
    private ArrayList<String> m_lstHeaderNames;

    /** --各プロパティ用Getter,Setter-- */
    // 帳票ファイル名
    public void setFileName(String p_strFileName){
        m_strFileName = p_strFileName;
    }
    public String getFileName(){
        return m_strFileName;
    }

    // 帳票ファイル内ヘッダ
    public void setHeaderNamesList(ArrayList<String> p_lstHeaderNames){
        // Stores the caller's list reference, so later changes to that list show through the
        // getter.
        m_lstHeaderNames = p_lstHeaderNames;
    }
    public ArrayList<String> getHeaderNamesList(){
        return m_lstHeaderNames;
    }

}
