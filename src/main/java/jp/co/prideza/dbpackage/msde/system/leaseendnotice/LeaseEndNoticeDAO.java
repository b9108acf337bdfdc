/*
 * Reads the lease-end notice settings and counts lease rows whose end date falls inside the notice
 * window. getLeaseEndNoticeInfo loads the settings row of mst_lease_end_notice into a
 * LeaseEndNoticeMVO. getCountLeaseEndNoticeInfo takes an MVO whose getLeaseToEntryID names the
 * date column of trn_asset_lease_detail and whose getNoticeStartDay gives the day count. The count
 * query relies on the SQL Server functions isdate, convert, dateadd and getdate.
 */
package jp.co.prideza.dbpackage.msde.system.leaseendnotice;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMVO;

/**
 * リース期限通知情報を処理するクラス。
 */
public class LeaseEndNoticeDAO extends BaseDAO implements
        jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeDAO {

    @Override
    public void firstExecMethod() {
        // 処理なし
    }

    /**
     * Returns a list holding at most one MVO, built from the first row, and an empty list when no
     * settings row exists.
     */
    @Override
    public VOList getLeaseEndNoticeInfo() throws QueryRunnerException {
        VOList leaseEndNoticeInfoList = new VOList(1);
        try {
            String strMstLeaseEndNoticeTable = SQLUtil
                    .makeColumnString("mst_lease_end_notice");
            String strNoticeType = SQLUtil.makeColumnString("notice_type");
            String strNoticeInterval = SQLUtil
                    .makeColumnString("notice_interval");
            String strNoticeStartTime = SQLUtil
                    .makeColumnString("notice_start_time");
            String strNoticeIntervalNum = SQLUtil
                    .makeColumnString("notie_interval_num");

            addSQL(" SELECT ");
            addSQL(strNoticeType + ",");
            addSQL(strNoticeInterval + ",");
            addSQL(strNoticeStartTime + ",");
            addSQL(strNoticeIntervalNum);
            addSQL(" FROM ");
            addSQL(strMstLeaseEndNoticeTable);

            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);

                LeaseEndNoticeMVO leaseEndNoticeMVO = new LeaseEndNoticeMVO();
                // Columns and setters do not pair by name: notice_interval goes to
                // setIntervalDetail, notice_start_time to setIntervalTime and notie_interval_num
                // to setNoticeStartDay.
                leaseEndNoticeMVO.setNoticeType(entity
                        .getStringValue("notice_type"));
                leaseEndNoticeMVO.setIntervalDetail(entity
                        .getStringValue("notice_interval"));
                leaseEndNoticeMVO.setIntervalTime(entity
                        .getStringValue("notice_start_time"));
                leaseEndNoticeMVO.setNoticeStartDay(entity
                        .getStringValue("notie_interval_num"));
                leaseEndNoticeInfoList.addObject(leaseEndNoticeMVO);
            }
            return leaseEndNoticeInfoList;

        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * <p>
     * リース期限が通知開始日数以内の件数を取得するメソッド
     * 
     * @return 該当件数
     * @throws QueryRunnerException
     */
    @Override
    public int getCountLeaseEndNoticeInfo(LeaseEndNoticeMVO p_leaseEndNoticeMVO)
            throws QueryRunnerException {
        int ret = 0;

        try {
            String strTrnAssetLeaseDetail = SQLUtil
                    .makeColumnString("trn_asset_lease_detail");

            // The lease end column is taken from the MVO and placed into the SQL text as an
            // identifier through makeColumnString, while the day count is bound as a parameter.
            String strLeaseEndDate = SQLUtil.makeColumnString(p_leaseEndNoticeMVO.getLeaseToEntryID());
            String noticeStartDay = String.valueOf(p_leaseEndNoticeMVO.getNoticeStartDay());

            addSQL(" SELECT ");
            addSQL("   count(*) as CNT ");
            addSQL(" FROM ");
            addSQL("   (SELECT ");
            // Values that isdate rejects become null, so convert never receives them, and those
            // rows drop out because a comparison with null is not true.
            addSQL("		case when isdate(" + strLeaseEndDate + ")=0 then null ");
            addSQL("        else ");
            addSQL("        convert(datetime,"+ strLeaseEndDate +") end as toDate ");
            addSQL("    FROM "+ strTrnAssetLeaseDetail +") lease ");
            addSQL(" WHERE ");
            // The cutoff is now plus the given days, with no lower bound, so leases that have
            // already ended are counted too. With 30, leases that ended 10 days ago or end in 29
            // days count, and one ending in 31 days does not. The day count is bound as a string
            // and converted to int in SQL.
            addSQL("    lease.toDate <= dateadd(day, convert(int, ?), getdate())");

            addParam(noticeStartDay);

            EntityList entityList = executeQuery(this);

            if (!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);
                ret = entity.getIntValue("CNT");
            }
            return ret;

        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
    }
}
