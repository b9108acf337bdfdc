/*
 * Runs named methods on a manager object bound to one connection. The constructors get an instance
 * through AssetInstance, or reuse one already registered for the connection, and may call its
 * init(VO), whose non-null result then receives all later calls. execMethod picks a public method
 * by name and argument VO through reflection, and any exception comes back as an ExceptionMVO at
 * index 0 of the returned VOList instead of being thrown. finish releases the connection's
 * registrations and commits; a later execMethod registers the instances again first.
 */
package jp.co.prideza.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.manager.ExceptionMVO;

/**
 * イベントとマネージャーの橋渡しをするクラス<br>
 * コネクション単位にマネージャーを生成し、メソッド名を指定して実行します。<br>
 * 実行時の例外は返値のVOListの要素0にExceptionMVOとして格納されます。<br>
 * finish()で更新をコミットします。ロールバック、コネクションのクローズは行いません。
 */
public class Bridge {

	/** DBコネクション */
	private Connection con;

	/** 生成したマネージャー */
	private Object baseInstance;

	/** メソッドを実行するインスタンス（init の返値、なければマネージャー） */
	private Object execInstance;

	/** finish()済み */
	private boolean finished = false;

	/**
	 * 初期化情報がないBridgeを生成する
	 *
	 * @param p_con DBコネクション
	 * @param p_execClass 実行するクラス
	 * @throws Exception 生成時の例外
	 */
	@SuppressWarnings("rawtypes")
	public Bridge(Connection p_con, Class p_execClass) throws Exception {
		con = p_con;
		Object instance = AssetInstance.getNextInstance(p_execClass);
		// コネクションに同じクラスのインスタンスが登録済ならそれを使う
		Object registered = AssetInstance.getInstance(con, instance.getClass());
		if (registered != null) {
			instance = registered;
		} else {
			AssetInstance.registAssetInstance(instance, con);
		}
		baseInstance = instance;
		execInstance = instance;
	}

	/**
	 * 初期化情報があるBridgeを生成する<br>
	 * 実行するクラスのinit(初期化VO)を呼び出し、以降はその返値に対してメソッドを実行する。
	 *
	 * @param p_con DBコネクション
	 * @param p_execClass 実行するクラス
	 * @param p_initVO 初期化VO
	 * @throws Exception 生成時、init実行時の例外
	 */
	@SuppressWarnings("rawtypes")
	public Bridge(Connection p_con, Class p_execClass, BaseVO p_initVO) throws Exception {
		this(p_con, p_execClass);
		// init must be a public one-argument method accepting the VO's class, or getMethod throws
		// NoSuchMethodException.
		Method method = getMethod(baseInstance.getClass(), "init", p_initVO);
		try {
			Object ret = method.invoke(baseInstance, p_initVO);
			// A null return from init leaves the manager itself as the target of execMethod.
			if (ret != null) {
				execInstance = ret;
			}
		} catch (InvocationTargetException e) {
			throw getCause(e);
		}
	}

	/**
	 * メソッドを実行する
	 *
	 * @param p_strMethodName メソッド名
	 * @param p_paramVO 引数VO（nullなら引数なしのメソッドを実行する）
	 * @return 実行結果（返値がVOListでなければ空のVOList、例外時は要素0にExceptionMVO）
	 */
	public VOList execMethod(String p_strMethodName, BaseVO p_paramVO) {
		VOList ret = null;
		try {
			// finish() cleared the connection's registrations, so they are restored before the
			// instances run again.
			if (finished) {
				// finish()で開放した登録を戻す
				AssetInstance.registAssetInstance(baseInstance, con);
				if (execInstance != baseInstance) {
					AssetInstance.registAssetInstance(execInstance, con);
				}
				finished = false;
			}
			Method method = getMethod(execInstance.getClass(), p_strMethodName, p_paramVO);
			Object obj;
			// This branch matches getMethod's choice: a null VO selects a zero-argument method,
			// while a non-null VO selects a one-argument one.
			if (method.getParameterTypes().length == 0) {
				obj = method.invoke(execInstance);
			} else {
				obj = method.invoke(execInstance, p_paramVO);
			}
			// Results that are not a VOList, including void methods (null), end up as an empty
			// VOList below.
			if (obj instanceof VOList) {
				ret = (VOList) obj;
			}
		} catch (InvocationTargetException e) {
			// InvocationTargetException must be caught before Exception so that the invoked
			// method's own exception is stored rather than the reflection wrapper.
			ret = getExceptionVOList(getCause(e));
		} catch (Exception e) {
			ret = getExceptionVOList(e);
		}
		if (ret == null) {
			ret = new VOList();
		}
		return ret;
	}

	/**
	 * Bridgeの実行を終える<br>
	 * コネクションに登録したインスタンスを開放し、更新をコミットする。コネクションはクローズしない。
	 */
	public void finish() {
		AssetInstance.destroyConnectionInstance(con);
		// The flag is set before commit, so even if commit throws, the next execMethod still
		// re-registers.
		finished = true;
		try {
			con.commit();
		} catch (SQLException e) {
			Logger.error(this, e.toString(), e);
			throw new IllegalStateException(e.toString(), e);
		}
	}

	/**
	 * 名前と引数VOからパブリックメソッドを取得する
	 *
	 * @param p_class 対象クラス
	 * @param p_strMethodName メソッド名
	 * @param p_paramVO 引数VO
	 * @return メソッド
	 * @throws NoSuchMethodException 該当するメソッドがない
	 */
	@SuppressWarnings("rawtypes")
	private Method getMethod(Class p_class, String p_strMethodName, BaseVO p_paramVO) throws NoSuchMethodException {
		Method ret = null;
		Method[] methods = p_class.getMethods();
		// Without a VO, the first public zero-argument method with that name is used.
		if (p_paramVO == null) {
			for (Method method : methods) {
				if (method.getName().equals(p_strMethodName) && method.getParameterTypes().length == 0) {
					return method;
				}
			}
		} else {
			for (Method method : methods) {
				if (method.getName().equals(p_strMethodName) && method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0].isAssignableFrom(p_paramVO.getClass())) {
					// 複数あればより具体的な引数型のものを使う
					if (ret == null || ret.getParameterTypes()[0].isAssignableFrom(method.getParameterTypes()[0])) {
						ret = method;
					}
				}
			}
		}
		if (ret == null) {
			throw new NoSuchMethodException(p_class.getName() + "." + p_strMethodName);
		}
		return ret;
	}

	/**
	 * 実行先の例外を取り出す
	 *
	 * @param e InvocationTargetException
	 * @return 実行先の例外
	 */
	private Exception getCause(InvocationTargetException e) {
		Throwable cause = e.getCause();
		if (cause instanceof Exception) {
			return (Exception) cause;
		}
		// Errors are rethrown as they are; any other cause returns the InvocationTargetException
		// itself.
		if (cause instanceof Error) {
			throw (Error) cause;
		}
		return e;
	}

	/**
	 * 例外をExceptionMVOとして格納したVOListを返す
	 *
	 * @param e 例外
	 * @return VOList
	 */
	private VOList getExceptionVOList(Exception e) {
		VOList list = new VOList(1);
		list.addObject(new ExceptionMVO(e));
		return list;
	}
}
