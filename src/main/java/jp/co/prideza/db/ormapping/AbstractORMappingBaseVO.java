package jp.co.prideza.db.ormapping;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.BaseVO;

/**
 * <p>
 * DBテーブルのテーブル名と
 * VOのメンバー変数とのマップ及びDBテーブルの更新
 * 追加時などに更新対象のVOフィールドの定義を行います
 * </p>
 *
 */
public abstract class AbstractORMappingBaseVO extends BaseVO {

	/***
	 * DB接続情報のキー値
	 */
	protected String dbName;

	/**
	 * VOマップ定義 キーはテーブルカラム名 値はPOJO変数名<br>
	 */
	protected SequencedHashMap<String, String> seqORMappingDefineData;


	/**
	 * VOの変数名リスト詳細<br>
	 */
	protected List<String> listVOExpresion;

	/**
	 * コンストラクタ
	 */
	public AbstractORMappingBaseVO(){
		// Starts with an empty list, so getUpdatVOColumn returns an empty list rather than null
		// when no column was added.
		setThisVO(this);
		listVOExpresion =new ArrayList<String>();
	}


	/***
	 * VOマップ定義 キーはテーブルカラム名 値はPOJO変数名<br>
	 * 挿入不可
	 */
	protected final void addMappingInfo(String column,String mappingVariableName){

		if(seqORMappingDefineData==null){
			seqORMappingDefineData = new SequencedHashMap<String, String>();
		}

		seqORMappingDefineData.put(column, mappingVariableName);

	}

	/***
	 * VOの変数名リスト詳細<br>
	 * 挿入不可<br>
	 * @see アップデート時に更新可能項目を設定します
	 */
	public final void addUpdatVOColumn(String variable){

		if(listVOExpresion==null){
			listVOExpresion = new ArrayList<String>();
		}

		// getValues uses each entry as a table column name (a key of the mapping), not as a field
		// name.
		listVOExpresion.add(variable);

	}

	/**
	 * テーブルのマッピング定義をするメソッド.<br/>
	 * 挿入不可.<br/>
	 */
	public abstract void mappingDefine();

	/**
	 * テーブル名を返す抽象メソッド.<br/>
	 * 挿入不可.<br/>
	 * @return テーブル名
	 */
	public abstract String mappingTable();


	/**
	 * このVOで更新可能なVOメンバーリストの取得.<br/>
	 * 挿入不可.<br/>
	 * @return このVOで更新可能なVOメンバーのリスト
	 */
	public final List<String> getUpdatVOColumn(){
		// This is the live list, so changes made through it change this VO's update columns.
		return listVOExpresion;
	}

	/**
	 * DBアクセス時の接続DB名の取得.<br/>
	 * @return dbName DB接続情報のキー値
	 */
	public String getDBName(){
		if(dbName==null){
			// Falls back to the main DB name on first use. setDBName(null) makes the next call
			// fall back again.
			dbName = StaticObject.dbControl.getMainDBName();
		}

		return dbName;

	}

	/**
	 * DBアクセス時の接続DB名のセット.<br/>
	 * @param dbName DB接続情報のキー値
	 */
	public void setDBName(String dbName){
		this.dbName = dbName;
	}

	/**
	 * テーブル名を取得するメソッド
	 * 挿入不可
	 * @return テーブル名
	 */
	public final String getTableName(){
		return mappingTable();
	}

	/**
	 * DBテーブルとVOのマップ
	 * キーはテーブルカラム名 値はPOJO変数名
	 * 挿入不可
	 * @return DBテーブルとVOのマップ
	 */
	public final SequencedHashMap<String,String> getMappingInfo(){

		return seqORMappingDefineData;

	}

}
