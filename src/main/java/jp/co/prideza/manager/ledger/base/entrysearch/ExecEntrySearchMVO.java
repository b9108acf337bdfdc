package jp.co.prideza.manager.ledger.base.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * エントリ検索機能のリクエスト情報VO
 *
 *
 */
public class ExecEntrySearchMVO extends BaseVO {

	private static final long serialVersionUID = -8110288800655599143L;

	/** 複数件エントリ名 */
	private String entryName_;

	/** 複数件の値情報 */
	private String value_;

	/** エントリ<br>
	 *  テーブル名＋列名＋有効/無効 */
	private String dbName_;

	/** マッチフラグ */
	private boolean matchFlg_;

	/** グループID*/
	private String groupID_;

	/** フリー入力フラグリスト */
	private ArrayList<Boolean> lstFreeInputCheck_;

	/** 部分一致リスト */
	private ArrayList<Boolean> lstPartialHit_;

	/** エントリ名リスト */
	private ArrayList<String> lstEntryName_;

	/** 値有無リスト */
	private ArrayList<Boolean> lstValueCheck_;

	/** 値リスト */
	private ArrayList<String> lstValue_;

	/** 条件リスト */
	private ArrayList<String> lstOperatorSelect_;

	/** グループID*/
	private String[] arrGroupId_;

	/**
	 * コンストラクタ
	 */
	public ExecEntrySearchMVO(){
		// Every constructor in this class hands this instance to BaseVO before any field is set,
		// as the other VOs in this package do.
		super.setThisVO(this);
		// The default constructor starts every list empty rather than null, so callers can add to
		// them straight away.
		lstFreeInputCheck_ = new ArrayList<>();
		lstPartialHit_ = new ArrayList<>();
		lstEntryName_ = new ArrayList<>();
		lstValueCheck_ = new ArrayList<>();
		lstValue_ = new ArrayList<>();
		lstOperatorSelect_  = new ArrayList<>();
		// The group ID array starts with ten null slots. The full constructor below never sets it,
		// so after that constructor getArrGroupId returns null until setArrGroupId is called.
		arrGroupId_ = new String[10];
	}

	/**
	 *
	 * @param dbName
	 * @param entryName
	 * @param value
	 * @param matchFlg
	 * @param groupID
	 * @param lstFreeInputCheck
	 * @param lstPartialHit
	 * @param lstEntryName
	 * @param lstValueCheck
	 * @param lstValue
	 * @param lstOperatorSelect
	 */
	public ExecEntrySearchMVO(
			String dbName,
			String entryName,
			String value,
			boolean matchFlg,
			String groupID,
			ArrayList<Boolean> lstFreeInputCheck,
			ArrayList<Boolean> lstPartialHit,
			ArrayList<String> lstEntryName,
			ArrayList<Boolean> lstValueCheck,
			ArrayList<String> lstValue,
			ArrayList<String> lstOperatorSelect
			){
		super.setThisVO(this);
		dbName_ = dbName;
		entryName_ = entryName;
		value_ = value;
		matchFlg_ = matchFlg;
		groupID_ = groupID;
		// The lists are stored as given, not copied, so later changes through the caller's
		// references show up here. Nothing here checks that their lengths match each other.
		lstFreeInputCheck_ = lstFreeInputCheck;
		lstPartialHit_ = lstPartialHit;
		lstEntryName_ = lstEntryName;
		lstValueCheck_ = lstValueCheck;
		lstValue_ = lstValue;
		lstOperatorSelect_ = lstOperatorSelect;
	}

	/**
	 * フリー入力フラグリストをセットする。
	 * @params lstFreeInputCheck
	 *
	 */
	public void setLstFreeInputCheck(ArrayList<Boolean> lstFreeInputCheck){

		lstFreeInputCheck_ = lstFreeInputCheck;

	}

	/**
	 * フリー入力フラグリストを取得する。
	 * @return
	 *
	 */
	public ArrayList<Boolean> getLstFreeInputCheck(){

		return lstFreeInputCheck_;

	}

	/**
	 * 部分一致リストをセットする。
	 * @params lstPartialHit
	 *
	 */
	public void setLstPartialHit(ArrayList<Boolean> lstPartialHit){

		lstPartialHit_ = lstPartialHit;

	}

	/**
	 * 部分一致リストを取得する。
	 * @return
	 *
	 */
	public ArrayList<Boolean> getLstPartialHit(){

		return lstPartialHit_;

	}

	/**
	 * エントリ名リストをセットする。
	 * @params lstEntryName
	 *
	 */
	public void setLstEntryName(ArrayList<String> lstEntryName){

		lstEntryName_ = lstEntryName;

	}

	/**
	 * エントリ名リストを取得する。
	 * @return
	 *
	 */
	public ArrayList<String> getLstEntryName(){

		return lstEntryName_;

	}

	/**
	 * 値有無リストをセットする。
	 * @params lstValueCheck
	 *
	 */
	public void setLstValueCheck(ArrayList<Boolean> lstValueCheck){

		lstValueCheck_ = lstValueCheck;

	}

	/**
	 * 値有無リストを取得する。
	 * @return
	 *
	 */
	public ArrayList<Boolean> getLstValueCheck(){

		return lstValueCheck_;

	}

	/**
	 * 値リストをセットする。
	 * @params lstValue
	 *
	 */
	public void setLstValue_(ArrayList<String> lstValue){

		// This setter's name ends in an underscore, unlike getLstValue, so any code that pairs
		// accessors by name must use this spelling.
		lstValue_ = lstValue;

	}

	/**
	 * 値リストを取得する。
	 * @return
	 *
	 */
	public ArrayList<String> getLstValue(){

		return lstValue_;

	}

	/**
	 * 条件リストをセットする。
	 * @params lstOperatorSelect
	 *
	 */
	public void setLstOperatorSelect(ArrayList<String> lstOperatorSelect){

		lstOperatorSelect_ = lstOperatorSelect;

	}

	/**
	 * 条件リストを取得する。
	 * @return
	 *
	 */
	public ArrayList<String> getLstOperatorSelect(){

		return lstOperatorSelect_;

	}

	/**
	 * DB名をセットする。
	 * @params dbName
	 *
	 */
	public void setDbName(String dbName) {

		dbName_ = dbName;

	}

	/**
	 * DB名を取得する。
	 * @return dbName
	 */
	public String getDbName() {

		return dbName_;

	}

	/**
	 * エントリ名をセットする。
	 * @params entryName
	 *
	 */
	public void setEntryName(String entryName) {

		entryName_ = entryName;

	}

	/**
	 * エントリ名を取得する。
	 * @return entryName
	 *
	 */
	public String getEntryName() {

		return entryName_;

	}

	/**
	 * 値をセットする。
	 * @params value
	 *
	 */
	public void setValue(String value) {

		value_ = value;

	}

	/**
	 * 値を取得する。<br>
	 * 
	 *
	 * @return value
	 *
	 */
	public String getValue() {

		return value_;

	}

	/**
	 * マッチフラグをセットする。
	 *
	 * @params matchFlg
	 */
	public void setMatchFlg(boolean matchFlg) {

		matchFlg_ = matchFlg;

	}

	/**
	 * マッチャーフラグを取得する。
	 * 
	 *
	 * @return matchFlg
	 *
	 */
	public boolean getMatchFlg() {

		return matchFlg_;

	}

	/**
	 * グループIDをセットする。
	 * @params groupID
	 *
	 */
	public void setGroupID(String groupID) {

		groupID_ = groupID;

	}

	/**
	 * グループIDを取得する。
	 * @return groupID_
	 */
	public String getGroupID() {

		return groupID_;

	}

	/**
	 * グループIDをセットする。
	 * @params arrGroupId
	 *
	 */
	public void setArrGroupId(String[] arrGroupId) {

		// The array is kept by reference and its length is not checked, so it need not stay at ten
		// slots.
		arrGroupId_ = arrGroupId;

	}

	/**
	 * グループIDを取得する。
	 *
	 * @return arrGroupId_
	 *
	 */
	public String[] getArrGroupId() {

		return arrGroupId_;

	}

}
