package jp.co.prideza.manager.softwaredictionary;

import java.util.HashMap;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * マイ辞書に関するDAO
 */
public interface MyDicDAO extends ImplBaseDAO {
	
	/**
	 * SAMAC辞書グループ情報を参照する
	 * @return ResultSamacMngValueMVO SAMAC辞書グループ情報
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	ResultSamacMngValueMVO getSamacMng() throws QueryRunnerException;
	
	/**
	 * マイ辞書の使用有無を返す。
	 * 
	 * @return 取得結果
	 * @throws QueryRunnerException 汎用例外
	 */
	boolean getUseFlg() throws QueryRunnerException;
	
	/**
	 * マイ辞書情報を返す。
	 * 
	 * @param indexStr 絞込り文字列のINDEX文字列
	 * @return マイ辞書情報
	 * @throws QueryRunnerException 汎用例外
	 */
	HashMap<String,String> getMyDic(String indexStr) throws QueryRunnerException;
	
	/**
	 * マイ辞書情報を登録する
	 * 
	 * @param myDicEditValueMVO マイ辞書デタール情報格納VO
	 * @return 処理データ件数
	 * @throws QueryRunnerException 汎用例外
	 */
	int insertMyDic(MyDicEditValueMVO myDicEditValueMVO)
			throws QueryRunnerException;


	/**
	 * マイ辞書情報を更新する
	 * 
	 * @param myDicEditValueMVO マイ辞書デタール情報格納VO
	 * @return 処理データ件数
	 * @throws QueryRunnerException 汎用例外
	 */
	int updateMyDic(MyDicEditValueMVO myDicEditValueMVO)
			throws QueryRunnerException;


	/**
	 * マイ辞書情報を削除する
	 * 
	 * @param myDicEditValueMVO マイ辞書デタール情報格納VO
	 * @return 処理データ件数
	 * @throws QueryRunnerException 汎用例外
	 */
	int deleteMyDic(MyDicEditValueMVO myDicEditValueMVO)
			throws QueryRunnerException;
	
}
