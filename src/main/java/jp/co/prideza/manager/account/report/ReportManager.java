/*
 * Runs report use cases against the database through helper managers and the report DAO that each
 * method obtains via AssetInstance. Listing first deletes reports past their limit date, then
 * picks one DAO query by the account's authority code and membership flag. Detail reading checks
 * the id exists, loads the report row, looks up the writer and each target group, and builds a
 * fresh ReportInfoMVO. Update and insert write the report row, then its target-group rows. Insert
 * takes its id from the max-key store and writes that value back only after every row is inserted.
 * Lower-layer mapping exceptions are rethrown wrapped in QueryRunnerException.
 */
package jp.co.prideza.manager.account.report;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnReportORMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnReportTargetGroupORMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;
import jp.co.prideza.manager.system.maxindex.MaxIndexManager;
import jp.co.prideza.manager.system.maxindex.SetMaxKeyValueMVO;

/**
 * <b>ReportManager</b>
 * Report情報Manager
 */
public class ReportManager extends BaseManager{

	/**
	 * <b>getListReportInfo</b>
	 * レポート情報を権限によって閲覧できなるレポート情報を取得する。
	 * @param SimpleVO ＝ 対称アカウント名
	 * @return VOList ＝ レポート情報VOList（ならなしだったら、０件のVOList）
	 * @throws QueryRunnerException
	 */
	/**********************************************************************************************************
	*  メソッド名称： getListReportInfo
	*  メソッド説明： [現時点日付 - 掲示期限＜ 0]の場合、レポート情報を宣言し、そのあと[アカウント名]によって
	*            権限とさらに共通区分分類し、レポート情報のリストを戻す。
	*  処理概要 ：１、 [現時点日付- 有効期限]が０以上場合、それ削除する
	*        ２、（１）アカウント権限がシステム管理者の場合No.1にレポートＩＤのリストを取得し
	*           （２）アカウント権限がグループ管理者かつ所属あり→No.2にレポートＩＤのリストを取得し
	*           （３）アカウント権限が一般ユーザーかつ所属あり→No.3にレポートＩＤのリストを取得し
	*           （４）アカウント権限がグループ管理者かつ所属なし→No.4にレポートＩＤのリストを取得し
	*           （５）アカウント権限が一般ユーザーかつ所属なし→No.5にレポートＩＤのリストを取得し
	*      ３、　レポートＩＤのリストを戻す。ならなしだったら、０件を含みＶＯＬＩＳＴを	*
	*	* ： 			
	* 発生例外　： QueryRunnerException
	************************************************************************************************************/
	public VOList getListReportInfo(SimpleVO p_simpleVO) throws QueryRunnerException {
		//ここの方法は１１レポートＩＤのリストを格納徹底
		VOList listReportInfoMVO = null;
		// The SimpleVO carries the account name; it is used for the account lookup and for the
		// per-account DAO queries.
		String strParamAccount = getStringFromSimpleVO(p_simpleVO);

		String strAuthority = "";
		boolean bJoin = false;
		try {

			// The account lookup comes first because the authority code and the membership flag
			// decide which query runs.
			DBLoginManager loginManager = (DBLoginManager) AssetInstance.addAssetInstance(this,DBLoginManager.class);
			VOList listUserInfoMVO = loginManager.getAccount( makeSimpleVO( strParamAccount ) );
			// An unknown account gets an empty list and no deletion runs, because this return
			// comes before the delete.
			if( listUserInfoMVO == null || listUserInfoMVO.isEmpty() ) {
				return new VOList(0);
			}
			// Only the first matching account row is used.
			UserInfoMVO userInfoMVO = (UserInfoMVO)listUserInfoMVO.getObject(0);
			strAuthority = userInfoMVO.getAuthority();
			bJoin = userInfoMVO.getCommon();

			ReportDAO reportDAO = (ReportDAO) AssetInstance.addAssetInstance(this,ReportDAO.class);

			// The first eight characters of the time string are split 4/2/2 and joined with
			// hyphens, so a digit string abcdefgh becomes abcd-ef-gh, the form passed to the
			// delete.
			String strDate = DateUtil.getStrTime();
			String strYear = strDate.substring(0,4);
			String strMonth = strDate.substring(4,6);
			String strDay = strDate.substring(6,8);
			// Expired reports are deleted on every listing call, before any branch, so no branch
			// below can return them.
			String strLimitDate = strYear +"-"+strMonth+"-"+strDay;
			//[現時点日付-有効日付＜0]の場合、レポートＩＤ情報を削除する
			reportDAO.deleteReportByLimitDate(strLimitDate);


			//（１）システム管理者のアカウントでログインの場合
			//→全部レポート情報を取得する
			if( strAuthority.equals( "A00001" ) ) {
				// Authority A00001 ignores the membership flag and copies every report from
				// getReport into a VOList sized to the list.
				List<ReportInfoMVO> list =  reportDAO.getReport();
				listReportInfoMVO = new VOList( list.size() );
				for( int i = 0; i < list.size(); ++i ){
					listReportInfoMVO.addObject(list.get(i));
				}
				// Returns early because this branch builds its own list; every other branch falls
				// through to the shared return.
				return listReportInfoMVO;
			}
			//（２）所属部署無しサイト管理者アカウントでログインの場合
			else if( !bJoin && strAuthority.equals( "A00002" ) ) {
				//自身が書き込んだレポート情報のリストを取得する。
				listReportInfoMVO = reportDAO.getReportForNoJoinSiteAdmin(strParamAccount);
			}
			//（３）所属部署有りサイト管理者アカウントでログインの場合
			else if( bJoin && strAuthority.equals( "A00002" ) ) {
				//サイト用レポートＩＤのリストを取得する。
				listReportInfoMVO = reportDAO.getReportForJoinSiteAdmin("1");
			}
			//一般ユーザーアカウントでログインの場合
			else if( bJoin && strAuthority.equals( "A00003" ) ) {
				//所属部署一につき通用なレポートＩＤ＋自身所属部署に適用されたレポートＩＤのリストを取得する
				listReportInfoMVO = reportDAO.getReportForJoinUser("0","1");
			}
			else {
				//所属部署なし一般ユーザーのアカウントでログインの場合
				//直接ターゲット対象となったレポート情報のリストを取得する。
				listReportInfoMVO = reportDAO.getReportForNoJoinUser(strParamAccount,"0");
			}
			// The final else catches every other case, including A00003 without membership and any
			// unmatched authority code, so those accounts get only reports targeted by account
			// name with flag "0".
			return listReportInfoMVO;
		}
		catch(QueryRunnerException e){
			// QueryRunnerException passes through unchanged; only the other checked exception is
			// wrapped.
			throw e;
		}
		catch(SQLSubmitCollectionException e){
			// Wrapping lets callers handle a single exception type.
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * <b>getReportInfo</b>
	 * 指定したレポートＩＤによってレポート情報詳細を取得する。
	 * @param p_simpleVO （レポートＩＤ）
	 * @return VOList  ＝　ＲｅｐｏｒｔＩｎｆｏＭＶＯ（レポート情報）
	 * @throws QueryRunnerException
	 * @throws SQLSubmitCollectionException
	 */
	/**********************************************************************************************************
	*  メソッド名称： getReportInfo()
	*  メソッド説明： 指定したレポートＩＤによってレポート情報詳細を取得する。
	*              →SQL条件文を作る
	*              →ＤＡＯクラスを宣言して、メソッドで処理結果を
	*            　グループ名前を表示するために、グループＤＡＯクラスを宣言する。
	*  処理概要 ：１、 指定したレポートＩＤと一致したレポート情報が存在否か判断し、	
	*        ２、　指定したレポートＩＤと一致したレポート情報詳細を取得し	
	*      ３、　アカウント名前を表示するために、対象アカウント情報を取得し
	*	    ４、　指定したレポートＩＤと一致したレポート情報ターゲットグループのリストを取得し
	*    	５、　レポートＩＤ名前を表示するために、対象サイトグループ情報を取得し
	*          →ＲｅｐｏｒｔＩｎｆｏＭＶＯを含むＶＯＬｉｓｔを戻す。	
	*	* ： 			
	* 発生例外　： QueryRunnerException
	SQLSubmitCollectionException
	************************************************************************************************************/
	public VOList getReportInfo(SimpleVO p_simpleVO) throws QueryRunnerException,SQLSubmitCollectionException {
		// The SimpleVO carries the report id to read.
		String strParamReportID=getStringFromSimpleVO(p_simpleVO);
	 	try {

			DBLoginManager loginManager = (DBLoginManager) AssetInstance.addAssetInstance(this,DBLoginManager.class);
			GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,GroupManager.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);

			//（１）指定したレポートＩＤと一致したレポート情報が存在ないか判断する
			//→存在ない場合、SQLSubmitCollectionExceptionを戻す
	 		if (!isExistReportID(strParamReportID)){
	 			throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_REPORT_ID);
	 		}

			//（２）指定したレポート情報詳細を取得する。
			ORMappingControl control = new ORMappingControl(new TrnReportORMappingVO());
			control.addCondition("report_id",strParamReportID);
			VOList list = mappingManager.select(control);
			// Only the first row matching the id is used.
			ReportInfoMVO reportInfoMVO = getReportInfoMVO((TrnReportORMappingVO) list.getObject(0));

			boolean bSiteAdminUsed = reportInfoMVO.getSiteAdminUsed();
			boolean bCommonUsed = reportInfoMVO.getCommonUsed();
			String strWrittenAccount = reportInfoMVO.getWrittenUserID();
			Timestamp stampWrittenDate = reportInfoMVO.getWrittenDate();
			Timestamp stampLimitDate = reportInfoMVO.getLimitDate();
			String strImportanceCD = reportInfoMVO.getImportanceCD();
			String strTitle = reportInfoMVO.getTitle();
			String strDetail = reportInfoMVO.getDetail();

			// Calendar months are zero-based, so one is added; a limit date in Calendar month 0
			// gives "1". No field is zero-padded.
			Calendar cal = DateUtil.convertTimestampToCalendar( stampLimitDate );
			String strLimitDateY = String.valueOf(cal.get(Calendar.YEAR));
			String strLimitDateM = String.valueOf(cal.get(Calendar.MONTH) + 1 );
			String strLimitDateD = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));

			//（３）アカウント名前を表示するために、対象アカウント情報を取得する
			VOList listUserInfoMVO = loginManager.getAccount( makeSimpleVO( strWrittenAccount ) );
			// The writer's name and the value from getAbsoluteKey fill the display fields that the
			// report table does not hold.
			UserInfoMVO userInfoMVO = (UserInfoMVO)listUserInfoMVO.getObject(0);
			String strWrittenUserName = userInfoMVO.getUserName();
			String strWrittenUserAuthority = userInfoMVO.getAbsoluteKey();


			//（４）指定したレポートＩＤと一致したレポート情報ターゲットグループのリストを取得する
			control = new ORMappingControl(new TrnReportTargetGroupORMappingVO()) ;
			control.addCondition("report_id",strParamReportID);
			list = mappingManager.select(control);
			SequencedHashMap<String, SiteGroupDetailMVO> shmTargetGroup=new SequencedHashMap<String, SiteGroupDetailMVO>();

			for( int i = 0; i < list.size(); i++ ){
				TrnReportTargetGroupORMappingVO groupORMappingVO = (TrnReportTargetGroupORMappingVO)list.getObject(i);
				String strGroupID = groupORMappingVO.getGroupID();
				//（５）対象サイトグループ情報を取得する
				SiteGroupDetailMVO siteGroupDetailMVO = new SiteGroupDetailMVO();
				siteGroupDetailMVO.setStrSiteGroupID(strGroupID);
				// Each target row needs its own group lookup; a group with no result is left out
				// of the map, so the map can have fewer entries than there are target rows.
				VOList listSiteGroupDetailMVO = groupManager.getSiteGroupInfo( siteGroupDetailMVO );
				if( listSiteGroupDetailMVO != null && !listSiteGroupDetailMVO.isEmpty() ){
					shmTargetGroup.put( strGroupID, (SiteGroupDetailMVO)listSiteGroupDetailMVO.getObject(0));
				}
			}
			// The returned object is new and built from the copied values, not the one made from
			// the table row.
			ReportInfoMVO retReportInfoMVO = new ReportInfoMVO();
			retReportInfoMVO.setReportID(strParamReportID);
			retReportInfoMVO.setSiteAdminUsed( bSiteAdminUsed);
			retReportInfoMVO.setCommonUsed( bCommonUsed );
			retReportInfoMVO.setTargetGroup( shmTargetGroup);
			retReportInfoMVO.setWrittenUserID(strWrittenAccount);
			retReportInfoMVO.setWrittenUserName(strWrittenUserName);
			retReportInfoMVO.setWrittenUserAuthority(strWrittenUserAuthority);
			retReportInfoMVO.setWrittenDate(stampWrittenDate);
			retReportInfoMVO.setLimitDate(stampLimitDate);
			retReportInfoMVO.setLimitDateY( strLimitDateY );
			retReportInfoMVO.setLimitDateM( strLimitDateM );
			retReportInfoMVO.setLimitDateD( strLimitDateD );
			retReportInfoMVO.setImportanceCD(strImportanceCD);
			retReportInfoMVO.setTitle(strTitle);
			retReportInfoMVO.setDetail(strDetail);
	 		// Wrapped as a single-element VOList so callers read it like the listing methods.
	 		return makeVOList(retReportInfoMVO);
		}
		catch( QueryRunnerException e){
				 // The id-missing exception passes through unchanged so callers can tell it apart
				 // from query failures; mapping errors are wrapped.
				 throw e;}
		catch( SQLSubmitCollectionException e ){throw e;}
		catch( ORMappingException e){throw new QueryRunnerException( e );}
	}

	/**
	 * <b>delReportInfo</b>
	 *　指定したレポート情報を削除する。
	 * @param p_simpleVO （レポートＩＤ）
	 * @throws QueryRunnerException
	 */
	/***********************************************************************************************************
	*  メソッド名称： delReportInfo
	*  メソッド説明： 指定したレポート情報を削除する。
	*              →ＤＡＯクラスを宣言して、対象レポートＩＤを利用して、
	*            　レポート情報の削除を実行する。
	*  処理概要 ：１、 指定したレポートＩＤによってレポート情報を削除する。		
	*	* ： 			
	* 発生例外　： QueryRunnerException
	************************************************************************************************************/

	public void delReportInfo(SimpleVO p_simpleVO) throws QueryRunnerException {
		// The SimpleVO carries the report id.
		String strReportID = getStringFromSimpleVO(p_simpleVO);
	 	try {
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);
			//（１）指定したレポートＩＤによってレポート情報を削除する。
		    ORMappingControl control = new ORMappingControl(new TrnReportORMappingVO());
			// Deletes rows of the report table matching report_id; no query on the target-group
			// table is issued here.
			control.addCondition("report_id",strReportID);
			 mappingManager.delete( control );

		}catch(QueryRunnerException e)
			{throw e;}
		catch(ORMappingException e){throw new QueryRunnerException(e);}
	}

	/**
	 * <b>delReportInfoByAccount</b>
	 * 指定したユーザーアカウントの書き込むレポート情報を削除する。
	 * @param p_simpleVO （ユーザーアカウント）
	 * @throws QueryRunnerException
	 */
	/***********************************************************************************************************
	*  メソッド名称： delReportInfoByAccount
	*  メソッド説明： 指定したユーザーアカウントの書き込むレポート情報を削除する。
	*              →ＤＡＯクラスを宣言して、対象ユーザーアカウントを利用して、
	*            　レポート情報の削除を実行する。
	*  処理概要 ：１、 指定したユーザーアカウントの書き込むレポート情報を削除する。			
	*	* ： 			
	* 発生例外　： QueryRunnerException
	************************************************************************************************************/
	public void delReportInfoByAccount(SimpleVO p_simpleVO) throws QueryRunnerException {
		// The SimpleVO carries the writer's account name.
		String strAccount = getStringFromSimpleVO(p_simpleVO);
	 	try {
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);
			//（１）指定したユーザーアカウントによってレポート情報を削除する。
		    ORMappingControl control = new ORMappingControl(new TrnReportORMappingVO());
			// Deletes every report whose written_account matches, in one call; an account with no
			// reports deletes nothing.
			control.addCondition("written_account",strAccount);
			 mappingManager.delete( control );

		}catch(QueryRunnerException e){
			throw e;}
		catch(ORMappingException e){
			throw new QueryRunnerException(e);}
	}

	/**
	 * <b>updateReportInfo</b>
	 * 指定したレポート情報を更新する
	 * @param p_reportInfoVO（ＲｅｐｏｒｔＩｎｆｏＭＶＯ）
	 * @throws QueryRunnerException
	 * @throws SQLSubmitCollectionException
	 */
	/**********************************************************************************************************
	*  メソッド名称： updateReportInfo
	*  メソッド説明： 指定したレポート情報を更新する。
	*              →ＤＡＯクラスを宣言して、同じレポートＩＤのデータ存在否か確認し、
	*            　　レポート情報、グループ関連情報を更新する。
	*  処理概要 ：１、 同じレポートＩＤのデータ存在否か確認し	
	*		２、　指定したレポート情報を更新し
	*      ３、　　レポートＩＤを利用して、以前のレポート関連情報を削除し
	*	    ４、　再び挿入する
	*	* ： 			
	* 発生例外　： QueryRunnerException
	SQLSubmitCollectionException
	************************************************************************************************************/
	public void updateReportInfo(ReportInfoMVO p_reportInfoVO) throws QueryRunnerException,SQLSubmitCollectionException {
		// The report id read here is used in the update, delete and insert conditions below.
		String strReportID = p_reportInfoVO.getReportID();
	 	try {
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);
			// A null detail is stored as "" rather than passed to the mapping layer.
			if(p_reportInfoVO!=null&&p_reportInfoVO.getDetail()==null){
				p_reportInfoVO.setDetail("");
			}
			//（１）同じレポートＩＤのデータが存在いかを判断しない場合は、エラーを出す。
			if(!isExistReportID(p_reportInfoVO.getReportID())){
				throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_REPORT_ID);
			}
			//(２)	指定したレポート情報を更新する。
			TrnReportORMappingVO mappingVO = getTrnReportORMappingVO(p_reportInfoVO);
			ORMappingControl control = new ORMappingControl(mappingVO);
			control.addCondition("report_id",strReportID);
		    // The report row is updated before its target rows are replaced.
		    mappingManager.update( control );

			SequencedHashMap<String, SiteGroupDetailMVO> shmTargetGroup = p_reportInfoVO.getTargetGroup();
			//（３）指定したレポートＩＤによってレポート関連情報を削除する。
			control = new ORMappingControl( new TrnReportTargetGroupORMappingVO() );
			control.addCondition("report_id",strReportID);
			 // All existing target rows for the report are deleted before reinserting, so the map
			 // given by the caller replaces the stored set entirely; an empty map leaves the
			 // report with no target rows.
			 mappingManager.delete( control );
			//(４)	再び挿入する
			for( int i = 0; i < shmTargetGroup.size(); i++ ){
				String strSiteGroupCD = shmTargetGroup.get(i);
				TrnReportTargetGroupORMappingVO groupORMappingVO = new TrnReportTargetGroupORMappingVO();
				groupORMappingVO.setGroupID(strSiteGroupCD);
				groupORMappingVO.setReportID(strReportID);
			    // One insert per map entry, each linking the report id to one group.
			    mappingManager.insert( new ORMappingControl( groupORMappingVO ));
			}
		}
		catch(QueryRunnerException e)
			{	throw e;}
		catch(SQLSubmitCollectionException e)
			{	throw e;}
		catch(ORMappingException e){throw new QueryRunnerException(e);}
	}

	/**
	 * <b>insertReportInfo</b>
	 * レポートＩＤの最大値を取得し、レポート情報の登録をする。
	 * @param p_reportInfoVO（ＲｅｐｏｒｔＩｎｆｏＭＶＯ）
	 * @throws QueryRunnerException
	 */
	/**********************************************************************************************************
	*  メソッド名称： insertReportInfo()
	*  メソッド説明： レポートＩＤ最大値を獲得し、レポート情報の登録をする。
	*              →ＤＡＯクラスを宣言して、
	*            　　レポート情報、グループ関連情報を登録する。
	*  処理概要 ：１、 レポートＩＤ最大値を獲得し（SetMaxKeyValueMVOを使ってMAXレポートＩＤをセットする）
	*		２、　レポート情報を登録し
	*      ３、　　グループ関連情報を登録する
	*	* ： 			
	* 発生例外　： QueryRunnerException
	************************************************************************************************************/

	public void insertReportInfo(ReportInfoMVO p_reportInfoVO) throws QueryRunnerException {
    	try{

   			// Both helpers are obtained before any write so a failure to get either stops the
   			// method before the database changes.
   			MaxIndexManager maxIndexManager = (MaxIndexManager)AssetInstance.addAssetInstance(this,MaxIndexManager.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);
			// A null detail is stored as "" rather than passed to the mapping layer.
			if(p_reportInfoVO!=null&&p_reportInfoVO.getDetail()==null){
				p_reportInfoVO.setDetail("");
			}
			//（１）レポートＩＤ最大値を獲得し
			String strInsertReportID = getStringFromSimpleVO(maxIndexManager.getMaxkeyValue(makeSimpleVO( "max_report_id" ) ));
			// Overwrites the id on the caller's object, so after the call the caller can read the
			// id that was used.
			p_reportInfoVO.setReportID(strInsertReportID);
		    //（２）レポート情報を登録する
			TrnReportORMappingVO reportORMappingVO = getTrnReportORMappingVO(p_reportInfoVO);
		    // The report row goes in before its target rows, which refer to it by report id.
		    mappingManager.insert(new ORMappingControl(reportORMappingVO));

			SequencedHashMap<String, SiteGroupDetailMVO> shmTargetGroup = p_reportInfoVO.getTargetGroup();
			//（３）　グループ関連情報を登録する
			for( int i = 0; i < shmTargetGroup.size(); i++ ){
				String strSiteGroupCD = shmTargetGroup.get(i);
				TrnReportTargetGroupORMappingVO groupORMappingVO = new TrnReportTargetGroupORMappingVO();
				groupORMappingVO.setGroupID(strSiteGroupCD);
				groupORMappingVO.setReportID(strInsertReportID);
				 // One insert per target-group entry, each linking the new report id to one group.
				 mappingManager.insert(new ORMappingControl(groupORMappingVO));
			}

	        // The used id is written back only after every insert succeeds; if an insert throws,
	        // this line is not reached and the stored value is left unchanged.
	        maxIndexManager.setMaxkeyValue(new SetMaxKeyValueMVO("max_report_id",strInsertReportID));
		}
	    catch(QueryRunnerException e){
	    	// QueryRunnerException passes through; mapping errors are wrapped.
	    	throw e;
	    }
	    catch(ORMappingException e){
	    	throw new QueryRunnerException(e);
	    }
    }

	/**
	 * <b>isExistReportID</b>
	 * 指定したレポートＩＤによって、データベースに同じＩＤのデータが存在か否かを判断する。
	 * @param String レポートＩＤ
	 * @return true , false
	 * @throws QueryRunnerException
	 */
	/**********************************************************************************************************
	*  メソッド名称： isExistReportID()
	*  メソッド説明： 指定したレポートＩＤによって、データベースに同じＩＤのデータが存在か否かを判断する。
	*              →ＤＡＯクラスを宣言して、SQL条件をセットして、
	*            　 データベース
	*  処理概要 ：	１、 正常場合、データベースにレポートＩＤと一致したレポート情報が存在題目を判断し
	*		       　→存在する場合、ｔｒｕｅ
	*                　→存在しない場合、ｆａｌｓｅ（取得したＶＯＬＩＳＴが空かどうかで判断する）	
	*	* ： 			
	* 発生例外　： QueryRunnerException
	************************************************************************************************************/
	private boolean	isExistReportID(String p_strReportID) throws QueryRunnerException {
		try{

			// A shared lookup for getReportInfo and updateReportInfo to reject unknown ids.
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);
			//条件をセットする
		    ORMappingControl control = new ORMappingControl(new TrnReportORMappingVO());
			// Only the report_id column is requested, since the check needs just whether a row
			// exists.
			control.addExpresion("report_id");
			control.addCondition("report_id",p_strReportID);
			VOList list = mappingManager.select(control);
			// True when at least one row matches; an empty result gives false.
			return !list.isEmpty();
		}
		catch (QueryRunnerException e){throw e;}
		catch(ORMappingException e){throw new QueryRunnerException(e);}
	}

	/**
	 * <b>getReportTargetGroupByGroupID</b>
	 * 指定したグループコードによってレポートターゲットのリストを取得する
	 * @param SimpleVO（ＧｒｏｕｐＩＤ）
	 * @return VOList  ＝　ReportTargetMVO（レポートターゲット情報）のリスト
	 * @throws QueryRunnerException
	 */
	/**********************************************************************************************************
	*  メソッド名称： getReportTargetGroupByGroupID()
	*  メソッド説明： 指定したグループによってレポートターゲット情報を取得する。
	*              →ＤＡＯクラスを宣言して、SQL条件をセットして、
	*            　 グループＩＤ情報を利用してレポートターゲット情報を検査
	*  処理概要 ：	１、 DBに検索
	*		       　２、　グループＩＤ情報を利用してレポートターゲット情報を検査
	*	* ： 			
	* 発生例外　： QueryRunnerException
	************************************************************************************************************/
	public VOList getReportTargetGroupByGroupID(SimpleVO p_simpleVO) throws QueryRunnerException {
	    // The SimpleVO carries the group id.
	    String strParamGroupID = getStringFromSimpleVO(p_simpleVO);
		try {
			List<ReportTargetMVO> lstRet = null;
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);
			//パラメータをセットする
			ORMappingControl control = new ORMappingControl(new TrnReportTargetGroupORMappingVO());
			// Selects every target row for the group, across all reports.
			control.addCondition("group_id",strParamGroupID);
			VOList list = mappingManager.select(control);
			lstRet = new ArrayList<ReportTargetMVO>(list.size());

			// Each row becomes a ReportTargetMVO; no rows gives an empty list, not null.
			for( int i =0;i<list.size();i++){
				TrnReportTargetGroupORMappingVO reportTargetGroupORMappingVO = (TrnReportTargetGroupORMappingVO)list.getObject(i);
				lstRet.add(getReportTargetMVO(reportTargetGroupORMappingVO));
			}

			// The list is wrapped in a VOList for callers.
			return makeVOList(lstRet);
		}
		catch (QueryRunnerException e){
			throw e;}
		catch (ORMappingException e){
			throw new QueryRunnerException(e);}
	}
	/**
	 * <b>getTrnReportORMappingVO</b>
	 * レポート情報を対象VOをセットする。
	 * @param  ReportInfoMVO レポート情報
	 * @return TrnReportORMappingVOオフレポート情報VO
	 */
	private TrnReportORMappingVO getTrnReportORMappingVO(ReportInfoMVO reportInfoMVO){
		// Copies only the columns of the report table; the writer's name and authority, the target
		// groups and the split limit date are not carried over.
		TrnReportORMappingVO mappingVO = new TrnReportORMappingVO();

		mappingVO.setReportID(reportInfoMVO.getReportID());
		mappingVO.setSiteAdminUsed(reportInfoMVO.getSiteAdminUsed());
		mappingVO.setCommonUsed(reportInfoMVO.getCommonUsed());
		mappingVO.setWrittenAccount(reportInfoMVO.getWrittenUserID());
		mappingVO.setWrittenDate(reportInfoMVO.getWrittenDate());
		mappingVO.setLimitDate(reportInfoMVO.getLimitDate());
		mappingVO.setImportanceCD(reportInfoMVO.getImportanceCD());
		mappingVO.setTitle(reportInfoMVO.getTitle());
		mappingVO.setDetail(reportInfoMVO.getDetail());

		return mappingVO;
	}

	/**
	 * <b>getReportInfoMVO</b>
	 * レポート情報VOをセットする。
	 * @param  TrnReportORMappingVO レポート情報VO
	 * @return ReportInfoMVO レポート情報VO
	 */
	private ReportInfoMVO getReportInfoMVO(TrnReportORMappingVO reportORMappingVO){
		// The inverse of getTrnReportORMappingVO; the fields that are not persisted keep their
		// constructor defaults.
		ReportInfoMVO reportInfoMVO = new ReportInfoMVO();

		reportInfoMVO.setReportID(reportORMappingVO.getReportID());
		reportInfoMVO.setSiteAdminUsed(reportORMappingVO.getSiteAdminUsed());
		reportInfoMVO.setCommonUsed(reportORMappingVO.getCommonUsed());
		reportInfoMVO.setWrittenUserID(reportORMappingVO.getWrittenAccount());
		reportInfoMVO.setWrittenDate(reportORMappingVO.getWrittenDate());
		reportInfoMVO.setLimitDate(reportORMappingVO.getLimitDate());
		reportInfoMVO.setImportanceCD(reportORMappingVO.getImportanceCD());
		reportInfoMVO.setTitle(reportORMappingVO.getTitle());
		reportInfoMVO.setDetail(reportORMappingVO.getDetail());

		return reportInfoMVO;
	}

	/**
	 * Copies a target row into a ReportTargetMVO: the row's report id becomes the target id and
	 * the group id becomes the target group id.
	 */
	private ReportTargetMVO getReportTargetMVO(TrnReportTargetGroupORMappingVO groupORMappingVO){
		ReportTargetMVO reportTargetMVO = new ReportTargetMVO();

		reportTargetMVO.setReportTargetGroupID(groupORMappingVO.getGroupID());
		reportTargetMVO.setReportTargetID(groupORMappingVO.getReportID());

		return reportTargetMVO;
	}
}
