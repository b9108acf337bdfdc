package jp.co.prideza.manager.catalogload.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.event.BaseVO;

/**
 * PADCユーティリティでの実行結果を返却するValueObjectクラスです<br/>
 * コピーエラーが発生した時の情報をこのクラスに持たせます。<br/>
 * 
 */
public class PADCErrorInfoMVO extends BaseVO{
	// シリアルバージョン
	private static final long	serialVersionUID	= -5526850084675387494L;
	
	// エラーメッセージを保持するためのマップ
	// key にインデックス、value にそのインデックスで発生したエラーメッセージのリストを保持する
	private Map<String, ArrayList<String>> mapErrMsg;
	
	// PADCの実行エラー用
	private List<String> padcExecError;
	
	/**
	 * setThisVO is called first so the base class refers to this instance before the fields are
	 * set.
	 */
	public PADCErrorInfoMVO() {
		this.setThisVO(this);
		// 実行結果返却用マップとリストの生成
		this.mapErrMsg = new LinkedHashMap<String, ArrayList<String>>();
		padcExecError = new ArrayList<String>();
	}
	
	/**
	 * エラーメッセージマップのサイズを返却します<br/>
	 * @return エラーメッセージマップのサイズ
	 */
	public int size(){
		return this.mapErrMsg.size();
	}

	/**
	 * エラーメッセージマップにメッセージデータの存在の確認<br/>
	 * @param idx 調べるKey値
	 * @return 該当のマップデータが存在する(=true)、存在しない(=false)
	 */
	public boolean existErrorMessageData(String idx){
		return this.mapErrMsg.containsKey(idx);
	}
	
	/**
	 * エラーメッセージマップから指定のKey値のエラーメッセージのリストを取得
	 * @param idx エラーメッセージMap内のKey値
	 * @return 指定のKey値の場合のマップListValue値を格納したリスト(存在しない場合はnullを戻す)
	 */
	public List<String> getListErrMsg(String idx){
		// Returns the stored list itself, not a copy, and null for an index with no recorded
		// errors.
		return this.mapErrMsg.get(idx);
	}
	
	/**
	 * エラーメッセージMapへのデータの追加<br/>
	 * @param idx		追加するMapのKey値
	 * @param errMsg	追加するMapのValue値
	 */
	public void addErrMsg(String idx, String errMsg){
		// A list is made only for the first message under a key, so later messages append in
		// arrival order; the LinkedHashMap keeps keys in first-error order.
		if(!this.mapErrMsg.containsKey(idx)){
			// まだ登録されていない場合は新しくリストを生成してエラーメッセージを追加
			this.mapErrMsg.put(idx, new ArrayList<String>());
		}
		this.mapErrMsg.get(idx).add(errMsg);
	}

	/**
	 * 	PADCの実行エラーを取得
	 * @return padcExecError 実行エラー
	 */
	public List<String> getPadcExecError() {
		return padcExecError;
	}

	/**
	 * 	PADCの実行エラーを設定
	 * @param padcExecError 実行エラー
	 */
	public void setPadcExecError(List<String> padcExecError) {
		// Replaces the list outright; passing null makes getPadcExecError return null.
		this.padcExecError = padcExecError;
	}
	
}
