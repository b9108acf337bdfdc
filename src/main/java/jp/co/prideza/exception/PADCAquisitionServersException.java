/*
 * Exception that carries, along with its message, a map of failed acquisition-server information
 * and a list of indexes for a retry; the setter fills both at once and the getters return those
 * same references.
 */
package jp.co.prideza.exception;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;

public class PADCAquisitionServersException extends AssetCoordinatorException {

	private static final long serialVersionUID = 3762531213570946613L;

	/** 取得できなかった情報 */
	public SequencedHashMap m_seqFaildAquisitionServerInfo;
	/** 再取得リトライ用のインデックスリスト */
	public ArrayList m_lstNotAquisitionServersIdx;

	/**
	 * 再取得対象情報とリトライ用のインデックスを設定します
	 * @param lstRetryIdx
	 * @param seqFaildList
	 */
	public void setLstRetryAndSeqFaildAquisitionServerInfo(ArrayList lstRetryIdx, SequencedHashMap seqFaildList) {
		this.m_lstNotAquisitionServersIdx = lstRetryIdx;
		this.m_seqFaildAquisitionServerInfo = seqFaildList;
	}

	/**
	 * 取得できなかった情報のMapを取得します
	 * return SequencedHashMap
	 */
	public SequencedHashMap getSeqFaildAquisitionServerInfo() {
		return this.m_seqFaildAquisitionServerInfo;
	}

	/**
	 * リトライ用のインデックスリストを取得します
	 * return ArrayList
	 */
	public ArrayList getLstNotAquisitionServerInfo() {
		return this.m_lstNotAquisitionServersIdx;
	}

	/**
	 * Only the inherited field is set, not Throwable's message, so getMessage still returns
	 * p_message through the parent override; the map and list stay null until the setter runs.
	 */
	public PADCAquisitionServersException(String p_message) {
		m_strMessage = p_message;
	}
}
