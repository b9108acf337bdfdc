/*
 * Builds SQL text for SELECT, UPDATE, INSERT and DELETE against the table described by an
 * AbstractORMappingBaseVO, naming it as database..table and writing every value as a "?"
 * placeholder. A caller adds optional select columns, conditions, sort order and a row limit, then
 * calls one of the four builders. Conditions are kept per column: entries for one column are
 * joined with OR inside parentheses by makeWhereSQL, and columns are joined with AND. getValues
 * supplies the SET or VALUES data read by reflection, in statement order. getConditionValue
 * supplies the WHERE values, grouped by column in the same order.
 */
package jp.co.prideza.db.ormapping;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.ormapping.ORMappingException;

/**
 * <p>
 * O:オブジェクト R:リレーション Mapping：マッピング Control:制御<br/>
 * これらの頭文字をとってORMapping<br/>
 * このクラスでは以下のことが行えます<br/>
 * DBにテーブルを作成してVOクラスでテーブルのカラム値のMAPを作成することによって<br/>
 * VOにマップしたテーブルへdelete select insert updateが行えるようになります<br/>
 * </p>
 *
 */
public class ORMappingControl {

	/**
	 * Sort directions written after a column in ORDER BY; addOrder(column) uses ASC.
	 */
	public static final String ASC="ASC";
	public static final String DESC="DESC";

	/**
	 * Comparison kind read by makeWhereSQL: EQUAL gives "=?" or "is null", NOT_EQUAL gives "!=?"
	 * or "is not null".
	 */
	public static enum CONDITION_SIGNAL{
		EQUAL,
		NOT_EQUAL
	};

	/**
	 * Stored in each ConditionInfoMVO, but makeWhereSQL never reads it: conditions on one column
	 * are always joined with OR, and columns with AND.
	 */
	public static enum BOOLEAN_SIGNAL{
		AND,
		OR
	};

	/**
	 * Keeps the object returned by getCopyThisVO rather than the argument itself, and wraps its
	 * two checked exceptions in ORMappingException. The condition and order maps start empty, and
	 * selectNum starts at -1, meaning no TOP clause.
	 */
	public ORMappingControl(AbstractORMappingBaseVO abstractORMappingBaseVO) throws ORMappingException{
		try {
			this.abstractORMappingBaseVO = (AbstractORMappingBaseVO)abstractORMappingBaseVO.getCopyThisVO();
			this.seqORMappingConditionData = new SequencedHashMap<String, List<ConditionInfoMVO>>();
			this.lstOrderData = new SequencedHashMap<String, String>();
			this.selectNum=-1;
		} catch (ClassNotFoundException e) {

			throw new ORMappingException(e);

		} catch (IOException e) {

			throw new ORMappingException(e);

		}

	}

	protected AbstractORMappingBaseVO abstractORMappingBaseVO;

	/** 取得値のVOデータ変数詳細情報 */
	protected List<String> listExpresion;

	/** 条件値リスト key DBカラム名、val ConditionInfo */
	protected SequencedHashMap<String, List<ConditionInfoMVO>> seqORMappingConditionData;

	/** オーダーデータリスト(key DB_COLUMN_NAME val ASCorDESC) */
	protected SequencedHashMap<String, String> lstOrderData;

	/** 切り取りデータ数（−１で全取得） */
	protected int selectNum;


	/**
	 * 取得対象カラム名リスト<br>
	 * 挿入不可<br>
	 * @see セレクト時に取得対象のカラムを設定します
	 */
	public final void addExpresion(String column){

		// A null column is ignored without error.
		if(column==null){
			return;
		}

		if(listExpresion==null){
			listExpresion = new ArrayList<String>();
		}

		// Duplicate columns are skipped, so each column is listed once, in the order first added.
		if(!listExpresion.contains(column)){
			listExpresion.add(column);
		}

	}


	/*
	 * 条件設定
	 */
	/**
	 * AND 条件 (比較方法=)で追加します
	 * @param column 比較先DBテーブルカラム名
	 * @param objValue 比較値
	 */
	public void addCondition(
			String column,
			Object objValue
	){

		// The first condition for a column creates its list; later calls append to it, so repeated
		// calls on one column become OR alternatives.
		if(!seqORMappingConditionData.containsKey(column)){
			seqORMappingConditionData.put(column, new ArrayList<ConditionInfoMVO>());
		}

		List<ConditionInfoMVO> lstValue = seqORMappingConditionData.get(column);

		// Example: addCondition("A",1) then addCondition("A",2) yields "( A=?  OR A=? )" for
		// column A, with the column text taken from SQLUtil.makeColumnString.
		lstValue.add(new ConditionInfoMVO(CONDITION_SIGNAL.EQUAL,BOOLEAN_SIGNAL.OR,objValue));

	}

	/**
	 * AND 条件 (比較方法!=)で追加します
	 * @param column 比較先DBテーブルカラム名
	 * @param objValue 比較値
	 */
	public void addNotCondition(
			String column,
			Object objValue
	){

		if(!seqORMappingConditionData.containsKey(column)){
			seqORMappingConditionData.put(column, new ArrayList<ConditionInfoMVO>());
		}

		List<ConditionInfoMVO> lstValue = seqORMappingConditionData.get(column);

		// With a null value this produces "is not null" rather than a placeholder.
		lstValue.add(new ConditionInfoMVO(CONDITION_SIGNAL.NOT_EQUAL,BOOLEAN_SIGNAL.OR,objValue));

	}


	/**
	 * オーダーデータのセット　指定の順序で追加します
	 * @param column ソートカラム名
	 * @param order ASC または DESC
	 */
	public void addOrder(String column,
			String order){
		// Keyed by column, so adding the same column again replaces its direction instead of
		// adding a second sort key.
		lstOrderData.put(column, order);
	}

	/**
	 * オーダーデータのセット　ASCで追加します
	 * @param column ソートカラム名
	 */
	public void addOrder(String column){
		lstOrderData.put(column, ASC);
	}


	/****************************************************************/
	/******DBSQL情報作成関連*****/
	/****************************************************************/

	/**
	 * セレクト文生成
	 * @return selectSQL
	 * @throws ORMappingException
	 */
	public  String select(
			)throws ORMappingException{

		StringBuffer sb = new StringBuffer();

		try{

			sb.append(" SELECT ");

			//最高取得データ数指定
			if(selectNum != -1){
				// TOP n is placed straight after SELECT; for example, setSelectCount(10) gives "
				// SELECT  TOP 10 ".
				sb.append(new StringBuilder(" TOP ").append(selectNum).append(" ").toString());
			}

			abstractORMappingBaseVO.mappingDefine();

			// Only the column names (keys) are used here; they come from addExpresion when any
			// were added, otherwise from the full mapping.
			List<String> listCol = this.getMappingInfo().sequence();

			for(int i=0;i<listCol.size();i++){
				if(i!=0){
					sb.append(", ");
				}
				String strColumn = SQLUtil.makeColumnString(listCol.get(i));
				sb.append(strColumn);
			}

			sb.append(" FROM ");
			// The database name comes from getDBName, which falls back to the main DB name when
			// none was set.
			sb.append(new StringBuilder(String.valueOf(SQLUtil.makeColumnString(abstractORMappingBaseVO.getDBName()))).append("..")
					.append(SQLUtil.makeColumnString(abstractORMappingBaseVO.getTableName())).toString());

			//条件がある場合
			if(!seqORMappingConditionData.isEmpty()){
				sb.append(" WHERE ");

				// get(i) supplies the column key at position i and getValue(i) its condition list,
				// so WHERE groups follow the order in which columns were first given a condition.
				for(int i=0;i<seqORMappingConditionData.size();i++){

					if(i!=0){
						sb.append(" AND ");
					}

					String strColumn = SQLUtil.makeColumnString(seqORMappingConditionData.get(i));

					List<ConditionInfoMVO> lstCol = seqORMappingConditionData.getValue(i);

					sb.append(this.makeWhereSQL(strColumn, lstCol));

				}

			}



			//オーダーがある場合
			if(!lstOrderData.isEmpty()){
				// ORDER BY is appended after WHERE, and keys appear in the order they were first
				// put.
				sb.append(" ORDER BY ");

				for(int i=0;i<lstOrderData.size();i++){

					if(i!=0){
						sb.append(", ");
					}

					String strColumn = SQLUtil.makeColumnString(lstOrderData.get(i));
					String strOrder =lstOrderData.getValue(i);

					sb.append(new StringBuilder(String.valueOf(strColumn)).append(" ").append(strOrder).toString());

				}

			}

		}catch(SQLUtilException ex){

			throw new ORMappingException(ex);

		}

		return sb.toString();
	}


	/**
	 * アップデート文生成
	 * @return updateSQL
	 * @throws ORMappingException
	 */
	public  String update(
			)throws ORMappingException{

		StringBuffer sb = new StringBuffer();

		try{

			// The SET list has exactly the entries of getValues, so the number of "?" here equals
			// that map's size. Condition placeholders follow after them.
			SequencedHashMap<String,Object> seqColumn = this.getValues();

			sb.append(" UPDATE ");
			sb.append(new StringBuilder(String.valueOf(SQLUtil.makeColumnString(abstractORMappingBaseVO.getDBName()))).append("..")
					.append(SQLUtil.makeColumnString(abstractORMappingBaseVO.getTableName())).toString());

			sb.append(" SET ");

			for(int i=0;i<seqColumn.size();i++){
				if(i!=0){
					sb.append(", ");
				}
				String strColumn = SQLUtil.makeColumnString(seqColumn.get(i));
				// Produces "col =?" for each column; the values are bound in the order getValues
				// returns them.
				sb.append(new StringBuilder(String.valueOf(strColumn)).append(" =").append("?").toString());

			}

			//条件がある場合
			if(!seqORMappingConditionData.isEmpty()){

				sb.append(" WHERE ");

				for(int i=0;i<seqORMappingConditionData.size();i++){

					if(i!=0){
						sb.append(" AND ");
					}

					String strColumn = SQLUtil.makeColumnString(seqORMappingConditionData.get(i));

					List<ConditionInfoMVO> lstCol = seqORMappingConditionData.getValue(i);

					sb.append(this.makeWhereSQL(strColumn, lstCol));

				}

			}

		}catch(SQLUtilException ex){

			throw new ORMappingException(ex);

		}

		return sb.toString();

	}

	/**
	 * インサート文生成
	 * @return insertSQL
	 * @throws ORMappingException
	 */
	public  String insert(
			)throws ORMappingException{

		StringBuffer sb = new StringBuffer();

		try{

			// Column list and VALUES placeholders come from the same map, so both have the same
			// count and order.
			SequencedHashMap<String,Object> seqColumn = this.getValues();

			sb.append(" INSERT INTO ");
			sb.append(new StringBuilder(String.valueOf(SQLUtil.makeColumnString(abstractORMappingBaseVO.getDBName()))).append("..")
					.append(SQLUtil.makeColumnString(abstractORMappingBaseVO.getTableName())).toString());

			sb.append("(");

			for(int i=0;i<seqColumn.size();i++){
				if(i!=0){
					sb.append(", ");
				}

				String strColumn = SQLUtil.makeColumnString(seqColumn.get(i));
				sb.append(strColumn);
			}

			sb.append(")");

			sb.append(" VALUES(");

			for(int i=0;i<seqColumn.size();i++){
				if(i!=0){
					sb.append(", ");
				}
				sb.append("?");

			}

			sb.append(")");

		}catch(SQLUtilException ex){

			throw new ORMappingException(ex);

		}

		return sb.toString();

	}


	/**
	 * デリート文生成
	 * @return deleteSQL
	 * @throws ORMappingException
	 */
	public  String delete(
			)throws ORMappingException{

		StringBuffer sb = new StringBuffer();

		try{

			// With no conditions this produces a DELETE with no WHERE clause, covering the whole
			// table.
			sb.append(" DELETE FROM ");
			sb.append(new StringBuilder(String.valueOf(SQLUtil.makeColumnString(abstractORMappingBaseVO.getDBName()))).append("..")
					.append(SQLUtil.makeColumnString(abstractORMappingBaseVO.getTableName())).toString());

			//条件がある場合
			if(!seqORMappingConditionData.isEmpty()){

				sb.append(" WHERE ");

				for(int i=0;i<seqORMappingConditionData.size();i++){

					if(i!=0){
						sb.append(" AND ");
					}

					String strColumn = SQLUtil.makeColumnString(seqORMappingConditionData.get(i));

					List<ConditionInfoMVO> lstCol = seqORMappingConditionData.getValue(i);

					sb.append( makeWhereSQL(strColumn, lstCol));

				}

			}


		}catch(SQLUtilException ex){

			throw new ORMappingException(ex);

		}

		// Writes the built statement to standard output before returning it.
		System.out.println(new StringBuilder("sql delete:").append(sb).toString());
		return sb.toString();

	}

	/****************************************************************/
	/******各種取得関連*****/
	/****************************************************************/

	/**
	 * 条件フィールドの値をカラムごとのリストに変換して返します
	 * @return 条件値リストのリスト
	 */
	public List<List<Object>> getConditionValue(){
		List<List<Object>> ret = null;
		if(seqORMappingConditionData!=null){
			// One inner list per condition column, in the same order as the WHERE groups. Null
			// values are kept here, although makeWhereSQL writes "is null" or "is not null" for
			// them with no placeholder.
			ret = new ArrayList<List<Object>>(seqORMappingConditionData.size());
			for(int i=0;i<seqORMappingConditionData.size();i++){
				List<ConditionInfoMVO> list = seqORMappingConditionData.getValue(i);
				List<Object> lstObjValues = new ArrayList<Object>(list.size());
				for(ConditionInfoMVO conditionInfoMVO:list){

					lstObjValues.add(conditionInfoMVO.getObjValue());

				}
				ret.add(lstObjValues);

			}
		}else{
			ret = new ArrayList<List<Object>>(0);
		}
		return ret;
	}


	/**
	 * セレクトで使用
	 * DBテーブルとVOのマップ
	 * キーはテーブルカラム名 値はPOJO変数名
	 * @return SeqencedHashMap DBテーブルとVOのマップ
	 */
	public SequencedHashMap<String,String> getMappingInfo(){

		SequencedHashMap<String,String> seqColumn = null;

		// Lets the VO subclass fill its column-to-field map before it is read.
		abstractORMappingBaseVO.mappingDefine();


		if(listExpresion==null || listExpresion.isEmpty()){

			// With no select columns, returns the VO's own map rather than a new one.
			seqColumn = abstractORMappingBaseVO.getMappingInfo();

		}else{

			seqColumn = new SequencedHashMap<String,String>(listExpresion.size());

			for(String col:listExpresion){

				// A select column that is not in the mapping is stored with a null field name.
				String variable= abstractORMappingBaseVO.getMappingInfo().get(col);

				seqColumn.put(col, variable);

			}


		}

		return seqColumn;

	}



	/**
	 * DBテーブルとVOのマップされたクラス情報を返します
	 * @return Class<ORMappingBaseVO>
	 */
	public Class<?> getMappingVOClass(){

		return abstractORMappingBaseVO.getClass();

	}

	/**
	 * アップデート, インサート時に使用
	 * DBテーブルとVOのマップされた部分の値マップを取得します
	 * キーはテーブルカラム名 値はPOJO変数値
	 * @return DBテーブルとVOのマップ
	 * @throws ORMappingException
	 */
	public SequencedHashMap<String,Object> getValues() throws ORMappingException{


		SequencedHashMap<String,Object> seqRet = new SequencedHashMap<String,Object>();

		// Each name added with addUpdatVOColumn is used as a key into the column-to-field map, so
		// those names must be column names, not field names.
		abstractORMappingBaseVO.mappingDefine();

		SequencedHashMap<String,String> seqColumn = abstractORMappingBaseVO.getMappingInfo();

		List<String> listVOColumn = abstractORMappingBaseVO.getUpdatVOColumn();

		try{

			Class mainClass = abstractORMappingBaseVO.getClass();

			for(int i=0;i<listVOColumn.size();i++){

				String col = listVOColumn.get(i);

				String variableName = seqColumn.get(col);

				// getDeclaredField only finds fields declared on the concrete VO class, not
				// inherited ones; a missing field surfaces as ORMappingException.
				Field field = mainClass.getDeclaredField(variableName);

				// Allows reading private fields of the VO subclass.
				field.setAccessible(true);

				Object obj = field.get(abstractORMappingBaseVO);

				//値がnullの場合
				if(obj==null){

					// A null value is kept as a null entry only for the listed field types; for
					// any other type the column is left out of the result.
					Class clsField = field.getType();

					if(clsField.equals(String.class)){

						seqRet.put(col, null);

					}else if(clsField.equals(int.class) || clsField.equals(Integer.class)){

						seqRet.put(col, null);

					}else if(clsField.equals(boolean.class) || clsField.equals(Boolean.class)){

						seqRet.put(col, null);

					}else if(clsField.equals(Timestamp.class) || Date.class.isAssignableFrom(clsField) || clsField.equals(long.class) || clsField.equals(Long.class) || clsField.equals(double.class) || clsField.equals(Double.class) || clsField.equals(BigDecimal.class)){

						seqRet.put(col, null);

					}

				}

				//String の場合
				else if(obj.getClass().equals(String.class)){

					seqRet.put(col, obj);

				}
				//int の場合
				else if(obj.getClass().equals(int.class) || obj.getClass().equals(Integer.class)){

					seqRet.put(col, obj);

				//boolean などの場合
				}else if(obj.getClass().equals(boolean.class) || obj.getClass().equals(Boolean.class)){

					seqRet.put(col, obj);

				//Timestamp の場合
				}else if(obj.getClass().equals(Timestamp.class) || obj instanceof Date || obj instanceof Long || obj instanceof Double || obj instanceof BigDecimal){

					seqRet.put(col, obj);

				}

			}

			return seqRet;

		}catch(SecurityException ex){
			throw new ORMappingException(ex);
		} catch (NoSuchFieldException ex) {
			throw new ORMappingException(ex);
		} catch (IllegalArgumentException ex) {
			throw new ORMappingException(ex);
		} catch (IllegalAccessException ex) {
			throw new ORMappingException(ex);
		} finally {
			// Clearing the local variable does not affect the caller, because the return value was
			// already evaluated before this block runs.
			seqRet = null;
		}

	}



	/****************************************************************/
	/******その他設定関連関連*****/
	/****************************************************************/

	/**
	 * 全取得文から切り取りデータ数を指定できます
	 */
	public void setSelectCount(int count){
		// Any value other than -1 adds a TOP clause, including 0 and other negative numbers.
		selectNum = count;
	}

	/**
	 * 切り取りデータ数を取得
	 */
	public int getSelectCount(){
		return selectNum;
	}


	/*****************************************************************************/
	/** 内部より利用の為 */
	/*****************************************************************************/

	/**
	 * 特定指定でwhere文作成
	 * @param strColumn
	 * @param lstCol
	 * @return where文の条件部分
	 */
	private String makeWhereSQL(
			String strColumn,
			List<ConditionInfoMVO> lstCol){

		StringBuffer sb = new StringBuffer();
		// The parentheses keep this column's OR alternatives together when select, update or
		// delete join column groups with AND.
		sb.append(" (");

		for(int i=0;i<lstCol.size();i++){

			ConditionInfoMVO conditionInfoMVO = lstCol.get(i);

			if(i!=0){
				sb.append(" OR ");
			}

			// Example: the values null (EQUAL) and 5 (NOT_EQUAL) give "( col is null  OR col !=? )
			// "; only the second condition uses a placeholder.
			if(conditionInfoMVO.getObjValue()==null){

				if(conditionInfoMVO.getConditionSignal().equals(CONDITION_SIGNAL.EQUAL)){
					sb.append(new StringBuilder(String.valueOf(strColumn)).append(" is null ").toString());
				}else{
					sb.append(new StringBuilder(String.valueOf(strColumn)).append(" is not null ").toString());
				}

			}else{

				if(conditionInfoMVO.getConditionSignal().equals(CONDITION_SIGNAL.EQUAL)){
					sb.append(new StringBuilder(String.valueOf(strColumn)).append("=? ").toString());
				}else{
					sb.append(new StringBuilder(String.valueOf(strColumn)).append(" !=? ").toString());
				}

			}

		}

		sb.append(") ");

		return sb.toString();
	}

}
