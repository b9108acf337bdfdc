/*
 * Loads the logged-in user's application and PC-user record into the session for display, and
 * turns the request away when getNowLonginCommon is true. getApplyInfo reads the application
 * through ApplyManager and copies it into an ApplyInfoEVO. getPCUserByAccount looks up the PC-user
 * ledger through BridgeInventoryManager and returns the result as an ordered string map. Both
 * results are stored as ViewApplyInfoEVO and ViewPCUserInfoEVO, which the update-input event
 * copies from and the submit events clear. Any failure other than SQLSubmitCollectionException in
 * the PC-user lookup sends the user to ERR_TO_TOP.
 */
package jp.co.prideza.event.siteadminapply;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.apply.ApplyInfoMVO;
import jp.co.prideza.manager.account.apply.ApplyManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * サイト管理者権限申請/承認─参照のイベントクラスです。
 */
public class SiteAdminApplyReferenceEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
      // 運用管理担当者が申請/承認をするとエラーメッセージを表示する。
      if (super.getNowLonginCommon()) {
			// This redirects to the top user menu with two messages, and nothing is read or stored
			// in the session.
			msg.setURL("ERR_TO_EVENT");
         request.setAttribute("nextEvent", "TOP_MENU_USER_EVENT");
			msg.addMessage("MSG_145");
         msg.addMessage("MSG_148");
			return msg;
		}

      // 申請内容・申請者情報を取得する。
      ApplyInfoEVO applyInfoEVO;

      try {
         // When no application row exists, getApplyInfo returns an empty ApplyInfoEVO instead of
         // failing, so execute goes on and stores it.
         applyInfoEVO = this.getApplyInfo();
      } catch (Exception e) {
         msg.setURL("ERR_TO_TOP");
         msg.addMessage("MSG_013");
         return msg;
      }

      PCUserInfoEVO viewPCUserInfoEVO = new PCUserInfoEVO();
      try {
         SequencedHashMap<String, String> shmViewPCUser = this.getPCUserByAccount();
         // The values are decoded before the map is stored, so the view object holds decoded
         // values.
         shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);

         viewPCUserInfoEVO.setPCUserInfo(shmViewPCUser);

         //PC利用者管理IDを取得する。
         if (!shmViewPCUser.isEmpty()) {
            // The value of the map's first entry becomes the manager key; an empty map leaves the
            // key unset.
            viewPCUserInfoEVO.setManagerKey(shmViewPCUser.getValue(0));
         }
      } catch (Exception e) {
         msg.setURL("ERR_TO_TOP");
         msg.addMessage("MSG_013");
         return msg;
      }

      // Both objects are stored only after both lookups succeed, so an error in either one leaves
      // the session's earlier view objects as they were.
      session.setAttribute("ViewApplyInfoEVO", applyInfoEVO);
      session.setAttribute("ViewPCUserInfoEVO", viewPCUserInfoEVO);

		return msg;
	}

   /**
    * 申請情報を取得します。
    */
   private ApplyInfoEVO getApplyInfo() throws Exception {
      ApplyInfoEVO applyInfoEVO = new ApplyInfoEVO();

      try {
         SimpleVO simpleVO = super.getSimpleVO(super.getNowLonginID());
         super.makeBridge(ApplyManager.class);

         VOList getVOList;
         getVOList = super.execMethod("getApplyInfo", simpleVO);

         super.finish();

         // Only the first row is copied; with no rows, the returned object keeps its default field
         // values.
         if (!getVOList.isEmpty()) {
            ApplyInfoMVO applyInfoMVO = (ApplyInfoMVO)getVOList.getObject(0);
            applyInfoEVO.setApplyAccount(applyInfoMVO.getApplyAccount());
            applyInfoEVO.setApplyName(applyInfoMVO.getApplyName());
            applyInfoEVO.setApplyMemo(applyInfoMVO.getApplyMemo());
            applyInfoEVO.setAuthority(applyInfoMVO.getAuthority());
            applyInfoEVO.setWrittenDate(applyInfoMVO.getWrittenDate());
         }
      } catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), e);
         throw e;
      }

      return applyInfoEVO;
   }

   /**
    * ログインアカウントに対応するPC利用者情報を取得します。
    */
   private SequencedHashMap<String, String> getPCUserByAccount() throws Exception {
      SequencedHashMap<String, String> shmPCUser = new SequencedHashMap<String, String>();

      try {
         // ログインアカウントに対応するPC利用者該当レコードの検索をする。

         InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
         // The lookup targets the trn_pc_user_detail ledger in the current database, with a fixed
         // group ID.
         inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
         inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
         inventoryFactoryInitMVO.setGroupID("g0000000000");

         super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
         VOList getVOList = super.execMethod("getPCUserInfoByAccount", super.getSimpleVO(super.getNowLonginID()));
         super.finish();

         // This converts the returned VOList into an ordered string map. The cast is unchecked.
         shmPCUser = (SequencedHashMap<String, String>)super.getSequencedHashMapFromVOList(getVOList);
      } catch (SQLSubmitCollectionException e) {
         // この場合は空のマップを返す
      } catch (Exception e) {
         Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), e);
         throw e;
      }

      // After an SQLSubmitCollectionException this is still the empty map created above, so
      // execute leaves the manager key unset.
      return shmPCUser;
   }

}
