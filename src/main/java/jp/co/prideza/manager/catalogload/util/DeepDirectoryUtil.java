/*
 * Scans a folder tree under a starting path for leaf folders holding an acceptable catalog.ini and
 * builds the folder lists a catalog load works from. The constructor stores the server list,
 * manager key and entry map, then maps each server index to its join path plus from-server path.
 * Each getDeepDirectory call resets every result field and runs the recursive exec, which records
 * one DeepDirectoryMVO per accepted leaf. rebuildNodeData then picks one folder per leaf name, and
 * overlap groups of one are pruned. getCatalogIniCount and getCatalogInis rescan first, while
 * getOverlapDirectory and getDispFiles return what the latest scan left, which is null before any
 * scan.
 */
package jp.co.prideza.manager.catalogload.util;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.io.WarningAlreadyExistedSameNodeVO;
import jp.co.prideza.common.io.WarningNotExistLastUpdateEntryNameVO;
import jp.co.prideza.common.io.WarningNotExistNodeEntryNameVO;
import jp.co.prideza.common.io.WarningOverTotalEntryValueVO;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.MakeWarningMsgString;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.manager.catalogload.util.properties.CatalogInsert;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;

public class DeepDirectoryUtil {
	// プロパティ
	// ===========================================================

	/**
	 * PC,MAC,THIN毎の収集対象ディレクトリを識別するキー
	 */
	private String m_strManagerKey;

	/**
	 * 起点とするディレクトリパス
	 */
	private String m_strGetPath;
	/**
	 * データベースフォルダパスの文字列の長さ
	 */
	private int m_nToDatabaseFolderLength;

	/**
	 * 収録対象のファイルリスト
	 */
	private ArrayList<String> m_lstFiles;
	/**
	 * 画面表示用ファイル・フォルダリスト
	 */
	private ArrayList<String> m_lstDispFiles;
	/**
	 * 取り込み対象サーバの情報
	 *           key   インデックス / value   fromserverjoinpath＆fromserverpath
	 */
	private HashMap<String, String> m_mpAquisitionServersInfo;
	/**
	 * 重複しているフォルダの情報
	 * key    最終階層名  /  value  フォルダパスのリスト
	 */
	private SequencedHashMap<String, ArrayList<String>> m_seqOverlapFolders;
	/**
	 * 同じ節点のフォルダの集合を格納する
	 */
	private SequencedHashMap<String, SequencedHashMap<Long, DeepDirectoryMVO>> m_seqNodeFilter;
	/**
	 * スレッド用情報
	 */
	private ArrayList<DeepDirectoryMVO>  m_lstThreadNodeData;
	/**
	 * FromServer情報
	 */
	private List<InventoryServerMVO> m_lstInventoryServersInfo;
	/**
	 * Maps a ledger kind name to the ini entry names whose byte sizes, plus the node value,
	 * isOverEntryTotalSize adds up; null turns that check off.
	 */
	private SequencedHashMap<String, List<String>> m_entryMap;
	// ===========================================================

	private DeepDirectoryUtil() {
	}

	/**
	 * コンストラクタ
	 * @param p_strGetPath                           ファイルの深堀を行う親フォルダのパス
	 * @param lstInventoryServersInfo         リストオブジェクト、FROMサーバ情報
	 * @param managerKey                            PC,MAC,THIN毎の収集対象ディレクトリを識別するキー
	 * @throws IOException                             例外 IO
	 */
	public DeepDirectoryUtil(String p_strGetPath, List<InventoryServerMVO> lstInventoryServersInfo
			, String managerKey, SequencedHashMap<String, List<String>>	entryMap)
	throws IOException {

		// These are assigned before setUp because setUp loops over the server list, so a null list
		// fails there with a NullPointerException.
		m_lstInventoryServersInfo	= lstInventoryServersInfo;
		m_strManagerKey 			= managerKey;
		m_entryMap					= entryMap;

		String	strLibFolderPath  = StaticObject.serverAbsolutePathCollections.getLibFolderPath();
		try {
			setUp(p_strGetPath, strLibFolderPath);
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * 変数を初期化する。
	 *              ① 起点とするディレクトリパス
	 *              ② 取り込み対象サーバの情報
	 *               ToServerパスの長さを算出
	 * @param p_strGetPath        ファイルの深堀を行う親フォルダのパス
	 * @param p_strLibDirectory  ライブラリのある物理的なディレクトリ
	 * @throws IOException          例外 IO
	 */
	private void setUp(String p_strGetPath, String p_strLibDirectory) throws IOException {
		m_strGetPath = p_strGetPath;
		m_mpAquisitionServersInfo = new HashMap<String, String>();

		for (int i = 0; i < m_lstInventoryServersInfo.size(); i++) {
			InventoryServerMVO	vo = m_lstInventoryServersInfo.get(i);
			String	strFromServerPath = vo.getFromServerPath();
			// A null or empty from-server path becomes one backslash, so each map value is the
			// join path followed by at least a separator.
			if(strFromServerPath == null || "".equals(strFromServerPath)) {
				strFromServerPath = "\\";
			}
			// Keys are the server index as text, matching the first path segment exec reads after
			// the database folder; if an index repeats, the later server wins.
			m_mpAquisitionServersInfo.put(String.valueOf(vo.getIdx())
										, vo.getFromServerJoinPath() + strFromServerPath);
		}

		// This length lets exec cut the database folder prefix off a leaf path. With database
		// folder D:\db (length 5) and leaf D:\db\3\a, substring(6) gives 3\a, whose first segment
		// 3 is the server index.
		m_nToDatabaseFolderLength = StaticObject.serverAbsolutePathCollections.getDatabaseFolderPath().length();
	}

	/**
	 * 親フォルダから子フォルダまでの配下を深堀を行う。
	 * @return ArrayList       ArrayList オブジェクト、catalog.iniのある配下の子フォルダパス
	 * @throws IOException      例外 IO
	 */
	public ArrayList getDeepDirectory() throws IOException, ConnectFailedGetNodePC {

		try {
			// Scans from the starting path given to the constructor and returns one chosen folder
			// per leaf name.
			return getDeepDirectory(m_strGetPath, false);
		} catch (IOException e) {
			throw e;
		}catch (ConnectFailedGetNodePC e) {
			throw e;
		}
	}

	/**
	 * catalog.ini ファイル数を取得。
	 * @return int      catalog.ini ファイル数
	 * @throws IOException          例外 IO
	 */
	public int getCatalogIniCount() throws IOException, ConnectFailedGetNodePC {
		int intCalaogInis;

		try {
			// Rescans and overwrites every result field, so lists from an earlier getDeepDirectory
			// call are replaced.
			getDeepDirectory(m_strGetPath, true);
		} catch (IOException e) {
			throw e;
		}catch (ConnectFailedGetNodePC e) {
			throw e;
		}
		String fileName;
		HashSet<String> hashSet = new HashSet();
		// Every entry came from a leaf that held catalog.ini during the scan, and the exists check
		// skips any removed since. The set keeps distinct getParentName values, so files whose
		// parents give the same name count once.
		for (int i = 0; i < m_lstThreadNodeData.size(); i++) {
			DeepDirectoryMVO deepDirectoryVO   = m_lstThreadNodeData.get(i);
			fileName   				= deepDirectoryVO.getStrDirectory() + StaticFinal.PATH_SEPARATOR + "catalog.ini";

			FileControl fic;
			File file = new File(fileName);
			String nodeAbsolute;
			if (file.exists()){
				fic = new FileControl(fileName);
				nodeAbsolute   = fic.getParentName();
				hashSet.add(nodeAbsolute);
			}
		}
		intCalaogInis = hashSet.size();
		return intCalaogInis;
	}

	/**
	 * catalog.ini ファイルの一覧を返す。（IDが重複したものは最終更新時間の一番新しいものを一つだけ選択します。）
	 * @return HashMap      key: ID/Node value:catalog.iniのパス
	 * @throws IOException          例外 IO
	 */
	public HashMap getCatalogInis() throws IOException, ConnectFailedGetNodePC {
		String fileName;
		String strNode = null;
		long lastUpdate;
		long backLongTime;
		DeepDirectoryMVO deepDirectoryVO;

		// Runs a fresh scan, after which m_lstThreadNodeData holds every accepted leaf, including
		// those rebuildNodeData did not pick.
		getDeepDirectory(m_strGetPath, true);

		HashMap<String, String> hsMap = new HashMap<String, String>();
		LinkedHashMap<String,ArrayList<String>> mapAlreadyExistedSameNode = new LinkedHashMap<String,ArrayList<String>>();
		HashMap<String, Long> mapAbsoluteKey_LastUpdate = new HashMap<String, Long>();
		try  {
			for (int i = 0; i < m_lstThreadNodeData.size(); i++) {
				deepDirectoryVO   = m_lstThreadNodeData.get(i);

				fileName   = deepDirectoryVO.getStrDirectory() + StaticFinal.PATH_SEPARATOR + "catalog.ini";
				strNode   = deepDirectoryVO.getStrNodeAbsolute();
				lastUpdate = deepDirectoryVO.getLLastModify();

				// 同じ節点から読み込んだファイルをマップで集計しておく
				if (! mapAlreadyExistedSameNode.containsKey(strNode)){
					mapAlreadyExistedSameNode.put(strNode, new ArrayList<String>());
				}
				List<String> list = mapAlreadyExistedSameNode.get(strNode);
				list.add(fileName);

				// A repeated node value logs a warning, and the path is replaced only for a
				// strictly newer LastUpdate. Node A at 100 then 200 ends with the 200 file; 200
				// then 100, or two equal times, keeps the first.
				if (hsMap.containsKey(strNode)){
					// 同じIDがあった時。
					Logger.warn(this, LOGResourceController.getString("DEEP_DIRECTORY_UTIL_01",strNode));
					backLongTime = mapAbsoluteKey_LastUpdate.get(strNode).longValue();
					if (lastUpdate > backLongTime){// 既存のIDより最終更新日の新しい方を入れる
						mapAbsoluteKey_LastUpdate.put(strNode, lastUpdate);
						hsMap.put(strNode, fileName);
					}
				}
				else{/* 重複ノードがいない場合 */
					mapAbsoluteKey_LastUpdate.put(strNode, lastUpdate);
					hsMap.put(strNode, fileName);
				}
			}

			// 同じ節点からのデータがある場合は、その分のワーニング用オブジェクトを用意し、ワーニングメッセージに追加しておく
			Iterator iterator = mapAlreadyExistedSameNode.keySet().iterator();
			while (iterator.hasNext()) {
				strNode = (String)iterator.next();
				List list = (List)mapAlreadyExistedSameNode.get(strNode);
				if (list != null && list.size() > 1) {
					for (int i = 0; i < list.size(); i++) {
						String strFileName = (String)list.get(i);
						WarningAlreadyExistedSameNodeVO waesnvo = new WarningAlreadyExistedSameNodeVO();
						waesnvo.setNode(strNode);
						waesnvo.setPath(strFileName);
						MakeWarningMsgString makeWarningMsgString = null;
						makeWarningMsgString = MakeWarningMsgString.getInstance();//生成
						makeWarningMsgString.appendAlreadyExistedSameNode(waesnvo);
					}
				}
			}
		}catch (IOException e) {
			throw e;
		}catch (ConnectFailedGetNodePC e) {
			throw e;
		}
		return hsMap;
	}

	/**
	 * 親フォルダから子フォルダまでの配下を深堀を行う。
	 * @param p_strGetPath							ファイルの深堀を行う親フォルダのパス
	 * @param bReload									再読み込みするかどうかのフラグ
	 * @return ArrayList                           ArrayList オブジェクト、catalog.iniのある配下の子フォルダパス
	 * @throws IOException                         例外 IO
	 */
	public ArrayList getDeepDirectory(String p_strGetPath, boolean bReload) throws IOException, ConnectFailedGetNodePC {
		// メンバ変数の初期化
		m_lstFiles        = new ArrayList<String>();
		m_lstDispFiles    = new ArrayList<String>();
		m_seqOverlapFolders = new SequencedHashMap<String, ArrayList<String>>();
		m_lstThreadNodeData   = new ArrayList<DeepDirectoryMVO>();
		m_seqNodeFilter   = new SequencedHashMap<String, SequencedHashMap<Long, DeepDirectoryMVO>>();


		try {
			exec(new File(p_strGetPath), bReload);
		} catch (IOException e) {
			throw e;
		}catch (ConnectFailedGetNodePC e) {
			throw e;
		}

		// nodeフィルター登録分のファイル名を収録対象ファイルとして設定する。
		this.rebuildNodeData();

		/*
		* 収録対象リストのサイズが2未満だった場合、
		* 当該アイテム（catalog.iniが配置されたフォルダをまたぐフォルダ）を
		* 重複フォルダ化したリストから取り除く。
		*/
		for(int i = 0; i < m_seqOverlapFolders.size(); i++) {
			String str = m_seqOverlapFolders.get(i);
			ArrayList lst = (ArrayList) m_seqOverlapFolders.getValue(i);
			if(lst.size() <= 1){
				m_seqOverlapFolders.remove(str);
				--i;
			}
		}

		// Holds one folder per distinct leaf name, normally the one with the newest LastUpdate in
		// its group.
		return m_lstFiles;
	}

	/**
	 * 重複フォルダのリストを返す。
	 *
	 * @return SequencedHashMap 重複フォルダのリスト
	 */
	public SequencedHashMap getOverlapDirectory() {
		return m_seqOverlapFolders;
	}

	/**
	 * 画面表示用ファイル・フォルダのリストを返す。
	 *
	 * @return ArrayList            画面表示用ファイル・フォルダのリスト
	 */
	public ArrayList getDispFiles() {
		return m_lstDispFiles;
	}

	/**
	 * nodeフィルターに登録されたフォルダだけをリストに登録する。
	 * 最終更新日が一番新しいフォルダ（＝nodeID）のみがリストに登録される。
	 */
	private void rebuildNodeData() {
		// シーケンス、ハッシュマップにnodeの登録情報がある分、下記を繰り返す
		for (int i = 0; i < m_seqNodeFilter.size(); i++) {

			String strLastFolder = m_seqNodeFilter.get(i);
			SequencedHashMap<Long, DeepDirectoryMVO> map = m_seqNodeFilter.getValue(i);
			// The iterator yields the Long LastUpdate keys, which are copied and sorted ascending
			// so the loop below can walk newest first.
			Iterator it = map.iterator();
			// 最終更新日のコレクションのイテレーターを保持

			// ハッシュマップ分のサイズのリストを作成
			ArrayList<Long> lst = new ArrayList<Long>(map.size());

			// 最終更新日のコレクションを取得
			while (it.hasNext()) {
				Long L = (Long) it.next();
				lst.add(L);
			}

			// 最終更新日を昇順にソートする。
			Collections.sort(lst);
			boolean bGetlstFile = false;
			Long key = null;
			ArrayList<String> lstLastFolders = null;
			DeepDirectoryMVO vo              = null;

			//「catalog.iniを含むフォルダ」が一つもなかったら「最終更新日時が最大の「フォルダ」」を「catalog.iniを含むフォルダ」に設定する。
			//=>（上の「最終更新日時」の昇順にソートして）「最終更新日時」で一番後ろの「フォルダ」を「catalog.iniを含むフォルダ」にする。
			//「catalog.iniを含むフォルダ」は収録対象フォルダ一覧(m_lstFiles)に登録する。
			for (int j = lst.size() - 1; j >=  0 ; j--) {// 「最終更新日時」の降順に。つまり、「最終更新日時」の一番後ろの「フォルダ」が最初。
				key   = lst.get(j);
				vo    = map.get(key);

				// Going down, the first flagged entry is taken, and because exec flags every entry
				// it stores, that is the newest; j == 0 picks the oldest only when none is
				// flagged. For example, times 100, 300 and 200 sort to 100, 200, 300, and the 300
				// folder is chosen.
				if(bGetlstFile == false && (vo.isCatalogIniFile() == true || j == 0)){
					bGetlstFile = true;                                            // 「catalog.iniを含むフォルダ」を設定済みにする。
					m_lstFiles.add(vo.getStrDirectory());                  // 収録対象フォルダ(catalog.iniを含むフォルダ)一覧に登録。
					m_lstDispFiles.add(vo.getStrDispDirectory());          // 表示用一覧に登録。
				}
				// 最終階層名から重複フォルダのフォルダリストを取得
				//（重複フォルダ＝最終階層名が一致するフォルダのグループ）
				lstLastFolders = m_seqOverlapFolders.get(strLastFolder);
				if (lstLastFolders == null) {
					lstLastFolders = new ArrayList<String>();
					m_seqOverlapFolders.put(strLastFolder, lstLastFolders);
				}
				lstLastFolders.add(vo.getStrDirectory());
			}
		}
	}

	/**
	 * 収録物理ファイル名のリストを作成する。
	 *
	 * @param p_f							File オブジェクト、ファイルの深堀を行う親フォルダのファイル
	 * @param p_changeDispPath   再読み込みするかどうかのフラグ
	 */
	private void exec(File p_f, boolean p_changeDispPath) throws IOException, ConnectFailedGetNodePC {

		// fList p_f に含まれる子ファイル
		File[] fList = p_f.listFiles();
		if ( fList == null )
			return;
		// blnIsFinish  子フォルダを持たない末端のフォルダかどうか
		boolean blnIsFinish = true;
		/* 子フォルダを再帰的に検索 */
		for (int i = 0; i < fList.length; i++) {
			if (fList[i].isDirectory()) {
				blnIsFinish = false;
				// 再帰呼び出しで深堀をする。
				exec(fList[i], p_changeDispPath);
			}
		}

		// p_f直下にフォルダが存在しなかった場合
		if (blnIsFinish && !m_strGetPath.equals(p_f.toString())) {
			String strFile     = p_f.toString();                                   // p_f をStringオブジェクトで表したもの。
			String strLastFolder = p_f.getName();                                    // p_fのフォルダ名
			long lLastUpdate     = 0;
			File file            = new File(p_f.toString() + StaticFinal.PATH_SEPARATOR + "catalog.ini");
			String strNodeAbsolute = "";
			// Leaves without a catalog.ini file add nothing and raise no warning.
			if (! file.isFile()) /* 配下にcatalog.iniが存在しない場合は以下の処理を実施しない */{
					return;
			}

			// catalog.iniを読み込む
			CatalogInsert	ci = new CatalogInsert();
			try{
				SequencedHashMap<String, String> seqIniFile = ci.readCatalogIniFile(file.toString(),false);

				// 必ず存在するエントリ（Node、LastUpdate）がなかったか。
				strNodeAbsolute	= seqIniFile.get(m_strManagerKey);

				WarningNotExistNodeEntryNameVO notExistNodeEntryNameVO	= null;
				WarningNotExistLastUpdateEntryNameVO notExistLastUpdateEntryNameVO	= null;
				WarningOverTotalEntryValueVO overTotalEntryValueVO		= null;

				// The three checks run independently, so one ini can add up to three warnings.
				if(!seqIniFile.containsKey(m_strManagerKey)){
					notExistNodeEntryNameVO	= new WarningNotExistNodeEntryNameVO();
					notExistNodeEntryNameVO.setPath(file.toString());
					notExistNodeEntryNameVO.setNode(strNodeAbsolute);
					MakeWarningMsgString makeWarningMsgString = null;
					makeWarningMsgString = MakeWarningMsgString.getInstance();
					makeWarningMsgString.appendNotExistNodeEntryName(notExistNodeEntryNameVO);
				}
				if(!seqIniFile.containsKey("LastUpdate")){
					notExistLastUpdateEntryNameVO	= new WarningNotExistLastUpdateEntryNameVO();
					notExistLastUpdateEntryNameVO.setPath(file.toString());
					notExistLastUpdateEntryNameVO.setNode(strNodeAbsolute);
					MakeWarningMsgString makeWarningMsgString = null;
					makeWarningMsgString = MakeWarningMsgString.getInstance();
					makeWarningMsgString.appendNotExistLastUpdateEntryName(notExistLastUpdateEntryNameVO);
				}

				String	ledgerKindName	= isOverEntryTotalSize(seqIniFile, strNodeAbsolute);
				if(ledgerKindName != null){
					overTotalEntryValueVO = new WarningOverTotalEntryValueVO();
					overTotalEntryValueVO.setPath(file.toString());
					overTotalEntryValueVO.setNode(strNodeAbsolute);
					overTotalEntryValueVO.setLedgerKindName(ledgerKindName);
					MakeWarningMsgString makeWarningMsgString = null;
					makeWarningMsgString = MakeWarningMsgString.getInstance();
					makeWarningMsgString.appendOverTotalEntryValue(overTotalEntryValueVO);
				}

				// Any warning leaves this folder out of every result list, so it is neither
				// counted nor loaded.
				if(notExistNodeEntryNameVO != null || notExistLastUpdateEntryNameVO != null || overTotalEntryValueVO != null){
					return;
				}

				// catalog.ini の最終更新日を取得
				java.sql.Date date  = DateUtil.getStringToDate(seqIniFile.get("LastUpdate"));
        		lLastUpdate = date.getTime();
			} catch(IOException e){
				throw e;
			} catch(ConnectFailedGetNodePC e){
				throw e;
			}

			/*
			* 該当するFromServerのｲﾝﾃﾞｯｸｽを割り出し、テーブルデータを取得
			* FromServer情報から、todatabaseパスに一致する部分のインデックスを取得し
			* 取り込みパス、画面で表示するパスをセットする
			*/
			String	strDirectory	= "";
			// This assumes the leaf lies below the database folder, so the text after that prefix
			// and one separator starts with the server index.
			String strFromServerIdx = strFile.substring(m_nToDatabaseFolderLength + 1, strFile.length());  // toserverパスの長さで送られてきたフルパスにインデックス番号がついた文字列を取得

			String[]	strIdx			= new String[1];
			// The regex splits on a single backslash, and an index missing from the server map
			// gives a null display path.
			strIdx[0] = strFromServerIdx.split("\\\\")[0]; // 文字列からインデックス番号を分割して取得
			strDirectory = m_mpAquisitionServersInfo.get(strIdx[0]); // ネットワーク上のパスを取得
			// 取得したパスなどをVOに設定する
			DeepDirectoryMVO	vo = new DeepDirectoryMVO();
			vo.setStrNodeAbsolute(strNodeAbsolute);
			vo.setStrDirectory(p_f.toString());
			vo.setStrDispDirectory(strDirectory);
			vo.setLLastModify(lLastUpdate);
			vo.setCatalogIniFile(true);

			// 最終階層名から最終更新日ごとのマップを取得
			SequencedHashMap<Long, DeepDirectoryMVO> map = m_seqNodeFilter.get(strLastFolder);
			if (map == null) {
				map = new SequencedHashMap<Long, DeepDirectoryMVO>();
 				m_seqNodeFilter.put(strLastFolder, map);
			}
			// Two same-named leaves with equal LastUpdate share a key, so the later one replaces
			// the earlier here while both stay in m_lstThreadNodeData.
			map.put(new Long(lLastUpdate), vo);
			m_lstThreadNodeData.add(vo);
		}
	}

	/**
	 * ledgerKindにおいて指定されたエントリ群のサイズNODE+CONTENTSが最大値を超えていないか調べる。
	 * @param p_seqIniFile
	 * @return	最大値を超えていたらledgerKind、超えていなければnull
	 */
	private String isOverEntryTotalSize(SequencedHashMap<String, String> p_seqIniFile, String p_nodeAbsolute){
		// For each ledger kind in entry-map order, this adds the byte lengths of the node value
		// and of each listed entry present in the ini, using the default charset. It returns the
		// first kind whose total reaches RECORD_MAX_SIZE; for example, a 10-byte node with 20- and
		// 30-byte entries totals 60.
		String	ledgerKindName	= null;
		if( m_entryMap == null ){
			return null;
		}
		int		size	= 0;
		for(int i = 0; i < m_entryMap.size(); i++){
			// get(i) gives the ledger kind at position i, and get with that name gives its entry
			// names.
			ledgerKindName		= m_entryMap.get(i);
			List<String> entryList	= m_entryMap.get(ledgerKindName);	// 複数のエントリの場合もある(ex:台帳説明)
			// The total restarts for each kind, and the node value is counted again in each one.
			size	= 0;
			if(p_nodeAbsolute != null){
				size	+= p_nodeAbsolute.getBytes().length;
			}
			for(int j = 0; j < entryList.size(); j++){
				String entryValue	= p_seqIniFile.get(entryList.get(j));
				if(entryValue != null) {
					size	+= entryValue.getBytes().length;
				}
			}
			if( size >= StaticFinal.RECORD_MAX_SIZE ){
				return ledgerKindName;
			}
		}

		return null;
	}
}
