package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * Data access for the inventory ledger views. Where and order conditions arrive as prebuilt
 * strings: the manager builds them with getInventoryWhereSQL and getinventoryOrderSQL and passes
 * them in through ListDAOParameterMVO.
 */
public interface InventoryDAO extends ImplBaseDAO {
	public int getCount(String dbName, String strWhere) throws QueryRunnerException;
	public VOList getSummay(String viewTableName, String groupId, String strWhere, String strOrder) throws QueryRunnerException;
	/**
	 * lastUpdate is the ledger_detail_id of the classification row whose app_name is LastUpdate,
	 * as InventoryManager reads it.
	 */
	public VOList getFieldInfo(ListDAOParameterMVO parameterMVO, String viewLedgerDetail,String lastUpdate) throws QueryRunnerException;
	/**
	 * Also declares a plain Exception, so callers must catch more than QueryRunnerException.
	 */
	public VOList getSecurityStatisticalByGroup(ListDAOParameterMVO parameterMVO) throws QueryRunnerException, Exception;
	public VOList getOtherFieldInfo(ListDAOParameterMVO parameterMVO, String LedgerKindKeyName, VOList lstOtherSoftInfo) throws QueryRunnerException;
	public VOList getOtherSoftSummay(String viewTableName, String groupID, String strWhere, String strOrder, boolean isSecurity) throws QueryRunnerException;
	public int getOtherSoftAppName(String viewTable, String groupID, String appName) throws QueryRunnerException;
	public VOList getWinStoreAplFieldInfo(ListDAOParameterMVO parameterMVO,String viewInventoryDetail)throws QueryRunnerException ;
	public VOList getOtherManagerKeyList(String viewTableName, String strName, String groupID, boolean isExists) throws QueryRunnerException;
	public int getInstallCount(ListDAOParameterMVO parameterMVO, String viewLedgerDetail,String lastUpdate)throws QueryRunnerException ;
	public VOList getWithExport(ListDAOParameterMVO parameterMVO) throws QueryRunnerException;
	/**
	 * InventoryManager calls this for every ledger except trn_network_device_info. strMainSort is
	 * the order string built with the "MAIN" prefix, not the one in parameterMVO.
	 */
	public List<String> getListManagerKeyValue(ListDAOParameterMVO parameterMVO, String strMainSort, String lastUpdate) throws QueryRunnerException;
	/**
	 * This variant is used only when the ledger kind is trn_network_device_info. It takes the same
	 * arguments as getListManagerKeyValue.
	 */
	public List<String> getListManagerKeyValueInv(ListDAOParameterMVO parameterMVO, String strMainSort, String lastUpdate) throws QueryRunnerException;
	public List<String> getListManagerKeyValueOther(ListDAOParameterMVO parameterMVO,String strMainSort) throws QueryRunnerException;
	public List<String> getListIPUserManagerKeyValue(ListDAOParameterMVO parameterMVO,String viewInventoryDetail,String apName)throws QueryRunnerException;
	public List<String> getListOtherManagerKeyValue(ListDAOParameterMVO parameterMVO,String ledgerDetailViewName) throws QueryRunnerException;
	public Map<String,String> getOneLineData(String strWhere,String viewTableName)throws QueryRunnerException;
	public VOList getFieldInfoFromPCUser(ListDAOParameterMVO parameterMVO, String viewInventoryDetail, String muUsers)throws QueryRunnerException;
	public VOList getFieldInfoFromAssetLease(ListDAOParameterMVO parameterMVO, String viewInventoryDetail, String trnAssetLedgerleasing)throws QueryRunnerException;
	public VOList getFieldInfoFromIPUserDetail(ListDAOParameterMVO parameterMVO, String viewInventoryDetail,String muPCDateUsers)throws QueryRunnerException;
	/**
	 * lstManagerKey is declared as ArrayList, not List, so callers must pass an ArrayList.
	 */
	public VOList getSummayData(String viewTableName, String groupId, String strWhere, String strOrder,
			ArrayList<String> lstManagerKey,String ReDefinedDeviceType,String lastDate,String reportByGroupName)throws QueryRunnerException;
	public boolean isExistStringValue(String groupId, String value)throws QueryRunnerException;
	public VOList getFieldInfoFromNetworkDeviceInfo(ListDAOParameterMVO parameterMVO, String viewInventoryDetail,String reportByGroupName)throws QueryRunnerException;
	public Map<String, String> getNetworkDeviceById(String id, String groupId)throws QueryRunnerException;
	public int insertNetworkDeviceOneLine(SequencedHashMap<String, String> lineData, String groupId, String hostNameOID) throws QueryRunnerException;
	public int updateNetworkDeviceOneLine(SequencedHashMap<String, String> lineData, String groupId, String lastUpdate) throws QueryRunnerException;
	public int updateAllmanagerKey(SequencedHashMap<String, String> lineData, String strId, String strInventoryDetailId) throws QueryRunnerException;
	public int insertNetworkDevice(InvReferenceDetailMVO detailMVO) throws QueryRunnerException;
	public int updateNetworkDeviceByNetworkDeviceID(InvReferenceDetailMVO detailMVO)throws QueryRunnerException;
	public VOList getManagerKeyByNetworkDevice(SequencedHashMap<String, String> lineData,String strId) throws QueryRunnerException;
	public Map<String, String> getNetworkDeviceInfo(String strId,  String IP,String mac,String pcName,String deviceName,String deviceKind) throws QueryRunnerException;
	public int updateNetworkDeviceInfoById(InvReferenceDetailMVO detailMVO) throws QueryRunnerException;
	public List<String> getNetworkDeviceItems(String ledgerDetailViewName,String strId,    boolean isExists, String mibName, String colName) throws QueryRunnerException;
	public List<String> GetOidFromNetworkInfo() throws QueryRunnerException;
	public List<String> getDisplayNameNetworkDevice()throws QueryRunnerException;
	public List<String> getListGroupByNodeAbsolute(String absolute) throws QueryRunnerException;
}
