/*
 * Links screen-level value objects to MyDicDAO for the my-dictionary feature, fetching the DAO per
 * call through AssetInstance.addAssetInstance and passing any QueryRunnerException back unchanged.
 * Lookups return the use flag, or a string map wrapped as a SimpleVO inside a VOList. Writes first
 * copy an InvOtherSoftMyDicEVO into a MyDicEditValueMVO, then pick insert or update from its
 * create flag; deletes carry only the application name.
 */
package jp.co.prideza.manager.softwaredictionary;

import java.util.HashMap;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.common.inv.InvOtherSoftMyDicEVO;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

/**
 * マイ辞書に関するマネージャ
 */
public class MyDicManager extends BaseManager {

    /**
     * マイ辞書の使用有無を返す。
     * 
     * @return 取得結果
     * @throws QueryRunnerException 全ての例外の親クラス
     */
    public boolean getUseFlg() throws QueryRunnerException {
        try {
            // オブジェクト取得 ************
            MyDicDAO MyDicDAO
                = (MyDicDAO)AssetInstance.addAssetInstance(this, MyDicDAO.class);
            // 結果を返す ************
            return MyDicDAO.getUseFlg();
        } catch (QueryRunnerException e) {
            throw e;
        }
    }


	/**
	 * マイ辞書情報を返す
	 * 
	 * @param simpleVO 絞り込み文字列
	 * @return マイ辞書情報
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList getMyDicInfo(SimpleVO simpleVO)
			throws QueryRunnerException {

        try {
			// This empty map is replaced by the DAO result, so the returned SimpleVO holds
			// whatever map getMyDic gives back.
			HashMap<String ,String> mapMyDicInfo = new HashMap<String ,String>();
			VOList ret = new VOList();

			// INDEX文字を取得する
			String appName = simpleVO.getString();

        	// 情報取得処理
            MyDicDAO MyDicDAO
            	= (MyDicDAO)AssetInstance.addAssetInstance(this, MyDicDAO.class);
            // The SimpleVO's string is passed through unchanged as the index text that narrows the
            // lookup.
            mapMyDicInfo = MyDicDAO.getMyDic(appName);
            // makeSimpleVO is called once whatever the map holds, so the list has one element even
            // when the map is empty.
            ret.addObject(makeSimpleVO(mapMyDicInfo));

            // 結果を返す ************
            return ret;
        } catch (QueryRunnerException e) {
            throw e;
        }
	}


	/**
	 * 機能：マイ辞書情報の登録・更新
	 * 
	 * @param invOtherSoftMyDicEVO マイ辞書情報VO
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public void setMyDicInfo(InvOtherSoftMyDicEVO invOtherSoftMyDicEVO)
			throws QueryRunnerException {

        try {
            // 入力内容のVO作成
            MyDicEditValueMVO myDicEditValueMVO = new MyDicEditValueMVO();
            // All seven fields are copied one-to-one; a field left out here reaches the DAO with
            // the MyDicEditValueMVO default of an empty string or zero.
            myDicEditValueMVO.setAppName(invOtherSoftMyDicEVO.getAppName());					// アプリ名称
            myDicEditValueMVO.setVendor(invOtherSoftMyDicEVO.getVendor());					// メーカ名称
            myDicEditValueMVO.setVersion(invOtherSoftMyDicEVO.getVersion());					// バージョン
            myDicEditValueMVO.setEdtion(invOtherSoftMyDicEVO.getEdtion());					// エディション
            myDicEditValueMVO.setAlias(invOtherSoftMyDicEVO.getAlias());						// エイリアス
            myDicEditValueMVO.setSoftType(invOtherSoftMyDicEVO.getSoftType());				// ソフト種別
            myDicEditValueMVO.setUrl(invOtherSoftMyDicEVO.getUrl());							// URL

        	// 情報更新処理
            MyDicDAO MyDicDAO
            	= (MyDicDAO)AssetInstance.addAssetInstance(this, MyDicDAO.class);
            // True sends the VO to insertMyDic, otherwise to updateMyDic; the row count from
            // either call is discarded.
            if(invOtherSoftMyDicEVO.isCreateFlg()){
				// マイ辞書情報の登録
            	MyDicDAO.insertMyDic(myDicEditValueMVO);
			}else{
				// マイ辞書情報の更新
            	MyDicDAO.updateMyDic(myDicEditValueMVO);
			}
        } catch (QueryRunnerException e) {
            throw e;
        }

	}


	/**
	 * マイ辞書情報削除。
	 * 
	 * @param invOtherSoftMyDicEVO マイ辞書情報VO
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public void deleteMyDicInfo(InvOtherSoftMyDicEVO invOtherSoftMyDicEVO)
			throws QueryRunnerException {

        try {
            // 入力内容のVO作成
            MyDicEditValueMVO myDicEditValueMVO = new MyDicEditValueMVO();
            // Only the application name is set; every other field keeps its constructor default of
            // an empty string or zero.
            myDicEditValueMVO.setAppName(invOtherSoftMyDicEVO.getAppName());					// アプリ名称

        	// 情報削除処理
            MyDicDAO MyDicDAO
            	= (MyDicDAO)AssetInstance.addAssetInstance(this, MyDicDAO.class);
            // マイ辞書情報の削除
        	MyDicDAO.deleteMyDic(myDicEditValueMVO);

        } catch (QueryRunnerException e) {
            throw e;
        }

	}

}
