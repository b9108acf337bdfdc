/*
 * Copies each purchased-license input into the session LicenseInfoEVO and validates it. When any
 * value is empty or not a half-width long, the user is sent back to LICENSE_INPUT_EVENT.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ライセンス台帳の購入ライセンス数の入力値を確認するイベントクラス
 */
public class LicenseConfirmEvent extends ForwardEvent {
	
	@Override
	public MessageInfo execute () {
		
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)session.getAttribute("LicenseInfoEVO");
		
		String strValue = null;
		int index = 0;
		
		
		while(true){
			
			strValue = super.getParameter("InputFormName_" + index);
			// Fields are read as InputFormName_0, _1 and so on up to the first missing one, and
			// input i updates detail row i. For example, _0="5" and _1="" give two passes and one
			// MSG_040.
			if(strValue == null){
				break;
			}
			LicenseInfoDetailEVO licenseInfoDetailEVO = licenseInfoEVO.getDetailList().get(index);
			licenseInfoDetailEVO.setBuyLicense(strValue);
			if(strValue.length() == 0){
				msg.addMessage("MSG_040", licenseInfoDetailEVO.getAppClassification());
			
			}else if(!CheckUtil.isHalfLong(strValue)){
					msg.addMessage("MSG_062", licenseInfoDetailEVO.getAppClassification());
				}
			
			index++;
		}
	
		session.setAttribute("LicenseInfoEVO", licenseInfoEVO);
		
		if(msg.getMessage().size() > 0){
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LICENSE_INPUT_EVENT");
		}
		return msg;
	}
}
