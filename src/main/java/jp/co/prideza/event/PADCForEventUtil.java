/*
 * Runs a connection attempt through PADCUtil for one or more InventoryServerEVO entries and writes
 * each result back onto those same entries. Each entry gets its list position as an index string
 * and is copied into a PADCUtilMVO with its path, folder and credentials. All MVOs then go to a
 * single tryExecPADC call. The returned error info is looked up by that index to set connect
 * status "1" with an empty error list, or "0" with the matching error messages.
 */
package jp.co.prideza.event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.manager.catalogload.util.PADCErrorInfoMVO;
import jp.co.prideza.manager.catalogload.util.PADCUtil;
import jp.co.prideza.manager.catalogload.util.PADCUtilMVO;
import jp.co.prideza.manager.catalogload.util.PADCUtilMVOManagerMVO;

/**
 * <PRE>
 * EVO処理でPADCの操作を行うための共通メソッドを提供します。<br>
 * 本クラスのメソッドは基本的に、単純にPADC(PADCUtil)を実行するだけでなく、その戻り値にあたるPADCのエラー情報を
 * BJO等で管理できるようなイベント用VO（EVO）に取り込むことまでを行います。<br>
 * </PRE>
 *
 */
public class PADCForEventUtil {

	/**
	 * <dt>PADCを試行します。</dt>
	 * <PRE>
	 * </PRE>
	 * @param inventoryServerEVO 接続情報を持つEVO
	 * @return 接続結果を設定したInventoryServerEVO
	 * @throws IOException 入出力例外
	 * @throws InterruptedException 割り込み例外
	 * @throws ClassNotFoundException クラスが見つからない例外
	 */
	public static InventoryServerEVO tryExecPadc(InventoryServerEVO inventoryServerEVO) throws InterruptedException, IOException, ClassNotFoundException {
		// The single entry is wrapped in a one-element list so the list overload does all the
		// work; index 0 of the result is the same object passed in, now updated.
		List<InventoryServerEVO> lstInventoryServerEVO = new ArrayList<>(1);
		lstInventoryServerEVO.add(inventoryServerEVO);
		return tryExecPadc(lstInventoryServerEVO).get(0);
	}

	/**
	 * <dt>PADCを試行します。</dt>
	 * <PRE>
	 * </PRE>
	 * @param lstInventoryServerEVO 接続情報を持つEVOのリスト
	 * @return 接続結果を設定したInventoryServerEVOのリスト
	 * @throws IOException 入出力例外
	 * @throws InterruptedException 割り込み例外
	 * @throws ClassNotFoundException クラスが見つからない例外
	 */
	public static List<InventoryServerEVO> tryExecPadc(List<InventoryServerEVO> lstInventoryServerEVO) throws InterruptedException, IOException, ClassNotFoundException {

		List<InventoryServerEVO> ret = null;

		// 本処理自体の例外は呼び出し元に戻す
		try {
			// ret holds the same EVO references as the argument, so the updates below land on the
			// caller's objects; an empty list yields an empty result, and a null list fails on
			// size().
			ret = new ArrayList<>(lstInventoryServerEVO.size());
			//----------------------------------------
			//  引数のリストを複写する
			//----------------------------------------
			for (int i=0; i < lstInventoryServerEVO.size(); i++) {
				InventoryServerEVO inventoryServerEVO = lstInventoryServerEVO.get(i);
				ret.add(inventoryServerEVO);
			}
			PADCUtil padcUtil = new PADCUtil();
			PADCUtilMVOManagerMVO utilMVOManagerMVO = new PADCUtilMVOManagerMVO(ret.size());

			// インスタンス作成
			for (int i=0; i < ret.size(); i++ ) {
				InventoryServerEVO inventoryServerEVO = ret.get(i);
				// Position i becomes the index on both the EVO and the MVO, e.g. the third entry
				// gets "2"; the result loop relies on this to match errors to entries.
				PADCUtilMVO utilMVO = makeInventoryServerEVO2PADCUtilMVO(i, inventoryServerEVO);
				utilMVOManagerMVO.addPADCUtilMVO(utilMVO);
			}

			// PADCを試行する
			PADCErrorInfoMVO errorInfoMVO = padcUtil.tryExecPADC(utilMVOManagerMVO);

			// エラーが無ければ自前で1を入れるだけで良い。
			for (int i=0; i < ret.size(); i++) {
				InventoryServerEVO inventoryServerEVO = ret.get(i);
				// This index was written onto the EVO while its MVO was built, so it matches the
				// key the error info uses.
				String idx = inventoryServerEVO.getIdx();
				/* エラーが無ければ */
				if (!errorInfoMVO.existErrorMessageData(idx)){
					inventoryServerEVO.setConnectStatus("1");
					// エラーメッセージリスト転写(空)
					inventoryServerEVO.setErrInfoList(new ArrayList<>(0));
				}
				/* エラーがあれば */
				else {
					// Any error recorded for this index sets status "0" and copies that index's
					// message list onto the entry.
					inventoryServerEVO.setConnectStatus("0");
					// エラーメッセージリスト転写(Errorがあった場合)
					inventoryServerEVO.setErrInfoList((ArrayList)errorInfoMVO.getListErrMsg(idx));
				}
			}
		}
		// PADC側は呼び出し側でcatch.
		
		// ioException
		catch (IOException e) {
			// IOException and InterruptedException are rethrown unchanged, leaving their handling
			// to the caller.
			throw e;
		}
		
		// InterruptedException
		catch (InterruptedException e) {
			throw e;
		}

		return ret;
	}

	/**
	 * <dt>InventoryServerEVOの接続情報をPADCUtilMVOへ格納する。</dt>
	 * <PRE>
	 * </PRE>
	 */
	private static PADCUtilMVO makeInventoryServerEVO2PADCUtilMVO(int idx, InventoryServerEVO inventoryServerEVO) {
		inventoryServerEVO.setIdx(String.valueOf(idx));
		String strServer = inventoryServerEVO.getFromServer();
		String strJoin = inventoryServerEVO.getFromJoin();
		String strFolder = inventoryServerEVO.getFromFolder();
		String strLoginID = inventoryServerEVO.getLoginID();
		String strPassword = inventoryServerEVO.getPassword();
		PADCUtilMVO utilMVO = new PADCUtilMVO();
		utilMVO.setIdx(String.valueOf(idx));
		// The network path is the plain concatenation of the server and join values, with no
		// separator added.
		utilMVO.setNetPath(strServer+strJoin);
		utilMVO.setNetFolder(strFolder);
		utilMVO.setUserID(strLoginID);
		utilMVO.setPassword(strPassword);
		return utilMVO;
	}
}
