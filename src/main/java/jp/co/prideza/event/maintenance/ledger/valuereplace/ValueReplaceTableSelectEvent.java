/*
 * Builds the list of tables offered for value replacement and places it in the request as
 * TableListEVO.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 値置換テーブル選択イベント
 *
 */
public class ValueReplaceTableSelectEvent extends ForwardEvent{
    /**
     * 実行メソッド
     */
    @Override
    public MessageInfo execute(){

        try {
            TableListEVO allTableListEVO = super.getTableListEVO(false, false, false, false);
            SequencedHashMap<String, TableInfoEVO> shmTableInfoEVO = new SequencedHashMap<>();
            TableInfoEVO tableInfoEVO;

            // Only tables whose type is "0" are kept, keyed by table name in their original order;
            // any failure while reading the list shows the top error page instead.
            for(int i = 0; i < allTableListEVO.size(); i++){
                tableInfoEVO = allTableListEVO.getTableInfoEVO(i);
                if(tableInfoEVO.getTabelType().equals("0")){
                    shmTableInfoEVO.put(tableInfoEVO.getTableName(), tableInfoEVO);
                }
            }

            TableListEVO tableListEVO = new TableListEVO();
            tableListEVO.setTableInfoMap(shmTableInfoEVO);

            request.setAttribute("TableListEVO", tableListEVO);
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        return msg;
    }
}
