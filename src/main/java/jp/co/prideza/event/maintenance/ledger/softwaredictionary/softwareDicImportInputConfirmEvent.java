/*
 * Validates the uploaded DAT file and saves it as work.dat in the temp directory, the file the
 * import event later decrypts. A missing file or display name, an extension other than DAT, or a
 * failed save adds an error message and sends control back to the input event. Otherwise the file
 * kind and saved path go into the session as SoftwareDicImportFileNameVO.
 */
package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.util.MessageInfo;

import org.apache.commons.io.FilenameUtils;

public class softwareDicImportInputConfirmEvent extends MultiPartEvent
{
	public MessageInfo execute() {

		String strFileName = (String)super.getParameter("softwareDatFile");				// ファイル名
		String strdatfileKind = (String)super.getParameter("datfileKind");				// ファイル種類
		String strdisplayName = (String)super.getParameter("dummy");					// ファイル名（拡張子付き）
		String strErrorMsgID = null;															// エラーメッセージＩＤ
		// The extension comes from the display name and is upper-cased, so a.dat and a.DAT both
		// pass; a name with no dot gives an empty extension and MSG_458.
		String strext = strdisplayName == null ? "" : FilenameUtils.getExtension(strdisplayName).toUpperCase();
				
		// アップロードされたDATファイルを一時ディレクトリの work.dat に保存する		
		String tempPath = System.getProperty("java.io.tmpdir");
		tempPath = tempPath + "\\work.dat";
		
		if( strFileName == null || strFileName.length() == 0){
			strErrorMsgID = "MSG_016";	// ファイル未指定
		}
		else {
			if( strdisplayName == null || strdisplayName.length() == 0 ){		
				strErrorMsgID = "MSG_016";	// ファイル未指定	
			}
			else {
				//ＤＡＴかチェック
				if ( !strext.equals( "DAT" ) ) {
					strErrorMsgID = "MSG_458";	// 拡張子がＤＡＴ以外	
				}
				else {
					// ファイルをtemp以下に保存
					InputStream is = null;
					FileOutputStream fos = null;
					try {
						is = super.getUploadBinaryFile("softwareDatFile");
						File file = new File(tempPath); 
						byte[] buffer = new byte[1024];
						int length = 0;
						long totallength = 0;
						fos = new FileOutputStream(file);
						while ((length = is.read(buffer)) >= 0) {
							fos.write(buffer, 0, length);
							totallength += length;
						}
						// Closing here lets write errors reach the catch; nulling fos stops the
						// finally block from closing it again.
						fos.close();
						fos = null;				
					}
					catch(Exception e){
						e.printStackTrace();
						// On failure, the exception text itself is added as the message ID.
						strErrorMsgID = e.toString();	// 読込・保存の失敗はその例外を表示
					}
					finally {
						if (fos != null) {
							try { fos.close(); } catch (IOException e) { e.printStackTrace(); }
						}
						if (is != null) {
							try { is.close(); } catch (IOException e) { e.printStackTrace(); }
						}
					}
				}	
			}
		}
		
		if (strErrorMsgID == null) {
			// ファイル名の指定がエラーが無い場合
			int idatfileKind;

			// Any kind other than "1" is treated as 2.
			if (strdatfileKind.equals("1")) {
				idatfileKind = 1;
			}
			else {
				idatfileKind = 2;
			}
			
			SoftwareDicImportFileNameVO datfileVO = new SoftwareDicImportFileNameVO(idatfileKind, tempPath);
			session.setAttribute("SoftwareDicImportFileNameVO", datfileVO);
			
			return msg;
		}
		
		msg.addMessage(strErrorMsgID);
		
		// On error the message is shown and control returns to the DAT input event.
		request.setAttribute("nextEvent", "SOFTWAREDIC_DATAINPUT_EVENT");	// ソフトウェア辞書ＤＡＴファイル取込入力へ遷移
		msg.setURL("ERR_TO_EVENT");		// エラー時の遷移先		
			
		return msg;
		
	}
	
}
