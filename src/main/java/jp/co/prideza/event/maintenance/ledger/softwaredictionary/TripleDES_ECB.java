package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * ソフトウェア辞書ライセンスの暗号化・復号化クラス（3DES ECB + BASE64）<br>
 * <br>
 * 鍵は同梱されていません（この版には暗号化・復号化の鍵も、鍵を作る処理もありません）。<br>
 * そのため暗号化・復号化はライセンス値を作ることも読み出すこともできず、null を返します。
 * 保存済みのライセンス値は「ライセンスなし」として読まれ、DATファイルの取り込みは
 * IOException で拒否されます。
 */
public class TripleDES_ECB implements Serializable {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/** 鍵がないことを示すメッセージ */
	private static final String MSG_NO_KEY = "ライセンスの鍵が同梱されていないため、DATファイルを復号できません。";

	/**
	 * コンストラクタ
	 */
	public TripleDES_ECB() {
	}

	/**
	 * 文字列を暗号化してBASE64文字列で返す
	 * @param p_str 平文
	 * @return 鍵がないため常にnull
	 */
	public String encryptBASE64(String p_str) {
		return null;
	}

	/**
	 * BASE64文字列を復号化して返す
	 * @param p_str 暗号文(BASE64)
	 * @return 鍵がないため常にnull
	 */
	public String decryptBASE64(String p_str) {
		return null;
	}

	/**
	 * 暗号化されたファイルを復号化してファイルに出力する
	 * @param p_inFile 暗号化されたファイル
	 * @param p_outFile 復号化したファイル
	 * @throws IOException 鍵がないため常にスローする
	 */
	public void decrypt(File p_inFile, File p_outFile) throws IOException {
		throw new IOException(MSG_NO_KEY);
	}
}
