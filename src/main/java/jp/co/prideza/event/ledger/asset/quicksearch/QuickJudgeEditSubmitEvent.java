/*
 * Saves an edited user-judge setting. execute rejects an empty ledger ID or one equal to the view
 * VO's, forwarding back to the reload event. Otherwise updateDB sends the edit through the bridge
 * method setUserCustom. The outcome goes to the request as SubmitResultEVO, and the edit-related
 * session attributes are removed.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.quicksearch.BridgeQuickSearchManager;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchInitMVO;
import jp.co.prideza.manager.ledger.quicksearch.UserJudgeInfoMVO;

/**
 * <p>ユーザ判定情報編集実行イベント<br></p>
 * <p>使用画面 : クイック検索(ソフトウェア資産データベース)</p>
 * <p>説明 : クイック検索のユーザ判定情報編集実行イベントです。</p>
 */
public class QuickJudgeEditSubmitEvent extends ForwardEvent{
	
	/**
	 * <B>実行処理です。</B><br>
     * <B>引数:なし</B><br>
     * <B>戻値:MessageInfo</B><br>
     * <ul>
     * <li>・DBに更新を行い、処理結果をSTRUTS層に送る。</li>
     * </ul>
	 */
	@Override
	public MessageInfo execute() {
		
		UserJudgeInfoEVO editVO = (UserJudgeInfoEVO) session.getAttribute("EditUserJudgeInfoEVO");
		UserJudgeInfoEVO veiwVO = (UserJudgeInfoEVO) session.getAttribute("ViewUserJudgeInfoEVO");
		
		// もし、台帳ＩＤが空なら、エラー返却
		String strID = editVO.getLedgerID();
		//判定対象の台帳項目IDが、元々持っていたモノと同じだったら、エラー返却
		String strNowID = veiwVO.getLedgerID();
		
		// Both rejections keep the session VOs and name QUICK_JUDGE_EDIT_RELOAD_EVENT as the next
		// event, so the user can keep editing: MSG_154 means no item was chosen and MSG_137 means
		// it is unchanged.
		if(strID.length() == 0){
			//台帳項目が未選択
			msg.addMessage("MSG_154");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "QUICK_JUDGE_EDIT_RELOAD_EVENT");
			return msg;
		}else if(strID.equals(strNowID)){
			//台帳項目が未変更
			msg.addMessage("MSG_137");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "QUICK_JUDGE_EDIT_RELOAD_EVENT");
			return msg;
		}
		
		//処理結果格納用VO
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		// The result is true only when updateDB completed without an exception.
		if(updateDB(editVO)){
			submitResultEVO.setResult(true);
		}else{
			submitResultEVO.setResult(false);
			
		}
		
		// Removed whatever the result, which ends the edit that the confirm event started.
		session.removeAttribute("ViewUserJudgeInfoEVO");
		session.removeAttribute("EditUserJudgeInfoEVO");
		session.removeAttribute("TableListEVO");
		
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		return msg;
	}
	
	/**
	 * <p>ユーザ判定情報のテーブルを更新するメソッドです。</p><br>
	 * @param p_userJudgeInfoEVO 編集中のユーザ判定情報
	 * @return result 更新結果
	 */
	private boolean updateDB(UserJudgeInfoEVO p_userJudgeInfoEVO){
		
		// The bridge is initialised with the edited table name and the current site group. The EVO
		// is converted to an MVO before the call, and finish runs in a finally, so the bridge is
		// released even when setUserCustom throws. Any exception is logged and turned into false.
		try{
			
			/**初期情報の設定*/
			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();
			
			quickSearchInitMVO.setLedgerKind(p_userJudgeInfoEVO.getTableName());
			quickSearchInitMVO.setGroupID(super.getNowManageSiteGroupID());
			UserJudgeInfoMVO userJudgeInfoMVO = ConvertVOUtil.toUserJudgeInfoMVO(p_userJudgeInfoEVO);
			
			super.makeBridge(BridgeQuickSearchManager.class, quickSearchInitMVO);
			try{
				//ユーザー設定をDBに登録
				super.execMethod("setUserCustom", userJudgeInfoMVO);
			}finally{
				//ブリッジを解放
				super.finish();
			}
			
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			return false;
		}
		
		return true;
	}
}
