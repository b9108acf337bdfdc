/*
 * Carries the parameters of a ledger list request: group ID, a map of extraction conditions, a map
 * of sort strings, offset, limit and a license flag. The getters return the held map objects
 * themselves, so entries put into a returned map change this object, while the setters replace a
 * map outright and accept null.
 */
package jp.co.prideza.manager.ledger.base;

import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;

/**
 * 台帳一覧パラメータMVOクラス
 */
public class ListInitMVO extends BaseVO{

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = 3257852086426022712L;

	/**
	 * グループID
	 */
	private String groupID;

	/**
	 * マップ抽出
	 */
	private HashMap<String,ExtractInfoMVO> extract;

	/**
	 * SQL用ソート文字列
	 * @note keyがdbname.viewname.fieldname.order.s.N or S or H
	 */
	private SequencedHashMap<String,String> shmSort;

	/**
	 * OffSet指定
	 */
	private int offSet;

	/**
	 * Limit指定
	 */
	private int limit;

	/**
	 * ライセンスフラグ
	 */
	private boolean licenseFlg;

	/**
	 * コンストラクタ
	 */
	public ListInitMVO(){
		setThisVO(this);

		// Both maps start empty rather than null, so a caller can put entries into getMapExtract()
		// or getShmSort() without calling a setter first.
		extract = new HashMap<String,ExtractInfoMVO>();
		shmSort = new SequencedHashMap<String,String>();
	}

	/**
	 * 抽出設定の再設定
	 * @param extract
	 */
	public void setMapExtract(HashMap<String,ExtractInfoMVO> extract){
		this.extract = extract;
	}

	/**
	 * 並び替え設定の再設定
	 * @param shmSort
	 */
	public void setShmSort(SequencedHashMap<String,String> shmSort){
		this.shmSort = shmSort;
	}

	/**
	 * Offset指定をセットします。
	 * @param offSet
	 */
	public void setOffSet(int offSet){
		// offSet and limit are stored as given with no range check, and stay 0 until set.
		this.offSet = offSet;
	}

	/**
	 * Limitをセットします。
	 * @param limit
	 */
	public void setLimit(int limit){
		this.limit = limit;
	}

	/**
	 * ライセンスフラグをセットします。
	 * @param licenseFlg
	 */
	public void setLicenseFlg(boolean licenseFlg){
		// licenseFlg stays false until setLicenseFlg(true) is called.
		this.licenseFlg = licenseFlg;
	}

	/**
	 * 抽出パラを取得します。
	 * @return
	 */
	public HashMap<String,ExtractInfoMVO> getMapExtract(){
		return this.extract;
	}

	/**
	 * 並び替えパラを取得します。
	 * @return
	 */
	public SequencedHashMap<String,String> getShmSort(){
		return this.shmSort;
	}

	/**
	 * Offset指定を取得します。
	 * @return
	 */
	public int getOffSet(){
		return this.offSet;
	}

	/**
	 * Limitを取得します。
	 * @return
	 */
	public int getLimit(){
		return this.limit;
	}

	/**
	 * ライセンスフラグを取得します。
	 * @return
	 */
	public boolean getLicenseFlg(){
		return this.licenseFlg;
	}

	/**
	 * groupID stays null until setGroupID is called.
	 */
	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}


}
