package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_group_info」をマッピングしたVOです。
 * </p>
 * 
 *
 */
public class MstGroupInfoMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstGroupInfoMappingVO を生成します。 <br/>
	 */
	public MstGroupInfoMappingVO() {
		super();
		// Same construction order as the other VOs: super() and then setThisVO(this).
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_group_info";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		// Field names are the snake_case column names, one to one. The ten position_id columns
		// each map to their own field, and the second argument must equal the declared field name.
		addMappingInfo("group_id", "group_id");
		addMappingInfo("group_name", "group_name");
		addMappingInfo("position_id1", "position_id1");
		addMappingInfo("position_id2", "position_id2");
		addMappingInfo("position_id3", "position_id3");
		addMappingInfo("position_id4", "position_id4");
		addMappingInfo("position_id5", "position_id5");
		addMappingInfo("position_id6", "position_id6");
		addMappingInfo("position_id7", "position_id7");
		addMappingInfo("position_id8", "position_id8");
		addMappingInfo("position_id9", "position_id9");
		addMappingInfo("position_id10", "position_id10");
		addMappingInfo("description", "description");
	}
	
	/**
	 * description を取得します。
	 * @return description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * description を設定します。
	 * @param description description
	 */
	public void setDescription(String description) {
		addUpdatVOColumn("description");
		this.description = description;
	}
	
	/**
	 * group_id を取得します。
	 * @return group_id
	 */
	public String getGroup_id() {
		// Accessor names keep the underscore of the field, for example getGroup_id, and callers
		// use these exact names.
		return group_id;
	}
	
	/**
	 * group_id を設定します。
	 * @param group_id group_id
	 */
	public void setGroup_id(String group_id) {
		// The column string matches mappingDefine, so group_id here and there must change
		// together.
		addUpdatVOColumn("group_id");
		this.group_id = group_id;
	}
	
	/**
	 * group_nameを取得します。
	 * @return group_name
	 */
	public String getGroup_name() {
		return group_name;
	}
	
	/**
	 * group_nameを設定します。
	 * @param group_name group_name
	 */
	public void setGroup_name(String group_name) {
		// This registers group_name, the same string as in mappingDefine.
		addUpdatVOColumn("group_name");
		this.group_name = group_name;
	}
	
	/**
	 * position_id1を取得します。
	 * @return position_id1
	 */
	public String getPosition_id1() {
		return position_id1;
	}	
	
	/**
	 * position_id1を設定します。
	 * @param position_id1 position_id1
	 */
	public void setPosition_id1(String position_id1) {
		// The ten position slots are independent Strings. Nothing here checks their order, gaps or
		// duplicates, and any slot may be null.
		addUpdatVOColumn("position_id1");
		this.position_id1 = position_id1;
	}
	
	/**
	 * position_id10を取得します。
	 * @return position_id10
	 */
	public String getPosition_id10() {
		// This is the tenth slot. It sits after position_id1 only because of name order, and it
		// registers the column position_id10.
		return position_id10;
	}	
	
	/**
	 * position_id10を設定します。
	 * @param position_id10 position_id10
	 */
	public void setPosition_id10(String position_id10) {
		// The column string carries the full two-digit suffix, so it cannot be confused with
		// position_id1.
		addUpdatVOColumn("position_id10");
		this.position_id10 = position_id10;
	}
	
	/**
	 * position_id2を取得します。
	 * @return position_id2
	 */
	public String getPosition_id2() {
		return position_id2;
	}	
	
	/**
	 * position_id2を設定します。
	 * @param position_id2 position_id2
	 */
	public void setPosition_id2(String position_id2) {
		addUpdatVOColumn("position_id2");
		this.position_id2 = position_id2;
	}
	
	/**
	 * position_id3を取得します。
	 * @return position_id3
	 */
	public String getPosition_id3() {
		return position_id3;
	}	
	
	/**
	 * position_id3を設定します。
	 * @param position_id3 position_id3
	 */
	public void setPosition_id3(String position_id3) {
		addUpdatVOColumn("position_id3");
		this.position_id3 = position_id3;
	}	
	
	/**
	 * position_id4を取得します。
	 * @return position_id4
	 */
	public String getPosition_id4() {
		return position_id4;
	}	
	
	/**
	 * position_id4を設定します。
	 * @param position_id4 position_id4
	 */
	public void setPosition_id4(String position_id4) {
		addUpdatVOColumn("position_id4");
		this.position_id4 = position_id4;
	}
	
	/**
	 * position_id5を取得します。
	 * @return position_id5
	 */
	public String getPosition_id5() {
		return position_id5;
	}	
	
	/**
	 * position_id5を設定します。
	 * @param position_id5 position_id5
	 */
	public void setPosition_id5(String position_id5) {
		addUpdatVOColumn("position_id5");
		this.position_id5 = position_id5;
	}	
		
	/**
	 * position_id6を取得します。
	 * @return position_id6
	 */
	public String getPosition_id6() {
		return position_id6;
	}	
	
	/**
	 * position_id6を設定します。
	 * @param position_id6 position_id6
	 */
	public void setPosition_id6(String position_id6) {
		addUpdatVOColumn("position_id6");
		this.position_id6 = position_id6;
	}
	
	/**
	 * position_id7を取得します。
	 * @return position_id7
	 */
	public String getPosition_id7() {
		return position_id7;
	}	
	
	/**
	 * position_id7を設定します。
	 * @param position_id7 position_id7
	 */
	public void setPosition_id7(String position_id7) {
		addUpdatVOColumn("position_id7");
		this.position_id7 = position_id7;
	}
	
	/**
	 * position_id8を取得します。
	 * @return position_id8
	 */
	public String getPosition_id8() {
		return position_id8;
	}	
	
	/**
	 * position_id8を設定します。
	 * @param position_id8 position_id8
	 */
	public void setPosition_id8(String position_id8) {
		addUpdatVOColumn("position_id8");
		this.position_id8 = position_id8;
	}
	
	/**
	 * position_id9を取得します。
	 * @return position_id9
	 */
	public String getPosition_id9() {
		return position_id9;
	}	
	
	/**
	 * position_id9を設定します。
	 * @param position_id9 position_id9
	 */
	public void setPosition_id9(String position_id9) {
		addUpdatVOColumn("position_id9");
		this.position_id9 = position_id9;
	}

	// ---------------------------------------------------------- Attributes

	/**
	 * シリアルバージョンUID<br/>
	 */
	private static final long serialVersionUID = -2076358451511031369L;
	/**
	 * グループID<br/>
	 */
	private String group_id;
	/**
	 * グループ名<br/>
	 */
	private String group_name;
	/**
	 * 処理ID<br/>
	 */
	private String position_id1;
	/**
	 * 処理ID<br/>
	 */
	private String position_id2;
	/**
	 * 処理ID<br/>
	 */
	private String position_id3;
	/**
	 * 処理ID<br/>
	 */
	private String position_id4;
	/**
	 * 処理ID<br/>
	 */
	private String position_id5;
	/**
	 * 処理ID<br/>
	 */
	private String position_id6;
	/**
	 * 処理ID<br/>
	 */
	private String position_id7;
	/**
	 * 処理ID<br/>
	 */
	private String position_id8;
	/**
	 * 処理ID<br/>
	 */
	private String position_id9;
	/**
	 * 処理ID<br/>
	 */
	private String position_id10;
	/**
	 * 説明<br/>
	 */
	private String description;
}
