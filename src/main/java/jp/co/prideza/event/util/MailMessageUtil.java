/*
 * Builds a mail subject and body from a resource key. getInstance looks up the key under
 * "MAIL_MESSAGE", expecting "file name,subject", reads that file from the mail message folder and
 * fills its placeholders with the given arguments. The constructor is private, so instances come
 * only from getInstance, which always sets both fields before the getters run.
 */
package jp.co.prideza.event.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;

public class MailMessageUtil
{

    /** Mail Subject */
    private String m_strSubject;
    
    /** Mail 本文 */
    private StringBuffer m_sbMessage;

    /**
     * 発行を行わないコンストラクタ
    */
    private MailMessageUtil()
    {
        //なにもしない
    }
    
    /**
     * メッセージIDを元にFileを読み込み、各種パラメータをファイル内に置換する。
     * 
     * @param strKey 取得対象のResourceキー
     * @param p_strarySub 文字列置き換えを行う場合に使用（0から順番に対応）
     * @return 文字列置き換え処理後の本文を保持するインスタンス
     * @throws Exception 処理に失敗した場合に発生 
    */
    public static MailMessageUtil getInstance(String strKey, String... p_strarySub)
    throws Exception
    {
        // インスタンス取得
        MailMessageUtil mailMessageUtil = new MailMessageUtil();
        
        // 個々に読み込む値を決定（ファイル名,Subject）
        String strValue = ResourceController.getString("MAIL_MESSAGE", strKey);
        // Example: a value "notice.txt,Notice" gives file notice.txt and subject Notice; only the
        // first two comma parts are used, so a subject containing a comma is cut at that comma.
        String[] strParts = strValue.split(",");
        
        // Subjectを取得
        mailMessageUtil.m_strSubject = strParts[1];
        
        // ファイルを読み込む
        String strPath = StaticObject.serverAbsolutePathCollections.getMailMessageFolderPath()
                                + StaticFinal.PATH_SEPARATOR + strParts[0];
        File f = new File(strPath);
        if(f == null)
        {
            throw new Exception("File Not Found：" + strPath);
        }
        
        FileReader fr = null;
        BufferedReader br = null;
        mailMessageUtil.m_sbMessage = new StringBuffer();
        try
        {
            StringBuffer sb = new StringBuffer();
            fr = new FileReader(f);
            br = new BufferedReader(fr);
            String line;
            while( ( line = br.readLine() ) != null )
            {
                // Every line, the last included, gets CRLF, so line breaks in the body are CRLF
                // whatever the file used.
                sb.append(line + "\r\n");
            }
            // 内容がある場合のみの書き込み
            if(sb.length() > 0)
            {
                // Placeholders are filled from the varargs in order from index 0; an empty file
                // leaves the body empty, so getMessage returns "".
                mailMessageUtil.m_sbMessage.append(ResourceController.replaceString(sb.toString(), p_strarySub));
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
        return mailMessageUtil;
    }

    /**
     * サブジェクトを取得する
     * 
     * @return サブジェクト
    */
    public String getSubject()
    {
        return m_strSubject;
    }

    /**
     * メール本文を取得
     * 
     * @return 本文
    */
    public String getMessage()
    {
        // Returns the body as filled in by getInstance, with placeholders already replaced.
        return m_sbMessage.toString();
    }
}
