/*
 * Records on the account being edited in session whether it is exported, based on the "exportFlag"
 * parameter, and keeps the raw flag under "valueExportFlag" for redisplay. When the parameter is
 * missing, the flag defaults to true, the stored value becomes "0", and a "NoGroup" marker is set.
 * Otherwise that marker is cleared.
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サイト管理画面のアカウント申請の更新可否をセッションに保持するクラス
 */
public class SiteAdminAcceptConfirmEvent extends ForwardEvent {

	/**
	 * コンストラクタ
	 */
	public SiteAdminAcceptConfirmEvent() {
		super();
	}

    /**
     * 遷移メソッド.
     * <p>アカウント申請の更新可否をセッションに保持するクラス</p>
     *
     * @return 遷移先メッセージIDを格納<br>
     *<br>
     *         【注意】本メソッドはmsg以外のプロパティを持つVOを返すことは出来ない。<br>
     *         VOを使用する場合はプロパティではなく、<br>
     *         requestからgetAttributeで取得すること。
     */
	@Override
	public MessageInfo execute() {
		boolean bExportFlag = true;
		String strExportFlag = super.getParameter("exportFlag");
		if (strExportFlag != null) {
			// Only "1" gives true; for example, "0" or "yes" both give false.
			bExportFlag = strExportFlag.equals("1");
			session.removeAttribute("NoGroup");
		} else {
			strExportFlag = "0";
			session.setAttribute("NoGroup", "1");
		}
		UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
		editVO.setExportFlag(bExportFlag);
		// The updated object is put back under the same key that the submit event reads.
		session.setAttribute("EditUserInfoEVO", editVO);
		session.setAttribute("valueExportFlag", strExportFlag);

		return msg;
    }
}
