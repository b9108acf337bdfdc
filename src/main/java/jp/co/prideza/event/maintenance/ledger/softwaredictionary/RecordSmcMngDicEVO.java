package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import java.util.Calendar;
import java.util.Date;

import jp.co.prideza.event.BaseVO;

public class RecordSmcMngDicEVO extends BaseVO{
    private static final long serialVersionUID = -4793687515153930806L;

    /**
     * 利用フラグ
     */
    private String use_flag;
    /**
     * 有効期限
     */
    private String expiry_date;

    /**
     * 延長モード
     */
    private String extension_mode;

    /**
     * アラートフラグ
     */
    private String alert_flag;

    /**
     * 現時点での暗号化状態  true=暗号化されている,false=暗号化されていない
     */
    private Boolean is_encryptedstring;

    /**
     * データの登録日時
     */
    private  Date  DataBinding_Date_inf;

    /**
     * 暗号化・復号化 オブジェクト
     */
    private TripleDES_ECB ED;

    /**
     *
     * コンストラクタ
     * @param _use_flag 利用フラグ
     * @param _expiry_date 有効期限
     * @param _extension_mode 延長モード
     * @param _alert_flag アラートフラグ(先に暗号化したもの)
     * @param _is_encryptedstring 各値が暗号化されているかどうか
     */
    public RecordSmcMngDicEVO(String _use_flag,String _expiry_date,String _extension_mode,String _alert_flag, Boolean _is_encryptedstring){
         this.setThisVO(this);
         use_flag =  _use_flag;
         expiry_date =  _expiry_date;
         extension_mode = _extension_mode;
         alert_flag = _alert_flag;
         is_encryptedstring = _is_encryptedstring;
         DataBinding_Date_inf = Calendar.getInstance().getTime();
         ED = new TripleDES_ECB();
    }

    /**
    * 利用フラグ Get
    * @return use_flag を返します
    */
    public String getUseFlag() {
        return use_flag;
    }

    /**
    * 有効期限 Get
    * @return expiry_date を返します
    */
    public String getExpiryDate() {
        return expiry_date;
    }

    /**
    * 延長モード Get
    * @return extension_mode を返します
    */
    public String getExtensionMode() {
        return extension_mode;
    }

    /**
    * アラートフラグGet
    * @return alert_flag を返します
    */
    public String getAlert_flag() {
        return alert_flag;
    }

    /**
    * 暗号化状態Get
    * @return is_encryptedstring を返します
    */
    public Boolean getEncryStatus() {
        return is_encryptedstring;
    }

    /*
     * 暗号化・復号化用
    */

    /**
    * 利用フラグ 暗号化済みUSE_FLAG Get
    * @return use_flag を返します
    */
    public String get3DESUseFlag() {
        if(is_encryptedstring) {
            //暗号化されている場合は復号化する。
            return ED.decryptBASE64(use_flag);
        }else {
            //暗号化されていない場合は暗号化する。
            return ED.encryptBASE64(use_flag);
        }
    }

    /**
    * 有効期限 Get
    * @return expiry_date を返します
    */
    public String get3DESExpiryDate() {
        if(is_encryptedstring) {
            //暗号化されている場合は復号化する。
            return ED.decryptBASE64(expiry_date);
        }else {
            //暗号化されていない場合は暗号化する。
            return ED.encryptBASE64(expiry_date);
        }
    }

    /**
    * 延長モード Get
    * @return extension_mode を返します
    */
    public String get3DESExtensionMode() {
        if(is_encryptedstring) {
            //暗号化されている場合は復号化する。
            return ED.decryptBASE64(extension_mode);
        }else {
            //暗号化されていない場合は暗号化する。
            return ED.encryptBASE64(extension_mode);
        }
    }

    /**
    * アラートフラグGet
    * @return alert_flag を返します
    */
    public String get3DESAlert_flag() {
        if(is_encryptedstring) {
            //暗号化されている場合は復号化する。
            return ED.decryptBASE64(alert_flag);
        }else {
            //暗号化されていない場合は暗号化する。
            return ED.encryptBASE64(alert_flag);
        }
    }

    /**
    *
    * レコードの登録日時を返します。
    * @return レコードの登録日時
    *
    */
    public Date getDataBinding_Date_inf() {
        return (DataBinding_Date_inf);
    }
}
