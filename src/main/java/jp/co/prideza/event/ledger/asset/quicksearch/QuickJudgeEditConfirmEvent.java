/*
 * Prepares the user-judge edit screen in two independent steps. It puts what getCopyThisVO returns
 * for the view VO under EditUserJudgeInfoEVO, then stores a table list as TableListEVO. A failure
 * in the first step ends with SYSTEM_ERR; a failure in the second ends with ERR_TO_CLOSE and
 * MSG_013.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>クイック検索ユーザ判定情報編集確認イベント<br></p>
 * <p>使用画面 : クイック検索(ソフトウェア資産データベース)</p>
 * <p>説明 : クイック検索のユーザ判定情報編集確認イベントです。</p>
 */
public class QuickJudgeEditConfirmEvent extends ForwardEvent{
	
	/**
	 * <B>実行処理です。</B><br>
     * <B>引数:なし</B><br>
     * <B>戻値:MessageInfo</B><br>
	 * <ul>
	 * <li>・表示判定用VOを判定用sessionに載せる。</li>
	 * </ul>
	 */
	@Override
	public MessageInfo execute() {
		
		try{
			
			UserJudgeInfoEVO veiwVO = (UserJudgeInfoEVO) session.getAttribute("ViewUserJudgeInfoEVO");
			// The submit event later compares this edit VO's ledger ID against the view VO's
			// ledger ID.
			session.setAttribute("EditUserJudgeInfoEVO", veiwVO.getCopyThisVO());
			
		}catch(Exception ex){
			Logger.error(this, this.getClass().getName(), ex);
			msg.setURL("SYSTEM_ERR");
			
			return msg;
		}
		
		try{
			
			TableListEVO tableListEVO = super.getTableListEVO(true, true, true, false);
			session.setAttribute("TableListEVO", tableListEVO);
			
		} catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		return msg;
	}

}
