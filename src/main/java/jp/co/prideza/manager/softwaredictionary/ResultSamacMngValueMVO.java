/*
 * Value object for SAMAC dictionary group data; the constructor passes the instance to BaseVO's
 * setThisVO.
 */
package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.event.BaseVO;

/**
 * 概要：SAMAC辞書グループ情報を保持するためのVO.<br>
 */
public class ResultSamacMngValueMVO extends BaseVO {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public ResultSamacMngValueMVO() {
		this.setThisVO(this);
	}
}
