package jp.co.prideza.manager.ledger.base;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;
import jp.co.prideza.manager.account.position.GetPositionMVO;
import jp.co.prideza.manager.view.ViewLedgerInfoMVO;

/**
 * <b>台帳情報の取得を行うDAOクラス</b>
 * @note 台帳一覧をDBから取得するI/F
 */
public interface LedgerDAO extends ImplBaseDAO{

	/**
	 * 権限+台帳種類名の条件で台帳表示順序テーブルの存在チェックを行う
	 * @param keyMVO
	 * @return　台帳情報
	 * @throws QueryRunnerException
	 */
	public VOList getViewValue(ViewKeyMVO keyMVO) throws QueryRunnerException;

	/**
	 * 権限+台帳種類名の条件からnode＆エントリの一覧を取得するクエリ作成IF
	 * @param keyMVO
	 * @return node＆エントリの一覧
	 * @throws QueryRunnerException
	 */
	public VOList getAllViewValue(ViewKeyMVO keyMVO) throws QueryRunnerException;

	/**
	 * 含むエントリ名を条件に台帳詳細IDを取得します
	 * @param likeAppName 含むエントリ名
	 * @return 台帳詳細ID
	 * @throws QueryRunnerException
	 */
	public VOList getLedgerDetailIDByAppName(String likeAppName) throws QueryRunnerException;

	/**
	 * 権限+台帳種類名の条件からカスタマイズノード＆エントリの一覧を取得します
	 * @param keyMVO
	 * @return　カスタマイズノード＆エントリの一覧
	 * @throws QueryRunnerException
	 */
	public VOList getCustomViewValue(ViewKeyMVO keyMVO) throws QueryRunnerException;

	/**
	 * 基本台帳の値を条件にした情報を取得する
	 * @param viewValueMVO
	 * @return 基本台帳の情報
	 * @throws QueryRunnerException
	 */
	public VOList getCatalogInfo(ViewValueMVO viewValueMVO)	throws QueryRunnerException;

	/**
	 * 台帳詳細ID条件に値置き換えの情報を取得する
	 * @param ledgerDetailID
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getHardValueReplaceByLedgerDetailID(String ledgerDetailID) throws QueryRunnerException;
	/**
	 * エントリ名から台帳詳細IDを条件に分類テーブル情報を取得する
	 * @param AppName
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationByAppName(String AppName) throws QueryRunnerException;

	/**
	 * ピボット名から台帳詳細IDを条件に分類テーブル情報を取得する
	 * @param pivotName
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationByPivotName(String pivotName) throws QueryRunnerException;

	/**
	 * エントリ名から分類名を条件に分類テーブル情報を取得する
	 * @param AppName
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationNameFromClassificationTableByAppName(String AppName) throws QueryRunnerException;

	/**
	 * 台帳IDから台帳詳細情報の取得
	 * @param ledgerID
	 * @return
	 * @throws QueryRunnerException
	 */
	public LedgerDetailMVO getLedgerDetailByLedgerID(String ledgerID) throws QueryRunnerException;

	/**
	 * 分類名から台帳詳細情報の取得
	 * @param className
	 * @return
	 * @throws QueryRunnerException
	 */
	public LedgerDetailMVO getLedgerDetailByClassificationName(String className) throws QueryRunnerException;
	/**
	 * 基本台帳種類で検索条件を指定し、アプリ名を取得する。
	 * @param ledgerID
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getAppNameList(String ledgerID) throws QueryRunnerException;

	/**
	 * 台帳詳細情報を取得します。
	 * @param ledgerDetailMVO
	 * @return
	 */
	public VOList getClassificationData(LedgerDetailMVO ledgerDetailMVO) throws QueryRunnerException;

	/**
	 * 表示対象の台帳詳細情報IDを取得します。
	 * @param ledgerDetailMVO
	 * @return
	 */
	public VOList getDisplayOnClassificationData(LedgerDetailMVO ledgerDetailMVO) throws QueryRunnerException;

	/**
	 * HardValueReplaceをmvoから検索します。
	 * @param ledgerID
	 * @return
	 */
	public VOList getHardValueReplaceMVOByLedgerID(String ledgerID) throws QueryRunnerException;

	/**
	 * 台帳種類に関連したソフト値置き換えの情報を取得する
	 * @param ledgerKindName
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getSoftReplaceMVOByLedgerKindName(String ledgerKindName) throws QueryRunnerException;

	/**
	 * グループID＆台帳種類ごとの表示項目数を取得する
	 * @param mvo
	 * @return　表示項目数
	 * @throws QueryRunnerException
	 */
	public VOList getCountByGroupIDAndLedgerKindName(ViewLedgerInfoMVO mvo) throws QueryRunnerException;

	/**
	 * 説明文カタログの全レコードを取得する。
	 * @return 検索結果
	 * @throws QueryRunnerException
	 */
	public VOList getDescriptionCatalog() throws QueryRunnerException;

	/**
	 * 説明文カタログの中から引数の台帳種類にマッチするレコードを取得するIF
	 * @return 検索結果
	 * @throws QueryRunnerException
	 */
	public VOList getDescriptionCatalogByLedgerKindName(String ledgerKindName) throws QueryRunnerException;

	/**
	 * 未反映である台帳詳細IDの一覧を取得します。
	 * @return 検索結果
	 * @throws QueryRunnerException
	 */
	public VOList getUnreflectionCompleteLedgerDetailID() throws QueryRunnerException;

	/**
	 * 台帳に使用されるエントリの一覧を取得します
	 * @return 検索結果
	 * @throws QueryRunnerException
	 */
	public VOList getFrontMatchAppNames() throws QueryRunnerException;

	/**
	 * 対象のノード名の値を持つ基本台帳情報で、ソフト・その他以外の基本台帳種類かつ分類が存在しない基本カタログを取得します。
	 * @param p_strAppName
	 * @return　基本台帳情報
	 * @throws QueryRunnerException
	 */
	public VOList getBasicCatalogMatchNotSoftOtherNotRegist(String p_strAppName) throws QueryRunnerException;

	/**
	 * 引数で指定された情報から、一番最後に並べる項目の表示順序を取得します。
	 * @param ledgerKindName
	 * @param groupID
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getMaxDispSequence(		String ledgerKindName,
										String groupID)				throws QueryRunnerException;

	/**
	 * 引数で指定された情報から、最も小さな表示順を取得する
	 * @param ledgerKindName
	 * @param groupID
	 * @return 表示順IDで最も小さな値
	 * @throws QueryRunnerException
	 */
	public int getMinDispSequence(		String ledgerKindName,
										String groupID)				throws QueryRunnerException;

	/**
	 * 表示台帳情報テーブルにデータを登録します。(Adminグループ用)
	 * @param groupID
	 * @return
	 * @throws QueryRunnerException
	 */
	public int insertLedgerTableToAdminGroup(String groupID)		throws QueryRunnerException;

	/**
	 * ネットワーク機器項目表示順テーブルからシステム規定項目のエントリをAdminグループにコピーします。
	 * @param groupID
	 * @return
	 * @throws QueryRunnerException
	 */
	public int insertNetworkDeviceItemOrderToAdminGroup(String groupID) throws QueryRunnerException;

	/**
	 * hardValueReplaceTblに自前のSQLを使用するかたのインサートIF
	 * @param mvo
	 * @return 登録件数
	 * @throws QueryRunnerException
	 */
	public int insertHardValueReplace(HardValueReplaceMVO mvo) throws QueryRunnerException;

	/**
	 * GroupIDをもとに表示台帳情報を削除します.
	 * @param groupID    ﾄﾞﾒｲﾝIDとｸﾞﾙｰﾌﾟIDを連結した文字列
	 * @throws QueryRunnerException
	 */
	public int deleteViewLedgerTableByGroupID(String groupID) throws QueryRunnerException;

	/**
	 * hardValueReplaceテーブルを削除します
	 * @param ledgerDetailID
	 * @return 削除件数
	 * @throws QueryRunnerException
	 */
	public int deleteHardValueReplaceByLedgerDetailID(String ledgerDetailID) throws QueryRunnerException;

	/**
	 * GroupIDと台帳種類名をもとに表示台帳情報を削除します。
	 * @param mvo
	 * @return 削除件数
	 * @throws QueryRunnerException
	 */
	public int deleteViewLedgerTableByGroupIDAndLedgerKindName(ViewLedgerInfoMVO mvo) throws QueryRunnerException;

	/**
	 * アプリ種類マスターテーブル：アプリ種類「3」：ソフト以外の情報を取得します。
	 * @return
	 * @throws QueryRunnerException
	 */
	public List<MstLedgerKindInfoMVO> getMstLedgerKindInfoMVO()	throws QueryRunnerException;

	/**
	 * 引数にあてはまる台帳種類名以外のledgerDetailマスタの一覧を取得する。
	 * @param ledgerKindName
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getledgerDetailByLedgerKindName(
			String ledgerKindName) throws QueryRunnerException;

	/**
	 * 引数の台帳種類に一致するアプリ種類マスタ情報を取得する
	 * @param ledgerKindName
	 * @return
	 * @throws QueryRunnerException
	 */
	public MstLedgerKindInfoMVO getMstLedgerKindInfoByLedgerKindName(
			String ledgerKindName) throws QueryRunnerException;

	/**
	 * アプリ種類マスタテーブルから基本台帳カタログのアプリ種類に一致し、ソフトではない項目を取得します。
	 * @param appMstKind
	 * @return
	 */
	public List<MstLedgerKindInfoMVO> getMstLedgerKindInfoMVOByAppMstKind(String appMstKind) throws QueryRunnerException;

	/**
	 * 前方一致したエントリ名を台帳詳細IDを条件に分類テーブル情報を取得する
	 * @param AppName
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getClassificationByLikeAppName(String AppName) throws QueryRunnerException;

	/**
	 * 基本カタログにエントリ名が存在するかを判定します。
	 * @param trnBasicCatalogMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	boolean isExistEntryNameTrnBasicCatalog(TrnBasicCatalogMVO trnBasicCatalogMVO) throws QueryRunnerException;

	/**
	 * 分類マスタより前方一致するエントリ名を検索します。
	 * @param ledgerKindName
	 * @param pivotName
	 * @param entryName
	 * @return
	 * @throws QueryRunnerException
	 */
	VOList getClassificationByFrontMatchingAppName(String ledgerKindName,
												String pivotName,
												String entryName)throws QueryRunnerException;

	/**
	 * 表示台帳情報に新規で項目を追加します。
	 * @param ledgerViewInfoMVO
	 * @return 登録件数
	 * @throws QueryRunnerException
	 */
	int insertViewLedgerTableIntoAllGroup(LedgerViewInfoMVO ledgerViewInfoMVO) throws QueryRunnerException;

	/**
	 * hardValueReplaceTblのレコードを【PC】ユーザー-所属に変換するIF。
	 * @param mvo
	 * @return　更新件数
	 * @throws QueryRunnerException
	 */
	int updatePCUserPositionHardValueReplace(GetPositionMVO mvo) throws QueryRunnerException;

	/**
	 * ソフトのledgerKindNameリストを取得する。
	 * @return
	 * @throws QueryRunnerException
	 */
	List<String> getListLedgerKindNameBySoftLedger() throws QueryRunnerException;

	/**
	 * エクスポートファイルのカスタマイズノード＆エントリ＆ピボット名の一覧を取得します。
	 * @param viewKeyMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getExportValue(ViewKeyMVO viewKeyMVO) throws QueryRunnerException;

	/**
	 * nodeを絶対一致にした、キーでソートする。
	 * @param node
	 * @param appName
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getBasicCatalogByNodeAboluteAndAppName(String node, String appName) throws QueryRunnerException;

	/**
	 * 台帳画面の表示項目の順番リストを取得する。
	 * @param groupID
	 * @return
	 * @throws QueryRunnerException
	 */
	public SequencedHashMap<String, String> getItemsDisplaySequenceList(String groupID) throws QueryRunnerException;

}
