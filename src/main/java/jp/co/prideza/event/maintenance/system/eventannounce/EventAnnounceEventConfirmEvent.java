/*
 * Reads eight notification flag parameters from the event selection form, converts each with
 * StringUtil.convertFlgToBool, and writes them into the session EventAnnounceEventInfoEVO. The
 * object is then stored back under the same key. No validation is done and msg is returned
 * unchanged. Every flag is overwritten on each call with whatever convertFlgToBool returns for its
 * parameter, including when that parameter is absent.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : EventAnnounceEventConfirmEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.eventannounce<br>
 * </p>
 * イベント自動通知対象イベントの入力データ確認イベントクラス。
 */

public class EventAnnounceEventConfirmEvent
	 extends ForwardEvent
{
	// == パブリックメソッド ==
	/**
	 * イベントを実行。
	 * 
	 * @return 表示メッセージ
	 */
	public MessageInfo execute()
	{
        // 保持されているイベント通知情報を取得
		EventAnnounceEventInfoEVO eventAnnounceEventInfoEVO
		 = (EventAnnounceEventInfoEVO)session.getAttribute("EventAnnounceEventInfoEVO");
		
		// パラメータから正常終了時通知を取得
		String strNormalTerminate = super.getParameter("normalTerminate");
		// パラメータから警告発生時通知を取得
		String strWarnGenerate = super.getParameter("warnGenerate");
		// パラメータから障害発生時通知を取得
		String strFailing = super.getParameter("failing");
		// パラメータから履歴情報の検索時通知を取得
		String strEntrySearch = super.getParameter("entrySearch");
		// パラメータから差分データの検索時通知を取得
		String strDiffDataSearch = super.getParameter("diffDataSearch");
		// パラメータから管理者設定のレベル設定操作通知を取得
		String strSiteadminApply = super.getParameter("siteadminApply");
		// パラメータからシステムログインパスワードの変更通知を取得
		String strLoginPwd = super.getParameter("loginPwd");
		// パラメータからライセンス警告通知を取得
		String strLicenseWarning = super.getParameter("licenseWarning");
		
		// 正常終了時通知(フラグ)設定
		eventAnnounceEventInfoEVO.setNormalTerminateFlg(StringUtil.convertFlgToBool(strNormalTerminate));
		// 警告発生時通知(フラグ)設定
		eventAnnounceEventInfoEVO.setWarnGenerateFlg(StringUtil.convertFlgToBool(strWarnGenerate));
		// 障害発生時通知(フラグ)設定
		eventAnnounceEventInfoEVO.setFailingFlg(StringUtil.convertFlgToBool(strFailing));
		// 履歴検索時通知(フラグ)設定
		eventAnnounceEventInfoEVO.setEntrySearchFlg(StringUtil.convertFlgToBool(strEntrySearch));
		// 差分データ検索時通知(フラグ)設定
		eventAnnounceEventInfoEVO.setDiffDataSearchFlg(StringUtil.convertFlgToBool(strDiffDataSearch));
		// 管理者設定のレベル設定操作通知(フラグ)設定
		eventAnnounceEventInfoEVO.setSiteadminApplyFlg(StringUtil.convertFlgToBool(strSiteadminApply));
		// システムログインパスワード変更通知(フラグ)設定
		eventAnnounceEventInfoEVO.setLoginPwdFlg(StringUtil.convertFlgToBool(strLoginPwd));
		// ライセンス警告通知(フラグ)設定
		eventAnnounceEventInfoEVO.setLicenseWarningFlg(StringUtil.convertFlgToBool(strLicenseWarning));

		// Setting the attribute again keeps the session holding the updated object. A missing VO
		// would already have failed at the first setter.
		session.setAttribute("EventAnnounceEventInfoEVO", eventAnnounceEventInfoEVO);

		return msg;
	}
}
