/*
 * Builds SQL WHERE and ORDER BY fragments for inventory searches on non-catalog ledger items.
 * getInventoryWhereSQL joins one parenthesized group per item with AND; each group comes from the
 * two-argument getExtractSQL, which joins one or two conditions from makeExtractSQL using the
 * item's AND/OR choice. makeExtractSQL turns comparison codes into LIKE tests or into operators
 * from mapUnitComparison, and casts items listed in the BYTE or NUMERIC decode maps to FLOAT.
 * getinventoryOrderSQL uses the same FLOAT cast for sorting and cleans sort directions through
 * toSortDirection. The three-argument getExtractSQL is a separate LIKE-only builder that adds a
 * table alias.
 */
package jp.co.prideza.manager.ledger.noncatalog.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;

/**
 * 概要：（ノンカタ）棚卸時のユーティリティクラス。
 **/
public class NonCatalogUtil {

	/**
	 * 抽出比較条件コードと比較演算子の対応表。
	 */
	private static final DoubleKeyMap<String, String> mapUnitComparison = new DoubleKeyMap<String, String>();

	/* 演算対象のマッピング */

	static {
		// Codes 3 to 8 map to operators; codes 1 and 2 are missing here because makeExtractSQL
		// handles them as LIKE and NOT LIKE tests before it reads this table.
		mapUnitComparison.put("3", ">");
		mapUnitComparison.put("4", "<");
		mapUnitComparison.put("5", ">=");
		mapUnitComparison.put("6", "<=");
		mapUnitComparison.put("7", "=");
		mapUnitComparison.put("8", "!=");
	}

	/**
	 * 
	 *            　p_hmExtractのキーごとにwhere句を作成する。
	 *            　p_hmExtract：キー＝台帳表示項目名
	 *            値＝ExtractInfoMVO 　（抽出条件の情報を保持したVO）。
	 * @param p_strGroupID 　　グループID。
	 * @param p_hmExtract 　　抽出する項目の情報。
	 * @param p_asString テーブルのエイリアス名（連結用のドットは含めない）。
	 * @return (String) WHERE句。
	 * 
	 * @exception SQLUtilException
	 *                共通ユーティリティで発生するSQL構文エラー。
	 **/
	public static String getExtractSQL(String p_strGroupID, Map p_hmExtract, String p_asString) throws SQLUtilException {

		StringBuffer sbExtrect = new StringBuffer();
		String asString = "";

		/* 引数のエイリアス文字列（0文字以外）がセットされている場合、後ろにドットを追加する */
		if (!p_asString.equals("")) {
			// An alias "t" becomes the prefix "t.", so the word "ab" on one item yields " WHERE  (
			// t.<column> LIKE '%ab%' ) ". An empty alias leaves the columns unqualified.
			asString += (p_asString + ".");
		}
		boolean blnStart = false;

		/* マップのサイズがゼロより大きかった場合に処理を行う */
		if (p_hmExtract.size() > 0) {
			try {

				// WHERE is written only when the map has at least one entry, so an empty map
				// returns an empty string.
				sbExtrect.append(" WHERE ");
				for (Iterator itKey = p_hmExtract.keySet().iterator(); itKey.hasNext();) {
					// blnStart is false only for the first key, so AND goes between conditions and
					// never before the first one.
					if (blnStart) {
						sbExtrect.append(" AND ");
					}
					blnStart = true;
					String strItem = (String) itKey.next();
					ExtractInfoMVO extractInfoMVO = (ExtractInfoMVO) p_hmExtract.get(strItem);
					// Only the first extract detail is used, and its word must not be null because
					// length() is called on it.
					String strWord = extractInfoMVO.getFirstExtractInfoDetail().getExtractWord();

					sbExtrect.append(" ( ");

					/* 条件にブランク文字列がセットされている場合は空文字とNULLを対象にする */
					if (strWord.length() == 0) {
						sbExtrect.append(asString + SQLUtil.makeColumnString(strItem) + " = ''  OR ")
								.append(asString + SQLUtil.makeColumnString(strItem) + " is null");

					}
					/* ブランク文字列ではない場合は、LIKE検索を行う */
					else {

						// The word goes through SQLUtil.preLike and is then wrapped in %
						// wildcards, which gives a substring match.
						sbExtrect.append(
								asString + SQLUtil.makeColumnString(strItem) + " LIKE '%" + SQLUtil.preLike(strWord) + "%'");
					}
					sbExtrect.append(" ) ");
				}
			} catch (SQLUtilException e) {
				throw e;
			}
		}

		return sbExtrect.toString();
	}

	/**
	 * 棚卸時の表示項目絞込情報が検索条件画面より設定された場合のWhere句を作成する。
	 * 
	 * @param mapSibori
	 * @return 抽出条件のSQL文
	 * @throws QueryRunnerException
	 */
	public static String getInventoryWhereSQL(HashMap<String, ExtractInfoMVO> mapSibori) throws QueryRunnerException {

		StringBuffer sbWhere = new StringBuffer();

		/* 検索条件が無い場合は空文字 */
		if (mapSibori == null || mapSibori.size() < 1) {
			return "";
		}

		try {

			/* 条件の付加 */
			sbWhere.append(" WHERE ");

			// Each entry becomes "(condition)", and it.hasNext() decides whether AND follows, so
			// items A and B give " WHERE  (A)  AND  (B) ".
			for (Iterator<String> it = mapSibori.keySet().iterator(); it.hasNext();) {
				sbWhere.append(" (");
				String strKey = it.next();
				ExtractInfoMVO extractInfoVO = mapSibori.get(strKey);

				/* 抽出条件の読み込み */
				sbWhere.append(NonCatalogUtil.getExtractSQL(strKey, extractInfoVO));

				sbWhere.append(") ");

				/* 次データがある場合は連結条件を付加 */
				if (it.hasNext()) {
					sbWhere.append(" AND ");
				}
			}
		} catch (SQLUtilException e) {
			// SQL-building errors are wrapped, so callers only see QueryRunnerException.
			throw new QueryRunnerException(e);
		}

		return sbWhere.toString();
	}

	/**
	 * 
	 * 台帳表示項目名と抽出条件（比較条件と条件文字）からWhere句の条件を作成する
	 * 
	 * @param ledgerDispName
	 *            台帳表示項目名
	 * @param extractInfoVO
	 *            抽出条件
	 * @return WHERE句の条件
	 * @throws SQLUtilException
	 *             共通ユーティリティで発生するSQL構文エラー
	 */
	public static String getExtractSQL(String ledgerDispName, ExtractInfoMVO extractInfoVO) throws SQLUtilException {
		StringBuffer sb = new StringBuffer();
		int decodeType = 0; // 未設定
		String bool = extractInfoVO.getBool();
		// This checks the display name against the values of the decode maps, and the BYTE map is
		// tried first. A name in neither map keeps decodeType 0, so makeExtractSQL compares it as
		// quoted text.
		if (StaticObject.mapBYTEDecodeItem.containsValue(ledgerDispName)) {
			// デコードが必要なBYTE型項目の定義を含むか
			decodeType = StaticFinal.DECODE_TYPE_BYTE_NUMBER;
		} else if (StaticObject.mapNUMERICDecodeItem.containsValue(ledgerDispName)) {
			// デコードが必要なNUMERIC型項目の定義を含むか
			decodeType = StaticFinal.DECODE_TYPE_NUMERIC_NUMBER;
		}
		ExtractinfoDetailMVO firstExtractinfoDetailMVO = null;
		ExtractinfoDetailMVO secondExtractinfoDetailMVO = null;
		// 1つ目の抽出条件を設定
		firstExtractinfoDetailMVO = extractInfoVO.getFirstExtractInfoDetail();
		// AND、ORが選択された場合のみ2つ目の抽出条件を取得する
		if ("AND".equals(bool) || "OR".equals(bool)) {
			// 2つ目の抽出条件を設定
			secondExtractinfoDetailMVO = extractInfoVO.getSecondExtractInfoDetail();
		}
		try {
			// 1つ目の抽出条件
			sb.append(makeExtractSQL(ledgerDispName, decodeType, firstExtractinfoDetailMVO));

			// 2つ目の抽出条件（AND/ORが選択された場合のみ）
			if (secondExtractinfoDetailMVO != null) {
				// bool is added as given between the two fragments; the spaces come from
				// makeExtractSQL's padded output, e.g. " (a) AND (b) ". Any other bool value
				// produces only the first condition.
				sb.append(bool);
				sb.append(makeExtractSQL(ledgerDispName, decodeType, secondExtractinfoDetailMVO));
			}
		} catch (SQLUtilException e) {
			throw e;
		}
		return sb.toString();
	}

	/**
	 * 
	 * 抽出条件のSQL文の作成
	 * 
	 * @param ledgerDispName
	 *            　　台帳表示項目名
	 * @param decodeType
	 *            　　デコード種別（0：なし、1：NUMERIC型、2：BYTE型）
	 * @param extractinfoDetailMVO
	 *            　　抽出情報
	 * @return
	 * @throws SQLUtilException
	 *             共通ユーティリティで発生するSQL構文エラー
	 */
	public static String makeExtractSQL(String ledgerDispName, int decodeType, ExtractinfoDetailMVO extractinfoDetailMVO)
			throws SQLUtilException {

		StringBuffer sb = new StringBuffer();
		String comparation = extractinfoDetailMVO.getExtactComparation();
		String word = extractinfoDetailMVO.getExtractWord();
		try {
			// 抽出比較条件が「1」の場合（条件文字を含む、条件文字が無い場合は空）
			if ("1".equals(comparation)) {
				// Only a null word selects the NULL-or-empty test; any non-null word goes to the
				// LIKE branch.
				if (word == null) {
					sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " IS NULL OR "
							+ SQLUtil.makeColumnString(ledgerDispName) + "='') ");
				} else {
					sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " like '%" + SQLUtil.preLike(word)
							+ "%') ");
				}
			} // 抽出比較条件が「2」の場合（条件文字を含まない、条件文字が無い場合は空以外）
			else if ("2".equals(comparation)) {
				// Code 2 is the reverse of code 1: a null word means the column is neither NULL
				// nor empty, and any other word gives NOT LIKE.
				if (word == null) {
					sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " IS NOT NULL AND "
							+ SQLUtil.makeColumnString(ledgerDispName) + "!='') ");
				} else {
					sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " not like '%"
							+ SQLUtil.preLike(word) + "%') ");
				}
			} // 比較演算子が選択された場合
			else {
				// Any other code is looked up in mapUnitComparison; when the lookup gives null,
				// nothing is added and the method returns an empty string.
				String com = mapUnitComparison.getValueForKey(comparation);
				if (decodeType == StaticFinal.DECODE_TYPE_BYTE_NUMBER || decodeType == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
					if (com != null) {
						// 数値として解釈できない値はSQL文字列として扱う
						String numWord = word;
						if (word != null) {
							try {
								// BigDecimal is used only as a check. "10" or "1e3" stays bare, so
								// code 5 with "10" gives " CAST(<column> AS FLOAT) >= 10 ", while
								// "abc" fails to parse and is quoted by makeString.
								new BigDecimal(word);
							} catch (NumberFormatException e) {
								numWord = SQLUtil.makeString(word);
							}
						}
						sb.append(" CAST(" + SQLUtil.makeColumnString(ledgerDispName) + " AS FLOAT) " + com + " " + numWord
								+ " ");
					}
				} else {
					if (com != null) {
						// Items that need no decoding compare the column text against the quoted
						// word; for example, code 7 with "x" gives " (<column> = <quoted x>) ".
						sb.append(" (" + SQLUtil.makeColumnString(ledgerDispName) + " " + com + " "
								+ SQLUtil.makeString(word) + ") ");
					}
				}
			}
		} catch (SQLUtilException e) {
			throw e;
		}
		return sb.toString();
	}

	/**
	 * 並び順が指定された場合のOrderBy句を作成する。
	 * 
	 * @param mapSort
	 *            SequencedHashMap<String, String>
	 * @param name
	 *            テーブル名
	 * @return ORDER BY句
	 * @throws QueryRunnerException
	 */
	public static String getinventoryOrderSQL(SequencedHashMap<String, String> mapSort, String name)
			throws QueryRunnerException {

		/* 並び順が指定されなかった場合は空文字を返す */
		if (mapSort.size() < 1) {
			return "";
		}

		StringBuffer sbOrder = new StringBuffer();
		sbOrder.append(" ORDER BY ");
		String sortTableName = "";
		// A non-empty table name qualifies each column as name.column; an empty one leaves the
		// columns bare.
		if (name.length() > 0) {
			sortTableName = name + ".";
		}

		// Entries are read by position, so the sort keys keep the map's order; as used here,
		// get(i) gives the column and getValue(i) the direction.
		for (int i = 0; i < mapSort.size(); i++) {
			String strClassification = mapSort.get(i);
			String strSort = toSortDirection(mapSort.getValue(i));

			if (i != 0) {
				sbOrder.append(" , ");
			}

			try {

				/*
				 * byte型、numeric型の項目は文字列のままソートすると桁数の異なる値の並びが
				 * おかしくなるため、FLOATにキャストしてソートする
				 */
				if (StaticObject.mapBYTEDecodeItem.containsKey(strClassification)
						|| StaticObject.mapNUMERICDecodeItem.containsKey(strClassification)) {
					// This checks the sort key against the keys of the decode maps, while the
					// WHERE builder checks display names against their values.
					sbOrder.append(" CAST( " + sortTableName + SQLUtil.makeColumnString(strClassification) + " AS FLOAT) "
							+ strSort);
				} else {
					sbOrder.append(" " + sortTableName + SQLUtil.makeColumnString(strClassification) + " " + strSort);
				}
			} catch (SQLUtilException e) {
				throw new QueryRunnerException(e);
			}
		}
		return sbOrder.toString();
	}

	/**
	 * 並び順の指定をASC/DESCのいずれかに揃える。それ以外の場合は空文字を返す。
	 * 
	 * @param p_strSort
	 *            並び順
	 * @return ASC、DESC、または空文字
	 */
	private static String toSortDirection(String p_strSort) {
		// Null, or anything other than ASC/DESC (ignoring case and surrounding spaces), becomes
		// "", which leaves the default ascending order. " desc " returns "desc" with its case
		// unchanged.
		if (p_strSort == null) {
			return "";
		}
		String strSort = p_strSort.trim();
		if ("ASC".equalsIgnoreCase(strSort) || "DESC".equalsIgnoreCase(strSort)) {
			return strSort;
		}
		return "";
	}

}
