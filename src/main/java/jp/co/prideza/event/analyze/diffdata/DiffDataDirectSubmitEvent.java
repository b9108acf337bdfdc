/*
 * Runs the diff analysis for the conditions held in the session and, on success, stores a new
 * DiffDataResultViewInfoEVO with paging and display settings for the result view. getResult does
 * the analysis through DiffDataResultUtilFromDB. A failure there, or in reading the mail setting,
 * returns ERR_TO_TOP with MSG_013.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.analyze.DiffDataResultEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/** 鮮度差異分析から差異分析実行 */
public class DiffDataDirectSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// セッションに保持した各種情報を取得する
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");

		// 差異分析検索結果を取得する
		DiffDataResultEVO diffDataResultEVO = null;
		try {
			diffDataResultEVO = getResult(diffDataInfoEVO);
		} catch (Exception e) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 検索結果をセッションに保存（表示制御用）
		DiffDataResultViewInfoEVO diffDataResultViewInfoEVO = new DiffDataResultViewInfoEVO();

		// 表示総件数取得
		diffDataResultViewInfoEVO.setTotalCount(diffDataResultEVO.getManagerKeyList().size());

		// 表示件数設定
		diffDataResultViewInfoEVO.setViewOfPage(25);

		// ページ番号設定
		diffDataResultViewInfoEVO.setNowPage(1);

		// 総ページ数計算
		int intTotalPages = diffDataResultViewInfoEVO.getTotalCount() / diffDataResultViewInfoEVO.getViewOfPage();
		if(diffDataResultViewInfoEVO.getTotalCount() % diffDataResultViewInfoEVO.getViewOfPage() != 0){
			intTotalPages = intTotalPages + 1;
		}
		diffDataResultViewInfoEVO.setTotalPages(intTotalPages);

		// 台帳名設定
		diffDataResultViewInfoEVO.setTableName(diffDataInfoEVO.getItemSetupEVOList().get(0).getLedgerKindName());

		// システム情報からメール送信可否を取得
		try {
			diffDataResultViewInfoEVO.setIsMailSend(super.getSystemInfoMVO().getMailSetFlg());
		} catch (Exception e) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// セッションへ保持
		session.setAttribute("DiffDataResultViewInfoEVO",diffDataResultViewInfoEVO);

		return msg;
	}

	/**
	 * ＤＢから検索結果を取得
	 * @param p_diffDataInfoEVO 差異分析条件情報
	 * @return DiffDataResultEVO 検索結果情報
	 * @throws Exception 各種処理例外
	 */
	private DiffDataResultEVO getResult(
			DiffDataInfoEVO p_diffDataInfoEVO)throws Exception{

		DiffDataResultEVO diffDataResultEVO = new DiffDataResultEVO();

		try {
			diffDataResultEVO = new DiffDataResultUtilFromDB().
				getDiffDataResult(p_diffDataInfoEVO,
						request,
						super.getNowManageSiteGroupID(),
						super.getNowSessionIDList(),
						true
						);
		} catch (Exception e) {
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),e);
			throw e;
		}
		return diffDataResultEVO;
	}
}
