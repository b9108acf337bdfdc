/*
 * Handles submission of the string extraction-condition form. It reads two
 * value/condition/distinction sets, a joining boolean and a clear flag from the request, then
 * either clears the condition for the field being edited or checks and stores a new one. All
 * shared state is in the session: ExtractInfoEditEVO gives the table and field index being edited,
 * ExtractInfoEVO holds the per-field conditions shown on screen, and IndexItemSetup, when present,
 * points at an item setup row of the ledger or custom edit being built. Clearing keeps the old
 * values under the *Delete keys, and adding records the new detail under the *Add keys.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 抽出条件詳細作成の送信イベントクラス.
 *
 */
public class ExtractStringSubmitEvent extends ForwardEvent {
    public ExtractStringSubmitEvent() {}

    /**
     * Returns the shared msg unchanged on the clear path and on a successful add. When a required
     * value is missing it adds MSG_292, sets URL ERR_TO_EVENT and puts
     * EXTRACT_STRING_REINPUT_EVENT as nextEvent on the request, and in that case it leaves
     * ExtractInfoEditEVO in the session.
     */
    @Override
    public MessageInfo execute() {
        String strValue1 = super.getParameter("value1");
        String strCondition1 = super.getParameter("condition1");
        String strDistinction1 = super.getParameter("distinction1");
        String strValue2 = super.getParameter("value2");
        String strCondition2 = super.getParameter("condition2");
        String strDistinction2 = super.getParameter("distinction2");
        String strBoolean = super.getParameter("boolean");
        String strIsClear = super.getParameter("isClear");
        // Any distinction value other than exactly "1" becomes false, so "0", "" or any other text
        // all count as false.
        boolean blnDistinction1 = true;
        boolean blnDistinction2 = true;
        if (!strDistinction1.equals("1")) {
            blnDistinction1 = false;
        }

        if (!strDistinction2.equals("1")) {
            blnDistinction2 = false;
        }

        // Both ExtractInfoEditEVO and ExtractInfoEVO are read from the session without a null
        // check. The table name and field index read here drive the soft_other_info prefixing
        // further down.
        ExtractInfoEditEVO extractInfoEditEVO = (ExtractInfoEditEVO) session.getAttribute("ExtractInfoEditEVO");
        String strTableName = extractInfoEditEVO.getTableName();
        int intFieldIndex = extractInfoEditEVO.getFieldIndex();

        ExtractInfoEVO extractInfoEVO = (ExtractInfoEVO) session.getAttribute("ExtractInfoEVO");
        // May be null. Null selects the field-only clear path, and on an add it is stored as-is
        // under IndexItemSetupAdd.
        Integer index = (Integer) session.getAttribute("IndexItemSetup");

        // クリアボタンを押したかどうか
        boolean isClear = new Boolean(strIsClear);
        // new Boolean(String) is true only for "true" in any letter case, so a missing or
        // different isClear value takes the submit path.
        if (isClear) {
	        // indexがnullでない場合は、詳細クリア処理を行う
	        if (index != null) {
	        	LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO)session.getAttribute("EditLedgerSetupInfoEVO");
	        	CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");
	        	ArrayList<ItemSetupEVO> lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
	        	// Custom edit takes priority. When CustomEditEVO is in the session its detail list
	        	// is used, otherwise the ledger setup's item list is used; the empty list created
	        	// above is replaced in both cases.
	        	if (customEditEVO != null) {
	        		// カスタマイズ編集の場合
	        		lstItemSetupEVO = customEditEVO.getDetailList();
	        	} else {
	        		// 帳票編集の場合
	        		lstItemSetupEVO = editEVO.getItemSetupEVOList();
	        	}
	        	// 該当する抽出項目設定を取得し、抽出項目詳細設定は削除済み、全項目に未入力として、設定する。
	        	ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(index);
	        	ExtractInfoDetailEVO extractInfoDetailEVO =itemSetupEVO.getExtractInfoDetailEVO();
	        	// The copy holds the two values, conditions, distinctions and the boolean, but not
	        	// the units. It is stored with the row index, the field index as a String and
	        	// DeleteFlag "1", so the prior values stay reachable after the live detail is
	        	// blanked.
	        	ExtractInfoDetailEVO extractInfoDetailEVODelete = new ExtractInfoDetailEVO();

	        	// 元のデータを退避させておく
	        	extractInfoDetailEVODelete.setCondition1(extractInfoDetailEVO.getCondition1());
	        	extractInfoDetailEVODelete.setCondition2(extractInfoDetailEVO.getCondition2());
	        	extractInfoDetailEVODelete.setValue1(extractInfoDetailEVO.getValue1());
	        	extractInfoDetailEVODelete.setValue2(extractInfoDetailEVO.getValue2());
	        	extractInfoDetailEVODelete.setDistinction1(extractInfoDetailEVO.getDistinction1());
	        	extractInfoDetailEVODelete.setDistinction2(extractInfoDetailEVO.getDistinction2());
	        	extractInfoDetailEVODelete.setBoolean(extractInfoDetailEVO.getBoolean());
	        	session.setAttribute("ExtractInfoDetailEVODelete", extractInfoDetailEVODelete);
	        	session.setAttribute("IndexItemSetupDelete", index);
	        	session.setAttribute("FieldIndexDelete", String.valueOf(intFieldIndex));
	        	session.setAttribute("DeleteFlag", "1");


	        	// 削除フラグを立てる。
	        	// 現在の値を空にし、空であることを登録する。
	        	extractInfoDetailEVO.setValue1("");
	        	// Values and units are blanked. Both conditions are set to "1", a code the submit
	        	// check accepts without a value. The detail is flagged as deleted rather than
	        	// taken out of the item setup.
	        	extractInfoDetailEVO.setUnit1("");
	        	extractInfoDetailEVO.setValue2("");
	        	extractInfoDetailEVO.setUnit2("");
	        	extractInfoDetailEVO.setCondition1("1");
	        	extractInfoDetailEVO.setCondition2("1");
	        	extractInfoDetailEVO.setIsDeleted(true);
	        	itemSetupEVO.setExtractInfoDetailEVO(extractInfoDetailEVO);

	        	// 画面の表示上も抽出状態を表すデータを抹消する
	        	extractInfoEVO.removeExtractInfoDetailEVO(extractInfoEditEVO.getFieldIndex());
	        } else {
	        	// indexがnullの場合は、フィールドクリア処理を行う
	        	extractInfoEVO.removeExtractInfoDetailEVO(extractInfoEditEVO.getFieldIndex());
	        }
        } else {
            // The second value, condition and distinction are kept only when boolean is non-empty.
            // Otherwise they become "", "" and true; for example, boolean "" gives condition2 "",
            // which passes the second half of the check below.
            ExtractInfoDetailEVO extractInfoDetailEVO = extractInfoEditEVO.getNewExtractInfoDetailEVO();
            extractInfoDetailEVO.setBoolean(strBoolean);
            extractInfoDetailEVO.setValue1(strValue1);
            extractInfoDetailEVO.setCondition1(strCondition1);
            extractInfoDetailEVO.setDistinction1(blnDistinction1);
            if (strBoolean.length() > 0) {
                extractInfoDetailEVO.setValue2(strValue2);
                extractInfoDetailEVO.setCondition2(strCondition2);
                extractInfoDetailEVO.setDistinction2(blnDistinction2);
            } else {
                extractInfoDetailEVO.setValue2("");
                extractInfoDetailEVO.setCondition2("");
                extractInfoDetailEVO.setDistinction2(true);
            }

            // This is saved before the check, so on the error path the entered values remain in
            // the session. Each half of the check passes when its value is non-empty, its
            // condition is empty, or its condition is "1" or "2". For example, condition1 "3" with
            // an empty value1 fails and returns MSG_292.
            extractInfoEditEVO.setNewExtractInfoDetailEVO(extractInfoDetailEVO);
            session.setAttribute("ExtractInfoEditEVO", extractInfoEditEVO);
            // 値が必要な条件で値が未入力の場合はエラーとする
            if ((extractInfoDetailEVO.getValue1().length() != 0 || extractInfoDetailEVO.getCondition1().length() <= 0 ||
            		extractInfoDetailEVO.getCondition1().equals("1") || extractInfoDetailEVO.getCondition1().equals("2"))
            		&& (extractInfoDetailEVO.getValue2().length() != 0 || extractInfoDetailEVO.getCondition2().length() <= 0 ||
            		extractInfoDetailEVO.getCondition2().equals("1") || extractInfoDetailEVO.getCondition2().equals("2"))) {

	            // Only for soft_other_info, a non-empty value gets the APLREG_ prefix when the
	            // field index matches the system's soft-other-info type: index 0 when the type is
	            // "0", otherwise index 1. For example, with type "0", field 0 and value1 "abc",
	            // the stored value becomes "APLREG_abc".
	            if (strTableName.equals("soft_other_info")) {
	                if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")) {
	                    if (intFieldIndex == 0 && strValue1.length() > 0) {
	                        strValue1 = "APLREG_" + strValue1;
	                    }
	                } else if (intFieldIndex == 1 && strValue1.length() > 0) {
	                    strValue1 = "APLREG_" + strValue1;
	                }

	                extractInfoDetailEVO.setValue1(strValue1);
	                // Value2 is prefixed only when a second condition is in use and value2 is
	                // non-empty.
	                if (strBoolean.length() > 0 && strValue2.length() > 0) {
	                    if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")) {
	                        if (intFieldIndex == 0) {
	                            strValue2 = "APLREG_" + strValue2;
	                        }
	                    } else if (intFieldIndex == 1) {
	                        strValue2 = "APLREG_" + strValue2;
	                    }

	                    extractInfoDetailEVO.setValue2(strValue2);
	                }
	            }

	            // The checked detail is put into the displayed conditions under this field index.
	            // It is also recorded with the item-setup index (possibly null), the field index
	            // as a String, and AddFlag "1".
	            extractInfoEVO.putExtractInfoDetailEVO(extractInfoEditEVO.getFieldIndex(), extractInfoDetailEVO);
	            session.setAttribute("ExtractInfoDetailEVOAdd", extractInfoDetailEVO);
	            session.setAttribute("IndexItemSetupAdd", index);
	            session.setAttribute("FieldIndexAdd", String.valueOf(intFieldIndex));
	            session.setAttribute("AddFlag", "1");
            } else {
                this.msg.addMessage("MSG_292");
                this.msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "EXTRACT_STRING_REINPUT_EVENT");
                return this.msg;
            }
        }

        // Shared tail for the clear path and a successful add. It writes back the updated
        // conditions and the edited field index, then drops the edit object from the session.
        session.setAttribute("ExtractInfoEVO", extractInfoEVO);
        Integer indexExtractInfoDetailEVO = extractInfoEditEVO.getFieldIndex();
        session.setAttribute("IndexExtractInfoDetailEVO", indexExtractInfoDetailEVO);
        session.removeAttribute("ExtractInfoEditEVO");
        return this.msg;
    }
}
