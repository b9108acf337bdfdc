package jp.co.prideza.manager.catalogload;

import jp.co.prideza.event.BaseVO;

/**
 * TrnBasicCatalogのDBアクセス用VO.
 */
public class TrnBasicCatalogMVO extends BaseVO
{

    /** Serial Version UID */
    private static final long serialVersionUID = -1513275850635583580L;

    /** DB名 */
    private String strDBName;

    /** 検知元ノード名 */
    private String strNode;

    /** アプリケーション名 */
    private String strAppName;

    /** アプリケーションバージョン */
    private String strAppValue;

    /**
     * コンストラクタ.
     */
    public TrnBasicCatalogMVO()
    {
        // Both constructors call setThisVO(this) first. Any new constructor should do the same.
        setThisVO(this);
    }

    /**
     * コンストラクタ.
     * @param dbName DB名
     * @param node 検知元ノード名
     * @param appName アプリケーション名
     * @param appvalue アプリケーションバージョン
     */
    public TrnBasicCatalogMVO(final String dbName, final String node, final String appName, final String appvalue)
    {
        // The values are stored as passed, and null is accepted for any of them. The no-arg
        // constructor leaves all four fields null.
        setThisVO(this);

        this.strDBName = dbName;
        this.strNode = node;
        this.strAppName = appName;
        this.strAppValue = appvalue;
    }

    /**
     * アプリケーション名を取得する.
     * @return アプリケーション名
     */
    public String getStrAppName()
    {
        // strAppName and strAppValue are held as separate strings, with the version kept as text.
        return strAppName;
    }

    /**
     * アプリケーション名を設定する.
     * @param strAppName アプリケーション名
     */
    public void setStrAppName(final String strAppName)
    {
        this.strAppName = strAppName;
    }

    /**
     * アプリケーションバージョンを取得する.
     * @return アプリケーションバージョン
     */
    public String getStrAppValue()
    {
        return strAppValue;
    }

    /**
     * アプリケーションバージョンを設定する.
     * @param strAppValue アプリケーションバージョン
     */
    public void setStrAppValue(final String strAppValue)
    {
        this.strAppValue = strAppValue;
    }

    /**
     * 検知元ノード名を取得する.
     * @return 検知元ノード名 
     */
    public String getStrNode()
    {
        return strNode;
    }

    /**
     * 検知元ノード名を設定する.
     * @param strNode 検知元ノード名
     */
    public void setStrNode(final String strNode)
    {
        this.strNode = strNode;
    }

    /**
     * DB名を取得する.
     * @return DB名
     */
    public String getStrDBName()
    {
        return strDBName;
    }

    /**
     * DB名を設定する.
     * @param strDBName DB名
     */
    public void setStrDBName(final String strDBName)
    {
        this.strDBName = strDBName;
    }

}
