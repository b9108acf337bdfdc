/*
 * Shows one account application chosen by "selectID" in four steps. It loads the application,
 * checks that its account equals the requested ID, loads the inventory PC-user record for that
 * account, and looks up which PC-user field holds the mail address. Any step that fails sends the
 * user to "ERR_TO_CLOSE" with a message and returns before anything is stored. Only when every
 * step succeeds are the application and PC-user views put in session as "ViewApplyInfoEVO" and
 * "ViewPCUserInfoEVO".
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.apply.ApplyInfoMVO;
import jp.co.prideza.manager.account.apply.ApplyManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;

/**
 * サイト管理画面のアカウント申請内容の詳細を表示するクラス
 */
public class SiteAdminAcceptDetailViewEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public SiteAdminAcceptDetailViewEvent() {
		super();
	}

	/**
     * 遷移メソッド.
     * <p>アカウント申請内容の詳細を表示する</p>
     *
     * @return 遷移先メッセージIDを格納<br>
     *<br>
     *         【注意】本メソッドはmsg以外のプロパティを持つVOを返すことは出来ない。<br>
     *         VOを使用する場合はプロパティではなく、<br>
     *         requestからgetAttributeで取得すること。
     */
	@Override
	public MessageInfo execute() {
		String strID = super.getParameter("selectID");
		ApplyInfoEVO applyInfoEVO;
		try {
			applyInfoEVO = getApplyInfo(strID);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		String strApplyAccount = applyInfoEVO.getApplyAccount();
		// getApplyInfo returns a fresh EVO with no fields copied when nothing matches. That case,
		// like an account that differs from the requested ID, is reported as MSG_150 rather than
		// MSG_013.
		if (strApplyAccount == null || !strApplyAccount.equals(strID)) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_150");
			return msg;	
		}
		
		PCUserInfoEVO viewPCUserInfoEVO = new PCUserInfoEVO();
		try {
			SequencedHashMap<String, String> shmViewPCUser = 
				getPCUserByAccount(strID);
			// Values are decoded by key before the map is stored on the view object.
			shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);
			viewPCUserInfoEVO.setPCUserInfo(shmViewPCUser);
			// The first value of the ordered map becomes the manager key. An empty map, which is
			// returned when the PC-user lookup finds no data, leaves the key unset without raising
			// an error.
			if (!shmViewPCUser.isEmpty()) {
				viewPCUserInfoEVO.setManagerKey(shmViewPCUser.getValue(0));
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		try {
			// The field name goes to the request rather than session, so it is available only for
			// this response.
			request.setAttribute(
					"mailAddressFieldName", getMailAddressByPCUserFieldName()
				);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		session.setAttribute("ViewApplyInfoEVO", applyInfoEVO);
		session.setAttribute("ViewPCUserInfoEVO", viewPCUserInfoEVO);
		
		return msg;
    }
	
	/**
	 * IDで指定したアカウント申請情報を取得するメソッド.
	 * @param p_strAccount アカウント
	 * @return 取得した情報<br>
	 *         該当する申請が無かった場合は空で返る。
	 * @throws Exception 読み込み時に例外が発生した場合
	 */
	private ApplyInfoEVO getApplyInfo(String p_strAccount) throws Exception {
		// The object is created before the call so that an empty result yields an empty object
		// rather than null.
		ApplyInfoEVO applyInfoEVO = new ApplyInfoEVO();
		try {
			SimpleVO simpleVO = super.getSimpleVO(p_strAccount);
			super.makeBridge(ApplyManager.class);
			VOList getVOList = super.execMethod("getApplyInfo", simpleVO);
			super.finish();
			// Only the first returned element is used. Its account, name, memo, authority and
			// written date are copied.
			if (!getVOList.isEmpty()) {
				ApplyInfoMVO applyInfoMVO = 
					(ApplyInfoMVO)getVOList.getObject(0);
				applyInfoEVO.setApplyAccount(applyInfoMVO.getApplyAccount());
				applyInfoEVO.setApplyName(applyInfoMVO.getApplyName());
				applyInfoEVO.setApplyMemo(applyInfoMVO.getApplyMemo());
				applyInfoEVO.setAuthority(applyInfoMVO.getAuthority());
				applyInfoEVO.setWrittenDate(applyInfoMVO.getWrittenDate());
			}
			
			return applyInfoEVO;
		} catch (Exception ex) {
			Logger.error(
					this, 
					LOGResourceController.getString(
							"COMMON_MSG_01", this.getClass().getName()
						), 
					ex
				);
			throw ex;
		}
	}
	
	/**
	 * IDで指定した所有者に紐づく棚卸しアカウント情報を取得するメソッド.
	 * @param p_strID 所有者のアカウント
	 * @return 取得した情報<br>
	 *         該当するデータが無かった場合は空で返る。
	 * @throws Exception 読み込み時に例外が発生した場合
	 */
	private SequencedHashMap<String, String> getPCUserByAccount(
			String p_strID
		) throws Exception {
		SequencedHashMap<String, String> shmPCUser =
			new SequencedHashMap<String, String>();
		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO =
				new InventoryFactoryInitMVO();
			// The current DB name, the ledger kind "trn_pc_user_detail" and the group ID
			// "g0000000000" are passed with the manager class to makeBridge.
			inventoryFactoryInitMVO.setDBName(
					StaticObject.dbControl.getCurrentDBName()
				);
			inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			super.makeBridge(
					BridgeInventoryManager.class, inventoryFactoryInitMVO
				);
			VOList getVOList =
				super.execMethod(
						"getPCUserInfoByAccount", super.getSimpleVO(p_strID)
					);
			super.finish();
			
			// This is an unchecked cast of the converted VOList to a map from string to string.
			shmPCUser =
				(SequencedHashMap<String, String>)
					super.getSequencedHashMapFromVOList(getVOList);
		} catch (SQLSubmitCollectionException ex) {
			//取得するデータが存在しなかった場合は何もしない
		} catch (Exception ex) {
			Logger.error(
					this, 
					LOGResourceController.getString(
							"COMMON_MSG_01", this.getClass().getName()
						), 
					ex
				);
			throw ex;
		}
		
		// When SQLSubmitCollectionException was caught, the map created at the start is returned
		// empty and nothing is logged. execute then treats it as a record without a manager key.
		return shmPCUser;
	}
	
	/**
	 * PCユーザーのメールアドレスを参照するフィールド名を取得する.
	 * @return フィールド名
	 * @throws Exception 取得時に例外が発生した場合
	 */
	private String getMailAddressByPCUserFieldName() throws Exception {
		// An empty string is returned when the reference lookup yields no rows.
		String str = "";
		try {
			super.makeBridge(SystemReferenceValueManager.class);
			VOList getVOList =
				super.execMethod("getReferenceMailAddressByPCUser");
			super.finish();
			
			if (!getVOList.isEmpty()) {
				str = super.getStringFromVOList(getVOList);
			}
			
			return str;
		} catch (Exception ex) {
			Logger.error(
					this, 
					LOGResourceController.getString(
							"COMMON_MSG_01", this.getClass().getName()
						), 
					ex
				);
			throw ex;
		}
	}
}
