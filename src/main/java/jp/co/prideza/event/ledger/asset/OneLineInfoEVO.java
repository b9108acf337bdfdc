package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * One row of a list screen: its key, its cell values and its flags.
 */
public class OneLineInfoEVO extends BaseVO {

	private static final long serialVersionUID = 3762813779368752433L;
	private boolean m_isExistAccount;
	private boolean m_isAlert;
	private String m_strKey;

	private ArrayList<String> m_lstOneLineData;

	private boolean m_isValueError;
	private boolean m_isValueAlert;

	public OneLineInfoEVO() {
		super.setThisVO(this);

		// All flags start false, the key starts as "" and the data starts as an empty list, so
		// none of these getters returns null before a setter is called.
		m_isExistAccount = false;
		m_isAlert = false;
		m_strKey = "";
		m_lstOneLineData = new ArrayList<String>(0);
		m_isValueError = false;
		m_isValueAlert = false;
	}

	/**
	 * アカウントが各台帳に存在するかフラグをセットします。
	 * 存在する場合はTrue、存在しない場合はFalseをセットします。
	 * @param p_isExistAccount アカウントが各台帳に存在するかフラグ
	 */
	public void setExistAccount(boolean p_isExistAccount) {
		m_isExistAccount = p_isExistAccount;
	}

	/**
	 * アカウントが各台帳に存在するかフラグを返します。
	 * 存在する場合はtrue、存在しない場合はFalseを返します。
	 * @return  処理結果フラグ
	 */
	public boolean isExistAccount() {
		return m_isExistAccount;
	}

	/**
	 * 一行アラートが表示されるかフラグをセットします。
	 * アラートが表示される場合はTrue、表示されない場合はFalseをセットします。
	 * @param p_isAlert アラートが表示されるかフラグ
	 */
	public void setAlert(boolean p_isAlert) {
		m_isAlert = p_isAlert;
	}

	/**
	 * 一行アラートが表示されるかフラグを返します。
	 * アラートが表示される場合はtrue、表示されない場合はFalseを返します。
	 * @return  アラートが表示されるか
	 */
	public boolean isAlert() {
		return m_isAlert;
	}

	/**
	 * 各一覧のキーをセットします。
	 * @param p_strKey 各一覧のキー
	 */
	public void setKey(String p_strKey) {
		m_strKey = p_strKey;
	}

	/**
	 * 各一覧のキーを返します。
	 * @return 各一覧のキー
	 */
	public String getKey() {
		return m_strKey;
	}

	/**
	 * 各台帳の取得時にエラーと判定したかどうかフラグをセットします。
	 * エラーと判定した場合はTrue、判定していない場合はFalseをセットします。
	 * @param p_isValueError 各台帳の取得時にエラーと判定したかどうかフラグ
	 */
	public void setValueError(boolean p_isValueError) {
		m_isValueError = p_isValueError;
	}

	/**
	 * 各台帳の取得時にエラーと判定したかどうかフラグを返します。
	 * エラーと判定した場合はtrue、判定していない場合はFalseを返します。
	 * @return  各台帳の取得時にエラーと判定したかどうかフラグ
	 */
	public boolean isValueError() {
		return m_isValueError;
	}

	/**
	 * 各台帳の取得時に警告と判定したかどうかフラグをセットします。
	 * 警告と判定した場合はTrue、判定していない場合はFalseをセットします。
	 * @param p_isValueAlert 各台帳の取得時に警告と判定したかどうかフラグ
	 */
	public void setValueAlert(boolean p_isValueAlert) {
		m_isValueAlert = p_isValueAlert;
	}

	/**
	 * 各台帳の取得時に警告と判定したかどうかフラグを返します。
	 * 警告と判定した場合はtrue、判定していない場合はFalseを返します。
	 * @return  各台帳の取得時に警告と判定したかどうかフラグ
	 */
	public boolean isValueAlert() {
		return m_isValueAlert;
	}

	/**
	 * 一行分のデータを設定します。
	 * @param p_lstOneLineData 一行分のデータ
	 */
	public void setOneLineData(ArrayList<String> p_lstOneLineData) {
		// Stores the caller's list by reference. A null passed here is returned as null.
		m_lstOneLineData = p_lstOneLineData;
	}

	/**
	 * 一行分のデータを返します。
	 * @return 一行分のデータ
	 */
	public ArrayList<String> getOneLineData() {
		return m_lstOneLineData;
	}

}
