/*
 * Tells whether the JVM runs on Windows Vista or later by reading the os.name and os.version
 * system properties. isVista first tries an exact name match and only then compares the numeric
 * version with StaticFinal.VISTA_OS_VERSION.
 */
package jp.co.prideza.common.staticvalue;

/**
 * OSの情報を取得したりそれによる判定メソッドを提供するクラス
 */
public class OSNameUtil {
	/**
	 * 渡されたOS名が実行元のOSと同一の場合、trueを返します。
	 * 
	 * @param osName
	 * @return boolean 同一の場合、true
	 */
	private static boolean isSameOSName(String osName) {
		String os = System.getProperty("os.name");
		// A null argument or a missing property counts as no match and does not throw.
		if (osName == null || os == null) {
			return false;
		}
		return osName.equals(os);
	}

	/**
	 * 動作環境のOSがVistaかどうかを判定します
	 * 
	 * @return boolean Vistaの場合、true
	 */
	public static boolean isVista() {
		final String vista = "Windows Vista";
		if (isSameOSName(vista)) {
			return true;
		}
		// 名前が一致しない場合はバージョン番号で判定する
		return isAfterVistaOsVersion();
	}

	/**
	 * OSのバージョン番号がVista（または2008）以上かどうかを判定します
	 * 
	 * @return boolean Vista以上のOS場合、true
	 */
	private static boolean isAfterVistaOsVersion() {
		String osVersion = System.getProperty("os.version");
		double dblOsVersion;
		try {
			dblOsVersion = Double.parseDouble(osVersion);
		} catch (NumberFormatException e) {
			// A version that is not a plain decimal, such as one with two dots, is treated as
			// older than Vista.
			return false;
		}
		// The comparison is inclusive, so isVista also returns true for any OS whose version
		// parses at or above the threshold.
		if (StaticFinal.VISTA_OS_VERSION <= dblOsVersion) {
			return true;
		}
		return false;
	}
}
