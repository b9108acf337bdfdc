package jp.co.prideza.common.staticvalue;

/**
 * サーバー内のフォルダ絶対パスを保持するクラスです
 */
public class ServerAbsolutePathCollections {

	/** サーバーのサーブレット実行サーバーパス */
	private String m_strServletPath;

	/** サーバーのApplets実行サーバーパス */
	private String m_strAppletsFolderPath;

	/** サーバーのBatchs実行サーバーパス */
	private String m_strBatchsFolderPath;

	/** サーバーのBulkFiles実行サーバーパス */
	private String m_strBulkFilesFolderPath;

	/** サーバーのDatabase実行サーバーパス */
	private String m_strDatabaseFolderPath;

	/** サーバーのExport実行サーバーパス */
	private String m_strExportFolderPath;

	/** サーバーのExport（定期実施用）実行サーバーパス */
	private String m_strRegularExportFolderPath;

	/** サーバーのImages実行サーバーパス */
	private String m_strImagesFolderPath;

	/** サーバーのInit実行サーバーパス */
	private String m_strInitFolderPath;

	/** サーバーのJsp実行サーバーパス */
	private String m_strJspFolderPath;

	/** サーバーのLog実行サーバーパス */
	private String m_strLogFolderPath;

	/** サーバーのScript実行サーバーパス */
	private String m_strScriptFolderPath;

	/** サーバーのStyle実行サーバーパス */
	private String m_strStyleFolderPath;

	/** サーバーのTools実行サーバーパス */
	private String m_strToolsFolderPath;

	/** サーバーのWEB_INFO実行サーバーパス */
	private String m_strWEB_INFOFolderPath;

	/** サーバーのclasses実行サーバーパス */
	private String m_strClassesFolderPath;

	/** サーバーのlib実行サーバーパス */
	private String m_strLibFolderPath;

	/** サーバーのmessage実行サーバーパス */
	private String m_strMailMessageFolderPath;

	/** サーバーのtmp実行サーバパス */
	private String m_strTempFolderPath;

	/** サーバーのresultサーバパス */
	private String m_strAnalyzeResultFolderPath;

	/**
	 * コンストラクタ
	 */
	public ServerAbsolutePathCollections() {
	}

	/**
	 * サーブレットパスを取得します
	 * 
	 * @return String サーブレットパス
	 */
	public String getServletPath() {
		// The constructor sets nothing, so every getter returns null until its setter has been
		// called.
		return m_strServletPath;
	}

	/**
	 * サーバーのApplets実行サーバーパスを返します
	 * 
	 * @return String サーバーのApplets実行サーバーパス
	 */
	public String getAppletsFolderPath() {

		// Returned exactly as stored; no separator or existence check is applied.
		return m_strAppletsFolderPath;
	}

	/**
	 * サーバーのBatchs実行サーバーパスを返します
	 * 
	 * @return String サーバーのBatchs実行サーバーパス
	 */
	public String getBatchsFolderPath() {

		return m_strBatchsFolderPath;
	}

	/**
	 * サーバーのBulkFiles実行サーバーパスを返します
	 * 
	 * @return String サーバーのBulkFiles実行サーバーパス
	 */
	public String getBulkFilesFolderPath() {

		return m_strBulkFilesFolderPath;
	}

	/**
	 * サーバーのclasses実行サーバーパスを返します
	 * 
	 * @return String サーバーのclasses実行サーバーパス
	 */
	public String getClassesFolderPath() {

		return m_strClassesFolderPath;
	}

	/**
	 * サーバーのDatabase実行サーバーパスを返します
	 * 
	 * @return String サーバーのDatabase実行サーバーパス
	 */
	public String getDatabaseFolderPath() {

		return m_strDatabaseFolderPath;
	}

	/**
	 * サーバーのExport実行サーバーパスを返します
	 * 
	 * @return String サーバーのExport実行サーバーパス
	 */
	public String getExportFolderPath() {

		return m_strExportFolderPath;
	}

	/**
	 * サーバーのExport（定期実施用）実行サーバーパスを返します
	 * 
	 * @return String サーバーのExport（定期実施用）実行サーバーパス
	 */
	public String getRegularExportFolderPath() {

		// Kept separate from the Export path, so regular runs and manual exports can point to
		// different folders.
		return m_strRegularExportFolderPath;
	}

	/**
	 * サーバーのImages実行サーバーパスを返します
	 * 
	 * @return String サーバーのImages実行サーバーパス
	 */
	public String getImagesFolderPath() {

		return m_strImagesFolderPath;
	}

	/**
	 * サーバーのInit実行サーバーパスを返します
	 * 
	 * @return String サーバーのInit実行サーバーパス
	 */
	public String getInitFolderPath() {

		return m_strInitFolderPath;
	}

	/**
	 * サーバーのJsp実行サーバーパスを返します
	 * 
	 * @return String サーバーのJsp実行サーバーパス
	 */
	public String getJspFolderPath() {

		return m_strJspFolderPath;
	}

	/**
	 * サーバーのlib実行サーバーパスを返します
	 * 
	 * @return String サーバーのlib実行サーバーパス
	 */
	public String getLibFolderPath() {

		return m_strLibFolderPath;
	}

	/**
	 * サーバーのmessage実行サーバーパスを返します
	 * 
	 * @return String サーバーのmessage実行サーバーパス
	 */
	public String getMailMessageFolderPath() {

		// Named "message" in its Javadoc, but it is the field for the mail message folder.
		return m_strMailMessageFolderPath;
	}

	/**
	 * サーバーのLog実行サーバーパスを返します
	 * 
	 * @return String サーバーのLog実行サーバーパス
	 */
	public String getLogFolderPath() {

		return m_strLogFolderPath;
	}

	/**
	 * サーバーのScript実行サーバーパスを返します
	 * 
	 * @return String サーバーのScript実行サーバーパス
	 */
	public String getScriptFolderPath() {

		return m_strScriptFolderPath;
	}

	/**
	 * サーバーのStyle実行サーバーパスを返します
	 * 
	 * @return String サーバーのStyle実行サーバーパス
	 */
	public String getStyleFolderPath() {

		return m_strStyleFolderPath;
	}

	/**
	 * サーバーのTools実行サーバーパスを返します
	 * 
	 * @return String サーバーのTools実行サーバーパス
	 */
	public String getToolsFolderPath() {

		return m_strToolsFolderPath;
	}

	/**
	 * サーバーのWEB_INFO実行サーバーパスを返します
	 * 
	 * @return String サーバーのWEB_INFO実行サーバーパス
	 */
	public String getWEB_INFOFolderPath() {

		// The WEB_INFO path is stored under its own setter and does not follow from the classes or
		// lib paths.
		return m_strWEB_INFOFolderPath;
	}

	/**
	 * サーバーのApplets実行サーバーパスを設定します
	 * 
	 * @param appletsFolderPath
	 *            サーバーのApplets実行サーバーパス
	 */
	public void setAppletsFolderPath(String appletsFolderPath) {

		// Stores the argument as given; null or an empty string is kept and handed back by the
		// getter.
		m_strAppletsFolderPath = appletsFolderPath;
	}

	/**
	 * サーバーのBatchs実行サーバーパスを設定します
	 * 
	 * @param batchsFolderPath
	 *            サーバーのBatchs実行サーバーパス
	 */
	public void setBatchsFolderPath(String batchsFolderPath) {

		m_strBatchsFolderPath = batchsFolderPath;
	}

	/**
	 * サーバーのBulkFiles実行サーバーパスを設定します
	 * 
	 * @param bulkFilesFolderPath
	 *            サーバーのBulkFiles実行サーバーパス
	 */
	public void setBulkFilesFolderPath(String bulkFilesFolderPath) {

		m_strBulkFilesFolderPath = bulkFilesFolderPath;
	}

	/**
	 * サーバーのclasses実行サーバーパスを設定します
	 * 
	 * @param classesFolderPath
	 *            サーバーのclasses実行サーバーパス
	 */
	public void setClassesFolderPath(String classesFolderPath) {

		m_strClassesFolderPath = classesFolderPath;
	}

	/**
	 * サーバーのDatabase実行サーバーパスを設定します
	 * 
	 * @param databaseFolderPath
	 *            サーバーのDatabase実行サーバーパス
	 */
	public void setDatabaseFolderPath(String databaseFolderPath) {

		m_strDatabaseFolderPath = databaseFolderPath;
	}

	/**
	 * サーバーのExport実行サーバーパスを設定します
	 * 
	 * @param exportFolderPath
	 *            サーバーのExport実行サーバーパス
	 */
	public void setExportFolderPath(String exportFolderPath) {

		m_strExportFolderPath = exportFolderPath;
	}

	/**
	 * サーバーのExport（定期実施用）実行サーバーパスを設定します
	 * 
	 * @param regularExportFolderPath
	 *            サーバーのExport（定期実施用）実行サーバーパス
	 */
	public void setRegularExportFolderPath(String regularExportFolderPath) {

		// Setting this does not touch the Export path; each folder must be set on its own.
		m_strRegularExportFolderPath = regularExportFolderPath;
	}

	/**
	 * サーバーのImages実行サーバーパスを設定します
	 * 
	 * @param imagesFolderPath
	 *            サーバーのImages実行サーバーパス
	 */
	public void setImagesFolderPath(String imagesFolderPath) {

		m_strImagesFolderPath = imagesFolderPath;
	}

	/**
	 * サーバーのInit実行サーバーパスを設定します
	 * 
	 * @param initFolderPath
	 *            サーバーのInit実行サーバーパス
	 */
	public void setInitFolderPath(String initFolderPath) {

		// The Init path is independent of the other paths and is never derived from them.
		m_strInitFolderPath = initFolderPath;
	}

	/**
	 * サーバーのJsp実行サーバーパスを設定します
	 * 
	 * @param jspFolderPath
	 *            サーバーのJsp実行サーバーパス
	 */
	public void setJspFolderPath(String jspFolderPath) {

		m_strJspFolderPath = jspFolderPath;
	}

	/**
	 * サーバーのlib実行サーバーパスを設定します
	 * 
	 * @param libFolderPath
	 *            サーバーのlib実行サーバーパス
	 */
	public void setLibFolderPath(String libFolderPath) {

		m_strLibFolderPath = libFolderPath;
	}

	/**
	 * サーバーのmessage実行サーバーパスを設定します
	 * 
	 * @param mailMessageFolderPath
	 *            サーバーのmessage実行サーバーパス
	 */
	public void setMailMessageFolderPath(String mailMessageFolderPath) {

		m_strMailMessageFolderPath = mailMessageFolderPath;
	}

	/**
	 * Log実行サーバーパスを設定します
	 * 
	 * @param logFolderPath
	 *            サーバーのLog実行サーバーパス
	 */
	public void setLogFolderPath(String logFolderPath) {

		m_strLogFolderPath = logFolderPath;
	}

	/**
	 * サーバーのScript実行サーバーパスを設定します
	 * 
	 * @param scriptFolderPath
	 *            サーバーのScript実行サーバーパス
	 */
	public void setScriptFolderPath(String scriptFolderPath) {

		m_strScriptFolderPath = scriptFolderPath;
	}

	/**
	 * サーバーのStyle実行サーバーパスを設定します
	 * 
	 * @param styleFolderPath
	 *            サーバーのStyle実行サーバーパス
	 */
	public void setStyleFolderPath(String styleFolderPath) {

		m_strStyleFolderPath = styleFolderPath;
	}

	/**
	 * サーバーのTools実行サーバーパスを設定します
	 * 
	 * @param toolsFolderPath
	 *            サーバーのTools実行サーバーパス
	 */
	public void setToolsFolderPath(String toolsFolderPath) {

		m_strToolsFolderPath = toolsFolderPath;
	}

	/**
	 * サーバーのWEB_INFO実行サーバーパスを設定します
	 * 
	 * @param webInfoFolderPath
	 *            サーバーのWEB_INFO実行サーバーパス
	 */
	public void setWEB_INFOFolderPath(String webInfoFolderPath) {

		// The parameter name differs from the field, but it is a plain assignment with no
		// conversion.
		m_strWEB_INFOFolderPath = webInfoFolderPath;
	}

	/**
	 * サーバーのTemp実行サーバーパスを取得します。
	 * 
	 * @return サーバーのTemp実行サーバーパス / null
	 */
	public String getTempFolderPath() {
		// May return null when setTempFolderPath has not been called, as the Javadoc notes.
		return m_strTempFolderPath;
	}

	/**
	 * サーバーのTemp実行サーバーパスを設定します。
	 * 
	 * @param p_strTempFolderPath
	 *            サーバーのTemp実行サーバーパス
	 */
	public void setTempFolderPath(String p_strTempFolderPath) {
		// No copy or check is made; the caller's string is held directly.
		m_strTempFolderPath = p_strTempFolderPath;
	}

	/**
	 * 解析結果ファイル保管フォルダパスを取得します。
	 * 
	 * @return the m_strAnalyzeResultFolderPath
	 */
	public String getAnalyzeResultFolderPath() {
		// Folder where analysis result files are kept; null until it is set.
		return m_strAnalyzeResultFolderPath;
	}

	/**
	 * 解析結果ファイル保管フォルダパスを設定します。
	 * 
	 * @param p_strAnalyzeResultFolderPath
	 *            the m_strAnalyzeResultFolderPath to set
	 */
	public void setAnalyzeResultFolderPath(String p_strAnalyzeResultFolderPath) {
		// The same plain assignment as the other setters, with no validation.
		m_strAnalyzeResultFolderPath = p_strAnalyzeResultFolderPath;
	}

	/**
	 * サーブレットパスを設定します
	 * 
	 * @param servletPath
	 *            サーブレットパス
	 */
	public void setServletPath(String servletPath) {
		// The servlet path setter sits last, but its field is listed first; order has no effect.
		m_strServletPath = servletPath;
	}
}
