/*
 * Reads store-application data with T-SQL: per-node detail rows for one application, the total
 * number of applications, and one page of the application list. getSaplDetail joins the current
 * database's application table with a last-update table and the main database's alert interval
 * table. It marks a node as alerting once its online deadline has passed, and limits nodes to the
 * operating group's nodes unless the group is the literal g0000000000. getSaplCount and
 * getSaplData read a view in the main database whose name is built from the current DB name and
 * that same group literal. getSaplData pages by excluding the first start rows.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.sapl;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.sapl.SaplInfoDetailMVO;
import jp.co.prideza.manager.ledger.base.sapl.SaplListInfoMVO;
import jp.co.prideza.manager.ledger.base.sapl.SaplParameterMVO;

/**
 * SAPL詳細 データアクセスオブジェクトクラス
 */
public class SaplDetailDAO extends BaseDAO implements jp.co.prideza.manager.ledger.base.sapl.SaplDetailDAO {
	
	/**
	 * データアクセス実行前に呼び出される。 
	 */
	public void firstExecMethod(){
	}

	/**
	 * SAPL詳細情報を取得する。<br>
	 * 対象データ有：SaplInfoDetailMVOのリスト 無：空のリスト
	 * 
	 * @param SaplParameterMVO p_saplParamMVO SAPLのパラメータMVO
	 * @return VOList SAPL詳細MVOリスト
	 * @throws QueryRunnerException SQLの生成やDBの操作に失敗したとき。
	 */
	public VOList getSaplDetail(SaplParameterMVO p_saplParamMVO) throws QueryRunnerException {
		
		//取得リスト
		VOList listSaplDetailMVO = new VOList(0);
		
		//パラメータ設定
		//SAPL名
		String saplName      = p_saplParamMVO.getSaplName();
		//操作対象グループID
		String groupID       = p_saplParamMVO.getGroupID();
		//状態管理情報
		String lastUpdateField      = p_saplParamMVO.getLastUpdateEntryID();
		//ソート情報
		SequencedHashMap<String, String> mapSort = p_saplParamMVO.getSort();
			
		try
		{
			//カレントDB名(名称設定用)
			String oDb = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			//SAPL情報
			String oPivotWinStoreApl = SQLUtil.makeColumnString("pivot_win_store_apl");
			//結合文字（{カレントDB名}..{表ID}）
			String oPivotTableAlias = oDb + ".." + oPivotWinStoreApl;
			//共有DB名(名称設定用)
			String oMainDb = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName());
			// アラートインターバル
			String oAlertInterval = SQLUtil.makeColumnString("trn_alert_interval");
			// 状態管理情報
			String oPivotLastUpdate = SQLUtil.makeColumnString("pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName());
			// グループ所属ノード絶対パス
			String oBelongGroupNode = SQLUtil.makeColumnString("trn_belong_group_node_absolute");

			// SELECT句の作成
			addSQL(" SELECT ");				
			//ユーザ名
			addSQL(" sapl." + SQLUtil.makeColumnString("user_name") + ", ");
			//ノード絶対パス
			addSQL(" sapl." + SQLUtil.makeColumnString("node_absolute") + ", ");
			//アプリバージョン
			addSQL(" sapl." + SQLUtil.makeColumnString("version") + ", ");
			// The CASE yields 1 while the deadline (last update plus alert_interval_num days) is
			// still after today, otherwise -1. Example: updated 10 days ago with an interval of 7
			// gives a deadline 3 days ago, DATEDIFF -3, hence -1. A NULL date or interval makes
			// the comparison not true, so it also gives -1.
			addSQL("(CASE WHEN ");
			//オンライン可能期限
			addSQL(" DATEDIFF(day, getdate(), DATEADD(day, alert." + SQLUtil.makeColumnString("alert_interval_num") + ", pvt.updateinv)) > 0");
			addSQL(" THEN 1");
			addSQL(" ELSE -1");
			addSQL(" END) interval");
			
			// FROM句の作成
			addSQL(" FROM ");
			// The three sources are listed with commas and joined in the WHERE clause; the alert
			// table is filtered by group_id only, not matched to sapl or pvt.
			addSQL(oPivotTableAlias + " sapl , ");
			// 絶対ノードを抽出するqueryの追加
			addSQL(" (SELECT " + SQLUtil.makeColumnString("node_absolute") + " node ," );
			// The last-update column name comes from the parameter object and is inserted as an
			// identifier, since a column name cannot be bound as a "?" parameter.
			addSQL(" " + SQLUtil.makeColumnString(lastUpdateField) + " updateinv ");
			addSQL("  FROM " + oDb + ".." + oPivotLastUpdate + ") pvt, ");
			// アラートインターバルを参照
			addSQL(" " + oMainDb + ".." + oAlertInterval + " alert");

			// WHERE句の作成
			addSQL(" WHERE sapl." + SQLUtil.makeColumnString("node_absolute") + " =  pvt.node AND");
			// Placeholders run in this order: alert group ID, application display name, then group
			// ID again only when the subquery below is added; the addParam calls follow the same
			// order.
			addSQL(" alert." + SQLUtil.makeColumnString("group_id") + " = ? AND");
			addSQL(" sapl." + SQLUtil.makeColumnString("display_name") + " = ?");
			
			//管理者グループの際は絞り込み処理なし
			if(!"g0000000000".equals(groupID)){
				addSQL(" AND ");
				addSQL("sapl." + SQLUtil.makeColumnString("node_absolute"));
				addSQL("IN");
				addSQL(" (SELECT " + oMainDb + ".." + oBelongGroupNode + "." +  SQLUtil.makeColumnString("node_absolute"));
				addSQL(" FROM " + oMainDb + ".." + oBelongGroupNode);
				addSQL(" WHERE " + oMainDb + ".." + oBelongGroupNode + "." +  SQLUtil.makeColumnString("group_id") + " = ?");
				addSQL(")");
			}
			// Order
			addSQL(" ORDER BY ");
			// Sort entries are emitted in map order, key as column and value as direction.
			// Example: version→"desc", user_name→"x" gives "version DESC, user_name", and the
			// unrecognized direction falls back to the database's ascending default.
			if(mapSort.size() != 0){
				for(int i=0; i<mapSort.size(); i++){
					if(i != 0){
						addSQL(",");
					}
					String strColumn = mapSort.get(i);
					String strSort = mapSort.getValue(i);
					addSQL(SQLUtil.makeColumnString(strColumn) + " " + toSortDirection(strSort));
				}
			}else{
				// With no sort entries, ordering falls back to user_name, written without
				// makeColumnString.
				addSQL("user_name");
			}

			
			//パラメータの設定(alert用と操作対象グループ用)
			//alert用
			addParam(groupID);
			//SAPL名
			addParam(saplName);
			//操作対象グループ指定
			if(!"g0000000000".equals(groupID)){
				// Added only with the subquery, so the parameter count always equals the
				// placeholder count.
				addParam(groupID);
			}
				
			//resultの設定
			EntityList entityList = executeQuery(this);
			// With no rows, the VOList(0) created at the start is returned, never null.
			if(!entityList.isEmpty()){
				listSaplDetailMVO = new VOList(entityList.size());
				
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					
					//Entityから各データを取得
					//ユーザ名
					String userName = entity.getStringValue("user_name");
					//ノード絶対パス
					String managerKey = entity.getStringValue("node_absolute");
					//バージョン
					String version = entity.getStringValue("version");
					//アラート
					int interval = entity.getIntValue("interval");
					
					//MVOにデータを設定
					SaplInfoDetailMVO saplInfoDetailMVO = new SaplInfoDetailMVO();
					
					saplInfoDetailMVO.setUserName(userName);
					saplInfoDetailMVO.setNodeAbsolute(managerKey);
					saplInfoDetailMVO.setVersion(version);
					// Any value other than 1, which from the CASE means -1, turns the alert on.
					if (interval != 1) {
						//アラートON
						saplInfoDetailMVO.setAlert(true);
					} else {
						//アラートOFF
						saplInfoDetailMVO.setAlert(false);
					}
					//MVOの追加
					listSaplDetailMVO.addObject(saplInfoDetailMVO);
				}
				return listSaplDetailMVO;
			}
		}catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}catch(QueryRunnerException e){
			throw e;
		}
		
		return listSaplDetailMVO;
	}

	/**
	 * ソート方向をSQLのキーワードに変換する。<br>
	 * 
	 * @param String strSort ソート方向
	 * @return String ASC / DESC（それ以外は空文字）
	 */
	private static String toSortDirection(String strSort) {
		// Null becomes empty and surrounding blanks are trimmed, then matching ignores case: "
		// desc " gives "DESC", while "descending" gives "" and leaves the default order.
		String dir = (strSort == null) ? "" : strSort.trim();
		if ("DESC".equalsIgnoreCase(dir)) {
			return "DESC";
		}
		if ("ASC".equalsIgnoreCase(dir)) {
			return "ASC";
		}
		return "";
	}

	
	/**
	 * SAPLの件数を取得する。<br>
	 * 
	 * @return int SAPL件数
	 * @throws QueryRunnerException SQLの生成やDBの操作に失敗したとき。
	 */
	public int getSaplCount()throws QueryRunnerException{
		
		//SAPL件数
		int ret = 0;
		
		try{
			//カレントDB名(名称設定用)
			String oDb = StaticObject.dbControl.getCurrentDBName();
			//共有DB名(名称設定用)
			String oMainDb = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName());
			//ビュー名
			String oViewName= 	SQLUtil.makeColumnString(
										"view_" 
										+ oDb 
										+ "_" 
										+ "win_store_apl"
										+ "_" 
										+ "g0000000000");
			//結合文字（{共有DB名}..{ビュー名}）
			String oViewTableAlias = oMainDb + ".." + oViewName;
			
			//SELECT句の作成
			addSQL("SELECT ");
			// COUNT on the display-name column skips rows whose display name is NULL.
			addSQL("COUNT(" + SQLUtil.makeColumnString(StaticFinal.STR_DISPLAY_NAME) + ") AS CNT ");
			addSQL("FROM " + oViewTableAlias);

			//クエリ実行
			EntityList entityList = executeQuery(this);
			// If no row comes back, ret keeps its initial 0.
			if(!entityList.isEmpty()){
				//設定
				Entity entity = entityList.getEntity(0);
				//SAPL件数
				ret = entity.getIntValue("CNT");
			}
			
		}catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}catch(QueryRunnerException e){
			throw e;
		}
		
		return ret;
	}
	
	/**
	 * SAPLの情報を取得する。<br>
	 * 
	 * @return VOList SAPLのリストとSAPLのMVO
	 * @throws QueryRunnerException SQLの生成やDBの操作に失敗したとき。
	 */
	public VOList getSaplData(SaplParameterMVO p_saplParamMVO)throws QueryRunnerException{

		//取得リスト
		VOList listSaplMVO = new VOList(0);
		
		//パラメータ設定
		String strStart = String.valueOf(Integer.parseInt(p_saplParamMVO.getStartCnt().trim()));
		// Parsing and reformatting turns both values into plain integers before they are
		// concatenated into the SQL, for example " 020" into "20". A null or non-numeric value
		// throws here, before the try, so it is not wrapped in QueryRunnerException.
		String strRecordCnt = String.valueOf(Integer.parseInt(p_saplParamMVO.getRecordCnt().trim()));

		try{
			//共有DB名(名称設定用)
			String oMainDb = SQLUtil.makeColumnString(StaticObject.dbControl.getMainDBName());
			//カレントDB名(名称設定用)
			String oDb = StaticObject.dbControl.getCurrentDBName();
			//ビュー名
			String oViewName= 	SQLUtil.makeColumnString(
										"view_" 
										+ oDb 
										+ "_" 
										+ "win_store_apl"
										+ "_" 
										+ "g0000000000");
			//結合文字（{共有DB名}..{ビュー名}）
			String oViewTableAlias = oMainDb + ".." + oViewName;
			
			//表示用文字列
			String oDisplayName = SQLUtil.makeColumnString(StaticFinal.STR_DISPLAY_NAME);
			String oPackageName = SQLUtil.makeColumnString(StaticFinal.STR_PACKAGE_NAME);
			String oPublisher = SQLUtil.makeColumnString(StaticFinal.STR_PUBLISHER);
			
			//SELECT句の作成
			addSQL("SELECT TOP " + strRecordCnt + " ");
			addSQL(oDisplayName + "," + oPackageName + "," + oPublisher );
			addSQL(" FROM ");
			addSQL(oViewTableAlias);
			addSQL(" WHERE ");
			addSQL(oDisplayName + " NOT IN");
			// The subquery takes the first start names in display-name order, and the outer query
			// takes the next count names not among them. Example: start 20 and count 10 return
			// rows 21 to 30 by display name.
			addSQL(" (SELECT TOP " + strStart + " " + oDisplayName);
			addSQL(" FROM " + oViewTableAlias + " ORDER BY " + oDisplayName + ")");
			addSQL(" ORDER BY " + oDisplayName);
			
			//クエリ実行
			EntityList entityList = executeQuery(this);
			
			if(!entityList.isEmpty()){
				listSaplMVO = new VOList(entityList.size());
				
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					
					//Entityから各データを取得
					SaplListInfoMVO saplListInfoMVO = new SaplListInfoMVO();
			
					//SAPL名・パッケージ名・発行元を設定
					saplListInfoMVO.setSaplName(entity.getStringValue(StaticFinal.STR_DISPLAY_NAME));
					// The columns are read back by the same StaticFinal names used to build the
					// SELECT list.
					saplListInfoMVO.setPackageName(entity.getStringValue(StaticFinal.STR_PACKAGE_NAME));
					saplListInfoMVO.setPublisher(entity.getStringValue(StaticFinal.STR_PUBLISHER));
					
					//listSaplMVOに追加
					listSaplMVO.addObject(saplListInfoMVO);
				}
				// Returns the filled list, while an empty result falls through to the VOList(0)
				// below.
				return listSaplMVO;
			}
		}catch(SQLUtilException e){
			throw new QueryRunnerException(e);
		}catch(QueryRunnerException e){
			throw e;
		}	
		return listSaplMVO;
	}
}
