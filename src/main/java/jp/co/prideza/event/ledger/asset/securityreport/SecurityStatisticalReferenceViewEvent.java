/*
 * Report screen event that does no work and returns the shared msg unchanged.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * セキュリティ管理レポート参照画面用
 */
public class SecurityStatisticalReferenceViewEvent extends SuperReferenceEvent {

	@Override
	public MessageInfo execute() {
		return msg;
	}
}
