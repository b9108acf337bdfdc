/*
 * Wraps an Exception as a BaseVO so it can be passed where a value object is expected;
 * getException returns the exception given, or null when the no-argument constructor was used.
 */
package jp.co.prideza.manager;

import jp.co.prideza.event.BaseVO;

/**
* @management.class  例外状態の引数で利用されるVO
*/
public class ExceptionMVO extends BaseVO {
    private static final long serialVersionUID = -2471698152129389752L;

    /** 例外状態のDateMember */
    private Exception m_exception;

    /**
     * 例外状態を持たないVOを生成します
     */
    public ExceptionMVO() {
        super.setThisVO(this);
    }

    /**
     * 例外状態のDateMemberへセットします
     *
     * @param p_exception 例外状態(Exception)
     */
    public ExceptionMVO(Exception p_exception) {
        m_exception = p_exception;
    }

    /**
     * 例外状態を返却します
     *
     * @return 例外状態(Exception)
     */
    public Exception getException() {
        return m_exception;
    }
}
