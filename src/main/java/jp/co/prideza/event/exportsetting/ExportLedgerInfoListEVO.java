/*
 * Holds the current user's list of ExportLedgerInfoEVO and counts its entries by ledger export
 * kind. Each count getter recomputes its count from the list on every call and overwrites the
 * matching field before returning it. The fields therefore only hold the result of the last call.
 */
package jp.co.prideza.event.exportsetting;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class ExportLedgerInfoListEVO extends BaseVO{

	private static final long serialVersionUID = -5189381969915146601L;

	private ArrayList<ExportLedgerInfoEVO>	m_lstExportLedgerInfoEVO;

	private int m_intAssetNum; 
	private int m_intCustomNum; 
	private int m_intUserNum; 
	private int m_intNetworkNum; 

	public ExportLedgerInfoListEVO() {
		super.setThisVO(this);
		m_lstExportLedgerInfoEVO = new ArrayList<ExportLedgerInfoEVO>();
		m_intAssetNum = 0;
		m_intCustomNum = 0;
		m_intUserNum = 0;
	}

	/**
	 * Keeps the given list by reference.
	 */
	public void setExportLedgerInfoEVOList(ArrayList<ExportLedgerInfoEVO> p_lstExportLedgerInfoEVO){
		m_lstExportLedgerInfoEVO = p_lstExportLedgerInfoEVO;
	}

	public ArrayList<ExportLedgerInfoEVO> getExportLedgerInfoEVOList(){
		return m_lstExportLedgerInfoEVO;
	}

	/**
	 * Counts entries whose export kind is exactly "asset_ledger". Comparing from the constant
	 * means a null kind just does not match. Example: kinds asset_ledger, custom_ledger,
	 * asset_ledger give 2.
	 */
	public int getAssetNum() {
		m_intAssetNum = 0;
		for (ExportLedgerInfoEVO exportLedgerInfo : m_lstExportLedgerInfoEVO){
			if ("asset_ledger".equals(exportLedgerInfo.getLedgerExportKind())) {
				m_intAssetNum ++;
			}
		}
		return m_intAssetNum;
	}

	public int getCustomNum() {
		m_intCustomNum = 0;
		for (ExportLedgerInfoEVO exportLedgerInfo : m_lstExportLedgerInfoEVO){
			if ("custom_ledger".equals(exportLedgerInfo.getLedgerExportKind())) {
				m_intCustomNum ++;
			}
		}
		return m_intCustomNum;
	}

	public int getUserNum() {
		m_intUserNum = 0;
		for (ExportLedgerInfoEVO exportLedgerInfo : m_lstExportLedgerInfoEVO){
			if ("user_ledger".equals(exportLedgerInfo.getLedgerExportKind())) {
				m_intUserNum ++;
		}
		}
		return m_intUserNum;
	}

	/**
	 * The kind matched here is "w_network_ledger", and the count works the same way as the other
	 * getters.
	 */
	public int getNetworkNum(){
		m_intNetworkNum = 0;
		for (ExportLedgerInfoEVO exportLedgerInfo : m_lstExportLedgerInfoEVO){
			if ("w_network_ledger".equals(exportLedgerInfo.getLedgerExportKind())) {
				m_intNetworkNum++;
		}
		}
		return m_intNetworkNum;
	}

}
