/*
 * Commits a network-ledger import that an earlier step left in the session, then decides which
 * screen comes next. execute guards against overlapping imports with the import flag, reads the
 * list info and the parsed header and detail rows from the session, and passes them to updateDB.
 * updateDB gathers site-group and position data through bridged manager calls, builds an
 * ImportParameterNetworkMVO, and runs setAll on BridgeInventoryManager, whose result carries an
 * invalidGroup message. The outcome goes into a SubmitResultEVO on the request, the import data is
 * removed from the session, and the import flag is cleared in finally.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.NonCatalogImportInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.ImportParameterNetworkMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/*******************************************************************************
 *機能			：ネットワーク台帳インポートサブミットイベント
 *
 *******************************************************************************/
public class NetworkImportSubmitEvent extends ForwardEvent {

	/**
	 * コンストラクタ
	 */
	public NetworkImportSubmitEvent() {
	}

	/**
	 * イベント開始メソッド
	 *
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {

		//インポート中フラグの判定、設定
		if( !super.setImportFlg(session) ) return super.getImportErrMsg();

		// The flag was set just above, so this try exists only to reset it in finally on every
		// exit, including an unexpected exception; the early return before the try never reaches
		// that reset.
		try {

			//インポート結果取得、データの設定
			//一覧情報
			InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

			//インポート情報
			NonCatalogImportInfoEVO nonCatalogImportInfoEVO = (NonCatalogImportInfoEVO) session.getAttribute("NonCatalogImportInfoEVO");

			ArrayList<String> lstImportHeader = nonCatalogImportInfoEVO.getImportHeader();
			SequencedHashMap<String, ArrayList<String>> shmImportDetail = nonCatalogImportInfoEVO.getImportDetail();

			SubmitResultEVO submitResultEVO = new SubmitResultEVO();

			//DB更新
			try {
				// updateDB has already logged any failure; here a SQLSubmitCollectionException
				// keeps its message for the screen.
				VOList getVOList = updateDB(invViewInfoEVO, lstImportHeader, shmImportDetail);

				SequencedHashMap<String, String> shmNetworkView = new SequencedHashMap<String, String>();
				shmNetworkView = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);
          		
				// The update result is turned into a map, and its invalidGroup entry becomes the
				// info message that later decides whether to redirect to group management.
				submitResultEVO.setInfoMsg(shmNetworkView.get("invalidGroup"));	
				submitResultEVO.setResult(true);
			} catch(SQLSubmitCollectionException ex) {
                submitResultEVO.setResult(false);
                submitResultEVO.setErrMsg(ex.getMessage());
            } catch(Exception ex) {
                // Any other failure gives a false result with no error message set.
                submitResultEVO.setResult(false);
            }
			//インポートファイル情報はもう使わないので消しておく
			session.removeAttribute("NonCatalogImportInfoEVO");

			//結果を設定
			request.setAttribute("SubmitResultEVO", submitResultEVO);

			//無効なグループの通知がある場合はグループ管理画面へ遷移させる
			 	if(!"".equals(submitResultEVO.getInfoMsg())) {
			    	// A non-empty info message switches both the URL and the nextEvent request
			    	// attribute to the group management event, so the invalid groups can be dealt
			    	// with there.
			    	msg.setURL("INV_DISPLAY_MANAGEMENT_GROUP_EVENT");
					request.setAttribute("nextEvent", "INV_DISPLAY_MANAGEMENT_GROUP_EVENT");
				}
         
		} finally {
			super.setNowExecImportFlg(false);
		}

		return msg;
	}

	//****************************************************
	//DB更新を行う
	//****************************************************
	private VOList updateDB(InvViewInfoEVO invViewInfoEVO, ArrayList<String> p_lstImportHeader, SequencedHashMap<String, ArrayList<String>> p_shmImportDetail)
        throws Exception {

		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(invViewInfoEVO.getTableInfoEVO().getTableName());
			// The factory is bound to the current database, the listed table and the site group
			// now being managed, and the later setAll call runs against exactly this ledger.
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// Each manager call is wrapped in makeBridge and finish: one manager's bridge is
			// opened, used and closed before the next one is opened.
			super.makeBridge(GroupManager.class);
			//アクセス権限のないグループも含めたサイトグループID、サイトグループ名のリストを取得
			VOList getSiteGroupVOList = super.execMethod("getSiteGroupInfoWithoutAdmin");

			super.finish();

			SequencedHashMap<String, SiteGroupDetailMVO> shmSiteGroupInfoMVO = (SequencedHashMap<String, SiteGroupDetailMVO>)super.getSequencedHashMapFromVOList(getSiteGroupVOList);


			super.makeBridge(PositionInfoManager.class);

			//席IDと席名
			VOList getPositionVOList = super.execMethod("getPositionIDAndNameMVO");

			super.finish();

			DoubleKeyMap<String, String> positionListMap = (DoubleKeyMap<String, String>)super.getDoubleKeyMapFromVOList(getPositionVOList);

			// Only this flag, not the position map itself, is passed on to the import.
			boolean isEmptyPosition = positionListMap.isEmpty();

			UserInfoEVO loginUserInfoEVO = (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");

			//データをセットする
			ImportParameterNetworkMVO importParameterNetworkMVO = new ImportParameterNetworkMVO();
			importParameterNetworkMVO.setListHeader(p_lstImportHeader);
			importParameterNetworkMVO.setSeqImportData(p_shmImportDetail);
			DoubleKeyMap<String, String> dkmGroupIDAndName = null;
			dkmGroupIDAndName = GetlstGroupIDAndName();
			// For the authority code A00002 the import covers only the site group now being
			// managed; every other authority gets every site group returned by
			// GetlstGroupIDAndName.
			if ("A00002".equals(loginUserInfoEVO.getAuthority())) {
				//管理サイトグループのみを対象にする
				SequencedHashMap<String, SiteGroupDetailMVO> seq = new SequencedHashMap<String, SiteGroupDetailMVO>();

				ArrayList<String> lstGroupSiteAdmin = new ArrayList<String>();

				lstGroupSiteAdmin.add(super.getNowManageSiteGroupID());

				SiteGroupDetailMVO siteGroupDetailMVO = new SiteGroupDetailMVO();

				// The list holds exactly one ID, so the single SiteGroupDetailMVO created above is
				// stored once and the map ends up with one entry.
				for(int i = 0; i < lstGroupSiteAdmin.size(); i++) {
					siteGroupDetailMVO.setStrSiteGroupID(lstGroupSiteAdmin.get(i));
					seq.put(lstGroupSiteAdmin.get(i), siteGroupDetailMVO);
				}
				importParameterNetworkMVO.setShmSiteGroupInfoMVO(seq);
			}else {
			// 	システム管理者 or ユーザ: グループ管理権限ありユーザは全サイトグループを対象

				SequencedHashMap<String, SiteGroupDetailMVO> seq = new SequencedHashMap<String, SiteGroupDetailMVO>();

				for (int i = 0; i < dkmGroupIDAndName.size(); i++) {
					//グループごとに別のインスタンスを登録する
					SiteGroupDetailMVO siteGroupDetailMVO = new SiteGroupDetailMVO();
					siteGroupDetailMVO.setStrSiteGroupID(dkmGroupIDAndName.getKey(i));
					seq.put(dkmGroupIDAndName.getKey(i), siteGroupDetailMVO);
				}
				importParameterNetworkMVO.setShmSiteGroupInfoMVO(seq);
			}
			importParameterNetworkMVO.setEmptyPosition(isEmptyPosition);
			importParameterNetworkMVO.setStrLoginUserAuthority(loginUserInfoEVO.getAuthority());

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			// setAll receives the header, the rows, the site-group map, the empty-position flag
			// and the login authority, and its VOList is what execute turns into the invalidGroup
			// message.
			VOList getVOList = super.execMethod("setAll", importParameterNetworkMVO);

			super.finish();

			return getVOList;

		}catch(Exception ex) {
			// The error is logged here and rethrown so that execute can record a failed result.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	//全サイトグループのID、名称の一覧を取得
	private DoubleKeyMap<String, String> GetlstGroupIDAndName() throws Exception {

        super.makeBridge(GroupManager.class);
        VOList volist = super.execMethod("getAllSiteGroupIDAndName");
        super.finish();
        // The map is indexed by position, and the caller walks it with getKey(i) to build one
        // site-group entry per group.
        return (DoubleKeyMap<String, String>)super.getDoubleKeyMapFromVOList(volist);
	}


}
