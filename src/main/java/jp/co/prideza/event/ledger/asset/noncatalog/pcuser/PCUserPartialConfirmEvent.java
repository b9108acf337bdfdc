/*
 * Opens the confirmation step for deleting the selected PC users. execute checks that the
 * comma-separated selectIndex parameter names at least one entry and puts the split indexes on the
 * request. It then loads the inventory delete/backup settings through an InvDelBackupManager
 * bridge and caches them in the session as ViewInvDelBackupEVO, where PCUserPartialSubmitEvent
 * reads them.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupMVO;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupManager;

public class PCUserPartialConfirmEvent extends ForwardEvent {

    @Override
    public MessageInfo execute() {

        //get selected index from request
        String strSelectIndex = super.getParameter("selectIndex");
        String[] strarySelectIndex = strSelectIndex.split(",");

        // Both tests are needed: "".split(",") returns one empty element, so an empty parameter is
        // caught only by length(), while "," or ",," split to zero elements.
        if (strSelectIndex.length() == 0 || strarySelectIndex.length == 0) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_266");
            return msg;
        }

        request.setAttribute("selectIndexAray", strarySelectIndex);


        InvDelBackupEVO invDelBackupEVO = null;

        //getDBInfo
        try {

            invDelBackupEVO = this.getInvDelBackupInfo();

        } catch (Exception ex) {

            //set url
            msg.setURL("ERR_TO_TOP");

            //add message id
            msg.addMessage("MSG_013");

            return msg;
        }

        // Session, not request, scope lets the settings outlive this confirm page and reach the
        // later submit event.
        session.setAttribute("ViewInvDelBackupEVO", invDelBackupEVO);

        return msg;
    }

    private InvDelBackupEVO getInvDelBackupInfo() throws Exception {

        //new InvDelBackupEVO
        InvDelBackupEVO invDelBackupEVO = new InvDelBackupEVO();

        VOList getVOList = null;
        InvDelBackupMVO invDelBackupMVO = null;

        try {

            super.makeBridge(InvDelBackupManager.class);

            //get inventory delete/backup settings
            getVOList = super.execMethod("getInvDelBackupInfo");

            // Only the first row is read, so the settings are treated as a single record; an empty
            // list fails here and execute reports MSG_013.
            invDelBackupMVO = (InvDelBackupMVO) getVOList.getObject(0);

            invDelBackupEVO.setInvDelBakupType(invDelBackupMVO.getInvDelBakupType());
            invDelBackupEVO.setBackupPathName(invDelBackupMVO.getBackupPathName());
            invDelBackupEVO.setLoginID(invDelBackupMVO.getLoginID());
            invDelBackupEVO.setLoginPassword(invDelBackupMVO.getLoginPassword());

            return invDelBackupEVO;

        } catch (QueryRunnerException ex) {

            throw ex;

        } catch (ORMappingException e) {

            // A mapping failure is rewrapped so callers see only QueryRunnerException, while
            // finish() still releases the bridge on every path.
            throw new QueryRunnerException(e);

        } finally {
            super.finish();
        }
    }
}
