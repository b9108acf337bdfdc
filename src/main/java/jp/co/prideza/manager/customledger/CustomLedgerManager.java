/*
 * Reads and changes the rows of the custom ledger info table for one group through
 * ORMappingManager, and drops the database views tied to those ledgers through ViewManager. Each
 * public method gets its managers or DAO from AssetInstance and builds an ORMappingControl with
 * conditions and ordering. Any ORMappingException is wrapped in a QueryRunnerException, so callers
 * handle one exception type. Two private helpers convert between table rows and CustomLedgerMVO.
 * getNextCustomLedgerByGroupID builds on getAllLedgerKindNameByGroupID to choose the lowest free
 * customN_info name for a new ledger.
 */
package jp.co.prideza.manager.customledger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnCustomLedgerInfoMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.ViewManager;

/**
 * 紐付け特殊台帳情報を扱うクラス
 */
public class CustomLedgerManager extends BaseManager {
	
	/**
	 * 特殊台帳情報を取得します。
	 * @param p_simpleVO グループＩＤ
	 * @return VOList CustomLedgerMVO リスト
	 * @throws QueryRunnerException DB処理失敗
	 */
	public VOList getListCustomLedgerMVO( SimpleVO p_simpleVO ) throws QueryRunnerException {
		// Stays null only when an exception is thrown. Otherwise the list holds one
		// CustomLedgerMVO per row in custom_index order, and it is empty when the group has no
		// ledgers.
		VOList mvo = null;
		String strGroupID = getStringFromSimpleVO( p_simpleVO );
		try {
			ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );
			ORMappingControl control = new ORMappingControl( new TrnCustomLedgerInfoMappingVO() );
			control.addCondition( "group_id", strGroupID );
			control.addOrder( "custom_index" );
			VOList retVOList = manager.select( makeORMappingManagerMVO( control ) );
			
			mvo = new VOList( retVOList.size() );
			
			for( int i = 0; i < retVOList.size(); i++ ) {
				TrnCustomLedgerInfoMappingVO mappingVO = (TrnCustomLedgerInfoMappingVO) retVOList.getObject( i );
				// Rows are converted with getCustomLedgerMVO, so the before-name in each MVO is
				// left unset.
				CustomLedgerMVO custMVO = getCustomLedgerMVO( mappingVO );
				mvo.addObject( custMVO );
			}
		} catch (QueryRunnerException e ) {
			throw e;
		} catch (ORMappingException e ) {
			throw new QueryRunnerException( e );
		}
		return mvo;
	}
	
	/**
	 * 特殊台帳情報を登録します。
	 * @param p_customLedgerMVO CustomLedgerMVO
	 * @throws QueryRunnerException DB処理失敗
	 */
	public void insertCustomLedgerMVO( CustomLedgerMVO p_customLedgerMVO ) throws QueryRunnerException {

		try {
			
			ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );

			// The mapping VO takes the group ID, index, custom name, kind name and description
			// from the MVO; the before-name is not carried into the row.
			TrnCustomLedgerInfoMappingVO orMappingVO = getTrnCustomLedgerInfoMappingVO( p_customLedgerMVO );
			ORMappingControl control = new ORMappingControl( orMappingVO );

			manager.insert( makeORMappingManagerMVO( control ) );

		} catch (QueryRunnerException e ) {
			throw e;
		} catch (ORMappingException e ) {
			throw new QueryRunnerException( e );
		}
	}
	
	/**
	 * 特殊台帳情報を削除します。<br>
	 * 特殊台帳ビューも削除します。
	 * @param p_simpleVO グループＩＤ
	 * @throws QueryRunnerException DB処理失敗
	 */
	public void deleteCustomLedgerByGroupID( SimpleVO p_simpleVO ) throws QueryRunnerException {
		
		String strGroupID = getStringFromSimpleVO( p_simpleVO );
		try {
			
			ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );
			ViewManager viewManager  = (ViewManager) AssetInstance.addAssetInstance( this, ViewManager.class );

			ORMappingControl control = new ORMappingControl( new TrnCustomLedgerInfoMappingVO() );
			control.addCondition( "group_id", strGroupID );

			// All ledger rows of the group are deleted first, and then dropViewByGroupID receives
			// the same SimpleVO to remove the group's views. If the delete throws, no view is
			// dropped.
			manager.delete( makeORMappingManagerMVO( control ) );

			viewManager.dropViewByGroupID( p_simpleVO );
			
		} catch (QueryRunnerException e ) {
			throw e;
		} catch (ORMappingException e ) {
			throw new QueryRunnerException( e );
		}
	}

	/**
	 * 会社固有のグループＩＤ、特殊台帳名をキーに特殊台帳情報を削除します。<br>
	 * 特殊台帳ビューも削除します。
	 * @param p_customLedgerMVO CustomLedgerMVO
	 * @throws QueryRunnerException DB処理失敗
	 */
	public void deleteCustomLedgerByGroupIDAndLedgerKindName(
										CustomLedgerMVO p_customLedgerMVO ) throws QueryRunnerException {

		// Both keys come from the MVO as given; the index and the other fields play no part in
		// this delete.
		String strGroupID = p_customLedgerMVO.getGroupID();
		String strLedgerKindName = p_customLedgerMVO.getLedgerKindName();
		try {
			
			ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );
			ViewManager viewManager  = (ViewManager) AssetInstance.addAssetInstance( this, ViewManager.class );
			
			ORMappingControl control = new ORMappingControl( new TrnCustomLedgerInfoMappingVO() );
			control.addCondition( "group_id", strGroupID );
			control.addCondition( "ledger_kind_name", strLedgerKindName );

			manager.delete( makeORMappingManagerMVO( control ) );

			// The view name is "view_", the current database name, the kind name and the group ID
			// joined by underscores. For example, database db1, kind custom2_info and group G01
			// give view_db1_custom2_info_G01, so it has to follow the same pattern as the views
			// being removed.
			StringBuilder builder = new StringBuilder();
			builder.append( "view_" );
			builder.append( StaticObject.dbControl.getCurrentDBName() );
			builder.append( "_" );
			builder.append( strLedgerKindName );
			builder.append( "_" );
			builder.append( strGroupID );

			viewManager.dropView( makeSimpleVO( builder.toString() ) );

		} catch (QueryRunnerException e ) {
			throw e;
		} catch (ORMappingException e ) {
			throw new QueryRunnerException( e );
		}
	}

	/**
	 * 会社固有のグループＩＤ、
	 * 変更前の特殊台帳名をキーに特殊台帳情報を更新します。<br>
	 * 変更前の特殊台帳ビューは削除します。
	 * @param p_customLedgerMVO CustomLedgerMVO
	 * @throws QueryRunnerException DB処理失敗
	 */
	public void updateCustomLedgerMVO( CustomLedgerMVO p_customLedgerMVO ) throws QueryRunnerException {
		
		String strGroupID = p_customLedgerMVO.getGroupID();
		// The row is found by its old kind name, so callers must set the before-name. The new
		// values, including a new kind name, come from the rest of the MVO.
		String strBeforeLedgerKindName = p_customLedgerMVO.getBeforeLedgerKindName();

		try {
			
			ORMappingManager ormanager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );
			ViewManager viewManager = (ViewManager) AssetInstance.addAssetInstance( this, ViewManager.class );

			TrnCustomLedgerInfoMappingVO orMappingVO = getTrnCustomLedgerInfoMappingVO( p_customLedgerMVO );

			ORMappingControl control = new ORMappingControl( orMappingVO );
			control.addCondition( "group_id", strGroupID );
			control.addCondition( "ledger_kind_name", strBeforeLedgerKindName );

			// After the update, only the view under the old kind name is dropped; no view under
			// the new name is created here.
			ormanager.update( makeORMappingManagerMVO( control ) );

			StringBuilder builder = new StringBuilder();
			builder.append( "view_" );
			builder.append( StaticObject.dbControl.getCurrentDBName() );
			builder.append( "_" );
			builder.append( strBeforeLedgerKindName );
			builder.append( "_" );
			builder.append( strGroupID );

			viewManager.dropView( makeSimpleVO( builder.toString() ) );

		} catch (QueryRunnerException e ) {
			throw e;
		} catch (ORMappingException e ) {
			throw new QueryRunnerException( e );
		}
	}
	
	
	/**
	 * 会社固有のグループＩＤを元に、監査台帳名を重複なしで取得します。<br>
	 * 例：custom1_info
	 * @param simpleVO グループＩＤ
	 * @return VOList(String) 監査台帳名リスト
	 * @throws QueryRunnerException DB処理失敗
	 */
	public VOList getAllLedgerKindNameByGroupID( SimpleVO simpleVO ) throws QueryRunnerException {
		VOList voList = null;
		try {
			String strGroupID = getStringFromSimpleVO( simpleVO );
			
			ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );

			ORMappingControl control = new ORMappingControl( new TrnCustomLedgerInfoMappingVO() );
			// Only the ledger_kind_name column is selected, ordered by custom_index, so the result
			// keeps the order in which each name first appears.
			control.addExpresion( "ledger_kind_name" );
			control.addCondition( "group_id", strGroupID );
			control.addOrder( "custom_index" );

			VOList resultVOList = manager.select( makeORMappingManagerMVO( control ) );
			List<String> listKindName = new ArrayList<String>( resultVOList.size() );
			for( int i = 0; i < resultVOList.size(); i++ ) {
				TrnCustomLedgerInfoMappingVO mappingVO = (TrnCustomLedgerInfoMappingVO) resultVOList.getObject( i );
				String strKingName = mappingVO.getLedgerKindName();
				// List.contains removes duplicates while keeping order. For example, rows
				// custom1_info, custom1_info, custom2_info give custom1_info, custom2_info.
				if ( !listKindName.contains( strKingName ) ) {
					listKindName.add( strKingName );
				}
			}
			voList = makeVOList( listKindName );
		} catch (QueryRunnerException e ) {
			throw e;
		} catch ( ORMappingException e ) {
			throw new QueryRunnerException( e );
		}
		return voList;
	}
	
	/**
	 * この会社固有のグループＩＤにおいて、
	 * 特殊台帳名が重複しているかを調べます。<br>
	 * 重複している場合は、true を<br>
	 * 重複していない場合は、false を格納したVOListを返します。
	 * @param p_customLedgerMVO CustomLedgerMVO
	 * @return VOList(Boolean) true or false
	 * @throws QueryRunnerException DB処理失敗
	 */
	public VOList isExistCustomNameByGroupID( CustomLedgerMVO p_customLedgerMVO ) throws QueryRunnerException {
		
		String strGroupID = p_customLedgerMVO.getGroupID();
		String strCustomName = p_customLedgerMVO.getCustomName();
		try {
			
			ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );

			ORMappingControl control = new ORMappingControl( new TrnCustomLedgerInfoMappingVO() );
			control.addExpresion( "ledger_kind_name" );
			control.addCondition( "group_id", strGroupID );
			// The match is on custom_name, not on ledger_kind_name. Any matching row counts as a
			// duplicate, including the ledger being edited, since no index is excluded.
			control.addCondition( "custom_name", strCustomName );

			VOList resultVOList = manager.select( makeORMappingManagerMVO( control ) );

			// The answer is wrapped as a single Boolean inside a VOList rather than returned as a
			// boolean.
			if ( ! resultVOList.isEmpty() ) {
				return makeVOList( true );
			} else {
				return makeVOList( false );
			}
		} catch (QueryRunnerException e ) {
			throw e;
		} catch ( ORMappingException e ) {
			throw new QueryRunnerException( e );
		}
	}
	
	/**
	 * 空いている特殊台帳番号から特殊台帳名を決め、次の特殊台帳番号とともに返します。<br>
	 * LedgerKindNameの命名ルール<br>
	 * custom[特殊台帳番号]_info<br>
	 * 「custom + 特殊台帳番号 + _info」
	 * @param p_simpleVO このアプリの会社識別ＩＤ
	 * @return VOList(CustomLedgerMVO) 特殊台帳番号、特殊台帳名が入っている
	 * @throws QueryRunnerException DB処理失敗
	 */
	public VOList getNextCustomLedgerByGroupID( SimpleVO p_simpleVO ) throws QueryRunnerException {
		VOList retVOList = new VOList( 1 );
		try {

			CustomLedgerDAO dao = (CustomLedgerDAO)AssetInstance.addAssetInstance( this, CustomLedgerDAO.class );

			VOList listKindNameVOList = getAllLedgerKindNameByGroupID( p_simpleVO );
			List<String> listKindName = getListFromSimpleVO( listKindNameVOList );

			
			Pattern pattern = Pattern.compile( "^custom(\\d+)_info$" );

			// 使われている特殊台帳番号を取り出す。
			int[] arrCustomIndex = new int[listKindName.size()];
			int count = 0;
			for( int i = 0; i < listKindName.size(); i++ ) {
				String strKindName = listKindName.get( i );
				Matcher matcher = pattern.matcher( strKindName );
				// The anchored pattern rejects names such as xcustom1_info. A number too large for
				// int makes parseInt throw NumberFormatException, which is not caught here.
				if ( matcher.find() ) {
					if ( matcher.groupCount() == 1 ) {
						int seq = Integer.parseInt( matcher.group( 1 ) );
						arrCustomIndex[count++] = seq;
					}
				}
			}

			// 特殊台帳番号は常に１から始まる。
			int retSeq = 1;
			// Finds the lowest positive number not yet in use, treating -1 from containsIndex as
			// absent. For example, with custom1_info and custom3_info in use, 1 is found and 2 is
			// not, so retSeq becomes 2 and the name is custom2_info.
			while( true ) {
				int index = StringUtil.containsIndex( arrCustomIndex, retSeq );
				if ( index == -1 ) {
					break;
				}
				retSeq++;
			}

			// この時点で１以上のCustomNumberが出来上がっている。

			StringBuilder builder = new StringBuilder();
			builder.append( "custom" );
			builder.append( retSeq );
			builder.append( "_info" );
			String strLedgerKindName = builder.toString();

			// 次の特殊台帳番号を取得する。
			String strGroupID = getStringFromSimpleVO( p_simpleVO );
			// The index comes from the DAO, not from retSeq, so a new ledger can get index 4 with
			// the name custom2_info. A 0 from the DAO is raised to 1, so indexes start at 1.
			int maxSeq = dao.getNextCustomIndexByGroupID( strGroupID );
			if ( maxSeq == 0 ) {
				maxSeq = 1;
			}

			// Only the index and kind name are set; the group ID, custom name and description are
			// left for the caller to fill in.
			CustomLedgerMVO customLedgerMVO = new CustomLedgerMVO();
			customLedgerMVO.setIndex( maxSeq );
			customLedgerMVO.setLedgerKindName( strLedgerKindName );
			retVOList.addObject( customLedgerMVO );
			
		} catch (QueryRunnerException e ) {
			throw e;
		} 
		return retVOList;
	}

	/**
	 * 管理データより取得した帳票情報を元に会社特殊台帳に登録する。<br>
	 * SimpleVO から会社固有のグループＩＤを取得
	 * @param p_simpleVO グループＩＤ
	 * @throws QueryRunnerException DB処理失敗
	 */
	public void insertCustomLedgerByAdminData( SimpleVO p_simpleVO ) throws QueryRunnerException {
		
		String strGroupID = getStringFromSimpleVO( p_simpleVO );
		try {
			
			CustomLedgerDAO dao = (CustomLedgerDAO)AssetInstance.addAssetInstance( this, CustomLedgerDAO.class );

			// The group ID is passed unchanged to the DAO, which does the registration from the
			// admin data.
			dao.insertCustomLedgerByAdminData( strGroupID );

		} catch (QueryRunnerException e ) {
			throw e;
		} 
	}
	
	
	/**
	 * CustomLedgerMVOリストを元にＤＢ登録を行う。
	 * SimpleVO -> CustomLedgerMVO -> List<CustomLedgerMVO>
	 * @param p_simpleVO CustomLedgerMVOリストを持つ、SimpleVO
	 * @throws QueryRunnerException DB処理失敗
	 */
	@SuppressWarnings("unchecked")
	public void insertCustomLegerFromList( SimpleVO p_simpleVO ) throws QueryRunnerException {
		
		try {

			// The SimpleVO must hold a List of CustomLedgerMVO. The unchecked cast is not
			// verified, so a wrong element type fails in the loop with a ClassCastException.
			List<CustomLedgerMVO> list = getListFromSimpleVO( p_simpleVO );

			for( CustomLedgerMVO mvo : list ) {
				// Each item is inserted on its own; a failure stops the loop and leaves the later
				// items uninserted.
				insertCustomLedgerMVO( mvo );
			}
		} catch (QueryRunnerException e ) {
			throw e;
		}
	}
	
	/**
	 * 会社固有のグループＩＤとカスタムインディックスを指定して
	 * CustomLedgerMVOを返す。
	 * @param p_customLedgerMVO CustomLedgerMVO
	 * @return VOList CustomLedgerMVOリスト
	 * @throws QueryRunnerException DB処理失敗
	 */
	public VOList getCustomLedgerMVOByGroupIDAndIndex(
								CustomLedgerMVO p_customLedgerMVO ) throws QueryRunnerException {

		VOList mvo = null;
		try {
			
			String strGroupID = p_customLedgerMVO.getGroupID();
			int index = p_customLedgerMVO.getIndex();

			ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance( this, ORMappingManager.class );
			ORMappingControl control = new ORMappingControl( new TrnCustomLedgerInfoMappingVO() );
			control.addCondition( "group_id", strGroupID );
			// custom_index is matched as an int, and every matching row is converted, so the
			// result can be empty.
			control.addCondition( "custom_index", index );
			VOList retVOList = manager.select( makeORMappingManagerMVO( control ) );

			mvo = new VOList( retVOList.size() );

			for( int i = 0; i < retVOList.size(); i++ ) {
				TrnCustomLedgerInfoMappingVO trnMappingVO = (TrnCustomLedgerInfoMappingVO) retVOList.getObject( i );
				CustomLedgerMVO custMVO = getCustomLedgerMVO( trnMappingVO );
				mvo.addObject( custMVO );
			}

		} catch (QueryRunnerException e ) {
			throw e;
		} catch ( ORMappingException e ) {
			throw new QueryRunnerException( e );
		}

		return mvo;
	}
	
	/**
	 * 特殊台帳MVO を返す。<br>
	 * TrnCustomLedgerInfoMappingVO から変換したＭＶＯを返す。
	 * @param p_customLedgerInfoMappingVO TrnCustomLedgerInfoMappingVO
	 * @return CustomLedgerMVO
	 */
	private CustomLedgerMVO getCustomLedgerMVO( TrnCustomLedgerInfoMappingVO p_customLedgerInfoMappingVO ) {

		CustomLedgerMVO mvo = new CustomLedgerMVO();

		// A null row yields an MVO with no fields set instead of an exception.
		if ( p_customLedgerInfoMappingVO != null ) {
			mvo.setGroupID( p_customLedgerInfoMappingVO.getGroupID() );
			mvo.setIndex( p_customLedgerInfoMappingVO.getCustomIndex() );
			mvo.setCustomName( p_customLedgerInfoMappingVO.getCustomName() );
			mvo.setLedgerKindName( p_customLedgerInfoMappingVO.getLedgerKindName() );
			mvo.setDescription( p_customLedgerInfoMappingVO.getDescription() );
		}

		return mvo;
	}
	
	/**
	 * CustomLedgerMVO から変換した TrnCustomLedgerInfoMappingVO を返す。
	 * @param p_customLedgerMVO CustomLedgerMVO
	 * @return TrnCustomLedgerInfoMappingVO
	 */
	private TrnCustomLedgerInfoMappingVO getTrnCustomLedgerInfoMappingVO( CustomLedgerMVO p_customLedgerMVO ) {

		TrnCustomLedgerInfoMappingVO mapMVO = new TrnCustomLedgerInfoMappingVO();
		// A null MVO yields a mapping VO whose fields are not set from any input.
		if ( p_customLedgerMVO != null ) {
			mapMVO.setGroupID( p_customLedgerMVO.getGroupID() );
			mapMVO.setCustomIndex( p_customLedgerMVO.getIndex() );
			mapMVO.setCustomName( p_customLedgerMVO.getCustomName() );
			mapMVO.setLedgerKindName( p_customLedgerMVO.getLedgerKindName() );
			mapMVO.setDescription( p_customLedgerMVO.getDescription() );
		}

		return mapMVO;
	}

}
