/*
 * Coordinates a network device search that spans several requests, using the session and the
 * servlet context shared by all sessions. The CREATE and CLEAR events put a fresh
 * NetworkSearchListViewInfoEVO into both the session and the context under
 * "NetworkSearchListInfo", and record its group in the "groupSearchContext" list. The PROGRESS
 * event copies the search criteria into the session's object, publishes it to the context, and
 * then polls the context every 30 ms. It stops polling when NetworkDeviceSearchExecEvent sets the
 * stop flag, or after 24 hours. On a stop it swaps in a blank object, removes the group from the
 * list, and puts the finished list into the session. Changes to the group list are synchronized on
 * the context because every session shares it.
 */
package jp.co.prideza.event.ledger.asset.networkdevice;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.ledger.asset.NetworkSearchListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class NetworkDeviceSearchEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    String eventName = request.getParameter("eventName");
    // ネットワークデバイス検索中の状況

    if ("NETWORK_DEVICE_SEARCH_PROGRESS_EVENT".equals(eventName)) {
      // The context is the channel through which NetworkDeviceSearchExecEvent hands scan results
      // back to this polling request.
      context = request.getSession().getServletContext();

      // 入力された会社名
      String comName = request.getParameter("comName");
      // 始まりIP
      String startIp = request.getParameter("startIp");
      // 終わりIP
      String endIp = request.getParameter("endIp");
      // 検索方法(1,2,3,4)
      String searMethodVal = request.getParameter("searMethodVal");

      // 機器情報リスト情報
      NetworkSearchListViewInfoEVO listViewInfoEVO =
          (NetworkSearchListViewInfoEVO) session.getAttribute("NetworkDeviceListViewInfoEVO");

      // The inventory view info travels with the list object, because the exec event reads it from
      // there to decide whether each scanned device is already registered.
      InvViewInfoEVO invViewInfoEVO =
          (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
      // ソート情報
      SequencedHashMap<Integer, String> shmSort = new SequencedHashMap<Integer, String>();
      // A single sort entry, key 2 in ascending order, which the exec event passes to
      // sortDeviceList after each row is added.
      shmSort.put(new Integer(2), "ASC");

      // 一覧選択情報を設定する
      listViewInfoEVO.setCompanyName(comName);
      listViewInfoEVO.setSearchMethodVal(searMethodVal);
      listViewInfoEVO.setStartIP(startIp);
      listViewInfoEVO.setEndIP(endIp);
      listViewInfoEVO.setInvViewInfoEVO(invViewInfoEVO);
      listViewInfoEVO.setSortMap(shmSort);
      // コンテキストによって、NetworkSearchListViewInfoEVO のデーターを伝える
      context.setAttribute("NetworkSearchListInfo", listViewInfoEVO);
      // 検索中のグループを、配列に追加する
      ArrayList<String> groupText;
      // The list is read, changed and stored back as one step under the context lock, so that
      // concurrent searches from other sessions do not lose each other's entries.
      synchronized (context) {
        groupText = (ArrayList<String>) context
            .getAttribute("groupSearchContext");
        if (groupText == null) {
          groupText = new ArrayList<String>();
        }
        // A group is added only once, however many progress requests name it.
        if (!groupText.contains(listViewInfoEVO.getGroup())) {
          groupText.add(listViewInfoEVO.getGroup());
        }
        context.setAttribute("groupSearchContext", groupText);
      }
      // 定期的にコンテキストからのデーターを得る（最大24時間）
      long beginTime = System.currentTimeMillis();
      long currentTime = 0L;
      try {
        while (true) {
          // コンテキストから機器検索結果を得る
          listViewInfoEVO =
              (NetworkSearchListViewInfoEVO) context
                  .getAttribute("NetworkSearchListInfo");
          // コンテキストの停止信号の判断
          if (listViewInfoEVO.getStopSearch()) {
            // 検索終了、新しいコンテキスト情報を作成する
            NetworkSearchListViewInfoEVO newlistViewInfoEVO =
                new NetworkSearchListViewInfoEVO();
            // インデータの設置
            InvViewInfoEVO newinvViewInfoEVO =
                listViewInfoEVO.getInvViewInfoEVO();
            // The inventory info carries over into the blank object, so a later search still
            // checks devices against the same ledger.
            newlistViewInfoEVO.setInvViewInfoEVO(newinvViewInfoEVO);
            // 現在の停止信号の解除
            newlistViewInfoEVO.setSearchFlg(true);
            // The stop signal is cleared on the finished object before it is saved to the session,
            // so it no longer reads as stopped.
            listViewInfoEVO.setStopSearch(false);

            // 検索終了中に、検索中のグループを削除する
            synchronized (context) {
              groupText = (ArrayList<String>) context
                  .getAttribute("groupSearchContext");
              // remove(Object) takes out the first matching entry, which is enough here because a
              // group is only ever added once by the progress branch.
              groupText.remove(listViewInfoEVO.getGroup());
              context.setAttribute("groupSearchContext", groupText);
            }

            // データーの初期化
            initSearchData(newlistViewInfoEVO);
            // コンテキストの保存
            context.setAttribute("NetworkSearchListInfo",
                newlistViewInfoEVO);

            // The finished list, holding all the scanned rows, becomes the session's result for
            // display.
            session.setAttribute("NetworkDeviceListViewInfoEVO",
                listViewInfoEVO);
            break;
          }
          currentTime = System.currentTimeMillis();
          // 86400000 ms is 24 × 60 × 60 × 1000, or 24 hours. After that the loop ends without the
          // stop handling, so the context entry and the group list are left as they are.
          if ((currentTime - beginTime) > 86400000L) {
            break;
          }
          // 0.03秒毎で、停止信号を確認する
          Thread.sleep(30);
        }
      } catch (Exception ex) {
        // 例外処理のメッセージ
        msg.addMessage(ex.getMessage());
      }
    }
    // 検索のクリア・開始
    else if ("NETWORK_DEVICE_SEARCH_CLEAR_EVENT".equals(eventName)
            || "NETWORK_DEVICE_SEARCH_CREATE_EVENT".equals(eventName)) {
      // 検索の開始のフラグの判断
      if ("NETWORK_DEVICE_SEARCH_CREATE_EVENT".equals(eventName)) {
        // Only CREATE goes through this check. If the inherited helper refuses, its error message
        // is returned at once and nothing is reset.
        boolean boolContinue = super.setNetworkDeviceSearchFlg(session);
        if (!boolContinue) {
          return super.getNetworkDeviceSearchErrMsg();
        }
      }

      String group = request.getParameter("groupSearch");
      // 新規の検索フラグ
      boolean searchFlg = true;
      ArrayList<String> groupText;
      synchronized (context) {
        // 以前に選択されたグループの情報
        if (null != context
            .getAttribute("groupSearchContext")) {
          groupText = (ArrayList<String>) context
              .getAttribute("groupSearchContext");
          // If the group is already in the list, searchFlg becomes false, and the new object
          // records that this request did not start a new search for that group.
          if (groupText.size() > 0 && groupText.contains(group)) {
            searchFlg = false;
          }
        } else {
          groupText = new ArrayList<String>();
        }

        if (searchFlg) {
          // 検索中のグループを追加する
          groupText.add(group);
        }
      }
      // The new object replaces any earlier results in both the session and the context, so rows
      // from a previous search are discarded.
      NetworkSearchListViewInfoEVO listViewInfoEVO =
          new NetworkSearchListViewInfoEVO();

      // 新しい一覧情報を設定する
      listViewInfoEVO.setSearchFlg(searchFlg);
      listViewInfoEVO.setGroup(group);
      // まずデータの初期化
      initSearchData(listViewInfoEVO);
      // セッションの設置
      session.setAttribute("NetworkDeviceListViewInfoEVO", listViewInfoEVO);
      // 検索の更新
      context.setAttribute("NetworkSearchListInfo", listViewInfoEVO);
    } else if ("NETWORK_DEVICE_SEARCH_CLOSE_EVENT".equals(eventName)) {
      // 検索実行中フラグを解除する
      super.setNowExecNetworkDeviceSearchFlg(false);
    }

    return msg;
  }

  /**
   * 初期化を行う
   * 
   * @param listViewInfoEVO 初期化する一覧情報
   */
  private void initSearchData(NetworkSearchListViewInfoEVO listViewInfoEVO) {
    // 初期の会社名
    listViewInfoEVO.setCompanyName("public");
    // 初期の検索方法
    listViewInfoEVO
        .setSearchMethodVal("1,2,3,4");
  }
}
