/*
 * Collects warning records into per-type text files under a warnMsgTemp folder beside the logs,
 * then swaps that folder in as warnMsg. A single shared instance comes from getInstance. init must
 * run before any append call, because it stores the map that changePADCServerPath reads and it
 * clears any leftover temp folder. Each append method gets its target file from createFile by a
 * type code, rewrites the record's path with changePADCServerPath and adds one line through
 * fileOutput. commitFolder ends a run by deleting the old warnMsg folder and renaming the temp
 * folder, both through Windows cmd processes.
 */
package jp.co.prideza.common.text;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import jp.co.prideza.common.io.WarningAlreadyExistedSameNodeVO;
import jp.co.prideza.common.io.WarningNotExistLastUpdateEntryNameVO;
import jp.co.prideza.common.io.WarningNotExistNodeEntryNameVO;
import jp.co.prideza.common.io.WarningOverInventoryNameLengthVO;
import jp.co.prideza.common.io.WarningOverTotalEntryValueVO;
import jp.co.prideza.common.io.WarningOverValueLengthVO;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.exception.ConnectFailedGetNodePC;

/**
 * 警告メッセージを種別ごとのテキストファイルに出力する
 */
public class MakeWarningMsgString {

	/**	分割用デリミタ */
	private static final String DELIMITER = "\t";

	/**	インスタンス */
	private static MakeWarningMsgString m_makeWarningMsgString = null;

	/**	データベースの基準パス */
	private String m_strDatabasePath = null;

	/** 警告メッセージ格納用テンポラリフォルダパス */
	private String m_strWarningMsgTempPath;

	/**	inventoryサーバの情報 */
	private Map<String, String> mapInventoryServerInfo = null;

	/**
	 * コンストラクタ
	 * 
	 * @throws ConnectFailedGetNodePC
	 */
	private MakeWarningMsgString(String strLogPath, String strDatabasePath) throws ConnectFailedGetNodePC {
		// データベースフォルダパスを保持
		m_strDatabasePath = strDatabasePath;

		// 警告メッセージファイルはログフォルダ直下のテンポラリフォルダに出力する
		m_strWarningMsgTempPath = strLogPath
								+ StaticFinal.PATH_SEPARATOR
								+ "warnMsgTemp";
	}

	/**
	 * 初期化メソッド
	 * 
	 * @throws InterruptedException
	 * @throws IOException
	 * @throws ConnectFailedGetNodePC
	 */
	public void init(HashMap<String, String> p_mapInventoryServerInfo)
		throws InterruptedException, IOException, ConnectFailedGetNodePC {

		// The map is kept by reference, so later changes the caller makes to it show up in path
		// rewriting. The temp folder is removed so that a new run never appends to files from an
		// earlier one.
		try {
			mapInventoryServerInfo = p_mapInventoryServerInfo;
			
			// テンポラリフォルダの消去
			removeFolder();
		} catch (IOException e) {
			throw e;
		} catch (InterruptedException e) {
			throw e;
		}

	}

	/**
	 * インスタンスを返すメソッド 
	 * 
	 * @return MakeWarningMsgString
	 * @throws ConnectFailedGetNodePC
	 */
	public static MakeWarningMsgString getInstance() throws ConnectFailedGetNodePC {
		// Built on the first call from the log and database folder paths held in StaticObject.
		// Later calls return that same instance, so both paths are fixed at first use.
		if (m_makeWarningMsgString == null) {
			m_makeWarningMsgString = new MakeWarningMsgString(StaticObject.serverAbsolutePathCollections.getLogFolderPath(),
					StaticObject.serverAbsolutePathCollections.getDatabaseFolderPath());
		}
		return m_makeWarningMsgString;
	}

	/**
	 * いずれかのノードと同じ名称の変数があった場合の警告メッセージを書き込むファイルに追記する。
	 * 
	 * @param alreadyExistedSameNodeVO
	 */
	public void appendAlreadyExistedSameNode(WarningAlreadyExistedSameNodeVO alreadyExistedSameNodeVO) throws IOException{

		// ファイルの存在確認/作成
		File file = createFile(0, alreadyExistedSameNodeVO.getNode());

		// PC名の設定
		String strPath = changePADCServerPath(alreadyExistedSameNodeVO.getPath());

		// Type 0 records carry only the rewritten path, one per line. The overInventoryLength,
		// overValueLength and overTotalLength writers add a tab and one more field to the same
		// line.
		fileOutput(file, strPath);
	}

	/**
	 * inventory名の長さが上限を超えた場合に、警告メッセージを書き込むファイルに追記する。
	 * 
	 * @param warningOverInventoryNameLengthVO
	 */
	public void appendOverInventoryNameLength(WarningOverInventoryNameLengthVO warningOverInventoryNameLengthVO) throws IOException{

		// ファイルの存在確認/作成
		File file = createFile(1, warningOverInventoryNameLengthVO.getNode());

		// PC名の設定
		String strPath = changePADCServerPath(warningOverInventoryNameLengthVO.getPath());
		
		// タブ区切りで出力
		fileOutput(file, strPath + DELIMITER + warningOverInventoryNameLengthVO.getInventoryName());
	}

	/**
	 * 属性値の長さが上限を超えた場合に、警告メッセージを書き込むファイルに追記する。
	 * 
	 * @param warningOverValueLengthVO
	 */
	public void appendOverValueLength(WarningOverValueLengthVO warningOverValueLengthVO) throws IOException{

		// ファイルの存在確認/作成
		File file = createFile(2, warningOverValueLengthVO.getNode());

		// PC名の設定
		String strPath = changePADCServerPath(warningOverValueLengthVO.getPath());

		// タブ区切りで出力
		fileOutput(file,
				strPath + DELIMITER + warningOverValueLengthVO.getValue());
	}

	/**
	 * ノードのエントリ名が存在しない場合、警告メッセージを書き込むファイルに追記する。
	 * 
	 * @param warningNotExistNodeEntryNameVO
	 */
	public void appendNotExistNodeEntryName(WarningNotExistNodeEntryNameVO warningNotExistNodeEntryNameVO) throws IOException{

		// ファイルの存在確認/作成
		File file = createFile(4, warningNotExistNodeEntryNameVO.getNode());

		// PC名の設定
		String strPath = changePADCServerPath(warningNotExistNodeEntryNameVO.getPath());

		// createFile gives the type 4 file a fixed name rather than the node name, so records from
		// all nodes end up in one shared file.
		fileOutput(file, strPath);
	}

	/**
	 * 最終更新日時のエントリ名が存在しない場合、警告メッセージを書き込むファイルに追記する。
	 *
	 * @param warningNotExistLastUpdateEntryNameVO
	 */
	public void appendNotExistLastUpdateEntryName(WarningNotExistLastUpdateEntryNameVO warningNotExistLastUpdateEntryNameVO) throws IOException{

		// ファイルの存在確認/作成
		File file = createFile(5, warningNotExistLastUpdateEntryNameVO.getNode());

		// PC名の設定
		String strPath = changePADCServerPath(warningNotExistLastUpdateEntryNameVO.getPath());

		// Type 5 is also written to a single fixed-name file, whatever node the record carries.
		fileOutput(file, strPath);
	}

	/**
	 * エントリ値の合計が上限を超えた場合に、警告メッセージを書き込むファイルに追記する。
	 * 
	 * @param warningOverTotalEntryValueVO
	 */
	public void appendOverTotalEntryValue(WarningOverTotalEntryValueVO warningOverTotalEntryValueVO) throws IOException{

		// ファイルの存在確認/作成
		File file = createFile(8, warningOverTotalEntryValueVO.getNode());

		// PC名の設定
		String strPath = changePADCServerPath(warningOverTotalEntryValueVO.getPath());

		// タブ区切りで出力
		fileOutput(file,
				strPath + DELIMITER + warningOverTotalEntryValueVO.getLedgerKindName());
	}

	/**
	 * 警告メッセージを書き込んだwarnMsgTempをwarnMsgに名前変更する。
	 * 
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public void commitFolder() throws IOException, InterruptedException {

		// Meant to run after all append calls for a run. The old warnMsg is removed first so the
		// name is free for the rename below.
		Runtime r = Runtime.getRuntime();
		Process p = null;
		try {

			// 既存のwarnMsgフォルダを削除
			String strCommitFolder = StaticObject.serverAbsolutePathCollections.getLogFolderPath()
										+ StaticFinal.PATH_SEPARATOR
										+ "warnMsg";
			File f = new File(strCommitFolder);

			if (f.exists()) {
				
				// rd /S /Q removes the whole folder tree, files included, without asking for
				// confirmation.
				p = r.exec("cmd /c rd /S /Q \"" + strCommitFolder + "\"");
				// Waiting here means rd has finished before rename starts, so the name warnMsg is
				// no longer taken when the rename runs.
				p.waitFor();
				p.destroy();
			}

			// warnMsgTempをwarnMsgに名前変更
			p = r.exec("cmd /c rename " + "\"" + m_strWarningMsgTempPath + "\"" + " \"" + "warnMsg" + "\"");
			// cmd's rename takes a bare new name, so the folder stays inside the log folder and
			// only its name changes to warnMsg.
			p.waitFor();

		} catch (IOException e) {
			throw e;
		} catch (InterruptedException e) {
			throw e;
		} finally {
			// p holds only the last process started; the earlier rd process was destroyed after its
			// waitFor.
			if (p != null) {
				p.destroy();
			}
		}

	}

	/**
	 * 一時テンポラリフォルダ用のフォルダを削除する。
	 * 
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public void removeFolder() throws IOException, InterruptedException {

		Runtime r = Runtime.getRuntime();
		Process p = null;
		try {

			// 存在する場合は、テンポラリフォルダ(warnMsgTemp)を削除
			File fileBase = new File(m_strWarningMsgTempPath);
			if (fileBase.exists()) {
			
				p = r.exec("cmd /c rd /S /Q \"" + m_strWarningMsgTempPath + "\"");
				// waitFor blocks until rd exits, so init returns only after the temp folder is
				// gone, and createFile then builds it again from nothing.
				p.waitFor();
			}

		} catch (IOException e) {
			throw e;
		} catch (InterruptedException e) {
			throw e;
		} finally {
			if (p != null) {
				p.destroy();
			}
		}
	}

	/**
	 * ファイルを作成し、作成した/既に作成されているファイルオブジェクトを返す。
	 * 
	 * @param msgType メッセージタイプ(対応する警告種別に対して一意)
	 * @param strNode ノード名
	 * @return 出力先ファイル
	 */
	private File createFile(int msgType, String strNode) throws IOException{

		File file = null;
		File folder = null;

		// 警告種別ごとのフォルダとファイルのパスを決定
		switch (msgType) {
			// The type codes are 0, 1, 2, 4, 5 and 8, one per append method, and each picks its
			// own subfolder of warnMsgTemp. For 0, 1, 2 and 8 the file is named after the node;
			// for example, node PC1 with type 1 gives the file PC1.txt inside overInventoryLength.
			case 0:

				// フォルダのパス
				folder = new File(m_strWarningMsgTempPath
							+ StaticFinal.PATH_SEPARATOR
							+ "existedNodes"
							+ StaticFinal.PATH_SEPARATOR);

				// ファイルのパス
				file = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "existedNodes"
						+ StaticFinal.PATH_SEPARATOR
						+ strNode + ".txt");
				break;
			case 1:

				// フォルダのパス
				folder = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "overInventoryLength"
						+ StaticFinal.PATH_SEPARATOR);

				// ファイルのパス
				file = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "overInventoryLength"
						+ StaticFinal.PATH_SEPARATOR
						+ strNode + ".txt");
				break;
			case 2:

				// フォルダのパス
				folder = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "overValueLength"
						+ StaticFinal.PATH_SEPARATOR);

				// ファイルのパス
				file = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "overValueLength"
						+ StaticFinal.PATH_SEPARATOR
						+ strNode + ".txt");
				break;
			// Unlike the per-node cases, types 4 and 5 reuse the folder name as the file name,
			// giving one file per type.
			case 4:

				// フォルダのパス
				folder = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "notExistNodeEntryName"
						+ StaticFinal.PATH_SEPARATOR);

				// ファイルのパス
				file = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "notExistNodeEntryName"
						+ StaticFinal.PATH_SEPARATOR
						+ "notExistNodeEntryName" + ".txt");

				break;
			case 5:

				// フォルダのパス
				folder = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "notExistLastUpdateEntryName"
						+ StaticFinal.PATH_SEPARATOR);

				// ファイルのパス
				file = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "notExistLastUpdateEntryName"
						+ StaticFinal.PATH_SEPARATOR
						+ "notExistLastUpdateEntryName" + ".txt");
				break;
			case 8:

				// フォルダのパス
				folder = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "overTotalLength"
						+ StaticFinal.PATH_SEPARATOR);

				// ファイルのパス
				file = new File(m_strWarningMsgTempPath
						+ StaticFinal.PATH_SEPARATOR
						+ "overTotalLength"
						+ StaticFinal.PATH_SEPARATOR
						+ strNode + ".txt");
				break;
			default :
				break;
		}

		// ルートフォルダがなければ作成
		File fileBase = new File(m_strWarningMsgTempPath);
		// The root is created before the type folder because mkdir makes only one level, so the
		// type folder cannot be made while warnMsgTemp is missing.
		if (!fileBase.exists()) {
			fileBase.mkdir();
		}
		
		// フォルダがなければ作成
		if (!folder.exists()) {
			folder.mkdir();
		}

		// ファイルがなければ作成
		if (!file.exists()) {
			// An existing file is left as it is, so repeated calls for the same type and node keep
			// appending to one file until removeFolder runs.
			try {
				file.createNewFile();
			} catch (IOException e) {
				throw e;
			}
		}
		return file;
	}

	/**
	 * 必要のないパスを削除し、先頭のIDを対応するパスに置き換える。
	 * 
	 * @param strLocalPath 変換したい文字列
	 * @return 変換後文字列
	 */
	private String changePADCServerPath(String strLocalPath) {

		// Turns a path under the database folder into an output path. The database prefix is
		// dropped, the first segment is taken as an ID and replaced by its value in
		// mapInventoryServerInfo, and the remaining segments are joined back on.
		String strOutputMsg = strLocalPath;

		// まず、データベースの基準パスを削除
		String strRemovePath = m_strDatabasePath + File.separator;

		// The prefix includes the trailing separator, so the ID becomes the very first segment of
		// what remains.
		strOutputMsg = StringUtil.replace(strOutputMsg, strRemovePath, "");

		// 引数のパスは、抽出PCのIDを含むので、↓の操作を行い、IDをPC名に変更する。
		String strAnswer = "";

		// 区切り文字で文字列を分割
		String[] split = strOutputMsg.split(Pattern.quote(File.separator));

		// PCのIDがある場所に対しての処理
		String id = split[0];
		// The split above needs Pattern.quote, because a backslash separator would otherwise be
		// read as a regex escape. Example: a remainder of 12\a\b.txt splits into 12, a and b.txt;
		// with 12 mapped to PC1, the result is PC1\a\b.txt.
		String path = mapInventoryServerInfo.get(id);
		
		strAnswer = path;

		// 残りは繋げる
		for (int i = 1; i < split.length; i++) {

			// Segments are rejoined with a literal backslash rather than File.separator, so the
			// output always uses backslashes.
			strAnswer += "\\" + split[i];
		}

		return strAnswer;
	}

	/**
	 * ファイルに指定の文字列を追加する。
	 * 
	 * @param file 追加したいファイル
	 * @param strOutputMsg 保存したい文字列
	 * @throws IOException
	 */
	private void fileOutput(File file, String strOutputMsg) throws IOException {
		// 改行を追加
		String strMsg = strOutputMsg + "\n";
		FileOutputStream fileOutputStream = null;
		
		try {
			// The true flag opens the file in append mode, so each call adds one line after the
			// earlier ones. getBytes uses the platform default charset, and each line ends with a
			// bare \n.
			fileOutputStream = new FileOutputStream(file, true);

			// ファイルに文字列を追加
			fileOutputStream.write(strMsg.getBytes());

		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} finally {
			// The stream is closed in finally, so a failed write still releases the file handle
			// before the exception propagates.
			if (fileOutputStream != null) {
				fileOutputStream.close();
				fileOutputStream = null;
			}
		}
	}

}
