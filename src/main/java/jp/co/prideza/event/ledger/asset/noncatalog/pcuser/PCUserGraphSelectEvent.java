/*
 * Finds the longest header display name in the PC user view, measured in bytes, and puts it in the
 * request as MaxHeadLength for the graph page's height. With no headers the value is 0.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class PCUserGraphSelectEvent extends ForwardEvent {

	/**
     * グラフ画面で選択する項目を選択するイベントです。
     *
     * @return メッセージを格納するMessageInfoを返します。
	 */

	public MessageInfo execute(){

		// 表示範囲情報をセッションから取得する
		PCUserViewInfoEVO pcUserViewInfoEVO = 
			(PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");

		// 表示範囲情報から明細情報を取得して同時に最大文字数もチェックする
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();

		String strHeader = null; // ループで使用
		int intMaxHeadLength = 0; // ヘッダ行の最大長
		for(int i = 0; i < lstHeaderInfoEVO.size(); i++) {
            HeaderInfoEVO Header = lstHeaderInfoEVO.get(i);
			strHeader = Header.getDispName();
			// getBytes() uses the platform's default charset, so a multibyte name counts more than
			// one unit per character.
			intMaxHeadLength = Math.max(intMaxHeadLength , strHeader.getBytes().length);
		}

		// リクエストにヘッダ行の最大値をセットする（グラフページの縦幅計算用）
		request.setAttribute("MaxHeadLength" , new Integer(intMaxHeadLength));

		return msg;
	}
}
