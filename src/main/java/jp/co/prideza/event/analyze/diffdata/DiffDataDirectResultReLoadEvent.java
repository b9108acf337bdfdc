/*
 * Updates the paging state of the diff result view held in the session, either from a reset
 * request or from page-size and page-number parameters, and recomputes the total page count.
 */
package jp.co.prideza.event.analyze.diffdata;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/** 鮮度差異分析検索結果表示制御イベント(から差異分析) */
public class DiffDataDirectResultReLoadEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// セッション情報取得
		DiffDataResultViewInfoEVO diffDataResultViewInfoEVO = (DiffDataResultViewInfoEVO)session.getAttribute("DiffDataResultViewInfoEVO");

		// リセット指定がある場合、全ての設定情報を以下に初期化して、終了する
		String strIsReset = super.getParameter("isReset");
		// Reset restores 25 rows per page and page 1. It recomputes the total page count for that
		// size.
		if(strIsReset != null && strIsReset.equals("1")){

			// 表示件数設定
			diffDataResultViewInfoEVO.setViewOfPage(25);

			// ページ番号設定
			diffDataResultViewInfoEVO.setNowPage(1);

			// 総ページ数計算
			int intTotalPages = diffDataResultViewInfoEVO.getTotalCount() / diffDataResultViewInfoEVO.getViewOfPage();
			// Rounds the page count up: 60 rows at 25 per page give 60 / 25 = 2 with remainder 10,
			// so 3 pages.
			if(diffDataResultViewInfoEVO.getTotalCount() % diffDataResultViewInfoEVO.getViewOfPage() != 0){
				intTotalPages = intTotalPages + 1;
			}
			diffDataResultViewInfoEVO.setTotalPages(intTotalPages);

		}else{

			// 表示件数取得
			String strViewOfPage = super.getParameter("viewOfPage");
			if(strViewOfPage != null && strViewOfPage.length() > 0){

				// 表示件数設定
				diffDataResultViewInfoEVO.setViewOfPage(Integer.parseInt(strViewOfPage));

				// ページ番号設定
				diffDataResultViewInfoEVO.setNowPage(1);
			}

			// ページ指定を選択した場合にはページ数を設定する
			String strNextPage = super.getParameter("nextPage");
			// Read after viewOfPage, so when both parameters arrive the explicit page number wins
			// over the reset to page 1.
			if(strNextPage != null && strNextPage.length() > 0){
				diffDataResultViewInfoEVO.setNowPage(Integer.parseInt(strNextPage));
			}

			// 総ページ数計算
			int intTotalPages = diffDataResultViewInfoEVO.getTotalCount() / diffDataResultViewInfoEVO.getViewOfPage();
			if(diffDataResultViewInfoEVO.getTotalCount() % diffDataResultViewInfoEVO.getViewOfPage() != 0){
				intTotalPages = intTotalPages + 1;
			}
			diffDataResultViewInfoEVO.setTotalPages(intTotalPages);

			// 現在のページが総ページ数を超える場合、指定不正と考え、１ページに戻す
			int intNowPage = diffDataResultViewInfoEVO.getNowPage();
			// For example, 30 rows at 25 per page give 2 pages, so a request for page 5 falls back
			// to page 1. With 0 rows totalPages is 0, and page 1 is kept.
			if(intTotalPages < intNowPage){
				diffDataResultViewInfoEVO.setNowPage(1);
			}
		}

		// セッションへ保持
		session.setAttribute("DiffDataResultViewInfoEVO",diffDataResultViewInfoEVO);

		return msg;
	}
}
