/*
 * Works out how many rows go on each sheet when an export is split, deletes old export output,
 * reads an export's file name and header names from resources, writes objects to files with Java
 * serialization and reads them back, and creates and lists folders named by timestamp.
 * makeFolderNameIs_yyyyMMddHHmmss and getPathMapByFolderNameIs_yyyyMMddHHmmss rely on the same
 * 14-digit yyyyMMddHHmmss folder names. writeFileObject and readFileObject work as a pair: the
 * path given to readFileObject is the folder, StaticFinal.PATH_SEPARATOR and the file name used on
 * write. deleteExportFiles works only on the export folder path held in StaticObject.
 */
package jp.co.prideza.common.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;

/**
 * エクスポート処理用のutilクラス<br>
 *
 */
public class ExportUtil{

    // シート分割処理に使う変数
    private static final int SPLIT_MAX_CELL_COUNT = 200000;

    /**
     * 分割するかのフラグを返す
     * @param p_intRow    行データ数
     * @param p_intColumn 列データ数
     * @return true：分割する
     *         false：分割しない
     */
    public static boolean isSplit(int p_intRow, int p_intColumn){
        // Splitting starts when the row count reaches the rounded limit, not only when it passes
        // it; for example 50 columns gives a limit of 4000, so 4000 rows returns true and 3999
        // returns false.
        if(getSplitRow(p_intColumn) <= p_intRow)
            return true;
        else
            return false;
    }

    /**
     * 分割する行数
     * @param p_intColumn 列データ数
     * @return         行データの分割する指定値(行数)
     */
    public static int getSplitRow(int p_intColumn){
        // Integer division of the 200000-cell cap by the column count, for example 45 columns
        // gives 4444; p_intColumn must not be zero, since the division then throws
        // ArithmeticException.
        int intLimitRow = SPLIT_MAX_CELL_COUNT / p_intColumn;

        // Picks the largest step in this fixed ladder that does not exceed the limit, so rows
        // times columns stays within the cap: 45 columns gives 4444, rounded to 4000 (180000
        // cells); 300 columns gives 666, rounded to 600. Very few columns are held to 20000 rows
        // (7 columns gives 28571, returned as 20000), and the result is never below 1.
        if(intLimitRow >= 20000)
            return 20000;
        else if(intLimitRow >= 10000)
            return 10000;
        else if(intLimitRow >= 5000)
            return 5000;
        else if(intLimitRow >= 4000)
            return 4000;
        else if(intLimitRow >= 3000)
            return 3000;
        else if(intLimitRow >= 2000)
            return 2000;
        else if(intLimitRow >= 1000)
            return 1000;
        else if(intLimitRow >= 900)
            return 900;
        else if(intLimitRow >= 800)
            return 800;
        else if(intLimitRow >= 700)
            return 700;
        else if(intLimitRow >= 600)
            return 600;
        else if(intLimitRow >= 500)
            return 500;
        else if(intLimitRow >= 400)
            return 400;
        else if(intLimitRow >= 300)
            return 300;
        else if(intLimitRow >= 200)
            return 200;
        else if(intLimitRow >= 100)
            return 100;
        else if(intLimitRow >= 90)
            return 90;
        else if(intLimitRow >= 80)
            return 80;
        else if(intLimitRow >= 70)
            return 70;
        else if(intLimitRow >= 60)
            return 60;
        else if(intLimitRow >= 50)
            return 50;
        else if(intLimitRow >= 40)
            return 40;
        else if(intLimitRow >= 30)
            return 30;
        else if(intLimitRow >= 20)
            return 20;
        else if(intLimitRow >= 10)
            return 10;
        else if(intLimitRow >= 5)
            return 5;
        else
            return 1;
    }

    /**
     * エクスポートファイル削除
     * <P>
     * エクスポートフォルダ内で最終更新から30分以上経過したファイル・フォルダを削除する<br>
     * フォルダの場合は直下のファイルも削除する<br>
     * </P>
     */
    public static void deleteExportFiles(){
        // The folder to clean comes from the shared StaticObject settings, so this method takes no
        // argument.
        String strExportFolderPath = StaticObject.serverAbsolutePathCollections.getExportFolderPath();
        
        // The cutoff is the current time minus 30 minutes; only entries last modified before it
        // are deleted.
        Calendar calLimitDateTime = DateUtil.getNowCalendar();
        calLimitDateTime.add(Calendar.MINUTE, -30);

        // listFiles returns null when the path is missing, is not a folder or cannot be read, and
        // in that case nothing is done.
        File[] fFolderList = (new File(strExportFolderPath)).listFiles();
        if(fFolderList == null)
            return;

        // One Calendar is reused for every entry; its time is overwritten from lastModified on
        // each pass.
        Calendar fileDateTime = DateUtil.getNowCalendar();
        for(int i = 0; i < fFolderList.length; i++){
            fileDateTime.setTimeInMillis(fFolderList[i].lastModified());
            if(fileDateTime.before(calLimitDateTime)){
                // Children are deleted first because File.delete removes a folder only when it is
                // empty; only one level below the folder is emptied here.
                if(fFolderList[i].isDirectory()){
                    File[] fList = fFolderList[i].listFiles();
                    if(fList != null){
                        for(int j = 0; j < fList.length; j++)
                            deleteFile(fList[j].toString());
                    }
                }
                // The age check uses the entry's own modified time, not the times of the files
                // inside a folder.
                deleteFile(fFolderList[i].toString());
            }
        }
    }

    /**
     * ファイル削除
     * <P>
     * 引数にもらったpathからファイルを削除する
     * </P>
     * @param p_strDeleteFilePath
     */
    public static void deleteFile(String p_strDeleteFilePath){
        // Never throws: a false result from delete is logged at info level, and an exception is
        // logged as an error, both with the path.
        try{
            File f = new File(p_strDeleteFilePath);
            if(!f.delete())
                Logger.info(new ExportUtil(), LOGResourceController.getString("EXPORT_UTIL_01", p_strDeleteFilePath));
        }catch(Exception ex){
            Logger.error(new ExportUtil(), LOGResourceController.getString("EXPORT_UTIL_02", p_strDeleteFilePath, ex.toString()), ex);
        }
    }

    /**
     * エクスポートヘッダとファイル名を取得する<br>
     * <P>
     * 「{@link ExportHeaderVO}」にファイル名とヘッダ名一覧を設定する<br>
     * </P>
     * @param p_strKeyword      読み込みExportのキーワード
     * @param p_locale          ユーザーのロケール情報
     * @return {@link ExportHeaderVO}
     * @throws Exception 読み込みエラー（ログ出力後に再送出）
     */
    public static ExportHeaderVO getExportHeaderName(String p_strKeyword, Locale p_locale) throws Exception{
        // Stays null and is returned as null if splitting the resource value yields no elements.
        ExportHeaderVO exportHeaderVO = null;
        try{
            // The resource value is one comma-separated line; for example "a.csv,ID,Name" gives
            // the file name a.csv and the headers ID and Name, in that order.
            String strGet = ResourceController.getString("HEADER", p_locale, p_strKeyword);
            String[] strary = strGet.split(",");
            if(strary != null && strary.length > 0){
                exportHeaderVO = new ExportHeaderVO();
                exportHeaderVO.setFileName(strary[0]);
                ArrayList<String> lstNames = new ArrayList<String>();
                for(int i = 1; i < strary.length; i++)
                    lstNames.add(strary[i]);
                exportHeaderVO.setHeaderNamesList(lstNames);
            }
        }catch(Exception ex){
            // Logs and then rethrows the same exception, so the caller still sees the failure.
            Logger.error(new ExportUtil(), "properties/EXPORT/HEADER : read err", ex);
            throw ex;
        }
        return exportHeaderVO;
    }

    /**
     * オブジェクト書き込み<br>
     * <P>
     * 　オブジェクトをファイルに書き込む。エラー時はロガーでログもかく<br>
     * </P>
     * @param p_obj         書き込みオブジェクト（モデル・VO）
     * @param p_strFolder   書き込みフォルダ
     * @param p_strFileName 書き込みファイル名
     * @throws Exception ファイルオブジェクト書き込みエラー
     */
    public static void writeFileObject(Object p_obj, String p_strFolder, String p_strFileName)throws Exception{
       // Declared outside the try so that the finally block can close whatever was opened.
       FileOutputStream    fos = null;
       ObjectOutputStream  oos = null;

        try{
            File saveFolder = new File(p_strFolder);
            // mkdirs also creates missing parent folders; its result is not checked, so a folder
            // that cannot be made surfaces as an exception from FileOutputStream.
            if(!saveFolder.exists())
                saveFolder.mkdirs();

            // FileOutputStream replaces any existing file of the same name.
            fos = new FileOutputStream(new File(p_strFolder + StaticFinal.PATH_SEPARATOR + p_strFileName));
            oos = new ObjectOutputStream(fos);

            // p_obj and everything it refers to must be Serializable, or writeObject throws
            // NotSerializableException, which is logged and rethrown.
            oos.writeObject(p_obj);
            oos.flush();

        }catch(Exception ex){
            Logger.error(new ExportUtil(), "file object write Error \"" + p_strFolder + StaticFinal.PATH_SEPARATOR + p_strFileName + "\" :" + ex.toString(), ex);
            throw ex;
        }finally{
            // The object stream is closed before the file stream; closing the object stream also
            // closes the file stream beneath it.
            if(oos != null)oos.close();
            if(fos != null)fos.close();
        }
    }

    /**
     *
     * オブジェクト読み込み<br>
     * <P>
     * オブジェクトファイルを読み出す。エラー時はロガーで例外をかく<br>
     * </P>
     * @param  p_strSavePath ファイル保存パス
     * @return オブジェクト
     * @throws Exception オブジェクトファイル読み込みエラー
     */
    public static Object readFileObject(String p_strSavePath) throws Exception{
       FileInputStream    fis    = null;
       ObjectInputStream  ois    = null;
       Object             retObj = null;

        try{
            // Expects the full path, that is, the folder and file name joined as in
            // writeFileObject.
            fis = new FileInputStream(new File(p_strSavePath));
            ois = new ObjectInputStream(fis);

            // Reads exactly one object, so the caller casts it to the type that was written; a
            // class that cannot be found throws ClassNotFoundException, which is logged and
            // rethrown.
            retObj = ois.readObject();
        }catch(Exception ex){
            Logger.error(new ExportUtil(), "file object read Error \"" + p_strSavePath + "\" :" + ex.toString(), ex);
            throw ex;
        }finally{
            if(ois != null)ois.close();
            if(fis != null)fis.close();
        }

        return retObj;
    }

    /**
     * 現在時刻を"yyyyMMddHHmmss"という形式の名前にしたフォルダをつくる<br>
     * @param  p_strFolderName 親フォルダ名絶対パス
     * @return File            出来たファイル情報（フォルダ）
     * @throws Exception       フォルダ作成失敗
     */
    public static File makeFolderNameIs_yyyyMMddHHmmss(String p_strFolderName)throws Exception{
        // The name has one-second resolution, so two calls in the same second get the same path,
        // and the exists check then hands back the folder that is already there.
        String strPath = p_strFolderName
                        + StaticFinal.PATH_SEPARATOR
                        + DateUtil.getDateString("yyyyMMddHHmmss", DateUtil.getNowCalendar());
        try{
            File folder = new File(strPath);
            if(!folder.exists())
                folder.mkdirs();
            return folder;
        }catch(Exception ex){
            Logger.error(new ExportUtil(), "make folder Error \"" + p_strFolderName + "\" :" + ex.toString(), ex);
            throw ex;
        }
    }

    /**
     * エクセル出力用の絶対パスマップ(key=表示用日時, value=フォルダ絶対パス)の取得<br>
     * <P>
     * 引数で指定されたパスは、「年月日時分秒」フォルダの置かれているフォルダを指定する<br>
     * </P>
     * @param p_strFolderName
     * @return 新しい順に並んだ表示用日時とフォルダ絶対パスのマップ
     */
    public static SequencedHashMap<String, String> getPathMapByFolderNameIs_yyyyMMddHHmmss(String p_strFolderName)throws Exception{
        // Entries are put newest first, keyed by the formatted date and time, with the absolute
        // folder path as the value.
        SequencedHashMap<String, String> shmReturn = new SequencedHashMap<String, String>();

        try{
            File savePath = new File(p_strFolderName);
            // A missing parent folder gives an empty map, not null.
            if(!savePath.exists())
                return shmReturn;

            FormatUtil fu = FormatUtil.getInstance();

            // 「年月日時分秒」フォルダ名でソートし、新しい順に取り出す
            File[] files = savePath.listFiles();
            // Used as a plain list: folder names are added, sorted ascending, then popped from the
            // end. Fixed-width digit names sort in time order, so popping gives newest first.
            Stack<String> stkForSort = new Stack<String>();
            // Maps each folder name to its display string and its absolute path.
            HashMap<String, String[]> hmTemp = new HashMap<String, String[]>();
            for(int i = 0; i < files.length; i++){
                // Plain files are skipped; only folders are considered.
                if(files[i].isDirectory()){
                    String strPath           = files[i].getName();
                    String strAbsolutePath   = files[i].getAbsolutePath();
                    String strDispDateTime   = "";

                    try{
                        // A name that is not 14 characters long is sent to the catch block, just
                        // as non-digit text is through parseInt.
                        if(strPath.length() != 14)
                            throw new Exception();
                        int yyyy = Integer.parseInt(strPath.substring(0, 4));
                        int MM = Integer.parseInt(strPath.substring(4, 6));
                        int dd = Integer.parseInt(strPath.substring(6, 8));
                        int HH = Integer.parseInt(strPath.substring(8, 10));
                        int mm = Integer.parseInt(strPath.substring(10, 12));
                        int ss = Integer.parseInt(strPath.substring(12, 14));

                        // Calendar is lenient by default, so out-of-range parts such as month 13
                        // roll over into the next year instead of failing.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, yyyy);
                        // Calendar months are zero-based, so MM is reduced by 1.
                        cal.set(Calendar.MONTH, MM - 1);
                        cal.set(Calendar.DATE, dd);
                        cal.set(Calendar.HOUR_OF_DAY, HH);
                        cal.set(Calendar.MINUTE, mm);
                        cal.set(Calendar.SECOND, ss);
                        // Clears the milliseconds taken from getInstance so that they do not leak
                        // into the timestamp.
                        cal.set(Calendar.MILLISECOND, 0);

                        strDispDateTime = fu.getDateTimeSecFormat(DateUtil.convertCalendarToTimestamp(cal));
                    }catch(Exception ex){
                        // フォルダ名のルールに合わない場合は無視をする
                        Logger.info(new ExportUtil(), "FileFormatErr : " + strPath + " ----> be continue");
                        // Skips this folder so that it gets no map entry and is not sorted.
                        continue;
                    }

                    hmTemp.put(strPath, new String[]{ strDispDateTime, strAbsolutePath });
                    stkForSort.add(strPath);
                }
            }
            Collections.sort(stkForSort);

            while(!stkForSort.isEmpty()){
                // pop removes the last, largest name, which is the newest folder.
                String[] strary = hmTemp.get(stkForSort.pop());
                shmReturn.put(strary[0], strary[1]);
            }

        }catch(Exception ex){
            // Rethrows unchanged, so the caller handles any failure from listing or formatting.
            throw ex;
        }
        return shmReturn;
    }
}
