/*
 * Decrypts a triple-DES file into its plain counterpart and returns a new import VO describing the
 * result. DecriptDATFile takes both paths from the given VO, decrypts, and records success or the
 * IOException message in a fresh VO built with mode 4 and the same paths.
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import java.io.File;
import java.io.IOException;

/**
 *
 * インポート実行EVOからMethodを実行する為の
 * ファンクションクラスです。
 *
 */
public class SoftwareDicImport {

	/** Function: DecriptDATFile
	 *  Paramater : <SoftwareDicImport3DESVO>  inf
	 *  Explain   : 3DESファイルを元ファイルへ復号します -mode:4(復号)-
	 *            : 結果VOの生成に失敗した場合はnullを返します。
	 */
	public static SoftwareDicImport3DESVO DecriptDATFile(SoftwareDicImport3DESVO inf){
		SoftwareDicImport3DESVO result;
		TripleDES_ECB angou = new TripleDES_ECB();

        boolean bSuccess;
        String strMessage;

        //処理結果を記録
        try {
            angou.decrypt(new File(inf.gettripleDES_filename()) ,new File(inf.getplane_filename()));
            bSuccess = true;
            strMessage = "処理完了";
        }catch(IOException e1) {
        	//成功失敗を記録-失敗時の処理
              bSuccess = false;
              strMessage = e1.getMessage();
        }
        // The VO constructor throws when either path is empty, so that case yields null rather
        // than a result object.
        try {
        	result = new SoftwareDicImport3DESVO(
        			(int)4,
        			inf.getplane_filename(),
        			inf.gettripleDES_filename()
        			);
            result.setresult(bSuccess);
            result.setmessage(strMessage);
        }catch(Exception e) {
            e.printStackTrace();
            result = null;
        }
		return(result);
	}
}
