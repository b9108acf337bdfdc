package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.maintenance.ledger.softwaredictionary.TripleDES_ECB;

/**
 * 概要：統合辞書管理データを保持するためのVO.<br>
 */
public class RecordSmcMngDicMVO extends BaseVO {
	
    /** シリアルバージョン */
    private static final long serialVersionUID = -4793687515153930801L;
	/** 使用フラグ */
    private String use_flag;
    /** 有効期限 */
    private String expiry_date;
    /** 拡張モード */
    private String extension_mode;
    /** 警告フラグ */
    private String alert_flag;
    /** 暗号/複合フラグ */
    private Boolean is_encryptedstring;
    /** 暗号化/複合オブジェクト */
    private TripleDES_ECB ED;
    
    /**
     * 機能：newされたらここに来る
     * @param _use_flag 使用フラグ
     * @param _expiry_date 有効期限
     * @param _extension_mode 拡張モード
     * @param _alert_flag 警告フラグ
     * @param _is_encryptedstring 各値が暗号化済みか否か
     */
    public RecordSmcMngDicMVO(String _use_flag, String _expiry_date, String _extension_mode, String _alert_flag, Boolean _is_encryptedstring){
        // 自身を登録
        this.setThisVO(this);
        // SMCMNGレコードを格納
        this.use_flag = _use_flag;
        this.expiry_date = _expiry_date;
        this.extension_mode = _extension_mode;
        this.alert_flag = _alert_flag;
        this.is_encryptedstring = _is_encryptedstring;
        this.ED = new TripleDES_ECB();
    }

	/**
	 * 概要：使用フラグ取得用
	 * @return String
	 */
	public String getUseFlag(){
		return this.use_flag;
	}

	/**
	 * 概要：有効期限取得用
	 * @return String
	 */
	public String getExpiryDate(){
		return this.expiry_date;
	}

	/**
	 * 概要：拡張モード取得用.
	 * @return String
	 */
	public String getExtensionMode(){
		return this.extension_mode;
	}

	/**
	 * 概要：警告フラグ取得用.
	 * @return String
	 */
	public String getAlert_flag(){
		return this.alert_flag;
	}

	/**
	 * 概要：暗号/複合フラグ取得用.
	 * @return Boolean
	 */
	public Boolean getEncryStatus(){
		return this.is_encryptedstring;
	}

	/**
	 * 概要：使用フラグの3DES暗号化/複合処理取得用.
	 * @return String
	 */
	public String get3DESUseFlag(){
		if( use_flag != null && !use_flag.isEmpty() ){
			if( is_encryptedstring ){
				/** 暗号化されたものは複合化して返す */
				return ED.decryptBASE64(use_flag);
			}else{
				/** 暗号化していないものは暗号化して返す */
				return ED.encryptBASE64(use_flag);
			}
		}else{
			return null;
		}
	}

	/**
	 * 概要：有効期限の3DES暗号化/複合処理取得用.
	 * @return String
	 */
	public String get3DESExpiryDate(){
		if( expiry_date != null && !expiry_date.isEmpty() ){
			if( is_encryptedstring ){
				/** 暗号化されたものは複合化して返す */
				return ED.decryptBASE64(expiry_date);
			}else{
				/** 暗号化していないものは暗号化して返す */
				return ED.encryptBASE64(expiry_date);
			}
		}else{
			return null;
		}
	}

	/**
	 * 概要：拡張モードの3DES暗号化/複合処理取得用.
	 * @return String
	 */
	public String get3DESExtensionMode(){
		if( extension_mode != null && !extension_mode.isEmpty() ){
			if( is_encryptedstring ){
				/** 暗号化されたものは複合化して返す */
				return ED.decryptBASE64(extension_mode);
			}else{
				/** 暗号化していないものは暗号化して返す */
				return ED.encryptBASE64(extension_mode);
			}
		}else{
			return null;
		}
	}

	/**
	 * 概要：警告フラグの3DES暗号化/複合処理取得用.
	 * @return String
	 */
	public String get3DESAlert_flag(){
		if( alert_flag != null && !alert_flag.isEmpty() ){
			if( is_encryptedstring ){
				/** 暗号化されたものは複合化して返す */
				return ED.decryptBASE64(alert_flag);
			}else{
				/** 暗号化していないものは暗号化して返す */
				return ED.encryptBASE64(alert_flag);
			}
		}else{
			return null;
		}
	}

}
