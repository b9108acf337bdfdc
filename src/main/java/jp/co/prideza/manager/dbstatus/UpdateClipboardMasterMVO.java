/*
 * Holds one clipboard master row: its update index, target database name, title and update
 * timestamp. UpdateDBStatusManager copies these four values into a DBDetailVO and skips rows whose
 * index is negative. The delete flow in UpdateClipboardMasterManager overwrites the index to
 * renumber the rows.
 */
package jp.co.prideza.manager.dbstatus;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

public class UpdateClipboardMasterMVO extends BaseVO{
    private static final long serialVersionUID = 8635034229986512958L;
    private int updateIndex_;               //更新履歴の番号
    private String updateTargetDB_;         //更新DB
    private String updateTitle_;            //更新名
    private Timestamp updateDate_;          //更新処理を行った日時

    public void setUpdateIndex(int updateIndex){
        updateIndex_ = updateIndex;
    }
    public void setUpdateTargetDB(String updateTargetDB){
        updateTargetDB_ = updateTargetDB;
    }
    public void setUpdateTitle(String updateTitle){
        updateTitle_ = updateTitle;
    }
    public void setUpdateDate(Timestamp updateDate){
        updateDate_ = updateDate;
    }

    public int getUpdateIndex(){
        return updateIndex_;
    }
    public String getUpdateTargetDB(){
        return updateTargetDB_;
    }
    public String getUpdateTitle(){
        return updateTitle_;
    }
    public Timestamp getUpdateDate(){
        return updateDate_;
    }

    /**
     * The index starts at 0. getDBCompositionControlVO still includes clipboard rows with index 0,
     * because it keeps any index of 0 or more.
     */
    public UpdateClipboardMasterMVO(){
        setThisVO(this);
    }

    /**
     * Arguments run index, target DB, title, date. UpdateGenerateMasterMVO's constructor takes the
     * date before the title instead.
     */
    public UpdateClipboardMasterMVO(int updateIndex, String updateTargetDB, String updateTitle, Timestamp updateDate){
        setThisVO(this);

        this.updateIndex_ = updateIndex;
        this.updateTargetDB_ = updateTargetDB;
        this.updateTitle_ = updateTitle;
        this.updateDate_ = updateDate;
    }

}
