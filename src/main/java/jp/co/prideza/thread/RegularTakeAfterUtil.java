/*
 * Runs the post-processing after a scheduled acquisition: an entry search and a difference-data
 * search, each saved as serialized result files in a new run folder, then mail and net-send
 * notifications. Each step builds a Bridge over the held Connection for one manager class, calls a
 * named method through execMethod, and reads the returned VOList. Every public method calls
 * makeBridge first, so m_bridge always belongs to the last manager used. The boolean results of
 * the two searches are meant to feed the RegularTakeAfterResultEVO given to execAutoSend, which
 * picks subject and message text from the auto-send settings.
 */
package jp.co.prideza.thread;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.io.MailUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.WarningCountEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.WarningMessageUtil;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchManager;
import jp.co.prideza.manager.ledger.base.diffdatasearch.GetResultDiffDataSearchMVO;
import jp.co.prideza.manager.ledger.base.entrysearch.EntrySearchManager;
import jp.co.prideza.manager.ledger.base.entrysearch.ResultExecEntrySearchMVO;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

public class RegularTakeAfterUtil {

	/**
	 * コネクション
	 */
	private Connection m_con;

	/**
	 * ブリッジ
	 */
	private Bridge m_bridge;

	/**
	 * コンストラクタ
	 */
	private RegularTakeAfterUtil() {
	}

	/**
	 * getInstance
	 *
	 * @param p_con Connection
	 * @return RegularTakeAfterUtil
	 */
	public static RegularTakeAfterUtil getInstance(Connection p_con) {
		// The instance only keeps the connection; m_bridge stays null until a public method calls
		// makeBridge, so execMethod must not run before that.
		RegularTakeAfterUtil regularTakeAfter = new RegularTakeAfterUtil();
		regularTakeAfter.m_con = p_con;
		return regularTakeAfter;
	}

	/**
	 * エントリーサーチを実行し、結果をファイルに保存する
	 *
	 * @return true=あり
	 */
	public boolean execRegularEntrySerch() throws Exception {

		// 自動実行設定
		if( ! StaticObject.systemInfoMVO.getEntrySearchExecFlg() ) { return false; }

		// Stays false unless at least one result carries a non-empty node list.
		boolean isFind = false;

		try {

			// エントリーサーチ用Bridgeを生成する
			makeBridge(EntrySearchManager.class);

			VOList getVOList = execMethod("getResultExecEntrySearch");
			// With no results the method returns before any folder is made, so no pruning runs
			// either.
			if( getVOList.size() == 0 ) {
				// 検索結果なし
				return false;
			}

			// 0件目のノード一覧を整列する
			sortForIndexList(getVOList);

			// 出力先フォルダを作成する
			String strTargetPath = StaticObject.serverAbsolutePathCollections.getAnalyzeResultFolderPath()
										+ StaticFinal.PATH_SEPARATOR
										+ "entrySearchResult";
			// A fresh run folder is created under entrySearchResult on every call that has
			// results, which is why the limit check below must follow.
			File folder = ExportUtil.makeFolderNameIs_yyyyMMddHHmmss(strTargetPath);

			// 検索結果を１件ずつファイルに書き込む
			for( int i = 0; i < getVOList.size(); i ++ ) {
				ResultExecEntrySearchMVO resultExecEntrySearchMVO = (ResultExecEntrySearchMVO)getVOList.getObject(i);
				// Once true, the || keeps it true, so every result is still written even after a
				// hit is found. For example, results with node counts 0, 3, 0 give true.
				isFind = isFind
					|| ( resultExecEntrySearchMVO.getLstNodeAbsolute() != null
						 && ! resultExecEntrySearchMVO.getLstNodeAbsolute().isEmpty() );

				// Files are named by list position, so three results become 0.dat, 1.dat and 2.dat
				// in the same folder.
				ExportUtil.writeFileObject(
						resultExecEntrySearchMVO
						, folder.getAbsolutePath()
						, new StringBuilder(String.valueOf(i)).append(".dat").toString());
			}

			// ファイル作成の上限より多い場合、削除する
			checkMakeFileLimitAndDelete(strTargetPath);

		} catch (Exception ex) {
			throw ex;
		}

		return isFind;
	}

	/**
	 * sortForIndexList
	 * コレクションを元にListを整列する
	 *
	 * @param sortList VOList
	 */
	private void sortForIndexList(VOList sortList) {
		// Only element 0 is reordered; the other results keep their node order.
		if( sortList == null || sortList.size() == 0 ) { return; }
		ResultExecEntrySearchMVO mvo = (ResultExecEntrySearchMVO)sortList.getObject(0);
		List<String> absoluteList = mvo.getLstNodeAbsolute();
		if( absoluteList == null ) { return; }

		// The paths are used as map keys with a placeholder value so the map's sortIgnoreCase can
		// order them; the values are never read.
		SequencedHashMap<String, String> map = new SequencedHashMap<String, String>();
		for( String absolute : absoluteList ) {
			map.put(absolute, "dummy");
		}
		map.sortIgnoreCase();
		Iterator it = map.iterator();
		ArrayList<String> sortAbsoluteList = new ArrayList<String>(absoluteList.size());
		while( it.hasNext() ) {
			sortAbsoluteList.add((String)it.next());
		}
		// The sorted copy replaces the node list on the same object, and setObject puts it back at
		// index 0 of the caller's list.
		mvo.setLstNodeAbsolute(sortAbsoluteList);
		sortList.setObject(0, mvo);
	}


	/**
	 * execRegularDiffData
	 * 差分データ検索を実行する
	 * 結果を保存
	 *
	 * @return true=見つかり有り
	 * @throws Exception
	 */
	public boolean execRegularDiffData() throws Exception {

		// 自動実行設定
		if( ! StaticObject.systemInfoMVO.getDifferentDataSearchExecFlg() ) { return false; }

		boolean isFind = false;

		try {

			// 差分データ検索用Bridgeを生成する
			makeBridge(DiffDataSearchManager.class);

			VOList getVOList = execMethod("getResultDiffDataSearch");
			if( getVOList.size() == 0 ) {
				// 差分結果なし
				return false;
			}
			GetResultDiffDataSearchMVO getResultDiffDataSearchMVO = (GetResultDiffDataSearchMVO)getVOList.getObject(0);
			// Only the first element is read; a hit needs a non-null, non-empty diff result.
			isFind = getResultDiffDataSearchMVO.getResultDiffDataSearch() != null
				&& ! getResultDiffDataSearchMVO.getResultDiffDataSearch().isEmpty();

			// 出力先フォルダを作成する
			String strTargetPath = StaticObject.serverAbsolutePathCollections.getAnalyzeResultFolderPath()
										+ StaticFinal.PATH_SEPARATOR
										+ "diffDataResult";
			// The result file is written and the limit check runs even when isFind is false, as
			// long as the list had an element.
			File folder = ExportUtil.makeFolderNameIs_yyyyMMddHHmmss(strTargetPath);

			// 差分結果をファイルに書き込む
			ExportUtil.writeFileObject(
					getResultDiffDataSearchMVO
					, folder.getAbsolutePath()
					, "result.dat");

			// ファイル作成の上限より多い場合、削除する
			checkMakeFileLimitAndDelete(strTargetPath);
			// Returned from inside the try, so the catch only rethrows failures unchanged.
			return isFind;

		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * 解析結果フォルダの上限処理
	 * @param p_strTagetPath String 上限を確認するファイルが含まれたパス
	 * @throws Exception
	 */
	private void checkMakeFileLimitAndDelete(String p_strTagetPath) throws Exception {

		try {
			// The run folders under the target path come back as an ordered map, and the loop
			// removes by position from intLimit onward. Which folders sit at the higher positions
			// depends on the order ExportUtil gives.
			SequencedHashMap<String, String> shmPath = ExportUtil.getPathMapByFolderNameIs_yyyyMMddHHmmss(
					p_strTagetPath);

			int intLimit = StaticObject.systemDefineValueMVO.getAnalysisResultFileLimit();

			// Example: a limit of 5 and 7 folders removes positions 5 and 6, leaving 5. With a
			// limit of 0, every folder is removed; with size at or below the limit, nothing is.
			if (intLimit < shmPath.size()) {

				for (int i = intLimit; i < shmPath.size(); i++) {

					// 上限を超えたフォルダを削除する
					FileControl.removeFolder(shmPath.getValue(i));

					// Each removal is logged with the folder path and the limit in force.
					Logger.info(this
						, new StringBuilder(
								String.valueOf(shmPath.getValue(i)))
								.append(" delete of Analyze Limit:").append(intLimit).toString());
				}
			}
		} catch (Exception ex) {
			throw ex;
		}
	}


	/**
	 * 自動送信
	 * 自動送信設定に従い、メール送信及びネットセンドを行う。
	 *
	 * @param p_regularTakeAfterResultEVO 実行結果を保持するVO。
	 */
	public void execAutoSend(RegularTakeAfterResultEVO p_regularTakeAfterResultEVO) throws Exception {

		try {

			// 自動送信用Bridgeを生成する
			makeBridge(AutoSendManager.class);

			// 自動送信設定を読み込む
			VOList getVOList = execMethod("getAutoSendMVO");

			// Element 0 is taken as the settings object.
			AutoSendMVO autoSendMVO = (AutoSendMVO) getVOList.getObject(0);

			// An empty subject means autoSend skips mail, so mail only goes out when some case
			// below sets a subject.
			String strSubject = "";
			StringBuffer sdMessage = new StringBuffer();

			// 定期取得失敗
			if (p_regularTakeAfterResultEVO.isTakeErr()) {
				// 失敗時の送信設定がある場合
				if (autoSendMVO.getFailingFlg()) {
					// On failure, only the failure text is used; the warning, entry-search and
					// diff checks are not reached.
					MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("REGULAR_TAKE_FAILURE");
					strSubject = mailMessageUtil.getSubject();
					sdMessage.append(mailMessageUtil.getMessage());
				}
			} else {
				// 正常終了
				if (autoSendMVO.getNormalTerminateFlg()) {
					MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("REGULAR_TAKE_NORMAL");
					strSubject = mailMessageUtil.getSubject();
					sdMessage.append(mailMessageUtil.getMessage());
				}

				// ワーニングの有無を確認
				WarningMessageUtil wmu = new WarningMessageUtil();
				// Warnings are looked up only on the success path.
				WarningCountEVO	warningCountEVO = wmu.getWarningCountEVO();

				// ワーニングが存在する場合
				if (warningCountEVO.hasData() && autoSendMVO.getWarnGenerateFlg()) {
					MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("REGULAR_TAKE_WARNING");
					// Each matching case replaces the subject but appends to the message. For
					// example, normal end plus an entry-search hit gives the entry-search subject
					// with both texts joined.
					strSubject = mailMessageUtil.getSubject();
					sdMessage.append(mailMessageUtil.getMessage());
				}

				// エントリーサーチ見つかりの有無確認
				if (p_regularTakeAfterResultEVO.isFindEntrySerch() && autoSendMVO.getEntrySearchFlg()) {
					MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("ENTRY_SERACH_FIND");
					strSubject = mailMessageUtil.getSubject();
					sdMessage.append(mailMessageUtil.getMessage());
				}

				if (p_regularTakeAfterResultEVO.isFindDiffData() && autoSendMVO.getDiffDataSearchFlg()) {
					MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("DIFF_DATA_FIND");
					strSubject = mailMessageUtil.getSubject();
					sdMessage.append(mailMessageUtil.getMessage());
				}
			}

		    // 共通EVOに設定
		    AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();

		    // The global mail and net-send switches are copied as they are, even when no subject
		    // was set.
		    autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
		    autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
		    autoSendControlEVO.setSubject(strSubject);
		    autoSendControlEVO.setMessage(sdMessage.toString());

		    // 自動送信共通処理
		    autoSend(autoSendControlEVO);

		} catch (Exception ex) {
			throw ex;
		}
	}
	/**
	 * メール・ネットセンドの送信
	 *
	 * @param p_AutoSendControlEVO 自動送信の制御情報。
	 */
	private void autoSend(AutoSendControlEVO p_AutoSendControlEVO) throws Exception {

		// 件名がない場合メールを送信しない
	    String subject = p_AutoSendControlEVO.getSubject();

		// メールの送信設定がされているか？
		if (StaticObject.systemInfoMVO.getMailSetFlg()) {

		    // メール送信の設定がある場合
			if(p_AutoSendControlEVO.isMailSend()) {

				// 件名に値があれば
				if (subject != null && !subject.trim().equals("")) {

				    // A mail failure is logged and swallowed, so net send below still runs and
				    // execAutoSend does not throw for it.
				    try {
						MailUtil.sendMail(p_AutoSendControlEVO.getSubject(), p_AutoSendControlEVO.getMessage());
					} catch (Exception ex) {
						// メール送信失敗
						Logger.warn(this, "Mail Send Err!! #subject=" + p_AutoSendControlEVO.getSubject());
					}
				}
			}
		}

		// ネットセンドがあり
		if(p_AutoSendControlEVO.isNetSend()) {

		    // ネットセンドの送信
			try {
				// 送信先指定方法が1の場合はPC名、それ以外はIPアドレスで送信
				if(StaticObject.systemInfoMVO.getPingNetSendClientMethod() == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_PCNAME) {
					// The PC-name method needs a non-empty admin PC name; otherwise only a warning
					// is logged.
					if (StaticObject.systemInfoMVO.getAdminPCName() != null
							&& StaticObject.systemInfoMVO.getAdminPCName().length() > 0) {

						IOUtil.tryNetSendCommand(
							StaticObject.systemInfoMVO.getAdminPCName(),
							p_AutoSendControlEVO.getMessage());

					} else {
						// ＰＣ名未設定
						Logger.warn(this, "Admin PCName Not Setting");
					}
				} else {
					// Every other method value uses the admin IP address, with the same non-empty
					// check.
					if (StaticObject.systemInfoMVO.getAdminIPAddress() != null
							&& StaticObject.systemInfoMVO.getAdminIPAddress().length() > 0) {

						IOUtil.tryNetSendCommand(
							StaticObject.systemInfoMVO.getAdminIPAddress(),
							p_AutoSendControlEVO.getMessage());
					} else {
						// ＩＰアドレス未設定
						Logger.warn(this, "Admin IPAddress Not Setting");
					}
				}

			} catch (Exception ex) {
				// A net-send failure is logged only and does not reach the caller.
				Logger.warn(this, "Net Send Err!!");
			}
		}
	}

	/**
	 * makeBridge
	 * @param p_execClasss 生成対象のマネージャ
	 * @throws Exception
	 */
	private void makeBridge(Class p_execClasss) throws Exception {
		// Replaces any earlier bridge, so each public method must rebuild it for its own manager
		// before calling execMethod.
		this.m_bridge = new Bridge(m_con, p_execClasss);
	}

	/**
	 * execMethod
	 * @param p_strMethodName 実行メソッド
	 * @return VOList
	 * @throws Exception
	 */
	private VOList execMethod(String p_strMethodName) throws Exception {
		return execMethod(p_strMethodName, null);
	}

	/**
	 * execMethod
	 * @param p_strMethodName 実行メソッド
	 * @param p_paramVO VO未使用時はnullを使う
	 * @return VOList
	 * @throws Exception
	 */
	private VOList execMethod(String p_strMethodName, BaseVO p_paramVO) throws Exception {
		// The result list is passed to ExceptionUtil.checkExceptionFromVOList before being
		// returned to the caller.
		VOList getVOList = this.m_bridge.execMethod(p_strMethodName, p_paramVO);
		ExceptionUtil.checkExceptionFromVOList(getVOList);
		return getVOList;
	}
}
