/*
 * Session state for adding or editing a custom ledger: its table info, the description byte limit,
 * the item setup rows and the ledger list. The confirm, delete-row and submit events read and
 * change this one object. The constructor gives each field a non-null starting value.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.TableListEVO;

/**
 * カスタム帳簿編集情報の登録および編集を行うためにセッション上に保持する情報を扱うEVOクラスです。<br>
 */
public class CustomEditEVO extends BaseVO {

	/** シリアルバージョンID*/
	private static final long serialVersionUID = 3616445713492422707L;

	/** テーブル情報EVO*/
	private TableInfoEVO m_tableInfoEVO;

	/** 説明文の最大バイト数*/
	private int m_intDescriptionMaxLength;

	/** 帳簿項目設定用EVOリスト*/
	private ArrayList<ItemSetupEVO> m_lstDetail;

	/** テーブル一覧情報EVO */
	private TableListEVO m_TableListEVO;

	/**
	* コンストラクタ
	*/
	public CustomEditEVO() {
		super.setThisVO(this);
		m_tableInfoEVO = new TableInfoEVO();
		// The limit starts at -1 until setDescriptionMaxLength is called, and CustomConfirmEvent
		// passes it unchanged to CheckUtil.isByteLength.
		m_intDescriptionMaxLength = -1;
		// An empty list means getDetailList returns a list rather than null unless setDetailList
		// is given null.
		m_lstDetail = new ArrayList<ItemSetupEVO>();
		m_TableListEVO = new TableListEVO();
	}

	/**
	* テーブル情報を設定する<br>
	* @param p_tableInfoEVO 設定する情報
	*/
	public void setTableInfoEVO(TableInfoEVO p_tableInfoEVO) {
		m_tableInfoEVO = p_tableInfoEVO;
	}

	/**
	* 説明文の最大バイト数を設定する<br>
	* @param m_intDescriptionMaxLength 設定する情報
	*/
	public void setDescriptionMaxLength(int m_intDescriptionMaxLength) {
		this.m_intDescriptionMaxLength = m_intDescriptionMaxLength;
	}

	/**
	* 帳簿項目設定用EVOリストを設定する<br>
	* @param p_lstDetail 設定する情報
	*/
	public void setDetailList(ArrayList<ItemSetupEVO> p_lstDetail) {
		// The list is stored by reference, so the caller and this object share it.
		m_lstDetail = p_lstDetail;
	}

	/**
	* カスタム帳簿一覧データEVOを設定する<br>
	* @param p_TableListEVO 設定する情報
	*/
	public void setTableListEVO(TableListEVO p_TableListEVO) {
		m_TableListEVO = p_TableListEVO;
	}

	/**
	* テーブル情報を取得する<br>
	* @return TableInfoEVO
	*/
	public TableInfoEVO getTableInfoEVO() {
		return m_tableInfoEVO;
	}

	/**
	* 説明文の最大バイト数を取得する<br>
	* @return 説明文の最大バイト数
	*/
	public int getDescriptionMaxLength() {
		return m_intDescriptionMaxLength;
	}

	/**
	* 帳簿項目設定用EVOリストを取得する<br>
	* @return 帳簿項目設定用EVOリスト
	*/
	public ArrayList<ItemSetupEVO> getDetailList() {
		// The live list is returned, which is why CustomDeleteEvent can remove rows from it
		// directly.
		return m_lstDetail;
	}

	/**
	* カスタム帳簿一覧データEVOを取得する<br>
	* @return カスタム帳簿一覧データEVO
	*/
	public TableListEVO getTableListEVO() {
		return m_TableListEVO;
	}
}
