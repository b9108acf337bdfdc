/*
 * Finds the MotherBoardID value for one manager key. It first asks AmtDAO where the MotherBoardID
 * item is stored, as a ledger detail ID and pivot table name, then reads that item for the key.
 * The value is returned wrapped in a VOList.
 */
package jp.co.prideza.manager.ledger.base.inventory.util;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

/**
 * <P>
 * マザーボードIDを取得するManagerです。<br/>
 * </P>
 * @see jp.co.prideza.manager.ledger.base.inventory.util.AmtDAO
 */
public class AmtManager extends BaseManager {

  private static final String MOTHER_BOARD_ID = "MotherBoardID";

  /**
   * <p>
   * 管理キーからMotherBoardIDの値を取得します。<br/>
   * </p>
   * @param vo 管理キーを格納したSimpleVO
   * @return MotherBoardIDの値
   * @throws QueryRunnerException
   */
  public VOList getMyMotherBoardIDAddressValueByManagerKey(SimpleVO vo) throws QueryRunnerException {

    String motherBoardId = "";
    
    try {
      String managerKey = getStringFromSimpleVO(vo);

      AmtDAO amtDao = (AmtDAO) AssetInstance.addAssetInstance(this, AmtDAO.class);
      LedgerDetailIdAndPivotNameVO ledgerDetailIdAndPivotNameVO = amtDao.getLedgerDetailIdAndPivotName(MOTHER_BOARD_ID);

      // The argument order matters: the manager key fills the device ID parameter, and the ledger
      // detail ID fills the base board ID parameter.
      motherBoardId = amtDao.getMotherBoardId(managerKey, 
          ledgerDetailIdAndPivotNameVO.getPivotName(), ledgerDetailIdAndPivotNameVO.getLedgerDetailId());
    } catch (QueryRunnerException ex) {
      throw ex;
    }

    return makeVOList(motherBoardId);
  }

}
