/*
 * Carries the outcome of a management-key change to the end screen: the submit result, the elapsed
 * time as text, the display name of the new key, the number of deleted entries in each of three
 * categories, and the folder that holds the deletion lists. ManagementKeySubmitEvent builds it on
 * the final poll and puts it in the request as "ManagerKeyResultEVO".
 */
package jp.co.prideza.event.maintenance.system.managementkey;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.SubmitResultEVO;

/**
 * 管理キー変更結果VO
 */
public class ManagerKeyResultEVO extends BaseVO {

	/**
	 * シリアルバージョンUID
	 */
	private static final long serialVersionUID = 905571583454574713L;
	
	/**
	 * 実行結果
	 */
	private SubmitResultEVO m_submitResultEVO;
	
	/**
	 * 実行時間
	 */
	private String m_strExecTime;
	
	/**
	 * 変更後の管理キー名
	 */
	private String m_strAfterKeyName;

	/**
	 * インベントリ商品の削除件数
	 */
	private int m_intInvDelCount;
	
	/**
	 * PCユーザ情報の削除件数
	 */
	private int m_intPCUserDelCount;
	
	/**
	 * アセットリース情報の削除件数
	 */
	private int m_intLeaseDelCount;
	
	/**
	 * 削除データ一覧ファイルの保存フォルダパス
	 */
	private String m_strDelListSavePath;
	
	/**
	 * コンストラクタ
	 */
	public ManagerKeyResultEVO(){
		
		// Each delete count starts at -1 and writeResult sets it only when its list has entries,
		// so a count is either -1 or at least 1 and never 0.
		this.setThisVO(this);
		
		//実行結果
		m_submitResultEVO = new SubmitResultEVO();
		//実行時間
		m_strExecTime = "";
		//変更後の管理キー名
		m_strAfterKeyName = "";
		
		//削除件数初期化
		//インベントリ商品
		m_intInvDelCount = -1;
		//PCユーザ情報
		m_intPCUserDelCount = -1;
		//アセットリース
		m_intLeaseDelCount = -1;
		
		//保存パス
		m_strDelListSavePath = "";
	}
	
	/**
	 * The submit event always replaces this with a result marked true on success or false when the
	 * thread failed.
	 */
	public void setSubmitResultEVO(SubmitResultEVO p_submitResultEVO){
		m_submitResultEVO = p_submitResultEVO;
	}
	
	public SubmitResultEVO getSubmitResultEVO(){
		return m_submitResultEVO;
	}
	
	/**
	 * Holds text produced by FormatUtil.getTimeStrByMili, not raw milliseconds.
	 */
	public void setExecTime(String p_strExecTime){
		m_strExecTime = p_strExecTime;
	}
	
	public String getExecTime(){
		return m_strExecTime;
	}
	
	/**
	 * Stays empty if the session EVO was already gone when the result was built.
	 */
	public void setAfterKeyName(String p_strAfterKeyName){
		m_strAfterKeyName = p_strAfterKeyName;
	}
	
	public String getAfterKeyName(){
		return m_strAfterKeyName;
	}

	public void setInvDelCount(int p_intInvDelCount){
		m_intInvDelCount = p_intInvDelCount;
	}
	
	public int getInvDelCount(){
		return m_intInvDelCount;
	}
	
	public void setPCUserDelCount(int p_intPCUserDelCount){
		m_intPCUserDelCount = p_intPCUserDelCount;
	}
	
	public int getPCUserDelCount(){
		return m_intPCUserDelCount;
	}
	
	public void setLeaseDelCount(int p_intLeaseDelCount){
		m_intLeaseDelCount = p_intLeaseDelCount;
	}
	
	public int getLeaseDelCount(){
		return m_intLeaseDelCount;
	}
	
	/**
	 * Stays empty unless at least one deletion list was written.
	 */
	public void setDelListSavePath(String p_strDelListSavePath){
		m_strDelListSavePath = p_strDelListSavePath;
	}
	
	public String getDelListSavePath(){
		return m_strDelListSavePath;
	}

}
