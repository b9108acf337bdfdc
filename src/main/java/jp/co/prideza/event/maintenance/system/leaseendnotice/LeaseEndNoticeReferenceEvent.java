/*
 * Prepares the lease end notice settings view. It first finds the ledger detail item for the
 * lease-to classification and requires that it belongs to the trn_asset_lease_detail ledger, that
 * its column exists in that table, and that it has no decode item info. If any of these fails, the
 * user is sent back to the admin top menu with MSG_401 or MSG_402. Only then are the notice
 * settings loaded through LeaseEndNoticeManager, converted to a LeaseEndNoticeEVO and stored in
 * the session under ViewLeaseEndNoticeEVO. Any exception sends the user to the top error page with
 * MSG_013.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.dbcontrol.DBControl;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;

/**
 * 閲覧機能クラス
 *
 *
 */
public class LeaseEndNoticeReferenceEvent extends ForwardEvent {
	/**
	 * 構築する
	 */
	public LeaseEndNoticeReferenceEvent(){}

	/**
	 * メイン処理
	 *
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute(){

		LeaseEndNoticeMVO leaseEndNoticeMVO = null;
		LeaseEndNoticeEVO leaseEndNoticeEVO = null;
		String leaseToEntryID;

		try{
			leaseToEntryID = getLeaseToEntryID();

			// An empty ID stands for every failed precondition in getLeaseToEntryID, so one
			// message covers them all.
			if("".equals(leaseToEntryID)){
				// メニュー画面にフォワード
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_401");
				request.setAttribute("nextEvent","TOP_MENU_ADMIN_EVENT");
				return msg;
			}
			// The lease-to item must be a plain string item; an item with decode info gets
			// MSG_402.
			if(!isStringItemLeaseTo(leaseToEntryID)){
				// メニュー画面にフォワード
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_402");
				request.setAttribute("nextEvent","TOP_MENU_ADMIN_EVENT");
				return msg;
			}

			leaseEndNoticeMVO = getLeaseEndNoticeInfo();
			//画面用EVOに変換
			leaseEndNoticeEVO = ConvertVOUtil.toLeaseEndNoticeEVO(leaseEndNoticeMVO);

		}catch (Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		// This line is reached only when both checks pass and loading succeeds.
		session.setAttribute("ViewLeaseEndNoticeEVO", leaseEndNoticeEVO);
		return msg;
	}
	/**
	 * 明細項目「リース先」の過去のデータ存在判定
	 * @return String ItemInfoID
	 * @throws Exception
	 */
	private String getLeaseToEntryID() throws Exception{
		String leaseToEntryID = "";

		try{
			SimpleVO simpleVO = new SimpleVO();
			simpleVO.setString(StaticFinal.STR_LEASE_TO);

			super.makeBridge(LedgerManager.class);
			VOList getVOList = super.execMethod("getLedgerDetailByClassificationName",simpleVO);

			// An empty result or a null first element means no lease-to item is defined, and the
			// empty ID is returned.
			if(getVOList.isEmpty()){
				return "";
			}

			LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getVOList.getObject(0);
			if(ledgerDetailMVO == null){
				return "";
			}

			leaseToEntryID = ledgerDetailMVO.getLedgerDetailID();

			// もし台帳区分がリース明細ではない場合
			if(!"trn_asset_lease_detail".equals(ledgerDetailMVO.getLedgerKindName())){
				return "";
			}

			// まず、「リース先」明細項目のItemInfoIDを取得する
			if(leaseToEntryID == null || leaseToEntryID.equals("")){
				return "";
			}

			// 取得したItemInfoIDのデータが存在するかチェックを行う
			DBDetailMVO dbDetailMVO = new DBDetailMVO();
			DBControl dbControl = new DBControl();
			dbDetailMVO.setDBName(dbControl.getMainIdentificationName());
			dbDetailMVO.setTableName("trn_asset_lease_detail");
			ArrayList<String> columnList = new ArrayList<String>();
			columnList.add(leaseToEntryID);
			dbDetailMVO.setColumnName(columnList);

			super.makeBridge( DBManager.class );
			getVOList = super.execMethod("isExistColumn", dbDetailMVO );
			boolean existLeaseTo = super.getBooleanFromVOList( getVOList );

			if(!existLeaseTo){
				return "";
			}
		}catch(Exception ex){

			// Logs and rethrows, so execute turns the failure into MSG_013.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this
					.getClass().getName()), ex);
		    throw ex;
		}
		return leaseToEntryID;
	}

	/**
	 * リース先が文字列型のデータであるか否かを判定する
	 * @param leaseToEntryID : リース先明細項目のID
	 * @return true : リース先が文字列型のデータである
	 * @throws Exception
	 */
	private boolean isStringItemLeaseTo(String leaseToEntryID) throws Exception{

		try{
			LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
			ledgerDetailMVO.setLedgerDetailID(leaseToEntryID);

			super.makeBridge(LeaseEndNoticeManager.class);
			VOList list = super.execMethod("getDecodeItemInfoByLedgerDetailID",ledgerDetailMVO);

			// Any decode info row for the item means it is not a plain string item; an empty list
			// means it is one.
			if(!list.isEmpty()){
				return false;
			}else{
				return true;
			}

		}catch(Exception ex){

			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this
					.getClass().getName()), ex);
		    throw ex;
		}

	}

	/**
	 * 契約満了通知情報を取得
	 * @throws Exception
	 * @return 契約満了通知情報
	 */
	private LeaseEndNoticeMVO getLeaseEndNoticeInfo() throws Exception{
		try{
			// Managerクラス呼び出し
			super.makeBridge(LeaseEndNoticeManager.class);
			// VOListの取得
			VOList getVOList = super.execMethod("getLeaseEndNoticeInfo");

			// 取得
			LeaseEndNoticeMVO leaseEndNoticeMVO = (LeaseEndNoticeMVO)getVOList.getObject(0);

			// もし、タイミングが『通知なし』なら、時間は空、開始日は60にしておく
			if(StaticFinal.NOTICE_TYPE_NOTHING
					.equals(leaseEndNoticeMVO.getNoticeType())){
				leaseEndNoticeMVO.setTimingHH("");
				leaseEndNoticeMVO.setTimingMM("");
				leaseEndNoticeMVO.setNoticeStartDay("60");
			}

			return leaseEndNoticeMVO;
		}catch(QueryRunnerException ex){
			throw ex;
		}catch(ORMappingException e){
			// Mapping errors are rethrown as QueryRunnerException, which execute catches like any
			// other exception.
			throw new QueryRunnerException(e);
		}
	}
}
