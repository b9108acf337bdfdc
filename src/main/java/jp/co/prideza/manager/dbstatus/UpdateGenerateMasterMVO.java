/*
 * Holds one generate master row: update index, target DB, update date and title.
 * UpdateDBStatusManager copies it into a DBDetailVO only when the index is 1 or more.
 * getExecutedDB lists its target DB when the date is set. addGenerateMaster uses the target DB of
 * the row at index 1 as its copy destination.
 */
package jp.co.prideza.manager.dbstatus;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

public class UpdateGenerateMasterMVO extends BaseVO{

    private static final long serialVersionUID = -763624612624876017L;
    private int updateIndex_;               //更新履歴の番号
    private String updateTargetDB_;         //更新DB
    private Timestamp updateDate_;          //更新処理を行った日時
    /**
     * Shown as the DB title when copied into DBDetailVO.
     */
    private String updateTitle_;

    public void setUpdateIndex(int updateIndex){
        updateIndex_ = updateIndex;
    }
    public void setUpdateTargetDB(String updateTargetDB){
        updateTargetDB_ = updateTargetDB;
    }
    public void setUpdateDate(Timestamp updateDate){
        updateDate_ = updateDate;
    }
    public void setUpdateTitle(String updateTitle){
        updateTitle_ = updateTitle;
    }

    public int getUpdateIndex(){
        return updateIndex_;
    }
    public String getUpdateTargetDB(){
        return updateTargetDB_;
    }
    public Timestamp getUpdateDate(){
        return updateDate_;
    }
    public String getUpdateTitle(){
        return updateTitle_;
    }

    public UpdateGenerateMasterMVO(){
        setThisVO(this);
    }

    /**
     * Takes the date before the title, the reverse of UpdateClipboardMasterMVO's constructor, so
     * callers must order the arguments accordingly.
     */
    public UpdateGenerateMasterMVO(int updateIndex, String updateTargetDB, Timestamp updateDate, String updateTitle){
        setThisVO(this);

        this.updateIndex_ = updateIndex;
        this.updateTargetDB_ = updateTargetDB;
        this.updateDate_ = updateDate;
        this.updateTitle_ = updateTitle;
    }

}
