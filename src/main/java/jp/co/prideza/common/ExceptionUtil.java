/*
 * Rethrows the exception carried as an ExceptionMVO at index 0 of a VOList; a null list, an empty
 * list, or any other first element returns normally.
 */
package jp.co.prideza.common;

import jp.co.prideza.event.VOList;
import jp.co.prideza.manager.ExceptionMVO;

/**
 * 例外に関するユーティリティ
 */
public class ExceptionUtil {

	/**
	 * コンストラクタ
	 */
	private ExceptionUtil() {
	}

	/**
	 * VOListの要素0がExceptionMVOならば、その例外をスローする<br>
	 * 空のVOListや例外を含まないVOListでは何もしない。
	 *
	 * @param p_list VOList
	 * @throws Exception VOListに格納された例外
	 */
	public static void checkExceptionFromVOList(VOList p_list) throws Exception {
		if (p_list != null && !p_list.isEmpty() && p_list.getObject(0) instanceof ExceptionMVO) {
			throw ((ExceptionMVO) p_list.getObject(0)).getException();
		}
	}
}
