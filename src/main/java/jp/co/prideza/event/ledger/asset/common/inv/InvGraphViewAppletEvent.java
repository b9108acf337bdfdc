/*
 * Builds chart data for one selected inventory column. execute reads the column index from the
 * request and looks up that header in the session's InvViewInfoEVO. For the network-device table
 * outside group g0000000000 it first adds a group-ID extract condition; then getInvItemSummary
 * fetches per-value counts from BridgeInventoryManager. The counts are folded into at most ten
 * entries and their labels are rewritten as display text. createAppletParam and
 * createJavaScriptParam then serialise that ordered map into two request strings, stored next to
 * the widest label's byte length.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.AssetUtil;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.SummaryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/***
 * <p>グラフ項目選択の画面にある、グラフ表示ボタンの処理を実行します。</p>
 * <p>このイベントはグラフ対象項目の選択時に、グラフ表示を選択時に発生します。</p>
 * <UL>
 * <li>選択項目をもとに項目名と集計値を取得します。</li>
 * <li>アプレットへ渡す集計データのパラメータを加工します。</li>
 * </UL>
 */
public class InvGraphViewAppletEvent extends ForwardEvent {

	/***
	 * 処理を実行します。
	 */
	public MessageInfo execute() {

		// 選択されたグラフ対象の項目のインデックス
		String strSelectItemIndex = super.getParameter("selectItemIndex");
		int intSelectItemIndex = Integer.parseInt(strSelectItemIndex);

		// SessionからインベントリViewのEVOを取得
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");

		// HeaderInfoEVOのリストを取得
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();

		// 選択された項目名(表示名)
		HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(intSelectItemIndex);
		String strSelectItem = headerInfoEVO.getDispName();

		TableInfoEVO tableInfoEVO;
		SequencedHashMap<String,String> shmSummary;
		try
		{
			// ネットワーク機器台帳で、管理サイトのグループIDが「g0000000000」以外の場合、
			// そのグループに属する機器のみ集計
			if ((invViewInfoEVO.getTableInfoEVO().getTableName().equals( "trn_network_device_info" )) &&
			    !"g0000000000".equals( super.getNowManageSiteGroupID() ))
			{
				// 抽出条件の中の、リスト中の何番目にグループIDが存在するかを設定分ループ
				int GroupIDIdx=0;
				// Searches the header display names for the group-ID column; if none matches,
				// GroupIDIdx stays 0 and the condition is attached to the first column.
				for(int i = 0; i < lstHeaderInfoEVO.size(); i++) {
					String tableName = lstHeaderInfoEVO.get(i).getDispName();
					if( StaticFinal.GROUP_ID.equals(tableName))
					{
						GroupIDIdx = i;
						break;
					}
				}
				// extractInfoEVOへExtractInfoDetailEVOをセット
				ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();
				extractInfoDetailEVO.setCondition1("7");
				// The current management site's group ID becomes the condition value, so only
				// devices of that group are counted.
				extractInfoDetailEVO.setValue1(super.getNowManageSiteGroupID());
				ExtractInfoEVO extractInfoEVO = invViewInfoEVO.getExtractInfoEVO();
				if (extractInfoEVO == null)
				{
					extractInfoEVO = new ExtractInfoEVO();
				}
				// An ExtractInfoEVO is created when missing and set back on the view EVO, so
				// getInvItemSummary picks the condition up through AssetUtil.getExtractInfoMVOMap.
				extractInfoEVO.putExtractInfoDetailEVO(GroupIDIdx, extractInfoDetailEVO);
				invViewInfoEVO.setExtractInfoEVO(extractInfoEVO);
			}
			// 選択された項目をDB検索して集計結果を取得
			shmSummary = getInvItemSummary(invViewInfoEVO , strSelectItem);

			// ネットワーク機器台帳の場合は台帳情報を検索しない
			if(invViewInfoEVO.getTableInfoEVO().getTableName().equals( "trn_network_device_info" ))
			{
				// For the network-device table an empty TableInfoEVO is used; the label rewriting
				// below tests the table name first, so its table type is never read.
				tableInfoEVO = new TableInfoEVO();
			}
			else
			{
				// 台帳情報を取得
				tableInfoEVO = this.getTableInfoEVOByFieldName( strSelectItem );
			}
		}
		catch(Exception ex)
		{
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 10件を超える場合、10件目以降は「その他」にまとめる
		boolean isWithOther = false;
		SequencedHashMap<String,String> shmSummaryReplace;
		// With more than ten values, entries 0 to 8 are kept in order and entries from 9 on are
		// summed into one "other" entry, giving exactly ten. For example, 14 values whose counts
		// at positions 9 to 13 are 4, 3, 2, 1 and 1 give a tenth entry of 11. A non-numeric count
		// throws NumberFormatException, which nothing here catches.
		if(shmSummary.size() > 10)
		{
			isWithOther = true;
			SequencedHashMap<String,String> shmWithOther = new SequencedHashMap<String,String>();
			// 先頭9件はそのまま設定
			for(int i = 0; i < 9; i++)
			{
				shmWithOther.put(shmSummary.get(i), shmSummary.getValue(i));
			}
			// 10件目以降の件数を合算
			int intOtherCount = 0;
			for(int i = 9; i < shmSummary.size(); i++)
			{
				intOtherCount += Integer.parseInt(shmSummary.getValue(i));
			}
			// 「その他」に対する言語マネージャから文字列取得
			String strOther = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_04");
			// 「その他」を追加
			shmWithOther.put(strOther,Integer.toString(intOtherCount));
			shmSummary = shmWithOther;
		}

		// 項目名文字列中に空文字や、NULLが有る場合は変更してMapを作り替える
		shmSummaryReplace = new SequencedHashMap<String,String>();
		String strKey;
		int intMaxInfo = -1;
		// Each label is rewritten while counts and order are kept; intMaxInfo starts at -1 and
		// stays -1 only when the summary is empty.
		for(int i = 0; i < shmSummary.size(); i++)
		{
			strKey = shmSummary.get(i);
			// 上記で「その他」が発生した場合、それだけは置き換えない
			if (!isWithOther || (i < 9))
			{
				if(strKey == null || strKey.length() == 0)
				{
					// 空の項目名を置き換え
					strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_03");
				}
				else
				{
					// ネットワーク機器台帳以外で、台帳種別が「1」の場合
					if(!invViewInfoEVO.getTableInfoEVO().getTableName().equals( "trn_network_device_info" ) &&
						tableInfoEVO.getTabelType().equals("1"))
					{
						// データを分岐して、設置・未設置の文字列を作成
						if(strKey.equals(StaticFinal.INSTALLED))
						{
							strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_01");
						}
						else
						{
							strKey = SRCResourceController.getString("INV_GRAPH_VIEW_APPLET_EVENT_02");
						}
					}
					else
					{
						// コード変換
						if(headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER)
						{
							String strDecode = DecodeUtil.getDecodeValue(strKey, StaticFinal.DECODE_TYPE_NUMERIC_NUMBER);
							if(strDecode != null)
							{
								strKey = strDecode;
							}
						}
						// バイト付文言
						if(headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_BYTE_NUMBER)
						{
							String strDecode = DecodeUtil.getDecodeValue(strKey, StaticFinal.DECODE_TYPE_BYTE_NUMBER);
							String strByte   = DecodeUtil.getDecodeValue(strKey, StaticFinal.DECODE_TYPE_NUMERIC_NUMBER);
							if(strDecode != null && strByte != null)
							{
								// A byte-typed value becomes its byte decoding followed by the
								// numeric decoding and the word Byte in parentheses, but only when
								// both decodings are non-null.
								strKey = strDecode + " (" + strByte + " " + "Byte" + ")";
							}
						}
					}
				}
			}
			shmSummaryReplace.put(strKey, shmSummary.getValue(i));
			// すでに持っているバイト数を比べて大きいほうを設定
			intMaxInfo = Math.max(intMaxInfo, strKey.getBytes().length);
		}

		// パラメータ文字列作成
		String strParam = createAppletParam(shmSummaryReplace);

		String strParma2 = createJavaScriptParam(shmSummaryReplace);

		request.setAttribute("appletParam", strParam);
		request.setAttribute("jsParam", strParma2);
		request.setAttribute("maxInfo", new Integer(intMaxInfo));
		request.setAttribute("selectItem", strSelectItem);
		return msg;
	}

	/**
	 * 選択された項目を検索して集計結果を取得します。
	 */
	private SequencedHashMap<String,String> getInvItemSummary(InvViewInfoEVO p_invViewInfoEVO,
													 String p_strSelectItem)
	throws Exception
	{
		SequencedHashMap<String,String> getMap = new SequencedHashMap<String,String>();
		try
		{
			// SummaryDAOFactory用のMVOの情報を設定
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			// The factory is keyed by the current DB name, the view's table name and the site's
			// group ID. The summary groups by the selected item with order COUNT and applies the
			// view's extract conditions, including any group-ID condition added in execute.
			inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());	// DB名
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());	// 台帳種類名
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());	// グループID
			// 抽出情報を取得
			SummaryInitMVO summaryInitMVO = new SummaryInitMVO();
			summaryInitMVO.setSumField(p_strSelectItem);	// 集計項目名
			summaryInitMVO.setOrder("COUNT");	// オーダー情報
			summaryInitMVO.setMapExtract(AssetUtil.getExtractInfoMVOMap(p_invViewInfoEVO));	// 抽出情報をセットすることで、さらなる絞込を行う

			// ブリッジを作成し処理を実行
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getSummary", summaryInitMVO);
			super.finish();

			// The result becomes an ordered map from item value to count; execute reads it by
			// position, with get(i) for the value and getValue(i) for the count.
			getMap = (SequencedHashMap)super.getSequencedHashMapFromVOList(getVOList);
		}
		catch(Exception ex)
		{
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		return getMap;
	}

	/**
	 * フィールド名より台帳情報からTableInfoEVOを取得します。
	 * @param p_strFieldName 選択された項目名Key
	 */
	private TableInfoEVO getTableInfoEVOByFieldName(String p_strFieldName) throws Exception
	{
		try
		{
			super.makeBridge(LedgerManager.class);
			// Only the first returned ledger detail is used, and its ledger kind name selects the
			// TableInfoEVO. Exceptions are logged and rethrown, so execute answers with MSG_013.
			VOList list = super.execMethod("getLedgerDetailByClassificationName", super.getSimpleVO(p_strFieldName));
			LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO)list.getObject(0);
			super.finish();

			return super.getTableInfoEVO(ledgerDetailMVO.getLedgerKindName());
		}
		catch(Exception ex)
		{
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}

	/**
	 * アプレットへのパラメータ文字列を作成します。
	 * @param p_shmSummary 表示情報を保持するためのMap
	 */
	private String createAppletParam(SequencedHashMap<String,String> p_shmSummary)
	{
		StringBuffer sbParam = new StringBuffer();
		String strName;
		String strCount;

		// 設定された変数分ループ
		for(int i = 0; i < p_shmSummary.size(); i++)
		{
			strName  = p_shmSummary.get(i);
			strCount = p_shmSummary.getValue(i);
			// パラメータ文字列を設定
			sbParam.append("<PARAM name='dat_" + i + "' value='" + strCount + "," +
						   StringUtil.getHTMLEncoding(strName) + "' >");
		}

		return sbParam.toString();
	}

	/**
	 * JavaScript用のパラメータ文字列を作成します。
	 * @param p_shmSummary 表示情報を保持するためのMap
	 */
	private String createJavaScriptParam(SequencedHashMap<String,String> p_shmSummary)
	{
		StringBuffer sbParam = new StringBuffer();
		String strName;
		String strCount;

		// 設定された変数分ループ
		for(int i = 0; i < p_shmSummary.size(); i++)
		{
			strName  = p_shmSummary.get(i);
			strCount = p_shmSummary.getValue(i);

			// パラメータ文字列を設定
			sbParam.append(StringUtil.getHTMLEncoding(strName) + "[]" + strCount + "||");
		}

		return sbParam.toString();
	}
}
