/*
 * Holds one non-catalog CSV import as three collections: the header row, a list of items outside
 * management, and an ordered map from each ledger key to its detail row. The constructor starts
 * every field empty, and each setter replaces one field wholesale.
 */
package jp.co.prideza.event.ledger.asset.noncatalog;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 非カタログのCSVインポート情報を保持するクラス
 */
public class NonCatalogImportInfoEVO extends BaseVO {

	// serialVersionUID
	private static final long serialVersionUID = 3832619582132466230L;

	/** インポートヘッダ */
	private ArrayList<String> m_lstImportHeader;

	/** 管理対象外項目リスト */
	private ArrayList<String> m_lstNotManagement;

	/** インポート明細情報 */
	private SequencedHashMap<String,ArrayList<String>> m_shmImportDetail;

	/**
	 * コンストラクタ
	 */
	public NonCatalogImportInfoEVO() {
		// Hands this instance to the base class before any field is set.
		super.setThisVO(this);
		// All three collections start empty, so each getter returns a usable object unless a
		// setter has been given null.
		m_lstImportHeader   = new ArrayList<String>();
		m_lstNotManagement  = new ArrayList<String>();
		m_shmImportDetail   = new SequencedHashMap<String,ArrayList<String>>();
	}
	/**
	 * インポートヘッダをセットする
	 * @param p_lstImportHeader       インポートヘッダ
	 */
	public void setImportHeader(ArrayList<String> p_lstImportHeader ){
		// Stores the caller's list itself, not a copy, so later changes to that list show through
		// getImportHeader.
		m_lstImportHeader  = p_lstImportHeader;
	}

	/**
	 * インポートヘッダを取得する
	 * @return       インポートヘッダ
	 */
	public ArrayList<String> getImportHeader(){
		return m_lstImportHeader;
	}

	/**
	 * 管理対象外項目リストをセットする
	 * @param p_lstNotManagement     管理対象外項目リスト
	 */
	public void setNotManagementList(ArrayList<String> p_lstNotManagement){
		m_lstNotManagement = p_lstNotManagement;

	}
	/**
	 * 管理対象外項目リストを取得する
	 * @return       管理対象外項目リスト
	 */
	public ArrayList<String> getNotManagementList(){
			return m_lstNotManagement ;
	}

	/**
	 * インポート明細情報をセットする
	 * <pre>
	 * SequencedHashMap
	 *    （Key）   インポート台帳キー
	 *    （Value） インポート台帳明細
	 * </pre>
	 *
	 * @param p_shmImportDetail       インポート台帳情報
	 */
	public void setImportDetail(SequencedHashMap<String,ArrayList<String>> p_shmImportDetail){
		m_shmImportDetail = p_shmImportDetail;
	}

	/**
	 * インポート明細情報を取得する
	 * @return       インポート明細情報
	 */
	public SequencedHashMap<String,ArrayList<String>> getImportDetail(){
		return m_shmImportDetail;
	}

}
