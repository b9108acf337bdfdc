package jp.co.prideza.common.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileSystemUtils;

/**
 * ハードディスク空き容量検出のユーティリティ
 */
public class DiskUtil {

    /**
     * 対象ドライブの空き容量を取得する（Kb単位）<br>
     * @param path 指定ドライブ（ex:C:/）
     * @return 指定ドライブの空き容量(Kb)
     *
     * @throws NullPointerException    引数 {@code path} がヌルである場合
     * @throws		IOException i/oエラーが発生した場合
     * @throws		Exception その他の例外が発生した場合
     */
    public static long getFreeSpace(String path) throws Exception{
        long freeSpace = -1;

        try{
            // The result is in kilobytes.
            freeSpace = FileSystemUtils.freeSpaceKb(path);

            return  freeSpace;
        } catch (NullPointerException ex) {
            // Both handlers rethrow unchanged. The declared throws clause passes every failure to
            // the caller.
            throw ex;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Windows追加対応
     * 対象ドライブの空き容量を取得する （Byte単位）
     * 基本的に getFreeSpace()を使用してください
     *
     * @param path 指定ドライブ（ex:C:/）
     *
     * @return 指定ドライブの空き容量(Byte)、Windows以外は-1
     * @throws IOException
     */
    public static long totalSpaceWindows(String path) throws IOException {
        long bytesFree = -1;

        // On other operating systems no command runs and -1 is returned. Both paths print the
        // value to standard output.
        if (System.getProperty("os.name").startsWith("Windows")) { //$NON-NLS-1$
            // パスをコマンド文字列に埋め込まず、引数として渡す
            Process p = new ProcessBuilder("fsutil", "volume", "diskfree", String.valueOf(path)).start(); //$NON-NLS-1$
            InputStream reader = new BufferedInputStream(p.getInputStream());
            try {
                StringBuffer buffer = new StringBuffer();
                for (int c = reader.read(); c != -1; c = reader.read()) {
                    buffer.append((char) c);
                }

                // Assumes the byte count sits on the fourth output line after its last colon. Shorter
                // output throws ArrayIndexOutOfBoundsException, and a non-numeric value makes
                // parseLong throw NumberFormatException. Each byte is read as one char.
                String outputText = buffer.toString().split("\n")[3].trim(); //$NON-NLS-1$

                String strByteFree = outputText.substring(outputText.lastIndexOf(":") + 1); //$NON-NLS-1$
                bytesFree = Long.parseLong(strByteFree.trim());
            } finally {
                reader.close();
                p.destroy();
            }
        }
        System.out.print(bytesFree);
        return bytesFree;
    }

    /**
     * Java追加対応
     * 対象ドライブの空き容量の割合を取得する
     *
     * @param path 指定ドライブ（ex:C:/）
     *
     * @return 指定ドライブの空き容量の割合(パーセント換算)
     */
    public static double diskSpaceRatio(String path) throws Exception{
        double result = -1;
        try {
            File root = new File(path);

            long totalSize = root.getTotalSpace();
            // Free space comes from getFreeSpace in KB and is multiplied by 1024 before dividing
            // by the byte total. Example: 50,000,000 KB free of 102,400,000,000 bytes gives 50.0.
            result = ((double) getFreeSpace(path) * 1024 ) / ((double) totalSize ) * 100;

            return result;

        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

    }


}
