/*
 * Supplies resource-backed column titles for the SAMAC dictionary screens and maps a displayed
 * title to a database column name. The quick and ledger title lists hold the same six
 * STATIC_FINAL_90 to 95 entries, and the header list adds 96 and 97. getDicColum compares its
 * input against those same six resource strings. The titles and the mapping therefore stay aligned
 * only while they read the same keys.
 */
package jp.co.prideza.manager.softwaredictionary.util;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/**
 * SAMAC辞書で利用する文字列やメソッドの定義クラス
 *
 */
public class SamacUtil {

	public static final String SamacAlias = "DIC";
	public static final String MyAlias = "MY";

	/**
	 * クイックソフト情報
	 * @return 表示タイトルを返す
	 */
	public static List<String> getQuickDispTitleName() {
		List<String> lst = new ArrayList<String>();

		// The order of these adds sets the column order the caller receives, and each call builds
		// a new list from the current resources.
		lst.add(SRCResourceController.getString("STATIC_FINAL_90"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_91"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_92"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_93"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_94"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_95"));

		return lst;
	}

	/**
	 * 台帳への格納情報
	 * @return 表示タイトルを返す
	 */
	public static List<String> getLedgerDispTitleName() {
		List<String> lst = new ArrayList<String>();

		lst.add(SRCResourceController.getString("STATIC_FINAL_90"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_91"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_92"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_93"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_94"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_95"));

		return lst;
	}

	/**
	 * ヘッダータイトル
	 * @return ヘッダータイトルを返す
	 */
	public static List<String> getSamacHeaderName() {
		List<String> lst = new ArrayList<String>();

		lst.add(SRCResourceController.getString("STATIC_FINAL_90"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_91"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_92"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_93"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_94"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_95"));
		// These two extra header entries have no branch in getDicColum, so passing either of them
		// there returns it unchanged.
		lst.add(SRCResourceController.getString("STATIC_FINAL_96"));
		lst.add(SRCResourceController.getString("STATIC_FINAL_97"));

		return lst;
	}

	/**
	 * M_SAMACテーブルとMST_SAMACテーブルのカラム名を切り替えて返す
	 * @param String strName 表面名
	 * @param String dbName   どちらのデータベースか
	 * @return カラム名を返す
	 */
	public static String getDicColum(String strName, String dbName) throws QueryRunnerException {
		// 戻り値のカラム名群
		String columName = strName;
		// どちらのデータベースの表示なのか
		boolean samacFlg = dbName.equals("mst_samac_dic");

		// Each branch picks the plain column when dbName is exactly mst_samac_dic and the
		// m_-prefixed form otherwise. For example, the STATIC_FINAL_92 title gives sw_edition with
		// mst_samac_dic and m_sw_edition with any other name. strName and dbName must be non-null,
		// because equals is called on both.
		if (strName.equals(SRCResourceController.getString("STATIC_FINAL_90"))) {			// ソフトウェアメーカ
			columName = samacFlg ? "sw_vendor" : "m_sw_vendor";
		} else if (strName.equals(SRCResourceController.getString("STATIC_FINAL_91"))) {	// ソフトウェアバージョン
			columName = samacFlg ? "sw_version" : "m_sw_version";
		} else if (strName.equals(SRCResourceController.getString("STATIC_FINAL_92"))) {	// ソフトウェアエディション
			columName = samacFlg ? "sw_edition" : "m_sw_edition";
		} else if (strName.equals(SRCResourceController.getString("STATIC_FINAL_93"))) {	// ソフトウェア名
			columName = samacFlg ? "sw_alias" : "m_sw_alias";
		} else if (strName.equals(SRCResourceController.getString("STATIC_FINAL_94"))) {	// ソフトウェア区分
			columName = samacFlg ? "sw_type" : "m_sw_type";
		} else if (strName.equals(SRCResourceController.getString("STATIC_FINAL_95"))) {	// ソフトウェア情報URL
			columName = samacFlg ? "sw_url" : "m_sw_url";
		}

		// A title matching none of the six resource strings falls through and is returned as the
		// column name itself.
		return columName;
	}
}
