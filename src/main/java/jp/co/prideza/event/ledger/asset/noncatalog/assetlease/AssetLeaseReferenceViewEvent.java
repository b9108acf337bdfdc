/*
 * Builds the asset lease list for display and marks rows whose lease end date is malformed or
 * falls inside the notice window. execute gets the list from the parent using the session view
 * EVO. judgeLeaseToValue then loads the notice start day count and scans each row for the column
 * whose display name is the lease end header. It sets each row's alert and error flags through
 * checkLeaseToValue and isLeaseToValue. The finished list is placed in the request as
 * ListViewInfoEVO.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;

/**
 * <p>
 * 資産台帳一覧イベント
 * </p>
 *
 */
public class AssetLeaseReferenceViewEvent extends SuperReferenceViewEvent {

    /**
     * <p>
     * 処理メソッド
     * </p>
     *
     * @return MessageInfo
     */
    @Override
    public MessageInfo execute() {

        // セッションから画面情報EVOを取得
        AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) this.session
                .getAttribute("AssetLeaseViewInfoEVO");

        // 一覧情報の取得
        ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();
        try {

            listViewInfoEVO = super.getInventory(assetLeaseViewInfoEVO);

            // リース満了日項目チェック
            this.judgeLeaseToValue(listViewInfoEVO, assetLeaseViewInfoEVO);

        } catch (SQLSubmitCollectionException e) {
            // A registration-type SQL error gets its own error page with two messages and
            // RETURN_TO_TOP_EVENT as the next event. Any other exception, including a non-numeric
            // notice day count raised from isLeaseToValue, falls through to ERR_TO_TOP with
            // MSG_013.
            this.msg.setURL("ERR_TO_EVENT_FOR_ALL_SCREEN");
            this.msg.addMessage("MSG_407");
            this.msg.addMessage("MSG_408");
            this.request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
            return this.msg;
        } catch (Exception e) {
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        this.request.setAttribute("ListViewInfoEVO", listViewInfoEVO);

        return this.msg;
    }

    /**
     * <p>
     * リース満了日項目の判定
     * </p>
     *
     * @param p_ListViewInfoEVO       一覧情報
     * @param p_AssetLeaseViewInfoEVO 資産台帳の画面情報
     * @throws Exception
     */
    private void judgeLeaseToValue(ListViewInfoEVO p_ListViewInfoEVO, AssetLeaseViewInfoEVO p_AssetLeaseViewInfoEVO)
            throws Exception {

        ArrayList<HeaderInfoEVO> headerList = p_AssetLeaseViewInfoEVO.getHeaderInfoEVOList();
        p_AssetLeaseViewInfoEVO.getAssetLeaseIdInfo();
        ArrayList<OneLineInfoEVO> detailList = p_ListViewInfoEVO.getDetailList();

        // 通知開始日数を取得
        super.makeBridge(LeaseEndNoticeManager.class);
        // Only the first row of the notice settings is read; the day count stays a string and is
        // parsed on each call to isLeaseToValue.
        VOList getVOList = super.execMethod("getLeaseEndNoticeInfo");
        LeaseEndNoticeMVO leaseEndNoticeMVO = (LeaseEndNoticeMVO) getVOList.getObject(0);
        String noticeStartDay = leaseEndNoticeMVO.getNoticeStartDay();

        for (int i = 0; i < detailList.size(); i++) {

            boolean isFormatError = false;
            boolean isLeaseEnd = false;
            OneLineInfoEVO oneLineInfoEVO = detailList.get(i);
            ArrayList<String> valueList = oneLineInfoEVO.getOneLineData();

            for (int j = 0; j < valueList.size(); j++) {
                // Headers are looked up by the value's position, so the header list needs at least
                // as many entries as each row has values.
                HeaderInfoEVO headerInfoEVO = headerList.get(j);
                String headerName = headerInfoEVO.getDispName();

                // リース満了日の場合
                if (StaticFinal.STR_LEASE_TO.equals(headerName)) {

                    String strLeaseToVal = valueList.get(j);
                    // フォーマット判定、存在しない日時判定
                    if (!this.checkLeaseToValue(strLeaseToVal)) {

                        // フォーマット違反、存在しない日時の場合型アラート
                        isFormatError = true;
                        // A malformed date stops the scan of this row, so the lease end check is
                        // skipped and only the alert flag can be set.
                        break;

                    } else {

                        // リース満了日の判定
                        if (this.isLeaseToValue(strLeaseToVal, noticeStartDay)) {

                            // 通知開始日とリース満了日の差が0以下の場合リース満了状態
                            isLeaseEnd = true;
                            // The scan stops at the first lease end column either way, so a row
                            // ends up with at most one of the two flags true.
                            break;

                        }
                    }
                }
            }

            // 値設定
            oneLineInfoEVO.setValueAlert(isFormatError);
            // Both flags are set on every row, and each is false where nothing matched.
            oneLineInfoEVO.setValueError(isLeaseEnd);
            detailList.set(i, oneLineInfoEVO);
        }

        p_ListViewInfoEVO.setDetailList(detailList);

    }

    /**
     * リース満了日のフォーマットチェック
     *
     * @param p_value リース満了日
     * @return false：型不正
     */
    private boolean checkLeaseToValue(String p_value) {

        // 未入力は許容する
        if (p_value.isEmpty()) {
            // A blank lease end never raises an alert; isLeaseToValue then returns false for it,
            // because splitting an empty string yields a single part.
            return true;
        }

        String[] vals = p_value.split("/");

        // 入力値を0埋めする
        if (vals != null && vals.length == 3) {
            // For a three-part value, a one-digit month or day gets a leading zero (month 3
            // becomes 03) before CheckUtil checks that the date exists.
            if (vals[1].length() == 1) {
                vals[1] = (new StringBuilder("0")).append(vals[1]).toString();
            }
            if (vals[2].length() == 1) {
                vals[2] = (new StringBuilder("0")).append(vals[2]).toString();
            }
            p_value = new StringBuilder(String.valueOf(vals[0])).append("/").append(vals[1]).append("/").append(vals[2])
                    .toString();

            // 日付の存在チェック
            if (!CheckUtil.isReallyDate(vals[0], vals[1], vals[2])) {
                return false;
            }
        }

        // フォーマットチェック
        String tmpValue = p_value.replaceAll("/", "-");
        // Slashes were turned into hyphens because Timestamp.valueOf accepts only yyyy-[m]m-[d]d
        // hh:mm:ss[.f]. Values not split into three parts, such as digits with no separators, fail
        // here and return false. The formatted string is discarded, and only whether parsing
        // succeeds matters.
        try {
            FormatUtil.getInstance().getDateFormat("yyyy/MM/dd",
                    Timestamp.valueOf(new StringBuilder(String.valueOf(tmpValue)).append(" 00:00:00").toString()));
            return true;
        } catch (Exception e) {}

        return false;
    }

    /**
     * <p>
     * リース満了日の判定
     * </p>
     *
     * @param p_value    リース満了日
     * @param p_startDay 通知開始日数
     * @return true:該当
     */
    private boolean isLeaseToValue(String p_value, String p_startDay) {

        // 通知開始日を算出
        Calendar calendar = Calendar.getInstance(locale);
        // The target is now plus the notice day count; a non-integer count throws
        // NumberFormatException out of this method.
        calendar.add(Calendar.DATE, Integer.parseInt(p_startDay));
        long lngTargetDate = calendar.getTimeInMillis();

        // リース満了日のミリ秒
        long lngLeaseToDate = 0;
        String[] vals = p_value.split("/");
        if (vals != null && vals.length == 3) {
            if (vals[1].length() == 1) {
                vals[1] = (new StringBuilder("0")).append(vals[1]).toString();
            }
            if (vals[2].length() == 1) {
                vals[2] = (new StringBuilder("0")).append(vals[2]).toString();
            }
            Calendar leaseEndCal = DateUtil.getCalendar(vals[0], vals[1], vals[2]);
            // The current hour, minute and second are copied onto the lease end date, so the time
            // of day does not tilt the comparison. For example, with a count of 30, a lease ending
            // in 20 days or already past is flagged, and one ending in 40 days is not.
            leaseEndCal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            leaseEndCal.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            leaseEndCal.set(Calendar.SECOND, calendar.get(Calendar.SECOND));

            // リース満了日のミリ秒を設定
            lngLeaseToDate = leaseEndCal.getTimeInMillis();

            // 通知開始日がリース満了日以降の場合TRUE
            if (lngLeaseToDate <= lngTargetDate) {
                return true;
            }
        }

        // Values without three slash-separated parts also end here, so they are never treated as
        // lease end.
        return false;

    }

}
