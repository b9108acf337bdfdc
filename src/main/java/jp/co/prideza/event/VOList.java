package jp.co.prideza.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * VOリスト<br>
 * マネージャー、DAOの返値としてBaseVOを格納するリストです。<br>
 * 単一の結果は要素0にSimpleVOとして、例外時はExceptionMVOとして格納されます。
 */
public class VOList implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** VOのリスト */
	private List<BaseVO> list = null;

	/** next()で次に返す位置 */
	private int cursor = 0;

	/**
	 * コンストラクタ
	 */
	public VOList() {
		list = new ArrayList<BaseVO>();
	}

	/**
	 * コンストラクタ
	 *
	 * @param initialCapacity 初期容量
	 */
	public VOList(int initialCapacity) {
		list = new ArrayList<BaseVO>(initialCapacity);
	}

	/**
	 * VOリストへ追加
	 *
	 * @param obj VO
	 */
	public void addObject(BaseVO obj) {
		list.add(obj);
	}

	/**
	 * VOリストへ追加
	 *
	 * @param index 位置
	 * @param obj VO
	 */
	public void addObject(int index, BaseVO obj) {
		list.add(index, obj);
	}

	/**
	 * 指定インデックスに設定したobjで書き換え
	 *
	 * @param index 位置
	 * @param obj VO
	 */
	public void setObject(int index, BaseVO obj) {
		list.set(index, obj);
	}

	/**
	 * VO取得
	 *
	 * @param index 位置
	 * @return VO
	 */
	public BaseVO getObject(int index) {
		return list.get(index);
	}

	/**
	 * 次のVOがあるか
	 *
	 * @return true：次のVOがある
	 */
	public boolean hasNext() {
		return cursor < list.size();
	}

	/**
	 * 次のVOを取得
	 *
	 * @return VO
	 */
	public BaseVO next() {
		return list.get(cursor++);
	}

	/**
	 * 指定インデックスのオブジェクトを削除
	 *
	 * @param index 位置
	 */
	public void remove(int index) {
		list.remove(index);
	}

	/**
	 * リストサイズ取得
	 *
	 * @return リストサイズ
	 */
	public int size() {
		return list.size();
	}

	/**
	 * Empty判定
	 *
	 * @return true：空
	 */
	public boolean isEmpty() {
		return list.isEmpty();
	}

	/**
	 * 削除
	 */
	public void clear() {
		list.clear();
		cursor = 0;
	}
}
