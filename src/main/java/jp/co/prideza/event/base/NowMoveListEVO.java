package jp.co.prideza.event.base;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * 現在実行中の画面遷移情報
 */
public class NowMoveListEVO extends BaseVO
{
    private static final long serialVersionUID = 3546919203811767608L;

    /** 名称リスト */
    private ArrayList<String> m_lstNowMove = null;

    /**
     * デフォルトコンストラクタ
     */
    public NowMoveListEVO()
    {
        super.setThisVO( this );
        m_lstNowMove = new ArrayList<String>();
    }

    /**
     * n画面遷移情報をセットします。
     * 
     * @param nowMoveList
     *            n画面遷移情報 次画面指定情報を渡す
     */
    public void setNowMoveList( ArrayList<String> nowMoveList )
    {
        // After a null argument, getNowMove, getNowMoveSize and containsNowMove throw
        // NullPointerException.
        m_lstNowMove = nowMoveList;
    }

    /**
     * n画面遷移情報を返却します。
     * 
     * @return n画面遷移情報
     */
    public ArrayList<String> getNowMoveList()
    {
        return m_lstNowMove;
    }

    /**
     * インデックスを指定して画面遷移情報を取得します。
     * 
     * @param index
     *            インデックス
     * @return NowMove n画面遷移情報
     */
    public String getNowMove( int index )
    {
        // Throws IndexOutOfBoundsException unless 0 <= index < getNowMoveSize().
        return m_lstNowMove.get( index );
    }

    /**
     * n画面遷移情報の数を取得します。
     * 
     * @return messageListSize n画面遷移情報数
     */
    public int getNowMoveSize()
    {
        return m_lstNowMove.size();
    }

    /**
     * n画面遷移情報が含まれているかどうかを取得します。
     * 
     * @param value
     *            調べたい遷移先画面のページ
     * @return result 調べたい画面情報がある:true、ない:false
     */
    public boolean containsNowMove( String value )
    {
        // Compares with equals, so matching is exact and case-sensitive. A null value is allowed.
        return m_lstNowMove.contains( value );
    }

}
