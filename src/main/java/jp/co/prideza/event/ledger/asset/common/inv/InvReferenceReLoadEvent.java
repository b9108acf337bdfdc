/*
 * Reloads the inventory ledger view stored in the session. For the format-change event, it first
 * toggles the soft-other-info type setting and updates the ledger detail table for the matching
 * classification name. It then looks up that classification's ledger ID and adds or removes a
 * decode setting, with each helper's result feeding the next. It also resets paging, extraction
 * and sort on the view. Every event then runs the superclass common reload on the view and writes
 * it back to the session.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * 概要：インベントリ台帳再検索イベントクラスです
 */
public class InvReferenceReLoadEvent extends SuperReferenceReLoadEvent {

	/** 処理メイン */
	@Override
	public MessageInfo execute() {

        // Requires InvViewInfoEVO to have been stored by the reference event.
        InvViewInfoEVO invViewInfoEVO  = (InvViewInfoEVO)this.session.getAttribute("InvViewInfoEVO");

		try {
			String strEventName = super.getParameter("eventName");

			// Only the format-change event alters settings and resets the view. Other event names
			// go straight to the common reload.
			if (strEventName.equals("INV_REFERENCE_FORMAT_CHANGE_EVENT")) {
				// その他情報のタイプを更新
				this.updateSoftOtherInfoType();
				// その他情報追加処理
				String classificationName = this.updateSoftOtherClassificationName();
				// 台帳IDを取得
				String ledgerID = this.getLedgerIdByClassificationName(classificationName);
				// デコード設定
				this.updateDecodeItemInfo(classificationName, ledgerID);

				// The format change restarts the view at page 1 with no extraction conditions and
				// the default page size.
				invViewInfoEVO.setNowPage(1);
				invViewInfoEVO.setExtractInfoEVO(new ExtractInfoEVO());
				invViewInfoEVO.setViewOfPage(StaticFinal.REFERENCE_VIEW_OF_PAGE_DEFAULT);
				SequencedHashMap<Integer, String> shmSort = new SequencedHashMap<>();
	            // Sort key 0 is always ascending, and key 1 is added when the type read here is
	            // "1", the same extra key InvReferenceEvent sets initially.
	            shmSort.put(0, "ASC");
	            // その他情報のタイプが「1」の場合
	            if(StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1")) {
		            shmSort.put(1, "ASC");
	            }
				invViewInfoEVO.setSortMap(shmSort);
			}

            // 共通処理
            super.commonAction(invViewInfoEVO);

		} catch(Exception ex) {
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

        this.session.setAttribute("InvViewInfoEVO", invViewInfoEVO);
        // The XP-mode selection is passed through to the request unchanged.
        this.request.setAttribute("selectXpMode", super.getParameter("selectXpMode"));

        return this.msg;
	}

	/**
	 * 概要：その他情報のタイプを更新
	 * 引数：無し
	 * 戻値：無し
	 */
	private void updateSoftOtherInfoType() throws Exception {
		// Toggles the setting: "0" becomes "1", and any other value becomes "0". The new value is
		// written through SystemInfoManager rather than by changing StaticObject here.
		String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();
		if(softOtherInfoType.equals("0")) {
			softOtherInfoType = "1";
		} else {
			softOtherInfoType = "0";
		}

		try {
            super.makeBridge(SystemInfoManager.class);
            super.execMethod("updateSoftOtherInfoType", super.getSimpleVO(softOtherInfoType));

            super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 概要：その他情報追加処理
	 * 引数：無し
	 * 戻値：分類名
	 */
	private String updateSoftOtherClassificationName() throws Exception {
		String classificationName = "";

		try {
			// Type "0" chooses the install-number classification, and any other value chooses the
			// catalog-app-name classification.
			String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();
			if(softOtherInfoType.equals("0")) {
				classificationName = StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER;
			} else {
				classificationName = StaticFinal.STR_TRN_BASIC_CATALOG_APP_NAME;
			}

            super.makeBridge(LedgerManager.class);
            super.execMethod("updateTrnLedgerDetailTableForSoftOtherInfo", super.getSimpleVO(classificationName));

            super.finish();

            return classificationName;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 概要：台帳IDを分類名を元に取得
	 * 引数：分類名
	 * 戻値：台帳ID
	 */
	private String getLedgerIdByClassificationName(String classificationName) throws Exception {
		String ledgerID = "";

		try {
			// 台帳詳細マスタを取得する
			super.makeBridge(LedgerManager.class);
			// The ledger ID is taken from the first ledger-detail record whose classification name
			// matches.
			VOList getVOList = super.execMethod("getLedgerDetailByClassificationName", super.getSimpleVO(classificationName));
			super.finish();

			LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO)getVOList.getObject(0);

			ledgerID = ledgerDetailMVO.getLedgerID();

			return ledgerID;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * 概要：デコード設定
	 * 引数：分類名, 台帳ID
	 * 戻値：無し
	 */
	private void updateDecodeItemInfo(String classificationName, String ledgerID) throws Exception {
		try {
			String softOtherInfoType = StaticObject.systemInfoMVO.getSoftOtherInfoType();

			super.makeBridge(DecodeItemManager.class);

            // For type "0", a decode entry (ledgerID, 1) is inserted only if no NUMERIC decode
            // value equals classificationName. For other types, the entry for ledgerID is deleted
            // only while the install-number value is still present.
            if (softOtherInfoType.equals("0")) {
                // インストール実績管理番号の場合
                if (!StaticObject.mapNUMERICDecodeItem.containsValue(classificationName)) {
        			// デコード設定を追加する
                	SimpleVO simpleVO = new SimpleVO();
                	simpleVO.setString(ledgerID);
                	simpleVO.setInt(1);
                	super.execMethod("insertDecodeItemTable", simpleVO);
                }
            } else {
            	// ソフト番号の場合
                if (StaticObject.mapNUMERICDecodeItem.containsValue(StaticFinal.STR_TRN_BASIC_INSTALL_NUMBER)) {
        			// デコード設定を削除する
                	SimpleVO simpleVO = new SimpleVO();
                	simpleVO.setString(ledgerID);
                	super.makeBridge(DecodeItemManager.class);
                	super.execMethod("deleteDecodeItemTable", simpleVO);
                }
            }

            // One finish closes the bridge after whichever branch ran.
            super.finish();
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
