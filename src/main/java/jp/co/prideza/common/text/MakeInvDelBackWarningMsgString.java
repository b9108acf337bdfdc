/*
 * Collects per-node warning lines in a temporary folder under the log folder, then swaps that
 * folder in as "warnInvDelMsg". A lazily created shared instance holds the temporary path. The
 * code expects the order init, then appendInvDelBackWarningResult for each warning, then
 * commitFolder. Removing and renaming folders is done by running Windows cmd commands through
 * Runtime.exec and waiting for each one to finish. Each warning becomes a tab-separated
 * "path\tvalue" line appended to <temp>/inventoryCleanupWarning/<node>.txt.
 */
package jp.co.prideza.common.text;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.prideza.common.io.WarningInventoryDeleteBackupVO;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.exception.ConnectFailedGetNodePC;

/**
 * インベントリ削除時バックアップ作業警告メッセージパース用クラス
 *
 */
public class MakeInvDelBackWarningMsgString {

	/* 作業用一時フォルダのパス */
	private String m_strWarningMsgTempPath;

	/* 区切り */
	private static final String DELIMITER = "\t";

	/** インベントリ削除、バックアップ時の警告ログテキスト出力用内部インスタンス. */
	private static MakeInvDelBackWarningMsgString m_makeInvDelBackWarningMsgString = null;

	/**
	 * コンストラクタ
	 * @param strLogPath
	 * @throws ConnectFailedGetNodePC
	 */
	private MakeInvDelBackWarningMsgString(String strLogPath) throws ConnectFailedGetNodePC {
		// The temporary folder "warnInvDelMsgTemp" sits in the same log folder as the commit
		// target "warnInvDelMsg". This matters because commitFolder renames it in place.
		m_strWarningMsgTempPath = strLogPath + StaticFinal.PATH_SEPARATOR + "warnInvDelMsgTemp";
	}

	/**
	 * 作業用一時フォルダを削除して初期化します.
	 * @throws InterruptedException
	 * @throws IOException
	 * @throws ConnectFailedGetNodePC
	 */
	public void init() throws InterruptedException, IOException, ConnectFailedGetNodePC {
		// Only clears a leftover temporary folder from an earlier run; the folder itself is
		// recreated on the first append.
		try {
			removeFolder();
		} catch (IOException e) {
			throw e;
		} catch(InterruptedException e) {
			throw e;
		}
	}

	/**
	 *
	 * @return MakeInvDelBackWarningMsgString
	 * @throws ConnectFailedGetNodePC
	 */
	public static MakeInvDelBackWarningMsgString getInstance() throws ConnectFailedGetNodePC {
		// The first call fixes the temporary path from the log folder path in StaticObject; later
		// calls return that same instance.
		if(m_makeInvDelBackWarningMsgString == null) {
			m_makeInvDelBackWarningMsgString = new MakeInvDelBackWarningMsgString( StaticObject.serverAbsolutePathCollections.getLogFolderPath() );
		}
		return m_makeInvDelBackWarningMsgString;
	}


	/**
	 * 警告結果をノード毎のファイルに追記します.
	 * @param warningInventoryDeleteBackupVO WarningInventoryDeleteBackupVO
	 * @exception IOException
	 */
	public void appendInvDelBackWarningResult(WarningInventoryDeleteBackupVO warningInventoryDeleteBackupVO) throws IOException {

		// createFile is called on every append and creates the folders and file only when they are
		// missing.
		File file = createFile(warningInventoryDeleteBackupVO.getNode());
		// For path "C:\a" and value "1", the line written is "C:\a", a tab, then "1", followed by
		// the "\n" that fileOutput adds.
		fileOutput(file, warningInventoryDeleteBackupVO.getPath() + DELIMITER + warningInventoryDeleteBackupVO.getValue());
	}

	/**
	 * 処理が終了したの、作業ファイルを本処理用にするメソッドです.
	 * @throws IOException 入出力関連エラー時
	 * @throws InterruptedException 割り込みエラー時
	 */
	public void commitFolder() throws IOException, InterruptedException {
		Runtime r = Runtime.getRuntime();
		Process p = null;
		try {
			// The commit target must not exist before the rename, so any earlier result folder is
			// removed first.
			String strCommitFolder = StaticObject.serverAbsolutePathCollections.getLogFolderPath() + StaticFinal.PATH_SEPARATOR + "warnInvDelMsg";
			File f = new File(strCommitFolder);
			if(f.exists() == true) {
				p = r.exec("cmd /c rd /S /Q \"" + strCommitFolder + "\"");
				// Waiting lets the deletion finish before the rename starts.
				p.waitFor();
				p.destroy();
			}
			// cmd rename takes only a new name, so the folder keeps its parent and becomes
			// <logFolder>\warnInvDelMsg. The exit status of either command is not read.
			p = r.exec("cmd /c rename \"" + m_strWarningMsgTempPath + "\" \"" + "warnInvDelMsg" + "\"");
			p.waitFor();
		} catch(IOException e) {
			throw e;
		} catch(InterruptedException e) {
			throw e;
		} finally {
			if(p != null) {
				p.destroy();
			}
		}
	}

	/**
	 * インベントリ削除該当ノードのバックアップ処理に伴う下位アイテムの一時ファイルを削除します.
	 * @throws IOException 入出力関連エラー時
	 * @throws InterruptedException 割り込みエラー時
	 */
	public void removeFolder() throws IOException, InterruptedException {
		Runtime r = Runtime.getRuntime();
		Process p = null;
		try {
			File fileBase = new File(m_strWarningMsgTempPath);
			if(fileBase.exists() == true) {
				// /S removes the whole tree and /Q suppresses the confirmation prompt.
				p = r.exec("cmd /c rd /S /Q \"" + m_strWarningMsgTempPath + "\"");
				p.waitFor();
			}
		} catch (IOException e) {
			throw e;
		} catch(InterruptedException e) {
			throw e;
		} finally {
			if(p != null) {
				p.destroy();
			}
		}
	}

	/**
	 * ノード毎の出力ファイルを、必要なフォルダと共に作成します.
	 * @param strNode
	 * @return file
	 * @throws IOException
	 */
	private File createFile(String strNode) throws IOException {
		/* ディレクトリオブジェクト作成 */
		File folder = new File(m_strWarningMsgTempPath + StaticFinal.PATH_SEPARATOR + "inventoryCleanupWarning" + StaticFinal.PATH_SEPARATOR);
		File file = new File(m_strWarningMsgTempPath + StaticFinal.PATH_SEPARATOR + "inventoryCleanupWarning" + StaticFinal.PATH_SEPARATOR + strNode + ".txt");
		File fileBase = new File(m_strWarningMsgTempPath);
		// Each level is created with mkdir, base first, because mkdir makes only the last
		// directory of a path. The log folder itself must already exist.
		if (fileBase.exists() == false) {
			fileBase.mkdir();
		}
		if(folder.exists() == false) {
			folder.mkdir();
		}
		if(file.exists() == false) {
			try {
				// If a parent folder could not be made, createNewFile throws IOException, which is
				// passed to the caller.
				file.createNewFile();
			} catch (IOException e) {
				throw e;
			}
		}
		return file;
	}

	/**
	 * ファイルの末尾に文字列を1行追記します。
	 * @param file 出力先ファイルオブジェクト
	 * @param strOutputMsg 出力メッセージ
	 * @exception IOException
	 */
	private void fileOutput(File file, String strOutputMsg) throws IOException {
		FileOutputStream fileOutputStream = null;
		// Lines end with "\n" only, and getBytes encodes them with the platform default charset.
		String strMsg = strOutputMsg + "\n";
		try {
			// Opening in append mode keeps lines written for the same node earlier.
			fileOutputStream = new FileOutputStream(file, true);
			fileOutputStream.write(strMsg.getBytes());
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} finally {
			if(fileOutputStream != null) {
				// The stream is closed in finally, so the file handle is released even when the
				// write fails.
				fileOutputStream.close();
				fileOutputStream = null;
			}
		}
	}
}
