/*
 * Prepares a bulk mail from entry-search results. The manager keys in the session KeyInfoListEVO
 * stored under IndexKeyList become the address map of a new TogetherMailInfoEVO, which is stored
 * in the session for the mail screens.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.common.togethermail.TogetherMailInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class EntrySearchTogetherMailEvent extends ForwardEvent {
	
    /**
     * エントリー検索複数メール送信イベント。<br>
     * セッションのKeyInfoListEVOから送信先を取得し、
     * TogetherMailInfoEVOをセッションに設定します。
     */
	public MessageInfo execute(){
		//EVOの生成と設定//
        KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO)session.getAttribute("IndexKeyList");
		ArrayList<KeyInfoEVO> lstkeyInfoEVO = keyInfoListEVO.getKeyInfoListEVO(); 
		TogetherMailInfoEVO togetherMailInfoEVO = new TogetherMailInfoEVO();
		//送信先取得//
		SequencedHashMap<String,String> shmAddress = new SequencedHashMap<String,String>();
		for(int i=0;i<lstkeyInfoEVO.size();i++){
			//マネージャキーをセット
			shmAddress.put(lstkeyInfoEVO.get(i).getManagerKey(), null);
		}
		//送信先をセット
		togetherMailInfoEVO.setAddressMap(shmAddress);
		//送信先人数をセット
		togetherMailInfoEVO.setTargetCount(shmAddress.size());		
		//EVOを設定
		session.setAttribute("TogetherMailInfoEVO",togetherMailInfoEVO);
		return msg;
	}
}
