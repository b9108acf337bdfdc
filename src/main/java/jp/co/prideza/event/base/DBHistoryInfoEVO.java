package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * 履歴情報を格納するEVO
 */
public class DBHistoryInfoEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = 3257565101023377720L;

	//*******************************
	//メンバ変数
	//*******************************
	/** DB識別情報 */
	private String m_strDBName;
	/** DB表示用日付 */
	private String m_strDBDispName;
	/** タイトル */
	private String m_strTitle;
	/** 作業時の日付 */
	private String m_strDate;
	/** 作業時の時間 */
	private String m_strTime;
	/** 作業日時 */
	private String m_strDateTime;
	/** DB情報種別 */
	private int m_intDBType;
	/** 画面表示用番号 */
	private int m_intIndex;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public DBHistoryInfoEVO() {
		// Strings start empty; the date, time and combined date-time are separate fields, and no
		// setter keeps them in step.
		super();
		super.setThisVO(this);
		m_strDBName = "";
		m_strDBDispName = "";
		m_strTitle = "";
		m_strDate = "";
		m_strTime = "";
		m_strDateTime = "";
		// Type and index start at -1, outside any zero-based position, so -1 shows that no setter
		// has run yet.
		m_intDBType = -1;
		m_intIndex = -1;
	}

	/**
	 * DB識別情報を設定する。
	 * @param p_strDBName DB識別情報
	 */
	public void setDBName(final String p_strDBName) {
		m_strDBName = p_strDBName;
	}
	/**
	 * DB識別情報を取得する。
	 * @return DB識別情報
	 */
	public String getDBName() {
		return m_strDBName;
	}

	/**
	 * DB表示用日付を設定する。
	 * @param p_strDBDispName DB表示用日付
	 */
	public void setDBDispName(final String p_strDBDispName) {
		m_strDBDispName = p_strDBDispName;
	}
	/**
	 * DB表示用日付を取得する。
	 * @return DB表示用日付
	 */
	public String getDBDispName() {
		return m_strDBDispName;
	}

	/**
	 * タイトルを設定する。
	 * @param p_strTitle タイトル
	 */
	public void setTitle(final String p_strTitle) {
		m_strTitle = p_strTitle;
	}
	/**
	 * タイトルを取得する。
	 * @return タイトル
	 */
	public String getTitle() {
		return m_strTitle;
	}

	/**
	 * 作業時の日付を設定する。
	 * @param p_strDate 作業時の日付
	 */
	public void setDate(final String p_strDate) {
		m_strDate = p_strDate;
	}
	/**
	 * 作業時の日付を取得する。
	 * @return 作業時の日付
	 */
	public String getDate() {
		return m_strDate;
	}

	/**
	 * 作業時の時間を設定する。
	 * @param p_strTime 作業時の時間
	 */
	public void setTime(final String p_strTime) {
		m_strTime = p_strTime;
	}
	/**
	 * 作業時の時間を取得する。
	 * @return 作業時の時間
	 */
	public String getTime() {
		return m_strTime;
	}

	/**
	 * 作業時の日時を設定する。
	 * @param p_strDateTime 作業時の日時
	 */
	public void setDateTime(final String p_strDateTime) {
		// Setting the date-time does not update the separate date and time fields, and setting
		// those does not rebuild this one.
		m_strDateTime = p_strDateTime;
	}
	/**
	 * 作業時の日時を取得する。
	 * @return 作業時の日時
	 */
	public String getDateTime() {
		return m_strDateTime;
	}

	/**
	 * DB種別を設定する。
	 * @param p_intDBType DB種別
	 */
	public void setDBType(final int p_intDBType) {
		m_intDBType = p_intDBType;
	}
	/**
	 * DB種別を取得する。
	 * @return DB種別
	 */
	public int getDBType() {
		return m_intDBType;
	}

	/**
	 * 画面表示用番号を設定する。
	 * @param p_intIndex 画面表示用番号
	 */
	public void setIndex(final int p_intIndex) {
		// No range check is made; the value is stored as given.
		m_intIndex = p_intIndex;
	}
	/**
	 * 画面表示用番号を取得する。
	 * @return 画面表示用番号
	 */
	public int getIndex() {
		return m_intIndex;
	}

}
