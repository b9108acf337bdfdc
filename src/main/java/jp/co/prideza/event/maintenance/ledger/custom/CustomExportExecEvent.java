/*
 * Exports the custom ledger held in the session under "CustomEditEVO" as an Excel workbook: one
 * title row, then one row per detail item. execute checks the export flag, has makeXLS build the
 * workbook, then either streams it to the response or, when it is larger than the limit, writes it
 * to a file and forwards to a download link. Any failure becomes the EXPORT_ERR forward with
 * MSG_020, except an IOException after the response is committed.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.util.MessageInfo;

public class CustomExportExecEvent extends ForwardEvent {

	/**
	 * Exports the edited custom ledger conditions to Excel.
	 * @return message info for the forward
	 */
	@Override
	public MessageInfo execute() {
		String strDownLoadPath;
		// Returning before the try means the finally block does not run, so this call never clears
		// a flag it did not set.
		if( ! super.setExportFlg() ){
			return super.getExportErrMsg();
		}

		try{
			// There is no null check; if the attribute is missing, makeXLS throws a
			// NullPointerException, and the generic catch turns it into EXPORT_ERR.
			CustomEditEVO customEditEVO = (CustomEditEVO)this.session.getAttribute( "CustomEditEVO" );

			XLSUtil xlsUtil;
			try{
				ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName( "CUSTOM_EDIT", this.locale );

				// EXCEL data creation
				xlsUtil = this.makeXLS( customEditEVO, exportHeaderVO.getHeaderNamesList() );
			
				// If the size exceeds 100 KB, write to a file and show a download link.
				int intXlsSize = xlsUtil.getWorkbookSize();
				if( intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION ){
					// The returned file path goes after the context path and "/export/" to form
					// the link, and the forward switches to the download event.
					strDownLoadPath = xlsUtil.setXLSToFile( super.getUniqueKey(), exportHeaderVO.getFileName() );
					this.msg.setURL( "FILE_DOWNLOAD_EVENT" );
					request.setAttribute( "downLoadLinkPath",this.request.getContextPath() + "/export/" + strDownLoadPath );
				} else {
					xlsUtil.setXLSToResponse( exportHeaderVO.getFileName() );
				}
			} catch (IOException e){
				Logger.error( this, LOGResourceController.getString("COMMON_MSG_03"), e );
				// An error after the response was sent stays silent for the client.
				if( !response.isCommitted() ){
					this.msg.setURL( "EXPORT_ERR" );
					this.msg.addMessage( "MSG_020" );
					return this.msg;
				}
			} catch (Exception ex){
				Logger.error( this, LOGResourceController.getString("COMMON_MSG_03"), ex );
				this.msg.setURL( "EXPORT_ERR" );
				this.msg.addMessage( "MSG_020" );
				return this.msg;
			}
		}
		finally{
			// Runs on the normal return and on both catch returns, releasing the flag taken by
			// setExportFlg.
			super.setNowExecExportFlg(false);
		}
		return this.msg;
	}

	/**
	 * Builds the Excel workbook from the edited conditions.
	 * @param p_customEditEVO edited custom ledger
	 * @param p_lstHeader header names
	 * @return XLSUtil
	 */
	private XLSUtil makeXLS(  CustomEditEVO p_customEditEVO, ArrayList<String> p_lstHeader  ) throws Exception {

		CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;
		
		try {
			
			xlsUtil = new XLSUtil( this.response );
            
			// CSVLine.getInstance is used once for the whole workbook, so each row starts with
			// clear; without it, the next row would keep the previous row's cells.
			csvLine.clear();
			for( int i=0, j=p_lstHeader.size(); i<j; i++ ){
				csvLine.add( p_lstHeader.get( i ) );
			}
			xlsUtil.setTitle( csvLine.toStringArrayForTitle() );

			for(int i = 0; i < p_customEditEVO.getDetailList().size(); i++) {
				ItemSetupEVO itemSetupEVO = p_customEditEVO.getDetailList().get(i);
				
				String strName              = itemSetupEVO.getClassification(); //classification
				ExtractInfoDetailEVO extrac = itemSetupEVO.getExtractInfoDetailEVO();
				// The table info comes from the ledger, not the item, so every row repeats the
				// same title and description in its first two columns.
				TableInfoEVO tableInfoEVO   = p_customEditEVO.getTableInfoEVO();
				
				String strValue1 = extrac.getValue1();       //Scope specification value 1
				String strUnit1 = extrac.getUnit1();         //Scope specification unit 1
				String strCondition1 = HTMLUtil.getValueCondition( extrac.getCondition1(), locale );
				String strDistinct1 = "";
				// A distinction label is added only for a non-numeric item with a condition and no
				// unit. For example, with condition set, unit "" and getDistinction1 true, the
				// cell gets the ITEM_698 text; any unit leaves it "".
				if( !"".equals( strCondition1 ) && "".equals( strUnit1 ) && ! extrac.getIsNumber() ){
					if( extrac.getDistinction1() ){
						strDistinct1 = HTMLUtil.getItem( "ITEM_698", locale );
					} else {
						strDistinct1 = HTMLUtil.getItem( "ITEM_699", locale );
					}
				}
	
				String strboolean = extrac.getBoolean();     //1/2 condition conjunction AND, OR
	
				String strValue2 = extrac.getValue2();       //Scope specification value 2
				String strUnit2 = extrac.getUnit2();         //Scope specification unit 2
				String strCondition2 = HTMLUtil.getValueCondition( extrac.getCondition2(), locale );
				String strDistinct2 = "";
				if( !"".equals( strCondition2 ) && "".equals( strUnit2 ) && ! extrac.getIsNumber() ){
					if( extrac.getDistinction2() ){
						strDistinct2 = HTMLUtil.getItem( "ITEM_698", locale );
					} else {
						strDistinct2 = HTMLUtil.getItem( "ITEM_699", locale );
					}
				}
				// The row's twelve cells put the ledger, then the classification, then both
				// conditions, each as value, unit, trimmed condition text and distinction.
				csvLine.clear();
				csvLine.add( tableInfoEVO.getTableTitle() ); 
				csvLine.add( tableInfoEVO.getDescription() ); 
				csvLine.add( strName );       // className
				csvLine.add( strValue1 );     // conditionValue1
				csvLine.add( strUnit1 );      // conditionUnit1
				csvLine.add( strCondition1.trim() );  // conditionDist1
				csvLine.add( strDistinct1 );  // unitDistrict1
				csvLine.add( strboolean );  // andDist
				csvLine.add( strValue2 );     // conditionValue2
				csvLine.add( strUnit2 );      // conditionUnit2
				csvLine.add( strCondition2.trim() );  // conditionDist2
				csvLine.add( strDistinct2 );  // unitDistrict2
				
				xlsUtil.add(csvLine.toStringArray());
			}
			return xlsUtil;
		} catch( Exception ex ){
			// The exception is rethrown unchanged, so execute's catch blocks choose the error
			// forward.
			throw ex;
		}
	}
}
