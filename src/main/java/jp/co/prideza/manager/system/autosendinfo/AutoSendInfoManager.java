/*
 * Reads and writes the automatic-send settings held in the MstAutoSendInfo mapping, using an
 * ORMappingManager that each call obtains from AssetInstance.addAssetInstance. getAutoSendInfo
 * selects every row and copies each row's ten flags into a new AutoSendInfoMVO, which it returns
 * in a VOList in select order. Each of the ten update methods reads one boolean from the given
 * SimpleVO and sets only that flag on a fresh mapping VO. It then wraps that VO in an
 * ORMappingControl and an ORMappingManagerMVO and passes it to update. The class has no fields, so
 * calls share no state and can come in any order, and each method turns ORMappingException into
 * QueryRunnerException.
 */
package jp.co.prideza.manager.system.autosendinfo;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstAutoSendInfoORMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.ormapping.ORMappingManagerMVO;

/**
 * 自動送信情報テーブルより画面に表示するデータを取得・更新するクラスです。
 */
public class AutoSendInfoManager extends BaseManager {

    /**
     * 自動送信情報テーブルの全データを取得します。
     * 
     * @return VOList <br>
     *         自動送信情報テーブルの全データを格納したVOList
     * @throws QueryRunnerException 自動送信情報の取得に失敗した場合
     */
    public VOList getAutoSendInfo()
    throws QueryRunnerException {

        // This is a placeholder: it is replaced once the select returns, and it is never returned
        // on a failure path because both catch blocks throw.
        VOList autoSendInfoList = new VOList(0);

        try {
            // 取得要求を送信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingControlを作成
            ORMappingControl control = new ORMappingControl(new MstAutoSendInfoORMappingVO());

            // ORMappingControlをセットしてVOを生成
            ORMappingManagerMVO managerMVO = new ORMappingManagerMVO();
            // No setter is called on the mapping VO given to this control, unlike in the update
            // methods. Here the manager MVO is built directly, while the update methods use
            // makeORMappingManagerMVO.
            managerMVO.setORMappingControl(control);

            // 自動送信情報テーブルの全データを取得
            VOList list = manager.select(managerMVO);

            // The list is rebuilt with the row count from the select. An empty result leaves the
            // loop body unrun, so callers get an empty list rather than null.
            autoSendInfoList = new VOList(list.size());
            // The cast below assumes select returns MstAutoSendInfoORMappingVO objects for this
            // control. Any other type raises ClassCastException, which neither catch block
            // handles.
            for(int i = 0; i < list.size(); i++){
                // MstAutoSendInfoORMappingVOに取得データをセット
                MstAutoSendInfoORMappingVO orMappingVO = (MstAutoSendInfoORMappingVO)list.getObject(i);

                // 自動送信情報VOにMstAutoSendInfoORMappingVOからデータをセット
                AutoSendInfoMVO mvo = new AutoSendInfoMVO();
                // Each of the ten flags is copied one to one. A new column needs a setter call
                // here as well as an update method below.
                mvo.setAutoSendMailFlg(orMappingVO.getAutoSendMailFlg());
                // The source getter is spelled getAutoSendNetSendFlg, with a capital S, while the
                // target setter uses Netsend; both carry the netsend flag.
                mvo.setAutoSendNetsendFlg(orMappingVO.getAutoSendNetSendFlg());
                mvo.setNormalTerminateFlg(orMappingVO.getNormalTerminateFlg());
                mvo.setWarnGenerateFlg(orMappingVO.getWarnGenerateFlg());
                mvo.setFailingFlg(orMappingVO.getFailingFlg());
                mvo.setEntrySearchFlg(orMappingVO.getEntrySearchFlg());
                mvo.setDiffDataSearchFlg(orMappingVO.getDiffDataSearchFlg());
                mvo.setSiteadminApplyFlg(orMappingVO.getSiteadminApplyFlg());
                mvo.setLoginPwdFlg(orMappingVO.getLoginPwdFlg());
                // The license warning flag is the last of the ten copies; a flag missed here would
                // stay false in the MVO, because its no-argument constructor sets nothing.
                mvo.setLicenseWarningFlg(orMappingVO.getLicenseWarningFlg());

                // 自動送信情報VOをVOListに追加
                autoSendInfoList.addObject(mvo);
            }
            // VOListを返却
            return autoSendInfoList;

        } catch(QueryRunnerException e) {
            // The exception is rethrown as is, so the wrapping below does not nest one
            // QueryRunnerException inside another.
            throw e;
        } catch (ORMappingException e) {
            // ORMappingException is wrapped here, so QueryRunnerException is the only checked
            // exception callers must handle.
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 自動送信情報テーブルの「メールで送信」フラグを更新します。
     * 
     * @param systemSVO SimpleVO<br>
     *                  「メールで送信」フラグを格納したSimpleVO
     * @throws QueryRunnerException 「メールで送信」フラグの更新に失敗した場合
     */
    public void updateAutoSendMailFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The value is read before the manager lookup, so an exception while reading the
            // SimpleVO ends the method before update is reached.
            boolean autoSendMailFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            // Only this flag is set on the new mapping VO; the other nine setters are not called,
            // whereas getAutoSendInfo reads all ten.
            orMappingVO.setAutoSendMailFlg(autoSendMailFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            // The BaseManager helper builds the manager MVO here, whereas getAutoSendInfo calls
            // setORMappingControl itself.
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「メールで送信」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            // A QueryRunnerException from update passes straight through to the caller.
            throw e;
        } catch (ORMappingException e) {
            // Mapping failures reach the caller as QueryRunnerException, as in getAutoSendInfo.
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 自動送信情報テーブルの「netsendで送信」フラグを更新します。
     * 
     * @param systemSVO SimpleVO<br>
     *                  「netsendで送信」フラグを格納したSimpleVO
     * @throws QueryRunnerException 「netsendで送信」フラグの更新に失敗した場合
     */
    public void updateAutoSendNetsendFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The read, build and update sequence matches updateAutoSendMailFlg; only the setter
            // called on the mapping VO differs.
            boolean autoSendNetsendFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            // The mapping VO spells this setter setAutoSendNetSendFlg, matching the getter used in
            // getAutoSendInfo rather than the MVO's Netsend spelling.
            orMappingVO.setAutoSendNetSendFlg(autoSendNetsendFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「netsendで送信」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 自動送信情報テーブルの「正常終了」フラグを更新します。
     * 
     * @param systemSVO SimpleVO<br>
     *                  「正常終了」フラグを格納したSimpleVO
     * @throws QueryRunnerException 「正常終了」フラグの更新に失敗した場合
     */
    public void updateNormalTerminateFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // For example, a SimpleVO that yields true leads to one update call whose mapping VO
            // has normalTerminateFlg set to true and no other setter called.
            boolean normalTerminateFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            // Each call builds a new mapping VO, so no value from an earlier update call is
            // carried over.
            orMappingVO.setNormalTerminateFlg(normalTerminateFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「正常終了」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 自動送信情報テーブルの「警告発生」フラグを更新します。
     * 
     * @param systemSVO SimpleVO<br>
     *                  「警告発生」フラグを格納したSimpleVO
     * @throws QueryRunnerException 「警告発生」フラグの更新に失敗した場合
     */
    public void updateWarnGenerateFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The local is named warnYesNoFlg, but it feeds the warnGenerate flag, the same value
            // that getAutoSendInfo copies through setWarnGenerateFlg.
            boolean warnYesNoFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            orMappingVO.setWarnGenerateFlg(warnYesNoFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            // Each update method builds its control and manager MVO on every call; nothing is
            // cached between calls.
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「警告発生」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 自動送信情報テーブルの「失敗」フラグを更新します。
     * 
     * @param systemSVO SimpleVO<br>
     *                  「失敗」フラグを格納したSimpleVO
     * @throws QueryRunnerException 「失敗」フラグの更新に失敗した場合
     */
    public void updateFailingFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // A caller that changes several flags makes one call per flag, and each call does its
            // own manager lookup and update.
            boolean failingFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            // The failing flag is written on its own, following the same pattern as the other
            // update methods.
            orMappingVO.setFailingFlg(failingFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「失敗」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 「エントリサーチ連携発生時」フラグの更新
     * @param systemSVO 「エントリサーチ連携発生時」フラグ
     * @throws QueryRunnerException フラグ更新に失敗した場合
     */
    public void updateEntrySearchFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The entry-search flag follows the same single-flag read and update as the methods
            // above.
            boolean entrySearchFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            // This flag is copied back into the MVO by setEntrySearchFlg in getAutoSendInfo.
            orMappingVO.setEntrySearchFlg(entrySearchFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「エントリサーチ連携発生時」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 「ディフデータ抽出時」フラグの更新
     * @param systemSVO 「ディフデータ抽出時」フラグ
     * @throws QueryRunnerException フラグ更新に失敗した場合
     */
    public void updateDiffDataSearchFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The diff-data flag is read from the SimpleVO in the same way as every other flag.
            boolean diffDataSearchFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            // The diff-data flag is paired with getDiffDataSearchFlg, which getAutoSendInfo reads.
            orMappingVO.setDiffDataSearchFlg(diffDataSearchFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「ディフデータ抽出時」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 「IPアドレス変更時」フラグの更新
     * @param systemSVO 「IPアドレス変更時」フラグ
     * @throws QueryRunnerException フラグ更新に失敗した場合
     */
    public void updateSiteadminApplyFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The local is named siteAdminApplyFlg with a capital A, while the mapping setter uses
            // Siteadmin; the two refer to the same value.
            boolean siteAdminApplyFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            orMappingVO.setSiteadminApplyFlg(siteAdminApplyFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            // The manager MVO is built the same way as in every other update method, so a change
            // to makeORMappingManagerMVO affects all ten of them.
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「IPアドレス変更時」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 「ログインID、 パスワード変更時」フラグの更新
     * @param systemSVO 「ログインID、 パスワード変更時」フラグ
     * @throws QueryRunnerException フラグ更新に失敗した場合
     */
    public void updateLoginPwdFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The login-password flag is read and written alone, like each of the other flags.
            boolean loginPwdFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            // The matching getter, getLoginPwdFlg, is the one getAutoSendInfo copies into the MVO.
            orMappingVO.setLoginPwdFlg(loginPwdFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「ログインID、 パスワード変更時」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

    /**
     * 「ライセンス警告発生時」フラグの更新
     * @param systemSVO 「ライセンス警告発生時」フラグ
     * @throws QueryRunnerException フラグ更新に失敗した場合
     */
    public void updateLicenseWarningFlg(SimpleVO systemSVO)
    throws QueryRunnerException {

        try {
            // The local licenseWarnigFlg carries the license warning flag into
            // setLicenseWarningFlg below.
            boolean licenseWarnigFlg = getBooleanFromSimpleVO(systemSVO);

            // 更新要求を発信
            ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(
                    this, ORMappingManager.class);

            // ORMappingVOを生成
            MstAutoSendInfoORMappingVO orMappingVO = new MstAutoSendInfoORMappingVO();
            orMappingVO.setLicenseWarningFlg(licenseWarnigFlg);

            // ORMappingControlをセットしてVOを生成
            ORMappingControl control = new ORMappingControl(orMappingVO);
            // The control wraps a mapping VO on which only the license warning setter was called.
            ORMappingManagerMVO managerMVO = makeORMappingManagerMVO(control);

            // 自動送信情報テーブルの「ライセンス警告発生時」フラグを更新
            manager.update(managerMVO);

        } catch (QueryRunnerException e) {
            throw e;
        } catch (ORMappingException e) {
            // This last update method reports mapping failures through QueryRunnerException, just
            // as every other method does.
            throw new QueryRunnerException(e);
        }
    }
}
