/*
 * Holds one display entry: an application name with its classification name, display position and
 * display flag. Accessors store and return values unchanged.
 */
package jp.co.prideza.manager.ledger.base.itemsetup;

import jp.co.prideza.event.BaseVO;

/*****************************************************
 *システム名：
 *サブシステム名：
 *業務名：
 *修正履歴：
 *
 *【現在の素晴らしいインタフェース設計の為の10か条】
 *
 *<VOList,VOHashMap,VOMap>
 *1.汎用性のないキーは作らない
 *2.Stringなどの標準的なデータをputしない
 *3.キーに明確なものを使う
 *
 *<VOは次の条件を満たすべきである>
 *1.インタフェースが一つの責任で設計されている
 *2.値をsetしたらgetできる
 *3.継承関係にない他のVOに影響しない
 *4.コンストラクターはデフォルトコンストラクターでなければならない
 *(getVO()で、戻り値をthisにし一つのクラスでstatic UtilityVOを作れるようにする)
 *
 *
 *
 ******************************************************/



public class TrnViewAssetLeaseMVO extends BaseVO{

    private static final long serialVersionUID = 3618418215911239730L;

    /** コンストラクタ */
    public TrnViewAssetLeaseMVO(){
        setThisVO(this);
    }

    private String appName;
    private String classificationName;
    /**
     * The primitive fields default to 0 and false. An entry built without these setters therefore
     * reads as position 0 with its flag false.
     */
    private int dispSequence;
    private boolean dispFlg;

    public void setAppName(String appName) {
        this.appName = appName;
    }
    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }
    public void setDispSequence(int dispSequence) {
        this.dispSequence = dispSequence;
    }
    public void setDispFlg(boolean dispFlg) {
        this.dispFlg = dispFlg;
    }
    public String getAppName() {
        return appName;
    }
    public String getClassificationName() {
        return classificationName;
    }
    public int getDispSequence() {
        return dispSequence;
    }
    public boolean getDispFlg() {
        return dispFlg;
    }
}
