/*
 * Carries the parameters of a network data import: the header columns, the imported records keyed
 * by management number, a flag for missing screen parameters, site group details, and the
 * logged-in user's authority string.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

public class ImportParameterNetworkMVO extends BaseVO {

	private static final long serialVersionUID = 3832903264755789878L;

	//ヘッダー
	private List<String> listHeader;

	//インポート時の管理番号とレコード
	private SequencedHashMap<String, ArrayList<String>> seqImportData;
	
	//インポート画面からのパラメータが、不足してる場合のフラグ
	private boolean isEmptyPosition;
	
	//サイトグループ情報
	private SequencedHashMap<String, SiteGroupDetailMVO> shmSiteGroupInfoMVO;
	
	//ログインユーザ権限
	private String strLoginUserAuthority;
	
	public ImportParameterNetworkMVO(){
		// The header list and both maps start empty, while the authority string stays null and the
		// flag false until they are set.
		super.setThisVO(this);
		listHeader = new ArrayList<String>();
		seqImportData = new SequencedHashMap<String, ArrayList<String>>();
		shmSiteGroupInfoMVO = new SequencedHashMap<String, SiteGroupDetailMVO>();
	}

	/**
	 * List<String> listHeaderをセットします。
	 * @param listHeader
	 */
	public void setListHeader(List<String> listHeader){
		// Replaces the list built by the constructor; after a null is passed here, getListHeader
		// returns null.
		this.listHeader = listHeader;
	}

	/**
	 * SequencedHashMap<String,ArrayList<String>> seqImportDataをセットします。
	 * @param seqImportData
	 */
	public void setSeqImportData(SequencedHashMap<String,ArrayList<String>> seqImportData){
		this.seqImportData = seqImportData;
	}

	/**
	 * listHeader(ヘッダー項目)を取得します。
	 * @return listHeader
	 */
	public List<String> getListHeader(){
		return this.listHeader;
	}

	/**
	 * seqImportData(インポートデータ)を取得します。
	 * @return seqImportData
	 */
	public SequencedHashMap<String,ArrayList<String>> getSeqImportData(){
		return seqImportData;
	}

	/**
	 * isEmptyPosition
	 * @return
	 */
	public boolean isEmptyPosition() {
		// The getter uses the boolean is-prefix form, so the matching setter is named
		// setEmptyPosition.
		return isEmptyPosition;
	}

	/**
	 * @param isEmptyPosition
	 */
	public void setEmptyPosition(boolean isEmptyPosition) {
		this.isEmptyPosition = isEmptyPosition;
	}
	
	/**
	 * @return the shmSiteGroupInfoMVO
	 */
	public SequencedHashMap<String, SiteGroupDetailMVO> getShmSiteGroupInfoMVO() {
		return shmSiteGroupInfoMVO;
	}

	/**
	 * @param shmSiteGroupInfoMVO the shmSiteGroupInfoMVO to set
	 */
	public void setShmSiteGroupInfoMVO(
			SequencedHashMap<String, SiteGroupDetailMVO> shmSiteGroupInfoMVO) {
		// Replaces the empty map made by the constructor with the caller's map, stored by
		// reference.
		this.shmSiteGroupInfoMVO = shmSiteGroupInfoMVO;
	}
	
	/**
	 * @return the strLoginUserAuthority
	 */
	public String getStrLoginUserAuthority() {
		return strLoginUserAuthority;
	}
	
	/**
	 * @param strLoginUserAuthority the strLoginUserAuthority to set
	 */
	public void setStrLoginUserAuthority(String strLoginUserAuthority) {
		this.strLoginUserAuthority = strLoginUserAuthority;
	}

}
