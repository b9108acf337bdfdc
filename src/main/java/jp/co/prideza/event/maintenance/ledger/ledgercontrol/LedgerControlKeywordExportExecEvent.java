/*
 * Builds an Excel export of one ledger table's keyword settings. execute reads the table name and
 * loads four things through manager bridges: the table info, the item setup view, the keyword list
 * and the condition-narrowing rows. PreStrucDataExport merges them into a flat list of row
 * objects, dropping rows whose keywords overlap prefix-match keywords. makeXLS then writes those
 * rows as fixed-width lines. The workbook is either streamed to the response or saved to a file
 * behind a download page, depending on its size. The narrowing VOList is shared and consumed: each
 * narrowing row is removed as soon as it is attached to an export row.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CSVLine;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerConditionNarrowMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * Exports the keyword settings of a ledger table as an Excel file.
 */
public class LedgerControlKeywordExportExecEvent extends ForwardEvent {

	/**
	 * The execution process of event
	 * @return MessageInfo The message information of notification destination.
	 */
	@Override
	public MessageInfo execute() {

        // When setExportFlg returns false, the method returns before the try block, so the finally
        // block that clears the running-export flag does not run on this path.
        if(!super.setExportFlg()){
        	//If you are trying to export, return with error
            return super.getExportErrMsg();
		}

        // Get the input information on the form
        String strTableName = super.getParameter("tableName");

        // This EVO carries the table info and the keyword list into PreStrucDataExport.
        LedgerControlInfoEVO ledgerControlInfoEVO = new LedgerControlInfoEVO();
		try {
			ledgerControlInfoEVO.setTableInfoEVO(super.getTableInfoEVO(strTableName));
        	// Each loader runs its own makeBridge, execMethod and finish sequence and completes it
        	// before the next one starts. A failure in any of them is logged inside the loader and
        	// rethrown to the generic catch below.
        	ArrayList<ItemSetupEVO> lstItemSetupEVO = getViewInfo(strTableName);
        	ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = getKeyword(strTableName);
        	// The narrowing rows are filtered by the current managed site group.
        	// PreStrucDataExport removes entries from this VOList as it uses them.
        	VOList voListConditionNarrow = getConditionNarrow(strTableName, super.getNowManageSiteGroupID());

        	ledgerControlInfoEVO.setLedgerControlDetailInfoEVOList(lstLedgerControlDetailInfoEVO);

            // The header VO supplies both the column titles written by makeXLS and the file name
            // used for either output path.
            ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("LEDGER", locale);

            XLSUtil xlsUtil =  makeXLS(PreStrucDataExport(lstItemSetupEVO, ledgerControlInfoEVO, voListConditionNarrow), exportHeaderVO.getHeaderNamesList());

            // Workbooks larger than StaticFinal.EXPORT_TYPE_REGULATION are saved under the
            // request's unique key and forwarded to the download page. Smaller ones are written
            // straight to the response.
            int intXlsSize = xlsUtil.getWorkbookSize();
			if(intXlsSize > StaticFinal.EXPORT_TYPE_REGULATION){// The xls that exceeds 100KB
				String strDownLoadPath = xlsUtil.setXLSToFile(super.getUniqueKey(), exportHeaderVO.getFileName()); // ファイルに焼く
    			msg.setURL("FILE_DOWNLOAD_EVENT");
    			// The download link is the context path plus "/export/" plus the relative path
    			// returned by setXLSToFile.
    			request.setAttribute("downLoadLinkPath", request.getContextPath()+"/export/"+strDownLoadPath);
			}else{
				xlsUtil.setXLSToResponse(exportHeaderVO.getFileName());

			}
		} catch (IOException e) {
			// This catch receives I/O failures, including those raised while the workbook is being
			// streamed in setXLSToResponse.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), e);
			// An error after the response was sent stays silent for the client.
			if (!response.isCommitted()) {
				msg.setURL("EXPORT_ERR");
				msg.addMessage("MSG_020");
			}
			return msg;
		} catch (Exception ex) {
			// Any other failure, including loader exceptions rethrown from the helpers, always
			// forwards to EXPORT_ERR with MSG_020.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), ex);
            msg.setURL("EXPORT_ERR");
            msg.addMessage("MSG_020");
            return msg;
		}finally{
			// Releases the export flag taken by setExportFlg on success and on both error paths.
			super.setNowExecExportFlg(false);
		}

        // On the direct-response path msg is returned without a URL set here. On the file path it
        // points to FILE_DOWNLOAD_EVENT.
        return msg;
	}

	/**
	 * Produces one row per entry name of each item setup, followed by one row per prefix-match
	 * keyword. Copy items use their own entry name as a perfect-match keyword. Non-copy items take
	 * the first keyword whose app name list contains the entry. Rows that overlap a prefix-match
	 * keyword are filtered out, and the order of lstItemSetupEVO decides which rows survive.
	 */
	private ArrayList<LedgerControlExportDetailInfoEVO> PreStrucDataExport(ArrayList<ItemSetupEVO> lstItemSetupEVO, LedgerControlInfoEVO ledgerControlInfoEVO, VOList voListConditionNarrow) throws Exception {

		// Stays null when the item setup list, the control info or its table info is null. In that
		// case no rows are built.
		ArrayList<LedgerControlExportDetailInfoEVO> lstMasterStrucDataExport = null;
		String strTableTitle = null;
	    String strTableType = null;
	    String strDescription = null;
	    String strKeyword = null;
	    String matchFlg = null;
	    String strMatchFlg = null;
	    String strEntryName = null;
	    String strXpModeManage = null;

		if(lstItemSetupEVO != null && ledgerControlInfoEVO != null){

			TableInfoEVO tableInfoEVO = ledgerControlInfoEVO.getTableInfoEVO();

			if(tableInfoEVO != null){

				lstMasterStrucDataExport = new ArrayList<LedgerControlExportDetailInfoEVO>();

				strTableTitle = tableInfoEVO.getTableTitle();
				strDescription = tableInfoEVO.getDescription();
				strTableType = tableInfoEVO.getTabelType();
				// Table type "0" and "1" map to resource labels. Any other value, null included,
				// maps to ITEM_454.
				if ("0".equals(strTableType)) {
					strTableType = ResourceController.getString("ITEM", "ITEM_824");

				} else if ("1".equals(strTableType)) {
					strTableType = ResourceController.getString("ITEM", "ITEM_825");

				} else {
					strTableType = ResourceController.getString("ITEM", "ITEM_454");
				}

				// The flag is inverted: "0" when isNotManageXpMode() is true, "1" otherwise. It is
				// written as the last column of entry rows.
				strXpModeManage = tableInfoEVO.isNotManageXpMode() ? "0" : "1";

		      	//Find the keyword from the information of ledger item of LEDGER table
		        ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
	        	ItemSetupEVO itemSetupEVO = null;
				// Rows are appended in item order, and the overlap checks only see rows added
				// earlier. Reordering the item list can therefore change which rows are exported.
				for(int nItemIdx = 0; nItemIdx < lstItemSetupEVO.size(); nItemIdx++) {
					itemSetupEVO = lstItemSetupEVO.get(nItemIdx);

					if (itemSetupEVO.isCopy()) {
						// Copy display when Copy item

						for(int nEntryIdx = 0; nEntryIdx < itemSetupEVO.getAppNameList().size(); nEntryIdx++) {

							LedgerControlExportDetailInfoEVO ledgerControlExportDetailInfoEVO = new LedgerControlExportDetailInfoEVO();

							ledgerControlExportDetailInfoEVO.setM_strTableTitile(strTableTitle);
							ledgerControlExportDetailInfoEVO.setM_strTableType(strTableType);
							ledgerControlExportDetailInfoEVO.setM_strDescription(strDescription);
							// ITEM_384 is the same label the non-copy branch uses for matchFlg
							// "1". Copy rows therefore appear as perfect matches keyed by their
							// own entry name.
							strMatchFlg = ResourceController.getString("ITEM", "ITEM_384");
							ledgerControlExportDetailInfoEVO.setM_strMatchFlg(strMatchFlg);

							//Output the status of entry item export
							ledgerControlExportDetailInfoEVO.setM_strAppName(itemSetupEVO.getAppNameList().get(nEntryIdx));
							ledgerControlExportDetailInfoEVO.setM_strKeyword(itemSetupEVO.getAppNameList().get(nEntryIdx));

							ledgerControlExportDetailInfoEVO.setM_strClassificationName(itemSetupEVO.getClassification());

							ledgerControlExportDetailInfoEVO.setM_strDispFlg(StringUtil.convertBoolToFlg(itemSetupEVO.isDisp()));
							ledgerControlExportDetailInfoEVO.setNotManageXpMode(strXpModeManage);

							// Narrowing rows are moved out of the shared VOList, so each one
							// attaches to at most one export row. A later entry with the same app
							// name and classification gets an empty list.
							if(voListConditionNarrow != null){
								ArrayList<LedgerConditionNarrowMVO> lstLedConNar = new ArrayList<LedgerConditionNarrowMVO>();
								   for(int k = 0; k < voListConditionNarrow.size(); k++){
									   LedgerConditionNarrowMVO ledConNarMVO = (LedgerConditionNarrowMVO)voListConditionNarrow.getObject(k);
									   if(ledConNarMVO.getApp_name().equals(ledgerControlExportDetailInfoEVO.getM_strAppName())
											   && ledConNarMVO.getClassification_name().equals(ledgerControlExportDetailInfoEVO.getM_strClassificationName())){
										   lstLedConNar.add(ledConNarMVO);
										   voListConditionNarrow.remove(k);
										   // Decrementing k re-examines the index the next element
										   // shifted into. For example, with [A/x, B/y, A/x] and
										   // entry A/x, both A/x rows are collected and only B/y
										   // remains.
										   k--;
									   }
								   }
								ledgerControlExportDetailInfoEVO.setLedgerItemMVO(lstLedConNar);
							}

							// For these two ledger kinds the keyword, match label and entry name
							// are blanked. The row then shows only the classification and the
							// narrowing columns.
							if( "trn_asset_lease_detail".equals(itemSetupEVO.getLedgerKindName())
								|| "trn_pc_user_detail".equals(itemSetupEVO.getLedgerKindName())) {
								ledgerControlExportDetailInfoEVO.setM_strKeyword("");
								ledgerControlExportDetailInfoEVO.setM_strMatchFlg("");
								ledgerControlExportDetailInfoEVO.setM_strAppName("");
							}

							//Skip the item if its classification overlaps an already exported prefix match keyword
							boolean isConflict = false;
							// First overlap check: the classification and an earlier prefix-match
							// row's keyword are tested for a prefix relation in either direction.
							// For example, classification "PC_NAME" against prefix keyword "PC"
							// gives a conflict.
							for(int j = 0; j < lstMasterStrucDataExport.size(); j++){
								LedgerControlExportDetailInfoEVO item = lstMasterStrucDataExport.get(j);
								if( (itemSetupEVO.getClassification().startsWith(item.getM_strKeyword())
										|| item.getM_strKeyword().startsWith(itemSetupEVO.getClassification()))
									&& ResourceController.getString("ITEM", "ITEM_842").equals(item.getM_strMatchFlg()) ){
									isConflict = true;
									break;
								}
							}

				        	//Skip the item if a prefix match keyword overlaps its keyword
				        	if(!isConflict && lstLedgerControlDetailInfoEVO != null){
								for(int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++){

						        	LedgerControlDetailInfoEVO objLedgerItemDetailInfoEVO = lstLedgerControlDetailInfoEVO.get(i);

									if("0".equals(objLedgerItemDetailInfoEVO.getMatchFlg()) &&
											 (ledgerControlExportDetailInfoEVO.getM_strKeyword().startsWith(objLedgerItemDetailInfoEVO.getKeyword())
											  || (!"".equals(ledgerControlExportDetailInfoEVO.getM_strKeyword())
											  		&& objLedgerItemDetailInfoEVO.getKeyword().startsWith(ledgerControlExportDetailInfoEVO.getM_strKeyword()))))
									{
										isConflict = true;
										break;
									}
								}
				        	}


				        	// A copy row is exported only if neither overlap check flagged it.
				        	if(!isConflict){
				        		lstMasterStrucDataExport.add(ledgerControlExportDetailInfoEVO);
					        }

						}

					} else {
						// Normal display when Non copy

						for(int nEntryIdx = 0; nEntryIdx < itemSetupEVO.getAppNameList().size(); nEntryIdx++) {
							// The keyword and match label stay unset until a stored keyword's app
							// name list contains this entry.
							LedgerControlExportDetailInfoEVO ledgerControlExportDetailInfoEVO = new LedgerControlExportDetailInfoEVO();

							ledgerControlExportDetailInfoEVO.setM_strTableTitile(strTableTitle);
							ledgerControlExportDetailInfoEVO.setM_strTableType(strTableType);
							ledgerControlExportDetailInfoEVO.setM_strDescription(strDescription);

							//Output the status of entry item export
							strEntryName = itemSetupEVO.getAppNameList().get(nEntryIdx);
							ledgerControlExportDetailInfoEVO.setM_strAppName(strEntryName);
							ledgerControlExportDetailInfoEVO.setM_strClassificationName(itemSetupEVO.getClassification());

							ledgerControlExportDetailInfoEVO.setM_strDispFlg(StringUtil.convertBoolToFlg(itemSetupEVO.isDisp()));
							ledgerControlExportDetailInfoEVO.setNotManageXpMode(strXpModeManage);

							// With a null keyword list, non-copy items produce no rows at all.
							if(lstLedgerControlDetailInfoEVO != null){

								boolean bIsMatchKeyword = false;
								for(int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++){

						        	LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = lstLedgerControlDetailInfoEVO.get(i);
						        	strKeyword = ledgerControlDetailInfoEVO.getKeyword();
						        	matchFlg = ledgerControlDetailInfoEVO.getMatchFlg();

						        	ArrayList<String> lstAppName = ledgerControlDetailInfoEVO.getAppNameList();

						        	// The flag is reset for each keyword, so after a full loop
						        	// without a break it is false. The first keyword that lists
						        	// the entry wins, because both branches below break.
						        	bIsMatchKeyword = false;
						        	for (int j=0; j< lstAppName.size(); j++) {
							        	if(strEntryName.equals(lstAppName.get(j))) {
					        				bIsMatchKeyword = true;
								        	break;
							        	}
						        	}
						        	if (!bIsMatchKeyword) {
						        		continue;
						        	}
					        		// Only "1" is a perfect match. Any other value, null included,
					        		// falls to the prefix branch.
					        		if("1".equals(matchFlg)){	// Perfect match
										//└If it is a perfect match

					        			strMatchFlg = ResourceController.getString("ITEM", "ITEM_384");
					        			ledgerControlExportDetailInfoEVO.setM_strKeyword(strKeyword);
					        			ledgerControlExportDetailInfoEVO.setM_strMatchFlg(strMatchFlg);

					        			// Narrowing conditions are collected only for
					        			// perfect-match rows. makeXLS writes no narrowing columns
					        			// for prefix rows.
					        			if(voListConditionNarrow != null){
					        				ArrayList<LedgerConditionNarrowMVO> lstLedConNar = new ArrayList<>();
								        	for(int k = 0; k < voListConditionNarrow.size(); k++) {
								        		LedgerConditionNarrowMVO ledConNarMVO = (LedgerConditionNarrowMVO)voListConditionNarrow.getObject(k);
								        		if(strEntryName.equals(ledConNarMVO.getApp_name())
								        				&& itemSetupEVO.getClassification().equals(ledConNarMVO.getClassification_name())){
								        			//Collect the narrowing conditions of this entry
								        			lstLedConNar.add(ledConNarMVO);
								        			voListConditionNarrow.remove(k);
								        			k--;
								        		}
								        	}
					        				ledgerControlExportDetailInfoEVO.setLedgerItemMVO(lstLedConNar);
					        			}

							        	break;

					        		}else{	// Prefix match

					        			//└The keyword with the matching prefix
					        			strMatchFlg = ResourceController.getString("ITEM", "ITEM_842");
					        			ledgerControlExportDetailInfoEVO.setM_strKeyword(strKeyword);
					        			ledgerControlExportDetailInfoEVO.setM_strMatchFlg(strMatchFlg);

					        			break;

					        		}
					        	}


								// A ledger item that matches the keyword was found
								if(bIsMatchKeyword){
									// strMatchFlg is method-scoped. It was assigned in the break
									// branch above, so here it reflects this entry's keyword.
									if(ResourceController.getString("ITEM", "ITEM_842").equals(strMatchFlg)){
										// Prefix match
										boolean isExistItem = false;
										// Only the first entry mapped to a given prefix keyword is
										// kept. For example, entries A and B both mapping to
										// prefix "PC" yield only A's row.
										for(int j = 0; j < lstMasterStrucDataExport.size(); j++){
											LedgerControlExportDetailInfoEVO item = lstMasterStrucDataExport.get(j);
											if(ledgerControlExportDetailInfoEVO.getM_strKeyword().equals(item.getM_strKeyword())
													&& ResourceController.getString("ITEM", "ITEM_842").equals(item.getM_strMatchFlg())){
												isExistItem = true;
												break;
											}
										}
										if(!isExistItem){
											lstMasterStrucDataExport.add(ledgerControlExportDetailInfoEVO);
										}

									}else{
										// Perfect match
							        	lstMasterStrucDataExport.add(ledgerControlExportDetailInfoEVO);
									}
								}
							}
						}
					}
				}



				//Add one prefix match line for each prefix match keyword (duplicates are skipped when the sheet is written)
				boolean isExistPrefixMatchExportItem = false;
				// This loop runs after all items, so prefix rows follow all entry rows. The
				// keyword list is dereferenced here without the null test used above.
				for(int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++){

		        	LedgerControlDetailInfoEVO objLedgerItemDetailInfoEVO = lstLedgerControlDetailInfoEVO.get(i);

					if("0".equals(objLedgerItemDetailInfoEVO.getMatchFlg()) ){

						for(int j = 0; j < lstMasterStrucDataExport.size(); j++){

			        		LedgerControlExportDetailInfoEVO objLedgerItemExportDetailInfoEVO = lstMasterStrucDataExport.get(j);

							if(ResourceController.getString("ITEM", "ITEM_842").equals( objLedgerItemExportDetailInfoEVO.getM_strMatchFlg())
								&& objLedgerItemDetailInfoEVO.getKeyword().equals(objLedgerItemExportDetailInfoEVO.getM_strKeyword()) ){
								isExistPrefixMatchExportItem = true;
								break;
							}
						}

						// These rows set only the table fields, the keyword and the prefix label.
						// makeXLS writes blanks for every other column of a prefix row and reads
						// nothing else from it.
						LedgerControlExportDetailInfoEVO ledgerControlExportDetailInfoEVO = new LedgerControlExportDetailInfoEVO();

						ledgerControlExportDetailInfoEVO.setM_strTableTitile(strTableTitle);
						ledgerControlExportDetailInfoEVO.setM_strTableType(strTableType);
						ledgerControlExportDetailInfoEVO.setM_strDescription(strDescription);
						strMatchFlg = ResourceController.getString("ITEM", "ITEM_842");
						ledgerControlExportDetailInfoEVO.setM_strKeyword(objLedgerItemDetailInfoEVO.getKeyword());
						ledgerControlExportDetailInfoEVO.setM_strMatchFlg(strMatchFlg);

			        	lstMasterStrucDataExport.add(ledgerControlExportDetailInfoEVO);

					}
				}


			}

		}

		return lstMasterStrucDataExport;
	}

	/**
     * Get list of view information infomation view
     * @param p_strTableName table name
     * @return ArrayList<ItemSetupEVO> Acquired list of view information
     * @throws Exception
     */
    private ArrayList<ItemSetupEVO> getViewInfo(String p_strTableName) throws Exception {
    	// Returns a new list of EVOs converted one to one from the manager's ItemSetupMVO results.
    	// On failure it logs with the class name and rethrows.
    	ArrayList<ItemSetupEVO> getList = null;
		try {
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			// The manager is initialised with the ledger kind, which is the table name, and the
			// current managed site group.
			itemSetupInitMVO.setLedgerKind(p_strTableName);
			itemSetupInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// Create an instance of the business classes and exec a method
            super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
            VOList getVOList = super.execMethod("getItemSetup");
            super.finish();
            // Raw cast: the VOList contents are assumed to be ItemSetupMVO instances.
            ArrayList<ItemSetupMVO> lstMVO  = (ArrayList)super.getListFromVOList(getVOList);
            getList = new ArrayList<ItemSetupEVO>();
            for( int i = 0; i < lstMVO.size(); i++){
            	ItemSetupMVO itemSetupMVO = lstMVO.get(i);
            	getList.add(ConvertVOUtil.toItemSetupEVO(itemSetupMVO));
            }

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return getList;
	}

    /**
	 * @return ArrayList<LedgerControlDetailInfoEVO>
	 */
    private ArrayList<LedgerControlDetailInfoEVO> getKeyword(String p_strTableName) throws Exception {

		// Starts as an empty list, so a successful call returns an empty list rather than null
		// when no keywords exist.
		ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = new ArrayList<LedgerControlDetailInfoEVO>();
		try {
			// Create an instance of the business classes and exec a method
			super.makeBridge(LedgerControlManager.class);
            VOList getVOList = super.execMethod("getKeyword", super.getSimpleVO(p_strTableName));
            super.finish();

            for( int i = 0; i < getVOList.size(); i++){
            	LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = new LedgerControlDetailInfoEVO();
            	LedgerControlItemMVO ledgerControlItemMVO = (LedgerControlItemMVO)getVOList.getObject(i);
            	ledgerControlDetailInfoEVO.setKeyword(ledgerControlItemMVO.getKeyword());
        		ledgerControlDetailInfoEVO.setMatchFlg(ledgerControlItemMVO.getMatchFlg());
        		// The stored app name list is what the non-copy branch of PreStrucDataExport
        		// searches to tie an entry to this keyword.
        		ledgerControlDetailInfoEVO.setAppNameList((ArrayList)ledgerControlItemMVO.getLstAppName());
            	lstLedgerControlDetailInfoEVO.add(ledgerControlDetailInfoEVO);
            }

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return lstLedgerControlDetailInfoEVO;
	}

    /**
	 * Get the information of condition narrowing
	 */
    private VOList getConditionNarrow(String p_strTableName, String p_strGroupID) throws Exception {
        VOList getVOList = null;
		try {
			// Create an instance of the business classes and exec a method
            super.makeBridge(ItemSetupManager.class);
            // The manager receives its arguments positionally as [table name, group ID]. The
            // returned VOList is later mutated by PreStrucDataExport.
            SimpleVO simpleVO = new SimpleVO();
            ArrayList<String> list = new ArrayList<String>();
            list.add(p_strTableName);
            list.add(p_strGroupID);
            simpleVO.setList(list);

            getVOList = super.execMethod("getConditionNarrowLedgerItem", simpleVO);
            super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return getVOList;
	}

    /**
     * Writes a title line, then one line per row except repeated prefix keywords. Every written
     * line has 18 columns: 5 shared columns plus 13 blanks for prefix rows, or plus 2 entry
     * columns, 9 condition columns and 2 flag columns for other rows.
     */
    private XLSUtil makeXLS(ArrayList<LedgerControlExportDetailInfoEVO> lstMasterStrucDataExport, ArrayList<String> p_lstHeader) throws Exception {
    	CSVLine csvLine = CSVLine.getInstance();
    	XLSUtil xlsUtil = null;

    	try {
    		xlsUtil = new XLSUtil(response);

    		//Set the title
    		csvLine.clear();
    		for(int i = 0 ; i < p_lstHeader.size(); i++) {
    			csvLine.add(p_lstHeader.get(i));
    		}

    		// Keys are prefix keywords already written. Only membership is checked, so the first
    		// row with a given keyword is the one kept.
    		SequencedHashMap<String, String>  hExportedPrefixMatch = new SequencedHashMap<String, String>(); //For keyword of prefix match output
    		xlsUtil.setTitle(csvLine.toStringArrayForTitle());
        	for(int i = 0; i < lstMasterStrucDataExport.size(); i++){

        		LedgerControlExportDetailInfoEVO ledgerControlExportDetailInfoEVO = lstMasterStrucDataExport.get(i);

        		String strTableTitile = ledgerControlExportDetailInfoEVO.getM_strTableTitile();
        		String strTableType = ledgerControlExportDetailInfoEVO.getM_strTableType();
        		String strDescription = ledgerControlExportDetailInfoEVO.getM_strDescription();
        		String strKeyword = ledgerControlExportDetailInfoEVO.getM_strKeyword();
        		String strMatchFlg = ledgerControlExportDetailInfoEVO.getM_strMatchFlg();
        		String strAppName = ledgerControlExportDetailInfoEVO.getM_strAppName();
        		String strClassificationName = ledgerControlExportDetailInfoEVO.getM_strClassificationName();

        		csvLine.clear();
        		csvLine.add(strTableTitile);
        		csvLine.add(strTableType);
        		csvLine.add(strDescription);
        		csvLine.add(strKeyword);
        		csvLine.add(strMatchFlg);

        		if(ResourceController.getString("ITEM", "ITEM_842").equals(strMatchFlg)) {
        			// Prefix match

        			if(hExportedPrefixMatch.containsKey(strKeyword)) {
        				// continue skips the xlsUtil.add below, so a repeated prefix keyword
        				// produces no line.
        				continue;
        			} else {
        				csvLine.add("");	// Target entry name
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				csvLine.add("");
        				// Thirteen blanks match the 13 columns an entry row adds after the match
        				// label.
        				csvLine.add("");

        				hExportedPrefixMatch.put(strKeyword, strKeyword);

        			}
        		} else {
        			//Target entry name
        			csvLine.add(strAppName);
        			csvLine.add(strClassificationName);

        			//The status of the condition input
        			ArrayList<LedgerConditionNarrowMVO> lstLedCodNar = ledgerControlExportDetailInfoEVO.getLedgerItemMVO();
        			// Two conditions fill 4 + 5 = 9 columns, matching the 9 blanks of the empty
        			// branch.
        			if(lstLedCodNar != null && !lstLedCodNar.isEmpty() ){

        				for( int j = 0; j < lstLedCodNar.size(); j++){
							LedgerConditionNarrowMVO ledgerConditionNarrowMVO=lstLedCodNar.get(j);

							if(ledgerConditionNarrowMVO != null) {
								// Condition number 1 writes value, unit and comparison without a
								// connector. Any other number is treated as a following condition
								// and starts with its connector.
								if(1 == ledgerConditionNarrowMVO.getCondition_no()) { //The first input
									csvLine.add(ledgerConditionNarrowMVO.getCondition_value());
									csvLine.add(ledgerConditionNarrowMVO.getCondition_unit());
									csvLine.add(HTMLUtil.getValueCondition(ledgerConditionNarrowMVO.getCondition_compare(), locale));

									//Exclude setting of categorical items (decode type 0)
									if (DecodeUtil.getDecodeType(strClassificationName) == StaticFinal.DECODE_TYPE_NORMAL) {

											// Boolean.parseBoolean returns true only for "true",
											// ignoring case. Null or any other text writes the
											// non-exclude label.
											if (Boolean.parseBoolean(ledgerConditionNarrowMVO.getCondition_distinction())) {
												csvLine.add(HTMLUtil.getItem("ITEM_698", locale));	// Perform Exclude
											} else {
												csvLine.add(HTMLUtil.getItem("ITEM_699", locale));	// Non Exclude
											}
									} else {
										csvLine.add("");
									}


									//Only one condition: fill the columns of the second condition with blanks
									if(1 == lstLedCodNar.size()) {
										csvLine.add("");
										csvLine.add("");
										csvLine.add("");
										csvLine.add("");
										csvLine.add("");
									}

								} else {
									// A following condition adds 5 columns: connector, value,
									// unit, comparison and exclude.
									csvLine.add(ledgerConditionNarrowMVO.getCondition_connect());
									csvLine.add(ledgerConditionNarrowMVO.getCondition_value());
									csvLine.add(ledgerConditionNarrowMVO.getCondition_unit());

									csvLine.add(HTMLUtil.getValueCondition(ledgerConditionNarrowMVO.getCondition_compare(), locale));

									//Exclude setting of categorical items (decode type 0)
									if (DecodeUtil.getDecodeType(strClassificationName) == StaticFinal.DECODE_TYPE_NORMAL) {

											if (Boolean.parseBoolean(ledgerConditionNarrowMVO.getCondition_distinction())) {
												csvLine.add(HTMLUtil.getItem("ITEM_698", locale));	// Perform Exclude
											} else {
												csvLine.add(HTMLUtil.getItem("ITEM_699", locale));	// Non Exclude
											}
									} else {
										csvLine.add("");
									}

								}
							}else{
								// A null condition entry writes 9 blanks, the width of the whole
								// condition block.
								csvLine.add("");
								csvLine.add("");
								csvLine.add("");
								csvLine.add("");
								csvLine.add("");
								csvLine.add("");
								csvLine.add("");
								csvLine.add("");
								csvLine.add("");
							}
						}

        			}else{//Empty
						csvLine.add("");
						csvLine.add("");
						csvLine.add("");
						csvLine.add("");
						csvLine.add("");
						csvLine.add("");
						csvLine.add("");
						csvLine.add("");
						csvLine.add("");
					}
        			//Identify of Display/Non Display
        			csvLine.add(ledgerControlExportDetailInfoEVO.getM_strDispFlg());

        			//Identify of Not Manage
        			csvLine.add(ledgerControlExportDetailInfoEVO.getNotManageXpMode());


        		} //End of else
        		// Reached for every row except skipped duplicate prefix keywords.
        		xlsUtil.add(csvLine.toStringArray());

        	}
        	return xlsUtil;
    	} catch (Exception ex) {
			throw ex;
        }

    }
}
