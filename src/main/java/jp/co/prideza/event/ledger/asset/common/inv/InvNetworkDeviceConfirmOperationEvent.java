/*
 * Prepares a ping of a network device from the one-row detail view. execute validates the
 * community name from the request and decides whether to target the device by IP address or by PC
 * name. It fills a ClientInfoEVO with that address, taking the value from the session's
 * EditInvNetworkDevice map in preference to the request parameters. The resulting PingInfoEVO is
 * stored in the session, and nowExec is set to 1 in the request.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.command.ping.PingInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;

/**
 * <B>インベントリ：ネットワーク(1行 で表示)</B>
 * <B>ネットワーク機器内容の導通確認ボタンを押すイベントです。</B>
 * <B>このイベントでは、IPアドレスにてチェックを行うのか、PC名にてチェックを行うのかを判断後、</B>
 * <B>ネットワーク機器に対してPINGコマンドが実行可能な状態のところまで処理します。</B>
 */
public class InvNetworkDeviceConfirmOperationEvent extends ForwardEvent
{
	/**
	* @see jp.co.prideza.event.base.ForwardEvent#execute()
	*/
	public MessageInfo execute()
	{
		// セッションより一行表示用データを取得
		@SuppressWarnings("unchecked")
        SequencedHashMap<String,String> shmInvView =
			(SequencedHashMap<String,String>)session.getAttribute("EditInvNetworkDevice");

		// IP・PC名の値をリクエストより取得
		String strGetIP = super.getParameter("IP");
		String strGetPCName = super.getParameter("PCName");

		String communityName = super.getParameter("deviceCommunity");

        // A null or empty community name adds MSG_430; a non-empty one that CheckUtil.isByteLength
        // rejects against StaticFinal.COMMUNITY_NAME_MAX_LENGH adds MSG_328 and MSG_329.
        if( communityName != null && !"".equals( communityName ) )
        {
        	if( !CheckUtil.isByteLength(communityName, StaticFinal.COMMUNITY_NAME_MAX_LENGH) )
        	{
        		msg.addMessageWithSub("MSG_328","コミュニティ名");
        		msg.addMessageWithSub("MSG_329","256");
        	}
        }
        else
        {
        	msg.addMessage("MSG_430");
        }

        // Any validation message sets the event-forward error URL and names
        // INV_NETWORK_DEVICE_CHANGE_CONTENT_EVENT as nextEvent.
        if ( msg.getMessage().size() > 0 ) {
          msg.setURL("ERR_TO_EVENT");
          request.setAttribute("nextEvent","INV_NETWORK_DEVICE_CHANGE_CONTENT_EVENT");
        }

		// PING実行用のEVOを生成
		PingInfoEVO pingInfoEVO = new PingInfoEVO();

		try
		{
			// IPが指定された場合
			if(strGetIP != null && strGetIP.length() > 0)
			{
				pingInfoEVO.setIPUsed(true);
				pingInfoEVO.setPCNameUsed(false);
			}
			// PC名が指定された場合
			else if(strGetPCName != null && strGetPCName.length() > 0)
			{
				pingInfoEVO.setIPUsed(false);
				pingInfoEVO.setPCNameUsed(true);
			}
			// どちらも指定されていない場合はシステム設定に従う
			else
			{
				pingInfoEVO.setIPUsed(isClientMethodForIP());
				// 逆のものを設定
				pingInfoEVO.setPCNameUsed(!pingInfoEVO.isIPUsed());
			}
		}
		catch(Exception ex)
		{
			// エラー処理
			msg.setURL("ERR_TO_CLOSE");
        	// 処理に失敗しました。
        	msg.addMessage("MSG_013");
            return msg;
		}

		// Client側の情報を生成
		ClientInfoEVO clientInfoEVO = new ClientInfoEVO();

		try
		{
			// IPの設定
			if(pingInfoEVO.isIPUsed())
			{
				// Even when the choice came from a request parameter, the address is read from the
				// session map's IP_ADDRESS column whenever that map exists; the parameter is used
				// only when there is no map.
				if(shmInvView != null)
				{
					clientInfoEVO.setIP(shmInvView.get(StaticFinal.IP_ADDRESS));
				}
				else
				{
					clientInfoEVO.setIP(strGetIP);
				}
				// IPを4分割
				String[] straryIP = IOUtil.divideIP(clientInfoEVO.getIP());
				// 4つに分解できた時のみ代入
				if(straryIP != null)
				{
					clientInfoEVO.setIP1(straryIP[0]);
					clientInfoEVO.setIP2(straryIP[1]);
					clientInfoEVO.setIP3(straryIP[2]);
					clientInfoEVO.setIP4(straryIP[3]);
				}
			}
			// PC名の設定
			else
			{
				if(shmInvView != null)
				{
					// Likewise the PC name comes from the session map's PC_NAME column when the
					// map exists.
					clientInfoEVO.setPCName(shmInvView.get(StaticFinal.PC_NAME));
				}
				else
				{
					clientInfoEVO.setPCName(strGetPCName);
				}
			}
		}
		catch(Exception ex)
		{
			// エラー処理
			msg.setURL("ERR_TO_CLOSE");
        	// 処理に失敗しました。
        	msg.addMessage("MSG_013");
            return msg;
		}

		// Client情報EVOの設定
		pingInfoEVO.setClientInfoEVO(clientInfoEVO);

		session.setAttribute("PingInfoEVO", pingInfoEVO);
		request.setAttribute("nowExec", "1");

	    return msg;
	}

	/**
	 * ネットワーク機器の確認方法がIPかどうかを判定する
	 */
	private boolean isClientMethodForIP() throws Exception
	{
		try
		{
			// Only the value "1" selects IP; any other value, including null, selects PC name.
			if("1".equals(super.getSystemInfoMVO().getNetworkDeviceMethod())) return true;
			else return false;
		}
		catch(Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
	}

	/**
	 * IPAddressを取得します。
	 */
	private String getIPAddress(String IUKey) throws Exception
	{
		String strIP = "";
		try
		{
			// ブリッジを作成し処理を実行
			super.makeBridge(InventoryUtilManager.class);
			VOList getVOList = super.execMethod("getMyIPAddressValueByManagerKey", super.getSimpleVO(IUKey));
			super.finish();

			if(!getVOList.isEmpty()) strIP = super.getStringFromVOList(getVOList);
		}
		catch(Exception ex)
		{
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
		}

        return strIP;
	}

	/**
	 * PCNameを取得します。
	 */
	private String getPCName(String IUKey) throws Exception
	{
		String strPCName = "";
		try
		{
			// ブリッジを作成し処理を実行
			super.makeBridge(InventoryUtilManager.class);
			VOList getVOList = super.execMethod("getNetLocalNameValueByManagerKey", super.getSimpleVO(IUKey));
			super.finish();

			if(!getVOList.isEmpty()) strPCName = super.getStringFromVOList(getVOList);
		}
		catch(Exception ex)
		{
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
		}

	    return strPCName;
	}
}
