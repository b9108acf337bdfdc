/*
 * Reads the inventory-cleanup warning files from a "warnInvDelMsg" folder under the server log
 * folder. getWarningCountEVO reports how many entries that folder holds and whether there are any.
 * getWarningMsg reads every file in it, takes each non-empty line as a tab-separated key and
 * message, and returns the messages sorted by key. The count path treats a missing folder as zero,
 * whereas the message path throws on it.
 */
package jp.co.prideza.event.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.InvDelBackWarningCountEVO;

public class InvDelBackWarningMessageUtil
{

    /** 警告ファイルがあるフォルダのパス */
    private String m_strWarningFilePath;
    
    /**
     * コンストラクタ
    */
    public InvDelBackWarningMessageUtil()
    {
        // 変数設定
        m_strWarningFilePath =
            StaticObject.serverAbsolutePathCollections.getLogFolderPath() +
                    StaticFinal.PATH_SEPARATOR + "warnInvDelMsg" + StaticFinal.PATH_SEPARATOR;
    }
    
    /**
     * 提出済み在庫削除バックアップの警告数を取得
     * 
     * @return EVOクラス
     * @throws Exception 処理に失敗した場合に発生
    */
    public InvDelBackWarningCountEVO getWarningCountEVO()
    throws Exception
    {
        InvDelBackWarningCountEVO invDelBackWarningCountEVO = new InvDelBackWarningCountEVO();
        try
        {
            // 警告数(提出済み在庫削除バックアップ)の取得
            invDelBackWarningCountEVO.setDelBackupWarningCnt(this.getCount("inventoryCleanupWarning"));
            // hasData is true only for a count of at least one, e.g. 3 files give count 3 and
            // true, an empty folder gives 0 and false.
            invDelBackWarningCountEVO.setHasData(invDelBackWarningCountEVO.getDelBackupWarningCnt() > 0);

            return invDelBackWarningCountEVO;
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }

    /**
     * 警告ファイル数を取得
     * 
     * @param p_strTargetPath ログの出力元となるフォルダパス
     * @return ファイル数
    */
    private int getCount(String p_strTargetPath)
    {
        // ファイルを取得
        File[] fList = new File(m_strWarningFilePath + p_strTargetPath).listFiles();
        
        // listFiles returns null when the folder does not exist or is not a directory, which is
        // reported as zero; otherwise every entry, directories included, is counted.
        if(fList == null)
        {
            return 0;
        }
        else
        {
            return fList.length;
        }
    }
    
    /**
     * 警告ファイルを読み込みメッセージを取得する
     * 
     * @return メッセージ(キー順)
     * @throws Exception 処理に失敗した場合に発生
    */
    public SequencedHashMap<String,ArrayList<String>> getWarningMsg()
    throws Exception
    {
        try
        {
            // 提出済み在庫削除バックアップのメッセージを取得
            HashMap<String,String> hmGet = getInvDelBackupWarning();
            
            // 戻り値に変換する
            SequencedHashMap<String,ArrayList<String>> shmReturn = new SequencedHashMap<String,ArrayList<String>>();
            
            // ソートしてshmに登録
            ArrayList<String> lstKeys = new ArrayList<String>(hmGet.keySet());
            // Keys are sorted as strings, so "10" comes before "9"; the SequencedHashMap then
            // keeps that sorted order for the caller.
            Collections.sort(lstKeys);
            for(int i=0;i<lstKeys.size();i++)
            {
                String strKey = lstKeys.get(i);
                ArrayList<String> lstDetail = new ArrayList<String>();
                // Each list always holds exactly one message, because the source map allows only
                // one message per key.
                lstDetail.add(hmGet.get(strKey));
                shmReturn.put(strKey, lstDetail);
            }
            return shmReturn;
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }

    
    /**
     * 提出済み在庫削除バックアップの警告ファイルを読み込みメッセージを取得する
     * 
     * @return メッセージ
     * @throws Exception 処理に失敗した場合に発生
    */
    private HashMap<String,String> getInvDelBackupWarning()
    throws Exception
    {
        // 戻り値
        HashMap<String,String> hmReturn = new HashMap<String,String>();
        
        // ワーニングファイルの読み込み
        String strPath = m_strWarningFilePath + "inventoryCleanupWarning";
        ArrayList<String> lstGetReadData = this.readWarning(strPath);
        
        // タブで分割
        for(int i=0;i<lstGetReadData.size();i++)
        {
            String line = lstGetReadData.get(i);
            // Column 0 becomes the key and column 1 the message; any text after a second tab is
            // dropped. When the same key appears again, in this file or another, the later line
            // replaces the earlier message.
            String[] columns = line.split("\t");
            
            // Mapに入れる
            hmReturn.put(columns[0], columns[1]);
        }
        return hmReturn;
    }
    
    
    /**
     * 警告ファイル一覧を読み込む
     * 
     * @param p_strReadFolderPath 読み込み対象となる警告ファイル群が格納されたフォルダのパス
     * @return 読み込んだ結果
     * @throws Exception 処理に失敗した場合に発生 
    */
    private ArrayList<String> readWarning(String p_strReadFolderPath)
    throws Exception
    {
        // 戻り値
        ArrayList<String> lstReturn = new ArrayList<String>();
        
        // ファイルを取得
        File[] fList = new File(p_strReadFolderPath).listFiles();
        
        // 取得出来ない
        if(fList == null)
        {
            // Unlike getCount, a missing folder here is an error, so getWarningMsg fails instead
            // of returning an empty map.
            throw new Exception("警告ファイルが取得できません：" + p_strReadFolderPath);
        }
        
        // 各ファイルを参照
        for(int i=0;i<fList.length;i++)
        {
            FileReader fr = null;
            BufferedReader br = null;
            try
            {
                // ファイルパス
                fr = new FileReader(fList[i].getAbsolutePath());
                br = new BufferedReader(fr);
                String line;
                // Lines of all files are appended into one list in the order listFiles returns the
                // files; empty lines are skipped so they never reach the tab split.
                while( ( line = br.readLine() ) != null )
                {
                    // データが空ではない場合
                    if(line.length() > 0)
                    {
                        lstReturn.add(line);
                    }
                }
            }
            catch(Exception ex)
            {
                throw ex;
            }
            finally
            {
                if(fr != null)fr.close();
                if(br != null)br.close();
            }
        }
        
        return lstReturn;
    }

}
