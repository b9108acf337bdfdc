package jp.co.prideza.common.io;

import jp.co.prideza.common.log.Logger;

/**
 * ブラウザを判定する
 */
public class BrowserUtil {

    /**
     * IE8以降か判断する。<br>
     * @param userAgent ユーザエージェント
     * @return TRUE:IE8以降 FALSE: それ以外
     */
    public static boolean isAfterIE8(String userAgent) {

        String[] agents = null;
        // セミコロンで分解 Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0; .NET CLR 1.1.4322)
        agents = userAgent.split(";"); //$NON-NLS-1$
        try {
            for (int i = 0; i < agents.length; i++) {
                if (agents[i].indexOf("Trident/") > -1) { //$NON-NLS-1$
                    // Tridentの後ろのバージョン分解する
                    int indexOfVer = agents[i].indexOf("/") + 1; //$NON-NLS-1$
                    int indexOfDot = agents[i].indexOf("."); //$NON-NLS-1$
                    if (indexOfVer != -1 && indexOfDot != -1) {
                        // Takes the digits between '/' and the first '.' in the Trident token. "
                        // Trident/4.0" gives 4 and " Trident/7.0" gives 7, and both count as IE8
                        // or later.
                        double ver = Double.valueOf(agents[i].substring(indexOfVer, indexOfDot));
                        // MSIE8の場合、Tridentのバージョンが4.0となる
                        if (ver >= Double.valueOf("4.0")) { //$NON-NLS-1$
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A version that does not parse as a number is logged and treated as not IE8 or later.
            Logger.info(ex, "BrowserUtil exception " + ex); //$NON-NLS-1$
            return false;
        }
        return false;

    }
}
