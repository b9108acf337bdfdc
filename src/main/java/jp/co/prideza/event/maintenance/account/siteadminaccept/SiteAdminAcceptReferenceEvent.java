/*
 * Lists pending account applications for the site admin screen. It fetches them with
 * ApplyManager's getApplyList, copies each into an ApplyInfoEVO, and puts them in the request as
 * an ApplyInfoListEVO. A failure sends the user to "ERR_TO_TOP" with MSG_013, unlike the detail
 * view, which uses "ERR_TO_CLOSE".
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.apply.ApplyInfoMVO;
import jp.co.prideza.manager.account.apply.ApplyManager;

/**
 * サイト管理画面のアカウント申請一覧を表示するクラス.
 */
public class SiteAdminAcceptReferenceEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public SiteAdminAcceptReferenceEvent() {
		super();
	}
	
    /**
     * 遷移メソッド.
     * <p>アカウント申請一覧を読み込む処理を行う</p>
     * @return 遷移先メッセージIDを格納
     */
	@Override
	public MessageInfo execute() {
		ArrayList<ApplyInfoEVO> lstApply;
		try {
			lstApply = getApplyList();
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		ApplyInfoListEVO applyInfoListEVO = new ApplyInfoListEVO();
		applyInfoListEVO.setApplyInfoEVOList(lstApply);
		
		request.setAttribute("ApplyInfoListEVO", applyInfoListEVO);
		
		return msg;
    }
	
	/**
	 * アカウント申請一覧を取得するメソッド.
	 * @return 取得した一覧情報
	 * @throws Exception 読み込み時に例外が発生した場合
	 */
	private ArrayList<ApplyInfoEVO> getApplyList() throws Exception {
		ArrayList<ApplyInfoEVO> lstApply = null;
		try {
			super.makeBridge(ApplyManager.class);
			VOList getVOList = super.execMethod("getApplyList");
			super.finish();
			
			lstApply = new ArrayList<ApplyInfoEVO>();
			// Order is kept, and an empty result gives an empty list rather than an error. Only
			// account, name, written date and authority are copied; the memo, which the detail
			// view copies, is left unset here.
			for (int i = 0; i < getVOList.size(); i++) {
				ApplyInfoMVO applyInfoMVO = 
					(ApplyInfoMVO)getVOList.getObject(i);
				ApplyInfoEVO applyInfoEVO = new ApplyInfoEVO();
				applyInfoEVO.setApplyAccount(applyInfoMVO.getApplyAccount());
				applyInfoEVO.setApplyName(applyInfoMVO.getApplyName());
				applyInfoEVO.setWrittenDate(applyInfoMVO.getWrittenDate());
				applyInfoEVO.setAuthority(applyInfoMVO.getAuthority());
				
				lstApply.add(applyInfoEVO);
			}
			
			return lstApply;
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
