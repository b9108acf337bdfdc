/*
 * Keeps one serialized diff result per HTTP session in a "diffDataResult" folder under the server
 * temp folder, with each file named after its session ID plus ".dat". write prepares the folder,
 * removes result files of sessions no longer in the given list, then writes the caller's result.
 * read rebuilds the same path from a session ID and deserializes it. Both methods log any failure
 * and rethrow it, so callers still see the exception.
 */
package jp.co.prideza.event.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.analyze.DiffDataResultEVO;

public class DiffDataResultUtil
{
    /**
     * 
     * 内容をファイルに書き込む
     * 
     * @param p_diffDataResultEVO 書き込むデータ
     * @param p_lstSession セッションオブジェクトリスト
     * @param p_strMySessionID 今回のセッションID
     * @throws Exception 処理に失敗した場合に発生
    */
    public void write(DiffDataResultEVO p_diffDataResultEVO, ArrayList<HttpSession> p_lstSession, String p_strMySessionID)
    throws Exception
    {
        try
        {
            // 書き込むフォルダを準備
            String strFolderName = StaticObject.serverAbsolutePathCollections.getTempFolderPath() + StaticFinal.PATH_SEPARATOR
                                    + "diffDataResult";
            FileControl.createFolder(strFolderName);

            // セッション情報を確認する
            HashSet<String> hsSesshonID = new HashSet<String>();
            // The set holds file names, not bare IDs, so it can be compared straight against
            // directory entries.
            for(int i=0;i<p_lstSession.size();i++)
            {
                hsSesshonID.add(p_lstSession.get(i).getId() + ".dat");
            }
            File savePath = new File(strFolderName);
            File[] files = savePath.listFiles();
            for (int i=0;i<files.length;i++)
            {
                if(files[i].isDirectory())
                continue;
                // Any plain file whose name matches no live session is removed, so results of
                // ended sessions are cleared on every write. The caller's own file may be removed
                // here if its ID is missing from the list, but it is written again just below.
                if(!hsSesshonID.contains(files[i].getName()))
                {
                    FileControl.removeFile(files[i].getAbsolutePath());
                }
            }
            // 書き込む（上書き）
            ExportUtil.writeFileObject(p_diffDataResultEVO,strFolderName, p_strMySessionID + ".dat");

        }
        catch(Exception ex)
        {
            Logger.error(this, ex.toString(), ex);
            throw ex;
        }
    }

    
    /**
     * ファイルから内容を取得してDiffDataResultEVOに変換する
     * 
     * @param p_strMySessionID 今回のセッションID
     * @return DiffDataResultEVOに変換したデータ
     * @throws Exception 処理に失敗した場合に発生
    */
    public DiffDataResultEVO read(String p_strMySessionID)
    throws Exception
    {
        try
        {
            // ファイルを読み直す
            String strTargetFileName =  StaticObject.serverAbsolutePathCollections.getTempFolderPath() +
                                        StaticFinal.PATH_SEPARATOR + "diffDataResult" +
                                        StaticFinal.PATH_SEPARATOR + p_strMySessionID + ".dat";

            // The path must match the one write builds; the cast fails with an exception if the
            // file holds another type, and that exception is logged and rethrown like any read
            // error.
            Object o = ExportUtil.readFileObject(strTargetFileName);
            return (DiffDataResultEVO)o;
        }
        catch(Exception ex)
        {
            Logger.error(this, ex.toString(), ex);
            throw ex;
        }
    }

}
