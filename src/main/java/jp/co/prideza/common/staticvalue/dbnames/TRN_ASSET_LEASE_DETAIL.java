/*
 * Names table trn_asset_lease_detail, which has the same value as DBNames.VIEW_ASSET_LEASE, and
 * its lease columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * Apart from node_absolute, the column values are coded IDs rather than readable names, so the
 * Java names are the only readable link to each lease field.
 */
public class TRN_ASSET_LEASE_DETAIL {

/**
 * テーブル名
 */
public static final String TRN_ASSET_LEASE_DETAIL = "trn_asset_lease_detail";

/**
 * ノード
 */
public static final String NODE_ABSOLUTE = "node_absolute";

/**
 * リース物件管理番号
 */
public static final String ASSET_NO = "e0000000525";

/**
 * リース会社
 */
public static final String LEASE_COMPANY = "e0000000526";

/**
 * 契約番号
 */
public static final String CONTRACT_NO = "e0000000527";

/**
 * リース開始日
 */
public static final String LEASE_FROM = "e0000000528";

/**
 * リース終了日
 */
public static final String LEASE_TO = "e0000000529";

/**
 * 保守委託
 */
public static final String MAINTENANCE_COMPANY = "e0000000530";
}
