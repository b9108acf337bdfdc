/*
 * Holds the state of the ledger control screen: the table information, the keyword detail rows,
 * the row indexes chosen for deletion, a whole-delete check result and the maximum description
 * length. The constructor fills every field with an empty object or a default, so no getter
 * returns null unless a setter passed one in. Each setter stores the given reference without
 * copying, so a caller that later changes a list or set also changes this object.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.TableInfoEVO;

/**
 * 台帳コントロール情報EVOクラス
 */
public class LedgerControlInfoEVO extends BaseVO {

	private static final long serialVersionUID = -4366213608748404081L;		//シリアルバージョンUID


	private TableInfoEVO m_tableInfoEVO;	// テーブル情報EVO

	/**
	 * Starts at -1 and keeps that value until setDescriptionMaxLength is called.
	 */
	private int m_intDescriptionMaxLength;		// 説明の最大文字数

	private ArrayList<LedgerControlDetailInfoEVO> m_lstLedgerControlDetailInfoEVO;	// 台帳詳細情報リスト
	
	/**
	 * Because this is a HashSet, an index added twice is kept only once and the set has no order.
	 */
	private HashSet<Integer> m_hsDeleteIndex;	// 削除対象インデックス情報リスト

	private boolean m_isDeleteNGForAll;	// 削除全体チェック結果

	/**
	 * コンストラクタ
	 */
	public LedgerControlInfoEVO()
	{
		super.setThisVO( this );

		m_tableInfoEVO = new TableInfoEVO();

		m_intDescriptionMaxLength = -1;

		m_lstLedgerControlDetailInfoEVO =
				new ArrayList<LedgerControlDetailInfoEVO>();
		
		m_hsDeleteIndex = new HashSet<Integer>();
		
		m_isDeleteNGForAll = false;
	}

	/**
	 * テーブル情報EVOを設定します。
	 *
	 * @param p_tableInfoEVO  テーブル情報EVO
	 */
	public void setTableInfoEVO( TableInfoEVO p_tableInfoEVO ){
		m_tableInfoEVO = p_tableInfoEVO;
	}

	/**
	 * 説明の最大文字数を設定します。
	 *
	 * @param p_intDescriptionMaxLength  説明の最大文字数
	 */
	public void setDescriptionMaxLength( int p_intDescriptionMaxLength ){
		m_intDescriptionMaxLength = p_intDescriptionMaxLength;
	}

	/**
	 * 台帳詳細情報を設定します。
	 *
	 * @param p_lstLedgerControlDetailInfoEVO  台帳詳細情報
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO
	 */
	public void setLedgerControlDetailInfoEVOList(ArrayList<LedgerControlDetailInfoEVO> p_lstLedgerControlDetailInfoEVO ){
		// No copy is made, and the getter hands back this same list. This is how
		// LedgerControlKeywordAddConfirmEvent reads the rows that
		// LedgerControlKeywordAddInputEvent stored through the session.
		m_lstLedgerControlDetailInfoEVO = p_lstLedgerControlDetailInfoEVO;
	}
	
	/**
	 * 削除対象インデックス情報を設定します。
	 * @param p_hsDeleteIndex  インデックスセット
	 */
	public void setDeleteIndexSet( HashSet<Integer> p_hsDeleteIndex ){
		m_hsDeleteIndex = p_hsDeleteIndex;
	}
	
	/**
	 * 削除全体チェック結果を設定します(ボタン用)
	 * @param p_isDeleteNGForAll  削除全体チェック結果
	 */
	public void setIsDeleteNGForAll( boolean p_isDeleteNGForAll ){
		m_isDeleteNGForAll = p_isDeleteNGForAll;
	}

	/**
	 * テーブル情報EVOを返します。
	 * @return テーブル情報EVO
	 */
	public TableInfoEVO getTableInfoEVO( ){
		return m_tableInfoEVO;
	}

	/**
	 * 説明の最大文字数を返します。
	 * @return  説明の最大文字数
	 */
	public int getDescriptionMaxLength(){
		return m_intDescriptionMaxLength;
	}

	/**
	 * 台帳詳細情報を返します。
	 * @return 台帳詳細情報リスト
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlDetailInfoEVO
	 */
	public ArrayList<LedgerControlDetailInfoEVO> getLedgerControlDetailInfoEVOList(){
		return m_lstLedgerControlDetailInfoEVO;
	}
	
	/**
	 * 削除対象インデックス情報を返します。
	 * @return インデックスセット
	 */
	public HashSet<Integer> getDeleteIndexSet(){
		return m_hsDeleteIndex;
	}
	
	/**
	 * 削除全体チェック結果を返します。
	 * @return 削除全体チェック結果
	 */
	public boolean isDeleteNGForAll(){
		return m_isDeleteNGForAll;
	}
}
