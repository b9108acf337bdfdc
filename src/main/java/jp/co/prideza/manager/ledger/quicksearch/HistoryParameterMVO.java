/*
 * Parameter object for history lookups: it names the databases whose history is read and the node
 * the lookup is for. The constructor registers the instance with setThisVO.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import java.util.List;

import jp.co.prideza.event.BaseVO;

public class HistoryParameterMVO extends BaseVO{

	private static final long serialVersionUID = 3258133535616742704L;

	public HistoryParameterMVO(){
		setThisVO( this );
	}

	/**
	 * アプリケーション名リスト。
	 * データベース別の履歴データを取得する時に利用。
	 */
	private List<String> listDBName;

	/**ノード名*/
	private String node;

	public void setListDBName(List<String> listDBName){
		this.listDBName = listDBName;
	}

	public void setNode(String node){
		this.node = node;
	}

	public List<String> getListDBName(){
		return listDBName;
	}

	public String getNode(){
		return node;
	}
}
