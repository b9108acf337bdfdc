/*
 * Passes the graph screen the largest byte length among the header display names, as the
 * MaxHeadLength request attribute.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * グラフ画面表示
 */
public class AssetLeaseGraphSelectEvent extends ForwardEvent {

	/**
	 * グラフ画面表示
	 */
	@Override
	public MessageInfo execute() {

		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO)session.getAttribute("AssetLeaseViewInfoEVO");
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = assetLeaseViewInfoEVO.getHeaderInfoEVOList();
		int intMaxHeadLength = 0;

		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();
			// getBytes uses the platform default charset, so multibyte names count more than their
			// characters: under UTF-8 a three-character Japanese name counts 9. An empty header
			// list leaves 0.
			intMaxHeadLength = Math.max(intMaxHeadLength, strHeader.getBytes().length);
		}
		
		request.setAttribute("MaxHeadLength", new Integer(intMaxHeadLength));
		
		return msg;
	}
}
