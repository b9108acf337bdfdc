package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import jp.co.prideza.event.BaseVO;

/**
 * Shares its simple name with jp.co.prideza.manager.account.UserInfoMVO, so files that need
 * both must fully qualify one of them.
 */
public class UserInfoMVO extends BaseVO {

	/**
	 * PCユーザー 社員一覧画面Bean
	 */
	private static final long serialVersionUID = 8955543133594010645L;
	
	private String account_;
	private String password_;
	private String rePassword_;
	private String userName_;
	private boolean common_;
	private boolean hasSV_;
	private String authority_;
	private String positionID_;
	private String positionName_;
	private String absoluteKey_;
	private String groupID_;
	
	/**
	 * Constructor.
	 */
	public UserInfoMVO(){
		// Every String starts as "" rather than null, so getters on a fresh instance never return
		// null. Both flags start false.
		setThisVO( this );
		
		account_ = "";
		password_ = "";
		rePassword_ = "";
		userName_ = "";
		common_ = false;
		hasSV_ = false;
		authority_ = "" ;
		positionID_ = "";
		positionName_ = "";
		absoluteKey_ = "";
		groupID_ = "";
	}

	/**
	 * Constructor.
	 * @param account アカウント名
	 * @param password パスワード
	 * @param rePassword 確認用パスワード
	 * @param userName 社員名
	 * @param common 共通アカウントか?
	 * @param hasSV システム権限があるか?
	 * @param authority アカウントでのシステム権限
	 * @param positionID 所属ID
	 * @param positionName 所属名
	 * @param absoluteKey 絶対キー
	 * @param groupID アカウントグループID
	 */
	public UserInfoMVO(String account , String password , String rePassword, String userName ,
					   boolean common , boolean hasSV , String authority , String positionID ,
					   String positionName , String absoluteKey , String groupID ){
		// Eleven positional arguments, nine of them String and two boolean. Swapping any pair of
		// same-typed arguments compiles silently. Values are stored as given, so null can reach
		// the getters here, unlike with the no-arg constructor.
		setThisVO( this );
		
		account_ = account;
		password_ = password;
		rePassword_ = rePassword;
		userName_ = userName;
		common_ = common;
		hasSV_ = hasSV;
		authority_ = authority;
		positionID_ = positionID;
		positionName_ = positionName;
		absoluteKey_ = absoluteKey;
		groupID_ = groupID;
	}
	
	/**
	 * @param account バインドする account
	 */
	public void setAccount( String account ){
		// Setters store null as given, replacing the empty-string default. Callers relying on
		// non-null getters must not pass null.
		account_ = account;
	}
	
	/**
	 * @param password バインドする password
	 */
	public void setPassword( String password ){
		password_ = password;
	}
	
	/**
	 * @param rePassword バインドする rePassword
	 */
	public void setRePassword( String rePassword ){
		// Stored independently. Nothing in this class compares it with password.
		rePassword_ = rePassword;
	}
	
	/**
	 * @param userName バインドする userName
	 */
	public void setUserName( String userName ){
		userName_ = userName;
	}
	
	/**
	 * @param common バインドする common
	 */
	public void setCommon( boolean common ){
		common_ = common;
	}
	
	/**
	 * @param hasSV バインドする hasSV
	 */
	public void setHasSV( boolean hasSV ){
		hasSV_ = hasSV;
	}
	
	/**
	 * @param authority バインドする authority
	 */
	public void setAuthority( String authority ){
		authority_ = authority;
	}
	
	/**
	 * @param positionID バインドする positionID
	 */
	public void setPositionID( String positionID ){
		positionID_ = positionID;
	}
	
	/**
	 * @param positionName バインドする positionName
	 */
	public void setPositionName( String positionName ){
		positionName_ = positionName;
	}
	
	/**
	 * @param absoluteKey バインドする absoluteKey
	 */
	public void setAbsoluteKey( String absoluteKey ){
		absoluteKey_ = absoluteKey;
	}
	
	/**
	 * @param groupID バインドする groupID
	 */
	public void setGroupID( String groupID ){
		groupID_ = groupID;
	}
	
	/**
	 * @return account_ を戻します。
	 */
	public String getAccount() {
		return account_;
	}

	/**
	 * @return password_ を戻します。
	 */
	public String getPassword() {
		return password_;
	}

	/**
	 * @return rePassword_ を戻します。
	 */
	public String getRePassword() {
		return rePassword_;
	}

	/**
	 * @return userName_ を戻します。
	 */
	public String getUserName() {
		return userName_;
	}

	/**
	 * @return common_ を戻します。
	 */
	public boolean getCommon() {
		// Named getCommon rather than isCommon, so code that looks up an is-prefixed accessor will
		// not find it. The same holds for getHasSV.
		return common_;
	}

	/**
	 * @return hasSV_ を戻します。
	 */
	public boolean getHasSV() {
		return hasSV_;
	}

	/**
	 * @return authority_ を戻します。
	 */
	public String getAuthority() {
		return authority_;
	}

	/**
	 * @return positionID_ を戻します。
	 */
	public String getPositionID() {
		return positionID_;
	}

	/**
	 * @return positionName_ を戻します。
	 */
	public String getPositionName() {
		return positionName_;
	}

	/**
	 * @return absoluteKey_ を戻します。
	 */
	public String getAbsoluteKey() {
		return absoluteKey_;
	}

	/**
	 * @return groupID_ を戻します。
	 */
	public String getGroupID() {
		return groupID_;
	}
}
