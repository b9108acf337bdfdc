/*
 * Holds a pair of string values, one for each compared database, for a single diff-search
 * comparison. Both constructors call setThisVO(this), and the no-arg constructor leaves both
 * values null until the setters fill them.
 */
package jp.co.prideza.manager.ledger.base.diffdatasearch;

import jp.co.prideza.event.BaseVO;

/**
 * ファイル名：DiffDataSearchValueMVO.java
 * 機能概要：差分データ抽出比較値MVO
 * 備考：
 * */
public class DiffDataSearchValueMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 1587606207944919133L;
	
	private String	dbValue1_;
	private String	dbValue2_;

	
	/**
	 * コンストラクタ
	 * 
	 */
	public DiffDataSearchValueMVO(){
		setThisVO(this);
	}

	/**
	 * コンストラクタ
	 * 
	 */
	public DiffDataSearchValueMVO(String dbValue1,String dbValue2){
		setThisVO(this);
		dbValue1_ = dbValue1;
		dbValue2_ = dbValue2;
	}

	public void setDbValue1(String dbValue1){
		dbValue1_ = dbValue1;
	}
	
	public void setDbValue2(String dbValue2){
		dbValue2_ = dbValue2;
	}
	public String getDbValue1(){
		return dbValue1_;
	}
	
	public String getDbValue2(){
		return dbValue2_;
	}
}
