/*
 * Validates an uploaded PC-user spreadsheet before import and, when every check passes, stores the
 * parsed rows in the session for the submit step. execute guards the run with the shared import
 * flag and calls mainExecute. mainExecute first loads reference data through bridge calls: the
 * position map, position field names, placement pattern and unaffiliated keys. It then reads the
 * header row and each data row, keeping only the first error found in the strMissMSG variables.
 * Errors become messages that send the user back to the input event; on success, a
 * NonCatalogImportInfoEVO holding the header, the rows keyed by management key and the
 * unaffiliated keys is stored in the session.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.NonCatalogImportInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.position.PositionInfoManager;
import jp.co.prideza.manager.account.position.PositionMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.system.systemreferencevalue.SystemReferenceValueManager;

/** <p>
 * PC(利用者)取込確認イベントクラス
 * <br>処理概要：PC(利用者)取込画面の実行ボタンを押した際に呼び出されるイベントクラス
 * </p>
 */
public class PCUserImportConfirmEvent extends MultiPartEvent {

	/**
	 * Sets the import flag before any work; if it cannot be set, the base class error message is
	 * returned and nothing else runs.
	 */
	@Override
	public MessageInfo execute() {

		// 取込フラグを設定できない場合エラーとする。
		if (!super.setImportFlg(session)) {
			return super.getImportErrMsg();
		}
		try {
			mainExecute();
			// Every error branch in mainExecute sets a URL on msg, so a failure releases the flag
			// here. The success branch sets no URL itself; the submit event releases the flag in
			// its finally block.
			if (msg != null && !"".equals(msg.getURL())) {
				super.setNowExecImportFlg(false);
			}
		}
		catch (Exception e) {
			// An unexpected exception also releases the flag, and msg is returned with whatever it
			// held at that point.
			super.setNowExecImportFlg(false);
		}
		return msg;
	}

	/**
	 * 実処理を行います。
	 * <br>
	 * 處理概要：<br>
	 * <br>・PCユーザー取込み画面の実行ボタン
	 * @return MessageInfo
	 */
	private MessageInfo mainExecute() {

		// session内のデータを取得
		PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) session
				.getAttribute("PCUserViewInfoEVO");

		// ファイル名存在確認
		String strFileName = super.getParameter("pcUserFile");
		// A missing or empty file parameter ends the run before any bridge call and sends the user
		// back to the input event with MSG_016.
		if (strFileName == null
				|| strFileName.length() == 0) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_016");
			request.setAttribute("nextEvent",
					"PC_USER_IMPORT_INPUT_EVENT");
			return msg;
		}

		// エラーの際に保持しておくデータ
		HashSet<String> hsNotManagementKey = new HashSet<String>();
		// Maps position IDs to position names; data cells are checked against its values, and
		// valid names are then replaced by their IDs.
		DoubleKeyMap<String, String> dkmPositoin = new DoubleKeyMap<String, String>();
		HashSet<String> hsPositionField = new HashSet<String>();
		// Filled only for authority A00002 by getPositionPatternMap; maps a field name to the one
		// position name allowed in that column.
		HashMap<String, String> hmPositionPattern = new HashMap<String, String>();

		// 必要なデータをbridge経由で取得する。
		try {
			// 役職マップの获取
			dkmPositoin = getPositionMap();
			// 役職フィールドSetの取得
			hsPositionField = getPositionField();
			// 役職配置Mapの取得
			hmPositionPattern = getPositionPatternMap(pcUserViewInfoEVO);

			// 権限がA00001以外の場合、未所属データのSetを用意する。
			if (!super.getNowLonginAuthority().equals("A00001")) {
				// Keys returned here skip the value checks later and are collected as unaffiliated
				// rows; with authority A00001 the set stays empty, so every row is validated.
				hsNotManagementKey = getNotManagementKey(pcUserViewInfoEVO);
			}
		}
		catch (Exception ex) {
			// ERR_TO_CLOSE
			msg.setURL("ERR_TO_CLOSE");
			// Any failure while loading reference data ends with MSG_013; the helpers have already
			// logged the exception.
			msg.addMessage("MSG_013");
			return msg;
		}

		// View設定情報EVOより、Insert/Update時の最大桁数の取得
		HashMap<String, Integer> hmPCUserMaxLength;
		try {
			// Maximum byte lengths keyed by header display name, used for every non-position
			// column, so each such header needs an entry here.
			hmPCUserMaxLength = super
					.getMaxLengthMapFromView(pcUserViewInfoEVO.getDBName(),
							super.getNowManageSiteGroupID(),pcUserViewInfoEVO.getTableInfoEVO().getTableName());
		}
		catch (Exception e) {
			// ERR_TO_CLOSE
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		// ヘッダー情報EVOリスト(表記名の取得用)
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();
		// PC側のフィールド名称
		HashSet<String> hsPCUserField = pcUserViewInfoEVO.getPCUserFieldSet();

		// ヘッダーリスト(表記名)
		ArrayList<String> lstPossibleHeader = new ArrayList<String>();

		// 管理キー以外のPcUserFieldを取得
		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			// Index 0 of the header info list is the management key and is always allowed; other
			// headers are allowed only if they are in the PC-user field set, so a file may use any
			// subset of these names.
			String strHeader = lstHeaderInfoEVO.get(i).getDispName();

			// 管理キーの場合は無条件で追加
			if (i == 0) {
				lstPossibleHeader.add(strHeader);
			}
			else {
				// 管理キー以外の場合、PcUserFieldのみ設定
				if (hsPCUserField.contains(strHeader)) {
					lstPossibleHeader.add(strHeader);
				}
			}
		}
		// エラー表示用MSGID
		String strMissMSG = "";
		// Only the first error is kept. strMissMSG is the main message ID, and the _2 and _EX
		// values are its sub ID and cell position; the DETAIL trio does the same for a secondary
		// message. An empty strMissMSG means no error so far, which is what the loops test.
		String strMissMSG_2 = "";
		String strMissMSG_EX = "";
		String strMissMSG_DETAIL = "";
		String strMissMSG_DETAIL_2 = "";
		String strMissMSG_DETAIL_EX = "";

		// 取込ヘッダーリスト
		ArrayList<String> lstImportHeader = new ArrayList<String>();

		// 取込一覧
		SequencedHashMap<String, ArrayList<String>> shmImportDetail = new SequencedHashMap<String, ArrayList<String>>();

		// 管理キーの重複用
		HashSet<String> hsOverlap = new HashSet<String>();

		// 未所属管理キーリスト(既存かつ未所属であるため上書きしない。)
		ArrayList<String> lstNotManagement = new ArrayList<String>();

		// 管理キーのカラム番号(ファイル内)
		int intManagementKeyColumnIndex = -1;
		//接続情報から検索用キーを取得
		String strManagerDispName = pcUserViewInfoEVO.getHeaderInfoEVOList().get(0).getDispName();
		// Declared outside the try so the finally block can close the stream whether parsing
		// succeeds or throws.
		InputStream is = null;
		try {
			is = super.getUploadBinaryFile("pcUserFile");
			XLSUtil xlsUtil = new XLSUtil(is, "pcUserFile", 256);

			// ヘッダ行を取得
			// ヘッダ行が役職フィールドかどうかのフラグ
			HashSet<Integer> hsPositionColumnIndex = new HashSet<Integer>();
			// An upload with no rows at all yields MSG_018.
			if (xlsUtil.hasNext()) {
				// 1行ずつ取り出す
				String[] straryLine = xlsUtil.next();

				// フォーマットチェック
				for (int i = 0; i < straryLine.length; i++) {
					// Reading stops at the first blank header cell, so headers must be contiguous
					// from the first column. Each accepted cell is appended in order and any
					// rejected one ends the loop, so a file column index equals the same index in
					// lstImportHeader.
					String strGetHead = straryLine[i].trim();
					// 空白マスが無い場合続けてチェックを行う。
					if (strGetHead.length() == 0) {
						break;
					}
					// 先頭にある*や？を除去する。(許可されないものはこのメソッド内でnullが返される)
					String strRemoveHead = StringUtil
							.removebracketForImportHeader(strGetHead);
					// A null result means the header holds characters that are not allowed; the
					// reported cell is in the header row, i.e. the column label followed by 1.
					if (strRemoveHead == null) {
						// 含まれてはいけない文字が含まれています。
						strMissMSG = "MSG_196";
						strMissMSG_2 = "MSG_260";
						// 現在の座標
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(i) + "1";
						strMissMSG_DETAIL = strGetHead;
						break;
					}
					else {
						// 正しい場合のみ置き換え
						strGetHead = strRemoveHead;
					}

					// 接続情報の表記名リストから現在のヘッダーが含まれるか
					if (!lstPossibleHeader.contains(strGetHead)) {
						// The cleaned header must be one of the allowed names gathered above; an
						// unknown name yields MSG_031 with the header text as detail.
						strMissMSG = "MSG_031";
						strMissMSG_2 = "MSG_260";
						// 現在の座標
						strMissMSG_EX = StringUtil.convertColumnIDForExcel(i) + "1";
						strMissMSG_DETAIL = strGetHead;
						break;
					}
					else {
						// 取込ヘッダーリスト内に重複がないかを確認
						if (!lstImportHeader.contains(strGetHead)) {
							// 管理キー確認(後々使うためにindexを保存しておく)
							if (strGetHead.equals(strManagerDispName)) {
								// Remembered so each data row can pick out its key and the key
								// column can later be moved to the front.
								intManagementKeyColumnIndex = i;
							}

							// 役職フィールド判定
							if (hsPositionField.contains(strGetHead)) {
								// Columns whose header is a position field get the position checks
								// below instead of the length check.
								hsPositionColumnIndex.add(i);
							}

							lstImportHeader.add(strGetHead);
						}
						else {
							// 重複があります。
							strMissMSG = "MSG_024";
							// A header given twice is rejected with MSG_024.
							strMissMSG_2 = "MSG_260";
							// 現在の座標
							strMissMSG_EX = StringUtil.convertColumnIDForExcel(i) + "1";
							strMissMSG_DETAIL = strGetHead;
							break;
						}
					}
				}
				// 管理キーが存在しない場合。
				if (intManagementKeyColumnIndex < 0 && strMissMSG.length() == 0) {
					// Reached only when every header was valid but none matched the management key
					// display name.
					strMissMSG = "MSG_025";
					strMissMSG_EX = "";
				}
			}
			else {
				// インポートファイルが存在しません。
				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
			}

			// 2行目以降を読み取るための行数を設定
			int row = 2;
			// データ部を取得
			while (xlsUtil.hasNext() && strMissMSG.length() == 0) {
				// 1行ずつ取り出す
				String[] straryLine = xlsUtil.next();

				// 0行(ヘッダー以外の部分で正しくデータを読み込めなかった場合)の場合読み飛ばし。
				if (straryLine.length == 0) {
					// Row 1 is the header, so the counter starts at 2 and still advances for
					// skipped empty lines; this keeps reported cell positions matching the sheet.
					row++;
					continue;
				}
				// 2行以降のデータ部の読み取り
				ArrayList<String> lstImportData = new ArrayList<String>();
				for (int i = 0; i<lstImportHeader.size(); i++) {
					// Only as many cells as there are accepted headers are read; columns past the
					// first blank header are ignored.
					lstImportData.add(straryLine[i].trim());
				}

				// 管理キーの部分を取得
				String strManagementKey = lstImportData.get(intManagementKeyColumnIndex);
				// A blank key stops the whole read with MSG_026. For example, on the fifth data
				// line with none skipped, row is 6, so the position is the key column's label
				// followed by 6.
				if (strManagementKey.length() == 0) {
					// MSG_026:IDに未入力があります。
					strMissMSG = "MSG_026";
					strMissMSG_2 = "MSG_260";
					// 現在の行数から逆算
					strMissMSG_EX = StringUtil.convertColumnIDForExcel(intManagementKeyColumnIndex) + row;
					break;
				}
				// 管理キーが重複してないか確認(未所属データの登録は許可される為
				// 未所属を含め、ファイル内で重複していないかの確認をこの時点でで行う。
				if (!hsOverlap.contains(strManagementKey)) {
					// ファイル内の重複が無い場合のみ、格納
					hsOverlap.add(strManagementKey);
				}
				else {
					// MSG_027:IDがファイル内に重複しています。
					strMissMSG = "MSG_027";
					// Duplicates are checked before the unaffiliated test, so a key may not appear
					// twice even when it belongs to an unaffiliated record.
					strMissMSG_2 = "MSG_260";
					// 現在の行数から逆算
					strMissMSG_EX = StringUtil.convertColumnIDForExcel(intManagementKeyColumnIndex) + row;
					break;
				}

				// 未所属データの場合のみ、未所属データに格納
				if (hsNotManagementKey.contains(strManagementKey)) {
					// 現在処理中のデータは未所属データな為、値のチェックを行わず
					// lstNotManagementに格納し、保留データとする。
					lstNotManagement.add(strManagementKey);
				}
				else {

					// 各フィールドの値チェック
					for (int col = 0; col < lstImportHeader.size()
							&& strMissMSG.length() == 0; col++) {

						// Rows reaching this loop are not unaffiliated; unaffiliated ones were
						// listed only by key and carry no field data into the session. The loop
						// condition stops at the first failing column.
						String strKey = lstImportHeader.get(col);
						String strValue = lstImportData.get(col);

						// 役職部分の処理
						if (hsPositionColumnIndex.contains(col)) {
							// An empty position is allowed; a non-empty one must be an existing
							// position name, otherwise MSG_282 with the value as detail.
							if (!dkmPositoin.containsValue(strValue)
									&& strValue.length() > 0) {
								// MSG_282:存在しない役職です。
								strMissMSG = "MSG_282";
								strMissMSG_2 = "MSG_260";
								// 現在の行数から逆算
								strMissMSG_EX = StringUtil.convertColumnIDForExcel(col)
										+ row;
								strMissMSG_DETAIL = strValue;
								break;
							}
							// 配置パターンによる分岐が存在する場合
							if (hmPositionPattern.containsKey(strKey)) {

								// 本来の配置パターンでの値が取れない場合
								if (!hmPositionPattern.get(strKey).equals(strValue)) {

									// MSG_283:指定の位置に配置されていません。
									strMissMSG = "MSG_283";
									// A cell that differs from the placement pattern's position
									// name, an empty cell included, fails with MSG_283.
									strMissMSG_2 = "MSG_260";
									// 現在の行数から逆算
									strMissMSG_EX = StringUtil.convertColumnIDForExcel(col)
											+ row;
									strMissMSG_DETAIL = strValue;
									break;
								}
							}
							// 役職IDに置き換える
							lstImportData.set(col, dkmPositoin.getKeyForValue(strValue));
						}
						else {
							// PC(利用者)ビューマッピング情報から日本語のキーより、最大桁の取り出し
							int intMaxLenght = hmPCUserMaxLength.get(strKey)
									.intValue();

							// 最大桁数のチェック
							if (!(CheckUtil.isByteLength(strValue, intMaxLenght))) {
								// 桁数が超えています。
								strMissMSG = "MSG_281";
								strMissMSG_2 = "MSG_260";
								// 現在の行数から逆算
								strMissMSG_EX = StringUtil.convertColumnIDForExcel(col)
										+ row;
								// Here the detail is a message ID rather than cell text, and the
								// length limit is passed as its parameter.
								strMissMSG_DETAIL = "MSG_208";
								strMissMSG_DETAIL_EX = String.valueOf(intMaxLenght);
								break;
							}
						}
						// 半角のチェック
						if (DecodeUtil.getDecodeType(strKey) != StaticFinal.DECODE_TYPE_NORMAL) {
							// 半角のみ15バイト以上の場合は領域外とみなす。
							if (strValue.length() > StaticFinal.NUMERIC_INPUT_MAX_LENGTH) {
								// 桁数が超えています。
								strMissMSG = "MSG_281";
								// Columns with a non-normal decode type get this check in addition
								// to the ones above, position columns included: the value is
								// limited in character count and must be half-width only,
								// otherwise MSG_256.
								strMissMSG_2 = "MSG_260";
								// 現在の行数から逆算
								strMissMSG_EX = StringUtil.convertColumnIDForExcel(col)
										+ row;
								strMissMSG_DETAIL = "MSG_284";
								strMissMSG_DETAIL_EX = "15";
								break;
							}
							else if (!CheckUtil.isHalfDouble(strValue)) {
								// 入力可能文字以外が含まれます。(半角のみ許可)
								strMissMSG = "MSG_256";
								strMissMSG_2 = "MSG_260";
								// 現在の行数から逆算
								strMissMSG_EX = StringUtil.convertColumnIDForExcel(col)
										+ row;
								strMissMSG_DETAIL = strValue;
								break;
							}
						}
					}
					// 取込静的リスト内の管理キーを先頭に・・・
					lstImportData.add(0, lstImportData.remove(intManagementKeyColumnIndex));

					// 一つのデータ分(PCユーザー1台分)
					shmImportDetail.put(strManagementKey, lstImportData);
				} // if else END
				// The key value was moved to index 0 just above, matching the header move done on
				// success; with headers [Name, Key, Dept], the row [a, k, d] becomes [k, a, d]. A
				// row that failed a field check is still stored, but the while condition now ends
				// the loop and the error branch discards all parsed data.
				row++;
			} // while END

			// ファイルが空の場合及び有効なデータが0の時
			if (shmImportDetail.size() == 0 && strMissMSG.length() == 0) {
				// Reached when every data line was empty or unaffiliated, so nothing would be
				// imported; unaffiliated keys alone still give MSG_018.
				strMissMSG = "MSG_018";
				strMissMSG_EX = "";
				strMissMSG_DETAIL = "";
				strMissMSG_DETAIL_EX = "";
			}
		}
		catch (Exception ex) {
			// The exception text becomes the main message. With exactly one colon, as in
			// "SomeException: text", only the part after it, leading space included, is used, and
			// no cell position is attached.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
			// ファイルの取込に失敗しました
			String strMsg = ex.toString();
			String strary[] = strMsg.split(":");
			if (strary.length == 2) {
				strMissMSG = strary[1];
			}
			else {
				strMissMSG = strMsg;
			}
		}
		finally {
			if (is != null) {
				try {
					// A close failure is only logged and does not change the result.
					is.close();
				}
				catch (IOException e) {
					Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), e);
				}
			}
		}
		// 確認画面までのデータ(State)のチェックを行う。
		// エラー原因がある場合、データ選択画面に戻す
		if (strMissMSG != null && strMissMSG.length() > 0) {
			// エラーが発生しました。
			request.setAttribute("nextEvent", "PC_USER_IMPORT_INPUT_EVENT");
			// MSG_014 comes first as a general error line, followed by the main message and then,
			// if set, the detail message, each with its sub ID and optional parameter.
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_014");
			// 主にタイトルを結び付ける。
			if (strMissMSG_EX != null && strMissMSG_EX.length() > 0) {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2, strMissMSG_EX);
			}
			else {
				msg.addMessageWithSub(strMissMSG, strMissMSG_2);
			}
			// 副の原因
			if (strMissMSG_DETAIL != null && strMissMSG_DETAIL.length() > 0) {
				if (strMissMSG_DETAIL_EX != null
						&& strMissMSG_DETAIL_EX.length() > 0) {
					msg.addMessageWithSub(strMissMSG_DETAIL,strMissMSG_DETAIL_2,strMissMSG_DETAIL_EX);
				}
				else {
					msg.addMessageWithSub(strMissMSG_DETAIL,strMissMSG_DETAIL_2);
				}
			}
			return msg;
		}
		else {
			// 管理キーを先頭に移動する。
			lstImportHeader.add(0, lstImportHeader.remove(intManagementKeyColumnIndex));
			// セッション内にセットする。
			NonCatalogImportInfoEVO nonCatalogImportInfoEVO = new NonCatalogImportInfoEVO();
			// ヘッダーに必要な項目のセット
			nonCatalogImportInfoEVO.setImportHeader(lstImportHeader);
			// 所属情報なし用
			nonCatalogImportInfoEVO.setNotManagementList(lstNotManagement);
			// ボディー部分の取り出しに必要な情報をセットする。
			nonCatalogImportInfoEVO.setImportDetail(shmImportDetail);

			// セッション内に保持する。
			session.setAttribute("NonCatalogImportInfoEVO", nonCatalogImportInfoEVO);
		}
		// On success msg is returned unchanged, and the session now holds the import data that the
		// submit event reads.
		return msg;
	}

	/**
	 * 役職フィールド名のセットを返します。
	 * @return HashSet<String>:フィールド名のみのセット
	 * @throws Exception
	 */
	private HashSet<String> getPositionField() throws Exception {

		// Only the name side of the ID-to-name reference map is kept, so header cells are compared
		// with position names.
		HashSet<String> hsPositionNames = new HashSet<String>();
		try {
			// Each helper follows the same bridge order: makeBridge, execMethod, then finish
			// before the VOList is converted.
			super.makeBridge(SystemReferenceValueManager.class);
			VOList getVOList = super.execMethod("getReferencePositionIDAndName");
			super.finish();
			DoubleKeyMap<String, String> dkmPositionNames = (DoubleKeyMap<String, String>) super.getDoubleKeyMapFromVOList(getVOList);
			// 値の部分のコレクションを取り出す。
			hsPositionNames.addAll(dkmPositionNames.getValueList());
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// Rethrown after logging so mainExecute turns it into MSG_013.
			throw ex;
		}
		return hsPositionNames;
	}

	/**
	 * 役職配置場所の配置パターンを取得します。
	 * @param p_pcUserViewInfoEVO:現在のView設定情報
	 * @return HashMap<String, String>:配置パターン
	 * @throws Exception
	 */
	private HashMap<String, String> getPositionPatternMap(
			PCUserViewInfoEVO p_pcUserViewInfoEVO) throws Exception {

		// For any authority other than A00002, this empty map is returned, so no placement checks
		// apply.
		HashMap<String, String> hsPositionPatternMap = new HashMap<String, String>();

		try {
			// 権限がA00002の場合のみ取得する
			if (super.getNowLonginAuthority().equals("A00002")) {

				// 在庫Factory初期化MVO
				InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
				inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
				inventoryFactoryInitMVO.setLedgerKind(
						p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
				inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

				super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

				// 配置パターンマップの取得。
				VOList getVOList = super.execMethod("getMapGroupNameAndPositionMVO");
				super.finish();
				HashMap<String, PositionMVO> hmPositionMVO =
					(HashMap<String, PositionMVO>) super.getMapFromVOList(getVOList);

				// フィールド名と役職名の対応を作成する。
				Iterator<String> it = hmPositionMVO.keySet().iterator();
				while (it.hasNext()) {
					String strFieldName = it.next();
					// Keyed by field name, with that PositionMVO's position name as the value.
					hsPositionPatternMap.put(strFieldName, hmPositionMVO.get(strFieldName).getPositionName());
				}
				return hsPositionPatternMap;
			}
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return hsPositionPatternMap;
	}

	/**
	 * 役職IDと役職名のメッピング情報を取得します。
	 * @return DoubleKeyMap<String, String>:役職IDと役職名のメッピング情報
	 * @throws Exception
	 */
	private DoubleKeyMap<String, String> getPositionMap() throws Exception {

		// 役職マップ
		DoubleKeyMap<String, String> dkmPosition = new DoubleKeyMap<String, String>();
		try {
			super.makeBridge(PositionInfoManager.class);
			// 役職MVOを取得する。
			VOList getVOList = super.execMethod("getPositionIDAndNameMVO");
			super.finish();
			// An empty result keeps the empty map, so every non-empty position cell then fails
			// with MSG_282.
			if (!getVOList.isEmpty()) {
				dkmPosition = (DoubleKeyMap<String, String>) super.getDoubleKeyMapFromVOList(getVOList);
			}
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return dkmPosition;
	}

	/**
	 * 未所属データの管理キーを取得します。
	 * @param p_pcUserViewInfoEVO:PC(利用者)View設定情報EVO
	 * @return HashSet<String>:未所属データの管理キー
	 * @throws Exception
	 */
	private HashSet<String> getNotManagementKey(
			PCUserViewInfoEVO p_pcUserViewInfoEVO) throws Exception {

		HashSet<String> hsNotManagerKey = new HashSet<String>();
		try {

			// 在庫Factory初期化MVO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(
					p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// Queried for the same database, ledger table and group as the view settings; the list
			// is copied into a set for lookup per row.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			// 未所属管理キーリストを取得
			VOList getVOList = super.execMethod("getNotBelongManagerKeyList");
			super.finish();
			hsNotManagerKey.addAll(
					(ArrayList) super.getListFromVOList(getVOList));
		}
		catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return hsNotManagerKey;
	}

}
