/*
 * Base for events that read HTTP request parameters and return a MessageInfo from execute. init
 * hands the request and response to the Event base class and must run before the helpers, which
 * read the request held there. The plain helpers pass each value or name through
 * StringUtil.getServletEncoding, while the Native variants return what the servlet API gives.
 */
package jp.co.prideza.event.base;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 受信したパラメータを処理して返す為のイベントの抽象クラス
 */
public abstract class ForwardEvent extends Event {
	/**
	 * 初期化
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 */
	public void init(final HttpServletRequest request, final HttpServletResponse response) {
		super.setRequest(request);
		super.setResponse(response);
	}
	/**
	 * 受信したパラメータを取得する。
	 * @param key キー
	 * @return 受信したパラメータ
	 */
	protected String getParameter(final String key) {
		String param = request.getParameter(key);
		param = StringUtil.getServletEncoding(param);
		return param;
	}
	/**
	 * 受信したパラメータ配列を取得する。
	 * @param key キー
	 * @return 受信したパラメータ配列
	 */
	protected String[] getParameterValues(final String key) {
		try {
			String[] param = request.getParameterValues(key);
			// When the key is absent the servlet API returns null, so param.length throws and the
			// catch turns that into a null result.
			for (int i = 0; i < param.length; i++) {
				param[i] = StringUtil.getServletEncoding(param[i]);
			}
			return param;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * パラメータ名一覧を取得する。
	 * @return パラメータ名一覧
	 */
	@SuppressWarnings("unchecked")
	protected Iterator<String> getParameterNames() {
		Enumeration enuPara = request.getParameterNames();
		// Names go into a HashSet, so the iterator's order is unspecified and names that convert
		// to the same string appear once.
		HashSet<String> hs = new HashSet<String>();
		while (enuPara.hasMoreElements()) hs.add(StringUtil.getServletEncoding((String)enuPara.nextElement()));
		return hs.iterator();
	}




	/**
	 * 処理実行用のメソッドです。
	 * abstract指定
	 * @return MessageInfo メッセージ情報格納用のVO
	 */
	@Override
	public abstract MessageInfo execute();

	/**
	 * getParameterメソッド
	 */
	protected String getParameterNative(final String key) {
		return request.getParameter(key);
	}
	/**
	 * getParameterValuesメソッド
	 */
	protected String[] getParameterValuesNative(final String key) {
		try {
			return request.getParameterValues(key);
		} catch (Exception e) {
			return null;
		}
	}
}
