/*
 * Holds the database layout that DBControl builds: one DBDetailVO each for the main, current and
 * master databases, and lists of DBDetailVO for the clipboard and GN databases. DBControl creates
 * it with the default constructor, fills it through the setters and then reads it back through the
 * getters to answer DB name lookups. Both constructors call setThisVO with the new object before
 * anything else. The setters store the given objects and lists as they are, so a list passed in
 * and the list later returned are the same object.
 */
package jp.co.prideza.dbcontrol;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class DBCompositionControlVO extends BaseVO{

	/*
	 * プロパティ
	 */

	/** シリアルバージョンUID*/
	private static final long serialVersionUID = 3833460699954556976L;

	/*
	 * インスタンス変数
	 */

	/** データベース（メイン）のDB情報VO */
    private DBDetailVO mainDBDetailVO;

    /** データベース（カレント）のDB情報VO */
    private DBDetailVO currentDBDetailVO;

    /** データベース（マスター）のDB情報VO */
    private DBDetailVO masterDBDetailVO;

    /** データベース（クリップボード）のDB情報VOのリスト */
    private ArrayList<DBDetailVO> listClipboardDBDetailVO;

    /** データベース（GN）のDB情報VOのリスト */
    private ArrayList<DBDetailVO> listGnDBDetailVO;

	/*
	 * コンストラクタ
	 */

    /**
     * <pre>デフォルトコンストラクタ</pre>
     */
    public DBCompositionControlVO() {
        // Registers this object with BaseVO first; all five fields stay null until their setters
        // run.
        this.setThisVO(this);
    }

    /**
     * <pre>コンストラクタ</pre>
     * @param mainDBDetailVO データベース（メイン）のDB情報VO
     * @param currentDBDetailVO データベース（カレント）のDB情報VO
     * @param masterDBDetailVO データベース（マスター）のDB情報VO
     * @param listClipboardDBDetailVO データベース（クリップボード）のDB情報VOのリスト
     * @param listGnDBDetailVO データベース（GN）のDB情報VOのリスト
     */
    public DBCompositionControlVO(DBDetailVO mainDBDetailVO,
                                      DBDetailVO currentDBDetailVO,
                                      DBDetailVO masterDBDetailVO,
                                      ArrayList<DBDetailVO> listClipboardDBDetailVO,
                                      ArrayList<DBDetailVO> listGnDBDetailVO) {

        // Same registration as the default constructor, done before any field is assigned.
        this.setThisVO(this);

        this.mainDBDetailVO = mainDBDetailVO;
        this.currentDBDetailVO = currentDBDetailVO;
        this.masterDBDetailVO = masterDBDetailVO;
        // The list references are stored without copying, so later changes made by the caller show
        // through getClipboardListDBDetailVO and getGnListDBDetailVO.
        this.listClipboardDBDetailVO = listClipboardDBDetailVO;
        this.listGnDBDetailVO = listGnDBDetailVO;
    }

	/*
	 * setter
	 */

    /**
     * <pre>データベース（メイン）のDB情報VOをセットする</pre>
     * @param mainDBDetailVO データベース（メイン）のDB情報VO
     */
    public void setMainDBDetailVO(DBDetailVO mainDBDetailVO) {
        // Replaces only this entry and leaves the other four fields as they were.
        this.mainDBDetailVO = mainDBDetailVO;
    }

    /**
     * <pre>データベース（カレント）のDB情報VOをセットする</pre>
     * @param currentDBDetailVO データベース（カレント）のDB情報VO
     */
    public void setCurrentDBDetailVO(DBDetailVO currentDBDetailVO) {
        this.currentDBDetailVO = currentDBDetailVO;
    }

    /**
     * <pre>データベース（マスター）のDB情報VOをセットする</pre>
     * @param masterDBDetailVO データベース（マスター）のDB情報VO
     */
    public void setMasterDBDetailVO(DBDetailVO masterDBDetailVO) {
        this.masterDBDetailVO = masterDBDetailVO;
    }

    /**
     * <pre>データベース（クリップボード）のDB情報VOのリストをセットする</pre>
     * @param listClipboardDBDetailVO データベース（クリップボード）のDB情報VOのリスト
     */
    public void setClipboardListDBDetailVO(ArrayList<DBDetailVO> listClipboardDBDetailVO) {
        // DBControl sets this list first and then writes display names into the entries it holds.
        this.listClipboardDBDetailVO = listClipboardDBDetailVO;
    }

    /**
     * <pre>データベース（GN）のDB情報VOのリストをセットする</pre>
     * @param listGnDBDetailVO データベース（GN）のDB情報VOのリスト
     */
    public void setGnListDBDetailVO(ArrayList<DBDetailVO> listGnDBDetailVO) {
        this.listGnDBDetailVO = listGnDBDetailVO;
    }

	/*
	 * getter
	 */

    /**
     * <pre>データベース（メイン）のDB情報VOを取得する</pre>
     * @return データベース（メイン）のDB情報VO
     */
    public DBDetailVO getMainDBDetailVO() {
        return mainDBDetailVO;
    }

    /**
     * <pre>データベース（カレント）のDB情報VOを取得する</pre>
     * @return データベース（カレント）のDB情報VO
     */
    public DBDetailVO getCurrentDBDetailVO() {
        return currentDBDetailVO;
    }

    /**
     * <pre>データベース（マスター）のDB情報VOを取得する</pre>
     * @return データベース（マスター）のDB情報VO
     */
    public DBDetailVO getMasterDBDetailVO() {
        return masterDBDetailVO;
    }

    /**
     * <pre>データベース（クリップボード）のDB情報VOのリストを取得する</pre>
     * @return データベース（クリップボード）のDB情報VOのリスト
     */
    public ArrayList<DBDetailVO> getClipboardListDBDetailVO() {
        // Returns the stored list itself; DBControl calls size and get on it, which throws
        // NullPointerException if the list was never set.
        return listClipboardDBDetailVO;
    }

    /**
     * <pre>データベース（GN）のDB情報VOのリストを取得する</pre>
     * @return データベース（GN）のDB情報VOのリスト
     */
    public ArrayList<DBDetailVO> getGnListDBDetailVO() {
        return listGnDBDetailVO;
    }

}
