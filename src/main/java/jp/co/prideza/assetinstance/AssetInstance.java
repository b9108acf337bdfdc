/*
 * Tracks three things for each database connection: a list of helper instances in which an
 * existing instance of a class is reused rather than a second one added, a reverse map from each
 * registered instance to its connection, and a cache of collection objects keyed by call site.
 * registAssetInstance ties a starting object to a connection. addAssetInstance and the
 * query-runner getters then look up that object's connection and reuse or register instances in
 * the connection's list. Newly registered BaseDAO instances get the connection's Select and Update
 * query runners wired in. destroyConnectionInstance drops the entries in all three maps for a
 * connection, so objects must be registered again before further lookups through them.
 */
package jp.co.prideza.assetinstance;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.DBPropertiesControl;
import jp.co.prideza.db.DBPropertiesVO;
import jp.co.prideza.db.queryrunner.SelectQueryRunner;
import jp.co.prideza.db.queryrunner.UpdateQueryRunner;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * <p>フライ級な資産用インスタンス生成クラス</p>
 * 
 * <p>概略説明：</p>
 * コネクション単位に資産用インスタンスを保持し、<br>
 * 同じクラスのインスタンスが既にあればそれを返す。
 * 
 */
public class AssetInstance {
	
// *******************************************************************************
// 変数
// *******************************************************************************	
	/**
	 * 資産用インスタンスから、どのコネクションを使っているかを引くためのマップ<br>
	 * <br>
	 * Object:資産用インスタンス<br>
	 * Connection:DBのコネクション<br>
	 * 
	 */
	private static Map<Object,Connection> mapConnectionAssetInstance=Collections.synchronizedMap(new HashMap<Object,Connection>());
	
	/**
	 * インスタンス化したオブジェクト<br>
	 * <br>
	 * Connection:DBのコネクション<br>
	 * List<Object>:コネクションに関連付いた資産用インスタンス<br>
	 * <br>
	 */
	private static Map<Connection,List<Object>> mapFlyWeightInstance =Collections.synchronizedMap(new HashMap<Connection,List<Object>>());
	
	/**
	 * 頻繁に参照されるオブジェクトをGetする際にそのオブジェクトをキャッシュする。<br>
	 * Connection:DBのコネクション<br>
	 * String:ユニークキー値情報<br>
	 * SimpleVO:キャッシュ化されたオブジェクト<br>
	 * 
	 */
	private static Map<Connection,HashMap<String,SimpleVO>> mapCacheObjectAssetInstance=Collections.synchronizedMap(new HashMap<Connection,HashMap<String,SimpleVO>>());
	
// *******************************************************************************
// コンストラクタ
// *******************************************************************************
    /**
     * コンストラクタ
     */
    private AssetInstance(){
    }

// *******************************************************************************
// パブリック
// *******************************************************************************	
	/**
	 * コネクションに関連付いた資産用インスタンスのリストを返す<br>
	 * 
	 * @param connection DBコネクション
	 * @return 資産用インスタンスのリスト。未登録ならnull
	 */
	public static List<Object> getObjectFromConnection(Connection connection){
		// Null when the connection was never registered or has been destroyed; the returned list
		// is the stored one, not a copy.
		List<Object> object=null;
		if(mapFlyWeightInstance!=null){
			object=mapFlyWeightInstance.get(connection);
		}
		return object;
	}

	/**
	 * コネクション単位に自分のインスタンスを格納する<br>
	 * 
	 * @param baseObject ベースとなるインスタンス
	 * @param con DBコネクション
	 */
	public static void registAssetInstance(Object baseObject,Connection con){
		
		// Looks for an instance of the same class on this connection; if one exists, nothing is
		// registered, so baseObject is not mapped to the connection and later lookups through it
		// find no connection.
		Object obj=AssetInstance.getInstance(con, baseObject.getClass());
		
		if(obj==null){
			
			// 引数のオブジェクトをコネクションと関連付けて登録する。
			synchronized(mapConnectionAssetInstance){
				// The explicit lock on the synchronized map matches the one
				// destroyConnectionInstance holds while iterating, so this put cannot interleave
				// with that scan.
				mapConnectionAssetInstance.put(baseObject, con);
			}
			
			List<Object> listInstance=mapFlyWeightInstance.get(con);
			
			if(listInstance!=null){
				// 既にリストにオブジェクトが入っていたら、重複していないか確認する
				boolean insertInstance=true;
				for(Object instance :listInstance){
					// Classes are compared through Class.toString(), e.g. "class a.b.Foo", so a
					// match means the same fully qualified name.
					if(instance.getClass().toString().equals(baseObject.getClass().toString())){
						insertInstance=false;
						break;
					}
				}
				
				if(insertInstance){
					// 重複していなかったら格納する。
					listInstance.add(baseObject);
				}
				
				// The list is held by reference in mapFlyWeightInstance, so adding to it needs no
				// further put.
				return;
			}else{
				// listInstanceがなければ生成する。
				listInstance=new ArrayList<Object>();
				// On the first registration for a connection the list is created with baseObject; the
				// object-to-connection mapping was already stored above.
				listInstance.add(baseObject);
				mapFlyWeightInstance.put(con, listInstance);
			}
		}
	}
	
	/**
	 * 
	 * 頻繁に参照されるオブジェクトをGetする際にそのオブジェクトをキャッシュする。<br>
	 * キーは呼び出し元のファイル名、メソッド名、行番号から作る。<br>
	 * 
	 * @param object コネクションを取り出すためのユニークキー
	 * @param clz インスタンス化する場合のClass
	 * @return キャッシュされたオブジェクトを格納したSimpleVO
	 * @throws QueryRunnerException クエリランナーに該当する例外共通
	 */
	public static SimpleVO getCacheObjectAssetInstance(Object object,Class clz) throws QueryRunnerException {
		
		SimpleVO ret=null;
		String key=null;
		
		
		try{
			// 呼び出し元のスタックトレースを取得するために例外を投げる
			throw new Exception(object.getClass().toString());
		}catch(Exception e){
			// Frame 0 is this method and frame 1 its caller, so the key joins file name, method
			// name and line; e.g. Foo.java, load and 120 give "Foo.javaload120", and each call
			// site gets its own cached object per connection.
			StackTraceElement[] stackTraceElements=e.getStackTrace();
			// With two or fewer frames the key stays null, and since HashMap accepts a null key,
			// all such calls share one entry.
			if(stackTraceElements.length>2){
				StackTraceElement element=stackTraceElements[1];// 一つ前のスタックトレース情報でキャッシュ要求元が分かる。
				key=element.getFileName()+element.getMethodName()+element.getLineNumber();
			}
			
			// If object was never registered, con is null and the cache is kept under a null key
			// in the outer map.
			Connection con=mapConnectionAssetInstance.get(object);
			
			if(mapCacheObjectAssetInstance.get(con)==null){
				mapCacheObjectAssetInstance.put(con, new HashMap<String,SimpleVO>());
			}
			
			HashMap<String,SimpleVO> map=mapCacheObjectAssetInstance.get(con);
			
			Object obj=map.get(key);
			
			// Only the first request from a call site on a connection builds a new instance; later
			// requests return the same SimpleVO.
			if(obj==null){
				// キャッシュがなければインスタンス化して登録する
				try {
					// clz needs an accessible no-arg constructor; the instance goes into the
					// SimpleVO slot of the first matching type in the order ArrayList, HashMap,
					// SequencedHashMap, Set, DoubleKeyMap, and a type matching none still yields a
					// cached SimpleVO with none of these set.
					Object instance=clz.newInstance();
					SimpleVO simpleVO=new SimpleVO();
					if(instance instanceof ArrayList){
						simpleVO.setList((ArrayList)instance);
					}else if(instance instanceof HashMap){
						simpleVO.setMap((HashMap) instance);
					}else if(instance instanceof SequencedHashMap){
						simpleVO.setSequencedHashMap((SequencedHashMap) instance);
					}else if(instance instanceof Set){
						simpleVO.setHashSet((Set) instance);
					}else if(instance instanceof DoubleKeyMap){
						simpleVO.setDoubleKeyMap((DoubleKeyMap) instance);
					}
					map.put(key, simpleVO);
					mapCacheObjectAssetInstance.put(con, map);
				} catch (InstantiationException e1) {
					throw new QueryRunnerException(e1);
				} catch (IllegalAccessException e1) {
					throw new QueryRunnerException(e1);
				} catch (SecurityException e1) {
					throw new QueryRunnerException(e1);
				} catch (IllegalArgumentException e1) {
					throw new QueryRunnerException(e1);
				} catch (MissingResourceException e1){
				
				}
			}
			
			// If a MissingResourceException was swallowed above, nothing was stored and this
			// returns null.
			ret=mapCacheObjectAssetInstance.get(con).get(key);
			
			return ret;
		}
	}

	/**
	 * 次のクラスのインスタンスを生成し、コネクションに登録済のインスタンスがあればそれを返す<br>
	 * <br>
	 * @param nowAssetInstance 現在の資産用インスタンス
	 * @param nextAssetInstanceClass インスタンス化する次のクラス情報
	 * @return 資産用インスタンス
	 * @throws QueryRunnerException クエリランナー関連の例外
	 */

	public static Object addAssetInstance(Object nowAssetInstance,Class nextAssetInstanceClass) throws QueryRunnerException {
		
		// Builds a fresh instance, possibly of a substituted class, then returns either it or an
		// instance of the same class already registered on nowAssetInstance's connection.
		Object nextAssetInstance=getNextInstance(nextAssetInstanceClass);
		
		return getInstance(nowAssetInstance, nextAssetInstance);
	}
	
	/**
	 * 次にインスタンス化するクラスをリソースから判断して、newInstanceで生成して返します<br>
	 * リソースに設定がなければ引数のクラスをインスタンス化します。
	 * 
	 * @param nextAssetInstanceClass 次のアセットオブジェクト
	 * @return 次にインスタンス化するクラス
	 * @throws QueryRunnerException クエリランナー関連の例外
	 */
	public static Object getNextInstance(Class nextAssetInstanceClass)throws QueryRunnerException{
		Object obj=null;
		// A null class gives null without touching the resources.
		if(nextAssetInstanceClass==null){
			return obj;
		}
		// The simple class name is the key in a resource selected by the database server name;
		// e.g. an entry FooDAO=x.y.OtherFooDAO makes a request for FooDAO build an OtherFooDAO.
		String strClassName=nextAssetInstanceClass.getSimpleName();
		
		DBPropertiesVO propertiesVO=DBPropertiesControl.getDBPropertiesVO();
		
		try{
			String strTargetObject=ResourceController.getString(propertiesVO.getDBServer(),strClassName);
			
			// A null value here, or a missing key caught as MissingResourceException below, falls
			// back to the requested class.
			if(strTargetObject==null){
				obj=nextAssetInstanceClass.newInstance();
				return obj;
			}
			
			// The named class must be loadable and have an accessible no-arg constructor, or the
			// failure is wrapped in QueryRunnerException.
			Class class1=Class.forName(strTargetObject);
			obj=class1.newInstance();
		} catch (InstantiationException e) {
			throw new QueryRunnerException(e);
		} catch (IllegalAccessException e) {
			throw new QueryRunnerException(e);
		} catch (ClassNotFoundException e) {
			throw new QueryRunnerException(e);
		} catch (SecurityException e){
			throw new QueryRunnerException(e);
		} catch (IllegalArgumentException e) {
			throw new QueryRunnerException(e);
		} catch (MissingResourceException e){
			try {
				obj=nextAssetInstanceClass.newInstance();
			} catch (InstantiationException e1) {
				throw new QueryRunnerException(e1);
			} catch (IllegalAccessException e1) {
				throw new QueryRunnerException(e1);
			}
		}
		
		
		return obj;
	}
    
	/**
	 * コネクションが開放されるので、コネクションに不必要なインスタンスを<br>
	 * 開放させる。
	 * @param con DBコネクション
	 */
	public static void destroyConnectionInstance(Connection con){
		
		if(mapConnectionAssetInstance!=null){
			
			// Iterating a synchronized map's key set requires holding the map's lock; matching
			// keys are collected first and removed after the scan, so the iterator is not
			// invalidated.
			synchronized(mapConnectionAssetInstance){
				Iterator iterator=mapConnectionAssetInstance.keySet().iterator();
				
				List<Object> lstKey=new ArrayList<Object>();
				while(iterator.hasNext()){
					Object key=iterator.next();
					Object value=mapConnectionAssetInstance.get(key);
					// Identity comparison: only instances mapped to this exact Connection object
					// are removed.
					if(con==value){
						lstKey.add(key);
					}
				}
				
				for(int i=0;i<lstKey.size();i++){
					Object key=lstKey.get(i);
					mapConnectionAssetInstance.remove(key);
				}
			}
		}
		
		// The instance list and the call-site cache are keyed by connection, so one remove each
		// clears them.
		mapFlyWeightInstance.remove(con);
		mapCacheObjectAssetInstance.remove(con);// キャッシュはコネクション単位なので、コネクション削除時にいっしょに消しておく。
		
	}
	
	/**
	 * 資産用インスタンスに関連付いたコネクションでSelectQueryRunnerを返す。<br>
	 * 
	 * @param nowAssetInstance 資産用インスタンス
	 * @return SelectQueryRunnerのインスタンス<br>			
	 * @throws QueryRunnerException クエリランナー関連の例外
	 */
	public static SelectQueryRunner getSelectQueryRunner(Object nowAssetInstance)throws QueryRunnerException{
		
		// nowAssetInstance must already be mapped to a connection that has an instance list, since
		// the private getInstance walks that list.
		Connection con=mapConnectionAssetInstance.get(nowAssetInstance);
		
		SelectQueryRunner selectQueryRunner=null;
		try {
			// A new runner is built on every call, but getInstance returns the one already
			// registered for this connection if present, so the new one is used only on the first
			// call.
			selectQueryRunner=(SelectQueryRunner)getInstance(nowAssetInstance,new SelectQueryRunner(con));
			
		} catch (QueryRunnerException e) {
			throw e;
		}
		
		
		return selectQueryRunner;
		
	}
	
	

	/**
	 * 資産用インスタンスのMapを検索して、UpdateQueryRunnerを返す。<br>
	 * <br>
	 * @param nowAssetInstance 資産用インスタンス
	 * @return UpdateQueryRunnerのインスタンス
	 * @throws QueryRunnerException クエリランナー関連の例外
	 */
	public static UpdateQueryRunner getUpdateQueryRunner(Object nowAssetInstance)throws QueryRunnerException{

		// Same pattern as getSelectQueryRunner: the connection's registered UpdateQueryRunner is
		// reused when present.
		Connection con=mapConnectionAssetInstance.get(nowAssetInstance);
		
		UpdateQueryRunner updateQueryRunner=null;
		try {
			updateQueryRunner=(UpdateQueryRunner)AssetInstance.getInstance(nowAssetInstance,new UpdateQueryRunner(con));
		} catch (QueryRunnerException e) {
			throw e;
		}
		
		return updateQueryRunner;
		
	}

	
	/**
	 * メンバ変数mapFlyWeightInstanceを引数のコネクションから引き抜いた値の中で、
	 * 引数のclazzと一致するものを返す<br>
	 * 
	 * @param con コネクションmapFlyWeightInstanceを引き抜くためのキー
	 * @param clazz クラス値
	 * @return 一致したインスタンス。なければnull
	 */
	public static Object getInstance(Connection con, Class clazz){
		
		Object ret=null;
		// Matches by Class.toString() and returns the first hit; null when the connection has no
		// list or no instance of that class.
		if(mapFlyWeightInstance.containsKey(con)==true){
			List<Object> listInstance=null;
			listInstance=mapFlyWeightInstance.get(con);
			for(Object obj_:listInstance){
				if(obj_.getClass().toString().equals(clazz.toString())){
					ret=obj_;
					break;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * コネクションのインスタンスリストに同じクラスのインスタンスがあればそれを返し、<br>
	 * なければ次の資産インスタンスを登録して返す<br>
	 * リソースにクラスの設定があれば、次の資産インスタンスのfirstExecMethodを呼び出す。<br>
	 * 
	 * @param nowAssetInstance 現在の資産用インスタンス
	 * @param nextAssetInstance 次の資産用インスタンス
	 * @return インスタンス
	 */
	private static Object getInstance(Object nowAssetInstance,Object nextAssetInstance) throws QueryRunnerException {
		
		Object retObj=nextAssetInstance;
		
		Connection con=mapConnectionAssetInstance.get(nowAssetInstance);
		List<Object> listInstance=null;
		listInstance=mapFlyWeightInstance.get(con);
		Class nextAssetClass=nextAssetInstance.getClass();
		boolean registered=false;
		// Here classes are compared by identity (==), unlike the name comparison in the public
		// lookups.
		for(int idx=0;idx<listInstance.size();idx++){
			
			Object obj=listInstance.get(idx);
			Class objClass=obj.getClass();
			if(objClass!=null){
				if(objClass==nextAssetClass){
					registered=true;
					retObj=obj;
					break;
				}
			}
		}
			
		if(registered==false){
			// 他の資産用インスタンスに同じクラスがなければ、登録をする。
			listInstance.add(nextAssetInstance);
			retObj=nextAssetInstance;
			synchronized(mapConnectionAssetInstance){
				mapConnectionAssetInstance.put(nextAssetInstance, con);
			}
			mapFlyWeightInstance.put(con, listInstance);
			
			// Must follow the put into mapConnectionAssetInstance, because the runner getters look
			// up the new instance's connection there.
			setRunnerInstanceByDAO(nextAssetInstance);
			 				
		}
		
		String strClassName=nextAssetClass.getSimpleName();
		
		DBPropertiesVO propertiesVO=DBPropertiesControl.getDBPropertiesVO();
		
		String strTargetObject=null;
		// Any exception from the lookup, a missing key included, is ignored and treated as no
		// entry, so firstExecMethod is skipped.
		try{
			strTargetObject=ResourceController.getString(propertiesVO.getDBServer(),strClassName);
		}catch(MissingResourceException mre){
			
		}catch(Exception e){
		
		}
		
		if(strTargetObject!=null){
			// リソースに設定があるクラスなら、firstExecMethodを呼び出します。
			Method method=null;
			
			try {
				// firstExecMethodはパブリックメソッドでないとダメです。
				method=nextAssetClass.getDeclaredMethod("firstExecMethod");
				method.invoke(nextAssetInstance);
			} catch (SecurityException e) {
				throw new QueryRunnerException(e);
			} catch (NoSuchMethodException e) {
				throw new QueryRunnerException(e);
			} catch (IllegalArgumentException e) {
				throw new QueryRunnerException(e);
			} catch (IllegalAccessException e) {
				throw new QueryRunnerException(e);
			} catch (InvocationTargetException e) {
				throw new QueryRunnerException(e);
			} 
		}
		
		return retObj;
	}
	
	/**
	 * DAOのインスタンスなら、Select,UpdateのQueryRunnerを設定する<br>
	 * 
	 * @param objDAOInstance　DAOCLASSのインスタンス<br>
	 * @throws QueryRunnerException クエリランナー関連の例外
	 */
	private static void setRunnerInstanceByDAO(Object objDAOInstance) throws QueryRunnerException {
		// Other objects are left untouched; because the runners come from getInstance, DAOs
		// registered through this path on one connection share one SelectQueryRunner and one
		// UpdateQueryRunner.
		if(objDAOInstance instanceof BaseDAO){
		
			try {
				// BaseDAOを継承したインスタンスに対してQueryRunnerを設定する
				((BaseDAO)objDAOInstance).queryRunner=getSelectQueryRunner(objDAOInstance);
				((BaseDAO)objDAOInstance).updateQueryRunner=getUpdateQueryRunner(objDAOInstance);
			} catch (QueryRunnerException e) {
				throw e;
			}
		}
	}
}
