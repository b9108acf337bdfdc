/*
 * Names table trn_apply and its application ID, applicant account, reason and written date
 * columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * APPLY_WRITTEN_DATE holds plain "written_date", without the apply_ prefix.
 */
public class TRN_APPLY {

/**
 * テーブル名
 */
public static final String TRN_APPLY = "trn_apply";

/**
 * 申請ID
 */
public static final String APPLY_ID = "apply_id";

/**
 * 申請者アカウント
 */
public static final String APPLY_ACCOUNT = "apply_account";

/**
 * 申請理由
 */
public static final String APPLY_MEMO = "apply_memo";

/**
 * 申請日時
 */
public static final String APPLY_WRITTEN_DATE = "written_date";

}
