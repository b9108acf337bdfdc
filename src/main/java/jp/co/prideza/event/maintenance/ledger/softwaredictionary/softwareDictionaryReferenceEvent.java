/*
 * Loads the stored license record for display and disables a license that has expired. With no
 * record, a default is shown: not in use, no expiry date, alert on. When the stored expiry date
 * parses and is before today, the record is rewritten with its use flag set to encrypted "false"
 * and the dictionary table is emptied. The VO put in the session is the one built before that
 * rewrite.
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.softwaredictionary.RecordSmcMngDicMVO;
import jp.co.prideza.manager.softwaredictionary.SamacDicManager;
import jp.co.prideza.manager.softwaredictionary.SmcMngDicManager;

public class softwareDictionaryReferenceEvent extends ForwardEvent {

	public MessageInfo execute() {
		
		try {
		
			super.makeBridge(SmcMngDicManager.class);
			VOList getVOList = super.execMethod("getvalues");
			super.finish();

			RecordSmcMngDicEVO VO_result = null;

			if (getVOList.isEmpty()){
				VO_result = new RecordSmcMngDicEVO("false",null,null,"true",false);
			}
			else{
				
				RecordSmcMngDicMVO VO_data = (RecordSmcMngDicMVO)getVOList.getObject(0);
				VO_result = new RecordSmcMngDicEVO(VO_data.getUseFlag(),VO_data.getExpiryDate(),VO_data.getExtensionMode(),VO_data.getAlert_flag(),VO_data.getEncryStatus());				
			}
			
			//ライセンスの期限切れチェック
			
			TripleDES_ECB ED = new TripleDES_ECB();							// ３ＤＥＳ暗号化クラス
			Date dtExpiryDate = null;
			Date dtToday = null;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

			try {
				dtExpiryDate = sdf.parse(VO_result.get3DESExpiryDate());

				dtToday = sdf.parse(sdf.format(Calendar.getInstance().getTime()));
				
			} catch(Exception e) { }

			if(dtExpiryDate != null &&
			dtExpiryDate.before(dtToday)){

				// Only the use flag changes; the expiry date, mode and alert values are carried
				// over.
				RecordSmcMngDicMVO p_vo = new RecordSmcMngDicMVO(ED.encryptBASE64("false"),VO_result.getExpiryDate(),VO_result.getExtensionMode(),VO_result.getAlert_flag(),true);
				super.execMethod("setvalues",p_vo);
				super.finish();
				
				super.makeBridge(SamacDicManager.class);
				super.execMethod("truncate");
				super.finish();
			}
			
			session.setAttribute("RecordSmcMngDicEVO", VO_result);

		}
		catch(Exception e){
				// Any manager failure is logged and msg is still returned, possibly without
				// RecordSmcMngDicEVO in the session.
				e.printStackTrace();
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), e);
		}
		
		return msg;
	}
}
