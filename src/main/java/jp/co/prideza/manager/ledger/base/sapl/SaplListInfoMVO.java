package jp.co.prideza.manager.ledger.base.sapl;

import jp.co.prideza.event.BaseVO;

/**
 * <dl>
 * <dt>SaplListInfoMVO.java</dt>
 * <dd>Title:クラス</dd>
 * <dd>Description:S-APL一覧画面(軽量)MVO</dd>
 * </dl>
 */
public class SaplListInfoMVO extends BaseVO {

	/**
	 * Changing this value breaks deserialization of instances written with the old one.
	 */
	private static final long serialVersionUID = 7515574439331060117L;

	/**	SOFTWARE_APL名 **/
	private String m_strSaplName;
	/**	パッケージ名 **/
	private String m_packageName;
	/**	公開元 **/
	private String m_publisher;

	/**
	 * <dl>
	 * <dt>SaplListInfoMVO</dt>
	 * <dd>Method name:コンストラクタ</dd>
	 * <dd>Description:SaplListInfoMVOインスタンスを作成する</dd>
	 * </dl>
	 */
	public SaplListInfoMVO() {
		super.setThisVO(this);
		// All three fields default to empty strings, never null, until a setter stores null.
		this.m_strSaplName = "";
		this.m_packageName = "";
		this.m_publisher = "";
	}

	/**
	 * <dl>
	 * <dt>SaplListInfoMVO</dt>
	 * <dd>Method name:setSaplName</dd>
	 * <dd>Description:SOFTWARE_APL名のSetをする</dd>
	 * </dl>
	 *
	 * @param p_strSaplName
	 */
	public void setSaplName(final String p_strSaplName) {
		this.m_strSaplName = p_strSaplName;
	}

	/**
	 * <dl>
	 * <dt>SaplListInfoMVO</dt>
	 * <dd>Method name:getSaplName</dd>
	 * <dd>Description:SOFTWARE_APL名のGetをする</dd>
	 * </dl>
	 *
	 * @return m_strSaplName
	 */
	public String getSaplName() {
		return this.m_strSaplName;
	}

	/**
	 * <dl>
	 * <dt>SaplListInfoMVO</dt>
	 * <dd>Method name:setPackageName</dd>
	 * <dd>Description:パッケージ名のSetをする</dd>
	 * </dl>
	 *
	 * @param p_packageName
	 */
	public void setPackageName(final String p_packageName) {
		this.m_packageName = p_packageName;
	}

	/**
	 * <dl>
	 * <dt>SaplListInfoMVO</dt>
	 * <dd>Method name:getPackageName</dd>
	 * <dd>Description:パッケージ名のGetをする</dd>
	 * </dl>
	 *
	 * @return m_packageName
	 */
	public String getPackageName() {
		return this.m_packageName;
	}

	/**
	 * <dl>
	 * <dt>SaplListInfoMVO</dt>
	 * <dd>Method name:setPublisher</dd>
	 * <dd>Description:公開元のSetをする</dd>
	 * </dl>
	 *
	 * @param p_publisher
	 */
	public void setPublisher(final String p_publisher) {
		this.m_publisher = p_publisher;
	}

	/**
	 * <dl>
	 * <dt>SaplListInfoMVO</dt>
	 * <dd>Method name:getPublisher</dd>
	 * <dd>Description:公開元のGetをする</dd>
	 * </dl>
	 *
	 * @return m_publisher
	 */
	public String getPublisher() {
		return this.m_publisher;
	}
}
