/*
 * Converts values to and from the single-element VOList and SimpleVO wrappers that manager code
 * passes around, so subclasses can return or unpack an int, boolean, String, Date, Timestamp,
 * collection or ExecBatchControl without handling the wrapper directly. Outgoing values go through
 * makeSimpleVO or getSimpleVO into a SimpleVO, and makeVOList(BaseVO) then puts that VO at index 0
 * of a new VOList. Incoming values are read back from index 0 by the get...FromSimpleVO overloads.
 * The VOList overloads fall back to 0, false, null or a new empty collection when the list is null
 * or empty, and the SimpleVO overloads do the same for a null SimpleVO. The class has no fields,
 * so its methods need no call order.
 */
package jp.co.prideza.manager;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.ExecBatchControl;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.manager.ormapping.ORMappingManagerMVO;

/**
 * 【機能】<BR>
 * 　マネージャで使う汎用的なメソッドを記述する。<BR>
 */

public class BaseManager {
    /*******************************************************************************************************************
     * 【機能】例外処理発生時のVOListからExceptionMVOを取り出す。<BR>
     *
     * @param p_list VOList
     * @return ExceptionMVO
     */
    protected ExceptionMVO getExceptionMVO(VOList p_list) {
        // A null or empty list yields null. Otherwise element 0 is cast with no type check, so a
        // SimpleVO or other VO there throws ClassCastException, while a null element comes back as
        // null.
        if ((p_list == null) || (p_list.size() == 0)) {
            return null;
        }

        return (ExceptionMVO) p_list.getObject(0);
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してintを返す<BR>
     *
     * @param p_list VOList
     * @return int
     */
    protected int getIntFromSimpleVO(VOList p_list) {
        // 0 is both the fallback and a value the SimpleVO can hold, so a caller cannot tell a
        // missing result from a stored 0 through this method.
        int ret = 0;
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        // Only index 0 is read and later elements are ignored; a first element that is not a
        // SimpleVO makes this cast throw ClassCastException rather than fall back to 0.
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            ret = simpleVO.getInt();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してbooleanを返す<BR>
     *
     * @param p_list VOList
     * @return boolean
     */
    protected boolean getBooleanFromSimpleVO(VOList p_list) {
        // false is returned for a null list, an empty list and a null first element alike, so a
        // false result does not prove a stored false.
        boolean ret = false;
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            ret = simpleVO.getBoolean();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してStringを返す<BR>
     *
     * @param p_list VOList
     * @return String
     */
    protected String getStringFromSimpleVO(VOList p_list) {
        // The same null comes back for a missing list, a missing element and a SimpleVO whose own
        // getString returns null.
        String ret = null;
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            ret = simpleVO.getString();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してDateを返す<BR>
     *
     * @param p_list VOList
     * @return Date
     */
    protected Date getDateFromSimpleVO(VOList p_list) {
        Date ret = null;
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            // The Date and Timestamp readers follow the same pattern as the int reader: only a
            // non-null SimpleVO at index 0 replaces the null default.
            ret = simpleVO.getDate();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してTimestampを返す<BR>
     *
     * @param p_list VOList
     * @return Timestamp
     */
    protected Timestamp getTimestampFromSimpleVO(VOList p_list) {
        Timestamp ret = null;
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            ret = simpleVO.getTimestamp();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してArrayListを返す<BR>
     *
     * @param p_list VOList
     * @return ArrayList
     */
    protected <T> ArrayList<T> getListFromSimpleVO(VOList p_list) {
        // The new empty list is only a fallback for a null list, an empty list or a null first
        // element; once a SimpleVO is found its getList result replaces it, null included, so this
        // branch gives no non-null guarantee.
        ArrayList<T> ret = new ArrayList<>(0);
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            // The cast to ArrayList<T> is unchecked, because T is erased at run time: a list
            // holding other element types passes here and only fails with ClassCastException where
            // the caller reads an element as T.
            ret = (ArrayList<T>) simpleVO.getList();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してSequencedHashMapを返す<BR>
     *
     * @param p_list VOList
     * @return SequencedHashMap
     */
    protected <K, V> SequencedHashMap< K, V> getSequencedHashMapFromSimpleVO(VOList p_list) {
        // Each call builds a fresh empty map, so changes a caller makes to a fallback result never
        // reach another call or any SimpleVO.
        SequencedHashMap< K, V> ret = new SequencedHashMap<>(0);
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            // K and V are not checked by this cast; a mismatch surfaces only when the caller uses
            // a key or value.
            ret = (SequencedHashMap< K, V>) simpleVO.getSequencedHashMap();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してMapを返す<BR>
     *
     * @param p_list VOList
     * @return Map
     */
    protected <K, V> Map< K, V> getMapFromSimpleVO(VOList p_list) {
        // The stored Map is returned without a cast, so any Map type passes here. The SimpleVO
        // overload returns other Map types as a LinkedHashMap copy.
        Map< K, V> ret = new HashMap<>(0);
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            ret = simpleVO.getMap();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してHashSetを返す<BR>
     *
     * @param p_list VOList
     * @return HashSet
     */
    protected <T> HashSet<T> getHashSetFromSimpleVO(VOList p_list) {
        // As in the other collection readers, this empty set is discarded as soon as a SimpleVO is
        // present at index 0.
        HashSet<T> ret = new HashSet<>(0);
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            // Unchecked cast: the element type T is not verified here.
            ret = (HashSet<T>) simpleVO.getHashSet();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介して、DoubleKeyMapを取り出す。<BR>
     *
     * @param p_list VOList
     * @return DoubleKeyMap
     */
    protected <K, V> DoubleKeyMap< K, V> getDoubleKeyMapFromSimpleVO(VOList p_list) {
        // The fallback DoubleKeyMap is a new empty instance per call, so nothing is shared between
        // callers that hit it.
        DoubleKeyMap< K, V> ret = new DoubleKeyMap<>(0);
        if ((p_list == null) || (p_list.size() == 0)) {
            return ret;
        }
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            ret = (DoubleKeyMap< K, V>) simpleVO.getDoubleKeyMap();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介して、ExecBatchControlを取り出す。<BR>
     *
     * @param p_list VOList
     * @return ExecBatchControl
     */
    protected ExecBatchControl getExecBatchControlFromSimpleVO(VOList p_list) {

        ExecBatchControl ret = null;
        // VOListがnullまたは空の場合、何も行わず返る
        if ((p_list == null) || (p_list.size() == 0)) {

            return ret;
        }
        // VOList内のBaseVO取り出す
        SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
        if (simpleVO != null) {
            // This method makes no copy of its own; the caller gets whatever object the SimpleVO's
            // getter returns.
            ret = simpleVO.getExecBatchControl();
        }

        return ret;
    }

    /***************************************************************************
     * すでにSimpleVOの引数が存在する場合の取得系
     **************************************************************************/

    /*******************************************************************************************************************
     * 【機能】SimpleVOからintを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return int
     */
    protected int getIntFromSimpleVO(SimpleVO p_simpleVO) {
        // These overloads skip the VOList unwrapping and guard only against a null SimpleVO,
        // returning the same defaults as their VOList counterparts.
        int ret = 0;
        if (p_simpleVO != null) {
            ret = p_simpleVO.getInt();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからbooleanを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return boolean
     */
    protected boolean getBooleanFromSimpleVO(SimpleVO p_simpleVO) {
        boolean ret = false;
        if (p_simpleVO != null) {
            ret = p_simpleVO.getBoolean();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからStringを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return String
     */
    protected String getStringFromSimpleVO(SimpleVO p_simpleVO) {
        String ret = null;
        // A null result here means either a null SimpleVO or a SimpleVO whose getString returned
        // null.
        if (p_simpleVO != null) {
            ret = p_simpleVO.getString();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからDateを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return Date
     */
    protected Date getDateFromSimpleVO(SimpleVO p_simpleVO) {
        Date ret = null;
        if (p_simpleVO != null) {
            ret = p_simpleVO.getDate();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからTimestampを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return Timestamp
     */
    protected Timestamp getTimestampFromSimpleVO(SimpleVO p_simpleVO) {
        Timestamp ret = null;
        if (p_simpleVO != null) {
            ret = p_simpleVO.getTimestamp();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからArrayListを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return ArrayList
     */
    protected <T> ArrayList<T> getListFromSimpleVO(SimpleVO p_simpleVO) {
        // As in the VOList overload, the fresh empty list survives only for a null argument.
        ArrayList<T> ret = new ArrayList<>(0);
        if (p_simpleVO != null) {
            ret = (ArrayList<T>) p_simpleVO.getList();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからSequencedHashMapを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return SequencedHashMap
     */
    protected <K, V> SequencedHashMap< K, V> getSequencedHashMapFromSimpleVO(SimpleVO p_simpleVO) {
        SequencedHashMap< K, V> ret = new SequencedHashMap<>(0);
        if (p_simpleVO != null) {
            // Unchecked for K and V, like the other generic readers.
            ret = (SequencedHashMap< K, V>) p_simpleVO.getSequencedHashMap();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからHashMapを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return HashMap
     */
    protected <K, V> HashMap< K, V> getMapFromSimpleVO(SimpleVO p_simpleVO) {
        // A stored HashMap is returned as is. Any other Map type is copied into a LinkedHashMap,
        // whereas getMapFromSimpleVO(VOList) returns that map itself.
        HashMap< K, V> ret = new HashMap<>(0);
        if (p_simpleVO != null) {
            Map< K, V> map = p_simpleVO.getMap();
            // A null stored map also passes the first test, so ret becomes null and the empty
            // default is lost. Example: a stored TreeMap with keys 3, 1, 2 becomes a LinkedHashMap
            // iterating 1, 2, 3, and later puts on the result no longer reach the stored map.
            ret = ((map == null) || (map instanceof HashMap)) ? (HashMap< K, V>) map : new LinkedHashMap<>(map);
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからHashSetを返す<BR>
     *
     * @param p_simpleVO SimpleVO
     * @return HashSet
     */
    protected <T> HashSet<T> getHashSetFromSimpleVO(SimpleVO p_simpleVO) {
        HashSet<T> ret = new HashSet<>(0);
        if (p_simpleVO != null) {
            // Unchecked cast; the element type T is not verified.
            ret = (HashSet<T>) p_simpleVO.getHashSet();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからDoubleKeyMapを返す<BR>
     *
     * @param simpleVO SimpleVO
     * @return DoubleKeyMap
     */

    protected <K, V> DoubleKeyMap< K, V> getDoubleKeyMapFromSimpleVO(SimpleVO simpleVO) {
        DoubleKeyMap< K, V> ret = new DoubleKeyMap<>(0);
        if (simpleVO != null) {
            // The new empty DoubleKeyMap is returned only for a null SimpleVO.
            ret = (DoubleKeyMap< K, V>) simpleVO.getDoubleKeyMap();
        }
        return ret;
    }

    /*******************************************************************************************************************
     * 【機能】SimpleVOからExecBatchControlを返す<BR>
     *
     * @param simpleVO SimpleVO
     * @return ExecBatchControl
     */

    protected ExecBatchControl getExecBatchControlFromSimpleVO(SimpleVO simpleVO) {
        ExecBatchControl ret = null;
        if (simpleVO != null) {
            ret = simpleVO.getExecBatchControl();
        }
        return ret;
    }

    /***************************************************************************
     * SimpleVOの生成系
     **************************************************************************/

    /*******************************************************************************************************************
     * 【機能】設定値のint型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(int p_value) {
        // Each call returns a new SimpleVO; for scalar values the makeSimpleVO and getSimpleVO
        // overloads build identical objects.
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setInt(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のboolean型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(boolean p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setBoolean(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のString型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(String p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setString(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のDate型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(Date p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setDate(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のtimestamp型をもつSimpleVOを生成する。<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(Timestamp p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setTimestamp(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のList型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(List p_value) {
        // A null list never reaches setList, so the SimpleVO keeps its own default. Any non-null
        // List that is not an ArrayList, for example a LinkedList, is copied into an ArrayList.
        SimpleVO simpleVO = new SimpleVO();
        if (p_value != null) {
            // Example: a LinkedList [a, b] becomes a new ArrayList [a, b], so later changes to the
            // caller's LinkedList are not seen by the SimpleVO, whereas an ArrayList argument
            // stays the same shared instance.
            simpleVO.setList((p_value instanceof ArrayList) ? (ArrayList) p_value : new ArrayList(p_value));
        }

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のSequencedHashMap型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(SequencedHashMap p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // Unlike the List and Map overloads, a null value is passed straight to the setter here.
        simpleVO.setSequencedHashMap(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のMap型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(Map p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // A null map skips setMap, so the SimpleVO keeps the Map value it was constructed with; a
        // non-null map of any type is handed over without a copy.
        if (p_value != null) {
            simpleVO.setMap(p_value);
        }

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のSet型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(Set p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // Any Set type is handed to setHashSet unconverted, whereas getSimpleVO only accepts a
        // HashSet.
        simpleVO.setHashSet(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】DoubleKeyMap型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(DoubleKeyMap p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // The value, null included, is passed to the setter as is.
        simpleVO.setDoubleKeyMap(p_value);

        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のExecBatchControl型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO makeSimpleVO(ExecBatchControl p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // No null check: a null control reaches setExecBatchControl unchanged.
        simpleVO.setExecBatchControl(p_value);

        return simpleVO;
    }

    /***************************************************************************
     * VOListの生成系
     **************************************************************************/

    /*******************************************************************************************************************
     * 【機能】指定したVOをもつVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(BaseVO p_value) {
        // Every VOList built here holds one element at index 0, the only position the readers
        // above look at; p_value is passed to addObject unchanged, even when null.
        VOList list = new VOList(1);
        list.addObject(p_value);
        return list;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のint型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(int p_value) {
        // Each typed makeVOList overload builds its SimpleVO through makeSimpleVO, not
        // getSimpleVO, so the List and Map variants get that method's null checks and List
        // copying.
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のboolean型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(boolean p_value) {
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のString型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(String p_value) {
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のDate型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(Date p_value) {
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のTimestamp型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(Timestamp p_value) {
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のList型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(List p_value) {
        // This goes through makeSimpleVO(List), so a null list is tolerated and a non-ArrayList
        // is copied into an ArrayList.
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のSequencedHashMap型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(SequencedHashMap p_value) {
        // A null map is passed through to makeSimpleVO, which sets it on the SimpleVO without a
        // check.
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のMap型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(Map p_value) {
        // A null map yields a VOList whose SimpleVO never had setMap called.
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のDoubleKeyMap型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(DoubleKeyMap p_value) {
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のSet型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(Set p_value) {
        // Resolves to makeSimpleVO(Set), so any Set implementation is accepted here.
        return makeVOList(makeSimpleVO(p_value));
    }

    /*******************************************************************************************************************
     * 【機能】設定値のExecBatchControl型を用いてVOListを生成する<BR>
     *
     * @param p_value 設定値
     * @return VOList 生成結果
     */
    protected VOList makeVOList(ExecBatchControl p_value) {
        // Wraps the control with makeSimpleVO(ExecBatchControl); there is no getSimpleVO
        // counterpart for this type.
        return makeVOList(makeSimpleVO(p_value));
    }

    /***************************************************************************
     * ORMappingManagerMVOの生成系
     **************************************************************************/

    /*******************************************************************************************************************
     * 【機能】設定値のORMappingControl型をもつORMappingManagerMVOを生成する<BR>
     *
     * @param mappingControl 設定値
     * @return ORMappingManagerMVO 生成結果
     */
    protected ORMappingManagerMVO makeORMappingManagerMVO(ORMappingControl mappingControl) {
        // A new ORMappingManagerMVO is built on each call, and a null control is passed to the
        // setter unchanged.
        ORMappingManagerMVO mappingManagerMVO = new ORMappingManagerMVO();
        mappingManagerMVO.setORMappingControl(mappingControl);

        return mappingManagerMVO;
    }

    /***************************************************************************
     * SimpleVOの生成系
     **************************************************************************/

    /*******************************************************************************************************************
     * 【機能】設定値のint型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(int p_value) {
        // For the types both families accept, getSimpleVO differs from makeSimpleVO only for List,
        // Map and Set; the scalar overloads build the same SimpleVO.
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setInt(p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のboolean型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(boolean p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setBoolean(p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のString型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(String p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setString(p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のDate型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(Date p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setDate(p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】timestamp型をもつSimpleVOを返す<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO
     *****************************************************************************************/

    protected SimpleVO getSimpleVO(Timestamp p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setTimestamp(p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のArrayList型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(List p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // No null check or copy here: null reaches setList as null, and any List that is not an
        // ArrayList, such as a LinkedList, fails this cast with ClassCastException, whereas
        // makeSimpleVO(List) copies it.
        simpleVO.setList((ArrayList) p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】設定値のSequencedHashMap型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(SequencedHashMap p_value) {
        SimpleVO simpleVO = new SimpleVO();
        simpleVO.setSequencedHashMap(p_value);
        return simpleVO;
    }

    /**
     * 【機能】 設定値のHashMap型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(Map p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // Same cast rule as the List overload: a HashMap or its subclass LinkedHashMap passes, a
        // TreeMap throws ClassCastException, and null is passed on to setMap.
        simpleVO.setMap((HashMap) p_value);
        return simpleVO;
    }

    /**
     * 【機能】 設定値のHashSet型をもつSimpleVOを生成する<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(HashSet p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // Takes only a HashSet; a caller holding another Set type has to use makeSimpleVO(Set).
        simpleVO.setHashSet(p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】DoubleKeyMap型をもつSimpleVOを生成する。<BR>
     *
     * @param p_value 設定値
     * @return SimpleVO 生成結果
     */
    protected SimpleVO getSimpleVO(DoubleKeyMap p_value) {
        SimpleVO simpleVO = new SimpleVO();
        // Same result as makeSimpleVO(DoubleKeyMap).
        simpleVO.setDoubleKeyMap(p_value);
        return simpleVO;
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを介してStringデータを取り出す。<BR>
     *
     * @param p_list VOList
     * @return String
     */
    protected String getStringFromVOList(VOList p_list) {
        // Goes through getSimpleVO(VOList), so, unlike getStringFromSimpleVO(VOList), a first
        // element that is not a SimpleVO gives null instead of ClassCastException, and an empty
        // list gives the getString value of a freshly built SimpleVO.
        return getStringFromSimpleVO(getSimpleVO(p_list));
    }

    /*******************************************************************************************************************
     * 【機能】VOListからSimpleVOを取得する。 VOListの先頭にSimpleVOが入っていた場合にそのSimpleVOをリターンする。
     * VOListが空の場合には値がないSimpleVOをリターンする。それ以外の場合にはnullをリターンする。<BR>
     *
     * @param p_list VOList
     * @return SimpleVO
     */
    protected SimpleVO getSimpleVO(VOList p_list) {
        // A null list gives null, but an empty list gives a new empty SimpleVO, so the two cases
        // reach a chained getter differently: one through the null guard, the other through the
        // SimpleVO's own defaults.
        if (p_list == null) {
            return null;
        }
        if (p_list.isEmpty()) {
            return new SimpleVO();
        }
        Object obj = p_list.getObject(0);
        // instanceof rejects both a null element and any other VO type at index 0, so those cases
        // fall through to null instead of throwing.
        if ((obj != null) && (obj instanceof SimpleVO)) {
            return (SimpleVO) obj;
        }
        return null;
    }
}
