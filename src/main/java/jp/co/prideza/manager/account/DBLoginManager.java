/*
 * Reads and writes login accounts together with their group membership, group supervisors and
 * links to manager keys, and returns results wrapped in a VOList. Data moves through
 * ORMappingManager selects, inserts, updates and deletes built from ORMappingControl objects over
 * the mapping VOs, plus a few DBLoginDAO queries, while GroupManager supplies the site group list.
 * Most public methods unwrap a SimpleVO argument, lean on private helpers such as isExistGroupID,
 * isExistAccountID and getUserInfoMVO, and rethrow any ORMappingException they catch as
 * QueryRunnerException. updateAccount depends on a fixed order: it updates the login row and the
 * key link, deletes membership and the account's own supervisor rows, reads the remaining
 * supervisors, and only then re-inserts rows. The ID g0000000000 is handled apart from real group
 * IDs in the listing and key methods.
 */
package jp.co.prideza.manager.account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnBelongGroupNodeAbsoluteMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnBelongGroupTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLoginuserTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnPCUserDetailMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnSupervisorGroupTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.account.position.SiteGroupInfoMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * Relies on helpers not defined in this class (makeVOList, makeORMappingManagerMVO,
 * getStringFromSimpleVO, getDoubleKeyMapFromSimpleVO, getSequencedHashMapFromSimpleVO,
 * makeSimpleVO) to unwrap arguments and wrap results. Each collaborator is fetched inside the
 * method that uses it, through AssetInstance.addAssetInstance.
 */
public class DBLoginManager extends BaseManager {

 /**
  * 特権ユーザーの全アカウントを取得します。
  * @return 特権ユーザー全アカウント
  */
  public VOList getAllAccountAdmin() throws QueryRunnerException, SQLSubmitCollectionException {
      try {

          // The manager is looked up on each call rather than kept between calls, so the lookup
          // runs every time this method runs.
          ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

          //================================
          //sqlの生成
          //================================
          //「Select account From trnLoginUser Where authority_id = '特権' Order by account」のsqlを以下にて生成
          ORMappingControl control = new ORMappingControl(new TrnLoginuserTableMappingVO());
          // Only the account column is requested, and the loop below reads only getAccount from
          // each returned row.
          control.addExpresion("account");
          // Only A00001 accounts, sorted by account, are returned.
          control.addCondition("authority_id","A00001");
          control.addOrder("account");

          //================================
          //sqlExecute
          //================================
          VOList volist = orMappingManager.select(control);

          //================================
          //結果をListに格納
          //================================
          List<String> lstAccount = new ArrayList<String>(volist.size());
          // Each row is cast to TrnLoginuserTableMappingVO, the mapping type the control was built
          // on, and only its account is kept, in the query's sorted order.
          for (int intLPCnt = 0; intLPCnt < volist.size(); intLPCnt++) {
              TrnLoginuserTableMappingVO loginuserTableMappingVO = (TrnLoginuserTableMappingVO)volist.getObject(intLPCnt);
              lstAccount.add(loginuserTableMappingVO.getAccount());
          }

          // The VOList wraps a List<String> of account names. When no account matches, the list is
          // empty, not null.
          return  makeVOList(lstAccount);


      }catch(QueryRunnerException q){
          throw q;
      }catch(ORMappingException m){
          // ORMappingException is wrapped, so callers see only QueryRunnerException and
          // SQLSubmitCollectionException.
          throw new QueryRunnerException(m);
      }
  }


  /**
   * サイト管理者の全アカウントを取得します。
   * @param simpleVO 表示対象のグループID
   * @return サイト管理者全アカウント
   */
   public VOList getAllAccountSiteAdmin(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {

       //================================
       //結果格納Mapの作成
       //================================
       SequencedHashMap<String, List<String>> retSeq = new SequencedHashMap<String, List<String>>();

       // The group ID must not be null. isExistGroupID calls equals on it before any branch here
       // runs.
       String strParamGroupID = simpleVO.getString();

       try {
           // The DAO is used only in the g0000000000 branch. It is fetched before the existence
           // check, so an unknown group still pays for the lookup.
           DBLoginDAO dao = (DBLoginDAO) AssetInstance.addAssetInstance(this,DBLoginDAO.class);

           //================================
           //表示対象のグループIDが存在するか
           //================================
           if(!isExistGroupID(strParamGroupID)){
               // An unknown group ID stops the method before any account query runs. The caller
               // gets NOT_EXISTED_GROUP_ID, not an empty result.
               throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
           }

           //================================
           //excute
           //================================
           if(strParamGroupID.equals("g0000000000")){

               //サイト管理者の所属グループには個別グループと共通グループのアカウント両方が登録される。
               // 個別なのか共通なのかの区別は共通列「共通」で判断する。

               //特権ユーザー以外の共通アカウント取得
               List<String> listCommon = this.getCommonAccountNotAdmin();

               //サイト管理者の帰属グループ無しアカウントを取得
               List<String> lstAccount = dao.getNotGroupAccountAndParamAuthority("A00002");

               // Both fixed keys are put first, so they always lead the sequenced result and are
               // present even when empty. The per-group entries follow them.
               retSeq.put("NO_GROUP", new ArrayList<String>());
               retSeq.put("COMMON_GROUP", new ArrayList<String>());

               //帰属グループ無しアカウントを共通アカウントと個別アカウントを判断
               for(String account : lstAccount){
                   // Only common accounts without privileged authority count here. Any other
                   // group-less account goes to NO_GROUP.
                   if(listCommon.contains(account)){
                       // Example: with group-less accounts [u1, u2] and common non-privileged
                       // accounts [u2], u2 goes under COMMON_GROUP and u1 under NO_GROUP. Each
                       // group-less account lands under exactly one of the two keys.
                       retSeq.get("COMMON_GROUP").add(account);
                   }else{
                       retSeq.get("NO_GROUP").add(account);
                   }
               }
               
               //グループごとの所属アカウントを取得
               Map<String, List<String>> mapGroupAndAccoutList = this.getUserInfoMVOSiteAdminByGroupID();
               // The groups come from a HashMap, so they are added in hash order. The group_id
               // order of the query is not kept.
               Iterator<String> iterator = mapGroupAndAccoutList.keySet().iterator();
               // The per-group map comes from trnBelongGroup alone, so a group with no belong rows
               // gets no entry in this listing.
               while(iterator.hasNext()){
                   String groupID=iterator.next();
                   List<String> lstAccounts = mapGroupAndAccoutList.get(groupID);
                   // Each group's list keeps the row order of the group_id-sorted query. Accounts
                   // within one group are not sorted here.
                   retSeq.put(groupID,lstAccounts);
               }

           }else {
               //グループに所属する
               retSeq.put(strParamGroupID,this.getUserInfoMVOSiteAdminByGroupID(strParamGroupID));
           }

           // retSeq is already wrapped when finally clears the local. The returned VOList is built
           // before that step.
           return  makeVOList(retSeq);

       }catch(QueryRunnerException q){
           throw q;
       }catch(SQLSubmitCollectionException s){
           throw s;
       }finally {
           retSeq =  null;
       }

   }

   /**
    * 一般ユーザーの全アカウントを取得します。
    * @param simpleVO 表示対象のグループID
    * @return 特権ユーザーでないアカウント
    */
     public VOList  getAllAccountUser(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {

        //================================
        //結果格納Mapの作成
        //================================
        SequencedHashMap<String, List<String>> retSeq = new SequencedHashMap<String, List<String>>();

         // As in the site-admin listing, a null group ID fails inside isExistGroupID before any
         // account is read.
         String strParamGroupID = simpleVO.getString();

         try {
             // GroupManager is needed here only to build the group ID to name map, and only the
             // specific-group branch reads that map.
             GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,GroupManager.class);
             DBLoginDAO dao = (DBLoginDAO) AssetInstance.addAssetInstance(this,DBLoginDAO.class);

             //================================
             //表示対象のグループIDが存在するか
             //================================
             if(!isExistGroupID(strParamGroupID)){
                 // The existence check comes before the group-name map is built, so an unknown ID
                 // skips that query.
                 throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
             }

            //================================
            //グループIDとグループ名の紐つけ
            //================================
            DoubleKeyMap<String, String> doubleKeyMap = getDoubleKeyMapFromSimpleVO(groupManager.getSiteGroupIDAndName());

            //================================
            //excute
            //================================
             if(strParamGroupID.equals("g0000000000")){

                 //ユーザーの所属グループには個別グループと共通グループのアカウント両方が登録される。個別なのか共通なのかの区別は共通列「共通」で判断する。
                 //特権ユーザー以外の共通アカウント取得
                 List<String> listCommon = this.getCommonAccountNotAdmin();

                 //一般ユーザーの帰属グループ無しアカウントを取得
                 List<String> lstAccount = dao.getNotGroupAccountForUser();

                 // This uses the same layout as the site-admin listing, with the two fixed keys
                 // first and the groups after them. Here, though, the group-less accounts come
                 // from getNotGroupAccountForUser, and the groups are keyed by group name, not
                 // group ID.
                 retSeq.put("NO_GROUP", new ArrayList<String>());
                 retSeq.put("COMMON_GROUP", new ArrayList<String>());

                 //帰属グループ無しアカウントを共通アカウントと個別アカウントを判断
                 for(String account : lstAccount){
                     // The common list excludes A00001 accounts. So a group-less common account
                     // with that authority, if the DAO returns one, is filed under NO_GROUP.
                     if(listCommon.contains(account)){
                         retSeq.get("COMMON_GROUP").add(account);
                     }else{
                         retSeq.get("NO_GROUP").add(account);
                     }
                 }
                 
                 //通常のアカウント（帰属グループ無し・共通以外）を取得
                 retSeq.put(getNotCommonAndAccountByGroupID());

            }else {

                //所属するグループ名を取得
                String groupName = doubleKeyMap.getValueForKey(strParamGroupID);

                // The full name-keyed map is fetched even for one group and then narrowed. Its
                // keys are group names, which is why the ID was turned into a name just above.
                SequencedHashMap<String, List<String>> map = getNotCommonAndAccountByGroupID();

                //設定されたグループ名と紐つきアカウントを取得（所定のグループ名にアカウントが存在しない可能性がある。）
                List<String> lstAccount = map.get(groupName);
                // A group with no matching accounts still comes back under its name, with an empty
                // list.
                if(lstAccount == null){
                    lstAccount = new ArrayList<String>(0);
                }
                
                // The single entry is keyed by the group name, not by the requested ID. Callers of
                // the two listing methods must expect different key kinds.
                retSeq.put(groupName,lstAccount);
            }

            // For g0000000000 the map holds NO_GROUP, COMMON_GROUP and then every named group.
            // Otherwise it holds one entry.
            return  makeVOList(retSeq);

        }catch(QueryRunnerException q){
            throw q;
        }catch(SQLSubmitCollectionException s){
            throw s;
        }finally {
            retSeq = null;
        }

    }

 /**
  * アカウント1つの情報を取得します。
  * @param simpleVO アカウント
  * @return アカウント情報
 * @throws SQLSubmitCollectionException 
 * @throws QueryRunnerException 
  */
  public VOList getAccount(SimpleVO simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {
      try {
          // The SimpleVO carries the account string, which goes unchanged to getUserInfoMVO.
          String account = this.getStringFromSimpleVO(simpleVO);
          // An unknown account gives SQLSubmitCollectionException NOT_EXISTED_ACCOUNT_CD from
          // getUserInfoMVO, not an empty VOList.
          return makeVOList(getUserInfoMVO(account));
      }catch(QueryRunnerException q){
          throw q;
      }catch(SQLSubmitCollectionException s){
          throw s;
      }
  }

  /**
   * アカウント紐つき情報を修正します。
   * @param userInfoMVO アカウント紐つき情報
   */
   public void updateAccount(UserInfoMVO userInfoMVO) throws QueryRunnerException, SQLSubmitCollectionException {

       try {

           // All inputs are read up front. The existence check below runs after the trimming rules
           // but before any write, so an unknown account leaves every table untouched.
           String account = userInfoMVO.getAccount();
           String password = userInfoMVO.getPassword();
           String userName = userInfoMVO.getUserName();
           String authority = userInfoMVO.getAuthority();
           boolean common = userInfoMVO.getCommon();
           boolean bExportFlag = userInfoMVO.getExportFlag();
           String absoluteKey = userInfoMVO.getAbsoluteKey();
           // The group map is read only when the authority is A00002. For any other authority,
           // membership and the account's supervisor rows are deleted below and none are
           // re-inserted.
           SequencedHashMap<String,SiteGroupInfoMVO> seqGroupInfo = userInfoMVO.getGroup();

           // A blank or whitespace-only user name or key is stored or passed on as null, never as
           // a blank string.
           if(userName != null){
               if(userName.trim().equals("")){
                   userName = null;
               }
           }
           if(absoluteKey != null){
               if(absoluteKey.trim().equals("")){
                   absoluteKey = null;
               }
           }

           // Every write below goes through this one manager instance. The method itself starts no
           // transaction.
           ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
           ORMappingControl control = null;

           //アカウント存在チェック
           if(!this.isExistAccountID(account)){
               // This is the only check before the first update. A failure in a later step leaves
               // the earlier writes in place unless the caller's transaction handling undoes them.
               throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_ACCOUNT_CD);
           }

           //================================
           //trnLoginuserテーブルの更新(ユーザー名・権限・パスワード・共通)
           //================================
           TrnLoginuserTableMappingVO trnLoginuserTableMappingVO = new TrnLoginuserTableMappingVO();
           // The account column is not set on the VO, because it serves only as the where
           // condition. This update changes the other fields and never renames the account.
           trnLoginuserTableMappingVO.setPassword(password);
           trnLoginuserTableMappingVO.setUserName(userName);
           trnLoginuserTableMappingVO.setAuthorityID(authority);
           trnLoginuserTableMappingVO.setCommon(common);
           trnLoginuserTableMappingVO.setExportFlag(bExportFlag);

           control = new ORMappingControl(trnLoginuserTableMappingVO);
           control.addCondition("account",account);
           // Password, user name, authority, common and export flag are all taken from the form,
           // so a value the caller leaves unset is sent as given, not kept from the old row.
           orMappingManager.update(makeORMappingManagerMVO(control));
           
           // trnPCUserDetailテーブルの紐つき情報を更新
           this.updatePCUserAccount(account, absoluteKey);

           //================================
           //trnBelongGroupテーブルの削除
           //================================
           control = new ORMappingControl(new TrnBelongGroupTableMappingVO());
           // Every membership row of the account is removed and then rebuilt from the form's group
           // map, so that map is the full new membership, not a change list.
           control.addCondition("account",account);
           orMappingManager.delete(makeORMappingManagerMVO(control));

           //================================
           //trnSupervisorGroupテーブルの削除
           //================================
           control = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
           // The account's own supervisor rows are removed here. They come back only for groups
           // re-inserted below that still carry a supervisor value.
           control.addCondition("account",account);
           orMappingManager.delete(makeORMappingManagerMVO(control));
           
           //グループIDとSVのマップ
           HashMap<String, String> mapGroupIDAndSV = new HashMap<String, String>();
           
           // The delete just above has already removed this account's supervisor rows. So this map
           // holds only the groups supervised by other accounts. When a group has several rows,
           // the last one read wins.
           VOList list3 = orMappingManager.select(makeORMappingManagerMVO(new ORMappingControl(new TrnSupervisorGroupTableMappingVO())));
           // Rows are read one by one into the group-to-account map. This read sees the table as
           // it stands after the two deletes above.
           for(int i = 0; i < list3.size(); i++){
               TrnSupervisorGroupTableMappingVO tmpGroupTableMappingVO = (TrnSupervisorGroupTableMappingVO)list3.getObject(i);
               // The group ID is the key, so each group maps to a single supervisor account.
               mapGroupIDAndSV.put(tmpGroupTableMappingVO.getGroupID(), tmpGroupTableMappingVO.getAccount());
           }
           

           //グループ登録
           //紐つき処理
           //グループによるtrnSupervisorGroup登録
           if("A00002".equals(authority)){
               // The loop runs by index because this SequencedHashMap gives the key at i through
               // get(int) and the value through getValue(int). Groups are processed in the form's
               // insert order.
               for(int i = 0 ; i < seqGroupInfo.size(); i++){
                   String groupID = seqGroupInfo.get(i);
                   SiteGroupInfoMVO siteGroupInfoMVO = seqGroupInfo.getValue(i);
                   String sv = siteGroupInfoMVO.getStrSuperVisor();
                   // nowSV is null when no other account supervises the group, because this
                   // account's own rows were deleted before the map was filled.
                   String nowSV = mapGroupIDAndSV.get(groupID);
                   // A supervisor is inserted only when the form gives one and no other account
                   // supervises the group yet. If another account already supervises it, that
                   // account stays and nothing is inserted. The supervisor value is never stored
                   // itself: the row always records the account being updated.
                   if(sv != null && !"".equals(sv) && nowSV == null){
                       //trnSupervisorGroupテーブルの追加
                       TrnSupervisorGroupTableMappingVO trnSupervisorGroupTableMappingVO = new TrnSupervisorGroupTableMappingVO();
                       // The group gets this account as supervisor, regardless of which non-blank
                       // value the form held.
                       trnSupervisorGroupTableMappingVO.setGroupID(groupID);
                       trnSupervisorGroupTableMappingVO.setAccount(account);
                       control = new ORMappingControl(trnSupervisorGroupTableMappingVO);
                       orMappingManager.insert(makeORMappingManagerMVO(control));
                   }else if(sv == null || "".equals(sv)){
                       //trnSupervisorGroupテーブルの削除
                       control = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
                       // With a blank or null supervisor field, every supervisor row of the group
                       // is deleted, including one held by another account. Clearing the field on
                       // one account's form therefore removes the group's supervisor outright.
                       control.addCondition("group_id", groupID);
                       orMappingManager.delete(control);
                   }

                   //trnBelongGroupテーブルの追加
                   TrnBelongGroupTableMappingVO belongGroupTableMappingVO = new TrnBelongGroupTableMappingVO();
                   // A belong row is inserted for every group in the form, whatever happened to
                   // the supervisor rows, so membership is rebuilt even when no supervisor row
                   // changes.
                   belongGroupTableMappingVO.setAccount(account);
                   belongGroupTableMappingVO.setGroupID(groupID);
                   control = new ORMappingControl(belongGroupTableMappingVO);
                   orMappingManager.insert(makeORMappingManagerMVO(control));
               }
           }


       }catch(QueryRunnerException q){
           throw q;
       }catch(ORMappingException m){
           // The wrapping keeps the declared exceptions to QueryRunnerException and
           // SQLSubmitCollectionException, which the other catch clauses rethrow unchanged.
           throw new QueryRunnerException(m);
       }catch(SQLSubmitCollectionException s){
           throw s;
       }
   }

   /**
    * アカウントを削除します。
    * @param simpleVO アカウント
    */
   public void deleteAccount(SimpleVO simpleVO) throws QueryRunnerException {

       try {

           // The SimpleVO holds the account string to delete.
           String account = this.getStringFromSimpleVO(simpleVO);

           ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

           //================================
           //trnLoginuserテーブルの削除
           //================================
           ORMappingControl control = new ORMappingControl(new TrnLoginuserTableMappingVO());
           // No existence check comes first. An unknown account just matches no row and is not
           // reported as an error.
           control.addCondition("account",account);

           // Only the trnLoginuser row is deleted here. Membership, supervisor and manager-key
           // rows of the account are not touched by this method.
           orMappingManager.delete(makeORMappingManagerMVO(control));

       }catch(QueryRunnerException q){
           throw q;
       }catch(ORMappingException m){
           throw new QueryRunnerException(m);
       }
   }

   /**
    * アカウントID変更をします。（DBを直接操作）
    * @param infoMVO アカウント紐つき情報
    */
    public void changeAccountID(UserInfoMVO infoMVO) throws QueryRunnerException {
        // beforeAccount picks the row to change, and account is the new value written into it.
        String beforeAccount = infoMVO.getBeforeAccount();
        String account = infoMVO.getAccount();
        try {

            //================================
            //trnLoginuserテーブルの更新
            //================================
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
            TrnLoginuserTableMappingVO trnLoginuserTableMappingVO = new TrnLoginuserTableMappingVO();
            // Only the account field is set, so the rest of the login row keeps its stored values.
            trnLoginuserTableMappingVO.setAccount(account);
            ORMappingControl control = new ORMappingControl(trnLoginuserTableMappingVO);
            // Only the account column of trnLoginuser is rewritten. Rows in other tables that hold
            // beforeAccount are left as they are.
            control.addCondition("account",beforeAccount);
            // No check is made that the new account is unused or that the old one exists. An
            // unknown beforeAccount simply updates no row.
            orMappingManager.update(makeORMappingManagerMVO(control));

        }catch(QueryRunnerException q){
            throw q;
        }catch(ORMappingException m){
            throw new QueryRunnerException(m);
        }
    }

    /**
     * アカウントを新規で作ります。
     * @param infoMVO アカウント紐つき情報
     */
  public void makeAccount(UserInfoMVO infoMVO) throws QueryRunnerException, SQLSubmitCollectionException {

      try {
          // common, authority and the key decide below whether a manager-key row is linked. The
          // same values also go into the login row.
          boolean common = infoMVO.getCommon();
          String nodeAbsolute = infoMVO.getAbsoluteKey();
          String authority = infoMVO.getAuthority();
          String account = infoMVO.getAccount();

          //================================
          //trnLoginuserテーブルの登録
          //================================
          ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
          // No existence check comes before the insert, so a duplicate account surfaces only as
          // whatever error the insert itself raises.
          TrnLoginuserTableMappingVO trnLoginuserTableMappingVO = new TrnLoginuserTableMappingVO();

          //アカウント
          trnLoginuserTableMappingVO.setAccount(infoMVO.getAccount());
          //パスワード
          trnLoginuserTableMappingVO.setPassword(infoMVO.getPassword());
          //ユーザー名
          trnLoginuserTableMappingVO.setUserName(infoMVO.getUserName());
          //共通
          trnLoginuserTableMappingVO.setCommon(infoMVO.getCommon());
          //権限
          trnLoginuserTableMappingVO.setAuthorityID(infoMVO.getAuthority());
          //出力権限
          trnLoginuserTableMappingVO.setExportFlag(infoMVO.getExportFlag());
          //insert
          orMappingManager.insert(makeORMappingManagerMVO(new ORMappingControl(trnLoginuserTableMappingVO)));

          //================================
          //trnPCUserDetailテーブルの更新（accountを設定）
          //================================

          //個別 && 権限A00003 && nodeAbsolute指定あり
          if(!common && "A00003".equals(authority)
           && (nodeAbsolute != null && !nodeAbsolute.equals(""))){
              // Example: common false, authority A00003 and key K link the detail row whose
              // node_absolute is K to the new account. With common true, any other authority, or a
              // null or empty key, no detail row is touched.
              TrnPCUserDetailMappingVO trnPCUserDetailMappingVO = new TrnPCUserDetailMappingVO();
              trnPCUserDetailMappingVO.setAccount(account);
              ORMappingControl control = new ORMappingControl(trnPCUserDetailMappingVO);
              // Unlike updateAccount, the key is not trimmed here. A whitespace-only key is not
              // treated as blank and is used as the condition as given.
              control.addCondition("node_absolute", nodeAbsolute);
              orMappingManager.update(makeORMappingManagerMVO(control));
          }


      }catch(QueryRunnerException q){
          throw q;
      }catch(ORMappingException m){
          throw new QueryRunnerException(m);
      }
  }

  /**
   * パスワード変更をします。
   * @param infoMVO アカウント紐つき情報
   */
   public void updatePassword(UserInfoMVO infoMVO) throws QueryRunnerException {

       try {

           // The account selects the row, and only the password is written.
           String account = infoMVO.getAccount();
           String password = infoMVO.getPassword();

           ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

           //================================
           //trnLoginuserテーブルの更新
           //================================
           TrnLoginuserTableMappingVO trnLoginuserTableMappingVO = new TrnLoginuserTableMappingVO();
           //設定する内容はpassword
           trnLoginuserTableMappingVO.setPassword(password);

           ORMappingControl control = new ORMappingControl(trnLoginuserTableMappingVO);
           //where account = account;
           control.addCondition("account",account);
           // An unknown account matches no row. Nothing here reports that no row changed.
           orMappingManager.update(makeORMappingManagerMVO(control));

       }catch(QueryRunnerException q){
           throw q;
       }catch(ORMappingException m){
           throw new QueryRunnerException(m);
       }
   }

    /**
     * アカウントが存在するかチェックします。
     * @param simpleVO アカウント
     */
    public VOList isExistedAccountID(SimpleVO simpleVO) throws QueryRunnerException {

        try {

            boolean result = false;
            String account = this.getStringFromSimpleVO(simpleVO);

            // The check is a full select on trnLoginuser. Only whether any row came back matters.
            result = this.isExistAccountID(account);

            // The boolean is wrapped in a VOList so that this method returns the same type as the
            // other public methods.
            return makeVOList(result);

        }catch(QueryRunnerException q){
            throw q;
        }
    }

    /**
     * 管理者を除くサイトグループ情報を取得します。
     * @return サイトグループ情報
     */
    public VOList getSiteGroupInfoWithoutAdmin() throws QueryRunnerException {
    	
    	// ループ内で利用するコレクション
        SequencedHashMap<String, SiteGroupInfoMVO> siteGroupInfoSequencedHashMap = new SequencedHashMap<String, SiteGroupInfoMVO>();

        try {
        	// GroupManager gives the list of groups that excludes the admin group. This method
        	// adds supervisor and member data to each group.
        	GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,GroupManager.class);
        	ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
        	
        	
        	// グループを取得
        	VOList siteGroupInfoVolist = groupManager.getSiteGroupInfoWithoutAdmin();
        	SequencedHashMap<String, SiteGroupDetailMVO> siteGroupDetailInfoSequencedHashMap = new SequencedHashMap<String, SiteGroupDetailMVO>();
        	
        	// The VOList from GroupManager is turned back into a group ID to SiteGroupDetailMVO
        	// map, in GroupManager's order. The empty map made just before is replaced at once.
        	siteGroupDetailInfoSequencedHashMap = getSequencedHashMapFromSimpleVO(siteGroupInfoVolist);
        	
        	// Each group costs one supervisor select plus the member selects in
        	// getAccountAndNameToManageGroupID, one per belong row. So the work grows with the
        	// total number of memberships.
        	for(int i = 0; i < siteGroupDetailInfoSequencedHashMap.size(); i++){
        	    String groupID = siteGroupDetailInfoSequencedHashMap.get(i);
        	    SiteGroupDetailMVO detailMVO = siteGroupDetailInfoSequencedHashMap.getValue(i);
                SiteGroupInfoMVO siteGroupInfoMVO = new SiteGroupInfoMVO();
                siteGroupInfoMVO.setSiteGroupDetailMVO(detailMVO);
                ORMappingControl mappingControl = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
                // The supervisor query uses the detail's own site group ID, while the result entry
                // is keyed by the map key groupID.
                mappingControl.addCondition("group_id", detailMVO.getStrSiteGroupID());
                VOList ORMappingvolist = orMappingManager.select(makeORMappingManagerMVO(mappingControl));
                
                // Only the first supervisor row of a group is used. A group with none keeps no
                // supervisor value.
                if(!ORMappingvolist.isEmpty()){
                    TrnSupervisorGroupTableMappingVO trnSupervisorGroupTableMappingVO = (TrnSupervisorGroupTableMappingVO)ORMappingvolist.getObject(0);
                    siteGroupInfoMVO.setStrSuperVisor(trnSupervisorGroupTableMappingVO.getAccount());
                }
                // The member map holds only accounts that still have a login row, mapped to their
                // user names.
                SequencedHashMap<String ,String> sequencedHashMap =  getAccountAndNameToManageGroupID(detailMVO.getStrSiteGroupID());
                siteGroupInfoMVO.setSeqAccountAndName(sequencedHashMap);
                // Groups keep GroupManager's order in the result, so the caller sees them in the
                // same sequence.
                siteGroupInfoSequencedHashMap.put(groupID, siteGroupInfoMVO);
        	}
        	
        	// The result maps group ID to SiteGroupInfoMVO. A group with no supervisor and no
        	// members still appears, with an empty member map.
        	return makeVOList(siteGroupInfoSequencedHashMap);
        	
        } catch(QueryRunnerException q){
            throw q;
        } catch (ORMappingException ormapping) {
        	throw new QueryRunnerException(ormapping);
        } finally{
            siteGroupInfoSequencedHashMap = null;
        }
    }

    /**
     * スーパーバイザーが未設定のグループと、指定したスーパーバイザーが担当するグループの一覧を取得します。
     * @param simpleVO スーパーバイザー
     * @return グループIDとグループ名
     */
    public VOList getNotExistSVGroupInfo(SimpleVO simpleVO) throws QueryRunnerException {

        try {
            // The account may be null or empty. Then only the groups with no supervisor are
            // returned.
            String account = this.getStringFromSimpleVO(simpleVO);
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
            GroupManager groupManager = (GroupManager)AssetInstance.addAssetInstance(this,GroupManager.class);
            
            //返される結果
            DoubleKeyMap<String,String> retDblMap = new DoubleKeyMap<String,String>();
            
            //グループIDとグループ名の紐つけ
            DoubleKeyMap<String, String> dblAllGroupIDAndName = getDoubleKeyMapFromSimpleVO(groupManager.getSiteGroupIDAndName());

            //================================
            //担当したグループ関係を除外
            //================================
            VOList listVOSV = orMappingManager.select(makeORMappingManagerMVO(new ORMappingControl(new TrnSupervisorGroupTableMappingVO())));
            // lstSV lists every group that has any supervisor row, whoever supervises it.
            List<String> lstSV = new ArrayList<String>(listVOSV.size());
            for(int i = 0 ;i < listVOSV.size(); i++){
                TrnSupervisorGroupTableMappingVO groupTableMappingVO = (TrnSupervisorGroupTableMappingVO)listVOSV.getObject(i);
                lstSV.add(groupTableMappingVO.getGroupID());
            }

            //グループIDとグループ名の紐つけ
            for(int i = 0; i < dblAllGroupIDAndName.size(); i++){
                String groupID = dblAllGroupIDAndName.getKey(i);
                String groupName = dblAllGroupIDAndName.getValue(i);
                // Example: groups g1, g2, g3 with supervisor rows g1→a and g2→b. This step keeps
                // only g3, and for account a the next block adds g1, giving g3 then g1.
                if(!lstSV.contains(groupID)){
                    retDblMap.put(groupID, groupName);
                }
            }


            //================================
            //担当したグループ関係を追加
            //===============================
            if(account != null && !"".equals(account)){
                
                //sql
                ORMappingControl control = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
                // Only group_id is requested, because just the supervised group IDs are needed to
                // add them back.
                control.addExpresion("group_id");
                control.addCondition("account",account);
                VOList listManagementSVGroup = orMappingManager.select(makeORMappingManagerMVO(control));
                for(int i = 0; i < listManagementSVGroup.size(); i++){
                    TrnSupervisorGroupTableMappingVO groupTableMappingVO = (TrnSupervisorGroupTableMappingVO)listManagementSVGroup.getObject(i); 
                    String groupID = groupTableMappingVO.getGroupID();
                    // This check keeps a group that is already in the result from being added
                    // twice.
                    if(!retDblMap.containsKey(groupID)){ 
                        // Groups added here follow the unsupervised ones, in the order of the
                        // account's supervisor rows, and take their names from the site group map.
                        retDblMap.put(groupID, dblAllGroupIDAndName.getValueForKey(groupID));
                    }
                }
            }
            
            // The result is a group ID to group name DoubleKeyMap, which lists the groups this
            // account could supervise.
            return makeVOList(retDblMap);

        }catch(QueryRunnerException q){
            throw q;
        }catch(ORMappingException m){
            throw new QueryRunnerException(m);
        }

    }

    /**
     * グループ情報を取得します。
     * @param p_simpleVO グループID
     * @return サイトグループ情報
     */
    public VOList getSiteGroupInfo(SimpleVO p_simpleVO) throws QueryRunnerException, SQLSubmitCollectionException {
        // The raw SimpleVO is kept as well, because GroupManager takes the VO itself below.
        String strParamSiteGroupID = super.getStringFromSimpleVO(p_simpleVO);
        // The info object is created before the checks but is returned only when every step
        // succeeds.
        SiteGroupInfoMVO siteGroupInfoMVO = new SiteGroupInfoMVO();
        try {
            GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,GroupManager.class);
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

           //グループが存在しない場合
            if(!isExistGroupID(strParamSiteGroupID)){
                // An unknown group stops the method with NOT_EXISTED_GROUP_ID. For g0000000000 the
                // check passes, so the first GroupManager row is used as is.
                throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_GROUP_ID);
            }

            //グループ情報を取得
            VOList list = groupManager.getListSiteGroupDetailMVOByGroupID(p_simpleVO);
            // The group detail is read from the first element only. The group's existence was
            // checked just above.
            SiteGroupDetailMVO groupDetailMVO = (SiteGroupDetailMVO)(list.getObject(0));

            //supervisorの取得
            ORMappingControl control = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
            control.addCondition("group_id", strParamSiteGroupID);
            // The same list variable is reused for the supervisor query. The group detail has
            // already been taken from it.
            list = orMappingManager.select(makeORMappingManagerMVO(control));
            String sv = null;
            // With no supervisor row, sv stays null before it is passed through nullToBlank.
            if(!list.isEmpty()){
                sv = ((TrnSupervisorGroupTableMappingVO)list.getObject(0)).getAccount();
            }
            siteGroupInfoMVO.setSiteGroupDetailMVO(groupDetailMVO);
            siteGroupInfoMVO.setStrSuperVisor(StringUtil.nullToBlank(sv));

            //グループ所属のアカウント及びアカウント名を設定
            SequencedHashMap<String,String> sequencedHashMap =  getAccountAndNameToManageGroupID(strParamSiteGroupID);
            // The member map is built by getAccountAndNameToManageGroupID. It is keyed by account
            // with user names and skips belong rows without a login row.
            siteGroupInfoMVO.setSeqAccountAndName(sequencedHashMap);

        // The VOList holds one SiteGroupInfoMVO made of the detail, the supervisor or a blank, and
        // the members.
        return makeVOList(siteGroupInfoMVO);
    }catch(QueryRunnerException q){
            throw q;
        }catch(SQLSubmitCollectionException s){
            throw s;
        }catch (ORMappingException ormapping) {
            throw new QueryRunnerException(ormapping);
        }
    }

    /**
     * グループ所属する担当者を変更します。
     * @param simpleVO グループ所属する担当者情報（グループID:担当者）
     */
   public void updateSuperVisorByGroupID(SimpleVO simpleVO) throws QueryRunnerException{

       //================================
       //SVとグループIDの紐つけを取得。
       //================================
       DoubleKeyMap<String, String> dblGrpIDAndSV = getDoubleKeyMapFromSimpleVO(simpleVO);

       try {
           ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
           // Only the first group/supervisor pair in the map is applied, and any further pairs are
           // ignored. An empty map makes the method do nothing.
           if(!dblGrpIDAndSV.isEmpty()){
               //グループ所属する担当者情報（グループID:担当者）
               String groupID = dblGrpIDAndSV.getKey(0);
               // The supervisor value is used as given. An empty string means "clear the
               // supervisor".
               String sv = dblGrpIDAndSV.getValue(0);

               //１、trnSupervisorGroup既存削除
               ORMappingControl mappingControl = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
               mappingControl.addCondition("group_id",groupID);
               // The delete runs before the insert, so the group ends with at most the one
               // supervisor row written here. With a blank supervisor, the group is just left
               // without one.
               orMappingManager.delete(makeORMappingManagerMVO(mappingControl));

               //２、trnSupervisorGroup登録
               if(!"".equals(sv)){
                   TrnSupervisorGroupTableMappingVO groupTableMappingVO = new TrnSupervisorGroupTableMappingVO();
                   groupTableMappingVO.setGroupID(groupID);
                   groupTableMappingVO.setAccount(sv);
                   // No check is made that the supervisor account exists. The row stores whatever
                   // value the caller sent.
                   orMappingManager.insert(makeORMappingManagerMVO(new ORMappingControl(groupTableMappingVO)));
               }
           }

       }catch(QueryRunnerException q){
           throw q;
       }catch(ORMappingException m){
           throw new QueryRunnerException(m);
       } 
   }

    /**
     * 共通アカウント情報を取得します。
     * @return 共通アカウント
     */
    public VOList getCommonAccount() throws QueryRunnerException{

        try {

            //返される結果
            List<String> retListCommonAccount = null;

            // The result is a VOList of account names. It is empty, not null, when no account is
            // flagged common.
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

            //sql文の作成
            ORMappingControl control = new ORMappingControl(new TrnLoginuserTableMappingVO());
            control.addExpresion("account");
            // Every common account, whatever its authority, is returned in account order.
            control.addCondition("common", "1");
            control.addOrder("account");

            // The rows come back in account order because of the order clause above.
            VOList list = orMappingManager.select(makeORMappingManagerMVO(control));
            retListCommonAccount = new ArrayList<String>(list.size());
            for(int i = 0 ;i < list.size(); i++){
                TrnLoginuserTableMappingVO loginuserTableMappingVO = (TrnLoginuserTableMappingVO)list.getObject(i);
                retListCommonAccount.add(loginuserTableMappingVO.getAccount());
            }

            // Unlike getCommonAccountNotAdmin, this returns a wrapped VOList and includes A00001
            // accounts.
            return makeVOList(retListCommonAccount);

        }catch(QueryRunnerException q){
            throw q;
        }catch(ORMappingException m){
            throw new QueryRunnerException(m);
        }


    }

    /**
     * 管理キーに紐つくアカウント情報を取得します。
     * @param simpleVO 担当対象となる管理キー
     * @return アカウント情報
     * @throws QueryRunnerException
     * @throws SQLSubmitCollectionException
     */
    public VOList getAccountByManagerKeyValue(SimpleVO simpleVO)throws QueryRunnerException, SQLSubmitCollectionException{

        //管理キーを取得
        String managerKeyValue = this.getStringFromSimpleVO(simpleVO);

        try{

            // The key comes from the SimpleVO and is used below as the node_absolute condition
            // without trimming.
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

            //登録アカウント
            String account = null;

            //担当対象となる管理キーを既存アカウントを紐つき
            ORMappingControl control = new ORMappingControl(new TrnPCUserDetailMappingVO());
            // Only one column is requested from the detail table. The account is then read from
            // the returned row.
            control.addExpresion("e0000000531");
            control.addCondition("node_absolute",managerKeyValue);
            // node_absolute is matched by equality, so a key that differs only in surrounding
            // spaces finds no row.
            VOList list = orMappingManager.select(makeORMappingManagerMVO(control));
            // Both a missing detail row and a row without an account give the same
            // NOT_EXISTED_ACCOUNT_CD error.
            if(list.isEmpty()){
                throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_ACCOUNT_CD);
            }
            // Only the first row matching the key is used.
            account =  ((TrnPCUserDetailMappingVO)list.getObject(0)).getAccount();
            if(account == null || "".equals(account) ){
                throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_ACCOUNT_CD);
            }

            //既存アカウント情報を取得
            UserInfoMVO infoMVO = getUserInfoMVO(account);

            // The result wraps the same UserInfoMVO that getAccount would return for that account,
            // including its groups and supervisor flag.
            return makeVOList(infoMVO);

        }catch(QueryRunnerException q){
            throw q;
        }catch(SQLSubmitCollectionException s){
            throw s;
        }catch(ORMappingException m){
            throw new QueryRunnerException(m);
        }

    }

    /**
     * グループに対して担当していない管理キーを取得します。
     * @param simpleVO グループ
     * @return 担当していない管理キー
     */
     public VOList getListNotBelongManagerKey(SimpleVO simpleVO)throws QueryRunnerException {

         // The group ID is read before the try, so a failure to unwrap the VO is not wrapped in
         // QueryRunnerException.
         String groupID = this.getStringFromSimpleVO(simpleVO);

         try {
             
             // For a specific group whose keys are all assigned, this list stays empty and is
             // returned as such.
             List<String> lstRet = new ArrayList<String>();

             ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
             DBLoginDAO dao = (DBLoginDAO) AssetInstance.addAssetInstance(this, DBLoginDAO.class);
            
             //すべてグループが担当できない管理キー
             List<String> listAllNotBelongManagerKey = dao.getListNotBelongManagerKey();
            
             //個別グループの場合
             List<String> lstManagerKeyValue = new ArrayList<String>();
             // For a specific group, the result holds only the keys that are both assigned to that
             // group and in the DAO's unassigned list. It keeps the order of the group's keys. For
             // g0000000000, the DAO list is returned as is.
             if(!"g0000000000".equals(groupID)){
            
                 //呼び側で指定したグループが担当した管理キー
                 ORMappingControl control = new ORMappingControl(new TrnBelongGroupNodeAbsoluteMappingVO());
                 control.addExpresion("node_absolute");
                 control.addCondition("group_id",groupID);
                 // Only node_absolute is requested. Each row's key is read through getManagerKey.
                 VOList  list = orMappingManager.select(control);
            
                 for(int i = 0; i < list.size(); i++){
                     TrnBelongGroupNodeAbsoluteMappingVO mappingVO = (TrnBelongGroupNodeAbsoluteMappingVO)list.getObject(i);
                     lstManagerKeyValue.add(mappingVO.getManagerKey());
                 }
            
                 // Example: group keys [k1, k2, k3] and a DAO list [k3, k1, k9] give [k1, k3],
                 // following the group's order. Each contains call scans the whole DAO list.
                 for(String managerKey : lstManagerKeyValue){
                     if(listAllNotBelongManagerKey.contains(managerKey)){
                         lstRet.add(managerKey);
                     }
                 }
             }
            
             //グループ無しの場合
             else{
                 // In this branch the DAO's list object itself is wrapped, not a copy of it.
                 lstRet = listAllNotBelongManagerKey;
             }
     
             return makeVOList(lstRet);
            
         }catch(QueryRunnerException q){
             throw q;
         }catch(ORMappingException m){
             throw new QueryRunnerException(m);
         }
     }
    
    /**
     * グループIDとSVにマップを生成します。
     */
    public VOList getMapGroupIDAndSV() throws QueryRunnerException{
        
        try {
            //グループIDとSVの紐つけを取得。
            HashMap<String, String>  ret = null;
            // The select has no condition, so every supervisor row in the table is read.
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
             ORMappingControl control = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
             VOList list = orMappingManager.select(control);
             // A HashMap is used, so the groups in the result have no set order.
             ret = new HashMap<String, String>();
             for(int i = 0; i < list.size(); i++){
                 TrnSupervisorGroupTableMappingVO mappingVO = (TrnSupervisorGroupTableMappingVO)list.getObject(i);
                 String groupID = mappingVO.getGroupID();
                 String account = mappingVO.getAccount();
                 // A group with several supervisor rows keeps the one read last.
                 ret.put(groupID,account);
             }
             // The VOList wraps a group ID to supervisor account map. It is empty when no
             // supervisor rows exist.
             return makeVOList(ret);
        }catch(QueryRunnerException q){
            throw q;
        }catch(ORMappingException m){
            throw new QueryRunnerException(m);
        }
    }
    
    /**
     * 指定したグループを担当したSVアカウントを取得します。
     * @param groupID 指定したグループ
     * @throws QueryRunnerException
     * @return SVアカウント
     */
    public VOList getSuperVisorUserInfo(String groupID) throws QueryRunnerException{

        try {
            // This public method takes a plain String group ID rather than a SimpleVO, and passes
            // it straight to the DAO.
            DBLoginDAO dao = (DBLoginDAO) AssetInstance.addAssetInstance(this,DBLoginDAO.class);
            UserInfoMVO userInfoMVO = dao.getSVUserInfoMVOByGroupID(groupID);
            // Whatever UserInfoMVO the DAO returns is wrapped without further checks.
            return makeVOList(userInfoMVO);

        }catch(QueryRunnerException q){
            throw q;
        }
    }

    //***************************************************************
    //*******************************private*************************
    //***************************************************************

    /**
     * 指定したグループに紐つく全アカウントを取得します。
     * 
     * @param groupID グループID
     * @return アカウント（アカウント、アカウント名）
     */
     private SequencedHashMap<String, String> getAccountAndNameToManageGroupID(String groupID)throws QueryRunnerException {
         try {
             // The map returned is keyed by account and holds user names, in belong-table order.
             ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

             SequencedHashMap<String, String> retSeqAccountAndName = null;

             //sql文の作成
             ORMappingControl control = new ORMappingControl(new TrnBelongGroupTableMappingVO());
             // Only the account column is requested from trnBelongGroup for this group.
             control.addExpresion("account");
             control.addCondition("group_id", groupID);
             VOList list = orMappingManager.select(makeORMappingManagerMVO(control));
             List<String> lstAccount = new ArrayList<String>(list.size());
             for(int i = 0; i < list.size(); i++){
                 TrnBelongGroupTableMappingVO belongGroupTableMappingVO = (TrnBelongGroupTableMappingVO)list.getObject(i);
                 lstAccount.add(belongGroupTableMappingVO.getAccount());
             }

             // Only accounts that still have a trnLoginuser row are put in the map. Belong rows
             // without a login row are skipped. This costs one select per account.
             retSeqAccountAndName = new SequencedHashMap<String, String>(lstAccount.size());
             // Example: belong rows u1 and u2 for the group, where u2 has no trnLoginuser row,
             // give the map {u1: u1's user name}.
             for (String account : lstAccount) {
                 control = new ORMappingControl(new TrnLoginuserTableMappingVO());
                 control.addExpresion("user_name");
                 control.addCondition("account",account);

                 VOList list2 = orMappingManager.select(makeORMappingManagerMVO(control));

                 // When the login row exists, its user name is stored even if it is null, so a key
                 // with a null value still marks a member.
                 if (!list2.isEmpty()) {
                     TrnLoginuserTableMappingVO loginuserTableMappingVO = (TrnLoginuserTableMappingVO) list2.getObject(0);
                     retSeqAccountAndName.put(account, loginuserTableMappingVO.getUserName());
                 }
             }
             return retSeqAccountAndName;
         } catch (QueryRunnerException q) {
             throw q;
         } catch (ORMappingException m) {
             throw new QueryRunnerException(m);
         }
     }
    /**
     * グループIDが存在するかチェックします。
     * 
     * @param groupID グループID
     * @return true:存在 false:存在しない
     */
    private  boolean isExistGroupID(String groupID)throws QueryRunnerException {
		// The result starts as true and is set to false only for an unknown non-g0000000000 ID.
		boolean ret = true;
        try {
        	GroupManager groupManager = (GroupManager) AssetInstance.addAssetInstance(this,GroupManager.class);
            // The site group ID to name map is rebuilt from GroupManager on each call. Callers
            // that check and then read names fetch the list twice.
            DoubleKeyMap<String, String> doubleKeyMap = getDoubleKeyMapFromSimpleVO(groupManager.getSiteGroupIDAndName());
            // g0000000000 always counts as existing. Any other ID must appear in the site group
            // list. The list is fetched on every call, even for g0000000000.
            if(!groupID.equals("g0000000000") && !doubleKeyMap.containsKey(groupID)){
        		ret = false;
        	}
        	return ret;
    	}catch(QueryRunnerException q){
            throw q;
        }
    }

	/**
     * アカウントが存在するかどうかチェックします。
     *
     * @param accountID アカウント
     * @return true:存在 false:存在しない
     */
    private boolean isExistAccountID(String accountID) throws QueryRunnerException {
		// The result starts as true and turns false only when the select returns no row.
		boolean ret = true;
		try{
		    ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
		    ORMappingControl mappingControl = new ORMappingControl(new TrnLoginuserTableMappingVO());
		    // No column list is given. Only whether the select returns any row is used.
		    mappingControl.addCondition("account", accountID);
		    VOList list = orMappingManager.select(makeORMappingManagerMVO(mappingControl));
		    if(list.isEmpty()){
		    	ret = false;
		    }
			return ret;

		} catch(QueryRunnerException q){
            throw q;
        } catch (ORMappingException ormapping) {
        	throw new QueryRunnerException(ormapping);
        }
	}

	/**
     * グループごとの所属アカウントを取得します。
     * 
     * @return グループIDとアカウント一覧
     */
    private Map<String, List<String>> getUserInfoMVOSiteAdminByGroupID() throws QueryRunnerException, SQLSubmitCollectionException {

        // ret stays null only if an exception is thrown, and in that case it is never returned.
        Map<String, List<String>> ret = null;

        try {
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
            //================================
            //「Select group_id,account From trnBelongGroup  Order by group_id」のsqlを生成
            //================================
            ORMappingControl control = new ORMappingControl(new TrnBelongGroupTableMappingVO());
            // Both group_id and account are selected, because each row is grouped by the first and
            // collected by the second.
            control.addExpresion("group_id");
            control.addExpresion("account");
            // Sorting by group_id groups rows in the query result, but the HashMap built below
            // drops that order.
            control.addOrder("group_id");

            //================================
            //sqlExecute
            //================================
            VOList list = orMappingManager.select(makeORMappingManagerMVO(control));

            //================================
            //结果处理准备
            //================================
            ret = new HashMap<String, List<String>>(list.size());

            //================================
            //结果loop(1)
            //================================
            for(int i = 0; i < list.size(); i++){

                //1 DBマッピングVOクラスを取得
                TrnBelongGroupTableMappingVO belongGroupTableMappingVO = (TrnBelongGroupTableMappingVO)list.getObject(i);

                //2 結果を変数に格納
                String groupID = belongGroupTableMappingVO.getGroupID();
                // Example: rows (g1,a), (g1,b), (g2,c) give {g1:[a,b], g2:[c]}. Each group's list
                // is created when its first row appears and then appended to.
                String account = belongGroupTableMappingVO.getAccount();

                //3 グループIDによる後続処理
                if(!ret.containsKey(groupID)) ret.put(groupID, new ArrayList<String>());
                List<String> lstAccount = ret.get(groupID);
                lstAccount.add(account);
            }
            
        }
        catch (QueryRunnerException qre) {
            throw qre;
        } 
        catch (ORMappingException m) {
            // Mapping errors are wrapped like everywhere else. The map is returned only after the
            // loop has finished.
            throw new QueryRunnerException(m);
        } 

        // The map holds only groups with at least one belong row. It is empty, not null, when the
        // table has none.
        return  ret;
    }


    /**
     * 指定したグループに所属する全アカウントを取得します。
     *
     * @param groupID グループID
     * @return アカウント一覧
     */
     private List<String> getUserInfoMVOSiteAdminByGroupID(String groupID) throws QueryRunnerException, SQLSubmitCollectionException {
         try {
             ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
             // The list is empty, not null, when the group has no members.
             List<String> retList = new ArrayList<String>();
             //================================
             //「Select account From trnBelongGroup Where group_id = 'グループID」のsqlを生成
             //================================
             ORMappingControl control = new ORMappingControl(new TrnBelongGroupTableMappingVO());
             // Only the account column is requested. Login rows are not checked, so accounts
             // without a trnLoginuser row are listed too.
             control.addExpresion("account");
             // Accounts come back in query order, and nothing is sorted here.
             control.addCondition("group_id", groupID);

             //================================
             //sqlExecute
             //================================
             VOList list = orMappingManager.select(makeORMappingManagerMVO(control));

             //================================
             //結果loop
             //================================
             for(int i = 0; i < list.size(); i++){

                 //1 DBマッピングVOクラスを取得
                 TrnBelongGroupTableMappingVO belongGroupTableMappingVO = (TrnBelongGroupTableMappingVO)list.getObject(i);

                 //2 結果を変数に格納
                 String account = belongGroupTableMappingVO.getAccount();

                 retList.add(account);
             }

             // A group ID with no belong rows, valid or not, gives an empty list. Existence is
             // checked by the caller.
             return retList;

         }catch(QueryRunnerException q){
             throw q;
         }catch(ORMappingException m){
             throw new QueryRunnerException(m);
         }

     }
     
     /**
      * 一般ユーザー側でのアカウント（すべてのグループ）を取得します。
      */
     private SequencedHashMap<String, List<String>> getNotCommonAndAccountByGroupID() throws QueryRunnerException {

         try {
             // The DAO is fetched per call, like the other collaborators. Only
             // QueryRunnerException can arise here.
             DBLoginDAO dao = (DBLoginDAO) AssetInstance.addAssetInstance(this,DBLoginDAO.class);

             // The DAO map is returned directly. It holds only non-common accounts, keyed by group
             // name.
             return dao.getNotCommonAccountAndGroupName();

         } catch (QueryRunnerException q) {
             throw q;
         }
     }

     /**
      * 指定したアカウントの情報（UserInfoMVO）を取得。
      */
     private UserInfoMVO getUserInfoMVO(String account) throws QueryRunnerException, SQLSubmitCollectionException {
         // This initial instance is replaced by the DAO's object below. It is what gets returned
         // only if that line is never reached.
         UserInfoMVO userInfoMVO = new UserInfoMVO();
         try {
             DBLoginDAO dao = (DBLoginDAO) AssetInstance.addAssetInstance(this,DBLoginDAO.class);
             ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

             // The existence check keeps the DAO lookup from running for an unknown account and
             // gives the NOT_EXISTED_ACCOUNT_CD error instead.
             if(!isExistAccountID(account)){
                 throw new SQLSubmitCollectionException(SQLSubmitCollectionException.NOT_EXISTED_ACCOUNT_CD);
             }

             //アカウントに紐づいた情報を取得。
             VOList userInfoMVOvolist = dao.getUserInfoMVO(account);
             // Only the first row from the DAO is used. Existence was checked just above against
             // trnLoginuser.
             userInfoMVO = (UserInfoMVO) userInfoMVOvolist.getObject(0);

             //スーパーバイザーが存在するかを確認
             ORMappingControl control = new ORMappingControl(new TrnSupervisorGroupTableMappingVO());
             // Only the account column is selected, because only the presence of a row matters for
             // hasSV.
             control.addExpresion("account");
             control.addCondition("account",account);
             VOList list = orMappingManager.select(makeORMappingManagerMVO(control));
             // hasSV is true when the account supervises at least one group.
             if(!list.isEmpty()){
                 userInfoMVO.setHasSV(true);
             }else{
                 userInfoMVO.setHasSV(false);
             }

             //所属グループ取得
             //グループIDを取得(紐つき情報設定)
             control = new ORMappingControl(new TrnBelongGroupTableMappingVO());
             // The account's group IDs come from trnBelongGroup in query order and become both the
             // plain ID list and the keys of the group map.
             control.addExpresion("group_id");
             control.addCondition("account",account);
             VOList list2 = orMappingManager.select(makeORMappingManagerMVO(control));
             List<String> listGroupID = new ArrayList<String>(list2.size());
             for(int i = 0 ;i < list2.size(); i++){
                 TrnBelongGroupTableMappingVO belongGroupTableMappingVO = (TrnBelongGroupTableMappingVO)list2.getObject(i);
                 listGroupID.add(belongGroupTableMappingVO.getGroupID());
             }

             //グループIDを設定する
             userInfoMVO.setGroupID(listGroupID);

             //グループ情報を取得（所属のグループ、担当者、担当者名）
             SequencedHashMap<String,SiteGroupInfoMVO> sequencedHashMap = new SequencedHashMap<String,SiteGroupInfoMVO>();
             // Each membership costs a full getSiteGroupInfo call, with its own existence check,
             // detail, supervisor and member queries.
             for(int i = 0 ;i < listGroupID.size(); i++){
                 String groupID = listGroupID.get(i);
                 // getSiteGroupInfo throws NOT_EXISTED_GROUP_ID when a belong row names a group
                 // that is not in the site group list. That exception then aborts the whole
                 // account lookup.
                 VOList list3  = getSiteGroupInfo(makeSimpleVO(groupID));
                 // Only a non-empty result is stored, so the group map can hold fewer entries than
                 // the group ID list.
                 if(!list3.isEmpty()){
                     sequencedHashMap.put(groupID, (SiteGroupInfoMVO)list3.getObject(0));
                 }
             }
             // The group map is keyed by group ID, in membership order, and holds each group's
             // detail, supervisor and members.
             userInfoMVO.setGroup(sequencedHashMap);

             return userInfoMVO;

         } catch(QueryRunnerException q){
             throw q;
         }catch(SQLSubmitCollectionException s){
             throw s;
         }catch(ORMappingException m){
             throw new QueryRunnerException(m);
         }
     }

     /**
      * アカウントと管理キーの紐つきを更新します。
      */
     private void updatePCUserAccount(String account,String changeManagerKey) throws QueryRunnerException{
         try{
            // The key is handled in three cases: a new key replaces the old link, a blank key
            // removes every link of the account, and a null old key just adds the new link.
            ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
            
            // 既存の管理キー、他のフィールドを取得します。
            String beforeManagerKey = null;
            TrnPCUserDetailMappingVO trnPCUserDetailMappingVO = null;
             ORMappingControl mappingControl = new ORMappingControl(new TrnPCUserDetailMappingVO());
             // The detail row is found by matching this column against the account. The row it
             // returns supplies the key this account is linked to now, which is read before any
             // link changes below.
             mappingControl.addCondition("e0000000531", account);
             
             // These columns are selected so that the returned row is filled. Only its manager key
             // is read afterwards.
             mappingControl.addExpresion("node_absolute");
             mappingControl.addExpresion("e0000000510");
             mappingControl.addExpresion("e0000000511");
             mappingControl.addExpresion("e0000000512");
             mappingControl.addExpresion("e0000000513");
             mappingControl.addExpresion("e0000000514");
             mappingControl.addExpresion("e0000000515");
             mappingControl.addExpresion("e0000000516");
             mappingControl.addExpresion("e0000000517");
             mappingControl.addExpresion("e0000000518");
             mappingControl.addExpresion("e0000000519");
             mappingControl.addExpresion("e0000000520");

             // These three columns are selected only when trnClassification has a row with the
             // same ledger_detail_id. Each check is its own query, so one call here runs up to
             // three extra selects.
             if(isExistEntry("e0000000521")){
                 mappingControl.addExpresion("e0000000521");
             }
             if(isExistEntry("e0000000522")){
                 mappingControl.addExpresion("e0000000522");
             }
             if(isExistEntry("e0000000523")){
                 mappingControl.addExpresion("e0000000523");
             }
             // The fixed columns follow the optional ones. The select list is the same on each
             // call apart from the three optional columns.
             mappingControl.addExpresion("e0000000524");
             mappingControl.addExpresion("e0000000531");
             VOList list = orMappingManager.select(makeORMappingManagerMVO(mappingControl));
             // With several matching rows, only the first one's key is taken as the current link.
             if(!list.isEmpty()){
                 trnPCUserDetailMappingVO = (TrnPCUserDetailMappingVO)list.getObject(0);
                 beforeManagerKey = trnPCUserDetailMappingVO.getManagerKeyValue();
             }

             //変更した管理キーがnullと空ではない場合。
             if(changeManagerKey != null && !"".equals(changeManagerKey)){

                 //前回の管理キーがnullではない場合は紐つき外し
                 if(beforeManagerKey != null){
                     // Example: account a linked to K1 and changed to K2. The K1 row's account is
                     // cleared here and the K2 row then gets a. If K2 equals K1, the clear comes
                     // first and the set follows, so the link survives.
                     TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
                     detailMappingVO.setAccount(null);
                     mappingControl = new ORMappingControl(detailMappingVO);
                     mappingControl.addCondition("node_absolute", beforeManagerKey);
                     orMappingManager.update(makeORMappingManagerMVO(mappingControl));
                 }
                 //紐つき設定
                 TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
                 // The new key's row gets this account even if another account held it, so that
                 // other account loses its link.
                 detailMappingVO.setAccount(account);
                 mappingControl = new ORMappingControl(detailMappingVO);
                 mappingControl.addCondition("node_absolute", changeManagerKey);
                 // A key that matches no detail row updates nothing, and no error is raised.
                 orMappingManager.update(makeORMappingManagerMVO(mappingControl));

             }
             //変更した管理キーがnullまたは空の場合は紐つき外し
             else{
                 // The condition below is the account, not the old key, so every detail row tied
                 // to the account is cleared, however many there are.
                 TrnPCUserDetailMappingVO detailMappingVO = new TrnPCUserDetailMappingVO();
                 detailMappingVO.setAccount(null);
                 mappingControl = new ORMappingControl(detailMappingVO);
                 mappingControl.addCondition("e0000000531", account);
                 orMappingManager.update(makeORMappingManagerMVO(mappingControl));
             }

         }catch(QueryRunnerException q){
             throw q;
         }catch(ORMappingException m){
             throw new QueryRunnerException(m);
         }
     }
     
     /**
      *  特権ユーザー以外の共通アカウント情報を取得します。
      */
       private List<String> getCommonAccountNotAdmin() throws QueryRunnerException {

           try {

               //返される結果
               List<String> retListCommonAccount = null;

               // Unlike getCommonAccount, this returns a plain list for use inside this class,
               // where it serves as the set checked by the COMMON_GROUP split.
               ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

               //sql文の作成
               ORMappingControl control = new ORMappingControl(new TrnLoginuserTableMappingVO());
               control.addExpresion("account");
               control.addCondition("common", "1");
               // Privileged (A00001) accounts are left out even when flagged common. This is
               // unlike getCommonAccount, which keeps them.
               control.addNotCondition("authority_id","A00001");
               control.addOrder("account");

               VOList list = orMappingManager.select(makeORMappingManagerMVO(control));
               // The list is empty, not null, when nothing matches. The listing callers then put
               // every group-less account under NO_GROUP.
               retListCommonAccount = new ArrayList<String>(list.size());
               for(int i = 0 ;i < list.size(); i++){
                   TrnLoginuserTableMappingVO loginuserTableMappingVO = (TrnLoginuserTableMappingVO)list.getObject(i);
                   retListCommonAccount.add(loginuserTableMappingVO.getAccount());
               }

               // The accounts come sorted by account, though the callers use the list only for
               // contains checks.
               return retListCommonAccount;

           }catch(QueryRunnerException q){
               throw q;
           }catch(ORMappingException m){
               throw new QueryRunnerException(m);
           }

       }
       
       /**
        * 引数対象のエントリーが存在するかチェックします。
        * 
        * @param ledgerDetailId エントリーID
        */
       private boolean isExistEntry(String ledgerDetailId) throws QueryRunnerException {

           try {
               // This is called from updatePCUserAccount to decide which optional columns go into
               // its select.
               ORMappingManager orMappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);

               //sql文の生成
               ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
               // Only ledger_detail_id is requested, since just the presence of a row matters.
               control.addExpresion("ledger_detail_id");
               // The ID is matched by equality, and each call runs its own query with no caching
               // between calls.
               control.addCondition("ledger_detail_id", ledgerDetailId);

               //result
               VOList list = orMappingManager.select(makeORMappingManagerMVO(control));
               // Any matching classification row means the entry exists. A query error is thrown,
               // not reported as false.
               if(!list.isEmpty()){
                   return true;
               }
               // 存在しない場合に"false"
               return false;

           } catch (QueryRunnerException q) {
               throw q;
           } catch (ORMappingException m) {
               throw new QueryRunnerException(m);
           }
       }
}
