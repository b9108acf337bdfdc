/*
 * Holds a current manager-key value, a manager-key value to change to and a last-update Timestamp.
 * PivotDAO.getDeleteDataByManagerKeyChange returns a list of these. Both constructors call
 * setThisVO(this), and the three-argument one sets every field.
 */
package jp.co.prideza.manager.ledger.base.pivot;

import java.sql.Timestamp;

import jp.co.prideza.event.BaseVO;

public class DeleteManagerInfoMVO extends BaseVO {

    private static final long serialVersionUID = -2592842210600699415L;

    // 現在のマネージャーキー値
    private String nowManagerKeyValue_ = null;

    // 変更マネージャーキー値
    private String changeManagerKeyValue_ = null;

    // 最終更新時刻
    private Timestamp dateLastUpdate_ = null;

    /**
     * コンストラクタ
     */
    public DeleteManagerInfoMVO() {
        setThisVO(this);
    }

    /**
     * コンストラクタ
     * @param NowManagerKeyValue
     * @param ChangeManagerKeyValue
     * @param DateLastUpdate
     */
    public DeleteManagerInfoMVO(String NowManagerKeyValue, String ChangeManagerKeyValue,
            Timestamp DateLastUpdate) {
        setThisVO(this);
        nowManagerKeyValue_ = NowManagerKeyValue;
        changeManagerKeyValue_ = ChangeManagerKeyValue;
        dateLastUpdate_ = DateLastUpdate;
    }

    /* セッター */
    public void setNowManagerKeyValue(String vl) {
        nowManagerKeyValue_ = vl;
    }
    public void setChangeManagerKeyValue(String vl) {
        changeManagerKeyValue_ = vl;
    }
    public void setTimestampLastUpdate(Timestamp vl) {
        dateLastUpdate_ = vl;
    }

    /* ゲッター */
    public String getNowManagerKeyValue() {
        return nowManagerKeyValue_;
    }
    public String getChangeManagerKeyValue() {
        return changeManagerKeyValue_;
    }
    public Timestamp getTimestampLastUpdate() {
        return dateLastUpdate_;
    }
}
