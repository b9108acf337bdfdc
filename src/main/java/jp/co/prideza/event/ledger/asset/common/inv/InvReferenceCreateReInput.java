/*
 * Returns from the Confirm step to input by taking NewNetworkDeviceInfo, removing the
 * management-key entry and storing the map as shmNetworkInfo, so Confirm reads the previously
 * entered values again.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * <ul>
 * <li>参照項目新規作成（Reinput）。</li>
 * <li>Confirmから受け取ったデータから管理キーを除いてInputへ渡す。</li>
 * </ul>
 * </p>
*/
public class InvReferenceCreateReInput  extends ForwardEvent {

	/**
	 * <p>
	 * 処理を実行する。
	 *
	 * <p>
	 * １．参照項目新規作成画面情報処理<br />
	 * </p>
	 */
	public MessageInfo execute(){

		SequencedHashMap<String, String> shmNetworkInfo = (SequencedHashMap<String, String>) session.getAttribute("NewNetworkDeviceInfo");	//!< 新規項目

		String strKey = null;														//!< ラベル名
		//１．１．グループ名の保持
		for(int i=0; i<shmNetworkInfo.size(); i++){

			strKey = shmNetworkInfo.get(i);

			// Confirm adds this entry itself, so it is stripped before the values go back to
			// input.
			if(strKey.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)){
				//!< 管理キー名は、表示しない。登録もしない。
				shmNetworkInfo.remove(i);
			}else if(!strKey.equals(StaticFinal.ID)){
				//!< ID以外
				if(strKey.equals(StaticFinal.GROUP_ID)){
					//!< グループ名の場合のみ保持
				}
			}
		}

		session.setAttribute("shmNetworkInfo", shmNetworkInfo);			//!< Inputへデータ受け渡し

		return msg;

	}
}
