package jp.co.prideza.event.maintenance.ledger.softwaredictionary;

import jp.co.prideza.event.BaseVO;

/**
 *
 * インポート実行EVOです。
 *
 */
public class SoftwareDicImport3DESVO extends BaseVO{
    private static final long serialVersionUID = -4793687515153930807L;

    /**
     * 処理モード(1～4、4=復号)
     */
    private int mode;
    /**
     * 元ファイルのフルパス
     */
    private String plane_filename;
    /**
     * 暗号化後ファイル名のフルパス(DAT)
     */
    private String tripleDES_filename;
    /**
     * 終了ステータス(true/false)
     */
    private Boolean successful;
    /**
     * 終了ステータスメッセージ(日本語可)
     */
    private String message;

    /**
     *
     * コンストラクタ
     * @param pMode mode
     * @param pPlane_filename 元ファイルのフルパス
     * @param pTripleDES_filename 暗号化後ファイル名のフルパス
     */
    public SoftwareDicImport3DESVO(
    		int pMode,
    		String pPlane_filename,
    		String pTripleDES_filename)
    		throws Exception{
         super.setThisVO(this);
         if((pMode >=1 && pMode <=4)
        		 && (pPlane_filename.length() != 0)
        		 && (pTripleDES_filename.length() != 0)) {
        	 mode = pMode;
             plane_filename = pPlane_filename;
             tripleDES_filename = pTripleDES_filename;
             successful = false;
             message = null;
         }else {
             throw new Exception("すべてパラメータに値が必要です。(pMode =1～4)");
         }
    }

    /**
    * mode Get
    * @return mode を返します
    */
    public int getmode() {
        return mode;
    }

    /**
    * plane_filename Get
    * @return plane_filename を返します
    */
    public String getplane_filename() {
        return plane_filename;
    }

    /**
    * tripleDES_filename Get
    * @return tripleDES_filename を返します
    */
    public String gettripleDES_filename() {
        return tripleDES_filename;
    }

    /**
    * 処理完了を設定します。
    * この関数を利用しない限りFalseです。
    * @param psuccessful booleanをセットします。
    */
    public void setresult(boolean psuccessful) {
        this.successful = psuccessful;
    }

    /**
    * successfulの値を返します。
    * @return successful を返します
    */
    public boolean is_successful() {
        return successful;
    }

    /**
     * メッセージを設定します。
     * この関数を利用しない限りnullです。
     * @param pMessage String
     */
    public void setmessage(String pMessage) {
        this.message = pMessage;
    }

    /**
    * メッセージを返します
    * @return message を返します
    */
    public String getmessage() {
        return message;
    }
}
