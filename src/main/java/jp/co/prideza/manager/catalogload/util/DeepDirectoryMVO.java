/*
 * Carries what DeepDirectoryUtil.exec learns about one leaf folder that holds an accepted
 * catalog.ini. That is the node value read under the manager key, the local folder path, the
 * display path from the server map, the LastUpdate time in milliseconds, and a flag.
 * DeepDirectoryUtil groups these objects by folder name and LastUpdate, then reads them back when
 * counting and listing catalog.ini files.
 */
package jp.co.prideza.manager.catalogload.util;

import jp.co.prideza.event.BaseVO;

public class DeepDirectoryMVO extends BaseVO {

	/**
	 * serialVersionUID の宣言
	 */
	private static final long serialVersionUID = -7111180392654422783L;

	/*
	 * file:サーバから取り込むIDなどのディレクトリ
	 */
	private String strNodeAbsolute;
	/*
	 * file:サーバに取り込みを行うディレクトリのパス
	 */
	private String strDirectory;
	/*
	 * file:画面に表示するディレクトリのパス
	 */
	private String strDispDirectory;
	/*
	 * catalog.iniの最終更新日
	 */
	private long lLastModify;
	/**
	 * exec sets this true on every object it builds, and rebuildNodeData prefers flagged entries
	 * when choosing a folder.
	 */
	private boolean isCatalogIniFile;
	/**
	 * コンストラクタ
	 */
	public DeepDirectoryMVO() {
		// strDispDirectory is left null here, while the other strings start empty and the time
		// starts at 0.
		setThisVO(this);
		strNodeAbsolute = "";
		strDirectory = "";
		lLastModify = 0;
		isCatalogIniFile = false;
	}
	/**
	 * @return isCatalogIniFile
	 */
	public boolean isCatalogIniFile() {
		return isCatalogIniFile;
	}
	/**
	 * @return lLastModify
	 */
	public long getLLastModify() {
		return lLastModify;
	}
	/**
	 * @return strDirectory
	 */
	public String getStrDirectory() {
		return strDirectory;
	}

	/**
	 * @param isCatalogIniFile
	 */
	public void setCatalogIniFile(boolean isCatalogIniFile) {
		this.isCatalogIniFile = isCatalogIniFile;
	}
	/**
	 * @param lLastModify 最終更新日時
	 */
	public void setLLastModify(long lLastModify) {
		this.lLastModify = lLastModify;
	}
	/**
	 * @param strDirectory サーバに取り込みを行うパス
	 */
	public void setStrDirectory(String strDirectory) {
		this.strDirectory = strDirectory;
	}

	/**
	 * @return strDispDirectory
	 */
	public String getStrDispDirectory() {
		return strDispDirectory;
	}

	/**
	 * @param strDispDirectory strDispDirectory を設定
	 */
	public void setStrDispDirectory(String strDispDirectory) {
		this.strDispDirectory = strDispDirectory;
	}

	/**
	 * @return strNodeAbsolute を戻します。
	 */
	public String getStrNodeAbsolute() {
		return strNodeAbsolute;
	}

	/**
	 * @param strNodeAbsolute strNodeAbsolute を設定。
	 */
	public void setStrNodeAbsolute(String strNodeAbsolute) {
		this.strNodeAbsolute = strNodeAbsolute;
	}
}
