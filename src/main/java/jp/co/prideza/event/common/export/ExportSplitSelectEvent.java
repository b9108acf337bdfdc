/*
 * Splits an export of a given row count into consecutive row ranges of at most one chunk size
 * each, where the chunk size comes from ExportUtil.getSplitRow for the "col" value. The ranges and
 * the chunk size go into an ExportSplitListEVO, which is put on the request together with the
 * export event name and title item ID, both passed through unchanged.
 */
package jp.co.prideza.event.common.export;

import java.util.ArrayList;

import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/*******************************************************************************

 * ExportSplitSelectEventクラス

 *******************************************************************************
 */

public class ExportSplitSelectEvent extends ForwardEvent {

	/*******************************************************************************

     * メイン処理

     * @return MessageInfo

     *******************************************************************************
	*/
	@Override
	public MessageInfo execute() {

		// 出力イベント名を取得
		String strExportEvent = super.getParameter( "exportEventName" );
		// タイトル項目IDを取得
		String strTitleItemID = super.getParameter( "titleItemID" );
		String strRow = super.getParameter( "row" );
		String strCol = super.getParameter( "col" );

		// A missing or non-numeric row or col makes parseInt throw NumberFormatException, which
		// this method does not catch.
		int intRow = Integer.parseInt( strRow );
		int intCol = Integer.parseInt( strCol );

		int intSplitRow = ExportUtil.getSplitRow( intCol );

//		ソフト種別が"0"または"1"の場合は分割行数の上限を10000とする

        if (StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1") || 
                StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("0")) {
			if( intSplitRow > 10000 ){
				intSplitRow = 10000;
			}
		}

		ArrayList<ExportSplitDetailEVO> lstExportSplitDetailEVO = new ArrayList<ExportSplitDetailEVO>();
		int intOffset = 0;

		// If the chunk size or row count is zero or less, no range is built and the list stays
		// empty.
		while( intSplitRow > 0 && intRow > 0) {

			ExportSplitDetailEVO splitExportDetailEVO = new ExportSplitDetailEVO();

			splitExportDetailEVO.setOffset( intOffset );

			splitExportDetailEVO.setStartDisp( (intOffset + 1) +"" );

			// Final range: with 25 rows and a chunk size of 10, offsets 0 and 10 give ranges 1-10
			// and 11-20, then offset 20 gives 21-25 here and the loop ends.
			if( intRow <= (intOffset + intSplitRow) ){
				splitExportDetailEVO.setEndDisp( intRow +"" );
				lstExportSplitDetailEVO.add( splitExportDetailEVO );
				break;
			}

			splitExportDetailEVO.setEndDisp( (intOffset + intSplitRow) +"" );

			lstExportSplitDetailEVO.add( splitExportDetailEVO );

			intOffset += intSplitRow;

		}

		ExportSplitListEVO exportSplitListEVO = new ExportSplitListEVO();

		exportSplitListEVO.setExportSplitDetailEVOList( lstExportSplitDetailEVO );
		exportSplitListEVO.setLimit( intSplitRow );

		request.setAttribute( "exportEventName" , strExportEvent );
		request.setAttribute( "titleItemID" , strTitleItemID );

		request.setAttribute( "ExportSplitListEVO" , exportSplitListEVO );

		return msg;

	}

}
