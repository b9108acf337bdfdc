/*
 * Bundles the data used with the inventory data Factory for display: a list of per-line
 * information, one entry for each device, and several maps from a String key to an Integer count
 * that feed the summary screen's table and graph. The constructor only hands the instance to
 * BaseVO, so each field stays null until its setter is called. The line list is a raw List, so
 * code that reads it must cast each element itself.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 台帳データ取得用Factoryクラスを呼び出すための引数格納用VO
 *
 *
 */
public class DisplayInventoryDataMVO extends BaseVO {

	private static final long serialVersionUID = 3257852094915361074L;
	
	
	/** 画面一行分(1台分)の情報を保持したVO */
	private List 	lstInventoryOneLineInfoMVO;
	/** 集計画面のテーブルに表示する情報 */
	private SequencedHashMap<String, Integer> shmFieldAndInstallCountInfo;
	/** 集計結果の未適用カウント情報 */
	private SequencedHashMap<String, Integer> shmFieldAndUnapplicationCountInfo;
	/** 集計画面のグラフ表示に使用する情報 */
	private SequencedHashMap<String, Integer> shmFieldAndNotApplyCountInfo;
	/**
	 * Another String-to-count map, null until setShmFieldAndOffTheSubjectCountInfo is called;
	 * nothing in this class ties its keys or totals to the other count maps.
	 */
	private SequencedHashMap<String, Integer> shmFieldAndOffTheSubjectCountInfo;
	
	public DisplayInventoryDataMVO(){
		
		super.setThisVO(this);
		
	}
	
	/**
	 * lstInventoryOneLineInfoMVOをセットします。
	 *
	 */
	public void setLstInventoryOneLineInfoMVO(List lstInventoryOneLineInfoMVO){
		
		// Keeps the caller's list by reference, so rows the caller adds afterwards are visible
		// through the getter.
		this.lstInventoryOneLineInfoMVO = lstInventoryOneLineInfoMVO;
		
	}
	
	/**
	 * shmFieldAndInstallCountInfoをセットします。
	 *
	 */
	public void setShmFieldAndInstallCountInfo(SequencedHashMap<String, Integer> shmFieldAndInstallCountInfo){
		
		this.shmFieldAndInstallCountInfo = shmFieldAndInstallCountInfo;
		
	}
	
	/**
	 * lstInventoryOneLineInfoMVOを取得します。
	 * @return lstInventoryOneLineInfoMVO
	 *
	 */
	public List getLstInventoryOneLineInfoMVO(){
		
		// Returns null when no list has been set, because the constructor creates none.
		return this.lstInventoryOneLineInfoMVO;
		
	}
	
	/**
	 * shmFieldAndInstallCountInfoを取得します。
	 * @return shmFieldAndInstallCountInfo
	 *
	 */
	public SequencedHashMap<String, Integer> getShmFieldAndInstallCountInfo(){
		
		return this.shmFieldAndInstallCountInfo;
		
	}

	public SequencedHashMap<String, Integer> getShmFieldAndNotApplyCountInfo() {
		return shmFieldAndNotApplyCountInfo;
	}

	
	public void setShmFieldAndNotApplyCountInfo(
			SequencedHashMap<String, Integer> shmFieldAndNotApplyCountInfo) {
		this.shmFieldAndNotApplyCountInfo = shmFieldAndNotApplyCountInfo;
	}

	/**
	 * @return the shmFieldAndOffTheSubjectCountInfo
	 */
	public SequencedHashMap<String, Integer> getShmFieldAndOffTheSubjectCountInfo() {
		return shmFieldAndOffTheSubjectCountInfo;
	}

	/**
	 * @param shmFieldAndOffTheSubjectCountInfo the shmFieldAndOffTheSubjectCountInfo to set
	 */
	public void setShmFieldAndOffTheSubjectCountInfo(
			SequencedHashMap<String, Integer> shmFieldAndOffTheSubjectCountInfo) {
		this.shmFieldAndOffTheSubjectCountInfo = shmFieldAndOffTheSubjectCountInfo;
	}

	/**
	 * 集計結果の未適用カウント情報を取得します。
	 * @return the shmFieldAndUnapplicationCountInfo
	 */
	public SequencedHashMap<String, Integer> getShmFieldAndUnapplicationCountInfo() {
		// Like the other count getters, returns null until the matching setter has been called.
		return shmFieldAndUnapplicationCountInfo;
	}

	/**
	 * 集計結果の未適用カウント情報をセットします。
	 * @param shmFieldAndUnapplicationCountInfo the shmFieldAndUnapplicationCountInfo to set
	 */
	public void setShmFieldAndUnapplicationCountInfo(
			SequencedHashMap<String, Integer> shmFieldAndUnapplicationCountInfo) {
		this.shmFieldAndUnapplicationCountInfo = shmFieldAndUnapplicationCountInfo;
	}


}
