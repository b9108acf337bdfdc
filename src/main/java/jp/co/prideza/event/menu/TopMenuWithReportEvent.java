/*
 * Prepares the top menu together with the current user's notices. After the data check and menu
 * refresh it publishes hasData and loads the notices for the login ID. It loads export settings
 * into the session only for users whose authority is not A00003 and who have a managed site group,
 * then stores the notices in the request. It then runs the same software-dictionary expiry check
 * as TopMenuEvent but never writes a default record or sets SmcMngEVO. Backend access follows the
 * inherited makeBridge, execMethod and finish order, and each failure sets an error URL on msg and
 * returns early.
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
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.exportsetting.ExportFlgEVO;
import jp.co.prideza.event.maintenance.ledger.softwaredictionary.TripleDES_ECB;
import jp.co.prideza.event.maintenance.report.ReportListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.report.ReportInfoMVO;
import jp.co.prideza.manager.account.report.ReportManager;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgMVO;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgManager;
import jp.co.prideza.manager.softwaredictionary.RecordSmcMngDicMVO;
import jp.co.prideza.manager.softwaredictionary.SamacDicManager;
import jp.co.prideza.manager.softwaredictionary.SmcMngDicManager;
import jp.co.prideza.manager.softwaredictionary.SmcMngEVO;

public class TopMenuWithReportEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {

    /* エラーハンドリング用の変数型。基底クラスで定義された変数で、
     * 自画面のパラメータがあれば MessageInfo 型プロパティ msg に格納される。
     */

    boolean hasData = false;
    try {
        // A failure here returns ERR_TO_TOP with MSG_013 without writing a log entry.
        hasData =  super.hasData();
    } catch(Exception ex) {
        msg.setURL ("ERR_TO_TOP");
        msg.addMessage("MSG_013");
        return msg;
    }

    /* Menu情報をセットする。 */

    try {
        super.refreshMenuInfo();
        session.setAttribute("menuID", MenuUtil.TOP_MENU_ID);
    } catch (Exception ex) {
        msg.setURL ("SYSTEM_ERR");
        return msg;
    }

    // hasData is published before the notice and dictionary steps, so it stays set even if they
    // fail later.
    request.setAttribute ("hasData", new Boolean(hasData));

    // お知らせ情報の一覧を取得
    ArrayList<ReportInfoEVO> lstReport;
    try {
        // A failure loading notices gives the same ERR_TO_TOP and MSG_013 result as the hasData
        // check, and getReportList has already logged the details.
        lstReport = this.getReportList(super.getNowLonginID());
    } catch(Exception ex) {

        msg.setURL ("ERR_TO_TOP");
        msg.addMessage("MSG_013");
        return msg;
    }

	// Export settings are skipped for authority A00003 or when there is no managed site group,
	// which leaves any ExportFlgEVO already in the session unchanged; equals is called on the
	// authority, so it must not be null.
	if(!super.getNowLonginAuthority().equals("A00003") &&
			super.getNowManageSiteGroupID() != null){
		// エクスポート設定マスタの取得
		UserInfoEVO userInfoEVO = new UserInfoEVO();
		// 権限の設定
		userInfoEVO.setAuthority(super.getNowLonginAuthority());
		// グループIDの設定
		ArrayList<String> lst = new ArrayList<String>();
		lst.add(super.getNowManageSiteGroupID());
		userInfoEVO.setGroupID(lst);

		// エクスポート設定マスタの取得
		ExportFlgEVO exportFlgEVO = null;
		try {
			exportFlgEVO = this.getExportFlgByUserInfo(userInfoEVO);
		} catch(Exception e) {
			msg.setURL ("SYSTEM_ERR");
			return msg;
		}
		// エクスポート設定の設定
		super.session.setAttribute ("ExportFlgEVO", exportFlgEVO);
	}
    // The view gets an empty list rather than null when the user has no notices, because
    // getReportList always returns a list it built.
    ReportListEVO reportListEVO = new ReportListEVO();
    reportListEVO.setReportList(lstReport);
    request.setAttribute ("ReportListEVO", reportListEVO );

  TripleDES_ECB ED = new TripleDES_ECB();


    Date dtExpiryDate = null;
    SmcMngEVO smcMngEVO = new SmcMngEVO();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    Date dtToDate;
    try {
        // Formatting and then parsing drops the time of day, so the comparison below works on
        // whole dates.
        dtToDate = sdf.parse(sdf.format( Calendar.getInstance().getTime())) ;
    } catch(ParseException e1) {
        dtToDate = null;
        msg.setURL ("SYSTEM_ERR");
        return msg;
    }
    try {
        super.makeBridge (SmcMngDicManager.class);
        VOList getVOList = super.execMethod("getvalues");

        if ((getVOList!= null) && (!getVOList.isEmpty()))  {
            RecordSmcMngDicMVO VO_data = (RecordSmcMngDicMVO) getVOList.getObject(0);
            // Only the expiry date and the use flag are required here; the alert flag is not
            // checked, and nothing is written when the record or these fields are missing.
            if ((VO_data.get3DESExpiryDate() != null )&&(VO_data.get3DESUseFlag()!= null)){
                dtExpiryDate = sdf.parse(VO_data.get3DESExpiryDate());
                // An enabled entry whose expiry is strictly before today has its use flag
                // rewritten as an encrypted false, with the other fields kept, and the
                // SamacDicManager data is then truncated.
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
            }
        }
    } catch(Exception e) {
        msg.setURL ("SYSTEM_ERR");
        Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
        return msg;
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
        // Only the first element of the manager result is converted; errors are logged and
        // rethrown so execute returns SYSTEM_ERR.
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
    /**
     * 現在のユーザに基づくお知らせ情報を取得する
     *
     * @return ArrayList
     * @throws Exception
     * */
    private ArrayList<ReportInfoEVO> getReportList(String p_strAccount) throws Exception {
        // The account is wrapped with getSimpleVO before the call, each manager record is
        // converted in order through ConvertVOUtil, and any failure is logged and rethrown so
        // execute can choose the error page.
        ArrayList<ReportInfoEVO> lstReportInfo = new ArrayList<ReportInfoEVO>();
        try {
            super.makeBridge(ReportManager.class);
            VOList getVOList = super.execMethod("getListReportInfo", super.getSimpleVO(p_strAccount));
            super.finish();
            lstReportInfo = new ArrayList<ReportInfoEVO>();
            for(int i=0;i<getVOList.size();i++) {
                ReportInfoMVO reportInfoMVO = (ReportInfoMVO)getVOList.getObject(i);
                lstReportInfo.add(ConvertVOUtil.toReportInfoEVO(reportInfoMVO));
            }
        } catch(Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        return lstReportInfo;
    }
}
