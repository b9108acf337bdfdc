/*
 * Value object that carries a database name, a table name and a bulk file path.
 * InsertCatalogDataToDBManager fills one through the three-argument constructor and passes it to
 * InsertCatalogDataToDBDAO.bulkInsert.
 */
package jp.co.prideza.manager.catalogload.controldb;

import jp.co.prideza.event.BaseVO;

public class BulkInsertMVO extends BaseVO {
	private static final long serialVersionUID = 3545793286691698481L;

	private String dbName, tableName, bulkFilePath;

	public BulkInsertMVO() {
		setThisVO(this);
	}

	/**
	 * The order here is database, table, then file path, while insertBulkFileData takes the path
	 * first.
	 */
	public BulkInsertMVO(String dbName, String tableName, String bulkFilePath) {
		setThisVO(this);
		this.dbName = dbName;
		this.tableName = tableName;
		this.bulkFilePath = bulkFilePath;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setBulkFilePath(String bulkFilePath) {
		this.bulkFilePath = bulkFilePath;
	}

	public String getDbName() {
		return dbName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getBulkFilePath() {
		return bulkFilePath;
	}

}
