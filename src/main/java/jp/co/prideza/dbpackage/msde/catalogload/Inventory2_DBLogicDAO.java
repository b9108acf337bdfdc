/*
 * Builds and runs SQL Server statements that turn rows of trn_basic_catalog (node, app name, app
 * value) into per-ledger basic_ and pivot_ tables in the current database, and that delete rows
 * from trn_basic_catalog once they are used. Each method passes SQL fragments to addSQL and bind
 * values to addParam on this DAO, then passes itself to execute or executeQuery, so fragments and
 * parameters must be added in exactly the order they appear in the statement. Tables are named
 * database..table, with the database name taken from StaticObject.dbControl. Which app names are
 * used comes from LedgerDAO description entries, each a keyword with a prefix or exact match flag,
 * and names listed in trn_classification_table are left out. insertColumnToPivotTable reads
 * basic_<ledger> and only updates pivot rows that already exist, so the basic table and the node
 * rows of the pivot must be in place before it runs.
 */
package jp.co.prideza.dbpackage.msde.catalogload;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.catalogload.WinStoreAplMVO;
import jp.co.prideza.manager.ledger.base.DescriptionCatalogMVO;
import jp.co.prideza.manager.ledger.base.LedgerDAO;
import jp.co.prideza.manager.ledger.base.TrnBasicCatalogMVO;

/**
 * Implements the catalogload interface of the same simple name, which is why that interface is
 * written fully qualified. Any SQLUtilException raised by the name and literal helpers is
 * rewrapped as QueryRunnerException, so callers handle a single checked exception.
 */
public class Inventory2_DBLogicDAO extends BaseDAO implements jp.co.prideza.manager.catalogload.Inventory2_DBLogicDAO
{

	@Override
	public void firstExecMethod()
	{
	}


	/**
	 * バックアップのピボットテーブルのノードフルパス名（列名：node_absolute）を
	 * ピボットテーブルに追加する。
	 * 
	 * @param p_strPivotTableName ピボットテーブル名
	 * @param p_strBackPibotTableName バックアップのピボットテーブル名
	 * @return int 更新結果
	 * @see jp.co.prideza.manager.catalogload.Inventory2_DBLogicDAO#insertNodeToPivotTableFromTable(java.lang.String, java.lang.String)
	 */
	public int insertNodeToPivotTableFromTable(
		String p_strPivotTableName,
		String p_strBackPibotTableName) throws QueryRunnerException
	{
		int ret = 0;// 更新結果

		// Copies only node_absolute from the backup pivot, giving one pivot row per backed-up
		// node; the other columns get no value here and are filled later by
		// insertColumnToPivotTable, which updates only rows that already exist.
		addSQL("INSERT INTO ");
		addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + p_strPivotTableName);
		addSQL("(");
		addSQL("node_absolute ");
		addSQL(") ");
		addSQL("  SELECT ");
		addSQL("node_absolute ");
		addSQL("  FROM ");
		addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + p_strBackPibotTableName);

		try
		{
			ret = execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		return ret;
	}


	/**
	 * 「本文記述」よりソフト情報を収集して、追加する。
	 * 
	 * @return int 更新結果
	 * @see jp.co.prideza.manager.catalogload.Inventory2_DBLogicDAO#insertPivotSoftOther()
	 */
	public int insertPivotSoftOther() throws QueryRunnerException
	{
		int ret = 0;// 更新結果

		try
		{
			// 記述名取得
			LedgerDAO ledgerDAO =
				(LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// Entries registered for the fixed ledger kind soft_other_info decide which app names
			// are copied; their iteration order sets both the order of the OR terms and the order
			// of the bound parameters.
			VOList listDescriptionCatalog =
				ledgerDAO.getDescriptionCatalogByLedgerKindName("soft_other_info");

			// 下記の形式でSQL文を作成。
			// １レコードづつ下記のカラムにINSERTする。
			// pivot_*.node_absolute
			// pivot_*.app_name
			// pivot_*.app_value

			// INSERT INTO 固定辞書名..pivot_*
			// ( 
			// node_absolute,
			// app_name,
			// app_value
			// )
			// SELECT
			// node_absolute,
			// app_name,
			// app_value
			// FROM
			// 固定辞書名..trn_basic_catalog
			// WHERE 
			// app_name = ・・・

			{
				// INSERT文作成
				String nodeAbsolute = "node_absolute";
				String appName = "app_name";
				String appValue = "app_value";

				// The target is always pivot_soft_other_info, which createSoftOtherInfoPivotTable
				// makes with an identity column idx; idx fills itself, so only the three data
				// columns are listed.
				addSQL("INSERT INTO ");
				addSQL(StaticObject.dbControl.getCurrentDBName() + "..pivot_" + "soft_other_info");
				addSQL("( ");
				addSQL(nodeAbsolute + ",");
				addSQL(appName + ",");
				addSQL(appValue);
				addSQL(") ");

				addSQL("  SELECT ");
				addSQL(nodeAbsolute + ",");
				addSQL(appName + ",");
				addSQL(appValue);
				addSQL("  FROM ");
				addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + "trn_basic_catalog" + " ");
			}

			// catalogMVO stays null until the first entry is read, so it also marks whether a term
			// is already written and OR must come before the next one.
			DescriptionCatalogMVO catalogMVO = null;

			// With no entries no WHERE is written, and the SELECT then copies every row of
			// trn_basic_catalog.
			if (!listDescriptionCatalog.isEmpty())
			{
				addSQL(" WHERE ");
			}

			// 対象のアプリ名があれば「OR」でつなげる。
			while (listDescriptionCatalog.hasNext())
			{

				if (catalogMVO != null)
				{
					// 記述名複数
					addSQL(" OR ");
				}

				catalogMVO = (DescriptionCatalogMVO)listDescriptionCatalog.next();

				String appName = catalogMVO.getKeyword();
				char matchFlg = catalogMVO.getMatchFlg();
				// Flag '0' is a prefix match: keyword Foo becomes SQLUtil.preLike of Foo followed
				// by %, bound twice, once for the outer LIKE and once for the subquery. Because
				// the subquery uses the same pattern, a matching name is copied only if it is not
				// itself listed in trn_classification_table, which is read from the main database
				// rather than the current one.
				if ('0' == matchFlg)
				{

					//前方一致
					addSQL("app_name LIKE  ? ");
					addSQL("and ");
					addSQL("app_name not in ");
					addSQL("(select app_name");
					addSQL(
						" from "
							+ StaticObject.dbControl.getMainDBName()
							+ ".."
							+ "trn_classification_table");
					addSQL(" where app_name like ?)");
					addParam(SQLUtil.preLike(appName) + "%");
					addParam(SQLUtil.preLike(appName) + "%");
				}
				else if ('1' == matchFlg)
				{
					//完全一致
					addSQL("app_name= ? ");
					addSQL("and ");
					addSQL("app_name not in ");
					addSQL("(select app_name");
					addSQL(
						" from "
							+ StaticObject.dbControl.getMainDBName()
							+ ".."
							+ "trn_classification_table");
					addSQL(" where app_name= ?)");
					addParam(appName);
					addParam(appName);
				}
			}

			ret = execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		return ret;
	}


	/**
	 * Windowsストアアプリのピボットテーブルを作成する。
	 * create table pivot_win_store_apl (
	 * node_absolute, user_name, display_name, package_name,
	 * publisher, policy, version,
	 * primary key(node_absolute, user_name, display_name, version))
	 * 
	 * @return int 実行結果
	 * 
	 * @see jp.co.prideza.manager.catalogload.Inventory2_DBLogicDAO#createWinStoreAplPivotTable()
	 */
	public int createWinStoreAplPivotTable() throws QueryRunnerException
	{
		//登録しないカラム名です。
		List<String> listAppName = new ArrayList<String>(2);
		listAppName.add("app_name");
		listAppName.add("app_value");

		try
		{
			// pivot_win_store_apl テーブルを作成します。
			String pivotName = SQLUtil.makeColumnString("pivot_win_store_apl");
			// Every identifier, including the database name, goes through SQLUtil.makeColumnString
			// before it is placed in the DDL.
			String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String userName = SQLUtil.makeColumnString("user_name");
			String displayName = SQLUtil.makeColumnString("display_name");
			String packageName = SQLUtil.makeColumnString("package_name");
			String publisher = SQLUtil.makeColumnString("publisher");
			String policy = SQLUtil.makeColumnString("policy");
			String version = SQLUtil.makeColumnString("version");

			// テーブルを生成する。
			addSQL("CREATE TABLE ");
			addSQL(SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()));
			addSQL("..");
			addSQL(pivotName);

			addSQL(" (");
			// 登録用カラム用意。
			addSQL(nodeAbsolute + " varchar(" + StaticFinal.DB_NODE_LENGTH_LIMIT + "),");
			addSQL(userName + " varchar(" + 300 + "),");
			addSQL(displayName + " varchar(" + 300 + "),");
			addSQL(packageName + " varchar(" + 300 + "),");
			addSQL(publisher + " varchar(" + 300 + "),");
			addSQL(policy + " varchar(" + 300 + "),");
			addSQL(version + " varchar(" + 300 + "),");

			// プライマリキー構文を記述する。
			addSQL(" PRIMARY KEY(" + nodeAbsolute + "," + userName + ", " + displayName + ", " + version + ")");
			addSQL(")");

			return execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * Windowsストアアプリの情報をピボットテーブルに登録する。
	 * @param p_nodeList 対象ノードのリスト
	 * @return int 実行結果
	 * 
	 * @see jp.co.prideza.manager.catalogload.Inventory2_DBLogicDAO#insertPivotWinStoreApl(java.util.List)
	 */
	public int insertPivotWinStoreApl(List<String> p_nodeList) throws QueryRunnerException
	{
		int ret = 0;// 実行結果

		int recordCnt = 0;

		//DisplayName(表示名)
		String displayName = "";

		//PackageName
		String packageName = "";

		//Publisher(配布元)
		String publisher = "";

		//Policy(ポリシー)
		String policy = "";

		//Version(バージョン)
		String version = "";

		// An empty node list returns 0 before any DAO is created or any SQL is built.
		if (p_nodeList.isEmpty())
		{
			return ret;
		}

		try
		{

			// 台帳DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 登録済みの「ノード_表示名_バージョン」
			Set<String> set = new HashSet<String>();

			// 本文記述のリスト
			VOList listBasicCatalog = null;

			// WinStoreAplMVO
			List<WinStoreAplMVO> listWinStrApl = new ArrayList<WinStoreAplMVO>();

			// The set of node_displayName_version keys lives across all nodes and blocks a second
			// product with the same key. The product list is cleared for each node, so each node
			// gets its own INSERT.
			for (int cnt = 0; cnt < p_nodeList.size(); cnt++)
			{

				// 表示名
				displayName = "";

				// Package名
				packageName = "";

				// ユーザリスト
				List<String> userList = new ArrayList<String>();

				// 発行者
				publisher = "";

				// ポリシー
				policy = "";

				// バージョン
				version = "";

				// nodeに紐付いたSAPL_を取得します。
				String nodeAbsolute = p_nodeList.get(cnt);

				// WindowsStore
				listWinStrApl.clear();

				//本文記述ごとの製品情報を取得
				listBasicCatalog =
					ledgerDAO.getBasicCatalogByNodeAboluteAndAppName(nodeAbsolute, "SAPL_");

				// The fields of one product are gathered into these locals row by row until a
				// _VERSION row closes the product, so the rows of a product must arrive together.
				WinStoreAplMVO winStrAplMVO = new WinStoreAplMVO();

				String bakappName = "";
				String appName = "";

				while (listBasicCatalog.hasNext())
				{

					TrnBasicCatalogMVO catalogMVO = (TrnBasicCatalogMVO)listBasicCatalog.next();

					// bakappName takes the previous row's name on each pass, so the product-change
					// test below compares neighbouring rows.
					bakappName = appName;
					// アプリ名の抽出
					appName = catalogMVO.getStrAppName();

					// A product is identified by the first two '_'-separated parts of the app
					// name: SAPL_3_NAME splits to SAPL, 3, NAME. A following SAPL_4_DisplayName
					// differs in the second part, so the fields collected so far are dropped and a
					// new product starts.
					String[] spappName = appName.split("_", 0);
					String[] spbakappName = bakappName.split("_", 0);

					//次ループ前処理
					if (!bakappName.equals(""))
					{

						boolean clearFlag = false;

						//1つの製品ごとにListに入れたいので、製品が変わったときにinitializeする

						//1つ前のアプリ名と抜き出しアプリ名が同じかチェック

						if (!spappName[0].equals(spbakappName[0]) || !spappName[1].equals(spbakappName[1]))
						{
							clearFlag = true;
						}

						if (clearFlag)
						{
							//リストのインスタンス化
							winStrAplMVO = new WinStoreAplMVO();

							//DisplayName(表示名)
							displayName = "";

							// ユーザリスト
							userList = new ArrayList<String>();

							//PackageName
							packageName = "";

							//Publisher(配布元)
							publisher = "";

							//Policy(ポリシー)
							policy = "";

							//Version(バージョン)
							version = "";

							//1つ前の処理したアプリ名
							bakappName = "";
						}

					}

					//_DisplayNameが出てきたら、DisplayNameにその値を取得
					if (appName.endsWith("_DisplayName"))
					{
						// Each row feeds at most one field, the first suffix that matches. The
						// display name is stored as returned, while the other fields go through
						// StringUtil.nullToBlank.
						displayName = catalogMVO.getStrAppValue();

					}
					//_NAMEが出てきたら、PackageNameにその値を取得
					else if (appName.endsWith("_NAME"))
					{

						packageName = StringUtil.nullToBlank(catalogMVO.getStrAppValue());

					}

					//_USERSが出てきたら,ユーザリストにその値を取得
					else if (appName.endsWith("_USERS"))
					{
						// A comma-separated value gives one list entry per name: u1,u2 gives two
						// entries and later two inserted rows.
						String tmpUserName = StringUtil.nullToBlank(catalogMVO.getStrAppValue());

						// 配列に変換
						String[] userNames = tmpUserName.split(",");

						// 配列を１つづつ返して、リストに追加
						for (int i = 0; i < userNames.length; i++)
						{
							userList.add(userNames[i]);
						}

					}
					//_PUBLISHERが出てきたら,Publisherにその値を取得
					else if (appName.endsWith("_PUBLISHER"))
					{

						publisher = StringUtil.nullToBlank(catalogMVO.getStrAppValue());

					}

					//_POLICYが出てきたら,Policyにその値を取得
					else if (appName.endsWith("_POLICY"))
					{

						policy = StringUtil.nullToBlank(catalogMVO.getStrAppValue());

					}

					//_VERSIONが出てきたら、Versionにその値を取得
					else if (appName.endsWith("_VERSION"))
					{
						// The _VERSION row closes the product. If the display name, the user list
						// or the version is empty, everything collected is dropped. Otherwise the
						// fields go into winStrAplMVO, which is added only when its
						// node_displayName_version key is new; for example, display X, users [u1]
						// and version 1.0 on node N give the key N_X_1.0. In both cases fresh
						// locals start the next product.
						version = StringUtil.nullToBlank(catalogMVO.getStrAppValue());

					}

					//Versionが出てきたあとの処理
					if (appName.endsWith("_VERSION"))
					{

						//DisplayName、ユーザリスト、Versionが全て揃っている場合のみ登録する。
						if (displayName.equals("") || userList.size() == 0 || version.equals(""))
						{
							//リストのインスタンス化
							winStrAplMVO = new WinStoreAplMVO();

							//DisplayName(表示名)
							displayName = "";

							//ユーザリスト
							userList = new ArrayList<String>();

							//PackageName
							packageName = "";

							//Publisher(配布元)
							publisher = "";

							//Policy(ポリシー)
							policy = "";

							//Version(バージョン)
							version = "";

							//1つ前の処理したアプリ名
							bakappName = "";

							//次の項目へ
							continue;

						}

						//検索されたノードの情報をMVOに格納
						winStrAplMVO.setStrNode(nodeAbsolute);

						//DisplayName(表示名)
						winStrAplMVO.setDisplayName(displayName);

						//PackageName
						winStrAplMVO.setPackageName(packageName);

						//ユーザリスト
						winStrAplMVO.setListUserNames(userList);

						//Publisher(配布元)
						winStrAplMVO.setPublisher(publisher);

						//Policy(ポリシー)
						winStrAplMVO.setPolicy(policy);

						// Version(バージョン)
						winStrAplMVO.setVersion(version);

						// 追加済であれば重複させない。
						if (!set.contains(nodeAbsolute + "_" + displayName + "_" + version))
						{

							// 追加
							listWinStrApl.add(winStrAplMVO);

							// 追加済みとして記録しておく。
							set.add(nodeAbsolute + "_" + displayName + "_" + version);
						}

						//リストのインスタンス化
						winStrAplMVO = new WinStoreAplMVO();

						//DisplayName(表示名)
						displayName = "";

						//要素の削除
						userList = new ArrayList<String>();

						//PackageName
						packageName = "";

						//Publisher(配布元)
						publisher = "";

						//Policy(ポリシー)
						policy = "";

						//Version(バージョン)
						version = "";

						//1つ前の処理したアプリ名
						bakappName = "";
					}

				}

				// 存在チェック
				if (listWinStrApl.size() == 0)
				{
					// 存在しない場合は次ノードへ
					continue;
				}

				// SQL作成
				addSQL("insert into ");
				// Nodes whose products all failed the check have already been skipped. Each
				// remaining node gets one multi-row INSERT with a seven-value tuple per user of
				// each product, and seven parameters are bound per tuple in the table's column
				// order. Two products with two users and one user give three tuples and 21
				// parameters.
				addSQL(StaticObject.dbControl.getCurrentDBName() + "..pivot_" + "win_store_apl");

				addSQL(" values ");

				// 2件目以降の値の前に「,」を付加する
				boolean firstValue = true;

				// 値がある分、
				for (int i = 0; i < listWinStrApl.size(); i++)
				{

					WinStoreAplMVO mvo = listWinStrApl.get(i);

					//ユーザーリストの値をTableに出力します。
					for (String user : mvo.getListUserNames())
					{

						// firstValue puts a comma before every tuple except the first, across all
						// products of the node.
						if (!firstValue)
						{
							addSQL(",");
						}
						firstValue = false;
						addSQL("(");
						addSQL("?, ?, ?, ?, ?, ?, ?");
						addSQL(")");
						addParam(mvo.getStrNode());
						addParam(user);
						addParam(mvo.getDisplayName());
						addParam(mvo.getPackageName());
						addParam(mvo.getPublisher());
						addParam(mvo.getPolicy());
						addParam(mvo.getVersion());

						recordCnt++;
					}
				}
				// SQL文を実行します。
				ret = execute(this);
			}
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		// ret holds the result of the last node that produced an INSERT, and stays 0 when no node
		// did.
		return ret;
	}


	/**
	 * 基本ピボットテーブルの値をピボットテーブルの各カラムに設定する。
	 * 
	 * @param p_strPivotTableName ピボットテーブル名
	 * @param p_mapAppNameList カラム名とアプリ名の対応
	 * @return int 実行結果
	 * 
	 * @see jp.co.prideza.manager.catalogload.Inventory2_DBLogicDAO#insertColumnToPivotTable(java.lang.String, jp.co.prideza.common.SequencedHashMap)
	 */
	public int insertColumnToPivotTable(
		String p_strPivotTableName,
		SequencedHashMap<String, String> p_mapAppNameList)
		throws QueryRunnerException
	{
		int ret = 0;// 実行結果

		try
		{
			// pivot_*(ピボットテーブル名)を作成基準とするので、
			// basic_*(基準テーブル名)を抽出テーブルとする。
			String basic = "basic_" + p_strPivotTableName.substring(6);

			// The basic table name comes from replacing the first six characters of the pivot
			// name, the length of pivot_, with basic_: pivot_soft_menu gives basic_soft_menu.
			addSQL(" UPDATE ");
			addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + p_strPivotTableName);
			addSQL(" SET ");
			// アプリ名をカラムにする値を設定
			for (int i = 0; i < p_mapAppNameList.size(); i++)
			{

				// For entry i, get(i) gives the column to set, and in the second loop getValue(i)
				// gives the app name whose value fills it. Both loops run in the same index order,
				// so column i is paired with the derived table CATALOGi.
				String ledgerDetailID = p_mapAppNameList.get(i);

				// 複数の値がある場合「,」を付加する。
				if (i != 0)
				{
					addSQL(",");
				}

				addSQL(" " + SQLUtil.makeColumnString(ledgerDetailID) + "=");
				addSQL(" CATALOG" + i + "." + "app_value");
			}

			// 抽出テーブル
			addSQL(" FROM ");
			// The pivot is aliased PVT and each entry adds a LEFT JOIN on node_absolute, so a
			// pivot row with no basic row for that app name has its column set to NULL rather than
			// left out. For example, two entries give SET colA= CATALOG0.app_value, colB=
			// CATALOG1.app_value plus two joins.
			addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + p_strPivotTableName + " " + "PVT" + " ");

			// 抽出情報をテーブルより まとめる
			for (int i = 0; i < p_mapAppNameList.size(); i++)
			{

				String appName = p_mapAppNameList.getValue(i);

				//LEFT JOIN ～以降の作成
				addSQL(" LEFT JOIN (");
				addSQL("  SELECT ");
				addSQL("node_absolute,");
				addSQL("app_value ");
				addSQL("  FROM ");
				addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + basic + " ");
				addSQL("  WHERE ");
				addSQL("app_name= ? ");
				addSQL(") CATALOG" + i + " " + "ON ");
				addSQL("  PVT.node_absolute=");
				addSQL("  CATALOG" + i + "." + "node_absolute");

				// One app name is bound per join, in loop order, which matches the placeholders
				// from first to last.
				addParam(appName);
			}

			ret = execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}

		return ret;
	}


	/**
	 * 台帳登録済の記述APPNAMEより、本文記述テーブルのレコードを削除する。
	 * 
	 * @param p_strLedgerKindName 固定辞書「台帳名」
	 * @return 実行結果
	 */
	public int deleteAppNameFromBasicCatalogeExistDescriptionCatalog(String p_strLedgerKindName)
		throws QueryRunnerException
	{
		int ret = 0;

		try
		{
			// 記述名取得
			LedgerDAO ledgerDAO =
				(LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// The ledger kind name selects the description entries. The terms below use the same
			// prefix or exact rules and the same classification exclusion as insertPivotSoftOther.
			VOList listDescriptionCatalog =
				ledgerDAO.getDescriptionCatalogByLedgerKindName(p_strLedgerKindName);

			// With no description entries there is nothing to match, so nothing is deleted.
			if (listDescriptionCatalog.size() == 0)
			{
				return ret;
			}

			addSQL("DELETE FROM ");
			addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + "trn_basic_catalog" + " ");

			// The WHERE is added for the description entries; an empty list has already returned
			// above.
			if (listDescriptionCatalog.size() > 0)
			{
				addSQL(" WHERE ");
			}

			DescriptionCatalogMVO catalogMVO = null;

			while (listDescriptionCatalog.hasNext())
			{

				// A non-null catalogMVO means a term has already been written, so OR goes between
				// terms.
				if (catalogMVO != null)
				{
					// 記述名複数
					addSQL(" OR ");
				}

				catalogMVO = (DescriptionCatalogMVO)listDescriptionCatalog.next();
				String appName = catalogMVO.getKeyword();
				char matchFlg = catalogMVO.getMatchFlg();

				if (matchFlg == '0')
				{
					//前方一致
					addSQL("app_name LIKE  ? ");
					addSQL("and ");
					addSQL("app_name not in ");
					addSQL("(select app_name");
					addSQL(
						" from "
							+ StaticObject.dbControl.getMainDBName()
							+ ".."
							+ "trn_classification_table");
					addSQL(" where app_name like ?)");
					addParam(SQLUtil.preLike(appName) + "%");
					addParam(SQLUtil.preLike(appName) + "%");
				}
				else if (matchFlg == '1')
				{
					//完全一致
					addSQL("app_name= ? ");
					addSQL("and ");
					addSQL("app_name not in ");
					addSQL("(select app_name");
					addSQL(
						" from "
							+ StaticObject.dbControl.getMainDBName()
							+ ".."
							+ "trn_classification_table");
					addSQL(" where app_name= ?)");
					addParam(appName);
					addParam(appName);
				}
			}

			ret = execute(this);
		}

		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		return ret;
	}


	/**
	 * 本文記述カタログテーブルのデータを削除する。
	 * ※但し、特定アプリ名の本文記述のみ削除する。
	 * @param p_strDBName 指定したデータベース
	 * @param p_strAppName 台帳の指定したアプリ名
	 * @return 実行結果
	 * @see jp.co.prideza.manager.catalogload.Inventory2_DBLogicDAO#deleteBasicCatalogByAppName(java.lang.String, java.lang.String)
	 */
	public int deleteBasicCatalogByAppName(String p_strDBName, String p_strAppName)
		throws QueryRunnerException
	{
		int ret = 0;

		// Here the database comes from the caller rather than from dbControl, and the name is not
		// passed through makeColumnString; only rows with exactly this app name are removed.
		String catalogTableName = p_strDBName + ".." + "trn_basic_catalog";

		addSQL("DELETE FROM ");
		addSQL(catalogTableName + " ");
		addSQL("WHERE ");
		addSQL("app_name= ? ");
		addParam(p_strAppName);

		try
		{
			ret = execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		return ret;
	}


	/**
	 * 対象のピボットテーブルのカラム数を取得する。
	 * 
	 * @param p_strPivotName ピボットテーブル名
	 * @return カラム数のVOList
	 */
	public VOList getPivotTableColumnCount(String p_strPivotName) throws QueryRunnerException
	{
		VOList listSimpleVO = new VOList(0);
		try
		{
			// SELECT count(*) AS CNT
			// FROM  trn_classification_table
			// WHERE pivot_name = ?

			addSQL(" SELECT count(*) AS CNT ");
			// trn_classification_table has no database prefix, so it is resolved in the
			// connection's current database. The result is the number of classification rows for
			// the given pivot name.
			addSQL(" FROM  trn_classification_table");
			addSQL(" WHERE pivot_name =? ");
			addParam(p_strPivotName);

			EntityList entityList = executeQuery(this);

			// COUNT(*) without GROUP BY returns one row, and its CNT is passed to makeVOList. The
			// empty VOList(0) is returned only if no row comes back.
			if (!entityList.isEmpty())
			{
				Entity entity = entityList.getEntity(0);
				int count = entity.getIntValue("CNT");
				listSimpleVO = makeVOList(count);
			}
			return listSimpleVO;
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		finally
		{
			listSimpleVO = null;
		}
	}


	/**
	 * ソフト情報（本文記述）のピボットテーブルを作成する。
	 * create table pivot_soft_other_info (
	 * idx (自動採番、主キー),
	 * node_absolute, app_name, app_value)
	 * @return int 実行結果
	 */
	public int createSoftOtherInfoPivotTable() throws QueryRunnerException
	{
		//登録しないカラム名です。
		List<String> listAppName = new ArrayList<String>(2);
		listAppName.add("app_name");
		listAppName.add("app_value");

		try
		{
			String pivotName = SQLUtil.makeColumnString("pivot_soft_other_info");

			String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String appName = SQLUtil.makeColumnString("app_name");
			String appValue = SQLUtil.makeColumnString("app_value");

			// テーブルを生成
			addSQL("CREATE TABLE ");
			addSQL(SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName()));
			addSQL("..");
			addSQL(pivotName);

			// idx is an identity column starting at 1 with step 1 and is the only key, so the same
			// node and app name may appear in several rows; this is also why insertPivotSoftOther
			// leaves idx out of its column list.
			addSQL(" (");
			// 自動採番のカラム「idx」を追加
			addSQL(" idx int identity(1,1),");

			// 登録用カラム用意。
			addSQL(nodeAbsolute + " varchar(" + StaticFinal.DB_NODE_LENGTH_LIMIT + "),");
			// Column widths come from the StaticFinal limits for node, entry name and entry value.
			addSQL(appName + " varchar(" + StaticFinal.DB_ENTRY_NAME_LENGTH_LIMIT + "),");
			addSQL(appValue + " varchar(" + StaticFinal.DB_ENTRY_VALUE_LENGTH_LIMIT + ")");

			// プライマリキー構文を記述する。
			addSQL(" PRIMARY KEY(idx)");
			addSQL(")");

			return execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * 本文記述を「あいまい」検索する
	 * @param entryName 項目名
	 * @return インベントリー記述情報リスト
	 */
	public List<jp.co.prideza.manager.catalogload.TrnBasicCatalogMVO> getTrnBasicCatalogMVOByLikeEntryName(String entryName)
		throws QueryRunnerException
	{
		// The catalogload TrnBasicCatalogMVO is written fully qualified because the imported type
		// of that simple name is the ledger.base one.
		List<jp.co.prideza.manager.catalogload.TrnBasicCatalogMVO> list = null;
		try
		{
			String currentDB = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			String trnBasicCatalog = SQLUtil.makeColumnString("trn_basic_catalog");
			String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String appName = SQLUtil.makeColumnString("app_name");
			String appValue = SQLUtil.makeColumnString("app_value");

			addSQL("SELECT ");
			addSQL(nodeAbsolute + ",");
			addSQL(appName + ",");
			addSQL(appValue);
			addSQL(" FROM ");
			addSQL(currentDB + ".." + trnBasicCatalog);
			addSQL(" WHERE ");
			addSQL(appName + " LIKE ? ");
			addSQL(" ORDER BY " + nodeAbsolute);

			// The entry name is matched anywhere in app_name: Ver becomes %, then SQLUtil.preLike
			// of Ver, then %. Rows come back ordered by node_absolute.
			addParam("%" + SQLUtil.preLike(entryName) + "%");

			EntityList entityList = executeQuery(this);

			// One MVO is built per returned row; an empty result gives an empty list.
			list = new ArrayList<jp.co.prideza.manager.catalogload.TrnBasicCatalogMVO>(entityList.size());

			for (int i = 0; i < entityList.size(); i++)
			{

				Entity entity = entityList.getEntity(i);

				jp.co.prideza.manager.catalogload.TrnBasicCatalogMVO basicCatalogMVO = new jp.co.prideza.manager.catalogload.TrnBasicCatalogMVO();

				// ノードフルパス
				basicCatalogMVO.setStrNode(entity.getStringValue("node_absolute"));

				// アプリ名
				basicCatalogMVO.setStrAppName(entity.getStringValue("app_name"));

				// アプリの値
				basicCatalogMVO.setStrAppValue(entity.getStringValue("app_value"));

				list.add(basicCatalogMVO);
			}
			return list;
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		finally
		{
			list = null;
		}
	}


	/**
	 * 本文記述より削除を実行する。
	 * ※ 但し、分類テーブルで指定したピボットに属する記述名のみ。
	 * 
	 * @param pivot ピボットテーブル名
	 * @return 実行結果
	 */
	public int deleteTrnBasicCatalogForExistTrnLedgerDetailTable(String pivot)
		throws QueryRunnerException
	{
		int ret = 0;

		try
		{
			// DELETE FROM ledger_dictionary..trn_basic_catalog
			// WHERE   
			// app_name in (
			//	SELECT app_name
			//	FROM trn_classification_table
			//	WHERE pivot_name=?
			// ) 
			String trnBasicCatalog =
				SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName())
					+ ".."
					+ SQLUtil.makeColumnString("trn_basic_catalog");

			String appName_basic = SQLUtil.makeColumnString("app_name");

			// The classification table has no database prefix and so is read from the connection's
			// current database, while the catalog is qualified with dbControl's current database
			// name.
			String trnClassificationTable =
				SQLUtil.makeColumnString("trn_classification_table");

			String appName_class = SQLUtil.makeColumnString("app_name");

			String pivotName_class = SQLUtil.makeColumnString("pivot_name");

			// SQL文の作成
			addSQL(" DELETE FROM " + trnBasicCatalog);
			addSQL(" WHERE " + appName_basic + " in ( ");

			// The subquery keeps only app names classified under the given pivot_name; the
			// no-argument overload below drops this filter.
			addSQL("     SELECT ");
			addSQL(appName_class);
			addSQL("     FROM ");
			addSQL(trnClassificationTable);

			//特定のピボットのみ
			addSQL(" WHERE " + pivotName_class + "=?");
			addSQL(")");

			addParam(pivot);

			// SQL文を実行します。
			ret = execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		return ret;
	}


	/**
	 * 本文記述より削除を実行する。
	 * ※ 但し、分類テーブルの存在と記述名が一致した内容を削除する。
	 * 
	 * @return 実行結果
	 */
	public int deleteTrnBasicCatalogForExistTrnLedgerDetailTable()
		throws QueryRunnerException
	{
		int ret = 0;

		try
		{
			// DELETE FROM ledger_dictionary..trn_basic_catalog
			// WHERE   
			// app_name in (
			//	SELECT app_name
			//	FROM trn_classification_table
			// ) 
			String trnBasicCatalog =
				SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName())
					+ ".."
					+ SQLUtil.makeColumnString("trn_basic_catalog");

			String appName_basic = SQLUtil.makeColumnString("app_name");

			String trnClassificationTable =
				SQLUtil.makeColumnString("trn_classification_table");

			String appName_class = SQLUtil.makeColumnString("app_name");

			// SQL文の作成
			addSQL(" DELETE FROM " + trnBasicCatalog);
			// Deletes every catalog row whose app name appears anywhere in
			// trn_classification_table, whatever its pivot.
			addSQL(" WHERE " + appName_basic + " in ( ");

			addSQL("     SELECT ");
			addSQL(appName_class);
			addSQL("     FROM ");
			addSQL(trnClassificationTable + ")");

			// SQL文を実行します。
			ret = execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		return ret;
	}


	/**
	 * 基本ピボットテーブルを生成する。
	 * 既に存在する場合はテーブル内の値を削除する。
	 * 
	 * @param ledgerName 台帳名
	 */
	public void makeBasicPivotTable(String ledgerName) throws QueryRunnerException
	{
		try
		{
			// A single T-SQL batch: if sys.objects of the current database has no object named
			// basic_<ledger>, the table is created; otherwise it is emptied with TRUNCATE, so it
			// is empty either way. The only placeholder is the name in the existence check.
			String basicTableName = "basic_" + ledgerName;

			//なければ、基本ピボットテーブル作成
			addSQL(
				" IF NOT EXISTS ( SELECT * FROM "
					+ StaticObject.dbControl.getCurrentDBName()
					+ ".sys.objects WHERE  name=?)");
			addSQL("  BEGIN ");
			addSQL(
				"   create table "
					+ StaticObject.dbControl.getCurrentDBName()
					+ ".."
					+ basicTableName
					+ " (");
			// node_absolute and app_name form the key, so the basic table holds at most one value
			// per node and app name.
			addSQL("   node_absolute varchar(300), ");
			addSQL("   app_name varchar(512), ");
			addSQL("   app_value varchar(300) ");
			addSQL("   primary key(node_absolute,app_name)) ");
			addSQL("  END");

			addSQL(" ELSE");

			//ある場合は、テーブル内の値を削除する。
			addSQL(
				"  TRUNCATE TABLE "
					+ StaticObject.dbControl.getCurrentDBName()
					+ ".."
					+ basicTableName);

			addParam(basicTableName);

			// The result of execute is not returned; failures reach the caller only as
			// QueryRunnerException.
			execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
	}


	/**
	 * 指定した項目のNode、AppName、AppValueを転送する
	 * 
	 * @param ledgerName 台帳名
	 * @param lstAppNames 項目名のリスト
	 */
	public void insertPivotBasic(String ledgerName, List<String> lstAppNames)
		throws QueryRunnerException
	{
		// basic_<ledger> must already exist, as makeBasicPivotTable makes sure; rows are copied
		// from trn_basic_catalog of the current database.
		try
		{
			//insert into foot..basic_soft_menu（node_absolute,app_name,app_value)
			//( select node_absolute,app_name,app_value from foot..trn_basic_catalog
			//where app_name = 'Age_of_PW_than_60days' OR app_name = 'ServiceGroup_AllUsers');

			//insert into basic_***
			addSQL(
				" insert into "
					+ StaticObject.dbControl.getCurrentDBName()
					+ "..basic_"
					+ ledgerName
					+ "(node_absolute,app_name,app_value) ");

			//select node_absolute,app_name,app_value from foot..trn_basic_catalog
			addSQL(
				" ( select node_absolute,app_name,app_value from "
					+ StaticObject.dbControl.getCurrentDBName()
					+ "..trn_basic_catalog ");

			addSQL(" where ");

			// Each name becomes an equality term joined by OR, and the name is placed in the text
			// as the literal made by SQLUtil.makeString instead of a bound parameter; names A and
			// B give two terms.
			for (int i = 0; i < lstAppNames.size(); i++)
			{

				String app = lstAppNames.get(i);

				if (i != 0)
				{
					//複数の場合「OR」でつなげる
					addSQL(" OR ");
				}
				//app_name = 'AAA'
				addSQL("app_name = " + SQLUtil.makeString(app));
			}
			addSQL(" )");

			execute(this);
		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * MSDEのbasic_テーブル名の一覧を取得する。
	 * 
	 * @return DBNameのbasic_テーブル名の一覧
	 */
	public List<String> getBasicPivotTableNames() throws QueryRunnerException
	{
		List<String> ret = null;

		try
		{
			String currentDB = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());

			// SELECT name FROM ledger_dictionary.sys.objects
			// WHERE name like 'basic_%'
			// AND type='U'
			addSQL(" SELECT");
			addSQL("     name");
			addSQL(" FROM");
			// Lists user tables (type U) of the current database whose names match basic_%, which
			// covers the tables made by makeBasicPivotTable.
			addSQL(currentDB + ".sys.objects");
			addSQL(" WHERE");
			addSQL("     name like 'basic_%' AND");
			addSQL("     type='U'");

			EntityList entityList = executeQuery(this);

			// Names are returned in the order the query yields them, since the query has no ORDER
			// BY.
			ret = new ArrayList<String>(entityList.size());

			for (int i = 0; i < entityList.size(); i++)
			{
				Entity entity = entityList.getEntity(i);
				ret.add(entity.getStringValue("name"));
			}

		}
		catch (QueryRunnerException e)
		{
			throw e;
		}
		catch (SQLUtilException e)
		{
			throw new QueryRunnerException(e);
		}
		return ret;
	}

}
