package jp.co.prideza.db.queryrunner;

import jp.co.prideza.event.BaseVO;

/**
 * パラメータ設定VO<br>
 * 説明：<br>
 * パラメータ設定用VO <br>
 * 
 */
public class ParamMVO extends BaseVO {

	private static final long serialVersionUID = 3258407339848774962L;
	
	// パラメータ値
	private Object param;
	
	// パラメータクラス(nullセットの際に使用する）
	private Class cls;
	
	/**
	 * コンストラクタ<br>
	 * インスタンス変数を初期化
	 */
	public ParamMVO() {
		// With this constructor both param and cls stay null, so fillStatement binds NULL with
		// type OTHER.
		setThisVO(this);
	}
	
	/**
	 * コンストラクタ<br>
	 * インスタンス変数を初期化
	 * 
	 * @param param パラメータ値
	 * @param cls パラメータクラス
	 */
	public ParamMVO(Object param, Class cls) {
		// cls is only consulted when param is null, to pick the SQL type for setNull.
		setThisVO(this);
		this.param = param;
		this.cls = cls;		
	}
	
	/**
	 * パラメータクラスを取得する。
	 * 
	 * @return パラメータクラス
	 */
	public Class getCls() {
		return this.cls;
	}
	
	/**
	 * パラメータクラスをセットする。
	 * 
	 * @param cls パラメータクラス
	 */
	public void setCls(Class cls) {
		this.cls = cls;
	}
	/**
	 * パラメータ値を取得する。
	 * 
	 * @return パラメータ値
	 */
	public Object getParam() {
		return this.param;
	}
	
	/**
	 * パラメータ値をセットする。
	 * 
	 * @param param パラメータ値
	 */
	public void setParam(Object param) {
		this.param = param;
	}

}
