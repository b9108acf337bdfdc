/*
 * Maps a row of trn_lease_end_notice_mail: an address index, a mail address and an address type.
 * Only the no-argument constructor exists, and it passes this instance to setThisVO. Each setter
 * reports its column to addUpdatVOColumn before storing the value. mappingDefine pairs the same
 * three column names with field names that carry no trailing underscore.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

public class TrnLeaseEndNoticeMailMappingVO extends AbstractORMappingBaseVO {
    private static final long serialVersionUID = 7585092980002464283L;
    
    /**
     * アドレスインデックス
     */
    private Integer addressIndex;
    
    /**
     * メールアドレス
     */
    private String mailAddress;
    
    /**
     * アドレスタイプ
     */
    private String addressType;
    
    public TrnLeaseEndNoticeMailMappingVO() {
        super.setThisVO(this);
    }

    @Override
    public String mappingTable() {
        return "trn_lease_end_notice_mail";
    }

    @Override
    public void mappingDefine() {
        super.addMappingInfo("address_index", "addressIndex");
        super.addMappingInfo("mail_address", "mailAddress");
        super.addMappingInfo("address_type", "addressType");
    }

    /**
     * addressIndex is an Integer that stays null until it is set or filled. While it is null, 0 is
     * returned.
     */
    public int getAddressIndex() {
        return addressIndex == null ? 0 : addressIndex;
    }

    public void setAddressIndex(int addressIndex) {
        super.addUpdatVOColumn("address_index");
        // The int argument is boxed into the Integer field here, so once this setter has run the
        // field is no longer null.
        this.addressIndex = addressIndex;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        super.addUpdatVOColumn("mail_address");
        this.mailAddress = mailAddress;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        super.addUpdatVOColumn("address_type");
        this.addressType = addressType;
    }
}
