/*
 * Collects the node_absolute values of trn_pc_user_detail rows whose position columns match those
 * of one mst_group_info row. getListNotBelongNodeAbsolute builds the SELECT piece by piece through
 * the BaseDAO addSQL and addParam calls, runs it with executeQuery, and copies one column out of
 * each returned entity. The position slots set in the SiteGroupDetailMVO decide which column pairs
 * are compared. The group is picked by the bound group ID, and the constant in strAdminGroupID is
 * excluded. firstExecMethod does nothing here.
 */
package jp.co.prideza.dbpackage.msde.belonggroupnodeabslute;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <p>
 * グループに該当する所属情報を持つノードアブソリュートの取得処理を行う DAOクラスです。
 * </p>
 */
public class BelongGroupNodeAbsoluteDAO extends BaseDAO implements
		jp.co.prideza.manager.belonggroupnodeabslute.BelongGroupNodeAbsoluteDAO {

	/**
	 * コンストラクタ<br>
	 * 何も処理を行いません。
	 */
	public BelongGroupNodeAbsoluteDAO() {
	}

	/**
	 * リソースの取得処理を行います。<br>
	 * 本クラスの場合なにも処理しません。
	 * 
	 */
	@Override
	public void firstExecMethod() {
	}

	/**
	 * 指定したグループに該当する所属情報を持つすべてのノードアブソリュートを
	 * 取得します。<br>
	 * 
	 * @param p_groupID
	 *            グループID
	 * @param p_siteGroupDetailMVO
	 *            グループ名、所属情報の構造
	 * @return ノードアブソリュートList (String)
	 * @throws QueryRunnerException
	 */
	public List<String> getListNotBelongNodeAbsolute(String p_groupID,
			SiteGroupDetailMVO p_siteGroupDetailMVO) throws QueryRunnerException {

		// Stays null only until the query returns; any failure leaves by an exception, so callers
		// get either a list or an exception.
		List<String> ret = null;
		try {
			// Identifiers are passed through SQLUtil.makeColumnString; any SQLUtilException it
			// raises is rethrown as QueryRunnerException at the end of the method.
			String strMstGroupINFO      = SQLUtil.makeColumnString("mst_group_info");
			String strGroupID           = SQLUtil.makeColumnString("group_id");
			String strPositionID1       = SQLUtil.makeColumnString("position_id1");
			String strPositionID2       = SQLUtil.makeColumnString("position_id2");
			String strPositionID3       = SQLUtil.makeColumnString("position_id3");
			String strPositionID4       = SQLUtil.makeColumnString("position_id4");
			String strPositionID5       = SQLUtil.makeColumnString("position_id5");
			String strPositionID6       = SQLUtil.makeColumnString("position_id6");
			String strPositionID7       = SQLUtil.makeColumnString("position_id7");
			String strPositionID8       = SQLUtil.makeColumnString("position_id8");
			String strPositionID9       = SQLUtil.makeColumnString("position_id9");
			String strPositionID10      = SQLUtil.makeColumnString("position_id10");
			String strSQLTrnPcUserDetail = SQLUtil.makeColumnString("trn_pc_user_detail");
			String strNodeAbsolute      = SQLUtil.makeColumnString("node_absolute");
			
			// These ten p-side columns pair one-to-one, in order, with position_id1 to
			// position_id10 on the m side.
			String strSQLPositionID1    = SQLUtil.makeColumnString("e0000000510");
			String strSQLPositionID2    = SQLUtil.makeColumnString("e0000000511");
			String strSQLPositionID3    = SQLUtil.makeColumnString("e0000000512");
			String strSQLPositionID4    = SQLUtil.makeColumnString("e0000000513");
			String strSQLPositionID5    = SQLUtil.makeColumnString("e0000000514");
			String strSQLPositionID6    = SQLUtil.makeColumnString("e0000000515");
			String strSQLPositionID7    = SQLUtil.makeColumnString("e0000000516");
			String strSQLPositionID8    = SQLUtil.makeColumnString("e0000000517");
			String strSQLPositionID9    = SQLUtil.makeColumnString("e0000000518");
			String strSQLPositionID10   = SQLUtil.makeColumnString("e0000000519");
			// Built with makeString rather than makeColumnString, because it is compared as a
			// value against group_id, not used as a column name.
			String strAdminGroupID      = SQLUtil.makeString("g0000000000");

			addSQL(" SELECT ");
			addSQL("     p." + strNodeAbsolute);
			addSQL(" FROM ");
			// Both tables are listed in FROM, so the join conditions come only from the WHERE
			// clause assembled below.
			addSQL(strSQLTrnPcUserDetail + " p, ");
			addSQL(strMstGroupINFO + " m ");
			addSQL(" WHERE ");
			
			// 設定されている所属情報ごとに結合条件を作成
			List<String> lstSQL = new ArrayList<String>();
			// A slot adds a condition only when its position ID is neither null nor empty; the ID
			// itself is never bound, it only switches the column pair on. Each getPositionMVOn()
			// must return a non-null object, or this throws.
			if (p_siteGroupDetailMVO.getPositionMVO1().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO1().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID1 + " = m." + strPositionID1);
			}
			if (p_siteGroupDetailMVO.getPositionMVO2().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO2().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID2 + " = m." + strPositionID2);
			}
			if (p_siteGroupDetailMVO.getPositionMVO3().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO3().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID3 + " = m." + strPositionID3);
			}
			if (p_siteGroupDetailMVO.getPositionMVO4().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO4().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID4 + " = m." + strPositionID4);
			}
			if (p_siteGroupDetailMVO.getPositionMVO5().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO5().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID5 + " = m." + strPositionID5);
			}
			if (p_siteGroupDetailMVO.getPositionMVO6().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO6().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID6 + " = m." + strPositionID6);
			}
			if (p_siteGroupDetailMVO.getPositionMVO7().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO7().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID7 + " = m." + strPositionID7);
			}
			if (p_siteGroupDetailMVO.getPositionMVO8().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO8().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID8 + " = m." + strPositionID8);
			}
			if (p_siteGroupDetailMVO.getPositionMVO9().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO9().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID9 + " = m." + strPositionID9);
			}
			if (p_siteGroupDetailMVO.getPositionMVO10().getPositionID() != null
					&& !"".equals(p_siteGroupDetailMVO.getPositionMVO10().getPositionID())) {
				lstSQL.add(" p." + strSQLPositionID10 + " = m." + strPositionID10);
			}
			
			// Conditions are joined by AND. With slots 1 and 3 set, this emits " p.<col for slot
			// 1> = m.position_id1 AND p.<col for slot 3> = m.position_id3".
			for (int i = 0; i < lstSQL.size(); i++) {
				if (i != 0) {
					addSQL(" AND ");
				}
				addSQL(lstSQL.get(i));
			}

			// The AND is written only when at least one condition exists; with none, WHERE starts
			// directly at the group checks and no column of p is compared to m.
			if (!lstSQL.isEmpty()) {
				addSQL("     AND ");
			}
			addSQL("     m." + strGroupID +  " != " + strAdminGroupID);
			
			// 指定されたグループIDで検索
			addSQL("     AND ");
			// This is the only placeholder, so the single addParam below fills it.
			addSQL("     m." + strGroupID + " = ?");
			addParam(p_groupID);

			EntityList entityList = executeQuery(this);
			
			// Each entity contributes its node_absolute value by column name, in the order the
			// query returned them.
			ret = new ArrayList<String>(entityList.size());
			for (int i = 0; i < entityList.size(); ++i) {
				Entity entity = entityList.getEntity(i);
				ret.add(entity.getStringValue("node_absolute"));
			}

		} catch (SQLUtilException e) {
			// The SQLUtilException is wrapped so that callers handle a single exception type.
			throw new QueryRunnerException(e);
		}
		return ret;
	}
}
