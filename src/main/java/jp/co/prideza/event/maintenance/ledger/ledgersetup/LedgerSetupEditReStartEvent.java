/*
 * Starts a fresh edit pass from the last submitted state. It copies SubmitLedgerSetupInfoEVO into
 * a new edit object with an empty back-event list and sets the skip flag when isHaedReplace is
 * false. The result is stored as EditLedgerSetupInfoEVO.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： 初期化を行い、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupEditReStartEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// 登録用VOを複製してEdit用VOを生成する
		LedgerSetupInfoEVO editEVO = null;
		try {
			LedgerSetupInfoEVO submitEVO = (LedgerSetupInfoEVO) session
					.getAttribute("SubmitLedgerSetupInfoEVO");
			// A missing submit object raises NullPointerException here, which the catch also logs
			// and routes to SYSTEM_ERR.
			editEVO = (LedgerSetupInfoEVO) submitEVO.getCopyThisVO();
		} catch (Exception ex) {
			Logger.error(this, "Object Copy Error", ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		// An empty back-event list means no step from the previous pass remains as a return
		// target.
		editEVO.setBackEventList(new ArrayList<String>());

		// ヘッダ置換でない場合はスキップする
		editEVO.setIsSkip(!editEVO.isHaedReplace());

		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		return msg;
	}
}
