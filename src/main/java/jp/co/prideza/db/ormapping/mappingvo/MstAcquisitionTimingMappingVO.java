/*
 * Maps rows of the mst_acquisition_timing table onto one object with five Integer fields and one
 * text field. mappingTable names the table, and mappingDefine pairs each column with the field
 * that stores it. Each setter passes that same column name to addUpdatVOColumn before it stores
 * the value. The Integer fields start as null, and the int getters turn null into 0, so a caller
 * sees 0 both for a null column and for a stored 0.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_acquisition_timing」をマッピングしたVOです。
 * </p>
 * 
 *
 */
public class MstAcquisitionTimingMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstAcquisitionTimingMappingVO を生成します。 <br/>
	 */
	public MstAcquisitionTimingMappingVO() {
		super();
		// The instance is handed to the base class right after super() returns, so this happens
		// before any setter or getter can be called on it.
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_acquisition_timing";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		// Each second string is spelled exactly as a field of this class. Each first string is the
		// same text that the matching setter passes to addUpdatVOColumn, so renaming either side
		// means changing both places.
		addMappingInfo("freq_type", "freqType");
		addMappingInfo("freq_interval", "freqInterval");
		addMappingInfo("active_start_time", "activeStartTime");
		addMappingInfo("last_time_inventory_counter", "lastTimeInventoryCounter");
		addMappingInfo("second_time_inventory_time", "secondTimeInventoryTime");
		addMappingInfo("first_time_inventory_time", "firstTimeInventoryTime");


	}
	
	/**
	 * 有効になる時間を返します
	 */
	public String getActiveStartTime() {
		return activeStartTime;
	}

	/**
	 * 有効になる時間を設定します
	 */

	public void setActiveStartTime(String activeStartTime) {
		addUpdatVOColumn("active_start_time");
		this.activeStartTime = activeStartTime;
	}
	
	/**
	 * 自動取得間隔。
	 * Mappingする時はnullに注意
	 */
	public int getFreqInterval(){
		// This returns an int from an Integer field. If the field is still null, because the
		// column was null or nothing was set, 0 is returned.
		return freqInterval == null ? 0 : freqInterval;
	}

	public void setFreqInterval(int freqInterval){
		addUpdatVOColumn("freq_interval");
		// The int argument is boxed into the Integer field, so after any of the int setters that
		// field is never null and its getter returns the stored number. For example,
		// setFreqInterval(15) followed by getFreqInterval() gives 15, not the 0 used for null.
		this.freqInterval = freqInterval;
	}
	

	/**
	 * 自動取得間隔のパターン。
	 * Mappingする時はnullに注意
	 */
	public int getFreqType(){
		return freqType == null ? 0 : freqType;
	}

	public void setFreqType(int freqType){
		addUpdatVOColumn("freq_type");
		this.freqType = freqType;
	}
	

	/**
	 * 最後の自動取得カウンター。
	 * Mappingする時はnullに注意
	 */
	public int getLastTimeInventoryCounter(){
		return lastTimeInventoryCounter == null ? 0 : lastTimeInventoryCounter;
	}

	public void setLastTimeInventoryCounter(int lastTimeInventoryCounter){
		addUpdatVOColumn("last_time_inventory_counter");
		this.lastTimeInventoryCounter = lastTimeInventoryCounter;
	}
	
	/**
	 * As in getFreqInterval, a null field gives 0.
	 */
	public int getFirstTimeInventoryTime(){
		return firstTimeInventoryTime == null ? 0 : firstTimeInventoryTime;
	}
	
	public void setFirstTimeInventoryTime(int firstTimeInventoryTime){
		addUpdatVOColumn("first_time_inventory_time");
		this.firstTimeInventoryTime = firstTimeInventoryTime;
	}
	
	public int getSecondTimeInventoryTime(){
		return secondTimeInventoryTime == null ? 0 : secondTimeInventoryTime;
	}
	
	public void setSecondTimeInventoryTime(int secondTimeInventoryTime){
		addUpdatVOColumn("second_time_inventory_time");
		this.secondTimeInventoryTime = secondTimeInventoryTime;
	}
	
	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br />
	 */
	private static final long serialVersionUID = 6651553074613544615L;
	/**
	 * 自動起動間隔のパターン<br/>
	 * 
	 */
	private Integer freqType;
	/**
	 * 自動起動間隔<br/>
	 * 
	 */
	private Integer freqInterval;
	/**
	 * 有効化された時間<br/>
	 * 
	 */
	private String activeStartTime;
	/**
	 * 最後の自動取得回数<br/>
	 * 
	 */
	private Integer lastTimeInventoryCounter;
	/**
	 * 一回目の取得時間<br/>
	 */
	private Integer firstTimeInventoryTime;
	/**
	 * 二回目の取得時間<br/>
	 */
	private Integer secondTimeInventoryTime;
}
