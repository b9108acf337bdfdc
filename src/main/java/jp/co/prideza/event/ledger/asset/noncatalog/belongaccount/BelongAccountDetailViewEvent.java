/*
 * Opens the belonging-account detail for a row chosen in the asset ledger list. The selected index
 * picks a KeyInfoEVO from IndexKeyList in the session. Its manager key is used first to load and
 * decode the PC user detail row, which is stored as ViewPCUserInfoEVO. The same key is then used
 * to look up an account registered under it. A matching account routes control to the unique
 * account detail event with its login state; otherwise msg is returned with its URL unchanged.
 * Either lookup failing ends with MSG_013 and ERR_TO_CLOSE.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 資産台帳一覧にあるボタンを押下時、所属アカウント一覧管理の詳細画面に遷移するためのイベントクラス
 */
public class BelongAccountDetailViewEvent extends  ForwardEvent {

	public MessageInfo execute() {
		String strSelectNodeIndex = super.getParameter("selectNodeIndex");
		request.setAttribute("selectNodeIndex", strSelectNodeIndex);	//ドリルダウン画面の遷移に必要なindexを渡す
		int intSelectNodeIndex = Integer.parseInt(strSelectNodeIndex);	//parsing
		
		//VOの取得
		KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO)session.getAttribute("IndexKeyList");	
		// The index is a position in the key list built for the list screen; for example, index 2
		// picks the third row's key.
		KeyInfoEVO keyInfoEVO = keyInfoListEVO.getKeyInfoListEVO().get(intSelectNodeIndex);
		String strManagerKey = keyInfoEVO.getManagerKey();			//指定indexのkeyを取得
		
		PCUserInfoEVO viewEVO = new PCUserInfoEVO();
		// PCユーザ詳細取得
		try{
			SequencedHashMap<String, String> shmViewPCUser = this.getPCUserData(strManagerKey);	
			// The decoded map is the one BelongAccountCreateInputEvent later reads the login ID
			// and PC user name from.
			shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);
			viewEVO.setPCUserInfo(shmViewPCUser);
			viewEVO.setManagerKey(strManagerKey);
		}catch(Exception ex ){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");	//ご指定の処理は出来ません。
			return msg;
		}
		// This is stored before the account lookup, so it remains in the session even when no
		// account exists and the creation flow starts.
		session.setAttribute("ViewPCUserInfoEVO", viewEVO);
		
		// アカウント取得
		UserInfoEVO userInfoEVO;
		try{
			userInfoEVO = this.getAcountByNodeAbsolute(strManagerKey);
		}catch(Exception ex ){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");	//ご指定の処理は出来ません。
			return msg;
		}
		// The account is used only if its absolute key equals the selected row's manager key. A
		// null result means the lookup found no account for this PC user.
		if(userInfoEVO != null && userInfoEVO.getAbsoluteKey().equals(keyInfoEVO.getManagerKey())){
			msg.setURL("ACCOUNT_UNIQUE_DETAIL_VIEW_EVENT");
			session.setAttribute("ViewUserInfoEVO", userInfoEVO);
			
			// ログイン状態を取得
			request.setAttribute("isNowLogin", new Boolean(super.isNowLogin(userInfoEVO.getAccount())));
		}
		return msg;
	}
	
	/**
	 * 絶対指定で所属アカウントを取得するメソッド
	 * @param p_strNode
	 * @return
	 * @throws Exception
	 */
	private UserInfoEVO getAcountByNodeAbsolute(String p_strNode) throws Exception{
		// Stays null when the login manager raises SQLSubmitCollectionException, which execute
		// treats as no account.
		UserInfoEVO userInfoEVO = null;
		try{
			SimpleVO simpleVO = super.getSimpleVO(p_strNode);
			super.makeBridge(DBLoginManager.class);
			VOList getVOList = super.execMethod("getAccountByManagerKeyValue", simpleVO);
			super.finish();
			// 実行結果のセット
			UserInfoMVO userInfoMVO = (UserInfoMVO)getVOList.getObject(0);
			userInfoEVO = ConvertVOUtil.toUserInfoEVO(userInfoMVO);
		}catch(SQLSubmitCollectionException ex){
			//この例外は無視し、nullを返す
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return userInfoEVO;
	}
	
	/**
	 * 所属PCユーザの詳細項目を取得するメソッド
	 * @param p_strKey
	 * @return
	 * @throws Exception
	 */
	private SequencedHashMap<String, String> getPCUserData(String p_strKey) throws Exception{
		// Loads one row of the trn_pc_user_detail ledger from the current database for the managed
		// site group, keyed by the manager key. The result list is turned into a column-to-value
		// map. The empty map created here is replaced on success; on failure it is never returned,
		// because the error is rethrown.
		SequencedHashMap<String, String> shmPCUser = new SequencedHashMap<String, String>();
		try{
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();

			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			
			VOList getVOList = super.execMethod("getOneLineData", super.getSimpleVO(p_strKey));

			super.finish();
			shmPCUser = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return shmPCUser;
	}
}
