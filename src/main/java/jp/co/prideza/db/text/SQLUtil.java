/*
 * Routes SQL text helpers to a database-specific ImplSQLUtil implementation whose class name is
 * looked up from resources by the configured DB server. Each public static method packs its
 * argument into an array and passes the method name to execMethod. execMethod finds the same-named
 * method on the implementation by reflection and invokes it. getInstance creates that
 * implementation on first use and keeps it in a static field shared by all calls, so the
 * properties and resource lookup run only until one instance exists. Every reflection failure
 * reaches callers as SQLUtilException.
 */
package jp.co.prideza.db.text;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.db.DBPropertiesControl;
import jp.co.prideza.db.DBPropertiesVO;
import jp.co.prideza.exception.db.text.SQLUtilException;

public class SQLUtil {

    /**
     * Resource key that, together with the DB server name, gives the fully qualified
     * implementation class name.
     */
    private static final String SQLUTIL = "SQLUtil";

    /**
     * Set by the first successful getInstance call and never reset, so a later change of DB server
     * setting is not picked up here.
     */
    private static ImplSQLUtil implSQLUtil_ = null;

    private static ImplSQLUtil getInstance() throws SQLUtilException {

        if (implSQLUtil_ != null) {
            //１回生成されていれば即返す
            return SQLUtil.implSQLUtil_;
        }

        //プロパティ取得
        DBPropertiesVO propertiesVO =
            DBPropertiesControl.getDBPropertiesVO();
        // The looked-up name must name a class with an accessible no-argument constructor that
        // implements ImplSQLUtil; a class that does not implement it gets past the catches below
        // and fails the cast with ClassCastException.
        String strSQLUtilName = ResourceController.getString(
                propertiesVO.getDBServer(), SQLUTIL);

        try {
            //リフレクションでSQLUtilクラスインスタンス生成
            SQLUtil.implSQLUtil_ =
                (ImplSQLUtil)Class.forName(strSQLUtilName).newInstance();
        } catch (InstantiationException e) {
            throw new SQLUtilException(e);
        } catch (IllegalAccessException e) {
            throw new SQLUtilException(e);
        } catch (ClassNotFoundException e) {
            throw new SQLUtilException(e);
        }

        return SQLUtil.implSQLUtil_;

    }

	/**
	 * <pre>メソッド実行を行う</pre>
	 * @param p_strMethodName メソッド名
	 * @param p_params パラメータ
	 * @return 実行結果
	 * @throws SQLUtilException
	 */
	private static Object execMethod(String p_strMethodName, Object[] p_params)
	                                                   throws SQLUtilException {

	    Object retObject = null;

        // getDeclaredMethod only finds methods declared by the implementation class itself, so a
        // method it merely inherits is reported as NoSuchMethodException; getInstance is reached
        // twice here, but the second call just returns the cached object.
        try {

            //メソッドクラス配列
            Class[] classParams = null;

            Object[] objParams = null;

            if (p_params != null) {

                //引数の配列を保持
                objParams = p_params;

                // Parameter types are taken from the arguments' runtime classes, so the
                // implementation must declare exactly those types (String here). A null element
                // takes the array's component type instead.
                classParams = new Class[p_params.length];

                //クラス配列設定
                for (int i = 0; i < classParams.length; i++) {
                    Object obj = p_params[i];
                    classParams[i] = (obj != null) ? obj.getClass()
                            : p_params.getClass().getComponentType();
                }
            } else {
                //引数なしの場合
                //クラス配列空設定
                classParams = new Class[0];
                // A null argument array means a no-argument call, which is how getMaxColumnCount
                // reaches its implementation.
                objParams = new Object[0];
            }

            //取得した各情報からメソッド取得
            Method method =
                getInstance().getClass().getDeclaredMethod(
                    p_strMethodName, classParams);

            //メソッド実行
            retObject =
                method.invoke(getInstance(),
                        objParams);

        } catch (SecurityException e) {
            throw new SQLUtilException(e);
        } catch (NoSuchMethodException e) {
            throw new SQLUtilException(e);
        } catch (IllegalArgumentException e) {
            throw new SQLUtilException(e);
        } catch (IllegalAccessException e) {
            throw new SQLUtilException(e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the implementation arrives wrapped in
            // InvocationTargetException and is wrapped again here, so callers find it two causes
            // down.
            throw new SQLUtilException(e);
        } catch (SQLUtilException e) {
            throw new SQLUtilException(e);
        }
        return retObject;
	}

	/**
	 * <pre>引数のLike演算子使用のための事前処理を行う。</pre>
	 * @param strSearchString 編集対象の文字列
	 * @return 編集後文字列
	 */
	public static String preLike(String strSearchString)
			                                   throws SQLUtilException {

	    String preLike = "";
	    try {
	        // A String array keeps the looked-up parameter type String even when the argument is
	        // null, matching preLike(String) on the implementation.
	        preLike = (String) execMethod(
	                "preLike",new String[]{ strSearchString });
	    } catch (SQLUtilException e) {
	        throw new SQLUtilException(e);
	    }
	    return preLike;
	}

	/**
	 * <pre>引数を使用できるSQL文字列に変換する。</pre>
	 * @param str 編集基の文字列
	 * @return 編集後文字列
	 */
	public static String makeString(String str) throws SQLUtilException {

        String makeString = "";
        try {
            makeString = (String) execMethod(
                    "makeString",new String[]{ str });
        } catch (SQLUtilException e) {
            throw new SQLUtilException(e);
        }
        return makeString;
	}

	/**
	 * <pre>引数のカラム名を使用できるカラム文字列に変換する。</pre>
	 * @param strColumn カラム
	 * @return カラム文字列
	 */
	public static String makeColumnString(String strColumn)
	                                   throws SQLUtilException {

        String makeString = "";
        try {
            makeString = (String) execMethod(
                    "makeColumnString",new String[]{ strColumn });
        } catch (SQLUtilException e) {
            throw new SQLUtilException(e);
        }
        return makeString;
	}

	/**
	 * <pre>システムでサポートされる最大カラム数を取得する。</pre>
	 * @return 最大カラム数
	 */
	public static int getMaxColumnCount() throws SQLUtilException {

        int ret = 0;

        try {
            // The implementation's int result comes back from invoke boxed as Integer; the cast
            // and unboxing turn it back into an int.
            ret = (Integer)execMethod(
                    "getMaxColumnCount", null);
        } catch (SQLUtilException e) {
            throw new SQLUtilException(e);
        }

        return ret;
	}

}
