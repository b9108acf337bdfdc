/*
 * A log4j rolling file appender that writes a two-line header, with the content version and the OS
 * name, into each empty log file it opens. setFile opens the file through the parent class, clears
 * a non-empty file whose name ends in fixLog.log, and writes the header when the file is empty.
 * The header values are looked up once per appender: the version from version.txt in the log
 * folder, and the OS name from system properties or from the Windows systeminfo command. I/O
 * failures are logged through Logger and rethrown.
 */
package jp.co.prideza.common.log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.common.staticvalue.StaticObject;

import org.apache.log4j.RollingFileAppender;

/**
 * ログ用クラス
 * 
 *
 *
 */
public class RollFileAppenderImpl extends RollingFileAppender {
    /** ログ情報VO */
    private LogInfoVO infoVO;

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.log4j.FileAppender#setFile(java.lang.String, boolean, boolean, int)
     */
    @Override
    public synchronized void setFile(String fileName, boolean append, boolean bufferedIO, int bufferSize)
            throws IOException {

        // The append, bufferedIO and bufferSize arguments are ignored, and the parent always opens
        // in append mode with this appender's own buffering settings.
        super.setFile(fileName, true, super.bufferedIO, super.bufferSize);
        BufferedWriter bw = null;
        try {
            File file = new File(fileName);

            // Opening with append set to false is what empties the file. This runs before the
            // emptiness check, so a cleared fixLog.log also receives a fresh header.
            if (fileName.endsWith("fixLog.log") && file.exists() && file.length() != 0) {
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName, false)));
                bw.write("");
                bw.close();
                bw = null;

            }
            // Only an empty file gets the header, so reopening a file that already holds records
            // does not repeat it.
            if (file.exists() && file.length() == 0) {
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName, true)));

                outputLog(bw);

            }
        } catch (FileNotFoundException e) {
            Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_01"), e);
            throw e;
        } catch (IOException e) {
            Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_01"), e);
            throw e;
        } finally {
            // Closing the writer flushes the header written by outputLog, and a failure to close
            // is logged and rethrown.
            if (bw != null) {

                try {

                    bw.close();
                    bw = null;
                } catch (IOException e) {
                    Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_01"), e);
                    throw e;

                }
            }
        }

    }

    /**
     * ログ出力
     * 
     * @param bw
     * @throws IOException
     */
    private void outputLog(BufferedWriter bw) throws IOException {

        StringBuilder outputBuilder = new StringBuilder();
        try {
            // infoVO is created before the lookups and kept afterwards, so the version and OS name
            // are gathered for the first header only and reused for later files.
            if (infoVO == null) {

                infoVO = new LogInfoVO();
                // バージョンを取得
                getVersionByTxt();
                // ＯＳを取得
                getOSName();
            }

            // Each header line ends with CRLF, for example "> Ver:1.2.3" followed by "> OS
            // :Microsoft Windows X".
            outputBuilder.append("> Ver:");
            outputBuilder.append(infoVO.getVersion());
            outputBuilder.append("\r\n");
            bw.append(outputBuilder.toString());

            outputBuilder.setLength(0);
            outputBuilder.append("> OS :");
            outputBuilder.append(infoVO.getOsName());
            outputBuilder.append("\r\n");

            bw.append(outputBuilder.toString());

        } catch (IOException e) {

            throw e;
        }
    }

    /**
     * version.txtからバージョン情報を取得
     * 
     * @throws IOException
     */
    private void getVersionByTxt() throws IOException {
        BufferedReader in = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StaticObject.serverAbsolutePathCollections.getLogFolderPath());
            sb.append(File.separator + "version.txt");
            String versionTxt = sb.toString();

            in = new BufferedReader(new InputStreamReader(new FileInputStream(versionTxt)));
            String line;
            // For example, the line "CONTENTS_VERSION = 1.2.3 " yields "1.2.3". When several lines
            // match, the last one wins, and when none match the version stays unset.
            Pattern p = Pattern.compile("^CONTENTS_VERSION = (.+)$");
            while ((line = in.readLine()) != null) {
                Matcher m = p.matcher(line);
                if (m.find()) {
                    infoVO.setVersion(m.group(1).trim());
                }
            }
        } catch (FileNotFoundException ex) {
            Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_02"), ex);
            throw ex;
        } catch (IOException ex) {
            Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_02"), ex);
            throw ex;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    // A failure to close is only logged, so it does not replace the read result or
                    // an exception already thrown.
                    Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_02"), ex);
                }
            }
        }
    }

    /**
     * OS名を取得する
     * 
     * @throws IOException
     */
    private void getOSName() throws IOException {
        String osVer = System.getProperty("os.version"); // OSのバージョン
        // Only the first character of os.version is parsed, so "6.1" gives 6 and "5.1" gives 5.
        if (osVer != null && osVer.length() != 0) {
            osVer = osVer.substring(0, 1);
        }
        try {
            int intOsVer = Integer.parseInt(osVer);
            // Below 6, the JVM's os.name is used, and 6 or above runs the systeminfo lookup.
            if (intOsVer < 6) {
                infoVO.setOsName(System.getProperty("os.name"));
            } else {
                String osName = getSystemInfoForOsName();
                infoVO.setOsName(osName);
            }
        } catch (NumberFormatException e) {
            // A null, empty or non-numeric os.version ends up here, because parseInt throws
            // NumberFormatException for each of these, and os.name is used instead.
            infoVO.setOsName(System.getProperty("os.name"));
        }
    }

    /**
     * コマンドプロンプトの実行結果からOS名を取得する
     * 
     * @return String OS名
     * @throws IOException
     */
    private String getSystemInfoForOsName() throws IOException {
        String splitStr = "Microsoft";

        // OS名、取得できない場合は空文字
        String ret = "";

        // コマンドの実行結果を取得する
        // runtimeクラスを取得
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        InputStreamReader is = null;
        BufferedReader br = null;
        try {
            // cmd /c systeminfo | find つきを実行するコマンド
            String[] cmds = { "cmd", "/c", "systeminfo", "|", "find", "\"OS 名\"" };

            // コマンドを実行
            process = runtime.exec(cmds);
            // Waits for the command to finish before reading its output.
            process.waitFor();

            // 実行結果を読み込む
            is = new InputStreamReader(process.getInputStream());
            br = new BufferedReader(is);

            // コマンドの出力結果からOS名に関する行を取得
            String line;
            while ((line = br.readLine()) != null) {
                // For example, "OS 名: Microsoft Windows X" becomes "Microsoft Windows X", and when
                // several lines match, the last one is kept.
                if (line.indexOf(splitStr) != -1) {
                    int startPos = line.indexOf(splitStr);
                    ret = line.substring(startPos, line.length()).trim();

                }
            }
        } catch (IOException e) {
            // Errors are logged but not rethrown, so the caller receives an empty string or
            // whatever was found before the failure.
            Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_01"), e);
        } catch (InterruptedException e) {
            Logger.error(this, LOGResourceController.getString("ROLLFILE_APPENDER_IMPL_01"), e);
        } finally {
            if (br != null) {
                br.close();
            }
            if (is != null) {

                is.close();
            }
            if (process != null) {
                process.destroy();
            }

        }
        return ret;
    }
}
