/*
 * Records which keyword rows the user ticked for deletion and gathers the data that the
 * confirmation screen needs. For each selected row it queries getResultCheck on
 * SearchConditionManager twice: once with the table name and the row's app names, and once with
 * the same list but the string cleared. The collected ledger IDs and keywords go into the session
 * as ListLedgerID, ListLedgerIDCopy and ListKeyword. When every row is selected, the
 * checkLedgerReport results are also stored per group as ListGroup.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;

/**
 * 削除対象選択完了イベントクラス
 */
public class LedgerControlKeywordDeleteConfirmEvent extends ForwardEvent
{

	/**
	 * ロジック実行メソッド。<br>
	 * @return MessageInfo メッセージ情報
	 * @throws なし
	 */
	public MessageInfo execute()
	{

		// LedgerControlInfoEVOを取得
		LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");

		// Positions in this list must match the indexes that the form used in its InputFormName_
		// parameter names.
		ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
		// 削除対象のLedgerControlDetailInfoEVOの SetIndex を保存
		HashSet<Integer> hsDeleteIndex = new HashSet<Integer>();

		//チェックされた行のインデックスを収集
		for(int i=0;i<lstLedgerControlDetailInfoEVO.size();i++){
			// Only the presence of the parameter counts, whatever its value. For example, with
			// three rows and InputFormName_0 and InputFormName_2 sent, the set becomes {0, 2}.
			String strPara = super.getParameter("InputFormName_"+i);

			if(strPara != null){
				hsDeleteIndex.add(i);
			}
		}

		// The selection is saved before the empty check, so an empty selection is also stored in
		// the session.
		ledgerControlInfoEVO.setDeleteIndexSet(hsDeleteIndex);
		session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);


		// 1件も選択されていない場合は、メッセージを表示して元の画面に戻る
		if (hsDeleteIndex.isEmpty())
		{
			msg.addMessage("MSG_161");
			msg.setURL("ERR_TO_EVENT");
			// With no row ticked, MSG_161 is shown and the flow goes to the delete reinput event.
			request.setAttribute("nextEvent", "LEDGER_CONTROL_KEYWORD_DELETE_REINPUT_EVENT");
			return msg;
		}

		VOList lstKeyword = new VOList(0);
		VOList getResult = new VOList(0);
		VOList getLedgerID = new VOList(0);
		ArrayList<String> lstLedgerID = new ArrayList<String>();
		ArrayList<String> lstLedgerIDCopy = new ArrayList<String>();

		for(int i=0;i<lstLedgerControlDetailInfoEVO.size();i++){
			String strKeyWord = lstLedgerControlDetailInfoEVO.get(i).getKeyword();

			boolean bIsNowSelected = hsDeleteIndex.contains(Integer.valueOf(i));
			if(bIsNowSelected){
				try {
					ArrayList<String> lstApp = lstLedgerControlDetailInfoEVO.get(i).getAppNameList();

					SimpleVO simpleVO = new SimpleVO();
					SimpleVO simpleVOTemp = new SimpleVO();
					simpleVOTemp.setString(strKeyWord);

					simpleVO.setString(ledgerControlInfoEVO.getTableInfoEVO().getTableName());
					simpleVO.setList(lstApp);

					super.makeBridge(SearchConditionManager.class);
					getResult = super.execMethod("getResultCheck", simpleVO);
					super.finish();

					// Only the first result's ledger ID is kept, and the keyword is added in the
					// same branch. ListLedgerID and ListKeyword therefore stay the same length and
					// aligned by position.
					if ((getResult != null) && (!getResult.isEmpty()) )
					{
						SearchConditionItemMVO searchConditionItemMVO = (SearchConditionItemMVO) getResult.getObject(0);
						lstLedgerID.add(searchConditionItemMVO.getLedgerID());
						lstKeyword.addObject(simpleVOTemp);


					}
					// The same SimpleVO is reused with its app-name list unchanged. Every ledger
					// ID from the second query is appended, so the same ID can appear more than
					// once across selected rows.
					simpleVO.setString("");
					super.makeBridge(SearchConditionManager.class);
					getLedgerID = super.execMethod("getResultCheck", simpleVO);
					super.finish();

					if ((getLedgerID != null) && (!getLedgerID.isEmpty()) )
					{
						for( int j=0; j < getLedgerID.size(); j++ )
						{
							SearchConditionItemMVO searchConditionItemMVO = (SearchConditionItemMVO) getLedgerID.getObject(j);
							lstLedgerIDCopy.add(searchConditionItemMVO.getLedgerID());
						}
					}
				}
				catch(Exception ex)
				{
					// A failure here stops the whole request with the system error, so no
					// selected row goes unchecked.
					ex.printStackTrace();
					msg.setURL("SYSTEM_ERR");
					return msg;
				}
			}
		}
		// These attributes are set even when the lists are empty.
		session.setAttribute("ListLedgerIDCopy",lstLedgerIDCopy);
		session.setAttribute("ListLedgerID", lstLedgerID);
		session.setAttribute("ListKeyword", lstKeyword);


		//すべてのキーワードが選択された場合、checkLedgerReportでチェックする。
		if(ledgerControlInfoEVO.getDeleteIndexSet().size() == ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList().size()){
			try{
				ExportLedgerInfoMVO exportLedgerInfoMVO = new ExportLedgerInfoMVO();

				exportLedgerInfoMVO.setAuthorityId(super.getNowLonginAuthority());
				exportLedgerInfoMVO.setGroupId(super.getNowManageSiteGroupID());
				exportLedgerInfoMVO.setLedgerKindName(ledgerControlInfoEVO.getTableInfoEVO().getTableName());

				VOList getVOList= new VOList(0);
				VOList lstGroupName = new VOList(0);

				try
				{
					super.makeBridge(ExportLedgerInfoManager.class);
					getVOList = super.execMethod("checkLedgerReport", exportLedgerInfoMVO);
					super.finish();
					if ((getVOList != null) && (!getVOList.isEmpty()) )
					{
						for( int i=0; i < getVOList.size(); i++ )
						{
							// Each report row becomes a SimpleVO whose string is the GroupId and
							// whose ordered map holds AuthorityId and GroupId.
							SequencedHashMap<String, String> sq = new SequencedHashMap<String, String>();
							ExportLedgerInfoMVO myExportLedgerInfoMVO = (ExportLedgerInfoMVO) getVOList.getObject(i);
							SimpleVO simpleVO = new SimpleVO();

							sq.put("AuthorityId",myExportLedgerInfoMVO.getAuthorityId());
							sq.put("GroupId",myExportLedgerInfoMVO.getGroupId());

							simpleVO.setString(myExportLedgerInfoMVO.getGroupId());
							simpleVO.setSequencedHashMap(sq);

							lstGroupName.addObject(simpleVO);
						}
					}
				}
				catch(Exception ex)
				{
					// The rethrow reaches the outer catch, which only prints the trace. ListGroup
					// is then left unset, and execute still returns normally.
					throw ex;
				}

				session.setAttribute("ListGroup", lstGroupName);

			}catch(Exception ex){
				ex.printStackTrace();
			}
		}

		return msg;
	}

}
