/*
 * Holds the state of one asset lease detail screen: the ledger item values and the displayed asset
 * ID entries as ordered string maps, a management key, a related-node flag, and three sets of
 * column indexes. During register and update those sets mark non-editable items and choose which
 * items get byte-length and numeric checks. Every setter stores the reference it is given, so
 * later changes to a passed map or set are visible through this object.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * <p>
 * 資産ID詳細画面 EVO
 * </p>
 *
 */

public class AssetLeaseInfoEVO extends BaseVO {

    /**
     * <p>
     * シリアルバージョンUID
     * </p>
     */
    private static final long serialVersionUID = 3761409733168215858L;

    /**
     * <p>
     * 資産台帳項目情報
     * </p>
     */
    private SequencedHashMap<String, String> m_shmAssetLeaseInfo;

    /**
     * <p>
     * 資産詳細管理キー
     * </p>
     */
    private String m_strManagerKey;

    /**
     * <p>
     * 資産ID詳細画面に連携ノードフラグ
     * </p>
     */
    private boolean m_isRelatedNode;

    /**
     * <p>
     * 登録・更新時、非編集項目のインデックス情報を保持
     * </p>
     */
    private HashSet<Integer> m_hsNotEditIndex;

    /**
     * <p>
     * 登録・更新時、バイト数チェックを行うインデックス情報を保持
     * </p>
     */
    private HashSet<Integer> m_hsByteIndex;

    /**
     * <p>
     * 登録・更新時、数値チェックを行うインデックス情報を保持
     * </p>
     */
    private HashSet<Integer> m_hsNumericIndex;

    /**
     * <p>
     * 画面にて表示する資産ID情報
     * </p>
     */
    private SequencedHashMap<String, String> m_shmAssetLeaseIdInfo;

    /**
     * Starts with empty maps and sets and an empty key, so callers can read them without null
     * checks; m_shmAssetLeaseIdInfo is the only field left null until setAssetLeaseIdInfo is
     * called.
     */
    public AssetLeaseInfoEVO() {
        super.setThisVO(this);
        this.m_shmAssetLeaseInfo = new SequencedHashMap<String, String>();
        this.m_strManagerKey = "";
        this.m_isRelatedNode = false;
        this.m_hsNotEditIndex = new HashSet<Integer>();
        this.m_hsByteIndex = new HashSet<Integer>();
        this.m_hsNumericIndex = new HashSet<Integer>();
    }

    public void setAssetLeaseInfo(SequencedHashMap<String, String> p_shmAssetLeaseInfo) {
        this.m_shmAssetLeaseInfo = p_shmAssetLeaseInfo;
    }

    public SequencedHashMap<String, String> getAssetLeaseInfo() {
        return m_shmAssetLeaseInfo;
    }

    public void setManagerKey(String p_strManagerKey) {
        this.m_strManagerKey = p_strManagerKey;
    }

    public String getManagerKey() {
        return m_strManagerKey;
    }

    public void setIsRelatedNode(boolean p_isRelatedNode) {
        this.m_isRelatedNode = p_isRelatedNode;
    }

    public boolean isRelatedNode() {
        return m_isRelatedNode;
    }

    /**
     * Replaces the empty default set; the code accepts null, after which getNotEditIndexSet
     * returns null.
     */
    public void setNotEditIndexSet(HashSet<Integer> p_hsNotEditIndex) {
        this.m_hsNotEditIndex = p_hsNotEditIndex;
    }

    public HashSet<Integer> getNotEditIndexSet() {
        return m_hsNotEditIndex;
    }

    /**
     * The byte and numeric index sets are kept separately, so nothing here stops one index from
     * appearing in both.
     */
    public void setByteIndexSet(HashSet<Integer> p_hsByteIndex) {
        this.m_hsByteIndex = p_hsByteIndex;
    }

    public HashSet<Integer> getByteIndexSet() {
        return m_hsByteIndex;
    }

    public void setNumericIndexSet(HashSet<Integer> p_hsNumericIndex) {
        this.m_hsNumericIndex = p_hsNumericIndex;
    }

    public HashSet<Integer> getNumericIndexSet() {
        return m_hsNumericIndex;
    }

    public void setAssetLeaseIdInfo(SequencedHashMap<String, String> shmAssetLeaseIdInfo) {
        this.m_shmAssetLeaseIdInfo = shmAssetLeaseIdInfo;
    }

    public SequencedHashMap<String, String> getAssetLeaseIdInfo() {
        return m_shmAssetLeaseIdInfo;
    }

}
