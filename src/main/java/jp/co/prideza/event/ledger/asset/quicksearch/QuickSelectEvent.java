/*
 * Builds the quick-select index of managed items: it fetches every manager key through the
 * quick-search bridge, sorted without regard to case, and groups the keys under a leading string
 * whose form depends on the current management key type. The ordered group map goes to the request
 * as QuickIndexMapEVO together with returnIndex, and a flat KeyInfoListEVO in the same order goes
 * to the session as IndexKeyList. The selectXpMode value is taken from the request parameter or,
 * failing that, the session, both when filtering users and when echoing it back.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;
import java.util.Iterator;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.quicksearch.BridgeQuickSearchManager;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchInitMVO;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchUserInfoMVO;

/**
 *
 *	イベントクラスです。
 *
 */
public class QuickSelectEvent extends ForwardEvent {
	
	/**
	 * QuickSelectEventのコンストラクタです。
	 */
	public QuickSelectEvent() {
		
	}
	
	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute() {
		VOList voListAllUser = new VOList();
		String strNowManagementKey = "";
		
		// A failure reading the key type or loading users sends the user to ERR_TO_TOP before
		// anything is put in the request or session.
		try {
			// 現在の管理キーの種類を取得
			strNowManagementKey = super.getSystemInfoMVO().getManagerKeyInfoMVO().getManagerKey();
			// DBに登録されているすべての管理キーを取得
			voListAllUser = getAllUser();
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// 現在の管理キーに応じてインデックス長・戻り値を設定
		int intIndexLen = 0;
		int intReturnIndex = 0;
		// intIndexLen is the length of the leading string used as a group key, and -1 marks
		// MyIPAddress, which takes the IP branch below; unknown key types behave like
		// NetLocalName, and intReturnIndex is only passed on to the request.
		if(strNowManagementKey.equals("NetLocalName")) {
			intIndexLen = 1;
			intReturnIndex = 30;
		} else if(strNowManagementKey.equals("MacAddress")) {
			intIndexLen = 6;
			intReturnIndex = 12;
		} else if(strNowManagementKey.equals("PCID")) {
			intIndexLen = 1;
			intReturnIndex = 16;
		} else if(strNowManagementKey.equals("MyIPAddress")) {
			intIndexLen = -1;
			intReturnIndex = 10;
		} else {
			intIndexLen = 1;
			intReturnIndex = 30;
		}
		
		// 順序保持マップ（先頭文字列、OneLineInfoEVOのリスト）
		SequencedHashMap<String, ArrayList<OneLineInfoEVO>> shmIndex = new SequencedHashMap<String, ArrayList<OneLineInfoEVO>>(); 
		// 一時VO
		QuickSearchUserInfoMVO quickSearchUserInfoMVO;
		// 管理者名、先頭文字列、アラート有無、OneLineInfoEVOのリスト、OneLineInfoEVO(管理者名 + アラート有無)
		String strManagerKey, strKashira;
		boolean isAlert;
		ArrayList<OneLineInfoEVO> lstName;
		OneLineInfoEVO oneLineInfoEVO;
		
		// voListにあるQuickSearchUserInfoMVOから管理者名、アラート有無を取り出す
        for (int i = 0; i < voListAllUser.size(); i++) {
            quickSearchUserInfoMVO = (QuickSearchUserInfoMVO) voListAllUser.getObject(i);
            // 管理者(名)の取得
            strManagerKey = quickSearchUserInfoMVO.getManagerKey();
            // アラート有無の取得
            isAlert = quickSearchUserInfoMVO.getAlert();
            // 管理者(名)の値が登録されていない場合はリソースの既定名とする
			if (strManagerKey == null || strManagerKey.length() == 0)
				strManagerKey = SRCResourceController.getString("QUICK_SELECT_EVENT_01");
			
			// 先頭文字列は大文字化する
			strKashira = "";
			// Keys shorter than intIndexLen are used whole, so with MacAddress the key
			// "00a0c9ff0011" groups under "00A0C9" while "ab" groups under "AB".
			if (intIndexLen > 0) {	// IPアドレス以外の場合
				if (strManagerKey.length() >= intIndexLen) {
					strKashira = StringUtil.replaceUpperCase(strManagerKey.substring(0, intIndexLen));
				} else {
					strKashira = StringUtil.replaceUpperCase(strManagerKey);
				}
			} else {	// IPアドレスの場合
				if (CheckUtil.isIPAddress(strManagerKey)) {	// 管理者名がIPアドレスの形式である場合は先頭3オクテット
					String[] straryIP = strManagerKey.split("\\.");
					strKashira = straryIP[0] + "." + straryIP[1] + "." + straryIP[2];
				} else if (strManagerKey.length() >= 6) {	// 管理者名が6文字以上登録されている場合は先頭6文字
					strKashira = StringUtil.replaceUpperCase(strManagerKey.substring(0, 6));
				} else {
					strKashira = StringUtil.replaceUpperCase(strManagerKey);
				}				
			}
			
			// 管理者名、アラート有無をOneLineInfoEVOに登録
			oneLineInfoEVO = new OneLineInfoEVO();
			oneLineInfoEVO.setKey(strManagerKey);
			oneLineInfoEVO.setAlert(isAlert);
			
			// マップに登録
			if (shmIndex.containsKey(strKashira)) {	// 先頭文字列が既に登録済みの場合は
				// 先頭文字列をキーとしてOneLineInfoEVOのリストを取得して、後ろに追加する
				lstName = shmIndex.get(strKashira);
				lstName.add(oneLineInfoEVO);
			} else {	// 先頭文字列が最初に現れる場合は、空リストを作り、OneLineInfoEVOを追加して、マップに登録する
				lstName = new ArrayList<OneLineInfoEVO>(0);
				lstName.add(oneLineInfoEVO);
				shmIndex.put(strKashira, lstName);
			}
		}
		// KeyInfoEVOのリスト
		ArrayList<KeyInfoEVO> lstKeyInfoEVO = new ArrayList<KeyInfoEVO>();
		KeyInfoEVO keyInfoEVO;
		// マップの各要素をKeyInfoEVOへ登録
		for (int i = 0; i < shmIndex.size(); i++) {
			ArrayList<OneLineInfoEVO> lst = shmIndex.getValue(i);
			for (int j = 0; j < lst.size(); j++) {
				keyInfoEVO = new KeyInfoEVO();
				keyInfoEVO.setManagerKey(lst.get(j).getKey());
				lstKeyInfoEVO.add(keyInfoEVO);
			}
		}
		// KeyInfoListEVOへ登録
		KeyInfoListEVO keyInfoListEVO = new KeyInfoListEVO();
		keyInfoListEVO.setKeyInfoListEVO(lstKeyInfoEVO);
		// セッションへキーリストを保存
		session.setAttribute("IndexKeyList", keyInfoListEVO);
		// マップをQuickIndexMapEVOへ登録
		QuickIndexMapEVO quickIndexMapEVO = new QuickIndexMapEVO();
		quickIndexMapEVO.setIndexMap(shmIndex);
		
		// リクエストにQuickIndexMapEVOをセット
		request.setAttribute("QuickIndexMapEVO", quickIndexMapEVO);
		// 戻り値インデックスを設定
		request.setAttribute("returnIndex",new Integer(intReturnIndex));
		
		// パラメータが無ければセッションの値を使う
		String selectXpMode = "";
		// If neither the parameter nor the session holds selectXpMode, null is stored, and under
		// the servlet API setting a null session attribute removes it.
		if (super.getParameter("selectXpMode") == null) {
			selectXpMode = (String) session.getAttribute("selectXpMode");
		} else {
			selectXpMode = super.getParameter("selectXpMode");
		}
		request.setAttribute("selectXpMode" , selectXpMode);
		// セッションに保存
		session.setAttribute("selectXpMode" , selectXpMode);
			
		return msg;
	}
	
	/**
	 * すべての管理者(名)を取得します。
	 * @return すべての管理者名のVOリスト
	 * @throws Exception 予期せぬ例外
	 */
	private VOList getAllUser() throws Exception {
		try {
			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();

			// 帳簿は指定しない
			quickSearchInitMVO.setLedgerKind(null);
			// 管理サイトグループIDを受け渡す
			quickSearchInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// XPモードの表示切替（パラメータが無ければセッションの値を使う）
			String selectXpMode = "";
			if (super.getParameter("selectXpMode") == null) {
				selectXpMode = (String) session.getAttribute("selectXpMode");
			} else {
				selectXpMode = super.getParameter("selectXpMode");
			}
			// Boolean.parseBoolean yields true only for "true" in any case, so a missing or other
			// value filters as false.
			quickSearchInitMVO.setXpModeDispStatus(Boolean.parseBoolean(selectXpMode));
			// The bridge is built, getQuickSearchUserInfo is run and finish is called before the
			// result is sorted.
			super.makeBridge(BridgeQuickSearchManager.class,quickSearchInitMVO);
			VOList getVOList = super.execMethod("getQuickSearchUserInfo");
			super.finish();
	        // 管理キー順に並べ替える
	        return getSortForIndexList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
	
	/**
	 * 管理キーで大文字小文字を区別せずに並べ替えたリストを返します。
	 * 同じ管理キーは後のものが残ります。
	 */
	private VOList getSortForIndexList(final VOList sortList) {
		// A null input yields an empty list; otherwise the result is pre-sized to the input count.
		VOList retList = (sortList == null) ? new VOList() : new VOList(sortList.size());
		if(sortList == null || sortList.size() == 0) {
			return retList;
		}
		SequencedHashMap<String, QuickSearchUserInfoMVO> map  = new SequencedHashMap<String, QuickSearchUserInfoMVO>();
		while(sortList.hasNext()) {
			final QuickSearchUserInfoMVO mvo = (QuickSearchUserInfoMVO)sortList.next();
			// Keying by manager key collapses duplicates: a later MVO with the same key replaces
			// the earlier value, so one MVO survives per key.
			map.put(mvo.getManagerKey(), mvo);
		}
		// After sortIgnoreCase the map is walked by key and each MVO looked up again, so the
		// returned list follows case-insensitive key order.
		map.sortIgnoreCase();
		Iterator it = map.iterator();
		while(it.hasNext()) {
			final String managerKey = (String)it.next();
			final QuickSearchUserInfoMVO mvo = map.get(managerKey);
			retList.addObject(mvo);
		}
		
		return retList;
		
	}
	
}
