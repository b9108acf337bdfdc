/*
 * Saves the new site group that the input and confirm events built up in the session. execute
 * takes "SiteGroupDetailEVO" from the session and passes it to insertSiteGroupInfo. That method
 * converts it to a SiteGroupDetailMVO and runs "insertSiteGroupInfo" on GroupManager. The outcome
 * is stored in the request as "SubmitResultEVO". No checks of its own run here; the data is the
 * data the confirm event left in the session.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <b>サイトグループ追加確認画面イベント</b>
 *
 */
public class SiteGroupCreateSubmitEvent extends ForwardEvent {

	/**
	 * イベントを実行します。
	 * 
	 * <pre>
	 * ＜処理の流れ＞
	 * 1.セッションに保持したSiteGroupDetailEVOを取得
	 * 2.サイトグループ基本情報の登録（insertSiteGroupInfo）
	 * 3.結果に応じたSubmitResultEVOの設定
	 * </pre>
	 * @return 現在のエラーメッセージ
	 * */
	@Override
	public MessageInfo execute(){
		
		// 1.セッションに保持したSiteGroupDetailEVOを取得
		SiteGroupDetailEVO siteGroupDetailEVO = 
			(SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");
		
		// 登録処理結果格納
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		// A failed insert only sets the result to false; msg is returned with nothing added.
		try{
			// 2.サイトグループ基本情報の登録（insertSiteGroupInfo）
			insertSiteGroupInfo(siteGroupDetailEVO);
			
			// 3.正常に終了した場合は、SubmitResultEVOに処理が正常終了したことを設定
			submitResultEVO.setResult(true);
		}catch(Exception ex){
			// 3.異常が発生した場合は、SubmitResultEVOに処理が異常終了したことを設定
			submitResultEVO.setResult(false);
		}		
		
		// 3.結果に応じたSubmitResultEVOの設定
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		// セッションに保持したSiteGroupDetailEVOとPositionListEVOを削除
		session.removeAttribute("SiteGroupDetailEVO");
		// Both session objects are removed whether or not the insert succeeded, so a later submit
		// finds no detail EVO.
		session.removeAttribute("PositionListEVO");
		
		return msg;
	}
	
	/**
	 * サイトグループ基本情報を登録します。
	 * @param siteGroupDetailEVO サイトグループ詳細
	 * @throws Exception 各メソッド呼び出し時に異常が発生した場合
	 */
	private void insertSiteGroupInfo(SiteGroupDetailEVO siteGroupDetailEVO)
		throws Exception{
		
		try{
			// サイトグループ詳細EVO（マスタ）をサイトグループ詳細MVO（マスタ）と変換
			SiteGroupDetailMVO siteGroupDetailMVO = 
				ConvertVOUtil.toSiteGroupDetailMVO(siteGroupDetailEVO);
			
			// Managerと接続
			super.makeBridge(GroupManager.class);
			super.execMethod("insertSiteGroupInfo", siteGroupDetailMVO);
			super.finish();
			
		}catch(Exception ex){
			// The exception is logged and then rethrown, so execute records the failure in
			// SubmitResultEVO.
			Logger.error(this,
					LOGResourceController.getString(
							"COMMON_MSG_01",getClass().getName()), ex);
			// ここでやること⇒エラーログ出力
			throw ex;
		}
	}
}
