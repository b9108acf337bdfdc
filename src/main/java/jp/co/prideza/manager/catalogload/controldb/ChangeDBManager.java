/*
 * Adds an entry for the current database to the generate master. It reads the current database's
 * details from StaticObject.dbControl and gets an UpdateGenerateMasterManager through
 * AssetInstance.addAssetInstance. It then stores that database's update date and title as a new
 * master entry.
 */
package jp.co.prideza.manager.catalogload.controldb;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.dbstatus.UpdateGenerateMasterMVO;
import jp.co.prideza.manager.dbstatus.UpdateGenerateMasterManager;

/**
 * 差替え元ﾃﾞｰﾀﾍﾞｰｽのｾｯﾄ<br>
 */
public class ChangeDBManager extends BaseManager {

	/**
	 * 差替え元DBを設定する。
	 */
	public void exec() throws QueryRunnerException {
		DBDetailVO detailVO = StaticObject.dbControl.getCurrentDBDetailVO();
		UpdateGenerateMasterManager emanager = (UpdateGenerateMasterManager) AssetInstance
				.addAssetInstance(this, UpdateGenerateMasterManager.class);
		// No entry is added when the current database has no update date, or when the total
		// generate count, read through getIntFromSimpleVO, is zero or less.
		if (detailVO.getUpdateDate() != null && getIntFromSimpleVO(emanager.getTotalGenerateCount()) > 0) {
			UpdateGenerateMasterMVO emastermvo = new UpdateGenerateMasterMVO();
			emastermvo.setUpdateDate(detailVO.getUpdateDate());
			emastermvo.setUpdateTitle(detailVO.getDBTitle());
			emanager.addGenerateMaster(emastermvo);
		}
	}
}
