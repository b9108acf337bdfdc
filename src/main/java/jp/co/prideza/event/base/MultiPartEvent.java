package jp.co.prideza.event.base;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletResponse;

import jp.co.prideza.common.io.FileUpload;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * MultiPartを実装しているクラスの基本処理を提供。
 */
public abstract class MultiPartEvent extends Event {

	/** FileUploadのインスタンス */
	private FileUpload fileUp;
	
	/**
	 * 初期化処理
	 * @param fileUp FileUploadのインスタンス
	 * @param response
	 */
	public void init(FileUpload fileUp,HttpServletResponse response){
		// init must run first. Until then fileUp is null, and getParameter or getUploadBinaryFile
		// throw NullPointerException.
		super.setRequest(fileUp.getRequest());
		super.setResponse(response);
		this.fileUp = fileUp;
	}
	
	/**
	 * リクエストからパラメータを取得する
	 * @param key キー
	 * @return パラメータ値を戻す
	 */
	protected String getParameter(String key){
		String param = fileUp.getParameter(key);
		//取得したパラメータはServletEncoding対応
		param = StringUtil.getServletEncoding(param);
		return param;
	}
	
	/**
	 * リクエストからファイル名をキーにしてバイナリ情報を取得する
	 * @param key キーとなるファイル名
	 * @return バイナリ情報のインプットストリーム
	 * @throws UnsupportedEncodingException サポートされない文字エンコーディングが
	 * 								 ServletEncoding の検知された場合スローされる
	 */
	protected InputStream getUploadBinaryFile(String key)
		throws UnsupportedEncodingException{
		// The stream is returned without the encoding conversion that getParameter applies.
		return fileUp.getUploadBinaryFile(key);
	}
	
	/**
	 * Redeclared abstract so that every concrete multipart event supplies its own execute.
	 */
	@Override
	public abstract MessageInfo execute();
}
