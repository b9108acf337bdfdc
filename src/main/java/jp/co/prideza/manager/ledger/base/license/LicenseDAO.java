package jp.co.prideza.manager.ledger.base.license;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * @description ライセンス情報テーブルに関するデータベースアクセスItf
 */
public interface LicenseDAO extends ImplBaseDAO {

	/**
	 * ライセンス詳細画面用ライセンス情報一覧VO取得
	 * @param licenseItemParamMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getLicenseItem(LicenseItemParamMVO licenseItemParamMVO) throws QueryRunnerException;

	/**
	 * Counts installed machines for the view table and classification named in viewTableMVO.
	 */
	public int getInstalledCountFromViewTable(ViewTableMVO viewTableMVO) throws QueryRunnerException;

	/**
	 * ソフト種類数テーブル構成ライセンス情報更新処理
	 * @param updateLicenseMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int updateLicense(UpdateLicenseMVO updateLicenseMVO) throws QueryRunnerException;

	/**
	 * ライセンス情報テーブル構成用台帳グループ管理テーブル更新処理
	 * @param ledgerViewInfo
	 * @return
	 * @throws QueryRunnerException
	 */
	public int setInstallCountFromLedgerViewByLedgerID(LedgerViewInfoMVO ledgerViewInfo) throws QueryRunnerException;

	/**
	 * 警告メール送信対象のライセンス一覧VO取得
	 * @param licenseItemParamMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getLicenseWarningItemList(LicenseItemParamMVO licenseItemParamMVO) throws QueryRunnerException;

	/**
	 * ViewTableの総件数を取得
	 * @param viewTableMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getInstalledCountFromViewTableColumn(ViewTableMVO viewTableMVO) throws QueryRunnerException;

	/**
	 * その他ソフトライセンス情報詳細画面表示を取得
	 * @param p_licenseItemParamMVO
	 * @param isExclusionInstallCount
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getOtherSoftLicenseItem(LicenseItemParamMVO p_licenseItemParamMVO, boolean isExclusionInstallCount) throws QueryRunnerException;

	/**
	 * Variant of getOtherSoftLicenseItem that also receives an app name, p_strAppName,
	 * alongside the item parameters and a boolean flag.
	 */
	public VOList getOtherSoftLicenseWhereItem(LicenseItemParamMVO p_licenseItemParamMVO, String p_strAppName,
			boolean isExclusionInstallCount) throws QueryRunnerException;
	/**
	 * Returns one LicenseOtherSoftInfoMVO per result, carrying ledger ID, classification name and
	 * install data as text; the view read is view_, the current DB, p_ledgerKindName and p_group_id.
	 */
	public List<LicenseOtherSoftInfoMVO> getOtherSoftInstalledCountFromViewTableColumn(String p_ledgerKindName, String p_group_id) throws QueryRunnerException;
	/**
	 * その他ソフトのライセンス情報インストール台数をセット
	 * @param licenseItemInstallNum
	 * @return
	 * @throws QueryRunnerException
	 */
	public int setOtherSoftInstallCount(UpdateLicenseInstallNumMVO licenseItemInstallNum) throws QueryRunnerException;

	/**
	 * Other-software counterpart of updateLicense, taking the same UpdateLicenseMVO type.
	 */
	public int updateOtherSoftLicense(UpdateLicenseMVO updateLicenseMVO) throws QueryRunnerException;

	/**
	 * その他ソフト台帳グループ管理テーブルからライセンスを削除する
	 * @param updateLicenseMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int deleteOtherSoftLicense(UpdateLicenseMVO updateLicenseMVO) throws QueryRunnerException;
	
	/**
	 * その他ソフト台帳管理テーブルから指定Groupの件数を取得する
	 * @param p_appName
	 * @param p_ledgerKindName
	 * @param p_groupId
	 */
	public int getOtherSoftAppName(String p_appName, String p_ledgerKindName, String p_groupId) throws QueryRunnerException;
	/**
	 * その他ソフト台帳管理テーブルから指定Groupの交換対象件数を取得する
	 * @param p_appName
	 * @param p_ledgerKindName
	 * @param p_groupId
	 */
	public int getOtherSoftAppNameReplace(String p_appName, String p_ledgerKindName, String p_groupId) throws QueryRunnerException;
	/**
	 * その他ソフト台帳グループ管理テーブルに指定された対象ソフトを追加する
	 * @param updateLicenseMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int InsertOtherSoftLicense(UpdateLicenseMVO updateLicenseMVO) throws QueryRunnerException;
	
	/**
	 * その他ソフト台帳グループ管理テーブルに指定された対象ソフトを更新する
	 * @param p_updateLicenseMVO
	 * @param p_appNamePrev
	 * @return
	 * @throws QueryRunnerException
	 */
	public int UpdateOtherSoftLicenseAppName(UpdateLicenseMVO p_updateLicenseMVO, String p_appNamePrev) throws QueryRunnerException;
	/**
	 * その他ソフト台帳グループ管理テーブルに指定されたGroupID属する件数を取得する
	 * @param updateLicenseMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int SelectOtherSoftLicenseAppName(UpdateLicenseMVO updateLicenseMVO) throws QueryRunnerException;
	
	/**
	 * その他ソフト交換テーブルに指定された対象ソフトを追加する
	 * @param updateSoftReplaceLicenseMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int InsertOtherSoftReplaceLicense(UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO) throws QueryRunnerException;

	/**
	 * その他ソフト交換テーブルに指定された対象ソフトを削除する
	 * @param updateSoftReplaceLicenseMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int deleteOtherSoftReplaceLicense(UpdateSoftReplaceLicenseMVO updateSoftReplaceLicenseMVO) throws QueryRunnerException;
	
	/**
	 * その他ソフトライセンス管理テーブルに指定されたGroupID属するアプリ名を取得する
	 * @param groupId
	 * @return
	 * @throws QueryRunnerException
	 */
	public ArrayList<String> getOtherSoftReplaceAppName(String groupId) throws QueryRunnerException;
	
	/**
	 * その他ソフト交換テーブルに指定されたGroupID属する交換アプリ名を取得する
	 * @param p_groupId
	 * @param p_appName
	 * @return
	 * @throws QueryRunnerException
	 */
	public ArrayList<String> getOtherSoftReplaceSource(String p_groupId, String p_appName) throws QueryRunnerException;
	
	
	/**
	 * その他ソフト台帳グループ管理テーブルに指定されたGroupID属する件数を取得する
	 * @param p_tableName
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getOtherSoftLicenseCount(String p_tableName) throws QueryRunnerException;

	/**
	 * Returns one ID string from the table p_tableName, unlike the int counts returned by most other group
	 * lookups in this interface.
	 */
	public String getOtherSoftLicenseInsertId(String p_tableName) throws QueryRunnerException;
	
	/**
	 * Returns a single replacement name for a group and classification, while
	 * getOtherSoftReplaceSource returns a list for the same pair of arguments.
	 */
	public String getOtherSoftLicenseReplaceName(String p_licenseName, String p_groupId) throws QueryRunnerException;
	/**
	 * All app names for the group; getOtherSoftLicenseOneAppName below narrows the result by one
	 * appName.
	 */
	public ArrayList<String> getOtherSoftLicenseAppName(String groupId) throws QueryRunnerException;
	public ArrayList<String> getOtherSoftLicenseOneAppName(String groupId, String appName) throws QueryRunnerException;
	/**
	 * Reads the install number for the group and app in licenseItemInstallNum;
	 * setOtherSoftInstallCount writes using the same MVO type.
	 */
	public int getOtherSoftLicenseInstallNum(UpdateLicenseInstallNumMVO licenseItemInstallNum) throws QueryRunnerException;
	/**
	 * Other-software counterpart of getLicenseWarningItemList, taking the same parameter type.
	 */
	public VOList getOtherSoftLicenseWarningItemList(LicenseItemParamMVO itemParam) throws QueryRunnerException;
}//class
