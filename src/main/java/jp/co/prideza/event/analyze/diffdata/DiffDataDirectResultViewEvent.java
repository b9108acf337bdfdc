/*
 * Loads the current page of a direct diff analysis result and prepares it for display. Each item's
 * values are decoded by field name. Column widths are measured in bytes as a running maximum over
 * the header text and the decoded values on this page. Manager keys are copied in order into a new
 * key list and detail map, and a parallel KeyInfoEVO list is stored in the session as
 * IndexKeyList.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.analyze.DiffDataResultDetailEVO;
import jp.co.prideza.event.analyze.DiffDataResultEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.util.MessageInfo;

/** 鮮度差異分析検索結果表示イベント(から差異分析) */
public class DiffDataDirectResultViewEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// セッション情報取得
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
		DiffDataResultViewInfoEVO diffDataResultViewInfoEVO = (DiffDataResultViewInfoEVO)session.getAttribute("DiffDataResultViewInfoEVO");

		// 表示ページに応じてDBから情報取得
		DiffDataResultEVO diffDataResultEVO = null;
		try {
			// Only the rows for the page and page size stored in DiffDataResultViewInfoEVO are
			// fetched, keyed by the session id. Any failure sends the user to SYSTEM_ERR.
			diffDataResultEVO = super.loadDiffDirectSearchOnePage(
					session.getId(),
					diffDataResultViewInfoEVO.getNowPage(),
		        	diffDataResultViewInfoEVO.getViewOfPage());
		} catch (Exception e) {
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		// 管理キー列の横幅初期値(スペース分追加)
		int intKeyWidth = StaticFinal.MANAGEMENT_KEY_VIEW_NAME.getBytes().length + 3;

		ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();

		// 項目の初期値(スペース分追加)
		ArrayList<Integer> lstNowWidth = new ArrayList<Integer>();
		for(int i=0;i<lstItemSetupEVO.size();i++){

			String strKey = lstItemSetupEVO.get(i).getClassification();
			// Each item column starts at its title's byte length plus 3, so a 4-byte title starts
			// at width 7.
			lstNowWidth.add(strKey.getBytes().length + 3);
		}

		// マップに対し、横幅調整する為にループする
		ArrayList<String> lstAllKey = diffDataResultEVO.getManagerKeyList();
		HashMap<String,HashMap<String,DiffDataResultDetailEVO>> hmDetail = diffDataResultEVO.getDetailMap();
		ArrayList<String> lstNewKey = new ArrayList<String>();
		HashMap<String,HashMap<String,DiffDataResultDetailEVO>> hmNewDetail = new HashMap<String,HashMap<String,DiffDataResultDetailEVO>>();
		ArrayList<KeyInfoEVO> lstKeyInfoEVO = new ArrayList<KeyInfoEVO>();

		for(int i=0;i<lstAllKey.size();i++){
			String strKey = lstAllKey.get(i);

			// 管理キーに属する情報に対して
			HashMap<String,DiffDataResultDetailEVO> hmDiffDataResultDetailEVO = hmDetail.get(strKey);

			ArrayList<Integer> lstNewWidth = new ArrayList<Integer>();

			for(int j=0;j<lstItemSetupEVO.size();j++){

				// 台帳IDとフィールド名
				String strLedgerID = lstItemSetupEVO.get(j).getLedgerId();
				String strFieldName = lstItemSetupEVO.get(j).getClassification();

				// 変換処理を行う
				DiffDataResultDetailEVO diffDataResultDetailEVO = hmDiffDataResultDetailEVO.get(strLedgerID);

				if(diffDataResultDetailEVO != null){

					// 自動デコード処理
					diffDataResultDetailEVO.setValue1(DecodeUtil.autoDecodeValueByKey(strFieldName,diffDataResultDetailEVO.getValue1()));
					diffDataResultDetailEVO.setValue2(DecodeUtil.autoDecodeValueByKey(strFieldName,diffDataResultDetailEVO.getValue2()));

					// デコード後のデータに置き換える
					hmDiffDataResultDetailEVO.put(strLedgerID, diffDataResultDetailEVO);
				}


				if(diffDataResultDetailEVO == null){
					lstNewWidth.add(lstNowWidth.get(j));
				}else{
					// The width is the largest of the current width and both decoded values, so a
					// 7-byte column holding values of 5 and 12 bytes becomes 12.
					lstNewWidth.add(Math.max(lstNowWidth.get(j), Math.max(diffDataResultDetailEVO.getValue1().getBytes().length , diffDataResultDetailEVO.getValue2().getBytes().length)));
				}
			}

			intKeyWidth = Math.max(intKeyWidth, strKey.getBytes().length);
			// Replacing the list carries each column's maximum forward to the next key, so after
			// the loop the widths cover every row on the page.
			lstNowWidth = lstNewWidth;

			lstNewKey.add(strKey);
			hmNewDetail.put(strKey, hmDiffDataResultDetailEVO);

			// 索引用リストにも保持
			KeyInfoEVO keyInfoEVO = new KeyInfoEVO();
			keyInfoEVO.setManagerKey(strKey);
			lstKeyInfoEVO.add(keyInfoEVO);
		}

		diffDataResultEVO.setManagerKeyList(lstNewKey);
		diffDataResultEVO.setDetailMap(hmNewDetail);
		diffDataResultEVO.setKeyWidth(intKeyWidth);
		diffDataResultEVO.setWidthList(lstNowWidth);
		request.setAttribute("DiffDataResultEVO", diffDataResultEVO);

        // 索引表示用にセッション
        KeyInfoListEVO keyInfoListEVO = new KeyInfoListEVO();
        keyInfoListEVO.setKeyInfoListEVO(lstKeyInfoEVO);
        session.setAttribute("IndexKeyList", keyInfoListEVO);

		return msg;
	}
}
