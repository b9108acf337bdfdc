package jp.co.prideza.manager.system.acquisitiontiming;

import jp.co.prideza.event.BaseVO;

/**
 * キャプチャー設定ＭＶＯクラスです。
 */
public class AcquisitionMVO extends BaseVO {
	
	/** シリアルＩＤ */
	private static final long serialVersionUID = 3142148545945238271L;
	
	/** データ取得頻度 */
	private int freqType;
	
	/** データ取得間隔 */
	private int freqInterval;
	
	/** エクスポート開始時間 */
	private String actionStartTime;
	
	/** 「日毎」取得の時間設定済みカウンタ */
	private int lastTimeInvantoryCounter;
	
	/** 一回目のデータ取得時刻 */
	private int firstTimeInventoryTime;
	
	/** 二回目のデータ取得時刻 */
	private int secondTimeInventoryTime;
	
	/** キャプチャー設定のデータ収集中かどうかのフラグ */
	private String isTakingInData;
	
	/**
	 * コンストラクタ
	 */
	public AcquisitionMVO() {
		// Hands this instance to BaseVO at construction. Every MVO constructor in this package
		// does the same, so any new constructor should keep the call.
		super.setThisVO(this);
	}
	
	/**
	 * 頻度種別を設定する。
	 * @param freqType 設定する頻度種別
	 */
	public void setFreqType(int freqType) {
		this.freqType = freqType;
	}
	
	/**
	 * 頻度間隔を設定する。
	 * @param freqInterval 設定する頻度間隔
	 */
	public void setFreqInterval(int freqInterval) {
		this.freqInterval = freqInterval;
	}
	
	/**
	 * アクション開始時間を設定する。
	 * @param actionStartTime 設定するアクション開始時間
	 */
	public void setActionStartTime(String actionStartTime) {
		// May hold null. AcquisitionTimingManager.getAcquisitionTiming replaces a null value with
		// a blank string before returning it.
		this.actionStartTime = actionStartTime;
	}
	
	/**
	 * 一日の最終バックアップを取ったかのカウンター設定をする。
	 * @param lastTimeInvantoryCounter 設定するバックアップ取得カウンター値
	 */
	public void setLastTimeInvantoryCounter(int lastTimeInvantoryCounter) {
		this.lastTimeInvantoryCounter = lastTimeInvantoryCounter;
	}
	
	/**
	 * 一回目の在庫取得時間を設定する。
	 * @param firstTimeInventoryTime 一回目の在庫取得時間
	 */
	public void setFirstTimeInvantoryTime(int firstTimeInventoryTime) {
		// The setter is spelled "Invantory", while the getter and the field use "Inventory". Call
		// each accessor by its exact name.
		this.firstTimeInventoryTime = firstTimeInventoryTime;
	}
	
	/**
	 * 二回目の在庫取得時間を設定する。
	 * @param secondTimeInventoryTime 二回目の在庫取得時間
	 */
	public void setSecondTimeInventoryTime(int secondTimeInventoryTime) {
		this.secondTimeInventoryTime = secondTimeInventoryTime;
	}
	
	/**
	 * キャプチャー設定のデータ収集中かどうかのフラグを設定する。
	 * @param isTakingInData 設定するフラグ
	 */
	public void setIsTakingInData(String isTakingInData) {
		// The flag is kept as a String, not a boolean, and is stored exactly as given with no
		// conversion.
		this.isTakingInData = isTakingInData;
	}
	
	/**
	 * 頻度種別を取得する。
	 * @return 頻度種別
	 */
	public int getFreqType() {
		return this.freqType;
	}
	
	/**
	 * 頻度間隔を取得する。
	 * @return 頻度間隔
	 */
	public int getFreqInterval() {
		return this.freqInterval;
	}
	
	/**
	 * アクション開始時間を取得する。
	 * @return アクション開始時間
	 */
	public String getActionStartTime() {
		return this.actionStartTime;
	}
	
	/**
	 * バックアップ取得カウンターを取得する。
	 * @return バックアップのカウンター値
	 */
	public int getLastTimeInvantoryCounter() {
		return this.lastTimeInvantoryCounter;
	}
	
	/**
	 * 一回目の在庫取得時間を取得する。
	 * @return 一回目の在庫取得時間
	 */
	public int getFirstTimeInventoryTime() {
		return this.firstTimeInventoryTime;
	}
	
	/**
	 * 二回目の在庫の取得時間を取得する。
	 * @return 二回目の在庫取得時間
	 */
	public int getSecondTimeInventoryTime() {
		return this.secondTimeInventoryTime;
	}
	
	/**
	 * キャプチャー設定のデータ収集中のフラグを取得する。
	 * @return キャプチャー設定のデータ収集中のフラグ
	 */
	public String getIsTakingInData() {
		return this.isTakingInData;
	}
}
