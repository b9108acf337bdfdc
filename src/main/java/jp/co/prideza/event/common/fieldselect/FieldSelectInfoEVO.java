/*
 * Session state shared by the field selection events, stored under "FieldSelectInfoEVO".
 * FieldSelectEvent reads the exclusion set and writes the filtered field list;
 * FieldSelectExecEvent reads that list and the table list, then removes the whole object from the
 * session once an item is chosen. The constructor fills every member, so getters return non-null
 * values until a setter is given null.
 */
package jp.co.prideza.event.common.fieldselect;

import java.util.HashSet;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.FieldListEVO;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableListEVO;

/*******************************************************************************

 * FieldSelectInfoEVOクラス

 *******************************************************************************
 */

public class FieldSelectInfoEVO extends BaseVO {


/**
 * シリアルバージョンID
 */
private static final long serialVersionUID = -4014742868137527833L;

	//	テーブルリストEVO
	private TableListEVO m_tableListEVO;

	//	フィールドリストEVO
	private FieldListEVO m_fieldListEVO;

	//	項目情報EVO
	private ItemSetupEVO m_itemSetupEVO;

	// 除外リスト
	private HashSet<String> m_hsWithout;

	//	登録項目選択の有無
	private boolean m_isWithEntrySelect;

	/*******************************************************************************

     * コンストラクタ

     *******************************************************************************
	*/
	public FieldSelectInfoEVO() {

		super.setThisVO( this );
		m_tableListEVO = new TableListEVO();
		m_fieldListEVO = new FieldListEVO();
		m_itemSetupEVO = new ItemSetupEVO();
		// An empty exclusion set means FieldSelectEvent keeps every field the manager returns.
		m_hsWithout = new HashSet<String>();
		m_isWithEntrySelect = false;

	}

	/*******************************************************************************

     * テーブルリストEVOを設定する

     * @param p_tableListEVO テーブルリストEVO

     *******************************************************************************
	*/
	public void setTableListEVO( TableListEVO p_tableListEVO ) {

		// FieldSelectExecEvent looks up the chosen item's table title here by the item's ledger
		// kind name.
		m_tableListEVO = p_tableListEVO;

	}

	/*******************************************************************************

     * テーブルリストEVOを返す

     * @return テーブルリストEVO

     *******************************************************************************
	*/
	public TableListEVO getTableListEVO() {

		return m_tableListEVO;

	}

	/*******************************************************************************

     * フィールドリストEVOを設定する

     * @param p_fieldListEVO フィールドリストEVO

     *******************************************************************************
	*/
	public void setFieldListEVO( FieldListEVO p_fieldListEVO ) {

		// FieldSelectEvent stores the filtered map here; its positions are what the posted
		// selectIndex refers to.
		m_fieldListEVO = p_fieldListEVO;

	}

	/*******************************************************************************

     * フィールドリストEVOを返す

     * @return フィールドリストEVO

     *******************************************************************************
	*/
	public FieldListEVO getFieldListEVO() {

		return m_fieldListEVO;

	}

	/*******************************************************************************

     * 項目情報EVOを設定する

     * @param p_itemSetupEVO 項目情報EVO

     *******************************************************************************
	*/
	public void setItemSetupEVO( ItemSetupEVO p_itemSetupEVO ) {

		// Stored by reference like the other setters; no copy is made.
		m_itemSetupEVO = p_itemSetupEVO;

	}

	/*******************************************************************************

     * 項目情報EVOを返す

     * @return 項目情報EVO

     *******************************************************************************
	*/
	public ItemSetupEVO getItemSetupEVO() {

		return m_itemSetupEVO;

	}

	/*******************************************************************************

     * 除外リストを設定する

     * @param p_hsWithout 除外リスト

     *******************************************************************************
	*/
	public void setWithout( HashSet<String> p_hsWithout ) {

		// Stores the given set itself, not a copy, so adding to it later also changes which fields
		// FieldSelectEvent drops.
		m_hsWithout = p_hsWithout;

	}

	/*******************************************************************************

     * 除外リストを返す

     * @return 除外リスト

     *******************************************************************************
	*/
	public HashSet<String> getWithout() {

		// Returns the live set; FieldSelectEvent only reads it, testing each field map entry for
		// membership.
		return m_hsWithout;

	}

	/*******************************************************************************

     * 登録項目選択の有無を設定する

     * @param p_isWithEntrySelect 登録項目選択の有無

     *******************************************************************************
	*/
	public void setIsWithEntrySelect( boolean p_isWithEntrySelect ) {

		// Holds only a flag; nothing in this object acts on it.
		m_isWithEntrySelect = p_isWithEntrySelect;

	}

	/*******************************************************************************

     * 登録項目選択の有無を返す

     * @return 登録項目選択の有無

     *******************************************************************************
	*/
	public boolean isWithEntrySelect() {

		return m_isWithEntrySelect;

	}

}
