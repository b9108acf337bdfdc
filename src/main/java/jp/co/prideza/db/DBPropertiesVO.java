package jp.co.prideza.db;

import jp.co.prideza.event.BaseVO;

/**
 * DBの属性を格納するJavaBeans
 */
public class DBPropertiesVO extends BaseVO {
    /** シリアライズID */
    private static final long serialVersionUID = 3257003271956018226L;
    private String driverName;
    private String url;
    private String DBName;
    private String user;
    private String password;
    private String DBServer;
    private String type;

    /**
     * コンストラクタ
     */
    public DBPropertiesVO() {
        super();
        setThisVO(this);
    }
    
    /**
     * コンストラクタ
     * @param driverName
     * @param url
     * @param DBName
     * @param user
     * @param password
     * @param DBServer
     * @param type
     */
    public DBPropertiesVO(String driverName, String url, String DBName, String user, String password, String DBServer, String type) {
        super();
        setThisVO(this);
        this.driverName = driverName;
        this.url = url;
        this.DBName = DBName;
        this.user = user;
        this.password = password;
        this.DBServer = DBServer;
        this.type = type;
    }
    /**
     * @param driverName the driverName to set
     */
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param DBName the DBName to set
     */
    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    /**
     * @param user the user to set
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @param DBServer the DBServer to set
     */
    public void setDBServer(String DBServer) {
        this.DBServer = DBServer;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the driverName
     */
    public String getDriverName() {
        return driverName;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return the DBName
     */
    public String getDBName() {
        return DBName;
    }

    /**
     * @return the user
     */
    public String getUser() {
        return user;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return the DBServer
     */
    public String getDBServer() {
        return DBServer;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }
    
}
