/*
 * Holds the IP user list's view conditions, kept in the session under IPUserViewInfoEVO for the
 * list, reload, mail, confirm and submit events. It adds no fields beyond its serialization ID.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;

public class IPUserViewInfoEVO extends LedgerViewConditionEVO {

    // =============================================================================================
    // fields
    // =============================================================================================

    private static final long serialVersionUID = -1183521535879129548L;


    // =============================================================================================
    // constructor
    // =============================================================================================
    public IPUserViewInfoEVO() {
        // On construction it registers itself with the base class through setThisVO, so the base
        // works on this subtype instance.
        super.setThisVO(this);
    }

}
