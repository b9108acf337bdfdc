/*
 * Maps rows of the mst_manager_key_info table onto two text fields, a manager key and its display
 * string. mappingDefine pairs each column with a field of the same name, and each setter passes
 * that name to addUpdatVOColumn before storing the value. Getters return the field unchanged, null
 * included.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_manager_key_info」をマッピングしたVOです。
 * </p>
 * @see AbstractORMappingBaseVO
 * 
 *
 */
public class MstManagerKeyInfoMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstManagerKeyInfoMappingVO を生成します。 <br/>
	 */
	public MstManagerKeyInfoMappingVO() {
		super();
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_manager_key_info";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		addMappingInfo("manager_key", "manager_key");
		// Column and field names are identical here, so the same string appears on both sides of
		// each pair and again in the setters.
		addMappingInfo("manager_disp_name", "manager_disp_name");
	}
	
	/**
	 * マネージャキーに対応する表示文字列を取得します。
	 * @return マネージャキーに対応する表示文字列
	 */
	public String getManager_disp_name() {
		return manager_disp_name;
	}

	/**
	 * マネージャキーに対応する表示文字列を設定します。
	 * @param manager_disp_name マネージャキーに対応する表示文字列
	 */
	public void setManager_disp_name(String manager_disp_name) {
		addUpdatVOColumn("manager_disp_name");
		this.manager_disp_name = manager_disp_name;
	}
	
	/**
	 * マネージャキーを取得します。
	 * @return マネージャキー
	 */
	public String getManager_key() {
		return manager_key;
	}
	
	/**
	 * マネージャキーを設定します。
	 * @param manager_key マネージャキー
	 */
	public void setManager_key(String manager_key) {
		// The key is stored as given, with no trimming or null check, so an empty or null key
		// reaches the field unchanged.
		addUpdatVOColumn("manager_key");
		this.manager_key = manager_key;
	}

	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br />
	 */
	private static final long serialVersionUID = -1855331969542179060L;
	/**
	 * マネージャーKEY<br/>
	 */
	private String manager_key;
	/**
	 * マネージャーKEYの表示文字<br/>
	 */
	private String manager_disp_name;
	
}
