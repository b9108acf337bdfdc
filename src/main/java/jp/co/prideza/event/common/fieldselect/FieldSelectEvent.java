/*
 * Builds the list of fields a user can pick for one table: getFieldMap asks ItemSetupManager for
 * the table's fields, then execute drops those found in the session's exclusion set. The filtered
 * map is stored as a FieldListEVO inside the session's FieldSelectInfoEVO, where
 * FieldSelectExecEvent later reads it by position. Lookup failures end on the close-error screen
 * with MSG_013; an empty result sends the user back to the table selection event with MSG_091.
 */
package jp.co.prideza.event.common.fieldselect;

import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.FieldListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/*******************************************************************************

 * FieldSelectEventクラス

 *******************************************************************************
 */

public class FieldSelectEvent extends ForwardEvent {

	/*******************************************************************************

     * メイン処理

     * @return MessageInfo

     *******************************************************************************
	*/
	@Override
	public MessageInfo execute() {

		// Expects FieldSelectInfoEVO to be in the session already; its exclusion set is read below
		// and its field list is replaced.
		FieldSelectInfoEVO fieldSelectInfoEVO =
			(FieldSelectInfoEVO)session.getAttribute( "FieldSelectInfoEVO" );

		String strTableName = super.getParameter( "tableName" );

		SequencedHashMap<String, String> shmField = null;

		try {

			shmField = getFieldMap( strTableName );

		} catch( Exception ex ) {

			msg.setURL( "ERR_TO_CLOSE" );
			msg.addMessage( "MSG_013" );

			return msg;

		}

		HashSet<String> hsWithout = fieldSelectInfoEVO.getWithout();

		// Removing at i shifts later entries down, so i-- makes the next pass test the entry now
		// at i; with entries A, B, C and exclusions A and B, A and then B are removed at index 0
		// and only C remains.
		for( int i = 0; i < shmField.size(); i++ ) {

			if( hsWithout.contains( shmField.get( i ) ) ) {

				shmField.remove( i );

				i--;

			}

		}

		if( shmField.isEmpty() ) {

			msg.addMessage( "MSG_091" );
			msg.setURL( "ERR_TO_EVENT" );
			request.setAttribute( "nextEvent", "COMMON_TABLE_SELECT_RETURN_EVENT" );

			return msg;

		}

		FieldListEVO fieldListEVO = new FieldListEVO();

		fieldListEVO.setTableName( strTableName );
		fieldListEVO.setFieldMap( shmField );

		//セッションにフィールドリストを登録します
		fieldSelectInfoEVO.setFieldListEVO( fieldListEVO );
		session.setAttribute( "FieldSelectInfoEVO", fieldSelectInfoEVO );

		return msg;

	}

	/*******************************************************************************

     * フィールドリストを取得する

     * @param p_strTableName テーブル名

     * @return フィールドリスト

     * @throws Exception 例外が発生した場合
     *******************************************************************************
	*/
	private SequencedHashMap<String, String> getFieldMap(
			String p_strTableName ) throws Exception {

		SequencedHashMap<String, String> getMap =
			new SequencedHashMap<String, String>();

		try {
			//IDと名前は台帳のテーブルのフィールド
			    //フィールド選択ID,フィールド名

			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();

			// The table name is used as the ledger kind, and the group is the currently managed
			// site group.
			itemSetupInitMVO.setLedgerKind( p_strTableName );
			itemSetupInitMVO.setGroupID( super.getNowManageSiteGroupID() );

			VOList getVOList = null;
			String eventName = (String)session.getAttribute("menuID");

			//メニューIDにより取得メソッドを切り替える
			if("v0060201000".equals(eventName) || "v0060202000".equals(eventName)||
			    "v0070201000".equals(eventName) || "v0070202000".equals(eventName)){
				// Both branches run the same makeBridge, execMethod, finish sequence; only the
				// manager method name depends on the session's menuID.
				super.makeBridge( ItemSetupManager.class, itemSetupInitMVO );
				getVOList = super.execMethod( "getDisplayOnClassificationMap" );
				super.finish();	
			}else{
				super.makeBridge( ItemSetupManager.class, itemSetupInitMVO );
				getVOList = super.execMethod( "getClassificationMap" );
				super.finish();	
			}
			

			getMap = (SequencedHashMap<String, String> )
				super.getSequencedHashMapFromVOList( getVOList );

		} catch( Exception ex ) {

			Logger.error( this,
					LOGResourceController
						.getString( "COMMON_MSG_01",
								this.getClass().getName() ),
					ex );

			// Rethrown after logging so execute can route to its error screen.
			throw ex;

		}

		return getMap;

	}

}
