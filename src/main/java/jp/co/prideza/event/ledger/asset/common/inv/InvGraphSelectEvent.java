/*
 * Finds the largest byte length among the header display names of the session's InvViewInfoEVO and
 * puts it in the request as MaxHeadLength for the item-selection dialog.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/***
 * <p>インベントリ状況の 項目選択ダイアログ処理を実行します。</p>
 * <p>グラフ対象の項目の選択時に発生します。</p>
 */
public class InvGraphSelectEvent extends ForwardEvent {

    /***
     * 処理を実行します。
     */
    public MessageInfo execute() {
    	// SessionからインベントリViewのEVOを取得
    	InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

    	// HeaderInfoEVOのリストを取得
    	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();

    	// 項目名の文字列(表示名)の最大バイト値を取得
    	int intMaxHeadLength = 0;
    	for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
    		String strHeader = lstHeaderInfoEVO.get(i).getDispName();
    		// getBytes uses the platform default charset, so a multi-byte character counts as more
    		// than one; with no headers the value stays 0.
    		intMaxHeadLength = Math.max(intMaxHeadLength, strHeader.getBytes().length);
    	}
    	// 取得した最大バイト値をセット
    	request.setAttribute("MaxHeadLength", new Integer(intMaxHeadLength));
    	return msg;
    }
}
