/*
 * Groups what a mail send needs: a subject and body with their maximum lengths, flags for using
 * the IP address and the PC name, a ClientInfoEVO, and a nested MailAddressInfoEVO holding sender
 * and recipient lists. The constructor creates both nested objects and sets strings empty, lengths
 * 0 and flags false. Nothing here compares the subject or body with the maximum lengths; those
 * values are only stored for other code to read.
 */
package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * メール送信に関するクラス
 */
public class MailMessageInfoEVO extends BaseVO
{
	private static final long serialVersionUID = -2713515495771254075L;

	/** クライアント情報を使用する場合に設定*/
	private ClientInfoEVO m_ClientInfoEVO = null;

	/** タイトル*/
	private String m_strSubject = null;
	/** タイトルの最大文字数*/
	private int m_intSubjectMaxLen = 0;

	/** メッセージ本文*/
	private String m_strMSG = null;
	/** 本文の最大文字数*/
	private int m_intMSGMaxLen = 0;

	/** IPアドレスの使用フラグ*/
	private boolean m_isIPUsed = false;
	/** パソコン名の使用フラグ*/
	private boolean m_isPCNameUsed = false;

	/** メール送受信情報*/
	private MailAddressInfoEVO m_mailAddressInfoEVO = null;

	/**
	 * コンストラクタ
	 */
	public MailMessageInfoEVO()
	{
		super.setThisVO(this);
		this.m_ClientInfoEVO = new ClientInfoEVO();
		this.m_strSubject = "";
		// 0 is the starting subject maximum and stays 0 until setSubjectMaxLen is called.
		this.m_intSubjectMaxLen = 0;
		this.m_strMSG = "";
		this.m_intMSGMaxLen = 0;
		this.m_isIPUsed = false;
		this.m_isPCNameUsed = false;
		// A new MailAddressInfoEVO starts with empty From fields and four empty address lists, so
		// recipients can be added without creating it first.
		this.m_mailAddressInfoEVO = new MailAddressInfoEVO();
	}

	/**
	 * 設定する：クライアントのアドレス情報
	 * @param p_ClientInfoEVO
	 */
	public void setClientInfoEVO( ClientInfoEVO p_ClientInfoEVO )
	{
		this.m_ClientInfoEVO = p_ClientInfoEVO;
	}
	/**
	 * 取得する：クライアントのアドレス情報
	 * @return クライアントのアドレス情報
	 */
	public ClientInfoEVO getClientInfoEVO()
	{
		return this.m_ClientInfoEVO;
	}

	/**
	 * 設定する：メール送信のタイトル
	 * @param p_strSubject
	 */
	public void setSubject( String p_strSubject )
	{
		// Stored as given, with no trimming or length check against m_intSubjectMaxLen.
		this.m_strSubject = p_strSubject;
	}

	/**
	 * 取得する：メール送信のタイトル
	 * @return メール送信のタイトル
	 */
	public String getSubject()
	{
		return this.m_strSubject;
	}

	/**
	 * 設定する：タイトルの最大文字数
	 * @param p_intSubjectMaxLen
	 */
	public void setSubjectMaxLen( int p_intSubjectMaxLen )
	{
		this.m_intSubjectMaxLen = p_intSubjectMaxLen;
	}
	/**
	 * 取得する：最大文字数（タイトル）
	 * @return 最大文字数（タイトル）
	 */
	public int getSubjectMaxLen()
	{
		return this.m_intSubjectMaxLen;
	}

	/**
	 * 設定する：本文メッセージ
	 * @param p_strMSG
	 */
	public void setMSG( String p_strMSG )
	{
		this.m_strMSG = p_strMSG;
	}

	/**
	 * 取得する：本文メッセージ
	 * @return 本文メッセージ
	 */
	public String getMSG()
	{
		return this.m_strMSG;
	}

	/**
	 * 設定する：本分の最大文字数
	 * @param p_intMSGMaxLen
	 */
	public void setMSGMaxLen( int p_intMSGMaxLen )
	{
		this.m_intMSGMaxLen = p_intMSGMaxLen;
	}
	/**
	 * 取得する：本分の最大文字数
	 * @return 本分の最大文字数
	 */
	public int getMSGMaxLen()
	{
		return this.m_intMSGMaxLen;
	}

	/**
	 * 設定する：IPアドレスを使用するかどうか
	 * @param p_isIPUsed
	 */
	public void setIPUsed( boolean p_isIPUsed )
	{
		this.m_isIPUsed = p_isIPUsed;
	}
	
	/**
	 * 取得する：IPアドレスを使用するかどうか
	 * @return IPアドレスを使用するかどうか
	 */
	public boolean isIPUsed()
	{
		return this.m_isIPUsed;
	}

	/**
	 * 設定する：パソコン名を使用するかどうか
	 * @param p_isPCNameUsed
	 */
	public void setPCNameUsed( boolean p_isPCNameUsed )
	{
		this.m_isPCNameUsed = p_isPCNameUsed;
	}
	
	/**
	 * 取得する：パソコン名を使用するかどうか
	 * @return パソコン名を使用するかどうか
	 */
	public boolean isPCNameUsed()
	{
		return this.m_isPCNameUsed;
	}

	/**
	 * 設定する：メール送受信情報
	 * @param p_mailAddressInfoEVO
	 */
	public void setMailAddressInfoEVO( MailAddressInfoEVO p_mailAddressInfoEVO )
	{
		this.m_mailAddressInfoEVO = p_mailAddressInfoEVO;
	}

	/**
	 * 取得する：メール送受信情報
	 * @return メール送受信情報
	 */
	public MailAddressInfoEVO getMailAddressInfoEVO()
	{
		// Returns the nested object itself, so edits to its address lists change this message.
		return this.m_mailAddressInfoEVO;
	}

}
