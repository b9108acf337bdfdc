/*
 * Loads all stored decode entries through DecodeItemManager and splits them by decode type into a
 * numeric list and a byte list. Both lists are stored in the session for the numeric editing
 * events and field selection to read. Entries whose type matches neither constant are dropped. Any
 * failure is logged, and execute sends the user to the top error page.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemListMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemMVO;

public class ViewUnitReferenceEvent extends ForwardEvent
{

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute()
	{
		// Keys 1 and 2 are the literals getItemDecodeListEVO puts into the map, so these gets must
		// stay in step with those puts.
		try
		{
			// 数値型、バイト型を取得
			HashMap<Integer,ItemDecodeListEVO> hmItemDecodeListEVO = getItemDecodeListEVO();
			// 数値型
			session.setAttribute(
			    "ViewNumericItemDecodeListEVO",hmItemDecodeListEVO.get(1));
			// バイト型
			session.setAttribute(
			    "ViewByteItemDecodeListEVO",hmItemDecodeListEVO.get(2));
		}
		catch (Exception ex)
		{
			// システムエラー
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}

	/**
	 * 数値型由来情報、バイト型由来情報を取得メソッド
	 *
	 * @return HashMap<Integer,ItemDecodeListEVO>
	 * @throws Exception
	 */
	private HashMap<Integer,ItemDecodeListEVO> getItemDecodeListEVO() throws Exception
	{
	    HashMap<Integer,ItemDecodeListEVO> hmItemDecodeListEVO =
	        new HashMap<Integer,ItemDecodeListEVO>();
		try
		{
			// The call takes no argument, and only the first object of the returned VOList is
			// read, as a GetDecodeItemListMVO.
			super.makeBridge(DecodeItemManager.class);
			VOList voList = super.execMethod(
					"getDecodeItemMVOList", null);
			super.finish();
			// 取得したＭＶＯを各ＥＶＯへ変換
			GetDecodeItemListMVO getDecodeItemListMVO = (GetDecodeItemListMVO) voList
					.getObject(0);
			// 取得リストに変換
			List<GetDecodeItemMVO> decodeItemMVOlist = getDecodeItemListMVO
					.getGetDecodeItemMVOList();
			ItemDecodeListEVO numericItemDecodeListEVO = new ItemDecodeListEVO();
			ItemDecodeListEVO byteItemDecodeListEVO = new ItemDecodeListEVO();
			// 持ってきた由来情報を型ごとに分けてＥＶＯへつめる
			for (int i = 0; i < decodeItemMVOlist.size(); i++)
			{
				GetDecodeItemMVO getDecodeItemMVO = decodeItemMVOlist.get(i);
				ItemDecodeEVO itemDecodeEVO = new ItemDecodeEVO();
				// 台帳ＩＤ
				itemDecodeEVO.setLedgerId(getDecodeItemMVO.getLedgerId());
				// 由来タイプ
				itemDecodeEVO.setDecodeType(getDecodeItemMVO.getDecodeType());
				// 台帳表示名
				itemDecodeEVO.setLedgerDisplayName(getDecodeItemMVO
						.getLedgerDispName());
				// 由来表示名
				itemDecodeEVO.setClassification(getDecodeItemMVO
						.getClassificationName());

				// For example, MVOs of types numeric, byte, numeric give a numeric list of two and
				// a byte list of one, each in arrival order.
				if (itemDecodeEVO.getDecodeType() == StaticFinal.DECODE_TYPE_NUMERIC_NUMBER)
				{
					// 数値型の場合は数値型由来情報リストへ
					numericItemDecodeListEVO.getItemDecodeEVOList().add(itemDecodeEVO);
				}
				else if (itemDecodeEVO.getDecodeType() == StaticFinal.DECODE_TYPE_BYTE_NUMBER)
				{
					// バイト型の場合はバイト型由来情報リストへ
					byteItemDecodeListEVO.getItemDecodeEVOList().add(itemDecodeEVO);
				}
			}
			// 由来情報タイプをセット
			numericItemDecodeListEVO.setDecodeType(1);
            // Both lists are typed and stored even when empty, so after success the session gets a
            // list object for each type.
            byteItemDecodeListEVO.setDecodeType(2);
            hmItemDecodeListEVO.put(1,numericItemDecodeListEVO);
			hmItemDecodeListEVO.put(2,byteItemDecodeListEVO);
		}
		catch (Exception ex)
		{
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01",
							this.getClass().getName()), ex);
			// Rethrown after logging so execute chooses the top error page.
			throw ex;
		}
		return hmItemDecodeListEVO;
	}
}
