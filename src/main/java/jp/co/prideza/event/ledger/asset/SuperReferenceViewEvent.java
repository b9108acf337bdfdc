/*
 * Builds the list-screen data for a ledger table. getInventory asks getInvData for one page of
 * inventory rows from BridgeInventoryManager. It then decodes each value, puts the row's
 * management key in front, and widens each column's display width row by row. When the summary
 * feature is on, it also formats per-column install, not-applied, not-installed and out-of-scope
 * counts into four maps. For trn_network_device_info, getInvData first narrows the search to the
 * current management group. Row keys go into the session under IndexKeyList through
 * addToKeyInfoEVOList, and everything else is returned in a ListViewInfoEVO.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.DisplayInventoryDataMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryOneLineInfoMVO;

/**
 * 一覧系共通処理を実現為のスーパークラス<br>
 */
public abstract class SuperReferenceViewEvent extends ForwardEvent {
	/** 実行メソッド */
	@Override
	public abstract MessageInfo execute();

	/**
	 * getInventoryメソッド棚卸しを用いて一覧情報を取得時に呼ばれる。<br>
	 * trn_network_device_infoは管理グループのアクセス制限について考慮する
	 * @param p_ledgerViewConditionEVO 検索条件、ヘッダ情報を保持するEVO
	 * @return ListViewInfoEVO
	 * @throws Exception 一覧表示内容の作成に失敗した
	 */
	protected ListViewInfoEVO getInventory(LedgerViewConditionEVO p_ledgerViewConditionEVO) throws Exception {
		// The table name turns on special handling for soft_other_info (URL column width, key
		// width correction) and, inside getInvData, for trn_network_device_info.
		String strTableName = p_ledgerViewConditionEVO.getTableInfoEVO().getTableName();

		// 棚卸しファクトリにより作成されたMVO
		DisplayInventoryDataMVO getMVO;
		// 検索時に棚卸しファクトリより作成された全行と集計結果(数値)をMapに格納したMVO
		try {
			// 一覧情報を持つMVO
			getMVO = getInvData(p_ledgerViewConditionEVO);
		} catch (Exception ex) {
			// Failures from the inventory search propagate unchanged; getInvData has already
			// logged them.
			throw ex;
		}

		// 一行あたりの情報をListに保持したもの
		ArrayList<InventoryOneLineInfoMVO> lstOnLineMVO = (ArrayList<InventoryOneLineInfoMVO>) getMVO.getLstInventoryOneLineInfoMVO();
		// 各カラム名と、そのカラムの設置数をMapに持ったもの
		SequencedHashMap<String, Integer> shmHeaderInfo = getMVO.getShmFieldAndInstallCountInfo();
		// 各カラムと、そのカラムの未適用数の情報をMapに持ったもの
		SequencedHashMap<String, Integer> shmNotsetHeaderInfo = getMVO.getShmFieldAndUnapplicationCountInfo();
		// 各カラム名と、そのカラムの未設置数をMapに持ったもの
		SequencedHashMap<String, Integer> shmNeversetHeaderInfo = getMVO.getShmFieldAndNotApplyCountInfo();
		// 各カラム名と、そのカラムの対象外数の情報をMapに持ったもの
		SequencedHashMap<String, Integer> shmOutsetHeaderInfo = getMVO.getShmFieldAndOffTheSubjectCountInfo();
		// 検索条件が持つヘッダ情報のリスト
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();

		// 幅設定のための幅を入れるリスト
		ArrayList<Integer> lstNowWidth = new ArrayList<Integer>();

		// 設置数、未適用、未設置、対象外の情報を持つ各Map
		HashMap<String, String> hmInstSummary = new HashMap<String, String>();
		HashMap<String, String> hmNotsetSummary = new HashMap<String, String>();
		HashMap<String, String> hmNeversetSummary = new HashMap<String, String>();
		HashMap<String, String> hmOutsetSummary = new HashMap<String, String>();

		// ヘッダ情報でURLの項目の番号を記録する変数
		int intUrlRow = 0;
		//以下のif条件：「ＯＳ・その他ソフト情報テーブル」の場合対象
		if (strTableName.equals("soft_other_info")) {
			// ＯＳ・その他ソフトのURLの項目の番号を求める
			for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
				String strHead = lstHeaderInfoEVO.get(i).getDispName();

				// The last header whose display name equals resource STATIC_FINAL_95 wins; if none
				// matches, intUrlRow stays 0, which is the key column, so column 0 then keeps its
				// header-based width in the row loop.
				if (SRCResourceController.getString("STATIC_FINAL_95").equals(strHead))
					intUrlRow = i;
			}
		}

		// Sets the starting width of every column from its header, so lstNowWidth has one entry
		// per header in header order, and the row loop indexes it by the same position.
		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			// ヘッダ項目名を示す文字列
			String strHead = lstHeaderInfoEVO.get(i).getDispName();

			// A null display name becomes empty so the byte lengths and map lookups below do not
			// fail on null.
			if (strHead == null)
				strHead = "";

			// Without summary mode the four summary maps stay empty and the widths come from the
			// headers alone.
			if (p_ledgerViewConditionEVO.isSummaryUsed()) {
				/*
				 * 集計機能使用時
				 */
				// 設置数を処理
				Integer intValue = shmHeaderInfo.get(strHead);
				// A column missing from a count map shows 0 rather than being skipped, so every
				// header gets an entry in each summary map.
				if (intValue == null)
					intValue = 0;
				// 該当カラムの設置数
				String strSummary = DecodeUtil.convertNumericForDisp(intValue + "");
				hmInstSummary.put(strHead, strSummary);
				// Width is the header's byte length plus 6, or the formatted install count if that
				// is wider; e.g. a 4-byte header and a 3-byte count give max(10, 3) = 10. Only the
				// install count affects the width, and getBytes uses the platform default charset,
				// so a multibyte character counts as several bytes.
				lstNowWidth.add(Math.max((strHead.getBytes().length + 6), strSummary.getBytes().length));

				// 未適用を処理
				intValue = shmNotsetHeaderInfo.get(strHead);
				if (intValue == null)
					intValue = 0;
				// 該当カラムの未適用数
				strSummary = DecodeUtil.convertNumericForDisp(intValue + "");
				hmNotsetSummary.put(strHead, strSummary);

				// 未設置を処理
				intValue = shmNeversetHeaderInfo.get(strHead);
				if (intValue == null)
					intValue = 0;
				// 該当カラムの未設置数
				strSummary = DecodeUtil.convertNumericForDisp(intValue + "");
				hmNeversetSummary.put(strHead, strSummary);

				// 対象外を処理
				intValue = shmOutsetHeaderInfo.get(strHead);

				if (intValue == null)
					intValue = 0;
				// 該当カラムの対象外数
				strSummary = DecodeUtil.convertNumericForDisp(intValue + "");
				hmOutsetSummary.put(strHead, strSummary);
			} else {
				/*
				 * 集計機能不使用時
				 */
				if (strTableName.equals("soft_other_info")
						&& strHead.equals(SRCResourceController.getString("STATIC_FINAL_95")))
					// URLの項目はヘッダ名ではなくリソースの表示値で幅を取得する
					lstNowWidth.add(SRCResourceController.getString("STATIC_FINAL_98").getBytes().length + 6);
				else
					lstNowWidth.add(strHead.getBytes().length + 6);
			}
		}

		// 画面上の表示上における管理キーが固定長のため、幅を補正する。
		int intHosei = 0;
		// For soft_other_info the 7-byte length of "APLREG_" is later subtracted from key lengths
		// before they are compared with the column width.
		if (strTableName.equals("soft_other_info"))
			intHosei = "APLREG_".getBytes().length;

		// This is the correction actually applied: it stays 0 for the first row and is set to
		// intHosei at the start of every later row.
		int intHoseiFinal = 0;

		// 一覧情報を保持したVO
		ArrayList<OneLineInfoEVO> lstDetail = new ArrayList<OneLineInfoEVO>();
		// 行詳細画面を出す方のサーブレットに渡す情報
		ArrayList<KeyInfoEVO> lstKeyInfoEVO = new ArrayList<KeyInfoEVO>();

		// 全件分から該当するものがあったかチェックする
		boolean blCondition = false;
		// OS・その他ソフトテーブルから取得したデータを保持するリスト
		ArrayList<ArrayList<String>> lstOtherSoftInfo = new ArrayList<ArrayList<String>>();

		// 行事に一行分の情報を取り出す
		for (int i = 0; i < lstOnLineMVO.size(); i++) {

			// 初めの一行目は幅補正を行わない
			if (i != 0)
				intHoseiFinal = intHosei;

			// 該当NoのInventoryOneLineInfoMVO
			InventoryOneLineInfoMVO getOneLineMVO = lstOnLineMVO.get(i);

			// 絶対キー
			String strKey = getOneLineMVO.getAbsoluteKey();
			// アラート
			boolean isAlert = getOneLineMVO.getAlertInterval();
			// 該当の行に棚卸しの全件に該当したものが入った
			boolean Condition = getOneLineMVO.getIssue();

			// 各項目の情報
			ArrayList<String> lstValues = (ArrayList<String>) getOneLineMVO.getLstValues();

			// その他ソフト情報の値を保持
			lstOtherSoftInfo.add(getOneLineMVO.getLstOtherSoftInfo());

			// 管理キーを入れる
			lstValues.add(0, strKey);

			// 実幅格納リスト
			ArrayList<Integer> lstNewWidth = new ArrayList<Integer>();

			// Value j lines up with header j because the key was inserted at position 0, so the
			// header list must have the key column first and at least as many entries as the row
			// has values.
			for (int j = 0; j < lstValues.size(); j++) {

				// Each raw value is replaced in place by its decoded display form for the header's
				// type; the decoded list is what the row and the key list keep.
				lstValues.set(j, DecodeUtil.getDecodeValue(lstValues.get(j), lstHeaderInfoEVO.get(j).getType()));

				// 1列目には管理キーが入っているので
				// 「その他ソフト_キー」の部分のために更に幅の補正を行う
				if (strTableName.equals("soft_other_info")) {
					// Resetting at column 1 means the correction reaches only column 0, the
					// management key, of the second and later rows; e.g. an 11-byte key is
					// compared as 11 - 7 = 4 bytes.
					if (j == 1)
						intHoseiFinal = 0;
				}

				// A null decoded value leaves the column at the width found so far.
				if (lstValues.get(j) == null)
					// 今まで調べた幅を格納
					lstNewWidth.add(lstNowWidth.get(j));
				else if (strTableName.equals("soft_other_info")) {
					// The URL column keeps its header-based width whatever the row values are.
					if (intUrlRow == j) {// OS・その他ソフトのURLの幅は、
						lstNewWidth.add(lstNowWidth.get(j));// 行番毎の値を参照しない
					} else {
						lstNewWidth.add(
								Math.max(lstNowWidth.get(j), (lstValues.get(j).getBytes().length - intHoseiFinal)));
					}
				} else {
					// Other columns grow to the longest value seen; e.g. a current width of 10 and
					// a 14-byte value give 14.
					lstNewWidth.add(Math.max(lstNowWidth.get(j), lstValues.get(j).getBytes().length));
				}
			}

			// The new list replaces the old one, so after the last row each entry is the larger of
			// the header width and the widest value in that column.
			lstNowWidth = lstNewWidth;

			OneLineInfoEVO oneLineInfoEVO = new OneLineInfoEVO();
			oneLineInfoEVO.setKey(strKey);
			oneLineInfoEVO.setAlert(isAlert);
			// The row's issue flag is stored as existAccount and also ORed into blCondition, which
			// is true if any row is flagged and stays false when there are no rows.
			oneLineInfoEVO.setExistAccount(Condition);
			oneLineInfoEVO.setOneLineData(lstValues);

			// VOのリストにVOを追加する
			lstDetail.add(oneLineInfoEVO);

			// 1行ごとの結果を合成する
			blCondition = blCondition || Condition;

			// 行詳細で利用できるようにリスト内容を退避
			addToKeyInfoEVOList(lstKeyInfoEVO, lstValues);
		}
		// セッションに一覧情報を保持
		KeyInfoListEVO keyInfoListEVO = new KeyInfoListEVO();
		// 行詳細コントローラーで利用出来るように保持
		keyInfoListEVO.setKeyInfoListEVO(lstKeyInfoEVO);
		// Overwrites any earlier IndexKeyList in the session with the keys of this page's rows, in
		// display order, for the row-detail controller.
		session.setAttribute("IndexKeyList", keyInfoListEVO);

		//一覧情報を管理するEVO
		// Listに各行の情報を設定したものと、集計結果の情報を持ったMap。幅情報を持つリストと、取得した全件から対象レコードがあったか入ったフラグを入れる
		ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();
		// 各行の一覧表示の実際に表示される情報を持ったList
		listViewInfoEVO.setDetailList(lstDetail);
		// 各カラムでの設置数の集計結果を持ったMap
		listViewInfoEVO.setInstSummary(hmInstSummary);
		// 各カラムでの未適用数の集計結果を持ったMap
		listViewInfoEVO.setNotsetSummary(hmNotsetSummary);
		// 各カラムでの未設置数の集計結果を持ったMap
		listViewInfoEVO.setNeversetSummary(hmNeversetSummary);
		// 各カラムでの対象外数の集計結果を持ったMap
		listViewInfoEVO.setOutsetSummary(hmOutsetSummary);
		// カラム毎の幅情報を保持
		listViewInfoEVO.setWidthList(lstNowWidth);
		// 該当の全件取得のなかに管理対象に該当したものがあるかのフラグ
		listViewInfoEVO.setExistAccount(blCondition);
		// OS・その他ソフト情報テーブルの項目を保持
		listViewInfoEVO.setLstOtherSoftInfo(lstOtherSoftInfo);
		return listViewInfoEVO;
	}

	/**
	 * 行詳細コントローラへ遷移させる際に必要なKeyInfoEVOをリストへ追加する処理<br>
	 * @param p_lstKeyInfoEVO
	 *            行詳細コントローラへ遷移させる際に必要なKeyInfoEVOをAddするリスト
	 * @param p_lstValues
	 *            行の一部を表示する正規化されたList
	 */
	protected void addToKeyInfoEVOList(ArrayList<KeyInfoEVO> p_lstKeyInfoEVO, ArrayList<String> p_lstValues) {
		KeyInfoEVO keyInfoEVO = new KeyInfoEVO();
		// Depends on getInventory having put the management key at index 0 of each row; an empty
		// list fails here.
		keyInfoEVO.setManagerKey(p_lstValues.get(0)); // 0番目には常に管理キーが代入される
		p_lstKeyInfoEVO.add(keyInfoEVO);
	}

	/**
	 * 棚卸しマネージャを利用して一覧情報を取得する
	 * @param p_ledgerViewConditionEVO
	 *            一覧情報を取得する為の条件、ヘッダ情報を持つEVO
	 * @return DisplayInventoryDataMVO
	 * @throws Exception
	 *             一覧情報を取得失敗した場合に送出する
	 */
	private DisplayInventoryDataMVO getInvData(LedgerViewConditionEVO p_ledgerViewConditionEVO) throws Exception {
		// 棚卸しの結果として返ってきたMVO
		DisplayInventoryDataMVO displayInventoryDataMVO = null;
		try {
			// ネットワーク機器の場合はログイン者の管理グループを対象にする
			if (p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info")
					&& !"g0000000000".equals(super.getNowManageSiteGroupID())) {
				// グループIDの項目のInex位置インデックス
				int GroupIDIdx = 0;
				// The group filter is attached to the first header whose display name equals
				// StaticFinal.GROUP_ID; if none matches, index 0 is used.
				ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
				for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
					if (StaticFinal.GROUP_ID.equals(lstHeaderInfoEVO.get(i).getDispName())) {
						GroupIDIdx = i;
						break;
					}
				}
				ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();
				// 条件は「これと等しい」
				extractInfoDetailEVO.setCondition1("7");

				// 未ログインの場合異常値を設定
				if (super.getNowManageSiteGroupID().isEmpty()) {
					// An empty group ID is replaced by -1 so the filter value is not left empty.
					extractInfoDetailEVO.setValue1("-1");
				} else {
					extractInfoDetailEVO.setValue1(super.getNowManageSiteGroupID());
				}

				ExtractInfoEVO extractInfoEVO = new ExtractInfoEVO();
				// 抽出条件を設定
				extractInfoEVO.putExtractInfoDetailEVO(GroupIDIdx, extractInfoDetailEVO);
				// This replaces any extract conditions already on the caller's condition EVO, and
				// it has to run before getExtractInfoMVOMap reads that EVO below.
				p_ledgerViewConditionEVO.setExtractInfoEVO(extractInfoEVO);
			}

			// 棚卸しファクトリ及び該当のマネージャを作成する為に必要なMVO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// xp表示抽出条件を設定
			inventoryFactoryInitMVO.setXpModeDispType(Boolean.valueOf(super.getParameter("selectXpMode")));

			// 検索を実行させるのに必要なMVO
			ListInitMVO listInitMVO = new ListInitMVO();
			// Extract conditions, sort order and the paging offset come from AssetUtil, the limit
			// is the page size, and the summary flag is passed on as the license flag.
			listInitMVO.setMapExtract(AssetUtil.getExtractInfoMVOMap(p_ledgerViewConditionEVO));
			listInitMVO.setShmSort(AssetUtil.getSortMapForDB(p_ledgerViewConditionEVO));
			listInitMVO.setOffSet(AssetUtil.getViewOffset(p_ledgerViewConditionEVO));
			listInitMVO.setLimit(p_ledgerViewConditionEVO.getViewOfPage());
			listInitMVO.setLicenseFlg(p_ledgerViewConditionEVO.isSummaryUsed());

			// BridgeInventoryManagerの生成要求
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// 実行
			VOList getVOList = super.execMethod("getList", listInitMVO);
			// The manager is driven in the order makeBridge, execMethod, finish; the result is
			// read from the VOList only after finish.
			super.finish();

			// 取得結果を返す
			displayInventoryDataMVO = (DisplayInventoryDataMVO) getVOList.getObject(0);
			return displayInventoryDataMVO;
		} catch (Exception ex) {
			// Any failure is logged with message COMMON_MSG_01 and the concrete class name, then
			// rethrown to getInventory.
			Logger.error(
					this,
					LOGResourceController
							.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
