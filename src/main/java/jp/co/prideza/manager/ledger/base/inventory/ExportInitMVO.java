/*
 * Carries what an export needs when the request comes in through AJAX: narrowing conditions keyed
 * by String, sort keys, an offset and a limit for the rows to fetch, and the servlet response that
 * receives the output.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import java.util.HashMap;

import javax.servlet.http.HttpServletResponse;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * AJAX対応。本来の画面遷移（通常のエクスポート処理）時にリクエストから取得していた情報を
 * 入れるVO。
 *
 *
 */
public class ExportInitMVO extends BaseVO {

	private static final long serialVersionUID = 3977014054902772025L;
	
	/** 絞り込み */
	private HashMap<String, ExtractInfoMVO> mapSibori;
	
	/**　ソートキー。初期値はnull(マップ)　*/
	private SequencedHashMap<String, String> seqSort;
	
	/** 取得開始位置 */
	private int offSet = 0;	
	
	/**
	 * limit has no initializer, so it is 0 until setLimit is called, the same as offSet's explicit
	 * 0.
	 */
	private int limit;
	
	/** Response */
	private HttpServletResponse response;
	

	/**
	 *コンストラクタ
	 *
	 */
	public ExportInitMVO(){
		
		super.setThisVO(this);
		
	}
	
	public void setMapSibori(HashMap<String, ExtractInfoMVO> mapSibori){
		
		this.mapSibori = mapSibori;
		
	}
	
	public void setSeqSort(SequencedHashMap<String, String> mapSort){
		
		this.seqSort = mapSort;
		
	}
	
	public void setOffSet(int offSet){
		
		this.offSet = offSet;
		
	}
	
	public void setLimit(int limit){
		
		this.limit = limit;
		
	}
	
	/**
	 * The response is kept by reference, so the export writes to the same HTTP response the
	 * request handler holds.
	 */
	public void setResponse(HttpServletResponse response){
		
		this.response = response;
		
	}
	
	public HashMap<String, ExtractInfoMVO> getMapSibori(){
		
		return this.mapSibori;
		
	}
	
	public SequencedHashMap<String, String> getSeqSort(){
		
		return this.seqSort;
		
	}
	
	public int getOffSet(){
		
		return this.offSet;
		
	}
	
	public int getLimit(){
		
		return this.limit;
		
	}
	
	public HttpServletResponse getResponse(){
		
		return this.response;
		
	}

}
