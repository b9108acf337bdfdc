/*
 * Starts report creation by building a new ReportInfoEVO and storing it under EditReportInfoEVO,
 * where the confirm and submit events read it. The author is the logged-in user, the limit
 * defaults to one month ahead and importance defaults to "2". The detail byte limit is read for
 * trn_report.detail, and the target groups are those the login account supervises.
 */
package jp.co.prideza.event.maintenance.report;

import java.util.Calendar;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ReportCreateInputEvent.java
 *
 * 重要連絡作成入力画面イベントクラス
 */
public class ReportCreateInputEvent extends ForwardEvent{

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute(){

		// ログイン情報取得
		UserInfoEVO loginUserInfoEVO		= super.getNowLonginInfo();
		String strLoginAccount				= loginUserInfoEVO.getAccount();
		String strLoginUserName				= loginUserInfoEVO.getUserName();
		String strLoginAuthority			= loginUserInfoEVO.getAuthority();


		ReportInfoEVO editVO				= new ReportInfoEVO();
		editVO.setWrittenUserID				(strLoginAccount);
		editVO.setWrittenUserName			(strLoginUserName);
		editVO.setWrittenUserAuthority		(strLoginAuthority);

		Calendar cal = DateUtil.getNowCalendar();
		// Calendar.add clamps the day when needed, so day 31 moved into a 30-day month becomes day
		// 30. Patterns M and d give month 3 as "3", not "03".
		cal.add(Calendar.MONTH, 1);
		editVO.setLimitDate					(DateUtil.convertCalendarToTimestamp(cal));
		editVO.setLimitDateY				(DateUtil.getDateString("yyyy",cal));
		editVO.setLimitDateM				(DateUtil.getDateString("M",cal));
		editVO.setLimitDateD				(DateUtil.getDateString("d",cal));
		editVO.setImportanceCD				("2");			// 初期値

		// 全角文字（2byte）のデータ最大値取得
		try {
			editVO.setDetailMaxLength		(super.getMaxLength("trn_report", "detail"));

		} catch(Exception ex){
			// DBからの情報取得失敗エラー画面へ遷移
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}


		// ログインユーザーがスーパーバイザーである団体のみを対象団体とする
		SequencedHashMap<String, SiteGroupInfoEVO> shmLoginGroup	= super.getNowLonginGroup();
		SequencedHashMap<String, SiteGroupInfoEVO> shmLoginGroup_2	= new SequencedHashMap<String, SiteGroupInfoEVO>();

		for( int i = 0; i < shmLoginGroup.size(); i++ ) {
			SiteGroupInfoEVO siteGroupInfoEVO = shmLoginGroup.getValue(i);

			// Matching groups keep their order, each stored under the key from get(i) with its
			// value from getValue(i).
			if( strLoginAccount.equals(siteGroupInfoEVO.getSuperVisor()) ) {
				shmLoginGroup_2.put(shmLoginGroup.get(i), shmLoginGroup.getValue(i));
			}
		}
		editVO.setTargetGroup				(shmLoginGroup_2);


		session.setAttribute("EditReportInfoEVO", editVO);

		return msg;
	}
}
