/*
 * Reads the exportFlag request parameter, stores it as a boolean on the session's EditUserInfoEVO,
 * and stores the raw value in the session as valueExportFlag for the next screen. A missing
 * parameter leaves the boolean at its default true, stores "0" as the raw value and sets the
 * NoGroup session marker; a present parameter clears that marker.
 */
package jp.co.prideza.event.maintenance.account.user;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <strong>アカウント管理</strong>機能でユーザ昇格の確認を行うクラスです。
 */
public class UserPromotionConfirmEvent extends ForwardEvent {

	/**
	 * ユーザ昇格確認Event
	 * @return メッセージ保持クラス
	 */
	@Override
	public MessageInfo execute() {
		
		boolean bExportFlag = true;
		// パラメータから昇格するかチェックする。
		String strExportFlag = super.getParameter("exportFlag");
		if (strExportFlag != null) {
			// Only the exact string "1" gives true; "0", "" or any other value gives false.
			bExportFlag	= strExportFlag.equals("1");
			super.session.removeAttribute("NoGroup");
		} else {
			strExportFlag = "0";
			super.session.setAttribute("NoGroup", "1");
		}
		// SessionからEditUserInfoEVOを取得
		UserInfoEVO editVO = (UserInfoEVO)super.session.getAttribute("EditUserInfoEVO");
		// ExportFlagをセットする。
		editVO.setExportFlag(bExportFlag);
		// EditUserInfoで更新
		super.session.setAttribute("EditUserInfoEVO", editVO);
		super.session.setAttribute("valueExportFlag", strExportFlag);
		return this.msg;
	}
}
