/*
 * Holds one master update record, made of a target database name, an update timestamp and a title,
 * as a BaseVO value object.
 */
package jp.co.prideza.manager.dbstatus;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

public class UpdateMasterMVO extends BaseVO{
	private static final long serialVersionUID = 6541187431024840776L;
	private String m_strUpdateTargetDB;
	/**
	 * UpdateMasterManager.updateUpdateMasterByMasterDBInfo sets this to the current time on a copy
	 * before writing; the other two fields keep whatever the caller set.
	 */
	private Timestamp m_tmpUpdateDate;
	private String m_strUpdateTitle;

	public UpdateMasterMVO(){
		// Registers this instance with BaseVO at construction, before any setter runs.
		this.setThisVO(this);
	}
	public void setUpdateTargetDB(final String p_strUpdateTargetDB){
		this.m_strUpdateTargetDB = p_strUpdateTargetDB;
	}
	public void setUpdateDate(final Timestamp p_tmpUpdateDate){
		this.m_tmpUpdateDate = p_tmpUpdateDate;
	}
	public void setUpdateTitle(final String p_strUpdateTitle){
		this.m_strUpdateTitle = p_strUpdateTitle;
	}

	public String getUpdateTargetDB(){
		return m_strUpdateTargetDB;
	}
	public Timestamp getUpdateDate(){
		return m_tmpUpdateDate;
	}
	public String getUpdateTitle(){
		return m_strUpdateTitle;
	}
}
