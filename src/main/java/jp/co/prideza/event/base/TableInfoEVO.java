package jp.co.prideza.event.base;

import jp.co.prideza.event.BaseVO;

/**
 * テーブル毎の情報を格納するためのVO。
 */
public class TableInfoEVO extends BaseVO {

	/**
	 * Changing this makes instances serialized with the current value unreadable.
	 */
	private static final long serialVersionUID = -2829219924402529249L;
	//テーブル名称。
	private String m_strTableName;
	//テーブル表示名称。
	private String m_strTableTitle;
	//カスタムインデックス キー。
	private int m_intCustomIndex;
	//テーブルタイプ。
	private String m_strTabelType;
	//Table Description
	private String m_strDescription;
	//Xp Mode
	private boolean m_notManageXpMode;

	/**
	 * コンストラクタ
	 */
	public TableInfoEVO(){
		//基底クラスにこのTableInfoEVOのインスタンスをセットする
		super.setThisVO(this);
		//テーブル名称の初期化
		m_strTableName = "";
		//テーブル表示名称の初期化
		m_strTableTitle="";
		//インデックスの初期化
		m_intCustomIndex=-1;
		//テーブルタイプの初期化
		m_strTabelType = "";
		//Table Descriptionの初期化
		m_strDescription = "";
		//XpModeの初期化
		m_notManageXpMode = false;
	}

    /**
     * getter/setter
     * テーブル名称
     * @param p_strTableName
     */
	public void setTableName(String p_strTableName) {
        m_strTableName = p_strTableName;
    }
	public String getTableName() {
		return m_strTableName;
    }
	/**
     * テーブル表示名称
     * @param p_strTableTitle
     */
	public void setTableTitle(String p_strTableTitle) {
        m_strTableTitle = p_strTableTitle;
    }
	public String getTableTitle() {
		return m_strTableTitle;
    }
	/**
     * インデックス
     * @param p_intCustomIndex
     */
	public void setCustomIndex(int p_intCustomIndex) {
        // The constructor starts this at -1, which is outside any zero-based index, so -1 here
        // means no custom index has been set.
        m_intCustomIndex = p_intCustomIndex;
    }
	public int getCustomIndex() {
		return m_intCustomIndex;
    }
	/**
	 * テーブルタイプ
	 * @param p_strTabelType
	 */
	public void setTabelType(String p_strTabelType) {
        // The spelling "Tabel" is part of the accessor names, so renaming either method changes
        // the property that callers use.
        m_strTabelType = p_strTabelType;
    }
	public String getTabelType() {
		return m_strTabelType;
    }

	/**
	 * @return the tableDescription
	 */
	public String getDescription() {
		return m_strDescription;
	}
	/**
	 * @param tableDescription the tableDescription to set
	 */
	public void setDescription(String tableDescription) {
		this.m_strDescription = tableDescription;
	}
	  /**
	 * @return the notManageXpMode
	 */
	 public boolean isNotManageXpMode() {
		// The flag is negative in sense: true means XP mode is not managed. It starts false.
		return m_notManageXpMode;
	}
	 /**
	 * @param notManageXpMode the notManageXpMode to set
	 */
	 public void setNotManageXpMode(boolean notManageXpMode) {
		this.m_notManageXpMode = notManageXpMode;
	}


}
