package jp.co.prideza.common.log;

import jp.co.prideza.common.ResourceController;

/**
 * Log resource controller
 * 
 */
public class LOGResourceController {

    /**
     * This is the bundle name under which all logger message keys, such as LOGGER_01, are looked
     * up.
     */
    private static final String LOG_PROPERTIES = "LOG";

    /**
     * get string
     * 
     * @param key
     * @return
     */
    public static String getString(String key) {
        return ResourceController.getString(LOG_PROPERTIES, key);

    }

    /**
     * get string
     * 
     * @param key
     * @param params
     * @return
     */
    public static String getString(String key, String... params) {
        // A call with only a key binds to the single-argument overload above, not to this varargs
        // one.
        return ResourceController.getString(LOG_PROPERTIES, key, params);

    }
}
