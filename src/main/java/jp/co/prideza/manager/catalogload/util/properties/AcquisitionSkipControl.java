/*
 * Loads the ACQUISITION_SKIP settings file named at construction and keeps only its
 * ACQUISITION_SET value, which receiveData returns after exec. The value is not validated, so a
 * missing key leaves the result null, and load failures reach the caller as IOException or
 * INIFileException.
 */
package jp.co.prideza.manager.catalogload.util.properties;

import java.io.IOException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.INIFileLoad;
import jp.co.prideza.exception.INIFileException;

/**
 *	ACQUISITION_SKIPファイルのデータ取得を行うクラス
**/

public class AcquisitionSkipControl extends AbstractGetProperties {
	
	private String m_strDifferentName;
	private String m_strPropFileName;
	/**
	 * Stays null until exec runs, and also afterwards when the file has no ACQUISITION_SET key.
	 */
	private String retValue;

	@SuppressWarnings("unused")
	private AcquisitionSkipControl() {
		super();
	}
	
	public AcquisitionSkipControl(String strDifferentName, String strPropFileName) {
		super();
		this.m_strDifferentName = strDifferentName;
		this.m_strPropFileName = strPropFileName;
	}
	
	/**
	 * ACQUISITION_SKIPファイルを読み込み<br/>
	 */
	void exec()
	throws IOException,
				INIFileException {

		SequencedHashMap<String,String> seqData = null;
		
		try {
			INIFileLoad iniLoad;
			iniLoad = new INIFileLoad(this.m_strPropFileName);
			seqData = iniLoad.getAllFileData();
				
		} catch (IOException e) {
			throw e;
		} catch (INIFileException e) {
			throw e;
		}
		
		// 以下設定ファイルの値を抽出
		// 取得設定
		retValue = seqData.get("ACQUISITION_SET");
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
