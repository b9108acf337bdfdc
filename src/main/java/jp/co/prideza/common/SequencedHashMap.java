/*
 * Keeps a map whose entries can be reached both by key and by position. A LinkedHashMap holds the
 * values and a parallel ArrayList holds the keys in insertion order; the class's own mutators
 * update both, so a key sits once in the list exactly when it is in the map. Index methods go
 * through the list and key methods through the map. put ignores null keys, and re-putting an
 * existing key replaces its value without moving it. The sort methods reorder the list and rebuild
 * the map in a new order.
 */
package jp.co.prideza.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 登録順を維持するマップ<br>
 */
public class SequencedHashMap<K, V> implements ImplSequencedHashMap  , Serializable {

    /**
     * シリアルバージョンUID<br>
     */
    private static final long serialVersionUID = 3256444702919374137L;

    /**
     * Defines position: index methods, size, isEmpty and toString read this list, so it must hold
     * exactly the map's keys without duplicates.
     */
    private List<K>              lstKeys;
    private LinkedHashMap<K, V>  linkedHashMap;

    /**
     * コンストラクタ
     */
    public SequencedHashMap() {
        this.linkedHashMap = new LinkedHashMap<K, V>();
        this.lstKeys = new ArrayList<K>();
    }

    /**
     * コンストラクタ
     * @param size
     */
    public SequencedHashMap(int size) {
        this.linkedHashMap = new LinkedHashMap<K, V>(size);
        this.lstKeys = new ArrayList<K>(size);
    }

    /**
     * コンストラクタ
     * @param map
     */
    @SuppressWarnings("unchecked")
    public SequencedHashMap(Map<K, V> map) {
        // Entries are copied in the source map's key iteration order and bypass put, so a null key
        // in the source is kept.
        this(map.size());
        this.lstKeys = new ArrayList<K>(map.size());

        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            K key = (K)it.next();
            V val = map.get(key);
            this.linkedHashMap.put(key, val);
            this.lstKeys.add(key);
        }
    }

    /**
     * idxに対応する登録順のキーを返す。<br>
     * @param index
     * @return 登録順のキー
     */
    public K get(int index) {
        // With Integer keys, an int argument resolves to this overload rather than get(K), because
        // overload resolution prefers a match without boxing. The same holds for remove(int)
        // versus remove(Object).
        return this.lstKeys.get(index);
    }

    /**
     * idxに対応する登録順のバリューを返す。<br>
     * @param index　登録順
     * @return idxに対応する登録順のバリュー
     */
    public V getValue(int index) {
        Object key = this.lstKeys.get(index);
        return this.linkedHashMap.get(key);
    }

    /**
     * Iteratorを取得。<br>
     * @return ListのIterator
     */
    @SuppressWarnings("unchecked")
    public Iterator iterator() {
        // Iterates over keys, not entries. Iterator.remove removes the key from both the list and the map.
        final Iterator<K> it = this.lstKeys.iterator();
        return new Iterator<K>() {
            private K last;
            public boolean hasNext() {
                return it.hasNext();
            }
            public K next() {
                last = it.next();
                return last;
            }
            public void remove() {
                it.remove();
                linkedHashMap.remove(last);
            }
        };
    }

    /**
     * キーに対する値をセットします。
     * <ul>
     * <li>同じキーのデータが無ければ lstKey にキーを追加します。
     * <li>キーがnullの場合はNullPointerExceptionを発生させない為、特に何も処理しない。
     * </ul>
     * @param key キー
     * @param value 値
     * @return put(キー, 値)の戻り値
     */
    @SuppressWarnings("unchecked")
    public V put(K key , V value) {

        V ret = null;

        if (key != null) {
            // contains scans the list linearly, so put takes time proportional to size. An
            // existing key keeps its original position.
            if (!this.lstKeys.contains(key)) {
                this.lstKeys.add(key);
            }

            // Returns the previous value; null comes back for a new key, for an ignored null key,
            // or for a stored null.
            ret = this.linkedHashMap.put(key, value);
        }
        return ret;
    }

    /**
     * シークエンスマップの内容を自分にputする。
     * @param seq SequencedHashMap 格納データ
     */
    @SuppressWarnings("unchecked")
    public void put(SequencedHashMap<K , V> seq) {

        if (seq == null) {
            throw new NullPointerException();
        } else {
            // Entries are read in seq's positional order, so new keys are appended in that order,
            // and null keys are skipped as in put.
            for (int i = 0; i < seq.size(); i++) {
                K key = seq.get(i);
                V value = seq.getValue(i);

                if (key != null) {
                    if (!this.lstKeys.contains(key)) {
                        this.lstKeys.add(key);
                    }
                    this.linkedHashMap.put(key, value);
                }
            }
        }
    }

    /**
     * idxに対応する登録順のキーに対する値を削除し、値を返す。
     * @param index 登録順
     * @return idxに対応した登録順のキーに対する値
     */
    @SuppressWarnings("unchecked")
    public V remove(int index) {
        V ret = null;

        // A bad index throws IndexOutOfBoundsException here, before either structure changes.
        Object key = this.lstKeys.get(index);
        if( key != null ){
            ret = this.linkedHashMap.remove(key);
            this.lstKeys.remove(index);
        }

        return ret;
    }

    /**
     * キーに対する値を削除します。
     * ・キーがnullの場合は何もしない
     * @param obj キー
     * @return LinkedHashMap.remove()の戻り値
     */
    @SuppressWarnings("unchecked")
    public V remove(Object obj) {
        V ret = null;
        if (obj != null) {
            // List.remove(Object) drops the first equal element, which is the only one since keys
            // are not duplicated.
            this.lstKeys.remove(obj);
            ret = this.linkedHashMap.remove(obj);
        }
        return ret;
    }

    /**
     * 要素数を返す
     * @return　要素数
     */
    public int size() {
        return this.lstKeys.size();
    }

    /**
     * 空のリストかを判定
     * @return true 空のリスト
     */
    public boolean isEmpty() {
        return this.lstKeys.isEmpty();
    }

    /**
     * 指定のキーを含むかを判定
     * @param  key 指定のキー
     * @return true 指定のキーを含む
     */
    public boolean containsKey(K key) {
        return this.linkedHashMap.containsKey(key);
    }

    /**
     * 指定の値を含むかを判定
     * @param  value 指定の値
     * @return 指定の値を含む
     */
    public boolean containsValue(V value) {
        return this.linkedHashMap.containsValue(value);
    }

    /**
     * 指定のキーに対する要素の値を取得<br>
     * ・キーはnullチェックをしない
     * @param key
     * @return Object 指定のキーに対する要素の値
     */
    public V get(K key) {
        return this.linkedHashMap.get(key);
    }

    /**
     * マップ構成要素の解除
     */
    public void clear() {
        this.linkedHashMap.clear();
        this.lstKeys.clear();
    }

    /**
     * コレクションの値を返す
     * @return 値のコレクション
     */
    public Collection<V> values() {
        // This is the map's live view, so removals through it leave lstKeys out of step.
        return this.linkedHashMap.values();
    }

    /**
     * キーのlistを返す（そのまま操作しないように）<br>
     * @return List
     */
    public List<K> sequence() {
        // Returns the internal list itself, so changing it alters positions without touching the
        // map.
        return this.lstKeys;
    }

    /**
     * キーのSetを返す。<br>
     * @return Set
     */
    public Set<K> keySet(){
        // This is a live key view: removing through it changes the map but not lstKeys.
        return this.linkedHashMap.keySet();
    }

    /**
     * (non-Javadoc)<br>
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Output is key=value pairs in list order, joined by commas, e.g. a=1,b=2.
        StringBuffer sb = new StringBuffer();

        for (int i=0; i<this.lstKeys.size(); i++) {
            if (i != 0) {sb.append(",");}
            K key = this.lstKeys.get(i);
            V value = get(key);
            sb.append(key + "=" + value);
        }
        return sb.toString();
    }

    /**
     * Listを比較して小さい順にソート
     *
     */
    public void sort() {
        sort(new SequencedHashMapCompara());
    }

    /**
     * ListをIgnoreCase比較して小さい順にソート
     *
     */
    public void sortIgnoreCase() {
        sortIgnoreCase(new SequencedHashMapIgnoreCaseCompare());
    }

    /**
     * ListとHashMapを比較して小さい順にソート<br>
     * HashMapのキーは引数のcomparatorで並べる<br>
     * @param comparator
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(Comparator comparator) {
        // The key list is always sorted with a new SequencedHashMapCompara. The comparator
        // argument only decides the map's iteration order.
        Collections.sort(this.lstKeys, new SequencedHashMapCompara());

        LinkedHashMap<K, V> linkedMap = new LinkedHashMap<K, V>(this.linkedHashMap.size());
        Object[] arr = this.linkedHashMap.keySet().toArray();
        Arrays.sort(arr ,comparator);

        // The keys were copied to an array, so removing from the old map while looping is allowed.
        // Re-inserting them into linkedMap in sorted order fixes its iteration order.
        for (Object o : arr) {
            K key = (K)o;
            V val = this.linkedHashMap.get(key);
            linkedMap.put(key, val);
            this.linkedHashMap.remove(key);
        }
        this.linkedHashMap.clear();
        this.linkedHashMap = linkedMap;
    }

    /**
     * ListとHashMapをIgnoreCase比較して小さい順にソート<br>
     * HashMapのキーは引数のcomparatorで並べる<br>
     * @param comparator HashMapのキーをcompareするComparator
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sortIgnoreCase(Comparator comparator) {
        // Same as sort(Comparator), except the list is ordered by a new
        // SequencedHashMapIgnoreCaseCompare.
        Collections.sort(this.lstKeys, new SequencedHashMapIgnoreCaseCompare());

        LinkedHashMap<K, V> linkedMap = new LinkedHashMap<K, V>(this.linkedHashMap.size());
        Object[] arr = this.linkedHashMap.keySet().toArray();
        Arrays.sort(arr ,comparator);

        for (Object o : arr) {
            K key = (K)o;
            V val = this.linkedHashMap.get(key);
            linkedMap.put(key, val);
            this.linkedHashMap.remove(key);
        }
        this.linkedHashMap.clear();
        this.linkedHashMap = linkedMap;
    }


}
