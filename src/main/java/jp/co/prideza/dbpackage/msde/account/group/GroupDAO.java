/*
 * Reads and updates site-group records by building SQL text piece by piece with addSQL, binding
 * values with addParam, running the statement through the inherited executeQuery or execute, and
 * copying result rows into value objects. Every table and column name first passes through
 * SQLUtil.makeColumnString. A SQLUtilException from that step is wrapped in QueryRunnerException,
 * so callers only handle the one checked type. The SQL text and bound values pile up on this
 * instance, which is passed as the argument to executeQuery(this) and execute(this), and addParam
 * calls must follow the order of the ? placeholders. updateGroupInfoMVO and
 * isExistManagerKeyFromGroupInfo read all ten position slots of a SiteGroupDetailMVO, and
 * getGroupInfoMVOByGroupID fills all ten.
 */
package jp.co.prideza.dbpackage.msde.account.group;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.GroupAndUserInfoMVO;
import jp.co.prideza.manager.account.position.PositionMVO;

/**
 * The interface is named in full because within this class the simple name GroupDAO refers to the
 * class itself.
 */
public class GroupDAO extends BaseDAO implements jp.co.prideza.manager.account.group.GroupDAO {

    /**
     * All Configure Site（グループ選択用）
     * Sv Account情報を取得する。
     *
     * @return Account情報VO リスト（GroupAndUserInfoMVO）
     * @throws QueryRunnerException クエリ実行時例外
     */
    public VOList getGroupAndSVAccountInfoBySiteAdmin() throws QueryRunnerException {
        // The list starts empty and is returned as is when the query yields no rows, so the result
        // is never null.
        VOList list = new VOList();
        try {
            // If any of these lookups throws SQLUtilException, no SQL has been run yet; the catch
            // at the end turns it into a QueryRunnerException.
            String strMstGroupInfo = SQLUtil.makeColumnString("mst_group_info");
            String strMSTGroupID = SQLUtil.makeColumnString("group_id");

            String strTrnBelongGroupTable = SQLUtil.makeColumnString("trn_belong_group_table");
            String strBelongAccount = SQLUtil.makeColumnString("account");
            String strBelongGroupID = SQLUtil.makeColumnString("group_id");

            String strTrnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");

            // The same column name is looked up again for each alias that uses it, so each alias
            // in the SQL below has its own variable.
            String strLogAccount = SQLUtil.makeColumnString("account");
            String strLogUserName = SQLUtil.makeColumnString("user_name");
            String strLogAuthorityID = SQLUtil.makeColumnString("authority_id");
            String strLogCommon = SQLUtil.makeColumnString("common");

            String strTrnPCUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
            String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
            // The PC-user column named by this code is the one compared with the login account in
            // the last join below.
            String strPCAccount = SQLUtil.makeColumnString("e0000000531");


            // The mapping loop reads these six columns back by their bare names (group_id,
            // account, user_name, authority_id, common, node_absolute), so the result keys depend
            // on these names staying unaliased.
            this.addSQL(" SELECT ");
            this.addSQL("  GROUPINF." + strMSTGroupID + ",");
            this.addSQL("  BELONG." + strBelongAccount + ",");
            this.addSQL("  LOGUSER." + strLogUserName + ",");
            this.addSQL("  LOGUSER." + strLogAuthorityID + ",");
            this.addSQL("  LOGUSER." + strLogCommon + ",");
            this.addSQL("  PC." + strNodeAbsolute);

            this.addSQL(" FROM ");

            // mst_group_infoから読み出し
            this.addSQL(strMstGroupInfo + " GROUPINF ");
            // trn_belong_group_tableを左外部結合
            this.addSQL("  LEFT JOIN " + strTrnBelongGroupTable + " BELONG ON ");
            this.addSQL("     GROUPINF." + strMSTGroupID + "= BELONG." + strBelongGroupID + " ");
            // trn_loginuser_tableを左外部結合
            this.addSQL("  LEFT JOIN " + strTrnLoginuserTable + " LOGUSER ON ");
            // A membership row with no matching login user is kept, with null user_name,
            // authority_id and common.
            this.addSQL("     LOGUSER." + strLogAccount + "= BELONG." + strBelongAccount + " ");
            // trn_pc_user_detailを左外部結合
            this.addSQL("  LEFT JOIN " + strTrnPCUserDetail + " PC ON");
            // A login account with several matching PC-user rows appears once per row, each with
            // its own node_absolute.
            this.addSQL("     LOGUSER." + strLogAccount + " = PC." + strPCAccount);

            // Rows are sorted by group, then users with common set before the others, then by
            // account; groups without members sort by a null BELONG.group_id, whose position
            // depends on the database.
            this.addSQL(" ORDER BY ");
            this.addSQL("  BELONG." + strBelongGroupID + ",");
            this.addSQL("  LOGUSER." + strLogCommon + " DESC, ");
            this.addSQL("  BELONG." + strBelongAccount + " ");

            // This runs the SQL text and parameters built up on this instance, and there are no
            // parameters here.
            EntityList entityList = this.executeQuery(this);
            Entity entity;
            GroupAndUserInfoMVO groupAndUserInfoVO;
            for (int i = 0; i < entityList.size(); i++) {
                entity = entityList.getEntity(i);
                groupAndUserInfoVO = new GroupAndUserInfoMVO();
                // group_id is selected from GROUPINF, not BELONG, so it is set even on rows for
                // groups without members.
                groupAndUserInfoVO.setSiteGroupID(entity.getStringValue("group_id"));
                groupAndUserInfoVO.setAccount(entity.getStringValue("account"));
                groupAndUserInfoVO.setUserName(entity.getStringValue("user_name"));
                groupAndUserInfoVO.setAuthority(entity.getStringValue("authority_id"));
                groupAndUserInfoVO.setCommon(entity.getBooleanValue("common"));
                groupAndUserInfoVO.setAbsoluteKey(entity.getStringValue("node_absolute"));
                list.addObject(groupAndUserInfoVO);
            }
            return list;

        } catch (QueryRunnerException cause) {
            throw cause;
        } catch (SQLUtilException cause) {
            throw new QueryRunnerException(cause);
        }
    }


    /**
     * グループ詳細情報を設定したSiteGroupDetailMVOを返す。
     *
     * @param  p_strGroupID           グループID
     * @return SiteGroupDetailMVO      グループ詳細情報（該当なしの場合null）
     * @throws QueryRunnerException クエリ実行時例外
     */
    public SiteGroupDetailMVO getGroupInfoMVOByGroupID(String p_strGroupID) throws QueryRunnerException {
        // This stays null unless a row is found, which gives the documented null result for an
        // unknown group ID.
        SiteGroupDetailMVO groupDetailMVO = null;

        try {

            // Get Tablename
            String mst_group_info = SQLUtil.makeColumnString("mst_group_info");

            // Get ColumnName
            String groupID_mst = SQLUtil.makeColumnString("group_id");
            String groupName = SQLUtil.makeColumnString("group_name");
            String description = SQLUtil.makeColumnString("description");

            String positionID1 = SQLUtil.makeColumnString("position_id1");
            String positionID2 = SQLUtil.makeColumnString("position_id2");
            String positionID3 = SQLUtil.makeColumnString("position_id3");
            String positionID4 = SQLUtil.makeColumnString("position_id4");
            String positionID5 = SQLUtil.makeColumnString("position_id5");
            String positionID6 = SQLUtil.makeColumnString("position_id6");
            String positionID7 = SQLUtil.makeColumnString("position_id7");
            String positionID8 = SQLUtil.makeColumnString("position_id8");
            String positionID9 = SQLUtil.makeColumnString("position_id9");
            String positionID10 = SQLUtil.makeColumnString("position_id10");

            // The supervisor table is joined, but none of its columns is selected. When several of
            // its rows share the group ID, the result holds repeated copies of the same group row,
            // and only the first is read.
            String trnSupervisorGroupTable = SQLUtil.makeColumnString("trn_supervisor_group_table");
            String groupID_sv = SQLUtil.makeColumnString("group_id");

            addSQL(" SELECT ");
            addSQL("     a." + groupID_mst + ", " );
            addSQL("     a." + groupName + ", " );
            addSQL("     a." + description + ", " );
            addSQL("     a." + positionID1 + ", " );
            addSQL("     a." + positionID2 + ", " );
            addSQL("     a." + positionID3 + ", " );
            addSQL("     a." + positionID4 + ", " );
            addSQL("     a." + positionID5 + ", " );
            addSQL("     a." + positionID6 + ", " );
            addSQL("     a." + positionID7 + ", " );
            addSQL("     a." + positionID8 + ", " );
            addSQL("     a." + positionID9 + ", " );
            addSQL("     a." + positionID10 );

            addSQL(" FROM ");
            addSQL( mst_group_info + "a ");
            //trn_supervisor_group_tableを左外部結合
            addSQL(" LEFT JOIN " + trnSupervisorGroupTable + " b ");
            addSQL("     ON a." + groupID_mst + " = b." + groupID_sv);

            addSQL(" WHERE ");
            // The single placeholder is bound to p_strGroupID on the next line.
            addSQL("a." + groupID_mst + "=?");
            addParam(p_strGroupID);

            // Execute
            EntityList entityList = executeQuery(this);

            // With no matching row, the method returns null rather than an empty object.
            if(!entityList.isEmpty()) {
                Entity entity = entityList.getEntity(0);

                groupDetailMVO = new SiteGroupDetailMVO();
                // The ID is taken from the argument rather than the row, which is the same value
                // because of the WHERE clause.
                groupDetailMVO.setStrSiteGroupID(p_strGroupID);
                groupDetailMVO.setStrSiteGroupName(entity.getStringValue("group_name"));
                groupDetailMVO.setStrDescription(entity.getStringValue("description"));

                // Each of the ten slots gets its own PositionMVO, even when its column is null.
                // updateGroupInfoMVO and isExistManagerKeyFromGroupInfo call getPositionID on
                // every slot and need these objects to exist. Only the position ID is set on each
                // one.
                PositionMVO positionMVO;
                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id1"));
                groupDetailMVO.setPositionMVO1(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id2"));
                groupDetailMVO.setPositionMVO2(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id3"));
                groupDetailMVO.setPositionMVO3(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id4"));
                groupDetailMVO.setPositionMVO4(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id5"));
                groupDetailMVO.setPositionMVO5(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id6"));
                groupDetailMVO.setPositionMVO6(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id7"));
                groupDetailMVO.setPositionMVO7(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id8"));
                groupDetailMVO.setPositionMVO8(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id9"));
                groupDetailMVO.setPositionMVO9(positionMVO);

                positionMVO = new PositionMVO();
                positionMVO.setPositionID(entity.getStringValue("position_id10"));
                groupDetailMVO.setPositionMVO10(positionMVO);
            }
            return groupDetailMVO;

        } catch (QueryRunnerException cause) {
            throw cause;
        } catch (SQLUtilException cause) {
            throw new QueryRunnerException(cause);
        } finally {
            // The return value is already evaluated before this finally block runs, so clearing
            // the local here does not change what the caller receives.
            groupDetailMVO = null;
        }
    }

    /**
     * 指定したグループに所属するユーザの情報をVOリストで取得する。
     *
     * @param p_strGroupID グループID
     * @return ユーザ情報（UserInfoMVO）のリスト
     * @throws QueryRunnerException クエリ実行時例外
     */
    public VOList getUserInfoFromGroup(String p_strGroupID) throws QueryRunnerException {
        // This is created only after the query succeeds, so the method either returns a list,
        // possibly empty, or throws.
        VOList listUserInfoMVO = null;

        try {

            // テーブルを読み出し
            String strTrnBelongGroupTable = SQLUtil.makeColumnString("trn_belong_group_table");

            // カラムを読み出し
            String strBelongAccount = SQLUtil.makeColumnString("account");
            String strBelongGroupID = SQLUtil.makeColumnString("group_id");

            String strTrnLoginuserTable = SQLUtil.makeColumnString("trn_loginuser_table");

            // カラム読み出し
            String strLogAccount = SQLUtil.makeColumnString("account");
            String strLogUserName = SQLUtil.makeColumnString("user_name");

            addSQL("SELECT ");
            addSQL("  " + "BELONG." + strBelongAccount + ",");
            addSQL("  " + "LOGUSER." + strLogUserName + " ");

            addSQL("FROM ");
            // The query starts from membership rows, so only accounts in the group are returned.
            // The left join keeps an account that has no login-user row, and its user_name is then
            // null.
            addSQL(strTrnBelongGroupTable + " BELONG ");
            addSQL("  LEFT JOIN " + strTrnLoginuserTable + " LOGUSER ON ");
            addSQL("     " + "BELONG." + strBelongAccount + "=");
            addSQL("     " + "LOGUSER." + strLogAccount + " ");
            addSQL("WHERE ");
            // The single placeholder is bound to p_strGroupID on the next line.
            addSQL("  " + "BELONG." + strBelongGroupID + "= ?");
            addParam(p_strGroupID);
            EntityList entityList = this.executeQuery(this);
            // The list is created with the row count, and one UserInfoMVO is added per row in the
            // order the database returns them, since no ORDER BY is given.
            listUserInfoMVO = new VOList(entityList.size());
            UserInfoMVO userInfoMVO;
            Entity entity;
            for (int i = 0; i < entityList.size(); i++) {
                entity = entityList.getEntity(i);
                userInfoMVO = new UserInfoMVO();
                userInfoMVO.setAccount(entity.getStringValue("account"));
                userInfoMVO.setUserName(entity.getStringValue("user_name"));
                listUserInfoMVO.addObject(userInfoMVO);
            }
            return listUserInfoMVO;

        } catch (QueryRunnerException cause) {
            throw cause;
        } catch (SQLUtilException cause) {
            throw new QueryRunnerException(cause);
        } finally {
            // As in getGroupInfoMVOByGroupID, this runs after the return value is taken and does
            // not affect it.
            listUserInfoMVO = null;
        }
    }

    /**
     * グループ情報をDBに更新する。
     * 
     * @param siteGroupDetailMVO グループ詳細情報
     * @return 更新件数
     * @throws QueryRunnerException クエリ実行時例外
     */
    public int updateGroupInfoMVO(SiteGroupDetailMVO siteGroupDetailMVO) throws QueryRunnerException {

        // This holds the count returned by execute; it stays 0 only if an exception is thrown, and
        // then it is never returned.
        int ret  = 0;

        try {

            String mst_group_info = SQLUtil.makeColumnString("mst_group_info");

            String groupID = SQLUtil.makeColumnString("group_id");
            String groupName = SQLUtil.makeColumnString("group_name");
            String description = SQLUtil.makeColumnString("description");

            String positionID1 = SQLUtil.makeColumnString("position_id1");
            String positionID2 = SQLUtil.makeColumnString("position_id2");
            String positionID3 = SQLUtil.makeColumnString("position_id3");
            String positionID4 = SQLUtil.makeColumnString("position_id4");
            String positionID5 = SQLUtil.makeColumnString("position_id5");
            String positionID6 = SQLUtil.makeColumnString("position_id6");
            String positionID7 = SQLUtil.makeColumnString("position_id7");
            String positionID8 = SQLUtil.makeColumnString("position_id8");
            String positionID9 = SQLUtil.makeColumnString("position_id9");
            String positionID10 = SQLUtil.makeColumnString("position_id10");

            // The SET list covers the name, ten position IDs and the description. group_id appears
            // only in the WHERE clause, so this method cannot change a group's ID.
            addSQL("UPDATE ");
            addSQL(mst_group_info);

            addSQL(" SET ");
            addSQL( groupName + "=?," );
            addSQL( positionID1 + "=?," );
            addSQL( positionID2 + "=?," );
            addSQL( positionID3 + "=?," );
            addSQL( positionID4 + "=?," );
            addSQL( positionID5 + "=?," );
            addSQL( positionID6 + "=?," );
            addSQL( positionID7 + "=?," );
            addSQL( positionID8 + "=?," );
            addSQL( positionID9 + "=?," );
            addSQL( positionID10 + "=?," );
            addSQL( description + "=?" );

            addSQL(" WHERE ");
            addSQL(groupID + "=?");

            // Thirteen values are bound in placeholder order: name, positions 1 to 10,
            // description, and finally the group ID for the WHERE clause. Reordering either list
            // binds values to the wrong columns. Every getPositionMVOn() must be non-null, or a
            // NullPointerException is thrown before the SQL runs.
            addParam(siteGroupDetailMVO.getStrSiteGroupName());
            addParam(siteGroupDetailMVO.getPositionMVO1().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO2().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO3().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO4().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO5().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO6().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO7().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO8().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO9().getPositionID());
            addParam(siteGroupDetailMVO.getPositionMVO10().getPositionID());
            addParam(siteGroupDetailMVO.getStrDescription());
            addParam(siteGroupDetailMVO.getStrSiteGroupID());

            // The count comes from the UPDATE: 0 when no row has the given group ID, and more than
            // 1 only if group_id is not unique.
            ret =  execute(this);
            return ret;

        } catch (QueryRunnerException cause) {
            throw cause;
        } catch (SQLUtilException cause) {
            throw new QueryRunnerException(cause);
        }
    }

    /**
     * グループに紐づいたポジション情報とマネージャキーが一致するPCユーザが存在するか判定
     * 
     * @param siteGroupDetailMVO グループ詳細情報
     * @param managerKey マネージャキー
     * @return 判定結果
     * @throws QueryRunnerException クエリ実行時例外
     */
    public boolean isExistManagerKeyFromGroupInfo(SiteGroupDetailMVO siteGroupDetailMVO,String managerKey) throws QueryRunnerException {

        // The method looks for at least one PC-user row whose node_absolute equals managerKey and
        // whose position columns match every non-null position ID of the group.
        try {
            String trnPcuser = SQLUtil.makeColumnString("trn_pc_user_detail");
            String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");

            // Slot n of the group detail is compared with the nth of these coded PC-user columns,
            // so their order must match the PositionMVO1 to PositionMVO10 order.
            String pcPositionID1 = SQLUtil.makeColumnString("e0000000510");
            String pcPositionID2 = SQLUtil.makeColumnString("e0000000511");
            String pcPositionID3 = SQLUtil.makeColumnString("e0000000512");
            String pcPositionID4 = SQLUtil.makeColumnString("e0000000513");
            String pcPositionID5 = SQLUtil.makeColumnString("e0000000514");
            String pcPositionID6 = SQLUtil.makeColumnString("e0000000515");
            String pcPositionID7 = SQLUtil.makeColumnString("e0000000516");
            String pcPositionID8 = SQLUtil.makeColumnString("e0000000517");
            String pcPositionID9 = SQLUtil.makeColumnString("e0000000518");
            String pcPositionID10 = SQLUtil.makeColumnString("e0000000519");

            // The two lists grow together, so the condition at index i always goes with the
            // parameter at index i.
            List<String> lstWhere = new ArrayList<>();
            List<String> lstParam = new ArrayList<>();
            // A slot with a null ID adds no condition, so that column is left unconstrained. For
            // example, with only slot 1 set to "P1" and slot 3 set to "P3", the SQL ends "WHERE
            // node_absolute=? AND e0000000510=? AND e0000000512=?" with parameters managerKey,
            // "P1", "P3".
            if (siteGroupDetailMVO.getPositionMVO1().getPositionID() != null) {
                lstWhere.add(pcPositionID1+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO1().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO2().getPositionID() != null) {
                lstWhere.add(pcPositionID2+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO2().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO3().getPositionID() != null) {
                lstWhere.add(pcPositionID3+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO3().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO4().getPositionID() != null) {
                lstWhere.add(pcPositionID4+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO4().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO5().getPositionID() != null) {
                lstWhere.add(pcPositionID5+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO5().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO6().getPositionID() != null) {
                lstWhere.add(pcPositionID6+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO6().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO7().getPositionID() != null) {
                lstWhere.add(pcPositionID7+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO7().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO8().getPositionID() != null) {
                lstWhere.add(pcPositionID8+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO8().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO9().getPositionID() != null) {
                lstWhere.add(pcPositionID9+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO9().getPositionID());
            }
            if (siteGroupDetailMVO.getPositionMVO10().getPositionID() != null) {
                lstWhere.add(pcPositionID10+"=?");
                lstParam.add(siteGroupDetailMVO.getPositionMVO10().getPositionID());
            }

            addSQL("SELECT ");
            addSQL( nodeAbsolute );
            addSQL(" FROM ");
            addSQL(trnPcuser);
            addSQL(" WHERE ");
            // managerKey is bound first because its placeholder comes before all the AND
            // conditions added by the loop.
            addSQL(nodeAbsolute+"=?" );
            addParam(managerKey);

            // The conditions and their parameters are appended in the order the lists were filled,
            // which keeps placeholders and values aligned.
            for (int i = 0; i < lstWhere.size(); i++) {
                String sql = lstWhere.get(i);
                addSQL(" AND ");
                addSQL(sql);
                addParam(lstParam.get(i));
            }

            EntityList entityList = this.executeQuery(this);
            // Any single matching row gives true. When every position ID is null, the check comes
            // down to whether some PC user has node_absolute equal to managerKey.
            if(entityList.isEmpty()){
                // 条件に合致するPCユーザがなければ不正
                return false;
            }

            return true;

        } catch (QueryRunnerException cause) {
            throw cause;
        } catch (SQLUtilException cause) {
            throw new QueryRunnerException(cause);
        }

    }

    public void firstExecMethod(){
    }
}
