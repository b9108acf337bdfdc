/*
 * Drops database views tied to a group, a ledger kind, a ledger, a ledger entry or the network
 * device ledger, checks whether a view exists, reads entry values from a view, and returns a
 * view's character column info after creating the view if it is missing. Each drop method narrows
 * its key to view names through ViewDAO and sends every name to dropView, which drops a view only
 * when its existence check succeeds. View names follow view_<dbName>_<ledgerKindName>_<groupID>,
 * and two methods build that name separately, so they must stay in step.
 */
package jp.co.prideza.manager.view;

import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid.BelongLoginIDManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

public class ViewManager extends BaseManager {

	/**
	 * 全てのビューを削除する。 <br>
	 * TODO 未実装
	 * @throws QueryRunnerException
	 */
	public void deleteAllView() throws QueryRunnerException {
	};

	/**
	 * グループに紐づく台帳のビューを削除する。
	 * @param simpleVO(groupID)
	 * @throws QueryRunnerException
	 *
	 */
	public void dropViewByGroupID(SimpleVO simpleVO)throws QueryRunnerException{

		String groupID = getStringFromSimpleVO(simpleVO);
		try{

			//グループIDに紐づくビューを取得
			ViewDAO viewDAO = (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);
			// The DAO returns a VOList, which getListFromSimpleVO converts into the List<String>
			// of view names that the loop drops.
			VOList list = viewDAO.getGroupViewNameByGroupID(groupID);
			List<String> lstViewName = getListFromSimpleVO(list);

			// An empty list drops nothing, and each name still passes through dropView's existence
			// check, so names that no longer exist are skipped.
			for(String viewName : lstViewName){
				//ビューの削除
				this.dropView(makeSimpleVO(viewName));
			}
		}catch(QueryRunnerException e){
			throw e;
		}
	}



	/**
	 * 台帳種類名に紐づく台帳のビューを削除する。
	 * @param simpleVO(ledgerKindName)
	 * @throws QueryRunnerException
	 */
	public void dropViewByLedgerKindName(SimpleVO simpleVO)throws QueryRunnerException{

		String ledgerKindName = getStringFromSimpleVO(simpleVO);

		try{
			//台帳種類名に紐づくビューを取得
			ViewDAO viewDAO = (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);
			VOList list = viewDAO.getViewNameByLedgerKindName(ledgerKindName);
			List<String> lstViewName = getListFromSimpleVO(list);

			for(String viewName : lstViewName){
				//ビューの削除
				this.dropView(makeSimpleVO(viewName));
			}

		}catch (QueryRunnerException e){
			throw e;
		}

	}

	/**
	 * グループ＆台帳種類に紐づくビューを削除する。<br>
	 * (view削除)
	 */
	public void dropViewByGroupIDAndLedgerKindName(ViewKeyMVO viewKeyMVO)
		throws QueryRunnerException{

		String groupID = viewKeyMVO.getGroupId();
		String ledgerKindName = viewKeyMVO.getLedgerKindName();

		try{
			ViewDAO viewDAO = (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);
			// Unlike the group-only and kind-only variants, this DAO call already returns a
			// List<String>, so no conversion is needed.
			List<String> lstViewName = viewDAO.getViewByGroupIDAndLedgerKindName(groupID, ledgerKindName);

			for(String viewName : lstViewName){
				//ビュー削除
				dropView(makeSimpleVO(viewName));
			}

		}catch(QueryRunnerException e){
			throw e;
		}

	}


	/**
	 * EntryIDに紐づく全てのビューを削除する。
	 */
	public void dropViewByEntryID(SimpleVO simpleVO)
		throws QueryRunnerException{

		String entryID = getStringFromSimpleVO(simpleVO);


		try{

			//台帳明細テーブルから明細IDに紐づくLedgerIDを取得
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			// Selects only ledger_id from the ledger detail table where ledger_detail_id equals
			// the entry ID, and each matching row gives one ledger whose views are dropped.
			ORMappingControl mappingControl = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			mappingControl.addExpresion("ledger_id");
			mappingControl.addCondition("ledger_detail_id", entryID);
			VOList list = mappingManager.select(makeORMappingManagerMVO(mappingControl));


			//LedgerIDを基にビューを削除
			for(int i = 0; i < list.size(); i++){
				TrnLedgerDetailTableMappingVO mappingVO = (TrnLedgerDetailTableMappingVO)list.getObject(i);
				String ledgerID = mappingVO.getLedger_id();

				// Each ledger ID fans out to ledger kind names and then to view names, so one
				// entry can drop views across several kinds.
				dropViewByLedgerID(makeSimpleVO(ledgerID));
			}


		}
		catch(QueryRunnerException e){
			throw e;
		}catch(ORMappingException e){
			// Mapping failures are wrapped, so callers of this method only see
			// QueryRunnerException.
			throw new QueryRunnerException(e);
		}


	}

	/**
	 * LedgerIDに紐づく全てのビューを削除する。
	 */
	public void dropViewByLedgerID(SimpleVO simpleVO)throws QueryRunnerException{

		String ledgerID = getStringFromSimpleVO(simpleVO);

		try{
			//台帳IDで使用されている台帳種類名を取得
			ViewDAO viewDAO = (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);
			// Each kind name found here goes to dropViewByLedgerKindName, which drops every view
			// of that kind, not only views tied to this ledger.
			List<String> lstLedgerKindName = viewDAO.getLedgerKindNameByUsedLedgerID(ledgerID);

			//ビュー削除処理
			for(String ledgerKindName : lstLedgerKindName){
				dropViewByLedgerKindName(makeSimpleVO(ledgerKindName));
			}

		}catch(QueryRunnerException e){
			throw e;
		}

	}


	/**
	 * ビュー削除
	 * @param simpleVO
	 * @throws QueryRunnerException
	 */
	public void dropView(SimpleVO simpleVO)
		throws QueryRunnerException{
		try{
			ViewDAO viewDAO = (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);

			//存在チェック
			if(getBooleanFromSimpleVO(isExistView(simpleVO))==true){
				viewDAO.dropView(getStringFromSimpleVO(simpleVO));
			}

		}catch(QueryRunnerException e){
			throw e;
		}
	}

	public VOList getGroupViewNameByGroupID(SimpleVO p_simpleVO)
		throws QueryRunnerException {

		// The one-slot list is only a placeholder that the DAO result replaces, and that result is
		// returned as a raw VOList rather than converted to strings.
		VOList listSimpleVO = new VOList(1);
		String strParamGroupID;
		strParamGroupID = super.getStringFromSimpleVO(p_simpleVO);

		try {
			ViewDAO viewDAO

			= (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);

			listSimpleVO
			= viewDAO.getGroupViewNameByGroupID(strParamGroupID);


		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;

	}


	/**
	 * ビュー名と管理キー値を基に登録値を取得する。
	 */
	public VOList getEntryValueByViewNameAndManagerKeyValue(ViewValueByManagerKeyValueMVO mvo)
		throws QueryRunnerException {
		try {
			String viewName = mvo.getViewName();
			String mgr = mvo.getManagerKeyValue();
			ViewDAO viewDAO
					= (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);
			SequencedHashMap seqRet = viewDAO.getEntryValueByViewNameAndManagerKeyValue(viewName,mgr);
			// The map is changed in place before conversion, so the returned VOList leaves that
			// entry out.
			seqRet.remove(0);	//キー0の要素を除外

			return makeVOList(seqRet);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}


	/**
	 *ビューの存在確認
	 */
	public VOList isExistView(CreateViewInitMVO p_mvo)
		throws QueryRunnerException {

		String dbName		= p_mvo.getDBName();
		String groupID 		= p_mvo.getGroupID();
		String ledgerKindName = p_mvo.getLedgerKindName();
		StringBuilder viewName = new StringBuilder();

		// Example: dbName "main", ledgerKindName "trn_pc" and groupID "G1" give
		// "view_main_trn_pc_G1", and a null part is appended as "null".
		viewName.append("view_")
				.append(dbName)
				.append("_")
				.append(ledgerKindName)
				.append("_")
				.append(groupID);

		try{
			return this.isExistView(makeSimpleVO(viewName.toString()));

		}catch(QueryRunnerException e){
			throw e;
		}
	}

	/**
	 *ビューの存在確認
	 */
	public VOList isExistView(SimpleVO simpleVO)
		throws QueryRunnerException {

		String viewName = getStringFromSimpleVO(simpleVO);
		DBDetailMVO mvo = new DBDetailMVO();
		// The lookup always runs against the main database named by StaticObject.dbControl,
		// whatever DB name went into the view name.
		mvo.setDBName(StaticObject.dbControl.getMainDBName());
		mvo.setTableName(viewName);
		try {
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			// DBManager's answer is unwrapped to a boolean and wrapped again in a new VOList,
			// which callers unwrap with getBooleanFromSimpleVO.
			VOList listBool = super.makeVOList(super.getBooleanFromSimpleVO(dbManager.isExistSysObjectColumn(mvo)));
			return listBool;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}


	/**
	 * ビューのCHAR/VARCHARカラム情報を取得する。
	 * ビューが存在しない場合は作成してから取得する。
	 * */
	public VOList getViewHeaderNamesByDispFlgOn(ViewKeyMVO p_keyMVO)
			throws QueryRunnerException {
		try{

			// The existence check below goes through a ViewManager obtained from AssetInstance,
			// not through this instance.
			ViewManager viewManager = (ViewManager)AssetInstance.addAssetInstance(this, ViewManager.class);
			CreateViewManager createViewManager = (CreateViewManager)AssetInstance.addAssetInstance(this, CreateViewManager.class);
			BelongLoginIDManager loginIDManager = (BelongLoginIDManager)AssetInstance.addAssetInstance(this, BelongLoginIDManager.class);
			IPUserManager ipUserManager = (IPUserManager)AssetInstance.addAssetInstance(this, IPUserManager.class);

			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(p_keyMVO.getDBName());
			createViewInitMVO.setGroupID(p_keyMVO.getGroupId());
			createViewInitMVO.setLedgerKindName(p_keyMVO.getLedgerKindName());

			//ビューが存在しない
			if(this.getBooleanFromSimpleVO(viewManager.isExistView(createViewInitMVO))==false){

				// Two ledger kinds have their own builders: belong_loginid is built for the group,
				// and trn_ip_user_detail takes no arguments. Every other kind goes to
				// CreateViewManager with the DB name, group and kind.
				if("belong_loginid".equals(createViewInitMVO.getLedgerKindName())){
					//所属ログインIDの場合は、所属ログインIDのビュー作成処理へ
					loginIDManager.makeBelongLoginIDView(makeSimpleVO(createViewInitMVO.getGroupID()));
				}
				else if("trn_ip_user_detail".equals(createViewInitMVO.getLedgerKindName())){
					//IPユーザ明細の場合は、IPユーザのビュー作成処理へ
					ipUserManager.makeIPUserView();
				}
				else{
					//ビュー作成処理
					createViewManager.execute(createViewInitMVO);
				}

			}

			//ビュー名の組み立て
			StringBuilder viewName = new StringBuilder();
			// This must build the same name as isExistView(CreateViewInitMVO), or the columns read
			// would not belong to the view just checked or created.
			viewName.append("view_")
					.append(p_keyMVO.getDBName())
					.append("_")
					.append(p_keyMVO.getLedgerKindName())
					.append("_")
					.append(p_keyMVO.getGroupId());

			//DB情報(ビュー)のカラム情報を取得する。
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			// An existing view is read as it is and is never recreated.
			return dbManager.getAllFieldNameTypeCharOrVarChar(makeSimpleVO(viewName.toString()));

		}
		catch(QueryRunnerException e){
			throw e;
		}
	}



	/**
	 *  Drops the network device views
	 */
	public void dropViewNetworkDevice()
		throws QueryRunnerException{
		// Fixed ledger kind: the rest mirrors dropViewByLedgerKindName and drops every view of the
		// network device kind.
		String ledgerKindName = "trn_network_device_info";

		try{
			//台帳種類名に紐づくビューを取得
			ViewDAO viewDAO = (ViewDAO)AssetInstance.addAssetInstance(this, ViewDAO.class);
			VOList list = viewDAO.getViewNameByLedgerKindName(ledgerKindName);
			List<String> lstViewName = getListFromSimpleVO(list);

			for(String viewName : lstViewName){
				//ビューの削除
				this.dropView(makeSimpleVO(viewName));
			}

		}catch(QueryRunnerException exp){
			throw exp;
		}
	}
}
