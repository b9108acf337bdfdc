/*
 * Carries one ORMappingControl into the ORMappingManager methods that take this VO, which read it
 * back with getORMappingControl and pass it to the DAO. The no-argument constructor leaves the
 * control null until the setter runs.
 */
package jp.co.prideza.manager.ormapping;

import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.event.BaseVO;

/**
 * 概要：ORマッピングデータ管理VO.
 */
public class ORMappingManagerMVO extends BaseVO {

	/** シリアルバージョン */
	private static final long serialVersionUID = -5424443868016187971L;

	/** ORマッピングコントロール */
	private ORMappingControl mappingControl;

	/**
	 * 機能：newされたらここに来る
	 */
	public ORMappingManagerMVO(){
		// 自身を登録
		this.setThisVO(this);
	}

	/**
	 * 機能：newされたらここに来る
	 */
	public ORMappingManagerMVO(ORMappingControl mappingCon){
		// 自身を登録
		this.setThisVO(this);
		// Stored as given, so a null here is what the manager later hands to the DAO.
		this.mappingControl = mappingCon;
	}

	/**
	 * getter
	 * @return ORマッピングコントロール
	 */
	public ORMappingControl getORMappingControl() {
		return mappingControl;
	}

	/**
	 * setter
	 * @param mappingControl ORマッピングコントロール
	 */
	public void setORMappingControl(ORMappingControl mappingControl) {
		this.mappingControl = mappingControl;
	}

}
