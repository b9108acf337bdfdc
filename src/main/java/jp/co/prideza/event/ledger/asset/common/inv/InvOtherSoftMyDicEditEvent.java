/*
 * Prepares the dictionary edit form for the application chosen in the list. The selectNodeIndex
 * parameter picks a key from IndexKeyList, or, for the OLD window type, the second column of the
 * matching row in ListViewInfoEVOForSAPL, with the APLREG_ prefix removed. A fresh
 * InvOtherSoftMyDicEVO gets that name, the type choices from MyDicUtil and the new-entry flag.
 * MyDicManager is then asked for existing data; when some is found its fields are copied in and
 * the flag is cleared, and the result is stored in the session for the confirm, submit and delete
 * events.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.softwaredictionary.MyDicManager;
import jp.co.prideza.manager.softwaredictionary.util.MyDicUtil;

/**
 * その他ソフト＞辞書登録済みアプリケーション一覧＞編集ボタン押下イベント。
 * 辞書登録済みアプリケーション一覧から編集ボタンが押下された時に実行される。
 */
public class InvOtherSoftMyDicEditEvent extends ForwardEvent {

	/**
	 * コンストラクタ。
	 */
	public InvOtherSoftMyDicEditEvent() {
	}

	@Override
	public MessageInfo execute() {

		String strNodeIndex = super.getParameterNative("selectNodeIndex");
		String strWindowType = super.getParameter("otherSoftWindowType");
		KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) session.getAttribute("IndexKeyList");
		// The index is parsed and used outside any try, so a missing or out-of-range index throws
		// out of execute, as does a missing otherSoftWindowType at the equals below.
		KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(Integer.parseInt(strNodeIndex));
		// replaceFirst takes a regular expression; APLREG_ has no special characters, so its first
		// literal occurrence is removed, e.g. APLREG_Foo becomes Foo.
		String strSelectKey = keyInfoEVO.getManagerKey().replaceFirst("APLREG_", "");

		if (strWindowType.equals("OLD")) {
			ListViewInfoEVO listViewInfoEVOForSAPL = (ListViewInfoEVO) session.getAttribute("ListViewInfoEVOForSAPL");

			ArrayList<OneLineInfoEVO> lstOneLineInfo = listViewInfoEVOForSAPL.getDetailList();
			OneLineInfoEVO oneLineInfo = lstOneLineInfo.get(Integer.parseInt(strNodeIndex));
			// For the OLD window the key from IndexKeyList is replaced; the same index addresses
			// both lists, so they must be aligned.
			strSelectKey = oneLineInfo.getOneLineData().get(1).replaceFirst("APLREG_", "");
		}

		InvOtherSoftMyDicEVO invOtherSoftMyDicEVO = new InvOtherSoftMyDicEVO();

		ArrayList<String> lstSoftType = (ArrayList<String>) MyDicUtil.getMyDispTypeList();

		invOtherSoftMyDicEVO.setAppName(strSelectKey);
		invOtherSoftMyDicEVO.setLstSoftType(lstSoftType);
		// Treated as a new entry until the lookup returns data.
		invOtherSoftMyDicEVO.setCreateFlg(true);

		try {
			SimpleVO simpleVO = new SimpleVO();
			simpleVO.setString(strSelectKey);

			//we make bridge
			super.makeBridge(MyDicManager.class);

			VOList getVOList = super.execMethod("getMyDicInfo", simpleVO);
			super.finish();

			SimpleVO retSimpleVO = (SimpleVO) getVOList.getObject(0);

			HashMap<String, String> mapMyDicInfo = (HashMap<String, String>) retSimpleVO.getMap();
			// An empty map keeps the defaults and the new-entry flag; a found entry whose
			// m_sw_type is missing or non-numeric throws and lands in the catch.
			if (mapMyDicInfo.size() > 0) {
				invOtherSoftMyDicEVO.setVendor(mapMyDicInfo.get("m_sw_vendor"));
				invOtherSoftMyDicEVO.setVersion(mapMyDicInfo.get("m_sw_version"));
				invOtherSoftMyDicEVO.setEdtion(mapMyDicInfo.get("m_sw_edition"));
				invOtherSoftMyDicEVO.setAlias(mapMyDicInfo.get("m_sw_alias"));
				invOtherSoftMyDicEVO.setSoftType(Integer.parseInt(mapMyDicInfo.get("m_sw_type")));
				invOtherSoftMyDicEVO.setUrl(mapMyDicInfo.get("m_sw_url"));
				invOtherSoftMyDicEVO.setCreateFlg(false);
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// Failure routes to ERR_TO_CLOSE with MSG_013 and stores nothing in the session.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// The key list is written back under KeyInfoListEVO, a different attribute name from the
		// one it was read from.
		session.setAttribute("KeyInfoListEVO", keyInfoListEVO);
		session.setAttribute("InvOtherSoftMyDicEVO", invOtherSoftMyDicEVO);

		return msg;
	}
}
