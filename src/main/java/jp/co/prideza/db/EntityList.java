/*
 * Wraps an ArrayList of Entity rows. Its add, replace, remove and lookup methods each work by
 * index and pass straight to the list; the class also gives an iterator over the list.
 */
package jp.co.prideza.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Entityリスト
 */
@SuppressWarnings("all")
public final class EntityList {
    private List<Entity> list = null;

    /**
     * コンストラクタ
     * 
     */
    public EntityList() {
        list = new ArrayList<Entity>();
    }

    /**
     * コンストラクタ
     * 
     */
    public EntityList(int size) {
        // The size is only the starting capacity; the list still starts empty.
        list = new ArrayList<Entity>(size);
    }

    /**
     * Entity取得
     * 
     * @param idex
     * @return Entity
     */
    final public Entity getEntity(int idex) {
        return list.get(idex);
    }

    /**
     * Entityリストへ追加
     * 
     * @param obj
     */
    final public void addObject(Entity obj) {
        list.add(obj);
    }

    /**
     * Entityリストへ追加
     * 
     * @param index
     * @param obj
     */
    final public void addObject(int index, Entity obj) {
        list.add(index, obj);
    }

    /**
     * 指定インデックスに設定したobjで書き換え
     * 
     * @param index
     * @param obj
     */
    final public void setObject(int index, Entity obj) {
        list.set(index, obj);
    }

    /**
     * リストサイズ取得
     * 
     * @return リストサイズ
     */
    final public int size() {
        return list.size();
    }

    /**
     * 指定インデックスのオブジェクトを削除
     * 
     * @param index
     */
    final public void remove(int index) {
        list.remove(index);
    }

    /**
     * Empty判定
     * 
     * @return true：空
     */
    final public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * 削除
     */
    final public void clear() {
        list.clear();
    }

    final public String toString() {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; list != null && i < list.size(); i++) {
            // Each row is shown as list[i]: followed by that Entity's own column listing.
            sb.append("list[" + i + "]:" + list.get(i) + "\n");
        }
        return sb.toString();
    }

    /**
     * 全て削除
     */
    final public void removeAll() {
        // Removes from the last index down, so the indexes still to be removed never shift; the
        // end result is the same as clear.
        for (int i = size() - 1; i >= 0; i--) {
            remove(i);
        }
    }

    /**
     * イテレーターの取得
     * 
     * @return Iterator
     */
    public Iterator iterator() {
        if (null != list) {
            // This is the list's own iterator, so removing through it changes this list.
            return list.iterator();
        } else {
            return null;
        }
    }
}
