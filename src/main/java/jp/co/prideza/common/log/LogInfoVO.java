package jp.co.prideza.common.log;

/**
 * ログファイルの先頭に出力する情報のVO
 */
public class LogInfoVO {

	/** バージョン */
	private String version;

	/** OS名 */
	private String osName;

	/**
	 * @return バージョン
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version バージョン
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return OS名
	 */
	public String getOsName() {
		return osName;
	}

	/**
	 * @param osName OS名
	 */
	public void setOsName(String osName) {
		this.osName = osName;
	}
}
