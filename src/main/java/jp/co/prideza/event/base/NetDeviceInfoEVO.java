package jp.co.prideza.event.base;

import java.util.ArrayList;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.event.BaseVO;

/**
 * ネットワーク対応端末検出に関するクラス
 */
public class NetDeviceInfoEVO extends BaseVO
{
	private static final long serialVersionUID = -1557228532096255730L;

	/**
	 * UNKNOWN is the category of a fresh object; it is set both at the field and in the
	 * constructor.
	 */
	public enum DEVICE_TYPE
	{
		/** 無効な対応端末*/
		UNKNOWN,
		/** 対応ＰＣ*/
		PC,
		/** ルータ*/
		ROUTER,
		/** プリンタ*/
		PRINTER
	};

	/** IPアドレス*/
	private ClientInfoEVO m_cliIPAddress = null;

	/** 対応端末の分類*/
	private DEVICE_TYPE m_dtCategory = DEVICE_TYPE.UNKNOWN;

	/** MACアドレス対応端末用*/
	private String m_strMacAddress = null;
	/** 対応端末PCのヘッダ*/
	private String m_strHeaderName = null;
	/** 対応端末PCのホスト名*/
	private String m_strHostName = null;
	/** 対応端末カテゴリ、OS種別、OSの名称などの詳細情報*/
	private String m_strDescript = null;
	/** 保持する OID 情報*/
	private ArrayList<OIDInfoEVO> m_lstOID = null;



	/**
	 * コンストラクタ
	 */
	public NetDeviceInfoEVO()
	{
		super.setThisVO(this);
		// The IP address starts as an empty ClientInfoEVO, so getIPAddress returns non-null until
		// a setter is given null.
		this.m_cliIPAddress = new ClientInfoEVO();
		this.m_dtCategory = DEVICE_TYPE.UNKNOWN;
		this.m_strMacAddress = "";
		this.m_strHeaderName= "";
		this.m_strHostName= "";
		this.m_strDescript = "";
		// The OID list starts empty. setOIDList keeps the caller's list by reference, in the order
		// given.
		this.m_lstOID = new ArrayList<OIDInfoEVO>();
	}

	/**
	 * 設定する：対応端末ＩＰアドレス
	 * @param p_cliIPAddress
	 */
	public void setIPAddress( ClientInfoEVO p_cliIPAddress )
	{
		this.m_cliIPAddress = p_cliIPAddress;
	}
	/**
	 * 設定する：対応端末ＩＰアドレス
	 * @param p_strIPAddress
	 */
	public void setIPAddressByString( String p_strIPAddress )
	{
		// Parsing is left to IOUtil.getConfirmOperateAddressResult. Whatever it returns replaces
		// the current address, with no check here.
		ClientInfoEVO cliIPAddress = IOUtil.getConfirmOperateAddressResult( p_strIPAddress );
		this.m_cliIPAddress = cliIPAddress;
	}
	/**
	 * 取得する：対応端末ＩＰアドレス
	 * @return 対応端末ＩＰアドレス
	 */
	public ClientInfoEVO getIPAddress()
	{
		return this.m_cliIPAddress;
	}

	/**
	 * 設定する：対応端末のカテゴリー
	 * @param p_dtCategory
	 */
	public void setCategory( DEVICE_TYPE p_dtCategory )
	{
		// A null is accepted, so getCategory can return null despite the UNKNOWN default.
		this.m_dtCategory = p_dtCategory;
	}

	/**
	 * 取得する：対応端末のカテゴリー
	 * @return 対応端末のカテゴリー
	 */
	public DEVICE_TYPE getCategory()
	{
		return this.m_dtCategory;
	}

	/**
	 * 設定する：対応端末のMACアドレス
	 * @param p_strMacAddress
	 */
	public void setMacAddress( String p_strMacAddress )
	{
		// Strings are stored without format checks. MAC, host and header values are returned
		// exactly as set.
		this.m_strMacAddress = p_strMacAddress;
	}
	/**
	 * 取得する：対応端末のMACアドレス
	 * @return 対応端末のMACアドレス
	 * @see #setMacAddress(String)
	 */
	public String getMacAddress()
	{
		return this.m_strMacAddress;
	}

	/**
	 * 設定する：対応端末のヘッダ項目
	 * @param p_strHeaderName
	 */
	public void setHeaderName( String p_strHeaderName )
	{
		this.m_strHeaderName = p_strHeaderName;
	}
	/**
	 * 取得する：：対応端末のヘッダ項目
	 * @return 対応端末のヘッダ項目
	 * @see #setHeaderName(String)
	 */
	public String getHeaderName()
	{
		return this.m_strHeaderName;
	}

	/**
	 * 設定する：対応端末のホスト名
	 * @param p_strHostName
	 */
	public void setHostName( String p_strHostName )
	{
		this.m_strHostName = p_strHostName;
	}
	/**
	 * 取得する：対応端末のホスト名
	 * @return 対応端末のホスト名
	 * @see #setHostName(String)
	 */
	public String getHostName()
	{
		return this.m_strHostName;
	}


	/**
	 * 設定する：対応端末カテゴリ、OS種別、OSの名称などの詳細情報
	 * @param p_strDescription
	 */
	public void setDescription( String p_strDescription )
	{
		this.m_strDescript = p_strDescription;
	}
	/**
	 * 取得する：対応端末カテゴリ、OS種別、OSの名称などの詳細情報
	 * @return 対応端末カテゴリ、OS種別、OSの名称などの詳細情報取得
	 * @see #setDescription(String)
	 */
	public String getDescription()
	{
		return this.m_strDescript;
	}

	/**
	 * 設定する：順に OID 情報群
	 * @param p_lstOID
	 */
	public void setOIDList( ArrayList<OIDInfoEVO> p_lstOID )
	{
		this.m_lstOID = p_lstOID;
	}
	/**
	 * 取得する：順に OID 情報群
	 * @return 順に OID 情報群
	 * @see #setOIDList(ArrayList)
	 */
	public ArrayList<OIDInfoEVO> getOIDList()
	{
		return this.m_lstOID;
	}

}
