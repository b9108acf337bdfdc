/*
 * Prepares the keyword-add screen for the table named by the tableName parameter. It loads that
 * table's information and, through LedgerControlManager's getKeyword, one detail row per keyword.
 * The filled LedgerControlInfoEVO is then stored in the session under the key
 * LedgerControlInfoEVO. A failure in either load ends at the top error page.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * 台帳コントロールキーワード追加入力イベントクラス
 */
public class LedgerControlKeywordAddInputEvent extends ForwardEvent
{
    // 実行
	@Override
	public MessageInfo execute()
	{
		String strTableName = super.getParameter("tableName");
		LedgerControlInfoEVO ledgerControlInfoEVO = new LedgerControlInfoEVO();
		try{
			// テーブル情報を取得
			ledgerControlInfoEVO.setTableInfoEVO(super.getTableInfoEVO(strTableName));
			// キーワード情報リストを取得
			ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO =
					getKeyword(strTableName);
			ledgerControlInfoEVO.setLedgerControlDetailInfoEVOList(lstLedgerControlDetailInfoEVO);
		}catch( Exception ex){
			// Returning here skips the session write, so any LedgerControlInfoEVO already in the
			// session stays unchanged.
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		// 台帳コントロール情報をセッションに登録
		session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);

		return msg;
	}

	/**
	 * キーワード情報リストを取得する
	 * @param p_strTableName 対象テーブル
	 * @return キーワード追加情報リスト
	 * @throws Exception  取得に失敗した場合。
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<LedgerControlDetailInfoEVO> getKeyword(String p_strTableName ) throws Exception
	{
		ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO =
				new ArrayList<LedgerControlDetailInfoEVO>();
		try {
			// The bridge calls run in this order, and getVOList is read only after finish.
			super.makeBridge(LedgerControlManager.class);
			VOList getVOList =
					super.execMethod("getKeyword", super.getSimpleVO(p_strTableName ));
			super.finish();

			// An empty result gives an empty list, which the confirm step later rejects because no
			// row then has the add flag.
			for(int i=0; i<getVOList.size(); i++){
				LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO
							= new LedgerControlDetailInfoEVO();
				LedgerControlItemMVO ledgerControlItemMVO =
						(LedgerControlItemMVO)getVOList.getObject(i);
				ledgerControlDetailInfoEVO.setKeyword(ledgerControlItemMVO.getKeyword());
				ledgerControlDetailInfoEVO.setMatchFlg(ledgerControlItemMVO.getMatchFlg());
				// Only the keyword, match flag and app names are copied, and the add flag is not
				// set here. The raw cast passes the manager's list through unchecked.
				ledgerControlDetailInfoEVO.setAppNameList((ArrayList) ledgerControlItemMVO.getLstAppName());
				lstLedgerControlDetailInfoEVO.add(ledgerControlDetailInfoEVO);
			}
		} catch (Exception ex) {
			// Logged with the class name and rethrown, so execute sends the request to the top
			// error page.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return lstLedgerControlDetailInfoEVO;
	}

}
