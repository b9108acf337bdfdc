/*
 * Manages the asset lease detail ledger on top of InventoryFactory: the overridden view, count,
 * summary and list methods hand straight to the superclass, and the added methods write, check and
 * delete asset lease detail rows keyed by the node_absolute column. Bulk import in setAll checks
 * the import headers against the displayed columns, reads every stored manager key once, then
 * sends each row to insertAssetLease or updateAssetLease. Both of those turn display-name keys
 * into column IDs through remakePCUserData, which fills a display-name-to-column cache on first
 * use and keeps it for the life of the instance. ORMapping failures reach callers wrapped in
 * QueryRunnerException.
 */
package jp.co.prideza.manager.ledger.noncatalog.assetlease;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnAssetLeaseDetailMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactory;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

public class AssetLeaseManager extends InventoryFactory{

	/**
	 * 初期化。
	 * @param p_factoryInitMVO InventoryFactoryInitMVO
	 * @throws QueryRunnerException
	 */
	@Override
	public AssetLeaseManager init(InventoryFactoryInitMVO p_factoryInitMVO)
	throws QueryRunnerException {
		try {
			// The cast succeeds only when super.init returns an AssetLeaseManager, such as this
			// instance; any other type raises ClassCastException.
			return (AssetLeaseManager)super.init(p_factoryInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 貸付参照台帳画面を作成する
	 * @throws QueryRunnerException
	 */
	@Override
	public void createView() throws QueryRunnerException {
		try {
			super.createView();
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	/**
	 * pageTotalを取得する
	 * @param p_simpleVO カウント条件情報（SimpleVO）
	 * @throws QueryRunnerException
	 */
	@Override
	public VOList getCount(SimpleVO p_simpleVO) throws QueryRunnerException {
		try {
			return super.getCount(p_simpleVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 貸付参照台帳の明細の項目名と値を取得する
	 * @param p_summaryInitMVO
	 * @return 資産台帳詳細データリスト（項目名、値）
	 * @throws QueryRunnerException
	 */
	@Override
	public VOList getSummary(SummaryInitMVO p_summaryInitMVO) throws QueryRunnerException {
		try {
			return super.getSummary(p_summaryInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	/**
	 * 貸付参照台帳の管理キー値を取得する
	 * @param p_listInitMVO
	 * @return 貸付参照台帳データリスト
	 * @throws QueryRunnerException
	 */
	@Override
	public VOList getListManagerKeyValue(ListInitMVO p_listInitMVO) throws QueryRunnerException {
		try {
			return super.getListManagerKeyValue(p_listInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	/**
	 * 貸付参照台帳の明細の項目名と値を取得する
	 * @param p_listInitMVO 資産台帳検索条件
	 * @return 貸付参照台帳詳細データリスト（項目名、値）
	 * @throws QueryRunnerException 、SQLSubmitCollectionException
	 */
	@Override
	public VOList getList(ListInitMVO p_listInitMVO) throws QueryRunnerException, SQLSubmitCollectionException {
		// Both checked exceptions pass through unchanged; this override adds no behaviour of its
		// own.
		try {
			return super.getList(p_listInitMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}

	/*****************************************************************
	 * 以下、継承元に無いメソッド定義
	 ****************************************************************/


	/**
	 * インポートデータを貸付参照台帳の明細に登録または更新する
	 * @param p_importAssetLeaseMVO インポートデータ（ヘッダ、明細）
	 * @throws QueryRunnerException 、SQLSubmitCollectionException
	 */
	public void setAll(ImportAssetLeaseMVO p_importAssetLeaseMVO) throws QueryRunnerException, SQLSubmitCollectionException {
		// The header list names the columns by position, and each entry of the data map holds one
		// row's values in the same positions, keyed by its manager key; value j of a row pairs
		// with header j, so a row must not have more values than there are headers.
		List<String> listImportHeader = p_importAssetLeaseMVO.getListImportHeader();
		SequencedHashMap<String, ArrayList<String>> listImpotData = p_importAssetLeaseMVO.getListImportData();
		try {
			//ViewManagerをインスタンス化する
			ViewManager viewManager = (ViewManager)AssetInstance
					.addAssetInstance(this, ViewManager.class);
			//ORMappingManagerをインスタンス化する
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance
					.addAssetInstance(this, ORMappingManager.class);

			//表示するカラム名を取得する
			List<String> lstViewHeaders = new ArrayList<String>();

			//ViewKeyMVOにデータをセットする
			ViewKeyMVO keyMVO = new ViewKeyMVO();
			// The database, group and ledger kind inherited from the factory choose which view's
			// displayed columns the import headers are checked against.
			keyMVO.setDBName(super.dbName);
			keyMVO.setGroupId(super.groupID);
			keyMVO.setLedgerKindName(super.ledgerKindName);

			//インポートヘッダが全て表示カラムに含まれていなければエラー
			lstViewHeaders = this.getListFromSimpleVO(viewManager.getViewHeaderNamesByDispFlgOn(keyMVO));
			// Every import header must be a displayed column; one unknown header rejects the whole
			// import before any row is written.
			if(!lstViewHeaders.containsAll(listImportHeader)){
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXIST_IMPORT_HEADER_FROM_DB_TABLE);
			}

			//管理キーのリストを取得する
			List<String> listManagerKeys = null;

			//管理キーを取得する
			ORMappingControl control = new ORMappingControl(new TrnAssetLeaseDetailMappingVO());
			//取得したデータを[espresion]へセットする
			control.addExpresion("node_absolute");
			// With no condition added, this selects node_absolute for every stored row, so the
			// per-row new-or-existing test runs against an in-memory list instead of one query per
			// row.
			VOList list = mappingManager.select(this.makeORMappingManagerMVO(control));

			//上記条件でデータが取得できた場合は管理キーリストに格納する
			listManagerKeys = new ArrayList<String>(list.size());
			for(int i=0;i<list.size();i++){
				TrnAssetLeaseDetailMappingVO detailMappingVO = (TrnAssetLeaseDetailMappingVO)list.getObject(i);
				// The key list is filled only here and is not updated as rows are inserted, so
				// each import row is classed as new or existing against the table as it stood
				// before the import began.
				listManagerKeys.add(detailMappingVO.getManagerKeyValue());
			}

			//データ件数分繰り返す
			for(int i=0; i<listImpotData.size(); i++){
				//管理キーを取得する
				String managerKey = listImpotData.get(i);

				//インポートデータ１明細（各カラムに対する値のList）を取得する
				List<String> listOneLine = listImpotData.get(managerKey);

				//データを格納するSequencedHashMapを初期化する
				SequencedHashMap<String,String> seqChangeData = new SequencedHashMap<String,String>(listImportHeader.size());

				//カラム数(IDなど)だけ繰り返す
				for(int j=0;j<listOneLine.size();j++){
					//カラム名を取得する(List)
					String header = listImportHeader.get(j);
					//カラム名に対応する値を取得する
					String val = listOneLine.get(j);
					//SHMに格納する
					seqChangeData.put(header, val);
				}

				//管理キーで登録か更新かを判断する
				if(!listManagerKeys.contains(managerKey)){
					//新しい管理キーであればＤＢへそのままデータを登録する
					this.insertAssetLease(super.makeSimpleVO(seqChangeData));
				}else{
					//既存の管理キーだった場合、ＤＢのデータを更新する
					this.updateAssetLease(super.makeSimpleVO(seqChangeData));
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		}catch (ORMappingException e) {
			// ORMapping failures are wrapped so callers handle one QueryRunnerException type,
			// while the header-check SQLSubmitCollectionException and the duplicate-key one from
			// insertAssetLease pass through as they are.
			throw new QueryRunnerException(e);
		}catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}



	/**
	 * 入力された管理キーは重複しているかを返す
	 * @param p_simpleVO 管理キー(String)
	 * @return 重複していれば true、していなければ false
	 * @throws QueryRunnerException
	 */
	public VOList isExistManagerKey(SimpleVO p_simpleVO) throws QueryRunnerException {
		//管理キーを取得する
		String managerKey = this.getStringFromSimpleVO(p_simpleVO);
		try {
			//ORMappingManagerをインスタンス化する
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance
				.addAssetInstance(this,ORMappingManager.class);
			//管理キーを取得する
			ORMappingControl control = new ORMappingControl(new TrnAssetLeaseDetailMappingVO());
			//取得したデータを[espresion]へセットする
			control.addExpresion("node_absolute");
			//管理キーの条件をセットする
			control.addCondition("node_absolute", managerKey);
			// The select carries the manager key as a node_absolute condition, so any returned row
			// means the key is already stored; that boolean, true when rows come back, is handed
			// to makeVOList for the caller.
			return this.makeVOList(!mappingManager.select(control).isEmpty());
		} catch (QueryRunnerException e) {
			throw e;
		}catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * 貸付参照台帳の明細を更新する
	 * @param p_simpleVO 更新データ（SHM）
	 * @throws QueryRunnerException
	 */
	public void updateAssetLease(SimpleVO p_simpleVO) throws QueryRunnerException{
		// The value at position 0 is taken as the manager key, so the caller's data must put the
		// management key column first; remakePCUserData then maps the display names to column IDs
		// and drops names it does not know before the DAO update.
		try {

			//資産貸付台帳ＤＡＯをインスタンス化する
			AssetLeaseDAO assetLeaseDAO = (AssetLeaseDAO)AssetInstance
				.addAssetInstance(this, AssetLeaseDAO.class);

			//シーケンスハッシュマップに変換する
			SequencedHashMap<String, String> seqUpdateData = this.getSequencedHashMapFromSimpleVO(p_simpleVO);

			//管理キーIDを取得する（０番目が必ず管理キー）
			String managerKeyValue = seqUpdateData.getValue(0);

			//表示名をキーとするデータをカラムIDをキーとするデータに変換する
			SequencedHashMap<String, String> seqRemakeValue = this.remakePCUserData(seqUpdateData);

			//データをDBで更新する
			assetLeaseDAO.updateAssetLease(managerKeyValue, seqRemakeValue);

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 貸付参照台帳の明細に明細を登録する
	 * @param p_simpleVO 登録データ（SHM）
	 * @throws QueryRunnerException 、SQLSubmitCollectionException
	 */
	public void insertAssetLease(SimpleVO p_simpleVO) throws QueryRunnerException, SQLSubmitCollectionException{
		//SHMを取得する
		SequencedHashMap<String,String> seqData = this.getSequencedHashMapFromSimpleVO(p_simpleVO);
		// As in updateAssetLease, the value at position 0 is taken as the manager key, and it is
		// both the key looked up here and the one passed to the DAO.
		try {

			//資産貸付台帳ＤＡＯをインスタンス化する
			AssetLeaseDAO assetLeaseDAO = (AssetLeaseDAO)AssetInstance
				.addAssetInstance(this, AssetLeaseDAO.class);
			//管理キーIDを取得する（０番目が必ず管理キー）
			String strManagerKeyValue = seqData.getValue(0);

			//登録データの存在を確認する
			VOList list = this.getOneLineData(this.makeSimpleVO(strManagerKeyValue));
			//取得したデータがある場合エラー
			if(!list.isEmpty()){
				// Raised before remakePCUserData and the DAO insert run, so a duplicate key leaves
				// the table untouched; setAll meets this if a key was stored after it read its key
				// list.
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.EXISTED_SAME_MANAGER_KEY);
			}

			//表示名をキーとするデータをカラムIDをキーとするデータに変換する
			SequencedHashMap<String, String> seqRemakeValue = this.remakePCUserData(seqData);

			//データをDBへ登録する
			assetLeaseDAO.insertAssetLease(strManagerKeyValue, seqRemakeValue);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLSubmitCollectionException e) {
			throw e;
		}
	}





	/**
	 * 資産貸付台帳明細データを削除する
	 * @param p_simpleVO 管理キー(String)
	 * @throws QueryRunnerException
	 */
	public void deleteAssetLeaseByManagerKey(SimpleVO p_simpleVO) throws QueryRunnerException {
		//管理キーを取得する
		String managerKey = this.getStringFromSimpleVO(p_simpleVO);
		try {
			//ORMappingManagerをインスタンス化する
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance
				.addAssetInstance(this,ORMappingManager.class);
			//削除条件を作成する
			ORMappingControl control = new ORMappingControl(new TrnAssetLeaseDetailMappingVO());
			//管理キーの条件を設定する
			control.addCondition("node_absolute", managerKey);
			// The only condition is node_absolute equal to the given key, so every row sharing
			// that key is targeted.
			mappingManager.delete(control);
		} catch (QueryRunnerException e) {
			throw e;
		}catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

	}

	/**
	 * 資産貸付台帳明細データを全て削除する
	 * @throws QueryRunnerException
	 */
	public void doBatchDeleteAll() throws QueryRunnerException {

		try {
			DBManager manager = (DBManager)AssetInstance
				.addAssetInstance(this, DBManager.class);
			// Passes the table name to DBManager, which clears the content of
			// trn_asset_lease_detail regardless of manager key.
			manager.deleteAllContent(this.makeSimpleVO("trn_asset_lease_detail"));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/** ＤＢ用カラム項目との紐付け連想配列 */
	private Map<String, String> mapDispAndColumnName = null;

	/**
	 * SimpleVOのSHMのデータをPCユーザ用に再構成する
	 * @param seqData データ
	 * @return SHM<カラムID, 値> PCユーザ用データ
	 * @throws QueryRunnerException
	 */
	@SuppressWarnings("unchecked")
	private SequencedHashMap<String, String> remakePCUserData(
			SequencedHashMap<String, String> seqData
			) throws QueryRunnerException {

		try {
			//ORMappingManagerをインスタンス化する
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance
				.addAssetInstance(this,ORMappingManager.class);
			//初めて実行される場合はＤＢから取得したデータを連想配列に格納する
			if(this.mapDispAndColumnName == null){

				// Built only on the first call, while the field is still null, and then reused by
				// this instance, so ledger detail definitions changed later are not seen by it.
				ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
				control.addExpresion("ledger_detail_id");
				control.addExpresion("classification_name");
				// Reads the display name and column ID of each detail column defined for the
				// trn_asset_lease_detail ledger kind.
				control.addCondition(
						"ledger_kind_name",
						"trn_asset_lease_detail"
						);
				VOList list = mappingManager.select(this.makeORMappingManagerMVO(control));

				// Capacity adds one for the management key entry put in before the loop; a
				// classification name equal to that view name would replace its node_absolute
				// mapping.
				this.mapDispAndColumnName = new HashMap<String, String>(list.size()+1);

				/** 管理キーも連想配列に追加しておく */
				this.mapDispAndColumnName.put(
						StaticFinal.MANAGEMENT_KEY_VIEW_NAME
						, "node_absolute"
						);
				for(int i=0;i<list.size();i++){

					TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO)list.getObject(i);
					// Keyed by display name, so if two definitions share a display name the later
					// row in the result wins.
					this.mapDispAndColumnName.put(
							detailTableMappingVO.getClassification_name(),
							detailTableMappingVO.getLedger_detail_id()
							);
				}
			}

			//引数のデータの表示名をカラムIDに置き換えて格納していく
			//対応するカラムIDが無い項目は格納しない
			SequencedHashMap<String, String> seqRemakeValue = new SequencedHashMap<String, String>(seqData.size());
			//１明細内の項目数だけ繰り返す
			for(int i=0;i<seqData.size();i++){
				//シーケンスハッシュマップから、データ分類名をKeyに引き抜く
				String dispName = seqData.get(i);
				//シーケンスハッシュマップから値を引き抜く
				String val = seqData.getValue(i);
				// Entries keep their input order and a name with no column is dropped. Example:
				// {management key view name: A-1, Lessee: X, Note: y}, with Lessee mapped to
				// c_lessee, yields {node_absolute: A-1, c_lessee: X}, and Note is lost.
				if(this.mapDispAndColumnName.containsKey(dispName)){
					//データ分類名に対応する[ledger_detail_id]を取得する
					String key = this.mapDispAndColumnName.get(dispName);

					//該当の連想配列に値を格納する
					seqRemakeValue.put(key, val);
				}
			}
			return seqRemakeValue;

		} catch (QueryRunnerException e) {
			throw e;
		}catch (ORMappingException e) {
			// Wrapped so both callers, insertAssetLease and updateAssetLease, see only
			// QueryRunnerException.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 入力された資産貸付エントリID 貸付先参照データを取得する
	 * @param p_simpleVO 資産貸付エントリID（String）
	 * @return 資産貸付台帳：貸付先参照リスト
	 * @throws QueryRunnerException
	 */
	public VOList getLeaseToList(SimpleVO p_simpleVO)
	throws QueryRunnerException{
		//変数宣言
		VOList lstLeaseTo = new VOList(0);
		//パラメータを取得する
		String leaseToEntryID = this.getStringFromSimpleVO(p_simpleVO);

		try {

			//資産貸付台帳ＤＡＯをインスタンス化
			AssetLeaseDAO assetLeaseDAO =
				(AssetLeaseDAO)AssetInstance.addAssetInstance(this,AssetLeaseDAO.class);

			//資産貸付エントリIDを指定し、 貸付先参照データを取得する
			lstLeaseTo = assetLeaseDAO.getAssetLeaseToInfo(leaseToEntryID);

		} catch (QueryRunnerException e) {
			throw e;
		}
		// The initial empty VOList is always replaced when the DAO call returns normally, since
		// any exception is rethrown, so the DAO's list is returned as it is.
		return lstLeaseTo;
	}

}
