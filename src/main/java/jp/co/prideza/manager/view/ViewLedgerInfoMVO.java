/*
 * Serializable value object holding per-ledger data for a group, made of three String keys and
 * three int values. It is read and written only through setters and getters.
 */
package jp.co.prideza.manager.view;

import jp.co.prideza.event.BaseVO;

/**
 * <p>Title: 台帳管理用のMVOです</p>
 * <p>Description: Ledger管理用のMVOです</p>
 */

public class ViewLedgerInfoMVO extends BaseVO{

	private static final long serialVersionUID = 3257002172527817268L;

	/**
	 * コンストラクタ
	 */
    public ViewLedgerInfoMVO() {
        super.setThisVO(this);
    }

    public void setGroupID( String groupID ) {
        this.groupID= groupID;
    }

    public void setLedgerID( String ledger_id ) {
        this.ledgerID = ledger_id;
    }

    public void setLedgerKindName(String ledgerKindName) {
        this.ledgerKindName = ledgerKindName;
    }

    public void setDispSequence(int dispSequence) {
        this.dispSequence = dispSequence;
    }

    //台帳ID対しての所有本数を設定します。
    public void setPurchaseLicence(int purchaseLicence) {
        this.purchaseLicence = purchaseLicence;
    }

    //台帳ID対しての設置本数を設定します。
    public void setInstallNumber(int install_number) {
        // Stored in install_number, the only field named with an underscore; getInstallNumber
        // reads it back.
        this.install_number = install_number;
    }




    public String getGroupID( ) {
        return this.groupID;
    }

    public String getLedgerID(){
        return this.ledgerID;
    }

    public String getLedgerKindName(){
        return this.ledgerKindName;
    }

    public int getDispSequence() {
        return this.dispSequence;
    }

    /**
     * Returns purchaseLicence as stored; the setter does no range check, so negative counts are
     * kept.
     */
    public int getPurchaseLicence() {
        return this.purchaseLicence;
    }

    //台帳ID対しての設置本数を取得します
    public int getInstallNumber() {
        return this.install_number;
    }






    /**
     * The String fields are null until set.
     */
    private String groupID;
    private String ledgerID;
    private String ledgerKindName;
    /**
     * The int fields start at 0, so a zero count cannot be told apart from one that was never set.
     */
    private int dispSequence;
    private int purchaseLicence;
//設置本数
    private int install_number;

}
