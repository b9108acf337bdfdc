/*
 * Completes deletion of the positions whose IDs an earlier screen left in the session under
 * ListTargetID, and reports the outcome to the view as a SubmitResultEVO request attribute.
 * execute first asks isUndeletePosition whether any selected ID is in the manager's undeletable
 * list, and only when none is does deletePosition remove them through PositionInfoManager. Each
 * manager call opens a bridge with makeBridge, runs a named method with execMethod and closes it
 * with finish, so the check and the delete are two separate calls. The session list is removed
 * after every attempt, so a repeated submit finds no target.
 */
package jp.co.prideza.event.maintenance.group.position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetListPositionMVO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * 役職削除完了画面イベント
 */
public class PositionDeleteSubmitEvent extends ForwardEvent {

	/**
	 * 初期処理
     *
	 * @return MessageInfo
     */
	@Override
	@SuppressWarnings("unchecked")
	public MessageInfo execute() {

		//削除対象のpositionIDのリストを取得
        String[] listTargetID = (String[])session.getAttribute("ListTargetID");
		// With no IDs in the session, for example after an earlier submit already consumed them,
		// the result is reported as failed without touching the database.
		if (listTargetID == null) {
			SubmitResultEVO noTargetEVO = new SubmitResultEVO();
			noTargetEVO.setResult(false);
			request.setAttribute("SubmitResultEVO", noTargetEVO);
			return msg;
		}

		//セレクトボックスで選択された
		//削除対象のpositionIDのリスト
		ArrayList<String> lstPositionID = new ArrayList<String>(Arrays.asList(listTargetID));

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {

			//選択された役職の中で削除不可能なものがあるか確認
			//あればその役職名をエラー内容と共に渡す
			String strUndeletePosition = isUndeletePosition(lstPositionID);

			//エラーが発生した場合
			if (strUndeletePosition.length()>0) {
				submitResultEVO.setResult(false);

				// The message receives only the first undeletable name found, so selecting two
				// protected positions names just one of them.
				submitResultEVO.setErrMsg(HTMLUtil.getMsg("MSG_065", strUndeletePosition, locale));
            } else {
				//削除処理
				deletePosition(lstPositionID);

				submitResultEVO.setResult(true);

            }
        } catch (Exception ex) {
			// Any failure in the check or the delete has already been logged by the helper and
			// surfaces here only as a false result.
			submitResultEVO.setResult(false);
        }
        // Cleared on success and failure alike, before the result is published, so the same
        // selection cannot be submitted twice.
        session.removeAttribute("ListTargetID");
        request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
    }

    /**
	 * DBへの削除処理を行う
	 * トランザクション制御はこの中で行う
	 * @param p_lstPositionID 役職IDのリスト
     * @throws Exception
	 */
	private void deletePosition(ArrayList<String> p_lstPositionID) throws Exception {
		try {
			super.makeBridge(PositionInfoManager.class);

			// The whole ID list goes to deletePositionMVO in a single call, wrapped by
			// getSimpleVO.
			super.execMethod("deletePositionMVO", super.getSimpleVO(p_lstPositionID));
			// Reached only when execMethod returns normally; on an exception the error is logged
			// and rethrown so execute reports failure.
			super.finish();

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
					ex);
			throw ex;
        }
    }

    /**
	 * 引数のpositionIDのリストのうち
	 * 削除不能なものが存在するかチェック
	 * @param p_lstPositionID チェック対象のposistionIDのリスト
     * @return 削除不能な役職名（存在しなければ空文字）
     * @throws Exception
	 */
	private String isUndeletePosition(ArrayList<String> p_lstPositionID) throws Exception {
		VOList volist;
		try {
			super.makeBridge(PositionInfoManager.class);

			//Bridge生成＆トランザクション開始
			volist = super.execMethod("getPositionMVO");
			super.finish();
			GetListPositionMVO getListPositionMVO = (GetListPositionMVO) volist.getObject(0);
			List<GetPositionMVO> listUndeletable = getListPositionMVO.getUndeletablePositionMVO();

			// Returns at the first match; an empty undeletable list, or no match at all, falls
			// through to the empty string that execute treats as no error.
			for (GetPositionMVO getPositionMVO : listUndeletable) {
				//削除不可能な役職のIDが
				//選択された役職IDリストに含まれていれば削除しない
				if (p_lstPositionID.contains(getPositionMVO.getPositionID())) {
					return getPositionMVO.getPositionName();
				}
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
					ex);
			throw ex;
        }
		return "";
		
	}
}
