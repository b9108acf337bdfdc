/*
 * Prepares a new reference item by loading the currently managed site group and building an empty
 * field map from the view's headers. The group detail goes to the session as
 * GroupManageNetworkDetail and the map as shmNetworkInfo; the Confirm event reads both. A failure
 * in either step returns early without storing shmNetworkInfo.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <p>
 * <ul>
 * <li>参照項目新規作成。</li>
 * <li>対象のテーブルを処理する。</li>
 * </ul>
 * </p>
*/
public class InvReferenceCreateEvent  extends ForwardEvent {

	/**
	 * <p>
	 * 処理を実行する。
	 *
	 * <p>
	 * １．参照新規作成情報処理<br />
	 * </p>
	 */
	public MessageInfo execute(){

		InvViewInfoEVO invViewInfoEVO=(InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");						//!< 参照情報
		ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();					//!< ヘッダー情報リスト

		//１．１．グループ情報取得
		String strGroupName = "";
		try {

			//グループIDの取得
			String strGroupID = super.getNowManageSiteGroupID();

			//１．２．サーバーの情報取得
			SiteGroupDetailEVO siteGroupDetailEVO = getSiteGroupInfo(strGroupID);										//!< 参照のグループ(名前)

			strGroupName = siteGroupDetailEVO.getSiteGroupName();

			session.setAttribute("GroupManageNetworkDetail", siteGroupDetailEVO);

		}catch(Exception e) {

			// The exception text becomes the message, and processing stops before any field map is
			// made.
			msg.addMessage(e.getMessage());
			return msg;
		}

		//２．空のNエレメントを作りInputに発行する
		SequencedHashMap<String, String> shmNetworkInfo = new SequencedHashMap<String, String>();
		try{

			for(int i=0; i<lstHeaderInfoEVO.size(); i++){
				HeaderInfoEVO headerInfoEVO = lstHeaderInfoEVO.get(i);							//!< Header情報
				String strHeader = headerInfoEVO.getDispName();													//!< ヘッダーキー名

				// ID and management-key headers are left out of the map; e.g. headers [ID,
				// GROUP_ID, MAC_ADDRESS] give {GROUP_ID: group name, MAC_ADDRESS: ""}.
				if(!strHeader.equals(StaticFinal.ID) && !strHeader.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)){

					if(strHeader != null && strHeader.equals(StaticFinal.GROUP_ID)) {
						shmNetworkInfo.put(strHeader, strGroupName);											//!< グループ名
					} else {
						shmNetworkInfo.put(strHeader, "");	//グループ以外は空白にする。
					}

				}
			}

		}catch(Exception ex){
			// Any error while building the map closes the screen with the generic MSG_013 message.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013"); //error
			return msg;
		}

		session.setAttribute("shmNetworkInfo", shmNetworkInfo);													//!< Create：Viewに受け渡し

		return msg;

	}

	/**
	 * <p>
	 * グループ情報を取得する。
	 * </p>

	 * @param	p_strGroupID	グループID
	 * @return	グループ設定情報
	 * @throws Exception
	 */
	private SiteGroupDetailEVO getSiteGroupInfo (String p_strGroupID) throws Exception {

		try {

			super.makeBridge(GroupManager.class);

			VOList getVOList = super.execMethod("getListSiteGroupDetailMVOByGroupID",super.getSimpleVO(p_strGroupID));

			super.finish();

			// Only the first entry of the returned list is converted; on failure the exception is
			// logged and rethrown, and execute reports it.
			return ConvertVOUtil.toSiteGroupDetailEVO((SiteGroupDetailMVO)getVOList.getObject(0));

		} catch (Exception ex) {

			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex);
			throw ex;

		}
	}
}
