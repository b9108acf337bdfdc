/*
 * Renders one button whose images, size and label come from a comma-separated resource entry
 * looked up by button ID and request locale. Page attributes set the ID, the hover message, the
 * click function with its arguments and extra attributes. doStartTag builds the markup in
 * getButtonTag and either prints it or, inside an AssetBtGroupTag, hands it with the width from
 * getButtonWidth to that group. When the entry names a normal image the result is an IMAGE element
 * with mouse handlers that swap images; otherwise it is a BUTTON element showing the label. The
 * request must be set before rendering, since every lookup reads its locale.
 */
package jp.co.prideza.tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import jp.co.prideza.common.ResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;

/**
 * <p>タイトル: ボタンタグクラス</p>
 * <p>説明:ボタン表示用のカスタムタグクラス</p>
 */
public class AssetBtTag extends TagSupport {

    private static final long serialVersionUID = 4051050748395664688L;

    /** ボタン定義を持つプロパティ名 */
    private final String BT_PROPERTIES = "BUTTON";

    /** ボタンID */
    private String m_strBtID;

    /** ボタンをフォーカスさせた際に表示されるメッセージID */
    private String m_strB_MsgID;

    /** ボタンをフォーカスさせた際に表示されるメッセージの引数 */
    private String m_strB_MsgSub;

    /** クリックした際に呼び出される関数名 */
    private String m_strOnClickFunction;

    /** クリックした際に呼び出される関数名に渡すパラメータ */
    private String m_straryFunctionArgument[];

    /** タグ内に追加で設定できる属性(イメージタグ) */
    private String m_strOtherImageAttribute;

    /** タグ内に追加で設定できる属性(ボタンタグ) */
    private String m_strOtherButtonAttribute;

    /** 背景色 */
    private String m_strBackground;

    /** HttpServletRequest */
    private HttpServletRequest m_request;

    /** ボタン名 */
    private String m_strBtName="";

    /**
     * set用
     * @param p_strBtID ボタンID
     */
    public void setBtID(String p_strBtID) {
        this.m_strBtID = p_strBtID;
    }

    /**
     * set用
     * @param p_strB_MsgID ボタンをフォーカスさせた際に表示されるメッセージID
     */
    public void setB_MsgID(String p_strB_MsgID) {
        this.m_strB_MsgID = p_strB_MsgID;
    }

    /**
     * set用
     * @param p_strB_MsgSub ボタンをフォーカスさせた際に表示されるメッセージの
     *                      引数
     */
    public void setB_MsgSub(String p_strB_MsgSub) {
        this.m_strB_MsgSub = p_strB_MsgSub;
    }

    /**
     * set用
     * @param p_strOnClickFunction クリックした際に呼び出される関数名
     */
    public void setOnClickFunction(String p_strOnClickFunction) {
        this.m_strOnClickFunction = p_strOnClickFunction;
    }

    /**
     * クリックした際に呼び出される関数に渡すパラメータセッター<br>
     * 既に設定されているパラメータは置き換えられる
     * @param p_strOne_Function_Argument クリックした際に呼び出される関数に
     *                                   渡すパラメータ
     */
    public void setOnClickFunctionArgument(String p_strOne_Function_Argument) {
        // Replaces any earlier arguments with this single value, unlike the int overload, which
        // appends.
        this.m_straryFunctionArgument = new String[]{p_strOne_Function_Argument};
    }

    /**
     * クリックした際に呼び出される関数に渡すパラメータセッター<br>
     * このメソッドを複数回設定すると引数の数だけ関数に引数を渡す
     * @param p_intOne_Function_Argument クリックした際に呼び出される関数に
     *                                   渡すパラメータ
     */
    public void setOnClickFunctionArgument(int p_intOne_Function_Argument) {
        // Each call appends one argument, so calling it with 1 then 2 yields ['1','2'] and later a
        // call like fn('1','2').
        if (this.m_straryFunctionArgument == null) {
            this.m_straryFunctionArgument = new String[]{String.valueOf(p_intOne_Function_Argument)};
        } else {
            this.m_straryFunctionArgument = addElementToArray(
                    this.m_straryFunctionArgument, String.valueOf(p_intOne_Function_Argument));
        }
    }

    /**
     * クリックした際に呼び出される関数に渡すパラメータを追加する
     * @param p_intOne_Function_Argument クリックした際に呼び出される関数に
     *                                   渡すパラメータ
     */
    public void setOnClickFunctionArgument2(int p_intOne_Function_Argument) {
        // Behaves the same as the int overload of setOnClickFunctionArgument, appending one
        // argument per call.
        if (this.m_straryFunctionArgument == null) {
            this.m_straryFunctionArgument = new String[]{String.valueOf(p_intOne_Function_Argument)};
        } else {
            this.m_straryFunctionArgument = addElementToArray(
                    this.m_straryFunctionArgument, String.valueOf(p_intOne_Function_Argument));
        }
    }

    /**
     * set用
     * @param p_straryFunction_Argument クリックした際に呼び出される関数に渡す
     *                                  パラメータの配列
     */
    public void setOnClickFunctionArgument(String[] p_straryFunction_Argument) {
        // The given array itself is stored and replaces all earlier arguments.
        this.m_straryFunctionArgument = p_straryFunction_Argument;
    }

    /**
     * set用
     * @param p_strOtherImageAttribute タグ内に追加で設定できる属性
     *                                 (イメージタグ)
     */
    public void setOtherImageAttribute(String p_strOtherImageAttribute) {
        this.m_strOtherImageAttribute = p_strOtherImageAttribute;
    }

    /**
     * set用
     * @param p_strOtherButtonAttribute タグ内に追加で設定できる属性
     *                                 (ボタンタグ)
     */
    public void setOtherButtonAttribute(String p_strOtherButtonAttribute) {
        this.m_strOtherButtonAttribute = p_strOtherButtonAttribute;
    }

    /**
     * set用
     * @param p_strBackground 背景色
     */
    public void setBackground(String p_strBackground) {
        this.m_strBackground = p_strBackground;
    }

    /**
     * set用
     * @param p_request HttpServletRequest
     */
    public void setRequest(HttpServletRequest p_request) {
        this.m_request = p_request;
    }

    /**
     * set用<br>
     * ボタン名を指定<br>
     * イメージタグのname属性に使用される
     * @param p_strBtName ボタン名
     */
    public void setBtName(String p_strBtName) {
        this.m_strBtName = p_strBtName;
    }


    @Override
    public int doStartTag() throws JspException {
        try {
            AssetBtGroupTag assetBtGroupTag =
                (AssetBtGroupTag)findAncestorWithClass(this, AssetBtGroupTag.class);
            // Inside a group the markup is not printed here; the group collects it with the width
            // and writes all buttons in its own doEndTag. getButtonTag is evaluated before
            // getButtonWidth, as Java evaluates arguments left to right, and both read the same
            // resource entry.
            if (assetBtGroupTag != null) {
                assetBtGroupTag.setChild(this.getButtonTag(), this.getButtonWidth());
            } else {
                pageContext.getOut().print(this.getButtonTag());
            }
            // SKIP_BODY means any body content of this tag is not evaluated.
            return SKIP_BODY;
        } catch (Exception ex) {
            throw new JspException(ex);
        }
    }

    /**
     * ボタン作成
     * @return String ボタン
     * @throws Exception 例外
     */
    private String getButtonTag() throws Exception {
        //StringBufferの作成
        StringBuffer sbTag = new StringBuffer();
        try {
            //プロパティ読み込み&Button情報構築
            String strGet = this.getProperties(this.m_strBtID);
            // The entry must hold six comma-separated fields: normal image, mouse-over image,
            // mouse-down image, width, height and label; empty image fields turn off the matching
            // handlers. Because String.split drops trailing empty strings, an entry with an empty
            // label ends up with fewer than six fields and indexing throws, as does a non-numeric
            // width or height.
            String[] strary = strGet.split(",");
            String strGetGif          = strary[0].trim();     // 背景画像
            String strGetOverGif      = strary[1].trim();     // MouseOverの背景画像    enableTab処理あり
            String strGetDownGif      = strary[2].trim();     // MouseDownの背景画像    disableTab処理あり
            int    intGetWidth        = Integer.parseInt(strary[3].trim());     // 幅
            int    intGetHeight       = Integer.parseInt(strary[4].trim());     // 高さ
            String strWord            = strary[5].trim();     // 文言

            //ステータスバーに表示するメッセージを取得/設定
            String strGetBMsg = "";     //JS（ステータスバー表示）
            String strDispMsg = "";     //メッセージ（チップ表示）
            // The status script and tooltip text are fetched only when a message ID is given;
            // otherwise both stay empty and the title attribute is written empty.
            if (this.m_strB_MsgID != null && this.m_strB_MsgID.length() > 0) {
                strGetBMsg = HTMLUtil.getStatusScript(this.m_strB_MsgID, this.m_strB_MsgSub, this.m_request.getLocale());
                strDispMsg = HTMLUtil.getBalloonMsg(this.m_strB_MsgID,  this.m_strB_MsgSub, this.m_request.getLocale());
            }

            //クリック時の関数を設定
            String strOnClick   = "";   // 画像ボタンのイベントハンドラ
            String strOnKeyDown = "";   // OnKeyPressのイベントハンドラ
            // For function doIt with arguments ['1','x'], strOnKeyDown becomes
            // JavaScript:doIt('1','x'); and strOnClick becomes
            // onClick="JavaScript:doIt('1','x');". Each argument is wrapped in single quotes, and
            // with no arguments the call is doIt().
            if (this.m_strOnClickFunction != null && this.m_strOnClickFunction.length() > 0) {
                strOnClick += "onClick=\"";
                strOnKeyDown = "JavaScript:" + this.m_strOnClickFunction + "(";
                if (m_straryFunctionArgument != null) {
                    for (int i = 0; i < m_straryFunctionArgument.length; i++) {
                        if (i > 0) {
                             strOnKeyDown += ",";     // 第２引数以降の前にカンマを挿入
                        }
                        strOnKeyDown += "'" + this.m_straryFunctionArgument[i] + "'";
                    }
                }
                strOnClick += strOnKeyDown;
                strOnClick += ");\"";
                strOnKeyDown += ");";
            }

            //チェック
            if (this.m_strOtherButtonAttribute == null) {
                this.m_strOtherButtonAttribute = "";
            }
            if (this.m_strOtherImageAttribute == null) {
                this.m_strOtherImageAttribute ="";
            }
            // Image handlers are appended after the caller's extra image attributes. Image paths
            // are the context path plus /images2/ plus the file name from the entry, and the
            // key-press handler that runs the click call is attached only when a mouse-down image
            // is configured, returning false afterwards.
            String strImageAttribute = this.m_strOtherImageAttribute;
            if (this.m_strBackground == null) {
                this.m_strBackground = "#FFFFFF";
            }

            //Mouseイベントの付与をする
            if (strGetDownGif.length() > 0) {
                //MouseDownの背景画像-設定されている場合のみ出力する
                strImageAttribute +=
                         " OnMouseDown=\" this.src='" + this.m_request.getContextPath() + "/images2/" + strGetDownGif + "'; "
                       + "disableTab(this); \" " + "OnKeyPress=\" " + strOnKeyDown + "return false;\" ";
            }
            // The mouse-over image is shown on hover and again on mouse-up, and hovering also
            // writes the tooltip text to window.status.
            if (strGetOverGif.length() > 0) {
                //MouseOverの背景画像-設定されている場合のみ出力する
                strImageAttribute +=
                         " OnMouseOver=\" this.src='" + this.m_request.getContextPath() + "/images2/" + strGetOverGif + "'; window.status='" + strDispMsg + "'; \"";
                strImageAttribute +=
                         " OnMouseUp=\" this.src='" + this.m_request.getContextPath() + "/images2/" + strGetOverGif + "'; enableTab(this); \"";
            }
            // Leaving the button restores the normal image, clears the status text and calls
            // enableTab.
            if (strGetGif.length() > 0) {
                //画像-設定されている場合のみ出力する
                strImageAttribute +=
                         " OnMouseOut=\" this.src='" + this.m_request.getContextPath() + "/images2/" + strGetGif + "'; window.status=''; enableTab(this);  \"";
            }

            // A non-empty normal image selects the IMAGE element; the name attribute is written
            // only when setBtName gave a non-empty name.
            if (strGetGif.length() > 0) {
                //画像-設定されている場合のみ出力する
                if (this.m_strBtName.length() != 0) {
                    sbTag.append("<IMAGE name=\"" + this.m_strBtName + "\" tabindex=\"0\" src=\"" + this.m_request.getContextPath() + "/images2/" + strGetGif + "\" ");
                } else {
                    sbTag.append("<IMAGE tabindex=\"0\" src=\"" + this.m_request.getContextPath() + "/images2/" + strGetGif + "\" ");
                }
                sbTag.append(" width  = \"" + intGetWidth + "px\" " + "height = \"" + intGetHeight + "px\" ");        //画像の大きさを指定
                sbTag.append(" border=\"0\" style=\"background:no-repeat fixed top left;\"");                //背景設定　位置固定
                sbTag.append(" title=\"" + strDispMsg + "\"");                                              //チップ表示のメッセージ
                sbTag.append(" " + strOnClick + " " + this.m_strOtherButtonAttribute);                          //イベントハンドラ ※タグの属性記述順の制限有
                sbTag.append(" " + strImageAttribute);                                              //その他（タグの属性記述順の制限有）
                sbTag.append(" >");
            } else {
                //プロパティにイメージパスが無い場合はBUTTONタグ
                sbTag.append("<BUTTON " + strGetBMsg + " " + strOnClick + " " + this.m_strOtherButtonAttribute);     //イベントハンドラ ※タグの属性記述順の制限有
                // The BUTTON sizes itself by inline style from the entry's width and height and
                // shows the label field as its text, with the status script placed among its
                // attributes.
                sbTag.append(" style=\"width:" + intGetWidth + "px; height:" + intGetHeight + "px;\" >");        //その他（タグの属性記述順の制限有）
                sbTag.append(strWord + "</BUTTON>");
            }
            // Arguments are cleared after each render so values appended through the int setters
            // do not pile up when the same handler instance renders another button.
            this.m_straryFunctionArgument = null;
        } catch (Exception ex) {
            // Failures are logged and rethrown; doStartTag wraps them in a JspException.
            Logger.error(this, ex.toString(), ex);
            throw ex;
        }
        return sbTag.toString();
    }

    /**
     * ボタン幅を取得する
     * @return int 幅
     * @throws Exception 例外
     */
    private int getButtonWidth() throws Exception {
        try {
            //プロパティ読み込み&Button情報構築
            String strGet = this.getProperties(this.m_strBtID);
            String[] strary = strGet.split(",");
            // Only the fourth field, the width, is parsed; a missing or non-numeric field throws
            // here as in getButtonTag.
            return Integer.parseInt(strary[3].trim());     // 幅
        } catch (Exception ex) {
            Logger.error(this, ex.toString(), ex);
            throw ex;
        }
    }

    /**
     * プロパティ情報取得
     *
     * @param p_strID                プロパティキー
     * @return                 プロパティ情報
     * @throws Exception       例外
     */
    private String getProperties(String p_strID) throws Exception {
        //チェック
        if (!this.m_strBtID.startsWith("BT_")) {
            // Reached when the ID lacks the BT_ prefix; a null ID fails earlier on startsWith. A
            // valid ID is looked up under the BUTTON resource name with the request locale, and
            // the result is trimmed before callers split it.
            throw new Exception("Button ID Err");
        }
        //文字列取得
        String strGet = ResourceController.getString(this.BT_PROPERTIES, this.m_request.getLocale(), this.m_strBtID);
        //戻り
        return strGet.trim();
    }

    /**
     * 配列の最後に要素を追加する
     * @param srcArr 追加対象の配列
     * @param element 追加する要素
     * @return 新しい配列
     */
    private String[] addElementToArray(String[] srcArr, String element) {
        // Copies the source into an array one longer with the new element last; e.g. ['a'] and 'b'
        // give ['a','b'].
        String[] retArr = new String[srcArr.length + 1];
        retArr[srcArr.length] = element;
        System.arraycopy(srcArr, 0, retArr, 0, srcArr.length);
        return retArr;
    }
}
