/*
 * Commits a site group import staged in the session by converting the pending positions, new
 * groups and updated groups into manager value objects and passing them to GroupManager in a
 * single importSiteGroupInfo call. Before committing, it scans the sessions returned by
 * cleanUpSessionList and abandons the import if any logged-in user belongs to a group being
 * updated. execute wraps the run in the import flag and clears the export flag afterwards. The
 * outcome is published as the SubmitResultEVO request attribute, while the returned MessageInfo is
 * the shared msg field.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupDetailListEVO;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.ImportSiteGroupMVO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;

/** サイトグループマスタ登録
 * サイトグループマスタ登録のclassです
 */
public class SiteGroupImportSubmitEvent extends ForwardEvent{

	/**
	 *<p>イベント処理を行う。</p>
	 *@return JSPのURLや次に実行すべきイベントIDが返ってくる。
	 */
	@Override
	public MessageInfo execute() {
		// When setImportFlg refuses, the import error message is returned and no session data is
		// read.
		if(!super.setImportFlg(session)) {
			return super.getImportErrMsg();
		}
		try{
			mainExecute();
		}finally {
			// The flag is cleared in finally, so it is reset even when mainExecute throws.
			super.setNowExecExportFlg(false);
		}
		return msg;
	}
	/** 主処理
	 * @return MessageInfo はイベント処理の結果格納するインスタンス
	 */
	private MessageInfo mainExecute(){
		// These session reads sit outside the try below, so a missing attribute throws out of
		// execute instead of producing a failed SubmitResultEVO.
		PositionListEVO positionListEVO = (PositionListEVO)session.getAttribute("PositionListEVO");
		GroupDetailListEVO createGroupDetailListEVO = (GroupDetailListEVO) session.getAttribute("CreateGroupDetailListEVO");
		GroupDetailListEVO updateGroupDetailListEVO = (GroupDetailListEVO) session.getAttribute("UpdateGroupDetailListEVO");
		SequencedHashMap<String, PositionInfoEVO> shmPosition = positionListEVO.getPositionList();
		SequencedHashMap<String, SiteGroupDetailEVO> shmCreate = createGroupDetailListEVO.getGroupDetailList();
		SequencedHashMap<String, SiteGroupDetailEVO> shmUpdate = updateGroupDetailListEVO.getGroupDetailList();
		// 結果格納クラス
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try{
			List<GetPositionMVO> insertPositionList = new ArrayList<GetPositionMVO>(shmPosition.size());
			List<SiteGroupDetailMVO> insertSiteGroupList = new ArrayList<SiteGroupDetailMVO>(shmCreate.size());
			List<SiteGroupDetailMVO> updateSiteGroupList = new ArrayList<SiteGroupDetailMVO>(shmUpdate.size());

			// Only the position name is copied into each new GetPositionMVO.
			for(int i=0; i<shmPosition.size(); i++) {
				PositionInfoEVO positionInfoEVO = shmPosition.getValue(i);
				GetPositionMVO getPositionMVO = new GetPositionMVO();
				getPositionMVO.setPositionName(positionInfoEVO.getPositionName());
				insertPositionList.add(getPositionMVO);
			}

			for(int i=0; i<shmCreate.size(); i++) {
				SiteGroupDetailEVO siteGroupDetailEVO = shmCreate.getValue(i);
				SiteGroupDetailMVO insertSiteGroupDetailMVO = ConvertVOUtil.toSiteGroupDetailMVO(siteGroupDetailEVO);
				insertSiteGroupList.add(insertSiteGroupDetailMVO);
			}

			// The IDs of the groups being updated are kept separately so each logged-in user's
			// group map can be checked by key.
			ArrayList<String> lstUpdateGroupID = new ArrayList<String>();
			for(int i=0; i<shmUpdate.size(); i++) {
				SiteGroupDetailEVO siteGroupDetailEVO = shmUpdate.getValue(i);
				SiteGroupDetailMVO updateSiteGroupDetailMVO = ConvertVOUtil.toSiteGroupDetailMVO(siteGroupDetailEVO);
				updateSiteGroupList.add(updateSiteGroupDetailMVO);
				lstUpdateGroupID.add(siteGroupDetailEVO.getSiteGroupID());
			}

			// ログイン中確認処理
			boolean isNowLogin = false;

			// セッションクリーンアップ
			ArrayList<HttpSession> lstSession = super.cleanUpSessionList();

			// セッションループ
			for(int i=0; i<lstSession.size(); i++) {

				// セッション取得
				HttpSession getSession = lstSession.get(i);

				// ログインユーザ情報取得
				UserInfoEVO userInfoEVO = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");

				// サイトグループ情報マップ取得
				SequencedHashMap<String, SiteGroupInfoEVO> shmSiteGroupInfoEVO = userInfoEVO.getGroup();

				// ログイン中サイトグループ一覧ループ
				for(int j = 0; j<lstUpdateGroupID.size(); j++) {

					// サイトグループID
					String strUpdateGroupID = lstUpdateGroupID.get(j);

					// マップにキーが存在する場合
					if(shmSiteGroupInfoEVO.containsKey(strUpdateGroupID)) {

						// ログイン中フラグオン
						isNowLogin = true;
						// This break leaves only the inner loop; the check after it stops the
						// outer session loop at the first match.
						break;
					}
				}

				// ログイン中フラグオンの場合
				if(isNowLogin) {

					// ループ終了
					break;
				}
			}

			// ログイン中フラグオンの場合
			if(isNowLogin) {

				// エラー設定
				submitResultEVO.setResult(false);
				// The whole import is rejected with the localized MSG_050, and nothing is sent to
				// the manager.
				submitResultEVO.setErrMsg(HTMLUtil.getMsg("MSG_050",locale));

			} else {

				// MVO設定
				ImportSiteGroupMVO importSiteGroupMVO = new ImportSiteGroupMVO();
				importSiteGroupMVO.setInsertPositionList(insertPositionList);
				importSiteGroupMVO.setInsertSiteGroupList(insertSiteGroupList);
				importSiteGroupMVO.setUpdateSiteGroupList(updateSiteGroupList);

				// 登録処理呼び出し
				importSiteGroupInfo(importSiteGroupMVO);

				// The result becomes true only after importSiteGroupInfo returns without throwing.
				submitResultEVO.setResult(true);
			}
		} catch (Exception ex) {
			// Any exception, whether from conversion, the session scan or the manager call, yields
			// a false result with no error message set here.
			submitResultEVO.setResult(false);
		}

		// request領域に結果格納クラスを格納
		request.setAttribute("SubmitResultEVO",submitResultEVO);

		return msg;
	}

	/** サイトグループ情報登録
	 *  サイトグループ情報登録呼び出しを行う。
	 * 		引数
	 * 			@param importSiteGroupMVO : サイトグループ情報登録用VO
	 *      戻り値
	 * 			なし
	 */
	private void importSiteGroupInfo(ImportSiteGroupMVO importSiteGroupMVO) throws Exception{
		try{
			// finish runs only when execMethod returns normally, because an exception jumps
			// straight to the catch.
			super.makeBridge(GroupManager.class);
			super.execMethod("importSiteGroupInfo",importSiteGroupMVO);
			super.finish();
		}catch(Exception ex){
			// The error is logged and then rethrown so that the caller's catch records the
			// failure.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
			throw ex;
		}
	}
}
