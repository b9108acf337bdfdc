/*
 * Orders keys with natural ordering when both share a class and the first is Comparable; otherwise
 * it compares their String.valueOf text.
 */
package jp.co.prideza.common;

import java.io.Serializable;
import java.util.Comparator;

/**
 * SequencedHashMapのキーを小さい順に並べるComparator<br>
 * Comparableでないキーは文字列にして比較する。
 */
@SuppressWarnings("rawtypes")
public class SequencedHashMapCompara implements Comparator, Serializable {

	/**
	 * シリアルバージョンUID<br>
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public SequencedHashMapCompara() {
	}

	/**
	 * 比較する
	 * @param o1 キー1
	 * @param o2 キー2
	 * @return 比較結果
	 */
	@SuppressWarnings("unchecked")
	public int compare(Object o1, Object o2) {
		if (o1 instanceof Comparable && o2 != null && o1.getClass() == o2.getClass()) {
			return ((Comparable) o1).compareTo(o2);
		}
		// Mixed types compare as text: Integer 10 against String "9" compares "10" with "9", which
		// is negative. A null key compares as "null".
		return String.valueOf(o1).compareTo(String.valueOf(o2));
	}
}
