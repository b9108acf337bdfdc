/*
 * Completes field selection: the posted selectIndex picks an ID from the field list that
 * FieldSelectEvent stored in the session, getItemSetupFromID loads that item through
 * ItemSetupManager, and the table title is copied in from the session's table list. On success the
 * item goes into the session as ItemSetupEVO and the selection state is removed; any exception in
 * the lookup ends on the close-error screen with MSG_013.
 */
package jp.co.prideza.event.common.fieldselect;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/*******************************************************************************

 * FieldSelectExecEventクラス

 *******************************************************************************
 */

public class FieldSelectExecEvent extends ForwardEvent {

	/*******************************************************************************

     * メイン処理

     * @return MessageInfo

     *******************************************************************************
	*/
	@Override
	public MessageInfo execute() {

		FieldSelectInfoEVO fieldSelectInfoEVO =
			(FieldSelectInfoEVO)session.getAttribute( "FieldSelectInfoEVO" );

		String strSelectIndex = super.getParameter( "selectIndex" );

		// Parsed outside the try, so a non-numeric index throws NumberFormatException instead of
		// reaching the error screen.
		int intSelectIndex = Integer.parseInt( strSelectIndex );

		ItemSetupEVO itemSetupEVO = null;

		try {

			// The index is a position in the filtered field map, so it counts only fields that
			// survived the exclusion step.
			itemSetupEVO =
				getItemSetupFromID(
					fieldSelectInfoEVO.getFieldListEVO().getFieldMap()
							.get( intSelectIndex ) );

			itemSetupEVO.setTableTitle(
				fieldSelectInfoEVO.getTableListEVO().getTableInfoEVO(
						itemSetupEVO.getLedgerKindName() ).getTableTitle() );

		} catch( Exception ex ) {

			// On this path neither session attribute set or removed below is touched.
			msg.setURL( "ERR_TO_CLOSE" );
			msg.addMessage( "MSG_013" );

			return msg;

		}
		session.setAttribute( "ItemSetupEVO", itemSetupEVO );
		// Removed only after the item is stored, so the selection state stays until a selection
		// succeeds.
		session.removeAttribute( "FieldSelectInfoEVO" );

		return msg;

	}

	/*******************************************************************************

     * IDから項目情報を取得する

     * @param p_strID 項目ID

     * @return 項目情報

     * @throws Exception 例外が発生した場合
     *******************************************************************************
	*/
	private ItemSetupEVO getItemSetupFromID(
			String p_strID ) throws Exception {

		ItemSetupEVO itemSetupEVO = null;

		try {

			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();

			itemSetupInitMVO.setLedgerKind( "" );
			itemSetupInitMVO.setGroupID( "g0000000000" );

			super.makeBridge( ItemSetupManager.class, itemSetupInitMVO );

			VOList getVOList = super.execMethod(
				"getItemSetup",
				super.getSimpleVO( p_strID ) );

			super.finish();

			// Only the first element of the result is used.
			ItemSetupMVO itemSetupMVO = (ItemSetupMVO)getVOList.getObject( 0 );

			itemSetupEVO = ConvertVOUtil.toItemSetupEVO( itemSetupMVO );


		} catch( Exception ex ) {

			Logger.error( this,
					LOGResourceController.getString( "COMMON_MSG_01", this.getClass().getName() ),
					ex );

			throw ex;

		}

		return itemSetupEVO;

	}

}
