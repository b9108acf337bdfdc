/*
 * Carries the result of an entry search back to its caller: the request object that produced it,
 * node paths, a String-to-String result map, alert flags keyed by result key, and ledger kind,
 * display and classification names, each held both as a single value and as a list. The
 * no-argument constructor starts every collection empty, but leaves the request and the three
 * single-name fields null. The full constructor stores each argument exactly as given. Every
 * getter returns the stored reference itself, so changes made through a returned list or map are
 * seen by every other holder of this object.
 */
package jp.co.prideza.manager.ledger.base.entrysearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * エントリ検索機能のリクエスト結果VO
 *
 *
 */
public class ResultExecEntrySearchMVO extends BaseVO{

	private static final long serialVersionUID = 8468800130611741467L;

	/** エントリ検索パラメータ情報 */
	private ExecEntrySearchMVO execEntrySearchMVO_;

	/** ノードパス */
	private List<String> lstNodeAbsolute_;

	/** 検索結果情報<br>
	 *  "エントリ検索結果" */
	private HashMap<String, String> lstResultExecEntrySearch_;

	/** リスト画面表示可能な台帳種別名 */
	private String ledgerKindName_;
	
	/** リスト画面表示可能な台帳種別表示( String version ) */
	private String ledgerDispName_;

	/** エントリ検索に表示する台帳<br>
	 *  ※ すべて検索のときのみ使う */
	private String classificationName_;

	/** リスト画面表示可能な台帳種別名 */
	private ArrayList<String> lstLedgerKindName_;

	/** リスト画面表示可能な台帳種別表示 */
	private ArrayList<String> lstLedgerDispName_;

	/** エントリ検索に表示する台帳 */
	private ArrayList<String> lstClassificationName_;

	/** 結果キーごとの警告フラグ */
	private HashMap<String, Boolean> lstResultKeyAlert_;


	/**
	 * コンストラクタ
	 */
	public ResultExecEntrySearchMVO(){
		// Hands this instance to the BaseVO base class before any field is set; each constructor
		// in this file makes the same call first.
		super.setThisVO(this);
		// Each collection starts empty rather than null, so a result with no hits can still be
		// iterated or added to without a null check.
		lstNodeAbsolute_ = new ArrayList<>();
		lstResultExecEntrySearch_ = new HashMap<>();
		lstLedgerKindName_ = new ArrayList<>();
		lstLedgerDispName_ = new ArrayList<>();
		lstClassificationName_ = new ArrayList<>();
		lstResultKeyAlert_ = new HashMap<>();
	}

	/**
	 *
	 * @param execEntrySearchMVO
	 * @param ledgerKindName
	 * @param lstNodeAbsolute
	 * @param lstResultExecEntrySearch
	 * @param lstLedgerKindName
	 * @param lstLedgerDispName
	 * @param lstClassificationName
	 * @param lstResultKeyAlert
	 * @param classificationName
	 */
	public ResultExecEntrySearchMVO(ExecEntrySearchMVO execEntrySearchMVO, String ledgerKindName,
			ArrayList<String> lstNodeAbsolute, HashMap<String, String> lstResultExecEntrySearch, ArrayList<String> lstLedgerKindName,
			ArrayList<String> lstLedgerDispName, ArrayList<String> lstClassificationName, HashMap<String, Boolean> lstResultKeyAlert, String classificationName){
		// The lists and maps passed in are stored by reference, not copied, so changes the caller
		// makes to them later show up in this object too.
		super.setThisVO(this);
		execEntrySearchMVO_ = execEntrySearchMVO;
		ledgerKindName_ = ledgerKindName;
		lstNodeAbsolute_ = lstNodeAbsolute;
		lstResultExecEntrySearch_ = lstResultExecEntrySearch;
		classificationName_ = classificationName;
		lstLedgerKindName_ = lstLedgerKindName;
		lstLedgerDispName_ = lstLedgerDispName;
		lstClassificationName_ = lstClassificationName;
		// ledgerDispName_ is not among the constructor parameters, so it stays null until
		// setLedgerDispName is called.
		lstResultKeyAlert_ = lstResultKeyAlert;
	}

	public ArrayList<String> getLstLedgerKindName(){
		return lstLedgerKindName_;
	}

	public void setLstLedgerKindName(ArrayList<String> lstLedgerKindName){
		lstLedgerKindName_ = lstLedgerKindName;
	}

	public ArrayList<String> getLstLedgerDispName(){
		return lstLedgerDispName_;
	}

	public void setLstLedgerDispName(ArrayList<String> lstLedgerDispName){
		lstLedgerDispName_ = lstLedgerDispName;
	}

	public ArrayList<String> getLstClassificationName(){
		return lstClassificationName_;
	}

	public void setLstClassificationName(ArrayList<String> lstClassificationName){
		lstClassificationName_ = lstClassificationName;
	}

	public HashMap<String, Boolean> getLstResultKeyAlert(){
		return lstResultKeyAlert_;
	}

	public void setLstResultKeyAlert(HashMap<String, Boolean> lstResultKeyAlert){
		lstResultKeyAlert_ = lstResultKeyAlert;
	}


	public void setExecEntrySearchMVO(ExecEntrySearchMVO execEntrySearchMVO){
		execEntrySearchMVO_ = execEntrySearchMVO;
	}

	/**
	 * The setter accepts only an ArrayList, while getLstNodeAbsolute exposes the same field as a
	 * plain List.
	 */
	public void setLstNodeAbsolute(ArrayList<String> lstNodeAbsolute){
		lstNodeAbsolute_ = lstNodeAbsolute;
	}

	public void setLstResultExecEntrySearch(HashMap<String, String> lstResultExecEntrySearch){
		lstResultExecEntrySearch_ = lstResultExecEntrySearch;
	}

	/**
	 * Sets only the single display name; lstLedgerDispName_ is a separate field, and neither
	 * setter updates the other.
	 */
	public void setLedgerDispName(String diplayLedgerName){
		ledgerDispName_ = diplayLedgerName;
	}

	/**
	 * Independent of lstClassificationName_: setting one leaves the other unchanged.
	 */
	public void setClassificationName(String classificationName){
		classificationName_ = classificationName;
	}

	public ExecEntrySearchMVO getExecEntrySearchMVO(){
		return execEntrySearchMVO_;
	}

	public List<String> getLstNodeAbsolute(){
		return lstNodeAbsolute_;
	}

	/**
	 * Returns the live result map, so entries put through this reference change the result this
	 * object holds.
	 */
	public HashMap<String, String> getLstResultExecEntrySearch(){
		return lstResultExecEntrySearch_;
	}

	/**
	 * <br>
	 * 処理概要 : リスト画面表示可能な台帳種別名を取得します。
	 *
	 * @return ledgerKindName_ ：リスト画面表示可能な台帳種別名
	 */
	public String getLedgerKindName() {

		return ledgerKindName_;
	}

	/**
	 * <br>
	 * 処理概要 : リスト画面表示可能な台帳種別名をセットします。
	 *
	 * @params ledgerKindName ：リスト画面表示可能な台帳種別名
	 */
	public void setLedgerKindName(String ledgerKindName) {

		ledgerKindName_ = ledgerKindName;
	}


	public String getLedgerDispName(){
		return ledgerDispName_;
	}

	public String getClassificationName(){
		return classificationName_;
	}

}
