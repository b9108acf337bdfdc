package jp.co.prideza.event.acquisition;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.WarningCountEVO;

/**
 * <b>DataTakeInfoEVO</b><br>
 * 在庫データの取込状況に関する情報を保持するクラスです。<br>
 * 
 */
public class DataTakeInfoEVO extends BaseVO {

	/**
	 * Changing this value makes instances serialized with the current value fail to deserialize.
	 */
	private static final long serialVersionUID = -2704834312045124917L;
	private String m_strCoun; // 取込回数
	private String m_strTime; // 取込時間
	private String m_strPADCTime; // PADC取込時間
	private String m_strDBTime;// DB等更新時間
	private String m_strDBTitle; // 運用中のIDB
	private String m_strDBDate; // 運用中のIDB最終更新日
	private WarningCountEVO m_warningCountEVO; // 在庫エラーリスト

	/**
	 * 取込状況情報を保持するコンストラクタ.
	 */
	public DataTakeInfoEVO() {
		// Registers this instance with BaseVO before any field is set.
		super.setThisVO(this);
		// Text fields start as empty strings, so the getters return "" rather than null until a
		// setter is called.
		m_strCoun = "";
		m_strTime = "";
		m_strPADCTime = "";
		m_strDBTime = "";
		m_strDBTitle = "";
		m_strDBDate = "";
		// Warning counts start as a fresh object, so getWarningCountEVO is non-null unless a
		// setter stores null.
		m_warningCountEVO = new WarningCountEVO();
	}

	/**
	 * 取込回数をｃｏｕｎｔ情報として保持します.
	 * 
	 * @param p_strCoun
	 *            取込回数
	 */
	public void setCount(String p_strCoun) {
		m_strCoun = p_strCoun;
	}

	/**
	 * 取込回数を取得します.
	 * 
	 * @return 取込回数
	 */
	public String getCount() {
		return m_strCoun;
	}

	/**
	 * トータル取込時間を保持します.
	 * 
	 * @param p_strTime
	 *            トータル取込時間
	 */
	public void setTime(String p_strTime) {
		m_strTime = p_strTime;
	}

	/**
	 * トータル取込時間を取得します.
	 * 
	 * @return トータル取込時間
	 */
	public String getTime() {
		return m_strTime;
	}

	/**
	 * PADC取込時間を保持します.
	 * 
	 * @param p_strPADCTime
	 *            PADC取込時間
	 */
	public void setPADCTime(String p_strPADCTime) {
		m_strPADCTime = p_strPADCTime;
	}

	/**
	 * PADC取込時間を取得します.
	 * 
	 * @return PADC取込時間
	 */
	public String getPADCTime() {
		return m_strPADCTime;
	}

	/**
	 * DB取込時間を保持します.
	 * 
	 * @param p_strDBTime
	 *            DB取込時間
	 */
	public void setDBTime(String p_strDBTime) {
		m_strDBTime = p_strDBTime;
	}

	/**
	 * DB取込時間を取得します.
	 * 
	 * @return DB取込時間
	 */
	public String getDBTime() {
		return m_strDBTime;
	}

	/**
	 * DB名を保持します.
	 * 
	 * @param p_strDBTitle
	 *            DB名
	 */
	public void setDBTitle(String p_strDBTitle) {
		m_strDBTitle = p_strDBTitle;
	}

	/**
	 * DB名を取得します.
	 * 
	 * @return DB名
	 */
	public String getDBTitle() {
		return m_strDBTitle;
	}

	/**
	 * 運用中DB最終更新日時を保持します.
	 * 
	 * @param p_strDBDate
	 *            DB最終更新日時
	 */
	public void setDBDate(String p_strDBDate) {
		m_strDBDate = p_strDBDate;
	}

	/**
	 * 運用中DB最終更新日時を取得します.
	 * 
	 * @return DB最終更新日時
	 */
	public String getDBDate() {
		return m_strDBDate;
	}

	/**
	 * 在庫エラー情報を保持します.
	 * 
	 * @param p_warningCountEVO
	 *            在庫エラー情報
	 */
	public void setWarningCountEVO(WarningCountEVO p_warningCountEVO) {
		m_warningCountEVO = p_warningCountEVO;
	}

	/**
	 * WarningCountEVOを取得します.
	 * 
	 * @return WarningCountEVO
	 */
	public WarningCountEVO getWarningCountEVO() {
		return m_warningCountEVO;
	}

}
