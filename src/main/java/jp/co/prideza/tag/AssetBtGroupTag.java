/*
 * Lays out a row of button markup, collected from nested tags, inside a centered fixed-width
 * table. doStartTag clears the tag and width lists, and nested child tags register each button's
 * markup and pixel width through setChild while the body is processed. doEndTag then writes the
 * opening tables, the collected cells and the closing tags in that order. The gap between buttons
 * is computed in getStartTag and stored in m_intSpaceing, which getChildTag reads afterwards, so
 * getStartTag must run first.
 */
package jp.co.prideza.tag;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import jp.co.prideza.common.log.Logger;

/**
 * <p>タイトル: AssetBtGroupクラス</p>
 * <p>説明:ボタンをグループで表示するタグクラス</p>
 */
public class AssetBtGroupTag extends BodyTagSupport {

    private static final long serialVersionUID = 3256443603441168694L;

    /** 幅 */
    private String m_strWidth;

    /** 高さ */
    private String m_strHeight;

    /** 背景色 */
    private String m_strBgColor;

    /** タグを格納するリスト */
    ArrayList<String> lstTag;

    /** ボタンのサイズの幅 */
    ArrayList<Integer> lstWidth;

    /** ボタンとボタンのスペース */
    private int m_intSpaceing = 0;


    /**
     * set用
     * @param p_strWidth 幅
     */
    public void setWidth(String p_strWidth) {
        this.m_strWidth = p_strWidth;
    }

    /**
     * set用
     * @param p_intWidth 幅
     */
    public void setWidth(int p_intWidth) {
        this.m_strWidth = String.valueOf(p_intWidth);
    }
    /**
     * set用
     * @param p_strHeight 高さ
     */
    public void setHeight(String p_strHeight) {
        this.m_strHeight = p_strHeight;
    }
    /**
     * set用
     * @param p_strBgColor 背景色
     */
    public void setBgColor(String p_strBgColor) {
        this.m_strBgColor = p_strBgColor;
    }
    /**
     * 子グループの設定
     * 子作成
     * @param p_strChildTag 子の値
     * @param p_intWidth 幅
     */
    public void setChild(String p_strChildTag, int p_intWidth) {
        // Lists are created lazily so a child that registers before doStartTag has run does not
        // hit a null list; entries in lstTag and lstWidth stay paired by index.
        if (lstTag == null) {
            lstTag = new ArrayList<>();
        }
        if (lstWidth == null) {
            lstWidth = new ArrayList<>();
        }

        lstTag.add(p_strChildTag);
        lstWidth.add(p_intWidth);
    }

    @Override
    public int doStartTag() throws JspException {
        // Fresh lists on each start drop buttons left over from an earlier use of this handler
        // instance.
        lstTag = new ArrayList<>();
        lstWidth = new ArrayList<>();
        return EVAL_BODY_INCLUDE;
    }

    @Override
    public int doEndTag() throws JspException {
        try {
            JspWriter out = pageContext.getOut();
            out.println(this.getStartTag());
            out.println(this.getChildTag());
            out.println(this.getEndTag());
            return EVAL_PAGE;
        } catch (Exception ex) {
            // Any failure, including a non-numeric width, reaches the page as a JspException
            // wrapping the cause.
            throw new JspException(ex);
        }
    }

    /**
     *  開始タグ作成
     * @return String 開始タグ
     * @throws Exception 例外
     */
    private String getStartTag() throws Exception {
        StringBuffer sbTag = new StringBuffer();
        try {
            //ボタンとボタンのスペースサイズの算出
            if (this.lstWidth.size() > 1) {
                m_intSpaceing = Integer.parseInt(this.m_strWidth);
                for (int i = 0; i < this.lstWidth.size(); i++) {
                    m_intSpaceing -= lstWidth.get(i).intValue(); // ボタン幅を減算
                }
                m_intSpaceing /= (lstWidth.size() + 1); // + 1 は両側の余白分
                // Buttons wider in total than the table would give a negative gap, so it is
                // clamped to zero.
                if (m_intSpaceing < 0) {
                    m_intSpaceing = 0;
                }
            }
            sbTag.append("<div align=\"center\">");
            sbTag.append("<TABLE width =\"" + this.m_strWidth  + "px\" >");
            sbTag.append("<TR bgColor  =\"" + this.m_strBgColor   + "\" >");
            sbTag.append("<TH height   =\"" + this.m_strHeight + "px\" >");
            sbTag.append("<TABLE align=\"center\" border=\"0\" cellSpacing=\"0\" cellPadding=\"0\" ><TR>");
        } catch (Exception ex) {
            Logger.error(this, ex.toString(), ex);
            throw ex;
        }
        return sbTag.toString();
    }

    /**
     * 子タグ作成
     * @return String 子タグ
     */
    private String getChildTag() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < this.lstTag.size(); i++) {
            // A spacer cell goes only between buttons, so n buttons yield n - 1 spacers and no
            // outer spacer cells.
            if (i != 0) {
                sb.append("<TD><DIV style=\"width:" + this.m_intSpaceing + "px;\" ></DIV></TD>");
            }
            sb.append("<TD>" + lstTag.get(i) + "</TD>");
        }
        return sb.toString();
    }

    /**
     * 終了タグ作成
     * @return String 終了タグ
     */
    private String getEndTag() {
        return "</TR></TABLE></TH></TR></TABLE></div>";
    }
}
