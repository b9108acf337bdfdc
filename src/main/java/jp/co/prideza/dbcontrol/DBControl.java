/*
 * Builds and answers questions about the set of databases the application uses: main, current,
 * master, and possibly several clipboard and GN databases. setDBCompositionControlDB(SimpleVO)
 * must run first. It takes a map of DB name to DBDetailVO, groups the entries into a
 * DBCompositionControlVO and publishes this instance through StaticObject.dbControl. Current and
 * master are found by exact name followed by numeric suffixes, while clipboard and GN entries are
 * found by prefix over the whole map. The other getters read the composition or the map, so
 * calling them before setup throws NullPointerException.
 */
package jp.co.prideza.dbcontrol;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.manager.BaseManager;

/**
 * <pre>
 * DBで使用しているAC独自情報にアクセスできるメソッドを提供する。
 * </pre>
 * <li>データベースの構成・種類・識別名を保持</li>
 * <li>DBアクセス時に使用するDB名を提供</li>
 *
 */
public class DBControl extends BaseManager {

    /*
     * プロパティ
     */

    /** 使用DB各種類 */

    /** DB（メイン）の識別文字列 */
    private static final String DB_MAIN = "AssetCoordinator";

    /** DB（カレント）の識別文字列 */
    private static final String DB_CURRENT = "AssetCoordinator_current";

    /** DB（マスター）の識別文字列 */
    private static final String DB_MASTER = "AssetCoordinator_master";

    /** DB（クリップボード）の識別文字列 */
    private static final String DB_CLIPBOARD = "AssetCoordinator_clipboard";

    /** DB（GN）の識別文字列 */
    private static final String DB_GN = "AssetCoordinator_gnDB";


    /** 使用DB各種類：履歴表示文字列 */

    /** DB（カレント）の履歴表示文字列 */
    private static final String STR_HISTORY_NEW =
        SRCResourceController.getString("DB_CONTROL_01");

    /** DB（マスター）の履歴表示文字列 */
    private static final String STR_HISTORY_MASTER =
        SRCResourceController.getString("DB_CONTROL_02");

    /** DB（クリップボード）の履歴表示文字列 */
    private static final String STR_HISTORY_CLIPBOARD =
        SRCResourceController.getString("DB_CONTROL_03");

    /** DB（GN）の履歴表示文字列 */
    private static final String STR_HISTORY_GN =
        SRCResourceController.getString("DB_CONTROL_04");


    /** インスタンス変数 */

    /** DBDetailVO（key：DB名）のMap */
    private SequencedHashMap<String, DBDetailVO> seqDBDetailVO_ = null;

    /** データベース構成系VO */
    private DBCompositionControlVO compositionControlVO_;




    /**
     * <pre>コンストラクタ</pre>
     */
    public DBControl() {

    }

    /**
     * The map obtained from simpleVO becomes the lookup table for every later query, and the main
     * entry is put into it during setup.
     */
    public void setDBCompositionControlDB(SimpleVO simpleVO) {

        seqDBDetailVO_ = (SequencedHashMap) simpleVO.getSequencedHashMap();

        setDBCompositionControlDB();
    }

    /**
     * Steps run in order main, current, master, clipboard, GN, and publication last, so if an
     * earlier step throws (for example on a missing current entry) StaticObject.dbControl is not
     * set to this instance.
     */
    private void setDBCompositionControlDB() {

        String strDB = null;

        compositionControlVO_ = new DBCompositionControlVO();
        DBDetailVO detailVO;

        //メイン
        detailVO = new DBDetailVO();
        // The main entry is created here rather than read from the map: only its name is set, and
        // putting it replaces any DB_MAIN entry already in the map.
        detailVO.setDBName(DB_MAIN);
        compositionControlVO_.setMainDBDetailVO(detailVO);
        seqDBDetailVO_.put(DB_MAIN, detailVO);

        //カレント
        strDB = DB_CURRENT;
        // get(0) takes the entry stored under the bare name; if the map has no
        // AssetCoordinator_current key the list is empty and get throws IndexOutOfBoundsException.
        compositionControlVO_.setCurrentDBDetailVO(
                getDBDetailVO(strDB).get(0));
        compositionControlVO_.getCurrentDBDetailVO()
            .setDisplayDBName(getCurrentDispIdentificationName());

        //マスター
        strDB = DB_MASTER;
        // Master follows the same rule as current, so a missing bare master key also ends in
        // IndexOutOfBoundsException.
        compositionControlVO_.setMasterDBDetailVO(
                getDBDetailVO(strDB).get(0));
        compositionControlVO_.getMasterDBDetailVO()
            .setDisplayDBName(getMasterDispIdentificationName());

        //クリップボード
        strDB = DB_CLIPBOARD;
        compositionControlVO_.setClipboardListDBDetailVO(
                getGnCbDbDetailVO(strDB));
        // Display names are numbered by position in map order starting at 1, e.g. three clipboard
        // entries get the clipboard label followed by 1, 2 and 3, whatever digits their DB names
        // carry.
        for (int i = 0; i <
                compositionControlVO_.getClipboardListDBDetailVO().size(); i++) {

            DBDetailVO detailClip =
                compositionControlVO_.getClipboardListDBDetailVO().get(i);
            detailClip.setDisplayDBName(getClipboardDispIdentificationName()
                        + (i + 1));

        }

        //GN
        strDB = DB_GN;
        compositionControlVO_.setGnListDBDetailVO(
                getGnCbDbDetailVO(strDB));
        // GN entries are numbered the same way, starting again at 1, independently of the
        // clipboard count.
        for (int i = 0; i <
                compositionControlVO_.getGnListDBDetailVO().size(); i++) {

            DBDetailVO detailClip =
                compositionControlVO_.getGnListDBDetailVO().get(i);
            detailClip.setDisplayDBName(
                    getGnDispIdentificationName() + (i + 1));

        }

        //staticObjectにセット
        StaticObject.dbControl = this;
    }

    /**
     * <pre>使用DB各種類：識別名をそれぞれ返す</pre>
     * @return DB識別名
     */

    /**
     * <pre>メインDBの識別名を取得する</pre>
     * @return 識別名
     */
    public String getMainIdentificationName() {
        return DB_MAIN;
    }

    /**
     * <pre>カレントDBの識別名を取得する</pre>
     * @return 識別名
     */
    public String getCurrentIdentificationName() {
        return DB_CURRENT;
    }

    /**
     * <pre>マスターDBの識別名を取得する</pre>
     * @return 識別名
     */
    public String getMasterIdentificationName() {
        return DB_MASTER;
    }

    /**
     * <pre>クリップボードDBの識別名を取得する</pre>
     * @return 識別名
     */
    public String getClipboardIdentificationName() {
        return DB_CLIPBOARD;
    }

    /**
     * <pre>GNDBの識別名を取得する</pre>
     * @return 識別名
     */
    public String getGnIdentificationName() {
        return DB_GN;
    }


    /**
     * <pre>表示上での各DB識別名を返す</pre>
     * @return 識別名
     */

    /**
     * <pre>カレントDBの表示用識別名を取得する</pre>
     * @return 表示用識別名
     */
    public String getCurrentDispIdentificationName() {
        return STR_HISTORY_NEW;
    }

    /**
     * <pre>マスターDBの表示用識別名を取得する</pre>
     * @return 表示用識別名
     */
    public String getMasterDispIdentificationName() {
        return STR_HISTORY_MASTER;
    }

    /**
     * <pre>クリップボードDBの表示用識別名を取得する</pre>
     * @return 表示用識別名
     */
    public String getClipboardDispIdentificationName() {
        return STR_HISTORY_CLIPBOARD;
    }

    /**
     * <pre>GNDBの表示用識別名を取得する</pre>
     * @return 表示用識別名
     */
    public String getGnDispIdentificationName() {
        return STR_HISTORY_GN;
    }


    public DBDetailVO getMainDBDetailVO() {
        // Needs setDBCompositionControlDB to have run; before that compositionControlVO_ is null.
        return compositionControlVO_.getMainDBDetailVO();
    }

    public DBDetailVO getCurrentDBDetailVO() {
        return compositionControlVO_.getCurrentDBDetailVO();
    }

    public DBDetailVO getMasterDBDetailVO() {
        return compositionControlVO_.getMasterDBDetailVO();
    }

    public ArrayList<DBDetailVO> getClipboardListDBDetailVO() {
        return compositionControlVO_.getClipboardListDBDetailVO();
    }

    public ArrayList<DBDetailVO> getGnListDBDetailVO() {
        return compositionControlVO_.getGnListDBDetailVO();
    }


    public String getMainDBName() {
        // Returns DB_MAIN, since setup builds the main entry with that name.
        return compositionControlVO_.getMainDBDetailVO().getDBName();
    }

    public String getCurrentDBName() {
        return compositionControlVO_.getCurrentDBDetailVO().getDBName();
    }

    public String getMasterDBName() {
        return compositionControlVO_.getMasterDBDetailVO().getDBName();
    }

    public ArrayList<String> getClipboardListDBNames() {

        ArrayList<String> list = getDBNameList(
                compositionControlVO_.getClipboardListDBDetailVO());

        return list;
    }

    /**
     * Matches on each entry's update index, not its list position, and returns null when no
     * clipboard entry has that index.
     */
    public String getClipboardDBNameForDBIndex(int dbIndex) {

        return getDBNameForDBIndex(
                compositionControlVO_.getClipboardListDBDetailVO(), dbIndex);
    }

    public ArrayList<String> getGnListDBNames() {

        ArrayList<String> list = getDBNameList(
                compositionControlVO_.getGnListDBDetailVO());

        return list;
    }

    public String getGnDBNameForDBIndex(int dbIndex) {

        return getDBNameForDBIndex(
                compositionControlVO_.getGnListDBDetailVO(), dbIndex);
    }


    /**
     * <pre>
     * データベースの構成を取得する<br>
     * ※GNを除く各種類の【全】DB名をListで返す。
     * </pre>
     * @return データベースの構成
     */
    public ArrayList<String> getListDBNamesExcludeGnDBNames() {

        // Order is fixed: main, current, master, then clipboard names in map order; GN names are
        // never added.
        ArrayList<String> list = new ArrayList<String>();

        //メイン・カレント・マスター
        list.add(getMainDBName());
        list.add(getCurrentDBName());
        list.add(getMasterDBName());

        //クリップボード
        list.addAll(getClipboardListDBNames());

        return list;
    }


    /**
     * <pre>DB名から取得した情報を持つDBDetailVOを返す。</pre>
     * @param p_strDBName DB名
     * @return 取得したDBDetailVO
     */
    public DBDetailVO getDBDetailVOByDBName(String p_strDBName) {
        // Exact key lookup in the map held since setup, which includes the DB_MAIN entry put
        // there; returns whatever the map's get gives for an absent key.
        return seqDBDetailVO_.get(p_strDBName);
    }


    /**
     * <pre>
     * 使用DB各種類：DBDetailVO取得メソッド（メイン・カレント・マスター向け）<br>
     * 　引数名から始まる名前をもつ全てのDBDetailVOを返す。
     * </pre>
     * @param dbName DB名
     * @return DBDetailVOのList
     */
    private ArrayList<DBDetailVO> getDBDetailVO(String dbName) {
        // Walks numbered keys until the first gap. For DB_CURRENT with keys
        // AssetCoordinator_current, AssetCoordinator_current1 and AssetCoordinator_current3, the
        // result holds the first two, because the missing AssetCoordinator_current2 ends the loop.
        // For any other name the bare key is skipped and the walk starts at suffix 1.
        ArrayList<DBDetailVO> arrayList = new ArrayList<DBDetailVO>();

        int count = 0;
        while (true) {

            String strDBName = dbName + count;

            if (count == 0) {
                //マスター・カレント以外は連番1から検索する
                if (!DB_MASTER.equals(dbName) && !DB_CURRENT.equals(dbName)) {
                    count++;
                    continue;
                }
                strDBName = dbName;
            }

            if (!seqDBDetailVO_.containsKey(strDBName)) {
                break;
            }

            arrayList.add(seqDBDetailVO_.get(strDBName));

            count++;
        }
        return arrayList;
    }


    /**
     * <pre>
     * 使用DB各種類：DBDetailVO取得メソッド（GN・CB向け）
     * </pre>
     * @param dbName DB名
     * @return DBDetailVOのList
     */
    private ArrayList<DBDetailVO> getGnCbDbDetailVO(String dbName) {

        ArrayList<DBDetailVO> arrayList = new ArrayList<DBDetailVO>();

        for (int i = 0; i < seqDBDetailVO_.size(); i++) {

            DBDetailVO detailVO = new DBDetailVO();

            detailVO = seqDBDetailVO_.getValue(i);

            // Matches on the stored DB name rather than the map key, and on prefix only, so every
            // name beginning with the given string is included; an entry with a null DB name makes
            // this throw NullPointerException.
            if (detailVO.getDBName().startsWith(dbName)) {
                arrayList.add(detailVO);
            }
        }
        return arrayList;
    }


    /**
     * <pre>各種類取得メソッドで使用、DBIndexからDB名を算出する</pre>
     * @param listDBDetailVO 各種類のDBDetailVOのList
     * @param dbIndex DBIndex
     * @return DB名
     */
    private String getDBNameForDBIndex(
            ArrayList<DBDetailVO> listDBDetailVO, int dbIndex) {

        String ret = null;
        // If several entries share the same update index, the first one in list order wins.
        for (DBDetailVO detailVO : listDBDetailVO) {
            int index = detailVO.getUpdateIndex();

            if (index == dbIndex) {
                ret = detailVO.getDBName();
                break;
            }
        }

        return ret;
    }


    /**
     * <pre>
     * 各種類取得メソッドで使用、DBDetailVOリストからDB名リストを算出する
     * </pre>
     * @param listDBDetailVO DBDetailVOのList
     * @return DB名
     */
    public ArrayList<String> getDBNameList(
            ArrayList<DBDetailVO> listDBDetailVO) {

        // The output keeps the input's order and size; a null list throws NullPointerException
        // here.
        int size = listDBDetailVO.size();

        ArrayList<String> list = new ArrayList<String>(size);

        for (int i = 0; i < size; i++) {

            DBDetailVO detailVO = listDBDetailVO.get(i);

            list.add(detailVO.getDBName());
        }
        return list;
    }


}
