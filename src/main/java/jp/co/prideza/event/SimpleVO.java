package jp.co.prideza.event;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.ImplDoubleKeyMap;
import jp.co.prideza.common.ImplSequencedHashMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.ExecBatchControl;

/**
 * <dt>汎用VO</dt>
 * <PRE>
 *     各種の型の値を一つずつ保持する汎用的なVO。
 * </PRE>
 */
public class SimpleVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 4050201925385205048L;

	/** intフィールド */
	private int m_nIntValue;

	/** booleanフィールド */
	private boolean m_bBooleanValue;

	/** Stringフィールド */
	private String m_strStringValue;

	/** Dateフィールド */
	private Date m_objDateValue;

	/** Timestampフィールド */
	private Timestamp m_objTimestampValue;

	/** Listフィールド */
	private List m_lstListValue;

	/** Mapフィールド */
	private Map m_objMapValue;

	/** SequencedHashMapフィールド */
	private SequencedHashMap m_objSequencedHashMapValue;

	/** HashSetフィールド */
	private Set m_hashSet;

	/** Double Mapフィールド */
	private DoubleKeyMap m_doubleKeyMap;

	/** バッチ実行コントロールのフィールド */
	private ExecBatchControl m_execBatchControl;

	/**
	 * <dt>コンストラクタ</dt>
	 * <PRE>
	 * １．自身を登録します。
	 * ２．Getterの返り値がNullとなるフィールドはインスタンス化しておく。
	 *  　 Getterを呼び出す側がわざわざ、nullチェックをする必要は無い。
	 * </PRE>
	 */
	public SimpleVO() {

		// 自身をBaseVOに登録する。
		setThisVO(this);

		// String型
		this.m_strStringValue = "";

		// List型
		this.m_lstListValue = new ArrayList(0);

		// Map型
		this.m_objMapValue = new HashMap(0);

		// SequencedHashMap型
		this.m_objSequencedHashMapValue = new SequencedHashMap(0);

		// HashSet型
		this.m_hashSet = new HashSet(0);

		// DoubleKeyMapフィールド
		this.m_doubleKeyMap = new DoubleKeyMap(0);
	}

	/**
	 * <dt>getInt</dt>
	 * <PRE>
	 * </PRE>
	 * @return the int
	 */
	public int getInt() {
		// The constructor does not set this, so it is 0 until setInt is called; getBoolean
		// likewise starts as false.
		return this.m_nIntValue;
	}

	/**
	 * <dt>getBoolean</dt>
	 * <PRE>
	 * </PRE>
	 * @return the boolean
	 */
	public boolean getBoolean() {
		return this.m_bBooleanValue;
	}

	/**
	 * <dt>getString</dt>
	 * <PRE>
	 * </PRE>
	 * @return the String
	 */
	public String getString() {
		return this.m_strStringValue;
	}

	/**
	 * <dt>getDate</dt>
	 * <PRE>
	 * </PRE>
	 * @return the Date
	 */
	public Date getDate() {
		// The constructor leaves Date, Timestamp and ExecBatchControl unset, so these getters
		// return null until their setters are called.
		return this.m_objDateValue;
	}

	/**
	 * <dt>getTimestamp</dt>
	 * <PRE>
	 * </PRE>
	 * @return the Timestamp
	 */
	public Timestamp getTimestamp() {
		return this.m_objTimestampValue;
	}

	/**
	 * <dt>getList</dt>
	 * <PRE>
	 * </PRE>
	 * @return the List
	 */
	public List getList() {
		// The list is recreated here because setList(null) may have cleared it, so callers need no
		// null check. The new empty list is kept, so items added to it stay.
		if (this.m_lstListValue == null) {
			this.m_lstListValue = new ArrayList(0);
		}
		return this.m_lstListValue;
	}

	/**
	 * <dt>getMap</dt>
	 * <PRE>
	 * </PRE>
	 * @return the Map
	 */
	public Map getMap() {

		if (this.m_objMapValue == null) {
			this.m_objMapValue = new HashMap(0);
		}
		return this.m_objMapValue;
	}

	/**
	 * <dt>getSequencedHashMap </dt>
	 * <PRE>
	 * </PRE>
	 * @return the SequencedHashMap
	 */
	public ImplSequencedHashMap getSequencedHashMap() {

		if (this.m_objSequencedHashMapValue == null) {
			this.m_objSequencedHashMapValue = new SequencedHashMap(0);
		}
		// The same rule as getList applies, and the field is returned through the
		// ImplSequencedHashMap type.
		return this.m_objSequencedHashMapValue;
	}

	/**
	 * <dt>getHashSet</dt>
	 * <PRE>
	 * </PRE>
	 * @return the HashSet(or Set)
	 */
	public Set getHashSet() {

		if (this.m_hashSet == null) {
			this.m_hashSet = new HashSet(0);
		}
		return this.m_hashSet;
	}

	/**
	 * <dt>getDoubleKeyMap</dt>
	 * <PRE>
	 * </PRE>
	 * @return the DoubleKeyMap
	 */
	public ImplDoubleKeyMap getDoubleKeyMap() {
		// Unlike the other collection getters there is no null check, so after
		// setDoubleKeyMap(null) this returns null.
		return this.m_doubleKeyMap;
	}

	/**
	 * <dt>getExecBatchControl</dt>
	 * <PRE>
	 * </PRE>
	 * @return the ExecBatchControl
	 */
	public ExecBatchControl getExecBatchControl() {
		return this.m_execBatchControl;
	}

	/**
	 * <dt>setInt</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value intフィールド
	 */
	public void setInt(int p_value) {
		this.m_nIntValue = p_value;
	}

	/**
	 * <dt>setBoolean</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value booleanフィールド
	 */
	public void setBoolean(boolean p_value) {
		this.m_bBooleanValue = p_value;
	}

	/**
	 * <dt>setString</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value Stringフィールド
	 */
	public void setString(String p_value) {
		// null is stored as is, and getString then returns null rather than the empty string set
		// by the constructor.
		this.m_strStringValue = p_value;
	}

	/**
	 * <dt>setDate</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value Dateフィールド
	 */
	public void setDate(Date p_value) {
		this.m_objDateValue = p_value;
	}

	/**
	 * <dt>setTimestamp</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value Timestampフィールド
	 */
	public void setTimestamp(Timestamp p_value) {
		this.m_objTimestampValue = p_value;
	}

	/**
	 * <dt>setList</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value ArrayListフィールド
	 */
	public void setList(ArrayList p_value) {
		// The reference is stored, not copied, so later changes through the caller's list show in
		// this VO. null is replaced by a new list on the next getList call.
		this.m_lstListValue = p_value;
	}

	/**
	 * <dt>setMap</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value Mapフィールド
	 */
	public void setMap(Map p_value) {
		this.m_objMapValue = p_value;
	}

	/**
	 * <dt>setSequencedHashMap</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_value SequencedHashMapフィールド
	 */
	public void setSequencedHashMap(SequencedHashMap p_value) {
		this.m_objSequencedHashMapValue = p_value;
	}

	/**
	 * <dt>setHashSet</dt>
	 * <PRE>
	 * </PRE>
	 * @param p_hashset HashSetフィールド(or Set)
	 */
	public void setHashSet(Set p_hashset) {
		// Any Set implementation is accepted, and null is replaced by a new HashSet on the next
		// getHashSet call.
		m_hashSet = p_hashset;
	}

	/**
	 * <dt>setDoubleKeyMap</dt>
	 * <PRE>
	 * </PRE>
	 * @param doubleKeyMap DoubleKeyMapフィールド
	 */
	public void setDoubleKeyMap(DoubleKeyMap doubleKeyMap) {
		this.m_doubleKeyMap = doubleKeyMap;
	}

	/**
	 * <dt>setExecBatchControl</dt>
	 * <PRE>
	 * </PRE>
	 * @param  execBatchControl ExecBatchControlフィールド
	 */
	public void setExecBatchControl(ExecBatchControl execBatchControl) {
		this.m_execBatchControl = execBatchControl;
	}
}
