package jp.co.prideza.manager.ledger.base.itemsetup;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/*****************************************************
 *システム名：
 *サブシステム名：
 *業務名：
 *修正履歴：
 *
 *【現在の素晴らしいインタフェース設計の為の10か条】
 *
 *<DAOは次の条件を満たすべきである>
 *1.コーディングルールに従っている
 *2.インタフェースメソッドにおいて何をするか明確である
 *3.EVOの用途は複数あるが、汎用的でないことが明白である
 *4.他のDAOの汎用性を妨げていない
 *
 *
 ******************************************************/

/**
 * FactoryからDB操作を行う為のDAO
 */
public interface ItemSetupFactoryDAO extends ImplBaseDAO {

    /**
     * アクセス制御
     * 外側 カタログマスタと紐づくアプリケーション名の一覧を取得する
     * @return VOList List of SimpleVO
     * @throws QueryRunnerException
     */
    VOList getCatalogAppNameList() throws QueryRunnerException;

    /**
     * 外側 STCNODEから一覧を取得する
     * @return VOList List of SimpleVO
     * @throws QueryRunnerException
     */
    VOList getNodeList()throws QueryRunnerException;

}
