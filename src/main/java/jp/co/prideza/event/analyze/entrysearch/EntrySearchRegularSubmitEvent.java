/*
 * Saves the regular entry-search setup edited in the session. execute rejects more than 20
 * entries, reads the autoExec request flag, and calls updateRegular. updateRegular converts each
 * EntrySearchInfoEVO into an EntrySearchMVO, hands the whole list to EntrySearchManager, and then
 * updates the regular-execution flag through SystemInfoManager. The outcome is reported as a
 * SubmitResultEVO request attribute rather than an error page. The session list is one such as the
 * reference event builds and the delete event shortens.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchManager;
import jp.co.prideza.manager.system.SystemInfoManager;

public class EntrySearchRegularSubmitEvent extends ForwardEvent {
	
    /**
     * サブミットメソッド。<br>
     * <br>
     * <ol>
     * 	<li>EntrySearchRegularInfoEVOのエントリー検索情報のリストを最新にします。</li>
     *  <li>定期実行フラグを更新します。</li>
     *  <li>取得した情報を保存します。</li>
     * </ol>
     */
    public MessageInfo execute() {
        EntrySearchRegularInfoEVO entrySearchRegularInfoEVO;
        ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO;
        boolean isAutoExec;

        //セッションからEntrySearchRegularInfoEVOを取得
        entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO) session.getAttribute("EntrySearchRegularInfoEVO");
        //EntrySearchRegularInfoEVOからエントリー検索個別情報を取得
        lstEntrySearchInfoEVO = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();
        //取得したエントリー検索個別情報が20件を超えて存在する場合エラー
        int intMax = 20;
        // The limit is fixed at 20: a list of 21 fails with MSG_221 carrying "20" and closes the
        // dialog, while exactly 20 passes. Nothing is saved on this path.
        if(lstEntrySearchInfoEVO.size() > intMax){
        	msg.setURL("ERR_TO_CLOSE");
            msg.addMessageWithSub("MSG_221", intMax+"");
            return msg;
        }
        //リクエストより定期実行有無を取得
        String strAutoExec = super.getParameter("autoExec");
        isAutoExec = StringUtil.convertFlgToBool(strAutoExec);

        //EVOの生成
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // A failure in updateRegular is already logged there; here it only sets the result to
        // false so the result page can show it.
        try {
            //定期エントリー検索の更新
            this.updateRegular(lstEntrySearchInfoEVO, isAutoExec);
            //処理の成否をセットします。
            submitResultEVO.setResult(true);
        } catch (Exception ex) {
            //処理の成否をセットします
            submitResultEVO.setResult(false);
        }
        //EVOを設定
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        return msg;
    }

    /**
     * エントリー検索定期実行登録処理メソッド。<br>
     * <br>
     * <ol>
     * 	<li>EntrySearchInfoEVOリストをEntrySearchMVOリストに変換</li>
     *  <li>エントリー検索リストを更新</li>
     *  <li>定期実行フラグを更新します</li>
     * </ol>
     *
     * @exception Exception 各種Exceptionが発生した場合は、ログを出力しスローします。
     */
    private void updateRegular(ArrayList<EntrySearchInfoEVO> p_lstEntrySearchInfoEVO, boolean p_isAutoExec) throws Exception {
        // Both manager calls share one bridge ended by a single finish, with the list written
        // before the flag. An exception at any step is logged and rethrown.
        try {
            ArrayList<EntrySearchMVO> lstEntrySearchMVO = new ArrayList<EntrySearchMVO>();
            //EntrySearchInfoEVOリストをEntrySearchMVOリストに変換
            for (int i = 0; i < p_lstEntrySearchInfoEVO.size(); i++) {
                //エントリー検索個別情報の取得
                EntrySearchInfoEVO entrySearchInfoEVO = p_lstEntrySearchInfoEVO.get(i);
                //エントリー検索MVOの生成
                EntrySearchMVO entrySearchMVO = new EntrySearchMVO();
                //保存場所を設定
                entrySearchMVO.setEntryIndex(i);
                // Free-input items save the free-input text as the entry name and the partial-hit
                // choice as the match flag. Selected items save the chosen name.
                if (entrySearchInfoEVO.isFreeInputCheck()) {
                    //自由入力の場合
                    entrySearchMVO.setIsFreeInputCheck(true);
                    //入力したエントリー名
                    entrySearchMVO.setEntryName(entrySearchInfoEVO.getFreeInput());
                    //部分一致か否か
                    if (entrySearchInfoEVO.isPartialHit()) {
                        //部分一致の場合
                        entrySearchMVO.setMatchFlg(true);
                    } else {
                        //完全一致の場合
                        entrySearchMVO.setMatchFlg(false);
                    }
                } else {
                    //エントリー選択の場合
                    entrySearchMVO.setIsFreeInputCheck(false);
                    //選択したエントリー名
                    entrySearchMVO.setEntryName(entrySearchInfoEVO.getEntryName());
                    if (entrySearchInfoEVO.isValueCheck()) {
                        //値の確認を行う場合
                        entrySearchMVO.setExistCheckFlg(true);
                        //入力した値
                        entrySearchMVO.setAppValue(entrySearchInfoEVO.getValue());
                        //選択したオペレータID
                        entrySearchMVO.setOperatorSelect(entrySearchInfoEVO.getOperatorSelect());
                    } else {
                        //値の確認を行わない場合
                        entrySearchMVO.setExistCheckFlg(false);
                        // When no value check is requested, the value and operator are stored as
                        // empty strings, matching what the reference event puts into the EVO when
                        // it reloads such rows.
                        entrySearchMVO.setAppValue("");
                        entrySearchMVO.setOperatorSelect("");
                    }
                }
                //調査対象のDB
                entrySearchMVO.setSearchDBName(entrySearchInfoEVO.getTargetDBHistoryInfoEVO().getDBName());
                //リストに追加
                lstEntrySearchMVO.add(entrySearchMVO);
            }
            //エントリー検索のリストを更新
            super.makeBridge(EntrySearchManager.class);
            super.execMethod("setListEntrySearchMVO", super.getSimpleVO(lstEntrySearchMVO));

            //定期実行フラグの登録
            super.makeBridge(SystemInfoManager.class);
            super.execMethod("updateEntrySearchExecFlg", super.getSimpleVO(p_isAutoExec));
            super.finish();
        } catch (Exception ex) {
            //コンソールへの出力
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
            throw ex;
        }
    }
}
