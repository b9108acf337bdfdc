package jp.co.prideza.event.base;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

/**
 * アカウント情報を格納するEVO
 */
public class ApplyInfoEVO extends BaseVO {

	//*******************************
	//定数
	//*******************************
	private static final long serialVersionUID = 3256446893285388851L;

	//*******************************
	//メンバ変数
	//*******************************
	/** ユーザーアカウント */
	private String m_strApplyAccount;
	/** ユーザでの登録名 */
	private String m_strApplyName;
	/** ユーザーメモ */
	private String m_strApplyMemo;
	/** 書込日時 */
	private Timestamp m_stampWrittenDate;
	/** 権限 */
	private String m_strAuthority;
	/** メモの最大文字数 */
	private int m_intMemoMaxLength;

	//*******************************
	//コンストラクタ
	//*******************************
	/**
	 * デフォルトコンストラクタ
	 */
	public ApplyInfoEVO() {
		// All strings start empty rather than null.
		super();
		super.setThisVO(this);
		m_strApplyAccount = "";
		m_strApplyName 			= "";
		m_strApplyMemo = "";
		m_strAuthority = "";
		// The written date defaults to the moment of construction, so an unset value looks like a
		// real time; set it explicitly when loading stored data.
		m_stampWrittenDate = new Timestamp(System.currentTimeMillis());
		// 0 is only the default, and nothing in this class checks the memo against this limit.
		m_intMemoMaxLength = 0;
	}

	 /**
	  * ユーザーアカウントを設定する。
	  * @param p_strApplyAccount ユーザーアカウント
	  */
	 public void setApplyAccount(final String p_strApplyAccount) {
		 m_strApplyAccount = p_strApplyAccount;
	 }
	 /**
	  * ユーザーアカウントを取得する。
	  * @return ユーザーアカウント
	  */
	 public String getApplyAccount() {
		 return m_strApplyAccount;
	 }

	 /**
	  * ユーザ名を設定する。
	  * @param p_strApplyName ユーザ名
	  */
	 public void setApplyName(final String p_strApplyName) {
		 m_strApplyName = p_strApplyName;
	 }
	 /**
	  * ユーザ名を取得する。
	  * @return ユーザ名
	  */
	 public String getApplyName() {
		 return m_strApplyName;
	 }

	 /**
	  * ユーザーメモを設定する。
	  * @param p_strApplyMemo ユーザーメモ
	  */
	 public void setApplyMemo(final String p_strApplyMemo) {
		 m_strApplyMemo = p_strApplyMemo;
	 }
	 /**
	  * ユーザーメモを取得する。
	  * @return ユーザーメモ
	  */
	 public String getApplyMemo() {
		 return m_strApplyMemo;
	 }

	 /**
	  * 書込日時を設定する。
	  * @param p_stampWrittenDate 書込日時
	  */
	 public void setWrittenDate(final Timestamp p_stampWrittenDate) {
		 m_stampWrittenDate = p_stampWrittenDate;
	 }
	 /**
	  * 書込日時を取得する。
	  * @return 書込日時
	  */
	 public Timestamp getWrittenDate() {
		 // Returns the stored Timestamp itself; Timestamp is mutable, so changing the returned
		 // value changes this object.
		 return m_stampWrittenDate;
	 }

	 /**
	  * 権限を設定する。
	  * @param p_strAuthority 権限
	  */
	 public void setAuthority(final String p_strAuthority) {
		 m_strAuthority = p_strAuthority;
	 }
	 /**
	  * 権限を取得する。
	  * @return 権限
	  */
	 public String getAuthority() {
		 return m_strAuthority;
	 }

	 /**
	  * メモの最大文字数を設定する。
	  * @param p_intMemoMaxLength メモの最大文字数
	  */
	 public void setMemoMaxLength(final int p_intMemoMaxLength) {
		 m_intMemoMaxLength = p_intMemoMaxLength;
	 }
	 /**
	  * メモの最大文字数を取得する。
	  * @return メモの最大文字数
	  */
	 public int getMemoMaxLength() {
		 return m_intMemoMaxLength;
	 }
}
