/*
 * Builds a plain-text, CRLF-separated report for a list of imported ledger-control rows, using
 * localized message templates from HTMLUtil. getStringInfo is the only entry point: it stores the
 * request, session and locale, loads a lookup of user-maintenance classification names, then makes
 * three passes over the rows. The passes give per-row detail blocks, skipped-row notices, and
 * reference blocks, with user-maintenance reference blocks placed last. The private builders read
 * the shared p_locale and isCustom fields, so they only give correct output after getStringInfo
 * has set them. Ledger display names and classification maps come from manager calls through the
 * inherited bridge methods.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * Event whose execute does nothing; all of its output comes from getStringInfo, which each private
 * builder depends on for locale and session state.
 */
public class LedgerControlImportReport extends MultiPartEvent {

    /**
     * Column positions in a row's original data.
     */
    private final int iColDispName = 0;

    /**
     * These indexes are used on getArrOriginalData() arrays of both import rows and their detail
     * rows, and index 16 is read, so every such array must hold at least 17 entries or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private final int iColAppMstKind = 1;

    private final int iColDescription = 2;

    private final int iColKeyword = 3;

    private final int iColMatchFlag = 4;

    private final int iColAppName = 5;

    private final int iColClassName = 6;

    private final int iColCondValue1 = 7;

    private final int iColUnit1 = 8;

    private final int iColComp1 = 9;

    private final int iColDist1 = 10;

    private final int iColCondConn = 11;

    private final int iColCondValue2 = 12;

    private final int iColUnit2 = 13;

    private final int iColComp2 = 14;

    private final int iColDist2 = 15;

    private final int iColDisp = 16;

    /**
     * Locale for every message lookup; it is null until getStringInfo assigns it, and the builders
     * pass it to HTMLUtil unchanged.
     */
    Locale p_locale = null;

    /**
     * True when the session carries a "CustomLedger" attribute. It turns off skipped-row notices
     * and forces reference blocks even when the source ledger equals the current one.
     */
    boolean isCustom = false;

    /**
     * Returns the whole report, trimmed. An empty list gives "", and a failure while loading the
     * user-maintenance map also gives "". The row list and each row's detail list are only read,
     * never changed.
     */
    public String getStringInfo(ArrayList<LedgerControlImportInfoEVO> lstLedgerControlImportInfo, HttpServletRequest httpRequest, HttpSession httpSession, Locale p_locale) {
        request = httpRequest;
        this.p_locale = p_locale;
        session = httpSession;
        StringBuffer bufResult = new StringBuffer();
        StringBuffer bufTemp = null;
        String strRet = null;
        // Any non-null attribute value counts, whatever its content; the flag is only set to true
        // here.
        String strCustom = (String) session.getAttribute("CustomLedger");
        if (strCustom != null) {
            isCustom = true;
        }

        SequencedHashMap<String, String> shmUserMainte = new SequencedHashMap<String, String>();
        try {
            // Keys of this map are classification names from two user-detail tables; rows whose
            // class name is a key get the user-maintenance wording instead of the normal narrowing
            // wording.
            shmUserMainte = getUserMainteMap();
        } catch (Exception e) {
            // The exception was already logged in getFieldMap, so the report is simply empty
            // rather than partial.
            return "";
        }
        bufTemp = new StringBuffer();
        for (int i = 0; i < lstLedgerControlImportInfo.size(); i++) {

            LedgerControlImportInfoEVO ledgerImportInfo = lstLedgerControlImportInfo.get(i);

            // First pass: a row with match flag 0 lists its raw input columns; a user-maintenance
            // class lists keyword, match flag and app name; every other row gets the condition
            // columns.
            if (ledgerImportInfo.getMatchFlg() == 0) {
                bufTemp.append(buildPrefixString(ledgerImportInfo));
            } else if (shmUserMainte.containsKey((ledgerImportInfo.getClassName()))) {
                bufTemp.append(buildUserMainteString(ledgerImportInfo, false));
            } else {
                // A grouped row with more than one detail produces text from
                // buildGroupNarrowString. An empty result means the row is not a multi-detail
                // group, so the single-condition builder is used instead.
                if (buildGroupNarrowString(ledgerImportInfo).toString().length() > 0) {
                    bufTemp.append(buildGroupNarrowString(ledgerImportInfo));
                } else {
                    bufTemp.append(buildNarrowString(ledgerImportInfo));
                }
            }

        }
        bufResult.append(bufTemp);
        bufTemp = new StringBuffer();
        // Second pass: notices for rows marked skipped, placed after all detail blocks.
        for (int i = 0; i < lstLedgerControlImportInfo.size(); i++) {
            LedgerControlImportInfoEVO ledgerImportInfo = lstLedgerControlImportInfo.get(i);
            bufTemp.append(buildSkippedString(ledgerImportInfo));
        }
        bufResult.append(bufTemp);
        bufTemp = new StringBuffer();
        StringBuffer myBufTemp = new StringBuffer();
        // Third pass: user-maintenance reference lines go into their own buffer so they come after
        // every normal reference block, whatever the row order.
        for (int i = 0; i < lstLedgerControlImportInfo.size(); i++) {
            LedgerControlImportInfoEVO ledgerImportInfo = lstLedgerControlImportInfo.get(i);
            if (shmUserMainte.containsKey((ledgerImportInfo.getClassName()))) {
                myBufTemp.append(buildUserMainteString(ledgerImportInfo, true));
            } else {
                bufTemp.append(buildReferenceString(ledgerImportInfo));
            }
        }
        bufTemp.append(myBufTemp);
        bufResult.append(bufTemp);
        strRet = bufResult.toString();
        // This is one pass with no rescanning. A run of three CRLFs becomes two, but a run of four
        // becomes three, because after the first three are replaced only one remains to test.
        strRet = strRet.replaceAll("\r\n\r\n\r\n", "\r\n\r\n");

        // trim removes the leading and trailing CRLFs left by the block separators.
        return strRet.trim();
    }

    /**
     * With isReferString false, the method gives a row-headed list of the keyword, match flag and
     * app name columns. With true, it gives one line with the source ledger display name and class
     * name of the first detail.
     */
    private String buildUserMainteString(LedgerControlImportInfoEVO ledgerImportInfo, boolean isReferString) {
        StringBuffer bufResult = new StringBuffer();

        StringBuffer bufInfo = new StringBuffer();
        // Read on both paths, so every row given to this method needs at least one detail or
        // get(0) throws.
        LedgerControlImportDetailInfoEVO ledgerDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0);
        if (!isReferString) {
            if (!"".equals(ledgerImportInfo.getArrOriginalData()[iColKeyword])) {
                bufInfo.append(HTMLUtil.getItem("ITEM_402", p_locale) + "[" + ledgerImportInfo.getArrOriginalData()[iColKeyword] + "]");
                bufInfo.append("\r\n");
            }
            if (!"".equals(ledgerImportInfo.getArrOriginalData()[iColMatchFlag])) {
                bufInfo.append(HTMLUtil.getItem("ITEM_831", p_locale) + "[" + ledgerImportInfo.getArrOriginalData()[iColMatchFlag] + "]");
                bufInfo.append("\r\n");
            }
            if (!"".equals(ledgerImportInfo.getArrOriginalData()[iColAppName])) {
                bufInfo.append(HTMLUtil.getItem("ITEM_372", p_locale) + "[" + ledgerImportInfo.getArrOriginalData()[iColAppName] + "]");
                bufInfo.append("\r\n");
            }
            // The row header (ITEM_1002 with the row number plus one, so a stored 4 prints as "5")
            // is written only if at least one column was listed. This keeps an all-empty row out
            // of the report.
            if (bufInfo.toString().length() > 0) {
                bufResult.append(HTMLUtil.getItemWithSub("ITEM_1002", (ledgerImportInfo.getExcelRowNum() + 1) + "", p_locale));
                bufResult.append("\r\n");
                bufResult.append(bufInfo.toString());
                bufResult.append("\r\n");
            }

        } else {
            // getLedgerName returns "" on a lookup failure or no match, so in that case the line
            // is left out.
            String strSourceLedgerName = getLedgerName(ledgerDetail.getLedgerKindName());
            if (!"".equals(ledgerDetail.getClassName()) && !"".equals(strSourceLedgerName) && strSourceLedgerName != null) {
                bufResult.append(HTMLUtil.getItemWithSub("ITEM_1016", strSourceLedgerName, p_locale));
                bufResult.append(HTMLUtil.getItemWithSub("ITEM_1017", ledgerDetail.getClassName(), p_locale));
                bufResult.append("\r\n");
            }
        }

        return bufResult.toString();
    }

    /**
     * Lists every filled input column from app name through display, one localized line each,
     * under a row header. The caller selects this method from the row's numeric match flag, but
     * the method checks the raw match-flag text again.
     */
    private String buildPrefixString(LedgerControlImportInfoEVO ledgerImportInfo) {

        StringBuffer bufResult = new StringBuffer();
        StringBuffer bufInfo = new StringBuffer();

        // Only text equal to the ITEM_842 resource maps to 0. Empty, unknown or ITEM_384 text
        // returns "" even when the caller chose this method.
        if (getMatchFlag(ledgerImportInfo.getArrOriginalData()[iColMatchFlag]) != 0) {
            return "";
        }
        if (!"".equals(ledgerImportInfo.getArrOriginalData()[iColAppName])) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1003", ledgerImportInfo.getArrOriginalData()[iColAppName] + "", p_locale));
            bufInfo.append("\r\n");
        }

        if (!"".equals(ledgerImportInfo.getArrOriginalData()[iColClassName])) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1004", ledgerImportInfo.getArrOriginalData()[iColClassName] + "", p_locale));
            bufInfo.append("\r\n");
        }

        if ((ledgerImportInfo.getArrOriginalData()[iColCondValue1] != null) && !ledgerImportInfo.getArrOriginalData()[iColCondValue1].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1005", ledgerImportInfo.getArrOriginalData()[iColCondValue1] + "", p_locale));
            bufInfo.append("\r\n");
        }
        if ((ledgerImportInfo.getArrOriginalData()[iColUnit1] != null) && !ledgerImportInfo.getArrOriginalData()[iColUnit1].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1038", ledgerImportInfo.getArrOriginalData()[iColUnit1] + "", p_locale));
            bufInfo.append("\r\n");
        }

        if ((ledgerImportInfo.getArrOriginalData()[iColComp1] != null) && !ledgerImportInfo.getArrOriginalData()[iColComp1].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1006", ledgerImportInfo.getArrOriginalData()[iColComp1] + "", p_locale));
            bufInfo.append("\r\n");
        }
        if ((ledgerImportInfo.getArrOriginalData()[iColDist1] != null) && !ledgerImportInfo.getArrOriginalData()[iColDist1].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1007", ledgerImportInfo.getArrOriginalData()[iColDist1] + "", p_locale));
            bufInfo.append("\r\n");
        }

        if ((ledgerImportInfo.getArrOriginalData()[iColCondValue2] != null) && !ledgerImportInfo.getArrOriginalData()[iColCondValue2].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1008", ledgerImportInfo.getArrOriginalData()[iColCondValue2] + "", p_locale));
            bufInfo.append("\r\n");
        }
        if ((ledgerImportInfo.getArrOriginalData()[iColUnit2] != null) && !ledgerImportInfo.getArrOriginalData()[iColUnit2].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1039", ledgerImportInfo.getArrOriginalData()[iColUnit2] + "", p_locale));
            bufInfo.append("\r\n");
        }
        if ((ledgerImportInfo.getArrOriginalData()[iColComp2] != null) && !ledgerImportInfo.getArrOriginalData()[iColComp2].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1009", ledgerImportInfo.getArrOriginalData()[iColComp2] + "", p_locale));
            bufInfo.append("\r\n");
        }
        if ((ledgerImportInfo.getArrOriginalData()[iColDist2] != null) && !ledgerImportInfo.getArrOriginalData()[iColDist2].equals("")) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1010", ledgerImportInfo.getArrOriginalData()[iColDist2] + "", p_locale));
            bufInfo.append("\r\n");
        }
        if (!"".equals(ledgerImportInfo.getArrOriginalData()[iColDisp])) {
            bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1011", ledgerImportInfo.getArrOriginalData()[iColDisp] + "", p_locale));
            bufInfo.append("\r\n");
        }

        // A trailing CRLF follows each block, so consecutive blocks are separated by a blank line.
        if (bufInfo.toString().length() > 0) {
            bufResult.append(HTMLUtil.getItemWithSub("ITEM_1002", (ledgerImportInfo.getExcelRowNum() + 1) + "", p_locale));
            bufResult.append("\r\n");
            bufResult.append(bufInfo.toString());
            bufResult.append("\r\n");
        }

        return bufResult.toString();
    }

    /**
     * Reports the condition columns of each detail row of a group, each under its own row header
     * taken from the detail's row number. It returns "" unless the row is a group with a detail
     * count other than one.
     */
    private String buildGroupNarrowString(LedgerControlImportInfoEVO ledgerImportInfo) {
        StringBuffer bufResult = new StringBuffer();
        StringBuffer bufInfo = new StringBuffer();
        boolean isSecondRow = false;

        // A single detail is not treated as a group, and returning "" here makes the caller fall
        // back to buildNarrowString.
        if (ledgerImportInfo.getLedgerControlDetailInfoEVOList().size() == 1) {
            return "";
        }
        if (ledgerImportInfo.getIsGroup() == false) {
            return "";
        }

        for (int i = 0; i < ledgerImportInfo.getLedgerControlDetailInfoEVOList().size(); i++) {

            LedgerControlImportDetailInfoEVO ledgerDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(i);
            if ((ledgerDetail.getArrOriginalData()[iColCondValue1] != null) && !ledgerDetail.getArrOriginalData()[iColCondValue1].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1005", ledgerDetail.getArrOriginalData()[iColCondValue1] + "", p_locale));
                bufInfo.append("\r\n");
            }
            if ((ledgerDetail.getArrOriginalData()[iColUnit1] != null) && !ledgerDetail.getArrOriginalData()[iColUnit1].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1038", ledgerDetail.getArrOriginalData()[iColUnit1] + "", p_locale));
                bufInfo.append("\r\n");
            }
            if ((ledgerDetail.getArrOriginalData()[iColComp1] != null) && !ledgerDetail.getArrOriginalData()[iColComp1].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1006", ledgerDetail.getArrOriginalData()[iColComp1] + "", p_locale));
                bufInfo.append("\r\n");
            }
            if ((ledgerDetail.getArrOriginalData()[iColDist1] != null) && !ledgerDetail.getArrOriginalData()[iColDist1].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1007", ledgerDetail.getArrOriginalData()[iColDist1] + "", p_locale));
                bufInfo.append("\r\n");
            }

            if ((ledgerDetail.getArrOriginalData()[iColCondValue2] != null) && !ledgerDetail.getArrOriginalData()[iColCondValue2].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1008", ledgerDetail.getArrOriginalData()[iColCondValue2] + "", p_locale));
                bufInfo.append("\r\n");
            }
            if ((ledgerDetail.getArrOriginalData()[iColUnit2] != null) && !ledgerDetail.getArrOriginalData()[iColUnit2].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1039", ledgerDetail.getArrOriginalData()[iColUnit2] + "", p_locale));
                bufInfo.append("\r\n");
            }
            if ((ledgerDetail.getArrOriginalData()[iColComp2] != null) && !ledgerDetail.getArrOriginalData()[iColComp2].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1009", ledgerDetail.getArrOriginalData()[iColComp2] + "", p_locale));
                bufInfo.append("\r\n");
            }
            if ((ledgerDetail.getArrOriginalData()[iColDist2] != null) && !ledgerDetail.getArrOriginalData()[iColDist2].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1010", ledgerDetail.getArrOriginalData()[iColDist2] + "", p_locale));
                bufInfo.append("\r\n");
            }

            // Once the first detail is processed the flag stays true, so in practice the header
            // test below is decided by i != 0.
            if (i == 0) {
                isSecondRow = true;
            }

            if (bufInfo.toString().length() > 0) {
                // The first row's information is discarded; only following rows are reported
                if (isSecondRow && i != 0) {
                    bufResult.append(HTMLUtil.getItemWithSub("ITEM_1002", (ledgerDetail.getExcelRowNum() + 1) + "", p_locale));
                    bufResult.append("\r\n");
                    bufResult.append(bufInfo.toString());
                    bufResult.append("\r\n");
                }
                // The buffer is cleared only when it held text. A detail that adds nothing leaves
                // it empty, so no header is written for that detail.
                bufInfo = new StringBuffer();
            }
        }
        return bufResult.toString();
    }

    /**
     * Reports the condition columns of the first detail, chosen by its condition type: "string",
     * "number", or anything else. Second-condition columns are mostly reported only when the
     * connector is something other than AND, OR or empty.
     */
    private String buildNarrowString(LedgerControlImportInfoEVO ledgerImportInfo) {

        StringBuffer bufResult = new StringBuffer();
        StringBuffer bufInfo = new StringBuffer();
        LedgerControlImportDetailInfoEVO ledgerDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0);

        // getCondType and getCondConn are called with equals on their results, so a null from
        // either throws a NullPointerException.
        if (ledgerDetail.getCondType().equals("string")) {
            // The test uses the detail's parsed unit, but the printed value is the raw first-unit
            // column from the row.
            if ((ledgerDetail.getCondUnit_1() != null) && !ledgerDetail.getCondUnit_1().equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1038", ledgerImportInfo.getArrOriginalData()[iColUnit1] + "", p_locale));
                bufInfo.append("\r\n");
            }

            // For example, a connector of "AND" suppresses the second condition value, while any
            // other non-empty text lets it print.
            if (!ledgerDetail.getCondConn().equals("AND") && !ledgerDetail.getCondConn().equals("OR") && !ledgerDetail.getCondConn().equals("")) {
                if ((ledgerImportInfo.getArrOriginalData()[iColCondValue2] != null) && !ledgerImportInfo.getArrOriginalData()[iColCondValue2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1008", ledgerImportInfo.getArrOriginalData()[iColCondValue2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
            }

            if ((ledgerDetail.getCondUnit_2() != null) && !ledgerDetail.getCondUnit_2().equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1039", ledgerImportInfo.getArrOriginalData()[iColUnit2] + "", p_locale));
                bufInfo.append("\r\n");
            }

            if (!ledgerDetail.getCondConn().equals("AND") && !ledgerDetail.getCondConn().equals("OR") && !ledgerDetail.getCondConn().equals("")) {
                if ((ledgerImportInfo.getArrOriginalData()[iColComp2] != null) && !ledgerImportInfo.getArrOriginalData()[iColComp2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1009", ledgerImportInfo.getArrOriginalData()[iColComp2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
                if ((ledgerImportInfo.getArrOriginalData()[iColDist2] != null) && !ledgerImportInfo.getArrOriginalData()[iColDist2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1010", ledgerImportInfo.getArrOriginalData()[iColDist2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
            }
        } else if (ledgerDetail.getCondType().equals("number")) {

            // A free item never reports its first unit in the number branch.
            if ((ledgerDetail.isFreeItem() == false) && (ledgerImportInfo.getArrOriginalData()[iColUnit1] != null) && !ledgerImportInfo.getArrOriginalData()[iColUnit1].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1038", ledgerImportInfo.getArrOriginalData()[iColUnit1] + "", p_locale));
                bufInfo.append("\r\n");
            }

            if ((ledgerImportInfo.getArrOriginalData()[iColDist1] != null) && !ledgerImportInfo.getArrOriginalData()[iColDist1].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1007", ledgerImportInfo.getArrOriginalData()[iColDist1] + "", p_locale));
                bufInfo.append("\r\n");
            }

            if (!ledgerDetail.getCondConn().equals("AND") && !ledgerDetail.getCondConn().equals("OR") && !ledgerDetail.getCondConn().equals("")) {
                if ((ledgerImportInfo.getArrOriginalData()[iColCondValue2] != null) && !ledgerImportInfo.getArrOriginalData()[iColCondValue2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1008", ledgerImportInfo.getArrOriginalData()[iColCondValue2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
            }

            // A free item's second unit is left out when it equals
            // StaticFinal.DECODE_TYPE_NUMBERIC_JA; a non-free item reports any non-empty second
            // unit.
            if (ledgerDetail.isFreeItem()) {
                if ((ledgerImportInfo.getArrOriginalData()[iColUnit2] != null) && !ledgerImportInfo.getArrOriginalData()[iColUnit2].equals("")) {
                    if (!ledgerImportInfo.getArrOriginalData()[iColUnit2].equals(StaticFinal.DECODE_TYPE_NUMBERIC_JA)) {
                        bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1039", ledgerImportInfo.getArrOriginalData()[iColUnit2] + "", p_locale));
                        bufInfo.append("\r\n");
                    }
                }
            } else {
                if ((ledgerImportInfo.getArrOriginalData()[iColUnit2] != null) && !ledgerImportInfo.getArrOriginalData()[iColUnit2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1039", ledgerImportInfo.getArrOriginalData()[iColUnit2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
            }

            if (!ledgerDetail.getCondConn().equals("AND") && !ledgerDetail.getCondConn().equals("OR") && !ledgerDetail.getCondConn().equals("")) {
                if ((ledgerImportInfo.getArrOriginalData()[iColComp2] != null) && !ledgerImportInfo.getArrOriginalData()[iColComp2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1009", ledgerImportInfo.getArrOriginalData()[iColComp2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
            }

            // The second distance is printed regardless of the connector in both the number and
            // the fallback branches.
            if ((ledgerImportInfo.getArrOriginalData()[iColDist2] != null) && !ledgerImportInfo.getArrOriginalData()[iColDist2].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1010", ledgerImportInfo.getArrOriginalData()[iColDist2] + "", p_locale));
                bufInfo.append("\r\n");
            }

        } else {

            // Fallback for any other condition type: only distances and, for other connectors, the
            // second condition value, unit and comparison are reported.
            if ((ledgerImportInfo.getArrOriginalData()[iColDist1] != null) && !ledgerImportInfo.getArrOriginalData()[iColDist1].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1007", ledgerImportInfo.getArrOriginalData()[iColDist1] + "", p_locale));
                bufInfo.append("\r\n");
            }

            if (!ledgerDetail.getCondConn().equals("AND") && !ledgerDetail.getCondConn().equals("OR") && !ledgerDetail.getCondConn().equals("")) {
                if ((ledgerImportInfo.getArrOriginalData()[iColCondValue2] != null) && !ledgerImportInfo.getArrOriginalData()[iColCondValue2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1008", ledgerImportInfo.getArrOriginalData()[iColCondValue2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
                if ((ledgerImportInfo.getArrOriginalData()[iColUnit2] != null) && !ledgerImportInfo.getArrOriginalData()[iColUnit2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1039", ledgerImportInfo.getArrOriginalData()[iColUnit2] + "", p_locale));
                    bufInfo.append("\r\n");
                }
                if ((ledgerImportInfo.getArrOriginalData()[iColComp2] != null) && !ledgerImportInfo.getArrOriginalData()[iColComp2].equals("")) {
                    bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1009", ledgerImportInfo.getArrOriginalData()[iColComp2] + "", p_locale));
                    bufInfo.append("\r\n");
                }

            }
            if ((ledgerImportInfo.getArrOriginalData()[iColDist2] != null) && !ledgerImportInfo.getArrOriginalData()[iColDist2].equals("")) {
                bufInfo.append(HTMLUtil.getItemWithSub("ITEM_1010", ledgerImportInfo.getArrOriginalData()[iColDist2] + "", p_locale));
                bufInfo.append("\r\n");
            }
        }

        // The header uses the row's own row number plus one, not a detail's.
        if (bufInfo.toString().length() > 0) {
            bufResult.append(HTMLUtil.getItemWithSub("ITEM_1002", (ledgerImportInfo.getExcelRowNum() + 1) + "", p_locale));
            bufResult.append("\r\n");
            bufResult.append(bufInfo.toString());
            bufResult.append("\r\n");
        }

        return bufResult.toString();
    }

    /**
     * Builds the block telling which ledger and class a keyword refers to, keyed by the raw
     * match-flag text. getLedgerName() of the row must be non-null, because equals is called on
     * it.
     */
    private String buildReferenceString(LedgerControlImportInfoEVO ledgerImportInfo) {

        StringBuffer bufResult = new StringBuffer();
        LedgerControlImportDetailInfoEVO ledDetail = null;
        String strCurrentLedgerName = ledgerImportInfo.getLedgerName();
        String strSourceLedgerName = null;
        String strMatchFlag = "";
        boolean isReference = false;
        // Any text other than the ITEM_384 resource, including empty text, is treated like match
        // flag 0 and labelled with buildMatchFlagString(0).
        if (getMatchFlag(ledgerImportInfo.getArrOriginalData()[iColMatchFlag]) != 1) {
            strMatchFlag = HTMLUtil.getItemWithSub("ITEM_1014", buildMatchFlagString(0), p_locale);
            isReference = false;

            for (int j = 0; j < ledgerImportInfo.getLedgerControlDetailInfoEVOList().size(); j++) {
                ledDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(j);
                strSourceLedgerName = getLedgerName(ledDetail.getLedgerKindName());

                // The row counts as a reference if at least one detail resolves to a non-empty
                // ledger name different from the current ledger. Each detail costs a manager round
                // trip.
                if (!strCurrentLedgerName.equals(strSourceLedgerName) && (strSourceLedgerName != null) && (strSourceLedgerName.length() > 0)) {
                    isReference = true;
                }
            }

            // In custom mode the block is written even when every detail belongs to the current
            // ledger.
            if (isReference || isCustom) {
                if ((ledgerImportInfo.getKeyword() != null) && (ledgerImportInfo.getKeyword().length() > 0)) {
                    bufResult.append(strMatchFlag + HTMLUtil.getItemWithSub("ITEM_1015", ledgerImportInfo.getKeyword(), p_locale));
                    bufResult.append("\r\n");
                }
                // getLedgerName is called up to three times per detail here, and each call is a
                // separate manager query.
                for (int k = 0; k < ledgerImportInfo.getLedgerControlDetailInfoEVOList().size(); k++) {
                    ledDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(k);
                    if ((getLedgerName(ledDetail.getLedgerKindName()) != null) && ((getLedgerName(ledDetail.getLedgerKindName()).length() > 0))) {
                        bufResult.append(HTMLUtil.getItemWithSub("ITEM_1016", getLedgerName(ledDetail.getLedgerKindName()), p_locale));
                        bufResult.append(HTMLUtil.getItemWithSub("ITEM_1017", ledDetail.getClassName(), p_locale));
                        bufResult.append("\r\n");
                    }
                }
                if (ledgerImportInfo.isFreeItems()) {
                    bufResult.append(strMatchFlag + HTMLUtil.getItem("ITEM_1018", p_locale));
                    bufResult.append("\r\n");
                }
                if ((ledgerImportInfo.getKeyword() != null) && (ledgerImportInfo.getKeyword().length() > 0)) {
                    bufResult.append(strMatchFlag + HTMLUtil.getItemWithSub("ITEM_1019", ledgerImportInfo.getKeyword(), p_locale));
                    // The closing keyword line ends with two CRLFs, which gives the blank line
                    // between reference blocks.
                    bufResult.append("\r\n\r\n");
                }
            }
        } else {

            // A matched row is described only by its first detail, so the detail list must not be
            // empty.
            ledDetail = ledgerImportInfo.getLedgerControlDetailInfoEVOList().get(0);
            strSourceLedgerName = getLedgerName(ledDetail.getLedgerKindName());

            // Written when the source name is non-empty and either differs from the current ledger
            // or custom mode is on. For example, current "X" and source "X" print nothing unless
            // isCustom is true.
            if (!(strCurrentLedgerName.equals(strSourceLedgerName) && !isCustom) && (strSourceLedgerName != null) && (strSourceLedgerName.length() > 0)) {
                strMatchFlag = HTMLUtil.getItemWithSub("ITEM_1014", buildMatchFlagString(1), p_locale);
                bufResult.append(strMatchFlag);
                if (!"".equals(ledgerImportInfo.getKeyword())) {
                    bufResult.append(HTMLUtil.getItemWithSub("ITEM_1015", ledgerImportInfo.getKeyword(), p_locale));
                    bufResult.append("\r\n");
                }
                if (!"".equals(ledDetail.getClassName()) && !"".equals(strSourceLedgerName) && strSourceLedgerName != null) {
                    bufResult.append(HTMLUtil.getItemWithSub("ITEM_1016", strSourceLedgerName, p_locale));
                    bufResult.append(HTMLUtil.getItemWithSub("ITEM_1017", ledDetail.getClassName(), p_locale));
                    bufResult.append("\r\n");
                }
                // The closing line prints even for an empty keyword, unlike the opening keyword
                // line above.
                bufResult.append(strMatchFlag + HTMLUtil.getItemWithSub("ITEM_1019", ledgerImportInfo.getKeyword(), p_locale));
                bufResult.append("\r\n\r\n");
            }
        }

        return bufResult.toString();
    }

    /**
     * Gives two label-prefixed lines about the keyword and a blank line for a skipped row; custom
     * mode always gives "".
     */
    private String buildSkippedString(LedgerControlImportInfoEVO ledgerImportInfo) {

        StringBuffer bufResult = new StringBuffer();

        if (ledgerImportInfo.isSkipped() && !isCustom) {
            bufResult.append(buildMatchFlagString(ledgerImportInfo.getMatchFlg()));
            bufResult.append(HTMLUtil.getItemWithSub("ITEM_1053", ledgerImportInfo.getKeyword(), p_locale));
            bufResult.append("\r\n");
            bufResult.append(buildMatchFlagString(ledgerImportInfo.getMatchFlg()));
            bufResult.append(HTMLUtil.getItemWithSub("ITEM_1054", ledgerImportInfo.getKeyword(), p_locale));
            bufResult.append("\r\n");
            bufResult.append("\r\n");
        }

        return bufResult.toString();
    }

    /**
     * 1 maps to the ITEM_1012 text. Every other value, including the 2 and 3 that getMatchFlag can
     * return, maps to ITEM_1013.
     */
    private String buildMatchFlagString(int matchFlag) {
        if (matchFlag == 1) {
            return HTMLUtil.getItem("ITEM_1012", p_locale);
        }

        return HTMLUtil.getItem("ITEM_1013", p_locale);

    }

    /**
     * Looks up the display name for a ledger kind name through LedgerManager. It returns "" when
     * nothing matches or the call throws; the exception is logged and not rethrown.
     */
    private String getLedgerName(String strLedgerKindName) {
        VOList voList = null;
        String strLedgerName = "";

        try {
            super.makeBridge(LedgerManager.class);
            voList = super.execMethod("getMstLedgerKindInfoByLedgerKindName", getSimpleVO(strLedgerKindName));
            super.finish();
            // Only the first result is used if several kinds match.
            if (voList.size() > 0) {
                MstLedgerKindInfoMVO ledgerKindInfoMVO = (MstLedgerKindInfoMVO) voList.getObject(0);
                strLedgerName = ledgerKindInfoMVO.getLedgerDispName();
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
        }

        return strLedgerName;
    }

    /**
     * Returns null; this event produces no MessageInfo, and the report comes from getStringInfo.
     */
    @Override
    public MessageInfo execute() {
        return null;
    }

    /**
     * Merges the classification maps of the two user-detail tables into one lookup. Each entry is
     * keyed by getValue(i) of a field map, and the stored value joins get(i) with the table name
     * after a comma.
     */
    private SequencedHashMap<String, String> getUserMainteMap() throws Exception {
        SequencedHashMap<String, String> shm = getFieldMap("trn_pc_user_detail");
        SequencedHashMap<String, String> returnShm = new SequencedHashMap<String, String>();
        for (int i = 0; i < shm.size(); i++) {
            // Entries from the second table are put after those of the first, so a key found in
            // both ends with the second table's value.
            returnShm.put(shm.getValue(i), shm.get(i) + "," + "trn_pc_user_detail");
        }
        shm = getFieldMap("trn_asset_lease_detail");
        for (int i = 0; i < shm.size(); i++) {
            returnShm.put(shm.getValue(i), shm.get(i) + "," + "trn_asset_lease_detail");
        }
        return returnShm;
    }

    /**
     * Loads one table's classification map for the current site group. The manager method depends
     * on the session's "menuID" attribute.
     */
    private SequencedHashMap<String, String> getFieldMap(String p_strTableName) throws Exception {

        ItemSetupInitMVO itemSetupInitMVO = null;
        VOList getVOList = null;
        SequencedHashMap<String, String> getMap = new SequencedHashMap<String, String>();

        try {
            itemSetupInitMVO = new ItemSetupInitMVO();

            itemSetupInitMVO.setLedgerKind(p_strTableName);
            itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());
            String eventName = (String) session.getAttribute("menuID");
            // These four menu IDs use getDisplayOnClassificationMap; any other ID, or a missing
            // one, uses getClassificationMap.
            if ("v0060201000".equals(eventName) || "v0060202000".equals(eventName) || "v0070201000".equals(eventName) || "v0070202000".equals(eventName)) {
                super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
                getVOList = super.execMethod("getDisplayOnClassificationMap");
                super.finish();
            } else {
                super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
                getVOList = super.execMethod("getClassificationMap");
                super.finish();
            }

            getMap = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);

            return getMap;
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // Rethrown after logging so that getStringInfo can return an empty report.
            throw ex;
        }
    }

    /**
     * Turns the raw match-flag text into a code: 0 for the ITEM_842 resource text, 1 for the
     * ITEM_384 text, 3 for null or empty, and 2 for anything else.
     */
    private int getMatchFlag(String strType) {
        String CONST_MATCH_STRING = ResourceController.getString("ITEM", "ITEM_384");
        String CONST_NOT_MATCH_STRING = ResourceController.getString("ITEM", "ITEM_842");

        // Checked first so that null never reaches equals.
        if (strType == null || strType.length() == 0) {
            return 3;
        }
        if (strType.equals(CONST_NOT_MATCH_STRING)) {
            return 0;
        }
        if (strType.equals(CONST_MATCH_STRING)) {
            return 1;
        }
        return 2;
    }

}
