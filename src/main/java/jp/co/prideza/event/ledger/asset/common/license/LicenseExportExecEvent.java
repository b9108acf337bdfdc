/*
 * Sends the license ledger from the session LicenseInfoEVO as a spreadsheet download. Full mode
 * (export type "0") includes installed and usable counts; template mode (any other type) leaves
 * the purchase column blank for filling in. execute picks a header list by mode and by whether the
 * table is soft_other_info, and makeXLS fetches rows through getLicense or getTempLicense and
 * writes one line per row with columns that match that header. downLoadAction then sends the file.
 * An export flag held by the superclass stops overlapping exports and is cleared in the finally.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.license.LicenseInfoDetailMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

/**
 * ライセンス台帳の出力実行を行うEventクラス。
 * 
 *
 */
public class LicenseExportExecEvent extends SuperExportExecEvent {
	@Override
	public MessageInfo execute() {

		//出力中の場合は重複して出力しない
		if(!super.setExportFlg()){
			return super.getExportErrMsg();
		}

		try {
			LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");

			String strExportType = (String)session.getAttribute("exportType");

			// When the session holds no export type, the export defaults to full mode.
			if(strExportType == null){
				strExportType = "0";
			}
			//分割出力の際の番号の取得
			String strIndex = super.getParameter("index");
			ExportHeaderVO exportHeaderVO;
	
			try{
			// ヘッダー行情報を獲得する文。
				exportHeaderVO = ExportUtil.getExportHeaderName("LICENSE", locale);
				String strFileName = exportHeaderVO.getFileName();
				//分割出力の場合のみ番号をファイル名に付加
				if(strIndex != null && strIndex.length() > 0){
					strFileName = strFileName + "_" + (Integer.parseInt(strIndex) + 1);
				}
				ArrayList<String> headerLst = null;
				try{

					// The four header lists come from two choices: the export type ("0" is full,
					// anything else is template) and whether the table is soft_other_info.
					if(strExportType.equals("0")){
						if(licenseInfoEVO.getTableName().equals("soft_other_info")){
							headerLst = this.getOtherSoftFullHeader();
						}else{
							headerLst = this.getFullHeader();
						}
					}else{
						if(licenseInfoEVO.getTableName().equals("soft_other_info")){
							headerLst = this.getOtherSoftTemplateHeader();
						}else{
							headerLst = this.getTemplateHeader();
						}
					}
	
				}catch(Exception e){
					msg.setURL("EXPORT_ERR");
					msg.addMessage("MSG_013");
					return msg;
				}
	
				//XLSUtilの生成
				XLSUtil xls = this.makeXLS(headerLst, licenseInfoEVO, strExportType);
				//ダウンロードアクションの実行
				super.downLoadAction(xls,strFileName);
	
			}catch(IOException io){
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), io);
				// レスポンス送信済み(ダウンロード中の入出力エラー)の場合はエラー画面に遷移しない
				if(!response.isCommitted()){
					msg.setURL("EXPORT_ERR");
					msg.addMessage("MSG_020");
					return msg;
				}
			}catch(Exception e){
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), e);
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");
				return msg;
			}

		}finally {
			//終了処理時にフィールドのリセットを行う
			super.setNowExecExportFlg(false);
		}


		return msg;
	}

	/**
	 * フルエクスポート時の出力ヘッダーを設定する。
	 *
	 * @return lstHeader ライセンス台帳に関するフルエクスポート出力時のヘッダー一覧
	 */
	private ArrayList<String> getFullHeader () {

		// The header order must match the five columns makeXLS writes in full mode: site group,
		// classification, installed, bought and usable.
		ArrayList<String> lstHeader = new ArrayList<String>();

		//タイトル行抜き出し
		lstHeader.add(StaticFinal.LICENSE_TARGET_SITE_GROUP);
		lstHeader.add(StaticFinal.LICENSE_APP_CLASSIFICATION);
		lstHeader.add(StaticFinal.LICENSE_INSTALLED_MACHINE);
		lstHeader.add(StaticFinal.LICENSE_BUY_LICENSE);
		lstHeader.add(StaticFinal.LICENSE_USABLE_LICENSE);


		return lstHeader;
	}

	/**
	 * テンプレートエクスポート時に必要なヘッダー情報を設定する。
	 *
	 * @return lstHeader ライセンス台帳に関するテンプレートエクスポート時のヘッダー一覧
	 */
	private ArrayList<String> getTemplateHeader () {

		// These three headers match the three columns makeXLS writes in template mode.
		ArrayList<String> lstHeader = new ArrayList<String>();

		//タイトル行抜き出し
		lstHeader.add(StaticFinal.LICENSE_TARGET_SITE_GROUP);
		lstHeader.add(StaticFinal.LICENSE_APP_CLASSIFICATION);
		lstHeader.add(StaticFinal.LICENSE_BUY_LICENSE);


		return lstHeader;
	}

	/**
	 * フルモード及びテンプレートモードに対応するXLSUtilを作成する。
	 *
	 * @param p_lstHeader ヘッダー情報
	 * @param p_licenseInfoEVO ライセンス台帳情報
	 * @param p_exportType 現在のエクスポートタイプ
	 *
	 * @return xls 生成したxls情報
	 * @throws Exception
	 */
	private XLSUtil makeXLS (ArrayList<String> p_lstHeader, LicenseInfoEVO p_licenseInfoEVO, String p_exportType) throws Exception {
		ArrayList<LicenseInfoDetailEVO> lstData = null;

		String strTableName = p_licenseInfoEVO.getTableName();
		SequencedHashMap<String, String> shSort = p_licenseInfoEVO.getSort();
		SiteGroupDetailEVO sdEVO = p_licenseInfoEVO.getTargetSiteGroup();
		// The target site group ID limits the fetched rows, and its name fills the first column of
		// every row.
		String strTargetSiteGroupID = sdEVO.getSiteGroupID();

		// Full export uses the session sort order; template export fetches with an empty sort map.
		if(p_exportType.equals("0")){
			lstData = this.getLicense(strTableName, shSort, strTargetSiteGroupID);
		}else{
			lstData = this.getTempLicense(strTableName,strTargetSiteGroupID);
		}
		//XLSUtilの生成
		CSVLine line = CSVLine.getInstance();
		XLSUtil  xls = null;

		try {
			xls = new XLSUtil(super.response);
			// The CSVLine from getInstance is reused, so it is cleared before the header and
			// before each data row.
			line.clear();
			//ヘッダーの設定
			for(int i=0; i<p_lstHeader.size(); i++){
				line.add(p_lstHeader.get(i));
			}
			//ヘッダーの登録
			xls.setTitle(line.toStringArrayForTitle());

			for(int i=0; i<lstData.size(); i++){
				String strTargetSiteGroupName = null;
				String strAppClassification = null;
				//ソフトその他情報でインストール台数が0の場合は出力しない
				if(strTableName.equals("soft_other_info")){
					String strInstalledMachine = String.valueOf(lstData.get(i).getInstalledMachine());
					if(strInstalledMachine.equals("0")){
						continue;
					}
				}

				// Full rows have five columns and template rows have three, with the third left
				// blank, matching the header lists. Every row carries the site group name of the
				// session target rather than a per-row value.
				if(p_exportType.equals("0")){
					strTargetSiteGroupName =	sdEVO.getSiteGroupName();
					strAppClassification = lstData.get(i).getAppClassification();
					String strInstalledMachine = String.valueOf(lstData.get(i).getInstalledMachine());
					String strBuyLicense =	lstData.get(i).getBuyLicense();
					String strUsableLicense = String.valueOf(lstData.get(i).getUsableLicense());
					//出力情報格納
					line.clear();				//ラインクリア
					line.add(strTargetSiteGroupName);
					line.add(strAppClassification);
					line.add(strInstalledMachine);
					line.add(strBuyLicense);
					line.add(strUsableLicense);
				}else{
					strTargetSiteGroupName =	sdEVO.getSiteGroupName();
					strAppClassification = lstData.get(i).getAppClassification();
					//出力情報格納
					line.clear();				//ラインクリア
					line.add(strTargetSiteGroupName);
					line.add(strAppClassification);
					line.add("");
				}
				//XLSUtilへ格納
				xls.add(line.toStringArray());
			}

		} catch (Exception ex) {
			throw ex;
		}
		return xls;
	}

	/**
	 * ライセンス台帳に関するフルエクスポート用のデータ取得を行う。
	 *
	 * @param p_strTableName テーブル名
	 * @param p_shmSort ソート順の入ったマップ
	 * @param p_strTargetSiteGroupID 出力対象のサイトグループID
	 * @return 抜き出したVO配列の取得
	 * @throws Exception
	 */
	private ArrayList<LicenseInfoDetailEVO> getLicense(
		String p_strTableName ,
		SequencedHashMap<String, String> p_shmSort,
		String p_strTargetSiteGroupID) throws Exception{

		VOList getVOList;
		ArrayList<LicenseInfoDetailEVO> getList = null;
		LicenseInfoDetailMVO mvo;
		try {
			//クラスLicenseInitMVOの作成
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_strTableName);
			licenseInitMVO.setGroupID(p_strTargetSiteGroupID);

			//SimpleVOの作成
			SimpleVO simpleVO = super.getSimpleVO(p_shmSort);
			//マネージャを実行
			super.makeBridge(LicenseManager.class, licenseInitMVO);
			getVOList = super.execMethod("getLicense",simpleVO);
			super.finish();

			//返却用配列
			getList = new ArrayList <LicenseInfoDetailEVO>();
			//LicenseInfoDetailEVOへ格納
			for(int i=0; i<getVOList.size(); i++){
				mvo = (LicenseInfoDetailMVO) getVOList.getObject(i);
				getList.add(ConvertVOUtil.toLicenseInfoDetailEVO(mvo));
			}

		} catch (Exception ex) {
			//Logger エラーログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return getList;
	}


	/**
	 * ライセンス台帳に関するテンプレートエクスポート用のデータ取得を行う。
	 *
	 * @param p_strTableName テーブル名
	 * @param p_strTargetSiteGroupID 出力対象のサイトグループID
	 * @return 抜き出したVO配列の取得
	 * @throws Exception
	 */
	private ArrayList<LicenseInfoDetailEVO> getTempLicense(
		String p_strTableName,
		String p_strTargetSiteGroupID
		) throws Exception{

		VOList getVOList;
		ArrayList<LicenseInfoDetailEVO> getList = null;
		LicenseInfoDetailMVO mvo;

		try {

			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_strTableName);
			licenseInitMVO.setGroupID(p_strTargetSiteGroupID);

			// The empty map means getLicense receives no sort entries from the screen.
			SequencedHashMap<String, String> shmSort = new SequencedHashMap<String, String>();
			//SimpleVOの作成
			SimpleVO simpleVO = super.getSimpleVO(shmSort);
			//マネージャを実行
			super.makeBridge(LicenseManager.class, licenseInitMVO);
			getVOList = super.execMethod("getLicense",simpleVO);
			super.finish();

			//返却用配列
			getList = new ArrayList <LicenseInfoDetailEVO>();
			//LicenseInfoDetailEVOへ格納
			for(int i=0; i<getVOList.size(); i++){
				mvo = (LicenseInfoDetailMVO) getVOList.getObject(i);
				getList.add(ConvertVOUtil.toLicenseInfoDetailEVO(mvo));
			}

		} catch (Exception ex) {
			//Logger エラーログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return getList;
	}


	/**
	 * その他ソフトのフルエクスポート時の出力ヘッダーを設定する。
	 *
	 * @return lstHeader その他ソフトに関するフルエクスポート出力時のヘッダー一覧
	 */
	private ArrayList<String> getOtherSoftFullHeader () {

		// Same as the full header, but with the other-software name column in place of the
		// application classification.
		ArrayList<String> lstHeader = new ArrayList<String>();

		//タイトル行抜き出し
		lstHeader.add(StaticFinal.LICENSE_TARGET_SITE_GROUP);
		lstHeader.add(StaticFinal.LICENSE_OTHER_SOFT_NAME);
		lstHeader.add(StaticFinal.LICENSE_INSTALLED_MACHINE);
		lstHeader.add(StaticFinal.LICENSE_BUY_LICENSE);
		lstHeader.add(StaticFinal.LICENSE_USABLE_LICENSE);


		return lstHeader;
	}

	/**
	 * その他ソフトのテンプレートエクスポート時に必要なヘッダー情報を設定する。
	 *
	 * @return lstHeader その他ソフトに関するテンプレートエクスポート時のヘッダー一覧
	 */
	private ArrayList<String> getOtherSoftTemplateHeader () {

		// Template header for soft_other_info, with the other-software name as the second column.
		ArrayList<String> lstHeader = new ArrayList<String>();

		//タイトル行抜き出し
		lstHeader.add(StaticFinal.LICENSE_TARGET_SITE_GROUP);
		lstHeader.add(StaticFinal.LICENSE_OTHER_SOFT_NAME);
		lstHeader.add(StaticFinal.LICENSE_BUY_LICENSE);


		return lstHeader;
	}

}
