/*
 * Validates the dictionary edit form and copies its values into the InvOtherSoftMyDicEVO session
 * object. Vendor, version, edition and alias are checked against the byte limit
 * StaticFinal.MY_DIC_INPUT_MAXLENGTH, and the URL against 512 bytes and a protocol pattern. The
 * form is rejected when every text field is empty and the type is 0. Values are stored even when
 * validation fails, and in that case the response goes to ERR_TO_EVENT with
 * INV_OTHER_SOFT_MY_DIC_REEDIT_EVENT as the next event.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * その他ソフト＞辞書登録・辞書編集画面＞確認ボタン押下イベント。
 * 入力された情報を確認し、確認画面へ遷移する。
 */
public class InvOtherSoftMyDicEditConfirmEvent extends ForwardEvent {

	/**
	 * コンストラクタ。
	 */
	public InvOtherSoftMyDicEditConfirmEvent() {
	}

	@Override
	public MessageInfo execute() {

		String strVendor = super.getParameterNative("m_sw_vendor");
		String strVersion = super.getParameterNative("m_sw_version");
		String strEdition = super.getParameterNative("m_sw_edition");
		// A missing or non-numeric m_sw_type throws NumberFormatException out of execute, as
		// nothing here catches it.
		int intType = Integer.parseInt(super.getParameterNative("m_sw_type"));
		String strAlias = super.getParameterNative("m_sw_alias");
		String strUrl = super.getParameterNative("m_sw_url");

		int intMaxLength = StaticFinal.MY_DIC_INPUT_MAXLENGTH;
		int intUrlMaxLength = 512;
		InvOtherSoftMyDicEVO invOtherSoftMyDicEVO = (InvOtherSoftMyDicEVO) session.getAttribute("InvOtherSoftMyDicEVO");
		// Counts empty text fields; only all five empty together with type 0 is an error.
		int emptyCount = 0;

		if (!strVendor.isEmpty()) {
			// An over-long field yields two messages: MSG_280 naming the field and MSG_208 with
			// the limit.
			if (!CheckUtil.isByteLength(strVendor, intMaxLength)) {
				msg.addMessageWithSub("MSG_280", SRCResourceController.getString("STATIC_FINAL_90"));
				msg.addMessageWithSub("MSG_208", intMaxLength + "");
			}

		} else {
			emptyCount++;
		}

		if (!strVersion.isEmpty()) {
			if (!CheckUtil.isByteLength(strVersion, intMaxLength)) {
				msg.addMessageWithSub("MSG_280", SRCResourceController.getString("STATIC_FINAL_91"));
				msg.addMessageWithSub("MSG_208", intMaxLength + "");
			}
		} else {
			emptyCount++;
		}

		if (!strEdition.isEmpty()) {
			if (!CheckUtil.isByteLength(strEdition, intMaxLength)) {
				msg.addMessageWithSub("MSG_280", SRCResourceController.getString("STATIC_FINAL_92"));
				msg.addMessageWithSub("MSG_208", intMaxLength + "");
			}
		} else {
			emptyCount++;
		}

		if (!strAlias.isEmpty()) {
			if (!CheckUtil.isByteLength(strAlias, intMaxLength)) {
				msg.addMessageWithSub("MSG_280", SRCResourceController.getString("STATIC_FINAL_93"));
				msg.addMessageWithSub("MSG_208", intMaxLength + "");
			}
		} else {
			emptyCount++;
		}

		if (!strUrl.isEmpty()) {
			if (!CheckUtil.isByteLength(strUrl, intUrlMaxLength)) {
				msg.addMessageWithSub("MSG_280", SRCResourceController.getString("STATIC_FINAL_100"));
				msg.addMessageWithSub("MSG_208", intUrlMaxLength + "");
			}

			//プロトコルの記述
			Pattern p = Pattern.compile("^(http://).*$|^(https://).*$|^(ftp://).*$",Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(strUrl);
			if (!m.find()) {
				msg.addMessage("MSG_451");
				msg.addMessage("MSG_452");
			} else if (strUrl.equalsIgnoreCase("http://") || strUrl.equalsIgnoreCase("https://") || strUrl.equalsIgnoreCase("ftp://")) {
				msg.addMessage("MSG_451");
			}
		} else {
			emptyCount++;
		}

		// For example, all fields blank with type 0 gives emptyCount 5 and MSG_460; the same
		// blanks with type 1 pass.
		if (emptyCount == 5 && intType == 0) {
			msg.addMessage("MSG_460");
		}

		// Input is copied before the error check, so the session object holds the entered values
		// even when messages were added.
		invOtherSoftMyDicEVO.setVendor(strVendor);
		invOtherSoftMyDicEVO.setVersion(strVersion);
		invOtherSoftMyDicEVO.setEdtion(strEdition);
		invOtherSoftMyDicEVO.setAlias(strAlias);
		invOtherSoftMyDicEVO.setSoftType(intType);
		invOtherSoftMyDicEVO.setUrl(strUrl);

		session.setAttribute("InvOtherSoftMyDicEVO", invOtherSoftMyDicEVO);

		// Any message from the checks above switches the flow; with none, msg is returned with its
		// URL unchanged.
		if (msg.getMessage().size() > 0) {
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "INV_OTHER_SOFT_MY_DIC_REEDIT_EVENT");
		}

		return msg;
	}
}
