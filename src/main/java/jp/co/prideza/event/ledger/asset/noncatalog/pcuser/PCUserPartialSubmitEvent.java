/*
 * Deletes the PC users chosen on the list screen, then backs up or removes their inventory folders
 * on each inventory server. execute turns the posted selectIndex values into manager keys through
 * the session IndexKeyList and deletes the users through a BridgeInventoryManager bridge. Only
 * when that deletion succeeds does it read the ViewInvDelBackupEVO settings cached by
 * PCUserPartialConfirmEvent and run deleteInventory. The two outcomes go to the request as
 * SubmitResultEVO and InvDeleteSubmitResultEVO, together with the configured type. Each bridge
 * call follows makeBridge, then execMethod, then finish.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.io.WarningInventoryDeleteBackupVO;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.MakeInvDelBackWarningMsgString;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryControl;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;

// 選択されたPCユーザを削除し、設定に応じて棚卸情報のバックアップまたは削除を行う
public class PCUserPartialSubmitEvent extends ForwardEvent {

    @Override
    public MessageInfo execute() {

        PCUserViewInfoEVO pcUserViewInfoEVO =
                (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");

        // The values are positions in the session key list, not keys themselves; for example
        // selectIndex ["2","0"] yields the manager keys of entries 2 and 0, in that order.
        String[] strarySelectIndex = super.getParameterValues("selectIndex");
        KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) session.getAttribute("IndexKeyList");
        ArrayList<KeyInfoEVO> lstKeyInfoEVO = keyInfoListEVO.getKeyInfoListEVO();
        ArrayList<String> lstManagerKey = new ArrayList<String>();

        for (int i = 0; i < strarySelectIndex.length; i++) {
            lstManagerKey.add(lstKeyInfoEVO.get(Integer.parseInt(strarySelectIndex[i])).getManagerKey());
        }

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();

        try {

            this.deleteDB(pcUserViewInfoEVO, lstManagerKey);
            submitResultEVO.setResult(true);

        } catch (SQLSubmitCollectionException ex) {
            //catch SQLSubmitCollectionException, set SubmitResult,
            submitResultEVO.setResult(false);
            // Only a SQLSubmitCollectionException passes its message to the screen; any other
            // failure just marks the result false.
            submitResultEVO.setErrMsg(ex.getMessage());

        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }

        request.setAttribute("SubmitResultEVO", submitResultEVO);

        // 棚卸情報の削除
        InvDelBackupEVO invDelBackupEVO =
                (InvDelBackupEVO) session.getAttribute("ViewInvDelBackupEVO");

        // 	棚卸実行結果
        SubmitResultEVO invDelSubmitResultEVO = new SubmitResultEVO();

        // A failed user deletion skips the inventory step, so InvDeleteSubmitResultEVO stays as
        // newly constructed.
        if (submitResultEVO.getResult()) {

            // バックアップタイプが取得
            String type = invDelBackupEVO.getInvDelBakupType();

            // バックアップタイプ：バックアップも削除もしない場合、なにもしない
            if (!StaticFinal.INV_DEL_NOTHING.equals(type)) {

                PCUserInvDeleteEVO pcUserInvDeleteEVO = new PCUserInvDeleteEVO();
                pcUserInvDeleteEVO.setInvDelBakupType(type);
                pcUserInvDeleteEVO.setBackupPathName(invDelBackupEVO.getBackupPathName());
                // The whole key list is passed, so every server is visited for every deleted user.
                pcUserInvDeleteEVO.setInvDeleteManagerKey(lstManagerKey);

                pcUserInvDeleteEVO.setLoginID(invDelBackupEVO.getLoginID());
                pcUserInvDeleteEVO.setLoginPassword(invDelBackupEVO.getLoginPassword());

                // 棚卸情報削除実行、実行結果を取得
                boolean invDeleteResult = true;

                try {
                    invDeleteResult = this.deleteInventory(pcUserInvDeleteEVO);
                    // If deleteInventory throws, setResult is never reached and the inventory
                    // result keeps its constructed value.
                    invDelSubmitResultEVO.setResult(invDeleteResult);

                } catch (Exception ex) {
                    // 異常なので、なにもしない
                }
            }
        }
        // The type is reported even when nothing was deleted, letting the page tell "no action
        // configured" apart from a failure.
        request.setAttribute("InvDeleteExecType", invDelBackupEVO.getInvDelBakupType());
        request.setAttribute("InvDeleteSubmitResultEVO", invDelSubmitResultEVO);

        return msg;
    }

    /**
     * All keys go through one bridge opened with the user's DB name, ledger table and current site
     * group. The first failing deletePCUser aborts the loop, so keys after it are not processed.
     */
    private void deleteDB(PCUserViewInfoEVO p_pcUserViewInfoEVO,
            ArrayList<String> p_lstManagerKey) throws Exception {

        InventoryFactoryInitMVO inventoryFactoryInitMVO = null;

        try {

            //set inventoryFactoryInitMVO
            inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());

            //add group
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

            for (int i = 0; i < p_lstManagerKey.size(); i++) {
                super.execMethod("deletePCUser", super.getSimpleVO(p_lstManagerKey.get(i)));
            }

            super.finish();

        } catch (Exception ex) {

            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;
        }

    }

    /**
     * Returns false when any key produced a warning and throws when the server list or a folder
     * step fails. Warnings collect in the MakeInvDelBackWarningMsgString instance and are written
     * by commitFolder only after every server has been processed.
     */
    private boolean deleteInventory(PCUserInvDeleteEVO p_pcUserInvDeleteEVO) throws Exception {

        boolean result = true;

        ArrayList<InventoryServerEVO> serverList = null;

        try {

            // 棚卸サーバ情報一覧を取得
            serverList = this.getInventoryServerList();

        } catch (Exception ex) {

            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;
        }

        // A backup path starting with a backslash is a network share, so its credentials are
        // connected once before the loop and released in the outer finally.
        if (p_pcUserInvDeleteEVO.getBackupPathName().startsWith("\\")) {
            this.connectServer(p_pcUserInvDeleteEVO.getBackupPathName(),
                    p_pcUserInvDeleteEVO.getLoginID(),
                    p_pcUserInvDeleteEVO.getLoginPassword());
        }


        try {

            MakeInvDelBackWarningMsgString makeInvDelBackWarningMsgString = MakeInvDelBackWarningMsgString.getInstance();
            // The server list holds only servers whose IsTakingInData is not "0", as built by
            // getInventoryServerList.
            for (InventoryServerEVO inventoryServerEVO : serverList) {

                String serverLoginID = inventoryServerEVO.getLoginID();
                String serverPassword = inventoryServerEVO.getPassword();
                String serverName = inventoryServerEVO.getFromServer();
                String shareName = inventoryServerEVO.getFromJoin();

                // Each server share stays connected only while its keys are processed. An
                // exception inside the loop still releases this share and the backup share.
                this.connectServer(serverName + shareName, serverLoginID, serverPassword);
                try {

                // 棚卸情報を削除する
                // 削除する機器一覧
                List<String> delManageKeyList = p_pcUserInvDeleteEVO.getInvDeleteManagerKey();

                for (String delMangeKey : delManageKeyList) {

                    // デスクトップIDを取得する
                    String desktopID = this.getDesktopID(delMangeKey);

                    // 棚卸フォルダ下のデスクトップIDのフォルダをバックアップまたは削除する
                    if (desktopID != null && desktopID.length() != 0) {

                        // 棚卸フォルダに名前
                        String invPath = inventoryServerEVO.getFromFolder() + StaticFinal.PATH_SEPARATOR + desktopID;

                        // クリアする結果を保持する
                        String warningMsg = "";

                        // バックアップせずに削除する場合
                        if (p_pcUserInvDeleteEVO.getInvDelBakupType().equals(StaticFinal.INV_DEL_BACKUPNOTHING)) {

                            // Any non-empty string returned by InventoryControl counts as a
                            // warning for that folder.
                            warningMsg = InventoryControl.deleteInventory(invPath);

                        } else {

                            // バックアップIF → バックアップフォルダ
                            warningMsg = InventoryControl.backupInventory(invPath,
                                    p_pcUserInvDeleteEVO.getBackupPathName() + invPath.substring(1, invPath.length()));

                        }

                        if (warningMsg.length() != 0) {

                            WarningInventoryDeleteBackupVO warningInventoryDeleteBackupVO = new WarningInventoryDeleteBackupVO();
                            warningInventoryDeleteBackupVO.setNode(delMangeKey);
                            warningInventoryDeleteBackupVO.setPath(inventoryServerEVO.getFromFolder() + StaticFinal.PATH_SEPARATOR + desktopID);
                            warningInventoryDeleteBackupVO.setValue(warningMsg);
                            makeInvDelBackWarningMsgString.appendInvDelBackWarningResult(warningInventoryDeleteBackupVO);
                            result = false;

                        }

                    } else {

                        // A key with no desktop ID has no folder to act on, so it is recorded
                        // against a path built from the manager key instead of being skipped
                        // silently.
                        WarningInventoryDeleteBackupVO warningInventoryDeleteBackupVO = new WarningInventoryDeleteBackupVO();
                        warningInventoryDeleteBackupVO.setNode(delMangeKey);
                        warningInventoryDeleteBackupVO.setPath(inventoryServerEVO.getFromFolder() + StaticFinal.PATH_SEPARATOR + delMangeKey);
                        warningInventoryDeleteBackupVO.setValue(SRCResourceController.getString("INV_DELETE_WARNING_03"));
                        makeInvDelBackWarningMsgString.appendInvDelBackWarningResult(warningInventoryDeleteBackupVO);
                        result = false;

                    }

                }

                } finally {
                    this.disConnectServer(serverName + shareName, serverLoginID, serverPassword);
                }
            }

            // Written once, after all servers, so warnings from every server and key land in a
            // single commit.
            makeInvDelBackWarningMsgString.commitFolder();

            return result;

        } catch (Exception ex) {

            Logger.error(this, LOGResourceController.getString("INVENTORY_DELETE_ERROR"), ex);

            throw ex;
        } finally {
            if (p_pcUserInvDeleteEVO.getBackupPathName().startsWith("\\")) {
                this.disConnectServer(p_pcUserInvDeleteEVO.getBackupPathName(),
                        p_pcUserInvDeleteEVO.getLoginID(),
                        p_pcUserInvDeleteEVO.getLoginPassword());
            }
        }
    }

    /**
     * Turns each acquisition server row into an InventoryServerEVO holding its inventory folder,
     * split server and share names, and credentials. The bridge is finished before the rows are
     * read, since the VOList is already returned.
     */
    private ArrayList<InventoryServerEVO> getInventoryServerList()
            throws Exception {

        ArrayList<InventoryServerEVO> lstInventoryServerEVO = null;

        try {
            //call bridge
            super.makeBridge(ServertimingManager.class);

            VOList getVOList = super.execMethod("getAquisitionServersInfoNotConnectTry");

            super.finish();

            lstInventoryServerEVO = new ArrayList<InventoryServerEVO>();

            for (int i = 0; i < getVOList.size(); i++) {

                InventoryServerMVO inventoryServerMVO = (InventoryServerMVO) getVOList.getObject(i);
                String strServarJoin = inventoryServerMVO.getFromServerJoinPath();
                String strServerPath = inventoryServerMVO.getFromServerPath();

                // Splits at the last backslash and keeps it in the share part, for example
                // "\\srv\join" gives "\\srv" and "\join", so FromServer plus FromJoin rebuilds the
                // original path. A path without a backslash makes substring throw, which is logged
                // and rethrown.
                String strServer = strServarJoin.substring(0, strServarJoin.lastIndexOf("\\"));
                String strJoin = strServarJoin.substring(strServarJoin.lastIndexOf("\\"), strServarJoin.length());

                String strID = inventoryServerMVO.getLoginID();
                String strPassword = inventoryServerMVO.getPassword();
                String strIsToakeing = inventoryServerMVO.getIsTakingInData();

                // Servers whose flag is exactly "0" are left out; any other value, including null,
                // keeps the server.
                if (!"0".equals(strIsToakeing)) {

                    InventoryServerEVO inventoryServerEVO = new InventoryServerEVO();

                    inventoryServerEVO.setFromFolder(strServarJoin + strServerPath);
                    inventoryServerEVO.setFromServer(strServer);
                    inventoryServerEVO.setFromJoin(strJoin);

                    inventoryServerEVO.setLoginID(strID);
                    inventoryServerEVO.setPassword(strPassword);
                    inventoryServerEVO.setIsTakingInData(strIsToakeing);
                    inventoryServerEVO.setConnectStatus("-1");

                    lstInventoryServerEVO.add(inventoryServerEVO);
                }
            }

        } catch (Exception ex) {

            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;

        }

        return lstInventoryServerEVO;
    }

    // Net Use機能で管理機器にサーバに接続して、ドライブを割り付ける
    private boolean connectServer(String path, String loginID, String password) {

        boolean result = true;

        if ("".equals(loginID)) {
            return false;
        }

        try {

            IOUtil.netUseOn(path, loginID, password);

        } catch (IOException ioEx) {
            result = false;
        } catch (InterruptedException inEx) {
            result = false;
        }

        return result;
    }

    // 管理サーバから割り付けたドライブを解除する
    private boolean disConnectServer(String path, String loginID, String password) {

        boolean result = true;

        if ("".equals(loginID)) {
            return false;
        }

        try {

            IOUtil.netUseExit(path);

        } catch (IOException ioEx) {
            result = false;
        } catch (InterruptedException inEx) {
            result = false;
        }
        return result;
    }

    // デスクトップIDを取得する
    private String getDesktopID(String managerKey) throws Exception {

        try {

            // call bridge
            super.makeBridge(PCUserManager.class);

            // get DesktopID
            VOList getVOList = super.execMethod("getDesktopID", super.getSimpleVO(managerKey));

            super.finish();

            return super.getStringFromVOList(getVOList);

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
                    getClass().getName()), ex);
            throw ex;
        }

    }
}
