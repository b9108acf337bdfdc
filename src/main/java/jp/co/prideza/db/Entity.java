/*
 * Holds one row of column values in a Commons BeanUtils BasicDynaBean. The bean's properties, and
 * their order, come from the BasicDynaClass given to the constructor. Values are stored by column
 * name through set and read through get, which turns byte array values back into Java objects by
 * deserialization. The typed getters all go through get and convert or cast its result, returning
 * -1, -1.0, false or null when the value is null. Index-based accessors turn the index into a
 * column name by property order, then read by that name.
 */
package jp.co.prideza.db;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Date;
import java.sql.Timestamp;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;

import org.apache.commons.beanutils.BasicDynaBean;
import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Entity情報を扱うクラス
 */
@SuppressWarnings("all")
public final class Entity {
    /** 列の値を保持する動的Bean */
    private BasicDynaBean m_basicDynaBean;
    /** DB列プロパティを保持 */
    private BasicDynaClass m_dynaClass;

    /**
     * コンストラクタ
     * 
     */
    public Entity(BasicDynaClass p_dynaClass) {
        this.m_basicDynaBean = new BasicDynaBean(p_dynaClass);
        this.m_dynaClass = p_dynaClass;
    }

    /**
     * Entityのサイズ（列数）を取得する
     * 
     * @return Entityのサイズ
     */
    public int size() {
        int ret = 0;

        if (this.m_basicDynaBean != null) {
            // The column count is the number of properties in the dyna class, not the number of
            // values that have been set.
            ret = this.m_basicDynaBean.getDynaClass().getDynaProperties().length;
        }

        return ret;
    }

    /**
     * Index番目列名を取得する
     * 
     * @param p_nIndex
     * @return 列名
     */
    public String getColumnName(int p_nIndex) {
        String strRet = null;

        // An index at or past the column count gives null instead of reading the property array.
        if (p_nIndex >= size()) {
            return null;
        }

        if (this.m_basicDynaBean != null) {
            DynaProperty[] arrProp = this.m_basicDynaBean.getDynaClass().getDynaProperties();
            DynaProperty dynaProperty = arrProp[p_nIndex];
            strRet = dynaProperty.getName();
        }

        return strRet;
    }

    /**
     * 処理説明<br>
     * カラム名が存在するかどうか<br>
     * 
     * @param column
     * @return true:存在する false:存在しない
     */
    public boolean isExistColumnName(String column) {

        boolean ret = false;

        if (this.m_basicDynaBean != null) {
            // getDynaProperty returns null for an unknown name, which is the not-found case.
            DynaProperty prop = m_basicDynaBean.getDynaClass().getDynaProperty(column);
            if (prop != null) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Lists each column as its name and type class name, one per line; values are not included.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        DynaProperty[] arrProp = this.m_basicDynaBean.getDynaClass().getDynaProperties();
        for (int i = 0; i < arrProp.length; i++) {
            DynaProperty dynaProperty = arrProp[i];
            String strName = dynaProperty.getName();
            Class type = dynaProperty.getType();

            sb.append(strName + " : " + type.getName() + "\n");
        }

        return sb.toString();
    }

    /**
     * 処理説明<br>
     * Entityをコピーする<br>
     * 値はコピーせず、項目だけを設定しなおす
     * 
     * @return Entity
     */
    public Entity copyEntity() {
        // The new Entity shares the same BasicDynaClass but gets a fresh bean, so it has the same
        // columns and none of the values.
        return new Entity(this.m_dynaClass);
    }

    /**
     * set処理
     * 
     * @param p_strColumn
     * @param p_value
     */
    public void set(String p_strColumn, Object p_value) {
        this.m_basicDynaBean.set(p_strColumn, p_value);
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_strColumn
     */
    public int getIntValue(String p_strColumn) throws QueryRunnerException {
        // -1 marks a null column. Other values are parsed from their string form, so 12 and "12"
        // both give 12, while a non-numeric string throws NumberFormatException.
        int ret = -1;
        Object value = get(p_strColumn);
        if (value != null) {
            ret = Integer.parseInt(value.toString());
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_strColumn
     */
    public boolean getBooleanValue(String p_strColumn) throws QueryRunnerException {
        boolean ret = false;
        Object value = get(p_strColumn);
        if (value != null) {
            if (value instanceof String) {
                String str = (String) value;
                // A string "1" is first turned into "true" so that it reads as true. Any other
                // string goes through Boolean's parse, so "TRUE" is true and "0" or "yes" are
                // false. A value that is not a string must be a Boolean.
                if (true == str.equals("1"))
                    value = "true";

                ret = new Boolean(((String) value)).booleanValue();
            } else {
                ret = ((Boolean) value).booleanValue();
            }
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_strColumn
     */
    public String getStringValue(String p_strColumn) throws QueryRunnerException {
        String ret = null;
        Object value = get(p_strColumn);
        if (value != null) {
            ret = value.toString();
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_strColumn
     */
    public Date getDateValue(String p_strColumn) // -- Date型
            throws QueryRunnerException {
        Date ret = null;
        Object value = get(p_strColumn);
        if (value != null) {
            // The value is cast, not converted, so the column must already hold a java.sql.Date.
            ret = (Date) value;
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_strColumn
     */
    public Timestamp getTimestampValue(String p_strColumn) // -- TimeStamp型
            throws QueryRunnerException {
        Timestamp ret = null;
        Object value = get(p_strColumn);
        if (value != null) {
            ret = (Timestamp) value;
        }
        return ret;
    }

    /**
     * 指定内容を取得する。
     * 
     * @param p_column
     * @return Object
     */
    public Object get(String p_column) throws QueryRunnerException {
        Object ret = null;
        if (this.m_basicDynaBean != null) {
            ret = m_basicDynaBean.get(p_column);
            // A byte array is treated as a serialized Java object and read back with
            // ObjectInputStream. Read errors and class lookup failures are rethrown as
            // QueryRunnerException.
            if (ret instanceof byte[]) {
                byte[] val = (byte[]) ret;
                try {
                    ObjectInputStream inputStream = new ObjectInputStream(
                            new ByteArrayInputStream(val));
                    ret = inputStream.readObject();
                } catch (IOException e) {
                    throw new QueryRunnerException(e);
                } catch (ClassNotFoundException e) {
                    throw new QueryRunnerException(e);
                }
            }
        }

        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_nIndex
     */
    public int getIntValue(int p_nIndex) throws QueryRunnerException {
        int ret = -1;
        Object value = get(p_nIndex);
        if (value != null) {
            ret = Integer.parseInt(value.toString());
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_nIndex
     */
    public float getFloatValue(int p_nIndex) throws QueryRunnerException {
        // Returns -1.0 for null; any other value is parsed from its string form.
        float ret = -1.0F;

        Object value = get(p_nIndex);
        if (value != null) {
            ret = Float.parseFloat(value.toString());
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_nIndex
     */
    public boolean getBooleanValue(int p_nIndex) throws QueryRunnerException {
        boolean ret = false;
        Object value = get(p_nIndex);
        if (value != null) {
            // Unlike the overload that takes a name, this one has no "1" handling: a non-null
            // value must be a Boolean.
            ret = ((Boolean) value).booleanValue();
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_nIndex
     */
    public String getStringValue(int p_nIndex) throws QueryRunnerException {
        String ret = null;

        Object value = get(p_nIndex);
        if (value != null) {
            ret = value.toString();
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_nIndex
     */
    public Date getDateValue(int p_nIndex) // -- Date型
            throws QueryRunnerException {
        Date ret = null;

        Object value = get(p_nIndex);
        if (value != null) {
            ret = (Date) value;
        }
        return ret;
    }

    /**
     * 対象のカラム情報を取得
     * 
     * @param p_nIndex
     */
    public Timestamp getTimestampValue(int p_nIndex) // -- TimeStamp型
            throws QueryRunnerException {
        Timestamp ret = null;

        Object value = get(p_nIndex);
        if (value != null) {
            ret = (Timestamp) value;
        }
        return ret;
    }

    /**
     * 指定内容を取得する。
     * 
     * @param p_nIndex
     * @return Object
     */
    public Object get(int p_nIndex) throws QueryRunnerException {
        // Turns the index into a column name by property order, then reads by that name.
        return get(getColumnName(p_nIndex));
    }
}
