/*
 * Converts value objects between two parallel families, the EVO types from the event packages and
 * the MVO types from the manager packages, by creating a new target object and copying each field
 * through matching getter and setter calls. The methods are static and keep no state, so they can
 * be called in any order. Nested data is converted by delegation: user and report conversions walk
 * a SequencedHashMap by index and convert each entry through the site group methods, and those
 * convert a detail object that in turn converts ten position objects. Nothing is null-checked, so
 * a null argument, nested object or map on that path ends in a NullPointerException.
 */
package jp.co.prideza.event.util;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvReferenceDetailEVO;
import jp.co.prideza.event.ledger.asset.common.license.LicenseInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.ipuser.IPUserDetailEVO;
import jp.co.prideza.event.ledger.asset.quicksearch.UserJudgeInfoEVO;
import jp.co.prideza.event.maintenance.system.leaseendnotice.LeaseEndNoticeEVO;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.PositionMVO;
import jp.co.prideza.manager.account.position.SiteGroupInfoMVO;
import jp.co.prideza.manager.account.report.ReportInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.InvReferenceDetailMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInfoDetailMVO;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDetailMVO;
import jp.co.prideza.manager.ledger.quicksearch.UserJudgeInfoMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMVO;

/**
 * VOの変換クラス。<br>
 * ※EVOからMVOへの変換、MVOからEVOへの変換
 */
public class ConvertVOUtil {

    /**
     * コンストラクタ。
     */
    public ConvertVOUtil() {
        // 空のコンストラクタ
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo UserInfoEVO
     * @return UserInfoMVO
     */
    public static UserInfoMVO toUserInfoMVO(UserInfoEVO p_evo) {

        // Builds a new UserInfoMVO from p_evo; p_evo must not be null, since its getters are
        // called directly. Scalar fields are copied one by one, and beforeAccount is among them in
        // this direction.
        UserInfoMVO userInfoMVO = new UserInfoMVO();
        userInfoMVO.setAccount(p_evo.getAccount());
        userInfoMVO.setPassword(p_evo.getPassword());
        userInfoMVO.setRePassword(p_evo.getRePassword());
        userInfoMVO.setUserName(p_evo.getUserName());
        userInfoMVO.setAuthority(p_evo.getAuthority());
        userInfoMVO.setCommon(p_evo.getCommon());
        userInfoMVO.setHasSV(p_evo.getHasSV());
        userInfoMVO.setAbsoluteKey(p_evo.getAbsoluteKey());
        userInfoMVO.setGroupID(p_evo.getGroupID());
        userInfoMVO.setBeforeAccount(p_evo.getBeforeAccount());
        userInfoMVO.setExportFlag(p_evo.getExportFlag());

        // The group map must not be null, because the loop below calls size() on it before
        // anything else; an empty map yields an empty new map.
        SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = p_evo.getGroup();
        SequencedHashMap<String, SiteGroupInfoMVO> shmNew = new SequencedHashMap<String, SiteGroupInfoMVO>();
        // Walks the map by position, from 0 to size()-1, using get(i) for the key and getValue(i)
        // for the value. Each value goes through the site group conversion, so a map of 3 groups
        // triggers 3 detail conversions and 30 position conversions. The keys are reused
        // unchanged.
        for (int i = 0; i < shmGroup.size(); i++) {
            shmNew.put(shmGroup.get(i), toSiteGroupInfoMVO(shmGroup.getValue(i)));
        }
        // The new map replaces whatever group map the fresh MVO held, so the MVO never shares the
        // EVO's map instance.
        userInfoMVO.setGroup(shmNew);

        return userInfoMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo SiteGroupInfoEVO
     * @return SiteGroupInfoMVO
     */
    public static SiteGroupInfoMVO toSiteGroupInfoMVO(SiteGroupInfoEVO p_evo) {

        // Converts one site group entry; used by toUserInfoMVO per map entry and by
        // toReportInfoMVO, which keeps only part of the result.
        SiteGroupInfoMVO siteGroupInfoMVO = new SiteGroupInfoMVO();
        // The detail is converted deeply, including its ten positions, so a null detail or a null
        // position inside it throws here.
        siteGroupInfoMVO.setSiteGroupDetailMVO(toSiteGroupDetailMVO(p_evo.getSiteGroupDetailEVO()));
        // Supervisor and the account-and-name value are passed on as returned by the getters, with
        // no per-element conversion.
        siteGroupInfoMVO.setStrSuperVisor(p_evo.getSuperVisor());
        siteGroupInfoMVO.setSeqAccountAndName(p_evo.getAccountAndName());

        return siteGroupInfoMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo PositionInfoEVO
     * @return PositionMVO
     */
    public static PositionMVO toPositionMVO(PositionInfoEVO p_evo) {

        // Leaf conversion with no nested objects; it is called ten times per site group detail,
        // once for each position slot.
        PositionMVO positionMVO = new PositionMVO();
        positionMVO.setPositionID(p_evo.getPositionID());
        positionMVO.setPositionName(p_evo.getPositionName());
        positionMVO.setDescription(p_evo.getDescription());

        return positionMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo ReportInfoEVO
     * @return ReportInfoMVO
     */
    public static ReportInfoMVO toReportInfoMVO(ReportInfoEVO p_evo) {

        // Builds a ReportInfoMVO; the deadline is carried both as limitDate and as separate year,
        // month and day parts, and all four are copied independently, so nothing here keeps them
        // consistent.
        ReportInfoMVO reportInfoMVO = new ReportInfoMVO();
        reportInfoMVO.setReportID(p_evo.getReportID());
        reportInfoMVO.setSiteAdminUsed(p_evo.getSiteAdminUsed());
        reportInfoMVO.setCommonUsed(p_evo.getCommonUsed());
        reportInfoMVO.setWrittenUserID(p_evo.getWrittenUserID());
        reportInfoMVO.setWrittenUserName(p_evo.getWrittenUserName());
        reportInfoMVO.setWrittenUserAuthority(p_evo.getWrittenUserAuthority());
        reportInfoMVO.setWrittenDate(p_evo.getWrittenDate());
        reportInfoMVO.setLimitDate(p_evo.getLimitDate());
        reportInfoMVO.setImportanceCD(p_evo.getImportanceCD());
        reportInfoMVO.setTitle(p_evo.getTitle());
        reportInfoMVO.setDetail(p_evo.getDetail());
        reportInfoMVO.setLimitDateY(p_evo.getLimitDateY());
        reportInfoMVO.setLimitDateM(p_evo.getLimitDateM());
        reportInfoMVO.setLimitDateD(p_evo.getLimitDateD());

        // The target group map holds SiteGroupInfoEVO values on the EVO side, but the MVO side
        // holds only SiteGroupDetailMVO values, so each entry is narrowed during the copy.
        SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = p_evo.getTargetGroup();
        SequencedHashMap<String, SiteGroupDetailMVO> shmNew = new SequencedHashMap<String, SiteGroupDetailMVO>();
        for (int i = 0; i < shmGroup.size(); i++) {
            // Each entry is fully converted and then only its detail MVO is kept; supervisor and
            // account-and-name are dropped. A report with 2 target groups therefore yields a map
            // of 2 detail objects under the same 2 keys.
            shmNew.put(shmGroup.get(i), toSiteGroupInfoMVO(shmGroup.getValue(i)).getSiteGroupDetailMVO());
        }
        reportInfoMVO.setTargetGroup(shmNew);

        return reportInfoMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo ItemSetupEVO
     * @return ItemSetupMVO
     */
    public static ItemSetupMVO toItemSetupMVO(ItemSetupEVO p_evo) {

        // Copies item setup fields whose accessor names differ between the two sides; the pairs
        // used here must stay in step with those in toItemSetupEVO.
        ItemSetupMVO itemSetupMVO = new ItemSetupMVO();
        itemSetupMVO.setLedgerId(p_evo.getLedgerId());
        itemSetupMVO.setClassification(p_evo.getClassification());
        // The EVO boolean accessors isCopy and isDisp feed the MVO setters setCopyFlg and
        // setDispFlg.
        itemSetupMVO.setCopyFlg(p_evo.isCopy());
        itemSetupMVO.setDispFlg(p_evo.isDisp());
        itemSetupMVO.setAppNameList(p_evo.getAppNameList());
        // The EVO's ledger kind name becomes the MVO's detail kind name; toItemSetupEVO maps it
        // back the other way.
        itemSetupMVO.setDetailKindName(p_evo.getLedgerKindName());
        itemSetupMVO.setLedgerDetailId(p_evo.getLedgerDetailId());
        itemSetupMVO.setTableTitle(p_evo.getTableTitle());
        // The MVO keeps an EVO-typed extract-info object, passed over as returned by the getter
        // without conversion.
        itemSetupMVO.setExtractInfoDetailEVO(p_evo.getExtractInfoDetailEVO());
        itemSetupMVO.setIsNew(p_evo.getIsNew());
        // The display sequence is set only in this direction; toItemSetupEVO does not carry it
        // back.
        itemSetupMVO.setDispSequence(p_evo.getDisplaySequence());

        return itemSetupMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo LicenseInfoDetailEVO
     * @return LicenseInfoDetailMVO
     */
    public static LicenseInfoDetailMVO toLicenseInfoDetailMVO(LicenseInfoDetailEVO p_evo) {

        // Converts license counts and flags; this direction copies the copy flag but sets no
        // license-warning value, unlike toLicenseInfoDetailEVO.
        LicenseInfoDetailMVO licenseInfoDetailMVO = new LicenseInfoDetailMVO();
        licenseInfoDetailMVO.setAppClassification(p_evo.getAppClassification());
        licenseInfoDetailMVO.setInstalledMachine(p_evo.getInstalledMachine());
        licenseInfoDetailMVO.setBuyLicense(p_evo.getBuyLicense());
        licenseInfoDetailMVO.setUsableLicense(p_evo.getUsableLicense());
        licenseInfoDetailMVO.setIsCopy(p_evo.isCopy());

        return licenseInfoDetailMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo IPUserDetailEVO
     * @return IPUserDetailMVO
     */
    public static IPUserDetailMVO toIPUserDetailMVO(IPUserDetailEVO p_evo) {

        // Field-by-field copy of an IP user detail. The inverse method, toIPUserDetailEVO, copies
        // the same five fields.
        IPUserDetailMVO ipUserDetailMVO = new IPUserDetailMVO();
        ipUserDetailMVO.setID(p_evo.getID());
        ipUserDetailMVO.setIPUserName(p_evo.getIPUserName());
        ipUserDetailMVO.setIP(p_evo.getIP());
        ipUserDetailMVO.setInvIP(p_evo.getInvIP());
        ipUserDetailMVO.setManagerKey(p_evo.getManagerKey());

        return ipUserDetailMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo UserJudgeInfoEVO
     * @return UserJudgeInfoMVO
     */
    public static UserJudgeInfoMVO toUserJudgeInfoMVO(UserJudgeInfoEVO p_evo) {

        // Copies the six fields that the quick-search user judgement carries; the inverse,
        // toUserJudgeInfoEVO, copies the same six.
        UserJudgeInfoMVO uerJudgeInfoMVO = new UserJudgeInfoMVO();
        uerJudgeInfoMVO.setIndex(p_evo.getIndex());
        uerJudgeInfoMVO.setTableName(p_evo.getTableName());
        uerJudgeInfoMVO.setDispTableName(p_evo.getDispTableName());
        uerJudgeInfoMVO.setFieldName(p_evo.getFieldName());
        uerJudgeInfoMVO.setValue(p_evo.getValue());
        uerJudgeInfoMVO.setLedgerID(p_evo.getLedgerID());
        return uerJudgeInfoMVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo SiteGroupDetailEVO
     * @return SiteGroupDetailMVO
     */
    public static SiteGroupDetailMVO toSiteGroupDetailMVO(SiteGroupDetailEVO p_evo) {

        // Converts the identifying fields and then each of the ten fixed position slots; every
        // slot must be non-null, since toPositionMVO dereferences its argument.
        SiteGroupDetailMVO siteGroupDetailMVO = new SiteGroupDetailMVO();
        siteGroupDetailMVO.setStrSiteGroupID(p_evo.getSiteGroupID());
        siteGroupDetailMVO.setStrSiteGroupName(p_evo.getSiteGroupName());
        siteGroupDetailMVO.setStrDescription(p_evo.getDescription());
        // Positions are converted slot by slot, so slot n of the MVO always comes from slot n of
        // the EVO, for n from 1 to 10.
        siteGroupDetailMVO.setPositionMVO1(toPositionMVO(p_evo.getPositionInfoEVO1()));
        siteGroupDetailMVO.setPositionMVO2(toPositionMVO(p_evo.getPositionInfoEVO2()));
        siteGroupDetailMVO.setPositionMVO3(toPositionMVO(p_evo.getPositionInfoEVO3()));
        siteGroupDetailMVO.setPositionMVO4(toPositionMVO(p_evo.getPositionInfoEVO4()));
        siteGroupDetailMVO.setPositionMVO5(toPositionMVO(p_evo.getPositionInfoEVO5()));
        siteGroupDetailMVO.setPositionMVO6(toPositionMVO(p_evo.getPositionInfoEVO6()));
        siteGroupDetailMVO.setPositionMVO7(toPositionMVO(p_evo.getPositionInfoEVO7()));
        siteGroupDetailMVO.setPositionMVO8(toPositionMVO(p_evo.getPositionInfoEVO8()));
        siteGroupDetailMVO.setPositionMVO9(toPositionMVO(p_evo.getPositionInfoEVO9()));
        siteGroupDetailMVO.setPositionMVO10(toPositionMVO(p_evo.getPositionInfoEVO10()));

        return siteGroupDetailMVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo UserInfoMVO
     * @return UserInfoEVO
     */
    public static UserInfoEVO toUserInfoEVO(UserInfoMVO p_mvo) {

        // Inverse of toUserInfoMVO. It copies the same scalar fields except beforeAccount, which
        // is not set on the new EVO in this direction.
        UserInfoEVO userInfoEVO = new UserInfoEVO();
        userInfoEVO.setAccount(p_mvo.getAccount());
        userInfoEVO.setPassword(p_mvo.getPassword());
        userInfoEVO.setRePassword(p_mvo.getRePassword());
        userInfoEVO.setUserName(p_mvo.getUserName());
        userInfoEVO.setAuthority(p_mvo.getAuthority());
        userInfoEVO.setCommon(p_mvo.getCommon());
        userInfoEVO.setExportFlag(p_mvo.getExportFlag());
        userInfoEVO.setHasSV(p_mvo.getHasSV());
        userInfoEVO.setAbsoluteKey(p_mvo.getAbsoluteKey());
        userInfoEVO.setGroupID(p_mvo.getGroupID());

        // Same indexed walk as in toUserInfoMVO; a null map throws at size(), and an empty one
        // produces an empty group map.
        SequencedHashMap<String, SiteGroupInfoMVO> shmGroup = p_mvo.getGroup();
        SequencedHashMap<String, SiteGroupInfoEVO> shmNew = new SequencedHashMap<String, SiteGroupInfoEVO>();
        // Each value goes through toSiteGroupInfoEVO, which also converts the nested detail and
        // its ten positions.
        for (int i = 0; i < shmGroup.size(); i++) {
            shmNew.put(shmGroup.get(i), toSiteGroupInfoEVO(shmGroup.getValue(i)));
        }
        userInfoEVO.setGroup(shmNew);

        return userInfoEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo SiteGroupInfoMVO
     * @return SiteGroupInfoEVO
     */
    public static SiteGroupInfoEVO toSiteGroupInfoEVO(SiteGroupInfoMVO p_mvo) {

        // Inverse of toSiteGroupInfoMVO; note the getter names carry Str and Seq prefixes on the
        // MVO side only.
        SiteGroupInfoEVO siteGroupInfoEVO = new SiteGroupInfoEVO();
        siteGroupInfoEVO.setSiteGroupDetailEVO(toSiteGroupDetailEVO(p_mvo.getSiteGroupDetailMVO()));
        siteGroupInfoEVO.setSuperVisor(p_mvo.getStrSuperVisor());
        siteGroupInfoEVO.setAccountAndName(p_mvo.getSeqAccountAndName());

        return siteGroupInfoEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo PositionMVO
     * @return PositionInfoEVO
     */
    public static PositionInfoEVO toPositionInfoEVO(PositionMVO p_mvo) {

        // Leaf conversion, called ten times per site group detail by toSiteGroupDetailEVO.
        PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
        positionInfoEVO.setPositionID(p_mvo.getPositionID());
        positionInfoEVO.setPositionName(p_mvo.getPositionName());
        positionInfoEVO.setDescription(p_mvo.getDescription());

        return positionInfoEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo ReportInfoMVO
     * @return ReportInfoEVO
     */
    public static ReportInfoEVO toReportInfoEVO(ReportInfoMVO p_mvo) {

        // Inverse of toReportInfoMVO, with the same limit-date fields copied independently of one
        // another.
        ReportInfoEVO reportInfoEVO = new ReportInfoEVO();
        reportInfoEVO.setReportID(p_mvo.getReportID());
        reportInfoEVO.setSiteAdminUsed(p_mvo.getSiteAdminUsed());
        reportInfoEVO.setCommonUsed(p_mvo.getCommonUsed());
        reportInfoEVO.setWrittenUserID(p_mvo.getWrittenUserID());
        reportInfoEVO.setWrittenUserName(p_mvo.getWrittenUserName());
        reportInfoEVO.setWrittenUserAuthority(p_mvo.getWrittenUserAuthority());
        reportInfoEVO.setWrittenDate(p_mvo.getWrittenDate());
        reportInfoEVO.setLimitDate(p_mvo.getLimitDate());
        reportInfoEVO.setImportanceCD(p_mvo.getImportanceCD());
        reportInfoEVO.setTitle(p_mvo.getTitle());
        reportInfoEVO.setDetail(p_mvo.getDetail());
        reportInfoEVO.setLimitDateY(p_mvo.getLimitDateY());
        reportInfoEVO.setLimitDateM(p_mvo.getLimitDateM());
        reportInfoEVO.setLimitDateD(p_mvo.getLimitDateD());

        // On this side the map values are only SiteGroupDetailMVO, so a SiteGroupInfoEVO has to be
        // assembled around each one.
        SequencedHashMap<String, SiteGroupDetailMVO> shmGroup = p_mvo.getTargetGroup();
        SequencedHashMap<String, SiteGroupInfoEVO> shmNew = new SequencedHashMap<String, SiteGroupInfoEVO>();
        for (int i = 0; i < shmGroup.size(); i++) {
            // Each wrapper gets only its detail set; supervisor and account-and-name stay at
            // whatever a new SiteGroupInfoEVO holds. A round trip through toReportInfoMVO and back
            // therefore loses those two values.
            SiteGroupInfoEVO siteGroupInfoEVO = new SiteGroupInfoEVO();
            siteGroupInfoEVO.setSiteGroupDetailEVO(toSiteGroupDetailEVO(shmGroup.getValue(i)));
            shmNew.put(shmGroup.get(i), siteGroupInfoEVO);
        }
        reportInfoEVO.setTargetGroup(shmNew);

        return reportInfoEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo ItemSetupMVO
     * @return ItemSetupEVO
     */
    public static ItemSetupEVO toItemSetupEVO(ItemSetupMVO p_mvo) {

        // Inverse of toItemSetupMVO. It uses the swapped accessor names and does not copy the
        // display sequence.
        ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
        itemSetupEVO.setLedgerId(p_mvo.getLedgerId());
        itemSetupEVO.setClassification(p_mvo.getClassification());
        // The MVO exposes the copy flag through isCopyFlg but the display flag through getDispFlg;
        // both feed boolean-named EVO setters.
        itemSetupEVO.setIsCopy(p_mvo.isCopyFlg());
        itemSetupEVO.setIsDisp(p_mvo.getDispFlg());
        // The cast means getAppNameList must return an ArrayList at runtime; any other List
        // implementation throws ClassCastException here. A null value passes the cast unchanged.
        itemSetupEVO.setAppNameList((ArrayList<String>)p_mvo.getAppNameList());
        itemSetupEVO.setLedgerKindName(p_mvo.getDetailKindName());
        itemSetupEVO.setLedgerDetailId(p_mvo.getLedgerDetailId());
        itemSetupEVO.setTableTitle(p_mvo.getTableTitle());
        itemSetupEVO.setExtractInfoDetailEVO(p_mvo.getExtractInfoDetailEVO());
        // Ends with isNew, so the new EVO's display sequence is never set by this method.
        itemSetupEVO.setIsNew(p_mvo.getIsNew());

        return itemSetupEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo LicenseInfoDetailMVO
     * @return LicenseInfoDetailEVO
     */
    public static LicenseInfoDetailEVO toLicenseInfoDetailEVO(LicenseInfoDetailMVO p_mvo) {

        // Copies the license fields and also isLicenseWarning, which toLicenseInfoDetailMVO never
        // sets on its result.
        LicenseInfoDetailEVO licenseInfoDetailEVO = new LicenseInfoDetailEVO();
        licenseInfoDetailEVO.setAppClassification(p_mvo.getAppClassification());
        licenseInfoDetailEVO.setInstalledMachine(p_mvo.getInstalledMachine());
        licenseInfoDetailEVO.setBuyLicense(p_mvo.getBuyLicense());
        licenseInfoDetailEVO.setUsableLicense(p_mvo.getUsableLicense());
        licenseInfoDetailEVO.setIsCopy(p_mvo.isCopy());
        licenseInfoDetailEVO.setIsLicenseWarning(p_mvo.isLicenseWarning());

        return licenseInfoDetailEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo IPUserDetailMVO
     * @return IPUserDetailEVO
     */
    public static IPUserDetailEVO toIPUserDetailEVO(IPUserDetailMVO p_mvo) {

        // Mirror of toIPUserDetailMVO with the same five fields, so IP user data survives a round
        // trip through both methods.
        IPUserDetailEVO ipUserDetailEVO = new IPUserDetailEVO();
        ipUserDetailEVO.setID(p_mvo.getID());
        ipUserDetailEVO.setIPUserName(p_mvo.getIPUserName());
        ipUserDetailEVO.setIP(p_mvo.getIP());
        ipUserDetailEVO.setInvIP(p_mvo.getInvIP());
        ipUserDetailEVO.setManagerKey(p_mvo.getManagerKey());

        return ipUserDetailEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo UserJudgeInfoMVO
     * @return UserJudgeInfoEVO
     */
    public static UserJudgeInfoEVO toUserJudgeInfoEVO(UserJudgeInfoMVO p_mvo) {

        // Mirror of toUserJudgeInfoMVO; the index, table, field, value and ledger ID pass through
        // unchanged.
        UserJudgeInfoEVO userJudgeInfoEVO = new UserJudgeInfoEVO();
        userJudgeInfoEVO.setIndex(p_mvo.getIndex());
        userJudgeInfoEVO.setTableName(p_mvo.getTableName());
        userJudgeInfoEVO.setDispTableName(p_mvo.getDispTableName());
        userJudgeInfoEVO.setFieldName(p_mvo.getFieldName());
        userJudgeInfoEVO.setValue(p_mvo.getValue());
        userJudgeInfoEVO.setLedgerID(p_mvo.getLedgerID());

        return userJudgeInfoEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo LeaseEndNoticeMVO
     * @return LeaseEndNoticeEVO
     */
    public static LeaseEndNoticeEVO toLeaseEndNoticeEVO(LeaseEndNoticeMVO p_mvo) {

        // Lease-end notice settings are converted only from MVO to EVO in this class; there is no
        // method for the opposite direction.
        LeaseEndNoticeEVO leaseEndNoticeEVO = new LeaseEndNoticeEVO();

        // Day, week, interval, next timing, start day, type and hour and minute values are copied
        // as returned, with no range or format check on any of them.
        leaseEndNoticeEVO.setDetailDay(p_mvo.getDetailDay());
        leaseEndNoticeEVO.setDetailWeek(p_mvo.getDetailWeek());
        leaseEndNoticeEVO.setIntervalDetail(p_mvo.getIntervalDetail());
        leaseEndNoticeEVO.setIntervalTime(p_mvo.getIntervalTime());
        leaseEndNoticeEVO.setNextTiming(p_mvo.getNextTiming());
        leaseEndNoticeEVO.setNoticeStartDay(p_mvo.getNoticeStartDay());
        leaseEndNoticeEVO.setNoticeType(p_mvo.getNoticeType());
        leaseEndNoticeEVO.setTimingHH(p_mvo.getTimingHH());
        leaseEndNoticeEVO.setTimingMM(p_mvo.getTimingMM());

        return leaseEndNoticeEVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_evo SiteGroupDetailMVO
     * @return SiteGroupDetailEVO
     */
    public static SiteGroupDetailEVO toSiteGroupDetailEVO(SiteGroupDetailMVO p_evo) {

        // Although the parameter is named p_evo, it receives a SiteGroupDetailMVO; this is the
        // detail step used by toSiteGroupInfoEVO and by the report target-group loop.
        SiteGroupDetailEVO siteGroupDetailEVO = new SiteGroupDetailEVO();
        siteGroupDetailEVO.setSiteGroupID(p_evo.getStrSiteGroupID());
        siteGroupDetailEVO.setSiteGroupName(p_evo.getStrSiteGroupName());
        siteGroupDetailEVO.setDescription(p_evo.getStrDescription());
        // Each of the ten MVO position slots must be non-null, because toPositionInfoEVO calls its
        // getters at once.
        siteGroupDetailEVO.setPositionInfoEVO1(toPositionInfoEVO(p_evo.getPositionMVO1()));
        siteGroupDetailEVO.setPositionInfoEVO2(toPositionInfoEVO(p_evo.getPositionMVO2()));
        siteGroupDetailEVO.setPositionInfoEVO3(toPositionInfoEVO(p_evo.getPositionMVO3()));
        siteGroupDetailEVO.setPositionInfoEVO4(toPositionInfoEVO(p_evo.getPositionMVO4()));
        siteGroupDetailEVO.setPositionInfoEVO5(toPositionInfoEVO(p_evo.getPositionMVO5()));
        siteGroupDetailEVO.setPositionInfoEVO6(toPositionInfoEVO(p_evo.getPositionMVO6()));
        siteGroupDetailEVO.setPositionInfoEVO7(toPositionInfoEVO(p_evo.getPositionMVO7()));
        siteGroupDetailEVO.setPositionInfoEVO8(toPositionInfoEVO(p_evo.getPositionMVO8()));
        siteGroupDetailEVO.setPositionInfoEVO9(toPositionInfoEVO(p_evo.getPositionMVO9()));
        siteGroupDetailEVO.setPositionInfoEVO10(toPositionInfoEVO(p_evo.getPositionMVO10()));

        return siteGroupDetailEVO;
    }

    /**
     * EVOからMVOへ変換
     * @param p_evo InvReferenceDetailEVO
     * @return InvReferenceDetailMVO
     */
    public static InvReferenceDetailMVO toInvReferenceDetailMVO(InvReferenceDetailEVO p_evo) {
        // Copies twelve inventory reference fields, identity, network, device, vendor, node,
        // group, admin, location and manager key, from the EVO into a new MVO.
        InvReferenceDetailMVO invReferenceDetailMVO = new InvReferenceDetailMVO();

        invReferenceDetailMVO.setID(p_evo.getID());
        invReferenceDetailMVO.setDeviceCategory(p_evo.getDeviceCategory());
        invReferenceDetailMVO.setIP(p_evo.getIP());
        invReferenceDetailMVO.setMACAddress(p_evo.getMACAddress());
        invReferenceDetailMVO.setDeviceName(p_evo.getDeviceName());
        invReferenceDetailMVO.setPCName(p_evo.getPCName());
        invReferenceDetailMVO.setVendorName(p_evo.getVendorName());
        // The node value and group ID are set in this order here, while the inverse sets the
        // manager key before them; each setter is independent, so the order does not change the
        // result.
        invReferenceDetailMVO.setNodeAbsolute(p_evo.getNodeAbsolute());
        invReferenceDetailMVO.setGroupID(p_evo.getGroupID());
        invReferenceDetailMVO.setAdminName(p_evo.getAdminName());
        invReferenceDetailMVO.setLocation(p_evo.getLocation());
        invReferenceDetailMVO.setManagerKey(p_evo.getManagerKey());

        return invReferenceDetailMVO;
    }

    /**
     * MVOからEVOへ変換
     * @param p_mvo InvReferenceDetailMVO
     * @return InvReferenceDetailEVO
     */
    public static InvReferenceDetailEVO toInvReferenceDetailEVO(InvReferenceDetailMVO p_mvo) {
        // Inverse of toInvReferenceDetailMVO, copying the same twelve fields, so an inventory
        // reference survives a round trip unchanged.
        InvReferenceDetailEVO invReferenceDetailEVO = new InvReferenceDetailEVO();

        invReferenceDetailEVO.setID(p_mvo.getID());
        invReferenceDetailEVO.setDeviceCategory(p_mvo.getDeviceCategory());
        invReferenceDetailEVO.setIP(p_mvo.getIP());
        invReferenceDetailEVO.setMACAddress(p_mvo.getMACAddress());
        invReferenceDetailEVO.setDeviceName(p_mvo.getDeviceName());
        invReferenceDetailEVO.setPCName(p_mvo.getPCName());
        invReferenceDetailEVO.setVendorName(p_mvo.getVendorName());
        // The manager key is set earlier here than in toInvReferenceDetailMVO, and the resulting
        // field values are the same either way.
        invReferenceDetailEVO.setManagerKey(p_mvo.getManagerKey());
        invReferenceDetailEVO.setNodeAbsolute(p_mvo.getNodeAbsolute());
        invReferenceDetailEVO.setGroupID(p_mvo.getGroupID());
        invReferenceDetailEVO.setAdminName(p_mvo.getAdminName());
        invReferenceDetailEVO.setLocation(p_mvo.getLocation());

        return invReferenceDetailEVO;
    }
}
