/*
 * Loads the system definition limits from the database and makes them available process-wide.
 * getSystemDefineValue selects the definition table through ORMappingManager and copies eight
 * limits from the first row into a SystemDefineValueMVO. It then stores that object in
 * StaticObject.systemDefineValueMVO and returns it wrapped in a VOList.
 */
package jp.co.prideza.manager.system.systemdefine;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstSystemDefineInfoMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * <p>Title: 共通定義値マネージャー</p>
 * <p>Description: 共通定義値を扱うためのマネージャー</p>
 */

public class SystemDefineManager extends BaseManager {

	/**
	 * 共通定義値の取得.
	 *
	 * @return VOList
	 * @throws QueryRunnerException
	 */

	public VOList getSystemDefineValue( )throws QueryRunnerException {

		try {
			ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			MstSystemDefineInfoMappingVO table = new MstSystemDefineInfoMappingVO();

			// No condition is added to this control, so the row used below is whichever one comes
			// back first.
			ORMappingControl control = new ORMappingControl(table);

			VOList list = manager.select(makeORMappingManagerMVO(control));

			// Only row 0 is read; any further rows in the result are ignored.
			table = (MstSystemDefineInfoMappingVO)list.getObject(0);

			SystemDefineValueMVO mvo = new SystemDefineValueMVO();

			mvo.setCustomLimit(table.getCustomLimit() );
			mvo.setGenerateLimit(table.getGenerateLimit());
			mvo.setClipboardLimit(table.getClipboardLimit());
			mvo.setDiffDataSearchLimit(table.getDiffDataSearchLimit());
			mvo.setEntrySearchLimit(table.getEntrySearchLimit());
			mvo.setGroupLimit(table.getGroupLimit());
			mvo.setLedgerKindLimit(table.getLedgerKindLimit());
			mvo.setAnalysisResultFileLimit(table.getAnalysisResultFileLimit());
			// This is assigned before returning, so other code reading the static field sees the
			// latest load; if the select throws, the previous value stays in place.
			StaticObject.systemDefineValueMVO = mvo;

			return makeVOList(mvo);
		}
		catch (QueryRunnerException e) {
			throw e;
		}
		catch (ORMappingException e) {
			// Mapping failures are wrapped so callers only have to handle QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

}
