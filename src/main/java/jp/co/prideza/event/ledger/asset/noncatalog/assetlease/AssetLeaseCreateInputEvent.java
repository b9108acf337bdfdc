/*
 * Prepares the asset-lease create form by building an edit VO from the view VO's column headers
 * and storing it in the session for the confirm event. The first header, plus any header whose
 * display name is in the view's field set, becomes an empty entry in an ordered map. The positions
 * of those entries are recorded in byte and numeric index sets. The view's name-to-ID information
 * is passed to the edit VO as well.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 資産賃貸追加入力イベントクラス
 */
public class AssetLeaseCreateInputEvent extends ForwardEvent {
	/**
	 * 資産賃貸追加入力処理
	 * 
	 * <pre>
	 * （１）セッションから表示用VOを取得する
	 * （２）表示項目情報を取得する
	 * （３）使用する項目情報の作成
	 * （４）編集用VOの作成
	 * （５）編集用VOをセッションに格納する
	 * </pre>
	 */
	@Override
	public MessageInfo execute() {
		// （１）セッションから表示用VOを取得する
		AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) session.getAttribute("AssetLeaseViewInfoEVO");

		// （２）表示項目情報を取得する
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = assetLeaseViewInfoEVO.getHeaderInfoEVOList();
		HashSet<String>              hsAssetLeaseField   = assetLeaseViewInfoEVO.getAssetLeaseFieldSet();
		SequencedHashMap<String,String>  shmAssetLeaseIdInfo = assetLeaseViewInfoEVO.getAssetLeaseIdInfo();
		
		// （３）使用する項目情報の作成
		HashSet<Integer> hsNotEditIndex = new HashSet<Integer>();
		HashSet<Integer> hsByteIndex    = new HashSet<Integer>();
		HashSet<Integer> hsNumericIndex = new HashSet<Integer>();
		SequencedHashMap<String,String>  shmAssetLeaseInfo  = new SequencedHashMap<String,String>();

		// colIndex counts only the headers that are kept, so indexes match positions in
		// shmAssetLeaseInfo, not in the header list; e.g. if header 1 is skipped, header 2 gets
		// index 1.
		int colIndex = 0;
		for (int i = 0; i < lstHeaderInfoEVO.size(); i++) {
			HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(i);
			// 項目名を取得
			String strHeader = headerInfoEVO.getDispName();

			// Header 0 is always kept, which is why the confirm event treats position 0 as the
			// record's name.
			if (i == 0 || hsAssetLeaseField.contains(strHeader)) {
				shmAssetLeaseInfo.put(strHeader, "");
				
				// バイト数指定であるかのチェック
				if (headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_BYTE_NUMBER) {
					hsByteIndex.add(colIndex);
				}
				// 数値型の項目であるかのチェック
				if (headerInfoEVO.getType() == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER) {
					hsNumericIndex.add(colIndex);
				}
				colIndex++;
			}
		}
		
		// （４）編集用VOの作成
		AssetLeaseInfoEVO editAssetLeaseInfoEVO = new AssetLeaseInfoEVO();
		editAssetLeaseInfoEVO.setAssetLeaseInfo(shmAssetLeaseInfo);
		// (4-1)次画面で使用する補助情報を設定する。
		editAssetLeaseInfoEVO.setNotEditIndexSet(hsNotEditIndex);
		editAssetLeaseInfoEVO.setByteIndexSet(hsByteIndex);
		editAssetLeaseInfoEVO.setNumericIndexSet(hsNumericIndex);
		// (4-2)エントリ名とIDの連携情報を設定する。
		editAssetLeaseInfoEVO.setAssetLeaseIdInfo(shmAssetLeaseIdInfo);

		// （５）編集用VOをセッションに格納する
		session.setAttribute("EditAssetLeaseInfoEVO", editAssetLeaseInfoEVO);

		// msg is returned unchanged because no step here adds a message.
		return msg;
	}

}
