/*
 * Provides the row helpers behind the network device search list. It supplies eight column widths
 * and eight header names in one shared column order, appends rows, sorts rows in place by a map
 * from column to sort kind, and checks whether every row is marked registered. Each row is a
 * OneLineInfoEVO holding a list of strings whose positions follow that column order. Column 1 is
 * the registration status that checkAllRegisted reads.
 */
package jp.co.prideza.event.ledger.asset.networkdevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;

/** 
 * <p>ネットワークデバイス　イベント処理</p>
 */
public class NetworkDeviceSearchManager {

	/**
	 * すべて登録済みかのチェックを行う。
	 * 
	 * @param lstDetail  明細行情報
	 *
	 * @return すべて登録済みの場合 true
	 */
	public boolean checkAllRegisted(ArrayList<OneLineInfoEVO> lstDetail) {
		
		// A null or empty list counts as all registered and yields true.
		if (lstDetail != null && lstDetail.size() > 0) {
			for (OneLineInfoEVO oneLineInfoEVO : lstDetail) {
				ArrayList<String> linedata = oneLineInfoEVO.getOneLineData();
				// Column 1 holds the registration status, so each row needs at least two entries.
				// One UNREGISTERED row is enough to return false.
				if(StaticFinal.UNREGISTERED.equals(linedata.get(1))) {
					return false;
				}
			}
		}
		else {
			return true;
		}
		return true;
	}
	/**
	 * ソートを行う。
	 * 
	 * @param lstDetail     明細行情報
	 * @param shmSort       ソートキー
	 */
	public void sortDeviceList(ArrayList<OneLineInfoEVO> lstDetail, SequencedHashMap<Integer, String> shmSort) {
		Collections.sort(lstDetail,
				new Comparator<OneLineInfoEVO>() {
					@Override
					public int compare(OneLineInfoEVO s, OneLineInfoEVO t) {
						ArrayList<String> o1 = s.getOneLineData();
						ArrayList<String> o2 = t.getOneLineData();
						
						int cmp = 0;
						// Sort keys are visited in the map's sequence order, so the first key is
						// the primary column. For example, keys 2 then 6, with "DESC" on 6, order
						// rows by IP address and then by computer name descending. An empty map
						// leaves cmp at 0, so every pair compares equal.
						for (int i = 0; i<shmSort.size(); i++) {
							cmp = o1.get(shmSort.get(i).intValue()).compareTo(o2.get(shmSort.get(i).intValue()));
							if (cmp == 0) {
								// A tie on the last key means the rows are equal. A tie on an
								// earlier key falls through to the next key.
								if (i==shmSort.size() - 1) {
									return 0;
								}
								else {
									continue;
								}
							}
							else {
								// Boxing the column index makes this a key lookup, which gives the
								// sort kind stored for that column. Only an exact "DESC" reverses
								// the result; any other kind keeps ascending order.
								if ("DESC".equals(shmSort.get(new Integer(shmSort.get(i).intValue())))) {
									// 降順の場合は比較結果を反転
									cmp = 0 - cmp;
								}
								break;
							}
						}
						
						return cmp;
						
					}
				}
				);
	}

	/**
	 * ArrayListに項目を追加する。
	 * 
	 * @param lstDetail        明細行情報
	 * @param oneLineInfoEvo   1行分の項目
	 */
	public void addItemToList(ArrayList<OneLineInfoEVO> lstDetail, OneLineInfoEVO oneLineInfoEvo) {

		boolean existFlg = false;
		// existFlg is never set, so the row is always appended, even when an equal row is already
		// in the list.
		if( !existFlg) {
			lstDetail.add(oneLineInfoEvo);
		}
	}
	/**
	 * 各項目の幅リストを取得する。
	 * 
	 * @return   listWidth
	 */
	public ArrayList<Integer> getWidthList() {
		// The widths follow the header order of getHeaderInfoEVOs, so width i belongs to header i
		// and to position i of each row.
		ArrayList<Integer> lstWidth = new ArrayList<Integer>();
		// 幅設定
		lstWidth.add(new Integer(5)); // 選択
		lstWidth.add(new Integer(20)); // 台帳登録済み
		lstWidth.add(new Integer(20)); // IPアドレス
		lstWidth.add(new Integer(10)); // デバイスカテゴリ
		lstWidth.add(new Integer(20)); // MACアドレス
		lstWidth.add(new Integer(25)); // ネットワークデバイス名
		lstWidth.add(new Integer(25)); // コンピュータ名
		lstWidth.add(new Integer(25)); // ベンダー名
		return lstWidth;
	}

	/**
	 * 各項目のヘッダ情報リストを取得する。
	 * 
	 * @return   listHeaderInfoEVO
	 */
	public ArrayList<HeaderInfoEVO> getHeaderInfoEVOs() {
		
		// 各項目
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = new ArrayList<HeaderInfoEVO>();
		HeaderInfoEVO headerInfoEVO;

		// 選択
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.SELECTION);
		lstHeaderInfoEVO.add(headerInfoEVO);
		// 台帳登録済み
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.LEDGER_REGISTRATION);
		lstHeaderInfoEVO.add(headerInfoEVO);
		// IPアドレス
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.IP_ADDRESS);
		lstHeaderInfoEVO.add(headerInfoEVO);
		// デバイスカテゴリ
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.DEVICE_CATEGORY);
		lstHeaderInfoEVO.add(headerInfoEVO);
		// MACアドレス
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.MAC_ADDRESS);
		lstHeaderInfoEVO.add(headerInfoEVO);
		// ネットワークデバイス名
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.NETWORK_DEVICE_NAME);
		lstHeaderInfoEVO.add(headerInfoEVO);
		// コンピュータ名
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.PC_NAME);
		lstHeaderInfoEVO.add(headerInfoEVO);
		// ベンダー名
		headerInfoEVO = new HeaderInfoEVO();
		headerInfoEVO.setDispName(StaticFinal.VENDOR_NAME);
		lstHeaderInfoEVO.add(headerInfoEVO);
		
		// The display name is the only field set on each HeaderInfoEVO.
		return lstHeaderInfoEVO;
	}
}
