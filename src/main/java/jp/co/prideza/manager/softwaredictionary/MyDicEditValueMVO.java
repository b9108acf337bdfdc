package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.event.BaseVO;

/**
 * マイ辞書デタール情報を格納するVO
 */
public class MyDicEditValueMVO extends BaseVO {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/** アプリ名称 */
	private String m_appName;

	/** メーカ名称 */
	private String m_vendor;

	/** バージョン */
	private String m_version;

	/** エディション */
	private String m_edtion;

	/** エイリアス */
	private String m_alias;

	/** ソフト種別 */
	private int m_softType;

	/** URL */
	private String m_url;

    /**
     * デフォルトコンストラクタ
     */
	public MyDicEditValueMVO(){
		//自身の登録
		super.setThisVO(this);
		this.m_appName = "";															// アプリ名称
		this.m_vendor = "";															// メーカー名称
		this.m_version = "";															// バージョン
		this.m_edtion = "";															// エディション
		this.m_alias = "";															// エイリアス
		this.m_softType = 0;															// ソフト種別
		this.m_url = "";																// URL
	}

	/**
	 * アプリ名称の取得
	 *
	 * @return アプリ名称
	 */
	public String getAppName() {
		return m_appName;
	}

	/**
	 * アプリ名称の設定
	 *
	 * @param m_appName アプリ名称
	 */
	public void setAppName(String m_appName) {
		this.m_appName = m_appName;
	}

	/**
	 * メーカー名称の取得
	 *
	 * @return メーカー名称
	 */
	public String getVendor() {
		return m_vendor;
	}

	/**
	 * メーカー名称の設定
	 *
	 * @param m_vendor メーカー名称
	 */
	public void setVendor(String m_vendor) {
		this.m_vendor = m_vendor;
	}

	/**
	 * バージョンの取得
	 *
	 * @return バージョン
	 */
	public String getVersion() {
		return m_version;
	}

	/**
	 * バージョンの設定
	 *
	 * @param m_version バージョン
	 */
	public void setVersion(String m_version) {
		this.m_version = m_version;
	}

	/**
	 * エディションの取得
	 *
	 * @return エディション
	 */
	public String getEdtion() {
		return m_edtion;
	}

	/**
	 * エディションの設定
	 *
	 * @param m_edtion エディション
	 */
	public void setEdtion(String m_edtion) {
		this.m_edtion = m_edtion;
	}

	/**
	 * エイリアスの取得
	 *
	 * @return エイリアス
	 */
	public String getAlias() {
		return m_alias;
	}

	/**
	 * エイリアスの設定
	 *
	 * @param m_alias エイリアス
	 */
	public void setAlias(String m_alias) {
		this.m_alias = m_alias;
	}

	/**
	 * ソフト種別の取得
	 *
	 * @return ソフト種別
	 */
	public int getSoftType() {
		return m_softType;
	}

	/**
	 * ソフト種別の設定
	 *
	 * @param m_softType ソフト種別
	 */
	public void setSoftType(int m_softType) {
		this.m_softType = m_softType;
	}

	/**
	 * URLの取得
	 *
	 * @return URL
	 */
	public String getUrl() {
		return m_url;
	}

	/**
	 * URLの設定
	 *
	 * @param m_url URL
	 */
	public void setUrl(String m_url) {
		this.m_url = m_url;
	}

}
