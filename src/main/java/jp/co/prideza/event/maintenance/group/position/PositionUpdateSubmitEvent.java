/*
 * Validates and saves edits to a position held in the session by the input event. execute writes
 * the posted name and description into the session "PositionInfoEVO". It checks that the name is
 * non-empty and fits the byte length of mst_position_info.position_name, and that the description
 * fits the limit stored on the EVO. It then calls isExistPosition to reject a name already used by
 * another position. Only after every check passes does updatePosition send the data to
 * PositionInfoManager; the outcome goes to the request as "SubmitResultEVO" and the session EVO is
 * removed.
 */
package jp.co.prideza.event.maintenance.group.position;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * <b>ポジション情報変更確定画面イベント</b>
 */
public class PositionUpdateSubmitEvent extends ForwardEvent {

	/**
	 * イベントを実行します。
	 * 
	 * <pre>
	 * ＜処理の流れ＞
	 * 1.セッションに保持したEVOを取得し、パラメータを格納する
	 * 2.ポジション情報の変更（updatePosition）
	 * 3.結果に応じたSubmitResultEVOの設定
	 * </pre>
	 * @return 現在のエラーメッセージ
	 * */
	@Override
	public MessageInfo execute() {
		
		// セッションに保持したEVOを取得
		PositionInfoEVO positionInfoEVO = 
			(PositionInfoEVO)session.getAttribute("PositionInfoEVO");
		// Without it (the update sent again) the result is false.
		if (positionInfoEVO == null) {
			// This path skips validation and the manager call, and msg is returned without a URL
			// or message set here.
			SubmitResultEVO noTargetEVO = new SubmitResultEVO();
			noTargetEVO.setResult(false);
			request.setAttribute("SubmitResultEVO", noTargetEVO);
			return msg;
		}
		
		// 1.セッションに保持したEVOを取得し、パラメータを格納する
		positionInfoEVO.setPositionName(super.getParameter("positionName"));
		// The edits go into the session object itself, so after a validation failure it still
		// holds the values that were typed.
		positionInfoEVO.setDescription(super.getParameter("description"));
		
		// マスタメンテナンス用DBのポジション情報テーブルのポジション名の最大文字数
		int intPositionNameMaxLength = 0;		
		
		// The name limit is read from the column on each submit, unlike the description limit,
		// which the input event stored on the EVO.
		try{			
			// ポジション名の最大長を取得
			intPositionNameMaxLength = super.getMaxLength("mst_position_info", "position_name");
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// エラーチェック
		// ポジション名が未入力であるか
		if(positionInfoEVO.getPositionName().length() == 0){
			// 未入力である場合
			msg.addMessage("MSG_263");
			// Each validation failure returns at once with nextEvent set, so only the first
			// failing check adds a message and the session EVO stays for re-entry.
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "POSITION_UPDATE_REINPUT_EVENT");
			return msg;
		}
		// ポジション名がバイト数範囲外であるか
		if(!CheckUtil.isByteLength(positionInfoEVO.getPositionName(), 
				intPositionNameMaxLength)){
			// バイト数範囲外である場合
			msg.setURL("ERR_TO_EVENT");
			// The limit is passed as text for the sub-message; a limit of 40 is passed as "40".
			msg.addMessageWithSub("MSG_267", "MSG_208", 
					String.valueOf(intPositionNameMaxLength));
			request.setAttribute("nextEvent", "POSITION_UPDATE_REINPUT_EVENT");
			return msg;
		}
		//　説明がバイト数範囲外であるか
		if(!CheckUtil.isByteLength(positionInfoEVO.getDescription(), 
				positionInfoEVO.getDescriptionMaxLength())){
			// バイト数範囲外である場合
			msg.setURL("ERR_TO_EVENT");
			msg.addMessageWithSub("MSG_264", "MSG_208", 
					String.valueOf(positionInfoEVO.getDescriptionMaxLength()));
			request.setAttribute("nextEvent", "POSITION_UPDATE_REINPUT_EVENT");
			return msg;
		}
		
		// The duplicate check runs only after the local checks pass, so input that is already
		// rejected makes no manager call. If the call fails, the result is ERR_TO_CLOSE rather
		// than a return to input.
		try{
			// DBに同じポジション名がすでに登録されていないか
			if(isExistPosition(
					positionInfoEVO.getPositionID(), 
					positionInfoEVO.getPositionName())){
				// すでに登録されている場合
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_265");
				request.setAttribute("nextEvent", "POSITION_UPDATE_REINPUT_EVENT");
				return msg;
			}
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// 結果格納EVO
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		// A failed update is not reported through msg. It only sets the result to false, and the
		// session EVO is removed in either case.
		try{
			// 2.ポジション情報の変更（updatePosition）
			updatePosition(positionInfoEVO);
			
			// 3.正常に終了した場合は、SubmitResultEVOに処理が正常終了したことを設定
			submitResultEVO.setResult(true);
		}catch(Exception ex){
			// 3.異常が発生した場合は、SubmitResultEVOに処理が異常終了したことを設定
			submitResultEVO.setResult(false);
		}
		
		// セッションに保持したEVOを削除
		session.removeAttribute("PositionInfoEVO");
		// 3.結果に応じたSubmitResultEVOの設定
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		return msg;
	}
	
	/**
	 * ポジション情報を変更します。
	 * @param	p_positionInfoEVO 変更するポジション情報
	 * @throws Exception 各メソッド呼び出し時に異常が発生した場合
	 */
	private void updatePosition(PositionInfoEVO p_positionInfoEVO) throws Exception{
		try{
			GetPositionMVO getPositionMVO = new GetPositionMVO();
			
			// The ID is the one loaded by the input event; only the name and description come from
			// this request.
			getPositionMVO.setPositionID(p_positionInfoEVO.getPositionID());
			getPositionMVO.setPositionName(p_positionInfoEVO.getPositionName());
			getPositionMVO.setDescription(p_positionInfoEVO.getDescription());
			
			// Managerと接続
			super.makeBridge(PositionInfoManager.class);
			super.execMethod("updatePositionMVO", getPositionMVO);
			super.finish();
			
		}catch(Exception ex){
			Logger.error(this,
					LOGResourceController.getString(
							"COMMON_MSG_01",getClass().getName()), ex);
			// 　ここでやること⇒エラーログ出力
			throw ex;
		}
    }
	
	/**
	 * データベースにすでにポジションが登録されているかチェックします。
	 * @param	p_strWithoutPositionID 自身のポジションID
	 * @param	p_strPositionName 名前
	 * @return 登録されているときはtrue、登録されていないときはfalse
	 * @throws Exception 各メソッド呼び出し時に異常が発生した場合
	 */
	private boolean isExistPosition(String p_strWithoutPositionID, 
			String p_strPositionName) throws Exception{
		
		try{
			// Managerと接続
			super.makeBridge(PositionInfoManager.class);
			// "getPositionIDAndNameMVO" returns ID and name pairs, which getDoubleKeyMapFromVOList
			// turns into a map keyed by position ID.
			VOList voList = 
				super.execMethod("getPositionIDAndNameMVO");
			super.finish();
			
			// データベースに登録されているポジション情報
			DoubleKeyMap<String,String> getPositionMap = 
				(DoubleKeyMap<String,String>)super.getDoubleKeyMapFromVOList(voList);
			
			// 自分自身のポジションを取り除く
			getPositionMap.removeKey(p_strWithoutPositionID);
			
			// Take positions A named "Manager" and B named "Staff". Renaming A to "Manager" first
			// removes A, finds no match and lets the save go ahead. Renaming A to "Staff" matches
			// B and returns true.
			return getPositionMap.containsValue(p_strPositionName);
			
		}catch(Exception ex){
			Logger.error(this,
					LOGResourceController.getString(
							"COMMON_MSG_01",getClass().getName()), ex);
			// ここでやること⇒エラーログ出力
			throw ex;
		}
	}
}
