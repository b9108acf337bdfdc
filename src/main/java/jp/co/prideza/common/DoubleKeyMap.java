package jp.co.prideza.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ダブルキーマップ<br>
 * 登録順を維持し、キーからバリュー、バリューからキーを引けるマップ<br>
 * （例：グループID⇔グループ名）
 */
public class DoubleKeyMap<K, V> implements ImplDoubleKeyMap<K, V>, Serializable {

	/**
	 * シリアルバージョンUID<br>
	 */
	private static final long serialVersionUID = 1L;

	/** 登録順のキー */
	private List<K> lstKeys;

	/** キー⇒バリュー */
	private HashMap<K, V> mapKeyValue;

	/** バリュー⇒キー（同じバリューが複数あれば先に登録されたキー） */
	private HashMap<V, K> mapValueKey;

	/**
	 * コンストラクタ
	 */
	public DoubleKeyMap() {
		this.lstKeys = new ArrayList<K>();
		this.mapKeyValue = new HashMap<K, V>();
		this.mapValueKey = new HashMap<V, K>();
	}

	/**
	 * コンストラクタ
	 * @param size
	 */
	public DoubleKeyMap(int size) {
		this.lstKeys = new ArrayList<K>(size);
		this.mapKeyValue = new HashMap<K, V>(size);
		this.mapValueKey = new HashMap<V, K>(size);
	}

	/**
	 * キーとバリューを登録する。<br>
	 * キーが登録済ならバリューを置き換える。
	 * @param key キー
	 * @param value バリュー
	 * @return 置き換える前のバリュー。なければnull
	 */
	public V put(K key, V value) {
		if (this.mapKeyValue.containsKey(key)) {
			V old = this.mapKeyValue.put(key, value);
			relinkValue(old);
			if (!this.mapValueKey.containsKey(value)) {
				this.mapValueKey.put(value, key);
			}
			relinkValue(value);
			return old;
		}
		this.lstKeys.add(key);
		this.mapKeyValue.put(key, value);
		if (!this.mapValueKey.containsKey(value)) {
			this.mapValueKey.put(value, key);
		}
		return null;
	}

	/**
	 * idxに対応する登録順のキーを返す。<br>
	 * @param index 登録順
	 * @return キー
	 */
	public K getKey(int index) {
		return this.lstKeys.get(index);
	}

	/**
	 * idxに対応する登録順のバリューを返す。<br>
	 * @param index 登録順
	 * @return バリュー
	 */
	public V getValue(int index) {
		return this.mapKeyValue.get(this.lstKeys.get(index));
	}

	/**
	 * キーに対応するバリューを返す。<br>
	 * @param key キー
	 * @return バリュー。なければnull
	 */
	public V getValueForKey(K key) {
		return this.mapKeyValue.get(key);
	}

	/**
	 * バリューに対応するキーを返す。<br>
	 * @param value バリュー
	 * @return キー。なければnull
	 */
	public K getKeyForValue(V value) {
		return this.mapValueKey.get(value);
	}

	/**
	 * キーを削除する。<br>
	 * @param key キー
	 * @return 削除したキーのバリュー。なければnull
	 */
	public V removeKey(K key) {
		if (!this.mapKeyValue.containsKey(key)) {
			return null;
		}
		this.lstKeys.remove(key);
		V value = this.mapKeyValue.remove(key);
		relinkValue(value);
		return value;
	}

	/**
	 * サイズを返す。<br>
	 * @return サイズ
	 */
	public int size() {
		return this.lstKeys.size();
	}

	/**
	 * 空かどうか<br>
	 * @return true:空
	 */
	public boolean isEmpty() {
		return this.lstKeys.isEmpty();
	}

	/**
	 * キーがあるか<br>
	 * @param key キー
	 * @return true:ある
	 */
	public boolean containsKey(K key) {
		return this.mapKeyValue.containsKey(key);
	}

	/**
	 * バリューがあるか<br>
	 * @param value バリュー
	 * @return true:ある
	 */
	public boolean containsValue(V value) {
		return this.mapValueKey.containsKey(value);
	}

	/**
	 * 登録順のキーのリスト（コピー）を返す。<br>
	 * @return キーのリスト
	 */
	public List<K> getKeyList() {
		return new ArrayList<K>(this.lstKeys);
	}

	/**
	 * 登録順のバリューのリスト（コピー）を返す。<br>
	 * @return バリューのリスト
	 */
	public List<V> getValueList() {
		List<V> lstValues = new ArrayList<V>(this.lstKeys.size());
		for (K key : this.lstKeys) {
			lstValues.add(this.mapKeyValue.get(key));
		}
		return lstValues;
	}

	/**
	 * バリューに対応するキーを、残っているキーの中から登録順で付け直す。<br>
	 * @param value バリュー
	 */
	private void relinkValue(V value) {
		this.mapValueKey.remove(value);
		for (K key : this.lstKeys) {
			V v = this.mapKeyValue.get(key);
			if (v == null ? value == null : v.equals(value)) {
				this.mapValueKey.put(value, key);
				break;
			}
		}
	}
}
