package jp.co.prideza.manager.customledger;

import jp.co.prideza.event.BaseVO;

/**
 * 特殊台帳情報を扱う MVO クラス<br>
 * ＤＢの特殊台帳情報テーブルと対応はしていないが、類似したものである。<br>
 * <br>
 * 特殊台帳情報をＤＢから取り出す。登録する,削除するなどの仲介者です。
 */
public class CustomLedgerMVO extends BaseVO {

	/** シリアルＩＤ */
	private static final long serialVersionUID = 4939135871415945282L;

	/**
	 * 会社固有のグループＩＤ
	 */
	private String groupID_;

	/**
	 * 特殊台帳番号
	 */
	private int index_;
	
	/**
	 * 特殊台帳名<br>
	 * 現在の名前を記録する。命名ルール<br>
	 * custom[特殊台帳番号]_info<br>
	 * 「custom + 特殊台帳番号 + _info」
	 */
	private String ledgerKindName_;

	/**
	 * 特殊台帳名<br> 
	 * 例：特殊台帳１
	 */
	private String customName_;
	
	/**
	 * 特殊台帳説明
	 */
	private String description_;

	/**
	 * 更新時の変更前の特殊台帳名
	 */
	private String before_ledgerKindName_;
	
	/**
	 * コンストラクタ
	 */
	public CustomLedgerMVO() {
		super();
		// With this constructor index_ stays 0 and every String field stays null until the setters
		// are called.
		setThisVO( this );
	}

	/**
	 * コンストラクタ
	 * @param p_groupID           キー１　会社識別ＩＤ
	 * @param p_index             キー２　特殊台帳番号
	 * @param p_ledgerKindName    監査台帳名
	 * @param p_customName        会社特殊台帳名
	 * @param p_description       説明
	 * @param p_before_ledgerKindName 変更前の特殊台帳名
	 */
	public CustomLedgerMVO( final String p_groupID, 
							final int p_index,
							final String p_ledgerKindName,
							final String p_customName,
							final String p_description,
							final String p_before_ledgerKindName ) {
		super();
		setThisVO( this );

		this.groupID_             = p_groupID;
		this.ledgerKindName_      = p_ledgerKindName;
		// Number in the form custom[N]_info, e.g. 3 for custom3_info. The manager takes this value
		// from getNextCustomIndexByGroupID, not from the digits in the name, so the two can
		// differ.
		this.index_               = p_index;
		this.customName_          = p_customName;
		this.description_         = p_description;
		// The previous ledger kind name is the key used by updateCustomLedgerMVO. It selects the
		// row to update and names the view to drop, while ledgerKindName_ carries the new value.
		this.before_ledgerKindName_ = p_before_ledgerKindName;
	}

	/**
	 * 会社固有のグループＩＤをセットする。
	 * @param p_groupID String 会社固有のグループＩＤ
	 */
	public void setGroupID( final String p_groupID ) {
		this.groupID_ = p_groupID;
	}

	/**
	 * 監査台帳名をセットする。
	 * @param p_ledgerKindName String 監査台帳名
	 */
	public void setLedgerKindName( final String p_ledgerKindName ) {
		// Expected form custom[N]_info, e.g. custom3_info. getNextCustomLedgerByGroupID ignores
		// other forms when it looks for free numbers.
		this.ledgerKindName_ = p_ledgerKindName;
	}

	/**
	 * 特殊台帳番号をセットする。
	 * @param p_index int 特殊台帳番号
	 */
	public void setIndex( final int p_index ) {
		this.index_ = p_index;
	}

	/**
	 * 特殊台帳の名前を設定します。
	 * @param p_customName String 特殊台帳の名前
	 */
	public void setCustomName( final String p_customName ) {
		this.customName_ = p_customName;
	}

	/**
	 * 特殊台帳の説明をセットする。
	 * @param p_description String 特殊台帳の説明
	 */
	public void setDescription( final String p_description ) {
		this.description_ = p_description;
	}

	/**
	 * 変更前の特殊台帳名をセットする。
	 * @param p_beforeLedgerKindName String 変更前の特殊台帳名
	 */
	public void setBeforeLedgerKindName( final String p_beforeLedgerKindName ) {
		// The value stored here is the previous ledger kind name, e.g. custom1_info.
		this.before_ledgerKindName_ = p_beforeLedgerKindName;
	}

	
	
	/**
	 * 会社固有のグループＩＤを取得する。
	 * @return String 会社固有のグループＩＤ
	 */
	public String getGroupID() {
		return this.groupID_;
	}

	/**
	 * 特殊台帳番号を取得する。
	 * @return int 特殊台帳番号
	 */
	public int getIndex() {
		return this.index_;
	}

	/**
	 * 監査台帳名を取得します。
	 * @return String 監査台帳名
	 */
	public String getLedgerKindName() {
		return this.ledgerKindName_;
	}

	/**
	 * 会社特殊台帳名を取得する。
	 * @return String 会社特殊台帳名
	 */
	public String getCustomName() {
		return this.customName_;
	}
	
	/**
	 * 説明を取得する。
	 * @return String 説明
	 */
	public String getDescription() {
		return this.description_;
	}

	/**
	 * 変更前の特殊台帳名を取得する。
	 * @return String 以前の特殊台帳名
	 */
	public String getBeforeLedgerKindName() {
		return this.before_ledgerKindName_;
	}

}
