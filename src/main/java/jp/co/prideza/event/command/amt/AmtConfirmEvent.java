/*
 * Looks up the motherboard ID recorded for the management key passed as the targetKey parameter,
 * and puts both the key and the ID on the request for the forwarded page. The lookup goes through
 * a bridge to AmtManager. Any exception there is logged and rethrown, and execute turns it into a
 * close-on-error result.
 */
package jp.co.prideza.event.command.amt;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.util.AmtManager;

/**
 * ＡＭＴ確認用イベントです。
 */
public class AmtConfirmEvent extends ForwardEvent {

	/**
	 * JSPにフォワードを行います。
	 * ＡＭＴ確認をします。
	 * @return 実行結果
	 */
	@Override
	public MessageInfo execute() {

		String strTargetKey = super.getParameter("targetKey");
		String strMotherBoardID = "";

		try {
			// 管理キーからマザーボードＩＤの取得
			strMotherBoardID = getMotherBoardIDAddress(strTargetKey);
		} catch (Exception ex) {
			// A failed lookup ends the event here, so neither request attribute is set.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 選択された管理キーを元に、各リクエストをセット
		request.setAttribute("ManagerKey", strTargetKey);
		request.setAttribute("MotherBoardId", strMotherBoardID);

		return msg;
	}

	/** マザーボードＩＤを取得します。
	 * @param p_strKey 対応する管理キー
	 * @return 管理キーに関連するマザーボードＩＤ
	 * @exception Exception 例外が発生した場合
	 */
	private String getMotherBoardIDAddress(String p_strKey) throws Exception {

		String strMotherBoardID = "";
		try {
			super.makeBridge(AmtManager.class);
			VOList getVOList = super.execMethod("getMyMotherBoardIDAddressValueByManagerKey", super.getSimpleVO(p_strKey));
			super.finish();
			// An empty result list leaves the ID as the empty string, which execute forwards
			// without treating it as an error.
			if (!getVOList.isEmpty()) {
				strMotherBoardID = super.getStringFromVOList(getVOList);
			}

			return strMotherBoardID;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
