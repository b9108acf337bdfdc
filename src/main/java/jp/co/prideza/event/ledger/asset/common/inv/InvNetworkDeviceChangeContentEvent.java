/*
 * Prepares the one-row network-device detail view. It stores the system's network-device check
 * method in the session. It then pairs each header display name of the session's InvViewInfoEVO
 * with the value at the same position in the selected row, ViewInvInfoEVO. That ordered map is
 * published as EditInvNetworkDevice in both session and application scope.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <B>インベントリ：ネットワーク(1行 で表示)</B>
 * <B>ネットワーク機器内容を表示するために必要なデータを取得するイベントです。</B>
 */
public class InvNetworkDeviceChangeContentEvent extends ForwardEvent
{
	/**
	* @see jp.co.prideza.event.base.ForwardEvent#execute()
	*/
	public MessageInfo execute()
	{
		// システム情報よりネットワーク機器の確認方法を取得
		String strKind = super.getSystemInfoMVO().getNetworkDeviceMethod();
        session.setAttribute("NetworkDeviceMethod", strKind);

		// Sessionより表示に必要な情報の取得
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");
	    ArrayList<HeaderInfoEVO> headerList = invViewInfoEVO.getHeaderInfoEVOList();

	    // 選択されたデータを取得
	    OneLineInfoEVO oneLineInfoEVO = (OneLineInfoEVO)session.getAttribute("ViewInvInfoEVO");
	    ArrayList<String> dataList = oneLineInfoEVO.getOneLineData();

	    // 1行表示用のテーブルで表示に必要なデータを生成
	    SequencedHashMap<String,String> shmInvView = new SequencedHashMap<String,String>();
        // Headers and row values are matched by index, so the row needs at least as many values as
        // there are headers, or get(i) throws IndexOutOfBoundsException.
        for(int i = 0; i < headerList.size(); i++) {
        	shmInvView.put(headerList.get(i).getDispName(),dataList.get(i));
        }
	    // 一行のデータをセッション経由で渡す
	    session.setAttribute("EditInvNetworkDevice", shmInvView);
	    // アプリケーションスコープの登録
	    context.setAttribute("EditInvNetworkDevice", shmInvView);
	    return msg;
	}
}
