package jp.co.prideza.event.analyze;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * 統計処理クイック検索の検索結果の情報を保持するクラス
 *
 */
public class EntrySearchResultEVO extends BaseVO {
	/**
	 * EntrySearchInfoEVO uses the same number; serialization still tells the two apart by class
	 * name.
	 */
	private static final long serialVersionUID = 2506102319267015987L;

	/** 検索結果(ノード絶対パス) */
	private SequencedHashMap<String, List<String>> m_shmIndexMap;

	/** 検索結果(キー＞値) */
	private HashMap<String, String> m_hmValue;

	/** 履歴情報台帳名(タイトル) */
	private String m_strTableTitle;

	/** 履歴情報台帳名(フィールド名) */
	private String m_strFieldName;

	/** 戻りのインデックス */
	private int m_intReturnIndex;

	/** 検索総件数 */
	private int m_intTotalCount;

	/** クイック検索台帳名　*/
	private String m_strQuickTableName;

	/** メール配信済みフラグ　*/
	private boolean m_isMailSend;

	/** 履歴情報台帳名(複数台帳)(タイトル) */
	private ArrayList<String> m_lstStrTableTitle;

	/** 履歴情報台帳名(複数台帳)(フィールド名) */
	private ArrayList<String> m_lstStrFieldName;

	/**　アラートフラグ　*/
	private HashMap<String,Boolean> m_lstResultKeyAlert;

    /**
     * コンストラクタ
     */
	public EntrySearchResultEVO() {
		super.setThisVO(this);

		// makeXLS reads this map by position through getValue(i), so the position order of its
		// entries becomes the row order of the export.
		m_shmIndexMap = new SequencedHashMap<String, List<String>>();
		// makeXLS never reads the value map, so the export holds only the keys from the index map.
		m_hmValue = new HashMap<String, String>();
		m_strTableTitle = "";
		m_strFieldName = "";
		// Starts at 0, unlike EntrySearchInfoEVO's select index, which starts at -1.
		m_intReturnIndex = 0;
		m_intTotalCount = 0;
		m_strQuickTableName = "";
		m_isMailSend = false;
		// All collections start empty and all strings start as "", so a fresh instance exports
		// only the title row.
		m_lstStrTableTitle = new ArrayList<String>();
		m_lstStrFieldName = new ArrayList<String>();
		// Despite its list-style name, this is a map from a result key to its alert flag.
		m_lstResultKeyAlert = new HashMap<String,Boolean>();
	}

    /**
     * setter 履歴情報台帳名(複数台帳)(タイトル)
     *
     * @param p_lstStrTableTitle 履歴情報台帳名(複数台帳)(タイトル)
     */
    public void setLstTableTitle(ArrayList<String> p_lstStrTableTitle) {
        m_lstStrTableTitle = p_lstStrTableTitle;
    }


    /**
     * getter 履歴情報台帳名(複数台帳)(タイトル)
     *
     * @return m_lstStrTableTitle 履歴情報台帳名(複数台帳)(タイトル)
     */
    public ArrayList<String> getLstTableTitle() {
        return m_lstStrTableTitle;
    }

	/**
     * setter 履歴情報台帳名(複数台帳)(フィールド名)
     *
     * @param p_lstStrFieldName 履歴情報台帳名(複数台帳)(フィールド名)
     */
    public void setLstFieldName(ArrayList<String> p_lstStrFieldName) {
        m_lstStrFieldName = p_lstStrFieldName;
    }

    /**
     * getter 履歴情報台帳名(複数台帳)(フィールド名)
     *
     * @return m_lstStrFieldName 履歴情報台帳名(複数台帳)(フィールド名)
     */
    public ArrayList<String> getLstFieldName() {
        return m_lstStrFieldName;
    }

	/**
	 * setter アラートキー
	 * @param p_lstResultKeyAlert アラートキー
	 */
	public void setKeyAlert(HashMap<String,Boolean> p_lstResultKeyAlert) {
		m_lstResultKeyAlert = p_lstResultKeyAlert;
	}

	/**
	 * getter アラートキー
	 * @return m_lstResultKeyAlert アラートキー
	 */
	public HashMap<String,Boolean> getKeyAlert() {
		return m_lstResultKeyAlert;
	}

    /**
     * setter 検索結果(ノード絶対パス)
     *
     * @param p_shmIndexMap 検索結果(ノード絶対パス)
     */
    public void setIndexMap(SequencedHashMap<String, List<String>> p_shmIndexMap) {
        // Stores the given map itself. getResult passes a one-entry map whose key is "", and only
        // its value list is read.
        m_shmIndexMap = p_shmIndexMap;
    }

    /**
     * getter 検索結果(ノード絶対パス)
     *
     * @return m_shmIndexMap 検索結果(ノード絶対パス)
     */
    public SequencedHashMap<String, List<String>> getIndexMap() {
        return m_shmIndexMap;
    }

    /**
     * setter 検索結果(キー＞値)
     *
     * @param p_hmValue 検索結果(キー＞値)
     */
    public void setValueMap(HashMap<String, String> p_hmValue) {
        // Stores the given map itself; later changes made by the caller show here.
        m_hmValue = p_hmValue;
    }

    /**
     * getter 検索結果(キー＞値)
     *
     * @return m_hmValue 検索結果(キー＞値)
     */
    public HashMap<String, String> getValueMap() {
        return m_hmValue;
    }

    /**
     * setter 履歴情報台帳名(タイトル)
     *
     * @param p_strTableTitle 履歴情報台帳名(タイトル)
     */
    public void setTableTitle(String p_strTableTitle) {
        m_strTableTitle = p_strTableTitle;
    }

    /**
     * getter 履歴情報台帳名(タイトル)
     *
     * @return m_strTableTitle 履歴情報台帳名(タイトル)
     */
    public String getTableTitle() {
        return m_strTableTitle;
    }

    /**
     * setter 履歴情報台帳名(フィールド名)
     *
     * @param p_strFieldName 履歴情報台帳名(フィールド名)
     */
    public void setFieldName(String p_strFieldName) {
        m_strFieldName = p_strFieldName;
    }

    /**
     * getter 履歴情報台帳名(フィールド名)
     *
     * @return m_strFieldName 履歴情報台帳名(フィールド名)
     */
    public String getFieldName() {
        return m_strFieldName;
    }

    /**
     * setter 戻りのインデックス
     *
     * @param p_intReturnIndex 戻りのインデックス
     */
    public void setReturnIndex(int p_intReturnIndex) {
        m_intReturnIndex = p_intReturnIndex;
    }

    /**
     * getter 戻りのインデックス
     *
     * @return m_intReturnIndex 戻りのインデックス
     */
    public int getReturnIndex() {
        return m_intReturnIndex;
    }

    /**
     * setter 検索総件数
     *
     * @param p_intTotalCount 検索総件数
     */
    public void setTotalCount(int p_intTotalCount) {
        m_intTotalCount = p_intTotalCount;
    }

    /**
     * getter 検索総件数
     *
     * @return m_intTotalCount 検索総件数
     */
    public int getTotalCount() {
        return m_intTotalCount;
    }

	/**
	 * setter quick検索の台帳名
	 * @param p_strQuickTableName quick検索の台帳名
	 */
	public void setQuickTableName(String p_strQuickTableName){
		m_strQuickTableName = p_strQuickTableName;
	}

	/**
	 * getter quick検索の台帳名
	 * @return m_strQuickTableName quick検索の台帳名
	 */
	public String getQuickTableName(){
		return m_strQuickTableName;
	}

	/**
     * setter メール配信済みフラグ
     *
     * @param p_isMailSend メール配信済みフラグ
     */
    public void setIsMailSend(boolean p_isMailSend) {
        m_isMailSend = p_isMailSend;
    }

    /**
     * getter メール配信済みフラグ
     *
     * @return m_isMailSend メール配信済みフラグ
     */
    public boolean isMailSend() {
        return m_isMailSend;
    }
}
