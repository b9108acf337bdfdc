/*
 * Manages software license records for a ledger kind and group. It reads license lists through a
 * database view, creating the view first if it does not exist, and writes purchase counts, install
 * counts and application-name links through LicenseDAO. init must run first because it fills the
 * ledger name, group ID and view name that almost every other method reads. The soft_other_info
 * ledger has its own path: it keeps licenses keyed by application name and a separate link table
 * that ties several source application names to one license name. That link table is used both for
 * editing links and for counting installs.
 */
package jp.co.prideza.manager.ledger.base.license;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.common.license.LicenseOtherSoftReplaceDetailInfoEVO;
import jp.co.prideza.event.ledger.asset.common.license.LicenseOtherSoftReplaceInfoEVO;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.view.CreateViewInitMVO;
import jp.co.prideza.manager.view.CreateViewManager;
import jp.co.prideza.manager.view.ViewManager;

/**
 * ライセンス管理Manager用クラスです。
 */
public class LicenseManager extends BaseManager {

	/**
	 * 台帳名です。
	 */
	private String ledgerName = "";

	/**
	 * グループ名です。
	 */
	private String group_id = "";

	/**
	 * 管理キーのViwe名です。
	 */
	private String viewName;

	/**
	 * 初期化をします。
	 * 
	 * @param p_licenseInitMVO ライセンス管理の初期化データ格納MVO
	 * @return this Manager自身のオブジェクト
	 */
	public LicenseManager init(LicenseInitMVO p_licenseInitMVO) {
		// All three fields are overwritten on each call, so a reused instance always works on the
		// most recent ledger and group.
		ledgerName = p_licenseInitMVO.getLedgerKind();
		group_id = p_licenseInitMVO.getGroupID();
		// The view name joins the current DB name, ledger kind and group ID with underscores. For
		// example, DB db1, ledger soft_info and group g1 give view_db1_soft_info_g1.
		viewName = "view_" + StaticObject.dbControl.getCurrentDBName() + "_" + ledgerName + "_" + group_id;

		return this;
	}

	/**
	 * ライセンス情報を取得するメソッドです。
	 * 
	 * @param p_simpleVO 検索のソート条件のMapまたはソートされたMap
	 * @return VOList(SimpleVO) (LicenseInfoDetailEVO)
	 * @throws QueryRunnerException 例外
	 */
	public VOList getLicense(SimpleVO p_simpleVO) throws QueryRunnerException {

		// Stays null only if the DAO call below fails, and in that case the exception is thrown
		// instead of returned.
		VOList listLicenseInfoDetailMVO = null;

		// ソート順 簡易化
		SequencedHashMap mapSort = getSequencedHashMapFromSimpleVO(p_simpleVO);

		// This catch and the matching catches in the other methods only rethrow, so
		// QueryRunnerException reaches the caller unchanged.
		try {

			// DAO作成
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);

			// ビュー作成インタフェースインスタンス取得
			CreateViewManager createViewManager = (CreateViewManager) AssetInstance.addAssetInstance(this,
					CreateViewManager.class);

			// Viewインタフェースインスタンス作成
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance(this, ViewManager.class);

			// DAO呼出用のLicenseItemParamMVO作成設定
			LicenseItemParamMVO licenseItemParamMVO = new LicenseItemParamMVO();
			// The DAO query is scoped to this instance's ledger and group, and it is ordered by
			// the sort map built above.
			licenseItemParamMVO.setLedgerKindName(ledgerName);
			licenseItemParamMVO.setGroupID(group_id);

			licenseItemParamMVO.setMapSort(mapSort);

			// ビュー作成用CreateViewInitMVO作成
			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			createViewInitMVO.setGroupID(group_id);
			createViewInitMVO.setLedgerKindName(ledgerName);

			// 指定ビューが存在しているかを確認
			boolean isExist = super.getBooleanFromSimpleVO(viewManager.isExistView(createViewInitMVO));

			// 存在していない場合は対象ビューを作成する
			if (!isExist) {
				// 対象ビューを作成
				createViewManager.execute(createViewInitMVO);
			}

			// ソフトの外部受け入れのみ特殊処理
			if (ledgerName.equals("soft_other_info")) {

				// 引数よりアプリ名が存在するか取得
				String strAppName = p_simpleVO.getString();

				boolean isExclusionInstallCount = p_simpleVO.getBoolean();

				isExclusionInstallCount = true;

				// A non-empty application name narrows the external-software query to that name.
				// Null or an empty string lists every license instead.
				if (strAppName != null && !strAppName.equals("")) {
					listLicenseInfoDetailMVO = licenseDAO.getOtherSoftLicenseWhereItem(
							licenseItemParamMVO,
							strAppName,
							isExclusionInstallCount);
				} else {
					listLicenseInfoDetailMVO = licenseDAO.getOtherSoftLicenseItem(
							licenseItemParamMVO,
							isExclusionInstallCount);
				}
			} else {
				// Every ledger except soft_other_info uses the generic license query.
				listLicenseInfoDetailMVO = licenseDAO.getLicenseItem(licenseItemParamMVO);
			}

		} catch (QueryRunnerException e) {
			throw e;
		}

		return listLicenseInfoDetailMVO;
	}

	/**
	 * ライセンス情報をセットするメソッドです。
	 * 
	 * @param p_simpleVO 購入ライセンス数のMap
	 * @throws QueryRunnerException 例外
	 */
	public void setLicense(SimpleVO p_simpleVO)
			throws QueryRunnerException {

		// The map key is the classification or application name, and the value is the purchase
		// license count as a String. Each entry produces one DAO update.
		Map mapLicense = getMapFromSimpleVO(p_simpleVO);

		try {

			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);

			Iterator it = mapLicense.keySet().iterator();

			// MVOセット作成用フィールド宣言
			String strClassification;
			String strBuyLicense;

			while (it.hasNext()) {

				strClassification = (String) it.next();
				// The value is cast to String, so the map must hold String values. Any other type
				// fails here with ClassCastException.
				strBuyLicense = (String) mapLicense.get(strClassification);

				// 更新用MVO作成
				UpdateLicenseMVO updateLicenseMVO = new UpdateLicenseMVO();
				updateLicenseMVO.setPurchaseLicense(strBuyLicense);
				updateLicenseMVO.setClassificationName(strClassification);
				updateLicenseMVO.setGroupID(group_id);

				// ソフトの外部受け入れのみの処理
				if (ledgerName.equals("soft_other_info")) {
					// データ更新(台帳固有)
					licenseDAO.updateOtherSoftLicense(updateLicenseMVO);
				} else {
					// データ更新
					licenseDAO.updateLicense(updateLicenseMVO);
				}
			}

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ライセンス情報を削除するメソッドです。
	 * ソフトの外部受け入れ専用。
	 * 
	 * @param p_simpleVO 購入ライセンス数のMap
	 * @throws QueryRunnerException 例外
	 */
	public void deleteOtherSoftLicense(SimpleVO p_simpleVO)
			throws QueryRunnerException {
		// Only the keys are used for matching. The purchase count value is carried into the MVO
		// but plays no part in choosing what to delete.
		Map mapLicense = getMapFromSimpleVO(p_simpleVO);
		
		try {
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			
			Iterator it = mapLicense.keySet().iterator();

			// MVOセット作成用フィールド宣言
			String strClassification;
			String strBuyLicense;
			
			while (it.hasNext()) {
			
				strClassification = (String) it.next();
				// The value must be a String, as in setLicense.
				strBuyLicense = (String) mapLicense.get(strClassification);
				
				// 更新用MVO作成
				UpdateLicenseMVO updateLicenseMVO = new UpdateLicenseMVO();
				updateLicenseMVO.setPurchaseLicense(strBuyLicense);
				updateLicenseMVO.setClassificationName(strClassification);
				updateLicenseMVO.setGroupID(group_id);
				
				// データ削除(台帳固有)
				licenseDAO.deleteOtherSoftLicense(updateLicenseMVO);
				
				// ライセンス紐づけ情報
				UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
				updateSoftReplaceLicenseMVO.setAppName(strClassification);
				updateSoftReplaceLicenseMVO.setGroupID(group_id);
				
				licenseDAO.deleteOtherSoftReplaceLicense(updateSoftReplaceLicenseMVO);
				
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ライセンス情報をセットするメソッドです。
	 * 商品情報から抜けている場合に適用させる
	 * 
	 * @throws QueryRunnerException 例外
	 */
	public void setPurchaseLicence() throws QueryRunnerException {

		// 台帳情報取得Mangerインスタンス取得
		LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this,
				LedgerManager.class);

		jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO ledgerViewInfoMVO = new jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO();

		ledgerViewInfoMVO.setLedgerKindName(ledgerName);
		ledgerViewInfoMVO.setGroupID(group_id);

		// 台帳固有のラベル名を切り取る
		VOList list = ledgerManager.getViewHeaderNames(ledgerViewInfoMVO);

		// An empty header list means there are no classifications, so no install counts are
		// updated.
		if (!list.isEmpty()) {

			// List化
			List lstHeaderNames = getListFromSimpleVO(list);

			String ledgerKindName = ledgerName;

			// 管理キーは除く
			lstHeaderNames.remove(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);

			// ライセンス情報更新
			for (int i = 0; i < lstHeaderNames.size(); i++) {
				String classification = (String) lstHeaderNames.get(i);

				// Each remaining header is treated as a classification, and its install count is
				// recounted and stored one at a time.
				setPurchaseLicence(ledgerKindName, group_id, classification);
			}
		}
	}
	
	/**
	 * ライセンスの処理を行うメソッドです。
	 * 
	 * @param p_ledgerKindName 台帳名
	 * @param p_group_id グループID
	 * @throws QueryRunnerException 例外
	 */
	private void setPurchaseLicence(String p_ledgerKindName, String p_group_id, String classification)
			throws QueryRunnerException {

		// Relies on viewName from init. Called before init, the view name is null.
		try {

			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);

			// ItemSetupManagerインスタンス
			ItemSetupManager itemSetupManager = (ItemSetupManager) AssetInstance.addAssetInstance(this,
					ItemSetupManager.class);

			// 利用数(システムに登録された台帳数)を取得
			ViewTableMVO viewTableMVO = new ViewTableMVO();
			viewTableMVO.setViewTable(viewName);
			viewTableMVO.setClassificationName(classification);

			// Counts the rows in the ledger view for this classification. That count becomes the
			// stored install number.
			int installCnt = licenseDAO.getInstalledCountFromViewTable(viewTableMVO);

			// 台帳項目設定テーブルの項目ID取得用変数宣言
			String ledgerId = null;

			// ItemSetupInitMVO作成 項目種類名、グループIDセット
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(p_ledgerKindName);
			itemSetupInitMVO.setGroupID(p_group_id);

			// 項目IDを取得
			VOList listLedgerID = itemSetupManager.getLedgerId(makeSimpleVO(classification));

			// If no item ID is found for the classification, ledgerId stays null and is passed to
			// the update as null.
			if (!listLedgerID.isEmpty()) {
				ledgerId = getStringFromSimpleVO(listLedgerID);
			}

			// 利用数更新
			LedgerViewInfoMVO ledgerViewInfoMVO = new LedgerViewInfoMVO();
			ledgerViewInfoMVO.setGroupID(p_group_id);
			ledgerViewInfoMVO.setLedgerID(ledgerId);
			ledgerViewInfoMVO.setLedgerKindName(ledgerName);
			ledgerViewInfoMVO.setInstallNumber(installCnt);

			// Writes the install count onto the ledger item whose ID was just looked up for this
			// classification.
			licenseDAO.setInstallCountFromLedgerViewByLedgerID(ledgerViewInfoMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ライセンスの警告項目を取得する。
	 * 
	 * @param p_simpleVO SimpleVO
	 * @return ライセンス警告項目リスト(VOList)
	 * @throws QueryRunnerException 例外
	 */
	public VOList getLicenseWarningItemList(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listLicenseInfoDetailMVO = null;

		// DAO作成
		LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
				LicenseDAO.class);

		// DAO検索用MVO(LicenseItemParamMVO) 作成
		LicenseItemParamMVO licenseItemParamMVO = new LicenseItemParamMVO();
		// Position 0 of the argument list must hold the group ID and position 1 the ledger kind
		// name. This method ignores the fields set by init.
		licenseItemParamMVO.setGroupID((String) p_simpleVO.getList().get(0));
		licenseItemParamMVO.setLedgerKindName((String) p_simpleVO.getList().get(1));

		try {
			listLicenseInfoDetailMVO = licenseDAO.getLicenseWarningItemList(licenseItemParamMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return listLicenseInfoDetailMVO;
	}
	
	/**
	 * 通知機能用ライセンス情報をセットするメソッドです。
	 * 商品情報から抜けている場合に適用させる
	 * grp_product_infoの台帳数も合わせて更新する
	 * 
	 * @throws QueryRunnerException 例外
	 */
	public void setPurchaseLicenceForNotification() throws QueryRunnerException {

		// 台帳情報取得Mangerインスタンス取得
		LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this,
				LedgerManager.class);

		jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO ledgerViewInfoMVO = new jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO();

		ledgerViewInfoMVO.setLedgerKindName(ledgerName);
		ledgerViewInfoMVO.setGroupID(group_id);

		// 台帳固有のラベル名を切り取る
		VOList list = ledgerManager.getViewHeaderNames(ledgerViewInfoMVO);

		// Same flow as setPurchaseLicence, but each classification is handed to the notification
		// variant.
		if (!list.isEmpty()) {

			// List化
			List lstHeaderNames = getListFromSimpleVO(list);

			String ledgerKindName = ledgerName;

			// 管理キーは除く
			lstHeaderNames.remove(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);

			// ライセンス情報更新
			for (int i = 0; i < lstHeaderNames.size(); i++) {
				String classification = (String) lstHeaderNames.get(i);

				setPurchaseLicenceForNotification(ledgerKindName, group_id, classification);
			}
		}
	}
	
	/**
	 * 通知機能用のライセンスの処理を行うメソッドです。
	 * 
	 * @param p_ledgerKindName 台帳名
	 * @param p_group_id グループID
	 * @throws QueryRunnerException 例外
	 */
	private void setPurchaseLicenceForNotification(String p_ledgerKindName, String p_group_id, String classification)
			throws QueryRunnerException {

		try {

			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);

			// ItemSetupManagerインスタンス
			ItemSetupManager itemSetupManager = (ItemSetupManager) AssetInstance.addAssetInstance(this,
					ItemSetupManager.class);

			// 利用数(システムに登録された台帳数)を取得
			ViewTableMVO viewTableMVO = new ViewTableMVO();
			viewTableMVO.setViewTable(viewName);
			viewTableMVO.setClassificationName(classification);

			// Differs from setPurchaseLicence only in this count query, which uses the view-column
			// form of the install count.
			int installCnt = licenseDAO.getInstalledCountFromViewTableColumn(viewTableMVO);

			// 台帳項目設定テーブルの項目ID取得用変数宣言
			String ledgerId = null;

			// ItemSetupInitMVO作成 項目種類名、グループIDセット
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			itemSetupInitMVO.setLedgerKind(p_ledgerKindName);
			itemSetupInitMVO.setGroupID(p_group_id);

			// 項目IDを取得
			VOList listLedgerID = itemSetupManager.getLedgerId(makeSimpleVO(classification));

			if (!listLedgerID.isEmpty()) {
				ledgerId = getStringFromSimpleVO(listLedgerID);
			}

			// 利用数更新
			LedgerViewInfoMVO ledgerViewInfoMVO = new LedgerViewInfoMVO();
			ledgerViewInfoMVO.setGroupID(p_group_id);
			ledgerViewInfoMVO.setLedgerID(ledgerId);
			ledgerViewInfoMVO.setLedgerKindName(ledgerName);
			ledgerViewInfoMVO.setInstallNumber(installCnt);

			// The count is stored with the same ledger-ID update used by setPurchaseLicence.
			licenseDAO.setInstallCountFromLedgerViewByLedgerID(ledgerViewInfoMVO);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ソフトの外部受け入れ　アプリケーション名の存在チェック
	 * 
	 * @param p_simpleVO アプリケーション名
	 * @return VOList(SimpleVO) 0.存在なし 1.存在あり
	 * @throws QueryRunnerException 例外
	 */
	public VOList getOtherSoftApp(SimpleVO p_simpleVO) throws QueryRunnerException {
		
		// The result is wrapped as a single SimpleVO holding an int inside a VOList. Per the
		// javadoc, 0 means not found and 1 means found.
		VOList ret = new VOList();
		SimpleVO simpleVO = new SimpleVO();
		int resultNum = 0;
		
		// 引数よりアプリ名取得
		String p_appName = p_simpleVO.getString();
		// Always checks the soft_other_info ledger, whatever ledger this manager was initialised
		// with.
		String p_ledgerKindName = "soft_other_info";
		
		try {
			
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			// The group comes from init, while the application name comes from the argument's
			// string value.
			resultNum = licenseDAO.getOtherSoftAppName(p_appName, p_ledgerKindName, group_id);
		} catch (QueryRunnerException e) {
			throw e;
		}
		
		simpleVO.setInt(resultNum);
		ret.addObject(simpleVO);
		
		return ret;
	}
	
	/**
	 * ソフトの外部受け入れ　アプリケーション名の紐づけチェック
	 * 
	 * @param p_simpleVO アプリケーション名
	 * @return VOList(SimpleVO) 0.ライセンス紐づけ無し 1.ライセンス紐づけあり
	 * @throws QueryRunnerException 例外
	 */
	public VOList getOtherSoftAppReplace(SimpleVO p_simpleVO) throws QueryRunnerException {
		
		VOList ret = new VOList();
		SimpleVO simpleVO = new SimpleVO();
		int resultNum = 0;
		
		// 引数よりアプリ名取得
		String p_appName = p_simpleVO.getString();
		String p_ledgerKindName = "soft_other_info";
		
		try {
			
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			// Same shape as getOtherSoftApp, but it checks whether the name already takes part in
			// a license link.
			resultNum = licenseDAO.getOtherSoftAppNameReplace(p_appName, p_ledgerKindName, group_id);
		} catch (QueryRunnerException e) {
			throw e;
		}
		
		simpleVO.setInt(resultNum);
		ret.addObject(simpleVO);
		
		return ret;
	}
	
	/**
	 * ライセンス情報を登録するメソッドです。
	 * ソフトの外部受け入れ専用。
	 * 
	 * @param p_simpleVO 購入ライセンス数のMap
	 * @throws QueryRunnerException 例外
	 */
	public void setOtherSoftInsertLicense(SimpleVO p_simpleVO) 
			throws QueryRunnerException {
		
		// Each map entry becomes one new soft_other_info license. The key is the application name
		// and the value is the purchase count.
		Map mapLicense = getMapFromSimpleVO(p_simpleVO);
		
		try {
			
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
							
			Iterator it = mapLicense.keySet().iterator();
									
			// MVOセット作成用フィールド宣言
			String strClassification;
			String strBuyLicense;
			
			while (it.hasNext()) {
				
				strClassification = (String) it.next();
				strBuyLicense = (String) mapLicense.get(strClassification);
				
				// When the license table is empty, the first ID is this literal; otherwise the DAO
				// supplies the next one. The count is read again on every loop pass, so each
				// insert sees the row added by the pass before it.
				String licenseId = "t0000000001";
				int licenseCount = licenseDAO.getOtherSoftLicenseCount("trn_license_ledger_table");
				if(0 < licenseCount) {
					licenseId = licenseDAO.getOtherSoftLicenseInsertId("trn_license_ledger_table");
				}
				
				// 更新用MVO作成
				UpdateLicenseMVO updateLicenseMVO = new UpdateLicenseMVO();
				updateLicenseMVO.setPurchaseLicense(strBuyLicense);
				updateLicenseMVO.setClassificationName(strClassification);
				updateLicenseMVO.setGroupID(group_id);
				updateLicenseMVO.setLicenseId(licenseId);
				// false marks a license entered directly rather than one created as a link target.
				updateLicenseMVO.setReplaceFlg(false);
				
				// データ登録（ソフト外部連携アプリ名）
				licenseDAO.InsertOtherSoftLicense(updateLicenseMVO);
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ライセンス情報を登録するメソッドです。
	 * ソフトの外部受け入れ（ソフト外部連携アプリ名紐づけ）専用。
	 * 
	 * @param p_simpleVO 紐づけ情報(LicenseOtherSoftReplaceDetailInfoEVO)のリスト
	 * @throws QueryRunnerException 例外
	 */
	public void setOtherSoftInsertLicenseSoftReplace(SimpleVO p_simpleVO) 
			throws QueryRunnerException {
	
		// The unchecked cast requires the argument list to be an ArrayList of
		// LicenseOtherSoftReplaceDetailInfoEVO. Anything else fails here or when an element is
		// read.
		ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> lstDitail = (ArrayList<LicenseOtherSoftReplaceDetailInfoEVO>) p_simpleVO.getList();

		try {
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			
			for(int i = 0 ;  i < lstDitail.size(); i++) {
				LicenseOtherSoftReplaceDetailInfoEVO infoEVO = 
						lstDitail.get(i);
				
				// editMode must not be null. NONE, NEW, UPDATE and DELETE are acted on, and any
				// other value falls through the loop with no change.
				String editMode = infoEVO.getEditMode();
				
				// 更新なし
				if(editMode.equals("NONE")) {
					continue;
				}
				
				ArrayList<String> lstAppName = infoEVO.getLstAppName();	
				ArrayList<String> lstOldAppName = infoEVO.getLstOldAppName();
				
				// NEW creates a target license with purchase count 0 and the link flag set. It
				// then adds one link row for each source name in lstAppName.
				if(editMode.equals("NEW")) {
					// 登録時
					
					//新規作成
					String licenseId = "t0000000001";
					int licenseCount = licenseDAO.getOtherSoftLicenseCount("trn_license_ledger_table");
					if(0 < licenseCount) {
						licenseId = licenseDAO.getOtherSoftLicenseInsertId("trn_license_ledger_table");
					}
					
					 // ライセンスセット MVO生成
					UpdateLicenseMVO updateLicenseMVO = new UpdateLicenseMVO();
					// A new link target starts with zero purchased licenses.
					updateLicenseMVO.setPurchaseLicense("0");
					updateLicenseMVO.setClassificationName(infoEVO.getAppName());
					updateLicenseMVO.setGroupID(group_id);
					updateLicenseMVO.setLicenseId(licenseId);
					updateLicenseMVO.setReplaceFlg(true);
					
					// データ登録（ソフト外部連携アプリ名）
					licenseDAO.InsertOtherSoftLicense(updateLicenseMVO);
					
					for(String appName : lstAppName) {
						
						// ライセンス紐づけ登録
						String licenseReplaceId = "t0000000001";
						int licenseReplaceCount = licenseDAO.getOtherSoftLicenseCount("trn_license_soft_replace");
						if(0 < licenseReplaceCount) {
							licenseReplaceId = licenseDAO.getOtherSoftLicenseInsertId("trn_license_soft_replace");
						}
						
						// データ更新(台帳固有)
						UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
						updateSoftReplaceLicenseMVO.setClassificationName(appName);
						updateSoftReplaceLicenseMVO.setAppName(infoEVO.getAppName());
						updateSoftReplaceLicenseMVO.setGroupID(group_id);
						updateSoftReplaceLicenseMVO.setLicenseId(licenseReplaceId);
						
						licenseDAO.InsertOtherSoftReplaceLicense(updateSoftReplaceLicenseMVO);
					}
					// The continue keeps a NEW entry from also matching the UPDATE or DELETE
					// checks.
					continue;
				}
				
				// UPDATE has two cases. If the target name is unchanged, it applies only the
				// difference between the old and new source lists. If the name changed, it drops
				// every link under the old name and renames or recreates the license under the new
				// name.
				if(editMode.equals("UPDATE")) {
					
					if(infoEVO.getAppNamePrev().equals(infoEVO.getAppName())) {
						
						UpdateLicenseMVO updateCheckLicenseMVO = new UpdateLicenseMVO();
						updateCheckLicenseMVO.setClassificationName(infoEVO.getAppName());
						updateCheckLicenseMVO.setGroupID(group_id);
						
						// Non-zero means a license for this name already exists in the group. In
						// that case, links already present in the old list are kept rather than
						// inserted again.
						int ret = licenseDAO.SelectOtherSoftLicenseAppName(updateCheckLicenseMVO);
						
						if(ret == 0) {//ライセンスがない場合
							//新規作成
							String licenseId = "t0000000001";
							int licenseCount = licenseDAO.getOtherSoftLicenseCount("trn_license_ledger_table");
							if(0 < licenseCount) {
								licenseId = licenseDAO.getOtherSoftLicenseInsertId("trn_license_ledger_table");
							}
							
							 // ライセンスセット MVO生成
							UpdateLicenseMVO updateNewLicenseMVO = new UpdateLicenseMVO();
							updateNewLicenseMVO.setPurchaseLicense("0");
							updateNewLicenseMVO.setClassificationName(infoEVO.getAppName());
							updateNewLicenseMVO.setGroupID(group_id);
							updateNewLicenseMVO.setLicenseId(licenseId);
							updateNewLicenseMVO.setReplaceFlg(true);
							
							// データ登録（ソフト外部連携アプリ名）
							licenseDAO.InsertOtherSoftLicense(updateNewLicenseMVO);
						}		
						
						for(String appName : lstAppName) {
							
							// Removing matched names from lstOldAppName leaves only the sources
							// that were dropped, and those are unlinked below. This mutates the
							// list held by the EVO. getOtherSoftReplaceLicenseList stores a clone
							// here, so this removal does not change lstAppName while the loop
							// walks it.
							if(lstOldAppName.contains(appName)) {
								lstOldAppName.remove(appName);	
								// Example with old list [A, B], new list [B, C] and an existing
								// license. B is removed from the old list and skipped, C is
								// inserted, and the old list ends as [A], so A is unlinked. With
								// ret 0, B is inserted again as well.
								if(ret > 0) {
									continue;
								}
							}
							
							// ライセンス紐づけ登録
							String licenseReplaceId = "t0000000001";
							int licenseReplaceCount = licenseDAO.getOtherSoftLicenseCount("trn_license_soft_replace");
							if(0 < licenseReplaceCount) {
								licenseReplaceId = licenseDAO.getOtherSoftLicenseInsertId("trn_license_soft_replace");
							}
							
							// データ更新(台帳固有)
							UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
							updateSoftReplaceLicenseMVO.setClassificationName(appName);
							updateSoftReplaceLicenseMVO.setAppName(infoEVO.getAppName());
							updateSoftReplaceLicenseMVO.setGroupID(group_id);
							updateSoftReplaceLicenseMVO.setLicenseId(licenseReplaceId);
							
							licenseDAO.InsertOtherSoftReplaceLicense(updateSoftReplaceLicenseMVO);
						}
						
						// 紐づけ解除
						if(lstOldAppName.size() > 0) {
							for(String appName : lstOldAppName) {							
								// データ更新(台帳固有)
								UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
								updateSoftReplaceLicenseMVO.setClassificationName(appName);
								updateSoftReplaceLicenseMVO.setAppName(infoEVO.getAppName());
								updateSoftReplaceLicenseMVO.setGroupID(group_id);
								
								licenseDAO.deleteOtherSoftReplaceLicense(updateSoftReplaceLicenseMVO);
							}
						}
						
					}else {
									
						// 紐づけ解除
						UpdateSoftReplaceLicenseMVO updateDelSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
						// Only the app name and group are set, so every link under the previous
						// target name is removed, not just single sources.
						updateDelSoftReplaceLicenseMVO.setAppName(infoEVO.getAppNamePrev());
						updateDelSoftReplaceLicenseMVO.setGroupID(group_id);
						
						licenseDAO.deleteOtherSoftReplaceLicense(updateDelSoftReplaceLicenseMVO);
						
						// アプリ名変更
						UpdateLicenseMVO updateLicenseMVO = new UpdateLicenseMVO();
						updateLicenseMVO.setClassificationName(infoEVO.getAppName());
						updateLicenseMVO.setGroupID(group_id);
						
						// Renames the previous license to the new name. A return of 0 means there
						// was nothing to rename, so a fresh license is created below.
						int ret = licenseDAO.UpdateOtherSoftLicenseAppName(updateLicenseMVO, infoEVO.getAppNamePrev());
						
						if(ret == 0) {//ライセンスがない場合
							//新規作成
							String licenseId = "t0000000001";
							int licenseCount = licenseDAO.getOtherSoftLicenseCount("trn_license_ledger_table");
							if(0 < licenseCount) {
								licenseId = licenseDAO.getOtherSoftLicenseInsertId("trn_license_ledger_table");
							}
							
							 // ライセンスセット MVO生成
							UpdateLicenseMVO updateNewLicenseMVO = new UpdateLicenseMVO();
							updateNewLicenseMVO.setPurchaseLicense("0");
							updateNewLicenseMVO.setClassificationName(infoEVO.getAppName());
							updateNewLicenseMVO.setGroupID(group_id);
							updateNewLicenseMVO.setLicenseId(licenseId);
							updateNewLicenseMVO.setReplaceFlg(true);
							
							// データ登録（ソフト外部連携アプリ名）
							licenseDAO.InsertOtherSoftLicense(updateNewLicenseMVO);
						}
						
						// 紐づけ再登録
						for(String appName : lstAppName) {
							
							// ライセンス紐づけ登録
							String licenseReplaceId = "t0000000001";
							int licenseReplaceCount = licenseDAO.getOtherSoftLicenseCount("trn_license_soft_replace");
							if(0 < licenseReplaceCount) {
								licenseReplaceId = licenseDAO.getOtherSoftLicenseInsertId("trn_license_soft_replace");
							}
							
							// データ更新(台帳固有)
							UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
							updateSoftReplaceLicenseMVO.setClassificationName(appName);
							updateSoftReplaceLicenseMVO.setAppName(infoEVO.getAppName());
							updateSoftReplaceLicenseMVO.setGroupID(group_id);
							updateSoftReplaceLicenseMVO.setLicenseId(licenseReplaceId);
							
							licenseDAO.InsertOtherSoftReplaceLicense(updateSoftReplaceLicenseMVO);
						}
					}
					continue;
				}
				
				// DELETE removes the target's license row and then all links that point to it, in
				// the same order as deleteOtherSoftLicense.
				if(editMode.equals("DELETE")) {
					
					// データ削除(台帳固有)
					UpdateLicenseMVO updateLicenseMVO = new UpdateLicenseMVO();
					updateLicenseMVO.setClassificationName(infoEVO.getAppName());
					updateLicenseMVO.setGroupID(group_id);
					
					licenseDAO.deleteOtherSoftLicense(updateLicenseMVO);
					
					// ライセンス紐づけ情報
					UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
					updateSoftReplaceLicenseMVO.setAppName(infoEVO.getAppName());
					updateSoftReplaceLicenseMVO.setGroupID(group_id);
					
					licenseDAO.deleteOtherSoftReplaceLicense(updateSoftReplaceLicenseMVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ライセンス情報を削除するメソッドです。
	 * ソフトの外部受け入れ（ソフト外部連携アプリ名紐づけ）専用。
	 * 編集中の置き換え名称（変更前）のライセンスと紐づけ情報を削除します。
	 * 
	 * @param p_editVO 置き換え設定の編集情報
	 * @throws QueryRunnerException 例外
	 */
	public void setOtherSoftDeleteLicenseSoftReplace(LicenseOtherSoftReplaceInfoEVO p_editVO) 
			throws QueryRunnerException {
	
		try {
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			
			// データ削除(台帳固有)
			UpdateLicenseMVO updateLicenseMVO = new UpdateLicenseMVO();
			// Both deletes key on the previous replacement name held by the edit info, not on the
			// current name.
			updateLicenseMVO.setClassificationName(p_editVO.getEditReplaceNamePrev());
			updateLicenseMVO.setGroupID(group_id);
			
			licenseDAO.deleteOtherSoftLicense(updateLicenseMVO);
			
			// ライセンス紐づけ情報
			UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO = new UpdateSoftReplaceLicenseMVO();
			updateSoftReplaceLicenseMVO.setAppName(p_editVO.getEditReplaceNamePrev());
			updateSoftReplaceLicenseMVO.setGroupID(group_id);
			
			licenseDAO.deleteOtherSoftReplaceLicense(updateSoftReplaceLicenseMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ソフト外部連携アプリ名紐づけ情報一覧を取得するメソッドです。
	 * 
	 * @param p_simpleVO(グループID)
	 * @return VOList(SimpleVO) (LicenseOtherSoftReplaceDetailInfoEVO)
	 * @throws QueryRunnerException 例外
	 */
	public VOList getOtherSoftReplaceLicenseList(SimpleVO p_simpleVO) throws QueryRunnerException {
		
		VOList ret = new VOList();
		SimpleVO simpleVO = new SimpleVO();
		
		// This method scopes its reads to the group ID from the argument, not the one set by init.
		String groupId = p_simpleVO.getString();
		ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> LstReplaceInfoEVO = 
																new ArrayList<LicenseOtherSoftReplaceDetailInfoEVO>();

		try {
			
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			
			ArrayList<String> lstAppName = new ArrayList<String>();
			// Each name returned is a link target, and each becomes one detail EVO below.
			lstAppName = licenseDAO.getOtherSoftReplaceAppName(groupId);
			
			if(lstAppName.size() > 0) {
				for(int i = 0 ; i < lstAppName.size() ; i++) {	
					LicenseOtherSoftReplaceDetailInfoEVO ReplaceInfoEVO = 
							new LicenseOtherSoftReplaceDetailInfoEVO();
					// Previous and current names start equal, so an unedited entry saved back
					// under UPDATE takes the same-name branch.
					ReplaceInfoEVO.setAppNamePrev(lstAppName.get(i));
					ReplaceInfoEVO.setAppName(lstAppName.get(i));
					ArrayList<String> lstClassification = new ArrayList<String>();
					lstClassification = licenseDAO.getOtherSoftReplaceSource(groupId, lstAppName.get(i));
					
					// A target with no sources is left without the two lists being set on its EVO.
					if(!lstClassification.isEmpty()){
						
						ReplaceInfoEVO.setLstAppName(lstClassification);
						// The old list must be a separate copy because the UPDATE handling removes
						// entries from it while iterating the new list.
						ReplaceInfoEVO.setLstOldAppName((ArrayList<String>) lstClassification.clone());
					}
					
					LstReplaceInfoEVO.add(ReplaceInfoEVO);
				}
			}
			
		} catch (QueryRunnerException e) {
			throw e;
		}		
		
		// The list is returned as the list value of the single SimpleVO in the VOList, even when
		// it is empty.
		simpleVO.setList(LstReplaceInfoEVO);
		ret.addObject(simpleVO);
		
		return ret;
	}
	
	/**
	 * ソフトの外部受け入れ　アプリケーション名の紐づけチェック
	 * 
	 * @param p_simpleVO アプリケーション名
	 * @return VOList(SimpleVO) (アプリケーション名)
	 * @throws QueryRunnerException 例外
	 */
	public VOList getOtherSoftReplaceLicenseName(SimpleVO p_simpleVO) throws QueryRunnerException {
		
		VOList ret = new VOList();
		SimpleVO simpleVO = new SimpleVO();
		
		String appName = p_simpleVO.getString();
				
		try {
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			
			String replaceAppName = licenseDAO.getOtherSoftLicenseReplaceName(appName, group_id);
			
			// Falls back to the given name when no replacement exists or when it is empty, so the
			// caller always receives a name to use.
			if(replaceAppName != null && replaceAppName.length() > 0){
				appName = replaceAppName;
			}

		} catch (QueryRunnerException e) {
			throw e;
		}
		
		simpleVO.setString(appName);
		ret.addObject(simpleVO);
		
		return ret;
	}
	
	/**
	 * 
	 * ソフトの外部受け入れ　ライセンス数更新
	 * 
	 * @param p_simpleVO 受け取るライセンス数情報 
	 *    　map 共通パラメーター　groupId ,licenseXpFlg
	 *    　string アプリ名
	 * @throws QueryRunnerException 例外
	 */
	public void setOtherSoftUpdateLicense(SimpleVO p_simpleVO)
			throws QueryRunnerException {
		// The map must hold groupId and licenseXpFlg, and the group ID comes from here rather than
		// from init.
		Map<String, String> licenseMap = p_simpleVO.getMap();
		
		String groupId = licenseMap.get("groupId");
		String strXpFlg = licenseMap.get("licenseXpFlg");
		String strAppName = p_simpleVO.getString();
		
		boolean xpFlg = false;
		// strXpFlg must not be null. Only the exact string true turns the flag on, so True or an
		// empty value leave it false.
		if(strXpFlg.equals("true")) {
			xpFlg = true;
		}		
		
		try{
			
			LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
					LicenseDAO.class);
			
			ArrayList<String> lstLicense = new ArrayList<String>();
			
			// No application name means every external-software license in the group is recounted.
			// Otherwise only the named one is recounted.
			if(strAppName == null || strAppName.equals("")) {
			   lstLicense = licenseDAO.getOtherSoftLicenseAppName(groupId);
			}else {
				lstLicense = licenseDAO.getOtherSoftLicenseOneAppName(groupId, strAppName);
			}

			if(lstLicense.size() > 0) {
				for(String appName : lstLicense) {	
					ArrayList<String> lstClassification = new ArrayList<String>();
					
					int installCount = 0;
					lstClassification = licenseDAO.getOtherSoftReplaceSource(groupId, appName);
					
					// A license with no linked sources counts installs under its own name. For
					// example, app X with no links is counted as [X], while target Y linked to A
					// and B is counted over [A, B].
					if(lstClassification.size() == 0) {
						lstClassification.add(appName);
					}
					
					UpdateLicenseInstallNumMVO editVO = new UpdateLicenseInstallNumMVO();
					editVO.setGroupId(groupId);
					editVO.setAppName(appName);
					editVO.setLstSoftReplace(lstClassification);
					editVO.setXpFlg(xpFlg);
					
					// The count is computed from the source list and the XP flag, and it is then
					// written to the same license through the same MVO.
					installCount = licenseDAO.getOtherSoftLicenseInstallNum(editVO);
					editVO.setUpdateInstallNum(installCount);
					// ライセンス更新
					licenseDAO.setOtherSoftInstallCount(editVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * ライセンスの警告項目を取得する。
	 * 
	 * @param p_simpleVO SimpleVO
	 * @return ライセンス警告項目リスト(VOList)
	 * @throws QueryRunnerException 例外
	 */
	public VOList getOtherSoftLicenseWarningItemList(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listLicenseInfoDetailMVO = null;

		// DAO作成
		LicenseDAO licenseDAO = (LicenseDAO) AssetInstance.addAssetInstance(this,
				LicenseDAO.class);

		// DAO検索用MVO(LicenseItemParamMVO) 作成
		LicenseItemParamMVO licenseItemParamMVO = new LicenseItemParamMVO();
		// As in getLicenseWarningItemList, position 0 of the list must be the group ID and
		// position 1 the ledger kind name. Only the DAO query differs.
		licenseItemParamMVO.setGroupID((String) p_simpleVO.getList().get(0));
		licenseItemParamMVO.setLedgerKindName((String) p_simpleVO.getList().get(1));

		try {
			listLicenseInfoDetailMVO = licenseDAO.getOtherSoftLicenseWarningItemList(licenseItemParamMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return listLicenseInfoDetailMVO;
	}
}
