package jp.co.prideza.manager.ledger.base.itemsetup;

import java.util.ArrayList;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportDetailInfoEVO;
import jp.co.prideza.event.maintenance.ledger.ledgercontrol.LedgerControlImportInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;

public class ItemSetupManager extends BaseManager{

	protected String group_id ="";

	protected String ledgerKindName ="";

	private boolean isByPassGroupID = false;

	/**
	 * Builds one ledger from the imported rows and returns the new ledger kind name. The first row
	 * supplies the ledger master data, so the list must not be empty. Every row must also have at
	 * least one detail, because only its first detail is read in several places. Any exception is
	 * logged and rethrown unchanged.
	 */
	private String addLedgerSoft(ArrayList<LedgerControlImportInfoEVO> al)throws Exception {
		String ret = null;
		LedgerControlManager ledgerControlManager = (LedgerControlManager)AssetInstance.addAssetInstance(this, LedgerControlManager.class);
		MaxIndexManager maxIndexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this, MaxIndexManager.class);
		ItemSetupDAO itemSetupDAO = (ItemSetupDAO)AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

		try{
			LedgerControlMVO ledgerControlMVO = new LedgerControlMVO();

			/********** 台帳マスタ情報の設定 **********/
			// 重複チェックしているので、先頭の台帳名だけを取得して比較
			LedgerControlImportInfoEVO firstledgerControlImportInfo = al.get(0);
			if(firstledgerControlImportInfo.isDupplicate()){

				// 同じ台帳が存在する場合は、台帳マスタから台帳種類を削除
				ledgerControlManager.deleteLedger(makeSimpleVO(firstledgerControlImportInfo.getLedgerKindName()));

				LedgerControlItemMVO ledgerControlItemMVO =new LedgerControlItemMVO();
				ledgerControlItemMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
				ledgerControlItemMVO.setKeyword(firstledgerControlImportInfo.getKeyword());
				ledgerControlItemMVO.setMatchFlg(firstledgerControlImportInfo.getMatchFlg()+"");

				// 同じ台帳が存在するので、NarrowConditionからも削除
				itemSetupDAO.deleteNarrowByLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());

				// 台帳マスタの台帳種類に同じ台帳名が有ったので、新規に登録しなおす
				ledgerControlMVO.setLedgerKindName(firstledgerControlImportInfo.getLedgerKindName());
			}
			else{
				// 同じ台帳が存在しない場合、台帳種類は空とする
				ledgerControlMVO.setLedgerKindName("");

			}

			ledgerControlMVO.setLedgerDispName(firstledgerControlImportInfo.getLedgerName());

			ledgerControlMVO.setDescription(firstledgerControlImportInfo.getLedgerDesc());
			ledgerControlMVO.setAppMstKind(firstledgerControlImportInfo.getLedgerType());
			ledgerControlMVO.setNotManageXpMode(firstledgerControlImportInfo.getXpModeFlg().equals("0")); // 0の場合True/1の場合Falseに変換される

			// 台帳を作成
			VOList getVOList = ledgerControlManager.createLedger(ledgerControlMVO);


			/********** キーワードマスタ情報の設定 + item_setup **********/
			SequencedHashMap<String,LedgerControlImportInfoEVO> shmKeywordClassName = new SequencedHashMap<String,LedgerControlImportInfoEVO>();
			int i = 0, j = 0;

			getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO("max_ledger_id")));

			String strNewTableName = getStringFromVOList(getVOList);
			LedgerControlImportInfoEVO ledgerControlImportInfo;
			LedgerControlImportDetailInfoEVO ledgerControlDetailInfoEVO;
			this.group_id = ((LedgerControlImportDetailInfoEVO)firstledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(0)).getGroupID();
			this.ledgerKindName = strNewTableName;

			int iDispSeq = 0;

			ArrayList<String> lstAppName = new ArrayList<String>();

			ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVOOne = new ArrayList<LedgerControlItemMVO>();
			ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVOGroup = new ArrayList<LedgerControlItemMVO>();

			SequencedHashMap<String,LedgerControlImportInfoEVO> hmLedgerControlImportInfoEVO = new SequencedHashMap<String,LedgerControlImportInfoEVO>();
			for (i = 0; i < al.size(); i++) {
				ArrayList<String> lstAppNameTemp = new ArrayList<String>();

				LedgerControlImportInfoEVO temp = (LedgerControlImportInfoEVO)al.get(i);

				for (j = 0; j < al.get(i).getLedgerControlDetailInfoEVOList().size(); j++) {
					ledgerControlDetailInfoEVO = (LedgerControlImportDetailInfoEVO)al
							.get(i).getLedgerControlDetailInfoEVOList().get(j);

					// This counter is shared by all rows, so display sequences stay unique across
					// the whole ledger. For example, rows with 2 and 3 details get 1 to 5. The
					// loop below keeps counting from there, so unmatched item setup rows get 6, 7
					// and so on.
					iDispSeq++;
					// 表示順を台帳単位でバラバラの値ではなく台帳単位での一意の値とする
					ledgerControlDetailInfoEVO.setDisplaySeq(iDispSeq);

					// ログに登録のAPP名をセットする
					lstAppNameTemp.add(ledgerControlDetailInfoEVO.getAppName());
				}

				// Only the first detail decides whether the whole row counts as a reference
				// ledger.
				ledgerControlDetailInfoEVO = (LedgerControlImportDetailInfoEVO)al
				.get(i).getLedgerControlDetailInfoEVOList().get(0);

				// 参照先台帳以外、またはフリー項目の場合のみ登録
				if(!ledgerControlDetailInfoEVO.IsReference() || al.get(i).isFreeItems()){
					LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
					ledgerControlItemMVO.setLedgerKindName(strNewTableName);
					ledgerControlItemMVO.setKeyword(al.get(i).getKeyword());
					ledgerControlItemMVO.setMatchFlg(al.get(i).getMatchFlg() + "");
					ledgerControlItemMVO.setLstAppName(lstAppNameTemp);

					// For group rows the keyword is replaced by the class name, because the later
					// loop looks up hmLedgerControlImportInfoEVO by that keyword. If two rows
					// share a class name, the later one overwrites the earlier entry.
					if(!temp.getIsGroup()){
						// 第一キーワードをセットする（構成に一意のキーワードのみ）
						lstLedgerControlItemMVOOne.add(ledgerControlItemMVO);
					}
					else{
						// 所属構成が複数存在　第二キーワードをセット
						ledgerControlItemMVO.setKeyword(al.get(i).getClassName());
						hmLedgerControlImportInfoEVO.put(al.get(i).getClassName(), al.get(i));
						lstLedgerControlItemMVOGroup.add(ledgerControlItemMVO);
					}
				}

				// クラス名（台帳ログ名）がキーワード
				shmKeywordClassName.put(al.get(i).getKeyword(), al.get(i));
			}

			// キーワードマスタ登録
			ledgerControlManager.insertKeyword(getSimpleVO(lstLedgerControlItemMVOOne));

			// ログ項目設定用

			SequencedHashMap<String,String> shmKeywordLedgerID = new SequencedHashMap<String,String>();

			// 特定の台帳のlogdテーブルのIse_itemsetupデータを取得
			ArrayList<ItemSetupEVO> lstItemSetupEVO = getViewInfo(strNewTableName);

			ArrayList<ItemSetupMVO> lstItemSetupMVO = new ArrayList<ItemSetupMVO>();

			ArrayList<LedgerControlItemMVO> lstLedgerControlItemMVO = new ArrayList<LedgerControlItemMVO>();

			for(i = 0;i < lstItemSetupEVO.size();i++){
				// クラス名がキーワード（構成単位で既に登録済みのキーワード）
				ItemSetupEVO itemSetupEVO = (ItemSetupEVO)lstItemSetupEVO.get(i);
				// A view row is matched when its classification equals an imported keyword with
				// match flag 1. It then takes that row's class name and its first detail's display
				// settings.
				if(shmKeywordClassName.get(itemSetupEVO.getClassification()) != null
				&& shmKeywordClassName.get(itemSetupEVO.getClassification()).getMatchFlg() == 1){
					LedgerControlImportInfoEVO ledgerImportInfo = (LedgerControlImportInfoEVO)
					shmKeywordClassName.get(itemSetupEVO.getClassification());
					if(ledgerImportInfo.getMatchFlg() != 0){
						itemSetupEVO.setClassification(ledgerImportInfo.getClassName());
					}
					itemSetupEVO.setIsDisp(ledgerImportInfo.getLedgerControlDetailInfoEVOList()
							.get(0).getDisplayFlg()==1?true:false);
					itemSetupEVO.setDisplaySequence(ledgerImportInfo.getLedgerControlDetailInfoEVOList()
							.get(0).getDisplaySeq());
				}
				else{
					iDispSeq++;
					// 表示順を台帳単位でバラバラの値ではなく台帳単位での一意の値とする
					itemSetupEVO.setDisplaySequence(iDispSeq);
				}
				lstItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));

				// Maps classification to ledger ID; a later duplicate classification overwrites
				// the earlier one.
				shmKeywordLedgerID.put(itemSetupEVO.getClassification(), itemSetupEVO.getLedgerId());
			}

			ItemSetupMVO itemSetupMVOTemp = null;
			LedgerControlItemMVO ledgerControlItemMVOTemp = null;
			LedgerControlImportInfoEVO LedgerControlImportInfoEVOTemp = null;

			for (i = 0; i < lstLedgerControlItemMVOGroup.size(); i++) {
				ledgerControlItemMVOTemp = (LedgerControlItemMVO)lstLedgerControlItemMVOGroup.get(i);
				LedgerControlImportInfoEVOTemp = (LedgerControlImportInfoEVO)hmLedgerControlImportInfoEVO.get(ledgerControlItemMVOTemp.getKeyword());

				itemSetupMVOTemp = new ItemSetupMVO();

				itemSetupMVOTemp.setAppNameList(ledgerControlItemMVOTemp.getLstAppName());
				itemSetupMVOTemp.setDetailKindName(LedgerControlImportInfoEVOTemp.getLedgerKindName());
				itemSetupMVOTemp.setClassification(LedgerControlImportInfoEVOTemp.getClassName());

				// グルーピング項目の場合
				if(itemSetupMVOTemp.getClassification() == null || itemSetupMVOTemp.getClassification().length() == 0){
					itemSetupMVOTemp.setClassification(((LedgerControlImportInfoEVO)
					shmKeywordClassName.get(ledgerControlItemMVOTemp.getKeyword())).getClassName());
				}

				itemSetupMVOTemp.setDispFlg(LedgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().get(0).getDisplayFlg()==1?true:false);
				itemSetupMVOTemp.setDispSequence(LedgerControlImportInfoEVOTemp.getLedgerControlDetailInfoEVOList().get(0).getDisplaySeq());

				lstItemSetupMVO.add(itemSetupMVOTemp);
			}

			// This saves first, then reads the view again, so that ledger IDs assigned to the new
			// group items reach shmKeywordLedgerID before the narrow conditions are built.
			setItemSetup(getSimpleVO(lstItemSetupMVO));

			// もう一度item_setupデータを取得
			lstItemSetupEVO = getViewInfo(strNewTableName);
			for(i = 0;i < lstItemSetupEVO.size();i++){

				// クラス名がキーワード（構成単位で既に登録済みのキーワード）
				ItemSetupEVO itemSetupEVO = (ItemSetupEVO)lstItemSetupEVO.get(i);

				shmKeywordLedgerID.put(itemSetupEVO.getClassification(), itemSetupEVO.getLedgerId());
			}

			// 歯抜け対応の為の保持
			SequencedHashMap<String,String> shmInputtedNarrow = new SequencedHashMap<String,String>();

			for(i = 0;i < al.size();i++){

				boolean isGroup = false;

				ArrayList<LedgerControlImportDetailInfoEVO> lstLedgerControlDetailInfoEVO = al.get(i).getLedgerControlDetailInfoEVOList();

				isGroup = al.get(i).getIsGroup();

				for(j = 0;j < lstLedgerControlDetailInfoEVO.size();j++){
					// The detail is a copy, so the setters below leave the imported detail
					// untouched.
					ledgerControlDetailInfoEVO = (LedgerControlImportDetailInfoEVO)lstLedgerControlDetailInfoEVO.get(j).getCopyThisVO();

					String strClassName = ledgerControlDetailInfoEVO.getClassName();


					if(strClassName == null || strClassName.length() == 0){
						// クラス名が無い場合はキーワードを使用
						strClassName = al.get(i).getKeyword();
					}

					// 参照先台帳の場合と自台帳で場合分け
					if(ledgerControlDetailInfoEVO.IsReference()){
						if(!shmInputtedNarrow.containsKey(ledgerControlDetailInfoEVO.getLedgerID()))
						{
							ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);
							itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
							shmInputtedNarrow.put(ledgerControlDetailInfoEVO.getLedgerID(), strNewTableName);
						}
					}
					else
					{
						if(!shmInputtedNarrow.containsKey(shmKeywordLedgerID.get(strClassName)))
						{
							ledgerControlDetailInfoEVO.setLedgerID((String)shmKeywordLedgerID.get(strClassName));
							ledgerControlDetailInfoEVO.setLedgerKindName(strNewTableName);

							// Group details with display flag 0, or without a ledger ID, are not
							// inserted. They are still recorded below, so later details with the
							// same ID are skipped as well.
							if((!isGroup || ledgerControlDetailInfoEVO.getDisplayFlg() != 0)
							&& ledgerControlDetailInfoEVO.getLedgerID() != null
							&& !ledgerControlDetailInfoEVO.getLedgerID().isEmpty()){
								itemSetupDAO.insertNarrowCondition(ledgerControlDetailInfoEVO);
							}

							shmInputtedNarrow.put((String)shmKeywordLedgerID.get(strClassName), strNewTableName);
						}
					}
				}
			}

			// 絞込条件をＬＥＤＧＥＲテーブルに登録、情報ビュー表へ登録
			SequencedHashMap<String,String> shmImportedReference = new SequencedHashMap<String,String>();

			for(i = 0;i < al.size();i++){
				ledgerControlImportInfo = (LedgerControlImportInfoEVO)al.get(i);

				// A row with a ledger ID and match flag 1 is inserted as a whole only when its
				// first detail is a reference. In every other case, each reference detail is
				// wrapped in its own import info and inserted.
				if(al.get(i).getLedgerID() != null && al.get(i).getLedgerID().length() > 0 // ILCコード入力されている時
				&& al.get(i).getMatchFlg() == 1){ // キーワード紐づいている時

					ledgerControlImportInfo.setLedgerKindName(strNewTableName);

					if(((LedgerControlImportDetailInfoEVO)ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(0)).IsReference()){

						if(!shmImportedReference.containsKey(ledgerControlImportInfo.getLedgerID())){
							itemSetupDAO.insertLedgerTable(ledgerControlImportInfo);

							itemSetupDAO.insertViewLedgerTable(
									ledgerControlImportInfo, ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(0).getDisplaySeq());

							shmImportedReference.put(ledgerControlImportInfo.getLedgerID(), ledgerControlImportInfo.getLedgerKindName());
						}
					}
				}
				else{
					for(j = 0;j < ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().size();j++){
						LedgerControlImportDetailInfoEVO ledDetail = (LedgerControlImportDetailInfoEVO)ledgerControlImportInfo.getLedgerControlDetailInfoEVOList().get(j);

						if(ledDetail.IsReference()){
							LedgerControlImportInfoEVO ledgerRefer = new LedgerControlImportInfoEVO();
							ledgerRefer.setLedgerKindName(strNewTableName);
							ledgerRefer.setLedgerID(ledDetail.getLedgerID());
							ledgerRefer.addLedgerControlDetailInfoEVO(ledDetail);

							if(!shmImportedReference.containsKey(ledgerRefer.getLedgerID())){
								itemSetupDAO.insertLedgerTable(ledgerRefer);

								itemSetupDAO.insertViewLedgerTable(
										ledgerRefer, ledDetail.getDisplaySeq());

								shmImportedReference.put(ledgerRefer.getLedgerID(), ledgerRefer.getLedgerKindName());
							}
						}
					}
				}
			}

			ret = strNewTableName;

			// Reads the view again after the inserts above, so the final save covers every row now
			// in the view.
			ArrayList<ItemSetupEVO> lstNewItemSetupEVO = getViewInfo(strNewTableName);

			ArrayList<ItemSetupMVO> lstNewItemSetupMVO = new ArrayList<ItemSetupMVO>();

			for(i = 0;i < lstNewItemSetupEVO.size();i++){
				// クラス名がキーワード（構成単位で既に登録済みのキーワード）
				ItemSetupEVO itemSetupEVO = (ItemSetupEVO)lstNewItemSetupEVO.get(i);

				lstNewItemSetupMVO.add(ConvertVOUtil.toItemSetupMVO(itemSetupEVO));
			}

			// グループIDのチェックを省略して登録する
			isByPassGroupID = true;
			setItemSetup(getSimpleVO(lstNewItemSetupMVO));

			/********** コピーログ登録 **********/
			ledgerControlMVO.setLedgerKindName(strNewTableName);

			// グループIDを持っておく
			ledgerControlMVO.setGroupId(this.group_id);
			// Passes the group ID that was taken from the first detail of the first row.
			ledgerControlManager.setCopyLedgerForXpMode(ledgerControlMVO);

			return ret;
		}
		catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
