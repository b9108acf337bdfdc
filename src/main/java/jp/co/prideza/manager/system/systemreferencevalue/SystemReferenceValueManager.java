/*
 * Reads classification_name values of fixed ledger_detail_id rows in the ledger detail table
 * through ORMappingManager. getReferencePositionIDAndName runs ten separate selects, one per ID
 * from e0000000510 to e0000000519, and pairs each ID with its name in a DoubleKeyMap.
 * getReferenceMailAddressByPCUser runs one select for e0000000524 and returns the bare value. Both
 * read only the first returned row, pass QueryRunnerException through and wrap ORMappingException
 * in it.
 */
package jp.co.prideza.manager.system.systemreferencevalue;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

public class SystemReferenceValueManager extends BaseManager {

	/**
	 * 設置強制ID：e0000000510～e0000000519の値を取得.
	 *
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getReferencePositionIDAndName( )throws QueryRunnerException {

		// Initial capacity 10 matches the ten IDs put below.
		DoubleKeyMap<String, String> dblIDAndName = new DoubleKeyMap<String, String>(10);

		try {
			ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			ORMappingControl control = null;
			VOList list = null;

			// A new control is built for every query so that conditions from the previous ID do
			// not carry over into this select.
			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			// Limits the select to the classification_name column, the only value read from the
			// result.
			control.addExpresion("classification_name");
			// Filters on ledger_detail_id equal to this ID.
			control.addCondition("ledger_detail_id","e0000000510");

			list = manager.select(makeORMappingManagerMVO(control));

			// Only the first row is used, and the ID literal is repeated as the map key, so the
			// key and the condition must be kept in step when a block is edited.
			dblIDAndName.put("e0000000510", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			// Each block below repeats the same build, select and put steps for the next ID, 511
			// through 519; a further ID needs its own block.
			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000511");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000511", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000512");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000512", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000513");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000513", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000514");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000514", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000515");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000515", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000516");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000516", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000517");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000517", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000518");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000518", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000519");

			list = manager.select(makeORMappingManagerMVO(control));

			dblIDAndName.put("e0000000519", ((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());


			// Callers receive the map inside the VOList, not a list of mapping VOs.
			return makeVOList(dblIDAndName);
		}
		catch (QueryRunnerException e) {
			// Rethrown as is; only ORMappingException is converted below.
			throw e;
		}
		catch (ORMappingException e) {
			// Wrapping keeps the throws clause down to QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ＰＣユーザーメールアドレスの値を取得.
	 *
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getReferenceMailAddressByPCUser( )throws QueryRunnerException {

		// Follows the same single-select pattern as each block in the method above, for one ID.
		try {
			ORMappingManager manager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

			ORMappingControl control = null;
			VOList list = null;

			control = new ORMappingControl(new TrnLedgerDetailTableMappingVO() );
			control.addExpresion("classification_name");
			control.addCondition("ledger_detail_id","e0000000524");		//パソコンユーザーメールアドレス

			list = manager.select(makeORMappingManagerMVO(control));

			// Returns the classification_name string itself in the VOList rather than a map, so
			// callers read it differently from getReferencePositionIDAndName.
			return makeVOList(((TrnLedgerDetailTableMappingVO)list.getObject(0)).getClassification_name());
		}
		catch (QueryRunnerException e) {
			throw e;
		}
		catch (ORMappingException e) {
			// Same conversion as in getReferencePositionIDAndName.
			throw new QueryRunnerException(e);
		}
	}
}
