/*
 * Builds the regular-search overview. execute loads the saved entry searches through
 * getRegularList, adds the system's regular-execution flag and search limit, and stores the result
 * in the session as EntrySearchRegularInfoEVO, which the confirm, delete and submit events read
 * and change. getRegularList fetches EntrySearchMVO rows from EntrySearchManager and converts each
 * into an EntrySearchInfoEVO for display. It also clears session data left by single-search
 * editing, so a later edit starts afresh.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchManager;

/**
 * フォワードイベントクラス。
 * エントリー検索定期実行全体表示イベントクラス。<br>
 * 定期的に実行するエントリー情報一覧の確認イベントです。<br>
 */
public class EntrySearchRegularReferenceEvent extends ForwardEvent {

	/**
	 * エントリー検索定期実行全体表示画面表示を行います。<br>
	 * 画面に表示するEVOオブジェクトを生成します。<br>
	 *
	 * <br>
	 * <ol>
	 * 	<li>EntrySearchRegularInfoEVOを生成</li>
	 * 	<li>定期実行エントリー検索情報、定期実行フラグ、上限件数を設定</li>
	 *  <li>セッションにエントリー検索情報ごとの情報を入れるEVOを設定</li>
	 * </ol>
	 */
	public MessageInfo execute(){
		EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = new EntrySearchRegularInfoEVO();;
		// A failure while loading the list, flag or limit abandons the page and sends the user to
		// the top screen with MSG_013. The session EVO is not replaced on that path.
		try{
			//リストを取得し、画面表示用のListを生成
			//VOからEVOへの変換をします
			entrySearchRegularInfoEVO.setEntrySearchInfoEVOList(this.getRegularList());
			entrySearchRegularInfoEVO.setIsRegularExec(super.getSystemInfoMVO().getEntrySearchExecFlg());
			entrySearchRegularInfoEVO.setMax(super.getSystemDefineValueMVO().getEntrySearchLimit());
		}catch(Exception ex){
			//エラーが起きた場合TOP画面へ遷移する
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		//セッションにエントリー検索情報ごとの情報を入れるEVOを設定//
		session.setAttribute("EntrySearchRegularInfoEVO", entrySearchRegularInfoEVO);
		// These removals drop the per-search editing state, so the edit screens do not pick up
		// values from an earlier search.
		session.removeAttribute("EntrySearchInfoEVO");
		session.removeAttribute("EditEntrySearchInfoEVO");
		session.removeAttribute("TableListEVO");
		session.removeAttribute("FieldListEVO");
		return msg;
	}

	/**
	 * 定期実行エントリー検索を取得します。<br>
	 *
	 * <ol>
	 * 	<li>エントリー検索マネージャのgetListEntrySearchMVOメソッドを起こす</li>
	 * 	<li>取得したListをEVOに入れる</li>
	 * </ol>
	 *
	 * @return ArrayList EntrySearchInfoEVOのリスト
	 */
	private ArrayList<EntrySearchInfoEVO> getRegularList() throws Exception {
		//戻り値
		ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = new ArrayList<EntrySearchInfoEVO>();
		try{
			//エントリー検索マネージャのリストを戻り値に入れる
			super.makeBridge(EntrySearchManager.class);
			//VOListの取得
			VOList getVOList=super.execMethod("getListEntrySearchMVO");
			super.finish();

			//VOListをEntrySearchInfoEVOのリストに変更
			HistoryUtil historyUtil = new HistoryUtil(false);
			// Each row becomes one EntrySearchInfoEVO. Free-input rows keep the name as free input
			// and the match flag as partial hit. Selected-entry rows keep the name, and keep the
			// value and operator only when the existence check flag is set; otherwise both become
			// empty strings.
			for(int i=0;i<getVOList.size();i++){
				EntrySearchMVO entrySearchMVO = (EntrySearchMVO)getVOList.getObject(i);
				EntrySearchInfoEVO entrySearchInfoEVO = new EntrySearchInfoEVO();

				if(entrySearchMVO.isFreeInputCheck()){
					//自由入力設定の場合
					entrySearchInfoEVO.setIsFreeInputCheck(true);
					entrySearchInfoEVO.setFreeInput(entrySearchMVO.getEntryName());
					if(entrySearchMVO.getMatchFlg()){
						entrySearchInfoEVO.setIsPartialHit(true);
					}else{
						entrySearchInfoEVO.setIsPartialHit(false);
					}
				}else{
					//エントリー選択の場合
					entrySearchInfoEVO.setIsFreeInputCheck(false);
					entrySearchInfoEVO.setEntryName(entrySearchMVO.getEntryName());
					if(entrySearchMVO.getExistCheckFlg()){
						//値設定有り
						entrySearchInfoEVO.setIsValueCheck(true);
						entrySearchInfoEVO.setValue(entrySearchMVO.getAppValue());
						entrySearchInfoEVO.setOperatorSelect(entrySearchMVO.getOperatorSelect());
					}else{
						//値設定無し
						entrySearchInfoEVO.setIsValueCheck(false);
						entrySearchInfoEVO.setValue("");
						entrySearchInfoEVO.setOperatorSelect("");
					}
				}
				// Every loaded row gets the currently connected database as its target, not a
				// stored one, and is marked regular.
				entrySearchInfoEVO.setTargetDBHistoryInfoEVO(historyUtil.convertDBHistoryInfoEVO(StaticObject.dbControl.getCurrentDBDetailVO()));
				entrySearchInfoEVO.setIsRegular(true);
				lstEntrySearchInfoEVO.add(entrySearchInfoEVO);
			}
		}catch(Exception ex){
			//コンソールへの出力
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}

		return lstEntrySearchInfoEVO;
	}
}
