/*
 * Loads an INI-style file into an ordered key/value map in two passes: the first pass finds the
 * line number of the last [section] header, and the second reopens the file and parses only lines
 * from that point on as key=value. Lines starting with # or ; and lines without = are skipped. The
 * public constructor does the whole load and rejects a repeated key with INIFileException;
 * getAllFileData then returns the map built then. I/O errors are logged and rethrown to the
 * caller.
 */
package jp.co.prideza.common.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.exception.INIFileException;

/**
 * INIファイルを読み込む<br>
 * <P>iniファイルの情報を読み込み<br>
 * ファイルがiniであるという前提で構成、ファイル指定時にも検査なし<br>
 * エラーはログ出力後に外に吐き、エラーの扱いは外に任せる<br>
 * </P>
 *
 */
public class INIFileLoad {
    private String m_strFilePathAndName = null;
    private String m_strFileName = null;
    private File   m_fIniFile    = null;
    private SequencedHashMap<String, String> m_seqFileData = null;

    private INIFileLoad(){

    }

    /**
     * コンストラクタ<br>
     * <P>ファイル読み込みを行う<br>
     *     重複したキーの上書きを許可しない<br>
     * </P>
     * @param  strINIFilePath ファイルのフルパス
     * @throws INIFileException
     * @throws IOException
     */
    public INIFileLoad(String strINIFilePath) throws INIFileException, IOException {
        // Passes false for overwriting, so a key that appears twice makes the constructor throw.
        fileLoad(strINIFilePath, -1, -1, false, false);
    }

    /**
     * ファイル読み込みソース<br>
     * <P>ファイルから1行ずつ読み取って、=で分けていく。<br>
     *    フォーマットは<キーワード>=<値><br>
     *    最後の[セクション]行以降のみを読み込む<br>
     * </P>
     * @param  strINIFilePath       読み込むファイルの絶対パス
     * @param  keyMaxLength         キーの最大長（-1の場合は無指定）
     * @param  valueMaxLength       値の最大長（-1の場合は無指定）
     * @param  bIsReadNoValueInventory 値のない明細も読み込む場合はtrue
     * @param  bOverWriteEquelKey   keyが重複した時の処理（上書きor例外）
     * @throws INIFileException
     * @throws IOException
     */
    private void fileLoad(String strINIFilePath, int keyMaxLength, int valueMaxLength, boolean bIsReadNoValueInventory, boolean bOverWriteEquelKey) throws INIFileException, IOException{
        m_fIniFile        = new File(strINIFilePath);
        m_strFilePathAndName   = strINIFilePath;
        m_strFileName     = m_fIniFile.getName();
        BufferedReader myReader = null;
        m_seqFileData = new SequencedHashMap<String, String>();

        try{
            // Stays 0 when the file has no section header, so every line is a candidate.
            int    nStartReadLine = 0;
            String line          = null;
            int    nNowLine      = 0;
            // FileReader reads with the platform default charset.
            myReader = new BufferedReader(new FileReader(m_strFilePathAndName));

            while ( (line = myReader.readLine()) != null ){
                //読み取った明細決定
                nNowLine++;
                line = line.trim();
                //[セクション]行の位置を記録
                if ( line.startsWith("[") && line.endsWith("]") ){
                    nStartReadLine = nNowLine;
                    continue;
                }
            }
            // The first reader must be closed here, because finally closes only the reader held at
            // the end.
            if ( myReader != null ){
                //解放
                myReader.close();
            }

            //再オープン
            myReader = new BufferedReader(new FileReader(m_strFilePathAndName));
            nNowLine = 0;

            while (( line = myReader.readLine() ) != null ){

                //読み取った明細決定
                nNowLine++;
                line = line.trim();

                //nStartReadLineの位置まで読み取りスキップ（#行および；はコメント）
                if ( nStartReadLine > nNowLine || line.startsWith("#") || line.startsWith(";") ){
                    continue;
                }
                //=がない行は無視
                int nEqual = line.indexOf("=");
                if ( nEqual == -1 )      continue;

                //=の前をキー、後を値とする
                String key   = line.substring(         0,                  nEqual).trim();
                String value = line.substring((nEqual + 1), line.length()).trim();

                //上書きを許可しない場合、重複は例外
                if (!bOverWriteEquelKey && m_seqFileData.containsKey(key)) {
                    // The message is looked up with the file name and key; the entries read before
                    // the repeated key are left in the map.
                    throw new INIFileException(LOGResourceController.getString("INI_FILE_LOAD_01", m_strFileName, key));
                }

                //記録
                m_seqFileData.put(key, value);
            }

        }catch(FileNotFoundException e){
            Logger.error(this, getClass().getName(), e);
            throw e;
        }catch(IOException e){
            Logger.error(this, getClass().getName(), e);
            throw e;
        }finally{
            // Runs on success and on every exception, including INIFileException, so the second
            // reader is always closed.
            if ( myReader != null ){
                //解放
                myReader.close();
                myReader = null;
            }
        }
    }

    /**
     * ファイルに書かれたデータをすべてもらう<br>
     * @return コンストラクタで読み込んだすべてのデータ
     * @throws IOException
     */
    public SequencedHashMap<String, String> getAllFileData() throws IOException{
        // Returns the internal map itself, not a copy, so changes made by the caller are seen by
        // later calls.
        return m_seqFileData;
    }
}
