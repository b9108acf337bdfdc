package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * OID情報に関するクラス
 */
public class OIDInfoEVO extends BaseVO
{
	private static final long serialVersionUID = -1557228532096255729L;

	/** 対応端末のOID */
	private String m_strOID = null;

	/** 対応端末のOIDの値*/
	private String m_strOIDValue = null;

	/**
	 * コンストラクタ
	 */
	public OIDInfoEVO()
	{
		super.setThisVO(this);
		this.m_strOID = "";
		this.m_strOIDValue = "";
	}

	/**
	 * 設定する：対応端末のOID
	 * @param p_strOID
	 */
	public void setOID( String p_strOID )
	{
		// Stored as given, unlike setOIDByString, which rewrites its input.
		this.m_strOID = p_strOID;
	}

	/**
	 * 設定する：対応端末のOID
	 * @param p_strOID
	 * @see #setOID(String)
	 */
	public void setOIDByString( String p_strOID )
	{
		// 先頭4文字を除き、'_' を '.' に変換して OID を設定する
		String strOID = p_strOID.trim().substring( 4 ).replace( '_', '.' );
		this.m_strOID = strOID;
	}

	/**
	 * 取得する：対応端末のOID
	 * @return 対応端末のOID
	 * @see #setOID(String)
	 */
	public String getOID()
	{
		return this.m_strOID;
	}

	/**
	 * 設定する：対応端末のOIDの値（ＭＡＣアドレスなど）
	 * @param p_strOIDValue
	 */
	public void setOIDValue( String p_strOIDValue )
	{
		this.m_strOIDValue = p_strOIDValue;
	}
	/**
	 * 取得する：対応端末のOIDの値
	 * @return 対応端末のOIDの値
	 * @see #setOIDValue(String)
	 */
	public String getOIDValue()
	{
		return this.m_strOIDValue;
	}

}
