package jp.co.prideza.common;

import java.io.Serializable;
import java.util.Comparator;

/**
 * SequencedHashMapのキーを大文字小文字を区別せずに小さい順に並べるComparator<br>
 */
@SuppressWarnings("rawtypes")
public class SequencedHashMapIgnoreCaseCompare implements Comparator, Serializable {

	/**
	 * シリアルバージョンUID<br>
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public SequencedHashMapIgnoreCaseCompare() {
	}

	/**
	 * 比較する
	 * @param o1 キー1
	 * @param o2 キー2
	 * @return 比較結果
	 */
	public int compare(Object o1, Object o2) {
		return String.valueOf(o1).compareToIgnoreCase(String.valueOf(o2));
	}
}
