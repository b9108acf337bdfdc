/*
 * Reads and writes the position master table mst_position_info. Each method builds its SQL text
 * piece by piece with addSQL, binds values with addParam, and runs the statement through the
 * inherited execute or executeQuery. Insert, update and delete take a GetPositionMVO or an ID and
 * return the int that execute yields. Two lookups split the positions by whether their ID appears
 * in any of ten columns of trn_pc_user_detail or any of the ten position_id columns of
 * mst_group_info. A third lookup lists the group IDs that reference one position. Every table and
 * column name passes through SQLUtil.makeColumnString, and its SQLUtilException is rewrapped so
 * callers only handle QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.account.position;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.account.position.GetPositionMVO;

/**
 * 職位のDAO
 * 
 */
public class PositionInfoDAO extends BaseDAO
        implements jp.co.prideza.manager.account.position.PositionInfoDAO {

    /**
     * Left empty, so this DAO does no work at this hook.
     */
    @Override
    public void firstExecMethod() {
    }

    /**
     * Deletes the mst_position_info row whose position_id equals the given ID. The ID is bound as
     * the single placeholder rather than spliced into the SQL text. The int returned is whatever
     * execute reports for the statement. This method checks no references from groups or user
     * details itself; getGroupIDUsePositionID and getDeletablePositionInfo show whether the
     * position is still referenced.
     */
    @Override
    public int deletePositionMVO(String positionID) throws QueryRunnerException {
        // Stays 0 only if execute is never reached, and in that case an exception is already
        // propagating, so a normal return always carries execute's result.
        int iResultCode = 0;
        try {
            String stmstPositionInfo = SQLUtil.makeColumnString("mst_position_info");
            String strPositionID = SQLUtil.makeColumnString("position_id");
            // Each addSQL appends to the statement text in call order, so these fragments read as
            // DELETE FROM table WHERE position_id = ?.
            addSQL("DELETE FROM ");
            addSQL(stmstPositionInfo);
            addSQL(" WHERE ");
            addSQL(strPositionID + " = ? ");
            addParam(positionID);
            iResultCode = execute(this);
        } catch (QueryRunnerException e) {
            // Passed through unchanged; only the SQLUtilException from the name builders is
            // converted.
            throw e;
        } catch (SQLUtilException e) {
            // Wraps name-building failures so that QueryRunnerException stays the method's only
            // checked exception, matching the declared throws clause.
            throw new QueryRunnerException(e);
        }
        return iResultCode;
    }

    /**
     * Overwrites position_name and description of the row that matches the MVO's position ID; the
     * ID is used only to find the row and is never changed. For an MVO with ID P01, name Manager
     * and description Leads team, the bound values are Manager, Leads team, P01 in that order,
     * matching SET name = ?, description = ? WHERE id = ?.
     */
    @Override
    public int updatePositionMVO(GetPositionMVO getPositionMVO) throws QueryRunnerException {
        int iResultCode = 0;
        try {
            String stmstPositionInfo = SQLUtil.makeColumnString("mst_position_info");
            String strPositionID = SQLUtil.makeColumnString("position_id");
            String strPositionName = SQLUtil.makeColumnString("position_name");
            String strDescription = SQLUtil.makeColumnString("description");
            addSQL("UPDATE ");
            addSQL(stmstPositionInfo);
            addSQL(" SET ");
            addSQL(strPositionName + " = ?, ");
            addSQL(strDescription + " = ?");
            addSQL(" WHERE ");
            addSQL(strPositionID + " = ? ");
            // These three calls must follow the order of the ? marks above; swapping them would
            // write the ID into a text column and match the row on the description instead.
            addParam(getPositionMVO.getPositionName());
            addParam(getPositionMVO.getDescription());
            addParam(getPositionMVO.getPositionID());
            iResultCode = execute(this);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
        return iResultCode;
    }

    /**
     * Adds one mst_position_info row from the MVO's ID, name and description. The columns are
     * listed explicitly so the three VALUES placeholders line up with them whatever the table's
     * column order. A duplicate ID is left for the database to handle, because no check is made
     * here.
     */
    @Override
    public int insertPositionMVO(GetPositionMVO getPositionMVO) throws QueryRunnerException {
        int iResultCode = 0;

        try {
            String stmstPositionInfo = SQLUtil.makeColumnString("mst_position_info");
            String strPositionID = SQLUtil.makeColumnString("position_id");
            String strPositionName = SQLUtil.makeColumnString("position_name");
            String strDescription = SQLUtil.makeColumnString("description");

            addSQL("INSERT INTO ");
            addSQL(stmstPositionInfo);
            addSQL("(" + strPositionID + ", ");
            addSQL(strPositionName + ", ");
            addSQL(strDescription + ") ");
            addSQL("VALUES(?,?,?)");
            // Bound in the same order as the column list: ID, name, description.
            addParam(getPositionMVO.getPositionID());
            addParam(getPositionMVO.getPositionName());
            addParam(getPositionMVO.getDescription());
            iResultCode = execute(this);
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
        return iResultCode;
    }

    /**
     * Returns the positions still referenced, sorted by position_name. A position qualifies when
     * its ID appears in any of the ten listed trn_pc_user_detail columns or in any of position_id1
     * to position_id10 of mst_group_info. Each result row becomes a GetPositionMVO holding ID,
     * name and description. getDeletablePositionInfo uses the same subquery with NOT IN, so any
     * position whose ID is not null lands in exactly one of the two lists.
     */
    @Override
    public VOList getUndeletablePositionInfo() throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            String stmstPositionInfo = SQLUtil.makeColumnString("mst_position_info");
            String strPositionID = SQLUtil.makeColumnString("position_id");
            String strPositionName = SQLUtil.makeColumnString("position_name");
            String strDescription = SQLUtil.makeColumnString("description");

            String strMstPcUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            String strPositionID1 = SQLUtil.makeColumnString("e0000000510");
            String strPositionID2 = SQLUtil.makeColumnString("e0000000511");
            String strPositionID3 = SQLUtil.makeColumnString("e0000000512");
            String strPositionID4 = SQLUtil.makeColumnString("e0000000513");
            String strPositionID5 = SQLUtil.makeColumnString("e0000000514");
            String strPositionID6 = SQLUtil.makeColumnString("e0000000515");
            String strPositionID7 = SQLUtil.makeColumnString("e0000000516");
            String strPositionID8 = SQLUtil.makeColumnString("e0000000517");
            String strPositionID9 = SQLUtil.makeColumnString("e0000000518");
            String strPositionID10 = SQLUtil.makeColumnString("e0000000519");

            String strMstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
            String strMstGroupPositionID1 = SQLUtil.makeColumnString("position_id1");
            String strMstGroupPositionID2 = SQLUtil.makeColumnString("position_id2");
            String strMstGroupPositionID3 = SQLUtil.makeColumnString("position_id3");
            String strMstGroupPositionID4 = SQLUtil.makeColumnString("position_id4");
            String strMstGroupPositionID5 = SQLUtil.makeColumnString("position_id5");
            String strMstGroupPositionID6 = SQLUtil.makeColumnString("position_id6");
            String strMstGroupPositionID7 = SQLUtil.makeColumnString("position_id7");
            String strMstGroupPositionID8 = SQLUtil.makeColumnString("position_id8");
            String strMstGroupPositionID9 = SQLUtil.makeColumnString("position_id9");
            String strMstGroupPositionID10 = SQLUtil.makeColumnString("position_id10");
            addSQL("SELECT ");
            addSQL("A." + strPositionID + ",");
            addSQL("A." + strPositionName + ",");
            addSQL("A." + strDescription + " ");
            addSQL("  FROM ");
            addSQL(stmstPositionInfo + " A ");
            addSQL(" WHERE ");
            addSQL("A." + strPositionID + " IN ");
            addSQL("\t(SELECT B.POSITION_ID ");
            addSQL("\t   FROM ");
            // The first SELECT names the column POSITION_ID, and the later UNION branches inherit
            // that name, so the outer B.POSITION_ID covers every branch. UNION also drops
            // duplicates, so an ID used in several places appears once.
            addSQL("\t\t\t(SELECT " + strPositionID1 + " AS POSITION_ID FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID2 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID3 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID4 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID5 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID6 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID7 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID8 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID9 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID10 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID1 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID2 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID3 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID4 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID5 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID6 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID7 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID8 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID9 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID10 + " FROM " + strMstGroupInfo + ") B ");
            // Removes the nulls that empty slots in these columns produce. For IN this only trims
            // the list, but the NOT IN twin below depends on it.
            addSQL("\t  WHERE B.POSITION_ID IS NOT NULL)");
            addSQL(" ORDER BY A." + strPositionName);

            // Runs the accumulated text with no bound parameters, since this query has no
            // placeholders.
            EntityList entityList = this.executeQuery(this);

            // Sized from the row count, so zero matching rows yield an empty VOList rather than
            // null.
            voList = new VOList(entityList.size());
            for (int i = 0; i < entityList.size(); i++) {
                Entity entity = entityList.getEntity(i);
                GetPositionMVO getPositionMVO = new GetPositionMVO();
                // Columns are read back by their plain lower-case names, so these keys must match
                // how the returned rows label the selected columns.
                getPositionMVO.setPositionID(entity.getStringValue("position_id"));
                getPositionMVO.setPositionName(entity.getStringValue("position_name"));
                getPositionMVO.setDescription(entity.getStringValue("description"));
                voList.addObject(getPositionMVO);
            }

            return voList;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
            // Runs after the return value has been taken, so clearing the local does not affect
            // the list the caller receives.
            voList = null;
        }
    }

    /**
     * Returns the positions that no user detail row or group references, sorted by name. It uses
     * the same UNION subquery as getUndeletablePositionInfo but with NOT IN. A position listed
     * here can be passed to deletePositionMVO without leaving its ID behind in those twenty
     * columns, as long as they do not change between the two calls.
     */
    @Override
    public VOList getDeletablePositionInfo() throws QueryRunnerException {
        VOList voList = new VOList(0);
        try {
            String stmstPositionInfo = SQLUtil.makeColumnString("mst_position_info");
            String strPositionID = SQLUtil.makeColumnString("position_id");
            String strPositionName = SQLUtil.makeColumnString("position_name");
            String strDescription = SQLUtil.makeColumnString("description");

            String strMstPcUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            String strPositionID1 = SQLUtil.makeColumnString("e0000000510");
            String strPositionID2 = SQLUtil.makeColumnString("e0000000511");
            String strPositionID3 = SQLUtil.makeColumnString("e0000000512");
            String strPositionID4 = SQLUtil.makeColumnString("e0000000513");
            String strPositionID5 = SQLUtil.makeColumnString("e0000000514");
            String strPositionID6 = SQLUtil.makeColumnString("e0000000515");
            String strPositionID7 = SQLUtil.makeColumnString("e0000000516");
            String strPositionID8 = SQLUtil.makeColumnString("e0000000517");
            String strPositionID9 = SQLUtil.makeColumnString("e0000000518");
            String strPositionID10 = SQLUtil.makeColumnString("e0000000519");

            String strMstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
            String strMstGroupPositionID1 = SQLUtil.makeColumnString("position_id1");
            String strMstGroupPositionID2 = SQLUtil.makeColumnString("position_id2");
            String strMstGroupPositionID3 = SQLUtil.makeColumnString("position_id3");
            String strMstGroupPositionID4 = SQLUtil.makeColumnString("position_id4");
            String strMstGroupPositionID5 = SQLUtil.makeColumnString("position_id5");
            String strMstGroupPositionID6 = SQLUtil.makeColumnString("position_id6");
            String strMstGroupPositionID7 = SQLUtil.makeColumnString("position_id7");
            String strMstGroupPositionID8 = SQLUtil.makeColumnString("position_id8");
            String strMstGroupPositionID9 = SQLUtil.makeColumnString("position_id9");
            String strMstGroupPositionID10 = SQLUtil.makeColumnString("position_id10");
            addSQL("SELECT ");
            addSQL("A." + strPositionID + ",");
            addSQL("A." + strPositionName + ",");
            addSQL("A." + strDescription + " ");
            addSQL("  FROM ");
            addSQL(stmstPositionInfo + " A ");
            addSQL(" WHERE ");
            // NOT IN keeps only the IDs that are absent from every referencing column.
            addSQL("A." + strPositionID + " NOT IN ");
            addSQL("\t(SELECT B.POSITION_ID ");
            addSQL("\t   FROM ");
            addSQL("\t\t\t(SELECT " + strPositionID1 + " AS POSITION_ID FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID2 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID3 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID4 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID5 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID6 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID7 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID8 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID9 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strPositionID10 + " FROM " + strMstPcUserDetail + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID1 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID2 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID3 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID4 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID5 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID6 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID7 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID8 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID9 + " FROM " + strMstGroupInfo + " ");
            addSQL("\t\t\t UNION SELECT " + strMstGroupPositionID10 + " FROM " + strMstGroupInfo + ") B ");
            // Needed for NOT IN: in SQL, if the list contains a NULL, NOT IN is never true.
            // Without this filter, one empty slot in any of the twenty columns would make this
            // method return no positions at all.
            addSQL("\t  WHERE B.POSITION_ID IS NOT NULL)");
            addSQL(" ORDER BY A." + strPositionName);

            // Same execution and mapping as the referenced-positions query, so an empty result
            // again gives an empty list.
            EntityList entityList = this.executeQuery(this);

            voList = new VOList(entityList.size());
            for (int i = 0; i < entityList.size(); i++) {
                Entity entity = entityList.getEntity(i);
                GetPositionMVO getPositionMVO = new GetPositionMVO();
                getPositionMVO.setPositionID(entity.getStringValue("position_id"));
                getPositionMVO.setPositionName(entity.getStringValue("position_name"));
                getPositionMVO.setDescription(entity.getStringValue("description"));
                voList.addObject(getPositionMVO);
            }

            return voList;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        } finally {
            voList = null;
        }
    }

    /**
     * Lists the group_id of every mst_group_info row where any of the ten position slots equals
     * the given ID. A position used by no group gives an empty list. The method never returns
     * null, because lstentity is assigned before any normal exit.
     */
    @Override
    public List<String> getGroupIDUsePositionID(String strPositionID) throws QueryRunnerException {
        List<String> lstentity = null;
        try {
            String strMstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
            String strGroupID = SQLUtil.makeColumnString("group_id");
            String strPositionID1 = SQLUtil.makeColumnString("position_id1");
            String strPositionID2 = SQLUtil.makeColumnString("position_id2");
            String strPositionID3 = SQLUtil.makeColumnString("position_id3");
            String strPositionID4 = SQLUtil.makeColumnString("position_id4");
            String strPositionID5 = SQLUtil.makeColumnString("position_id5");
            String strPositionID6 = SQLUtil.makeColumnString("position_id6");
            String strPositionID7 = SQLUtil.makeColumnString("position_id7");
            String strPositionID8 = SQLUtil.makeColumnString("position_id8");
            String strPositionID9 = SQLUtil.makeColumnString("position_id9");
            String strPositionID10 = SQLUtil.makeColumnString("position_id10");

            addSQL("SELECT ");
            addSQL(strGroupID);
            addSQL("  FROM ");
            addSQL(strMstGroupInfo);
            addSQL(" WHERE ");
            addSQL(strPositionID1 + "=? OR");
            addSQL(strPositionID2 + "=? OR");
            addSQL(strPositionID3 + "=? OR");
            addSQL(strPositionID4 + "=? OR");
            addSQL(strPositionID5 + "=? OR");
            addSQL(strPositionID6 + "=? OR");
            addSQL(strPositionID7 + "=? OR");
            addSQL(strPositionID8 + "=? OR");
            addSQL(strPositionID9 + "=? OR");
            addSQL(strPositionID10 + "=?");
            // Ten identical bindings, one for each ? in the WHERE clause and in slot order; the
            // count must stay equal to the number of slots compared above.
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);
            addParam(strPositionID);

            EntityList entityList = this.executeQuery(this);

            // Pre-sized to the row count, with rows copied in the order returned and no
            // de-duplication.
            lstentity = new ArrayList<String>(entityList.size());
            for (int i = 0; i < entityList.size(); i++) {
                Entity entity = entityList.getEntity(i);
                lstentity.add(entity.getStringValue("group_id"));
            }
        } catch (QueryRunnerException e) {
            throw e;
        } catch (SQLUtilException e) {
            throw new QueryRunnerException(e);
        }
        return lstentity;
    }
}
