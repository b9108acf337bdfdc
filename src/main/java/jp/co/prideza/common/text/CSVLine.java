/*
 * A list of strings that keeps a separator given at creation, and either joins its items with it
 * into one line or copies them into arrays, optionally wrapping each in square brackets. Instances
 * come only from the getInstance factories, which set the separator before returning.
 */
package jp.co.prideza.common.text;

import java.util.ArrayList;

public class CSVLine extends ArrayList<String> {
	private static final long serialVersionUID = 3256446889024369457L;

	/**
	 * Separator placed between items; the no-argument factory passes "" so items are joined with
	 * nothing between them.
	 */
	private String m_strPartition;

	private CSVLine() {
		//処理無し
	}


	public static CSVLine getInstance() {
		return getInstance("");
	}

	public static CSVLine getInstance(String p_strPartition) {
		CSVLine csvLine = new CSVLine();
		csvLine.m_strPartition = p_strPartition;
		return csvLine;
	}

	/**
	 * Puts the separator before every item but the first, with no quoting, so ["a","b,c"] with ","
	 * gives "a,b,c" and an empty list gives "".
	 */
	public String getLine() {
		StringBuffer sbLine = new StringBuffer();
		for(int i = 0; i < size(); i++) {
			String strItem = get(i);

			if(i == 0) {
				sbLine.append(strItem);
			} else {
				sbLine.append(m_strPartition + strItem);
			}
		}

		return sbLine.toString();
	}

	public String[] toStringArray() {
		String[] strary = new String[size()];

		for(int i = 0; i < size(); i++) {
			strary[i] = get(i);
		}

		return strary;
	}

	/**
	 * Same copy as toStringArray but with each item wrapped in brackets, so "id" becomes "[id]"; a
	 * null item becomes "[null]" by string concatenation.
	 */
	public String[] toStringArrayForTitle() {
		String[] strary = new String[size()];

		for(int i = 0; i < size(); i++) {
			strary[i] = "[" + get(i) + "]";
		}

		return strary;
	}
}
