/*
 * Prepares the top menu screen: it checks whether data exists, refreshes the menu and records the
 * top-menu ID in the session, then loads the export settings for the current authority and site
 * group into the session. It next checks the stored software-dictionary record against today's
 * date and finally puts warning counts on the request. Each backend call uses the inherited
 * makeBridge, execMethod and finish steps in that order. Failures before the warning step set an
 * error URL on the shared msg and return at once, while a warning-count failure is only logged.
 */
package jp.co.prideza.event.menu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportFlgEVO;
import jp.co.prideza.event.util.InvDelBackWarningMessageUtil;
import jp.co.prideza.event.maintenance.ledger.softwaredictionary.TripleDES_ECB;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.event.util.WarningMessageUtil;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgMVO;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgManager;
import jp.co.prideza.manager.softwaredictionary.RecordSmcMngDicMVO;
import jp.co.prideza.manager.softwaredictionary.SamacDicManager;
import jp.co.prideza.manager.softwaredictionary.SmcMngDicManager;
import jp.co.prideza.manager.softwaredictionary.SmcMngEVO;

public class TopMenuEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {

    /* エラーハンドリング用の変数型。基底クラスで定義された変数で、
     * 自画面のパラメータがあれば MessageInfo 型プロパティ msg に格納される。
     */

    boolean hasData = false;
    // If hasData throws, the user is sent to ERR_TO_TOP with MSG_013 and nothing else runs.
    try {
        hasData =  super.hasData();
    } catch(Exception ex) {
        msg.setURL("ERR_TO_TOP");
        msg.addMessage("MSG_013");
        Logger.error(this, ex.toString(), ex);
        return msg;
    }

    /* Menu情報をセットする。 */

    try {
        // The menu ID is stored only after refreshMenuInfo succeeds, and a failure returns
        // SYSTEM_ERR without logging.
        super.refreshMenuInfo();
        session.setAttribute("menuID", MenuUtil.TOP_MENU_ID);
    } catch (Exception ex) {
        msg.setURL ("SYSTEM_ERR");
        return msg;
    }

    // エクスポート設定マスタの取得
    UserInfoEVO userInfoEVO = new UserInfoEVO();
    // 権限の設定
    userInfoEVO.setAuthority(super.getNowLonginAuthority());
    // グループIDの設定
    ArrayList<String> lst = new ArrayList<String>();
    // The group list holds only the one currently managed site group, added as returned with no
    // null check.
    lst.add(super.getNowManageSiteGroupID());
    userInfoEVO.setGroupID(lst);

    // エクスポート設定マスタの取得
    ExportFlgEVO exportFlgEVO = null;
    try {
        // The error was already logged inside getExportFlgByUserInfo, so this handler only sets
        // SYSTEM_ERR.
        exportFlgEVO = this.getExportFlgByUserInfo(userInfoEVO);
    } catch(Exception e) {
        msg.setURL ("SYSTEM_ERR");
        return msg;
    }
    // エクスポート設定の設定
    super.session.setAttribute ("ExportFlgEVO", exportFlgEVO);


    TripleDES_ECB ED = new TripleDES_ECB();
    Date dtExpiryDate = null;
    SmcMngEVO smcMngEVO = new SmcMngEVO();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    Date dtToDate;
    try {
        // Formatting and then parsing with yyyy/MM/dd drops the time of day, so a call at 14:30
        // yields 00:00 of the same day, and an expiry date equal to today is not before it.
        dtToDate = sdf.parse(sdf.format( Calendar.getInstance().getTime())) ;
    } catch(ParseException e1) {
        dtToDate = null;
        msg.setURL ("SYSTEM_ERR");
        return msg;
    }
    try {
        super.makeBridge (SmcMngDicManager.class);
        VOList getVOList = super.execMethod("getvalues");

        // Only the first record from getvalues is used, and when none comes back a default record
        // is written in the outer else branch.
        if ((getVOList!= null) && (!getVOList.isEmpty())){
            RecordSmcMngDicMVO VO_data = (RecordSmcMngDicMVO) getVOList.getObject(0);
            // The expiry date is examined only when both the use flag and the alert flag are
            // present; otherwise the default record is written.
            if ((VO_data.get3DESUseFlag() !=null )&&(VO_data.get3DESAlert_flag()!= null)){
                if (VO_data.get3DESExpiryDate() != null){
                    dtExpiryDate = sdf.parse(VO_data.get3DESExpiryDate());
                    // With the use flag on and the expiry strictly before today, the use flag is
                    // rewritten as an encrypted false while the other three fields are kept, and
                    // the SamacDicManager data is then truncated; setvalues runs on the
                    // SmcMngDicManager bridge opened above.
                    if ((VO_data.get3DESUseFlag().equals("true"))&&
                             (dtExpiryDate.before(dtToDate)) ){
                             RecordSmcMngDicMVO p_vo = new RecordSmcMngDicMVO(ED.encryptBASE64("false"),
                            VO_data.getExpiryDate(), VO_data.getExtensionMode(),VO_data.getAlert_flag(), true);
                            super.execMethod("setvalues",p_vo);
                            super.finish();
                            super.makeBridge (SamacDicManager.class);
                            super.execMethod("truncate");
                            super.finish();
                    }

                    // Any alert flag other than the literal false counts as on.
                    boolean isAlert_Flg = true;
                    if ((VO_data.get3DESAlert_flag() == null) || (VO_data.get3DESAlert_flag().equals("false"))){
                         isAlert_Flg = false;
                    }
                    // SmcMngEVO reaches the request only on this path; it is left out when no
                    // expiry date is stored.
                    smcMngEVO.setExpiry_date(dtExpiryDate);
                    smcMngEVO.setAlert_flag(isAlert_Flg);
                    request.setAttribute ("SmcMngEVO", smcMngEVO);
                 }
            }else{
                // The default record has the use flag false, no expiry date, extension mode 0 and
                // the alert flag true, each passed through encryptBASE64.
                RecordSmcMngDicMVO p_vo = new RecordSmcMngDicMVO(ED.encryptBASE64("false"),
                       null, ED.encryptBASE64("0"),ED.encryptBASE64("true"), true);
                super.execMethod("setvalues",p_vo);
                super.finish();
            }
        }else{
            RecordSmcMngDicMVO p_vo = new RecordSmcMngDicMVO(ED.encryptBASE64("false"),
            null, ED.encryptBASE64("0"),ED.encryptBASE64("true"), true);
        super.execMethod("setvalues",p_vo);
        super.finish();
    }
    } catch(Exception e) {
        msg.setURL ("SYSTEM_ERR");
        Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
        return msg;
    }

    // hasData is published only after the dictionary step succeeds, because the earlier returns
    // skip this line.
    request.setAttribute ("hasData", new Boolean(hasData));

    // 警告件数（取込警告・インベントリ削除/バックアップ警告）
    try {
        // A failure here is logged but msg is still returned normally, possibly with only the
        // first count set.
        request.setAttribute ("WarningCountEVO", new WarningMessageUtil().getWarningCountEVO());
        request.setAttribute ("InvDelBackWarningCountEVO", new InvDelBackWarningMessageUtil().getWarningCountEVO());
    } catch(Exception e) {
        Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
    }

    return msg;
  }


    /**
     * ユーザ情報よりエクスポート設定情報を取得する
     *
     * @return ExportFlgEVO
     * @throws Exception
     */
    private ExportFlgEVO getExportFlgByUserInfo(UserInfoEVO p_userInfo) throws Exception {
        // Only the first element of the manager result is converted, and the empty EVO is replaced
        // on success; errors are logged and rethrown so execute can choose its error page.
        ExportFlgEVO exportFlgEVO = new ExportFlgEVO();

        //エクスポート設定の取得
        try {
            super.makeBridge(ExportFlgManager.class);
            VOList getVOList = super.execMethod("getExportFlgByUserInfo", p_userInfo);
            super.finish();
            // ManagerVO → EVO に変換
            ExportFlgMVO exportFlgMVO = (ExportFlgMVO)getVOList.getObject(0);
            exportFlgEVO = exportFlgMVO.convertToEVO();
            return exportFlgEVO;

        } catch(Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
