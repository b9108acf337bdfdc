/*
 * Collects the values that registered AbstractGetProperties loaders read, each stored under that
 * loader's difference name. Callers register loaders with setGetPropertiesInstances, run
 * loadProperties once, and then read the results with getINIResultObject. Loading pops the loaders
 * off the stack, so a second call with no new registrations adds nothing.
 */
package jp.co.prideza.manager.catalogload.util.properties;

import java.io.IOException;
import java.util.HashMap;
import java.util.Stack;

import jp.co.prideza.exception.INIFileException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/**
 * カタログ作成時に必要なINIファイルの値を収めるクラス
 */
public class ControllGetPropertiesFiles {

	/**
	 * 読み込んだプロパティの値をキー名ごとに収める
	 */
	private HashMap<String, Object> propertiesResultObject;

	/**
	 * プロパティファイルの処理用インスタンス
	 */
	private Stack<AbstractGetProperties> getPropertiesInstances;

	/**
	 * コンストラクタ
	 */
	public ControllGetPropertiesFiles() {
		propertiesResultObject = new HashMap<String, Object>();
		getPropertiesInstances = new Stack<AbstractGetProperties>();
	}

	/**
	 * プロパティファイルの実処理を行うクラスを追加する。
	 * @param className 実処理クラス
	 */
	public void setGetPropertiesInstances( AbstractGetProperties className ) {
		this.getPropertiesInstances.push( className );
	}

	/**
	 * カタログ作成時に必要なプロパティファイルの読み込みを行う。
	 * @throws IOException 入出力エラー
	 * @throws INIFileException プロパティファイルの項目がない場合
	 * @throws QueryRunnerException DB処理失敗
	 */
	public void loadProperties() throws IOException, INIFileException, QueryRunnerException {
		
		// The size is fixed before the loop because each pop shrinks the stack. Loaders run
		// last-registered first, so if two share a difference name, the one registered earlier
		// runs later and its value wins.
		int size = this.getPropertiesInstances.size();

		try {
			for ( int i=0; i<size; i++ ) {
				AbstractGetProperties getPropertiesClass = this.getPropertiesInstances.pop();
				getPropertiesClass.exec();
				this.propertiesResultObject.put( getPropertiesClass.receiveDifferenceName(), getPropertiesClass.receiveData() );
			}

		} catch (IOException e) {
			throw e;
		} catch (INIFileException e) {
			throw e;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 読み込んだプロパティの値を取得します。
	 * @param differenceName キー名
	 * @return Object 値
	 */
	public Object getINIResultObject( String differenceName ) {
		// Returns null for a name no loader produced, and for any name before loadProperties has
		// run.
		return this.propertiesResultObject.get( differenceName );
	}
}
