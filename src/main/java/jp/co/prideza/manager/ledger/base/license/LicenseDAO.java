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
	 * @param licenseItemMVO
	 * @param b
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getOtherSoftLicenseItem(LicenseItemParamMVO licenseItemMVO, boolean b) throws QueryRunnerException;

	/**
	 * Variant of getOtherSoftLicenseItem that also receives an SQL text fragment, addSql,
	 * alongside the item parameters and a boolean flag.
	 */
	public VOList getOtherSoftLicenseWhereItem(LicenseItemParamMVO licenseItemMVO, String addSql,
			boolean flg) throws QueryRunnerException;
	/**
	 * Returns one LicenseOtherSoftInfoMVO per result, carrying ledger ID, classification name and
	 * install data as text; viewTable names the view to read and appName the software.
	 */
	public List<LicenseOtherSoftInfoMVO> getOtherSoftInstalledCountFromViewTableColumn(String viewTable, String appName) throws QueryRunnerException;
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
	 * @param groupId
	 * @param ledgerKindName_
	 * @param replaceSource
	 */
	public int getOtherSoftAppName(String groupId, String ledgerKindName_, String replaceSource) throws QueryRunnerException;
	/**
	 * その他ソフト台帳管理テーブルから指定Groupの交換対象件数を取得する
	 * @param groupId
	 * @param ledgerKindName_
	 * @param replaceSource
	 */
	public int getOtherSoftAppNameReplace(String groupId, String ledgerKindName_, String replaceSource) throws QueryRunnerException;
	/**
	 * その他ソフト台帳グループ管理テーブルに指定された対象ソフトを追加する
	 * @param updateLicenseMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public int InsertOtherSoftLicense(UpdateLicenseMVO updateLicenseMVO) throws QueryRunnerException;
	
	/**
	 * その他ソフト台帳グループ管理テーブルに指定された対象ソフトを更新する
	 * @param updateLicenseMVO
	 * @param InsertID
	 * @return
	 * @throws QueryRunnerException
	 */
	public int UpdateOtherSoftLicenseAppName(UpdateLicenseMVO updateLicenseMVO, String InsertID) throws QueryRunnerException;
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
	 * @param groupId
	 * @param classificationName
	 * @return
	 * @throws QueryRunnerException
	 */
	public ArrayList<String> getOtherSoftReplaceSource(String groupId, String classificationName) throws QueryRunnerException;
	
	
	/**
	 * その他ソフト台帳グループ管理テーブルに指定されたGroupID属する件数を取得する
	 * @param groupId
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getOtherSoftLicenseCount(String groupId) throws QueryRunnerException;

	/**
	 * Returns one ID string for groupId, unlike the int counts returned by most other group
	 * lookups in this interface.
	 */
	public String getOtherSoftLicenseInsertId(String groupId) throws QueryRunnerException;
	
	/**
	 * Returns a single replacement name for a group and classification, while
	 * getOtherSoftReplaceSource returns a list for the same pair of arguments.
	 */
	public String getOtherSoftLicenseReplaceName(String groupId, String classificationName) throws QueryRunnerException;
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
