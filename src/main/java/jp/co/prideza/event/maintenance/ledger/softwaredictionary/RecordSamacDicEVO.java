package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import jp.co.prideza.event.BaseVO;

/**
* ソフトウェア辞書EVO
*
*/
public class RecordSamacDicEVO extends BaseVO {
    private static final long serialVersionUID = -4793687515153930805L;

    /**
     * ソフトウェア辞書レコードID
     */
    private int record_id;

    /**
     * ソフトウェアID
     */
    private  String sw_id;

    /**
     * ソフトウェアベンダー
     */
    private  String sw_vendor;

    /**
     * ソフトウェア名
     */
    private  String sw_name;

    /**
     * ソフトウェア略名
     */
    private  String sw_sname;

    /**
     * バージョン
     */
    private String sw_version;

    /**
     * エディション
     */
    private  String sw_edition;

    /**
     * ソフトウェア別名
     */
    private  String sw_alias;

    /**
     * ソフトウェアカテゴリ種別コード
     */
    private String sw_type;

    /**
     * バージョンアップ情報
     */
    private String sw_url;


    /**
     *
     * コンストラクタ
     * @param _record_id ソフトウェア辞書レコードID
     * @param _sw_id ソフトウェアID
     * @param _sw_vendor  ソフトウェアベンダー
     * @param _sw_name ソフトウェア名
     * @param _sw_sname ソフトウェア略名
     * @param _sw_version バージョン
     * @param _sw_edition  エディション
     * @param _sw_alias ソフトウェア別名
     * @param _sw_type ソフトウェアカテゴリ種別コード
     * @param _sw_url バージョンアップ情報
     */
    public RecordSamacDicEVO(int _record_id, String _sw_id, String _sw_vendor, String _sw_name, String _sw_sname, String _sw_version, String _sw_edition, String _sw_alias, String _sw_type, String _sw_url){
         this.setThisVO(this);
         record_id = _record_id;
         sw_id = _sw_id;
         sw_vendor = _sw_vendor;
         sw_name =  _sw_name;
         sw_sname = _sw_sname;
         sw_version = _sw_version;
         sw_edition = _sw_edition;
         sw_alias = _sw_alias;
         sw_type = _sw_type;
         sw_url = _sw_url;
    }


    /**
    * Get For record_id
    */
    public int getRecordId() {
        return record_id;
    }

    /**
    * Get For Software Id
    */
    public String getSwId() {
        return sw_id;
    }

    /**
    * Get For Software Vendor
    */
    public String getSwVendor() {
        return sw_vendor;
    }

    /**
    * Get For Software Name
    */
    public String getSwName() {
        return sw_name;
    }

    /**
    * Get For Software Sname
    */
    public String getSwSname() {
        return sw_sname;
    }

    /**
    * Get For Software Version
    */
    public String getSwVersion() {
        return sw_version;
    }

    /**
    * Get For Software Edition
    */
    public String getSwEdition() {
        return sw_edition;
    }

    /**
    * Get For Software Alias
    */
    public String getSwAlias() {
        return sw_alias;
    }

    /**
    * Get For Software Type
    */
    public String getSwType() {
        return sw_type;
    }


    /**
    * Get For Software URL
    */
    public String getSwUrl() {
        return sw_url;
    }

}
