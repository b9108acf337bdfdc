package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.event.BaseVO;

/**
 * 概要：統合辞書データを保持するためのVO.<br>
 */
public class RecordSamacDicMVO extends BaseVO {

    /** シリアルバージョン */
    private static final long serialVersionUID = -4793687515153930802L;
    /** RECORD ID */
    private int record_id;
    /** SCSW_ID */
    private String sw_id;
    /** SCSW_VENDOR */
    private String sw_vendor;
    /** SCSW_NAME */
    private String sw_name;
    /** SCSW_SNAME */
    private String sw_sname;
    /** SCSW_VERSION */
    private String sw_version;
    /** SCSW_EDITION */
    private String sw_edition;
    /** SCSW_ALIAS */
    private String sw_alias;
    /** SCSW_TYPE */
    private String sw_type;
    /** SCSW_URL */
    private String sw_url;

    /**
     * 機能：newされたらここに来る
     */
    public RecordSamacDicMVO(int _record_id, String _sw_id, String _sw_vendor, String _sw_name,
    		String _sw_sname, String _sw_version, String _sw_edition, String _sw_alias, String _sw_type, String _sw_url){
        // 自身を登録
        this.setThisVO(this);
        // CSVレコードの各パラメータの部分を格納
        this.record_id = _record_id;
        this.sw_id = _sw_id;
        this.sw_vendor = _sw_vendor;
        this.sw_name = _sw_name;
        this.sw_sname = _sw_sname;
        this.sw_version = _sw_version;
        this.sw_edition = _sw_edition;
        this.sw_alias = _sw_alias;
        this.sw_type = _sw_type;
        this.sw_url = _sw_url;
    }

	/**
	 * RECORD ID取得用.
	 * @return ID情報
	 */
	public int getRecordId() {
		return this.record_id;
	}
	
	/**
	 * SCSW_ID取得用.
	 * @return ID情報
	 */
	public String getSwId() {
		return this.sw_id;
	}
	
	/** SCSW_VENDOR取得用.
	 * @return ベンダー名
	 */
	public String getSwVendor() {
		return this.sw_vendor;
	}

	/** SCSW_NAME取得用.
	 * @return ソフト名
	 */
	public String getSwName() {
		return this.sw_name;
	}
	
	/** SCSW_SNAME取得用.
	 * @return ソフト省略名
	 */
	public String getSwSname() {
		return this.sw_sname;
	}
	
	/** SCSW_VERSION取得用.
	 * @return バージョン
	 */
	public String getSwVersion() {
		return this.sw_version;
	}
	
	/** SCSW_EDITION取得用.
	 * @return エディション
	 */
	public String getSwEdition() {
		return this.sw_edition;
	}
	
	/** SCSW_ALIAS取得用.
	 * @return エイリアス
	 */
	public String getSwAlias() {
		return this.sw_alias;
	}
	
	/** SCSW_TYPE取得用.
	 * @return ソフトタイプ名
	 */
	public String getSwType() {
		return this.sw_type;
	}
	/** SCSW_URL取得用.
	 * @return サポートURL名
	 */
	public String getSwUrl() {
		return this.sw_url;
	}
}
