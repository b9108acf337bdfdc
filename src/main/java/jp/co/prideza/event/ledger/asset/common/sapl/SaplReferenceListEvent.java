/*
 * Answers two kinds of request by writing plain text straight to the response: the number of SAPL
 * entries, or a block of SAPL rows for a given start position and row count. Both helpers call
 * SaplListManager in the same order: makeBridge, then execMethod, then finish. Each helper logs a
 * failure and rethrows it, so execute catches every error in one place and writes the message
 * object to the response.
 */
package jp.co.prideza.event.ledger.asset.common.sapl;

import java.io.PrintWriter;
import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.sapl.SaplListInfoMVO;
import jp.co.prideza.manager.ledger.base.sapl.SaplListManager;

public class SaplReferenceListEvent extends ForwardEvent {

  @Override
  public MessageInfo execute() {
    PrintWriter pw = null;
    try {
      // The encoding is set before getWriter is called, because the servlet API ignores a
      // character encoding set after the writer has been obtained.
      response.setCharacterEncoding("UTF-8");
      pw = response.getWriter();

      String eventName = request.getParameter("eventName");
      // Any other eventName value writes nothing and returns msg unchanged.
      if (eventName.equals("SAPL_COUNT_REFERENCE")) {
    	  
        //SAPL件数
        int recordCnt = getSaplCount();
        pw.println(recordCnt);
        
      } else if (eventName.equals("SAPL_ALLLIST_REFERENCE")) {
    	  
        //SAPL一覧情報検索
        String startCnt = request.getParameter("startCount");
        // Both paging values are passed on as received, without being parsed, and the manager
        // decides how to read them.
        String recordCnt = request.getParameter("recordCount");
        StringBuffer dataBuf = getSaplData(startCnt, recordCnt);
        String data = dataBuf.toString();
        pw.println(data);
        
      }

    } catch (Exception ex) {
      // A failure in either branch lands here, including exceptions rethrown by the helpers, and
      // the message key is added before msg is written out.
      msg.addMessage("MSG_013");
      pw.println(msg);
    } finally {
      if (pw != null) {
        // Closing the writer in finally means it is released on both the success path and the
        // error path.
        pw.close();
      }
    }
    return msg;
  }

  /**
   * SAPL件数を取得
   * @return SAPL件数
   * @throws Exception
   */
  private int getSaplCount() throws Exception {
    try {
      // The bridge has to be made before execMethod is called and finished after it; the count is
      // read from the returned list only after finish.
      super.makeBridge(SaplListManager.class);
      VOList getVOList = super.execMethod("getSaplCount");
      super.finish();
      return super.getIntFromVOList(getVOList);
    	
    } catch (Exception ex) {
      // The error is logged with the class name and then rethrown, so execute produces the
      // user-facing error message.
      Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
      throw ex;
    }
  }

  /**
   * SAPL一覧情報を取得する
   * @param p_startCount 取得開始行
   * @param p_recordCount 取得レコード数
   * @return SAPL一覧情報(1行1件、タブ区切りでSAPL名、SAPLパッケージ、発行者)
   * @throws Exception 処理内で例外が発生した場合
   */
  private StringBuffer getSaplData(String p_startCount, String p_recordCount) throws Exception {
    StringBuffer ret = new StringBuffer();
    SaplListInfoMVO mvo;
    String saplName;
    String packageName;
    String publisher;
    try {
      ArrayList<String> paramList = new ArrayList<String>();
      paramList.add(p_startCount);
      paramList.add(p_recordCount);
      // The parameters are wrapped in list order, start position first and row count second.
      SimpleVO simpleVO = super.getSimpleVO(paramList);
      super.makeBridge(SaplListManager.class);
      VOList getVOList = super.execMethod("getSaplData", simpleVO);
      super.finish();
      for (int i = 0; i < getVOList.size(); i++) {
        mvo = (SaplListInfoMVO) getVOList.getObject(i);
        saplName = mvo.getSaplName();
        packageName = mvo.getPackageName();
        publisher = mvo.getPublisher();
        // Each record becomes one line of name, package and publisher, separated by tabs; for
        // example, two records give two lines. An empty result gives an empty buffer, which
        // println turns into a blank line.
        ret.append(saplName + "\t" + packageName + "\t" + publisher + "\n");
      }
      return ret;
    } catch (Exception ex) {
      Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
      throw ex;
    }
  }

}
