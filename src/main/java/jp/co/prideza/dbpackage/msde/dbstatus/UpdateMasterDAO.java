/*
 * Reads and updates trn_update_master, which holds a date and a title for each target database.
 * getAllUpdateMasterMVO loads every row into a map keyed by target database.
 * updateUpdateMasterByMasterDBInfo writes a new date and title back to the rows whose target
 * database matches the given MVO. Both methods wrap a SQLUtilException as a QueryRunnerException.
 */
package jp.co.prideza.dbpackage.msde.dbstatus;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.dbstatus.UpdateMasterMVO;

/**
 * ＤＢステータステーブルに対するアクセスを提供する
 */
public class UpdateMasterDAO extends BaseDAO implements
        jp.co.prideza.manager.dbstatus.UpdateMasterDAO {

    public void firstExecMethod() {
    }

    /**
     * @see jp.co.prideza.manager.dbstatus.UpdateMasterDAO#getAllUpdateMasterMVO()
     */
    public SequencedHashMap<String, UpdateMasterMVO> getAllUpdateMasterMVO() throws QueryRunnerException {

    	// This stays null only when an exception leaves the method, so a normal return always
    	// gives a map.
    	SequencedHashMap<String, UpdateMasterMVO> retSeqHashMap = null;

        try {

            // テーブル情報の取得
            String strTrnUpdateMaster = SQLUtil.makeColumnString("trn_update_master");
            String strTargetDB = SQLUtil.makeColumnString("update_target_db");
            String strDate = SQLUtil.makeColumnString("update_date");
            String strTitle = SQLUtil.makeColumnString("update_title");

            addSQL( " SELECT " );
            addSQL( strTargetDB + "," );
            addSQL( strDate + "," );
            addSQL( strTitle );
            addSQL( " FROM " );
            // With no WHERE or ORDER BY, all rows are read in whatever order the database returns
            // them.
            addSQL( strTrnUpdateMaster );

            // SQL文の実行
            EntityList entityList = executeQuery(this);
            
            // The map is sized to the number of rows read.
            retSeqHashMap = new SequencedHashMap<String, UpdateMasterMVO>(entityList.size());

            // データの取得
            for( int i = 0; i < entityList.size(); i++ ) {

                Entity entity = entityList.getEntity(i) ;
                
                UpdateMasterMVO updateMasterMVO = new UpdateMasterMVO();
                updateMasterMVO.setUpdateTargetDB(entity.getStringValue("update_target_db"));
                updateMasterMVO.setUpdateDate(entity.getTimestampValue("update_date"));
                updateMasterMVO.setUpdateTitle(entity.getStringValue("update_title"));
                
                // The target database string is the key, so callers look up a row's date and title
                // by database name.
                retSeqHashMap.put(updateMasterMVO.getUpdateTargetDB(),updateMasterMVO);

            }

        } catch (QueryRunnerException e) {

            throw e;

        } catch (SQLUtilException e) {

            // Wrapping keeps QueryRunnerException as the only checked exception callers see.
            throw new QueryRunnerException(e);
        }

        // 返却
        return retSeqHashMap;
    }

    /**
     * @see jp.co.prideza.manager.dbstatus.UpdateMasterDAO#updateUpdateMasterByMasterDBInfo(UpdateMasterMVO)
     */
    public int updateUpdateMasterByMasterDBInfo(UpdateMasterMVO masterMVO)
            throws QueryRunnerException {

        int ret = 0;
        
        try {

            // テーブル情報の取得
            String strTrnUpdateMaster = SQLUtil.makeColumnString("trn_update_master");
            String strTargetDB = SQLUtil.makeColumnString("update_target_db");
            String strDate = SQLUtil.makeColumnString("update_date");
            String strTitle = SQLUtil.makeColumnString("update_title");

            addSQL( " UPDATE " );
            addSQL( strTrnUpdateMaster );
            addSQL( " SET " );
            
            addSQL( strDate + "=?, ");
            addSQL( strTitle + "=?  ");
            
            addSQL( " WHERE " );
            // The match is on target database alone, so every row with that value gets the new
            // date and title.
            addSQL( strTargetDB + "=?" );
            
            // Parameters follow the placeholder order: date, then title, then the target database
            // for the WHERE clause.
            addParam(masterMVO.getUpdateDate());
            addParam(masterMVO.getUpdateTitle());
            addParam(masterMVO.getUpdateTargetDB());
            
            // The value from execute is passed back to the caller unchanged.
            ret = execute(this);
            
        } catch (QueryRunnerException e) {

            throw e;

        } catch (SQLUtilException e) {

            throw new QueryRunnerException(e);
        }
        
        return ret;
    }

}
