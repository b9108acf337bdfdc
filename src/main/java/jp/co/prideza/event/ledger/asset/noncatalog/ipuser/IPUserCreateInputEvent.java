package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル: IPUserCreateInputEvent クラス</p>
 * <p>説明: IPユーザ情報を登録する画面を表示するクラス</p>
 */
public class IPUserCreateInputEvent extends ForwardEvent{
  /**
   * IPユーザ情報登録画面を表示します。
   * @return MessageInfo URLへのリンクキー,メッセージ
   */
  @Override
  public MessageInfo execute() {

    // 編集用IPユーザ情報クラスを生成しセッションに格納する
    session.setAttribute("EditIPUserDetailEVO", new IPUserDetailEVO());

    // A new all-empty IPUserDetailEVO replaces any edit object left in the session from an earlier
    // entry.
    return msg;

  }

}
