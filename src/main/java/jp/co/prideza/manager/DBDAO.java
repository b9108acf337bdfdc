package jp.co.prideza.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.TableInfoMVO;

/**
 * Every operation declares the checked QueryRunnerException, so database failures reach callers
 * through that type and must be caught or propagated. Table-level operations take a DBDetailMVO
 * carrying the database, table and column names. addColumnToTable and dropColumnInTable take those
 * three names as separate strings and act on one column each. createAndCopyTable takes an untyped
 * List, so the order and types of its parameters are a contract between caller and implementation
 * that the compiler does not check. The int results are counts or status values as each method
 * describes, while the boolean checks report presence. The list and map queries return collections
 * keyed by names as strings. changeFloatValue is declared here with the DDL helpers, even though
 * it takes and returns a plain string.
 */
public interface DBDAO extends ImplBaseDAO{
    
    /**
     * 
     * ノードの件数を取得します。
     * 
     * @param p_strDBName DB名
     * @return int 件数
     * @throws QueryRunnerException
     */
    public int getNodeCount(String p_strDBName) throws QueryRunnerException;
    
    /**
     * ノード情報の一覧を取得する。
     * 
     * @param p_strDBName DB名
     * @return VOList
     * @throws QueryRunnerException
     */
    public VOList getNodeInfoList(String p_strDBName) throws QueryRunnerException;
    
    /**
     * テーブルの全データを削除する。
     * 
     * @param dmvo DB名、テーブル名が格納されたmvo
     * @throws QueryRunnerException
     */
    public void deleteAllContent(DBDetailMVO dmvo) throws QueryRunnerException;
    
    /**
     * テーブルを複製する
     * @param p_lstDBDetailMVO パラメータ
     * @return int
     * @throws QueryRunnerException
     */
    public int createAndCopyTable(List p_lstDBDetailMVO) throws QueryRunnerException;
    
    /**
     * 渡ってきたDBパラメータに合わせテーブルを削除する。
     * 
     * DDL（Data Definition Language）データ定義言語<BR>
     * 
     * @param dmvo DB名、テーブル名、カラム名が格納されたmvo
     * @return  int 削除したテーブル数
     * @throws QueryRunnerException
     */
    public int dropTable(DBDetailMVO dmvo) throws QueryRunnerException;
    
    /**
     * 渡ってきたDBパラメータに合わせtable
     * にcoloumn_nameを追加
     * 
     * DDL（Data Definition Language）データ定義言語<BR>
     * 
     * @param p_strDBName       DB名
     * @param p_strTBLName      テーブル名
     * @param coloumn_name      カラム名
     * @return  int　成功:1
     * @throws QueryRunnerException
     */
    public int addColumnToTable(String p_strDBName,String p_strTBLName,String coloumn_name ) throws QueryRunnerException;
    
    /**
     * 渡ってきたDBパラメータに合わせ
     * table
     * から指定した
     * coloumn_nameを削除。
     * 
     * DDL（Data Definition Language）データ定義言語<BR>
     * 
     * @param  p_strDBName       DB名
     * @param  p_strTBLName      テーブル名
     * @param  coloumn_name      カラム名
     * @return int　成功:1
     * @throws QueryRunnerException
     */
    public int dropColumnInTable(String p_strDBName,String p_strTBLName,String coloumn_name ) throws QueryRunnerException;
    
    /**
     * テーブルにSYSオブジェクトカラムの存在するかを判定する
     * 
     * DDL（Data Definition Language）データ定義言語<BR>
     * 
     * @param dmvo DB名、テーブル名、カラム名が格納されたmvo
     * @return 存在する : true　存在しない : false
     * @throws QueryRunnerException
     */
    public boolean isExistSysObjectColumn(DBDetailMVO dmvo) throws QueryRunnerException;
    
    /**
     * 
     * 指定されたフィールドの一番長いフィールド長をリターンします。<BR>
     * DDL（Data Definition Language）データ定義言語<BR>
     * @param p_tableInfoMVO テーブル情報
     * @return int
     * @throws QueryRunnerException
     */
    public int getFieldLength(TableInfoMVO p_tableInfoMVO) throws QueryRunnerException;

    /**
     * DDL（Data Definition Language）データ定義言語<BR>
     * @param p_strTableName
     * @return HashMap
     * @throws QueryRunnerException
     */
    public HashMap<String,Integer> getAllFieldLength(String p_strTableName)throws QueryRunnerException;

    
    /**
     * DDL（Data Definition Language）データ定義言語<BR>
     * @param p_strTableName
     * @return List
     * @throws QueryRunnerException
     */
    public List<String> getAllFieldNameTypeCharOrVarChar(String p_strTableName)throws QueryRunnerException;

    /**
     * DDL（Data Definition Language）データ定義言語<BR>
     * @param p_strDBName
     * @return List
     * @throws QueryRunnerException
     */
    public List<String> getAllViewNames(String p_strDBName)throws QueryRunnerException;
    
    /**
     * 
     * テーブルにカラムの存在するかを判定する
     * @param dmvo DB名、テーブル名、カラム名が格納されたmvo
     * @return 存在する: true　存在しない : false
     * @throws QueryRunnerException
     */
    public boolean isExistColumn(DBDetailMVO dmvo) throws QueryRunnerException;
    
    /**
     * 
     * floatがある場合は0.000001の形にする。<BR>
     * @param value
     * @return String
     * @throws QueryRunnerException
     */
    public String changeFloatValue(String value) throws QueryRunnerException;
    
    /**
     * テーブルに対してプライマリーキーを追加する。
     * @param dmvo DB名、テーブル名、カラム名が格納されたmvo
     * @return int
     * @throws QueryRunnerException
     */
    public int addPrimaryKey(DBDetailMVO dmvo) throws QueryRunnerException;
    
    /**
     * DDL（Data Definition Language）データ定義言語<BR>
     * @param p_strDBName データベース名
     * @return List<String> テーブル名が格納されたList
     * @throws QueryRunnerException
     */
    public List<String> getAllTableFromDBName(String p_strDBName) throws QueryRunnerException;

    /**
     * 指定されたデータベースからテーブル名とそのテーブルのプライマリーキーを取得します。
     * 
     * DDL（Data Definition Language）データ定義言語<BR>
     * 
     * @param p_strDBName データベース名
     * @return Map テーブルとそのプライマリーキーがセットされたMap
     * @throws QueryRunnerException
     */
    public Map<String, List<String>> getAllTableAndPrimaryKeyFromDBName(String p_strDBName) throws QueryRunnerException;
}
