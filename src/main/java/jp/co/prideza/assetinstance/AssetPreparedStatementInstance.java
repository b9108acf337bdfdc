package jp.co.prideza.assetinstance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.collections.map.LRUMap;

/**
 * <p>コネクション単位にPreparedStatementをキャッシュするクラス<br>
 * 		SQL文をキーとして、コネクションごとのLRUに<br>
 * 		PreparedStatementインスタンスを保持して返す。</p>
 * 
 */
public class AssetPreparedStatementInstance {

	//変数
	// *******************************************************************************
	/**
	 * 1コネクションに対してのPreparedStatementインスタンスの
	 * 保持数(LRUをセットする形式)<br>
	 * 
	 * 
	 */
	private static final int MAX_PREPAREDSTATEMENT_COUNT=30;
	
	/**
	 * コンストラクタ
	 * 
	 */
	private AssetPreparedStatementInstance(){
		
	}
	
	// *******************************************************************************
	/**
	 * 1コネクションにつきPreparedStatementをキャッシュする設定<br>
	 * Connection:DBのコネクション<br>
	 * LRUMap:SQL文をキーとしたPreparedStatementのLRU<br>
	 * 
	 */
	private static HashMap<Connection,LRUMap> mapPreparedPool=null;
	
	
	//public
	// *******************************************************************************
	/**
	 * プリペアホルダーのGetterメソッド<br>
	 * 
	 * @param con DBコネクション
	 * @param sbSql SQL文<br>
	 * @return PreparedStatement<br>
	 * @throws SQLException 
	 */
	public static PreparedStatement getPreparedStatement(Connection con,StringBuffer sbSql)throws SQLException{
		// Both short overloads pass isSelect false.
		return getPreparedStatement(con, sbSql.toString(),false);
	}
	
	/**
	 * プリペアホルダーのGetterメソッド<br>
	 * 
	 * @param con DBコネクション
	 * @param sql SQL文<br>
	 * @return PreparedStatement<br>
	 * @throws SQLException 
	 */
	public static PreparedStatement getPreparedStatement(Connection con,String sql)throws SQLException{
		return getPreparedStatement(con, sql,false);
	}
	
	/**
	 * プリペアホルダーのGetterメソッド<br>
	 * 
	 * @param con DBコネクション
	 * @param sql SQL文
	 * @param isSelect Select文ならtrue
	 * @return PreparedStatement<br>
	 * @throws SQLException 
	 */
	public static synchronized PreparedStatement getPreparedStatement(Connection con,String sql,boolean isSelect)throws SQLException{
		
		PreparedStatement retPreparedStatement=null;
		
		LRUMap mapPreparedValue=null;
		
		try{
			
			if(mapPreparedPool==null){
				mapPreparedPool=new HashMap<Connection,LRUMap>();
			}
			// コネクション指定のキャッシュが
			// ないなら用意します。
			if(mapPreparedPool.containsKey(con)==false){
				// Each connection keeps at most 30 statements. Adding a 31st distinct SQL evicts
				// the least recently used one from the map, and it is closed here.
				mapPreparedPool.put(con, new LRUMap(MAX_PREPAREDSTATEMENT_COUNT){
					protected boolean removeLRU(LinkEntry entry){
						try{
							((PreparedStatement)entry.getValue()).close();
						}catch(SQLException sqlex){
						}
						return true;
					}
				});
			}
			
			mapPreparedValue=mapPreparedPool.get(con);
			
			// SQLのキー値を持つプリペアが保持されてないなら作成する
			if(mapPreparedValue.containsKey(sql)==false){
				if(isSelect==true){
					// Select文ならスクロール可能な読み取り専用で作成します
					mapPreparedValue.put(sql, con.prepareStatement(sql,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY));
				}else{
					mapPreparedValue.put(sql, con.prepareStatement(sql));
				}
			}
			// The returned statement is shared by every caller using the same connection and SQL.
			retPreparedStatement=(PreparedStatement)mapPreparedValue.get(sql);
			
		}catch(SQLException sqlex){
			throw sqlex;
		}
		
		return retPreparedStatement;
	}
	
	/**
	 * プリペアホルダーインスタンスを開放（クリア）する処置<br>
	 * 
	 * @param con 解放するLRUに紐づくコネクション
	 * @throws SQLException 
	 */
	public static synchronized void clearPreparedStatement(Connection con) throws SQLException{
		
		if(mapPreparedPool==null){
			return;
		}
		
		LRUMap mapPreparedValue=mapPreparedPool.get(con);
		
		if(mapPreparedValue!=null){
			
			try{
				Iterator it=null;
				// 現在のPreparedStatementのキーを取得する。
				synchronized (mapPreparedValue) {
					// Keys are taken from a copy because LRUMap.get reorders entries, which would
					// break iteration over the live map.
					LRUMap map=(LRUMap)mapPreparedValue.clone();
					it=map.keySet().iterator();
				}
				
				while(it.hasNext()){
					String key=(String)it.next();
					PreparedStatement preparedStatement=(PreparedStatement)mapPreparedValue.get(key);
					if(preparedStatement!=null){
						preparedStatement.close();
						preparedStatement=null;
					}
				}
				
				mapPreparedValue=null;
				mapPreparedPool.remove(con);
				
				
			}catch(SQLException sqlex){
				throw sqlex;
			}
		}
		
	}
	
	
	/**
	 * コネクションに紐づいたPrepare用のLRUを解放します。<br>
	 * 
	 * 
	 * @param con DBコネクション
	 * @return 解放されたらtrue else false
	 * @throws SQLException 
	 */
	public static synchronized boolean release(Connection con) throws SQLException{
		
		// Returns false when nothing is cached for con.
		boolean bRet=false;
		
		if(mapPreparedPool!=null){
			
			LRUMap mapPreparedValue=mapPreparedPool.get(con);
			
			if(mapPreparedValue!=null){
				// LRUMap,PreparedStatementの解放
				try {
					clearPreparedStatement(con);
					mapPreparedPool.remove(con);
					bRet=true;
				} catch (SQLException sqlex) {
					throw sqlex;
				}
			}
			
		}
		
		return bRet;
		
	}
}
