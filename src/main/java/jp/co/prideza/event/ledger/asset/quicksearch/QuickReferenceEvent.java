/*
 * Prepares the quick-reference screen for one asset by resolving the manager key to show, then
 * gathering its alert flag, three user-judge slots, table tabs, mail address, history choices and
 * filter mode into a QuickInfoEVO kept in the session. When the session's inventory view is the
 * network device ledger, execute first reads the device row and checks its manager key against the
 * keys from every group. That check may redirect to a warning page, and in one case it first
 * writes the row back. The private helpers each fetch one piece of data through the base class:
 * makeBridge with a manager class, execMethod calls, then finish. A failing helper logs and
 * rethrows, and execute turns that into an error URL plus a message code.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AllHistoryInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryNetworkDeviceManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;
import jp.co.prideza.manager.ledger.quicksearch.BridgeQuickSearchManager;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchInitMVO;
import jp.co.prideza.manager.ledger.quicksearch.QuickSearchUserInfoMVO;
import jp.co.prideza.manager.ledger.quicksearch.UserJudgeInfoMVO;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;

/**
 * Event handler whose outcome is the inherited MessageInfo msg; request, session and parameters
 * also come from ForwardEvent.
 */
public class QuickReferenceEvent extends ForwardEvent {

	/**
	 * Returns msg untouched on success. Each failure path sets an error URL code and a message and
	 * returns at once, so the session QuickInfoEVO is only replaced when every step succeeds.
	 */
	@Override
	public MessageInfo execute() {

		// もっと見る（Networking情報）の前イベントからのnodeIndexを取得
		String strNodeIndex = super.getParameter("selectNodeIndex");

		// Set by an earlier event. When it is absent or names another table, the whole network
		// block is skipped and strNetDevManagerKey stays empty.
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");

		SequencedHashMap<String, String> shmInvView = new SequencedHashMap<String, String>();
		String strNetDevManagerKey = "";
		// Networkingのみの制御
		if(invViewInfoEVO != null && invViewInfoEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info")){

			// Without selectNodeIndex the device row is not read, shmInvView stays empty, and
			// managerKey below stays the empty string.
			if (strNodeIndex != null) {

				// 2.キーリストを取得
				KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) session.getAttribute("IndexKeyList");
				// Precondition: IndexKeyList must be in the session and the index must parse and
				// be in range; a bad value throws here, outside any try.
				KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(Integer.parseInt(strNodeIndex));
				String strSelectKey = keyInfoEVO.getManagerKey();


				// 3. 管理キー項目の値とその時の更新日を取得
				// 4. データを取得
				try{
					// Any failure reading the row ends the request with the close-window error.
					shmInvView = getInvViewData(invViewInfoEVO, strSelectKey);

				// エラー
				}catch(Exception ex){
					msg.setURL("ERR_TO_CLOSE");
					msg.addMessage("MSG_013");
					return msg;
				}
				// Values are decoded per field name before the manager key is searched for below.
				shmInvView = DecodeUtil.autoDecodeValueByKey(shmInvView);
			}

			// 管理キーを取得
			String managerKey = "";
			ArrayList<String> lstManagerKeyInfoEVO = new ArrayList<String>();

			//管理キーの取得
			try{
	            // Scans the fields in order, treating get(i) as the i-th field name and
	            // getValue(i) as its value. The first field named MANAGEMENT_KEY_VIEW_NAME wins,
	            // and a null value becomes the empty string.
	            for(int i = 0; i < shmInvView.size(); i++){
	                String strKey = shmInvView.get(i);
	                String strValue = shmInvView.getValue(i);

	                if(strKey.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)){
	        			if(strValue == null){
	        				strValue = "";
	        			}
	                	managerKey = strValue;
	                	break;
	                }
	            }
	            // Built with the fixed group ID, so the membership test below is not limited to
	            // the current manage group.
	            lstManagerKeyInfoEVO = getlstManagerKeyInfoEVO();//SiteGroup.IDを制限しない
			}catch(Exception e){
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}

			// Kept for step 2 below, where the network ledger uses this key instead of a node
			// index.
			strNetDevManagerKey = managerKey;

			//管理キーが存在しない場合True
			if(!lstManagerKeyInfoEVO.contains(managerKey)){

				// Unknown-key branch: it always ends with the MSG_432 warning redirect. The group
				// lookup and ledger update in between only have side effects, and their errors
				// become extra messages rather than stopping the redirect.
				ArrayList<String> ListGroup = new ArrayList<String>();

				//グループイディの取得
				try{
					// If the lookup fails, ListGroup stays empty, which skips the update below.
					ListGroup = getListGroup(managerKey);
				}catch(Exception e){
					msg.addMessage(e.getMessage());
				}

				// group.idの補正
				if((!ListGroup.isEmpty()) && (!ListGroup.contains(super.getNowManageSiteGroupID()))){
					// Runs only when the device is listed under some groups but not the current
					// manage group. The current group ID is added under UserLoginGroupID before
					// the row is written back.
					try{

						String strGroupID = shmInvView.get(StaticFinal.GROUP_ID);
						shmInvView.put(StaticFinal.GROUP_ID, strGroupID);

						shmInvView.put("UserLoginGroupID", super.getNowManageSiteGroupID());
						// See updateDB: two back-end updates made with the fixed group ID.
						updateDB(invViewInfoEVO, shmInvView);

					}catch(Exception e){
						msg.addMessage(e.getMessage());
					}
				}

				//警告ページに飛ばす
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_432");
				// nextEvent tells the warning page which event to continue to.
				request.setAttribute("nextEvent", "NETWORK_REFERENCE_EVENT");
				return msg;
			// 管理キーが存在する場合
			}else{
				//全グループ以外の場合True
				if(!super.getNowManageSiteGroupID().equals("g0000000000")){
					// Known-key branch: for any manage group other than the fixed one, the device
					// must be listed under the current group, or the user gets the MSG_443
					// warning. With the fixed group ID no check is made.
					ArrayList<String> ListGroup = new ArrayList<String>();

					//グループイディの取得
					try{
						// A failed lookup leaves the list empty, so it also ends in the MSG_443
						// redirect.
						ListGroup = getListGroup(managerKey);
					}catch(Exception e){
						msg.addMessage(e.getMessage());
					}

					//ログインユーザーが所属のグループにNetworking参照イベントのリストが空の時の処理
					if(ListGroup.isEmpty()){
						//警告ページに飛ばす
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_443");
						request.setAttribute("nextEvent", "NETWORK_REFERENCE_EVENT");
						return msg;
					}

					//ログインユーザーが所属のグループにログインユーザーと所属が無い時の処理
					if(!ListGroup.contains(super.getNowManageSiteGroupID())){
						//警告ページに飛ばす
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_443");
						request.setAttribute("nextEvent", "NETWORK_REFERENCE_EVENT");
						return msg;
					}
				}
			}
		}


		// 1.遷移元からテーブル情報を取得
		String strTableName = super.getParameter("tableName");

		// ターゲット履歴を取得
		String strTargetHistory = super.getParameter("targetHistory");
		// Both history parameters may be absent; they only feed the history list built in step 9.
		String strTargetHistoryAnother = super.getParameter("targetHistoryAnother");

		//直前のイベント名を取得
		String strBackEvent = super.getParameter("backEvent");

		// 3.システム設定のカスタムの順に並べた場合の選択したカスタムのINDEX
		String strCustomIndex = super.getParameter("customIndex");
		int intCustomIndex;
		try{
			// A missing or non-numeric customIndex falls back to -1 instead of failing; it is only
			// used to match custom tables in step 7.
			intCustomIndex = Integer.parseInt(strCustomIndex);
		}catch(NumberFormatException e){
			intCustomIndex = -1;
		}


		// 5.簡易参照に渡すEVOを作成
		QuickInfoEVO quickInfoEVO = new QuickInfoEVO();

		// The manager key source depends on the table: soft_other_info takes selectManagerKey, the
		// network ledger takes the key found above, and every other table takes the session key
		// list entry at selectNodeIndex.
		KeyInfoEVO keyInfoEVO = new KeyInfoEVO();
		if("soft_other_info".equals(strTableName)){
			String strSelectManagerKey = super.getParameter("selectManagerKey");
			keyInfoEVO.setManagerKey(strSelectManagerKey);
		}
		// Networkingの場合
		else if("trn_network_device_info".equals(strTableName)){
			keyInfoEVO.setManagerKey(strNetDevManagerKey);

		// 2.選択したnodeのindexを取得
		}else{
			String strSelectNodeIndex = super.getParameter("selectNodeIndex");
			// Same precondition as above: selectNodeIndex must parse and be in range of
			// IndexKeyList, or execute throws.
			int intSelectNodeIndex = Integer.parseInt(strSelectNodeIndex);

			// キーリストを取得
			KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) session.getAttribute("IndexKeyList");
			keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(intSelectNodeIndex);
		}

		// 4.アラートとユーザー判定情報を取得
		try{
			// アラート
			keyInfoEVO.setAlert(getAlertInfo(keyInfoEVO.getManagerKey()));
			quickInfoEVO.setKeyInfoEVO(keyInfoEVO);

			// ユーザー判定
			ArrayList<UserJudgeInfoEVO> lstUserJudge =  getUserJudgeInfo(keyInfoEVO.getManagerKey());

			// ユーザ判定の内容は属性のデコードが必要
			UserJudgeInfoEVO userJudgeInfoEVO;
			// Each slot's value is decoded by its own field name and written back to the same
			// position, keeping the three-slot order.
			for (int i = 0; i < lstUserJudge.size(); i++) {
				userJudgeInfoEVO = lstUserJudge.get(i);
				userJudgeInfoEVO.setValue(DecodeUtil.autoDecodeValueByKey(userJudgeInfoEVO.getFieldName(), userJudgeInfoEVO.getValue()));
				lstUserJudge.set(i, userJudgeInfoEVO);
			}
			quickInfoEVO.setUserJudge(lstUserJudge);

		}catch(Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		//遷移元イベント名をQuickInfoEVOにセット
		quickInfoEVO.setBackEvent(strBackEvent);

		// 6.ログイン組織で実施するカスタムのテーブルリスト取得
		try{

			// TableListEVOを格納
			quickInfoEVO.setLedgerTableListEVO(super.getTableListEVO(false, false, true, false));
			// Ledger tables fill the regular tabs and custom tables fill the custom tabs; step 7
			// picks the initial tab from these lists.
			quickInfoEVO.setCustomTableListEVO(super.getCustomListEVO());

		}catch(Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 7.最初に選択しているタブの設定
		if (strTableName == null || strTableName.length() == 0) {
			// With no tableName, the first ledger table becomes the initial tab.
			strTableName = quickInfoEVO.getLedgerTableListEVO().getTableName(0);
		}

		TableInfoEVO tableInfoEVO = new TableInfoEVO();
		// カスタムの場合
		if (strTableName.startsWith("custom")) {

			// Picks the custom table whose index equals intCustomIndex. With no match the loop
			// leaves the last table in the list, and with an empty list the new empty TableInfoEVO
			// stays.
			TableListEVO cuatomTableListEVO = quickInfoEVO.getCustomTableListEVO();
			for(int i = 0; i < cuatomTableListEVO.size(); i++){
				tableInfoEVO = cuatomTableListEVO.getTableInfoEVO(i);
				if(tableInfoEVO.getCustomIndex() == intCustomIndex){
					break;
				}
			}

		/*
		 * セキュリティレポートの場合は資産台帳のNodeの情報をTableInfoEVOとしておく。
		 * 表示/非表示はfitterで判定するのでここでは設定しないこと
		 */
		}else if("trn_security_report".equals(strTableName)){
			strTableName = quickInfoEVO.getLedgerTableListEVO().getTableName(0);
			tableInfoEVO = quickInfoEVO.getLedgerTableListEVO().getTableInfoEVO(strTableName);
		/*
		 * Networkingの場合は資産台帳のNodeの情報をTableInfoEVOとしておく。
		 * 表示/非表示はfitterで判定するのでここでは設定しないこと
		 */
		}else if("trn_network_device_info".equals(strTableName)){
			strTableName = quickInfoEVO.getLedgerTableListEVO().getTableName(0);
			tableInfoEVO = quickInfoEVO.getLedgerTableListEVO().getTableInfoEVO(strTableName);
		// カスタム以外の場合
		} else {
			tableInfoEVO = quickInfoEVO.getLedgerTableListEVO().getTableInfoEVO(strTableName);
		}
		quickInfoEVO.setTableInfoEVO(tableInfoEVO);

		// 8. メールアドレスを取得
		try{

			// The title is the configured user-info field name; an empty back-end result leaves it
			// as the empty string.
			quickInfoEVO.setMailAddressTitle(getMailAddressByPCUserFieldName());	// キーを取得
			// The address is stored as returned, which may be null or empty.
			quickInfoEVO.setMailAddress(getMailAddress(keyInfoEVO.getManagerKey()));

		}catch(Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 9. 履歴プルダウンのセレクトの中身を設定
		HistoryUtil historyUtil = new HistoryUtil(true);
		// Master, current and the first GN entry are read below. Any of them may be absent, and
		// its DB name then stays the empty string.
		AllHistoryInfoEVO allHistoryInfoEVO = historyUtil.getAllHistoryMap();
		quickInfoEVO.setAllHistoryInfoEVO(allHistoryInfoEVO);

		DBHistoryInfoEVO masterInfoEVO = allHistoryInfoEVO.getMaster();
		DBHistoryInfoEVO currentInfoEVO = allHistoryInfoEVO.getCurrent();
		DBHistoryInfoEVO gn1EVO = null;
		SequencedHashMap<String, DBHistoryInfoEVO> shmGN = allHistoryInfoEVO.getGN();
		if (!shmGN.isEmpty()) {
			gn1EVO = shmGN.getValue(0);
		}

		String strMasterDBName = "";
		String strCurrentDBName = "";
		String strGn1DBName = "";
		if (masterInfoEVO != null) {
			strMasterDBName = masterInfoEVO.getDBName();
		}
		if (currentInfoEVO != null) {
			strCurrentDBName = currentInfoEVO.getDBName();
		}
		if (gn1EVO != null) {
			strGn1DBName = gn1EVO.getDBName();
		}

		// The visible history list keeps this order: master first, current next, then
		// first-generation or other DBs appended. Example: with current cur, master mst,
		// targetHistory mst and targetHistoryAnother old7 (neither master nor first generation),
		// the result is [mst, cur, old7], and AnotherSelect_1 becomes old7 if it was not yet set.
		ArrayList<String> lstViewHistory = new ArrayList<String>();
		lstViewHistory.add(strCurrentDBName);
		if (strTargetHistory != null && strTargetHistory.length() > 0
				&& !lstViewHistory.contains(strTargetHistory)
				&& !strTargetHistory.equals(strCurrentDBName)) {
			if (strTargetHistory.equals(strMasterDBName)) {
				lstViewHistory.add(0, strTargetHistory);
			} else if (strTargetHistory.equals(strGn1DBName)) {
				lstViewHistory.add(strTargetHistory);
			} else {
				lstViewHistory.add(strTargetHistory);
				quickInfoEVO.setAnotherSelect_1(strTargetHistory);
			}
		}

		// Skipped when it repeats targetHistory or the current DB. A value that is neither master
		// nor first generation fills AnotherSelect_1 if that is still empty, otherwise
		// AnotherSelect_2.
		if (strTargetHistoryAnother != null && strTargetHistoryAnother.length() > 0
				&& !lstViewHistory.contains(strTargetHistoryAnother)
				&& !strTargetHistoryAnother.equals(strCurrentDBName)) {
			if (strTargetHistoryAnother.equals(strMasterDBName)) {
				lstViewHistory.add(0, strTargetHistoryAnother);
			} else if (strTargetHistoryAnother.equals(strGn1DBName)) {
				lstViewHistory.add(strTargetHistoryAnother);
			} else {
				lstViewHistory.add(strTargetHistoryAnother);
				if (quickInfoEVO.getAnotherSelect_1() == null
						|| quickInfoEVO.getAnotherSelect_1().length() == 0) {
					quickInfoEVO.setAnotherSelect_1(strTargetHistoryAnother);
				} else {
					quickInfoEVO.setAnotherSelect_2(strTargetHistoryAnother);
				}
			}
		}

		boolean isXpModeFilter = false;
		boolean isFilter = false;

		// 10. ユーザ設定の表示項目制限を設定
		try{
			// 遷移元のカテゴリと表示値で表示内容を制限
			int fileterType = checkFilter(tableInfoEVO.getTableName(), keyInfoEVO.getManagerKey());
			// Only XP-mode narrowing on a table of type 1 sets isXpModeFilter; both narrowing
			// kinds set isFilter.
			if(fileterType == StaticFinal.NARROW_TYPE_XPMODE) {
				if("1".equals(tableInfoEVO.getTabelType())) {
					isXpModeFilter = true;
				}
				isFilter = true;
			} else if(fileterType == StaticFinal.NARROW_TYPE_MAINTENANCE) {
				isFilter = true;
			}

		}catch(Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		// Both flags are written on every successful pass, so values from an earlier request are
		// always replaced.
		session.setAttribute("isFilter", isFilter);
		session.setAttribute("isXpModeFilter", isXpModeFilter);

		// 表示しているデータベースにセットする
		quickInfoEVO.setViewHistoryList(lstViewHistory);
		// Stored after the last failure point, so the session object is only replaced by a fully
		// built one.
		session.setAttribute("QuickInfoEVO", quickInfoEVO);

		// Passed on unchanged for the next page and may be null.
		request.setAttribute("selectXpMode",  super.getParameter("selectXpMode"));

        return msg;
    }


	// 全グループの管理キー一覧を取得
	private ArrayList<String> getlstManagerKeyInfoEVO() throws Exception{

		// 1. 管理キーを取得
		VOList voListAllUser = new VOList();
		// Returns each record's manager key, grouped by an index prefix, with blank keys replaced
		// by a resource text. execute only tests membership in this list, so the grouping order
		// does not change its result.
		String strNowManagementKey = "";
		try{
			strNowManagementKey = super.getSystemInfoMVO().getManagerKeyInfoMVO().getManagerKey();
			voListAllUser = getAllUser();
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}

		int intIndexLen = 0;
		int intReturnIndex = 0;
		// The prefix rule depends on the system's managing key: MacAddress uses the first six
		// characters, MyIPAddress uses the IP rule below, and any other key uses the first
		// character. Example: under MacAddress, key 00ab12cd34ef gives the substring 00ab12 before
		// replaceUpperCase.
		if(strNowManagementKey.equals("NetLocalName")){
			intIndexLen = 1;
			intReturnIndex = 30;
		}
		else if(strNowManagementKey.equals("MacAddress")){
			intIndexLen = 6;
			intReturnIndex = 12;
		}
		else if(strNowManagementKey.equals("PCID")){
			intIndexLen = 1;
			intReturnIndex = 16;
		}
		else if(strNowManagementKey.equals("MyIPAddress")){
			intIndexLen = -1;
			intReturnIndex = 10;
		}
		else{
			intIndexLen = 1;
			intReturnIndex = 30;
		}

		// 2.管理キーとアラート情報のハッシュ（キーはインデックス、値は管理キーとアラート情報のVOのリスト）
		SequencedHashMap<String, ArrayList<OneLineInfoEVO>> shmIndex = new SequencedHashMap<String, ArrayList<OneLineInfoEVO>>();
		String strManagerKey = null;
		boolean isAlert = false;

		for(int i = 0; i < voListAllUser.size(); i++){

			QuickSearchUserInfoMVO quickSearchUserInfoMVO = (QuickSearchUserInfoMVO) voListAllUser.getObject(i);

			strManagerKey = quickSearchUserInfoMVO.getManagerKey();
			isAlert = quickSearchUserInfoMVO.getAlert();

			//管理キーがNullだった場合に見せる文言をセットする
			if(strManagerKey == null || strManagerKey.length() == 0){
				// Blank keys are replaced, so no null key reaches the substring calls below.
				strManagerKey = SRCResourceController.getString("QUICK_SELECT_EVENT_01");
			}

			String strKashira = "";
			// Keys shorter than the prefix length are used whole.
			if(intIndexLen > 0){
				if(strManagerKey.length() >= intIndexLen){
					strKashira = StringUtil.replaceUpperCase(strManagerKey.substring(0, intIndexLen));
				}
				else{
					strKashira = StringUtil.replaceUpperCase(strManagerKey);
				}
			}
			else{
				if(CheckUtil.isIPAddress(strManagerKey)){
					String[] straryIP = strManagerKey.split("\\.");
					strKashira = straryIP[0] + "." +
								 straryIP[1] + "." +
								 straryIP[2];
				}else{
					if(strManagerKey.length() >= 6){
						strKashira = StringUtil.replaceUpperCase(strManagerKey.substring(0, 6));
					}
					else{
						strKashira = StringUtil.replaceUpperCase(strManagerKey);
					}
				}
			}

			OneLineInfoEVO oneLineInfoEVO = new OneLineInfoEVO();
			oneLineInfoEVO.setKey(strManagerKey);
			oneLineInfoEVO.setAlert(isAlert);

			// A record joins the list of an existing prefix, so keys that share a prefix stay
			// together.
			if(shmIndex.containsKey(strKashira)){
				ArrayList<OneLineInfoEVO> lstName = shmIndex.get(strKashira);
				lstName.add(oneLineInfoEVO);
			}
			else{
				ArrayList<OneLineInfoEVO> lstName = new ArrayList<OneLineInfoEVO>(0);
				lstName.add(oneLineInfoEVO);
				shmIndex.put(strKashira, lstName);
			}
		}

		ArrayList<KeyInfoEVO> lstKeyInfoEVO = new ArrayList<KeyInfoEVO>();
		// Flattens the prefix lists back into one list of keys.
		for(int i = 0; i < shmIndex.size(); i++){

			ArrayList<OneLineInfoEVO> lst = shmIndex.getValue(i);
			for(int j = 0; j < lst.size(); j++){

				KeyInfoEVO keyInfoEVO = new KeyInfoEVO();
				keyInfoEVO.setManagerKey(lst.get(j).getKey());

				lstKeyInfoEVO.add(keyInfoEVO);
			}
		}

		//欲しい情報
		ArrayList<String> lstManagerKeyInfoEVO = new ArrayList<String>();
		//管理キーの取得ループ
		for (int i = 0; i < lstKeyInfoEVO.size(); i++) {
			KeyInfoEVO keyInfoEVO = new KeyInfoEVO();
			keyInfoEVO = lstKeyInfoEVO.get(i);
			lstManagerKeyInfoEVO.add(keyInfoEVO.getManagerKey());
		}

		return lstManagerKeyInfoEVO;
	}

	/**
	 * Loads the quick-search user records across the fixed group ID with no ledger kind, and
	 * returns them ordered by getSortForIndexList.
	 */
	private VOList getAllUser() throws Exception{

		try {
			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();
			quickSearchInitMVO.setLedgerKind(null);
			quickSearchInitMVO.setGroupID("g0000000000");

			String selectXpMode = "";
			// selectXpMode comes from the request, or else from the session. Boolean.parseBoolean
			// turns null or any text other than true (in any case) into false.
			if(super.getParameter("selectXpMode") == null) {

				selectXpMode = (String)session.getAttribute("selectXpMode");
			} else {
				selectXpMode = super.getParameter("selectXpMode");
			}

			quickSearchInitMVO.setXpModeDispStatus(Boolean.parseBoolean(selectXpMode));
			super.makeBridge(BridgeQuickSearchManager.class, quickSearchInitMVO);

			VOList getVOList = super.execMethod("getQuickSearchUserInfo");
			super.finish();

			return getSortForIndexList(getVOList);

		} catch (Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * Re-orders the records by manager key, ignoring case. The records are indexed by manager key
	 * in a SequencedHashMap and read back in sorted key order.
	 */
	private VOList getSortForIndexList(VOList sortList) {
		VOList retList = new VOList(sortList.size());

		// An empty input gives a new empty list.
		if(sortList == null || sortList.size() == 0) {
			return retList;
		} else {
			//管理キーをキーとするハッシュを作成
			SequencedHashMap<String, QuickSearchUserInfoMVO> map = new SequencedHashMap<String, QuickSearchUserInfoMVO>();

			while(sortList.hasNext()) {
				QuickSearchUserInfoMVO mvo = (QuickSearchUserInfoMVO)sortList.next();

				map.put(mvo.getManagerKey(), mvo);
			}

			//作成したハッシュを大文字小文字は無視して管理キーでソート
			map.sortIgnoreCase();

			// The iterator yields manager keys, and each key fetches its record back from the map.
			Iterator it = map.iterator();

			//ソートしたハッシュからインデックスリストを作成
			while(it.hasNext()) {
				String managerKey = (String)it.next();

				QuickSearchUserInfoMVO mvo = map.get(managerKey);
				retList.addObject(mvo);
			}

			return retList;
		}
	}
	/**
	 * Asks the network device manager for the group IDs tied to the manager key; execute compares
	 * these with the current manage group.
	 */
	private ArrayList<String> getListGroup(String managerKey) throws Exception{

			ArrayList<String> ListGroup = new ArrayList<String>();

		try{

			SimpleVO simpleVO = new SimpleVO();
			simpleVO.setString(managerKey);

			super.makeBridge(InventoryNetworkDeviceManager.class);
			VOList ListGroupByNodeAbsolute = super.execMethod("getListGroupByNodeAbsolute", simpleVO);
			super.finish();

			ListGroup = (ArrayList<String>) super.getListFromVOList(ListGroupByNodeAbsolute);

		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}

		return ListGroup;

	}


	/**
	 * 資産台帳Viewからデータを取得します。
	 *
	 * @param p_invViewInfoEVO
	 * @param p_strKey 対象の管理キー
	 * @throws Exception
	 */
	private SequencedHashMap<String, String> getInvViewData(InvViewInfoEVO p_invViewInfoEVO, String p_strKey) throws Exception {

		SequencedHashMap<String, String> shmInvView = new SequencedHashMap<String, String>();

		try{
			// Scoped by the view's DB name and ledger and by the current manage group, unlike
			// updateDB, which uses the fixed group ID.
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getNetworkDeviceData", super.getSimpleVO(p_strKey));
			super.finish();

			// The result maps field names to values; execute scans it for the manager key field.
			shmInvView = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return shmInvView;
	}


	/**
	 * ネットワーク機器の情報から管理キーを取得します。
	 *
	 * @param p_invViewInfoEVO
	 * @param hsmData 検索対象のデータ
	 * @param strSearchType 検索種別
	 * @return 管理キー
	 * @throws Exception
	 */
	private String getManagerKeyByNetworkDevice(InvViewInfoEVO p_invViewInfoEVO, SequencedHashMap<String, String> hsmData, String strSearchType) throws Exception {

		// The device data is wrapped in a one-entry map keyed by the search type before it is
		// sent.
		SequencedHashMap<String, SequencedHashMap<String, String>> seqNewData = new SequencedHashMap<String, SequencedHashMap<String, String>>();

		try{
			seqNewData.put(strSearchType, hsmData);
			SimpleVO simpleVO = super.getSimpleVO(seqNewData);


			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			// Uses the fixed group ID rather than the current manage group.
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList managerKey = super.execMethod("getManagerKeyByNetworkDevice", simpleVO);
			super.finish();

			return super.getStringFromVOList(managerKey);
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * Networking参照から実棚作成で該当資産台帳viewの情報を更新します
	 *
	 * @param p_invViewInfoEVO
	 * @param shmNewNetworkInfo
	 * @throws Exception
	 */
	private void updateDB(InvViewInfoEVO p_invViewInfoEVO, SequencedHashMap<String, String> shmNewNetworkInfo) throws Exception {

		try{
			// The same parameter object goes to two separate bridge sessions in order:
			// updateNetwork first, then updateAllmanagerKey. If the first throws, the second never
			// runs.
			SimpleVO simpleVO = super.getSimpleVO(shmNewNetworkInfo);

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			super.execMethod("updateNetwork", simpleVO);
			super.finish();

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			super.execMethod("updateAllmanagerKey", simpleVO);
			super.finish();

		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
	/**
	 * @param p_strGroupID
	 * @return
	 * @throws Exception
	 */
	private String getSiteGroupName(String p_strGroupID) throws Exception {

		try{
			super.makeBridge(GroupManager.class);
			// Returns the name taken from the first detail record for the group ID.
			VOList getVOList = super.execMethod("getListSiteGroupDetailMVOByGroupID", super.getSimpleVO(p_strGroupID));
			super.finish();

			SiteGroupDetailEVO siteGroupDetailEVO = ConvertVOUtil.toSiteGroupDetailEVO((SiteGroupDetailMVO)getVOList.getObject(0));
			return siteGroupDetailEVO.getSiteGroupName();
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 管理キーに対するアラート情報を取得します。
	 *
	 * @param p_strTargetKey 対象の管理キー
	 * @return アラート
	 * @throws Exception
	 */
	private boolean getAlertInfo(String p_strTargetKey) throws Exception {
		try{

			// The alert lookup uses an empty ledger kind and the current manage group, and reads a
			// single boolean from the result.
			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();
			quickSearchInitMVO.setLedgerKind("");
			quickSearchInitMVO.setGroupID(super.getNowManageSiteGroupID());

			SimpleVO simpleVO = super.getSimpleVO(p_strTargetKey);

			super.makeBridge(BridgeQuickSearchManager.class, quickSearchInitMVO);
			VOList getVOList = super.execMethod("getAlertInfo", simpleVO);
			super.finish();

			return super.getBooleanFromVOList(getVOList);
		} catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 管理キーに対するユーザー判定情報を取得します。
	 * @param p_strKey
	 * @return
	 * @throws Exception
	 */
	private ArrayList<UserJudgeInfoEVO> getUserJudgeInfo(String p_strKey) throws Exception {
		ArrayList<UserJudgeInfoEVO> lstUserJudge = null;
		try{
			QuickSearchInitMVO quickSearchInitMVO = new QuickSearchInitMVO();
			quickSearchInitMVO.setLedgerKind("");
			quickSearchInitMVO.setGroupID(super.getNowManageSiteGroupID());

			SimpleVO simpleVO = super.getSimpleVO(p_strKey);

			super.makeBridge(BridgeQuickSearchManager.class, quickSearchInitMVO);
			VOList getVOList = super.execMethod("getUserJudge", simpleVO);
			super.finish();

			// Always returns three slots indexed 1 to 3, even when the back end returns fewer
			// records.
			lstUserJudge = new ArrayList<UserJudgeInfoEVO>(3);

			for(int i = 0; i < 3; i++){
				UserJudgeInfoEVO userJudgeInfoEVO = new UserJudgeInfoEVO();
				userJudgeInfoEVO.setIndex(String.valueOf(i + 1));

				lstUserJudge.add(userJudgeInfoEVO);
			}

			for(int i = 0; i < getVOList.size(); i++){
				UserJudgeInfoMVO mvo = (UserJudgeInfoMVO)getVOList.getObject(i);
				// Each record replaces the slot at its index minus one, so index 2 fills position
				// 1. A non-numeric index or one outside 1 to 3 throws, which execute reports as an
				// error.
				lstUserJudge.set(Integer.parseInt(mvo.getIndex()) - 1, ConvertVOUtil.toUserJudgeInfoEVO(mvo));
			}

			return lstUserJudge;
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
	/**
	 * システム管理の「利用者情報利用フィールド」を取得します。
	 *
	 * @return
	 * @throws Exception
	 */
	private String getMailAddressByPCUserFieldName() throws Exception {
		String strMailAddress = "";
		try{
			super.makeBridge(SystemReferenceValueManager.class);
			VOList getVOList = super.execMethod("getReferenceMailAddressByPCUser");
			super.finish();

			// An empty result keeps the field name as the empty string.
			if(!getVOList.isEmpty()){
				strMailAddress = super.getStringFromVOList(getVOList);
			}
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return strMailAddress;
	}


	/**
	 * 利用者情報台帳から対象PCの該当するメールアドレス情報を取得します。
	 *
	 * @param p_strKey 対象の管理キー
	 * @return メールアドレス
	 * @throws Exception
	 */
	private String getMailAddress(String p_strKey) throws Exception {

		String strMailAddress = "";
		try{

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			// Looks up the user-detail ledger in the current DB across the fixed group ID, sending
			// the key as a one-element list.
			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
			inventoryFactoryInitMVO.setGroupID("g0000000000");


			ArrayList<String> lstTragetKey = new ArrayList<String>();
			lstTragetKey.add(p_strKey);


			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOlist = super.execMethod("getMailAddressByAbsoluteKey", super.getSimpleVO(lstTragetKey));
			super.finish();

			@SuppressWarnings("unchecked")
			HashMap<String, String> hmMail = (HashMap<String, String>)super.getMapFromVOList(getVOlist);

			// The result map is keyed by manager key; if the key is absent, this yields null.
			strMailAddress = hmMail.get(p_strKey);

		} catch(SQLSubmitCollectionException e) {
			// This exception type yields an empty address instead of an error; any other failure
			// is logged and rethrown.
			strMailAddress = "";
		} catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return strMailAddress;
	}

	/**
	 * Returns NARROW_TYPE_NOTHING unless the ledger has at least one narrowing condition and the
	 * manager key is not found under it. In that case the first condition's ledger ID decides
	 * between the XP-mode and maintenance types. All calls share one bridge, finished once before
	 * the result is judged.
	 */
	private int checkFilter(String p_strLedgerKind, String p_strManageKey) throws Exception {

		int isFilter = StaticFinal.NARROW_TYPE_NOTHING;
		try{
			ArrayList<String> lstParam = new ArrayList<String>();
			lstParam.add(p_strLedgerKind);
			lstParam.add(p_strManageKey);

			SimpleVO paramMVO = new SimpleVO();
			paramMVO.setString(p_strLedgerKind);
			paramMVO.setList(lstParam);

			super.makeBridge(SearchConditionManager.class);
			VOList getVOList1 = super.execMethod("getSearchConditionByLedgerKind", paramMVO);

			// 絞込条件に該当するデータが存在するかどうかのチェックを行う
			VOList getVOList2 = new VOList(1);
			// soft_other_info is checked against its pivot data. Its narrowing conditions are
			// fetched with getResult, turned into a WHERE clause, and appended as a third
			// parameter after ledger kind and key.
			if (p_strLedgerKind.equals("soft_other_info")) {

				// まずは元の絞込条件で検索をする
				getVOList2 = super.execMethod("getResult", paramMVO);
				// 絞込条件からWhere句を作成
				String strWhereSQL = getNarrowWhereSQL(getVOList2, p_strLedgerKind);
				// Where句をパラメータに追加
				lstParam.add(strWhereSQL);
				paramMVO.setList(lstParam);
				// この条件で管理キーに該当するものが存在するかを確認する
				getVOList2 = super.execMethod("checkExistOnPivotByManageKey", paramMVO);
			} else {
				// Other ledgers check the key directly against their view, using the two
				// parameters.
				getVOList2 = super.execMethod("checkExistOnViewByManageKey", paramMVO);
			}

			super.finish();

			if(getVOList1.size() > 0 && getVOList2.size() <= 0) {

				SearchConditionItemMVO searchConItem = (SearchConditionItemMVO) getVOList1.getObject(0);

				// Only the first condition is examined.
				if(searchConItem.getLedgerID().equals(StaticObject.xpModeInfo.getLedgerId())) {
					isFilter = StaticFinal.NARROW_TYPE_XPMODE;
				} else {
					isFilter = StaticFinal.NARROW_TYPE_MAINTENANCE;
				}
			}

			return isFilter;
		} catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

    /**
     * 絞込条件からＷＨＥＲＥ句を取得します。
     *
     * @param list 絞込条件
     * @param p_strLedgerKind 台帳種別
     * @return ＷＨＥＲＥ句
     * @throws QueryRunnerException
     */
    private String getNarrowWhereSQL(VOList list, String p_strLedgerKind) throws QueryRunnerException {

		// Builds a map from field to extract info for DecodeUtil. For soft_other_info every
		// condition goes under app_name, so each later item replaces the earlier one; other
		// ledgers key by classification.
		SearchConditionItemMVO item = null;
		HashMap<String , ExtractInfoMVO> hm = new HashMap<String , ExtractInfoMVO>();
		String result = "";

        try {
        	for (int i=0; i < list.size(); i++) {
        		item = (SearchConditionItemMVO)list.getObject(i);
        		if (p_strLedgerKind.equals("soft_other_info")) {
        			hm.put("app_name", convertToExtractInfo(item.convertToExtractInfoDetailEVO()));
        		}else {
        			hm.put(item.getClassification(), convertToExtractInfo(item.convertToExtractInfoDetailEVO()));
        		}
        	}
            // The regex drops a leftover empty clause, so WHERE () becomes the empty string and no
            // empty condition is appended to the query.
            result = DecodeUtil.getInventoryWhereSQL(hm).replaceAll("WHERE\\s+\\(\\)", "");
            return result;
        } catch (QueryRunnerException e){
        	throw e;
        } finally {
        	hm = null;
        }
    }

    /**
     * 抽出条件の詳細を抽出情報に変換します。
     *
     * @param p_evo
     * @return
     */
    private ExtractInfoMVO convertToExtractInfo(ExtractInfoDetailEVO p_evo) {
    	// The connector is copied even when empty, and the first detail is always filled.
    	ExtractInfoMVO extractInfoMVO = new ExtractInfoMVO();

    	extractInfoMVO.setBool(p_evo.getBoolean());

    	ExtractinfoDetailMVO firstMVO = new ExtractinfoDetailMVO();
    	firstMVO.setExtactComparation(p_evo.getCondition1());

    	// A non-empty unit means the value goes through convertByteByUnit with that unit; without
    	// one the value is copied as is.
    	if(p_evo.getUnit1() != null && p_evo.getUnit1().length() > 0) {
    		firstMVO.setExtractWord(DecodeUtil.convertByteByUnit(p_evo.getValue1(), p_evo.getUnit1()));
    	} else {
    		firstMVO.setExtractWord(p_evo.getValue1());
    	}

    	firstMVO.setIdentificateWord(p_evo.getDistinction1());

    	extractInfoMVO.setFirstExtractInfoDetail(firstMVO);

    	// The second detail is built only when the connector is non-empty, so a single-condition
    	// filter sends no second part.
    	if(p_evo.getBoolean() != null && p_evo.getBoolean().length() > 0) {
			ExtractinfoDetailMVO secondMVO = new ExtractinfoDetailMVO();
			secondMVO.setExtactComparation(p_evo.getCondition2());
			if(p_evo.getUnit2() != null && p_evo.getUnit2().length() > 0) {
				secondMVO.setExtractWord(DecodeUtil.convertByteByUnit(p_evo.getValue2(), p_evo.getUnit2()));
			} else {
				secondMVO.setExtractWord(p_evo.getValue2());
			}
			secondMVO.setIdentificateWord(p_evo.getDistinction2());

			extractInfoMVO.setSecondExtractInfoDetail(secondMVO);
		}

        return extractInfoMVO;
    }
}
