package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * Field names here equal the column names, so each addMappingInfo pair repeats the same string and
 * each setter records that same name.
 */
public class TrnViewLedgerTableMappingVO extends AbstractORMappingBaseVO {

	/**
	 * serialVersionUID long
	 */
	private static final long serialVersionUID = 7466211208098946349L;

	/**
	 * グループID varchar(32)
	 */
	private String group_id;
	
	/**
	 * 台帳名（日本語） varchar
	 */
	private String ledger_kind_name;

	/**
	 * 台帳ID varchar
	 */
	private String ledger_id;

	/**
	 * 区分名表示順 int
	 */
	private Integer disp_sequence;
	
	/**
	 * ライセンス数 int
	 */
	private Integer purchase_licence;

	/**
	 * インストール台数 int
	 */
	private Integer install_number;
	
	/**
	 * コンストラクター。業固有VOをセットする。
	 */
	public TrnViewLedgerTableMappingVO() {
		// Registers this instance with the base class. All fields start out null until a setter or
		// the mapping sets them.
		this.setThisVO(this);
	}

	/**
	 * OR Mapping Method.<br>
	 * return OR Mapping Table name
	 * 
	 * @return OR Mapping Table name
	 */
	@Override
	public String mappingTable() {
		return "trn_view_ledger_table";
	}

	/**
	 * OR Mapping Method.<br>
	 * Table column name vs Entity Name
	 */
	@Override
	public void mappingDefine() {
		// Column and field names are identical. Renaming a field means changing the second string
		// here and the name passed in its setter.
		addMappingInfo("group_id", "group_id");
		addMappingInfo("ledger_kind_name", "ledger_kind_name");
		addMappingInfo("ledger_id", "ledger_id");
		addMappingInfo("disp_sequence", "disp_sequence");
		addMappingInfo("purchase_licence", "purchase_licence");
		addMappingInfo("install_number", "install_number");
	}
	
	/**
	 * 区分名表示順を取得する。
	 * 
	 * @return 区分名表示順
	 */
	public int getDisp_sequence(){
		return disp_sequence;
	}
	
	/**
	 * 区分名表示順をセットする。
	 * 
	 * @param disp_sequence 区分名表示順
	 */
	public void setDisp_sequence(int disp_sequence){
		// The int argument is boxed into the Integer field after the column is recorded.
		this.addUpdatVOColumn("disp_sequence");
		this.disp_sequence = disp_sequence;
	}
	
	/**
	 * グループIDを取得する。
	 * 
	 * @return グループID
	 */
	public String getGroup_id(){
		return group_id;
	}
	
	/**
	 * グループIDをセットする。
	 * 
	 * @param group_id グループID
	 */
	public void setGroup_id(String group_id){
		this.addUpdatVOColumn("group_id");
		this.group_id = group_id;
	}
	
	/**
	 * インストール台数を取得する。
	 * 
	 * @return インストール台数
	 */
	public int getInstall_number(){
		return install_number;
	}
	
	/**
	 * インストール台数をセットする。
	 * 
	 * @param install_number インストール台数
	 */
	public void setInstall_number(int install_number){
		this.addUpdatVOColumn("install_number");
		this.install_number = install_number;
	}
	
	/**
	 * 台帳IDを取得する。
	 * 
	 * @return 台帳ID
	 */
	public String getLedger_id(){
		return ledger_id;
	}
	
	/**
	 * 台帳IDをセットする。
	 * 
	 * @param ledger_id 台帳ID
	 */
	public void setLedger_id(String ledger_id){
		this.addUpdatVOColumn("ledger_id");
		this.ledger_id = ledger_id;
	}
	
	/**
	 * 台帳名（日本語）を取得する。
	 * 
	 * @return 台帳名（日本語）
	 */
	public String getLedger_kind_name(){
		return ledger_kind_name;
	}
	
	/**
	 * 台帳名（日本語）をセットする。
	 * 
	 * @param ledger_kind_name 台帳名（日本語）
	 */
	public void setLedger_kind_name(String ledger_kind_name){
		this.addUpdatVOColumn("ledger_kind_name");
		this.ledger_kind_name = ledger_kind_name;
	}
	
	/**
	 * ライセンス数を取得する。
	 * 
	 * @return ライセンス数
	 */
	public int getPurchase_licence(){
		return purchase_licence;
	}
	
	/**
	 * ライセンス数をセットする。
	 * 
	 * @param purchase_licence ライセンス数
	 */
	public void setPurchase_licence(int purchase_licence){
		this.addUpdatVOColumn("purchase_licence");
		this.purchase_licence = purchase_licence;
	}

}
