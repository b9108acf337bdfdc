package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.event.SimpleVO;

/**
 * 台帳コントロール取込情報リストEVOクラス
 */
public class LedgerControlImportInfoListEVO extends SimpleVO
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3545514006375968819L;		//シリアルバージョンUID

	private ArrayList<LedgerControlImportInfoEVO> m_lstLedgerControlImportInfoEVO;   //台帳リスト

	private boolean isCustomLedger = false;	//ｶｽﾀﾑ台帳処理フラグ

	/**
	 * 99 is the ledger type until setLedgerType is called; the constructor sets the same value
	 * again.
	 */
	private int iLedgerType = 99;	//台帳種別

	private boolean isError = false;		//エラー有無

	/**
	 * Counts rows in the import sheet that share a keyword; 0 until set.
	 */
	private int m_intConflictedRowCount = 0; //同じ台帳内の重複キーワード数

	private int m_GroupCount = 0; //グループ数

	/**
	 * コンストラクタ
	 */
	public LedgerControlImportInfoListEVO()
	{
		super.setThisVO(this);

		m_lstLedgerControlImportInfoEVO = new ArrayList<LedgerControlImportInfoEVO>();

		iLedgerType = 99;

		m_GroupCount = 0;

	}

	public int getGroupCount() {
		return m_GroupCount;
	}

	public void setGroupCount(int p_groupCount) {
		m_GroupCount = p_groupCount;
	}

	/**
	 * ｶｽﾀﾑ台帳フラグを返します。
	 * @return  ｶｽﾀﾑ台帳フラグ
	 */
	public boolean isCustomLedger() {
		return isCustomLedger;
	}

	/**
	 * ｶｽﾀﾑ台帳フラグを設定します。
	 * @param  isCustomLedger  ｶｽﾀﾑ台帳フラグ
	 */
	public void setCustomLedger(boolean isCustomLedger) {
		this.isCustomLedger = isCustomLedger;
	}

	/**
	 * 台帳情報リストを返します。
	 * @return  台帳情報リスト
	 *
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO
	 */
	public ArrayList<LedgerControlImportInfoEVO> getLedgerControlInfoEVOList() {
		return m_lstLedgerControlImportInfoEVO;
	}

	/**
	 * 台帳情報リストを設定します。
	 * @param ledgerControlDetailInfoEVO  台帳情報リスト
	 * @return  なし
	 *
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO
	 */
	public void setLedgerControlInfoEVOList(ArrayList<LedgerControlImportInfoEVO> ledgerControlDetailInfoEVO) {
		// Stores the caller's list by reference, so later adds through addLedgerControlInfoEVO
		// also change it.
		m_lstLedgerControlImportInfoEVO = ledgerControlDetailInfoEVO;
	}

	/**
	 * 台帳情報を追加します。
	 * @param ledgerControlImportInfoEVO  台帳情報
	 * @return  なし
	 *
	 * @see jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO
	 */
	public void addLedgerControlInfoEVO(LedgerControlImportInfoEVO ledgerControlImportInfoEVO) {
		// Fails if the list was set to null beforehand.
		m_lstLedgerControlImportInfoEVO.add(ledgerControlImportInfoEVO);
	}

	/**
	 * 台帳種別を返します。
	 * @return  台帳種別
	 */
	public int getLedgerType(){
		return iLedgerType;
	}

	/**
	 * 台帳種別を文字列で返します。
	 * @return  台帳種別
	 */
	public String getStringLedgerType(){
		// Returns the decimal text, for example "99" for the default type.
		return iLedgerType + "";
	}

	/**
	 * 台帳種別を設定します。
	 * @param  LedgerType  台帳種別
	 */
	public void setLedgerType(int LedgerType){
		iLedgerType = LedgerType;
	}

	/**
	 * エラー有無を返します。
	 * @return  エラー有無
	 */
	public boolean isError() {
		return isError;
	}

	/**
	 * エラー有無を設定します。
	 * @param isError エラー有無
	 */
	public void setError(boolean isError) {
		this.isError = isError;
	}

	/**
	 * 取込エクセルに同じキーワードの重複行数を設定します。
	 * @param  m_intConflictedRowCount  重複行数
	 */
	public void setConflictedRowCount(int m_intConflictedRowCount) {
		this.m_intConflictedRowCount = m_intConflictedRowCount;
	}

	/**
	 * 取込エクセルに同じキーワードの重複行数を取得します。
	 * @return  重複行数
	 */
	public int getConflictedRowCount() {
		return m_intConflictedRowCount;
	}
}
