/*
 * Shows a saved difference-data result chosen by index from the session-held FileTakeListEVO.
 * getResult reads result.dat from the chosen folder and rebuilds two objects. The first is a
 * summary: the ledgers involved, the two databases compared, limits and the result count. The
 * second holds the per-key detail values. The detail is handed to DiffDataResultUtil and the
 * summary goes into the session, so the screen renders from both.
 */
package jp.co.prideza.event.analyze.filetake;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.analyze.DiffDataResultDetailEVO;
import jp.co.prideza.event.analyze.DiffDataResultEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.DiffDataResultUtil;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ForDBDiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.GetResultDiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.ResultDiffDataSearchMVO;

public class FileTakeDiffDataViewEvent extends ForwardEvent {

    public MessageInfo execute(){
        String strSelectIndex = super.getParameter("selectIndex");
        int intSelectIndex = Integer.parseInt(strSelectIndex);
        FileTakeListEVO fileTakeListEVO = (FileTakeListEVO)session.getAttribute("FileTakeListEVO");
        String strSavePath = fileTakeListEVO.getSavePath(intSelectIndex);

        DiffDataInfoEVO diffDataInfoEVO;
        DiffDataResultEVO diffDataResultEVO;

        try {
            Object[] objary = this.getResult(strSavePath);

            // getResult returns a two-element array that is cast here by position, so index 0 must
            // stay the summary and index 1 the detail.
            diffDataInfoEVO = (DiffDataInfoEVO)objary[0];
            diffDataResultEVO = (DiffDataResultEVO)objary[1];
        }catch(Exception ex){
            Logger.error(this, ex.toString(), ex);
            msg.setURL("ERR_TO_EVENT");
            msg.addMessage("MSG_247");
            request.setAttribute("nextEvent", "ANALYZE_FILE_TAKE_DIFF_DATA_SELECT_EVENT");
            return msg;
        }

        // 詳細データをセッションに
        try{
            DiffDataResultUtil diffDataResultUtil = new DiffDataResultUtil();
            // The detail result is written out along with the session cleanup list and the session
            // id. Any failure here goes to the system error page.
            diffDataResultUtil.write(diffDataResultEVO, super.cleanUpSessionList(), session.getId());
        }catch(Exception ex){
            msg.setURL("SYSTEM_ERR");
            return msg;
        }
        // The index goes back on the request so the screen can refer to the same saved entry.
        request.setAttribute("selectIndex", strSelectIndex);
        session.setAttribute("DiffDataInfoEVO", diffDataInfoEVO);
        
        return msg;
    }
    
    /**
     * Reads the serialized search result and converts it into screen objects. The database type
     * and update index are taken from the ledger list, and the first compared database name is
     * resolved through the history map. Exceptions are logged and rethrown to the caller.
     */
    @SuppressWarnings("unchecked")
    private Object[] getResult(String p_strSavePath) throws Exception{
    	DiffDataInfoEVO diffDataInfoEVO = new DiffDataInfoEVO();
    	DiffDataResultEVO diffDataResultEVO = new DiffDataResultEVO();
    	
    	try {
    		String strRealPath = p_strSavePath + StaticFinal.PATH_SEPARATOR + "result" + ".dat";
    		
    		File f = new File(strRealPath);
    		if(!f.exists()) {
    			throw new Exception();
    		}
    		
    		GetResultDiffDataSearchMVO getResultDiffDataSearchMVO = (GetResultDiffDataSearchMVO) ExportUtil.readFileObject(strRealPath);
    		ArrayList<ForDBDiffDataSearchMVO> lstForDBDiffDataSearchMVO = (ArrayList<ForDBDiffDataSearchMVO>) getResultDiffDataSearchMVO.getListForDBDiffDataSearchMVO();
    		
    		Map<String, HashMap<String, ResultDiffDataSearchMVO>> shmResult = getResultDiffDataSearchMVO.getResultDiffDataSearch();
    		// A missing result map is replaced by an empty one, so the result count becomes 0 and
    		// the detail loop runs no times.
    		if(shmResult == null) {
    			shmResult = new TreeMap<String, HashMap<String, ResultDiffDataSearchMVO>>();
    		}
    		
    		int intDBType = -1;
    		int intUpdateIndex = -1;
    		ArrayList<ItemSetupEVO> lstItemSetupEVO = new ArrayList<ItemSetupEVO>();
    		for(int i=0; i<lstForDBDiffDataSearchMVO.size(); i++) {
    			ForDBDiffDataSearchMVO forDBDiffDataSearchMVO = lstForDBDiffDataSearchMVO.get(i);
    			
    			ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
    			itemSetupEVO.setLedgerKindName(forDBDiffDataSearchMVO.getLedgerKindName());
    			itemSetupEVO.setLedgerId(forDBDiffDataSearchMVO.getLedgerID());
    			itemSetupEVO.setClassification(forDBDiffDataSearchMVO.getClassificationName());
    			itemSetupEVO.setTableTitle(forDBDiffDataSearchMVO.getLedgerDispName());
    			lstItemSetupEVO.add(itemSetupEVO);
    			
    			// Each value is taken from the first ledger entry that gives a non-negative one.
    			// For example, dbType values -1, 2, 5 across three entries yield 2.
    			if(intDBType < 0) {
    				intDBType = forDBDiffDataSearchMVO.getDbType();
    			}
    			if(intUpdateIndex < 0) {
    				intUpdateIndex = forDBDiffDataSearchMVO.getUpdateIndex();
    			}
    		}
    		diffDataInfoEVO.setItemSetupEVOList(lstItemSetupEVO);
    		
    		HistoryUtil historyUtil = new HistoryUtil(false);
    		diffDataInfoEVO.setAllHistoryInfoEVO(historyUtil.getAllHistoryMap());
    		SequencedHashMap<String, DBHistoryInfoEVO> shmAll = diffDataInfoEVO.getAllHistoryInfoEVO().getAll();
    		
    		// 対象DB名①
    		
    		DBHistoryInfoEVO historyInfoEVO;
    		// The first history entry whose DB type and index both match names the first compared
    		// database. If none matches, that name is never set.
    		for(int i=0; i<shmAll.size(); i++) {
    			historyInfoEVO = shmAll.getValue(i);
    			if(historyInfoEVO.getDBType() == intDBType && historyInfoEVO.getIndex() == intUpdateIndex) {
    				diffDataInfoEVO.setTargetDBName_1(historyInfoEVO.getDBName());
    				break;
    			}
    		}
    		
    		// The second compared database is always the one currently connected.
    		diffDataInfoEVO.setTargetDBName_2(StaticObject.dbControl.getCurrentDBName());
    		diffDataInfoEVO.setIsRegular(true);
    		diffDataInfoEVO.setIsRegularExec(super.getSystemInfoMVO().getDifferentDataSearchExecFlg());
    		diffDataInfoEVO.setMax(super.getSystemDefineValueMVO().getDiffDataSearchLimit());
    		
    		// The count is the number of top-level keys, not the number of ledger-level
    		// differences under them.
    		diffDataInfoEVO.setResultCount(shmResult.size());
    		
    		ArrayList<String> lstManagerKey = new ArrayList<String>();
    		HashMap<String, HashMap<String, DiffDataResultDetailEVO>> hmDetail = new HashMap<String, HashMap<String, DiffDataResultDetailEVO>>();
    		
    		// Each top-level key is added to the key list in the map's iteration order. Its inner
    		// map of ledger ID to DB values becomes a map of ledger ID to DiffDataResultDetailEVO,
    		// holding value1 and value2.
    		Iterator<String> itShmResult = shmResult.keySet().iterator();
    		while(itShmResult.hasNext()) {
    			String strKey = itShmResult.next();
    			HashMap<String, ResultDiffDataSearchMVO> shmValue = shmResult.get(strKey);
    			
    			lstManagerKey.add(strKey);    			
    			HashMap<String, DiffDataResultDetailEVO> hmDiffDataResultDetailEVO = new HashMap<String, DiffDataResultDetailEVO>();
				Iterator<String> itShmValue = shmValue.keySet().iterator();
				while(itShmValue.hasNext()) {
					String strLedgerID = itShmValue.next();
					ResultDiffDataSearchMVO resultDiffDataSearchMVO = shmValue.get(strLedgerID);

					DiffDataResultDetailEVO diffDataResultDetailEVO = new DiffDataResultDetailEVO();
					diffDataResultDetailEVO.setValue1(resultDiffDataSearchMVO.getDBValue1());
					diffDataResultDetailEVO.setValue2(resultDiffDataSearchMVO.getDBValue2());
					hmDiffDataResultDetailEVO.put(strLedgerID, diffDataResultDetailEVO);
				}
				
				hmDetail.put(strKey, hmDiffDataResultDetailEVO);
    		}
    		
    		diffDataResultEVO.setManagerKeyList(lstManagerKey);
    		diffDataResultEVO.setDetailMap(hmDetail);
    	}catch(Exception ex) {
    		Logger.error(this, ex.toString(), ex);
    		throw ex;
    	}
    	
    	return new Object[]{diffDataInfoEVO, diffDataResultEVO};
    }
}
