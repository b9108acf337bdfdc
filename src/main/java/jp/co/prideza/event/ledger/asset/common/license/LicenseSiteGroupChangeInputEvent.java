/*
 * Prepares the license site-group change screen by loading the selectable site groups and putting
 * them on the request. execute calls getSiteGroupList, which opens a GroupManager bridge and
 * fetches the managing site group by a fixed group ID. It then fetches every other site group and
 * closes the bridge with finish. The result is an insertion-ordered map keyed by site group ID,
 * with the managing group first. A general lookup failure sends the user to the top screen, while
 * an empty result closes the screen.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupDetailListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <PRE>
 *
 * ライセンス拠点グループ変更画面入力イベントクラスです。
 *
 * 既存ライセンス拠点グループリストを取得し、画面へForwardします。
 * ライセンス拠点グループリスト取得時にエラーの場合、トップ画面を表示します。
 *
 * </PRE>
 */
public class LicenseSiteGroupChangeInputEvent extends ForwardEvent {

    /**
     * The outcome is chosen in this order: a general lookup exception goes to ERR_TO_TOP with
     * MSG_013, an empty map goes to ERR_TO_CLOSE with MSG_144, and otherwise the message is
     * returned unchanged with the list on the request.
     */
    @Override
	public MessageInfo execute() {

        // 判定用LICENSE登録拠点グループリスト
        SequencedHashMap<String, SiteGroupDetailEVO> shmSiteGroup
            = new SequencedHashMap<String, SiteGroupDetailEVO>();
        // When getSiteGroupList throws SQLSubmitCollectionException, the assignment never happens,
        // so the map stays the empty one created above and the empty check below closes the screen
        // with MSG_144 rather than going to the top screen.
        try {
            // 拠点グループリストを取得します。
            shmSiteGroup = this.getSiteGroupList();
            if(shmSiteGroup == null) {
                // トップ画面に遷移します。
                super.msg.setURL("ERR_TO_TOP");
                super.msg.addMessage("MSG_013");
                return super.msg;
            }
        } catch (SQLSubmitCollectionException e) {
            // トランザクション失敗 空のリストのまま利用する。
        } catch (Exception ex) {
            // トップ画面に遷移します。
            super.msg.setURL("ERR_TO_TOP");
            super.msg.addMessage("MSG_013");
            return super.msg;
        }
        if(shmSiteGroup.isEmpty()) {
            // 画面を閉じます。
            super.msg.setURL("ERR_TO_CLOSE");
            super.msg.addMessage("MSG_144");
            return super.msg;
        }
        // 選択画面へ遷移します。
        GroupDetailListEVO groupDetailListEVO = new GroupDetailListEVO();
        groupDetailListEVO.setGroupDetailList(shmSiteGroup);
        // The list is stored under the request attribute GroupDetailListEVO, and the map keeps the
        // managing group as its first entry.
        super.request.setAttribute("GroupDetailListEVO", groupDetailListEVO);
        return super.msg;
	}

    /**
     * 管理拠点グループとそれ以外の拠点グループを取得します。
     *
     * @return 拠点グループリスト
     * @throws SQLSubmitCollectionException トランザクション失敗時に投げます。
     * @throws Exception 一般例外発生時に投げます。
     */
    private SequencedHashMap<String, SiteGroupDetailEVO>
        getSiteGroupList() throws Exception {

        // 戻り値
        SequencedHashMap<String, SiteGroupDetailEVO> shmSiteGroup = null;

        try {
            // GroupManagerを呼び出す
            super.makeBridge(GroupManager.class);

            // グループID
            String strNonUserGroupID
                = "g0000000000";
            // 管理拠点グループ取得
            VOList getVOList = super.execMethod(
                    "getListSiteGroupDetailMVOByGroupID",
                    super.getSimpleVO(strNonUserGroupID));

            // 管理拠点グループ
            SiteGroupDetailEVO adminGroupEVO
                = ConvertVOUtil.toSiteGroupDetailEVO(
                        (SiteGroupDetailMVO)getVOList.getObject(0));
            // The one element taken from the first lookup is put before all others, so the
            // managing group heads the sequenced map.
            shmSiteGroup = new SequencedHashMap<String, SiteGroupDetailEVO>();
            shmSiteGroup.put(adminGroupEVO.getSiteGroupID(), adminGroupEVO);

            // 拠点グループリスト取得
            VOList getVOList2 = super.execMethod(
                    "getSiteGroupInfoWithoutAdmin");
            // VOListをSequencedHashMapに変換
            SequencedHashMap<String, SiteGroupDetailMVO> shmGet
                = (SequencedHashMap)super.getSequencedHashMapFromVOList(getVOList2);

            // EVOに変換
            for(int i = 0; i < shmGet.size(); i++) {
                //拠点グループIDキー、拠点グループEVO値として格納
                shmSiteGroup.put(shmGet.get(i),
                        ConvertVOUtil.toSiteGroupDetailEVO(shmGet.getValue(i)));
            }

            // 明示的にManagerを閉じる
            super.finish();

            // Entries from the second lookup were added in the order returned, each keyed by its
            // site group ID and with its MVO converted to an EVO.
            return shmSiteGroup;

        } catch(SQLSubmitCollectionException ex) {
            // SQLSubmitCollectionException is rethrown without logging so execute can tell it
            // apart from other failures; every other exception is logged with the class name and
            // then rethrown.
            throw ex;
        } catch (Exception ex) {
            // エラーログの出力
            Logger.error(
                    this, LOGResourceController.getString("COMMON_MSG_01",
                                          this.getClass().getName()), ex);
            throw ex;
        }
    }

}
