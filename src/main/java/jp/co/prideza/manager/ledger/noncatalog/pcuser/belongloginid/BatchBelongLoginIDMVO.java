/*
 * Carries one bulk request for linking login IDs to PC user ledger rows: a list of manager key and
 * account pairs, plus a flag that BelongLoginIDManager.setAll reads. When the flag is true, every
 * listed row is updated. When it is false, rows whose key already has a registered account in the
 * group are skipped.
 */
package jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * クラス説明<br>
 * <br>
 * クライアントから送られてきた現在の画面状態
 * （アカウントが登録してあるデータのみの状態）を表すユーザクラスです <br>
 * <br>
 */
public class BatchBelongLoginIDMVO extends BaseVO {

	private static final long serialVersionUID = 6658635849741046926L;

	/** 登録済みのデータの処理フラグ true=既存の登録状態を確認せずに全件更新する、false=登録済みの個体キー値は更新しない */
	private boolean registDataProcessingFlg_;

	/** 現在の画面の状態（登録済みアカウント）を表すRegistBelongIDMVOをlistにしたもの */
	private List<RegistBelongIDMVO> listRegistBelongIDMVO_;


	/**
	 * コンストラクタ
	 *
	 */
	public BatchBelongLoginIDMVO() {
		// thisVOにthisを代入
		this.setThisVO( this );

		// Starts with an empty list rather than null, because setAll calls isEmpty on the list
		// before anything else; the flag keeps its default of false.
		listRegistBelongIDMVO_ = new ArrayList<RegistBelongIDMVO>();
	}

	/**
	 * コンストラクタ
	 * @param registDataProcessingFlg 登録済みのデータの処理フラグ
	 * @param listRegistBelongIDMVO 現在の画面の状態（登録済みアカウント）を表すRegistBelongIDMVOをlistにしたもの
	 *
	 */
	public BatchBelongLoginIDMVO(boolean registDataProcessingFlg, List<RegistBelongIDMVO> listRegistBelongIDMVO ) {

		// thisVOにthisを代入
		this.setThisVO( this );

		registDataProcessingFlg_ = registDataProcessingFlg;
		// The caller's list reference is stored as given, so later changes the caller makes to
		// that list show through this object; a null list makes setAll fail at its isEmpty call.
		listRegistBelongIDMVO_ = listRegistBelongIDMVO;
	}

	/**
	 * プロパティ：登録済みのデータの処理フラグを設定
	 * @param registDataProcessingFlg
	 */
	public void setRegistDataProcessingFlg(boolean registDataProcessingFlg) {
		this.registDataProcessingFlg_ = registDataProcessingFlg;
	}

	/**
	 * プロパティ：現在の画面の状態（登録済みアカウント）を表すRegistBelongIDMVOをlistにしたものを設定
	 * @param listRegistBelongIDMVO
	 */
	public void setListRegistBelongIDMVO(List<RegistBelongIDMVO> listRegistBelongIDMVO) {
		this.listRegistBelongIDMVO_ = listRegistBelongIDMVO;
	}

	/**
	 * プロパティ：登録済みのデータの処理フラグを取得
	 * @return registDataProcessingFlg
	 */
	public boolean getRegistDataProcessingFlg() {
		return registDataProcessingFlg_;
	}

	/**
	 * プロパティ：現在の画面の状態（登録済みアカウント）を表すRegistBelongIDMVOをlistにしたものを取得
	 * @return listRegistBelongIDMVO
	 */
	public List<RegistBelongIDMVO> getListRegistBelongIDMVO() {
		return listRegistBelongIDMVO_;
	}
}
