/*
 * Copies each request parameter into a request attribute of the same name, then returns the
 * inherited msg unchanged.
 */
package jp.co.prideza.event.base;

import java.util.Iterator;

import jp.co.prideza.event.util.MessageInfo;

/**
 *
 * 全てのパラメータを阻害せずに切替を行う。
 */
public class ParamReturnEvent extends ForwardEvent
{
	/**
	 * @see jp.co.prideza.event.base.Event#execute()
	 */
	@Override
	public MessageInfo execute()
	{

		// パラメータをリクエスト属性に一括でセットする

		Iterator<String> itePara = super.getParameterNames();

	    while (itePara.hasNext()) {

	    	String strPara = itePara.next();
	    	String strVelue = super.getParameter( strPara );

	    	// An existing attribute with this name is overwritten.
	    	this.request.setAttribute( strPara , strVelue );
	    }


		return msg;
	}

}
