package jp.co.prideza.common;

/**
 * 項目の順番に関して 「データ追加時の順　・　キーの配列順」　のサポート
 * 
 *
 */
public interface ImplSequencedHashMap<K, V> {

}
