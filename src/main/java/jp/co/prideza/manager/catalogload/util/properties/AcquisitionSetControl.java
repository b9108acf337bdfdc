/*
 * Reads the Node settings INI file named at construction into a RegularTakeThreadInfoMVO, checking
 * each required key in a fixed order and throwing an INIFileException as soon as one is missing,
 * empty or not a number. When DbServerType is "0" it stops after that key. Otherwise, once every
 * key is read, it tests a PADC connection built from the bulk-file path, join path, login ID and
 * password, and reports any failure of that test as one INIFileException. receiveData returns the
 * filled object, which after a failure holds only the values read before it.
 */
package jp.co.prideza.manager.catalogload.util.properties;

import java.io.IOException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.INIFileLoad;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.exception.INIFileException;
import jp.co.prideza.manager.catalogload.util.PADCErrorInfoMVO;
import jp.co.prideza.manager.catalogload.util.PADCUtil;
import jp.co.prideza.manager.catalogload.util.PADCUtilMVO;
import jp.co.prideza.manager.catalogload.util.PADCUtilMVOManagerMVO;
import jp.co.prideza.manager.system.RegularTakeThreadInfoMVO;

/**
 *	Node設定ファイルのデータ取得を行うクラス
**/

public class AcquisitionSetControl extends AbstractGetProperties {
	
	/**
	 * Label handed back by receiveDifferenceName; exec does not use it.
	 */
	private String m_strDifferentName;
	private String m_strINIFileName;
	/**
	 * Created once in the constructor and filled in place by exec, so a second exec call
	 * overwrites the same object.
	 */
	private RegularTakeThreadInfoMVO retValue;

	/**
	 * The no-argument constructor is private, so every instance is created with a label and a file
	 * name.
	 */
	@SuppressWarnings("unused")
	private AcquisitionSetControl() {
		super();
	}
	
	public AcquisitionSetControl(String strDifferentName, String strINIFileName) {
		super();
		this.m_strDifferentName = strDifferentName;
		this.m_strINIFileName = strINIFileName;
		retValue = new RegularTakeThreadInfoMVO();
	}
	
	/**
	 * ファイルを読み込み動的配列に設定<br/>
	 */
	void exec()
	throws IOException,
				INIFileException {

		SequencedHashMap<String,String> seqData = null;
		
		// Both catch clauses rethrow unchanged, so load errors reach the caller exactly as if they
		// were not caught.
		try {
			INIFileLoad iniLoad;
			iniLoad = new INIFileLoad(this.m_strINIFileName);
			seqData = iniLoad.getAllFileData();
				
		} catch (IOException e) {
			throw e;
		} catch (INIFileException e) {
			throw e;
		}
		
		// 以下設定ファイルの値を抽出
		String strTmp;
		// 変数「DbServerType」の読込
		if ((strTmp = seqData.get("DbServerType")) == null) {
			// INIファイルにキーの項目が存在しない
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_01", "DbServerType"));
			
		} else {
			// A missing key and an empty value are reported with different messages, _01 and _02,
			// each naming the key.
			if (strTmp.equals("")) {
				// 設定値が未設定
				throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_02", "DbServerType"));
			} else {
				retValue.setDBServerType(strTmp);
			}
		}
		
		// DbServerType が "0" の場合はここで処理を終了する
		if (strTmp.equals("0")) {
			// With a server type of "0" only DbServerType is stored; the other keys are neither
			// read nor checked, and no connection test runs.
			return;
		}
		
		// 変数「NetCreateBulkfileJoinpath」の読込
		if ((strTmp = seqData.get("NetCreateBulkfileJoinpath")) == null) {
			// INIファイルにキーの項目が存在しない
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_01", "NetCreateBulkfileJoinpath"));
			
		} else {
			if (strTmp.equals("")) {
				// 設定値が未設定
				throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_02", "NetCreateBulkfileJoinpath"));
			} else {
				retValue.setToServerJoinPath(strTmp);
			}
		}
			
		// 変数「NetCreateBulkfilePath」の読込
		if ((strTmp = seqData.get("NetCreateBulkfilePath")) == null) {
			// INIファイルにキーの項目が存在しない
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_01", "NetCreateBulkfilePath"));
			
		} else {
			// Unlike the join path, an empty NetCreateBulkfilePath is accepted; only an absent key
			// fails.
			retValue.setToServerPath(strTmp);
		}
		// 変数「LoginId」の読込
		if ((strTmp = seqData.get("LoginId")) == null) {
			// INIファイルにキーの項目が存在しない
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_01", "LoginId"));
			
		} else {
			if (strTmp.equals("")){
				// 設定値が未設定
				throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_02", "LoginId"));
			} else {
				retValue.setLoginID(strTmp);
			}
		}
		
		// 変数「LoginPassword」の読込
		if ((strTmp = seqData.get("LoginPassword")) == null) {
			// INIファイルにキーの項目が存在しない
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_01", "LoginPassword"));
			
		} else {
			// An empty LoginPassword is accepted; only an absent key fails.
			retValue.setPassword(strTmp);
		}
		
		// 変数「RetryAcquisitionCount」の読込
		if ((strTmp = seqData.get("RetryAcquisitionCount")) == null) {
			// INIファイルにキーの項目が存在しない
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_01", "RetryAcquisitionCount"));
			
		} else {
			if (strTmp.equals("")){
				// 設定値が未設定
				throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_02", "RetryAcquisitionCount"));
			} else {
				try {
					// A value such as "abc" or "2.5" makes Integer.parseInt throw
					// NumberFormatException, which is reported with message _03.
					retValue.setRetryAcquisitionCount(Integer.parseInt(strTmp));
				} catch (NumberFormatException e) {
					// 型変換指定のエラー
					throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_03", "RetryAcquisitionCount"));
				}
			}
		}
		
		// 変数「NetCreateBulkfileServerRealPath」の読込
		if ((strTmp = seqData.get("NetCreateBulkfileServerRealPath")) == null) {
			// INIファイルにキーの項目が存在しない
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_01", "NetCreateBulkfileServerRealPath"));
			
		} else {
			if (strTmp.equals("")){
				// 設定値が未設定
				throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_02", "NetCreateBulkfileServerRealPath"));
			} else {
				retValue.setNetCreateBulkFileServerRealPath(strTmp);
			}
		}
		
		// 正しく設定してあるか評価
		try {
			// The catch takes any Exception, so a refused connection, an IO or interrupt error and
			// a runtime error all become the same _04 INIFileException and the original cause is
			// dropped.
			this.checkIsExistSetPath(retValue.getToServerPath(), retValue.getToServerJoinPath(), retValue.getLoginID(), retValue.getPassword());
		} catch (Exception e) {
			throw new INIFileException(SRCResourceController.getString("ACQUISITION_SET_CONTROL_04"));
		}
	}
	
	/**
	 * 受け渡されたNode設定ファイル情報を使って<br/>
	 * クラスPADCUtilが使える状態になっているか評価<br/>
	 * 
	 * @param fromPath
	 * @param fromJoinPath 
	 * @param loginId
	 * @param password
	 */
	private void checkIsExistSetPath(String fromPath, String fromJoinPath, String loginId, String password)
		throws ConnectFailedGetNodePC,
					IOException,
					InterruptedException {
		// Nodeのチェック処理
		PADCUtil util = new PADCUtil();
		
		// パラメータの準備
		PADCUtilMVO utilMVO = new PADCUtilMVO();

		// Index "0" is the same key looked up later in the error map, which ties the errors of
		// this single entry to the check.
		utilMVO.setIdx("0");
		// The bulk-file path goes to the net folder and the join path to the net path.
		utilMVO.setNetFolder(fromPath);
		utilMVO.setNetPath(fromJoinPath);
		utilMVO.setUserID(loginId);
		utilMVO.setPassword(password);
		PADCErrorInfoMVO errorInfoMVO = null;
		
		try {
			// Capacity 1 because exactly one entry is tested.
			PADCUtilMVOManagerMVO utilMVOManagerMVO = new PADCUtilMVOManagerMVO(1);
			utilMVOManagerMVO.addPADCUtilMVO(utilMVO);
			errorInfoMVO = util.tryExecPADC(utilMVOManagerMVO);
		} catch (IOException e) {
			// jbat_BVSログは出力しない

			// 処理終了
			throw e;
		} catch (InterruptedException e) {
			// jbat_BVSログは出力しない
			// 処理終了
			throw e;
		} 
		
		// Any message recorded under index "0" means the node could not be reached; the separate
		// padcExecError list is not examined here.
		if(errorInfoMVO.existErrorMessageData("0")) {
			throw new ConnectFailedGetNodePC(ConnectFailedGetNodePC.NOT_CONNECTABLED_INVENTORY_SERVER);
		}
	}

	@Override
	String receiveDifferenceName() {
		return this.m_strDifferentName;
	}

	@Override
	Object receiveData() {
		return this.retValue;
	}
	
}
