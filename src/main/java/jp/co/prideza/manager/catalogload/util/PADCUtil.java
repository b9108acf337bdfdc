/*
 * Drives an external console transfer tool to receive files from a list of network servers into a
 * local folder, or to transmit a local folder to one destination, and then collects the errors it
 * reports. A constructor or init fixes a working folder and a PADC\log folder under it, and cmd
 * rd, md and del commands reset them. Each receive or transmit run writes a .plj console file
 * naming a server list, a General.ini and a SendFrom .ini settings file, all keyed by one index.
 * execPADC starts the tool with that .plj file, and getLogFileDetail turns error rows of the
 * tool's .log files into a PADCErrorInfoMVO. The retry map only decides whether transmitPADC
 * rebuilds its folders; it and the failed-index list are otherwise just held for the getters.
 */
package jp.co.prideza.manager.catalogload.util;

import static jp.co.prideza.common.staticvalue.StaticFinal.PATH_SEPARATOR;
import static jp.co.prideza.common.staticvalue.StaticObject.serverAbsolutePathCollections;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.manager.system.RegularTakeThreadInfoMVO;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;

/**
 * PADCについて共有するデータ　また、それのDaoUtilクラス<br>
 */
public class PADCUtil {

    /** サブフォルダを検索対象とする */
    private static final String SEATCH_SUB_FOLDER = "1";
    /** サブフォルダを検索対象としない */
    private static final String NOT_SEATCH_SUB_FOLDER = "0";
    /** 履歴ログ 機器名位置 */
    private static final int SERVER_NAME_LOCATION = 1;
    /** 履歴ログ 状態位置 */
    private static final int LOG_STATUS_LOCATION = 4;
    /** 履歴ログ 状態エラー */
    private static final String LOG_STATUS_ERROR = SRCResourceController.getString("PADC_UTIL_01");
    /** 履歴ログ 状況位置 */
    private static final int LOG_SITUATION_LOCATION = 16;
    /** 履歴ログ 詳細位置 */
    private static final int LOG_SITUATION_DETAIL = 17;
    /** 履歴ログ 1行TAB数 */
    private static final int LOG_ONELINE_TAB_COUNT = 17;
    /** サーバー側フォルダパス　ローカル側のDatabaseフォルダをベースとする */
    private String strPADCFilesFolderPath;
    /** サーバー側ログフォルダパス */
    private String strPADCLogFolderPath;
    /** DmCons2.exeファイルパス */
    private String strDmCons2EXEFilePath;
    /** 接続失敗したServerInfoの順番Index */
    private ArrayList<String> m_lstNotAquisitionServersIdx;
    /** 再試行しているサーバーIndexを保持 */
    private SequencedHashMap<String, Integer> m_seqRetryAquisitionServersCount;
    /** 再試行している場合はtrue */
    private boolean m_isNowRetry;
    /** Toフォルダパス */
    private String toFolderPath;
    /** Toパス(サーバー） */
    private String toFilePath;
    /** ファイル名 */
    private String fileName;

    /**
     * コンストラクタ<br>
     */
    public PADCUtil() {
    }

    /**
     * コンストラクタ<br>
     * 
     * @param toFolderPath
     * @param toFilePath
     * @param fileName
     * @param dmCons2EXEFilePath
     * @throws IOException
     * @throws InterruptedException
     */
    public PADCUtil(String toFolderPath, String toFilePath, String fileName, String dmCons2EXEFilePath)
            throws IOException, InterruptedException {
        // The destination pieces are stored before init runs, because init reads toFolderPath and
        // toFilePath to choose the working folder and the log folder under it.
        this.toFolderPath = toFolderPath;
        this.toFilePath = toFilePath;
        this.fileName = fileName;
        strDmCons2EXEFilePath = dmCons2EXEFilePath;
        // init must come before the commands below, since every one of them uses
        // strPADCFilesFolderPath or strPADCLogFolderPath.
        init();
        // PADCFilesFolderを作り直す。
        Runtime r = Runtime.getRuntime();
        // p only ever holds the last started process, so the finally block destroys just that one;
        // each earlier process has already ended because waitFor follows every exec.
        Process p = null;
        File file = new File(strPADCFilesFolderPath);
        try {
            // An existing working folder is removed with its whole tree, including PADC\log, and
            // then made again, so no server list, settings file or log from an earlier run is left
            // for the tool or the log scan.
            if (file.exists()) {
                // cmd /c rd /S /Q PADCFilesFolderPath
                // (PADCFilesFolder, log以下をフォルダも含めすべて消す)。
                p = r.exec("cmd /c rd /S /Q \"" + strPADCFilesFolderPath + "\"");
                p.waitFor();
            }
            // cmd /c md PADCFilesFolderPath
            p = r.exec("cmd /c md \"" + strPADCFilesFolderPath + "\"");
            p.waitFor();

            // cmd /c md PADCLogFolderPath
            p = r.exec("cmd /c md \"" + strPADCLogFolderPath + "\"");
            p.waitFor();

            // cmd /c del PADCFilesFolder 以下フォルダを含めないフォルダ配下のファイルをすべて削除する
            p = r.exec("cmd /c del /F /Q \"" + strPADCFilesFolderPath + "\"");
            p.waitFor();

            // cmd /c del PADCLogFolder 以下フォルダを含めないフォルダ配下のファイルをすべて削除する
            p = r.exec("cmd /c del /F /Q \"" + strPADCLogFolderPath + "\"");
            p.waitFor();
        } catch (IOException e) {
            throw e;
        } catch (InterruptedException e) {
            throw e;
        } finally {
            // Runs on success and on failure, so the last process is destroyed before any rethrown
            // exception leaves the constructor.
            if (p != null) {
                p.destroy();
            }
        }
    }

    /**
     * コンストラクタ<br>
     * 
     * @param toFolderPath
     * @param toFilePath
     * @param fileName
     * @param dmCons2EXEFilePath
     * @param bFolderDel 既存のPADCFilesFolderを削除する場合はtrue
     * @throws IOException
     * @throws InterruptedException
     */
    public PADCUtil(String toFolderPath, String toFilePath, String fileName, String dmCons2EXEFilePath,
            boolean bFolderDel) throws IOException, InterruptedException {
        // Same setup as the four-argument constructor; only the handling of an existing working
        // folder differs.
        this.toFolderPath = toFolderPath;
        this.toFilePath = toFilePath;
        this.fileName = fileName;
        strDmCons2EXEFilePath = dmCons2EXEFilePath;
        init();
        // DatabaseFolderが存在しない場合生成する。
        Runtime r = Runtime.getRuntime();
        Process p = null;
        File file = new File(strPADCFilesFolderPath);
        try {
            if (file.exists()) {
                // With bFolderDel false an existing working folder keeps its subfolders and only
                // loose files are deleted below; with true it is removed whole, and it is then
                // made again only by the md of the log path, which builds the missing parents.
                if (bFolderDel) {
                    // cmd /c rd /S /Q PADCFilesFolderPath
                    // (PADCFilesFolder, log以下をフォルダも含めすべて消す)。
                    p = r.exec("cmd /c rd /S /Q \"" + strPADCFilesFolderPath + "\"");
                    p.waitFor();
                }
            } else {
                // cmd /c md PADCFilesFolderPath
                p = r.exec("cmd /c md \"" + strPADCFilesFolderPath + "\"");
                p.waitFor();
            }
            // cmd /c md PADCLogFolderPath
            p = r.exec("cmd /c md \"" + strPADCLogFolderPath + "\"");
            p.waitFor();

            // cmd /c del PADCFilesFolder 以下フォルダを含めないフォルダ配下のファイルをすべて削除する
            p = r.exec("cmd /c del /F /Q \"" + strPADCFilesFolderPath + "\"");
            p.waitFor();

            // cmd /c del PADCLogFolder 以下フォルダを含めないフォルダ配下のファイルをすべて削除する
            p = r.exec("cmd /c del /F /Q \"" + strPADCLogFolderPath + "\"");
            p.waitFor();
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
     * コンストラクタ<br>
     * 
     * @param p_RegularTakeThreadInfoVO
     * @param p_seqRetryAquisitionServersCount
     * @param p_lstNotAquisitionServersIdx
     */
    public PADCUtil(RegularTakeThreadInfoMVO p_RegularTakeThreadInfoVO,
            SequencedHashMap<String, Integer> p_seqRetryAquisitionServersCount,
            ArrayList<String> p_lstNotAquisitionServersIdx) {
        // The map and list are kept as given, so the getters hand back the same objects the caller
        // passed in.
        m_seqRetryAquisitionServersCount = p_seqRetryAquisitionServersCount;
        m_lstNotAquisitionServersIdx = p_lstNotAquisitionServersIdx;
        // DmCons2.exeファイルパス
        strDmCons2EXEFilePath = serverAbsolutePathCollections.getToolsFolderPath() + PATH_SEPARATOR + "DmCons2.exe";
        init();
        // m_isNowRetry is true only for a non-empty retry map; null or empty gives false. Example:
        // a map holding one index gives true, so a later transmitPADC skips rd and md and only
        // deletes loose files.
        if (!(p_seqRetryAquisitionServersCount != null && p_seqRetryAquisitionServersCount.size() > 0)) {
            m_isNowRetry = false;
        } else {
            m_isNowRetry = true;
        }
    }

    /**
     * 配下すべて取込み処理<br>
     * サブフォルダを検索対象とする
     * 
     * @param lstInventoryServerMVO
     * @return PADCErrorInfoMVO
     * @throws IOException
     * @throws InterruptedException
     */
    public PADCErrorInfoMVO receivePADC(List<InventoryServerMVO> lstInventoryServerMVO) throws IOException,
            InterruptedException {
        // Passes "1", so subfolders are searched; tryExecPADC uses the private overload with "0"
        // instead.
        return receivePADC(lstInventoryServerMVO, SEATCH_SUB_FOLDER);
    }

    /**
     * TransmitPADC処理<br>
     * 
     * @param fromFolderPath
     * @param fromFilePath
     * @param toFolderPath
     * @param toFilePath
     * @param id
     * @param password
     * @param fileName
     * @param dmCons2EXEFilePath
     * @return PADCErrorInfoMVO
     * @throws IOException
     * @throws InterruptedException
     */
    public PADCErrorInfoMVO transmitPADC(String fromFolderPath, String fromFilePath, String toFolderPath,
            String toFilePath, String id, String password, String fileName, String dmCons2EXEFilePath)
            throws IOException, InterruptedException {
        // LocalServer Destribute Folder Path
        strPADCFilesFolderPath = fromFolderPath + PATH_SEPARATOR + fromFilePath + PATH_SEPARATOR + "tmp";

        // DmCons2.exeファイルパス
        strDmCons2EXEFilePath = dmCons2EXEFilePath;
        // Databaseフォルダの初期化に使う
        Runtime r = Runtime.getRuntime();
        Process p = null;
        // The working folder has just been replaced by a tmp folder under the source, while
        // strPADCLogFolderPath keeps the value init set, so the tool's logs still go to the
        // earlier log folder.
        File file = new File(strPADCFilesFolderPath);

        try {
            // While a retry is in progress the folders are not rebuilt; only their loose files are
            // removed below.
            if (!m_isNowRetry) {
                if (file.exists()) {
                    // cmd /c rd /S /Q PADCFilesFolderPath
                    // (PADCFilesFolder, log以下をフォルダも含めすべて消す)。
                    p = r.exec("cmd /c rd /S /Q \"" + strPADCFilesFolderPath + "\"");
                    p.waitFor();
                }

                // cmd /c md PADCFilesFolderPath
                p = r.exec("cmd /c md \"" + strPADCFilesFolderPath + "\"");
                p.waitFor();

                // cmd /c md PADCLogFolderPath
                p = r.exec("cmd /c md \"" + strPADCLogFolderPath + "\"");
                p.waitFor();
            }

            // cmd /c del PADCFilesFolder 以下フォルダを含めないフォルダ配下のファイルをすべて削除する
            p = r.exec("cmd /c del /F /Q \"" + strPADCFilesFolderPath + "\"");
            p.waitFor();

            // cmd /c del PADCLogFolder 以下フォルダを含めないフォルダ配下のファイルをすべて削除する
            p = r.exec("cmd /c del /F /Q \"" + strPADCLogFolderPath + "\"");
            p.waitFor();
        } catch (IOException e) {
            throw e;
        } catch (InterruptedException e) {
            throw e;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }

        // One pseudo-server with index "transmit" stands for the destination: its join path goes
        // into server_transmit.txt, and its server path becomes the destination field of
        // SendFrom_transmit.ini.
        InventoryServerMVO vo = new InventoryServerMVO();
        vo.setIdx("transmit");
        vo.setLoginID(id);
        vo.setPassword(password);
        vo.setFromServerJoinPath(toFolderPath);
        vo.setFromServerPath(toFilePath);
        vo.setIsTakingInData("1");
        // All three files share the index "transmit", so PLJ_transmit.plj points at
        // server_transmit.txt and SendFrom_transmit.ini, and execPADC below runs PLJ_transmit.plj.
        createPLJTXTFile("transmit");
        createTransmitServerTXTFile(vo);
        String fromPath = fromFolderPath + PATH_SEPARATOR + fromFilePath;
        // The source path is built from the method arguments, not from the tmp working folder; 0
        // means source subfolders are not searched.
        createTransmitSendFromTXTFile(vo, fromPath, fileName, 0);
        List<InventoryServerMVO> list = new ArrayList<InventoryServerMVO>(1);
        list.add(vo);
        // Because the only listed index is "transmit", getLogFileDetail skips transmit.log and
        // reads every other .log file in the log folder.
        return execPADC(list, "transmit");
    }

    /**
     * 接続失敗したServerInfoのidx一覧を取得する<br>
     * 
     * @return m_lstNotAquisitionServersIdx
     */
    public ArrayList getLstNotAquisitionServersIdx() {
        // Holds the list given to the three-argument constructor; the other constructors leave it
        // null.
        return m_lstNotAquisitionServersIdx;
    }

    /**
     * 再試行しているIndexとそのカウントを取得する。<br>
     * 
     * @return m_seqRetryAquisitionServersCount
     */
    public SequencedHashMap getSeqRetryAquisitionServersCount() {
        // Same object as passed to the three-argument constructor, null otherwise.
        return m_seqRetryAquisitionServersCount;
    }

    /**
     * PADCの試行処理<br>
     * サブフォルダを検索対象とせずに取込みを行う
     * 
     * @param utilMVOManagerMVO
     * @return PADCErrorInfoMVO
     * @throws IOException
     * @throws InterruptedException
     */
    public PADCErrorInfoMVO tryExecPADC(PADCUtilMVOManagerMVO utilMVOManagerMVO) throws IOException,
            InterruptedException {
        PADCErrorInfoMVO ret = null;

        // "#" reaches the file-name field of the SendFrom_receive.ini entry through the
        // constructor below.
        String fileName = "#";
        // The tryPADC folder under the bulk files folder is removed and made again, so each trial
        // starts with an empty destination.
        File fromPath = new File(serverAbsolutePathCollections.getBulkFilesFolderPath() + PATH_SEPARATOR
                + "tryPADC");
        if (fromPath.exists()) {
            // フォルダごと削除
            FileControl.removeFolder(fromPath.toString());
        }
        fromPath.mkdir();

        // Splitting the folder into parent and name lets the new instance's init rebuild the same
        // tryPADC path as its working folder and receive destination.
        String fromFolderPath = fromPath.getParent();
        String fromFilePath = fromPath.getName();

        // DmCons2.exeファイルパス
        String dmCons2 = serverAbsolutePathCollections.getToolsFolderPath() + PATH_SEPARATOR + "DmCons2.exe";

        // A separate instance does the work, so the receiver's own folders and fields are not used
        // or changed; its constructor clears tryPADC once more and creates PADC\log inside it.
        PADCUtil util = new PADCUtil(fromFolderPath, fromFilePath, fileName, dmCons2);
        try {
            List<InventoryServerMVO> lstInventoryServerMVO = new ArrayList<InventoryServerMVO>(
                    utilMVOManagerMVO.size());
            // Each PADCUtilMVO becomes an InventoryServerMVO with the same index, user, password,
            // network path and folder; an empty manager gives an empty list, and the tool still
            // runs with a server file holding no rows.
            for (int i = 0; i < utilMVOManagerMVO.size(); i++) {
                PADCUtilMVO utilMVO = utilMVOManagerMVO.getPADCUtilMVO(i);

                String strIdx = utilMVO.getIdx();
                String strNetPath = utilMVO.getNetPath();
                String strNetFolder = utilMVO.getNetFolder();
                String strUserID = utilMVO.getUserID();
                String strPassword = utilMVO.getPassword();

                InventoryServerMVO vo = new InventoryServerMVO();
                vo.setIdx(strIdx);
                vo.setLoginID(strUserID);
                vo.setPassword(strPassword);
                vo.setFromServerJoinPath(strNetPath);
                vo.setFromServerPath(strNetFolder);
                vo.setIsTakingInData("1");
                lstInventoryServerMVO.add(vo);
            }
            // "0" keeps subfolders of each server folder out of the search.
            ret = util.receivePADC(lstInventoryServerMVO, NOT_SEATCH_SUB_FOLDER);
        } catch (IOException e) {
            throw e;
        } catch (InterruptedException e) {
            throw e;
        }
        return ret;
    }

    /**
     * Send From to Server File Createメソッド<br>
     * 参照Fileパス設定用
     * 
     * @param lstInventoryServerMVO
     * @param searchSubFolder
     * @throws IOException
     */
    private void createServerTXTFile(List<InventoryServerMVO> lstInventoryServerMVO, String searchSubFolder)
            throws IOException {
        // ファイルパス
        String strFileName = strPADCFilesFolderPath + PATH_SEPARATOR + "server_receive.txt";

        // Each server adds a CRLF, then index, path, login and password joined by tabs, then a
        // CRLF, so entries end up separated by an empty line.
        StringBuffer sbText = new StringBuffer();
        for (int i = 0; i < lstInventoryServerMVO.size(); i++) {
            InventoryServerMVO vo = lstInventoryServerMVO.get(i);
            String strIdx = vo.getIdx();
            String strFromServerJoinPath = vo.getFromServerJoinPath();
            String strServerPath = vo.getFromServerPath();
            String strLoginID = vo.getLoginID();
            String strPassword = vo.getPassword();

            // フォルダパスが”\”の場合は空文字として送る（ルート指定）
            if (strServerPath != null && "\\".equals(strServerPath.trim())) {
                strServerPath = "";
            }
            // ネットワークフォルダのPathを作る
            String strPath = null;
            strPath = strFromServerJoinPath + strServerPath;

            // 末尾の”\”を削除する
            if (strPath != null && strPath.charAt(strPath.length() - 1) == '\\') {
                strPath = strPath.substring(0, strPath.length() - 1);
            }

            sbText.append("\r\n").append(strIdx)
                    .append("\t" + strPath) // パス
                    .append("\t" + strLoginID).append("\t" + strPassword).append("\r\n");
        }

        // The file is always named server_receive.txt to match the "receive" index that
        // receivePADC passes to createPLJTXTFile. It is deleted and recreated before the append
        // write, so it holds only this run's text.
        File file = new File(strFileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileWriter fw = new FileWriter(file, true);
        fw.write(sbText.toString());
        fw.close();
    }

    /**
     * Send From to Server File Createメソッド_Transmit処理用
     * 
     * @param vo
     * @throws IOException
     */
    private void createTransmitServerTXTFile(InventoryServerMVO vo) throws IOException {
        // Same row layout as the receive server file but for one server, with the join path alone
        // as the path and no root handling; the name comes from the index, so transmitPADC
        // produces server_transmit.txt.
        String strIdx = vo.getIdx();
        String strFromServerJoinPath = vo.getFromServerJoinPath();
        String strLoginID = vo.getLoginID();
        String strPassword = vo.getPassword();
        // ファイルパス
        String strFileName = strPADCFilesFolderPath + PATH_SEPARATOR + "server_" + strIdx + ".txt";

        // 末尾の”\”を削除する
        if (strFromServerJoinPath != null && strFromServerJoinPath.charAt(strFromServerJoinPath.length() - 1) == '\\') {
            strFromServerJoinPath = strFromServerJoinPath.substring(0, strFromServerJoinPath.length() - 1);
        }
        StringBuffer sbText = new StringBuffer();
        sbText.append("\r\n").append(strIdx)
                .append("\t" + strFromServerJoinPath) // パス
                .append("\t" + strLoginID).append("\t" + strPassword).append("\r\n");
        File file = new File(strFileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileWriter fw = new FileWriter(file, true);
        fw.write(sbText.toString());
        fw.close();
    }

    /**
     * SendFrom to Server File Createメソッド<br>
     * 参照Fileパス設定用
     * 
     * @param toFolderPath
     * @param toFilePath
     * @param fileName
     * @param searchSubFolder
     * @throws IOException
     */
    private void createReceiveSendFromTXTFile(String toFolderPath, String toFilePath, String fileName,
            String searchSubFolder) throws IOException {
        // toPath is toFolderPath, the separator and toFilePath, the same joining init uses for the
        // working folder, so with the path constructors the files are received into the working
        // folder itself.
        String toPath = toFolderPath + PATH_SEPARATOR + toFilePath;
        String strFileName = strPADCFilesFolderPath + PATH_SEPARATOR + "SendFrom_receive.ini";

        StringBuffer sbTxt = new StringBuffer();

        // File1 holds |-separated fields: a lone backslash, the local destination, the file name,
        // the subfolder flag and a fixed 1. Example: flag 0 and file name # give ...|#|0|1| at the
        // end. DIR sends the tool's logs to the folder getLogFileDetail reads afterwards.
        sbTxt.append("[Transfer]").append("\r\nDirection=Receive")
                // サーバーから取り込むための設定書き込み
                .append("\r\n[TransFiles]").append("\r\nFile1=\"\\|" + toPath).append("|").append(fileName)
                .append("|").append(searchSubFolder).append("|1|\"")
                // 残り共通設定
                .append("\r\n[Generic]").append("\r\nThread=5").append("\r\nStopIfError=0")
                .append("\r\nAutoExit=0").append("\r\n[Log]").append("\r\nINFO=0").append("\r\nNOTICE=0")
                .append("\r\nERROR=1").append("\r\nREPORT=0").append("\r\nDIR=" + strPADCLogFolderPath)
                .append("\r\n");

        // Deleted and recreated first, so the append write leaves only this run's settings.
        File file = new File(strFileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileWriter fw = new FileWriter(file, true);
        fw.write(sbTxt.toString());
        fw.close();
    }

    /**
     * SendFrom to TXT Fileメソッド_TRANSMIT用<br>
     * 
     * @param vo
     * @param fromPath
     * @param fileName
     * @param isChildTreeFolder 0:サブフォルダを検索対象としない 1:サブフォルダを検索対象とする
     * @throws IOException
     */
    private void createTransmitSendFromTXTFile(InventoryServerMVO vo, String fromPath, String fileName,
            int isChildTreeFolder) throws IOException {
        String strIdx = vo.getIdx();
        String strFromServerPath = vo.getFromServerPath();
        // ファイルパス
        String strFileName = strPADCFilesFolderPath + PATH_SEPARATOR + "SendFrom_" + strIdx + ".ini";
        // A null or empty source path becomes a single backslash, so the first File1 field is
        // never empty.
        if (fromPath == null || "".equals(fromPath)) {
            fromPath = "\\";
        }
        StringBuffer sbTxt = new StringBuffer();
        // Direction=Transmit, and File1 lists the source path, the destination server path, the
        // file name, the flag as 0 or 1 and a fixed 1; the other sections match the receive file.
        sbTxt.append("[Transfer]").append("\r\nDirection=Transmit")
                .append("\r\n[TransFiles]")
                // サーバー転送の設定を書き込み
                .append("\r\nFile1=\"" + fromPath).append("|")
                .append(strFromServerPath) // to(第2引数)
                .append("|").append(fileName).append("|").append(isChildTreeFolder).append("|1|\"")
                // 残り共通設定
                .append("\r\n[Generic]").append("\r\nThread=5").append("\r\nStopIfError=0")
                .append("\r\nAutoExit=0").append("\r\n[Log]").append("\r\nINFO=0").append("\r\nNOTICE=0")
                .append("\r\nERROR=1").append("\r\nREPORT=0").append("\r\nDIR=" + strPADCLogFolderPath)
                .append("\r\n");

        File file = new File(strFileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileWriter fw = new FileWriter(file, true);
        fw.write(sbTxt.toString());
        fw.close();
    }

    /**
     * Log Fileの詳細を見るメソッド<br>
     * 
     * @param logFolder logフォルダ
     * @param lstIdx InventoryServerのidx群
     * @return PADCErrorInfoMVO
     * @throws IOException
     */
    private PADCErrorInfoMVO getLogFileDetail(File logFolder, List<String> lstIdx) throws IOException {
        // Reads every .log file in the log folder except those named after a listed index, and
        // records each row whose status column contains the error text as a message under its
        // server name. A missing folder or a null listing gives an empty result.
        PADCErrorInfoMVO ret = new PADCErrorInfoMVO();
        BufferedReader bufferedReader = null;

        try {
            // LocalServer Log Folderが存在する場合
            if (logFolder.exists()) {
                // PADCLogFolderPath下のファイルを取得
                String[] logFiles = logFolder.list();
                if (logFiles != null) {
                    for (int i = 0; i < logFiles.length; i++) {
                        // ログファイル名（拡張子あり）例）00497.log
                        String logFile = logFiles[i];

                        String idx = null;
                        // 拡張子が.logのファイルのみ対象とする
                        if (logFile.endsWith(".log")) {
                            // Removes the four-character .log extension: 00497.log gives 00497,
                            // which is then looked up among the indexes.
                            idx = logFile.substring(0, logFile.length() - 4);

                            // idx群に含まれるidxのLogFileは対象外
                            if (lstIdx.contains(idx)) {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        // Entries named *.log that are folders are skipped by the isFile check
                        // below.
                        File file = new File(logFolder.toString() + PATH_SEPARATOR + logFile);
                        // フォルダではなくファイルの場合のみ中身を見る
                        if (file.isFile()) {
                            try {
                                bufferedReader = new BufferedReader(new FileReader(file));

                                String strOneLine;
                                // ファイルを一行ずつ読み、”状態”がエラーの行を抜き出す。
                                while ((strOneLine = bufferedReader.readLine()) != null) {
                                    // 末尾が空項目の場合でもsplitで項目が落ちないようにスペースを付加する
                                    strOneLine = strOneLine + " ";
                                    String[] split = strOneLine.split("\t");

                                    // 履歴ログの項目数と一致しない行は対象外
                                    if (split.length != LOG_ONELINE_TAB_COUNT) {
                                        continue;
                                    }

                                    // 各位置は1始まり
                                    String strServerName = split[SERVER_NAME_LOCATION - 1];
                                    String strStatus = split[LOG_STATUS_LOCATION - 1];
                                    String strSituation = split[LOG_SITUATION_LOCATION - 1];
                                    String strDetail = split[LOG_SITUATION_DETAIL - 1];

                                    // Error rows are found by a substring match against the text
                                    // read from the resource key PADC_UTIL_01.
                                    if (strStatus.indexOf(LOG_STATUS_ERROR) != -1) {
                                        // 詳細が正常終了のメッセージの場合はエラーとしない
                                        String strDetailNormal = "\u3053\u306e\u64cd\u4f5c\u3092\u6b63\u3057\u304f\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002";
                                        // A row whose detail contains this fixed text is skipped
                                        // even though its status matched.
                                        int rtcDetail = strDetail.indexOf(strDetailNormal);

                                        if (rtcDetail != -1) {

                                            continue;
                                        }
                                        // 末尾のスペースを除去する
                                        if (strDetail.endsWith(" ")) {
                                            strDetail = strDetail.substring(0, strDetail.length() - 1);
                                        }
                                        if (strDetail.endsWith(" ")) {
                                            strDetail = strDetail.substring(0, strDetail.length() - 1);
                                        }
                                        // Each message is situation, newline, detail, keyed by
                                        // server name; how several messages for one server combine
                                        // is left to PADCErrorInfoMVO.
                                        ret.addErrMsg(strServerName, strSituation + "\n" + strDetail);
                                    }
                                }
                            } finally {
                                // Closing and clearing the reader per file means an exception
                                // while reading one log still closes it before propagating, and
                                // the next file gets a fresh reader.
                                if (bufferedReader != null) {
                                    bufferedReader.close();
                                    bufferedReader = null;
                                }
                            }
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        }

        return ret;
    }

    /**
     * 初期化メソッド<br>
     */
    private void init() {
        // Both parts must be non-null to be used; otherwise the database folder becomes the
        // working folder. In both branches the log folder is the working folder followed by PADC
        // and log.
        if (toFolderPath != null && toFilePath != null) {
            strPADCFilesFolderPath = toFolderPath + PATH_SEPARATOR + toFilePath;
            // PADCLogFolderPath
            strPADCLogFolderPath = strPADCFilesFolderPath + PATH_SEPARATOR + "PADC" + PATH_SEPARATOR + "log";
        } else {
            strPADCFilesFolderPath = serverAbsolutePathCollections.getDatabaseFolderPath();
            // PADCLogFolderPath
            strPADCLogFolderPath = strPADCFilesFolderPath + PATH_SEPARATOR + "PADC" + PATH_SEPARATOR + "log";

        }
    }

    /**
     * DmCons2.exeを実行し、結果を取得する<br>
     * 
     * @param lstInventoryServerMVO
     * @param PLJFile
     * @return PADCErrorInfoMVO
     * @throws IOException
     * @throws InterruptedException
     */
    private PADCErrorInfoMVO execPADC(List<InventoryServerMVO> lstInventoryServerMVO, String PLJFile)
            throws IOException, InterruptedException {

        PADCErrorInfoMVO ret = new PADCErrorInfoMVO();

        Process p = null;
        InputStream is = null;

        // ファイルパス
        String strExecPADCTxt = strPADCFilesFolderPath + PATH_SEPARATOR + "PLJ_" + PLJFile + ".plj";

        // ProcessBuilder passes each element as one argument: the tool, -p with the .plj path,
        // then -a, -e and -h, whose meaning belongs to the tool.
        String[] cmds = new String[] { "\"" + strDmCons2EXEFilePath + "\"", "-p",
                "\"" + strExecPADCTxt + "\"", "-a", "-e", "-h" };

        try {
            List<String> lstErrMsg = new ArrayList<String>();

            // Each path is wrapped in quotes so a path containing spaces stays a single argument.
            // The standard output, which is not used, goes to the null device, so a full pipe
            // never blocks dmCons2.exe.
            p = new ProcessBuilder(cmds)
                    .redirectOutput(new File(File.separatorChar == '\\' ? "NUL" : "/dev/null")).start();
            // エラーストリームを取得する。
            is = p.getErrorStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            String strMsg = "";

            // dmCons2.exeのエラーストリームのメッセージがあれば読み込んでいく。
            while ((strMsg = br.readLine()) != null) {
                lstErrMsg.add(strMsg);
            }
            // dmCons2.exeの終了を待つ。
            p.waitFor();

            // エラーストリームのメッセージがある場合は、dmCons2.exeの実行自体に失敗しているので、ログは見ない。
            if (!lstErrMsg.isEmpty()) {
                ret.setPadcExecError(lstErrMsg);
                return ret;
            }

            // The indexes of the listed servers; getLogFileDetail skips the log with each one's
            // name, so for index 00497 the file 00497.log is not read.
            List<String> lstIdx = new ArrayList<String>();

            for (InventoryServerMVO serverMVO : lstInventoryServerMVO) {
                lstIdx.add(serverMVO.getIdx());
            }

            // LocalServer Log Folderオブジェクト
            File logFolder = new File(strPADCLogFolderPath);
            // LocalServer Log Folderの詳細を見に行く。
            ret = getLogFileDetail(logFolder, lstIdx);
        } catch (IOException e) {
            throw e;
        } catch (InterruptedException e) {
            throw e;
        } finally {
            // The process is destroyed and the error stream closed after success or failure; an
            // IOException from close replaces any exception already leaving the method.
            try {
                if (p != null) {
                    p.destroy();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                throw e;
            }
        }
        return ret;
    }

    /**
     * PLJFileConstruct<br>
     * 
     * @param index
     * @throws IOException
     */
    private void createPLJTXTFile(String index) throws IOException {
        // server_XXXXX.txt(XXXXX index)
        StringBuffer sbServerProfile = new StringBuffer();
        // General.ini
        StringBuffer sbGeneralProfile = new StringBuffer();
        // SendFrom_XXXXX.ini(XXXXX index)
        StringBuffer sbDestributeProfile = new StringBuffer();
        // ファイルパス
        String strFileName = strPADCFilesFolderPath + PATH_SEPARATOR + "PLJ_" + index + ".plj";

        // Each key holds a quoted path in the working folder. Example: index receive gives
        // server_receive.txt and SendFrom_receive.ini, the same names createServerTXTFile and
        // createReceiveSendFromTXTFile write, while General.ini has the same name for every index.
        sbServerProfile.append("ServerProfile=\"")
                .append(strPADCFilesFolderPath + PATH_SEPARATOR)
                .append("server_" + index + ".txt\"");
        sbGeneralProfile.append("GeneralProfile=\"").append(
                strPADCFilesFolderPath + PATH_SEPARATOR + "General.ini\"");
        sbDestributeProfile.append("DestributeProfile=\"")
                .append(strPADCFilesFolderPath + PATH_SEPARATOR).append("SendFrom_" + index + ".ini\"");

        String strConcatTxt = "[Console]" + "\r\n" + sbServerProfile.toString() + "\r\n"
                + sbGeneralProfile.toString() + "\r\n" + sbDestributeProfile.toString() + "\r\n";

        // The file is PLJ_<index>.plj, the name execPADC rebuilds from its PLJFile argument, so
        // both calls must use the same index.
        File file = new File(strFileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        FileWriter fw = new FileWriter(file, true);
        fw.write(strConcatTxt);
        fw.close();
    }

    /**
     * PADC処理<br>
     * 
     * @param lstInventoryServerMVO
     * @param searchSubFolder 0:サブフォルダを検索対象としない 1:サブフォルダを検索対象とする
     * @return PADCErrorInfoMVO
     * @throws IOException
     * @throws InterruptedException
     */
    private PADCErrorInfoMVO receivePADC(List<InventoryServerMVO> lstInventoryServerMVO, String searchSubFolder)
            throws IOException, InterruptedException
    {
        // The three input files must all exist before execPADC starts the tool, and all use the
        // fixed index "receive".
        createPLJTXTFile("receive");
        createServerTXTFile(lstInventoryServerMVO, searchSubFolder);
        // The destination folder and file name come from the constructor fields, not from the
        // arguments of the public method.
        createReceiveSendFromTXTFile(toFolderPath, toFilePath, fileName, searchSubFolder);

        return execPADC(lstInventoryServerMVO, "receive");
    }
}
