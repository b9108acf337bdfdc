/*
 * Provides the abstract base for per-request event handlers in a servlet application, where each
 * subclass does its work in execute(). setRequest and setResponse capture the request, its
 * existing session, the locale and a locale-bound MessageInfo, and the other helpers read from
 * these fields. The helpers cover several areas: the logged-in user and the managed site group
 * from session attributes, an application-wide list of live sessions kept in the servlet context,
 * single values wrapped in SimpleVO, and menus and table lists fetched from manager classes.
 * Manager calls go through one shared Bridge field, in the order makeBridge, then one or more
 * execMethod calls, then finish. Import, export and network-device jobs are granted to one session
 * at a time through the ImportExportSynchroControl singleton.
 */
package jp.co.prideza.event.base;

import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.ImplDoubleKeyMap;
import jp.co.prideza.common.ImplSequencedHashMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.io.MailUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.analyze.DiffDataResultDetailEVO;
import jp.co.prideza.event.analyze.DiffDataResultEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerHelpManager;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.LedgerViewInfoMVO;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataResultMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataResultViewInfoMVO;
import jp.co.prideza.manager.ledger.base.diffdatasearch.DiffDataSearchManager;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailMVO;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailManager;
import jp.co.prideza.manager.ledger.base.menu.myfavorite.MyFavoriteMVO;
import jp.co.prideza.manager.ledger.base.menu.myfavorite.MyFavoriteManager;
import jp.co.prideza.manager.system.SystemInfoMVO;
import jp.co.prideza.manager.system.TableInfoMVO;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;
import jp.co.prideza.manager.system.systemdefine.SystemDefineValueMVO;

import org.apache.commons.dbutils.DbUtils;

/**
 * BlueCatシステムにおけるイベント処理に共通的に使用する情報や処理を格納したクラスの基底クラス
 * イベント毎に作成される各イベントクラスは本クラスを継承する
 *
 */
public abstract class Event {

	/** サーバーから受け取ったrequestを格納する */
	protected HttpServletRequest request;

	/** サーバーへ返すresponseを格納する */
	protected HttpServletResponse response;

	/** サーバーから受け取ったセッションとコンテキストを格納する */
	protected HttpSession session;
	/**
	 * Set by setRequest only when the request already has a session, so the session-list and
	 * job-flag helpers that read context attributes need a request that carries a session.
	 */
	protected ServletContext context;

	/** イベント処理で出力するメッセージ情報を格納する */
	protected MessageInfo msg;

	/** 画面表示用言語処理用 */
	protected Locale locale;

	/**
	 * マネージャークラスを実行するBridge
	 */
	private Bridge bridge;

	/**
	 * 各イベントクラスで実際の処理を実装する
	 * イベントの実処理メソッド【必須】
	 * @return 次の画面に遷移するための情報
	 */
	public abstract MessageInfo execute();

	/**
	 * サーブレットからHttpServletRequestを受け取る
	 * @param request サーバーから受け取ったrequest
	 */
	protected void setRequest(HttpServletRequest request) {
		// Fields are assigned in order, so an exception part-way leaves the later fields unset;
		// the exception is logged and not rethrown, and the event still runs.
		try {
			this.request = request;
			// getSession(false) never creates a session, so session stays null for a request that
			// has none, and the session helpers then fall back to null or false.
			this.session = request.getSession(false);
			this.locale = request.getLocale();
			// The message holder is built with the request's locale, so any message texts added
			// later by the event follow the client's language.
			this.msg = new MessageInfo(locale);
			if (session != null) {
				this.context = session.getServletContext();
			}
		}
		catch (Exception ex) {
			Logger.error(this, this.getClass().getName(), ex);
		}
	}

	/**
	 * サーブレットからHttpServletResponseを受け取る
	 * @param response サーバーから受け取ったresponse
	 */
	protected void setResponse(HttpServletResponse response) {
		try {
			this.response = response;
		}
		catch (Exception ex) {
			Logger.error(this, this.getClass().getName(), ex);
		}
	}

	/**
	 * ユーザーアカウントを取得.
	 * @return アカウント
	 */
	protected String getNowLonginID() {
		// Each login getter below reads the same LoginUserInfoEVO through getNowLonginInfo; the
		// String and map getters return null when there is no logged-in user, and the boolean
		// getters return false.
		UserInfoEVO vo = getNowLonginInfo();
		if (vo == null) {
			return null;
		}
		return vo.getAccount();
	}


	/**
	 * ユーザー名を取得.
	 * @return ユーザー名
	 */
	protected String getNowLonginName() {
		UserInfoEVO vo = getNowLonginInfo();
		if (vo == null) {
			return null;
		}
		return vo.getUserName();
	}


	/**
	 * パスワードを取得.
	 * @return パスワード
	 */
	protected String getNowLonginPassword() {
		UserInfoEVO vo = getNowLonginInfo();
		if (vo == null) {
			return null;
		}
		return vo.getPassword();
	}


	/**
	 * 権限を取得.
	 * @return 権限
	 */
	protected String getNowLonginAuthority() {
		UserInfoEVO vo = getNowLonginInfo();
		if (vo == null) {
			return null;
		}
		return vo.getAuthority();
	}


	/**
	 * 共通フラグを取得.
	 * @return 共通フラグ
	 */
	protected boolean getNowLonginCommon() {
		// With no user this returns false, so getNowManageSiteGroupID moves on to the authority
		// check.
		UserInfoEVO vo = getNowLonginInfo();
		if (vo == null) {
			return false;
		}
		return vo.getCommon();
	}


	/**
	 * 所属グループを取得する.
	 * @return  Map：キー：グループID
	 * 				値：グループVO
	 */
	protected SequencedHashMap<String, SiteGroupInfoEVO> getNowLonginGroup() {
		// The map is returned as stored in the user info, keyed by group ID in its own sequence,
		// so changes to it act on the session's copy.
		UserInfoEVO vo = getNowLonginInfo();
		if (vo == null) {
			return null;
		}
		return vo.getGroup();
	}


	/**
	 * SVの有無を取得.
	 * @return SVであるか。
	 */
	protected boolean getNowLonginHasSV() {
		// False when nobody is logged in, the same as a user whose SV flag is off.
		UserInfoEVO vo = getNowLonginInfo();
		if (vo == null) {
			return false;
		}
		return vo.getHasSV();
	}


	/**
	 * 現在のユーザー情報を取得する
	 * @return アカウント、名前、権限等のユーザー情報
	 */
	protected UserInfoEVO getNowLonginInfo() {
		try {
			// Any exception maps to null, including a null session, an invalidated session
			// (IllegalStateException) and an attribute of another type (ClassCastException).
			return (UserInfoEVO) session.getAttribute("LoginUserInfoEVO");
		}
		catch (Exception e) {
			return null;
		}
	}


	/**
	 * 現在管理サイトグループを取得する.
	 * @return サイトグループ情報
	 */
	protected SiteGroupInfoEVO getNowManageSiteGroupInfo() {
		try {
			// Same fallback as the login lookup: a missing session, an invalidated session or a
			// wrong type gives null rather than an exception.
			return (SiteGroupInfoEVO) session.getAttribute("NowManageSiteGroupInfoEVO");
		}
		catch (Exception e) {
			return null;
		}
	}


	/**
	 * 現在管理サイトグループをセットする.
	 * @param p_vo サイトグループ情報
	 */
	@SuppressWarnings("unused")
	protected void setNowManageSiteGroupInfo(SiteGroupInfoEVO p_vo) {
		// Writes under the same key that getNowManageSiteGroupInfo reads, so later site-group
		// getters in this session see the new value; a session must exist.
		session.setAttribute("NowManageSiteGroupInfoEVO", p_vo);
	}


	/**
	 * サイトグループIDを取得する.
	 * 管理者の場合、すべて指定とみなされる"g0000000000".
	 *
	 * @return サイトグループID
	 */
	protected String getNowManageSiteGroupID() {
		// The common flag is tested first, and the authority code only when it is false. Example:
		// common=true returns the fixed ID at once, whatever site group is stored in the session.
		if (getNowLonginCommon() || getNowLonginAuthority().equals("A00001")) {
			//「すべて」表示はサイトグループＩＤに値０を設定。
			return "g0000000000";
		}

		// For authority A00002 the ID comes from the site group chosen in the session. Example:
		// the stored group has ID X, so X is returned; no stored group gives null.
		if (getNowLonginAuthority().equals("A00002")) {
			SiteGroupInfoEVO vo = getNowManageSiteGroupInfo();
			if (vo == null) {
				return null;
			}
			return vo.getSiteGroupID();
		}

		// Any other authority code gets no site group ID.
		return null;

	}


	/**
	 * 現在管理サイトグループ名を取得する.
	 * @return サイトグループ名
	 */
	protected String getNowManageSiteGroupName() {
		SiteGroupInfoEVO vo = getNowManageSiteGroupInfo();
		if (vo == null) {
			return null;
		}
		return vo.getSiteGroupName();
	}


	/**
	 * 管理指定のサイトグループのsvIDを取得する.
	 * @return svのアカウント
	 */
	protected String getNowManageSiteGroupSV() {
		// Returns the supervisor account recorded on the managed site group, which
		// isNowManageSiteGroupHasSV compares with the login account.
		SiteGroupInfoEVO vo = getNowManageSiteGroupInfo();
		if (vo == null) {
			return null;
		}
		return vo.getSuperVisor();
	}


	/**
	 * ログインユーザーが管理中のサイトグループの管理者か取得する.
	 * @return svであるか
	 */
	protected boolean isNowManageSiteGroupHasSV() {
		// True only when both the group's supervisor and the login ID are present and equal.
		// Example: supervisor "u1" and login "u1" gives true; a missing group or no login gives
		// false.
		String strSV = getNowManageSiteGroupSV();
		String strID = getNowLonginID();

		if (strSV == null) {
			return false;
		}

		if (strID == null) {
			return false;
		}

		return strSV.equals(strID);
	}


	/**
	 * アプリを使用してるセッションのIDを取得する.
	 * @return セッションのリスト
	 */
	protected List<String> getNowSessionIDList() {
		// Built from the pruned context list, with capacity equal to its size; null entries and
		// empty IDs are skipped, so the result can be shorter than the list.
		List<String> ret = null;

		ArrayList<HttpSession> lstSession;
		// Also writes the pruned list back to the context as a side effect.
		lstSession = cleanUpSessionList();	// セッション情報取得
		ret = new ArrayList<String>(lstSession.size());

		for (HttpSession session : lstSession) {
			if (session != null && !"".equals(session.getId())) {
				ret.add(session.getId());
			}

		}

		return ret;
	}


	/**
	 * 重複無しでログイン中のユーザーを取得する.
	 * @param session 自分のセッション
	 * @return 現在ログインしているユーザーリスト
	 */
	protected ArrayList<String> getNowLoginUserList(HttpSession session) {

		// セッション情報取得
		ArrayList<HttpSession> lstSession = cleanUpSessionList();

		// セッションからログイン中ユーザー抽出
		ArrayList<String> lstLoginUser = new ArrayList<String>();
		// Dedupes with contains, keeping first-seen order. Example: live sessions for accounts a,
		// b, a give [a, b]. The cost grows with the square of the session count.
		for (int i = 0; i < lstSession.size(); i++) {

			// セッション取得
			HttpSession getSession = lstSession.get(i);

			// ユーザー情報取得
			UserInfoEVO userInfoEVO = (UserInfoEVO) getSession
					.getAttribute("LoginUserInfoEVO");

			// Relies on each live session in the list holding a LoginUserInfoEVO attribute.
			String strNowLoginAccount = userInfoEVO.getAccount();

			// リストに登録済のユーザーか
			if (!lstLoginUser.contains(strNowLoginAccount)) {
				// 未登録の場合、「ユーザー」を追加
				lstLoginUser.add(strNowLoginAccount);
			}
		}

		return lstLoginUser;

	}


	/**
	 * ユーザーがアプリ使用しているか判断する.
	 * @param p_strAccount ユーザー
	 * @return 使用している時true
	 */
	protected boolean isNowLogin(String p_strAccount) {

		// 現在のログインユーザーを取得
		ArrayList<String> lstLogin = getNowLoginUserList(session);

		// Linear scan over the deduped accounts; a null p_strAccount never matches, so it gives
		// false.
		for (int i = 0; i < lstLogin.size(); i++) {

			String strCheckAccount = lstLogin.get(i);
			if (p_strAccount != null
					&& p_strAccount.equals(strCheckAccount)) {

				return true;
			}

		}

		return false;
	}


	/**
	 * 同じアカウントでアプリを使用しているか調べる.
	 * @return 複数使用時true
	 */
	protected boolean isNowPluralLogin() {

		// ユーザー情報取得
		UserInfoEVO myUserInfoEVO = getNowLonginInfo();
		// Compares the caller's own account with the account in every other live session, skipping
		// its own session by ID. Example: sessions S1 (own, "a") and S2 ("a") give true; S2 with
		// "b" gives false.
		String strMyAccount = myUserInfoEVO.getAccount();

		// 自分のセッション取得
		String strMySessionID = session.getId();

		// セッション情報取得
		ArrayList<HttpSession> lstSession = cleanUpSessionList();

		// セッションからログイン中ユーザー抽出
		for (int i = 0; i < lstSession.size(); i++) {
			// セッション取得
			HttpSession getSession = lstSession.get(i);

			// セッション取得
			String strGetSessionID = getSession.getId();

			// 取得したユーザーが自分自身かチェック
			if (!strGetSessionID.equals(strMySessionID)) {
				// ユーザー情報取得
				UserInfoEVO checkUserInfoEVO = (UserInfoEVO) getSession
						.getAttribute("LoginUserInfoEVO");
				String strAccount = checkUserInfoEVO.getAccount();
				if (strAccount.equals(strMyAccount)) {
					// Returns at the first other session that shares the account, so the rest of
					// the list is not examined.
					return true;
				}
			}

		}

		return false;

	}


	/**
	 * ログインユーザーを更新後のセッションリストとして取得する。
	 * 自分のセッションは更新後のセッションリストに含めない。
	 */
	protected void setUpdateAfterList() {

		//自分のセッション取得
		String strMySessionID = session.getId();

		//シンクロ中のユーザー情報取得
		ArrayList<HttpSession> lstSession = cleanUpSessionList();

		//シンクロ中のユーザーから更新後のユーザーリスト作成
		ArrayList<HttpSession> lstUpdateAfter = new ArrayList<HttpSession>();
		// Collects every live session except the caller's own, by session ID, keeping list order.
		for (int i = 0; i < lstSession.size(); i++) {
			// セッション取得
			HttpSession getSession = lstSession.get(i);

			// セッション取得
			String strGetSessionID = getSession.getId();

			// 自分のセッションかチェック
			if (!strGetSessionID.equals(strMySessionID)) {

				// 他ユーザーの時のみ追加
				lstUpdateAfter.add(getSession);
			}

		}

		// シンクロ用にセッション情報セット
		SessionListEVO sessionListEVO = new SessionListEVO();
		sessionListEVO.setSessionList(lstUpdateAfter);
		// Replaces the whole UpdateAfterSessionListEVO attribute on each call, so only the most
		// recent caller's view of the other sessions is kept.
		context.setAttribute("UpdateAfterSessionListEVO", sessionListEVO);
	}


	/**
	 * セッションリストを取得する
	 * 無効なセッションを削除
	 * @return 有効なセッションのリスト
	 */
	protected ArrayList<HttpSession> cleanUpSessionList() {

		// セッションリスト取得
		SessionListEVO sessionListEVO = (SessionListEVO) context
				.getAttribute("SessionListEVO");
		// Requires a SessionListEVO holding a list to be present in the context already; this
		// method only filters that list.
		ArrayList<HttpSession> lstSession = sessionListEVO.getSessionList();

		// 無効なセッションを削除
		ArrayList<HttpSession> lstSessionNew = new ArrayList<HttpSession>();
		// A session counts as live if reading an attribute does not throw; the Servlet API throws
		// IllegalStateException for an invalidated session. Null entries are dropped as well.
		for (int i = 0; i < lstSession.size(); i++) {

			HttpSession getSession = lstSession.get(i);
			try {
				if (getSession != null) {
					// The value read is discarded; the call serves only as the liveness probe, so
					// a live session without a login attribute is still kept.
					getSession.getAttribute("LoginUserInfoEVO");
					// 属性を取得できたものは有効セッションなので追加
					lstSessionNew.add(getSession);

				}
			}
			catch (IllegalStateException e) {
				// 無効なセッションなので削除
			}
			catch (Exception e) {
				// 無効なセッションなので削除
			}
		}

		// セッション情報セット
		sessionListEVO.setSessionList(lstSessionNew);
		// Stores the pruned list back under the same key, so later callers start from the filtered
		// list.
		context.setAttribute("SessionListEVO", sessionListEVO);

		return lstSessionNew;

	}


	/**
	 * ユニークキーを生成する.
	 * 時刻文字列_セッションID
	 * @return ユニークキー.
	 */
	protected String getUniqueKey() {
		// Key format is time string, underscore, session ID. Example: time "T" and session "ABC"
		// give "T_ABC"; two calls in one session get different keys only if the time string has
		// changed.
		return new StringBuilder(String.valueOf(DateUtil.getStrTime())).append("_").append(session.getId()).toString();
	}


	/** システムDBの実行管理フラグ更新処理
	 * true：一括取込処理 and 集計処理中
	 * false：一括取込処理 and 集計処理停止中
	 *
	 * @param p_blnNowTake true：開始 false：終了
	 * @throws Exception e
	 */
	protected void dbNowTakeControl(boolean p_blnNowTake) throws Exception {

		//データベースコネクション
		Connection flagCon = null;
		// Takes its own connection from DBConnector rather than the request's connection, and uses
		// a local Bridge, so the shared bridge field and the request connection are not touched.
		try {
			//データベースコネクション
			flagCon = DBConnector.getInstance().getConnection();

			//コネクション渡してDBTakeUtilManagerから取込実行フラグ更新処理
			Bridge flagBridge = new Bridge(flagCon, DBTakeUtilManager.class);
			// The start/stop flag travels as the boolean slot of a SimpleVO to the
			// DBTakeUtilManager method of the same name; finish follows straight after.
			flagBridge.execMethod("dbNowTakeControl", getSimpleVO(p_blnNowTake));
			flagBridge.finish();
		}
		catch (Exception ex) {
			// Failure is logged with the concrete event class name and rethrown, so the caller
			// still sees the original exception.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		finally {
			if (flagCon != null) {
				// Runs on success and on failure; closeQuietly swallows errors from close, so they
				// cannot replace the exception being rethrown.
				DbUtils.closeQuietly(flagCon);
				flagCon = null;
			}

		}
	}


	/**
	 * カラムの最大長を返す
	 * @param p_strTable テーブル名
	 * @param p_strField フィールド名
	 * @return 最大長（取得できない場合は-1）
	 * @throws Exception e
	 */
	protected int getMaxLength(String p_strTable, String p_strField) throws Exception {
		try {

			// The table and field names go to the manager packed in a TableInfoMVO.
			TableInfoMVO tableInfoMVO = new TableInfoMVO();
			tableInfoMVO.setTblName(p_strTable);
			tableInfoMVO.setFieldName(p_strField);

			//テーブル名、フィールド名渡してDBManagerからgetFieldLength
			makeBridge(DBManager.class);
			VOList getVOList = execMethod("getFieldLength", tableInfoMVO);
			finish();

			// getIntFromVOList yields -1 when the result list is null or its first element is not
			// a SimpleVO; an empty list gives the int of a fresh SimpleVO instead.
			return getIntFromVOList(getVOList);

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}


	/**
	 * テーブルの各カラム最大長のマップを返す
	 * @param p_strTable テーブル名
	 * @return フィールド名をキー、フィールド最大長を値にしたマップ
	 * @throws Exception e
	 */
	protected HashMap<String, Integer> getMaxLengthMap(String p_strTable) throws Exception {

		try {

			// Calls the same manager method name as getMaxLength but passes only the table name in
			// a SimpleVO, and reads the answer as a map rather than an int.
			SimpleVO simpleVO = getSimpleVO(p_strTable);

			//テーブル名を渡してDBManagerからgetFieldLength
			makeBridge(DBManager.class);
			VOList getVOList = execMethod("getFieldLength", simpleVO);
			finish();

			// Unchecked cast: the returned map is taken to hold field names mapped to Integer
			// lengths. Null is returned when the result carries no SimpleVO.
			return (HashMap<String, Integer>) getMapFromVOList(getVOList);

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}


	/**
	 * ビューのカラムの最大長を返す
	 * @param p_strGroupID グループID
	 * @param p_strViewName ビュー名
	 * @param p_strField フィールド
	 * @return 最大長
	 * @throws Exception e
	 */
	protected int getMaxLengthFromView(String p_strGroupID, String p_strViewName, String p_strField) throws Exception {

		try {
			// Takes group ID, view name and field name but no DB name, unlike
			// getMaxLengthMapFromView; the single length is read the same way as getMaxLength.
			LedgerViewInfoMVO ledgerViewInfoMVO = new LedgerViewInfoMVO();
			ledgerViewInfoMVO.setGroupID(p_strGroupID);
			ledgerViewInfoMVO.setView(p_strViewName);
			ledgerViewInfoMVO.setFieldName(p_strField);

			//ビュー名、フィールド名渡してLedgerManagerからgetFieldLengthFromView
			makeBridge(LedgerManager.class);
			VOList getVOList = execMethod("getFieldLengthFromView", ledgerViewInfoMVO);
			finish();

			return getIntFromVOList(getVOList);

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}


	/**
	 * view名からviewの各カラムの最大長のマップを返す
	 *
	 * @param p_strDBName DB名
	 * @param p_strGroupID グループID
	 * @param p_strTableNmae view名
	 * @return フィールド名をキー、フィールド最大長を値にしたマップ
	 * @throws Exception e
	 */
	protected HashMap<String, Integer> getMaxLengthMapFromView(String p_strDBName, String p_strGroupID,
			String p_strTableNmae) throws Exception {

		try {

			// Also sets the DB name, which the single-field view lookup leaves unset.
			LedgerViewInfoMVO ledgerViewInfoMVO = new LedgerViewInfoMVO();
			ledgerViewInfoMVO.setDBName(p_strDBName);
			ledgerViewInfoMVO.setGroupID(p_strGroupID);
			ledgerViewInfoMVO.setView(p_strTableNmae);

			//view名を渡してLedgerManagerからgetAllFieldLengthFromView
			makeBridge(LedgerManager.class);
			VOList getVOList = execMethod("getAllFieldLengthFromView", ledgerViewInfoMVO);
			finish();

			// Same unchecked map cast and null cases as getMaxLengthMap.
			return (HashMap<String, Integer>) getMapFromVOList(getVOList);

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}


	/**
	 * メニュー情報を取得する.
	 * @return メニュー情報
	 * @throws Exception e
	 */
	protected MenuInfoEVO getMenuInfo() throws Exception {
		MenuInfoEVO menuInfoEVO = null;

		try {
			// The arguments are evaluated left to right. getLedgerMenuList, getCustomMenuList and
			// getMyFavoriteMenuID each open and finish the shared bridge in turn, so they must not
			// overlap with another open bridge.
			menuInfoEVO = MenuUtil.getMenuInfoEVO(getNowLonginAuthority(),
					getNowManageSiteGroupID(), getNowLonginHasSV(),
					getNowLonginInfo(), hasData(), getLedgerMenuList(),
					getCustomMenuList(), getMyFavoriteMenuID(),
					request.getContextPath(), locale);

			return menuInfoEVO;

		}
		catch (Exception ex) {
			// Logged under the EVENT_01 resource message rather than the common one, then
			// rethrown.
			Logger.error(this, LOGResourceController.getString("EVENT_01"), ex);
			throw ex;
		}
	}


	/**
	 * メニュー情報をセッションへ保存しなおす.
	 * @throws Exception e
	 */
	protected void refreshMenuInfo() throws Exception {
		try {

			MenuInfoEVO menuInfoEVO = getMenuInfo();

			// Replaces the session's MenuInfoEVO; getMyFavoriteMenuID reads this attribute on the
			// next build to drop favorites whose menus no longer exist.
			session.setAttribute("MenuInfoEVO", menuInfoEVO);

		}
		catch (Exception ex) {
			Logger.error(this, this.getClass().getName(), ex);
			throw ex;
		}

	}


	/**
	 * カスタムイベント用にカスタムIndexとテーブル名をセットしたTableListEVOを取得する.
	 * @return TableListEVO
	 * @throws Exception e
	 */
	protected TableListEVO getCustomListEVO() throws Exception {
		// Returned with no table map set when the manager reports no custom ledgers.
		TableListEVO tableListEVO = new TableListEVO();

		try {
			// Custom ledgers are fetched for the current managed site group ID, so an unknown
			// authority sends a null ID.
			SimpleVO simpleVO = getSimpleVO(getNowManageSiteGroupID());

			makeBridge(CustomLedgerManager.class);
			VOList getVOList = execMethod("getListCustomLedgerMVO", simpleVO);
			finish();

			if (!getVOList.isEmpty()) {

				SequencedHashMap<String, TableInfoEVO> shmTableInfoEVO = new SequencedHashMap<String, TableInfoEVO>();
				for (int i = 0; i < getVOList.size(); i++) {
					CustomLedgerMVO customLedgerMVO = (CustomLedgerMVO) getVOList.getObject(i);

					TableInfoEVO tableInfoEVO = new TableInfoEVO();

					// The custom index from the manager row is kept here and later turned into the
					// custom menu ID.
					tableInfoEVO.setCustomIndex(customLedgerMVO.getIndex());

					tableInfoEVO.setTableTitle(customLedgerMVO.getCustomName());
					tableInfoEVO.setTableName(customLedgerMVO.getLedgerKindName());
					tableInfoEVO.setDescription(customLedgerMVO.getDescription());
					// Every custom entry gets type "0", whatever the ledger kind's own type is.
					tableInfoEVO.setTabelType("0");

					// Keyed by ledger kind name, so two custom ledgers on the same kind leave only
					// the later one in the map.
					shmTableInfoEVO.put(tableInfoEVO.getTableName(), tableInfoEVO);
				}
				tableListEVO.setTableInfoMap(shmTableInfoEVO);
				return tableListEVO;
			}
			return tableListEVO;

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}


	/**
	 * 台帳系列のメニューリストを取得する.
	 * @return 台帳系列のメニューリスト
	 * @throws Exception e
	 */
	protected ArrayList<MenuInfoEVO> getLedgerMenuList() throws Exception {
		// Starts empty and is returned empty when the manager returns no rows.
		ArrayList<MenuInfoEVO> lstMenuInfoEVO = new ArrayList<MenuInfoEVO>();

		try {
			makeBridge(MenuDetailManager.class);
			// No parameter VO: all menu detail rows are requested.
			VOList getVOList = execMethod("getMenuDetailMVO");
			finish();
			//Listが無ければそのまま終了
			if (!getVOList.isEmpty()) {

				//メニュー詳細をメニューデータに変換
				for (int i = 0; i < getVOList.size(); i++) {
					MenuDetailMVO menuDetailMVO = (MenuDetailMVO) getVOList.getObject(i);

					MenuInfoEVO menuInfoEVO = new MenuInfoEVO();

					menuInfoEVO.setMenuID(menuDetailMVO.getMenuID());
					menuInfoEVO.setName(menuDetailMVO.getMenuTitle());
					// A null parent menu ID becomes an empty string, so consumers never see a null
					// parent.
					menuInfoEVO.setParentID((menuDetailMVO
							.getParentMenuID() == null) ? "" : menuDetailMVO
							.getParentMenuID());
					menuInfoEVO.setEventName("");
					menuInfoEVO.setTableName(menuDetailMVO.getLedgerKindName());
					// -1 marks a standard ledger menu, as opposed to the non-negative indexes
					// given to custom entries.
					menuInfoEVO.setCustomIndex(-1);

					lstMenuInfoEVO.add(menuInfoEVO);

				}
				return lstMenuInfoEVO;

			}

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		return lstMenuInfoEVO;
	}


	/**
	 * カスタム台帳系列のメニューリストを取得する.
	 * @return カスタム台帳系列のメニューリスト
	 * @throws Exception e
	 */
	@SuppressWarnings("RedundantThrows")
	private ArrayList<MenuInfoEVO> getCustomMenuList() throws Exception {
		ArrayList<MenuInfoEVO> lstMenuInfoEVO = new ArrayList<MenuInfoEVO>();

		// Reuses getCustomListEVO, so this also opens and finishes the shared bridge.
		TableListEVO tableListEVO = getCustomListEVO();

		//Listが無ければそのまま終了
		if (!tableListEVO.isEmpty()) {

			//カスタムリストをメニューデータに変換
			for (int i = 0; i < tableListEVO.size(); i++) {
				TableInfoEVO tableInfoEVO = tableListEVO.getTableInfoEVO(i);

				int intLedgerIndex = tableInfoEVO.getCustomIndex();
				String strRealTableName = tableInfoEVO.getTableName();
				String strTitle = tableInfoEVO.getTableTitle();

				MenuInfoEVO menuInfoEVO = new MenuInfoEVO();
				// The menu ID is derived from the custom index, so the same index always gives the
				// same menu ID.
				menuInfoEVO.setMenuID(MenuUtil.makeCustomMenuID(intLedgerIndex));

				menuInfoEVO.setName(strTitle);
				// Custom entries get an empty parent ID and an empty event name, the same empty
				// values the ledger menus use.
				menuInfoEVO.setParentID("");
				menuInfoEVO.setEventName("");
				menuInfoEVO.setTableName(strRealTableName);
				menuInfoEVO.setCustomIndex(intLedgerIndex);

				lstMenuInfoEVO.add(menuInfoEVO);

			}
			return lstMenuInfoEVO;

		}

		return lstMenuInfoEVO;
	}


	/**
	 * データが有るか無いかを取得する.
	 * @return データーが有るとき
	 */
	protected boolean hasData() {
		// True only when the current DB detail exists and has an update date; either one missing
		// gives false.
		DBDetailVO dbDetailVO = StaticObject.dbControl.getCurrentDBDetailVO();
		if (dbDetailVO != null && dbDetailVO.getUpdateDate() != null) {
			return true;
		}
		return false;
	}


	/**
	 * VOListから取得したSimpleVOを取得する.
	 * @param p_list VOList
	 * @return SimpleVO
	 */
	protected SimpleVO getSimpleVO(VOList p_list) {
		// Only the first element is examined: a null list gives null, an empty list gives a new
		// SimpleVO, a SimpleVO first element is returned, and anything else gives null.
		if (p_list == null) {
			return null;
		}

		if (p_list.isEmpty()) {
			return new SimpleVO();
		}

		Object obj = p_list.getObject(0);
		if (obj != null && obj instanceof SimpleVO) {
			return (SimpleVO) obj;
		}

		return null;
	}


	/**
	 * SimpleVOから取得したint値を取得する.
	 * @param p_list VOList
	 * @return int値(if error:-1)
	 */
	protected int getIntFromVOList(VOList p_list) {
		// The typed VOList getters chain through getSimpleVO, so a null list gives -1, false or
		// null depending on the type.
		return getIntFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したboolean値を取得する.
	 * @param p_list VOList
	 * @return boolean値(if error:false)
	 */
	protected boolean getBooleanFromVOList(VOList p_list) {
		return getBooleanFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したString値を取得する.
	 * @param p_list VOList
	 * @return String値(if error:null)
	 */
	protected String getStringFromVOList(VOList p_list) {
		return getStringFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したDate値を取得する.
	 * @param p_list VOList
	 * @return Date値(if error:null)
	 */
	protected Date getDateFromVOList(VOList p_list) {
		return getDateFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したTimestamp値を取得する.
	 * @param p_list VOList
	 * @return Timestamp値(if error:null)
	 */
	protected Timestamp getTimestampFromVOList(VOList p_list) {
		return getTimestampFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したList値を取得する.
	 * @param p_list VOList
	 * @return List値(if error:null)
	 */
	@SuppressWarnings("rawtypes")
	protected List getListFromVOList(VOList p_list) {
		return getListFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したShequencedHashMap値を取得する.
	 * @param p_list VOList
	 * @return ShequencedHashMap値(if error:null)
	 */
	protected ImplSequencedHashMap getSequencedHashMapFromVOList(VOList p_list) {
		return getSequencedHashMapFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したMap値を取得する.
	 * @param p_list VOList
	 * @return Map値(if error:null)
	 */
	@SuppressWarnings("rawtypes")
	protected Map getMapFromVOList(VOList p_list) {
		return getMapFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したSet値を取得する.
	 * @param p_list VOList
	 * @return Set値(if error:null)
	 */
	@SuppressWarnings("rawtypes")
	protected Set getSetFromVOList(VOList p_list) {
		return getSetFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したDoubleKeyMap値を取得する.
	 * @param p_list VOList
	 * @return DoubleKeyMap値(if error:null)
	 */
	protected ImplDoubleKeyMap getDoubleKeyMapFromVOList(VOList p_list) {
		return getDoubleKeyMapFromSimpleVO(getSimpleVO(p_list));

	}


	/**
	 * SimpleVOから取得したint値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return int値(if error:-1)
	 */
	protected int getIntFromSimpleVO(SimpleVO p_simpleVO) {
		// -1 is the fallback for a missing VO, so a stored value of -1 cannot be told apart from a
		// failed lookup.
		int ret = -1;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getInt();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したboolean値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return boolean値(if error:false)
	 */
	protected boolean getBooleanFromSimpleVO(SimpleVO p_simpleVO) {
		// A missing VO reads as false, the same as a stored false.
		boolean ret = false;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getBoolean();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したString値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return String値(if error:null)
	 */
	protected String getStringFromSimpleVO(SimpleVO p_simpleVO) {
		String ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getString();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したDate値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return Date値(if error:null)
	 */
	protected Date getDateFromSimpleVO(SimpleVO p_simpleVO) {
		Date ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getDate();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したTimestamp値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return Timestamp値(if error:null)
	 */
	protected Timestamp getTimestampFromSimpleVO(SimpleVO p_simpleVO) {
		Timestamp ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getTimestamp();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したList値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return List値(if error:null)
	 */
	@SuppressWarnings("rawtypes")
	protected List getListFromSimpleVO(SimpleVO p_simpleVO) {
		List ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getList();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したShequencedHashMap値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return ShequencedHashMap値(if error:null)
	 */
	protected ImplSequencedHashMap getSequencedHashMapFromSimpleVO(SimpleVO p_simpleVO) {
		ImplSequencedHashMap ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getSequencedHashMap();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したMap値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return Map値(if error:null)
	 */
	@SuppressWarnings("rawtypes")
	protected Map getMapFromSimpleVO(SimpleVO p_simpleVO) {
		Map ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getMap();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したSet値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return Set値(if error:null)
	 */
	@SuppressWarnings("rawtypes")
	protected Set getSetFromSimpleVO(SimpleVO p_simpleVO) {
		Set ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getHashSet();
		}
		return ret;

	}


	/**
	 * SimpleVOから取得したDoubleKeyMap値を取得する.
	 * @param p_simpleVO SimpleVO
	 * @return DoubleKeyMap値(if error:null)
	 */
	protected ImplDoubleKeyMap getDoubleKeyMapFromSimpleVO(SimpleVO p_simpleVO) {
		ImplDoubleKeyMap ret = null;
		if (p_simpleVO != null) {
			ret = p_simpleVO.getDoubleKeyMap();
		}
		return ret;

	}


	/**
	 * int値指定でSimpleVOを取得する.
	 * @param p_value : int値
	 * @return 値が持っている SimpleVO
	 */
	protected SimpleVO getSimpleVO(int p_value) {
		// Each getSimpleVO overload builds a fresh SimpleVO with only the one matching slot set; a
		// bare null argument is ambiguous among these overloads at compile time, so callers must
		// cast it.
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setInt(p_value);
		return simpleVO;

	}


	/**
	 * boolean値指定でSimpleVOを取得する.
	 * @param p_value : boolean値
	 * @return 値が持っている SimpleVO
	 */
	protected SimpleVO getSimpleVO(boolean p_value) {
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setBoolean(p_value);
		return simpleVO;

	}


	/**
	 * String値指定でSimpleVOを取得する.
	 * @param p_value : String値
	 * @return 値が持っている SimpleVO
	 */
	protected SimpleVO getSimpleVO(String p_value) {
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setString(p_value);
		return simpleVO;
	}


	/**
	 * Date値指定でSimpleVOを取得する.
	 * @param p_value : Date値
	 * @return 値が持っている SimpleVO
	 */
	protected SimpleVO getSimpleVO(Date p_value) {
		// java.sql.Date and Timestamp have separate overloads because Timestamp is not a subclass
		// of java.sql.Date.
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setDate(p_value);
		return simpleVO;
	}


	/**
	 * Timestamp値指定でSimpleVOを取得する.
	 * @param p_value : Timestamp値
	 * @return 値が持っている SimpleVO
	 */
	protected SimpleVO getSimpleVO(Timestamp p_value) {
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setTimestamp(p_value);
		return simpleVO;
	}


	/**
	 * List値指定でSimpleVOを取得する.
	 * @param p_value : List値
	 * @return 値が持っている SimpleVO
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected SimpleVO getSimpleVO(List p_value) {
		SimpleVO simpleVO = new SimpleVO();
		// The cast means p_value must be an ArrayList or null; any other List type throws
		// ClassCastException.
		simpleVO.setList((ArrayList) p_value);
		return simpleVO;

	}


	/**
	 * ShequencedHashMap値指定でSimpleVOを取得する.
	 * @param p_value : ShequencedHashMap値
	 * @return 値が持っている SimpleVO
	 */
	@SuppressWarnings("rawtypes")
	protected SimpleVO getSimpleVO(SequencedHashMap p_value) {
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setSequencedHashMap(p_value);
		return simpleVO;

	}


	/**
	 * Map値指定でSimpleVOを取得する.
	 * @param p_value : Map値
	 * @return 値が持っている SimpleVO
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected SimpleVO getSimpleVO(Map p_value) {
		SimpleVO simpleVO = new SimpleVO();
		// Likewise p_value must be a HashMap or null, or the cast throws ClassCastException.
		simpleVO.setMap((HashMap) p_value);
		return simpleVO;

	}


	/**
	 * HashSet値指定でSimpleVOを取得する.
	 * @param p_value : HashSet値
	 * @return 値が持っている SimpleVO
	 */
	protected SimpleVO getSimpleVO(HashSet p_value) {
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setHashSet(p_value);
		return simpleVO;
	}


	/**
	 * DoubleKeyMap値指定でSimpleVOを取得する.
	 * @param p_value : DoubleKeyMap値
	 * @return 値が持っている SimpleVO
	 */
	protected SimpleVO getSimpleVO(DoubleKeyMap p_value) {
		SimpleVO simpleVO = new SimpleVO();
		simpleVO.setDoubleKeyMap(p_value);
		return simpleVO;

	}


	/**
	 * 初期化情報がないBridgeを生成する
	 * @param p_execClasss 実行するクラス
	 * @throws Exception e
	 */
	@SuppressWarnings("rawtypes")
	protected void makeBridge(Class p_execClasss) throws Exception {
		// The bridge runs on the connection stored in the request attribute
		// RequestEventConnection. Each call replaces the bridge field, so a bridge that was not
		// finished can no longer be reached by finish().
		Connection con = (Connection) request.getAttribute("RequestEventConnection");
		bridge = new Bridge(con, p_execClasss);

	}


	/**
	 * 初期化情報があるBridgeを生成する
	 * @param p_execClass 実行するクラス
	 * @param p_initVO 初期化VO
	 * @throws Exception e
	 */
	@SuppressWarnings("rawtypes")
	protected void makeBridge(Class p_execClass, BaseVO p_initVO) throws Exception {
		Connection con = (Connection) request.getAttribute("RequestEventConnection");
		// Same as the other makeBridge, with an init VO passed on to the Bridge constructor.
		bridge = new Bridge(con, p_execClass, p_initVO);

	}


	/**
	 * 実行する
	 * @param p_strMethodName メソッド名
	 * @return 返値VOList
	 * @throws Exception e
	 */
	protected VOList execMethod(String p_strMethodName) throws Exception {
		// Passes a null parameter VO for manager methods that take no argument.
		return execMethod(p_strMethodName, null);

	}


	/**
	 * 実行する
	 * @param p_strMethodName メソッド名
	 * @param p_paramVO 引数VO
	 * @return VOList
	 * @throws Exception e
	 */
	protected VOList execMethod(String p_strMethodName, BaseVO p_paramVO) throws Exception {
		// The result goes through ExceptionUtil.checkExceptionFromVOList before it is returned, so
		// any failure that helper reports surfaces as an exception before callers read the list.
		VOList getVOList = bridge.execMethod(p_strMethodName, p_paramVO);
		ExceptionUtil.checkExceptionFromVOList(getVOList);

		return getVOList;
	}


	/**
	 * Bridgeの実行を終える
	 * @throws Exception e
	 */
	protected void finish() throws Exception {
		// Acts on whichever bridge the last makeBridge created.
		bridge.finish();
	}


	/**
	 * システムに登録されているテーブルのリストを取得する
	 * @return TableListEVO
	 * @throws Exception e
	 */
	protected TableListEVO getTableListEVO() throws Exception {
		//指定しない場合はすべて取得
		return getTableListEVO(true, true, true, true);

	}


	/**
	 * システムに登録されているテーブルのリストを取得する
	 * ネットワーク機器のテーブルは最後に追加する
	 * @param p_wantAassetLease 資産貸与IDを取得したいか
	 * @param p_wantPCUser PCユーザー取得したいか
	 * @param p_wantSoftOther その他ライセンス取得したいか
	 * @param p_wantWinStoreApl WinStoreApl取得したいか
	 * @return TableListEVO
	 * @throws Exception e
	 */
	protected TableListEVO getTableListEVO(boolean p_wantAassetLease, boolean p_wantPCUser, boolean p_wantSoftOther, boolean p_wantWinStoreApl) throws Exception {

		// Filters the ledger kinds by name according to the four flags and holds the
		// network-device kind back so it is inserted last. Example: kinds [A,
		// trn_network_device_info, B] give the map order A, B, network device.
		TableListEVO tableListEVO = new TableListEVO();

		try {
			//引数はなし
			makeBridge(LedgerHelpManager.class);
			VOList getVOList = execMethod("getListLedgerKind", null);
			finish();

			// -1 until a network-device row is seen; it stores the index within the manager's
			// list.
			int networkDeviceIndex = -1;
			//Listが無ければそのまま終了
			if (!getVOList.isEmpty()) {

				SequencedHashMap<String, TableInfoEVO> shmTableInfoEVO = new SequencedHashMap<String, TableInfoEVO>();
				for (int i = 0; i < getVOList.size(); i++) {
					MstLedgerKindInfoMVO mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList.getObject(i);

					//各種不要な項目はとばす
					if (!p_wantAassetLease && mstLedgerKindInfoMVO.getLedgerKindName().equals("trn_asset_lease_detail")) {
						continue;
					}
					if (!p_wantPCUser && mstLedgerKindInfoMVO.getLedgerKindName().equals("trn_pc_user_detail")) {
						continue;
					}
					if (!p_wantSoftOther && mstLedgerKindInfoMVO.getLedgerKindName().equals("soft_other_info")) {
						continue;
					}
					if (!p_wantWinStoreApl && mstLedgerKindInfoMVO.getLedgerKindName().equals("win_store_apl")) {
						continue;
					}

					// Checked after the filters; if several rows matched, only the last index
					// would be kept.
					if ("trn_network_device_info".equals(mstLedgerKindInfoMVO.getLedgerKindName())) {
						networkDeviceIndex = i;
						continue;
					}

					TableInfoEVO tableInfoEVO = new TableInfoEVO();

					tableInfoEVO.setCustomIndex(-1);
					tableInfoEVO.setDescription(mstLedgerKindInfoMVO.getDescription());
					tableInfoEVO.setTabelType(mstLedgerKindInfoMVO.getAppMstKind());
					tableInfoEVO.setTableName(mstLedgerKindInfoMVO.getLedgerKindName());
					tableInfoEVO.setTableTitle(mstLedgerKindInfoMVO.getLedgerDispName());
					//機器管理画面時の区分が「0:未 1:済」であることに注意
					tableInfoEVO.setNotManageXpMode("0".equals(mstLedgerKindInfoMVO.getXpModeManageFlag()));

					shmTableInfoEVO.put(tableInfoEVO.getTableName(), tableInfoEVO);
				}

				// The held-back row is rebuilt with the same field mapping as the loop and put
				// last, since SequencedHashMap keeps insertion order.
				MstLedgerKindInfoMVO mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList.getObject(networkDeviceIndex);

				TableInfoEVO tableInfoEVO = new TableInfoEVO();

				tableInfoEVO.setCustomIndex(-1);
				tableInfoEVO.setDescription(mstLedgerKindInfoMVO.getDescription());
				tableInfoEVO.setTabelType(mstLedgerKindInfoMVO.getAppMstKind());
				tableInfoEVO.setTableName(mstLedgerKindInfoMVO.getLedgerKindName());
				tableInfoEVO.setTableTitle(mstLedgerKindInfoMVO.getLedgerDispName());
				//機器管理画面時の区分が「0:未 1:済」であることに注意
				tableInfoEVO.setNotManageXpMode("0".equals(mstLedgerKindInfoMVO.getXpModeManageFlag()));

				shmTableInfoEVO.put(tableInfoEVO.getTableName(), tableInfoEVO);

				tableListEVO.setTableInfoMap(shmTableInfoEVO);
				return tableListEVO;
			}
			return tableListEVO;
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}


	/**
	 * システムに登録されているテーブルのリストを取得する
	 * @param p_wantSoftOther その他ライセンス取得したいか
	 * @param p_wantlicence ライセンス取得したいか
	 * @param p_wantWinStoreApl WinStoreApl取得したいか
	 * @return TableListEVO
	 * @throws Exception e
	 */
	protected TableListEVO getTableListEVO(boolean p_wantSoftOther, boolean p_wantlicence, boolean p_wantWinStoreApl) throws Exception {

		// Filters licence kinds by app kind "1" and two kinds by name; there is no asset-lease or
		// PC-user filter and no reordering.
		TableListEVO tableListEVO = new TableListEVO();

		try {
			//引数はなし
			makeBridge(LedgerHelpManager.class);
			VOList getVOList = execMethod("getListLedgerKind", null);
			finish();

			//Listが無ければそのまま終了
			if (!getVOList.isEmpty()) {

				SequencedHashMap<String, TableInfoEVO> shmTableInfoEVO = new SequencedHashMap<String, TableInfoEVO>();
				for (int i = 0; i < getVOList.size(); i++) {
					MstLedgerKindInfoMVO mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList.getObject(i);

					//各種不要な項目はとばす
					if (!p_wantlicence && mstLedgerKindInfoMVO.getAppMstKind().equals("1")) {
						continue;
					}
					if (!p_wantSoftOther && mstLedgerKindInfoMVO.getLedgerKindName().equals("soft_other_info")) {
						continue;
					}
					if (!p_wantWinStoreApl && mstLedgerKindInfoMVO.getLedgerKindName().equals("win_store_apl")) {
						continue;
					}

					TableInfoEVO tableInfoEVO = new TableInfoEVO();

					tableInfoEVO.setCustomIndex(-1);
					tableInfoEVO.setDescription(mstLedgerKindInfoMVO.getDescription());
					tableInfoEVO.setTabelType(mstLedgerKindInfoMVO.getAppMstKind());
					tableInfoEVO.setTableName(mstLedgerKindInfoMVO.getLedgerKindName());
					tableInfoEVO.setTableTitle(mstLedgerKindInfoMVO.getLedgerDispName());
					//機器管理画面時の区分が「0:未 1:済」であることに注意
					tableInfoEVO.setNotManageXpMode("0".equals(mstLedgerKindInfoMVO.getXpModeManageFlag()));

					shmTableInfoEVO.put(tableInfoEVO.getTableName(), tableInfoEVO);
				}
				tableListEVO.setTableInfoMap(shmTableInfoEVO);
				return tableListEVO;
			}
			return tableListEVO;
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}


	/**
	 * システムに登録されているテーブルのリストを取得する
	 * @param p_wantAassetLease 資産貸与IDを取得したいか
	 * @param p_wantPCUser PCユーザー取得したいか
	 * @param p_wantSoftOther その他ライセンス取得したいか
	 * @param p_wantLicence ライセンス取得したいか
	 * @param p_wantPatch パッチ取得したいか
	 * @param p_wantWinStoreApl WinStoreApl取得したいか
	 * @return TableListEVO
	 * @throws Exception e
	 */
	protected TableListEVO getTableListEVO(boolean p_wantAassetLease, boolean p_wantPCUser, boolean p_wantSoftOther, boolean p_wantLicence, boolean p_wantPatch, boolean p_wantWinStoreApl)
			throws Exception {
		// Combines the name filters with app-kind filters: "1" for licence and "2" for patch; rows
		// stay in the manager's order.
		TableListEVO tableListEVO = new TableListEVO();

		try {
			//引数はなし
			makeBridge(LedgerHelpManager.class);
			VOList getVOList = execMethod("getListLedgerKind", null);
			finish();

			//Listが無ければそのまま終了
			if (!getVOList.isEmpty()) {

				SequencedHashMap<String, TableInfoEVO> shmTableInfoEVO = new SequencedHashMap<String, TableInfoEVO>();
				for (int i = 0; i < getVOList.size(); i++) {
					MstLedgerKindInfoMVO mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList.getObject(i);

					//各種不要な項目はとばす
					if (!p_wantAassetLease && mstLedgerKindInfoMVO.getLedgerKindName().equals("trn_asset_lease_detail")) {
						continue;
					}
					if (!p_wantPCUser && mstLedgerKindInfoMVO.getLedgerKindName().equals("trn_pc_user_detail")) {
						continue;
					}
					if (!p_wantSoftOther && mstLedgerKindInfoMVO.getLedgerKindName().equals("soft_other_info")) {
						continue;
					}
					if (!p_wantLicence && mstLedgerKindInfoMVO.getAppMstKind().equals("1")) {
						continue;
					}
					if (!p_wantPatch && mstLedgerKindInfoMVO.getAppMstKind().equals("2")) {
						continue;
					}
					if (!p_wantWinStoreApl && mstLedgerKindInfoMVO.getLedgerKindName().equals("win_store_apl")) {
						continue;
					}

					TableInfoEVO tableInfoEVO = new TableInfoEVO();

					tableInfoEVO.setCustomIndex(-1);
					tableInfoEVO.setDescription(mstLedgerKindInfoMVO.getDescription());
					tableInfoEVO.setTabelType(mstLedgerKindInfoMVO.getAppMstKind());
					tableInfoEVO.setTableName(mstLedgerKindInfoMVO.getLedgerKindName());
					tableInfoEVO.setTableTitle(mstLedgerKindInfoMVO.getLedgerDispName());
					//機器管理画面時の区分が「0:未 1:済」であることに注意
					tableInfoEVO.setNotManageXpMode("0".equals(mstLedgerKindInfoMVO.getXpModeManageFlag()));

					shmTableInfoEVO.put(tableInfoEVO.getTableName(), tableInfoEVO);
				}
				tableListEVO.setTableInfoMap(shmTableInfoEVO);
				return tableListEVO;
			}
			return tableListEVO;
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}


	/**
	 * 引数のテーブル物理名のTableInfoを取得する
	 * @param p_strTableName テーブル物理名
	 * @return TableInfoEVO
	 * @throws Exception e
	 */
	protected TableInfoEVO getTableInfoEVO(String p_strTableName) throws Exception {
		// Builds the full table list with all four flags true on every call, so each lookup costs
		// a manager round trip; a name that is not present gives whatever TableListEVO returns for
		// a missing key.
		return getTableListEVO().getTableInfoEVO(p_strTableName);
	}


	/**
	 * 自動送信処理を行う
	 *
	 * @param p_AutoSendControlEVO 送信制御情報
	 * @throws Exception 送信途中例外
	 */
	protected void autoSend(AutoSendControlEVO p_AutoSendControlEVO) throws Exception {

		// Mail and net send are separate switches, and both may run. Mail goes first, so a mail
		// failure stops the net send.
		try {
			//メール送信の指定があるか
			if (p_AutoSendControlEVO.isMailSend()) {
				MailUtil.sendMail(p_AutoSendControlEVO.getSubject(), p_AutoSendControlEVO.getMessage());

			}

			//ネット送信の指定があるか
			if (p_AutoSendControlEVO.isNetSend()) {
				//PCネーム or IPアドレスで送信の違い
				if (StaticObject.systemInfoMVO.getPingNetSendClientMethod() == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_PCNAME) {
					//アドミンPCネーム取得
					if (StaticObject.systemInfoMVO.getAdminPCName() != null && StaticObject.systemInfoMVO.getAdminPCName().length() > 0) {
						// A null or empty target only logs a warning and skips sending; nothing is
						// thrown.
						IOUtil.tryNetSendCommand(StaticObject.systemInfoMVO.getAdminPCName(), p_AutoSendControlEVO.getMessage());

					}
					else {
						//値が不正
						Logger.warn(this, "Admin PCName Not Setting");

					}

				}
				else {
					//アドミンIPアドレス取得
					if (StaticObject.systemInfoMVO.getAdminIPAddress() != null && StaticObject.systemInfoMVO.getAdminIPAddress().length() > 0) {
						IOUtil.tryNetSendCommand(StaticObject.systemInfoMVO.getAdminIPAddress(), p_AutoSendControlEVO.getMessage());

					}
					else {
						//値が不正
						Logger.warn(this, "Admin IPAddress Not Setting");
					}
				}
			}

		}
		catch (Exception ex) {
			// Rethrown unchanged, with no logging.
			throw ex;
		}

	}


	/**
	 * システム情報MVOを取得する
	 * @return システム情報MVO
	 */
	protected SystemInfoMVO getSystemInfoMVO() {
		// Returns the shared static object itself, so any changes to it are seen application-wide.
		return StaticObject.systemInfoMVO;

	}


	/**
	 * システム定義値MVOを取得する
	 * @return システム定義値MVO
	 */
	protected SystemDefineValueMVO getSystemDefineValueMVO() {
		return StaticObject.systemDefineValueMVO;
	}


	/**
	 * 差分データダイレクトサーチの結果を一ページ分取得する。
	 * 差分データ画面表示用
	 * @param sessionID セッションID
	 * @param offset 表示ページ
	 * @param limit 表示数
	 * @throws Exception 取得中例外
	 * @return ret ダイレクトサーチの結果
	 */
	protected DiffDataResultEVO loadDiffDirectSearchOnePage(String sessionID, int offset, int limit) throws
			Exception {
		// Asks the manager for one page of stored diff-search results for the given session ID,
		// then copies them into a DiffDataResultEVO for display.
		DiffDataResultEVO ret = new DiffDataResultEVO();

		try {
			DiffDataResultViewInfoMVO dataResultViewInfoMVO = new DiffDataResultViewInfoMVO();
			dataResultViewInfoMVO.setSessionID(sessionID);
			dataResultViewInfoMVO.setNowPage(offset);
			dataResultViewInfoMVO.setViewOfPage(limit);

			//一ページ分の結果を取得
			makeBridge(DiffDataSearchManager.class);
			VOList getVOList = execMethod("getResultDiffDataSearchByOnePage", dataResultViewInfoMVO);
			finish();

			// Only the first result element is used, and it must be a DiffDataResultMVO.
			DiffDataResultMVO diffDataResultMVO = (DiffDataResultMVO) getVOList.getObject(0);

			HashMap<String, Object> map = diffDataResultMVO.getDetailMap();

			// Re-types the Object-valued detail map into nested maps under the same keys; capacity
			// starts at the source size.
			HashMap<String, HashMap<String, DiffDataResultDetailEVO>> detailMap = new HashMap<String, HashMap<String,
					DiffDataResultDetailEVO>>(map.size());

			Iterator<String> it = map.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				// Each value must be a HashMap, or the cast throws ClassCastException; the inner
				// entry types are not checked here.
				@SuppressWarnings("unchecked")
				HashMap<String, DiffDataResultDetailEVO> hashMap = (HashMap<String, DiffDataResultDetailEVO>) map.get(
						key);
				detailMap.put(key, hashMap);
			}

			// 結果を再度EVOに詰め替える

			ret.setManagerKeyList(diffDataResultMVO.getManagerKeyList());
			ret.setDetailMap(detailMap);

		}
		catch (Exception e) {
			// The stack trace is printed to standard error instead of the logger, and the
			// exception is rethrown.
			e.printStackTrace();
			throw e;
		}
		return ret;
	}


	/**
	 * インポートを実行する事ができるかセッションを調べる。
	 * @param session 情報を追加しようとするセッション(インポートするのが許されているのが自身のセッションかチェック)
	 * @return インポートが可能か
	 */
	protected synchronized boolean setImportFlg(HttpSession session) {
		// Locks both this event and the singleton control. The claim is refused only when an
		// import is flagged, its recorded session is still alive and that session is another one;
		// otherwise this session takes the claim. Example: the flag is set but the recorded
		// session has expired, so this session takes over.
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();
		synchronized (control) {

		if (control.isNowExecImport()) {
			//他のインポートが実行中かチェック
			if (control.isAliveImportSessionID(context)) {
				//実行中のセッションが自身でなければ実行不可
				if (!control.getImportSessionID().equals(session.getId())) {
					return false;

				}

			}

		}

		//実行セッションIDを登録
		control.setImportSessionID(session.getId());

		//実行許可
		control.setNowExecImportFlg(true);

		return true;
		}
	}


	/**
	 * インポート処理の実行状態遷移を通知する。
	 * @param flg true->実行開始（他のインポートは停止） false->実行終了（他のインポートは実行可）
	 */
	protected synchronized void setNowExecImportFlg(boolean flg) {
		// Locks only this event instance, not the control object.
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();
		control.setNowExecImportFlg(flg);
	}


	/**
	 * インポート処理が実行不可能な場合のメッセージを取得する
	 * @return msg 画面に表示するメッセージ
	 */
	protected MessageInfo getImportErrMsg() {

		// Changes and returns this event's own msg, so anything already added to msg stays in it.
		msg.setURL("ERR_TO_CLOSE");
		msg.addMessage("MSG_320");

		return msg;
	}


	/**
	 * エクスポートを実行する事ができるかセッションを調べる。
	 * @return エクスポートが可能か
	 */
	protected synchronized boolean setExportFlg() {
		// Same rule as setImportFlg, but the caller's identity comes from the session field rather
		// than a parameter.
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();
		synchronized (control) {

		if (control.isNowExecExport()) {

			//他のエクスポートが実行中かチェック
			if (control.isAliveExportSessionID(context)) {
				//実行中のセッションが自身でなければ実行不可
				if (!control.getExportSessionID().equals(session.getId())) {
					return false;
				}
			}
		}

		//実行セッションIDを登録
		control.setExportSessionID(session.getId());

		//実行許可
		control.setNowExecExport(true);

		return true;
		}
	}


	/**
	 * エクスポート処理の実行状態遷移を通知する。
	 * @param flg エクスポート状態遷移（true->実行開始　false->実行終了）
	 */
	protected synchronized void setNowExecExportFlg(boolean flg) {
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();
		control.setNowExecExport(flg);
	}


	/**
	 * エクスポート処理が実行不可能な場合のメッセージを取得する
	 * @return 画面に表示するメッセージ
	 */
	protected MessageInfo getExportErrMsg() {

		// Shows the same MSG_320 message as the import refusal.
		msg.setURL("ERR_TO_CLOSE");
		msg.addMessage("MSG_320");

		return msg;
	}

	/**
	 * ネットワーク機器検索を実行する事ができるかセッションを調べる。
	 * @param session 情報を追加しようとするセッション(検索するのが許されているのが自身のセッションかチェック)
	 * @return ネットワーク機器検索が可能か
	 */
	protected synchronized boolean setNetworkDeviceSearchFlg(HttpSession session) {
		// Same claim rule as import, but only the method-level lock on this event is held; there
		// is no synchronized block on the control object.
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();

		if (control.isNowExecNetworkDeviceSearch()) {
			//他のセッションが実行中かチェック
			if (control.isAliveNetworkDeviceSearchSessionID(context)) {
				//実行中のセッションが自身でなければ実行不可
				if (!control.getNetworkDeviceSearchSessionID().equals(session.getId())) {
					return false;

				}

			}

		}

		//実行セッションIDを登録
		control.setNetworkDeviceSearchSessionID(session.getId());

		//実行許可
		control.setNowExecNetworkDeviceSearchFlg(true);

		return true;
	}


	/**
	 * ネットワーク機器検索実行処理の実行状態遷移を通知する。
	 * @param flg ネットワーク機器検索状態遷移（true->実行開始　false->実行終了）
	 */
	protected synchronized void setNowExecNetworkDeviceSearchFlg(boolean flg) {
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();
		control.setNowExecNetworkDeviceSearchFlg(flg);
	}


	/**
	 * ネットワーク機器検索実行処理が実行不可能な場合のメッセージを取得する
	 * @return 画面に表示するメッセージ
	 */
	protected MessageInfo getNetworkDeviceSearchErrMsg() {

		// Uses MSG_444, set apart from the import/export message.
		msg.setURL("ERR_TO_CLOSE");
		msg.addMessage("MSG_444");

		return msg;
	}

	/**
	 * ネットワーク機器更新を実行する事ができるかセッションを調べる。
	 * @param session 情報を追加しようとするセッション(更新するのが許されているのが自身のセッションかチェック)
	 * @return ネットワーク機器更新が可能か
	 */
	protected synchronized boolean setNetworkDeviceUpdateFlg(HttpSession session) {
		// Same pattern as the network-device search claim, with its own session ID and flag.
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();

		if (control.isNowExecNetworkDeviceUpdate()) {
			//他のセッションが実行中かチェック
			if (control.isAliveNetworkDeviceUpdateSessionID(context)) {
				//実行中のセッションが自身でなければ実行不可
				if (!control.getNetworkDeviceUpdateSessionID().equals(session.getId())) {
					return false;

				}

			}

		}

		//実行セッションIDを登録
		control.setNetworkDeviceUpdateSessionID(session.getId());

		//実行許可
		control.setNowExecNetworkDeviceUpdateFlg(true);

		return true;
	}


	/**
	 * ネットワーク機器更新実行処理の実行状態遷移を通知する。
	 * @param flg ネットワーク機器更新状態遷移（true->実行開始　false->実行終了）
	 */
	protected synchronized void setNowExecNetworkDeviceUpdateFlg(boolean flg) {
		ImportExportSynchroControl control = ImportExportSynchroControl.getInstance();
		control.setNowExecNetworkDeviceUpdateFlg(flg);
	}


	/**
	 * ネットワーク機器更新実行処理が実行不可能な場合のメッセージを取得する
	 * @return 画面に表示するメッセージ
	 */
	protected MessageInfo getNetworkDeviceUpdateErrMsg() {

		// Uses MSG_445 for the update refusal.
		msg.setURL("ERR_TO_CLOSE");
		msg.addMessage("MSG_445");

		return msg;
	}


	/**
	 * 自分のお気に入りメニューIDを取得する.
	 * @return メニューIDのリスト
	 * @throws Exception e
	 */
	@SuppressWarnings("ConstantConditions")
	protected ArrayList<String> getMyFavoriteMenuID() throws Exception {
		// Reads the MenuInfoEVO stored by an earlier refreshMenuInfo; when none is stored, every
		// favorite is kept unchecked.
		try {
			//メニュー情報取得
			MenuInfoEVO rootMenuInfoEVO = (MenuInfoEVO) session.getAttribute("MenuInfoEVO");

			makeBridge(MyFavoriteManager.class);
			// Favorites are looked up for the current login ID, and the bridge stays open for the
			// deletes in the loop.
			VOList getVOList = execMethod("getMyFavorite", getSimpleVO(getNowLonginID()));

			ArrayList<String> lstMyFavorite = new ArrayList<String>();

			for (int i = 0; i < getVOList.size(); i++) {
				MyFavoriteMVO myFavoriteMVO = (MyFavoriteMVO) getVOList.getObject(i);

				//メニュー削除等で存在しないお気に入りメニューを除外
				if (rootMenuInfoEVO != null) {
					// A favorite is kept only if MenuUtil can find a navigation path to its menu
					// ID in the stored menu.
					ArrayList<MenuInfoEVO> lstNavi = MenuUtil.getMenuNaVi(rootMenuInfoEVO, myFavoriteMVO.getMenuID());

					if (lstNavi == null || lstNavi.isEmpty()) {
						//存在しないのでお気に入り削除
						execMethod("deleteMyFavoriteByAccountAndMenuId", myFavoriteMVO);
						continue;
					}

				}
				lstMyFavorite.add(myFavoriteMVO.getMenuID());

			}
			// finish is reached only after the loop completes; an exception goes to the catch
			// without finishing.
			finish();
			return lstMyFavorite;

		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
