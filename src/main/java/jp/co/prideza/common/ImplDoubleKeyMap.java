package jp.co.prideza.common;

/**
 *
 * ダブルキーマップのインターフェース
 *
 *
 */
public interface ImplDoubleKeyMap<K, V> {

}
