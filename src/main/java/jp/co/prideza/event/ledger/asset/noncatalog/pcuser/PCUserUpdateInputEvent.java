/*
 * Prepares the edit screen for one PC user ledger row. It loads four things through bridge calls:
 * the row for the manager key of the record being viewed, the reference position names, the
 * field-to-position format map and the full position list. Any failure ends with a close-error
 * URL. It then sorts each column by position into byte, numeric, non-editable and position sets.
 * Values of non-editable columns are decoded for display, and position names are replaced with
 * position IDs. The row and the sets are saved in the session as "EditPCUserInfoEVO", which the
 * confirm event reads back using the same positions.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.PositionInfoManager;
import jp.co.prideza.manager.account.position.PositionMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;

/**
 * PCユーザ管理台帳の情報_編集シリーズイベントを操作するクラスです。<br>
 * ［PCユーザ管理台帳編集入力イベント］<br>
 */
public class PCUserUpdateInputEvent extends ForwardEvent{

	public MessageInfo execute()	{


		PCUserViewInfoEVO pcUserViewInfoEVO
			= (PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");

		// Column names the current view lets the user edit; every other column is marked
		// non-editable below.
		HashSet<String> hsPCUserField = pcUserViewInfoEVO.getPCUserFieldSet();
		PCUserInfoEVO viewPCUserInfoEVO
			= (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
		String strManagerKey = viewPCUserInfoEVO.getManagerKey();


		SequencedHashMap<String, String> shmPCUserInfo;
		HashSet<String> hsPositionNames;
		HashMap<String, String> hmPositionPattern;
		PositionListEVO positionListEVO;
		// All four loads run before any classification, so a failure in one discards the others
		// and leaves the session unchanged.
		try{
			//関数内処理　データの取得
			shmPCUserInfo = this.getPCUserData(pcUserViewInfoEVO, strManagerKey);
			hsPositionNames = this.getPositionNames();
			hmPositionPattern = this.getPositionPatternMap(pcUserViewInfoEVO);
			positionListEVO = this.getPositionListEVO();
		}catch(Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		HashSet<Integer> hsNotEditIndex = new HashSet<Integer>();
		HashSet<Integer> hsPositionIndex = new HashSet<Integer>();
		HashSet<Integer> hsByteIndex = new HashSet<Integer>();
		HashSet<Integer> hsNumericIndex = new HashSet<Integer>();
		// A column can fall into several sets at once, for example a position column that is also
		// non-editable.
		for (int i = 0; i < shmPCUserInfo.size(); i++) {
			String strHeader = shmPCUserInfo.get(i);

			//バイト入力欄
			if (DecodeUtil.getDecodeType(strHeader) == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {
				hsByteIndex.add(i);
			}

			//数値入力欄かどうかの判別
			if (DecodeUtil.getDecodeType(strHeader) == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
				hsNumericIndex.add(i);
			}

			//編集可能項目かどうか判別
			if (!hsPCUserField.contains(strHeader)){
				hsNotEditIndex.add(i);
				shmPCUserInfo.put(strHeader, DecodeUtil.autoDecodeValueByKey(strHeader, shmPCUserInfo.get(strHeader)));
			}

			//役職IDかどうか判別
			if (hsPositionNames.contains(strHeader)){
				hsPositionIndex.add(i);
				String strPositionName = shmPCUserInfo.getValue(i);
				// Each position entry that does not match writes "" and a match writes its ID and
				// stops, so the column ends with the first matching ID or "". Example: with
				// entries ("P1","Manager"), ("P2","Chief") and the value "Chief", the first pass
				// writes "" and the second writes "P2". If the list is empty, the name is left in
				// place.
				for (int j = 0; j < positionListEVO.getPositionList().size(); j++){
					String strGetPositionID
						= positionListEVO.getPositionList().getValue(j).getPositionID();
					String strGetPositionName
						= positionListEVO.getPositionList().getValue(j).getPositionName();

					if (strGetPositionName.equals(strPositionName)){
						shmPCUserInfo.put(strHeader, strGetPositionID);
						break;
					} else{
						shmPCUserInfo.put(strHeader, "");
					}
				}
				// 役職の書式指定がある場合は編集不可に設定する
				if (hmPositionPattern.containsKey(strHeader)) {
					hsNotEditIndex.add(i);
				}
			}
		}//end for
		//画面表示もとのこさえる
		PCUserInfoEVO editEVO = new PCUserInfoEVO();
		//編集用のPCユーザ管理台帳の詳細情報データを作成
				editEVO.setManagerKey(strManagerKey);
				// The sets stay keyed by column position, so the column order of shmPCUserInfo
				// must not change between this event and the confirm event.
				editEVO.setNotEditIndexSet(hsNotEditIndex);
				editEVO.setByteIndexSet(hsByteIndex);
				editEVO.setNumericIndexSet(hsNumericIndex);
				editEVO.setPCUserInfo(shmPCUserInfo);
				editEVO.setPositionIndexSet(hsPositionIndex);
				editEVO.setPositionListEVO(positionListEVO);
		session.setAttribute("EditPCUserInfoEVO", editEVO);

		return msg;
	}


	/**
	 * 指定されたViewに対する一行データを返します<br>
	 * @param p_pcUserViewInfoEVO 操作しているView情報
	 * @param p_strKey 取得する一行のキー
	 * @return SequencedHashMap（一行のデータ）
	 * @throws Exception
	 */
	private SequencedHashMap<String, String> getPCUserData(
		PCUserViewInfoEVO p_pcUserViewInfoEVO,
		String p_strKey) throws Exception {
		// 結果のSequencedHashMap
		SequencedHashMap<String, String> shmPCUser = new SequencedHashMap<String, String>();
		// The bridge is set up for the view's database, its table as the ledger kind, and the
		// current managing site group. getOneLineData then returns the row for p_strKey.
		try {
			// ブリッジ初期化VO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// ブリッジクラスの生成・初期化
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			// メソッド呼び出し
			VOList getVOList = super.execMethod("getOneLineData", super.getSimpleVO(p_strKey));
			// 終了
			super.finish();
			// 戻り値VO
			shmPCUser = (SequencedHashMap<String, String>) super.getSequencedHashMapFromVOList(getVOList);
		} catch (Exception ex) {
			// ログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// The error is logged here and rethrown, so execute turns it into the close-error
			// message.
			throw ex;
		}
		return shmPCUser;
	}


	/**
	 * システム参照値.参照役職IDより役職名称のセットを返す
	 */
	private HashSet<String> getPositionNames() throws Exception{
		// 結果のHashSet
		HashSet<String> hsPositionNames = new HashSet<String>();
		try {
			// ブリッジクラスの生成・初期化
			super.makeBridge(SystemReferenceValueManager.class);
			// メソッド呼び出し
			VOList getVOList = super.execMethod("getReferencePositionIDAndName");
			// 終了
			super.finish();
			// 戻り値VO
			DoubleKeyMap<String, String> dkmPositionNames = (DoubleKeyMap<String, String>) super.getDoubleKeyMapFromVOList(getVOList);

			// Only the names, the values of the ID-to-name map, are kept, because column headers
			// are matched against names.
			hsPositionNames.addAll(dkmPositionNames.getValueList());


		} catch (Exception ex) {
			// ログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return hsPositionNames;

	}


	/**
	 * Positionの書式指定情報のMapを返す<br>
	 * @return HashMap（項目名と役職名）
	 * @throws Exception
	 */
	private HashMap<String, String> getPositionPatternMap(PCUserViewInfoEVO p_pcUserViewInfoEVO) throws Exception {
		// 結果のHashMap
		HashMap<String, String> hsPositionPatternMap = new HashMap<String, String>();
		try {
			// The bridge is queried only when the login authority equals "A00002". For any other
			// authority the map stays empty and no position column is locked by format.
			if (this.getNowLonginAuthority().equals("A00002")) {
				// ブリッジ初期化VO
				InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
				inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
				inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
				inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
				// ブリッジクラスの生成・初期化
				super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
				// メソッド呼び出し
				VOList getVOList = super.execMethod("getMapGroupNameAndPositionMVO");
				// 終了
				super.finish();
				// 戻り値VO
				HashMap<String, PositionMVO> hmPositionMVO = (HashMap<String, PositionMVO>) super.getMapFromVOList(getVOList);

				// Copies each field name with the position name of its PositionMVO, dropping the
				// rest of that object.
				for (Iterator<String> it = hmPositionMVO.keySet().iterator(); it.hasNext(); ) {
					String strFieldName = it.next();
					hsPositionPatternMap.put(strFieldName, hmPositionMVO.get(strFieldName).getPositionName());
				}
			}
		} catch (Exception ex) {
			// ログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return hsPositionPatternMap;
	}


	/**
	 * 役職リストを返します<br>
	 * @return 役職リストEVO
	 * @throws Exception
	 */
	private PositionListEVO getPositionListEVO() throws Exception {
		// 戻り値のPositionListEVO
		PositionListEVO positionListEVO = new PositionListEVO();
		try {
			// ブリッジクラスの生成・初期化
			super.makeBridge(PositionInfoManager.class);
			//メソッド呼び出し
			VOList getVOList = super.execMethod("getPositionIDAndNameMVO");
			// 終了
			super.finish();
			// 役職データが存在した場合
			if (!getVOList.isEmpty()) {
				// SequencedHashMap型の役職情報格納用
				SequencedHashMap<String, PositionInfoEVO> shmPositionInfoEVO = new SequencedHashMap<String, PositionInfoEVO>();
				// DoubleKeyMap型の役職情報
				DoubleKeyMap<String, String> dkmPosition = (DoubleKeyMap<String, String>) super.getDoubleKeyMapFromVOList(getVOList);
				// Builds an ID-keyed map in the index order of the DoubleKeyMap. That order
				// decides which entry matches first in execute.
				for (int i = 0; i < dkmPosition.size(); i++) {
					// PositionInfoEVOの生成
					PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
					positionInfoEVO.setPositionID(dkmPosition.getKey(i));
					positionInfoEVO.setPositionName(dkmPosition.getValue(i));
					shmPositionInfoEVO.put(positionInfoEVO.getPositionID(), positionInfoEVO);
				}
				positionListEVO.setPositionList(shmPositionInfoEVO);
			}
		} catch (Exception ex) {
			// ログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return positionListEVO;
	}
}
