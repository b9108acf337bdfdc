/*
 * Handles submission of the bulk account creation dialog. It reads the password pair from the
 * request and writes it into the EditUserInfoEVO prepared by the input step. When the pair is
 * valid, it hashes the password and asks the inventory manager to register login information in
 * one batch, for the database and table held in the session's BelongAccountViewInfoEVO. The
 * outcome reaches the view as a SubmitResultEVO request attribute, not through the message object.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 所属PCユーザ情報一括アカウント作成ダイアログにおいて、サブミット処理を行うためのイベントクラス
 */
public class BelongAccountBundleCreateSubmitEvent extends
		ForwardEvent {

	public MessageInfo execute() {
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO)session.getAttribute("BelongAccountViewInfoEVO");

		String strPass = request.getParameter("pass");
		String strPassRe = request.getParameter("rePass");
		UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
		editVO.setPassword(strPass);
		editVO.setRePassword(strPassRe);
		
		session.setAttribute("EditUserInfoVO", editVO);
		// The pair is rejected when the two entries differ or when either fails
		// StringUtil.isHalfString. The user is then redirected through ERR_TO_EVENT to the
		// re-input event to try again.
		if(!strPass.equals(strPassRe) || !StringUtil.isHalfString(strPass) || !StringUtil.isHalfString(strPassRe)){
			msg.addMessage("MSG_009");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "BELONG_ACCOUNT_BUNDLE_CREATE_REINPUT_EVENT");
			return msg;	
		}
		String strCreatePass = editVO.getPassword();	
		// Only the MD5 digest goes to the batch update; the value stored in editVO is still the
		// one read from the request.
		strCreatePass = StringUtil.makeMD5(strCreatePass);
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try{
			this.updateDB(belongAccountViewInfoEVO,strCreatePass);
			submitResultEVO.setResult(true);
		}catch (SQLSubmitCollectionException ex) {
			submitResultEVO.setErrMsg(ex.getMessage());
			submitResultEVO.setResult(false);
		} catch (Exception ex){
			submitResultEVO.setResult(false);
		}
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}
	
	/**
	 * DBの更新を行うプライベートメソッド
	 * @param p_belongAccountViewInfoEVO
	 * @throws Exception
	 */
	private void updateDB(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO,String p_strPass) throws Exception{
		// Builds the manager context from the view's database name, ledger table and managed site
		// group. It then runs the batch registration with the hashed password wrapped in a
		// SimpleVO and closes the bridge with finish. Errors are logged and rethrown so that
		// execute can classify them.
		try{
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_belongAccountViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_belongAccountViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			super.execMethod("doBatchRegistLoginInfo", super.getSimpleVO(p_strPass));
			super.finish();
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
