/*
 * Combines a per-path object that answers queries about one file (last modified time, parent
 * folder name, path) with static helpers that create, list, copy and delete files and folders. The
 * delete and copy helpers run Windows cmd commands (rd, del, xcopy) as a child process, so they
 * work only where cmd is available. removeFolder and removeFile wait for the command and ignore
 * its outcome, while xcopyFolder and removeFolderWithReturnValue read the command's error output
 * and throw IOException with its first line. getAllFilesNDirs walks a folder tree recursively and
 * collects bare names.
 */
package jp.co.prideza.common.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 *　ディレクトリ、ファイルにアクセスするfile制御<br>
 * <P>DOSコマンドを使った操作も行うfileのutilクラス<br>
 * </P>
 *
 */
public class FileControl {
    private String filePath = "";
    private File file;

    /**
     * コンストラクタ<br>
     * <P>ファイルにアクセスするためにインスタンスを生成する必要がある<br>
     * </P>
     * @param filePath 操作対称のディレクトリ、ファイルのフルパス
     */
    public FileControl(String filePath){
        // The path string is kept exactly as given, and the File is built once here for the
        // instance getters.
        this.filePath = filePath;
        file = new File(filePath);
    }

    /**
     * アクセスパスのファイルの最終更新日時を返す<br>
     * <P>
     * ファイルがなければ0が返る<br>
     * 1970/01/01からの値がミリ秒単位で帰る<br>
     * </P>
     * @return ファイルの最終更新日時
     */
    public long getLastModifiedTime(){
        // Returns 0 when the file does not exist or an I/O error occurs, as File.lastModified
        // does.
        return file.lastModified();
    }

    /**
     * アクセスパスのファイルの親ディレクトリを返す<br>
     * <P>
     * ファイルがあるフォルダの名前を返す<br>
     * </P>
     * @return ファイルの親ディレクトリ
     */
    public String getParentName(){
       // The path must have a parent part, because getParent returns null otherwise and new
       // File(null) throws NullPointerException; only the last name is returned, for example
       // C:\a\b\c.txt gives b.
       File parent = new File(file.getParent());
       return parent.getName();
    }

    /**
     * アクセスパスの取得<br>
     * @return アクセスパス
     */
    public String getFilePath(){
        return filePath;
    }

    /**
     * フォルダを削除する<br>
     * <P>
     * 　　DOS系のコマンドを実行し、削除する<br>
     * </P>
     * @param  folderPath 削除するフォルダのフルパス
     * @throws IOException
     * @throws InterruptedException
     */
    public static void removeFolder(String folderPath)throws IOException, InterruptedException{
        Runtime r = Runtime.getRuntime();
        Process p = null;

        try{
            // The path is quoted so that spaces survive; /S removes the contents too and /Q skips
            // the prompt. waitFor blocks until rd ends, and the exit code is not read.
            p = r.exec("cmd /c rd /S /Q \"" + folderPath + "\"");
            p.waitFor();
        }catch(IOException e){
            throw e;
        }catch(InterruptedException e){
            throw e;
        }finally{
            if(p != null){
                // destroy runs in finally so that the child process is released even after an
                // interrupt.
                p.destroy();
            }
        }
    }

    /**
     *  ファイルを削除する<br>
     *  <P>DOS系のコマンドを実行し、削除する<br></P>
     * @param filePath 削除するファイルのフルパス
     * @throws InterruptedException
     * @throws IOException
     */
    public static void removeFile(String filePath)throws InterruptedException, IOException{
        Runtime r = Runtime.getRuntime();
        Process p = null;

        try{
            // /F also deletes read-only files and /Q skips confirmation.
            p = r.exec("cmd /c del /F /Q \"" + filePath + "\"");
            p.waitFor();
        }catch(InterruptedException e){
            throw e;
        }catch(IOException e){
            throw e;
        }finally{
            if(p != null){
                p.destroy();
            }
        }
    }

    /**
     * フォルダをコピーする<br>
     * <P>
     * xcopyでコピーする。エラー出力があればIOExceptionを投げる<br>
     * </P>
     * @param destPath コピー元のパス
     * @param movePath コピー先のパス
     * @throws IOException
     * @throws InterruptedException
     */
    public static void xcopyFolder(String destPath, String movePath)throws IOException, InterruptedException{
        Runtime r = Runtime.getRuntime();
        Process p = null;
        InputStream is = null;
        BufferedReader br = null;

        try{
            // destPath is the source and movePath the target. /E copies subfolders including empty
            // ones, /V verifies, /I treats the target as a folder, /H includes hidden and system
            // files, /Y overwrites without asking and /K keeps attributes.
            p = r.exec("cmd /c xcopy /E /V /I /H /Y /K \"" + destPath + "\" \"" + movePath + "\"");
            is = p.getErrorStream();
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            // Only the first error line is read. readLine blocks until a line arrives or the
            // stream ends when the process exits, so a quiet run waits here until xcopy finishes;
            // any error text aborts with that line as the message before waitFor.
            if((line = br.readLine()) != null){
                throw new IOException(line);
            }
            p.waitFor();
        }catch(IOException e){
            throw e;
        }catch(InterruptedException e){
            throw e;
        }finally{
            if(p != null){
                p.destroy();
            }
            if(br != null){
                br.close();
            }
            if(is != null){
                is.close();
            }
        }
    }

    /**
     * フォルダを削除する
     * <p>DOS系のコマンドを実行し、削除する。<br>
     * エラー出力があればIOExceptionを投げる</p>
     * @param folderPath　削除するフォルダのフルパス
     * @throws IOException
     * @throws InterruptedException
     */
    public static void removeFolderWithReturnValue(String folderPath)throws IOException, InterruptedException{
        Runtime r = Runtime.getRuntime();
        Process p = null;
        InputStream is = null;
        BufferedReader br = null;

        try{
            // Same rd command as removeFolder, but any error output becomes an IOException.
            p = r.exec("cmd /c rd /S /Q \"" + folderPath + "\"");
            is = p.getErrorStream();
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            if((line = br.readLine()) != null){
                throw new IOException(line);
            }
            p.waitFor();
        }catch(IOException e){
            throw e;
        }catch(InterruptedException e){
            throw e;
        }finally{
            if(p != null){
                p.destroy();
            }
            if(br != null){
                br.close();
            }
            if(is != null){
                is.close();
            }
        }
    }

    /**
     *  空のファイルを作成する<br>
     * <P>
     * 引数のパスにファイルが存在しなければ空のファイルを作成する<br>
     * </P>
     * @param filePath 作成するファイルのフルパス
     * @throws IOException
     */
    public static void truncateFile(String filePath)throws IOException{
        File file = new File(filePath);
        try{
            // createNewFile leaves an existing file untouched and returns false; a missing parent
            // folder causes IOException.
            file.createNewFile(); // 存在しなければ作成する
        }catch(IOException e){
            throw e;
        }
    }

    /**
     * フォルダを作成する<br>
     * <P>
     * 　　渡されたパスが存在しなければ、親フォルダも含めて作成する<br>
     * </P>
     * @param filePath
     */
    public static void createFolder(String filePath){
        File f = new File(filePath);
        // mkdirs also creates missing parents, and its boolean result is not checked.
        if(f == null || !f.exists()){
                f.mkdirs();
        }
    }

    /**
     *  指定フォルダ以下のファイル名を取得<br>
     * <P>
     * 　　ファイルは拡張子がexeのもののみ取得される<br>
     * 　　指定したパスが存在しないかディレクトリでない場合はnullが返る<br>
     * </P>
     * @param filePath   ファイル検索を行うディレクトリのフルパス
     * @param isListFile ファイルの情報をとるか
     * @param isListDir  ディレクトリの情報をとるか
     * @param isListSub  サブディレクトリの情報をとるか
     * @return　取得できたファイル情報のリスト<br>
     */
    public static ArrayList<String> getAllFilesNDirs(String filePath, boolean isListFile, boolean isListDir, boolean isListSub){
        // Returns null for a missing path or a plain file. Results are bare names without paths,
        // so the same name in two folders appears twice; with isListSub, the names found in
        // subfolders follow their folder's own name.
        ArrayList<String> lstFileName = null;
        File file = new File(filePath);
        if(file.exists() && file.isDirectory()){
            lstFileName = new ArrayList<String>();
            File[] fileArray = file.listFiles();
            for(int i = 0; i < fileArray.length; i++){
                if(fileArray[i].isDirectory()){
                    if(isListDir)
                        lstFileName.add(fileArray[i].getName());
                    if(isListSub)
                        lstFileName.addAll(getAllFilesNDirs(fileArray[i].getAbsolutePath(), isListFile, isListDir, isListSub));
                }else{
                    if(isListFile){
                        String fileName = fileArray[i].getName();
                        // File names are kept only when their lowercase form ends with exe.
                        if(fileName.toLowerCase().endsWith("exe")){
                            lstFileName.add(fileName);
                        }
                    }
                }
            }

        }else{
            return null;
        }
        return lstFileName;
    }
}
