package jp.co.prideza.db.ormapping;

import jp.co.prideza.event.BaseVO;

/**
 * <p>
 * 条件フィールド情報格納クラス
 * </p>
 *
 */
public class ConditionInfoMVO extends BaseVO {

	/** Serial Version ID */
	private static final long serialVersionUID = -3128131463768117243L;

	/**
	 * Leaves every field null. Set the condition signal before the condition is built into SQL,
	 * because makeWhereSQL calls equals on it.
	 */
	public ConditionInfoMVO(){
		setThisVO(this);
	}

	/**
	 * A null objValue produces "is null" or "is not null" with no "?" placeholder. Any non-null
	 * value produces one placeholder.
	 */
	public ConditionInfoMVO(
			ORMappingControl.CONDITION_SIGNAL conditionSignal,
			ORMappingControl.BOOLEAN_SIGNAL booleanSignal,
			Object objValue
		){
		setThisVO(this);
		this.conditionSignal=conditionSignal;
		this.booleanSignal=booleanSignal;
		this.objValue = objValue;
	}

	/** 条件記号 */
	private ORMappingControl.CONDITION_SIGNAL conditionSignal;

	/** 接続記号（AND OR） */
	private ORMappingControl.BOOLEAN_SIGNAL booleanSignal;

	/** 条件値 */
	private Object objValue;

	/**
	 * 条件記号を取得します.
	 * @return the conditionSignal
	 */
	public ORMappingControl.CONDITION_SIGNAL getConditionSignal() {
		return conditionSignal;
	}

	/**
	 * 条件記号をセットします.
	 * @param conditionSignal the conditionSignal to set
	 */
	public void setConditionSignal(ORMappingControl.CONDITION_SIGNAL conditionSignal) {
		this.conditionSignal = conditionSignal;
	}

	/**
	 * 条件値を取得します.
	 * @return the objValue
	 */
	public Object getObjValue() {
		return objValue;
	}

	/**
	 * 条件値をセットします.
	 * @param objValue the objValue to set
	 */
	public void setObjValue(Object objValue) {
		this.objValue = objValue;
	}

	/**
	 * 接続記号（AND OR）をセットします.
	 * @param booleanSignal the booleanSignal to set
	 */
	public void setBooleanSignal(ORMappingControl.BOOLEAN_SIGNAL booleanSignal) {
		this.booleanSignal = booleanSignal;
	}

	/**
	 * 接続記号（AND OR）を取得します.
	 * @return the booleanSignal
	 */
	public ORMappingControl.BOOLEAN_SIGNAL getBooleanSignal() {
		return booleanSignal;
	}

}
