/*
 * Exception whose constructors pass straight through to AssetCoordinatorException, plus a public
 * message text that is loaded once by resource key when the class is initialized.
 */
package jp.co.prideza.exception;

import jp.co.prideza.common.text.SRCResourceController;

/**
 * <p><strong>ConnectFailedGetNodePC</strong>のクラスです。
 */
public class ConnectFailedGetNodePC extends AssetCoordinatorException {
	private static final long serialVersionUID = 1L;

	/** インベントリサーバに接続できません。*/
	public static String NOT_CONNECTABLED_INVENTORY_SERVER = null;
	static  {
		// This runs before any other use of the class, and the field is not final, so other code
		// can still replace the text.
		NOT_CONNECTABLED_INVENTORY_SERVER = SRCResourceController.getString("CONNECT_FAILED_GET_NODE_PC_01");
	}

	public ConnectFailedGetNodePC() {
		super();
	}
	public ConnectFailedGetNodePC(String msg) {
		super(msg);
	}
	public ConnectFailedGetNodePC(String msg, Throwable ex) {
		super(msg, ex);
	}
	public ConnectFailedGetNodePC(Throwable ex) {
		super(ex);
	}
}
