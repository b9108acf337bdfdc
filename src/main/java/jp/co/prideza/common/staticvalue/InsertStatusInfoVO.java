package jp.co.prideza.common.staticvalue;

import jp.co.prideza.event.BaseVO;

/**
 * insert状況の情報格納用VO
 * カタログ取り込みの処理段階ごとに、メッセージ、処理件数、総件数、終了状態を格納する。
 */
public class InsertStatusInfoVO extends BaseVO {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/** 状況メッセージ */
	private String statusMessage;

	/** 処理件数 */
	private int processedCount;

	/** 総件数 */
	private int totalCount;

	/** 終了したか否か */
	private boolean finished;

	/**
	 * デフォルトコンストラクタ
	 */
	public InsertStatusInfoVO() {
		super.setThisVO(this);
	}

	/**
	 * @return 状況メッセージ
	 */
	public String getStatusMessage() {
		return statusMessage;
	}

	/**
	 * @param statusMessage 状況メッセージ
	 */
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	/**
	 * @return 処理件数
	 */
	public int getProcessedCount() {
		return processedCount;
	}

	/**
	 * @param processedCount 処理件数
	 */
	public void setProcessedCount(int processedCount) {
		this.processedCount = processedCount;
	}

	/**
	 * @return 総件数
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount 総件数
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * @return 終了したか否か
	 */
	public boolean isFinished() {
		return finished;
	}

	/**
	 * @param finished 終了したか否か
	 */
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
}
