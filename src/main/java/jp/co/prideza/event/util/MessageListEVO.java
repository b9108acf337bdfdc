/*
 * Keeps an ordered list of message strings on a BaseVO. The object registers itself with the base
 * through setThisVO and starts with an empty list. Callers can read a message by position, get the
 * count, or ask whether any messages exist.
 */
package jp.co.prideza.event.util;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * メッセージリストを保持するEVO
 * 
 */
public class MessageListEVO extends BaseVO {
	// *******************************************************************************************
	// * フィールド
	// *******************************************************************************************
	/** serialVersionUID */
	private static final long	serialVersionUID	= 3257001077261152565L;

	/** メッセージリスト */
	private ArrayList<String>	m_lstMassage;
	
	// *******************************************************************************************
	// * コンストラクタ
	// *******************************************************************************************
	/**
	 * コンストラクタ
	 */
	public MessageListEVO(  ) {
		super();
		//自オブジェクトセット
		super.setThisVO( this );
		
		//初期値の代入
		m_lstMassage = new ArrayList<String>();
	}
	
	/**
	 * @param p_lstMassag セットするメッセージリスト
	 */
	public void setMassageList( ArrayList<String> p_lstMassag ) {
		// Keeps a reference to the caller's list, so later changes by the caller show here. After
		// a null argument, getMessage and meassageSize throw NullPointerException, while
		// hasMessage returns false.
		m_lstMassage = p_lstMassag;
	}

	/**
	 * @return メッセージリスト
	 */
	public ArrayList<String> getMassageList(  ) {
		return m_lstMassage;
	}
	
	/**
	 * 指定位置のメッセージを返します。
	 * 
	 * @param p_index 位置
	 * @return メッセージ
	 */
	public String getMessage( int p_index ) {
		// p_index must lie in 0 to meassageSize()-1, otherwise ArrayList.get throws
		// IndexOutOfBoundsException.
		return m_lstMassage.get( p_index );
	}
	
	/**
	 * メッセージが存在するかを返します。
	 * 
	 * @return メッセージが1件以上あればtrue
	 */
	public boolean hasMessage(  ) {
		// A null list and an empty list both count as having no messages.
		if ( m_lstMassage != null && !m_lstMassage.isEmpty(  ) ) return true;
		return false;
	}
	
	/**
	 * メッセージ件数を返します。
	 * 
	 * @return メッセージ件数
	 */
	public int meassageSize(  ) {
		return m_lstMassage.size(  );
	}
}
