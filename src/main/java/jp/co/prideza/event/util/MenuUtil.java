/*
 * Builds the operator's drop-down menu as a tree of MenuInfoEVO nodes from the MENU resource
 * bundle and renders it as JavaScript. Each getMenuInfoEVO overload does the same steps in order.
 * It filters resource entries by authority code, data flag and mail setting, then adds the
 * caller's ledger and custom-report rows and copies of favourite menus. It then prunes childless
 * entries with no event through checkParent, links nodes under the root with makeChild, and stores
 * the script from getMenuScript on the root. searchID, getMenuNaVi and getNowMenuBySession later
 * walk this tree, where each node's child map is keyed by menu ID; the last of these reads the
 * tree and the current menu ID from the HTTP session.
 */
package jp.co.prideza.event.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;

/**
 * 事業者メニュー制御用ユーティリティクラス
 */
public class MenuUtil {

	/**
	 * 事業者TOPページ
	 */
	public static final String TOP_MENU_ID = "v0000000000";
	
	/**
	 * マイメニュー
	 */
	public static final String MY_FAVORITE_MENU_ID = "v0000000001";
	
	/**
	 * 台帳管理メニュー
	 */
	private static final String LEDGER_MENU_ID = "v0020000000";
	
	/**
	 * カスタムレポートメニュー
	 */
	private static final String CUSTOM_MENU_ID = "v0030000000";

	/**
	 * サーバタイミング設定メニューID
	 */
	public static final String SERVER_TIMING_MENU_ID ="v0090300000";

	/**
	 * カスタム台帳イベント使用メニューID
	 */
	public static final String CUSTOM_LEDGER_SETUP_MENU_ID ="v0100202000";

	/**
	 * 台帳イベント使用メニューID
	 */
	public static final String LEDGER_SETUP_MENU_ID ="v0100203000";
	/**
	 * スケジュール通知メール送信メニューID
	 */
	public static final String LEASE_END_NOTICE_MENU_ID ="v0100106000";	
	/**
	 * 未設定用
	 */
	public static final String NO_EVENT = "noEvent";
	
	/**
	 * MENU.propertiesオーナー名
	 */
	private static final String MENU = "MENU";
	
	/**
	 * メニューオブジェクトを生成
	 * @param p_strAuthority String 権限マスターID
	 * @param p_strGroupID String グループID
	 * @param p_isSV boolean スーパーバイザーであればtrue
	 * @param p_userInfo UserInfoEVO 現在のユーザ情報
	 * @param p_hasData boolean 現在のユーザがデータ閲覧可能な権限を持っているか
	 * @param p_ledgerMenuInfoEVO ArrayList<MenuInfoEVO> 台帳一覧オブジェクト
	 * @param p_customMenuInfoEVO ArrayList<MenuInfoEVO> カスタムレポート一覧オブジェクト
	 * @param p_lstMyFavorite List<String> マイメニュー一覧
	 * @param p_strContextPath String M2コンテキストパス
	 * @param p_locale Locale ロケール
	 * @return
	 * @throws IOException
	 */
	public static MenuInfoEVO getMenuInfoEVO(String p_strAuthority, String p_strGroupID, boolean p_isSV, UserInfoEVO p_userInfo, boolean p_hasData, ArrayList<MenuInfoEVO> p_ledgerMenuInfoEVO, ArrayList<MenuInfoEVO> p_customMenuInfoEVO, List<String> p_lstMyFavorite,String p_strContextPath,Locale p_locale) throws IOException,Exception {
		// The root node receives only the ID and title of the TOP_MENU_ID resource entry; its
		// children and script are attached only after the whole resource has been read.
		MenuInfoEVO rootVO = new MenuInfoEVO();

		// Flat list of every accepted entry in resource-key order, with ledger and custom rows
		// inserted right after their synthesised parent; the tree is later built from it by
		// matching parent IDs.
		ArrayList<MenuInfoEVO> lstMenu = new ArrayList<MenuInfoEVO>();
		
		// エクスポート関連権限をユーザ情報から取得
		boolean isExportFlag = p_userInfo.getExportFlag();
		
		// 現在利用対象になっているグループでスーバーバイザーかフラグ
		boolean isInSVGroup = false;

		// 管理者以外の場合のみ対象
		if(!p_strAuthority.equals("A00001") && p_userInfo.getGroup().get(p_strGroupID) != null) {
			// 利用中のグループでスーパーバイザーかどうか
			isInSVGroup = p_userInfo.getGroup().get(p_strGroupID).getSuperVisor().equals(p_userInfo.getAccount());
		}
		
		// isExportFlag and isInSVGroup matter only to the ledger export entry below. isInSVGroup
		// stays false for authority "A00001" and when the user has no group under p_strGroupID;
		// otherwise it is true when that group's supervisor equals the user's account.
		try {
			// リソース（MENU）からリソースキーを取得
			List<String> lstKey = ResourceController.getKeys(MENU, p_locale);
			
			// Keys are sorted as strings, so entries, and therefore siblings in each child map,
			// are added in ascending menu-ID order whatever order the bundle returns them in.
			Collections.sort(lstKey);
			
			// リソースから情報を取得
			for(int i = 0;i < lstKey.size();i++) {
				String strMenuID = lstKey.get(i).trim();
				// The value is looked up with the trimmed key, so a key with stray spaces is read
				// as its trimmed form.
				String strDetail = ResourceController.getString(MENU,p_locale,strMenuID);
				
				// 余計なスペースなどを排除して情報を分割
				String[] strarySplit = strDetail.split(",");
				
				// 情報が一致しない場合は無視
				if(strarySplit.length != 7) {
					// String.split drops trailing empty fields, so a value such as "p,1,1,1,ev,1,"
					// gives six parts and is skipped, as is any value whose title contains a
					// comma.
					continue;
				}
				
				// The fields are positional: parent ID, three "1"-means-allowed flags checked
				// against authority codes "A00001", "A00002" and "A00003", event name, data flag,
				// title.
				String strParentID = strarySplit[0].trim();	// 親ID
				String strAuthorityAdminUsed = strarySplit[1].trim();	// 権限判定用（管理者）
				String strAuthoritySiteAdminUsed = strarySplit[2].trim();	// 権限判定用（現場管理者）
				String strAuthorityUserUsed = strarySplit[3].trim();	// 権限判定用（利用者）
				String strEventName = strarySplit[4].trim();	// イベント名
				String strHasData = strarySplit[5].trim();	// データ所持判定用
				String strMenuTitle = strarySplit[6].trim();	//  メニュータイトル
				
				// The top entry bypasses every filter and only names the root; it is never added
				// to lstMenu.
				if(strMenuID.equals(MenuUtil.TOP_MENU_ID)) {	// Topメニューは無条件で
					rootVO.setMenuID(strMenuID);
					rootVO.setName(strMenuTitle);
				}else if(!p_strAuthority.equals("A00001") || strAuthorityAdminUsed.equals("1")) {// 管理者の場合は管理者用に許可されたメニューのみ
					
					// Each of the three nested checks restricts only the one authority code it
					// names; any other authority code passes all three whatever the flags hold.
					if(!p_strAuthority.equals("A00002") || strAuthoritySiteAdminUsed.equals("1")) {// 現場管理者の場合は現場管理者用に許可されたメニューのみ
					
						if(!p_strAuthority.equals("A00003") || strAuthorityUserUsed.equals("1")) {// 利用者の場合は利用者用に許可されたメニューのみ
					
							// When the user has no data, only entries whose data flag is exactly
							// "0" are dropped; any other value, including an empty field, keeps
							// the entry.
							if(p_hasData || !strHasData.equals("0")) {// データが無い事業者が持つことができないメニューを除去
								
								if(strMenuID.equals(MenuUtil.LEDGER_MENU_ID)) {// 台帳出力・閲覧のメニューの場合は
									
									//	台帳出力・閲覧用のメニュー取得
									if(!p_ledgerMenuInfoEVO.isEmpty()) {
										// The ledger parent is synthesised with NO_EVENT and an
										// empty table name so it renders as a submenu; it is added
										// only when ledger rows exist, so an empty list hides the
										// ledger menu entirely.
										MenuInfoEVO parentEVO = new MenuInfoEVO();
										parentEVO.setMenuID(strMenuID);
										parentEVO.setName(strMenuTitle);
										parentEVO.setParentID(strParentID);
										parentEVO.setEventName(NO_EVENT);
										parentEVO.setTableName("");
										
										lstMenu.add(parentEVO);
										
										// The caller's ledger objects are changed in place and
										// added as they are, not copied; their order in the list
										// becomes their order in the submenu.
										for(int j = 0;j < p_ledgerMenuInfoEVO.size();j++){
											MenuInfoEVO ledgerMenuInfoEVO = p_ledgerMenuInfoEVO.get(j);
											
											// A row that already names a parent keeps it, which
											// lets a ledger row nest under another ledger row;
											// only a null or empty parent is replaced by the
											// ledger menu ID.
											if(ledgerMenuInfoEVO.getParentID() == null || ledgerMenuInfoEVO.getParentID().length() == 0) {
												ledgerMenuInfoEVO.setParentID(strMenuID);
											}
											
											// A row with a table name gets this resource entry's
											// event and becomes a clickable item; a row without
											// one gets NO_EVENT, acts as a submenu and is removed
											// by checkParent if nothing names it as parent.
											if(ledgerMenuInfoEVO.getTableName() != null && ledgerMenuInfoEVO.getTableName().length() > 0) {
												ledgerMenuInfoEVO.setEventName(strEventName);
											} else {
												ledgerMenuInfoEVO.setEventName(NO_EVENT);
											}
											
											lstMenu.add(ledgerMenuInfoEVO);
										}
									}
								}else if(strMenuID.equals(MenuUtil.CUSTOM_MENU_ID)){// カスタムレポートのメニューの場合は
									
									if(!p_customMenuInfoEVO.isEmpty()) {
									
										MenuInfoEVO parentEVO = new MenuInfoEVO();
										parentEVO.setMenuID(strMenuID);
										parentEVO.setName(strMenuTitle);
										parentEVO.setParentID(strParentID);
										parentEVO.setEventName(NO_EVENT);
										parentEVO.setTableName("");
										
										lstMenu.add(parentEVO);
										
										// Unlike ledger rows, every custom-report row is forced
										// directly under the custom menu and always given the
										// resource event, so custom reports never nest and are
										// never pruned.
										for(int j = 0;j < p_customMenuInfoEVO.size();j++) {
	
											MenuInfoEVO customMenuInfoEVO = p_customMenuInfoEVO.get(j);
											
											customMenuInfoEVO.setParentID(strMenuID);
											customMenuInfoEVO.setEventName(strEventName);
											
											lstMenu.add(customMenuInfoEVO);
										}
									}
								}else{
										// 台帳エクスポートメニューは、現場管理者の場合エクスポート権限を持つかグループのスーパーバイザーのみ表示
										if(!strMenuID.trim().equals(StaticFinal.LEDGER_EXPORT_MENU_ID) || !p_strAuthority.trim().equals("A00002") || isExportFlag 
											|| p_isSV && (!p_isSV || isInSVGroup)) {
											
											// メール送信を可にして場合は表示
											if("v0100106000".equals(strMenuID) && (StaticObject.systemInfoMVO == null || !StaticObject.systemInfoMVO.getMailSetFlg())) {
												// Skips the entry with ID "v0100106000", the same
												// value as LEASE_END_NOTICE_MENU_ID, unless
												// StaticObject.systemInfoMVO is set and its mail
												// flag is true.
												continue;
											}

											// Reached only through the export filter above: for
											// StaticFinal.LEDGER_EXPORT_MENU_ID with trimmed
											// authority "A00002", it passes with the export flag
											// or with both p_isSV and isInSVGroup true, since the
											// supervisor clause reduces to p_isSV && isInSVGroup;
											// every other menu ID passes.
											MenuInfoEVO menuInfoEVO = new MenuInfoEVO();
											menuInfoEVO.setMenuID(strMenuID);
											menuInfoEVO.setName(strMenuTitle);
											menuInfoEVO.setParentID(strParentID);
											menuInfoEVO.setEventName(strEventName);
											
											lstMenu.add(menuInfoEVO);
										}
									}
								}
						}
					}
				}
			}
			
			// マイメニュー作成
			ArrayList<MenuInfoEVO> lstMyFavoriteMenuInfoEVO = new ArrayList<MenuInfoEVO>();
			
			// The favourite's position i, not a running count, forms its ID, so for favourites
			// ["x","y"] where "x" is not in lstMenu, one entry with ID "o0000000001" results.
			for(int i = 0;i < p_lstMyFavorite.size();i++) {
				String strMyFavoriteMenuID = p_lstMyFavorite.get(i);
				
				for(int j = 0;j < lstMenu.size();j++) {
					
					MenuInfoEVO menuInfoEVO = lstMenu.get(j);
					
					// Only the first entry with a matching ID is copied, and only entries that
					// passed the filters can become favourites.
					if(menuInfoEVO.getMenuID().equals(strMyFavoriteMenuID)) {// リソースからIDが一致するものを検索
						
						// The copy gets a fresh ID so it does not collide with the original in the
						// child maps, goes under MY_FAVORITE_MENU_ID, and gets an empty child map;
						// a copy of a NO_EVENT entry therefore has no children under its new ID
						// and checkParent removes it.
						MenuInfoEVO myFavoriteMenu = (MenuInfoEVO)menuInfoEVO.getCopyThisVO();
						myFavoriteMenu.setMenuID(makeMyFavoriteMenuID(i));
						myFavoriteMenu.setParentID(MY_FAVORITE_MENU_ID);
						myFavoriteMenu.setChildSeqMap(new SequencedHashMap());
						lstMyFavoriteMenuInfoEVO.add(myFavoriteMenu);
						break;
					}
				}
			}
			
			// マイメニューを配列に追加
			lstMenu.addAll(lstMyFavoriteMenuInfoEVO);
			
			// 子メニューを持たないイベント無しのメニューを破棄
			checkParent(lstMenu);
			
			// すでに持っているVOに子要素を追加
			for(int i = 0;i < lstMenu.size();i++) {
				MenuInfoEVO vo = lstMenu.get(i);
				
				// Only entries whose parent is TOP_MENU_ID are attached to the root, and makeChild
				// hangs descendants under them, so favourite copies appear only if an entry with
				// ID MY_FAVORITE_MENU_ID is reachable this way.
				if(vo.getParentID().equals(MenuUtil.TOP_MENU_ID)) {

					rootVO.getChildSeqMap().put(vo.getMenuID(),makeChild(vo,lstMenu));
				}
				
			}
			
			// ドロップダウンの設定用スクリプトを作成
			String strScript = getMenuScript(rootVO,p_strContextPath);
			// The script is generated from the finished tree, so this must follow the linking
			// loop; a root without children yields only the writeMenus call.
			rootVO.setScript(strScript);
			
		} catch (Exception ex) {
			// The same exception is rethrown, so any failure from the resource lookup or the
			// helpers reaches the caller and no partial tree is returned.
			throw ex;
		}
			
	

		return rootVO;
	}
	
	/**
	 * メニューオブジェクトを生成
	 * @param p_strAuthority String 権限マスターID
	 * @param p_strGroupID String グループID
	 * @param p_hasData boolean 現在のユーザがデータ閲覧可能な権限を持っているか
	 * @param p_ledgerMenuInfoEVO ArrayList<MenuInfoEVO> 台帳一覧オブジェクト
	 * @param p_customMenuInfoEVO ArrayList<MenuInfoEVO> カスタムレポート一覧オブジェクト
	 * @param p_lstMyFavorite List<String> マイメニュー一覧
	 * @param p_strContextPath String M2コンテキストパス
	 * @param p_locale Locale ロケール
	 * @return
	 * @throws IOException
	 */
	public static MenuInfoEVO getMenuInfoEVO(String p_strAuthority, String p_strGroupID, boolean p_hasData, ArrayList<MenuInfoEVO> p_ledgerMenuInfoEVO, ArrayList<MenuInfoEVO> p_customMenuInfoEVO, List<String> p_lstMyFavorite,String p_strContextPath,Locale p_locale) throws IOException,Exception {
		// Same steps as the overload above but without the ledger-export restriction: no user,
		// supervisor or export flag is consulted, so StaticFinal.LEDGER_EXPORT_MENU_ID passes like
		// any entry that clears the authority, data and mail checks.
		MenuInfoEVO rootVO = new MenuInfoEVO();

		ArrayList<MenuInfoEVO> lstMenu = new ArrayList<MenuInfoEVO>();
		
		try {
			// リソース（MENU）からリソースキーを取得
			List<String> lstKey = ResourceController.getKeys(MENU, p_locale);
			
			// 情報の取得順を決めるためソートを行う
			Collections.sort(lstKey);
			
			// リソースから情報を取得
			for(int i = 0;i < lstKey.size();i++) {
				String strMenuID = lstKey.get(i).trim();
				String strDetail = ResourceController.getString(MENU,p_locale,strMenuID);
				
				// 余計なスペースなどを排除して情報を分割
				String[] strarySplit = strDetail.split(",");
				
				// 余計な情報が付与されている場合は処理しない
				if(strarySplit.length != 7) {
					continue;
				}
				
				String strParentID = strarySplit[0].trim();				// 親データID（または親レポートID）
				String strAuthorityAdminUsed = strarySplit[1].trim();		// 権限判定用（管理者）
				String strAuthoritySiteAdminUsed = strarySplit[2].trim();				// 権限判定用（現場管理者）
				String strAuthorityUserUsed = strarySplit[3].trim();				// 権限判定用（利用者）
				String strEventName = strarySplit[4].trim();				// ドロップダウンに表示するイベント名
				String strHasData = strarySplit[5].trim();
				String strMenuTitle = strarySplit[6].trim();				// 【重要】大項目のメニュー名
				
				if(strMenuID.equals(MenuUtil.TOP_MENU_ID)) {	// Topメニューは無条件で
					rootVO.setMenuID(strMenuID);
					rootVO.setName(strMenuTitle);
				}else if(!p_strAuthority.equals("A00001") || strAuthorityAdminUsed.equals("1")) {// 管理者の場合は管理者用に許可されたメニューのみ
					
					if(!p_strAuthority.equals("A00002") || strAuthoritySiteAdminUsed.equals("1")) {// 現場管理者の場合は現場管理者用に許可されたメニューのみ
					
						if(!p_strAuthority.equals("A00003") || strAuthorityUserUsed.equals("1")) {// 利用者の場合は利用者用に許可されたメニューのみ
					
							if(p_hasData || !strHasData.equals("0")) {// データが無い事業者が持つことができないメニューを除去
							
								if(strMenuID.equals(MenuUtil.LEDGER_MENU_ID)) {//台帳管理（編集）機能
									if(!p_ledgerMenuInfoEVO.isEmpty()) {
										MenuInfoEVO parentEVO = new MenuInfoEVO();
										parentEVO.setMenuID(strMenuID);
										parentEVO.setName(strMenuTitle);
										parentEVO.setParentID(strParentID);
										parentEVO.setEventName(NO_EVENT);
										parentEVO.setTableName("");
										
										lstMenu.add(parentEVO);
										
										for(int j = 0;j < p_ledgerMenuInfoEVO.size();j++){
											MenuInfoEVO ledgerMenuInfoEVO = p_ledgerMenuInfoEVO.get(j);
											
											if(ledgerMenuInfoEVO.getParentID() == null || ledgerMenuInfoEVO.getParentID().length() == 0) {
												ledgerMenuInfoEVO.setParentID(strMenuID);
											}
											
											if(ledgerMenuInfoEVO.getTableName() != null && ledgerMenuInfoEVO.getTableName().length() > 0) {
												ledgerMenuInfoEVO.setEventName(strEventName);
											} else {
												ledgerMenuInfoEVO.setEventName(NO_EVENT);
											}
											
											lstMenu.add(ledgerMenuInfoEVO);
										}
									}
								}else if(strMenuID.equals(MenuUtil.CUSTOM_MENU_ID)){//カスタムレポート機能
									if(!p_customMenuInfoEVO.isEmpty()) {
										MenuInfoEVO parentEVO = new MenuInfoEVO();
										parentEVO.setMenuID(strMenuID);
										parentEVO.setName(strMenuTitle);
										parentEVO.setParentID(strParentID);
										parentEVO.setEventName(NO_EVENT);
										parentEVO.setTableName("");
										
										lstMenu.add(parentEVO);
										
										for(int j = 0;j < p_customMenuInfoEVO.size();j++) {
	
											MenuInfoEVO customMenuInfoEVO = p_customMenuInfoEVO.get(j);
											
											customMenuInfoEVO.setParentID(strMenuID);
											customMenuInfoEVO.setEventName(strEventName);
											
											lstMenu.add(customMenuInfoEVO);
										}
									}
								}else{
									
									// メール送信を可にして場合は表示
									if("v0100106000".equals(strMenuID) && (StaticObject.systemInfoMVO == null || !StaticObject.systemInfoMVO.getMailSetFlg())) {
										continue;
									}
																		
									// Javascriptオブジェクトを設定
									MenuInfoEVO menuInfoEVO = new MenuInfoEVO();
									menuInfoEVO.setMenuID(strMenuID);
									menuInfoEVO.setName(strMenuTitle);	
									menuInfoEVO.setParentID(strParentID);
									menuInfoEVO.setEventName(strEventName);
									
									lstMenu.add(menuInfoEVO);
								}
							}
						}
					}
				}
			}
			
			// マイメニュー作成
			ArrayList<MenuInfoEVO> lstMyFavoriteMenuInfoEVO = new ArrayList<MenuInfoEVO>();
			
			for(int i = 0;i < p_lstMyFavorite.size();i++) {
				String strMyFavoriteMenuID = p_lstMyFavorite.get(i);
				
				for(int j = 0;j < lstMenu.size();j++) {
					
					MenuInfoEVO menuInfoEVO = lstMenu.get(j);
					
					if(menuInfoEVO.getMenuID().equals(strMyFavoriteMenuID)) {// リソースからIDが一致するものを検索
						
						MenuInfoEVO myFavoriteMenu = (MenuInfoEVO)menuInfoEVO.getCopyThisVO();
						myFavoriteMenu.setMenuID(makeMyFavoriteMenuID(i));
						myFavoriteMenu.setParentID(MY_FAVORITE_MENU_ID);
						myFavoriteMenu.setChildSeqMap(new SequencedHashMap());
						lstMyFavoriteMenuInfoEVO.add(myFavoriteMenu);
						break;
					}
				}
			}
			
			// マイメニューを配列に追加
			lstMenu.addAll(lstMyFavoriteMenuInfoEVO);
			
			// 子メニューを持たないイベント無しのメニューを破棄
			checkParent(lstMenu);
			
			// すでに持っているVOに子要素を追加
			for(int i = 0;i < lstMenu.size();i++) {
				MenuInfoEVO vo = lstMenu.get(i);
				
				if(vo.getParentID().equals(MenuUtil.TOP_MENU_ID)) {

					rootVO.getChildSeqMap().put(vo.getMenuID(),makeChild(vo,lstMenu));
				}
				
			}
			
			String strScript = getMenuScript(rootVO,p_strContextPath);
			rootVO.setScript(strScript);
			
		} catch (Exception ex) {
			throw ex;
		}
			
	

		return rootVO;
	}

	/**
	 * 子メニューを持たないイベント無しのメニューを配列から除去
	 * @param p_lst
	 */
	private static void checkParent(ArrayList<MenuInfoEVO> p_lst) {
		
		// Indexes are pushed in ascending order, so popping removes the highest index first and
		// the lower indexes still waiting keep pointing at the same entries.
		Stack<Integer> stkDelIndex = new Stack<Integer>();
		
		for(int i = 0;i < p_lst.size();i++) {
			MenuInfoEVO menuInfoEVO = p_lst.get(i);
			
			String strEventName = menuInfoEVO.getEventName();
			
			//　イベントが未設定（子メニューを持つメニュー）かチェック
			if(strEventName.equals(NO_EVENT)) {
				String strManuID = menuInfoEVO.getMenuID();
				boolean isHit = false;
				
				// The inner scan covers the whole list, before and after i, and stops at the first
				// entry naming this one as parent.
				for(int j = 0;j < p_lst.size();j++) {
					
					MenuInfoEVO checkMenuInfoEVO = p_lst.get(j);
					
					String strParentID = checkMenuInfoEVO.getParentID();
					
					if(strParentID.equals(strManuID)) {
						isHit = true;
						break;
					}
				}
				
				// Only NO_EVENT entries are ever removed; an entry with any other event stays
				// whether or not it has children.
				if(!isHit) {
					stkDelIndex.add(Integer.valueOf(i));
				}
			}
		}

		// Recursion continues until a pass removes nothing. Example: NO_EVENT entry A whose only
		// child B is also NO_EVENT and childless; the first pass removes only B, since B still
		// names A during the scan, and the second pass removes A.
		boolean isDeleted = !stkDelIndex.isEmpty();
		while(!stkDelIndex.isEmpty()) {
			
			// Every collected index is popped and removed here.
			int intDelIndex = stkDelIndex.pop().intValue();
			
			// remove(int) takes the primitive index, so it removes by position rather than looking
			// for an equal Integer.
			p_lst.remove(intDelIndex);
		}
		
		//　さらにノードの子要素の確認

		if(isDeleted) {
			// The re-scan runs whenever an entry was removed in this pass. It rebuilds the list from
			// the current contents, which also catches a parent whose last child was removed in
			// this pass.
			checkParent(p_lst);
		}
		
	}
	
	/**
	 * カスタムレポート用のメニューIDを生成
	 * @param p_intCustomIndex index
	 * @return String カスタムレポート用メニューID
	 */
	public static String makeCustomMenuID(int p_intCustomIndex) {
		
		// Zero-pads to ten digits by prefixing ten zeros and keeping the last ten characters:
		// index 7 gives "00000000007", cut to "0000000007", returning "c0000000007"; a
		// non-negative int has at most ten digits, so none are lost.
		String strCustomMenuID = "0000000000" + p_intCustomIndex;
		
		return "c" + strCustomMenuID.substring(strCustomMenuID.length() - 10,strCustomMenuID.length());
	}
	
	/**
	 * マイメニュー用のメニューIDを生成
	 * @param p_intIndex int index
	 * @return
	 */
	private static String makeMyFavoriteMenuID(int p_intIndex) {
		// Same padding with prefix "o": index 3 returns "o0000000003", used as a favourite copy's
		// ID.
		String strMyfavoriteMenuID = "0000000000" + p_intIndex;
		
		return "o" + strMyfavoriteMenuID.substring(strMyfavoriteMenuID.length() - 10,strMyfavoriteMenuID.length());
	}
	
	/**
	 * 子要素を持つオブジェクトを生成
	 * @param p_vo
	 * @param p_lstMenu
	 * @return
	 */
	public static MenuInfoEVO makeChild(MenuInfoEVO p_vo,ArrayList<MenuInfoEVO> p_lstMenu) {
		
		// Scans the whole flat list for entries naming p_vo as parent and puts each under its menu
		// ID after building that child's subtree; p_vo's own child map is changed in place and
		// p_vo itself is returned.
		for(int i = 0;i < p_lstMenu.size();i++) {
			MenuInfoEVO vo = p_lstMenu.get(i);
			
			if(p_vo.getMenuID().equals(vo.getParentID())) {
				p_vo.getChildSeqMap().put(vo.getMenuID(),makeChild(vo,p_lstMenu));
			}
			
		}
		return p_vo;
	}
	
	/**
	 * 事業者用メニューのスクリプトを作成
	 * @param p_menuInfoVO MenuInfoEVO メニュー情報
	 * @param p_strContextPath String M2コンテキストパス
	 * @return String Javascript用スクリプト内容
	 */
	private static String getMenuScript(MenuInfoEVO p_menuInfoVO,String p_strContextPath) {
		
		// The stack orders the blocks so that each submenu's definition is written before the
		// parent block that references it.
		Stack<StringBuilder> stkMenu = new Stack<StringBuilder>();
		
		StringBuilder sbRet = new StringBuilder();
		
		
		makeMenuScript(p_menuInfoVO,stkMenu,p_strContextPath);
		
		// Pop order reverses push order: for root, A, A1, makeMenuScript pushes root's block then
		// A's, so A's block, defining menu_A, is written first and root's addMenuItem(menu_A) line
		// refers to an existing object.
		while(!stkMenu.empty()) {
			StringBuilder sb = stkMenu.pop();
			sbRet.append(sb + "\n");
		}
		
		// The final line draws the menus starting from the root's object; it is appended even when
		// no blocks were written.
		sbRet.append("window.menu_" + p_menuInfoVO.getMenuID() + ".writeMenus();");
		
		return sbRet.toString();
	}
	
	/**
	 * 事業者用メニューのスクリプトを作成
	 * @param p_vo MenuInfoEVO メニュー情報
	 * @param p_stkMenu Stack<StringBuilder> 現在のスクリプト
	 * @param p_strContextPath String M2コンテキストパス
	 */
	private static void makeMenuScript(MenuInfoEVO p_vo,Stack<StringBuilder> p_stkMenu,String p_strContextPath) {
		
		
		// Only nodes with children get a Menu object; leaves become addMenuItem lines in their
		// parent's block.
		if(p_vo.getChildSeqMap().size() > 0) {
			
			ArrayList<MenuInfoEVO> lstChild = new ArrayList<MenuInfoEVO>();
			
			StringBuilder sb = new StringBuilder();
			
			sb.append(makeMenuObject(p_vo,p_strContextPath) + "\n");
			
			// Children are read by index in child-map order; those with their own children are
			// recursed into only after this block is pushed, so every block is pushed before its
			// children's blocks.
			for(int i = 0;i < p_vo.getChildSeqMap().size();i++) {
				MenuInfoEVO childVO = p_vo.getChildSeqMap().getValue(i);
				
				if(childVO.getChildSeqMap().size() > 0) {
					lstChild.add(childVO);
				}
				
				sb.append(makeAddMenuItem(childVO) + "\n");
			}
			
			p_stkMenu.push(sb);
			
			for(int i = 0;i < lstChild.size();i++) {
				
				makeMenuScript(lstChild.get(i),p_stkMenu,p_strContextPath);
			}
			
		}
		return;
	}
	
	/**
	 * 事業者用メニューのスクリプトを作成
	 * @param p_vo MenuInfoEVO メニュー情報
	 * @param p_strContextPath String M2コンテキストパス
	 * @return StringBuffer Javascript用スクリプト
	 */
	private static StringBuffer makeMenuObject(MenuInfoEVO p_vo,String p_strContextPath) {
		return makeMenuObject(p_vo.getMenuID(),p_vo.getName(),p_strContextPath);
	}
	
	/**
	 * 事業者用メニューのスクリプトを作成
	 * @param p_strID String メニューID
	 * @param p_strNeme String メニュー名
	 * @param p_strContextPath String M2コンテキストパス
	 * @return StringBuffer Javascript用スクリプト
	 */
	private static StringBuffer makeMenuObject(String p_strID,String p_strNeme,String p_strContextPath) {
		
		StringBuffer sb = new StringBuffer();
		
		// The constructor arguments after the name are fixed display settings; the name is
		// HTML-encoded before going inside the double-quoted string. The object is stored as a
		// window property, which is why later lines can use the bare name menu_<ID>.
		sb.append("window.menu_" + p_strID + " = new Menu( " + "\"" + StringUtil.getHTMLEncoding(p_strNeme) + "\", 220,20,\"ＭＳ ゴシック\",10,\"#000066\",\"#ffffff\",\"#ffffff\",\"#2569C3\",\"left\",\"middle\",3,0,1000,-5,7,true,true,true,0,true,true);");
		// A context path of "/app" gives the icon path "/app/images2/arrows.gif".
		sb.append("menu_" + p_strID + ".childMenuIcon=\"" + p_strContextPath + "/images2/arrows.gif\";");
		sb.append("menu_" + p_strID + ".hideOnMouseOut=true;");
		sb.append("menu_" + p_strID + ".menuBorder=1;");
		sb.append("menu_" + p_strID + ".menuLiteBgColor='#ffffff';");
		sb.append("menu_" + p_strID + ".menuBorderBgColor='#000066';");
		sb.append("menu_" + p_strID + ".bgColor='#999999';");
		
		return sb;
	}
	
	/**
	 * 事業者用メニューでメニューID毎にアクションを設定
	 * @param p_vo MenuInfoEVO 
	 * @return StringBuffer Javascript用スクリプト
	 */
	private static StringBuffer makeAddMenuItem(MenuInfoEVO p_vo) {
		// The parent ID chooses which menu_ object receives the item; the other values shape the
		// item's label and action.
		return makeAddMenuItem(p_vo.getMenuID(),p_vo.getParentID(),p_vo.getName(),p_vo.getEventName(),p_vo.getTableName(),p_vo.getCustomIndex());
	}
	
	/**
	 * 事業者用メニューでメニューID毎にアクションを設定
	 * @param p_strID String メニューID
	 * @param p_strParentID String 親メニューID
	 * @param p_strName String メニューネーム
	 * @param p_strEvent String ステートメント名
	 * @param p_strTableName String テーブル名
	 * @param p_intCustomIndex
	 * @return
	 */
	private static StringBuffer makeAddMenuItem(String p_strID,String p_strParentID,String p_strName,String p_strEvent,String p_strTableName,int p_intCustomIndex) {
		
		StringBuffer sb = new StringBuffer();
		
		// A NO_EVENT child is added as a submenu by referencing its menu_ object, which
		// makeMenuScript defines only when that child has children of its own.
		if(p_strEvent.equals(NO_EVENT)) {// メニュー画面の場合
			sb.append("menu_" + p_strParentID + ".addMenuItem( menu_" + p_strID + " );");
			
		}else {// 画面遷移のみの場合
			// Other children become labelled items whose action calls menuSubmitAction with the
			// menu ID, event, table name and custom index as quoted strings; only the label is
			// HTML-encoded.
			sb.append("menu_" + p_strParentID + ".addMenuItem( \"" + StringUtil.getHTMLEncoding(p_strName) + "\",  \"menuSubmitAction('" + p_strID + "','" + p_strEvent + "','" + p_strTableName + "','" + p_intCustomIndex + "')\" );");
		}
		
		return sb;
	}
	
	
	/**
	 * メニューIDのナビゲーションを取得
	 * @param p_menuInfoVO
	 * @param p_strID
	 * @return
	 */
	public static ArrayList<MenuInfoEVO> getMenuNaVi(MenuInfoEVO p_menuInfoVO,String p_strID) {
		
		// Returns the path from the top down to the entry with ID p_strID, or null when the entry
		// or any ancestor cannot be found in the tree.
		MenuInfoEVO targetVO = searchID(p_menuInfoVO,p_strID);
		MenuInfoEVO paretnVO = null;
		String strParentID;
		
		if(targetVO == null) {
			return null;
		}
		
		ArrayList<MenuInfoEVO> lstNavi = new ArrayList<MenuInfoEVO>();
		
		// Each ancestor is inserted at index 0, so the list is ordered outermost first; for A1
		// under A under the top menu it reads [root, A, A1].
		lstNavi.add(0,targetVO);

		strParentID = targetVO.getParentID();

		// The walk ends only at an entry whose parent ID is the empty string; searchID resolves
		// TOP_MENU_ID to the tree's root whatever ID the root holds.
		while(!strParentID.equals("")) {
			
			paretnVO = searchID(p_menuInfoVO,strParentID);
			if(paretnVO == null) {
				return null;
			}
			
			lstNavi.add(0,paretnVO);
			strParentID = paretnVO.getParentID();
		}
		
		return lstNavi;
	}
	
	
	/**
	 * 指定したオブジェクトのIDと一致するMEUNU_IDで登録されているMenuInfoEVOを取得
	 * @param p_vo
	 * @param p_strID
	 * @return
	 */
	public static MenuInfoEVO searchID(MenuInfoEVO p_vo,String p_strID) {
		
		MenuInfoEVO getVO = null;
		
		// TOP_MENU_ID resolves to the node passed in; since p_strID is unchanged on recursion,
		// this happens only at the first call.
		if(p_strID.equals(MenuUtil.TOP_MENU_ID)) {
			return p_vo;
		}else if(p_strID.equals(p_vo.getMenuID())) {
			return p_vo;
		}
		
		// A direct child is found by key first; on a miss the search goes depth-first through the
		// children in map order, returning the first match, or null when none matches.
		getVO = p_vo.getChildSeqMap().get(p_strID);

		if(getVO == null) {
			
			MenuInfoEVO searchVO;
			
			for(int i = 0;i < p_vo.getChildSeqMap().size();i++) {
				searchVO = p_vo.getChildSeqMap().getValue(i);
				getVO = searchID(searchVO,p_strID);
				
				if(getVO != null) {
					return getVO;
				}
			}
			
			return getVO;
		}else{
			return getVO;
		}
		
	}
	
	/**
	 * セッション上に登録されているメニューID情報から
	 * 該当するMenuInfoEVOを取得する
	 * @param p_session
	 * @return
	 */
	public static MenuInfoEVO getNowMenuBySession(HttpSession p_session) {
		// Reads the current menu ID from attribute "menuID" and the tree from "MenuInfoEVO";
		// returns null when no tree is stored, otherwise whatever searchID finds.
		String strMenuID = (String)p_session.getAttribute("menuID");
		MenuInfoEVO menuInfoVO = (MenuInfoEVO)p_session.getAttribute("MenuInfoEVO");
		
		if(menuInfoVO == null) {
			return null;
		}
				
		return MenuUtil.searchID(menuInfoVO,strMenuID);
	}
	
}
