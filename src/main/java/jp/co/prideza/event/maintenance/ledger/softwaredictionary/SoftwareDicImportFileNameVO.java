package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import jp.co.prideza.event.BaseVO;

public class SoftwareDicImportFileNameVO extends BaseVO{
    private static final long serialVersionUID = -4793687515153930808L;

    /**
     * ファイル種別
     */
    private int Kind;

    /**
     * 元ファイルのフルパス
     */
    private String Filename;

    /**
     *
     * コンストラクタ
     * @param pKind ファイル種別
     * @param pFilename ファイルのフルパス
     */
    public SoftwareDicImportFileNameVO(
    		int pKind,
    		String pFilename){
         super.setThisVO(this);
         Kind = pKind;
         Filename = pFilename;
    }

    /**
    * Kind Get
    * @return Kind を返します
    */
    public int getKind() {
        return Kind;
    }

    /**
    * FileName Get
    * @return Filename を返します
    */
    public String getFilename() {
        return Filename;
    }
}
