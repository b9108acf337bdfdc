/*
 * Writes the positions prepared by PositionImportConfirmEvent to the database and publishes a
 * SubmitResultEVO telling the view whether it worked. mainExecute takes the insert and update
 * lists from the session, and importPosition sends them to PositionInfoManager through one bridge.
 * The session lists are removed whether or not the import succeeded. The import flag guard at the
 * start turns a concurrent run into the import error message.
 */
package jp.co.prideza.event.maintenance.group.position;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * <pre>
 * [クラス概要]
 *  役職インポート完了ボタン押下時のイベント処理
 * </pre>
 */
public class PositionImportSubmitEvent extends ForwardEvent {

    /**
     * イベントのメイン処理
     * @return	次のイベントに遷移するMessageInfoオブジェクト
     */
    @Override
    public MessageInfo execute() {
        // 多重実行チェックを行う
        if (!super.setImportFlg(session)) {
            // Another import is in progress, so nothing is written.
            return super.getImportErrMsg();
        }
        
        try {
            this.mainExecute();
        } finally {
            super.setNowExecExportFlg(false);
        }
        return msg;

    }

    /**
    * <pre>
    * [概要]
    * 実際の処理
    * </pre>
    */
    private void mainExecute() {
    
        // Either list can be absent, for example when this event runs a second time; a null list
        // then throws inside importPosition and is reported as a false result.
        VOList insertPositionVolist = (VOList) session.getAttribute("InsertPositionVolist");
        VOList updatePositionVolist = (VOList) session.getAttribute("UpdatePositionVolist");
        
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        
        try {
            
            this.importPosition(insertPositionVolist, updatePositionVolist);
            
            submitResultEVO.setResult(true);
        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }

        // Removed after every attempt, so a rerun finds no lists and reports failure instead of
        // importing the same rows again.
        session.removeAttribute("InsertPositionVolist");
        session.removeAttribute("UpdatePositionVolist");
        request.setAttribute("SubmitResultEVO", submitResultEVO);
    }

    /**
     * <pre>
     * [概要]
     *  役職情報を登録します。
     * </pre>
     * 
     * @param insertPositionVolist
     *            インサートするPositionInfoEVOの集合
     * @param updatePositionVolist
     *            更新するPositionInfoEVOの集合
     * @throws Exception
     */
    private void importPosition(VOList insertPositionVolist, VOList updatePositionVolist) throws Exception {
        try {
            // All inserts run first, then all updates, each through its own execMethod call on the
            // one bridge; finish is reached only after every call has returned.
            super.makeBridge(PositionInfoManager.class);
            // Bridge生成＆トランザクション開始
                    //インサート処理
            for (int i = 0; i < insertPositionVolist.size(); i++) {
                PositionInfoEVO positionInfoEVO = (PositionInfoEVO) insertPositionVolist.getObject(i);
                // Each EVO is copied into a GetPositionMVO, the form the manager accepts; inserts
                // carry no ID.
                GetPositionMVO getPositionMVO = new GetPositionMVO();
                getPositionMVO.setPositionName(positionInfoEVO.getPositionName());
                getPositionMVO.setDescription(positionInfoEVO.getDescription());
                
                super.execMethod("insertPositionMVO", getPositionMVO);
            }

            for (int i = 0; i < updatePositionVolist.size(); i++) {
                PositionInfoEVO positionInfoEVO = (PositionInfoEVO) updatePositionVolist.getObject(i);
                GetPositionMVO getPositionMVO = new GetPositionMVO();
                // Updates carry the ID that the confirm step found for the name.
                getPositionMVO.setPositionID(positionInfoEVO.getPositionID());
                getPositionMVO.setPositionName(positionInfoEVO.getPositionName());
                getPositionMVO.setDescription(positionInfoEVO.getDescription());
                
                super.execMethod("updatePositionMVO", getPositionMVO);
            }

            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // Logged and rethrown so mainExecute records a false result; finish is skipped on this
            // path.
            throw ex;
        }
    }
}
