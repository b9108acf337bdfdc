/*
 * Wraps an ArrayList of KeyInfoEVO entries that starts empty; the getter returns that same list,
 * so callers add entries to it in place.
 */
package jp.co.prideza.event.base;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * キー情報設定リストＥＶＯ
 */
public class KeyInfoListEVO extends BaseVO
{
    private static final long serialVersionUID = -7922884207159405621L;

    /** キー情報リスト */
    private ArrayList<KeyInfoEVO> m_lstKeyInfoEVO = null;
    
    /**
     * コンストラクタ
     */
    public KeyInfoListEVO()
    {
        super.setThisVO(this);
        this.m_lstKeyInfoEVO = new ArrayList<KeyInfoEVO>();
    }

    /**
     * @param p_lstKeyInfoEVO キー情報リスト
     */
    public void setKeyInfoListEVO( ArrayList<KeyInfoEVO> p_lstKeyInfoEVO )
    {
        // Replaces the whole list by reference; passing null makes the getter return null.
        this.m_lstKeyInfoEVO = p_lstKeyInfoEVO;
    }

    /**
     * @return キー情報リスト
     */
    public ArrayList<KeyInfoEVO> getKeyInfoListEVO()
    {
        return this.m_lstKeyInfoEVO;
    }

}
