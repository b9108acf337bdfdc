/*
 * Base for managers that hold their own database connection and call other managers through a
 * Bridge. The expected sequence is prepareConnection to fill m_con, makeBridge to bind a Bridge to
 * that connection and a target class, execMethod for each call, and then finish. getTableListEVO
 * runs makeBridge, execMethod and finish but relies on the connection having been prepared
 * earlier. execMethod checks every returned VOList for a carried exception before handing it back.
 * The class also converts between VOList, SimpleVO and List, filters the ledger kind list into a
 * TableListEVO, and builds an XLSUtil sheet from header names and row maps.
 */
package jp.co.prideza.manager.exportsetting;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.LedgerHelpManager;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;

/**
 * クライアントでのDB接続を行うManagerのベースクラス
*/
public class ExportLedgerManagerBase extends BaseManager {

//	-------------------------------------------------------------------------------------------
//	プロパティ定義
//	-------------------------------------------------------------------------------------------
	// Bridge
	private Bridge m_bridge;

	// コネクション
	private Connection m_con;

	/**
	 * Bridge の作成を行います
	 * @param p_execClass		実行対象のクラス
	 * @param p_initVO			イニシャルに渡すVO
	 * @throws Exception		例外発生
	 */
	protected void makeBridge(Class p_execClass,BaseVO p_initVO) throws Exception{
		// Uses whatever m_con holds at this moment, so prepareConnection must run first; each call
		// replaces the Bridge stored in m_bridge.
		m_bridge = new Bridge(m_con,p_execClass,p_initVO);
	}

	/**
	 * Bridge の作成を行います
	 * @param p_execClasss		実行対象のクラス
	 * @throws Exception		例外発生
	 */
	protected void makeBridge(Class p_execClasss) throws Exception{
		// Same as the two-argument form without an initial VO; it also overwrites m_bridge and
		// reads m_con as it currently stands.
		m_bridge = new Bridge(m_con,p_execClasss);
	}

	/**
	 * Bridge更新に伴うメソッド実行を簡略化します
	 * @param p_strMethodName		呼び出すメソッド
	 * @return VOList				戻り値
	 * @throws Exception			例外発生
	 */
	protected VOList execMethod(String p_strMethodName) throws Exception{
		// Passing null as the parameter VO is how the no-argument call is expressed to Bridge.
		return execMethod(p_strMethodName,null);
	}

	/**
	 * Bridge更新に伴うメソッド実行を簡略化します
	 * @param p_strMethodName	呼び出すメソッド
	 * @param p_paramVO			引数に渡すVO
	 * @return VOList			戻り値
	 * @throws Exception		例外発生
	 */
	protected VOList execMethod(String p_strMethodName,BaseVO p_paramVO) throws Exception{
		VOList getVOList = m_bridge.execMethod(p_strMethodName,p_paramVO);
		// If the list carries an exception, it is thrown here, so a failure inside the called
		// method reaches the caller as an exception rather than as list contents.
		ExceptionUtil.checkExceptionFromVOList(getVOList);
		return getVOList;
	}

	/**
	 * 処理終了通知です。
	 * @throws Exception		例外発生
	 */
	protected void finish() throws Exception{
		// getTableListEVO calls this right after its single execMethod, before it reads the
		// result.
		m_bridge.finish();
	}

	/**
	 * 文字列からSimpleVOを作成します
	 * @param p_value			対象文字列
	 * @return SimpleVO		文字列を内包するSimpleVO
	 */
	@Override
	protected SimpleVO getSimpleVO(String p_value){
		SimpleVO vo = new SimpleVO();
		vo.setString(p_value);
		return vo;
	}

	/**
	 * マップからSimpleVOを作成します
	 * @param p_value			対象マップ
	 * @return SimpleVO		マップを内包するSimpleVO
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected SimpleVO getSimpleVO(Map p_value){
		SimpleVO vo = new SimpleVO();
		// The cast requires the argument to be a HashMap; any other Map implementation raises
		// ClassCastException.
		vo.setMap((HashMap)p_value);
		return vo;
	}

	/**
	 * VOListから一次元配列用Listを取得します
	 * @param p_list				Bean配列です(リターン値)
	 * @return List					リスト
	 */
	@SuppressWarnings("unchecked")
	protected List getListFromVOList(VOList p_list){
		// Goes through getSimpleVO(VOList), so only the first element is used, and a null list or
		// a non-SimpleVO first element passes null on to getListFromSimpleVO.
		return getListFromSimpleVO(getSimpleVO(p_list));
	}

	/**
	 * コネクションの取得を行います
	 * @exception Exception			例外発生
	 */
	protected void prepareConnection() throws Exception{
		try {
			// The exception is rethrown unchanged, and because the assignment never happens, a
			// failed attempt leaves m_con at its previous value.
			m_con = DBConnector.getInstance().getConnection();
		} catch (Exception e){
			throw e;
		}
	}

	/**
	 * VOListからsimpleVOを取得します
	 * @param p_list				Bean配列です(リターン値)
	 * @return SimpleVO				先頭のSimpleVO
	 */
	@Override
	protected SimpleVO getSimpleVO(VOList p_list){
		// 値の取り出し
		if(p_list == null)
			return null;
		// Three outcomes: a null list gives null, an empty list gives a new empty SimpleVO, and
		// otherwise the first element is returned if it is a SimpleVO and null if it is not;
		// callers must handle both null and empty.
		if(p_list.isEmpty())
			return new SimpleVO();
		// Only index 0 is inspected; every later element is ignored.
		Object objVO = p_list.getObject(0);
		if(objVO == null || !(objVO instanceof SimpleVO))
			return null;

		return (SimpleVO)objVO;
	}


	/**
	 * 帳票情報一覧を取得します
	 * @param p_wantAassetLease 固定資産付加情報を表示対象とするか
	 * @param p_wantPCUser		PCユーザ詳細を表示対象とするか
	 * @param p_wantSoftOther	ソフトその他情報を表示対象とするか
	 * @return TableListEVO		帳票一覧
	 */
	protected TableListEVO getTableListEVO(boolean p_wantAassetLease,boolean p_wantPCUser, boolean p_wantSoftOther) throws Exception{
		// 戻り値
		TableListEVO getEVO = new TableListEVO();
		VOList lstLedger = null;

		try {
			// [取得]帳票一覧取得
			makeBridge(LedgerHelpManager.class);
			// Calls getListLedgerKind on a LedgerHelpManager through a Bridge over the connection
			// already in m_con.
			lstLedger = execMethod("getListLedgerKind");
			finish();

			// For an empty result no table map is set, so the returned TableListEVO keeps its
			// constructor defaults.
			if (!lstLedger.isEmpty()) {
				// 表示対象のものだけをEVOに詰め替える
				SequencedHashMap<String, TableInfoEVO> shmTableInfoEVO = new SequencedHashMap<String, TableInfoEVO>();

				for(int intCtr = 0; intCtr < lstLedger.size(); intCtr++ ){
					// The cast assumes each element returned by getListLedgerKind is a
					// MstLedgerKindInfoMVO.
					MstLedgerKindInfoMVO infoMVO = (MstLedgerKindInfoMVO)lstLedger.getObject(intCtr);
					// Each flag lets one named ledger kind through. For example, with p_wantPCUser
					// false, a row named trn_pc_user_detail fails the middle test and is dropped,
					// while rows with other names pass. When a flag is false, a null ledger kind
					// name throws NullPointerException at equals.
					if( 	( p_wantAassetLease || !infoMVO.getLedgerKindName().equals("trn_asset_lease_detail") )
						 && ( p_wantPCUser || !infoMVO.getLedgerKindName().equals("trn_pc_user_detail") )
						 && (p_wantSoftOther || !infoMVO.getLedgerKindName().equals("soft_other_info"))){
						TableInfoEVO infoEVO = new TableInfoEVO();
						infoEVO.setCustomIndex(-1);
						infoEVO.setDescription(infoMVO.getDescription());
						infoEVO.setTabelType(infoMVO.getAppMstKind());
						infoEVO.setTableName(infoMVO.getLedgerKindName());
						infoEVO.setTableTitle(infoMVO.getLedgerDispName());
						// Keyed by ledger kind name and filled in the order the rows arrive.
						shmTableInfoEVO.put(infoEVO.getTableName(), infoEVO);
					}
				}

				getEVO.setTableInfoMap(shmTableInfoEVO);
			}
		} catch (Exception ex) {
			// Logs with the concrete class name, then rethrows the original exception unchanged.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}
		return getEVO;
	}

	/**
	 * 取得した情報を内包するXLSUtilを作成します
	 * @param p_lstHeader	ヘッダーであるlst
	 * @param p_lstDetail	帳票の内容
	 * @return XLSUtil		ヘッダーと帳票の内容を納めたXLSUtil
	 * @throws Exception	例外発生
	 */
	protected XLSUtil makeXLS(ArrayList<String> p_lstHeader,ArrayList<HashMap<String,String>> p_lstDetail) throws Exception{
		// One CSVLine object, taken from getInstance, builds the header and every row, which is
		// why it is cleared before each one.
		CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;

		try {
			xlsUtil = new XLSUtil(null);
			csvLine.clear();
			for(int intHeaderCtr = 0;intHeaderCtr < p_lstHeader.size();intHeaderCtr++){
				// Headers at index EXPORT_COLUMNS_LIMIT and above are dropped; the row loop
				// applies the same cutoff, so every row has as many cells as the title.
				if(intHeaderCtr < StaticFinal.EXPORT_COLUMNS_LIMIT){	// 列は256までしか扱えない
					csvLine.add(p_lstHeader.get(intHeaderCtr));
				}
			}
			xlsUtil.setTitle( csvLine.toStringArrayForTitle() );

			// Cells are looked up by header name, so column order follows p_lstHeader rather than
			// the map, and a missing key becomes an empty cell. For example, headers [id, name]
			// with the row {name=A} produce the cells "" and "A".
			for(int intDetailCtr = 0;intDetailCtr < p_lstDetail.size();intDetailCtr++){
				csvLine.clear();
				HashMap<String,String> hmOnLine = p_lstDetail.get(intDetailCtr);
				for(int intHeaderCtr = 0;intHeaderCtr < p_lstHeader.size();intHeaderCtr++){
					String strDetail = hmOnLine.get(p_lstHeader.get(intHeaderCtr));
					if(strDetail == null)
						strDetail = "";
					if(intHeaderCtr < StaticFinal.EXPORT_COLUMNS_LIMIT){	// 列は256までしか扱えない
						csvLine.add(strDetail);
					}
				}
				// Rows use toStringArray, while the header line uses toStringArrayForTitle.
				xlsUtil.add( csvLine.toStringArray() );
			}
		} catch (Exception ex) {
			// Any failure is logged and rethrown, so no partly filled XLSUtil is returned.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_04"),ex);
			throw ex;
		}

		return xlsUtil;
	}
}
