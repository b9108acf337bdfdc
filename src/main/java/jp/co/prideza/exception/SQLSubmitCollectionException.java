/*
 * Exception raised with one of a fixed set of user-facing messages, each looked up from the
 * resource controller by key when the class is first initialized. Callers pass one of these
 * constants as the message, and AssetCoordinatorException's getMessage hands that same text back.
 * The keys run in sequence from the _01 to the _19 suffix, one per constant. Once loaded, the
 * texts are fixed for the life of the class.
 */
package jp.co.prideza.exception;

import jp.co.prideza.common.text.SRCResourceController;

/**
 * <p><strong>SQLSubmitCollectionException</strong>のクラスです。
 */
public class SQLSubmitCollectionException extends AssetCoordinatorException {
	/**
	 * The constants are static finals filled by the resource lookup, so if that lookup throws, the
	 * class fails to initialize on first use rather than when a message is shown. The text for
	 * OVER_PIVOT_COLUMN_COUNT is kept exactly as loaded; nothing in this class fills in the count
	 * it refers to.
	 */
	private static final long serialVersionUID = 3257844402780321843L;

	/** 入力した職員ＩＤは既に使用されています。*/
    public static final String OVERLAP_STAFF_ID = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_01");
    /** 登録済みアカウントと同じアカウントＩＤが含まれています。  */
    public static final String EXISTED_SAME_ACCOUNT_ID = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_02");
    /** 入力したグループ名は既に使用されています。*/
    public static final String EXISTED_SAME_GROUP_NAME = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_03");
    /** 入力した役職名は既に使用されています。*/
    public static final String EXISTED_SAME_POSITION_NAME = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_04");
    /** 入力した指揮者コードは既に使用されています。*/
    public static final String EXISTED_SAME_MANAGER_KEY = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_05");
	/** アカウント以外に、未登録の情報があります。*/
    public static final String NOT_EXISTED_ACCOUNT_CD = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_06");
	/** スタッフ以外に、未登録の情報があります。*/
    public static final String NOT_EXISTED_STAFF_CD = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_07");
	/** グループ以外に、未登録の情報があります。*/
    public static final String NOT_EXISTED_GROUP_ID = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_08");
	/** 役職以外に、未登録の情報があります。*/
    public static final String NOT_EXISTED_POSITION_ID = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_09");
	/** ＣＳＶファイル中にグループの登録がありません。*/
    public static final String NOT_REGISTED_GROUP_ID = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_10");
	/** ＣＳＶファイルにレポートＩＤがありません。*/
    public static final String NOT_EXISTED_REPORT_ID = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_11");
    /** ＣＳＶファイルに役職名がありません。*/
    public static final String NOT_EXISTED_POSITION_NAME = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_12");
    /** ＣＳＶファイルにアカウントＩＤがありません。*/
    public static final String NOT_EXISTED_ABSOLUTE_KEY = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_13");;
    /**
     * ピボットテーブル作成条件設定にて追加できる項目値の数は％1 個までです。
     */
    public static final String OVER_PIVOT_COLUMN_COUNT = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_14");
    /** 取り込みファイルが読み込み時にヘッダを取得できませんでした。*/
    public static final String NOT_EXIST_IMPORT_HEADER_FROM_DB_TABLE = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_15");
    /** イントラネットファイルに既に同じアカウントが存在します。*/
    public static final String SAME_ACCOUNT_ALREADY_EXISTS = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_16");
    /** ＣＳＶファイルに同じグループ名で異なった指揮者キーが存在します。*/
    public static final String DIFFERENT_GROUP_MANAGER_KEY = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_17");
    /** 保存されていないアカウントがあります。*/
    public static final String MISS_REGIST_ACCOUNT = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_18");
    /** 項目値の文字数が長すぎます。*/
    public static final String OVER_LENGTH_ITEM_VIEW_LOAD = SRCResourceController.getString("SQL_SUBMIT_COLLECTION_EXCEPTION_19");

    /**
     * Leaves the stored message null, so getMessage returns null.
     */
    public SQLSubmitCollectionException() {
		super();
	}
	/**
	 * The usual form: pass one of the constants above, and the text goes both to Throwable and to
	 * the stored field.
	 */
	public SQLSubmitCollectionException(String msg) {
		super(msg);
	}
	/**
	 * Keeps the message the same way and also records the underlying failure as the cause.
	 */
	public SQLSubmitCollectionException(String msg, Throwable ex) {
		super(msg, ex);
	}
	public SQLSubmitCollectionException(Throwable ex) {
		super(ex);
	}
}
