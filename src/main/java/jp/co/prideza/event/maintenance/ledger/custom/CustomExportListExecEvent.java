package jp.co.prideza.event.maintenance.ledger.custom;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * <p>description : Excel creation for list of custom ledger Forward class.<br>
 * <p>file       : CustomExportListExecEvent.java<br>
 */

public class CustomExportListExecEvent extends ForwardEvent {

	/**
	 * Empty marker for condition values and distinction cells.
	 */
	public static final String CONST_EMPTY = "";

	/**
	 * Exports the list of custom ledgers to Excel.
	 * @return message info for the forward
	 */
	@Override
	public MessageInfo execute() {
		String strDownLoadPath;

		// When another export is already running, return its error message before the try, so the
		// finally block does not clear a flag this call never set.
		if( ! super.setExportFlg() ){
			return super.getExportErrMsg();
		}

		try{
			// One bridge call fetches all ledgers.
			VOList voList = this.getCusLed();

			VOList voLstDataExport = this.prepareData( voList );

			XLSUtil xlsUtil;
			ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName( "CUSTOM_EXPORT_LIST", this.locale );

			// EXCEL data creation
			xlsUtil = this.makeXLS( voLstDataExport, exportHeaderVO.getHeaderNamesList() );

			// If the size exceeds 100 KB, write to a file and show a download link.
			int intXlsSize = xlsUtil.getWorkbookSize();
			// 102400 bytes is 100 × 1024. Above it, the file is saved and a download link is
			// shown. Otherwise the workbook is written into the response.
			if( intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION ){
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
			// This return still runs the finally block, which clears the export flag.
			return this.msg;
		}
		finally{
			super.setNowExecExportFlg(false);
		}
		return this.msg;
	}

	/**
	 * Builds the Excel workbook from the prepared custom ledger list.
	 * @param voLstDataExport prepared custom ledgers
	 * @param p_lstHeader header names
	 * @return XLSUtil
	 */
	private XLSUtil makeXLS(  VOList voLstDataExport, ArrayList<String> p_lstHeader  ) throws Exception {

		CSVLine csvLine = CSVLine.getInstance();
		XLSUtil xlsUtil = null;

		try {

			xlsUtil = new XLSUtil( this.response );

			csvLine.clear();
			for( int i=0, j=p_lstHeader.size(); i<j; i++ ){
				csvLine.add( p_lstHeader.get( i ) );
			}
			xlsUtil.setTitle( csvLine.toStringArrayForTitle() );

			for( int i=0, j=voLstDataExport.size(); i<j; i++ ){

				CustomListEditEVO cusLedCondNarr = (CustomListEditEVO)voLstDataExport.getObject( i );

				// The CSVLine instance is shared, so clear it before each row. Keep the cell order
				// in step with the CUSTOM_EXPORT_LIST header names.
				csvLine.clear();
				csvLine.add( cusLedCondNarr.getM_strCustom_name() ); // custom ledger name
				csvLine.add( cusLedCondNarr.getM_strDescription() );  // custom ledger explanation
				csvLine.add( cusLedCondNarr.getM_strClassName() );  // classification
				csvLine.add( cusLedCondNarr.getM_strCondValu_1() );  // conditionValue No.1
				csvLine.add( cusLedCondNarr.getM_strCondUnit_1() );  // conditionUnit No.1
				// Holds the display text set by prepareData, not the raw code.
				csvLine.add( cusLedCondNarr.getM_strCondComp_1() );  // conditionDist No.1
				csvLine.add( cusLedCondNarr.getM_strCondDist_1() );  // unitDistrict No.1
				csvLine.add( cusLedCondNarr.getM_strCondConnect() );  // andDist
				csvLine.add( cusLedCondNarr.getM_strCondValu_2() );  // conditionValue No.2
				csvLine.add( cusLedCondNarr.getM_strCondUnit_2() );  // conditionUnit No.2
				csvLine.add( cusLedCondNarr.getM_strCondComp_2() );  // conditionDist No.2
				csvLine.add( cusLedCondNarr.getM_strCondDist_2() );  // unitDistrict No.2

				xlsUtil.add(csvLine.toStringArray());
			}
			return xlsUtil;
		} catch( Exception ex ){
			throw ex;
		}
	}

	/**
	 * Bridge call method: fetches all custom ledgers.
	 *
	 * @return list of custom ledgers
	 * @exception Exception error in bridge execution
	 */
	private VOList getCusLed() throws Exception{
		VOList getVOList = new VOList();
		try {
			this.makeBridge( ItemSetupManager.class );

			//Bridge Classes Return the execution result by calling the appropriate method
			getVOList = super.execMethod( "getCusLed" );
			super.finish();
			return getVOList;
		} catch ( Exception ex ) {
			//Application class Error in bridge execution operation
			Logger.error( this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName() ), ex );
			// Already logged here. execute catches it again and forwards to EXPORT_ERR.
			throw ex;
		}
	}


	/**
	 * Fills each custom ledger with its conditions, converted to display text for export.
	 *
	 * @param voList custom ledgers
	 * @return the same list with conditions filled in
	 */
	private VOList prepareData( VOList voList ) throws Exception{
		try{
			for( int i=0, j=voList.size(); i<j; i++ ){

				CustomListEditEVO cusLed = (CustomListEditEVO)voList.getObject( i );

				// getCusLed reads each item with its conditions 1 and 2 (the bridge's getCondNarr
				// answers with the ledger IDs narrowed by a value type, no CustomListEditEVO).
				{
					CustomListEditEVO cusLedCondNarr = cusLed;

					// conditionValue No.1
					cusLed.setM_strCondValu_1( cusLedCondNarr.getM_strCondValu_1() );

					// conditionUnit No.1
					cusLed.setM_strCondUnit_1( cusLedCondNarr.getM_strCondUnit_1() );

					// conditionDist No.1: the condition's text, written as the single export writes it
					cusLed.setM_strCondComp_1( HTMLUtil.getValueCondition( cusLedCondNarr.getM_strCondComp_1(), locale ) );

					// unitDistrict No.1
					if( CONST_EMPTY.equals( cusLedCondNarr.getM_strCondValu_1() ) ){ // if empty
						cusLed.setM_strCondDist_1( CONST_EMPTY );
					} else {
						if( cusLedCondNarr.getM_boolCondDist_1() ) {
							cusLed.setM_strCondDist_1( ResourceController.getString( "ITEM", "ITEM_698" ) );
						} else {
							cusLed.setM_strCondDist_1( ResourceController.getString( "ITEM", "ITEM_699" ) );
						}
					}

					// andDist
					cusLed.setM_strCondConnect( cusLedCondNarr.getM_strCondConnect() );

					// conditionValue No.2
					cusLed.setM_strCondValu_2( cusLedCondNarr.getM_strCondValu_2() );

					// conditionUnit No.2
					cusLed.setM_strCondUnit_2( cusLedCondNarr.getM_strCondUnit_2() );

					// conditionDist No.2: the condition's text, written as the single export writes it
					cusLed.setM_strCondComp_2( HTMLUtil.getValueCondition( cusLedCondNarr.getM_strCondComp_2(), locale ) );

					// unitDistrict No.2
					if( CONST_EMPTY.equals( cusLedCondNarr.getM_strCondValu_2() ) ){ // if empty
						cusLed.setM_strCondDist_2( CONST_EMPTY );
					} else {
						if( cusLedCondNarr.getM_boolCondDist_2() ) {
							cusLed.setM_strCondDist_2( ResourceController.getString( "ITEM", "ITEM_698" ) );
						} else {
							cusLed.setM_strCondDist_2( ResourceController.getString( "ITEM", "ITEM_699" ) );
						}
					}

					// Writes back the same object, so voList is changed in place and is also the
					// list that is returned.
					voList.setObject( i, cusLed );
				}
			}
		} catch( Exception ex ){
			Logger.error( this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName() ), ex );
			throw ex;
		}
		return voList;
	}
}
