/*
 * Validates what the software-license entry screens submit and writes the result back into the
 * session LicenseInfoEVO. The request's nowEventName picks the mode. Coming from
 * "LICENSE_OTHER_SOFT_INPUT_EVENT", each existing detail row gets its purchase count and delete
 * flag by index. From any other event, one new row is built from form row 0, and its name is
 * checked against inventory, license and replacement counts by three helpers; each helper opens a
 * manager bridge, runs one count query and calls finish. Any validation message sends control back
 * to the originating event via "ERR_TO_EVENT", while a manager failure goes to "ERR_TO_CLOSE".
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

/**
 * <H2>各ソフト情報入力値確認 イベントクラス</H2>
 */
public class LicenseOtherSoftConfirmEvent extends ForwardEvent
{

    /**
     * 各ソフト情報入力値確認を実行するためのイベントクラス
     */
    public LicenseOtherSoftConfirmEvent()
    {
    }

    /**
     * 各ソフト情報入力値確認実行
     */
    @Override
    public MessageInfo execute()
    {
        //ライセンスEVOデータ取得
        LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
        // A fresh list replaces the EVO's detail list at the end of both branches, so rows not
        // added to it are dropped from the session.
        ArrayList<LicenseInfoDetailEVO> detailList = new ArrayList<LicenseInfoDetailEVO>();
        //遷移元のイベント名取得
        String prevEventName = super.getParameter("nowEventName");
        //遷移元イベント名を保持
        licenseInfoEVO.setOtherSoftName(prevEventName);

        // equals is called on the parameter itself, so nowEventName must be present in the
        // request.
        if (prevEventName.equals("LICENSE_OTHER_SOFT_INPUT_EVENT")) {
            //購入ライセンス数入力時

            //詳細リストのデータと一致するように
            for (int i = 0; i < licenseInfoEVO.getDetailList().size(); i++) {
                //削除フラグ
                boolean isDelete = false;

                //削除チェックボックス受取
                String strDelete = super.getParameter("InputFormDeleteFlg_" + i);
                // A checkbox sends "on" only when it is checked, so an absent parameter leaves the
                // row not deleted.
                if (strDelete != null) {
                    if (strDelete.equals("on")) {
                        isDelete = true;
                    }
                }

                //名称受取
                String strValue = super.getParameter("InputFormName_" + i);

                //詳細リストから対象オブジェクト取得
                LicenseInfoDetailEVO detailVO = licenseInfoEVO.getDetailList().get(i);
                //削除フラグが立っていないものだけ購入ライセンス数を保持
                if (!isDelete) {
                    // Deleted rows keep their previous purchase count; only rows that stay take
                    // the submitted value, which may be null.
                    detailVO.setBuyLicense(strValue);
                }
                detailVO.setIsDelete(isDelete);

                if (!isDelete) {
                    //削除フラグが立っていないものだけチェック
                    if (strValue == null) {
                        // continue also skips the add below, so a row that stays but has no
                        // InputFormName_i parameter is left out of the rebuilt detail list.
                        continue;
                    } else if (strValue.length() == 0) {
                        // An empty value adds MSG_040 with the row's app name and then still goes
                        // through the half-width check below.
                        msg.addMessage(
                                "MSG_040",
                                detailVO.getAppClassification());
                    }

                    //半角・全角チェック
                    if (!CheckUtil.isHalfLong(strValue)) {
                        // A value that fails CheckUtil.isHalfLong adds MSG_062 naming the row;
                        // several rows can each add a message in one request.
                        msg.addMessage("MSG_062", detailVO.getAppClassification());
                    }
                }

                //各ソフト名入力画面で入力されたデータをEVOに格納
                detailList.add(detailVO);
            }

            //パラメータの設定
            licenseInfoEVO.setDetailList(detailList);
        } else {
            //各ソフト名入力時

            //各ソフト名、購入ライセンス数 受取
            String strAppName = super.getParameterNative("InputFormClassification_0"); //コンボボックス&テキストボックス
            // This mode reads only form row 0, with the name taken through the native getter.
            String strLicenseValue = super.getParameter("InputFormName_0");
            // 波ダッシュ問題対応
            StringBuilder sb1 = new StringBuilder();
            sb1.append('\u301c');
            // U+301C WAVE DASH is replaced by U+FF5E FULLWIDTH TILDE before any lookup, so the
            // name is queried and stored with the fullwidth tilde; contains accepts the
            // StringBuilder as a CharSequence.
            if (strAppName != null && strAppName.contains(sb1)) {
                strAppName = strAppName.replace('\u301c', '\uff5e');
            }

            // A null or empty name adds MSG_447 and skips all three count queries.
            if (strAppName == null) {
                msg.addMessage("MSG_447");
            } else if (strAppName.length() == 0) {
                msg.addMessage("MSG_447");
            } else {
                //選択されたグループの物に対してのみ片末では行う。
                String strTargetSiteGroupID = licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();
                // The same SimpleVO carrying the name is passed to all three helpers.
                SimpleVO simpleVO = new SimpleVO();
                simpleVO.setString(strAppName);
                try {
                    int softInvNum = checkOtherSoftAppNameInventory(
                            simpleVO,
                            licenseInfoEVO.getTableName(),
                            strTargetSiteGroupID);
                    // The name must have at least one inventory entry in the target group and
                    // ledger; a count of zero adds MSG_461.
                    if (softInvNum <= 0) {
                        msg.addMessage("MSG_461");
                    }
                    int softLicNum = checkOtherSoftAppNameLicense(simpleVO, licenseInfoEVO.getTableName(), strTargetSiteGroupID);
                    // An existing license with the same name adds MSG_462; all three checks run,
                    // so e.g. a name with no inventory that is already licensed gets both MSG_461
                    // and MSG_462.
                    if (softLicNum > 0) {
                        msg.addMessage("MSG_462");
                    }

                    // A name already used as a replacement-time app name adds MSG_464.
                    int softRepNum = checkOtherSoftAppNameReplace(simpleVO, licenseInfoEVO.getTableName(), strTargetSiteGroupID);
                    if (softRepNum > 0) {
                        msg.addMessage("MSG_464");
                    }

                } catch (Exception ex) {
                    //エラー画面に遷移
                    msg.setURL("ERR_TO_CLOSE");
                    // Returning here skips the session update below, so the session EVO keeps its
                    // previous detail list.
                    msg.addMessage("MSG_013");
                    return msg;
                }
            }

            // The count is validated independently of the name, so both MSG_447 and MSG_449 can
            // appear together.
            if (strLicenseValue == null) {
                msg.addMessage("MSG_449");
            } else if (strLicenseValue.length() == 0) {
                msg.addMessage("MSG_449");
            } else {

                //半角・全角チェック
                if (!CheckUtil.isHalfLong(strLicenseValue)) {
                    msg.addMessage("MSG_450");
                }
            }

            //EVO格納用のオブジェクトに、各ソフト名、購入ライセンス数をセット
            LicenseInfoDetailEVO detailVO = new LicenseInfoDetailEVO();
            // The row is built and stored even when messages were added, so the session holds the
            // rejected values as well.
            detailVO.setAppClassification(strAppName);
            detailVO.setBuyLicense(strLicenseValue);

            //ライセンスEVOへデータセット
            detailList.add(detailVO);
            licenseInfoEVO.setDetailList(detailList);
        }

        //パラメータセット
        session.setAttribute("LicenseInfoEVO", licenseInfoEVO);

        //個別のエラーメッセージがある場合：入力画面へ遷移
        if (msg.getMessage().size() > 0) {
            // The default is the input event; a request that came from the add event is sent back
            // there instead, e.g. an empty name typed on the add screen gives MSG_447 and
            // nextEvent "LICENSE_OTHER_SOFT_ADD_EVENT".
            msg.setURL("ERR_TO_EVENT");
            String NextEvent = "LICENSE_OTHER_SOFT_INPUT_EVENT";
            if (prevEventName.equals("LICENSE_OTHER_SOFT_ADD_EVENT")) {
                NextEvent = "LICENSE_OTHER_SOFT_ADD_EVENT";
            }
            request.setAttribute("nextEvent", NextEvent);
        }

        //個別のエラーメッセージがない場合:確認画面へ遷移

        return msg;
    }

    //各ソフト情報入力時に入力されたアプリ名が
    //在庫ツリーに存在しているかチェック
    //使用データ：選択したグループ・アプリ名・簿冊
    private int checkOtherSoftAppNameInventory(SimpleVO p_simpleVO, String p_tableName, String p_groupId) throws Exception
    {

        // Returns the inventory count for the name within one ledger and group, queried against
        // "AssetCoordinator_current".
        int ret = 0;
        InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
        inventoryFactoryInitMVO.setDBName("AssetCoordinator_current");
        inventoryFactoryInitMVO.setLedgerKind(p_tableName);
        inventoryFactoryInitMVO.setGroupID(p_groupId);

        try {
            //まずは在庫のマネージャを取得
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            //入力値をシンプルVOにセットして、マネージャのメソッドを呼び出す。
            VOList getInvList = super.execMethod("getOtherSoftApp", p_simpleVO);
            //マネージャのFinish処理を実行する。
            super.finish();
            //件数取得
            SimpleVO softInvVO = (SimpleVO) getInvList.getObject(0);
            // The manager returns the count as the int of the first SimpleVO in the list.
            ret = softInvVO.getInt();

        } catch (Exception ex) {
            // The error is logged with COMMON_MSG_01 and rethrown so execute routes to the error
            // page.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        return ret;
    }

    //各ソフトで新規入力時の処理
    //ライセンスに既に同じアプリ名のものが
    //存在するかどうかをチェックする
    //使用データ：選択したグループ・アプリ名・簿冊
    private int checkOtherSoftAppNameLicense(SimpleVO p_simpleVO, String p_tableName, String p_groupId) throws Exception
    {

        // Returns the count of licenses already holding the name, through LicenseManager's
        // "getOtherSoftApp".
        int ret = 0;

        LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
        licenseInitMVO.setLedgerKind(p_tableName);
        licenseInitMVO.setGroupID(p_groupId);

        try {
            //ライセンスのマネージャを取得
            super.makeBridge(LicenseManager.class, licenseInitMVO);
            //入力値をシンプルVOにセットして、マネージャのメソッドを呼び出す。
            VOList getLicenseList = super.execMethod("getOtherSoftApp", p_simpleVO);
            //マネージャのFinish処理を実行する。
            super.finish();
            //件数取得
            SimpleVO softLicVO = (SimpleVO) getLicenseList.getObject(0);
            // The count is read the same way as the inventory count, from the first SimpleVO.
            ret = softLicVO.getInt();

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return ret;
    }

    //既に登録されている代替時固有アプリ名は使用できないようにするため
    //ライセンスに既に同じアプリ名のものが
    //存在するかどうかをチェックする

    private int checkOtherSoftAppNameReplace(SimpleVO p_simpleVO, String p_tableName, String p_groupId) throws Exception
    {

        // Returns the count of replacement-time entries with the name, through LicenseManager's
        // "getOtherSoftAppReplace".
        int ret = 0;

        LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
        licenseInitMVO.setLedgerKind(p_tableName);
        licenseInitMVO.setGroupID(p_groupId);

        try {
            //ライセンスのマネージャを取得
            super.makeBridge(LicenseManager.class, licenseInitMVO);
            //入力値をシンプルVOにセットして、マネージャのメソッドを呼び出す。
            VOList getReplaceList = super.execMethod("getOtherSoftAppReplace", p_simpleVO);
            //マネージャのFinish処理を実行する。
            super.finish();
            //件数取得
            SimpleVO softRepVO = (SimpleVO) getReplaceList.getObject(0);
            ret = softRepVO.getInt();

        } catch (Exception ex) {
            // As in the other helpers, the exception is logged and rethrown to execute.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return ret;
    }

}
