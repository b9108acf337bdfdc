/*
 * Holds one application record for a DB name and detecting node: a display name, package name,
 * publisher, policy and version, plus user names. Both constructors pass the instance to
 * setThisVO, and fields are filled by the full constructor or by the setters. The single user name
 * field is set only through setUserName, separate from the user name list.
 */
package jp.co.prideza.manager.catalogload;

import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * WinStoreAplMVO
 */
public class WinStoreAplMVO extends BaseVO
{
    /**
     * Fixed serialization version; changing it makes serialized instances written with the old
     * value unreadable.
     */
    private static final long serialVersionUID = -1513275850635583580L;

    /** DB名 */
    private String strDBName;

    /** 検知元ノード名 */
    private String strNode;

    /** ユーザ名 */
    private String strUserName;

    /** ファイルを参照しているユーザ名リスト */
    private List<String> listUserNames;

    /** アプリ名 */
    private String strDisplayName;

    /** パッケージ名 */
    private String strPackageName;

    /** 作成者 */
    private String strPublisher;

    /** ポリシー */
    private String strPolicy;

    /** バージョン */
    private String strVersion;

    /**
     * WinStoreAplMVO
     */
    public WinStoreAplMVO()
    {
        super();
        // Called right after super() in both constructors, before any field is assigned.
        setThisVO(this);
    }

    /**
     * WinStoreAplMVO
     * 
     * @param dbName　DB名
     * @param node 検知元ノード名
     * @param userNameList ユーザ名
     * @param displayName アプリ名
     * @param packageName パッケージ名
     * @param publisher 作成者
     * @param policy ポリシー
     * @param version バージョン
     */
    public WinStoreAplMVO(final String dbName, final String node, List<String> userNameList, final String displayName,
            final String packageName, final String publisher, final String policy, final String version)
    {
        super();
        setThisVO(this);

        this.strDBName = dbName;
        this.strNode = node;
        // The list is stored as the reference passed in, so later changes made through the
        // caller's list show here too.
        this.listUserNames = userNameList;
        this.strDisplayName = displayName;
        this.strPackageName = packageName;
        this.strPublisher = publisher;
        this.strPolicy = policy;
        // strUserName is not among the parameters, so it stays null until setUserName is called.
        this.strVersion = version;
    }

    /**
     * ユーザ名
     */
    public String getUserName()
    {
        // Returns the single user name, independent of listUserNames; null unless setUserName was
        // called.
        return strUserName;
    }

    /**
     * ユーザ名
     */
    public void setUserName(String strUserName)
    {
        this.strUserName = strUserName;
    }

    /**
     * ファイルを参照しているユーザ名リスト
     */
    public List<String> getListUserNames()
    {
        return listUserNames;
    }

    /**
     * ファイルを参照しているユーザ名リスト
     */
    public void setListUserNames(List<String> listUserNames)
    {
        // Stores the given reference, as the full constructor does.
        this.listUserNames = listUserNames;
    }

    /**
     * アプリ名
     */
    public String getDisplayName()
    {
        return strDisplayName;
    }

    /**
     * アプリ名
     */
    public void setDisplayName(String strDisplayName)
    {
        this.strDisplayName = strDisplayName;
    }

    /**
     * パッケージ名
     */
    public String getPackageName()
    {
        return strPackageName;
    }

    /**
     * パッケージ名
     */
    public void setPackageName(String strPackageName)
    {
        this.strPackageName = strPackageName;
    }

    /**
     * 作成者
     */
    public String getPublisher()
    {
        return strPublisher;
    }

    /**
     * 作成者
     */
    public void setPublisher(String strPublisher)
    {
        this.strPublisher = strPublisher;
    }

    /**
     * ポリシー
     */
    public String getPolicy()
    {
        return strPolicy;
    }

    /**
     * ポリシー
     */
    public void setPolicy(String strPolicy)
    {
        this.strPolicy = strPolicy;
    }

    /**
     * バージョン
     */
    public String getVersion()
    {
        return strVersion;
    }

    /**
     * バージョン
     */
    public void setVersion(String strVersion)
    {
        this.strVersion = strVersion;
    }

    /**
     * 検知元ノード名
     */
    public String getStrNode()
    {
        return strNode;
    }

    /**
     * 検知元ノード名
     */
    public void setStrNode(String strNode)
    {
        this.strNode = strNode;
    }

    /**
     * DB名
     */
    public String getStrDBName()
    {
        return strDBName;
    }

    /**
     * DB名
     */
    public void setStrDBName(String strDBName)
    {
        this.strDBName = strDBName;
    }

}
