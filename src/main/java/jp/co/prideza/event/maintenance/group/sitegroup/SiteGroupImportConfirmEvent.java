/*
 * Validates an uploaded site group spreadsheet and, when every check passes, stages the groups to
 * create, the groups to update and the new position names in the session for the next screen.
 * execute guards the run with the import flag, calls mainExecute, and clears the running flag
 * whenever the shared msg ends with a non-empty URL. mainExecute loads column byte limits,
 * existing positions and existing groups, then checks the header and each data row in file order,
 * stopping at the first error. Later checks compare the file with database groups it leaves
 * untouched and with groups of logged-in users.
 */
package jp.co.prideza.event.maintenance.group.sitegroup;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.GroupDetailListEVO;
import jp.co.prideza.event.base.MultiPartEvent;
import jp.co.prideza.event.base.PositionInfoEVO;
import jp.co.prideza.event.base.PositionListEVO;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.PositionInfoManager;

/**
 * サイトグループ一括データ取込の確認
 */
public class SiteGroupImportConfirmEvent extends MultiPartEvent {

	@Override
	public MessageInfo execute() {
		// setImportFlg is given the session; when it returns false the run stops with the
		// superclass's import error message and nothing below is touched.
		if( !super.setImportFlg(session) )
			return super.getImportErrMsg();

		try {
			// mainExecute reports through the shared msg field rather than its return value, so a
			// non-empty URL on msg is the sign that some check failed; the success path never sets
			// a URL, so the flag stays set.
			this.mainExecute();
			if( msg != null && !("".equals(msg.getURL())) ) {
				//エラーがあったら、フラグを落とす
				super.setNowExecImportFlg(false);
			}
		} catch( Exception e ) {
			// Any exception escaping mainExecute ends in ERR_TO_CLOSE with MSG_013, and the
			// running flag is cleared as on a validation failure.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), e);
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			//エラーがあったら、フラグを落とす
			super.setNowExecImportFlg(false);
		}

		return msg;
	}

	/**
	 * メインメソッド
	 * @return メッセージ
	 */
	private MessageInfo mainExecute() {
		// A missing or empty file name returns to the input event before any database work is
		// done.
		String strFileName = super.getParameter("siteGroupFile");
		if( strFileName == null || strFileName.length() == 0 ) {
			msg.addMessage("MSG_016");				//ファイルを選択してください
			request.setAttribute("nextEvent", "SITEGROUP_IMPORT_INPUT_EVENT");
			msg.setURL("ERR_TO_EVENT");
			return msg;
		}

		//サイトグループマスターチェック
		int intGroupNameMaxLength = 0;
		int intDescriptinMaxLength = 0;
		int intPositionNameMaxLength = 0;
		DoubleKeyMap<String, String> getPositionMap = null;
		GroupDetailListEVO groupDetailListEVO = null;
		try {
			//データベース情報の取得
			intGroupNameMaxLength = super.getMaxLength("mst_group_info", "group_name");
			intDescriptinMaxLength = super.getMaxLength("mst_group_info", "description");
			intPositionNameMaxLength = super.getMaxLength("mst_position_info", "position_name");
			getPositionMap = this.getPositionIDAndName();
			groupDetailListEVO = this.getGroupInfo();
		} catch( Exception ex ) {
			// A failure while loading limits or master data closes the screen with MSG_013 instead
			// of returning to the input event.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// ＤＢ上の現在の情報を保持
		HashMap<String, String> hmExistGroupAndID        = new HashMap<String, String>();			// グループ名を付加したグループIDMapを保持するMap
		HashMap<String, String> hmExistGroupAndPosition  = new HashMap<String, String>();			// グループ名を付加した役職情報を保持するMap
		for(int i = 0;i < groupDetailListEVO.getGroupDetailList().size();i++) {
			SiteGroupDetailEVO siteGroupDetailEVO = groupDetailListEVO.getGroupDetailList().getValue(i);
			String strGroupID = siteGroupDetailEVO.getSiteGroupID();				// グループID
			String strGroupName = siteGroupDetailEVO.getSiteGroupName();			// グループ名
			// The ten position names are packed by convertPosition into one string so a whole
			// combination can be compared with a single equals.
			String strAllPosition = this.convertPosition(							// 役職1〜10を連結
				siteGroupDetailEVO.getPositionInfoEVO1().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO2().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO3().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO4().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO5().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO6().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO7().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO8().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO9().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO10().getPositionName());
			hmExistGroupAndID.put(strGroupName, strGroupID);
			hmExistGroupAndPosition.put(strGroupName, strAllPosition);
		}

		// 新規グループ情報とエラーチェック
		List<String> orverlapSiteGroupName = new ArrayList<String>();				// グループ名重複チェック用リスト
		List<String> orverlapPositionName = new ArrayList<String>();				// 役職名重複チェック用リスト
		HashSet<String> hsNewPositions = new HashSet<String>();						// 新規役職情報リスト
		SequencedHashMap<String, SiteGroupDetailEVO> shmSiteGroupDetailEVO = new SequencedHashMap<String, SiteGroupDetailEVO>();				// 画面に設定された値
		SequencedHashMap<String, SiteGroupDetailEVO> shmCreateSiteGroupDetailEVO = new SequencedHashMap<String, SiteGroupDetailEVO>();		// 新規グループ情報
		SequencedHashMap<String, SiteGroupDetailEVO> shmUpdateSiteGroupDetailEVO = new SequencedHashMap<String, SiteGroupDetailEVO>();		// 更新グループ情報
		// Holds each accepted group name's data-row counter so later errors can name the row it
		// came from.
		SequencedHashMap<String, Integer> hmIndex = new SequencedHashMap<String, Integer>();

		try {
			InputStream is = super.getUploadBinaryFile("siteGroupFile");

			// The reader is opened for 12 columns: group name, description and ten position slots.
			// The first row it returns is treated as the header.
			XLSUtil xlsUtil = new XLSUtil(is, "siteGroupFile", 12);
			ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("SITE_GROUP", locale);		//ヘッダ期待値のリスト
			List<String> headerList = exportHeaderVO.getHeaderNamesList();
			//################ Headのチェック(ここから) ##################
			if( xlsUtil.hasNext() ) {				//1行目こ（ヘッダ）チェック
				String[] headLine = xlsUtil.next();
				//ヘッダはある前提
				for(int i = 0; i < headerList.size();i++) {
					// Each expected header name is compared, after removebracketForImportHeader,
					// with the cell at the same index; the first missing or different one stops
					// the import and names that cell in row 1.
					String strRemoveHead = StringUtil.removebracketForImportHeader(headLine[i]);
					if( strRemoveHead == null ) {			//Excelのヘッダがない
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_196", "MSG_260", StringUtil.convertColumnIDForExcel(i)+"1");				//{$0}のヘッダがありません。
						request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
						return msg;
					}
					// The comparison is exact, and only as many cells as there are expected
					// headers are checked, so extra header cells are ignored.
					if( !strRemoveHead.equals(headerList.get(i)) ) {			//登録されているヘッダと異なる
						msg.setURL("ERR_TO_EVENT");
						msg.addMessage("MSG_014");
						msg.addMessageWithSub("MSG_019", "MSG_260", StringUtil.convertColumnIDForExcel(i)+"1");			//{$0}のヘッダが異なります。
						request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
						return msg;
					}
				}
			}
			//################ Headのチェック(ここまで) ##################
			int i = 0;				// データ行の番号（空行も数える）
			while( xlsUtil.hasNext() ) {
				String[] straryLine = xlsUtil.next();

				// A row whose first cell is null or empty is skipped with no checks at all, but i
				// still advances to keep reported row numbers right.
				if( straryLine.length == 0 || straryLine[0] == null || straryLine[0].equals("") ) {			//１行目がない・空の場合、読まない
					i++;
					continue;
				}

				// カラム数チェック
				if( straryLine.length != 12 ) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");
					msg.addMessage("MSG_017");						//入力内容が正しくありません（カラム数が異なる）
					request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
					return msg;
				}

				// データ取得
				String strSiteGroupName = straryLine[0];			// グループ名
				String strDescription = straryLine[1];				// 詳細
				String strPositionName1 = straryLine[2];			// 役職1
				String strPositionName2 = straryLine[3];			// 役職2
				String strPositionName3 = straryLine[4];			// 役職3
				String strPositionName4 = straryLine[5];			// 役職4
				String strPositionName5 = straryLine[6];			// 役職5
				String strPositionName6 = straryLine[7];			// 役職6
				String strPositionName7 = straryLine[8];			// 役職7
				String strPositionName8 = straryLine[9];			// 役職8
				String strPositionName9 = straryLine[10];			// 役職9
				String strPositionName10 = straryLine[11];			// 役職10

				// グループ名バイト数チェック
				if( !CheckUtil.isByteLength(strSiteGroupName, intGroupNameMaxLength) ) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");
					msg.addMessageWithSub("MSG_270", "MSG_260", StringUtil.convertColumnIDForExcel(0) + (i + 2));						//{$0}が長すぎます
					msg.addMessageWithSub("MSG_208", String.valueOf(intGroupNameMaxLength));									//{$0}byte以内で入力してください
					request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
					return msg;
				}

				// 詳細バイト数チェック
				if( !CheckUtil.isByteLength(strDescription, intDescriptinMaxLength) ) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");
					msg.addMessageWithSub("MSG_271", "MSG_260", StringUtil.convertColumnIDForExcel(1) + (i + 2));						//{$0}が長すぎます
					msg.addMessageWithSub("MSG_208", String.valueOf(intDescriptinMaxLength));									//{$0}byte以内で入力してください
					request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
					return msg;
				}

				// グループ名重複チェック
				if( orverlapSiteGroupName.contains(strSiteGroupName) ) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");
					msg.addMessageWithSub("MSG_276", "MSG_260", StringUtil.convertColumnIDForExcel(0) + (i + 2));						//{$0}が他の新規グループと重複しています。
					msg.addMessage("MSG_001", strSiteGroupName);																	//対象グループ名：｛$0｝
					request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
					return msg;									//同じ名前のグループがあれば、エラー、とする
				}
				// A name is recorded only after its own duplicate check, so the second occurrence
				// in the file is the one reported.
				orverlapSiteGroupName.add(strSiteGroupName);

				// 役割チェック
				String[] straryPosition = new String[] {
					strPositionName1,
					strPositionName2,
					strPositionName3,
					strPositionName4,
					strPositionName5,
					strPositionName6,
					strPositionName7,
					strPositionName8,
					strPositionName9,
					strPositionName10
				};
				// hasPosition turns true on the first non-empty slot; a row with all ten slots
				// blank fails with MSG_263, naming the range from column index 2 to 11 of that
				// row.
				boolean hasPosition = false;
				for(int j = 0;j < straryPosition.length;j++) {
					String strPosition = straryPosition[j];
					if( strPosition == null || strPosition.length() <= 0 ) {			//空欄だってあり
						continue;
					}
					hasPosition = true;
					//存在しない役職は新規役職
					if( !getPositionMap.containsValue(strPosition) && !hsNewPositions.contains(strPosition) ) {
						// 新規役職名バイトチェック
						if( !CheckUtil.isByteLength(strPosition, intPositionNameMaxLength) ) {
							msg.setURL("ERR_TO_EVENT");
							msg.addMessage("MSG_014");
							msg.addMessageWithSub("MSG_267", "MSG_260", StringUtil.convertColumnIDForExcel(2 + j) + (i + 2));			// 名前があるセルだけ…
							msg.addMessageWithSub("MSG_208", String.valueOf(intPositionNameMaxLength));
							request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
							return msg;
						}

						// A name that is neither an existing position nor already collected is
						// length-checked once and added; the set keeps each new name once however
						// many rows use it, while names already in the database are never
						// length-checked here.
						hsNewPositions.add(strPosition);
					}
				}
				if( !hasPosition ) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");
					msg.addMessageWithSub("MSG_263", "MSG_260", StringUtil.convertColumnIDForExcel(2) + (i + 2) + "-" + StringUtil.convertColumnIDForExcel(11) + (i + 2));			//最低一つの項目を入力してください（{$0}）
					request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
					return msg;
				}

				// 役職重複チェック
				String strAllPosition = this.convertPosition(					// 役職1〜10を連結
					strPositionName1,
					strPositionName2,
					strPositionName3,
					strPositionName4,
					strPositionName5,
					strPositionName6,
					strPositionName7,
					strPositionName8,
					strPositionName9,
					strPositionName10);
				// Two file rows with the same ten slots in the same order are rejected; the same
				// names placed in different slots give different strings and pass.
				if( orverlapPositionName.contains(strAllPosition) ) {
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_014");
					msg.addMessageWithSub("MSG_275", "MSG_260", StringUtil.convertColumnIDForExcel(2) + (i + 2) + "-" + StringUtil.convertColumnIDForExcel(11) + (i + 2));					//{$0}が他の新規グループと重複しています。
					request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
					return msg;
					//											同じ役職名があれば、エラー、とする
				}
				orverlapPositionName.add(strAllPosition);				// 配列に追加する

				/**画面から入力されたサイトグループ情報の設定START**/
				SiteGroupDetailEVO siteGroupDetailEVO = new SiteGroupDetailEVO();
				siteGroupDetailEVO.setSiteGroupName(strSiteGroupName);					// グループ名
				siteGroupDetailEVO.setDescription(strDescription);						// 詳細
				siteGroupDetailEVO.getPositionInfoEVO1().setPositionName(strPositionName1);
				siteGroupDetailEVO.getPositionInfoEVO2().setPositionName(strPositionName2);
				siteGroupDetailEVO.getPositionInfoEVO3().setPositionName(strPositionName3);
				siteGroupDetailEVO.getPositionInfoEVO4().setPositionName(strPositionName4);
				siteGroupDetailEVO.getPositionInfoEVO5().setPositionName(strPositionName5);
				siteGroupDetailEVO.getPositionInfoEVO6().setPositionName(strPositionName6);
				siteGroupDetailEVO.getPositionInfoEVO7().setPositionName(strPositionName7);
				siteGroupDetailEVO.getPositionInfoEVO8().setPositionName(strPositionName8);
				siteGroupDetailEVO.getPositionInfoEVO9().setPositionName(strPositionName9);
				siteGroupDetailEVO.getPositionInfoEVO10().setPositionName(strPositionName10);

				// Every accepted row goes into this map in file order; it drives the empty-file,
				// limit and combination checks after the loop.
				shmSiteGroupDetailEVO.put(strSiteGroupName, siteGroupDetailEVO);		// 画面に設定された値リストに追加

				//更新か新規化で場合分け
				if( hmExistGroupAndID.containsKey(strSiteGroupName) ) {
					// A name that already exists makes the row an update carrying the database ID;
					// otherwise the ID is set empty and the row becomes a creation.
					siteGroupDetailEVO.setSiteGroupID(hmExistGroupAndID.get(strSiteGroupName)); // 更新用リストに追加(画面の設定値ではなくDBのIDをセット）
					shmUpdateSiteGroupDetailEVO.put(strSiteGroupName, siteGroupDetailEVO);
				} else {
					siteGroupDetailEVO.setSiteGroupID("");
					shmCreateSiteGroupDetailEVO.put(strSiteGroupName, siteGroupDetailEVO);					// 新規用に追加
				}

				hmIndex.put(strSiteGroupName, i);

				// Removing the name here is what limits the later limit and combination checks to
				// database groups that the file leaves untouched.
				hmExistGroupAndID.remove(strSiteGroupName);					// グループIDMapから取り除き
				hmExistGroupAndPosition.remove(strSiteGroupName);			// グループ役職Mapから取り除き

				i++;
				continue;
			}
		} catch( Exception ex ) {
			// Errors while reading the file, including unexpected ones, go back to the input event
			// with the exception's text as the message.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);

			msg.setURL("ERR_TO_EVENT");
			msg.addMessage(ex.toString());
			request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
			return msg;
		}
		// A file with no data rows, or only rows with an empty first cell, ends with MSG_018.
		if( shmSiteGroupDetailEVO.isEmpty() ) {
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_018");
			request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
			return msg;
		}

		///////////////////////////////
		// 作成数を超えるかチェック
		///////////////////////////////
		if( ((shmSiteGroupDetailEVO.size() + hmExistGroupAndID.size()) > StaticObject.systemDefineValueMVO.getGroupLimit()) ) {
			// The total counted is every group in the file plus database groups the file does not
			// name. Example: 5 groups in the database and a file of 3 names, 2 of them existing,
			// gives 3 + 3 = 6, which fails when the limit is 5.
			msg.setURL("ERR_TO_EVENT");
			msg.addMessageWithSub("MSG_291", String.valueOf(StaticObject.systemDefineValueMVO.getGroupLimit()));
			request.setAttribute("nextEvent", "SITEGROUP_IMPORT_INPUT_EVENT");
			return msg;
		}
		///////////////////////////////
		// 役職名重複チェック
		///////////////////////////////
		for(int i = 0;i < shmSiteGroupDetailEVO.size();i++) {
			// 一時リストから情報を取得
			String strGroupName = shmSiteGroupDetailEVO.get(i);			// グループ名だけでなく、役職もチェックする場合
			// Every file row, new or updated, is compared with the combinations of the remaining
			// database groups; an updated group was removed from that map, so it may keep its own
			// old combination.
			SiteGroupDetailEVO siteGroupDetailEVO = shmSiteGroupDetailEVO.getValue(i);
			// 登録されている情報と今回入力された情報を取得
			String strAllPosition = this.convertPosition(						// 役職1〜10を連結
				siteGroupDetailEVO.getPositionInfoEVO1().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO2().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO3().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO4().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO5().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO6().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO7().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO8().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO9().getPositionName(),
				siteGroupDetailEVO.getPositionInfoEVO10().getPositionName());
			// 役職名チェック
			if( hmExistGroupAndPosition.containsValue(strAllPosition) ) {
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_014");
				// hmIndex gives the group's data-row counter, turned into a spreadsheet row with +
				// 2 as in the row loop.
				msg.addMessageWithSub("MSG_274", "MSG_260", StringUtil.convertColumnIDForExcel(2) + (hmIndex.get(strGroupName) + 2) + "-" + StringUtil.convertColumnIDForExcel(11) + (hmIndex.get(strGroupName) + 2));	//{$0}が既存のグループと同一の組み合わせです。
				// 既存情報を取得し役職名だけ格納する
				Iterator<String> iteKey = hmExistGroupAndPosition.keySet().iterator();
				String strMatchName = "";
				while(iteKey.hasNext()) {
					strMatchName = iteKey.next();
					if( strAllPosition.equals(hmExistGroupAndPosition.get(strMatchName)) ) {
						break;
					}
				}
				msg.addMessage("MSG_001", strMatchName);			// 該当するグループ名を表示
				request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
				return msg;
			}
		}

		// ログイン済みのサイトユーザに該当するSE更新情報が存在するかチェック
		ArrayList<HttpSession> lstSession = super.cleanUpSessionList();					// ServletContextからログイン済みのユーザ情報一覧を取得
		// Each session from cleanUpSessionList is read for its LoginUserInfoEVO, and every group
		// being updated is looked up in that user's groups; only update entries are checked, since
		// creations carry an empty ID.
		for(int i = 0;i < lstSession.size();i++) {
			HttpSession getSession = lstSession.get(i);									// 保持しているセッション中から取得
			UserInfoEVO userInfoEVO = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");
			SequencedHashMap<String, SiteGroupInfoEVO> shmSiteGroupInfoEVO = userInfoEVO.getGroup();			// ユーザ情報からログインユーザの所属グループ一覧を取得
			for(int j = 0;j < shmUpdateSiteGroupDetailEVO.size();j++) {
				SiteGroupDetailEVO siteGroupDetailEVO = shmUpdateSiteGroupDetailEVO.getValue(j);	// 更新対象サイトグループIDを取得
				String strUpdateGroupID = siteGroupDetailEVO.getSiteGroupID();
				// containsKey is given the database ID of the updated group, so the user's group
				// map is used as keyed by group ID.
				if( shmSiteGroupInfoEVO.containsKey(strUpdateGroupID) ) {				// 対象となるグループが含まれている場合
					msg.setURL("ERR_TO_EVENT");
					msg.addMessage("MSG_051");							// ログイン中のユーザに該当するグループが含まれているため処理を中断いたします
					msg.addMessage("MSG_001", siteGroupDetailEVO.getSiteGroupName() + ":" + userInfoEVO.getAccount());	// 該当するサイトグループ、ユーザーアカウント
					request.setAttribute("nextEvent" , "SITEGROUP_IMPORT_INPUT_EVENT");
					return msg;
				}
			}
		}

		/**
		 * OKならば次の画面で使うセッションを作成
		 * 　・新規グループ・
		 * 　・更新グループ・
		 * 　・新規役職・
		 */
		GroupDetailListEVO createGroupDetailListEVO = new GroupDetailListEVO();
		// Nothing is written to the session until every check has passed, so a failed run writes
		// none of these attributes.
		createGroupDetailListEVO.setGroupDetailList(shmCreateSiteGroupDetailEVO);
		GroupDetailListEVO updateGroupDetailListEVO = new GroupDetailListEVO();
		updateGroupDetailListEVO.setGroupDetailList(shmUpdateSiteGroupDetailEVO);
		SequencedHashMap<String, PositionInfoEVO> shmPositionInfoEVO = new SequencedHashMap<String, PositionInfoEVO>();
		Iterator<String> itePositions = hsNewPositions.iterator();
		// New positions are keyed "0", "1" and so on in the HashSet's iteration order, which need
		// not match the order they appeared in the file.
		for( int i = 0; itePositions.hasNext(); i++ ) {
			PositionInfoEVO positionInfoEVO = new PositionInfoEVO();
			positionInfoEVO.setPositionName(itePositions.next());
			shmPositionInfoEVO.put(String.valueOf(i), positionInfoEVO);
		}
		PositionListEVO positionListEVO = new PositionListEVO();
		positionListEVO.setPositionList(shmPositionInfoEVO);

		// The create and update lists keep file order because they are the SequencedHashMaps
		// filled in the row loop.
		session.setAttribute("CreateGroupDetailListEVO", createGroupDetailListEVO);
		session.setAttribute("UpdateGroupDetailListEVO", updateGroupDetailListEVO);
		session.setAttribute("PositionListEVO", positionListEVO);

		return msg;
	}

	/**
	 * 役割1〜10の項目から連結済みの文字列を取得する
	 * 値が設定されていない欄はタブに変換する
	 *
	 * @param p_strary 役職名の配列
	 * @return 連結済みの文字列
	 */
	private String convertPosition(String ... p_strary) {
		// Every slot ends with a tab, and an empty or null slot is only a tab, so each slot keeps
		// its place and slot order counts.
		// ("A", null, "B", then 7 nulls) gives "A\t\tB\t" followed by 7 tabs, which differs from
		// ("B", null, "A", ...).
		String strRet = "";
		// Example: all ten slots empty gives ten tabs, so any two all-empty combinations compare
		// equal.
		for(int i = 0;i < p_strary.length;i++) {
			if( p_strary[i] != null && p_strary[i].length()>0 ) {
				strRet = strRet + p_strary[i] + "\t";
			} else {
				strRet = strRet + "\t";				//空白の場合は最後にたぶを追加する
			}
		}
		return strRet;
	}

	/**
	 * 既存役職情報を取得する
	 *
	 * @return DoubleKeyMap(IDとname)
	 * @throws Exception
	 */
	private DoubleKeyMap<String, String> getPositionIDAndName() throws Exception {
		try {
			// makeBridge, execMethod and finish run in this order against PositionInfoManager; the
			// result is turned into a DoubleKeyMap whose values mainExecute searches by position
			// name.
			super.makeBridge(PositionInfoManager.class);
			VOList volist = super.execMethod("getPositionIDAndNameMVO");
			super.finish();
			return (DoubleKeyMap<String, String>)super.getDoubleKeyMapFromVOList(volist);
		} catch (Exception ex) {
			// The failure is logged with this class name and rethrown, so mainExecute closes the
			// screen with MSG_013.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

	}

	/**
	 * 既存グループ情報を取得する
	 *
	 * @return GroupDetailListEVO
	 * @throws Exception
	 */
	private GroupDetailListEVO getGroupInfo() throws Exception {
		GroupDetailListEVO groupDetailListEVO = new GroupDetailListEVO();			// サイトグループ詳細情報EVO
		try {
			// The same bridge sequence runs against GroupManager; each returned record is
			// converted with ConvertVOUtil and keyed by its site group ID, keeping the returned
			// order.
			super.makeBridge(GroupManager.class);
			VOList getVOList = super.execMethod("getSiteGroupInfoWithoutAdmin");
			super.finish();
			SequencedHashMap<String, SiteGroupDetailMVO> shmSiteGroupInfoMVO = (SequencedHashMap)super.getSequencedHashMapFromVOList(getVOList);
			SequencedHashMap<String, SiteGroupDetailEVO> shmGroupDetailListEVO = new SequencedHashMap<>();
			for( int i = 0; i < shmSiteGroupInfoMVO.size(); i++ ) {
				SiteGroupDetailMVO mvo = shmSiteGroupInfoMVO.getValue(i);
				SiteGroupDetailEVO siteGroupDetailEVO = ConvertVOUtil.toSiteGroupDetailEVO(mvo);
				shmGroupDetailListEVO.put(siteGroupDetailEVO.getSiteGroupID(), siteGroupDetailEVO);
			}
			groupDetailListEVO.setGroupDetailList(shmGroupDetailListEVO);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return groupDetailListEVO;
	}
}
