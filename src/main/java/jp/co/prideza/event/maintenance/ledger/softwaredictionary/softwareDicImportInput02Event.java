/*
 * Decrypts the uploaded DAT file from the temp directory into a plain text work file. Depending on
 * datfileKind, it then either registers a license from four key=value header lines or replaces the
 * software dictionary table with tab-separated records. Both temp files are deleted whatever the
 * outcome. A bulk import that finds the stored license expired returns "-3", and execute() then
 * marks the license unused and empties the dictionary table. The outcome code is put in the
 * session as SoftwareDicImportResult.
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.softwaredictionary.RecordListSamacDicMVO;
import jp.co.prideza.manager.softwaredictionary.RecordSmcMngDicMVO;
import jp.co.prideza.manager.softwaredictionary.SamacDicManager;
import jp.co.prideza.manager.softwaredictionary.SmcMngDicManager;

/**
 * <PRE>
 *
 * &#064;function ソフトウェア情報マスタ取り込みイベント
 * &#064;overview ＤＡＴファイルのインポートが可能となる。
 *
 *
 * </PRE>
 */

public class softwareDicImportInput02Event extends ForwardEvent {
	public MessageInfo execute() {
		
		// Stays "-1" unless decryption succeeds and datfileKind is "1" or "2"; a missing
		// datfileKind makes equals throw inside the try, and the catch keeps this value.
		String sResult = "-1";
				
		String tempSocPath = System.getProperty("java.io.tmpdir");
		
		// Same path the confirm event saves the upload to, so this event reads the file that event
		// wrote.
		tempSocPath = tempSocPath + "\\work.dat";
		
		// DATファイル復号化先のパス	
		String tempDestPath = System.getProperty("java.io.tmpdir");
		tempDestPath = tempDestPath + "\\work.txt";
			
		try {
			
			String datfileKind = (String)super.getParameter("datfileKind");
			
			//Call decrypt method of DAT file
			SoftwareDicImport3DESVO TDES_vo = new SoftwareDicImport3DESVO( 3 ,  tempDestPath  , tempSocPath);
			// Decryption writes plain text to work.txt, and both import methods read it back
			// through getplane_filename() of the returned VO.
			SoftwareDicImport3DESVO rTDES_vo = SoftwareDicImport.DecriptDATFile(TDES_vo);

			if(rTDES_vo.is_successful()){
				
				if(datfileKind.equals("1")){
					// ライセンス登録
					sResult = RegisterMst_Smcmng_Dic(rTDES_vo);
					
				}
				else if(datfileKind.equals("2")){
					// データ一括インポート
					sResult = BulkImportMst_Samac_Dic(rTDES_vo);
				}	
			}	
		}
		catch(Exception e){
			e.printStackTrace();
			sResult = "-1";

		}
		finally {
			try {
				// Runs on success and failure alike, so no decrypted copy stays behind;
				// File.delete returns false rather than throwing when a file is absent.
				new File(tempSocPath).delete();		// 復号元ＤＡＴファイル
				new File(tempDestPath).delete(); 		// 復号後ＤＡＴファイル
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}

		// ライセンス期限切れ
		if (sResult.equals("-3")){
		
			try{
			
				//Disable the license in Mst_smcmng_dic
			
				TripleDES_ECB ED = new TripleDES_ECB();					// ３ＤＥＳ暗号化クラス

				super.makeBridge(SmcMngDicManager.class);
				VOList getVOList = super.execMethod("getvalues");
						
				RecordSmcMngDicMVO VO_data = (RecordSmcMngDicMVO)getVOList.getObject(0);
				super.finish();
						
				// Rewrites the license row with the use flag set to encrypted "false", carrying
				// over the stored expiry date, extension mode and alert flag, so only the flag
				// changes.
				RecordSmcMngDicMVO p_vo = new RecordSmcMngDicMVO(ED.encryptBASE64("false"),VO_data.getExpiryDate(),VO_data.getExtensionMode(),VO_data.getAlert_flag(),true);
				super.execMethod("setvalues",p_vo);
				super.finish();
				
				//Initialization of Table
				super.makeBridge(SamacDicManager.class);
				
				super.execMethod("truncate");
				super.finish();

			}
			catch( Exception e ){
				e.printStackTrace();	
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), e);			
			}
		}

		// "1" after registration, the inserted row count after bulk import, or "-1", "-2" or "-3"
		// on failure.
		session.setAttribute("SoftwareDicImportResult", sResult);
		
		return msg;

	}
	
	//ライセンス登録
	public String RegisterMst_Smcmng_Dic(SoftwareDicImport3DESVO inf){
						
		FileReader fr = null;
		BufferedReader br = null;
		
		try{
			
			TripleDES_ECB ED = new TripleDES_ECB();							// ３ＤＥＳ暗号化クラス
			super.makeBridge(SmcMngDicManager.class);
					
			String samac_line = "";
			String[][] samac_value = new String[4][2];
			
			fr = new FileReader(inf.getplane_filename());
			br = new BufferedReader(fr);
			
			//先頭の４行を「=」で項目名と値に分割して取り込む
				samac_line = br.readLine();
				// Limit 2 splits only at the first "=", so a Base64 value ending in "=" padding
				// stays whole. A line with no "=" makes stk[1] throw, and a file with fewer than
				// four lines makes split throw on null; both return "-1".
				String[] stk = samac_line.split("=",2);
				samac_value[0][0] = stk[0].trim();
				samac_value[0][1] = stk[1].trim();

				samac_line = br.readLine();
				stk = samac_line.split("=",2);
				samac_value[1][0] = stk[0].trim();
				samac_value[1][1] = stk[1].trim();
				
				samac_line = br.readLine();
				stk = samac_line.split("=",2);
				samac_value[2][0] = stk[0].trim();
				samac_value[2][1] = stk[1].trim();
				
				samac_line = br.readLine();
				stk = samac_line.split("=",2);
				samac_value[3][0] = stk[0].trim();
				samac_value[3][1] = stk[1].trim();
				
				//インポートＤＡＴデータチェック
				if (!samac_value[0][0].equals("TARGET_PRODUCT") || !ED.decryptBASE64(samac_value[0][1]).equals("PalletControl") ||
				!samac_value[1][0].equals("CATEGORY") || !ED.decryptBASE64(samac_value[1][1]).equals("Software Dictionary") ||
				!samac_value[2][0].equals("EXPIRY_DATE") ||
				!samac_value[3][0].equals("EXTENSION_MODE") || (!ED.decryptBASE64(samac_value[3][1]).equals("0") && !ED.decryptBASE64(samac_value[3][1]).equals("1"))) {
					return "-1";												// DATファイルエラー
				}
				
				//有効期限チェック
				if(isSmcmngDateFormat (ED.decryptBASE64(samac_value[2][1])) != "0")
					return isSmcmngDateFormat (ED.decryptBASE64(samac_value[2][1]));
				
				//ライセンス登録
				RecordSmcMngDicMVO p_vo = new RecordSmcMngDicMVO(ED.encryptBASE64("true"),samac_value[2][1],samac_value[3][1],ED.encryptBASE64("true"),true);

				VOList getVOList = super.execMethod("setvalues",p_vo);
				
				// The first result holds the affected row count, and anything other than exactly
				// one row is treated as failure.
				if (getIntFromSimpleVO( (SimpleVO)getVOList.getObject(0) ) != 1) {
					return "-1";												// テーブルマスタ更新不正エラー
				}

				super.finish();	
									
		}
		catch( Exception e ){
			e.printStackTrace();	
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), e);			
			return "-1";
		}
		finally{
			try {
				if (br != null) br.close();
				if (fr != null) fr.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}	
			
		return "1";	
		
	}
	
	//有効期限チェック
	private String isSmcmngDateFormat(String dtExpire){

		// Returns "0" for a valid date not yet past, "-1" when the text does not parse as
		// yyyy/MM/dd, and "-2" when it is before today.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		Date dtExpiryDate;
		Date dtToday;

		try {
			dtExpiryDate = sdf.parse(dtExpire);

			// Formatting and reparsing today drops the time of day, so dates compare by calendar
			// day: an expiry of today gives "0", and yesterday gives "-2".
			dtToday = sdf.parse(sdf.format(Calendar.getInstance().getTime()));
			
		} catch(Exception e) { 
			return "-1";
		}

		if(dtExpiryDate.before(dtToday)){
						return "-2";									  // ライセンス期限切れエラー
		}

		return "0";
		
	}

	//データ一括インポート
	public String BulkImportMst_Samac_Dic(SoftwareDicImport3DESVO inf){
		
		int total_cnt = 0;			// 全件数
		int total_cnt2 = -1;		// 全件数(確認用)

		FileReader fr = null;
		BufferedReader br = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		String rtnCode = "-1";
		
		//エラーログ出力用に処理中のsw_idを格納しておく。
		String sw_id_work = "";
		
		try{
			
			//ライセンス情報の取得
			super.makeBridge(SmcMngDicManager.class);
			VOList getTempVOList = super.execMethod("getvalues");
			RecordSmcMngDicMVO VO_data = (RecordSmcMngDicMVO)getTempVOList.getObject(0);
			
			//ライセンス期限チェック
			Date dtExpiryDate = sdf.parse(VO_data.get3DESExpiryDate());

			String tmpSdf = sdf.format(Calendar.getInstance().getTime());
			
			if(dtExpiryDate.before(sdf.parse(tmpSdf))){
				rtnCode = "-3";													// ライセンス期限切れエラー
				// Returns before the file is opened or the table touched; execute() then disables
				// the license.
				return "-3";
			}
			
			//ワーキング関連
			String samac_line;					//ワークレコード入れ
			String samac_value = null;
			fr = new FileReader(inf.getplane_filename());
			br = new BufferedReader(fr);
			int record_cnt = 0;				// レコード数設定
			samac_value = "";

			//1行目のみのチェック
			samac_line = br.readLine();
			StringTokenizer st = new StringTokenizer(samac_line, "\t");
			
			boolean sw_nameFind = false;
			boolean sw_typeFind = false;
			
			//インポートＤＡＴデータチェック
			String[] stringHeader = null;
			stringHeader = samac_line.split("\t");
			
			// The header must be tab-separated with quoted column names, with "sw_name" third and
			// "sw_type" eighth. An empty file or a header with fewer than eight columns throws and
			// yields "-1".
			if (stringHeader[2].equals("\"sw_name\"")) {
				sw_nameFind = true;
			}
			
			if (stringHeader[7].equals("\"sw_type\"")) {
				sw_typeFind = true;
			}

			if (sw_nameFind && sw_typeFind) {
			
				// ソフトウェア辞書情報マスタ（Mst_SamacDic)に対しトランケートを行う
				super.makeBridge(SamacDicManager.class);
				// The table is emptied only once the header passes, before any record is read.
				super.execMethod("truncate");

				//DAT化定義からデータベースにインポート
				while (br.ready() ) {
					
					//テスト用
					if ( total_cnt2 >= 191831) total_cnt2 = total_cnt2 ;
					if ( total_cnt2 >= 193517) total_cnt2 = total_cnt2 ;
					samac_line = br.readLine();									// 1レコード読み込み

					// Blank lines are skipped and do not count toward the 50-record batch.
					if( samac_line == null || samac_line.length() == 0) continue;
					
					total_cnt2++;
					record_cnt++;
					
					// EOF行か、あるいは50レコードまで取り溜めて一括登録する
					if (record_cnt > 1){
						// record_cnt counts tuples in the pending batch; from the second one on, "
						// , " goes before the new tuple, giving " ( ... )  ,  ( ... ) ".
						samac_value = (new StringBuilder(String.valueOf(samac_value))).append(" , ").toString();
					}									
					
					//レコードの存在チェック
					String[] samac_wk = samac_line.split("\t\"");
					if( samac_wk.length != 9){
							Logger.warn(this,(new StringBuilder("\u30ec\u30b3\u30fc\u30c9\u7570\u5e38:")).append( samac_line ).toString());
							// A bad line is dropped: the three-character separator just added is
							// cut back off and the batch count restored.
							if (record_cnt > 1) samac_value = samac_value.substring(0, samac_value.length() - 3);
							record_cnt--;
							continue;
					}

					//余計な文字を取り除く処理(\"\w+\")
					Pattern p;
					Matcher m;
					for(int i=1;i<=8;i++){
						int len = samac_wk[i].length();
						// A field lacking its closing quote is logged and kept as is; otherwise
						// the closing quote is cut off. Piece 0 is not handled by this loop.
						if( !samac_wk[i].endsWith("\"")){
								Logger.warn(this,(new StringBuilder("\u30ec\u30b3\u30fc\u30c9\u9805\u76ee\u7d42\u7aef\u7570\u5e38:")).append( samac_line ).toString());
								samac_wk[i] = samac_wk[i].substring(0,len);
						}else{
								samac_wk[i] = samac_wk[i].substring(0,len -1);
						}
						
						//最終項目（URL）の整形
						if ( i == 8 ){
							
							len = samac_wk[i].length();
							boolean isDQuort = true;
							// Strips outer quote pairs while at least five characters remain, e.g.
							// ""host/p"" becomes host/p.
							while(isDQuort){
								len = samac_wk[i].length();
								if( len < 5) {
									isDQuort = false;
									continue;
								}
								if (samac_wk[i].startsWith("\"") && samac_wk[i].endsWith("\""))
									samac_wk[i] = samac_wk[i].substring(1,len -1);
								else
									isDQuort = false;
							}

							// A URL shorter than five characters after stripping is stored as an
							// empty string.
							if( len < 5){
								samac_wk[i] = "";
								continue;
							}else{
								//スキームが無い場合は先頭の「/」を除いて http:// を付与する
								p = Pattern.compile("^(http://).*$|(https://).*$|(ftp://).*$", Pattern.CASE_INSENSITIVE);
								m = p.matcher(samac_wk[i].toString());
								if(!m.find()){
									
									boolean isSlash = true;
									while(isSlash){
										len = samac_wk[i].length();
										if (samac_wk[i].startsWith("/") && samac_wk[i].length() > 4)
											samac_wk[i] = samac_wk[i].substring(1,len);
										else
											isSlash =  false;
									}
									samac_wk[i] = "http://".concat(samac_wk[i]);
								}
							}
						}
					}

				int field_cnt = 0;
				/* インポートＤＡＴ定義ファイル通りに、データを取り込みます
				 * 　SQL組み立てを以下に行う
				 */
				for(int i=0;i<9;i++){
				
					// DBにINSERTするレコードに挟むＳＱＬ構文と「,」「(」「)」や「’」
					if (i == 0) {
						samac_value = new StringBuilder(String.valueOf(samac_value)).append(" ( ").toString();
					}
					else {
						samac_value = new StringBuilder(String.valueOf(samac_value)).append(" , ").toString();
					}

					
					// Doubling single quotes keeps a value such as it's inside its literal as
					// 'it''s'.
					samac_wk[i] = samac_wk[i].replaceAll("'","''");
					
					// 項目長のチェック
					switch(i){
						case 0	:	sw_id_work =	samac_wk[i].toString();
									if( 32 < samac_wk[i].length())	throw new Exception();
									break;
						case 1	:	if( 300 < samac_wk[i].length())	throw new Exception();
									break;
						case 2	:	if( 300 < samac_wk[i].length())	throw new Exception();
									break;
						case 3	:	if( 300 < samac_wk[i].length())	throw new Exception();
									break;
						case 4	:	if( 300 < samac_wk[i].length())	throw new Exception();
									break;
						case 5	:	if( 300 < samac_wk[i].length())	throw new Exception();
									break;
						case 6	:	if( 300 < samac_wk[i].length())	throw new Exception();
									break;
						case 7	:	if( 300 < samac_wk[i].length())	throw new Exception();
									break;
						case 8	:	break;
					}
					samac_value = (new StringBuilder(String.valueOf(samac_value))).append("'").append(samac_wk[i].toString()).append("'").toString();
				}
				samac_value = (new StringBuilder(String.valueOf(samac_value))).append(" ) ").toString();

				//50レコードもしくはEOF行にくるまで次の処理
				if(record_cnt < 50 && br.ready()) continue;
				
				//ファイルから取り込んだデータをテーブル挿入(DB値置き換え)
				RecordListSamacDicMVO p_vo = new RecordListSamacDicMVO(samac_value);

				VOList getVOList = super.execMethod("dataimport",p_vo);
				total_cnt  += getIntFromSimpleVO( (SimpleVO)getVOList.getObject(0) );
					
				record_cnt = 0;
				samac_value = "";			

				super.finish();		
				}			

				// Flushes tuples still pending when the loop ends on a skipped blank or malformed
				// last line, which never reaches the in-loop insert.
				if (record_cnt > 0) {
					RecordListSamacDicMVO p_vo = new RecordListSamacDicMVO(samac_value);
					VOList getVOList = super.execMethod("dataimport",p_vo);
					total_cnt  += getIntFromSimpleVO( (SimpleVO)getVOList.getObject(0) );
				}
				super.finish();	
												
				// The sum of row counts reported by the manager, not the number of lines read.
				return String.valueOf(total_cnt);				
			}
			else{
				rtnCode = "-1";
				return "-1";
			}
		}
		catch (Exception e) {
			// Failures after the expiry check end here with rtnCode "-1"; the log names the sw_id
			// of the last record whose fields were checked.
			Logger.error(this, (new StringBuilder(String.valueOf(LOGResourceController.getString("COMMON_MSG_01", getClass().getName())))).append("sw_id=").append(sw_id_work).toString(), e);
			return rtnCode;		//インポート異常
		} finally {
			try {
				if (br != null) br.close();
				if(fr!= null) fr.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
