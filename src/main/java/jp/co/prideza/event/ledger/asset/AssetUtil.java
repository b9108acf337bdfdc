/*
 * Static helpers for the fixed-asset ledger view. They build header entries from header names,
 * reorder the sort map when a column is chosen, turn index-keyed extract conditions into
 * field-name-keyed MVOs, and keep paging values consistent. The header list from makeHederEVOList
 * gives meaning to the integer indexes. getExtractInfoMVOMap and getSortMapForDB both look up
 * display names by those indexes, so that list and the maps must stay aligned.
 */
package jp.co.prideza.event.ledger.asset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.manager.ledger.base.inventory.ExtractInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.ExtractinfoDetailMVO;

/**
 *  固定資産台帳参照画面の各種ユーティリティクラス
 *
 */
public class AssetUtil {

/**
 * ヘッダー情報EVOのListを作成します。ユーザ台帳項目の場合には所定のフラグをONにします。
 * @param p_hsUserInvFields ユーザ台帳のフィールドのHashSet
 * @param p_lstHeder ヘッダー名称のList
 * @return ヘッダー情報EVOのList
 */
public static ArrayList<HeaderInfoEVO> makeHederEVOList(HashSet<String> p_hsUserInvFields, List<String> p_lstHeder){
    ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = new ArrayList<HeaderInfoEVO>();
    for(int i=0;i<p_lstHeder.size(); i++){
        String strHead = p_lstHeder.get(i);
        // A null header becomes an empty string, so contains and getDecodeType always receive a
        // non-null name.
        if(strHead == null){ strHead = ""; }
        HeaderInfoEVO headerInfoEVO = new HeaderInfoEVO();
        headerInfoEVO.setDispName(strHead);
        // ユーザ台帳項目かどうかと、項目名に応じたデコード種別を設定する。
        headerInfoEVO.setIsUserInv(p_hsUserInvFields.contains(strHead));
        headerInfoEVO.setType(DecodeUtil.getDecodeType(strHead));
        lstHeaderInfoEVO.add(headerInfoEVO);
    }
    return lstHeaderInfoEVO;
}

/**
 * ソート情報SequencedHashMapを生成しなおします。
 * 変更する項目を先頭にし、残りは元の順序で続けます。
 * @param p_shmSort ソート情報SequencedHashMap（＝選択項目、昇順降順SequencedHashMap）
 * @param p_strTargetIndex 変更する項目のindex
 * @param p_strKind 昇順降順の種別
 * @return ソート項目のSequencedHashMap（＝選択項目、昇順降順SequencedHashMap）
 */
public static SequencedHashMap<Integer, String> updateSortMap(SequencedHashMap<Integer, String> p_shmSort,
                                                              String p_strTargetIndex, String p_strKind){

    // A non-numeric index throws NumberFormatException before either map is touched.
    int intSortItemIndex = Integer.parseInt(p_strTargetIndex);
    SequencedHashMap<Integer, String> shmSortNew = new SequencedHashMap<Integer, String>();
    // Removing the target first keeps it from appearing twice; note that the caller's map is
    // modified in place. Example: sort {2:asc, 5:desc}, target "5", kind "asc" gives {5:asc,
    // 2:asc}.
    p_shmSort.remove(new Integer(intSortItemIndex));
    shmSortNew.put(new Integer(intSortItemIndex),p_strKind);
    for(int i=0;i<p_shmSort.size();i++){
        // get(i) is used as the key at position i and getValue(i) as its value, so the remaining
        // entries keep their earlier priority behind the new first entry.
        shmSortNew.put(p_shmSort.get(i), p_shmSort.getValue(i));
    }
    return shmSortNew;
}

/**
 * 抽出情報MVOのMapを抽出情報EVOより生成します
 * @param p_ledgerViewConditionEVO 帳簿閲覧条件EVO
 * @return 抽出情報MVOのMap key：フィールド名
 */
public static HashMap<String, ExtractInfoMVO> getExtractInfoMVOMap(LedgerViewConditionEVO p_ledgerViewConditionEVO){
    // EVOの取得
    ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
    ExtractInfoEVO extractInfoEVO = p_ledgerViewConditionEVO.getExtractInfoEVO();
    HashMap<String, ExtractInfoMVO> hmExtractMVO = new HashMap<String, ExtractInfoMVO>();
    HashMap<Integer, ExtractInfoDetailEVO>  hmExtractInfoDetailEVO = extractInfoEVO.getExtractInfoDetailEVOMap();
    Iterator<Integer> itKey = hmExtractInfoDetailEVO.keySet().iterator();
    // Each detail key is a header index, and the result is keyed by that header's display name. If
    // two headers share a name, one entry replaces the other, and HashMap iteration order decides
    // which one survives.
    while(itKey.hasNext()){
        // 抽出
        int intTargetIndex = itKey.next().intValue();
        String strTargetField = lstHeaderInfoEVO.get(intTargetIndex).getDispName();
        ExtractInfoDetailEVO extractInfoDetailEVO = hmExtractInfoDetailEVO.get(intTargetIndex);
        ExtractInfoMVO extractInfoMVO = toExtractInfoMVO(extractInfoDetailEVO);
        hmExtractMVO.put(strTargetField, extractInfoMVO);
    }
    return hmExtractMVO;
}

/**
 * 抽出情報詳細EVOを抽出情報MVOに変換します。
 * 単位が指定されている場合は値をバイト換算します。
 */
private static ExtractInfoMVO toExtractInfoMVO(ExtractInfoDetailEVO p_evo){
    ExtractInfoMVO extractInfoMVO = new ExtractInfoMVO();
    extractInfoMVO.setBool(p_evo.getBoolean());
    ExtractinfoDetailMVO firstMVO = new ExtractinfoDetailMVO();
    firstMVO.setExtactComparation(p_evo.getCondition1());
    // When a unit is given, the value is converted to bytes by DecodeUtil.convertByteByUnit before
    // becoming the search word; otherwise the raw value is used.
    if(p_evo.getUnit1() != null && p_evo.getUnit1().length() > 0){
        firstMVO.setExtractWord(DecodeUtil.convertByteByUnit(p_evo.getValue1(),p_evo.getUnit1()));
    }else{
        firstMVO.setExtractWord(p_evo.getValue1());
    }
    firstMVO.setIdentificateWord(p_evo.getDistinction1());
    extractInfoMVO.setFirstExtractInfoDetail(firstMVO);
    // A second condition is built only when a connector is set; a null or empty connector leaves
    // the second detail unset.
    if(p_evo.getBoolean() != null && p_evo.getBoolean().length() > 0){
        ExtractinfoDetailMVO secondMVO = new ExtractinfoDetailMVO();
        secondMVO.setExtactComparation(p_evo.getCondition2());
        if (p_evo.getUnit2() != null && p_evo.getUnit2().length() > 0) {
            secondMVO.setExtractWord(DecodeUtil.convertByteByUnit(
                    p_evo.getValue2(), p_evo.getUnit2()));
        } else {
            secondMVO.setExtractWord(p_evo.getValue2());
        }
        secondMVO.setIdentificateWord(p_evo.getDistinction2());
        extractInfoMVO.setSecondExtractInfoDetail(secondMVO);
    }
    return extractInfoMVO;
}

/**
 * ページ情報をリセットします。
 * @param p_ledgerViewConditionEVO 帳簿閲覧条件EVO
 */
public static void resetPageInfo(LedgerViewConditionEVO p_ledgerViewConditionEVO){
    // ページ数を取得しておく。
    int intTotalPages = p_ledgerViewConditionEVO.getTotalCount()/p_ledgerViewConditionEVO.getViewOfPage();
    // This is ceiling division. Example: 25 rows at 10 per page gives 2 with remainder 5, so 3
    // pages; 0 rows gives 0 pages. A viewOfPage of 0 throws ArithmeticException.
    if(p_ledgerViewConditionEVO.getTotalCount()%p_ledgerViewConditionEVO.getViewOfPage() != 0){
        intTotalPages = intTotalPages + 1;
    }
    p_ledgerViewConditionEVO.setTotalPages(intTotalPages);
    // 現在のページが総ページよりも大きかったら
    int intNowPage = p_ledgerViewConditionEVO.getNowPage();
    // A page beyond the total falls back to 1, e.g. nowPage 4 with 3 pages; with 0 pages, any
    // positive nowPage is reset.
    if(intTotalPages < intNowPage){
        p_ledgerViewConditionEVO.setNowPage(1);
    }
}
/**
 * 取得オフセット（0番目からのスタート）を取得します。
 * @param p_ledgerViewConditionEVO 帳簿閲覧条件EVO
 * @return 取得オフセット（0番目からのスタート）
 */
public static int getViewOffset(LedgerViewConditionEVO p_ledgerViewConditionEVO){
    // The offset is zero-based: page 3 at 10 per page gives 20, and page 1 gives 0.
    return (p_ledgerViewConditionEVO.getNowPage()-1)*p_ledgerViewConditionEVO.getViewOfPage();
}
/**
 * データベースへのソート引数の為
 * ソートMapのint index ⇔ Stringヘッダー名を逆転させます。
 * @param p_ledgerViewConditionEVO 帳簿閲覧条件EVO
 * @return Stringヘッダー名 ⇔ 昇順降順を保持したシーケンスハッシュマップ
 */
public static SequencedHashMap<String,String> getSortMapForDB(LedgerViewConditionEVO p_ledgerViewConditionEVO){
    ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
    SequencedHashMap<Integer, String> shmSort = p_ledgerViewConditionEVO.getSortMap();
    SequencedHashMap<String,String> shmSortFroDB = new SequencedHashMap<String, String>();
    for(int i = 0; i < shmSort.size(); i++){
        // Each sort index is replaced by its header display name, keeping the priority order;
        // duplicate names collapse into one entry.
        shmSortFroDB.put(lstHeaderInfoEVO.get(shmSort.get(i).intValue()).getDispName() ,
                         shmSort.getValue(i));
    }
    return shmSortFroDB;
}
}
