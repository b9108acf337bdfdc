/*
 * Loads the logged-in user's export settings into the session for the settings screens. It builds
 * a UserInfoEVO from the current authority and managed site group ID. It then fetches the ledger
 * list through ExportLedgerInfoManager and the automatic export flag through ExportFlgManager,
 * calling makeBridge, execMethod and finish in that order for each. The two results are stored
 * only after both calls succeed; a failure is logged with COMMON_MSG_01 in the helper and sends
 * the user to "SYSTEM_ERR".
 */
package jp.co.prideza.event.exportsetting;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgMVO;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgManager;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoManager;

public class ExportLedgerReferenceEvent extends ForwardEvent{

	@Override
	public MessageInfo execute() {

		//ユーザーVOに権限を設定
		UserInfoEVO userInfoEVO = new UserInfoEVO();
		userInfoEVO.setAuthority(super.getNowLonginAuthority());
		ArrayList<String> lst = new ArrayList<String>();
		// The group ID is wrapped in a one-element list because setGroupID takes a list. It is
		// added as returned, whatever the authority.
		lst.add(super.getNowManageSiteGroupID());
		userInfoEVO.setGroupID(lst);

		ExportLedgerInfoListEVO exportLedgerInfoListEVO = null;
		ExportFlgEVO exportFlgEVO = null;
		try {
			//ExportLedgerInfoMVOの値を取得
			exportLedgerInfoListEVO = this.getExportLedgerByUserInfo(userInfoEVO);
			//ExportFlgMVOの値を取得
			exportFlgEVO = this.getExportFlgByUserInfo(userInfoEVO);
		}
		catch (Exception ex) {
			//システムエラーへ
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		//台帳情報をセッションに保存
		this.session.setAttribute("ExportLedgerInfoListEVO", exportLedgerInfoListEVO);
		//全台帳共通出力情報をセッションに保存
		session.setAttribute("ExportFlgEVO", exportFlgEVO);
		return msg;
	}

	private ExportLedgerInfoListEVO getExportLedgerByUserInfo(UserInfoEVO p_userInfo) throws Exception {
		ExportLedgerInfoListEVO exportLedgerInfoListEVO = new ExportLedgerInfoListEVO();

		try{
			//makeBridgeメソッド
			super.makeBridge(ExportLedgerInfoManager.class);
			//台帳出力情報を取得するメソッドを実行
			VOList getVOList = super.execMethod("getExportLedgerByUserInfo", p_userInfo);
			super.finish();

			//レスポンス情報をListに格納
			ArrayList<ExportLedgerInfoEVO> lstExportLedgerInfoEVO = new ArrayList<ExportLedgerInfoEVO>();
			// Null entries are skipped, so the result can be shorter than the VOList.
			for(int i = 0; i < getVOList.size(); i++){
				ExportLedgerInfoMVO exportLedgerInfoMVO =
						(ExportLedgerInfoMVO)getVOList.getObject(i);
				if(exportLedgerInfoMVO != null){
					lstExportLedgerInfoEVO.add(exportLedgerInfoMVO.convertToEVO());
				}
			}
			exportLedgerInfoListEVO.setExportLedgerInfoEVOList(lstExportLedgerInfoEVO);

			return exportLedgerInfoListEVO;
		}
		catch (Exception ex) {
        	Logger.error(this, LOGResourceController.getString
        			("COMMON_MSG_01", getClass().getName()), ex);

        	// Rethrows after logging so that execute chooses the error page; if execMethod throws,
        	// finish is not reached.
        	throw ex;
		}
	}

	private ExportFlgEVO getExportFlgByUserInfo(UserInfoEVO p_userInfo) throws Exception {
		ExportFlgEVO exportFlgEVO = new ExportFlgEVO();

		try{
			//makeBridgeメソッド
			super.makeBridge(ExportFlgManager.class);

			//出力フラグを取得するメソッドを実行
			VOList getVOList = super.execMethod("getExportFlgByUserInfo", p_userInfo);
			super.finish();

			//レスポンス情報を変換
			ExportFlgMVO exportFlgMVO =
					(ExportFlgMVO)getVOList.getObject(0);

			// Only the first result is used. If it is null, convertToEVO throws
			// NullPointerException, which the catch below logs and rethrows, ending in SYSTEM_ERR.
			exportFlgEVO = exportFlgMVO.convertToEVO();

			return exportFlgEVO;

		}
		catch (Exception ex) {

        	Logger.error(this, LOGResourceController.getString
        			("COMMON_MSG_01", getClass().getName()), ex);

        	throw ex;
		}
	}
}
