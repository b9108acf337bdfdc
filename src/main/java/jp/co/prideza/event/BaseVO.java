package jp.co.prideza.event;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;

// PRQA S 3055 EOF

/**
 * <PRE>
 * VO規約に準拠するVOの基底クラス。
 * 以下の仕様を満たします。
 * １．この抽象クラスを継承したVOは一括コピーが可能。
 * ２．この抽象クラスを継承したVOは独自のtoString()を強制します。
 * </PRE>
 */
public abstract class BaseVO implements Serializable {

	/** serialVersionUID */
	private static final String serialVersionUID = "serialVersionUID";

	/** toString用のバッファ */
	private StringBuffer m_sb = null;

	/** 自身のインスタンス */
	private Object m_childVO = null;

	/**
	 * <dt>この抽象クラスのインスタンス（VO）を登録する。</dt>
	 * <PRE>
	 * @param p_childVO - 自身のインスタンス
	 * </PRE>
	 */
	protected final void setThisVO(BaseVO p_childVO) {
		// Both getCopyThisVO() and toString() work on the object stored here, not on this. Each
		// subclass must therefore call this from its constructor, as SimpleVO does with itself.
		this.m_childVO = p_childVO;
	}

	/**
	 * <dt>この抽象クラスのインスタンス（VO）のコピーを返す。</dt>
	 * <PRE>
	 * </PRE>
	 * @throws IOException 入出力例外
	 * @throws ClassNotFoundException クラスが見つからない例外
	 *
	 * @return 自身のコピーオブジェクト
	 */
	public final Object getCopyThisVO() throws ClassNotFoundException, IOException {
		Object objVO = null;

		try {
			// This copies the registered instance, and returns null when setThisVO was never
			// called.
			objVO = getCopyThisVO(m_childVO);
		}
		// IOException
		catch (IOException e) {
			// The error is logged with the message for key BASE_VO_01 and the same exception is
			// rethrown, so the caller still has to handle it.
			Logger.error(this, LOGResourceController.getString("BASE_VO_01"), e );
			throw e;
		}
		//ClassNotFoundException
		catch (ClassNotFoundException e) {
			Logger.error(this, LOGResourceController.getString("BASE_VO_01"), e );
			throw e;
		}

		return objVO;
	}

	/**
	 * <dt>指定されたインスタンス（VO）をシリアライズして複製したコピーを返す。</dt>
	 * <PRE>
	 * </PRE>
	 * @throws IOException 入出力例外
	 * @throws ClassNotFoundException クラスが見つからない例外
	 *
	 * @param p_objVO 自身のインスタンス
	 * @return 自身のコピーオブジェクト
	 */
	private Object getCopyThisVO(Object p_objVO) throws IOException, ClassNotFoundException {
		if( p_objVO == null) {
			return null;
		}

		Object copyObj = null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = null;

		try{
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			// This is a deep copy by serialization. Every object reachable from the VO must be
			// Serializable, or writeObject throws NotSerializableException, which is an
			// IOException. Since m_childVO points at the VO itself, serialization keeps that
			// shared reference, and the copy's m_childVO points at the copy.
			objectOutputStream.writeObject(p_objVO);
			// The bytes are read back at once, so classes are resolved in the same runtime that
			// wrote them.
			ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
			copyObj = objectInputStream.readObject();
		}
		// IOException
		catch(IOException e) {
			Logger.error(this, "BaseVO#getCopyThisVO", e );
			throw e;
		}
		//ClassNotFoundException
		catch(ClassNotFoundException e) {
			Logger.error(this, "BaseVO#getCopyThisVO", e );
			throw e;
		}

		return copyObj;
	}

	/**
	 * <dt>この抽象クラスのインスタンス（VO）の内容を文字列で返す。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @return VOのデータを文字列にして返す。
	 */
	public final String toString() {
		return this.getToString(this.m_childVO);
	}

	/**
	 * <dt>指定されたインスタンス（VO）のフィールドを文字列にして返す。</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_objVO 自身のインスタンス
	 * @return VOのデータを文字列にして返す。
	 */
	private String getToString(Object p_objVO) {

		Class managerClass = null;	// Managerクラス
		String type = null;			// タイプ名

		// 前回呼び出し時の内容を破棄します。
		this.m_sb = null;

		// Only fields declared in the runtime class are listed, not those of BaseVO or any class
		// in between. For SimpleVO these are its eleven m_ fields plus serialVersionUID.
		try {
			// 自クラスのオブジェクトを取得します。
			managerClass = Class.forName(p_objVO.getClass().getName());

			// 自身のフィールドを取得します。
			Field[] fields = managerClass.getDeclaredFields();

			// フィールドをtoString()に追加します。
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];

				// Fields are matched by name, so a serialVersionUID field is left out, while other
				// static fields are still printed.
				if(field.getName().equals(this.serialVersionUID)) {
					continue;
				}

				// プリミティブ型は型ごとに値を取得します。
				type = field.getType().getName();
				// The fields are private. Without this call the getters throw
				// IllegalAccessException and the whole result becomes null.
				field.setAccessible(true);
				// short, byte and char have no branch of their own; they go through field.get,
				// which returns them boxed.
				if ("int".equals(type)) {
					this.addToString(field.getName(), field.getInt(p_objVO));
				}
				else if("boolean".equals(type)) {
					this.addToString(field.getName(), field.getBoolean(p_objVO));
				}
				else if("float".equals(type)) {
					this.addToString(field.getName(), field.getFloat(p_objVO));
				}
				else if("double".equals(type)) {
					this.addToString(field.getName(), field.getDouble(p_objVO));
				}
				else if("long".equals(type)) {
					this.addToString(field.getName(), field.getLong(p_objVO));
				}
				else {
					this.addToString(field.getName(), field.get(p_objVO));
				}
			}
		}
		// Exception：クラスが見つからない
		catch(ClassNotFoundException e) {
			// Any reflection failure makes toString() return null instead of partial text.
			Logger.error(this, this.getClass().getName() + "#getToString", e );
			return null;
		}
		// Exception：その他
		catch(IllegalArgumentException e) {
			Logger.error(this, this.getClass().getName() + "#getToString", e );
			return null;
		}
		// Exception：その他
		catch(IllegalAccessException e) {
			Logger.error(this, this.getClass().getName() + "#getToString", e );
			return null;
		}

		// If no field was appended, m_sb is still null here and the result is the empty string.
		return this.getToString();
	}

	/**
	 * <dt>toString用のバッファの内容を返す。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @return toString用のバッファの文字列
	 */
	private String getToString() {

		if (this.m_sb == null) {
			this.m_sb = new StringBuffer();
		}

		return this.m_sb.toString();
	}

	/**
	 * <dt>toString用のバッファにキーと値を追加する。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @param p_key    	対象のキー名
	 * @param p_value   対象の値
	 */
	private void addToString(Object p_key, Object p_value) {
		// The buffer returned by makeToString replaces m_sb, so the first call after the reset
		// passes in null.
		this.m_sb = StringUtil.makeToString(this.m_sb, p_key, p_value);
	}

	/**
	 * <dt>toString用のバッファにキーと値を追加する。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @param p_key    対象のキー名
	 * @param p_value   対象の値
	 */
	private void addToString(Object p_key, int p_value) {
		// The value is boxed because makeToString takes it as an Object.
		this.m_sb = StringUtil.makeToString(this.m_sb, p_key, new Integer(p_value));
	}

	/**
	 * <dt>toString用のバッファにキーと値を追加する。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @param p_key    対象のキー名
	 * @param p_value  対象の値
	 */
	private void addToString(Object p_key, boolean p_value) {
		this.m_sb = StringUtil.makeToString(this.m_sb, p_key, new Boolean(p_value));
	}

	/**
	 * <dt>toString用のバッファにキーと値を追加する。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @param p_key    対象のキー名
	 * @param p_value  対象の値
	 */
	private void addToString(Object p_key, long p_value) {
		this.m_sb = StringUtil.makeToString(this.m_sb, p_key, new Long(p_value));
	}

	/**
	 * <dt>toString用のバッファにキーと値を追加する。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @param p_key    対象のキー名
	 * @param p_value   対象の値
	 */
	private void addToString(Object p_key, float p_value) {
		this.m_sb = StringUtil.makeToString(this.m_sb, p_key, new Float(p_value));
	}

	/**
	 * <dt>toString用のバッファにキーと値を追加する。</dt>
	 * <PRE>
	 * </PRE>
	 *
	 * @param p_key    対象のキー名
	 * @param p_value   対象の値
	 */
	private void addToString(Object p_key, double p_value) {
		this.m_sb = StringUtil.makeToString(this.m_sb, p_key, new Double(p_value));
	}
}
