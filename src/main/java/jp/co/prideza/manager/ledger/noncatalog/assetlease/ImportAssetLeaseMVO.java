package jp.co.prideza.manager.ledger.noncatalog.assetlease;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * Import data for AssetLeaseManager.setAll. Each map key is a manager key, and its value list
 * matches listImportHeader by index. The first header must be the manager key column.
 */
public class ImportAssetLeaseMVO extends BaseVO {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = 3256439209706598968L;

	/** インポート時のカラム名LIST **/
	private List<String> listImportHeader;

	/** 資産貸付台帳データ **/
	private SequencedHashMap<String, ArrayList<String>> listImportData;


	/**
	 * Starts empty, so setAll on an untouched instance passes the header check and writes nothing.
	 */
	public ImportAssetLeaseMVO() {
		setThisVO(this);
		listImportHeader = new ArrayList<String>();
		listImportData = new SequencedHashMap<String, ArrayList<String>>();
	}

	/**
	 * listImportHeader を セットする
	 * @param listImportHeader listImportHeader を設定。
	 */
	public void setListImportHeader(List<String> listImportHeader) {
		// Stores the caller's list itself, and a null here makes setAll fail when it reads the
		// headers.
		this.listImportHeader = listImportHeader;
	}

	/**
	 * listImportData を セットする
	 * @param listImportData listImportData を設定。
	 */
	public void setListImportData(SequencedHashMap<String, ArrayList<String>> listImportData) {
		this.listImportData = listImportData;
	}

	/**
	 * listImportHeader を 取得する
	 * @return listImportHeader listImportHeader
	 */
	public List<String> getListImportHeader() {
		return listImportHeader;
	}

	/**
	 * listImportData を 取得する
	 * @return listImportData listImportData
	 */
	public SequencedHashMap<String, ArrayList<String>> getListImportData() {
		return listImportData;
	}
}
