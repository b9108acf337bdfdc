/*
 * Base for loaders that read a settings or catalog file. A subclass does its reading in exec(),
 * then reports a label through receiveDifferenceName() and its result through receiveData(). The
 * base also fixes the maximum lengths for inventory name, value and node, which subclasses read
 * through the getters when they check entries.
 */
package jp.co.prideza.manager.catalogload.util.properties;

import java.io.IOException;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.exception.INIFileException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/**
 * 設定ファイル・カタログファイルの読み込み処理を総括する抽象クラスです
 */

public abstract class AbstractGetProperties {

	/*-----------*/
	/* member 変数 */
	/*-----------*/

	//インベントリ名に格納できる最大長を管理
	private int m_nEntryNameLength;
	//インベントリ値に格納できる最大長を管理
	private int m_nEntryValueLength;
	//インベントリノードに格納できる最大長を管理
	private int m_nManagerLength;
	
	/********************/
	/* Constractor 処理 */
	/********************/

	public AbstractGetProperties()
	{
		// The name limit is fixed at 128 here, while the value and node limits come from
		// StaticFinal constants; CatalogInsert compares names by character count and values by
		// byte count against these.
		m_nEntryNameLength  = 128;
		m_nEntryValueLength = StaticFinal.DB_ENTRY_VALUE_LENGTH_LIMIT;
		m_nManagerLength    = StaticFinal.DB_NODE_LENGTH_LIMIT;
	}

	/*----------*/
	/* Get 処理 */
	/*----------*/
	//インベントリ名に格納できる最大長を取得
	protected int getInventoryNameLength()
	{
		return m_nEntryNameLength;
	}
	//インベントリ値に格納できる最大長を取得
	protected int getInventoryValueLength()
	{
		return m_nEntryValueLength;
	}
	//インベントリノードに格納できる最大長を取得
	public int getInventoryNodeLength()
	{
		return m_nManagerLength;
	}
	/**
	 * <ul>
	 * <li>説明：このクラスで実行するロジックを記載する</li>
	 * </ul>
	 */
	abstract void exec()
		throws IOException,
						INIFileException,
						QueryRunnerException;
	
	/**
	 * <ul>
	 * <li>説明：このクラスの処理区分を返す</li>
	 * </ul>
	 * @return　このクラスの処理区分
	 */
	abstract String receiveDifferenceName();
	/**
	 * Returns whatever the subclass built in exec(), so callers must know the concrete type before
	 * casting it.
	 */
	abstract Object receiveData();
}
