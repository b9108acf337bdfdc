/*
 * Re-sorts the network device list held in the session when the user picks a column and a sort
 * kind. It records the choice in the view's sort map, sorts the detail rows through
 * NetworkDeviceSearchManager, and stores the view back in the session.
 */
package jp.co.prideza.event.ledger.asset.networkdevice;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.AssetUtil;
import jp.co.prideza.event.ledger.asset.NetworkSearchListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ネットワークデバイス　イベント処理
 *
 */
public class NetworkDeviceSearchSortEvent extends ForwardEvent {
	
	@Override
	public MessageInfo execute() {
		String strSelectItemIndex = request.getParameter("selectItemIndex");
		int intSelectItemIndex = 0;
		// A missing selectItemIndex falls back to column 0. A non-numeric value makes parseInt
		// throw NumberFormatException.
		if(strSelectItemIndex != null) {
			intSelectItemIndex = Integer.parseInt(strSelectItemIndex);
		}
		String strSelectSortKind = request.getParameter("selectSortKind");
		
		NetworkSearchListViewInfoEVO listViewInfoEVO = (NetworkSearchListViewInfoEVO)session.getAttribute("NetworkDeviceListViewInfoEVO");
		// With no view in the session, nothing changes and msg is returned as it is.
		if(listViewInfoEVO != null) {

			SequencedHashMap<Integer, String> shmSort = listViewInfoEVO.getSortMap();

			shmSort.put(new Integer(intSelectItemIndex), strSelectSortKind);
			// The sort below uses the map returned by AssetUtil.updateSortMap, not the map that
			// was just modified directly.
			listViewInfoEVO.setSortMap(AssetUtil.updateSortMap(shmSort, strSelectItemIndex, strSelectSortKind));
			
			// 台帳情報設定(ソート後)
			NetworkDeviceSearchManager deviceMng = new NetworkDeviceSearchManager();
			ArrayList<OneLineInfoEVO> lstDetail = listViewInfoEVO.getDetailList();
			// The sorted list is stored through setDetailList and setAttribute, so later requests
			// see the new row order.
			deviceMng.sortDeviceList(lstDetail, listViewInfoEVO.getSortMap());
			listViewInfoEVO.setDetailList(lstDetail);
			session.setAttribute("NetworkDeviceListViewInfoEVO", listViewInfoEVO);
		}
		return msg;
	}
}
