package jp.co.prideza.event.base;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * メールアドレス情報
 */
public class MailAddressInfoEVO extends BaseVO
{
	private static final long serialVersionUID = -1557228532096255728L;

	/** From の表示に用いるアドレス*/
	private String m_strFromAddress = null;

	/** From の表示に用いる名称*/
	private String m_strFromName = null;

	/** To に使用するアドレスリスト*/
	private ArrayList<String> m_lstToAddress = null;
	/** CC に使用するアドレスリスト*/
	private ArrayList<String> m_lstCCAddress = null;
	/** BCC に使用するアドレスリスト*/
	private ArrayList<String> m_lstBCCAddress = null;

	/** その他のアドレスリスト*/
	private ArrayList<String> m_lstOtherAddress = null;

	/**受信先：アドレス入力*/
	private String m_strInputAddress = null;

	/**
	 * コンストラクタ
	 */
	public MailAddressInfoEVO()
	{
		super.setThisVO(this);
		this.m_strFromAddress = "";
		this.m_strFromName = "";
		// Each recipient list is its own empty ArrayList, so adding to To never changes CC, BCC or
		// the other list. No list getter returns null on a fresh object.
		this.m_lstToAddress = new ArrayList<String>();
		this.m_lstCCAddress = new ArrayList<String>();
		this.m_lstBCCAddress = new ArrayList<String>();
		this.m_lstOtherAddress = new ArrayList<String>();

		// The typed-in address is a plain string kept apart from the four lists. Nothing here
		// merges it into them.
		this.m_strInputAddress = "";
	}

	/**
	 * 設定する：From のアドレスを
	 * @param p_strFromAddress
	 */
	public void setFromAddress( String p_strFromAddress )
	{
		this.m_strFromAddress = p_strFromAddress;
	}
	/**
	 * 取得する：From のアドレスを
	 * @return From のアドレス
	 */
	public String getFromAddress()
	{
		return this.m_strFromAddress;
	}

	/**
	 * 設定する：From の名称を
	 * @param p_strFromName
	 */
	public void setFromName( String p_strFromName )
	{
		this.m_strFromName = p_strFromName;
	}
	/**
	 * 取得する：From の名称を
	 * @return From の名称
	 */
	public String getFromName()
	{
		return this.m_strFromName;
	}
	
	/**
	 * 設定する：To のアドレスリスト
	 * @param p_lstToAddress
	 */
	public void setToAddressList( ArrayList<String> p_lstToAddress )
	{
		// The list is stored by reference, not copied, so the caller and this object share it.
		// Duplicates and null entries are kept as given.
		this.m_lstToAddress = p_lstToAddress;
	}
	/**
	 * 取得する：To のアドレスリスト
	 * @return To のアドレスリスト
	 */
	public ArrayList<String> getToAddressList()
	{
		return this.m_lstToAddress;
	}

	/**
	 * 設定する：CC のアドレスリスト
	 * @param p_lstCCAddress
	 */
	public void setCCAddressList( ArrayList<String> p_lstCCAddress )
	{
		this.m_lstCCAddress = p_lstCCAddress;
	}
	/**
	 * 取得する：CC のアドレスリスト
	 * @return CC のアドレスリスト
	 */
	public ArrayList<String> getCCAddressList()
	{
		return this.m_lstCCAddress;
	}

	/**
	 * 設定する：BCC のアドレスリスト
	 * @param p_lstBCCAddress
	 */
	public void setBCCAddressList( ArrayList<String> p_lstBCCAddress )
	{
		this.m_lstBCCAddress = p_lstBCCAddress;
	}
	/**
	 * 取得する：BCC のアドレスリスト
	 * @return BCC のアドレスリスト
	 */
	public ArrayList<String> getBCCAddressList()
	{
		return this.m_lstBCCAddress;
	}

	/**
	 * 設定する：その他のアドレスリスト
	 * @param p_lstOtherAddress
	 */
	public void setOtherAddressList( ArrayList<String> p_lstOtherAddress )
	{
		this.m_lstOtherAddress = p_lstOtherAddress;
	}
	/**
	 * 取得する：その他のアドレスリスト
	 * @return その他のアドレスリスト
	 */
	public ArrayList<String> getOtherAddressList()
	{
		return this.m_lstOtherAddress;
	}

	/**
	 * 設定する：受信先アドレス入力
	 * @param p_strInputAddress
	 */
	public void setInputAddress( String p_strInputAddress )
	{
		this.m_strInputAddress = p_strInputAddress;
	}
	/**
	 * 取得する：受信先アドレス入力
	 * @return 受信先アドレス入力
	 */
	public String getInputAddress()
	{
		return this.m_strInputAddress;
	}

}
