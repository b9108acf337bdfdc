/*
 * Reads an uploaded Excel sheet of custom-ledger definitions and registers each row through
 * ItemSetupManager. execute first claims the import through the base class and returns its error
 * message if that fails; otherwise it runs mainExecute. mainExecute skips the header row, trims
 * the cells of each following row into a CustomListEditEVO, and converts the comparison and
 * distinction labels to codes. It stops at the first row that lacks a required value. Nothing is
 * registered if any error was found, and errors send the user back to the import input event with
 * messages.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.io.InputStream;
import java.util.ArrayList;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * Ｅｘｃｅｌファイルからの帳票のカスタムをＤＢに格納するイベントクラスです。
 * 
 *
 */
public class CustomImportListEvent extends MultiPartEvent {

    /**
     * コンストラクタです。
     */
    public CustomImportListEvent() {
    }

    /**
     * インポート実行メソッド。
     * <p>
     * 当メソッドを抽象メソッド executeメソッドを実装します。 super.setImportFlg()メソッドを呼び出して、 インポートを排他制御します。
     * mainExecute()メソッドを呼び出して、ExcelにてImportの処理を実行します。
     * 
     * </p>
     * 
     * @return MessageInfo メッセージ情報クラス。
     */
    public MessageInfo execute() {
        // When super.setImportFlg(session) refuses, the prepared import-error message is returned
        // at once and nothing is read or stored.
        if (!super.setImportFlg(this.session)) {
            return super.getImportErrMsg();
        }

        try {
            this.mainExecute();
        } finally {
            // This finally block calls setNowExecExportFlg(false) whether mainExecute returns or
            // throws. mainExecute catches Exception itself, so failures normally reach the caller
            // as messages in this.msg.
            super.setNowExecExportFlg(false);
        }

        return this.msg;
    }

    /**
     * ImportにてExcelの処理を実行します。
     * 
     * @return 処理結果メッセージ情報クラス。
     */
    private MessageInfo mainExecute() {
        // These hold at most one error: strMissMSG is the main message key, strMissMSG_2 a second
        // key set only by the required-field check, and strMissMSG_EX a cell location. An empty
        // strMissMSG after reading means success.
        String strMissMSG = "";
        String strMissMSG_2 = "";
        String strMissMSG_EX = "";

        String strFileName = super.getParameter("customFile");
        if (strFileName == null || strFileName.length() == 0) {
            strMissMSG = "MSG_016";
            strMissMSG_EX = "";
        } else {
            try {
                InputStream is = super.getUploadBinaryFile("customFile");
                XLSUtil xlsUtil = new XLSUtil(is, "customFile", 12);
                // The first row returned is skipped as a header. A sheet with nothing after it
                // leaves the loop below unrun and ends in MSG_018.
                if (xlsUtil.hasNext()) {
                    xlsUtil.next();
                }
                ArrayList<CustomListEditEVO> lstCusListEVO = new ArrayList<CustomListEditEVO>();
                // i counts every data row read, blank ones included, so the location stays in step
                // with the sheet. The first data row (i = 0) is reported as A2 and the fourth (i =
                // 3) as A5.
                int i = 0;
                while (xlsUtil.hasNext()) {
                    CustomListEditEVO cusListEVO = null;
                    String m_strCustom_name;
                    String m_strDescription;
                    String m_strClassName;
                    String m_strCondValu_1;
                    String m_strCondUnit_1;
                    String m_strCondComp_1;
                    String m_strCondDist_1;
                    String m_strCondConnect;
                    String m_strCondValu_2;
                    String m_strCondUnit_2;
                    String m_strCondComp_2;
                    String m_strCondDist_2;
                    String[] straryLine = xlsUtil.next();
                    // A row with no cells is skipped but still counted. A row with fewer than
                    // twelve cells throws on the indexing below, and the catch reports it as
                    // COMMON_MSG_05. Cells are trimmed, so a cell holding only spaces counts as
                    // empty.
                    if (straryLine.length != 0) {
                        m_strCustom_name = straryLine[0].trim();
                        m_strDescription = straryLine[1].trim();
                        m_strClassName = straryLine[2].trim();
                        m_strCondValu_1 = straryLine[3].trim();
                        m_strCondUnit_1 = straryLine[4].trim();
                        m_strCondComp_1 = straryLine[5].trim();
                        m_strCondDist_1 = straryLine[6].trim();
                        m_strCondConnect = straryLine[7].trim();
                        m_strCondValu_2 = straryLine[8].trim();
                        m_strCondUnit_2 = straryLine[9].trim();
                        m_strCondComp_2 = straryLine[10].trim();
                        m_strCondDist_2 = straryLine[11].trim();
                        // 必須チェック
                        if (m_strCustom_name.length() == 0 || m_strClassName.length() == 0) {
                            // An empty custom name (column A) or class name (column C) stops
                            // reading at that row. Rows already collected are dropped, because
                            // nothing is registered once strMissMSG is set. Example: an empty
                            // class name on the third data row (i = 2) gives MSG_034 with MSG_260
                            // at A4.
                            strMissMSG = "MSG_034";
                            strMissMSG_2 = "MSG_260";
                            strMissMSG_EX = new StringBuilder("A").append(i + 2).toString();
                            break;
                        }
                        cusListEVO = new CustomListEditEVO();
                        cusListEVO.setM_strCustom_name(m_strCustom_name);
                        cusListEVO.setM_strDescription(m_strDescription);
                        cusListEVO.setM_strClassName(m_strClassName);
                        cusListEVO.setM_strCondValu_1(m_strCondValu_1);
                        cusListEVO.setM_strCondUnit_1(m_strCondUnit_1);
                        // The comparison label, as the list export writes it, is stored as a code
                        // from "1" to "8"; text that matches none of them is stored as "".
                        m_strCondComp_1 = HTMLUtil.getIndexCondition(m_strCondComp_1, locale);
                        cusListEVO.setM_strCondComp_1(m_strCondComp_1);
                        // The cell is compared with the ITEM_698 and ITEM_699 labels: ITEM_698
                        // becomes "1" and ITEM_699 becomes "0". Any other text, an empty cell
                        // included, becomes null, which addCusLed later turns into true.
                        if (m_strCondDist_1.equals(ResourceController.getString("ITEM", "ITEM_698"))) {
                            cusListEVO.setM_strCondDist_1("1");
                        } else if (m_strCondDist_1.equals(ResourceController.getString("ITEM", "ITEM_699"))) {
                            cusListEVO.setM_strCondDist_1("0");
                        } else {
                            cusListEVO.setM_strCondDist_1(null);
                        }
                        cusListEVO.setM_strCondConnect(m_strCondConnect);
                        cusListEVO.setM_strCondValu_2(m_strCondValu_2);
                        cusListEVO.setM_strCondUnit_2(m_strCondUnit_2);
                        m_strCondComp_2 = HTMLUtil.getIndexCondition(m_strCondComp_2, locale);
                        cusListEVO.setM_strCondComp_2(m_strCondComp_2);
                        if (m_strCondDist_2.equals(ResourceController.getString("ITEM", "ITEM_698"))) {
                            cusListEVO.setM_strCondDist_2("1");
                        } else if (m_strCondDist_2.equals(ResourceController.getString("ITEM", "ITEM_699"))) {
                            cusListEVO.setM_strCondDist_2("0");
                        } else {
                            cusListEVO.setM_strCondDist_2(null);
                        }
                        lstCusListEVO.add(cusListEVO);
                    }
                    i++;
                }
                // Reaching here with no collected row, for example a sheet holding only the header
                // and blank rows, gives MSG_018.
                if (lstCusListEVO.isEmpty()) {
                    if (lstCusListEVO.size() == 0) {
                        strMissMSG = "MSG_018";
                        strMissMSG_EX = "";
                    }
                }
                // Rows are registered only when no error was found while reading the sheet.
                if (strMissMSG.length() == 0) {
                    this.addCusLed(lstCusListEVO);
                }
            } catch (Exception ex) {
                // Any exception from opening or reading the file, from a short row or from
                // registration is logged. The text LOGResourceController returns for COMMON_MSG_05
                // then becomes the main message.
                Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
                strMissMSG = LOGResourceController.getString("COMMON_MSG_05");
                strMissMSG_EX = "";
            }
        }
        if (strMissMSG.length() > 0) {
            // On any error the next event is set to CUSTOM_IMPORT_LIST_INPUT_EVENT via the
            // ERR_TO_EVENT URL, with MSG_014 first and then the specific message. The location
            // form is used only when a cell location was recorded, which happens only in the
            // required-field check.
            this.request.setAttribute("nextEvent", "CUSTOM_IMPORT_LIST_INPUT_EVENT");
            this.msg.setURL("ERR_TO_EVENT");
            this.msg.addMessage("MSG_014");
            if (strMissMSG_EX.length() > 0) {
                this.msg.addMessageWithSub(strMissMSG, strMissMSG_2, strMissMSG_EX);
            } else {
                this.msg.addMessageWithSub(strMissMSG, strMissMSG_2);
            }
            return this.msg;
        }
        // On success this.msg is returned as the base event prepared it, with no message added
        // here.
        return this.msg;
    }

    /**
     * 帳票のカスタム情報をＤＢに登録します。
     * 
     * @param lstCusListEVO
     *            帳票のカスタム情報。
     * @throws Exception
     *             例外
     */
    private void addCusLed(ArrayList lstCusListEVO) throws Exception {
        // A bridge to ItemSetupManager is opened once, then its addCusLed is called once per row
        // with a twelve-element list in sheet column order. finish() runs only after every row has
        // been passed, so an exception from any call skips it and is rethrown to mainExecute.
        try {
            super.makeBridge(ItemSetupManager.class);
            for (int i = 0; i < lstCusListEVO.size(); i++) {
                CustomListEditEVO cusListEVO = (CustomListEditEVO) lstCusListEVO.get(i);
                ArrayList lstPara = new ArrayList();
                lstPara.add(cusListEVO.getM_strCustom_name());
                lstPara.add(cusListEVO.getM_strDescription());
                lstPara.add(cusListEVO.getM_strClassName());
                lstPara.add(cusListEVO.getM_strCondValu_1());
                lstPara.add(cusListEVO.getM_strCondUnit_1());
                lstPara.add(cusListEVO.getM_strCondComp_1());
                // The distinction read from the sheet: "0" (ITEM_699) is false, anything else true.
                lstPara.add(Boolean.valueOf(!"0".equals(cusListEVO.getM_strCondDist_1())));
                lstPara.add(cusListEVO.getM_strCondConnect());
                lstPara.add(cusListEVO.getM_strCondValu_2());
                lstPara.add(cusListEVO.getM_strCondUnit_2());
                lstPara.add(cusListEVO.getM_strCondComp_2());
                // The second distinction follows the same rule, so a null from an unrecognized
                // label is registered as true as well.
                lstPara.add(Boolean.valueOf(!"0".equals(cusListEVO.getM_strCondDist_2())));

                SimpleVO simpleVO = new SimpleVO();
                simpleVO.setList(lstPara);
                super.execMethod("addCusLed", simpleVO);
            }

            super.finish();
        } catch (Exception ex) {
            throw ex;
        }
    }
}
