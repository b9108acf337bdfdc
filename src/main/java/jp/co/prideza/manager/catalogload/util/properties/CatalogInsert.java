/*
 * Reads a Shift-JIS catalog INI file into an ordered map of inventory names and values, then
 * writes each entry as a tab-separated line of node, name and value ending in CRLF to a BULK
 * INSERT text file supplied by the caller. getCatalogINI stores the node, file and writer, runs
 * exec, and then turns the name and value length warnings collected while reading into messages
 * and counts in the shared MakeWarningMsgString and ControllWarningMsgMVO instances. A name
 * holding the replacement character is written only if its re-encoded form matches no other name
 * in the file. readCatalogIniFile can also be called on its own, with logging switched off.
 */
package jp.co.prideza.manager.catalogload.util.properties;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.WarningOverInventoryNameLengthVO;
import jp.co.prideza.common.io.WarningOverValueLengthVO;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.MakeWarningMsgString;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.exception.INIFileException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.catalogload.ControllWarningMsgMVO;
import jp.co.prideza.manager.catalogload.controldb.CuttedStringPropMVO;

/**
 *	カタログファイルの読み込み・BULKINSERT専用テキストファイルの作成を行うクラス
**/

public class CatalogInsert extends AbstractGetProperties {
	
	/**
	 * Written as the first column of every bulk line and returned as the label by
	 * receiveDifferenceName.
	 */
	private String nodeAbsulute;
	private String iniFileName;
	/**
	 * Replaced by a new empty list on each getCatalogINI call; nothing in this class adds to it.
	 */
	private ArrayList<String> retValue;

	//インベントリ名長チェックで警告に引っかかったロギング情報
	private ArrayList<String> nameLengthList = new ArrayList<String>();
	//インベントリ値長チェックで警告に引っかかったロギング情報
	private ArrayList<String> valueLengthList = new ArrayList<String>();
	
	//BulkInsert専用データ投入ファイル
	private BufferedWriter bulkInsertFile;

	public void getCatalogINI(String nodeAbsolute, String iniFileName, BufferedWriter bulkInsertFile)
	throws INIFileException,
				IOException,
				QueryRunnerException,
				ConnectFailedGetNodePC{
		
		// The writer belongs to the caller: it is written to and flushed here but never closed.
		// Warnings are reported only after exec returns normally, so nothing collected is reported
		// if exec throws.
		this.nodeAbsulute = nodeAbsolute;
		this.iniFileName = iniFileName;
		this.bulkInsertFile = bulkInsertFile;
		this.retValue = new ArrayList<String>();
		try {
			this.exec();
			//警告メッセージの出力
			ControllWarningMsgMVO controllWarningMsg = ControllWarningMsgMVO.getInstance();
			MakeWarningMsgString makeWarningMsgString = MakeWarningMsgString.getInstance();
			//インベントリ名長の超過データがある場合
			if(nameLengthList.size() > 0){
				// Each collected name becomes one warning entry and raises the name-length count
				// by one; the lists are not cleared here, so they accumulate across calls on the
				// same instance.
				for(int i = 0; i < nameLengthList.size(); i++){
					String inventoryName = nameLengthList.get(i);
					WarningOverInventoryNameLengthVO woinlvo = new WarningOverInventoryNameLengthVO();
					woinlvo.setNode(nodeAbsulute);
					woinlvo.setPath(this.iniFileName);
					woinlvo.setInventoryName(inventoryName);
					makeWarningMsgString.appendOverInventoryNameLength(woinlvo);
					controllWarningMsg.addOverInventoryNameLengtCount();
				}
			}
			//インベントリ値パイト長チェックでエラーが出た場合
			if(valueLengthList.size() > 0){
				// readCatalogIniFile adds at most 20 values per file to this list, so one file
				// yields at most 20 value warnings here even when more values were cut.
				for(int i = 0; i < valueLengthList.size(); i++){
					String strValue = valueLengthList.get(i);
					WarningOverValueLengthVO wovlvo = new WarningOverValueLengthVO();
					wovlvo.setNode(nodeAbsulute);
					wovlvo.setPath(this.iniFileName);
					wovlvo.setValue(strValue);
					makeWarningMsgString.appendOverValueLength(wovlvo);
					controllWarningMsg.addOverValueLengthCount();
				}
			}
		} catch (IOException e) {
			// jbat_BVSログは出力しない
			// 処理終了
			throw e;
		} catch (INIFileException e) {
			// jbat_BVSログは出力しない
			// 処理終了
			throw e;
		} catch (QueryRunnerException e){
			// jbat_BVSログは出力しない
			// 処理終了
			throw e;
		} catch (ConnectFailedGetNodePC e){
			throw e;
		}
	 }
	
	/**
	 * カタログファイルを読み込み、BULKINSERT専用テキストファイルへ書き込む
	 */
	void exec()
	throws IOException,
				INIFileException,
				QueryRunnerException {
		
		// カタログファイルを読み込む
		SequencedHashMap<String,String> prop = readCatalogIniFile(this.iniFileName,true);

		// Entries are visited by position; get(i) is used as the inventory name and getValue(i) as
		// its value.
		for(int i = 0; i < prop.size(); i++){
			String IniList0 = this.nodeAbsulute;
			String IniList1 = prop.get(i);
			String IniList2 = prop.getValue(i);
			
			//インベントリ名に置換文字(U+FFFD)が入っていないかチェック
			char check = (char)65533;
			// U+FFFD is what the Shift-JIS reader puts in place of bytes it cannot decode, so a
			// hit means the name was not read intact.
			int result = IniList1.indexOf(check);

			//置換文字が入っていた場合の処理
			if(result != -1){
				Logger.warn(this,LOGResourceController.getString("CATALOG_INSERT_05",IniList0+":"+IniList1));
				// SJISのバイト列をUTF-8として変換した結果で重複チェックする
				byte [] sjis_tmp = IniList1.getBytes("SJIS");
				String utf_str = new String (sjis_tmp, "UTF-8");

				//同一インベントリ名チェック
				//初期値
				boolean isSingle = true;
				SequencedHashMap<String,String> propWork = prop;
				int countWork = propWork.size();
				// Every other name in the file is converted the same way and compared, and the
				// first equal form stops the scan.
				for(int j=0;j<countWork;j++){
					if(i == j){
						//同じ行はチェックしなくてよい
						continue;
					}
					String IniList1Work = propWork.get(j);
					byte [] sjis_tmpWork = IniList1Work.getBytes("SJIS");
					String utf_strWork = new String (sjis_tmpWork, "UTF-8");
					if(utf_str.equals(utf_strWork)){
						isSingle = false;
						break;
					}
				}

				// For example, if name A holds U+FFFD and name B does not but both convert to the
				// same form, A is dropped with warning _06 while B is still written through the
				// else branch below.
				if(isSingle){
					//UTF-8に変換した結果重複が発生しない場合、
					//BULKINSERT専用ファイルにインベントリ情報を書き込み
					bulkInsertFile.write(IniList0 + "\t" + IniList1+ "\t" + IniList2 + "\r\n");
					bulkInsertFile.flush();
				}else{
					Logger.warn(this,LOGResourceController.getString("CATALOG_INSERT_06",IniList0+":"+IniList1));
				}
			}else{
				//特に問題がなければそのままBULKINSERT専用ファイルに書き込み
				bulkInsertFile.write(IniList0 + "\t" + IniList1+ "\t" + IniList2 + "\r\n");
				// Flushing after each line keeps the file complete up to the last entry even if a
				// later step throws.
				bulkInsertFile.flush();
			}

		}
	}	

	/**
	 * Parses trimmed key=value lines, skipping ';' comments and lines that do not match. A section
	 * header discards everything read so far, so only entries after the last header survive. A
	 * repeated key drops the earlier entry before the new one is stored, names over the limit are
	 * left out entirely, and values over the byte limit are cut. isOutputLog only controls
	 * logging; the warning lists are filled either way.
	 */
	public SequencedHashMap<String,String> readCatalogIniFile(String iniFileName,boolean isOutputLog)
	throws IOException {
		
		SequencedHashMap<String,String> prop = null;
		BufferedReader myReader = null;

		String keyName = null;		//名前
		String tableAndMatchFlg = null;		//値
		boolean foundSession = false;
		int lineNum = 0;

		try {
			prop = new SequencedHashMap<String,String>();
			// InputStreamReader replaces undecodable Shift-JIS bytes with U+FFFD instead of
			// failing, which is what exec later checks for.
			myReader = new BufferedReader(new InputStreamReader(new FileInputStream(iniFileName),"Shift-JIS"));
			
			String line;

			//値長超過の警告リストに追加する最大件数
			int maxWarnCount = 20;
			//現在のカウント
			int warnCount = 0;
			
			// The key is one or more characters up to the first '=' and the value needs at least
			// one character, so "a=" is skipped while "a=b=c" gives key "a" and value "b=c".
			Pattern p = Pattern.compile( "^([^=]+)=(.+)$");

			while(	( line = myReader.readLine() )	!= null ) {
			
				keyName =  null;
				tableAndMatchFlg = null;
				
				lineNum++;
				// Trimming first means indented ';' lines are also treated as comments.
				line = line.trim();
				
				// コメント除去
				if (line.startsWith(";")){
					continue;
				}

			
				Matcher m = p.matcher(line);
				if (!m.matches()) {
								
					if ( line.startsWith("[") && line.endsWith("]")) {

						// Only a second or later section header is warned about, with the file
						// name and line number.
						if (foundSession){

							//isOutputLog の場合のみログを出力する
							if(isOutputLog){
								Logger.warn(
										this,
										LOGResourceController.getString(
												"CATALOG_INSERT_01",
												iniFileName, String.valueOf(lineNum)
												));						
							}
							
						}

						//セクション開始時はそれまでに読み込んだ内容を破棄する
						prop.clear();

						foundSession = true;
					}
					continue;
				}

				m.reset();
				// matches() has already accepted the whole line, so after reset find succeeds once
				// and fills the trimmed key and value.
				while ( m.find() ) {
					keyName = m.group(1).trim();
					tableAndMatchFlg = m.group(2).trim();
				}

				// インベントリ名がAPLREG_で始まっていればその前後のSPACE、TAB、DEL文字は除去する
				if(keyName.indexOf("APLREG_") == 0){
					int leng = keyName.length();
					// Removes the seven-character prefix, turns DEL and TAB into spaces and trims;
					// for example "APLREG_A<TAB>B<DEL>" becomes "APLREG_A B", since inner tabs
					// also turn into spaces.
					String KeyNameTmp = keyName.substring(7,leng);
					KeyNameTmp = KeyNameTmp.replace((char)127, (char)(32));
					KeyNameTmp = KeyNameTmp.replace((char)9, (char)(32));
					KeyNameTmp = KeyNameTmp.trim();
					keyName = "APLREG_"+KeyNameTmp;
				}


				// 読み込んだ行の重複チェック
				if (prop.containsKey(keyName)){
					
					//isOutputLog の場合のみログを出力する
					if(isOutputLog){
						// キーの重複は警告だが、解析を止めない。
						Logger.warn(
								this,
								LOGResourceController.getString(
										"CATALOG_INSERT_02",keyName
										));
					}
					
					prop.remove(keyName);
					
				}

				// インベントリ名の長さチェック
				if ( keyName.length() > getInventoryNameLength() ) {
					//isOutputLog の場合のみログを出力する
					if(isOutputLog){
						Logger.warn(
								this,
								LOGResourceController.getString(
										"CATALOG_INSERT_03",keyName,String.valueOf(getInventoryNameLength())
								));
					}

					//警告に引っかかったカタログファイルを蓄積していく
					nameLengthList.add(keyName);

				} else if ( tableAndMatchFlg.getBytes().length > getInventoryValueLength() ){ 

					//isOutputLog の場合のみログを出力する
					if(isOutputLog){
						Logger.warn(
								this,
								LOGResourceController.getString(
										"CATALOG_INSERT_04",tableAndMatchFlg,String.valueOf(getInventoryValueLength()),String.valueOf(getInventoryValueLength())
								));
					}

					//最大件数を超えた分はリストに追加しない
					if(warnCount < maxWarnCount){
						//警告に引っかかったカタログファイルを蓄積していく
						valueLengthList.add(tableAndMatchFlg);
					}
					// warnCount counts every over-length value in the file; only the first 20
					// reach the list.
					warnCount++;
					
					//バイト上限未満になるようにカットし、末尾にカット文字を追加する（かつ、マルチバイト文字を分断しない）
					tableAndMatchFlg = this.getremakeCuttedString(new CuttedStringPropMVO(tableAndMatchFlg, this.getInventoryValueLength(), "..."));
					prop.put(keyName, tableAndMatchFlg);
					
				}else{
					// キー項目の登録
					prop.put(keyName, tableAndMatchFlg);
				}
			}



		} catch ( IOException e ) {
			throw e;

		}finally{
			// The reader is closed whether reading finished or threw.
			if (myReader != null) {
				myReader.close();
			}
		}
		return prop;
	}

	@Override
	String receiveDifferenceName() {
		return this.nodeAbsulute;
	}

	@Override
	public ArrayList<String> receiveData() {
		// Returns the list set up by getCatalogINI, or null before the first call.
		return this.retValue;
	}
	
	/**
	 * インベントリ内容の長さ制限に上限をかける処理を行う。<br/>
	 * 上限をかけてしまった内容は、その後「省略文字」を末尾に追加する。<br/>
	 * 省略文字と一緒に上限のバイト数に収まるように文字をカット。<br/>
	 * （マルチバイト文字の場合はデータが途中で分断されないようにする）
	 * 
	 * @param p_cuttedStringPropMVO 文字列切詰め用のパラメータ
	 * @return 制限をかけてからの内容
	 */
	public String getremakeCuttedString(CuttedStringPropMVO p_cuttedStringPropMVO) {
		String strTarget = p_cuttedStringPropMVO.getTargetString();
		int nMaxLength = p_cuttedStringPropMVO.getMaxLength();
		String strOmission = p_cuttedStringPropMVO.getOmission();

		String strRet = "";
		// A null target returns an empty string.
		if (strTarget != null) {
			byte[] bTarget = strTarget.getBytes();
			byte[] bOmission = strOmission.getBytes();

			// Room left for text once the omission is reserved; for a limit of 10 and "..." (3
			// bytes) this is 7.
			int nMaxGetLength = nMaxLength - bOmission.length;
			
			// A target that fits within the full limit is returned unchanged, without the
			// omission.
			if (bTarget.length <= nMaxLength) {
				strRet = strTarget;
			} else {
				//全データから一文字ずつ短くしながら、最大バイト数以下になる文字列を取得
				String strSub = strTarget;
				
				int bSub = strTarget.length();
				int temp = 0;
				
				// Drops one whole character per pass until the byte length fits, so a multi-byte
				// character is never split; "abcdefghijkl" with room 7 stops at "abcdefg" and
				// returns "abcdefg...", which is 10 bytes.
				do {
					strSub = strTarget.substring(0, bSub);
					temp = strSub.getBytes().length;
					bSub--;
				} while (temp > nMaxGetLength);
				
				strRet = strSub + strOmission;
			}
		}
		return strRet;
	}
}
