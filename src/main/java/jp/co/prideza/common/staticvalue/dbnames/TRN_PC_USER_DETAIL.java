/*
 * Gives the trn_pc_user_detail table name and its column names, most of which are coded IDs rather
 * than readable words.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_pc_user_detailのDB名称群
 *
 */
public class TRN_PC_USER_DETAIL {
    /**
     * テーブル自身
     */
	static public final String TRN_PC_USER_DETAIL = "trn_pc_user_detail";
	
	/**
	 * Only column here named in plain words; the same name appears in trn_network_device_info and
	 * trn_security_report.
	 */
	static public final String NODE_ABSOLUTE = "node_absolute";
	
	/**
	 * First of ten position columns, whose codes run in order from the one ending 510 to the one
	 * ending 519.
	 */
	static public final String POSITION_ID1 = "e0000000510";
	
	static public final String POSITION_ID2 = "e0000000511";
	
	static public final String POSITION_ID3 = "e0000000512";
	
	static public final String POSITION_ID4 = "e0000000513";
	
	static public final String POSITION_ID5 = "e0000000514";
	
	static public final String POSITION_ID6 = "e0000000515";
	
	static public final String POSITION_ID7 = "e0000000516";
	
	static public final String POSITION_ID8 = "e0000000517";
	
	static public final String POSITION_ID9 = "e0000000518";
	
	static public final String POSITION_ID10 = "e0000000519";
	
	/**
	 * USER_NAME through MAIL_ADDRESS continue the sequence, ending 520 to 524.
	 */
	static public final String USER_NAME = "e0000000520";
	
	static public final String STAFF_CD = "e0000000521";
	
	static public final String TEL_NO = "e0000000522";
	
	static public final String INNER_TEL_NO = "e0000000523";
	
	static public final String MAIL_ADDRESS = "e0000000524";

	/**
	 * ACCOUNT does not follow on from MAIL_ADDRESS; its code ends 531.
	 */
	static public final String ACCOUNT = "e0000000531";
	
}
