/*
 * Prepares the export confirmation screen: it looks up the table info for the "tableName"
 * parameter, puts its title on the request as "titleItemID", and copies every request parameter
 * into a request attribute of the same name. Any failure returns EXPORT_ERR with MSG_020, and the
 * export-running flag is cleared on both paths.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.Iterator;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳キーワード・出力確認
 *
 *
 */
public class LedgerControlKeywordExportConfirmEvent extends ForwardEvent {

    /**
     * コンストラクタ
     */
    public LedgerControlKeywordExportConfirmEvent() {
        super();
    }

    /**
     * 処理を実行します。
     *
     * @return MessageInfoクラス
     */
    @Override
    public MessageInfo execute() {

        String strTableName = super.getParameter("tableName");

        String strTitle;
        String strValue;

        try {

            TableInfoEVO tableInfoEVO = super.getTableInfoEVO(strTableName);

            request.setAttribute("titleItemID", tableInfoEVO.getTableTitle());

            // リクエストパラメータをそのまま属性に引き継ぐ
            for (Iterator<String> itePara = super.getParameterNames(); itePara.hasNext();) {
                strTitle = itePara.next();
                strValue = super.getParameter(strTitle);
                request.setAttribute(strTitle, strValue);
            }

        } catch (Exception er1) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), er1);
            super.msg.setURL("EXPORT_ERR");
            super.msg.addMessage("MSG_020");
            return super.msg;
        } finally {
            // Running in finally clears the flag on success and on the error return alike.
            super.setNowExecExportFlg(false);
        }

        return this.msg;
    }
}
