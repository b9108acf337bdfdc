/*
 * Links login accounts to PC user ledger rows, each row identified by a manager key value that
 * updates match against the node_absolute condition. Checks, single and bulk account assignment,
 * and bulk creation or deletion of login accounts obtain their collaborators through
 * AssetInstance.addAssetInstance(this, ...). They read the inherited groupID, and apply a filter
 * from getListManagerKeyValue whenever groupID is not "g0000000000". Results are wrapped into
 * VOList with makeVOList, and internal callers unwrap them again with the getXFromSimpleVO
 * helpers, as setAll does with getAllManagerKeyAndAccount. ORMappingException is rewrapped as
 * QueryRunnerException, so callers only see the declared exceptions.
 */
package jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLoginuserTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnPCUserDetailMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactory;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.CreateViewInitMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * ログインIDとPCユーザ台帳の関連づける為のクラスです <br>
 * <br>
 */

public class BelongLoginIDManager extends InventoryFactory {

	/**
	 * ★オーバーライドメンバ★<br>
	 * BASEクラスのメソッドをオーバライドしています。<br>
	 * 
	 * @param p_factoryInitMVO 初期化情報格納クラス
	 * @return 初期化されたLedgerFactoryインスタンス
	 * @throws QueryRunnerException 引数inventoryFactoryInitMVOに問題があった時など
	 */
	@Override
	public BelongLoginIDManager init(InventoryFactoryInitMVO p_factoryInitMVO) throws QueryRunnerException {
		try {
			// The cast requires the base init to return this same instance type; the result is
			// returned so the caller can keep using the initialised manager.
			return (BelongLoginIDManager) super.init(p_factoryInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ★オーバーライドメンバ★<br>
	 * ログインIDとPCユーザ台帳の関連づけに必要なViewを、存在しない場合に作成します。<br>
	 * 
	 * @throws QueryRunnerException 引数に問題があった時など
	 */
	@Override
	public void createView() throws QueryRunnerException {
		try {
			BelongLoginIDDAO belongLoginIDDAO = (BelongLoginIDDAO) AssetInstance
					.addAssetInstance(this, BelongLoginIDDAO.class);
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);
			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(dbName);
			createViewInitMVO.setGroupID(groupID);
			createViewInitMVO.setLedgerKindName(ledgerKindName);
			// isExistView answers with a boolean inside a SimpleVO, and the lookup is keyed by the
			// inherited dbName, groupID and ledgerKindName. The view is built only when that
			// answer is false, so repeated calls leave an existing view alone.
			boolean exists = getBooleanFromSimpleVO(viewManager.isExistView(createViewInitMVO));

			if (exists == false) {

				// Only groupID reaches the DAO, although the existence check above also used
				// dbName and ledgerKindName.
				belongLoginIDDAO.makeBelongLoginIDView(groupID);

			}
		} catch (QueryRunnerException e) {
			throw e;
		}

	}

	// ----------------------------------------------------------------------------------------
	// 以下はBASEクラスのメソッドをオーバーライドのみを行っています。

	/**
	 * ★オーバーライドメンバ★<br>
	 * スーパークラスをコールするメソッド。 <br>
	 * テーブル/Viewの全データ件数を返します<br>
	 * 
	 * @param p_simpleVO DBの名前を格納したVOが入る。
	 * @return SQL命令の実行結果（全データ件数）が入ったVOが返されます。
	 * @throws QueryRunnerException getCountの実行中にエラーが発生した場合
	 */
	@Override
	public VOList getCount(SimpleVO p_simpleVO) throws QueryRunnerException {
		try {
			return super.getCount(p_simpleVO);
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * ★オーバーライドメンバ★<br>
	 * 画面を開き、サマリーを表示するためのメソッド。<br>
	 * スーパークラスをコールするメソッドです <br>
	 * 
	 * @return SQL命令の実行結果（指定されたデータ登録数）が入ったVOが返されます。
	 * @throws QueryRunnerException データ登録数の取得中にエラーが発生した場合
	 */
	@Override
	public VOList getSummary(SummaryInitMVO p_summaryInitMVO) throws QueryRunnerException {
		try {
			return super.getSummary(p_summaryInitMVO);
		} catch (QueryRunnerException ex) {
			throw ex;
		}
	}

	/**
	 * ★オーバーライドメンバ★<br>
	 * 画面に一覧を表示するためのメソッド。 <br>
	 * スーパークラスのメソッドをコールしています。 <br>
	 * 
	 * @param p_listInitMVO 一覧取得に必要なデータを表すVO
	 * @return SQL命令の実行結果（一覧テーブル）を格納したVOが返されます。
	 * @throws QueryRunnerException 一覧テーブルデータ取得処理中にエラーが発生した場合
	 * @throws SQLSubmitCollectionException 抽出条件中のinで直アクセスしているとき
	 */
	@Override
	public VOList getList(ListInitMVO p_listInitMVO) throws QueryRunnerException, SQLSubmitCollectionException {
		try {
			return super.getList(p_listInitMVO);
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}

	/**
	 * ★オーバーライドメンバ★<br>
	 * 画面で選択されている1レコードのデータを取得するためのメソッド。<br>
	 * スーパークラスメソッドを呼出してデータを取ります <br>
	 * 
	 * @param simpleVO 詳細を表示する一覧テーブルの個体キー値
	 * @return SQL命令の実行結果（1レコード分のPCユーザ台帳詳細データ）を格納したVOが返されます。
	 * @throws QueryRunnerException 1レコードのデータ取得処理中にエラーが発生した場合
	 * @throws SQLSubmitCollectionException 引数のkeyStringとして直アクセスがきていた場合
	 */
	@Override
	public VOList getOneLineData(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {
		try {
			return super.getOneLineData(simpleVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}

	@Override
	public VOList getListManagerKeyValue(ListInitMVO p_listInitMVO) throws QueryRunnerException {
		// Supplies the manager key values visible to this instance. registAccount, setAll and
		// doBatchRegistLoginInfo unwrap it with getListFromSimpleVO and use it as their group
		// filter.
		return super.getListManagerKeyValue(p_listInitMVO);
	}

	// そのほかメソッドです
	// --------------------------------------------------------------------------

	/**
	 * 画面で選択されたビューを作り直す必要があるときに呼び出されるメソッド<br>
	 * 
	 * @param simpleVO グループIDを表すString型のVO
	 */

	public synchronized void makeBelongLoginIDView(SimpleVO simpleVO) throws QueryRunnerException {

		try {
			// Unlike createView, this rebuilds the view without checking whether it exists, and it
			// takes the group from the argument instead of the groupID field. The synchronized
			// modifier keeps two rebuilds on the same manager from overlapping.
			String groupID = getStringFromSimpleVO(simpleVO);
			BelongLoginIDDAO belongLoginIDDAO = (BelongLoginIDDAO) AssetInstance
					.addAssetInstance(this, BelongLoginIDDAO.class);
			belongLoginIDDAO.makeBelongLoginIDView(groupID);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 指定されたアカウントが登録可能かチェックします。<br>
	 * ログインIDとして既に存在するアカウントが指定されたらfalseです。<br>
	 * そのあと、入力されたアカウントがPCユーザ台帳に既に登録されていないかチェックします。<br>
	 * 
	 * @param simpleVO アカウントを表すStringのVO
	 */
	public VOList isPossibleRegistByAccount(SimpleVO simpleVO) throws QueryRunnerException {

		try {
			String account = getStringFromSimpleVO(simpleVO);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
					ORMappingManager.class);
			DBLoginManager loginManager = (DBLoginManager) AssetInstance.addAssetInstance(this, DBLoginManager.class);

			// The same SimpleVO holding the account is handed to DBLoginManager. An account that
			// already exists as a login ID returns false before any ledger query runs.
			boolean existedAccount = getBooleanFromSimpleVO(loginManager.isExistedAccountID(simpleVO));

			if (existedAccount) {
				return makeVOList(false);
			}

			ORMappingControl mappingControl = new ORMappingControl(new TrnPCUserDetailMappingVO());
			mappingControl.addExpresion( "e0000000531" );
			// Looks for PC user detail rows whose e0000000531 condition equals the account; any
			// match means the account is already on a ledger row.
			mappingControl.addCondition( "e0000000531", account);

			VOList list = mappingManager.select(makeORMappingManagerMVO(mappingControl));

			if (!list.isEmpty()) {

				return makeVOList(false);
			}

			// True only when both checks pass, for example an account that has neither a login ID
			// nor a ledger row.
			return makeVOList(true);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ログインID単体変更で使用するメソッドです。
	 * 
	 * 一覧から選択された行の個体キー値をキーとしてアカウントを変更します。<BR>
	 * 
	 * @param registBelongIDMVO 個体キー値とアカウントを入れたVO
	 */
	public void registAccount(RegistBelongIDMVO registBelongIDMVO) throws QueryRunnerException {

		String managerKeyValue = registBelongIDMVO.getManagerKeyValue();
		String account = registBelongIDMVO.getAccountID();

		try {
			// 自グループ外の個体キー値は更新しない
			if (!"g0000000000".equals(groupID)) {
				ListInitMVO listInitMVO = new ListInitMVO();
				listInitMVO.setOffSet(0);
				listInitMVO.setLimit(Integer.MAX_VALUE);
				List<String> lstManager = getListFromSimpleVO(getListManagerKeyValue(listInitMVO));
				// Offset 0 and limit Integer.MAX_VALUE fetch every visible key in one page. A key
				// outside that list returns silently, so another group's row gets neither an
				// update nor an error.
				if (!lstManager.contains(managerKeyValue)) {
					return;
				}
			}

			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
					ORMappingManager.class);

			TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
			detailMappingVO.setAccount(account);

			ORMappingControl control = new ORMappingControl(detailMappingVO);
			// Only the account is set on the mapping VO, so the update writes that one value to
			// rows whose node_absolute equals the selected key.
			control.addCondition( "node_absolute", managerKeyValue);

			mappingManager.update(makeORMappingManagerMVO(control));

		} catch (QueryRunnerException e) {

			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * ログインIDが登録済みのデータや、登録済みのIDを変更をして登録する際に入るメソッドです。
	 * 
	 * @param batchBelongLoginIDMVO 処理フラグと登録内容の一覧
	 */
	public void setAll(BatchBelongLoginIDMVO batchBelongLoginIDMVO) throws QueryRunnerException,
			SQLSubmitCollectionException {

		boolean registDataProcessingFlg = batchBelongLoginIDMVO.getRegistDataProcessingFlg();
		List<RegistBelongIDMVO> listRegistBelongIDMVO = batchBelongLoginIDMVO.getListRegistBelongIDMVO();

		try {
			// The list must not be null; an empty list returns before any lookup or update.
			if (listRegistBelongIDMVO.isEmpty()) {
				return;
			}

			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
					ORMappingManager.class);
			BelongLoginIDDAO belongLoginIDDAO = (BelongLoginIDDAO) AssetInstance
					.addAssetInstance(this, BelongLoginIDDAO.class);

			// 全データの個体キー値とアカウント
			SequencedHashMap<String, String> seqAllManagerKeyAndAccount = getSequencedHashMapFromSimpleVO(getAllManagerKeyAndAccount());
			// 排他チェック１：存在しない個体キー値指定
			for (RegistBelongIDMVO belongIDMVO : listRegistBelongIDMVO) {
				String manager = belongIDMVO.getManagerKeyValue();
				// Check 1 runs over the whole request before any update is issued. One unknown key
				// aborts the call with NOT_EXISTED_ABSOLUTE_KEY.
				if (!seqAllManagerKeyAndAccount.containsKey(manager)) {
					throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_ABSOLUTE_KEY);
				}
			}

			// 自グループ外の個体キー値が指定されていないかチェック
			if (!"g0000000000".equals(groupID)) {
				ListInitMVO listInitMVO = new ListInitMVO();
				listInitMVO.setOffSet(0);
				// The limit is the number of rows in the full key map, where registAccount uses
				// Integer.MAX_VALUE.
				listInitMVO.setLimit(seqAllManagerKeyAndAccount.size());
				List<String> lstManager = getListFromSimpleVO(getListManagerKeyValue(listInitMVO));
				for (RegistBelongIDMVO belongIDMVO : listRegistBelongIDMVO) {
					String manager = belongIDMVO.getManagerKeyValue();
					if (!lstManager.contains(manager)) {
						// Unlike registAccount, an out-of-group key here aborts the whole call
						// with DIFFERENT_GROUP_MANAGER_KEY.
						throw new SQLSubmitCollectionException(SQLSubmitCollectionException.DIFFERENT_GROUP_MANAGER_KEY);
					}
				}
			}

			DoubleKeyMap<String, String> dblManagerAndAccount = null;
			if (registDataProcessingFlg == false) {
				// With the flag false, the group's registered keys and accounts are loaded for
				// check 3. With the flag true, an empty map is made instead, which the true branch
				// never reads.
				dblManagerAndAccount = belongLoginIDDAO.getMapRegistManagerKeyAndAccount(groupID);
			} else {
				dblManagerAndAccount = new DoubleKeyMap<String, String>(0);
			}

			// 排他チェック２：同名のアカウントを指定
			List<String> lstAc = new ArrayList<String>();
			List<String> lstRegistManager = new ArrayList<String>();
			for (RegistBelongIDMVO belongIDMVO : listRegistBelongIDMVO) {
				lstRegistManager.add(belongIDMVO.getManagerKeyValue());
			}
			for (String manager : seqAllManagerKeyAndAccount.keySet()) {
				if (!lstRegistManager.contains(manager)) {
					String ac = seqAllManagerKeyAndAccount.get(manager);
					// lstAc starts with the accounts of every row that is not in the request,
					// which are the values that stay unchanged. Example: with rows A=u1 and B=u2,
					// a request B=u1 fails because A keeps u1. A request of A=u2 and B=u1 together
					// passes, because both rows are in the request.
					lstAc.add(ac);
				}
			}
			for (RegistBelongIDMVO belongIDMVO : listRegistBelongIDMVO) {
				String ac = belongIDMVO.getAccountID();
				// Null or empty accounts skip the check and are not recorded, so several rows can
				// be cleared in one request. Two request rows with the same non-empty account
				// fail, because each accepted account is added to lstAc.
				if (ac != null && !"".equals(ac)) {
					if (lstAc.contains(ac)) {
						throw new SQLSubmitCollectionException(SQLSubmitCollectionException.SAME_ACCOUNT_ALREADY_EXISTS);
					}
					lstAc.add(ac);
				}
			}

			// 処理フラグがtrueの場合は登録状態を確認せずに全件更新する
			if (registDataProcessingFlg == true) {
				for (RegistBelongIDMVO belongIDMVO : listRegistBelongIDMVO) {
					String managerKey = belongIDMVO.getManagerKeyValue();
					String account = belongIDMVO.getAccountID();

					TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
					detailMappingVO.setAccount(account);

					ORMappingControl control = new ORMappingControl(detailMappingVO);
					control.addCondition("node_absolute", managerKey);

					// One update per request row, issued in list order, whatever account the row
					// holds now.
					mappingManager.update(makeORMappingManagerMVO(control));
				}
			} else {
				for (RegistBelongIDMVO belongIDMVO : listRegistBelongIDMVO) {
					String managerKey = belongIDMVO.getManagerKeyValue();
					String account = belongIDMVO.getAccountID();

		// 排他チェック３：登録済みの個体キー値は飛ばし、
		// 登録しようとしているアカウントが既にDBに登録されている場合はエラー
					if (dblManagerAndAccount.containsKey(managerKey)) {
						// A key that already has an account in this group keeps it, even when the
						// request gives it a new one.
						continue;
					}
					// This check runs inside the update loop, so rows earlier in the list have
					// already had their update issued when MISS_REGIST_ACCOUNT is thrown.
					if (dblManagerAndAccount.containsValue(account)) {
						throw new SQLSubmitCollectionException(SQLSubmitCollectionException.MISS_REGIST_ACCOUNT);
					}

					TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
					detailMappingVO.setAccount(account);

					ORMappingControl control = new ORMappingControl(detailMappingVO);
					control.addCondition("node_absolute", managerKey);

					mappingManager.update(makeORMappingManagerMVO(control));
				}
			}

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}


	/**
	 * バッチ登録のメソッドです。<br>
	 *
	 * 最初にアカウント列の表示名を求めます。<br>
	 * その表示名で抽出条件を作成してgetListManagerKeyValue()に渡し、
	 * 個体キー値のListを獲得します。<br>
	 *
	 * ログインID未登録の個体キー値について、PCユーザ台帳のアカウントとユーザ名で
	 * ログインIDを作成します。<br>
	 *
	 * @param simpleVO パスワードを表すStringのVO
	 * @throws SQLSubmitCollectionException
	 * @throws QueryRunnerException
	 */
	public void doBatchRegistLoginInfo(SimpleVO simpleVO) throws QueryRunnerException,SQLSubmitCollectionException {

		try {
			String password = getStringFromSimpleVO(simpleVO);

			DBLoginManager loginManager = (DBLoginManager) AssetInstance.addAssetInstance(this, DBLoginManager.class);
			BelongLoginIDDAO belongLoginIDDAO = (BelongLoginIDDAO) AssetInstance.addAssetInstance(this,
					BelongLoginIDDAO.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
					ORMappingManager.class);
			ORMappingControl control = null;
			VOList list = null;

			// Keys that already have a registered account in this group are loaded first and
			// skipped in the loop below.
			DoubleKeyMap<String, String> dblRegistManagerKey = belongLoginIDDAO.getMapRegistManagerKeyAndAccount(groupID);

			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
			control.addExpresion( "classification_name" );
			control.addCondition( "ledger_detail_id", "e0000000531");

			list = mappingManager.select(makeORMappingManagerMVO(control));

			TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);

			// Takes classification_name from the first row whose ledger_detail_id is e0000000531.
			// That name becomes the key of the extract filter.
			String myAccountRowName = detailTableMappingVO.getClassification_name();

			// ListInitMVO作成
			ExtractInfoMVO extractInfoMVO = new ExtractInfoMVO();
			ExtractinfoDetailMVO extractInfoDetailMVO = new ExtractinfoDetailMVO( null, "2" );
			extractInfoMVO.setFirstExtractInfoDetail( extractInfoDetailMVO );
			// ListInitMVO mapExtractに入れる
			HashMap<String, ExtractInfoMVO> mapExtract = new HashMap<String, ExtractInfoMVO>(1);
			// mapExtract holds this single entry, so getListManagerKeyValue applies only this one
			// extract condition.
			mapExtract.put(myAccountRowName , extractInfoMVO);

			ListInitMVO listInitMVO = new ListInitMVO();
			listInitMVO.setOffSet(0);
			// Offset 0 and limit Integer.MAX_VALUE request every matching key in one page.
			listInitMVO.setLimit(Integer.MAX_VALUE);
			listInitMVO.setMapExtract(mapExtract);

			List<String> listManagerKeys = getListFromSimpleVO(getListManagerKeyValue(listInitMVO));

			for (String managerKey : listManagerKeys) {

				boolean registered = dblRegistManagerKey.containsKey(managerKey);

				if (registered == true) {
					continue;
				}

				control = new ORMappingControl(new TrnPCUserDetailMappingVO());
				control.addExpresion( "e0000000531" );
				control.addExpresion( "e0000000520" );
				control.addCondition( "node_absolute", managerKey);
				// Reads both detail values for this key; getAccount and getUserName are then taken
				// from the first returned row.
				list = mappingManager.select(makeORMappingManagerMVO(control));


				// A key with no detail row creates no login. A null user name becomes an empty
				// string before the account is made.
				if (!list.isEmpty()) {
					String account = ((TrnPCUserDetailMappingVO) list.getObject(0)).getAccount();
					String userName = ((TrnPCUserDetailMappingVO) list.getObject(0)).getUserName();
					if (userName == null){
						userName = "";
					}
					// 登録用のVOを作成する
					UserInfoMVO userInfoMVO = new UserInfoMVO();

					userInfoMVO.setAccount( account );
					userInfoMVO.setPassword( password );
					userInfoMVO.setUserName( userName );
					userInfoMVO.setCommon( false );
					// Every login created by one call shares the password from the argument, is
					// marked non-common and gets authority "A00003".
					userInfoMVO.setAuthority("A00003");

					// MAKEする
					loginManager.makeAccount(userInfoMVO);

				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		} catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}

	/**
	 * 全削除ボタンが押された時に呼ばれるメソッドです。<br>
	 * ログインID登録済みの個体キー値とアカウントのMapを取得して、<br>
	 * そのアカウントをキーとしてログインIDを削除しているだけです。<br>
	 *
	 * @throws QueryRunnerException
	 */
	public void doBatchDeleteLoginInfo() throws QueryRunnerException {

		try {
			DBLoginManager loginManager = (DBLoginManager) AssetInstance.addAssetInstance(this, DBLoginManager.class);

			// Goes through getMapRegistManagerKeyAndAccount and unwraps the result, so only
			// accounts registered in the current groupID are deleted.
			DoubleKeyMap<String, String> dblRegistManagerKeyAndAccount = getDoubleKeyMapFromSimpleVO(getMapRegistManagerKeyAndAccount());

			// 検索した分だけ回る
			for (int i = 0; i < dblRegistManagerKeyAndAccount.size(); i++) {
				// Values are read by index from 0 to size minus 1, and each one is wrapped in a
				// SimpleVO because deleteAccount takes its account that way.
				loginManager.deleteAccount(makeSimpleVO(dblRegistManagerKeyAndAccount.getValue(i)));
			}

		} catch (QueryRunnerException e) {
			throw e;
		}

	}

	/**
	 * ログインID未登録の個体キー値の一覧を取得します。 <br>
	 * BelongLoginIDDAOのgetNotRegistManagerKey()をコールします。
	 * 
	 * @return 個体キー値の一覧 (List<String>)
	 */
	public VOList getNotRegistManagerKey() throws QueryRunnerException {

		try {
			BelongLoginIDDAO belongLoginIDDAO = (BelongLoginIDDAO) AssetInstance.addAssetInstance(this,
					BelongLoginIDDAO.class);
			List<String> list = belongLoginIDDAO.getNotRegistManagerKey( groupID );
			// The DAO list for the current groupID is returned wrapped in a VOList.
			return makeVOList(list);
		} catch (QueryRunnerException e) {
			throw e;
		}

	}

	/**
	 * ログインID登録済みの個体キー値と、アカウントのMapを取得します。 <br>
	 * BelongLoginIDDAOのgetMapRegistManagerKeyAndAccount()をコールします。
	 * 
	 * @return 個体キー値とアカウント名のリスト (DoubleKeyMap<String, String>)
	 */
	public VOList getMapRegistManagerKeyAndAccount() throws QueryRunnerException {

		try {
			BelongLoginIDDAO belongLoginIDDAO = (BelongLoginIDDAO) AssetInstance.addAssetInstance(this,
					BelongLoginIDDAO.class);
			DoubleKeyMap<String, String> doubleKeyMap = belongLoginIDDAO.getMapRegistManagerKeyAndAccount( groupID );
			// doBatchDeleteLoginInfo and getNotBelongAccount unwrap this result with
			// getDoubleKeyMapFromSimpleVO.
			return makeVOList(doubleKeyMap);
			} catch (QueryRunnerException e) {
			throw e;
		}

	}

	/**
	 * 全データの個体キー値とアカウントのMapを取得します。
	 * 
	 * @return 全データの個体キー値とアカウントのMap (SequencedHashMap<String, String>)
	 */
	public VOList getAllManagerKeyAndAccount() throws QueryRunnerException {

		try {
			// return変数宣言
			SequencedHashMap<String, String> seqRetManagerKeyAndAccount = null;
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
					ORMappingManager.class);

			ORMappingControl control = new ORMappingControl( new TrnPCUserDetailMappingVO() );
			control.addExpresion( "node_absolute" );
			control.addExpresion( "e0000000531" );
			// Selects node_absolute and e0000000531 from all PC user detail rows, with no group
			// condition, ordered by node_absolute. setAll depends on this covering every row for
			// its check 1 and its duplicate check.
			control.addOrder( "node_absolute" );

			VOList list = mappingManager.select( makeORMappingManagerMVO( control ) );

			// 宣言
			seqRetManagerKeyAndAccount = new SequencedHashMap<String, String>(list.size());

			for (int i = 0; i < list.size(); i++) {
				// 一行とる
				TrnPCUserDetailMappingVO pcUserDetailTableMappingVO = (TrnPCUserDetailMappingVO) list.getObject(i);
				// ManagerKeyValueとAccountをとる
				String managerKey	= pcUserDetailTableMappingVO.getManagerKeyValue();
				String account		= pcUserDetailTableMappingVO.getAccount();
				// putする
				seqRetManagerKeyAndAccount.put(managerKey, account);
			}

			return makeVOList(seqRetManagerKeyAndAccount);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}



	/**
	 * 個別設定のときログインIDを入力した時に使用するメソッドです。 <br>
	 * 入力されたアカウントがPCユーザ台帳に既に登録されている場合、
	 * または共通アカウントの場合はfalseを、それ以外はtrueを返します。 <br>
	 * 
	 * @param simpleVO アカウント
	 * @return 入力したアカウントを設定可能かを表すboolean型のVO true or false
	 */
	public VOList canSetLoginIDByPCUser(SimpleVO simpleVO) throws QueryRunnerException {

		try {
			String account = getStringFromSimpleVO(simpleVO);

			DBLoginManager loginManager = (DBLoginManager) AssetInstance.addAssetInstance(this, DBLoginManager.class);

			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
					ORMappingManager.class);
			ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
			control.addExpresion( "node_absolute" );
			control.addCondition( "e0000000531", account);

			// Any PC user detail row whose e0000000531 equals the account makes the account
			// unusable; this is checked before the common-account lookup.
			if (!mappingManager.select(makeORMappingManagerMVO(control)).isEmpty()) {
				return makeVOList(false);
			}

			// 共通アカウント取得
			List<String> lstCommonAccount = getListFromSimpleVO(loginManager.getCommonAccount());
			// Common accounts are refused too. Unlike isPossibleRegistByAccount, an existing
			// non-common login ID is accepted here.
			if (lstCommonAccount.contains(account)) {
				return makeVOList(false);
			}

			return makeVOList(true);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * パソコン未所属のログインIDの一覧を取得するメソッドです。 <br>
	 * 共通アカウントではないログインIDのうち、個体キー値に登録されていないアカウントを <br>
	 * List型で返します。
	 * 
	 * @throws QueryRunnerException
	 */
	public VOList getNotBelongAccount() throws QueryRunnerException {
		try {
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,
					ORMappingManager.class);

			// 登録済みの個体キー値とアカウントのDoubleKeyMapを取得
			DoubleKeyMap<String, String> dblManagerKeyAndAccount = getDoubleKeyMapFromSimpleVO(getMapRegistManagerKeyAndAccount());
			ORMappingControl control = new ORMappingControl( new TrnLoginuserTableMappingVO() );
			control.addExpresion( "account" );
			// The condition on common being false keeps common accounts out of the result.
			control.addCondition( "common", false);

			// 共通アカウント以外を抽出
			VOList list = mappingManager.select( makeORMappingManagerMVO( control ) );

			// 登録済みでないアカウントだけListにつめます。
			List<String> lstRet = new ArrayList<String>(list.size());

			for (int i = 0; i < list.size(); i++) {

				TrnLoginuserTableMappingVO loginuserTableMappingVO = (TrnLoginuserTableMappingVO) list.getObject(i);

				String account = loginuserTableMappingVO.getAccount();

				// An account counts as belonging when it appears as a value in the registered map.
				// For example, logins u1, u2 and u3 with u2 registered give [u1, u3], in query
				// order.
				boolean accountRegist = dblManagerKeyAndAccount.containsValue(account);
				if (accountRegist == false) {
					lstRet.add(account);
				}
			}

			return makeVOList(lstRet);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

}
