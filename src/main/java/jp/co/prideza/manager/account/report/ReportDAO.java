package jp.co.prideza.manager.account.report;

import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * <b>ReportDAO</b>
 * Reportに関するSQL接続Interface
 */
public interface ReportDAO extends ImplBaseDAO {
	
	/**
	 * <b>getReport</b>
	 * 全部ReportIDのリストを取得する。
	 * @return ReportInfo
	 * @throws QueryRunnerException
	 */
	public List<ReportInfoMVO> getReport() throws QueryRunnerException;


	/**
	 * <b>getReportForNoJoinSiteAdmin</b>
	 * 所属部署無しサイト管理者アカウントでログイン時、自身が書き込んだレポート情報のリストを取得する。 <br>
	 * @param String １、アカウント名
	 * @return VOList VO＝ＲｅｐｏｒｔＩＮＦＯＭＶＯ
	 * @throws QueryRunnerException
	 */
	public VOList getReportForNoJoinSiteAdmin(String strAccount) throws QueryRunnerException;

	/**
	 * <b>getReportForJoinSiteAdmin</b>
	 * 共通区分に"1"、即ち所属部署がある
	 * サイト管理者アカウントがログイン時編集可レポートＩＤのリストを取得する。
	 * @param String '１'固定（所属部署へ転用のための）
	 * @return VOList VO＝ＲｅｐｏｒｔＩＮＦＯＭＶＯ
	 * @throws QueryRunnerException
	 */
	public VOList getReportForJoinSiteAdmin(String p_strFlg)  throws QueryRunnerException;

	/**
	 * <b>getReportForJoinUser</b>
	 * 共通区分に"1"、即ち所属部署がある
	 * 一般ユーザーがログイン時編集可レポートＩＤのリストを取得する。<br>
	 * @param String まず-'１'固定（所属部署へ転用のための）
	 * @param String 更にどのグループに属しているのかを表すための-権限コード
	 * @return VOList VO＝ＲｅｐｏｒｔＩＮＦＯＭＶＯ
	 * @throws QueryRunnerException
	 */
	public VOList getReportForJoinUser(String p_strAdminFlg, String p_strCommonFlg) throws QueryRunnerException;

	/**
	 * <b>getReportForNoJoinUser</b>
	 * 所属部署無し一般ユーザーがログイン時、直接的にターゲットとして設定されたレポート情報のリストを取得する。
	 * @param String 直接的にターゲットとして設定されたレポートＩＤのリストを取得
	 * @param String 更にどのグループに属しているのかを表すための-権限コード
	 * @return VOList VO＝ＲｅｐｏｒｔＩＮＦＯＭＶＯ
	 * @throws QueryRunnerException
	 */
	public VOList getReportForNoJoinUser(String p_strAccount, String p_strAdminFlg) throws QueryRunnerException;

	/**
	 * <b>deleteReportByLimitDate</b>
	 * レポート掲示期限切れレポート情報を削除する。
	 * @param String 現在の年月日
	 * @throws QueryRunnerException
	 */
	public int deleteReportByLimitDate( String strDate )  throws QueryRunnerException;
}
