/*
 * Collects one SQL statement and its positional parameters in instance state, then runs it through
 * queryRunner for reads or updateQueryRunner for writes. A subclass calls addSQL and addParam in
 * placeholder order, then executeQuery or execute. Those methods clear both the SQL buffer and the
 * parameter list in a finally block, whether the run succeeds or fails. Because this builder state
 * lives on the instance, two statements built at the same time on one DAO would mix. The remaining
 * helpers wrap a single value in a one-element VOList of SimpleVO and read such values back,
 * giving defaults when the SimpleVO is null.
 */
package jp.co.prideza.manager;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.queryrunner.ParamMVO;
import jp.co.prideza.db.queryrunner.SelectQueryRunner;
import jp.co.prideza.db.queryrunner.UpdateQueryRunner;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/**
 * <p><strong>BaseDAOクラス</strong>のクラスです。
 */
public class BaseDAO {

	/**
	 * Accumulates SQL fragments in call order; resetSQL swaps in a new buffer rather than emptying
	 * this one.
	 */
	private StringBuffer sb = new StringBuffer();

	/**
	 * Holds parameters in the order they were added, which must match the order of the positional
	 * placeholders in the built SQL; resetParams empties this same list object.
	 */
	private List<ParamMVO> lstParams = null;

	/**
	 * Both runners are null after construction and must be assigned before executeQuery or execute
	 * is called with non-empty SQL, or the call fails with a NullPointerException.
	 */
	public SelectQueryRunner queryRunner = null;
	public UpdateQueryRunner updateQueryRunner = null;

	/**
	 * Only the parameter list is created here; the SQL buffer comes from its field initializer.
	 */
	public BaseDAO() {
		lstParams = new ArrayList<ParamMVO>();
	}

	/**
	 * <p>SQLを追加します。
	 * @param sql String：追加対象のSQL。
	 */
	protected void addSQL(String sql) {
		// Appends with no separator, so each fragment must carry its own spacing: addSQL("SELECT
		// *") followed by addSQL("FROM T") yields "SELECT *FROM T".
		sb.append(sql);
	}

	/**
	 * <p>SQLを取得します。
	 * 内部に保持しているSQLの情報を破棄し、SQLを返却します。
	 * @return String：SQL。
	 */
	protected String getSQL() {
		// The return value is computed before the finally block runs, so the caller gets the full
		// text and the buffer is empty afterwards; parameters are left in place.
		try {
			return sb.toString();
		} finally {
			resetSQL();
		}
	}

	/**
	 * <p>SQLを取得します。
	 * 内部に保持しているSQLの情報は破棄しません。
	 * @return String：SQL。
	 */
	protected String getSQLOnly() {
		// Leaves the buffer intact, so the text can be read before executeQuery or execute
		// consumes it.
		return sb.toString();
	}

	/**
	 * <p>位置指定用の列情報を取得します。
	 * 内部に保持している位置指定用の列情報類を破棄し、列情報を返却します。
	 * @return List：位置指定用の列情報。
	 */
	@SuppressWarnings("unchecked")
	protected List getParams() {
		// Copies the entries into a new list sized to the current count, then clears the stored
		// list, so the caller keeps the same ParamMVO objects while the DAO starts empty; the SQL
		// buffer is untouched.
		try {
			List<ParamMVO> list = new ArrayList<ParamMVO>(lstParams.size());
			for(int i=0;i<lstParams.size();i++) {
				list.add(lstParams.get(i));
			}
			return list;
		} finally {
			resetParams();
		}
	}

	/**
	 * <p>データベースからHTMLフォーム用の行情報をエンティティ形式で取得します。
	 * データベースにアクセスし、引数に指定された行情報を返却します。
	 * @param objDAO Object：DAO。
	 * @return EntityList：行情報。
	 * @exception QueryRunnerException
	 */
	protected EntityList executeQuery(Object objDAO) throws QueryRunnerException {
		// An empty buffer returns an empty EntityList without calling the runner; otherwise the
		// list-taking overload is used only when parameters exist. The finally block clears SQL
		// and parameters on success and failure alike, so a failed query leaves no fragments
		// behind for the next statement.
		EntityList entityList = null;
		try {
			if(!sb.toString().equals("")) {
				if(lstParams.size() > 0) {
					// The live lstParams is handed over and then cleared in finally, so a runner
					// that keeps the list after returning sees it empty.
					entityList = queryRunner.executeQuery(objDAO, sb.toString(), lstParams);
				} else {
					entityList = queryRunner.executeQuery(objDAO, sb.toString());
				}
			} else {
				entityList = new EntityList(0);
			}
		} catch(QueryRunnerException e) {
			throw e;
		} finally {
			resetSQL();
			resetParams();
		}
		return entityList;
	}

	/**
	 * <p>データベースからHTMLフォーム用の行情報をエンティティ形式で範囲を指定して取得します。
	 * データベースにアクセスし、引数に指定された行情報を返却します。
	 * @param objDAO Object：DAO。
	 * @param int_limit int：範囲指定の値。
	 * @return EntityList：行情報。
	 * @exception QueryRunnerException
	 */
	protected EntityList executeQuery(Object objDAO, int int_limit) throws QueryRunnerException {
		// Same flow as the single-argument form, with int_limit handed unchanged to the runner,
		// which decides how it bounds the rows; an empty buffer still yields an empty EntityList
		// whatever the limit.
		EntityList entityList = null;
		try {
			if(!sb.toString().equals("")) {
				if(lstParams.size() > 0) {
					entityList = queryRunner.executeQuery(objDAO, sb.toString(), lstParams, int_limit);
				} else {
					entityList = queryRunner.executeQuery(objDAO, sb.toString(), int_limit);
				}
			} else {
				entityList = new EntityList(0);
			}
		} catch(QueryRunnerException e) {
			throw e;
		} finally {
			resetSQL();
			resetParams();
		}
		return entityList;
	}

	/**
	 * <p>データベースを更新します。
	 * データベースにアクセスし、データベースを更新します。
	 * @param objDAO Object：DAO。
	 * @return int：更新件数。
	 * @exception QueryRunnerException
	 */
	protected int execute(Object objDAO) throws QueryRunnerException {
		// Returns 0 without touching updateQueryRunner when no SQL was added, so a 0 result does
		// not by itself show that a statement ran; otherwise the runner's count is returned, and
		// cleanup happens in finally as in executeQuery.
		int ret = 0;
		try {
			if(!sb.toString().equals("")) {
				if(lstParams.size() > 0) {
					ret = updateQueryRunner.execute(objDAO, sb.toString(), lstParams);
				} else {
					ret = updateQueryRunner.execute(objDAO, sb.toString());
				}
			}
		} catch(QueryRunnerException e) {
			throw e;
		} finally {
			resetSQL();
			resetParams();
		}
		return ret;
	}

	/**
	 * <p>位置指定用の文字列を取得します。
	 * 引数として渡された文字列情報を内部に保持しておきます。
	 * @param obj Object：文字列。
	 * @exception QueryRunnerException
	 */
	protected void addParam(String obj) throws QueryRunnerException {
		// Each addParam overload appends one entry tagged with the Java type the runner should
		// bind, so call order fixes the parameter positions.
		lstParams.add(new ParamMVO(obj, String.class));
	}

	/**
	 * <p>位置指定用の数値文字列を取得します。
	 * 引数として渡された数値文字列情報を内部に保持しておきます。
	 * @param intValue int：数値文字列。
	 * @exception QueryRunnerException
	 */
	protected void addParam(int intValue) throws QueryRunnerException {
		// The int is boxed and tagged Integer.class.
		lstParams.add(new ParamMVO(new Integer(intValue), Integer.class));
	}

	/**
	 * <p>位置指定用の文字列を取得します。
	 * 引数として渡された文字列情報を内部に保持しておきます。
	 * @param bValue boolean：booleanの値。
	 * @exception QueryRunnerException
	 */
	protected void addParam(boolean bValue) throws QueryRunnerException {
		lstParams.add(new ParamMVO(new Boolean(bValue), Boolean.class));
	}

	/**
	 * <p>位置指定用の日付文字列を取得します。
	 * 引数として渡された日付文字列情報を内部に保持しておきます。
	 * @param objValue java.sql.Date：日付文字列。
	 * @exception QueryRunnerException
	 */
	protected void addParam(java.sql.Date objValue) throws QueryRunnerException {
		lstParams.add(new ParamMVO(objValue, java.sql.Date.class));
	}

	/**
	 * <p>位置指定用の日時文字列を取得します。
	 * 引数として渡された日時文字列情報を内部に保持しておきます。
	 * @param objValue java.sql.Timestamp：日時文字列。
	 * @exception QueryRunnerException
	 */
	protected void addParam(java.sql.Timestamp objValue) throws QueryRunnerException {
		lstParams.add(new ParamMVO(objValue, java.sql.Timestamp.class));
	}

	/**
	 * <p>位置指定用のHashSet文字列を取得します。
	 * 引数として渡されたHashSet文字列情報を内部に保持しておきます。
	 * @param objValue java.util.HashSet：HashSet文字列。
	 * @exception QueryRunnerException
	 */
	protected void addParam(java.util.HashSet objValue) throws QueryRunnerException {
		// The whole set is recorded as a single entry tagged HashSet.class; how it is bound is up
		// to the runner.
		lstParams.add(new ParamMVO(objValue, java.util.HashSet.class));
	}

	/**
	 * <p>位置指定用のnull文字列を表す文字を取得します。
	 * 引数として渡されたnull文字列を表す文字情報を内部に保持しておきます。
	 * @param charValue char：null文字列を表す文字。
	 * @exception QueryRunnerException
	 */
	protected void addParam(char charValue) throws QueryRunnerException {
		// The char becomes a one-character String tagged String.class, so the runner sees exactly
		// what addParam(String) would give: 'N' becomes "N".
		lstParams.add(new ParamMVO(String.valueOf(charValue), String.class));
	}

	/**
	 * <p>位置指定用のバイト文字列を取得します。
	 * 引数として渡されたバイト文字列情報を内部に保持しておきます。
	 * @param obj Object：バイト文字列。
	 * @exception QueryRunnerException
	 */
	protected void addParam(byte[] obj) throws QueryRunnerException {
		// Tagged byte[].class so the runner binds it as binary data.
		lstParams.add(new ParamMVO(obj, byte[].class));
	}

	/**
	 * <p>SimpleVOからint型の値を取得します。
	 * 引数として渡されたSimpleVOからint型を取得して返却します。
	 * @return int：int型の値。
	 */
	protected int getIntFromSimpleVO(SimpleVO p_simpleVO) {
		// A null SimpleVO yields 0; the other SimpleVO getters below likewise return false or null
		// for a null argument.
		int ret = 0;
		if(p_simpleVO != null) {
			ret = p_simpleVO.getInt();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからboolean型の値を取得します。
	 * 引数として渡されたSimpleVOからboolean型を取得して返却します。
	 * @return boolean：boolean型の値。
	 */
	protected boolean getBooleanFromSimpleVO(SimpleVO p_simpleVO) {
		boolean ret = false;
		if(p_simpleVO != null) {
			ret = p_simpleVO.getBoolean();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからString型の値を取得します。
	 * 引数として渡されたSimpleVOからString型を取得して返却します。
	 * @return String：String型の値。
	 */
	protected String getStringFromSimpleVO(SimpleVO p_simpleVO) {
		String ret = null;
		if(p_simpleVO != null) {
			ret = p_simpleVO.getString();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからDate型の値を取得します。
	 * 引数として渡されたSimpleVOからDate型を取得して返却します。
	 * @return Date：Date型の値。
	 */
	protected Date getDateFromSimpleVO(SimpleVO p_simpleVO) {
		Date ret = null;
		if(p_simpleVO != null) {
			ret = p_simpleVO.getDate();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからTimestamp型の値を取得します。
	 * 引数として渡されたSimpleVOからTimestamp型を取得して返却します。
	 * @return Timestamp：Timestamp型の値。
	 */
	protected Timestamp getTimestampFromSimpleVO(SimpleVO p_simpleVO){
		Timestamp ret = null;
		if(p_simpleVO != null){
			ret = p_simpleVO.getTimestamp();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからList型の値を取得します。
	 * 引数として渡されたSimpleVOからList型を取得して返却します。
	 * @return List：List型の値。
	 */
	@SuppressWarnings("unchecked")
	protected List getListFromSimpleVO(SimpleVO p_simpleVO){
		// The empty ArrayList is only the fallback for a null SimpleVO; for a non-null one,
		// whatever getList returns is passed back.
		List ret = new ArrayList(0);
		if(p_simpleVO != null){
			ret = p_simpleVO.getList();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからMap型の値を取得します。
	 * 引数として渡されたSimpleVOからMap型を取得して返却します。
	 * @return Map：Map型の値。
	 */
	@SuppressWarnings("unchecked")
	protected Map getMapFromSimpleVO(SimpleVO p_simpleVO){
		Map ret = new HashMap(0);
		if(p_simpleVO != null){
			ret = p_simpleVO.getMap();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからSequencedHashMap型の値を取得します。
	 * 引数として渡されたSimpleVOからSequencedHashMap型を取得して返却します。
	 * @return SequencedHashMap：SequencedHashMap型の値。
	 */
	@SuppressWarnings("unchecked")
	protected SequencedHashMap getSequencedHashMapFromSimpleVO(SimpleVO p_simpleVO){
		// The cast throws ClassCastException if getSequencedHashMap returns some other map type.
		SequencedHashMap ret = new SequencedHashMap(0);
		if(p_simpleVO != null){
			ret = (SequencedHashMap) p_simpleVO.getSequencedHashMap();
		}
		return ret;
	}

	/**
	 * <p>SimpleVOからHashSet型の値を取得します。
	 * 引数として渡されたSimpleVOからHashSet型を取得して返却します。
	 * @return HashSet：HashSet型の値。
	 */
	@SuppressWarnings("unchecked")
	protected HashSet getHashSetFromSimpleVO(SimpleVO p_simpleVO){
		HashSet ret = new HashSet(0);
		if(p_simpleVO != null){
			ret = (HashSet) p_simpleVO.getHashSet();
		}
		return ret;
	}

	/**
	 * <p>VOListからint型の値を取得します。
	 * 引数として渡されたVOListからint型を取得して返却します。
	 * @return int：int型の値。
	 */
	protected int getIntFromSimpleVO(VOList p_list) {
		// A null or empty list gives 0; otherwise only element 0 is read, and it must be a
		// SimpleVO or the cast fails.
		int ret = 0;
		if(p_list == null || p_list.size() == 0){
			return ret;
		}
		SimpleVO simpleVO = (SimpleVO)p_list.getObject(0);
		if(simpleVO != null) {
			ret = simpleVO.getInt();
		}
		return ret;
	}

	/**
	 * <p>VOListからboolean型の値を取得します。
	 * 引数として渡されたVOListからboolean型を取得して返却します。
	 * @return boolean：boolean型の値。
	 */
	protected boolean getBooleanFromSimpleVO(VOList p_list){
		boolean ret = false;
		// Unlike the int overload, there is no guard on the list, so p_list must be non-null and
		// hold a SimpleVO at index 0; the same holds for each VOList getter below.
		SimpleVO simpleVO = (SimpleVO)p_list.getObject(0);
		if(simpleVO != null) {
			ret = simpleVO.getBoolean();
		}
		return ret;
	}

	/**
	 * <p>VOListからString型の値を取得します。
	 * 引数として渡されたVOListからString型を取得して返却します。
	 * @return String：String型の値。
	 */
	protected String getStringFromSimpleVO(VOList p_list){
		String ret = null;
		SimpleVO simpleVO = (SimpleVO)p_list.getObject(0);
		if(simpleVO != null) {
			ret = simpleVO.getString();
		}
		return ret;
	}

	/**
	 * <p>VOListからDate型の値を取得します。
	 * 引数として渡されたVOListからDate型を取得して返却します。
	 * @return Date：Date型の値。
	 */
	protected Date getDateFromSimpleVO(VOList p_list){
		Date ret = null;
		SimpleVO simpleVO = (SimpleVO)p_list.getObject(0);
		if(simpleVO != null) {
			ret = simpleVO.getDate();
		}
		return ret;
	}

	/**
	 * <p>VOListからTimestamp型の値を取得します。
	 * 引数として渡されたVOListからTimestamp型を取得して返却します。
	 * @return Timestamp：Timestamp型の値。
	 */
	protected Timestamp getTimestampFromSimpleVO(VOList p_list){
		Timestamp ret = null;
		SimpleVO simpleVO = (SimpleVO)p_list.getObject(0);
		if(simpleVO != null) {
			ret = simpleVO.getTimestamp();
		}
		return ret;
	}

	/**
	 * <p>VOListからList型の値を取得します。
	 * 引数として渡されたVOListからList型を取得して返却します。
	 * @return List：List型の値。
	 */
	protected <T> ArrayList<T> getListFromSimpleVO(VOList p_list){
		// The unchecked cast requires getList to return an ArrayList, and element types are not
		// checked here, so a wrong T fails only later, when an element is used.
		ArrayList<T> ret = new ArrayList<T>(0);
		SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
		if(simpleVO != null) {
			ret  = (ArrayList<T>) simpleVO.getList();
		}
		return ret;
	}

	/**
	 * <p>VOListからMap型の値を取得します。
	 * 引数として渡されたVOListからMap型を取得して返却します。
	 * @return Map：Map型の値。
	 */
	protected <K, V> HashMap<K, V> getMapFromSimpleVO(VOList p_list){
		// Needs a HashMap from getMap; any other Map implementation makes the cast throw.
		HashMap<K, V> ret = new HashMap<K, V>(0);
		SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
		if(simpleVO != null) {
			ret  = (HashMap<K, V>) simpleVO.getMap();
		}
		return ret;
	}

	/**
	 * <p>VOListからSequencedHashMap型の値を取得します。
	 * 引数として渡されたVOListからSequencedHashMap型を取得して返却します。
	 * @return SequencedHashMap：SequencedHashMap型の値。
	 */
	protected <K, V> SequencedHashMap<K, V> getSequencedHashMapFromSimpleVO(VOList p_list){
		SequencedHashMap<K, V> ret = new SequencedHashMap<K, V>(0);
		SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
		if(simpleVO != null) {
			ret  = (SequencedHashMap<K, V>) simpleVO.getSequencedHashMap();
		}
		return ret;
	}

	/**
	 * <p>VOListからHashSet型の値を取得します。
	 * 引数として渡されたVOListからHashSet型を取得して返却します。
	 * @return HashSet：HashSet型の値。
	 */
	protected <T> HashSet<T> getHashSetFromSimpleVO(VOList p_list){
		HashSet<T> ret = new HashSet<T>(0);
		SimpleVO simpleVO = (SimpleVO) p_list.getObject(0);
		if(simpleVO != null) {
			ret  = (HashSet<T>) simpleVO.getHashSet();
		}
		return ret;
	}

	/**
	 * <p>int型の値をVOListに設定します。
	 * 引数として渡されたint型の要素をVOListにして返却します。
	 * @return VOList：int型の値が設定されたVOList。
	 */
	protected VOList makeVOList(int p_value) {
		// Builds a list of capacity one holding a single SimpleVO; the VOList getters above read
		// index 0, which is where the value sits.
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setInt(p_value);
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <p>boolean型の値をVOListに設定します。
	 * 引数として渡されたboolean型の要素をVOListにして返却します。
	 * @return VOList：boolean型の値が設定されたVOList。
	 */
	protected VOList makeVOList(boolean p_value) {
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setBoolean(p_value);
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <p>String型の値をVOListに設定します。
	 * 引数として渡されたString型の要素をVOListにして返却します。
	 * @return VOList：String型の値が設定されたVOList。
	 */
	protected VOList makeVOList(String p_value) {
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setString(p_value);
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <p>Date型の値をVOListに設定します。
	 * 引数として渡されたDate型の要素をVOListにして返却します。
	 * @return VOList：Date型の値が設定されたVOList。
	 */
	protected VOList makeVOList(Date p_value){
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setDate(p_value);
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <p>Timestamp型の値をVOListに設定します。
	 * 引数として渡されたTimestamp型の要素をVOListにして返却します。
	 * @return VOList：Timestamp型の値が設定されたVOList。
	 */
	protected VOList makeVOList(Timestamp p_value){
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setTimestamp(p_value);
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <p>List型の値をVOListに設定します。
	 * 引数として渡されたList型の要素をVOListにして返却します。
	 * @return VOList：List型の値が設定されたVOList。
	 */
	protected VOList makeVOList(List p_value){
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		// A null list leaves the SimpleVO's list unset; a non-null one must be an ArrayList, since
		// a LinkedList, for example, makes the cast throw ClassCastException.
		if(p_value != null){
			simpleVO.setList((ArrayList<Object>)p_value);
		}
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <p>Map型の値をVOListに設定します。
	 * 引数として渡されたMap型の要素をVOListにして返却します。
	 * @return VOList：Map型の値が設定されたVOList。
	 */
	protected VOList makeVOList(Map p_value){
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		// Same rule for maps: null is skipped, and anything but a HashMap, such as a TreeMap,
		// fails the cast.
		if(p_value != null){
			simpleVO.setMap((HashMap<Object, Object>) p_value);
		}
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <p>SequencedHashMapをVOListに設定します。
	 * 引数として渡されたＳｅｑｕｅｎｃｅｄＨａｓｈＭａｐ要素をVOListにして返却します。
	 * @return VOList：SequencedHashMapが設定されたVOList。
	 */
	@SuppressWarnings("unchecked")
	protected VOList makeVOList(SequencedHashMap p_value){
		VOList list = new VOList(1);
		SimpleVO simpleVO = new SimpleVO();
		// There is no null check here, so a null map is passed to setSequencedHashMap as is.
		simpleVO.setSequencedHashMap(p_value);
		list.addObject(simpleVO);
		return list;
	}

	/**
	 * <P>内部に保持しているSQLを置き換えます。</P>
	 */
	private void resetSQL() {
		// Strings already returned by getSQL or getSQLOnly are unaffected, since
		// StringBuffer.toString produces a separate String.
		sb = new StringBuffer();
	}

	/**
	 * <p>内部に保持しているパラメータを置き換えます。
	 */
	private void resetParams() {
		// Clears in place, keeping the list object the constructor created.
		lstParams.clear();
	}
}
