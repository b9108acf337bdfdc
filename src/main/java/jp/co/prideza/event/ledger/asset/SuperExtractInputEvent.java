/*
 * Prepares the edit screen for one extraction condition. It reads the chosen column from the
 * request, builds an ExtractInfoEditEVO that describes that column, picks the input screen by
 * column type and stores the condition objects in the session. Subclasses provide execute, and
 * commonAction holds these shared steps.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public abstract class SuperExtractInputEvent extends ForwardEvent {

	public SuperExtractInputEvent() {
		super();
	}

	public abstract MessageInfo execute();

	protected void commonAction(LedgerViewConditionEVO p_ledgerViewConditionEVO) throws Exception {

		/* 選択フィールドの項目位置 */
		String strSelectItemIndex = super.getParameter("selectItemIndex");
		// A missing or non-numeric selectItemIndex makes parseInt throw, and an index outside the
		// header list makes the get below throw.
		int intSelectItemIndex = Integer.parseInt(strSelectItemIndex);
		/* テーブル名 */
		String strTableName = p_ledgerViewConditionEVO.getTableInfoEVO().getTableName();
		/* 抽出条件情報 */
		ExtractInfoEVO extractInfoEVO = p_ledgerViewConditionEVO.getExtractInfoEVO();
		/* 選択フィールドの項目名 */
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
		HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(intSelectItemIndex);
		String strTargetField = headerInfoEVO.getDispName();
		/* 選択フィールドのデータタイプ：0-文字型、1-数値型、2-バイト型 */
		int intTargetType = headerInfoEVO.getType();

		ExtractInfoEditEVO extractInfoEditEVO = new ExtractInfoEditEVO();

		/* テーブル名 */
		extractInfoEditEVO.setTableName(strTableName);
		/* フィールド名 */
		extractInfoEditEVO.setFieldName(strTargetField);
		/* フィールドの項目位置 */
		extractInfoEditEVO.setFieldIndex(intSelectItemIndex);
		/* フィールドのデータタイプ：0-文字型、1-数値型、2-バイト型 */
		extractInfoEditEVO.setFieldType(intTargetType);

		// Type 2 and type 1 switch msg to the byte or the numeric input screen, while type 0 keeps
		// whatever URL msg already has.
		if (intTargetType == 2) {
			msg.setURL("EXTRACT_BYTE_INPUT_EVENT");
		}

		if (intTargetType == 1) {
			msg.setURL("EXTRACT_NUMERIC_INPUT_EVENT");
		}

		/* 既存の抽出条件 */
		ExtractInfoDetailEVO nowExtractInfoDetailEVO = extractInfoEVO.getExtractInfoDetailEVO(intSelectItemIndex);
		ExtractInfoDetailEVO newExtractInfoDetailEVO;

		if (nowExtractInfoDetailEVO == null) {
			newExtractInfoDetailEVO = new ExtractInfoDetailEVO();
		} else {
			// An existing condition is copied so that edits go to the new object while the stored
			// one stays as it was.
			try {
				newExtractInfoDetailEVO = (ExtractInfoDetailEVO)nowExtractInfoDetailEVO.getCopyThisVO();
			} catch (Exception ex) {
				throw ex;
			}
		}

		extractInfoEditEVO.setNowExtractInfoDetailEVO(nowExtractInfoDetailEVO);
		extractInfoEditEVO.setNewExtractInfoDetailEVO(newExtractInfoDetailEVO);

		// All three objects go into the session under these names so the next screen can read
		// them.
		session.setAttribute("ExtractInfoEVO", extractInfoEVO);			// 抽出条件情報
		session.setAttribute("ExtractInfoEditEVO", extractInfoEditEVO);	// 抽出条件編集画面用情報
		session.setAttribute("LedgerViewConditionEVO", p_ledgerViewConditionEVO);
	}
}
