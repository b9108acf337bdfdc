/*
 * Handles the request that stops regular entry searches. execute runs deleteEntrySearch, which
 * asks EntrySearchManager to delete all entry searches and then asks SystemInfoManager to set the
 * regular-execution flag to false. Success or failure goes into a SubmitResultEVO request
 * attribute for the result page.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchManager;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * サブミットイベントクラス。
 * エントリー検索定期実行情報クリア登録実行からの呼び出し。<br>
 * エントリー検索定期実行情報を削除し定期実行を停止します。<br>
 */
public class EntrySearchRegularClearSubmitEvent extends ForwardEvent {

    /**
	 * サブミットメソッド。<br>
	 * <br>
	 * <ol>
	 * 	<li>指定したエントリー検索情報を削除します。</li>
	 *  <li>定期実行フラグを無しにします。</li>
	 * </ol>
	 */
	public MessageInfo execute(){
		//EVOの生成
		SubmitResultEVO submitResultEVO=new SubmitResultEVO();
		// An exception from the deletion becomes a false result, not an error page, so both paths
		// return the same message object.
		try{
			//エントリー検索情報を削除
			this.deleteEntrySearch();
			//処理の成否をセットします。
			submitResultEVO.setResult(true);
		}catch(Exception ex){
			//処理の成否をセットします
			submitResultEVO.setResult(false);
		}
		//EVOを設定
		request.setAttribute("SubmitResultEVO",submitResultEVO);
		return msg;
	}

	/**
	 * エントリー検索定期実行情報クリア処理メソッド。<br>
	 * <br>
	 * <ol>
	 * 	<li>エントリー検索を全て削除します。</li>
	 *  <li>定期実行フラグを無しにします。</li>
	 * </ol>
	 *
	 * @exception Exception 各種Exceptionが発生した場合は、ログを出力しスローします。
	 */
	private void deleteEntrySearch()
	throws Exception{
		// Both manager calls run between makeBridge and a single finish. The flag is cleared only
		// after the deletion call returns. Any failure is logged with the class name and rethrown
		// so execute can report it.
		try{
			//エントリー検索情報の削除
			super.makeBridge(EntrySearchManager.class);
			super.execMethod("deleteAllEntrySearch");
			//定期実行フラグを無しにします
			super.makeBridge(SystemInfoManager.class);
			super.execMethod("updateEntrySearchExecFlg", super.getSimpleVO(false));
			super.finish();
		}catch(Exception ex){
			//コンソールへの出力
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()),ex);
			throw ex;
		}
	}

}
