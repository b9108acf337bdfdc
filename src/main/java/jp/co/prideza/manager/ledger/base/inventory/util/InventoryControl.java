/*
 * Static helpers that delete an inventory folder, or move it by copying it into another folder and
 * then deleting it. Each reports its outcome as a string: empty on success, a resource message for
 * a bad path, or the text of the caught exception.
 */
package jp.co.prideza.manager.ledger.base.inventory.util;

import java.io.File;

import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.text.SRCResourceController;

/**
 * <P>インベントリ削除、退避を制御するクラスです。</P>
 *
 */
public class InventoryControl {

  /**
   * <P>インベントリを削除します。</P>
   *
   * @param strDestPath 削除するフォルダパス
   * @return 削除は正常に行われたら""
   *         失敗時は失敗メッセージ
   */
  public static String deleteInventory(String strDestPath) {
    String strErrMsg = "";
    File fileDestPath = new File(strDestPath);
    // A missing path and a plain file both return INV_DELETE_WARNING_01; only an existing
    // directory goes on to removal.
    if (!fileDestPath.exists()) {
      strErrMsg = SRCResourceController.getString("INV_DELETE_WARNING_01");
      return strErrMsg;
    }

    if (fileDestPath.isFile()) {
      strErrMsg = SRCResourceController.getString("INV_DELETE_WARNING_01");
      return strErrMsg;
    }
    try {
      FileControl.removeFolderWithReturnValue(strDestPath);
    } catch (Exception ex) {
      strErrMsg = ex.getMessage();
    }
    return strErrMsg;
  }

  /**
   * <P>インベントリを別のフォルダに退避します。</P>
   *
   * @param strDestPath 移動元のフォルダパス
   * @param strMovePath 移動先のフォルダパス
   * @return １．"" 退避処理が正常終了したとき
   *         ２．失敗時は失敗メッセージ
   */
  public static String backupInventory(String strDestPath, String strMovePath) {
    String strErrMsg = "";
    File fileDestPath = new File(strDestPath);
    File fileMovePath = new File(strMovePath);

    if (!fileDestPath.exists()) {
      strErrMsg = SRCResourceController.getString("INV_DELETE_WARNING_02");
      return strErrMsg;
    }
    // The target folder is created before the source is checked to be a directory, and mkdir
    // creates only the last level of the path.
    if (!fileMovePath.exists()) {
      fileMovePath.mkdir();
    }
    if (fileDestPath.isFile()) {
      strErrMsg = SRCResourceController.getString("INV_DELETE_WARNING_01");
      return strErrMsg;
    }

    // The copy must return without throwing before the source is removed; if the copy throws, the
    // source folder stays where it was.
    try {
      //２．退避対象フォルダの内容を退避先フォルダに全てコピー
      FileControl.xcopyFolder(strDestPath, strMovePath);
      //３．退避が完了したら、退避対象フォルダを削除する。
      FileControl.removeFolderWithReturnValue(strDestPath);
    } catch (Exception ex) {
      strErrMsg = ex.getMessage();
    }
    return strErrMsg;
  }
  
}
