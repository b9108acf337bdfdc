/*
 * Reads and saves the lease-end notice schedule and its mail recipients, converting between stored
 * values and the separate fields held by the screen's value objects. getLeaseEndNoticeInfo splits
 * each stored interval and HH:MM start time into day, week, hour and minute fields, and
 * updateLeaseEndNoticeInfo reverses this into one interval number and a zero-padded time before an
 * ORM update. The mail methods read recipient rows into one object grouped by type codes "1", "2"
 * and "3" (TO, CC, BCC), and write them back by deleting every row and then inserting each address
 * again. Each method gets its DAO or ORMappingManager from AssetInstance.addAssetInstance, and
 * ORMappingException is rewrapped as QueryRunnerException. The count and decode-item lookups pass
 * straight through to their DAOs.
 */
package jp.co.prideza.manager.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstLeaseEndNoticeMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLeaseEndNoticeMailMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemDAO;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * No fields are declared here, so each public method is a self-contained operation with no state
 * carried between calls.
 */
public class LeaseEndNoticeManager extends BaseManager {

    /**
     * Returns a new list holding the same MVO objects the DAO returned, each changed in place; an
     * empty DAO result gives an empty list.
     */
    public VOList getLeaseEndNoticeInfo() throws QueryRunnerException {
        LeaseEndNoticeDAO leaseEndNoticeDAO = null;
        VOList lstLeaseEndNoticeInfoList = new VOList(0);

        try {
            leaseEndNoticeDAO = (LeaseEndNoticeDAO) AssetInstance.addAssetInstance(this,
                    LeaseEndNoticeDAO.class);
            VOList lstResult = leaseEndNoticeDAO.getLeaseEndNoticeInfo();

            int size = lstResult.size();
            for (int i = 0; i < size; i++) {
                LeaseEndNoticeMVO leaseEndNoticeMVO = (LeaseEndNoticeMVO) lstResult
                        .getObject(i);

                String strNoticeInterval = "";
                // String.valueOf turns the interval into text, which is then copied into the day
                // or the week field to match the notice type; other types leave both fields
                // untouched.
                strNoticeInterval = String.valueOf(leaseEndNoticeMVO
                        .getIntervalDetail());

                leaseEndNoticeMVO.setIntervalDetail(strNoticeInterval);
                if (StaticFinal.NOTICE_TYPE_MONTH.equals(leaseEndNoticeMVO
                        .getNoticeType())) {
                    leaseEndNoticeMVO.setDetailDay(strNoticeInterval);
                } else if (StaticFinal.NOTICE_TYPE_WEEK
                        .equals(leaseEndNoticeMVO.getNoticeType())) {
                    leaseEndNoticeMVO.setDetailWeek(strNoticeInterval);
                }

                // 通知開始時刻（HH:MM）を時と分に分割する
                String noticeStartTime = leaseEndNoticeMVO.getIntervalTime();
                leaseEndNoticeMVO.setIntervalTime(noticeStartTime);
                // A null start time leaves hour and minute unset; "09:30" gives hour "09" and
                // minute "30". The value must contain a colon, because the minute is taken from
                // index 1 of the split.
                if (noticeStartTime != null) {
                    leaseEndNoticeMVO.setTimingHH(noticeStartTime.split(":")[0]);
                    leaseEndNoticeMVO.setTimingMM(noticeStartTime.split(":")[1]);
                }
                lstLeaseEndNoticeInfoList.addObject(leaseEndNoticeMVO);
            }
            return lstLeaseEndNoticeInfoList;

        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * リース切れのメールの送信時間を更新する
     *
     * @param p_leaseEndNoticeMVO
     * @throws QueryRunnerException
     */

    public void updateLeaseEndNoticeInfo(LeaseEndNoticeMVO p_leaseEndNoticeMVO)
            throws QueryRunnerException {
        ORMappingManager mappingManager = null;

        try {
            mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);
            // MstLeaseEndNoticeVO要設定
            MstLeaseEndNoticeMappingVO mstLeaseEndNoticeMappingVO = new MstLeaseEndNoticeMappingVO();

            // The notice type must be numeric text or parseInt throws; it is stored as an int
            // here, but compared below as a string against the StaticFinal constants.
            mstLeaseEndNoticeMappingVO
                    .setNoticeType(Integer.parseInt(p_leaseEndNoticeMVO
                            .getNoticeType()));

            String strNoticeStartTime = "";
            int intNoticeInterval = 0;
            int intNoticeStartDay = 0;
            // Only the start day has a fallback: a missing or non-numeric value leaves 0, while
            // the parses further down let NumberFormatException escape.
            try {
                intNoticeStartDay = Integer.parseInt(p_leaseEndNoticeMVO
                        .getNoticeStartDay());
            } catch (NumberFormatException e) {
                // 数値でない場合は0のままとする
            }
            // For this type the interval stays 0 and the hour and minute fields are never read, so
            // they may be empty.
            if (StaticFinal.NOTICE_TYPE_NOTHING.equals(p_leaseEndNoticeMVO
                    .getNoticeType())) {

                // お知らせしないの場合は、NoticeStartTimeを0:00と登録する。
                strNoticeStartTime = "00:00";
            } else {
                // Everyday forces interval 1, monthly takes the day field and weekly the week
                // field; any other type keeps interval 0 but still needs a valid hour and minute.
                if (StaticFinal.NOTICE_TYPE_EVERYDAY
                        .equals(p_leaseEndNoticeMVO.getNoticeType())) {

                    // 毎日の場合は、NoticeIntervalを1とする。
                    intNoticeInterval = 1;
                } else if (StaticFinal.NOTICE_TYPE_MONTH
                        .equals(p_leaseEndNoticeMVO.getNoticeType())) {
                    intNoticeInterval = Integer.parseInt(p_leaseEndNoticeMVO
                            .getDetailDay());
                } else if (StaticFinal.NOTICE_TYPE_WEEK
                        .equals(p_leaseEndNoticeMVO.getNoticeType())) {
                    intNoticeInterval = Integer.parseInt(p_leaseEndNoticeMVO
                            .getDetailWeek());
                }
                // Worked example: hour 9 and minute 5 become "09:05", and hour 14 with minute 30
                // becomes "14:30". Padding is applied only below 10, and the range is not checked.
                int intHH = Integer.parseInt(p_leaseEndNoticeMVO.getTimingHH());
                int intMM = Integer.parseInt(p_leaseEndNoticeMVO.getTimingMM());

                if (intHH < 10) {
                    strNoticeStartTime += "0";
                }
                strNoticeStartTime += intHH + ":";

                if (intMM < 10) {
                    strNoticeStartTime += "0";
                }
                strNoticeStartTime += intMM;
            }
            mstLeaseEndNoticeMappingVO.setNoticeInterval(intNoticeInterval);
            mstLeaseEndNoticeMappingVO.setNoticeStartTime(strNoticeStartTime);
            // The parsed start day is stored as NoticeIntervalNum, kept apart from the interval
            // chosen by type above.
            mstLeaseEndNoticeMappingVO.setNoticeIntervalNum(intNoticeStartDay);
            ORMappingControl mappingControl = new ORMappingControl(
                    mstLeaseEndNoticeMappingVO);
            // Only the type, interval, start time and interval number are set on the mapping VO
            // passed to this update.
            mappingManager.update(mappingControl);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            // ORM errors are wrapped so that callers only need to handle QueryRunnerException.
            throw new QueryRunnerException(e);
        }
    }

    /**
     * リース切れ通知メールの宛先情報を取得する
     *
     * @return VOList
     * @throws QueryRunnerException
     */

    public VOList getLeaseEndNoticeMailInfo() throws QueryRunnerException {
        ORMappingManager mappingManager = null;
        VOList lstLeaseEndNoticeMailInfoList = new VOList(0);
        VOList lstTrnLeaseEndNoticeMailMappingVO = null;
        try {
            mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);
            // The control wraps a newly made mapping VO with no fields set.
            ORMappingControl control = new ORMappingControl(
                    new TrnLeaseEndNoticeMailMappingVO());

            lstTrnLeaseEndNoticeMailMappingVO = mappingManager.select(control);

            // Only one MVO is built, however many rows come back, so on success the returned list
            // has exactly one element, holding three empty address lists when there are no rows.
            LeaseEndNoticeMailMVO leaseEndNoticeMailMVO = new LeaseEndNoticeMailMVO();
            String mailAddress = "";
            String addressType = "";
            ArrayList<String> toAddressList = new ArrayList<String>();
            ArrayList<String> ccAddressList = new ArrayList<String>();
            ArrayList<String> bccAddressList = new ArrayList<String>();
            for (int i = 0; i < lstTrnLeaseEndNoticeMailMappingVO.size(); i++) {
                TrnLeaseEndNoticeMailMappingVO trnLeaseEndNoticeMailMappingVO = (TrnLeaseEndNoticeMailMappingVO) lstTrnLeaseEndNoticeMailMappingVO
                        .getObject(i);
                mailAddress = trnLeaseEndNoticeMailMappingVO.getMailAddress();
                addressType = trnLeaseEndNoticeMailMappingVO.getAddressType();

                // The address type must not be null or equals throws; any code other than "1", "2"
                // or "3" drops the address. Within each list, order follows the select result.
                if (addressType.equals("1")) {
                    toAddressList.add(mailAddress);
                } else if (addressType.equals("2")) {
                    ccAddressList.add(mailAddress);
                } else if (addressType.equals("3")) {
                    bccAddressList.add(mailAddress);
                }

            }
            leaseEndNoticeMailMVO.setToAddress(toAddressList);
            leaseEndNoticeMailMVO.setCcAddress(ccAddressList);
            leaseEndNoticeMailMVO.setBccAddress(bccAddressList);
            lstLeaseEndNoticeMailInfoList.addObject(leaseEndNoticeMailMVO);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } finally {
            lstTrnLeaseEndNoticeMailMappingVO = null;
        }

        return lstLeaseEndNoticeMailInfoList;
    }

    /**
     * リース切れ通知メールの宛先を更新する
     *
     * @param leaseEndNoticeMailMVO
     * @throws QueryRunnerException
     */

    public void updateLeaseEndNoticeMailInfo(
            LeaseEndNoticeMailMVO leaseEndNoticeMailMVO)
            throws QueryRunnerException {
        ORMappingManager mappingManager = null;

        try {
            mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // 全件削除
            ORMappingControl mappingControl = new ORMappingControl(
                    new TrnLeaseEndNoticeMailMappingVO());
            // Replacement is done as delete then insert: every stored row is removed first, so the
            // saved set ends up matching the MVO's three lists exactly.
            mappingManager.delete(mappingControl);

            // 全件登録
            int addressIndex = 1;
            // All three lists must be non-null; an empty list just inserts no rows for that type.
            ArrayList<String> lstToAddress = leaseEndNoticeMailMVO
                    .getToAddress();
            ArrayList<String> lstCcAddress = leaseEndNoticeMailMVO
                    .getCcAddress();
            ArrayList<String> lstBccAddress = leaseEndNoticeMailMVO
                    .getBccAddress();

            // addressIndex runs on across all three loops: with 2 TO, 1 CC and 1 BCC addresses,
            // the TO rows get 1 and 2, the CC row gets 3 and the BCC row gets 4.
            for (int i = 0; i < lstToAddress.size(); i++) {
                TrnLeaseEndNoticeMailMappingVO trnLeaseEndNoticeMailMappingVO = new TrnLeaseEndNoticeMailMappingVO();
                trnLeaseEndNoticeMailMappingVO.setAddressIndex(addressIndex);
                trnLeaseEndNoticeMailMappingVO.setMailAddress(lstToAddress
                        .get(i));
                trnLeaseEndNoticeMailMappingVO.setAddressType("1"); // 1:TO
                mappingControl = new ORMappingControl(
                        trnLeaseEndNoticeMailMappingVO);
                mappingManager.insert(mappingControl);
                addressIndex++;
            }
            for (int i = 0; i < lstCcAddress.size(); i++) {
                TrnLeaseEndNoticeMailMappingVO trnLeaseEndNoticeMailMappingVO = new TrnLeaseEndNoticeMailMappingVO();
                trnLeaseEndNoticeMailMappingVO.setAddressIndex(addressIndex);
                trnLeaseEndNoticeMailMappingVO.setMailAddress(lstCcAddress
                        .get(i));
                trnLeaseEndNoticeMailMappingVO.setAddressType("2"); // 2:CC
                mappingControl = new ORMappingControl(
                        trnLeaseEndNoticeMailMappingVO);
                mappingManager.insert(mappingControl);
                addressIndex++;
            }
            // BCC rows take the highest indexes, continuing from the last CC row.
            for (int i = 0; i < lstBccAddress.size(); i++) {
                TrnLeaseEndNoticeMailMappingVO trnLeaseEndNoticeMailMappingVO = new TrnLeaseEndNoticeMailMappingVO();
                trnLeaseEndNoticeMailMappingVO.setAddressIndex(addressIndex);
                trnLeaseEndNoticeMailMappingVO.setMailAddress(lstBccAddress
                        .get(i));
                trnLeaseEndNoticeMailMappingVO.setAddressType("3"); // 3:BCC
                mappingControl = new ORMappingControl(
                        trnLeaseEndNoticeMailMappingVO);
                mappingManager.insert(mappingControl);
                addressIndex++;
            }

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * [機能] リース切れ件数を取得する<br>
     * <br>
     *
     * @param p_leaseEndNoticeMVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList getCountLeaseEndNotice(LeaseEndNoticeMVO p_leaseEndNoticeMVO)
            throws QueryRunnerException {
        // The DAO's count is wrapped by the inherited makeSimpleVO into a single-element list, so
        // callers read it as the list's first object.
        VOList list = new VOList(0);
        try {
            LeaseEndNoticeDAO leaseEndNoticeDAO = (LeaseEndNoticeDAO) AssetInstance
                    .addAssetInstance(this, LeaseEndNoticeDAO.class);

            int count = leaseEndNoticeDAO
                    .getCountLeaseEndNoticeInfo(p_leaseEndNoticeMVO);

            list.addObject(makeSimpleVO(count));
            return list;
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * [機能] 台帳詳細IDに紐づくデコード項目情報を取得する<br>
     * <br>
     *
     * @param p_LedgerDetailMVO
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList getDecodeItemInfoByLedgerDetailID(
            LedgerDetailMVO p_LedgerDetailMVO) throws QueryRunnerException {

        try {
            // Only the ledger detail ID is passed on, and the DAO's list is returned as it came.
            DecodeItemDAO decodeItemDAO = (DecodeItemDAO) AssetInstance
                    .addAssetInstance(this, DecodeItemDAO.class);
            VOList list = decodeItemDAO
                    .getDecodeItemInfoByLedgerDetailID(p_LedgerDetailMVO
                            .getLedgerDetailID());
            return list;
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

}
