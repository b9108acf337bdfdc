/*
 * Serves ledger data to callers as a thin layer over the data layer. Nearly every method takes its
 * arguments out of a SimpleVO or MVO, gets a LedgerDAO, DBManager or ORMappingManager from
 * AssetInstance.addAssetInstance bound to this manager, makes one call, and returns the answer
 * wrapped in a VOList. Most getters start from an empty VOList(0), which the data layer's answer
 * then replaces. QueryRunnerException reaches the caller unchanged. The three OR-mapping methods
 * wrap ORMappingException in a QueryRunnerException, so callers handle one exception type. The
 * class declares no fields of its own, so calls share no state here and need no particular order.
 */
package jp.co.prideza.manager.ledger.base;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstLedgerKindInfoMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.TableInfoMVO;
import jp.co.prideza.manager.view.ViewLedgerInfoMVO;

/**
 * 台帳情報を管轄するマネージャー.
 *
 */
public class LedgerManager extends BaseManager {

	/**
	 * 台帳種別名称取得.
	 * <p>
	 * 台帳（種別名称）を取得する。<br>
	 * </p>
	 * @return VOList<br>
	 * String : 台帳（種別名称）<br>
	 * @throws QueryRunnerException
	 */
	public VOList getListLedgerKindNameBySoftLedger() throws QueryRunnerException {
		// The initial null is never returned: either makeVOList's result is assigned, or the
		// exception leaves the method first.
		VOList ret = null;
		// The DAO gives a plain List<String>, and makeVOList turns it into the VOList form that
		// the other getters of this class also return.
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 台帳種別名称リスト取得
			List<String> list = ledgerDAO.getListLedgerKindNameBySoftLedger();

			// 格納
			ret = makeVOList(list);

		} catch (QueryRunnerException e) {
			// Catching and rethrowing leaves the exception exactly as the DAO threw it. The
			// methods below repeat this pattern, which adds no handling of its own.
			throw e;
		}
		return ret;
	}

	/**
	 * カラム項目の文字数取得.
	 * <p>
	 *  ビューの項目のバイト数を返す
	 * </p>
	 * @param p_ledgerViewInfoMVO 台帳種別名称(キー)、分類(キー)
	 * @return VOList<br>
	 * SimpleVO{(key):項目,value:バイト数}
	 * @throws QueryRunnerException
	 */
	public VOList getFieldLengthFromView(LedgerViewInfoMVO p_ledgerViewInfoMVO) throws QueryRunnerException {
		// This empty default is replaced by whatever DBManager.getFieldLength returns.
		VOList listSimpleVO = new VOList(0);
		String strGroupID = p_ledgerViewInfoMVO.getGroupID();	// グループID
		String strView = p_ledgerViewInfoMVO.getView();			// 分類
		String strFiledName = p_ledgerViewInfoMVO.getFieldName();

		// Only the classification goes into the name here, unlike getAllFieldLengthFromView, which
		// also inserts the DB name. For example, view "pc" gives "view_pc".
		String strViewName = "view_"+strView;

		// グループID指定
		if(strGroupID!=null && !strGroupID.equals("")){
			// Only a non-null, non-empty group ID adds a suffix. View "pc" with group "g1" gives
			// "view_pc_g1", while a null or "" group keeps "view_pc".
			strViewName += "_" + strGroupID;
		}

		try {
			// DBマネージャー
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);

			// TableInfoMVO carries both the built view name and the single field name taken from
			// the argument, so DBManager is asked about that one field.
			TableInfoMVO tableInfoMVO = new TableInfoMVO();
			tableInfoMVO.setTblName(strViewName);
			tableInfoMVO.setFieldName(strFiledName);

			// 項目のバイト数を取得
			listSimpleVO = dbManager.getFieldLength(tableInfoMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * カラム項目の文字数取得.
	 * <p>
	 *  ビューの項目のバイト数を返す
	 * </p>
	 * @param p_ledgerViewInfoMVO 台帳種別名称(キー)、分類(キー)
	 * @return VOList<br>
	 * SimpleVO{(key):項目,value:バイト数}
	 * @throws QueryRunnerException
	 */
	public VOList getAllFieldLengthFromView(LedgerViewInfoMVO p_ledgerViewInfoMVO) throws QueryRunnerException {
		// Empty default, replaced by DBManager's answer.
		VOList listSimpleVO = new VOList(0);
		String strDBName = p_ledgerViewInfoMVO.getDBName();		// 対象ビューDB名
		String strGroupID = p_ledgerViewInfoMVO.getGroupID();	// グループID
		String strView = p_ledgerViewInfoMVO.getView();			// 分類
		// The DB name sits between the prefix and the classification. DB "asset", view "pc" and
		// group "g1" give "view_asset_pc_g1"; an empty or null group leaves "view_asset_pc".
		String strViewName = "view_"+strDBName+"_"+strView;

		// グループID指定
		if(strGroupID!=null && !strGroupID.equals("")){
			strViewName += "_" + strGroupID;
		}

		// Unlike getFieldLengthFromView, no field name is given: only the view name, wrapped by
		// makeSimpleVO, is handed to getFieldLength.
		try {
			// DBマネージャー
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);

			// 項目のバイト数を取得
			listSimpleVO = dbManager.getFieldLength(makeSimpleVO(strViewName));

		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * 項目ヘッダー取得.
	 * <p>
	 * 台帳詳細テーブルからヘッダーラベル（項目）を取得する。<br>
	 * </p>
	 * @param p_ledgerViewInfoMVO 分類名称(キー)
	 * @return VOList<br>
	 * String : ヘッダーラベル（項目）<br>
	 * @throws QueryRunnerException
	 */
	public VOList getViewHeaderNames(LedgerViewInfoMVO p_ledgerViewInfoMVO) throws QueryRunnerException {
		// Empty default, used only if the method ends without reaching the wrapping step.
		VOList listSimpleVO = new VOList(0);
		List<String>	lstRet = new ArrayList<String>();
		String strGroupID = p_ledgerViewInfoMVO.getGroupID();					// グループID
		String strLedgerKindName = p_ledgerViewInfoMVO.getLedgerKindName();		// 台帳種別名称
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// The key holds the group ID and kind name, the same key shape getViewValue passes to
			// the same DAO query.
			ViewKeyMVO viewKeyMVO = new ViewKeyMVO();
			viewKeyMVO.setGroupId(strGroupID);
			viewKeyMVO.setLedgerKindName(strLedgerKindName);

			// ビューデータ取得（グループID、台帳種別名称から値取得）
			VOList list = ledgerDAO.getViewValue(viewKeyMVO);

			// Each row is cast to ViewValueMVO, and only its classification name is kept, in the
			// order the DAO returned. An empty result gives an empty name list rather than an
			// error.
			for(int i=0; i<list.size(); i++) {
				ViewValueMVO viewValueMVO = (ViewValueMVO)list.getObject(i);

				lstRet.add(viewValueMVO.getClassificationName());
			}
			// The whole name list is packed into one SimpleVO by makeSimpleVO before makeVOList
			// wraps it. Callers therefore read the header names as one value, not as separate list
			// entries.
			listSimpleVO = makeVOList(makeSimpleVO(lstRet));

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listSimpleVO;
	}

	/**
	 * 台帳関連テーブルの追加:（Adminグループへ）
	 * @param p_simpleVO String p_strAdminGroupID
	 * @throws QueryRunnerException
	 */
	public void insertLedgerTableToAdminGroup(SimpleVO p_simpleVO) throws QueryRunnerException {
		// パラメータ
		String strParamGroupID = p_simpleVO.getString();	// グループID

		// The group ID is read with getString directly, not through getStringFromSimpleVO as most
		// methods here do.
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// レコードを追加
			ledgerDAO.insertLedgerTableToAdminGroup(strParamGroupID);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 設定テーブルの追加:（Adminグループへ）
	 * @param p_simpleVO String p_strAdminGroupID
	 * @throws QueryRunnerException
	 */
	public void insertNetworkDeviceItemOrderToAdminGroup(SimpleVO p_simpleVO) throws QueryRunnerException {
		// パラメータ
		String strParamGroupID = p_simpleVO.getString();	// グループID

		// Same shape as insertLedgerTableToAdminGroup; only the DAO insert that runs differs.
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// テーブルにレコードを追加
			ledgerDAO.insertNetworkDeviceItemOrderToAdminGroup(strParamGroupID);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ビューデータ取得.
	 * <p>
	 * viewテーブルからデータを取得<br>
	 * 指定されたグループID、台帳種別名称にあてはまるレコードを取得する<br>
	 * </p>
	 * @param p_keyMVO ViewKeyMVO (グループID,台帳種別名称)
	 * @return VOList<br>
	 * ViewValueMVO(view)
	 * @throws QueryRunnerException
	 */
	public VOList getViewValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
		// Returns the DAO's ViewValueMVO rows as they come. getViewHeaderNames runs this same
		// query and keeps only the classification names.
		VOList list = new VOList(0);

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			list = ledgerDAO.getViewValue(p_keyMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * ビューデータ取得.
	 * <p>
	 * viewテーブルからデータを取得<br>
	 * 指定されたグループID、台帳種別名称に関連するレコードを取得する<br>
	 * </p>
	 * @param p_keyMVO ViewKeyMVO (グループID,台帳種別名称)
	 * @return VOList<br>
	 * ViewValueMVO(view)
	 * @throws QueryRunnerException
	 */
	public VOList getAllViewValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
		// Differs from getViewValue only in calling getAllViewValue; the key MVO is passed through
		// unchanged.
		VOList list = new VOList(0);

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			list = ledgerDAO.getAllViewValue(p_keyMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * カスタムビューデータ取得.
	 * <p>
	 * カスタムviewテーブルからデータを取得<br>
	 * 指定されたグループID、台帳種別名称にあてはまるレコードを取得する<br>
	 * </p>
	 * @param p_keyMVO ViewKeyMVO (グループID,台帳種別名称)
	 * @return VOList<br>
	 * ViewValueMVO(view)
	 * @throws QueryRunnerException
	 */
	public VOList getCustomViewValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
		// Same pass-through as getViewValue, aimed at the DAO's custom-view query.
		VOList list = new VOList(0);

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			list = ledgerDAO.getCustomViewValue(p_keyMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * カタログ情報取得.
	 * <p>
	 * カタログ情報を取得する<br>
	 * </p>
	 * @param p_viewValueMVO 分類名称
	 * @return VOList<br>
	 * ViewValueMVO(view)
	 * @throws QueryRunnerException
	 */
	public VOList getCatalogInfo(ViewValueMVO p_viewValueMVO) throws QueryRunnerException {
		// The ViewValueMVO argument goes to the DAO whole, as the catalog lookup key.
		VOList list = new VOList(0);

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			list = ledgerDAO.getCatalogInfo(p_viewValueMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * 分類テーブル取得.
	 * <p>
	 * 台帳用分類テーブルの値を取得する<br>
	 * カレントノードにより、並び順を制御する<br>
	 * </p>
	 * @param p_simpleVO 分類名称
	 * @return VOList<br>
	 * ClassificationMVO(表示名)
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationByAppName(SimpleVO p_simpleVO) throws QueryRunnerException {
		// The app name comes out through the inherited getStringFromSimpleVO helper before the DAO
		// is fetched.
		VOList listClassificationMVO = new VOList(0);

		// パラメータ
		String strParamAppName = getStringFromSimpleVO(p_simpleVO);	// 分類名称

		try {

			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 分類テーブルの値を取得
			listClassificationMVO = ledgerDAO.getClassificationByAppName(strParamAppName);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listClassificationMVO;
	}

	/**
	 * 分類テーブル取得.
	 * <p>
	 * 台帳用分類テーブルの値を取得する<br>
	 * カレントノードにより、AppNameが文字を含んでいる場合、表示名が一致している場合に、同一レコードとみなす<br>
	 * </p>
	 * @param p_simpleVO 分類名称
	 * @return VOList<br>
	 * ClassificationMVO(表示名)
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationByLikeAppName(SimpleVO p_simpleVO) throws QueryRunnerException {
		// Same flow as getClassificationByAppName; only the DAO query differs.
		VOList listClassificationMVO = new VOList(0);

		// パラメータ
		String strParamAppName = getStringFromSimpleVO(p_simpleVO);	// 分類名称

		try {

			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 分類テーブルの値を取得
			listClassificationMVO = ledgerDAO.getClassificationByLikeAppName(strParamAppName);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listClassificationMVO;
	}

	/**
	 * 分類テーブル取得.
	 * <p>
	 * 台帳用分類テーブルの値を取得する<br>
	 * カレントノードにより、AppNameが0-7MACアドレスの場合の対応<br>
	 * </p>
	 * @param classificationMVO 台帳用PIVOT表示名
	 * @return VOList<br>
	 * ClassificationMVO(表示名)
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationByFrontMatchingAppName(ClassificationMVO classificationMVO) throws QueryRunnerException {
		// The first four characters of the pivot name are dropped to get the kind name, so
		// "xxxxpc" gives "pc" and a four-character name gives "". A shorter pivot name makes
		// substring throw StringIndexOutOfBoundsException, and a null one throws
		// NullPointerException, both before the DAO is reached.
		VOList listClassificationMVO = new VOList(0);

		// 台帳用PIVOT表示名
		String pivotName = classificationMVO.getPivotName();
		// AppName
		String entryName = classificationMVO.getAppName();

		// prfix文字列を削除
		String ledgerKindName = pivotName.substring(4,pivotName.length());
		// The DAO receives the trimmed kind name, the untrimmed pivot name and the app name, in
		// that order.
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// 分類テーブルの値を取得
			listClassificationMVO = ledgerDAO.getClassificationByFrontMatchingAppName(ledgerKindName, pivotName, entryName);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return listClassificationMVO;
	}

	/**
	 * 分類テーブル取得.
	 * <p>
	 * 台帳用分類テーブルの値を取得する<br>
	 * </p>
	 * @param p_simpleVO PIVOT名称
	 * @return VOList<br>
	 * ClassificationMVO(表示名)
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationByPivotName(SimpleVO p_simpleVO) throws QueryRunnerException {
		// The pivot name is passed to the DAO as it is, with no prefix trimming, unlike
		// getClassificationByFrontMatchingAppName.
		VOList listClassificationMVO = new VOList(0);

		// パラメータ
		String strPIVOTName = getStringFromSimpleVO(p_simpleVO);	// PIVOT名称

		try {

			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 分類テーブルの値を取得
			listClassificationMVO = ledgerDAO.getClassificationByPivotName(strPIVOTName);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listClassificationMVO;
	}

	/**
	 * 台帳詳細テーブル取得.
	 * <p>
	 * 台帳詳細テーブルの値を取得する<br>
	 * </p>
	 * @param p_simpleVO 台帳ID
	 * @return VOList<br>
	 * LedgerDetailMVO(主キー)
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerDetailByLedgerID(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Stays empty when no row matches, because the DAO returns a single LedgerDetailMVO or
		// null, not a list.
		VOList listLedgerDetailMVO = new VOList(0);

		// パラメータ
		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);	// 台帳ID

		try {

			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 台帳詳細テーブルの値を取得
			LedgerDetailMVO ledgerDetailMVO = ledgerDAO.getLedgerDetailByLedgerID(strParamLedgerID);

			// A found row goes into a VOList of capacity one, so callers see size zero or one,
			// never null, from this method.
			if(ledgerDetailMVO != null){
				listLedgerDetailMVO = new VOList(1);
				listLedgerDetailMVO.addObject(ledgerDetailMVO);
			}

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listLedgerDetailMVO;
	}

	/**
	 * 台帳詳細テーブル取得.
	 * <p>
	 * 台帳詳細テーブルの値を取得する<br>
	 * </p>
	 * @param p_simpleVO 分類キー（表示名は制御しない）
	 * @return VOList<br>
	 * LedgerDetailMVO(主キー)
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerDetailByClassificationName(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Same single-row wrapping as getLedgerDetailByLedgerID, keyed by classification name
		// instead of ledger ID.
		VOList listLedgerDetailMVO = new VOList(0);

		// パラメータ
		String strParamClassificationName = getStringFromSimpleVO(p_simpleVO);	// 分類キー

		try {

			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 台帳詳細テーブルの値を取得
			LedgerDetailMVO ledgerDetailMVO = ledgerDAO.getLedgerDetailByClassificationName(strParamClassificationName);

			// Null from the DAO leaves the empty default in place.
			if(ledgerDetailMVO != null){
				listLedgerDetailMVO = new VOList(1);
				listLedgerDetailMVO.addObject(ledgerDetailMVO);
			}

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listLedgerDetailMVO;
	}

	/**
	 * 台帳IDから分類名称を取得する。
	 * @param simpleVO　台帳ID
	 * @return simpleVO＜String＞
	 * @throws QueryRunnerException
	 */
	public VOList getAppNameList(SimpleVO simpleVO) throws QueryRunnerException{

		// The DAO already returns a VOList, so it is handed back without rewrapping.
		VOList listSimpleVO = new VOList(0);

		// パラメータ
		String ledgerID = getStringFromSimpleVO(simpleVO);	// 台帳ID

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// 文字列リストを取得
			listSimpleVO = ledgerDAO.getAppNameList(ledgerID);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listSimpleVO;
	}

	/**
	 * 台帳詳細テーブル取得.
	 * <p>
	 * 台帳詳細テーブル情報を取得する<br>
	 * </p>
	 * @param p_ledgerDetailMVO
	 * @return VOList<br>
	 * listLedgerDetailMVO
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationData(LedgerDetailMVO p_ledgerDetailMVO) throws QueryRunnerException {
		// The whole LedgerDetailMVO goes to the DAO as the query key, and the DAO's list replaces
		// the empty default.
		VOList listLedgerDetailMVO = new VOList(0);
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			listLedgerDetailMVO = ledgerDAO.getClassificationData(p_ledgerDetailMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return listLedgerDetailMVO;

	}

	/**
	 * 台帳詳細テーブル取得.
	 * <p>
	 * 分類と台帳種別名称から表示・表示対象の詳細情報を取得する<br>
	 * </p>
	 * @param p_ledgerDetailMVO
	 * @return VOList<br>
	 * listLedgerDetailMVO
	 * @throws QueryRunnerException
	 */
	public VOList getDisplayOnClassificationData(LedgerDetailMVO p_ledgerDetailMVO) throws QueryRunnerException {
		// Same pass-through as getClassificationData, using the DAO's displayed-classification
		// query.
		VOList listLedgerDetailMVO = new VOList(0);
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			listLedgerDetailMVO = ledgerDAO.getDisplayOnClassificationData(p_ledgerDetailMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return listLedgerDetailMVO;
	}

	/**
	 * 台帳IDからのハード値置換情報リスト.
	 * <p>
	 * ハード値置換テーブル情報を取得する<br>
	 * </p>
	 * @param p_simpleVO 台帳ID
	 * @return VOList<br>
	 * listHardValueReplaceMVO
	 * @throws QueryRunnerException
	 */
	public VOList getHardReplaceMap(SimpleVO p_simpleVO) throws QueryRunnerException {
		// The ledger ID is pulled from the SimpleVO, and the DAO's hard-value replacement rows are
		// returned as they come.
		VOList listHardValueReplaceMVO = new VOList(0);
		// パラメータ
		String strParamLedgerID = getStringFromSimpleVO(p_simpleVO);	// ledger_id

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// ハード値置換テーブルの値を取得
			listHardValueReplaceMVO = ledgerDAO.getHardValueReplaceMVOByLedgerID(strParamLedgerID);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listHardValueReplaceMVO;
	}

	/**
	 * ハード値置換テーブルレコード一括削除.
	 * @param p_simpleVO 台帳詳細ＩＤ
	 * @throws QueryRunnerException
	 */
	public void deleteHardValueReplaceByLedgerDetailID(SimpleVO p_simpleVO) throws QueryRunnerException {
		// パラメータ
		String strParamLedgerDetailID = getStringFromSimpleVO(p_simpleVO);	// ledgerDetailID

		// Deletion is keyed by the ledger detail ID taken from the SimpleVO; nothing is returned
		// to tell how many rows went.
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			ledgerDAO.deleteHardValueReplaceByLedgerDetailID(strParamLedgerDetailID);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ハード値置換レコード登録.
	 * @param hardValueReplaceMVO  ＨＶＲ(アプリケーションＩＤ等)
	 * @throws QueryRunnerException
	 */
	public void insertHardValueReplace(HardValueReplaceMVO hardValueReplaceMVO) throws QueryRunnerException {

		// The MVO is passed whole; no field is read or checked here before the insert.
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			ledgerDAO.insertHardValueReplace(hardValueReplaceMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 台帳種別名称からのソフト値置換情報リスト.
	 * <p>
	 * ソフト値置換テーブル情報を取得する<br>
	 * </p>
	 * @param p_simpleVO 台帳種別名称
	 * @return VOList<br>
	 * listSoftReplaceMVO
	 * @throws QueryRunnerException
	 */
	public VOList getSoftReplaceMap(SimpleVO p_simpleVO) throws QueryRunnerException {
		// Soft replacement rows are keyed by kind name, while getHardReplaceMap keys by ledger ID.
		VOList listSoftReplaceMVO = new VOList(0);
		// パラメータ
		String strParamLedgerKindName = getStringFromSimpleVO(p_simpleVO);	// ledger_kind_name

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// ソフト値置換テーブルの値を取得
			listSoftReplaceMVO = ledgerDAO.getSoftReplaceMVOByLedgerKindName(strParamLedgerKindName);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listSoftReplaceMVO;
	}

	/**
	 * 登録済みのグループIDか調べる.
	 * <p>
	 * グループID、台帳種別名称に該当する件数を取得する<br>
	 * </p>
	 * @param infoMVO ledgerKindName, groupIdを持つMVO
	 * @return VOList 件数
	 * @throws QueryRunnerException
	 */
	public VOList getCountViewLedgerInfoByGroupIDAndLedgerKindName(ViewLedgerInfoMVO infoMVO) throws QueryRunnerException {
		// The count comes back inside a VOList from the DAO, not as a bare int.
		VOList listSimpleVO = new VOList(0);

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			listSimpleVO = ledgerDAO.getCountByGroupIDAndLedgerKindName(infoMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return listSimpleVO;
	}

	/**
	 * 台帳種別名称、グループIDの指定で、テーブルのレコードを全削除する.
	 * @param p_viewLedgerInfoMVO	MVO
	 * @throws QueryRunnerException
	 */
	public void deleteViewLedgerTableByGroupIDAndLedgerKindName(ViewLedgerInfoMVO p_viewLedgerInfoMVO) throws QueryRunnerException {
		// The MVO goes to the DAO unchanged, and the DAO reads the group ID and kind name from it.
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			ledgerDAO.deleteViewLedgerTableByGroupIDAndLedgerKindName(p_viewLedgerInfoMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ソフトカタログテーブルからの取得.（SORT順：ソフトメーカー名、ソフト名称、ソフトBit区分）
	 * <p>
	 * ソフトカタログテーブル情報を取得する<br>
	 * </p>
	 * @return VOList<br>
	 * listDescriptionCatalog
	 * @throws QueryRunnerException
	 */
	public VOList getDescriptionCatalog() throws QueryRunnerException {
		// The DAO result is returned from inside try.
		VOList listDescriptionCatalog = new VOList(0);
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// ソフトカタログテーブルの値を取得
			listDescriptionCatalog = ledgerDAO.getDescriptionCatalog();
			return listDescriptionCatalog;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			// The finally runs after the return value has been chosen, so nulling the local does
			// not change what the caller gets. The same holds in the similar methods below.
			listDescriptionCatalog = null;
		}
	}

	/**
	 * ソフトカタログテーブルからの取得.（SORT順：ソフトメーカー名、ソフト名称、ソフトBit区分）
	 * <p>
	 * ソフトカタログテーブル情報を取得する<br>
	 * </p>
	 * @return VOList<br>
	 * listDescriptionCatalog
	 * @throws QueryRunnerException
	 */
	public VOList getDescriptionCatalogByLedgerKindName(SimpleVO p_simpleVO) throws QueryRunnerException {
		// Same as getDescriptionCatalog but filtered by the kind name taken from the SimpleVO.
		VOList listDescriptionCatalog = new VOList(0);
		String strPrmLedgerKindName = getStringFromSimpleVO(p_simpleVO);	// 台帳種別名称
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// ソフトカタログテーブルの値を取得
			listDescriptionCatalog = ledgerDAO.getDescriptionCatalogByLedgerKindName(strPrmLedgerKindName);
			return listDescriptionCatalog;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listDescriptionCatalog = null;
		}
	}

	/**
	 * end_dateが00-00-00ではなく、
	 *  update FGが0以外の詳細ＩＤを取得する処理
	 * @return DescriptionCatalog
	 * @throws QueryRunnerException
	 */
	public VOList getUnreflectionCompleteLedgerDetailID() throws QueryRunnerException {
		// Returns the DAO's ledger detail ID list directly; the finally below does not affect it.
		VOList listDescriptionCatalog = new VOList(0);
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// ソフトカタログテーブルの値を取得
			listDescriptionCatalog = ledgerDAO.getUnreflectionCompleteLedgerDetailID();
			return listDescriptionCatalog;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listDescriptionCatalog = null;
		}
	}

	/**
	 * ソフトカタログテーブルのappName取得処理
	 * 取得判定は、
	 *  ソフトカタログテーブルのupdate_FGが1のもの
	 * @return DescriptionCatalog
	 * @throws QueryRunnerException
	 */
	public VOList getFrontMatchAppNames() throws QueryRunnerException {
		// Same return-then-finally flow as getDescriptionCatalog.
		VOList listDescriptionCatalog = new VOList(0);;
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// ソフトカタログテーブルの値を取得
			listDescriptionCatalog = ledgerDAO.getFrontMatchAppNames();
			return listDescriptionCatalog;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listDescriptionCatalog = null;
		}
	}

	/**
	 * basicCatalogからの取得処理
	 * 取得判定は以下の通り
	 *  update_FGが1のもの
	 *  その中でもsoft_maker_nameがその他で
	 *  entry_nameが引数パラメータappNameと一致するもの
	 *  さらにbasicCatalogテーブルに同じＫＥＹをもつソフト確定データが存在しないもの
	 * @param p_simpleVO アプリケーション名称
	 * @return DescriptionCatalog
	 * @throws QueryRunnerException
	 */
	public VOList getBasicCatalogMatchNotSoftOtherNotRegist(SimpleVO p_simpleVO) throws QueryRunnerException {
		// The app name from the SimpleVO is the DAO's only input.
		VOList listCatalogInfoMVO = new VOList(0);;
		String strPrmAppName = getStringFromSimpleVO(p_simpleVO);	// アプリケーション名称
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// ソフトカタログテーブルの値を取得
			listCatalogInfoMVO = ledgerDAO.getBasicCatalogMatchNotSoftOtherNotRegist(strPrmAppName);
			return listCatalogInfoMVO;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listCatalogInfoMVO = null;
		}
	}

	/**
	 * トランザクションBasicカタログテーブルのエントリ名が登録済のものかを判定
	 * 判定時については、判定結果にInTimeにて手動確定が行われている事で重複登録が存在している状態をチェック
	 * @param basicCatalogMVO
	 * @return 判定結果（true：存在する false：存在しない）を格納したVOList
	 * @throws QueryRunnerException
	 */
	public VOList isExistEntryNameTrnBasicCatalog(TrnBasicCatalogMVO basicCatalogMVO) throws QueryRunnerException {
		// The DAO's existence answer is wrapped by makeVOList, so the caller unpacks it from the
		// list.
		VOList listSimpleVO = new VOList(0);
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// 判定結果を格納
			listSimpleVO = makeVOList(ledgerDAO.isExistEntryNameTrnBasicCatalog(basicCatalogMVO));
		} catch (QueryRunnerException e) {
			throw e;
		}
		return listSimpleVO;
	}

	/**
	 * 最大表示順の取得.
	 * グループID、Noteトラバーサルの範囲に対してのソートされた最大値を取得する
	 * @return 表示順最大値
	 * @throws QueryRunnerException
	 */
	public int getMaxDispSequence(ViewLedgerInfoMVO viewLedgerInfoMVO) throws QueryRunnerException {
		// Both keys are read before the DAO call and passed kind name first, then group ID. The
		// int comes back directly, with no VOList around it.
		String ledgerKindName = viewLedgerInfoMVO.getLedgerKindName();
		String groupID = viewLedgerInfoMVO.getGroupID();
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			return ledgerDAO.getMaxDispSequence(ledgerKindName,groupID);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 最少表示順の取得.
	 * グループID、Noteトラバーサルの範囲に対してのソートされた最少値を取得する
	 * @return 表示順最少値
	 * @throws QueryRunnerException
	 */
	public int getMinDispSequence(ViewLedgerInfoMVO viewLedgerInfoMVO) throws QueryRunnerException {
		// Same argument order as getMaxDispSequence: kind name, then group ID.
		String ledgerKindName = viewLedgerInfoMVO.getLedgerKindName();
		String groupID = viewLedgerInfoMVO.getGroupID();
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			return ledgerDAO.getMinDispSequence(ledgerKindName,groupID);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}


	/**
	 *
	 * 台帳種別情報DAOを生成し、
	 * 台帳種別情報ＭＶＯのリストを返す.
	 *
	 * 失敗した場合は、QueryRunnerExceptionを投げる
	 *
	 * @return 台帳種別情報ＭＶＯのリスト (VOList onj = [LedgerKindInfoMVO])
	 * @throws QueryRunnerException 失敗
	 */
	public VOList getMstLedgerKindInfo()throws QueryRunnerException{

		// MVOのリスト
		VOList listViewLedgerInfoMVO  = new VOList(0);
		// The DAO list is copied entry by entry into a VOList sized to it, keeping the DAO's
		// order. An empty list gives an empty VOList.
		try {

			// DAO取得
			LedgerDAO ledgerDAO
			= (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			List<MstLedgerKindInfoMVO> list = ledgerDAO.getMstLedgerKindInfoMVO();

			listViewLedgerInfoMVO = new VOList(list.size());

			for(int i=0;i<list.size();i++){
				MstLedgerKindInfoMVO mstLedgerKindInfoMVO =  list.get(i);
				listViewLedgerInfoMVO.addObject(mstLedgerKindInfoMVO);
			}

			return listViewLedgerInfoMVO;

		}catch(QueryRunnerException e){

			// 例外をそのまま投げる
			throw e;

		}finally{

			// Does not alter the list already returned.
			listViewLedgerInfoMVO = null;
		}

	}

	/**
	 *
	 * FWＯＲマッピングマネージャから
	 * 台帳種別情報VOを取得し、
	 * 台帳種別情報ＭＶＯのリストとして返す.
	 *
	 * 失敗した場合は、QueryRunnerExceptionを投げる
	 *
	 * @return 台帳種別情報ＭＶＯのリスト (VOList onj = [LedgerKindInfoMVO])
	 * @throws QueryRunnerException 失敗
	 */
	public VOList getMstLedgerKindInfo(LedgerKindInfoMVO ledgerKindInfoMVO)throws QueryRunnerException{
		// MVOのリスト
		VOList listLedgerKindInfoList = new VOList(0);

		// The kind name becomes the only condition of the select below.
		String ledgerKindName = ledgerKindInfoMVO.getLedgerKindName();

		try {
			//  ORマッピングマネージャー取得
			ORMappingManager mappingManager
			= (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			// 台帳種別情報VOの生成
			MstLedgerKindInfoMappingVO mstLedgerKindInfoMappingVO = new MstLedgerKindInfoMappingVO();

			//Controllerの生成
			ORMappingControl control = new ORMappingControl(mstLedgerKindInfoMappingVO);

			//条件セット
			control.addCondition("ledger_kind_name" , ledgerKindName);

			// The select is driven by the control built from the mapping VO, with ledger_kind_name
			// as its single condition.
			VOList list = mappingManager.select(control);

			for(int i = 0 ; i < list.size() ; i++){

				//Controlから取得
				MstLedgerKindInfoMappingVO mstLedgerKindInfoMappingMVO
				=(MstLedgerKindInfoMappingVO) list.getObject(i);

				// Each mapping row is copied into a fresh MstLedgerKindInfoMVO, so callers get the
				// same MVO type as from the DAO-based overload. Only the five values set below are
				// carried over.
				MstLedgerKindInfoMVO mvo = new MstLedgerKindInfoMVO();

				mvo.setAppMstKind(mstLedgerKindInfoMappingMVO.getAppMstKind());
				mvo.setDescription(mstLedgerKindInfoMappingMVO.getDescription());
				mvo.setLedgerKindName(mstLedgerKindInfoMappingMVO.getledgerKindName());
				mvo.setXpModeManageFlag(mstLedgerKindInfoMappingMVO.getXpmodeManageFlag());
				mvo.setLedgerDispName(mstLedgerKindInfoMappingMVO.getledgerDispName());
				listLedgerKindInfoList.addObject(mvo);
			}

			return listLedgerKindInfoList;

		}catch(QueryRunnerException e){
			throw e;

		}catch(ORMappingException e) {
			// ORMappingException is wrapped so the method throws only the QueryRunnerException its
			// signature declares.
			throw new QueryRunnerException(e);

		}finally{
			listLedgerKindInfoList = null;
		}

	}

	/**
	 * Returns the ledger detail rows for a kind name straight from the DAO. Unlike most getters
	 * here, the result variable starts as null, so whatever the DAO returns, null included,
	 * reaches the caller as it is.
	 */
	public VOList getledgerDetailByLedgerKindName(SimpleVO simpleVO) throws QueryRunnerException {

		VOList listLedgerDetailMVO = null;

		try {

			String strLedgerKindName =  getStringFromSimpleVO(simpleVO);

			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			listLedgerDetailMVO = ledgerDAO.getledgerDetailByLedgerKindName(strLedgerKindName);
			return listLedgerDetailMVO;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			listLedgerDetailMVO = null;
		}
	}

	/**
	 * 台帳種別情報の取得
	 *
	 * @param simpleVO VO(String ledgerKindName)
	 * @return MstLedgerKindInfoMVO
	 * @throws QueryRunnerException
	 */
	public VOList getMstLedgerKindInfoByLedgerKindName(SimpleVO simpleVO) throws QueryRunnerException{

		// VOからString変換
		String ledgerKindName =  getStringFromSimpleVO(simpleVO);

		try {

			// DAOマネージャ取得
			LedgerDAO ledgerDAO
			= (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// The DAO returns one MstLedgerKindInfoMVO, not a list, and makeVOList wraps it for
			// the caller.
			MstLedgerKindInfoMVO mstLedgerKindInfoMVO =  ledgerDAO.getMstLedgerKindInfoByLedgerKindName(ledgerKindName);
			return makeVOList(mstLedgerKindInfoMVO);

		}catch(QueryRunnerException e){
			throw e;
		}

	}

	/**
	 *
	 * 台帳種別情報DAOを生成し、
	 * 台帳種別情報ＭＶＯのリストを返す.
	 *
	 * 失敗した場合は、QueryRunnerExceptionを投げる
	 *
	 * @param simpleVO
	 * <p>
	 * 	<li>SimpleVO&lt;String&gt;
	 * </p>
	 * @return 台帳種別情報ＭＶＯのリスト
	 * @throws QueryRunnerException 失敗
	 */
	public VOList getMstLedgerKindInfoByAppMstKind(SimpleVO simpleVO)
	throws QueryRunnerException{

		// VOからString変換
		String appMstKind =  getStringFromSimpleVO(simpleVO);

		// MVOのリスト
		VOList listViewLedgerInfoMVO = new VOList(0);
		try {

			// DAO取得
			LedgerDAO ledgerDAO
			= (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// Same element-by-element copy as getMstLedgerKindInfo(), but filtered by the app
			// master kind from the SimpleVO.
			List<MstLedgerKindInfoMVO> list = ledgerDAO.getMstLedgerKindInfoMVOByAppMstKind(appMstKind);

			listViewLedgerInfoMVO = new VOList(list.size());

			for(int i=0;i<list.size();i++){
				MstLedgerKindInfoMVO mstLedgerKindInfoMVO =  list.get(i);
				listViewLedgerInfoMVO.addObject(mstLedgerKindInfoMVO);
			}

			return listViewLedgerInfoMVO;

		}catch(QueryRunnerException e){

			// 例外をそのまま投げる
			throw e;

		}finally{

			listViewLedgerInfoMVO = null;
		}

	}

	/**
	 * ソフトその他台帳の台帳詳細の分類名称を更新する.
	 * @param simpleVO 設定する分類名称
	 * @throws QueryRunnerException
	 */
	public void updateTrnLedgerDetailTableForSoftOtherInfo(SimpleVO simpleVO) throws QueryRunnerException{

		// Renames classification names on the ledger kind "soft_other_info" through the OR-mapping
		// layer. Which existing rows are touched depends on the new name, as the condition step
		// below shows.
		try {
			//  ORマッピングマネージャー取得
			ORMappingManager mappingManager
			= (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			// トランザクション台帳詳細(ソフトその他台帳もこのテーブル）
			TrnLedgerDetailTableMappingVO trnLedgerDetailTableMappingVO
			= new TrnLedgerDetailTableMappingVO();

			// Must be non-null, because equals is called on it when the condition is chosen.
			String strClasificationName = getStringFromSimpleVO(simpleVO);

			// The new name is set on the mapping VO, and the two conditions added below select the
			// rows the update applies to.
			trnLedgerDetailTableMappingVO.setClassification_name(strClasificationName);

			//Controllerの生成
			ORMappingControl control = new ORMappingControl(trnLedgerDetailTableMappingVO);

			// PivotName:ソフトその他台帳
			control.addCondition("ledger_kind_name" , "soft_other_info");

			// クラシフィケーションネーム
			String addConditionClasificationName = StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER;
			// The condition uses the other constant than the new name. Passing
			// STR_TRN_BASIC_INSTALL_NUMBER selects rows holding STR_TRN_BASIC_CATALOG_APP_NAME,
			// while any other new name selects rows holding STR_TRN_BASIC_INSTALL_NUMBER.
			if(strClasificationName.equals(StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER))
				addConditionClasificationName = StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME;
			// Together with the kind condition above, this limits the update to soft-other rows
			// with the chosen classification name.
			control.addCondition("classification_name", addConditionClasificationName);

			// 更新処理
			mappingManager.update(control);

		}catch(QueryRunnerException e){
			throw e;
		}catch(ORMappingException e) {
			// Wrapped so callers see only QueryRunnerException, as in the other OR-mapping
			// methods.
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * 台帳情報を全グループに対して同一レコードで挿入する
	 * @param ledgerViewInfoMVO 台帳種別名称
	 * @throws QueryRunnerException
	 */
	public void insertViewLedgerTableIntoAllGroup(LedgerViewInfoMVO ledgerViewInfoMVO) throws QueryRunnerException {
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// The DAO receives the MVO unchanged and does the per-group insertion itself; nothing
			// is looped here.
			ledgerDAO.insertViewLedgerTableIntoAllGroup(ledgerViewInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * UserNameに着任情報を設定する.
	 * <p>
	 * getPositionMVOのPCNameでＰＣユーザーテーブルからユーザー情報を取得する<br>
	 * label=userNameのhard_value_replaceテーブルをupdateする<br>
	 * hardValueにはgetPositionMVOのName(ユーザー氏名)、posision_nameを付加して設定する<br>
	 * </p>
	 * @param getPositionMVO
	 * @throws QueryRunnerException
	 */
	public void updatePCUserPositionHardValueReplace(GetPositionMVO getPositionMVO) throws QueryRunnerException {
		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);
			// The lookup by PC name and the hard-value update both happen inside the DAO; this
			// method only forwards the MVO.
			ledgerDAO.updatePCUserPositionHardValueReplace(getPositionMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * エクスポートファイル用ビューデータを取得.
	 * <p>
	 * viewテーブルからデータを取得<br>
	 * 関連する台帳種別、グループID条件のデータ抽出<br>
	 * </p>
	 * @param p_keyMVO ViewKeyMVO (グループID,台帳種別名称)
	 * @return VOList<br>
	 * ViewValueMVO(view)
	 * @throws QueryRunnerException
	 */
	public VOList getExportValue(ViewKeyMVO p_keyMVO) throws QueryRunnerException {
		VOList list = new VOList(0);

		try {
			// DAO
			LedgerDAO ledgerDAO = (LedgerDAO)AssetInstance.addAssetInstance(this, LedgerDAO.class);

			// Returns the DAO's export rows for the key unchanged; the empty default applies only
			// if the assignment never runs.
			list = ledgerDAO.getExportValue(p_keyMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * XPモード管理対象フラグ更新.
	 * @param p_ledgerKindInfoMVO 台帳種別情報（主キー：台帳種別名称,XPモード対象名称）
	 * @throws QueryRunnerException
	 */
	public void updateLedgerXpModeManage(LedgerKindInfoMVO p_ledgerKindInfoMVO) throws QueryRunnerException {
		// Updates one kind's XP-mode flag through the OR-mapping layer, keyed by kind name.
		try {
			//  ORマッピングマネージャー取得
			ORMappingManager mappingManager
			= (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			// 台帳種別
			MstLedgerKindInfoMappingVO mstLedgerKindInfoMappingVO
			= new MstLedgerKindInfoMappingVO();

			// XPモード管理対象外フラグの逆を管理対象フラグに設定
			// 管理対象外が"true"なら"0"、それ以外は"1"
			String strXpModeNotManageFlag = p_ledgerKindInfoMVO.getXpmodeNotManageFlag();	// 画面から入力された値を取得（判定はtrue)
			// "true".equals accepts null, so only the exact lowercase "true" gives "0". null, "",
			// "TRUE" or "false" all give "1".
			mstLedgerKindInfoMappingVO.setXpmodeManageFlag( "true".equals(strXpModeNotManageFlag) ? "0" : "1");	// XPモード管理対象フラグ

			//Controllerの生成
			ORMappingControl control = new ORMappingControl(mstLedgerKindInfoMappingVO);

			// 台帳種別名称（キー）
			control.addCondition("ledger_kind_name", p_ledgerKindInfoMVO.getLedgerKindName());

			// 更新処理
			mappingManager.update(control);

		}catch(QueryRunnerException e){
			throw e;
		}catch(ORMappingException e) {
			// Wrapped so callers see only QueryRunnerException, as the signature declares.
			throw new QueryRunnerException(e);
		}
	}


}
