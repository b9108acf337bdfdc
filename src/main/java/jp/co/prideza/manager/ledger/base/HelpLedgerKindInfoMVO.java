package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * 吹き出し台帳マスタのMVOクラス
 * 概要：吹き出し台帳マスタのデータを格納する
 */
public class HelpLedgerKindInfoMVO extends BaseVO{

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = -3744232894915324113L;

	/**
	 * 台帳種類
	 */
	private String ledgerKind;

	/**
	 * グループID
	 */
	private String groupID;

	/**
	 * コンストラクタ
	 */
	public HelpLedgerKindInfoMVO(){
		setThisVO(this);
	}

	/**
	 * コンストラクタ
	 * @param ledgerkind
	 * @param groupid
	 */
	public HelpLedgerKindInfoMVO(String ledgerkind,String groupid){

		// Argument order is ledger kind first, then group ID. Swapping them still compiles because
		// both are Strings.
		this.ledgerKind = ledgerkind;
		this.groupID = groupid;
	}

	/**
	 * 台帳種類をセットします。
	 * @param ledgerKind
	 */
	public void setLedgerKind(String ledgerKind){
		// The value is the ledger kind that getListLedger passes to ItemSetupInitMVO.setLedgerKind.
		this.ledgerKind = ledgerKind;
	}

	/**
	 * グループIDをセットします。
	 * @param groupID
	 */
	public void setGroupID(String groupID){
		this.groupID = groupID;
	}

	/**
	 * 台帳種類を返却します。
	 * @return ledgerKind
	 */
	public String getLedgerKind(){
		return this.ledgerKind;
	}

	/**
	 * ｸﾞﾙｰﾌﾟIDを返却します。
	 * @return groupID
	 */
	public String getGroupID(){
		return this.groupID;
	}
}
