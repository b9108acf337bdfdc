/*
 * Maps table rows to value objects and back, with the SQL text and column mapping supplied by an
 * ORMappingControl. Each public operation takes its statement from the control and appends it with
 * addSQL, binds parameters with addParam in placeholder order, then runs everything accumulated on
 * this DAO through the inherited executeQuery or execute. insert and update bind the control's
 * column values first, and update, select and delete bind its condition values. select turns each
 * result row into an instance of the control's mapping class and fills its fields by reflection.
 * ORMappingException raised in any operation surfaces as QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.ormapping;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * テーブルとＶＯの対応付けを行うＤＡＯです。
 * 
 * 
 */
public class ORMappingDAO extends BaseDAO implements
		jp.co.prideza.manager.ormapping.ORMappingDAO {

	/**
	 * テーブルのデータを取得します
	 * 
	 * @param mappingControl ORマッピングコントロール
	 * @return {@link jp.co.prideza.event.VOList}
	 */
	public VOList select(ORMappingControl mappingControl)
			throws QueryRunnerException {

		VOList lst = null;
		try {

			// SQL作成
			String sql = mappingControl.select();

			// SQL追加
			addSQL(sql);

			// 条件設定値をバインド
			List<List<Object>> list = mappingControl.getConditionValue();
			// Condition values come as groups, and each group's values are bound in sequence, so
			// their order must match the placeholders in the control's select SQL; null entries
			// bind nothing, and only String, Integer, Boolean and Timestamp values are bound.
			for (int i = 0; i < list.size(); i++) {
				List<Object> val = list.get(i);
				for (Object obj : val) {

					if (obj == null) {
						continue;
					}

					if (obj.getClass().equals(String.class)) {
						addParam((String) obj);
					} else if (obj.getClass().equals(int.class)
							|| obj.getClass().equals(Integer.class)) {
						addParam(((Integer) obj).intValue());
					} else if (obj.getClass().equals(boolean.class)
							|| obj.getClass().equals(Boolean.class)) {
						addParam(((Boolean) obj).booleanValue());
					} else if (obj.getClass().equals(Timestamp.class)) {
						addParam((Timestamp) obj);
					}
				}
			}

			EntityList entityList = null;

			// クエリ実行
			entityList = executeQuery(this);

			// 値の取得
			lst = getValues(entityList, mappingControl);

		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
		return lst;
	}

	/**
	 * テーブルのデータを更新します。
	 * 
	 * @param mappingControl ORマッピングコントロール
	 * @return 更新件数
	 */
	public int update(ORMappingControl mappingControl)
			throws QueryRunnerException {

		int ret = 0;
		try {

			// SQL作成
			String sql = mappingControl.update();

			// SQL追加
			addSQL(sql);

			// Values are read by position, so the map's order must match the column placeholders
			// in the generated update SQL.
			SequencedHashMap<String, Object> list = mappingControl.getValues();

			Object obj = null;
			for (int i = 0; i < list.size(); i++) {
				obj = list.getValue(i);

				// A null value is still bound, through the String overload, so the placeholder
				// count stays aligned.
				if (obj == null) {
					addParam((String) null);
				} else if (obj == null) {
					addParam(((Integer) null).intValue());
				} else if (obj == null) {
					addParam(((Boolean) null).booleanValue());
				} else if (obj == null) {
					addParam((Timestamp) null);
				} else if (obj.getClass().equals(String.class)) {
					addParam((String) obj);
				} else if (obj.getClass().equals(int.class)
						|| obj.getClass().equals(Integer.class)) {
					addParam(((Integer) obj).intValue());
				} else if (obj.getClass().equals(boolean.class)
						|| obj.getClass().equals(Boolean.class)) {
					addParam(((Boolean) obj).booleanValue());
				} else if (obj.getClass().equals(Timestamp.class)) {
					addParam((Timestamp) obj);
				} else if (obj instanceof java.util.Date) {
					addParam(new Timestamp(((java.util.Date) obj).getTime()));
				} else {
					// long, double and BigDecimal values are bound as their text
					addParam(obj.toString());
				}
			}

			// 条件設定値をバインド
			List<List<Object>> listCondition = mappingControl
					.getConditionValue();
			for (int i = 0; i < listCondition.size(); i++) {
				List<Object> val = listCondition.get(i);
				for (Object obj1 : val) {

					if (obj1 == null) {
						continue;
					}

					if (obj1.getClass().equals(String.class)) {
						addParam((String) obj1);
					} else if (obj1.getClass().equals(int.class)
							|| obj1.getClass().equals(Integer.class)) {
						addParam(((Integer) obj1).intValue());
					} else if (obj1.getClass().equals(boolean.class)
							|| obj1.getClass().equals(Boolean.class)) {
						addParam(((Boolean) obj1).booleanValue());
					} else if (obj1.getClass().equals(Timestamp.class)) {
						addParam((Timestamp) obj1);
					}
				}
			}

			// クエリ実行
			ret = execute(this);

		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * テーブルのデータを挿入します。
	 * 
	 * @param mappingControl ORマッピングコントロール
	 * @return 更新件数
	 */
	public int insert(ORMappingControl mappingControl)
			throws QueryRunnerException {

		int ret = 0;
		try {

			// SQL作成
			String sql = mappingControl.insert();

			// SQL追加
			addSQL(sql);

			// Same column binding as update, but no condition values follow, since the insert SQL
			// takes only column values.
			SequencedHashMap<String, Object> list = mappingControl.getValues();

			for (int i = 0; i < list.size(); i++) {
				Object obj = list.getValue(i);

				if (obj == null) {
					addParam((String) null);
				} else if (obj == null) {
					addParam(((Integer) null).intValue());
				} else if (obj == null) {
					addParam(((Boolean) null).booleanValue());
				} else if (obj == null) {
					addParam((Timestamp) null);
				} else if (obj.getClass().equals(String.class)) {
					addParam((String) obj);
				} else if (obj.getClass().equals(int.class)
						|| obj.getClass().equals(Integer.class)) {
					addParam(((Integer) obj).intValue());
				} else if (obj.getClass().equals(boolean.class)
						|| obj.getClass().equals(Boolean.class)) {
					addParam(((Boolean) obj).booleanValue());
				} else if (obj.getClass().equals(Timestamp.class)) {
					addParam((Timestamp) obj);
				} else if (obj instanceof java.util.Date) {
					addParam(new Timestamp(((java.util.Date) obj).getTime()));
				} else {
					// long, double and BigDecimal values are bound as their text
					addParam(obj.toString());
				}
			}

			// クエリ実行
			ret = execute(this);

		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
		return ret;
	}

	/**
	 * テーブルのデータを削除します。
	 * 
	 * @param mappingControl ORマッピングコントロール
	 * @return 更新件数
	 */
	public int delete(ORMappingControl mappingControl)
			throws QueryRunnerException {

		int ret = 0;

		try {

			// SQL作成
			String sql = mappingControl.delete();

			// SQL追加
			addSQL(sql);

			// 条件設定値をバインド
			List<List<Object>> listCondition = mappingControl
					.getConditionValue();
			// Delete binds only condition values, with the same skipping of nulls and the same
			// four bound types as select.
			for (int i = 0; i < listCondition.size(); i++) {
				List<Object> val = listCondition.get(i);
				for (Object obj : val) {

					if (obj == null) {
						continue;
					}

					if (obj.getClass().equals(String.class)) {
						addParam((String) obj);
					} else if (obj.getClass().equals(int.class)
							|| obj.getClass().equals(Integer.class)) {
						addParam(((Integer) obj).intValue());
					} else if (obj.getClass().equals(boolean.class)
							|| obj.getClass().equals(Boolean.class)) {
						addParam(((Boolean) obj).booleanValue());
					} else if (obj.getClass().equals(Timestamp.class)) {
						addParam((Timestamp) obj);
					}
				}
			}

			// クエリ実行
			ret = execute(this);

		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}

		return ret;
	}

	/**
	 * Empty body: calling it has no effect.
	 */
	public void firstExecMethod() {
	}

	/**
	 * エンティティリストから値を取得します。
	 * 
	 * @param entityList エンティティリスト
	 * @param mappingControl ORマッピングコントロール
	 * @return VOList
	 */
	private VOList getValues(EntityList entityList,
			ORMappingControl mappingControl) throws ORMappingException {
		// One value object is added per entity, in the order the entity list iterates.
		VOList lst = new VOList();
		try {

			// The class must extend AbstractORMappingBaseVO and be instantiable through
			// newInstance; otherwise InstantiationException or IllegalAccessException is wrapped
			// below.
			Class mainClass = mappingControl.getMappingVOClass();
			SequencedHashMap<String, String> seqColumn = mappingControl
					.getMappingInfo();

			Iterator iterator = entityList.iterator();
			while (iterator.hasNext()) {
				Entity entity = (Entity) iterator.next();

				AbstractORMappingBaseVO abstractORMappingBaseVO = (AbstractORMappingBaseVO) mainClass
						.newInstance();

				for (int i = 0; i < seqColumn.size(); i++) {

					// The column name is read by position, then used as the key that yields the
					// field name to fill.
					String col = seqColumn.get(i);
					String variableName = seqColumn.get(col);

					// A NULL column leaves the field at its default.
					if (!entity.isExistColumnName(col) || entity.get(col) == null) {
						continue;
					}

					// フィールド取得
					Field field = abstractORMappingBaseVO.getClass()
							.getDeclaredField(variableName);
					// Needed so private fields can be written.
					field.setAccessible(true);

					// Fields of any other type are left unset even when the column holds a value.
					if (field.getType().equals(String.class)) {
						String val = entity.getStringValue(col);
						field.set(abstractORMappingBaseVO, val);
					} else if (field.getType().equals(int.class)
							|| field.getType().equals(Integer.class)) {
						// The int is boxed for Field.set, which fits both int and Integer fields.
						int val = entity.getIntValue(col);
						field.set(abstractORMappingBaseVO, val);
					} else if (field.getType().equals(boolean.class)
							|| field.getType().equals(Boolean.class)) {
						boolean val = entity.getBooleanValue(col);
						field.set(abstractORMappingBaseVO, val);
					} else if (field.getType().equals(Timestamp.class)) {
						Timestamp val = entity.getTimestampValue(col);
						field.set(abstractORMappingBaseVO, val);
					}
				}
				lst.addObject(abstractORMappingBaseVO);
			}
		} catch (SecurityException e) {
			throw new ORMappingException(e);
		} catch (NoSuchFieldException e) {
			throw new ORMappingException(e);
		} catch (IllegalArgumentException e) {
			throw new ORMappingException(e);
		} catch (IllegalAccessException e) {
			throw new ORMappingException(e);
		} catch (InstantiationException e) {
			throw new ORMappingException(e);
		} catch (QueryRunnerException e) {
			throw new ORMappingException(e);
		}
		return lst;
	}
}
