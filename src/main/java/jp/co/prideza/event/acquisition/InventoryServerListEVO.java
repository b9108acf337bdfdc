/*
 * Holds the list of server entries for direct take, along with the selected row number and the
 * retry settings. Callers fill it by replacing the whole list through the setter. The getter
 * returns the stored list itself, so anyone holding this object sees changes made to that list.
 * The three int fields start at -1 until a caller sets them; in this document only the retry
 * fields are filled, from the system settings, when the list is built.
 */
package jp.co.prideza.event.acquisition;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * <b>InventoryServerListEVO</b><br>
 * マスタ登録のファイルサーバの情報リストを保持するクラスです。<br>
 * 
 */
public class InventoryServerListEVO extends BaseVO {

	private static final long serialVersionUID = -5189381969915146601L;

	private ArrayList<InventoryServerEVO> m_lstInventoryServerEVO; // サーバ情報リスト
	/**
	 * -1 means no row has been chosen yet; nothing here checks the value against the list size.
	 */
	private int m_intSelectIndex; // 選択行番号
	/**
	 * Both retry values stay -1 until they are set from the system settings.
	 */
	private int m_intRetryCount; // リトライ回数
	private int m_intRetryDelay; // リトライの待機時間

	/**
	 * 在庫サーバ情報リスト保持クラスを初期化します.
	 */
	public InventoryServerListEVO() {
		super.setThisVO(this);
		m_lstInventoryServerEVO = new ArrayList<InventoryServerEVO>();
		m_intSelectIndex = -1;
		m_intRetryCount = -1;
		m_intRetryDelay = -1;
	}

	/**
	 * 在庫サーバリストVOを保持します.
	 * 
	 * @param p_lstInventoryServerEVO
	 *            在庫サーバリストVO
	 */
	public void setInventoryServerEVOList(ArrayList<InventoryServerEVO> p_lstInventoryServerEVO) {
		m_lstInventoryServerEVO = p_lstInventoryServerEVO;
	}

	/**
	 * 在庫サーバリストVOを取得します.
	 * 
	 * @return 在庫サーバリストVO
	 */
	public ArrayList<InventoryServerEVO> getInventoryServerEVOList() {
		return m_lstInventoryServerEVO;
	}

	/**
	 * 選択行番号を保持します.
	 * 
	 * @param p_intSelectIndex
	 *            選択行番号
	 */
	public void setSelectIndex(int p_intSelectIndex) {
		m_intSelectIndex = p_intSelectIndex;
	}

	/**
	 * 選択行番号を取得します.
	 * 
	 * @return 選択行番号
	 */
	public int getSelectIndex() {
		return m_intSelectIndex;
	}

	/**
	 * リトライ回数を保持します.
	 * 
	 * @param p_intRetryCount
	 *            リトライ回数
	 */
	public void setRetryCount(int p_intRetryCount) {
		m_intRetryCount = p_intRetryCount;
	}

	/**
	 * リトライ回数を取得します.
	 * 
	 * @return リトライ回数
	 */
	public int getRetryCount() {
		return m_intRetryCount;
	}

	/**
	 * リトライの待機時間を保持します.
	 * 
	 * @param p_intRetryDelay
	 *            リトライの待機時間
	 */
	public void setRetryDelay(int p_intRetryDelay) {
		m_intRetryDelay = p_intRetryDelay;
	}

	/**
	 * リトライの待機時間を取得します.
	 * 
	 * @return リトライの待機時間
	 */
	public int getRetryDelay() {
		return m_intRetryDelay;
	}

}
