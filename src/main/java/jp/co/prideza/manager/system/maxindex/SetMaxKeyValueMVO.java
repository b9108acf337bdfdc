/*
 * Carries one maximum-ID update, the column to change and its new value, from
 * MaxIndexManager.setMaxkeyValue to MaxIndexDAO.updateMaxKeyValue.
 */
package jp.co.prideza.manager.system.maxindex;

import jp.co.prideza.event.BaseVO;

/**
 * SetMaxKeyValueMVO
 * 
 *
 */
public class SetMaxKeyValueMVO extends BaseVO {
	private static final long serialVersionUID = 3834594296476218168L;
	private String indexColumnName;
	private String updateValue;

	public SetMaxKeyValueMVO() {
		this.setThisVO(this);
	}

	/**
	 * Sets both fields from its arguments; the no-argument constructor leaves them null until the
	 * setters are called.
	 */
	public SetMaxKeyValueMVO(String indexColumnName,
		String updateValue) {

		this.setThisVO(this);

		this.indexColumnName = indexColumnName;
		this.updateValue = updateValue;
	}

	/**
	 * @param indexColumnName セットする indexColumnName
	 */
	public void setIndexColumnName(String indexColumnName) {
		this.indexColumnName = indexColumnName;
	}
	/**
	 * @param updateValue セットする updateValue
	 */
	public void setUpdateValue(String updateValue) {
		this.updateValue = updateValue;
	}
	/**
	 * @return indexColumnName を戻します。
	 */
	public String getIndexColumnName() {
		return indexColumnName;
	}
	/**
	 * @return updateValue を戻します。
	 */
	public String getUpdateValue() {
		return updateValue;
	}
}
