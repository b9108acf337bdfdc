package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_position_info」をマッピングしたVOです。
 * </p>
 * 
 *
 */
public class MstPositionInfoMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstPositionInfoMappingVO を生成します。 <br/>
	 */
	public MstPositionInfoMappingVO() {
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
		return "mst_position_info";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		// Field names equal the column names, underscores included. The accessors keep the
		// underscore, as in getPosition_id.
		addMappingInfo("position_id", "position_id");
		addMappingInfo("position_name", "position_name");
		addMappingInfo("description", "description");
	}
	
	/**
	 * position_id を取得します。
	 * @return position_id
	 */
	public String getPosition_id() {
		return position_id;
	}
	
	/**
	 * position_id を設定します。
	 * @param position_id position_id
	 */
	public void setPosition_id(String position_id) {
		// The column string must match mappingDefine exactly, so rename the two together.
		addUpdatVOColumn("position_id");
		this.position_id = position_id;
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
	 * position_nameを取得します。
	 * @return position_name
	 */
	public String getPosition_name() {
		return position_name;
	}
	
	/**
	 * position_nameを設定します。
	 * @param position_name position_name
	 */
	public void setPosition_name(String position_name) {
		addUpdatVOColumn("position_name");
		this.position_name = position_name;
	}

	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br/>
	 */
	private static final long serialVersionUID = 7368035296342388237L;
	/**
	 * 処理ID<br/>
	 */
	private String position_id;
	/**
	 * 処理名<br/>
	 */
	private String position_name;
	/**
	 * 処理内容<br/>
	 */
	private String description;
}
