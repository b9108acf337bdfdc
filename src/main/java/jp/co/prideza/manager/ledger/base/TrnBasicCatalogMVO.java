package jp.co.prideza.manager.ledger.base;

import jp.co.prideza.event.BaseVO;

/**
 * ソフト名呼び替え設定で使用するVO
 * 
 */
public class TrnBasicCatalogMVO extends BaseVO {

    /** serialVersionUID */
    private static final long serialVersionUID = -7311808952795541654L;

    /** データベース名 */
    private String strDBName;

    /** レコードが存在するノード名 */
    private String strNode;

    /** アプリ定義名 */
    private String strAppName;

    /** アプリ定義値 */
    private String strAppValue;

    /**
     * All four fields stay null until set.
     */
    public TrnBasicCatalogMVO() {
        setThisVO(this);
    }

    /**
     * 引数のデータベース名、ノード名、アプリ定義名、アプリ定義値の値が設定される コンストラクタ
     * 
     * @param dbName デ−タベース名
     * @param node ノード名
     * @param appName アプリ定義名
     * @param appvalue アプリ定義値
     */
    public TrnBasicCatalogMVO(String dbName, String node, String appName, String appvalue) {

        // setThisVO is called before the fields are assigned, the same order as in the default
        // constructor.
        setThisVO(this);

        // The database name and node say where the record lives; the app name and value are the
        // definition pair used for the soft name replacement. All are stored as given.
        strDBName = dbName;
        strNode = node;
        strAppName = appName;
        strAppValue = appvalue;
    }

    /**
     * アプリ定義名を取得する
     * 
     * @return アプリ定義名
     */
    public String getStrAppName() {

        return strAppName;
    }

    /**
     * アプリ定義名を設定する
     * 
     * @param strAppName アプリ定義名
     * 
     */
    public void setStrAppName(String strAppName) {

        this.strAppName = strAppName;
    }

    /**
     * アプリ定義値を取得する
     * 
     * @return strAppValue アプリ定義値
     */
    public String getStrAppValue() {

        return strAppValue;
    }

    /**
     * アプリ定義値を設定する
     * 
     * @param strAppValue アプリ定義値
     * 
     */
    public void setStrAppValue(String strAppValue) {

        this.strAppValue = strAppValue;
    }

    /**
     * ノード名を取得する
     * 
     * @return strNode ノード名
     */
    public String getStrNode() {

        return strNode;
    }

    /**
     * ノード名を設定する
     * 
     * @param strNode ノード名
     * 
     */
    public void setStrNode(String strNode) {

        this.strNode = strNode;
    }

    /**
     * データベース名を取得する
     * 
     * @return strDBName デ−タベース名
     */
    public String getStrDBName() {

        return strDBName;
    }

    /**
     * データベース名を設定する
     * 
     * @param strDBName デ−タベース名
     * 
     */
    public void setStrDBName(String strDBName) {

        this.strDBName = strDBName;
    }
}
