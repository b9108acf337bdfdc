package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * <b>台帳詳細のMVOクラス</b>
 * @note 台帳詳細テーブルのデータを扱います。
 */
public class LedgerDetailMVO extends BaseVO {

	/**
	 * シリアルバージョンID。
	 */
	private static final long serialVersionUID = 3257850973945934130L;

	/**
	 * 台帳ID。
	 */
	private String ledgerID;

	/**
	 * 台帳詳細ID。
	 */
	private String ledgerDetailID;

	/**
	 * 台帳分類名。
	 */
	private String classificationName;

	/**
	 * 台帳種類名
	 */
	private String ledgerKindName;

	/**
	 * グループID
	 */
	private String groupID;

	/**
	 * コンストラクタ
	 */
	public LedgerDetailMVO(){
		// All fields start null. LedgerDAO's getClassificationData and
		// getDisplayOnClassificationData take this object as their query condition, so any unset
		// field is passed on as null.
		setThisVO(this);
	}

	/**
	 * 台帳IDをセットします。
	 * @param ledgerID
	 */
	public void setLedgerID(String ledgerID){
		this.ledgerID = ledgerID;
	}

	/**
	 * 台帳詳細IDをセットします。
	 * @param ledgerDetailID
	 */
	public void setLedgerDetailID(String ledgerDetailID){
		this.ledgerDetailID = ledgerDetailID;
	}

	/**
	 * 台帳分類名をセットします。
	 * @param classificationName
	 */
	public void setClassificationName(String classificationName){
		this.classificationName = classificationName;
	}

	/**
	 * 台帳種類名をセットします。
	 * @param ledgerKindName
	 */
	public void setLedgerKindName(String ledgerKindName){
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * 台帳IDを取得します。
	 * @return
	 */
	public String getLedgerID(){
		return this.ledgerID;
	}

	/**
	 * 台帳詳細IDを取得します。
	 * @return
	 */
	public String getLedgerDetailID(){
		return this.ledgerDetailID;
	}

	/**
	 * 台帳分類名を取得します。
	 * @return
	 */
	public String getClassificationName(){
		return this.classificationName;
	}

	/**
	 * 台帳種類名を取得します。
	 * @return
	 */
	public String getLedgerKindName(){
		return this.ledgerKindName;
	}

	/**
	 * GroupID を返却します。
	 *
	 * @return GroupID
	 */
	public String getGroupID() {
		return groupID;
	}

	/**
	 * GroupID を設定します。
	 * @param groupID GroupID
	 */
	public void setGroupID(String groupID) {
		// groupID is not set by the constructor and stays null until this setter runs.
		this.groupID = groupID;
	}
}
