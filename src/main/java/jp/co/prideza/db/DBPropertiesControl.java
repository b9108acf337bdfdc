/*
 * Reads the DB connection settings once from the resource named DB through ResourceController and
 * caches them in a static DBPropertiesVO. getDBPropertiesVO fills the value object on its first
 * call and returns the same object on later calls. The TYPE entry goes through getResetType, which
 * replaces bracketed names such as [URL] with values already stored on that object.
 */
package jp.co.prideza.db;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.text.StringUtil;

/**
 * DBへの接続情報を管理するクラス JavaBean属性単位のVO
 * 
 */
public class DBPropertiesControl {
    /** プロパティファイル名 */
    private static final String DBPROPETIES = "DB";
    /** DRIVER名 [jdbcに関係するDriverクラス名を取得] */
    private static final String DRIVER = "DRIVER";
    /** データベース名 */
    private static final String DBNAME = "DBNAME";
    /** データベースへ接続するためのURL */
    private static final String URL = "URL";
    /** データベースにアクセス可能なユーザ名 */
    private static final String USER = "USER";
    /** ユーザに対するパスワード */
    private static final String PASSWORD = "PASSWORD";
    /** 内部用 */
    private static final String DBSERVER = "DBSERVER";
    /** 内部用 */
    private static final String TYPE = "TYPE";
    /** 内部用 */
    private static DBPropertiesVO propertiesInfoVO;

    /**
     * DBへの接続情報を取得するオブジェクトを返す
     * 
     * @return DBPropertiesVO
     */
    public static DBPropertiesVO getDBPropertiesVO() {
        // propertiesファイルから、データを取得する。
        if (propertiesInfoVO == null)

        {
            String driverName = ResourceController.getString(DBPROPETIES, DRIVER);
            String dbName_ = ResourceController
                    .getString(DBPROPETIES, DBNAME);
            String url_ = ResourceController.getString(DBPROPETIES, URL);
            String user_ = ResourceController.getString(DBPROPETIES, USER);
            String password_ = ResourceController.getString(DBPROPETIES,
                    PASSWORD);
            String dbserver_ = ResourceController.getString(DBPROPETIES,
                    DBSERVER);
            String type_ = ResourceController.getString(DBPROPETIES, TYPE);

            // 値オブジェクトに設定
            propertiesInfoVO = new DBPropertiesVO();
            propertiesInfoVO.setDriverName(driverName);
            propertiesInfoVO.setDBName(dbName_);
            propertiesInfoVO.setUrl(url_);
            propertiesInfoVO.setUser(user_);
            propertiesInfoVO.setPassword(password_);
            propertiesInfoVO.setDBServer(dbserver_);

            // This call must come after the setters above, because getResetType reads the driver
            // name, DB name and URL back from propertiesInfoVO.
            String resetType = getResetType(type_);
            propertiesInfoVO.setType(resetType);
        }
        return propertiesInfoVO;
    }

    /**
     * DBタイプ復元
     * 
     * @param type
     * @return String
     */
    private static String getResetType(String type) {
        // 必要な値へ再設定
        String resetType = type;

        // [データ名]データを抽出する正規表現を設定
        Pattern pattern = Pattern.compile("\\x5b(\\w*)\\x5d");

        // 対象文字列に正規表現を渡し、マッチャーを取得
        Matcher matcher = pattern.matcher(type);

        while (matcher.find()) {
            for (int i = 0; i < matcher.groupCount(); i++) {
                String matchData = matcher.group(i);
                String subMatchData = matchData.substring(1, matchData.length() - 1);
                if (DRIVER.equals(subMatchData)) {
                    resetType = StringUtil.replace(resetType, matchData,
                            propertiesInfoVO.getDriverName());
                } else if (DBNAME.equals(subMatchData)) {
                    resetType = StringUtil.replace(resetType, matchData,
                            propertiesInfoVO.getDBName());
                } else if (URL.equals(subMatchData)) {
                    resetType = StringUtil.replace(resetType, matchData,
                            propertiesInfoVO.getUrl());
                }
            }
        }
        // Names other than DRIVER, DBNAME and URL, such as [DBSERVER] or an empty [], stay in the
        // text unchanged.
        return resetType;

    }

    /**
     * コンストラクタ
     * 
     */
    private DBPropertiesControl() {

    }
}
