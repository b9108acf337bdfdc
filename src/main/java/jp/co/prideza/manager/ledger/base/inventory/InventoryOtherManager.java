/*
 * Builds the data for the OtherType inventory list screen and the lookups behind it, all from
 * InventoryDAO queries filtered by the inherited groupID and viewTableName. The list and key-value
 * methods read the filter, sort and paging settings from a ListInitMVO and turn them into WHERE
 * and ORDER BY text. getList and the two key-value methods pack that text into a
 * ListDAOParameterMVO. Every query method first reads a LastUpdate row from the classification
 * table and passes its ledger_detail_id to the DAO. getList runs two queries with the same
 * parameters and pairs their rows by position into one display object. ORM and SQL-helper failures
 * reach callers as QueryRunnerException.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 *
 * 機能名称：OtherType一覧画面機能<br>
 *
 */
public class InventoryOtherManager extends InventoryFactory {

	/**
	 * Returns the superclass result cast to this type, so super.init must hand back an
	 * InventoryOtherManager (normally this instance) or a ClassCastException follows; the catch
	 * only rethrows and adds nothing.
	 */
	@Override
	public InventoryOtherManager init(InventoryFactoryInitMVO p_factoryInitMVO)
			throws QueryRunnerException {
		try {
			return (InventoryOtherManager) super.init(p_factoryInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	@Override
	public VOList getList(ListInitMVO p_listInitMVO)
			throws QueryRunnerException {

		// Capacity 1 because the result always carries exactly one DisplayInventoryDataMVO, added
		// at the end of the method.
		VOList listDisplayInventoryDataMVO = new VOList(1);

		// 1.	抽出条件リストの取得
		HashMap<String, ExtractInfoMVO> hmExtract = p_listInitMVO
				.getMapExtract();
		// 2.	ソート順リストの取得
		SequencedHashMap<String, String> shmSort = p_listInitMVO.getShmSort();

		// 3.	開始位置:リスト要素リストデータ取得範囲の開始位置を取得
		int offSet = p_listInitMVO.getOffSet();
		// 4.	取得件数:リスト要素リストデータ取得範囲の要素数を取得
		int limit = p_listInitMVO.getLimit();

		try {
			// ** インスタンス生成
			// 台帳基本情報一覧DAO
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance
					.addAssetInstance(this, InventoryDAO.class);
			// 台帳基本情報関連Manager
			LedgerManager ledgerManager = (LedgerManager) AssetInstance
					.addAssetInstance(this, LedgerManager.class);
			// ORMManager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			VOList headerList = null;
			// 台帳共通情報のJavaVO
			LedgerViewInfoMVO infoMVO = new LedgerViewInfoMVO();
			// groupID and ledgerKindName are inherited instance state; getViewHeaderNames uses
			// them to pick which column names make up the main grid.
			infoMVO.setGroupID(groupID);
			infoMVO.setLedgerKindName(ledgerKindName);
			// HeaderNameを取得する
			headerList = ledgerManager.getViewHeaderNames(infoMVO);
			// その他ソフト情報に必要なテーブル列
			List<String> tmpList = new ArrayList<String>();
			// The second query's column list starts with three fixed resource columns, and the
			// sort columns are appended after them so that query can order by them too.
			tmpList.add(SRCResourceController.getString("STATIC_FINAL_07"));
			tmpList.add(SRCResourceController.getString("STATIC_FINAL_96"));
			tmpList.add(SRCResourceController.getString("STATIC_FINAL_97"));
			// Sortを取得する
			if (shmSort.size() > 0) {
				// Iterates the sort map by index; get(i) yields the i-th key, the column name.
				// Keys equal to any of five resource strings are skipped, which keeps the three
				// fixed columns from being added twice.
				for (int i = 0; i < shmSort.size(); i++) {
					String whereFiled = shmSort.get(i);
					if (whereFiled.equals(SRCResourceController
							.getString("STATIC_FINAL_07"))
							|| whereFiled.equals(SRCResourceController
									.getString("STATIC_FINAL_28"))
							|| whereFiled.equals(SRCResourceController
									.getString("STATIC_FINAL_96"))
							|| whereFiled.equals(SRCResourceController
									.getString("STATIC_FINAL_97"))
							|| whereFiled.equals(SRCResourceController
									.getString("STATIC_FINAL_29"))) {
						continue;
					}
					tmpList.add(shmSort.get(i));
				}
			}
			// その他ソフト情報用のvolist
			VOList tmpHeaderList = makeVOList(makeSimpleVO(tmpList));

			// 5.	一覧検索SQL文字列（ＷＨＥＲＥ句、ＯＲＤＥＲ句）作成
			String strExtrect = getInventoryWhereSQL(hmExtract);
			// An empty table name means the ORDER BY columns get no "table." prefix.
			String strSort = getinventoryOrderSQL(shmSort, "");
			String dbName = StaticObject.dbControl.getCurrentDBName();

			// 最新更新日付を取得する
			ORMappingControl control = new ORMappingControl(
					new TrnClassificationTableMappingVO());
			// Selects ledger_detail_id and pivot_name from classification rows whose app_name is
			// LastUpdate.
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			control.addCondition("app_name", "LastUpdate");
			// getObject(0) uses only the first matching row; no LastUpdate row makes this line
			// fail before any inventory query runs.
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) mappingManager
					.select(makeORMappingManagerMVO(control)).getObject(0);
			// This value is passed unchanged to every DAO call below as its lastUpdate argument.
			String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

			// 7.	一覧表データ取得処理
			ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
			parameterMVO.setDbName(dbName);// DB名
			parameterMVO.setExtrect(strExtrect);// 条件SQL
			parameterMVO.setGroupID(groupID);// グループID
			parameterMVO.setLimit(limit);// 取得件数
			parameterMVO.setOffSet(offSet);// 開始位置
			parameterMVO.setSort(strSort);// ソートSQL
			// viewTableName is inherited state, as is groupID above; both come from the instance,
			// not from the request.
			parameterMVO.setViewTableName(viewTableName);// VIEWテーブル名
			// Main grid query using the view header columns; the same parameterMVO is reused below
			// so both result sets share filter, sort, offset and limit.
			VOList listFieldAndInstallCountInfo = inventoryDAO.getOtherFieldInfo(
					parameterMVO, lastUpdate, headerList);
			// その他ソフト用のデータを取得して
			VOList listOtherSoftViewInfo = inventoryDAO.getOtherFieldInfo(
					parameterMVO, lastUpdate, tmpHeaderList);
			List<ArrayList<String>> lstOtherSoftView = new ArrayList<ArrayList<String>>();
			// Each row keeps only the values of the STATIC_FINAL_96 and STATIC_FINAL_97 columns,
			// in that order, as a two-element list.
			while (listOtherSoftViewInfo.hasNext()) {
				SimpleVO simpleVO = (SimpleVO) listOtherSoftViewInfo.next();
				SequencedHashMap<String, String> seqOneLineData = getSequencedHashMapFromSimpleVO(simpleVO);
				ArrayList<String> valueList = new ArrayList<String>();
				valueList.add(seqOneLineData.get(SRCResourceController
						.getString("STATIC_FINAL_96")));
				valueList.add(seqOneLineData.get(SRCResourceController
						.getString("STATIC_FINAL_97")));
				lstOtherSoftView.add(valueList);
			}
			// 全データ
			List<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();

			while (listFieldAndInstallCountInfo.hasNext()) {
				SimpleVO simpleVO = (SimpleVO) listFieldAndInstallCountInfo
						.next();
				SequencedHashMap<String, String> seqOneLineData = getSequencedHashMapFromSimpleVO(simpleVO);

				// 最初のValueは：KEY
				String nodeKey = seqOneLineData.getValue(0);
				ArrayList<String> valueList = new ArrayList<String>();
				valueList.add(nodeKey);
				// Rebuilt for every row from the same headerList, so every row has the same column
				// order.
				List<String> listHeaderList = getListFromSimpleVO(headerList);
				for (int i = 0; i < listHeaderList.size(); i++) {
					String strColumn = listHeaderList.get(i);
					// A header column absent from the row map adds whatever get returns for a
					// missing key, keeping the row the same length as the header list.
					String strValue = seqOneLineData.get(strColumn);
					valueList.add(strValue);
				}

				// １行データを全データに追加
				dataList.add(valueList);
			}

			// 9.	一覧表データの加工
			// 1行分のデータ（その他情報含）
			List<InventoryOneLineInfoMVO> listInventoryOneLineInfoMVO = new ArrayList<InventoryOneLineInfoMVO>(
					dataList.size());
			// Index i walks both dataList and lstOtherSoftView, so the second query must return at
			// least as many rows as the first or get(i) at 192 throws.
			for (int i = 0; i < dataList.size(); i++) {
				// １行Data
				InventoryOneLineInfoMVO inventoryOneLineInfoMVO = new InventoryOneLineInfoMVO();
				// valuesを取得→KEY情報を加える
				List listValues = dataList.get(i);

				// 一列目は絶対キーなので、除く
				String strAbsoluteKey = (String) listValues.get(0);
				// Removing the key shifts the remaining values so index 0 lines up with the first
				// header column.
				listValues.remove(0);
				inventoryOneLineInfoMVO.setAbsoluteKey(strAbsoluteKey);

				// Copies into a typed List<String>; the cast fails if any value is not a String.
				List<String> listValue = new ArrayList<String>(listValues.size());
				for (int j = 0; j < listValues.size(); j++) {
					listValue.add((String) listValues.get(j));
				}
				inventoryOneLineInfoMVO.setLstValues(listValue);
				// アラート情報なし
				inventoryOneLineInfoMVO.setAlertInterval(false);
				// その他ソフト情報をセット
				inventoryOneLineInfoMVO.setLstOtherSoftInfo(lstOtherSoftView
						.get(i));

				// １行データをリスト要素リストデータに加える
				listInventoryOneLineInfoMVO.add(inventoryOneLineInfoMVO);
			}

			// 12.	一覧構成用情報を加工
			SequencedHashMap<String, Integer> shmFieldAndInstallCountInfo = new SequencedHashMap<String, Integer>(
					headerList.size());
			// The field map lists every header column in header order with a null count; no
			// install counts are computed on this screen.
			List listHeaderList = getListFromSimpleVO(headerList);
			for (int i = 0; i < listHeaderList.size(); i++) {
				String strColumn = (String) listHeaderList.get(i);
				shmFieldAndInstallCountInfo.put(strColumn, null);
			}

			// DBアクセスリスト返却値DisplayInventoryDataMVOのインスタンス生成
			DisplayInventoryDataMVO displayInventoryDataMVO = new DisplayInventoryDataMVO();
			displayInventoryDataMVO
					.setLstInventoryOneLineInfoMVO(listInventoryOneLineInfoMVO);

			displayInventoryDataMVO
					.setShmFieldAndInstallCountInfo(shmFieldAndInstallCountInfo);

			// The single display object is wrapped in the VOList the caller expects.
			listDisplayInventoryDataMVO.addObject(displayInventoryDataMVO);
			return listDisplayInventoryDataMVO;

			// QueryRunnerのエラーが発生しました。
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			// ORM lookup failures are wrapped so callers only deal with QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.prideza.manager.ledger.base.inventory.InventoryFactory#
	 * getListManagerKeyValue(jp.co.prideza.manager.ledger.base.ListInitMVO)
	 */
	@Override
	public VOList getListManagerKeyValue(ListInitMVO p_listInitMVO)
			throws QueryRunnerException {
		// Same setup as getList, but one DAO call returns only the manager key values for the
		// filtered, sorted, paged rows.
		List<String> retListManagerKeyValue = null;

		// 1.	抽出条件リストの取得
		HashMap<String, ExtractInfoMVO> hmExtract = p_listInitMVO
				.getMapExtract();
		// 2.	ソート順リストの取得
		SequencedHashMap<String, String> shmSort = p_listInitMVO.getShmSort();

		// 3.	開始位置:リスト要素リストデータ取得範囲の開始位置を取得
		int offSet = p_listInitMVO.getOffSet();
		// 4.	取得件数:リスト要素リストデータ取得範囲の要素数を取得
		int limit = p_listInitMVO.getLimit();

		try {
			// 台帳基本情報一覧DAO
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance
					.addAssetInstance(this, InventoryDAO.class);
			// ORMManager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);
			// 5.	一覧検索SQL文字列（ＷＨＥＲＥ句、ＯＲＤＥＲ句）作成
			String strExtrect = getInventoryWhereSQL(hmExtract);
			String strSort = getinventoryOrderSQL(shmSort, "");
			String dbName = StaticObject.dbControl.getCurrentDBName();

			// 取得最新更新日付(テーブル名)
			ORMappingControl control = new ORMappingControl(
					new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			control.addCondition("app_name", "LastUpdate");
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) mappingManager
					.select(makeORMappingManagerMVO(control)).getObject(0);
			String lastUpdate = classificationTableMappingVO
					.getLedgerDetailID();

			// 7.一覧表データ取得処理
			ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
			parameterMVO.setDbName(dbName);// DB名
			parameterMVO.setExtrect(strExtrect);// 条件SQL
			parameterMVO.setGroupID(groupID);// グループID
			parameterMVO.setLimit(limit);// 取得件数
			parameterMVO.setOffSet(offSet);// 開始位置
			parameterMVO.setSort(strSort);// ソートSQL
			parameterMVO.setViewTableName(viewTableName);// VIEWテーブル名
			// getListOtherManagerKeyValue receives the same parameters and lastUpdate as the grid
			// queries, so keys correspond to the rows getList would return for the same request.
			retListManagerKeyValue = inventoryDAO
					.getListOtherManagerKeyValue(parameterMVO, lastUpdate);

			// makeVOList wraps the plain list of key strings for the caller.
			return makeVOList(retListManagerKeyValue);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/*
	 * OtherType用の管理キー値リストを取得する。
	 */
	public VOList getListManagerKeyValueOther(ListInitMVO p_listInitMVO)
			throws QueryRunnerException {
		// Identical to getListManagerKeyValue except for the DAO method at 343.
		List<String> retListManagerKeyValue = null;

		// 1.	抽出条件リストの取得
		HashMap<String, ExtractInfoMVO> hmExtract = p_listInitMVO
				.getMapExtract();
		// 2.	ソート順リストの取得
		SequencedHashMap<String, String> shmSort = p_listInitMVO.getShmSort();

		// 3.	開始位置:リスト要素リストデータ取得範囲の開始位置を取得
		int offSet = p_listInitMVO.getOffSet();
		// 4.	取得件数:リスト要素リストデータ取得範囲の要素数を取得
		int limit = p_listInitMVO.getLimit();

		try {
			// 台帳基本情報一覧DAO
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance
					.addAssetInstance(this, InventoryDAO.class);
			// ORMManager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);
			// 5.	一覧検索SQL文字列（ＷＨＥＲＥ句、ＯＲＤＥＲ句）作成
			String strExtrect = getInventoryWhereSQL(hmExtract);
			String strSort = getinventoryOrderSQL(shmSort, "");
			String dbName = StaticObject.dbControl.getCurrentDBName();

			// 取得最新更新日付(テーブル名)
			ORMappingControl control = new ORMappingControl(
					new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			control.addCondition("app_name", "LastUpdate");
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) mappingManager
					.select(makeORMappingManagerMVO(control)).getObject(0);
			String lastUpdate = classificationTableMappingVO
					.getLedgerDetailID();

			// 7.一覧表データ取得処理
			ListDAOParameterMVO parameterMVO = new ListDAOParameterMVO();
			parameterMVO.setDbName(dbName);// DB名
			parameterMVO.setExtrect(strExtrect);// 条件SQL
			parameterMVO.setGroupID(groupID);// グループID
			parameterMVO.setLimit(limit);// 取得件数
			parameterMVO.setOffSet(offSet);// 開始位置
			parameterMVO.setSort(strSort);// ソートSQL
			parameterMVO.setViewTableName(viewTableName);// VIEWテーブル名
			// getListManagerKeyValueOther is the only difference from the method above; the result
			// is wrapped the same way.
			retListManagerKeyValue = inventoryDAO
					.getListManagerKeyValueOther(parameterMVO, lastUpdate);

			return makeVOList(retListManagerKeyValue);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * OtherType一覧表 その他ソフト（管理項目）情報のキーを元に、その他ソフト（管理項目）情報の詳細を取得する。
	 *
	 * @param p_keyInfoEVO
	 *            指定キー
	 * @return VOList 全明細データ（１明細データ分のみ）
	 * @throws QueryRunnerException
	 */
	public VOList getManagerKeyList(KeyInfoEVO p_keyInfoEVO)
			throws QueryRunnerException {
		// No filter, sort or paging here; the detail lookup is driven only by the manager key in
		// p_keyInfoEVO.
		VOList listSimpleVO = null;

		try {
			// 台帳基本情報一覧DAO
			InventoryDAO inventoryDAO = (InventoryDAO) AssetInstance
					.addAssetInstance(this, InventoryDAO.class);
			// ORMManager
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this, ORMappingManager.class);
			// 取得最新更新日付(テーブル名)
			ORMappingControl control = new ORMappingControl(
					new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			control.addCondition("app_name", "LastUpdate");
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) mappingManager
					.select(makeORMappingManagerMVO(control)).getObject(0);
			String lastUpdate = classificationTableMappingVO
					.getLedgerDetailID();
			// Passes the requested manager key together with inherited groupID and xpModeDispType
			// and the LastUpdate value to the DAO, and returns its result as is.
			listSimpleVO = inventoryDAO.getOtherManagerKeyList(p_keyInfoEVO
					.getManagerKey(), groupID, lastUpdate, xpModeDispType);
			return listSimpleVO;
			// QueryRunnerのエラーが発生しました。
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * getInventoryOrderSQLメソッド
	 * 
	 * 取得したソート条件から、一覧検索のORDER句文字列を作成します。
	 * 
	 * @param mapSort
	 *            ソート順情報
	 * @param name
	 *            一覧表名
	 * @return ソートSQL文字列
	 * @throws QueryRunnerException
	 *             QueryRunnerのエラーが発生しました。
	 */
	@Override
	protected String getinventoryOrderSQL(
			SequencedHashMap<String, String> mapSort, String name)
			throws QueryRunnerException {
		// An empty sort map gives "", so callers can append the result to SQL without checking it.
		if (mapSort.size() < 1) {
			// sizeが0の場合、空文字列を返却
			return "";
		}

		StringBuffer sbOrder = new StringBuffer();
		String sortTableName = "";
		// A non-empty name becomes a "name." prefix on every column, e.g. "t" gives "t.<column>".
		if (name.length() > 0) {
			sortTableName = name + ".";
		}
		sbOrder.append(" ORDER BY ");

		// MAPのsizeよる
		try {
			// Entries are emitted in map order, comma-separated from the second one on. Example:
			// {price: "desc", code: "x"} with name "" gives " ORDER BY  CAST( <price> AS FLOAT)
			// DESC ,  <code> " if price is numeric; code gets no direction.
			for (int i = 0; i < mapSort.size(); i++) {
				// 対象のKey値を取得
				String strAppName = mapSort.get(i);

				// 対象のValue値を取得
				String strSort = toSortDirection(mapSort.getValue(i));

				if (i != 0) {
					sbOrder.append(" , ");
				}

				// 数値・バイト項目はFLOATにキャストしてソート
				if (StaticObject.mapBYTEDecodeItem
						.containsValue(strAppName)
						|| StaticObject.mapNUMERICDecodeItem
								.containsValue(strAppName)) {
					sbOrder.append(" CAST( " + sortTableName
							+ SQLUtil.makeColumnString(strAppName) + " AS FLOAT) "
							+ strSort);
				} else {
					// makeColumnString builds the column text and can throw SQLUtilException,
					// which is wrapped at 451.
					sbOrder.append(" " + sortTableName +SQLUtil.makeColumnString(strAppName) + " "
							+ strSort);
				}
			}
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return sbOrder.toString();
	}

	/**
	 * ソート方向をASC/DESCのSQLキーワードに変換します。
	 * 
	 * @param direction
	 *            ソート方向
	 * @return ソート方向キーワード（該当しない場合は空文字列）
	 */
	private static String toSortDirection(String direction) {
		// Null, blank or unrecognized directions give "", which leaves the database's default
		// order for that column.
		if (direction == null) {
			return "";
		}
		// Matching ignores case and surrounding spaces, so " desc " becomes "DESC"; only the two
		// fixed literals are ever returned, never the caller's text.
		String trimmed = direction.trim();
		if ("DESC".equalsIgnoreCase(trimmed)) {
			return "DESC";
		}
		if ("ASC".equalsIgnoreCase(trimmed)) {
			return "ASC";
		}
		return "";
	}
}
