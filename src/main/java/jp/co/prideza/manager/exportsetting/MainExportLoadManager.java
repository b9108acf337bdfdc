/*
 * Runs the scheduled ledger export as a chain of steps: execute gets the flagged export
 * authorities from execFirstStep, checks disk space for each one, builds a single-group
 * UserInfoEVO, gets that group's ledgers from execSecondStep and hands them to execThirdStep. Each
 * ledger's view condition comes from one of three builders, which all call
 * initLedgerViewConditionEVO to load headers and a row count; exportLedger then pages through
 * getExportDetail and writes one Excel file per page. Database access follows the base class's
 * makeBridge, execMethod, finish sequence. The working folder path lives only in
 * m_curExpFolderPath, which createFolder sets and execThirdStep and execute read and delete, so
 * one authority's steps must finish before the next authority's createFolder overwrites it.
 * Failures and low disk space are written back to the authority's ExportFlgMVO through
 * updateExportFlg.
 */
package jp.co.prideza.manager.exportsetting;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.DiskUtil;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.io.FileControl;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.io.XLSUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.ledger.asset.AssetUtil;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountViewInfoEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.ipuser.IPUserViewInfoEVO;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.customledger.CustomLedgerMVO;
import jp.co.prideza.manager.customledger.CustomLedgerManager;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgMVO;
import jp.co.prideza.manager.exportsetting.exportflg.ExportFlgManager;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.ListInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.DisplayInventoryDataMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryOneLineInfoMVO;
import jp.co.prideza.manager.view.ViewKeyMVO;
import jp.co.prideza.manager.view.ViewManager;

/**
 * Regular export run: for each flagged export authority, every selected ledger is written to Excel
 * files in a timestamp folder, the folder is archived, and only the 30 newest entries are kept per
 * user folder.
 */
public class MainExportLoadManager extends ExportLedgerManagerBase
{
    /**
     * Path of the inner timestamp folder of the current run; set by createFolder and reused across
     * authorities.
     */
    private String m_curExpFolderPath;

    /**
     * Only forwards to the base class's prepareConnection; this class sets up no state of its own
     * here.
     */
    public void prepareExec() throws Exception
    {
        super.prepareConnection();
    }

    /**
     * 各定期出力スレッドの入り口
     *
     * @throws QueryRunnerException
     */
    public void execute() throws QueryRunnerException
    {
        Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_01"));

        // *******************************************************
        // 1:定期出力を行う定期出力権限を取得する
        // *******************************************************
        VOList volist = this.execFirstStep();

        // *******************************************************
        // 2:定期出力権限ごとに台帳を出力する
        // *******************************************************
        for (int i = 0; i < volist.size(); i++)
        {
            // The cast assumes execFirstStep filled the list with ExportFlgMVO entries only; that
            // method already drops nulls, so the null test below is a second guard.
            ExportFlgMVO expFlg = (ExportFlgMVO) volist.getObject(i);

            // 対象の定期出力権限がない場合は、スルーする
            if (expFlg == null) continue;

            // ディスク容量が不足している場合は、スルーする
            if (!checkDiskLimitAndWriteLog(expFlg)) continue;

            // Failures are caught per authority, so one failing export is recorded and the loop
            // moves on to the next flag.
            try
            {
                // 定期出力権限を持つユーザの権限とGroupIDを設定する
                UserInfoEVO userInfo = new UserInfoEVO();
                // Only one group ID is set; every later query reads the group with get(0).
                userInfo.setAuthority(expFlg.getAuthorityId()); // 権限を設定します
                ArrayList<String> lst = new ArrayList<String>();
                lst.add(expFlg.getGroupId());
                userInfo.setGroupID(lst);

                // -------------------------------------------------------------
                // 2.1 対象のグループで出力する台帳情報を取得する
                // -------------------------------------------------------------
                VOList exportLedgerInfoList = execSecondStep(userInfo);

                // -------------------------------------------------------------
                // 2.2 各台帳のExportをしていく
                // -------------------------------------------------------------
                execThirdStep(exportLedgerInfoList, userInfo);
            }
            catch( Exception e )
            {
                // The failure is logged before the flag update, so the log keeps it even if
                // writing the flag also fails.
                Logger.error(this, e.getMessage(), e);

                // Error code 1 marks an exception with its text saved; checkDiskLimitAndWriteLog
                // uses 2 for a lack of disk space.
                expFlg.setLastError(1);
                // Both failure paths, this one and checkDiskLimitAndWriteLog, set the show-message
                // flag; Throwable.toString stores the exception class name together with its
                // message.
                expFlg.setShowMessage(true);
                expFlg.setLastException(e.toString());

                try
                {
                    // A fresh bridge to ExportFlgManager writes the error fields back; if
                    // updateExportFlg throws, finish is skipped and the inner catch only logs, so
                    // the loop still moves on.
                    makeBridge(ExportFlgManager.class);
                    this.execMethod("updateExportFlg", expFlg.convertToEVO());
                    this.finish();
                    // A continue inside the try or catch still runs the finally block below before
                    // the next iteration starts.
                    continue;
                }
                catch( Exception ees )
                {
                    Logger.error(this, ees.getMessage(), ees);
                    continue;
                }
            }
            finally
            {
               // Runs on success and failure alike so a half-written timestamp folder is not left
               // behind.
               try
               {
                   // 定期出力が完了したので、フォルダを削除する
                   if (m_curExpFolderPath != null) this.removeFileOrFolder(m_curExpFolderPath);
                   System.out.println(m_curExpFolderPath);
               }
               catch( IOException e )
               {
                  // Errors while removing the folder are only logged and never stop the loop over
                  // authorities.
                  Logger.error(this, e.getMessage(), e);
               }
               catch (InterruptedException e)
               {
                  Logger.error(this, e.getMessage(), e);
               }
            }
        }

        Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_06"));
    }

    /**
     * 定期出力フラグが立っている定期出力権限のみを返却する
     * ★ステップ１・定期出力権限確認
     * @throws QueryRunnerException
     */
    public VOList execFirstStep() throws QueryRunnerException
    {
        try
        {
            Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_02"));
            // 現在存在する定期出力権限をすべて取得してくる
            makeBridge(ExportFlgManager.class);
            // Reads every export authority row; filtering on the export flag is done in Java
            // below, not in the query.
            VOList volist = execMethod("getExportFlg");
            finish();

            // A new list is filled so that null entries never reach execute; kept entries are
            // added in the order they are read.
            VOList exportList = new VOList();
            for (int i = 0; i < volist.size(); i++)
            {
                ExportFlgMVO expFlg = (ExportFlgMVO) volist.getObject(i);
                // Null entries and entries whose export flag is off are dropped, so execute only
                // sees flagged authorities.
                if( expFlg != null && expFlg.isExportFlg())
                {
                    exportList.addObject(expFlg);
                }
            }

            Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_07"));
            return exportList;
        }
        catch( QueryRunnerException e )
        {
           // A QueryRunnerException from the bridge passes through unchanged.
           throw e;
        }
        catch( Exception e )
        {
           // Other exceptions are rethrown as QueryRunnerException carrying only the message.
           throw new QueryRunnerException(e.getMessage());
        }
    }

    /**
     * ★ステップ２・定期出力の各台帳確認
     * @param userInfo
     * @return
     * @throws QueryRunnerException
     */
    public VOList execSecondStep(UserInfoEVO userInfo) throws QueryRunnerException
    {
        Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_03"));

        VOList volist = null;
        VOList retExpInfoList = new VOList();
        try
        {
            makeBridge(ExportLedgerInfoManager.class);
            // The user info carries the authority and the single group ID set in execute, and
            // these are the arguments passed to getExportLedgerByUserInfo.
            volist = execMethod("getExportLedgerByUserInfo", userInfo);
            finish();

            for (int i = 0; i < volist.size(); i++)
            {
                // No null check is made here: a null entry makes isExportFlg throw
                // NullPointerException, which the generic catch below turns into a
                // QueryRunnerException.
                ExportLedgerInfoMVO expLedgerInfo = (ExportLedgerInfoMVO)volist.getObject(i);

                // Exportするリストのみ、まとめる
                if(expLedgerInfo.isExportFlg())
                {
                    retExpInfoList.addObject(expLedgerInfo);
                }
            }

            Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_08"));
            return retExpInfoList;
        }
        catch (QueryRunnerException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new QueryRunnerException(e.getMessage());
        }
        finally
        {
            // Clearing the local reference does not touch the returned list, which is a separate
            // VOList.
            volist = null;
        }
    }

    /**
     * 対象ユーザの各ExportLedgerInfo情報に対しExportを実行する
     * ★ステップ３・定期出力対象ユーザの各台帳を取得する
     *
     * @param volist
     * @param userInfo
     * @throws Exception
     * @throws QueryRunnerException
     */
    public void execThirdStep(VOList volist, UserInfoEVO userInfo ) throws Exception, QueryRunnerException
    {
        Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_04"));

        // 出力先のユーザフォルダと現在日時フォルダを作成する
        this.createFolder(userInfo);

        // Ledgers are written one after another into the same timestamp folder. An empty list
        // still creates the folders and reaches the archive step, which then finds no files and
        // makes no archive.
        for (int i = 0; i < volist.size(); i++)
        {
            try
            {
                ExportLedgerInfoMVO expLedgerInfo = (ExportLedgerInfoMVO)volist.getObject(i);

                Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_05", expLedgerInfo.getLedgerKindDispName() ));

                // Each ledger adds its own Excel files to m_curExpFolderPath; files from earlier
                // ledgers in this loop stay where they are.
                exportLedger(expLedgerInfo, userInfo);

                Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_10", expLedgerInfo.getLedgerKindDispName() ));
            }
            catch( Exception e )
            {
                // Any failing ledger aborts the remaining ledgers for this authority; execute then
                // records the error on the flag.
                throw new QueryRunnerException(e);
            }
        }

        // 最終の処理(アーカイブ作成)
        // 現在日時フォルダとユーザフォルダのパスを取得してくる。
        String strFirstPath = m_curExpFolderPath.substring(0,m_curExpFolderPath.lastIndexOf(StaticFinal.PATH_SEPARATOR));
        // m_curExpFolderPath has the shape <user><sep><ts><sep><ts>. Cutting at the last separator
        // gives strFirstPath = <user><sep><ts>, and cutting that again here gives strPath =
        // <user>, the user folder.
        String strPath = strFirstPath.substring(0,strFirstPath.lastIndexOf(StaticFinal.PATH_SEPARATOR));
        // strFolder is the inner timestamp name, which equals the outer one because createFolder
        // appends the same value twice.
        String strFolder = m_curExpFolderPath.substring(m_curExpFolderPath.lastIndexOf(StaticFinal.PATH_SEPARATOR)+1,m_curExpFolderPath.length());

        try
        {
            // 現在日時のフォルダに台帳が存在する場合のみアーカイブを作成する
            File f = new File(m_curExpFolderPath);
            // The archive is only made when at least one ledger file was written; an empty run
            // leaves no archive.
            if (f.listFiles().length > 0)
            {
                // The archive is built from the user folder path and the timestamp name; where it
                // is placed and what it is called are left to IOUtil.makeCompressFolder.
                IOUtil.makeCompressFolder(strPath, strFolder);
            }

            // ★ここでアーカイブのみ残して、現在実行中の日時フォルダは削除する
            this.removeFileOrFolder(strFirstPath);

            // 現在日時フォルダは新しいものから最大30個までにする
            List<String> lstDirs = FileControl.getAllFilesNDirs(strPath, true, false, false);

            // Entries in the user folder are named from yyyyMMddHHmmss, so a case-insensitive
            // string sort is also a time sort; after reversing, the newest is at index 0.
            Collections.sort(lstDirs, String.CASE_INSENSITIVE_ORDER);
            Collections.reverse(lstDirs);  //降順に変更

            // Everything from index 30 on is removed, keeping the 30 newest entries. With 32
            // entries, indexes 30 and 31, the two oldest, are deleted. Archives and any leftover
            // folders both count toward the 30.
            int i = 30;
            for (; i < lstDirs.size(); i++)
            {
                // Each listed entry is joined back onto the user folder path before removal, so
                // the code treats it as a bare name inside that folder.
                String strFilePath = strPath + "\\" + lstDirs.get(i);
                // removeFileOrFolder handles both cases, so archive files and leftover folders are
                // pruned the same way.
                this.removeFileOrFolder(strFilePath);
            }
        }
        catch( Exception e )
        {
            // Errors from archiving or pruning are logged and rethrown, so execute records them on
            // the authority; the finally still deletes the working folder.
            Logger.error(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_11"), e);
            throw e;
        }
        finally
        {
            // 実行中の現在日時フォルダはエラーであっても消す
            removeFileOrFolder(m_curExpFolderPath);
        }
        Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_09"));
    }

    /**
     * Deletes a path only if it exists: folders through FileControl.removeFolder, files through
     * File.delete, whose boolean result is not checked. A missing path is a no-op, so
     * execThirdStep and execute can both call this on the same path without failing.
     */
    private void removeFileOrFolder(String strBuildRoot) throws IOException, InterruptedException
    {
        File f = new File(strBuildRoot);

        if (f.exists())
        {
            if (f.isDirectory())
            {
                FileControl.removeFolder(strBuildRoot);
            }
            else f.delete();
        }
    }

    /**
     * ExportLedgerInfoMVOの情報を元にdb検索を行い、
     * XLSUtilオブジェクトに書き込んでファイルに出力する。
     */
    private void exportLedger( ExportLedgerInfoMVO expLedgerInfo, UserInfoEVO userInfo ) throws Exception
    {
        try
        {
            LedgerViewConditionEVO ledgerViewConditionEVO = null;

            // The ledger kind decides which view condition is built; IP user and login account
            // ledgers read the main DB, all others the current DB.
            if (expLedgerInfo.getLedgerKindName().equals("trn_ip_user_detail"))
            {
                // IPユーザ台帳の場合はそれようの EVO を生成する
                ledgerViewConditionEVO = buildIPUserViewInfo(expLedgerInfo, userInfo);
            }
            else if (expLedgerInfo.getLedgerKindName().equals("view_belong_loginid"))
            {
                // ログインアカウント台帳の場合はそれようのEVOを生成する
                ledgerViewConditionEVO = buildBelongAccountViewInfo(expLedgerInfo, userInfo);
            }
            else
            {
                // それ以外の場合はビルド
                ledgerViewConditionEVO = buildInvViewInfo(expLedgerInfo, userInfo);
            }

            // 出力するExcelを作成する
            String strJpKindName = "";

            // 対象の資産台帳区分で名前を変更する
            if (expLedgerInfo.getLedgerExportKind().equals("asset_ledger"))
            {
                // The Japanese kind label from StaticFinal becomes the file-name prefix, joined to
                // the display name with an underscore below.
                strJpKindName = StaticFinal.ASSET_LEDGER_JP;
            }
            else if (expLedgerInfo.getLedgerExportKind().equals("custom_ledger"))
            {
                strJpKindName = StaticFinal.CUSTOM_LEDGER_JP;
            }
            else if (expLedgerInfo.getLedgerExportKind().equals("user_ledger"))
            {
                strJpKindName = StaticFinal.USER_LEDGER_JP;
            }

            // An export kind outside the three listed keeps an empty prefix, giving a name such as
            // "_Name". The network ledger kind uses the display name alone.
            String strFileName = strJpKindName + "_" + expLedgerInfo.getLedgerKindDispName();
            if(expLedgerInfo.getLedgerExportKind().equals("w_network_ledger"))
            {
                strFileName = expLedgerInfo.getLedgerKindDispName();
            }

            try
            {
                // The count was set by initLedgerViewConditionEVO; if that method returned early
                // because there were too few header columns, it never set the count, and the EVO
                // keeps whatever value it already had.
                int totalCount = ledgerViewConditionEVO.getTotalCount();// 全データ件数カウント

                // The offset advances by intLimit per page, so each getExportDetail call asks for
                // a separate slice of rows.
                int intOffset = 0;// レコード取得オフセット
                // The row limit per file depends on the number of header columns.
                int intLimit = ExportUtil.getSplitRow( ledgerViewConditionEVO.getHeaderInfoEVOList().size() );
                if ( expLedgerInfo.getLedgerKindName().equals("soft_other_info") )
                {
                    // Other-software info always uses 10000-row files. Counts above the threshold
                    // (100000 when the type is "1", else 70000) are cut to 10000, so only the
                    // first 10000 rows go out in one file; a count at or below it is split in
                    // full, e.g. 65000 rows gives 7 files.
                    intLimit = 10000;
                    // The threshold is compared with the raw total; once the total is cut to
                    // 10000, the division below gives exactly one page (10000 / 10000 = 1,
                    // remainder 0).
                    if ( StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1") )
                    {
                        if ( totalCount > 100000 )
                        {
                            totalCount = 10000;
                        }
                    }
                    else
                    {
                        if ( totalCount > 70000 )
                        {
                            totalCount = 10000;
                        }
                    }
                }

                // 分割ファイル数を計算
                int pageNum = totalCount / intLimit;

                // Integer division rounds down, so any remainder adds one more page: 25000 rows at
                // 10000 per file gives 2 with remainder 5000, so 3 pages.
                if ( totalCount % intLimit > 0 )
                {
                    pageNum++;
                }

                if ( expLedgerInfo.getLedgerKindName().equals("soft_other_info") )
                {
                    StaticObject.systemInfoMVO.getSoftOtherInfoType().equals("1");
                }

                // One page, and also a total of zero, takes the else branch and writes a single
                // file with no page suffix; two or more pages get the suffixes _01, _02 and so on.
                if ( pageNum > 1 )
                {
                    // Pages count from 1 so the suffix matches the page number; with 3 pages and a
                    // limit of 10000, the offsets used are 0, 10000 and 20000.
                    for ( int page = 1; page <= pageNum; page++ )
                    {
                        ArrayList<String> exportHeader = null;                               // Excel用ヘッダ
                        ArrayList<HashMap<String, String>> exportDetail = null;              // Excel用データ
                        // The IP user ledger always uses its fixed four-column header instead of
                        // the view headers.
                        if( expLedgerInfo.getLedgerKindName().equals("trn_ip_user_detail") )
                        {
                            exportHeader = getFullHeader();
                            exportDetail = getExportDetail(ledgerViewConditionEVO,intOffset, intLimit, userInfo);
                        }
                        else
                        {
                            // getFullHeader with a view condition drops some columns for the
                            // other-software and network-device ledgers, but getExportDetail still
                            // puts every header name into each row map, so rows can hold keys that
                            // the header list leaves out.
                            exportHeader = getFullHeader(ledgerViewConditionEVO);
                            exportDetail = getExportDetail(ledgerViewConditionEVO,intOffset, intLimit, userInfo);
                        }

                        // Excel
                        XLSUtil xlsUtil = makeXLS(exportHeader, exportDetail);

                        // Excelに書き込んだ台帳情報を、定期出力のフォルダに書き込む
                        xlsUtil.setXLSToExportFolder(m_curExpFolderPath, strFileName + String.format("_%02d",page) );

                        // The next offset is computed from the page number, so after page p it is
                        // p * intLimit, the first row of page p + 1.
                        intOffset = page * intLimit;
                    }
                }
                else
                {
                    ArrayList<String> exportHeader = null;                               // Excel用ヘッダ
                    ArrayList<HashMap<String, String>> exportDetail = null;              // Excel用データ
                    if( expLedgerInfo.getLedgerKindName().equals("trn_ip_user_detail") )
                    {
                        exportHeader = getFullHeader();
                        exportDetail = getExportDetail(ledgerViewConditionEVO,intOffset, intLimit, userInfo);
                    }
                    else
                    {
                        exportHeader = getFullHeader(ledgerViewConditionEVO);
                        exportDetail = getExportDetail(ledgerViewConditionEVO,intOffset, intLimit, userInfo);
                    }

                    // Excel
                    XLSUtil xlsUtil = makeXLS(exportHeader, exportDetail);

                    // Excelに書き込んだ台帳情報を、定期出力のフォルダに書き込む
                    xlsUtil.setXLSToExportFolder(m_curExpFolderPath, strFileName);
                }
            }
            catch(Exception ex)
            {
                throw ex;
            }
        }
        catch( IOException ex)
        {
            throw ex;
        }
    }

    /**
     * ログインアカウント台帳専用のEVO
     * @param expLedgerInfo
     * @param userInfo
     * @return
     * @throws Exception
     */
    private LedgerViewConditionEVO buildBelongAccountViewInfo(ExportLedgerInfoMVO expLedgerInfo, UserInfoEVO userInfo) throws Exception
    {
        // Builds a login-account view condition on the main DB with the fixed table belong_loginid
        // and summaries turned off.
        TableInfoEVO tableInfoEVO = new TableInfoEVO();
        tableInfoEVO.setTableName("belong_loginid");

        BelongAccountViewInfoEVO belongAccountViewInfoEVO = new BelongAccountViewInfoEVO();
        belongAccountViewInfoEVO.setDBName(StaticObject.dbControl.getMainDBName());
        belongAccountViewInfoEVO.setTableInfoEVO(tableInfoEVO);
        belongAccountViewInfoEVO.setIsSummaryUsed(false);

        try
        {
            // No sort map is set for this ledger, unlike the inventory and IP user builders.
            initLedgerViewConditionEVO(belongAccountViewInfoEVO, userInfo);
        }
        catch(Exception ex)
        {
            throw ex;
        }
        return belongAccountViewInfoEVO;
    }

    /**
     * 対象のExportLedgerInfoMVOから台帳情報およびLedgerViewInfoを作成する
     *
     * @param expLedgerInfo
     * @param userInfo
     * @return
     */
    private LedgerViewConditionEVO buildInvViewInfo(ExportLedgerInfoMVO expLedgerInfo, UserInfoEVO userInfo) throws Exception
    {
        // This first TableInfoEVO only carries the name and custom index used to choose the lookup
        // below, and it is replaced by the result of that lookup.
        TableInfoEVO tableInfoEVO = new TableInfoEVO();     //テーブル情報
        String strTableName = expLedgerInfo.getLedgerKindName();
        int intCustomIndex = expLedgerInfo.getCustomIndex();
        tableInfoEVO.setTableName(strTableName);
        tableInfoEVO.setCustomIndex(intCustomIndex);

        // カスタム資産台帳か、それ以外かを判断する
        try
        {
            // カスタム資産台帳の場合
            if( tableInfoEVO.getTableName().startsWith("custom"))
            {
               // For custom ledgers the lookup key is the custom index plus the authority's group
               // ID; the table name set above is not used in this lookup.
               tableInfoEVO = this.getCustomTableInfoEVO(tableInfoEVO.getCustomIndex(), userInfo);
            }
            else
            {
               // Other ledgers are looked up by table name in the table list, and the returned EVO
               // replaces the temporary one.
               tableInfoEVO = this.getTableListEVO(true, true, true).getTableInfoEVO(tableInfoEVO.getTableName() );
            }
        }
        catch( Exception ex )
        {
            throw ex;
        }

        InvViewInfoEVO invViewInfoEVO = new InvViewInfoEVO();
        // Inventory ledgers read the current DB, while the IP user and login account ledgers read
        // the main DB.
        invViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
        invViewInfoEVO.setTableInfoEVO(tableInfoEVO);

        // 基本テーブル(０)以外の場合は真
        invViewInfoEVO.setIsSummaryUsed(!tableInfoEVO.getTabelType().equals("0"));

        // 並び替え順序の設定
        SequencedHashMap<Integer, String> shmSort = new SequencedHashMap<Integer, String>();
        // Rows are sorted by column 0 ascending.
        shmSort.put(0, "ASC");
        invViewInfoEVO.setSortMap(shmSort);

        try
        {
            initLedgerViewConditionEVO(invViewInfoEVO, userInfo);
        }
        catch( Exception ex )
        {
            throw ex;
        }
        return invViewInfoEVO;
    }


    /**
     * IPユーザ台帳専用のEVO
     * @param expLedgerInfo
     * @param userInfo
     * @return
     * @throws Exception
     */
    private LedgerViewConditionEVO buildIPUserViewInfo(ExportLedgerInfoMVO expLedgerInfo, UserInfoEVO userInfo) throws Exception
    {
        // The IP user ledger's headers, count and rows come from initLedgerViewConditionEVO and
        // getExportDetail as for other ledgers, but exportLedger writes the four fixed IP user
        // column names as the Excel header.
        TableInfoEVO tableInfoEVO = new TableInfoEVO();
        tableInfoEVO.setTableName("trn_ip_user_detail");

        IPUserViewInfoEVO ipUserViewInfoEVO = new IPUserViewInfoEVO();
        ipUserViewInfoEVO.setDBName(StaticObject.dbControl.getMainDBName());
        ipUserViewInfoEVO.setTableInfoEVO(tableInfoEVO);
        ipUserViewInfoEVO.setIsSummaryUsed(false);

        SequencedHashMap<Integer, String> shmSort = new SequencedHashMap<Integer, String>();
        // Column 3 is put first and column 1 second, so rows sort by column 3, then by column 1.
        shmSort.put(3, "ASC");
        shmSort.put(1, "ASC");
        ipUserViewInfoEVO.setSortMap(shmSort);

        try
        {
            initLedgerViewConditionEVO(ipUserViewInfoEVO, userInfo);
        }
        catch(Exception e)
        {
            throw e;
        }
        return ipUserViewInfoEVO;
    }

    /**
     * Builds the user folder and a nested timestamp folder under it, then stores the absolute
     * inner path in m_curExpFolderPath; the results of mkdirs are not checked.
     */
    private void createFolder( UserInfoEVO userInfo )
    {
        // 権限ごとのユーザフォルダのパスを生成する
        // ***************************************************
        String exportUserFolderPath = "";
        // A00001 exports go to a shared administrator folder; A00002 exports get one folder per
        // group under siteAdministrator.
        if( userInfo.getAuthority().equals( "A00001" ) )
        {
            exportUserFolderPath = StaticObject.serverAbsolutePathCollections.getRegularExportFolderPath() + StaticFinal.PATH_SEPARATOR + "administrator";
        }
        else if ( userInfo.getAuthority().equals( "A00002" ) )
        {
            exportUserFolderPath = StaticObject.serverAbsolutePathCollections.getRegularExportFolderPath() + StaticFinal.PATH_SEPARATOR + "siteAdministrator" + StaticFinal.PATH_SEPARATOR + userInfo.getGroupID().get(0);
        }
        File userFolder = new File( exportUserFolderPath );

        // mkdirs also creates any missing parents, such as the regular export root and the
        // siteAdministrator folder.
        if ( !userFolder.exists() || !userFolder.isDirectory() )
        {
            userFolder.mkdirs();
        }

        // 年月日時分秒のフォルダをユーザフォルダ以下に作成する
        // =================================================================
        String currTime = DateUtil.getDateString("yyyyMMddHHmmss", DateUtil.getNowCalendar());
        // The timestamp has one-second resolution, so two runs for the same user folder within the
        // same second would share one folder name.
        exportUserFolderPath = exportUserFolderPath + StaticFinal.PATH_SEPARATOR + currTime;
        // The timestamp is appended twice on purpose of the path layout used by execThirdStep,
        // which strips two separators to find the outer timestamp folder and the user folder.
        exportUserFolderPath = exportUserFolderPath + StaticFinal.PATH_SEPARATOR + currTime;
        userFolder = new File( exportUserFolderPath );
        if ( !userFolder.exists() || !userFolder.isDirectory() )
        {
            userFolder.mkdirs();
        }

        // [YYYYMMDDHHMMSS]のパスを保持(本処理完了時にはアーカイブ化されるため、基本的に消す)
        m_curExpFolderPath = userFolder.getAbsolutePath();
    }

    /**
     * Copies the view headers' display names in order, leaving out some other-software columns and
     * one network-device column. The names to drop come from resource keys, so whether a column
     * matches depends on the resource text.
     */
    private ArrayList<String> getFullHeader( LedgerViewConditionEVO p_ledgerViewConditionEVO )
    {
        ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
        ArrayList<String> lstHeader = new ArrayList<String>();

        //全項目を設定する
        for (int i = 0; i < lstHeaderInfoEVO.size(); i++)
        {
            // その他ソフト情報の場合、一部の項目は出力しない
            if (p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("soft_other_info") &&
                    (lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_90")) ||
                            lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_91")) ||
                            lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_92")) ||
                            lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_93")) ||
                            lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_94")) ||
                            lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_95")) ||
                            lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_96")) ||
                            lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_97"))))
            {
                continue;
            }
            // ネットワーク装置台帳の場合、一部の項目は出力しない
            else if (p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info") == true &&
                    lstHeaderInfoEVO.get(i).getDispName().equals(SRCResourceController.getString("STATIC_FINAL_84")) == true)
            {
                continue;
            }
            lstHeader.add(lstHeaderInfoEVO.get(i).getDispName());
        }

        return lstHeader;
    }

    /**
     * Excel出力用の台帳明細の取得を行う
     * @param p_ledgerViewConditionEVO
     * @param p_intOffset
     * @param p_intLimit
     * @param userInfo
     * @return
     * @throws Exception
     */
    private ArrayList<HashMap<String, String>> getExportDetail(LedgerViewConditionEVO p_ledgerViewConditionEVO,
                                                                    int p_intOffset, int p_intLimit, UserInfoEVO userInfo)
                                                                       throws Exception
    {
        // Fetches one page of rows through BridgeInventoryManager and turns each row into a map
        // from header display name to cell text, keeping the order in which the bridge returns the
        // rows.
        ArrayList<HashMap<String, String>> lstDetail = new ArrayList<HashMap<String, String>>();

        try
        {
            // 一覧の取得
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // DB name and ledger kind come from the view condition built earlier, so the same EVO
            // drives both the count and the row fetch.
            inventoryFactoryInitMVO.setDBName(p_ledgerViewConditionEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName());

            // 定期出力権限のGroupIDを設定する
            inventoryFactoryInitMVO.setGroupID(userInfo.getGroupID().get(0));

            ListInitMVO listInitMVO = new ListInitMVO();

            // 抽出用
            listInitMVO.setMapExtract( AssetUtil.getExtractInfoMVOMap(p_ledgerViewConditionEVO));
            // ソート用
            listInitMVO.setShmSort( AssetUtil.getSortMapForDB(p_ledgerViewConditionEVO) );

            // exportLedger passes offsets 0, intLimit, 2 * intLimit and so on, one per page.
            listInitMVO.setOffSet(p_intOffset);
            listInitMVO.setLimit(p_intLimit);

            listInitMVO.setLicenseFlg(false);

            makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            VOList getVOList = execMethod("getList", listInitMVO);
            finish();

            // Only the first element of the bridge result is read; its row list is the page being
            // exported.
            DisplayInventoryDataMVO displayInventoryDataMVO = (DisplayInventoryDataMVO) getVOList.getObject(0);
            ArrayList<InventoryOneLineInfoMVO> lstOnLineMVO = (ArrayList<InventoryOneLineInfoMVO>)displayInventoryDataMVO.getLstInventoryOneLineInfoMVO();

            ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = p_ledgerViewConditionEVO.getHeaderInfoEVOList();
            //------------------------------
            // グループIDとグループ名を取得
            //------------------------------
            DoubleKeyMap<String, String> lstGroupIDAndName = null;
            // Group names are fetched once per call, i.e. once per exported file.
            lstGroupIDAndName = GetlstGroupIDAndName();

            // Per row, header 0 gets the absolute key and header j+1 gets value j, so values are
            // shifted by one against the headers. With 4 headers and 5 values, values 0 to 2 fill
            // headers 1 to 3 and values 3 and 4 are dropped.
            for (int i = 0; i < lstOnLineMVO.size(); i++)
            {
                InventoryOneLineInfoMVO inventoryOneLineInfoMVO = lstOnLineMVO.get(i);
                ArrayList<String> lstOnLine = (ArrayList<String>)inventoryOneLineInfoMVO.getLstValues();

                // 資産を所有しているグループのみ場合はアクセスできるネットワーク装置台帳のみExcelに書き込み
                if(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info") == true &&
                   userInfo.getAuthority().equals( "A00002" ) == true &&
                   lstOnLine.contains(userInfo.getGroupID().get(0)) == false)
                {
                    // アクセスできないネットワーク装置台帳の場合はExcelに書き込まない(権限が資産を所有しているグループのみのユーザーの場合)
                } else {

                    // For A00002 on the network device ledger, a row is kept if any cell equals
                    // the group ID, not only a cell in the group column.
                    HashMap<String, String> hmDetail = new HashMap<String, String>();

                    // With no headers, no row is added at all.
                    if (lstHeaderInfoEVO.isEmpty() == false)
                    {
                        // 1.キー値の取得
                        String strAbsoluteKey = inventoryOneLineInfoMVO.getAbsoluteKey();

                        if ( p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("soft_other_info") )
                        {
                            // Only the first "APLREG_" occurrence is removed from the key and from
                            // each non-empty value.
                            strAbsoluteKey = strAbsoluteKey.replaceFirst("APLREG_", "");
                        }

                        // If a later header has the same display name as the first one, its value
                        // overwrites the key in this HashMap.
                        hmDetail.put(lstHeaderInfoEVO.get(0).getDispName(), strAbsoluteKey);

                        // 2.その他項目の取得
                        for (int j = 0; j < lstHeaderInfoEVO.size() - 1 && j < lstOnLine.size(); j++)
                        {
                            String strValue = lstOnLine.get(j);

                            if ( p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("soft_other_info") )
                            {
                                if ( strValue != null && strValue.length() > 0 )
                                {
                                    strValue = strValue.replaceFirst("APLREG_", "");
                                }
                            }

                            // ネットワーク装置台帳の場合はグループIDの値をグループ名の値に変換する
                            if(p_ledgerViewConditionEVO.getTableInfoEVO().getTableName().equals("trn_network_device_info"))
                            {
                                // Only cells under the group ID header are translated; a value
                                // with no match in the lookup is written as the raw ID. If more
                                // than one key matched, the last match would win.
                                if(StaticFinal.GROUP_ID.equals(lstHeaderInfoEVO.get(j + 1).getDispName()) && strValue != null && strValue.length() > 0)
                                {
                                    // Linear search over every site group for each group cell;
                                    // getKey and getValue are read at the same index k.
                                    for(int k = 0; k < lstGroupIDAndName.size(); k++)
                                    {
                                        if(strValue.equals(lstGroupIDAndName.getKey(k)) == true)
                                        {
                                            strValue = lstGroupIDAndName.getValue(k);
                                        }
                                    }
                                }
                            }

                            hmDetail.put(lstHeaderInfoEVO.get(j + 1).getDispName(), strValue);
                        }

                        lstDetail.add(hmDetail);
                    }
                }
            }

            return lstDetail;
       }
       catch (Exception ex)
       {
           // Errors are logged with the class name and rethrown unchanged to exportLedger.
           Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()), ex);
           throw ex;
       }
    }

    /**
     * Loads every site group's ID and name through GroupManager and converts the SimpleVO result
     * into a DoubleKeyMap, which getExportDetail reads by position.
     */
    private DoubleKeyMap<String, String> GetlstGroupIDAndName() throws Exception
    {
        super.makeBridge( GroupManager.class );
        VOList volist = super.execMethod("getAllSiteGroupIDAndName");
        super.finish();

        return getDoubleKeyMapFromSimpleVO(getSimpleVO(volist));
    }

    /**
     * 台帳表示条件のヘッダ情報、ページ情報、全件数を初期化する。
     * @throws Exception
     */
    private void initLedgerViewConditionEVO( LedgerViewConditionEVO p_ledgerViewConditionEVO, UserInfoEVO userInfo ) throws Exception
    {
        try
        {
            String strDBName = p_ledgerViewConditionEVO.getDBName();
            String strTableName = p_ledgerViewConditionEVO.getTableInfoEVO().getTableName();

            // グループIDで、任意の台帳のヘッダ情報を取得
            p_ledgerViewConditionEVO.setHeaderInfoEVOList(
                         AssetUtil.makeHederEVOList(getUserInvFields(), getViewHeader(strDBName, strTableName, userInfo)));

            // 表示項目が存在しない場合は、return
            if (p_ledgerViewConditionEVO.getHeaderInfoEVOList().size() <= 1)
            {
                // With one or zero header entries the method returns before page size, page
                // number, extract info and total count are set.
                Logger.info(this, strTableName + ": " + "表示する項目が存在しません");
                return;
            }

            //ヘッダ指定
            p_ledgerViewConditionEVO.setViewOfPage(StaticFinal.REFERENCE_VIEW_OF_PAGE_DEFAULT);
            // The page settings and the total are set before resetPageInfo runs, so it receives
            // the EVO with its count already in place.
            p_ledgerViewConditionEVO.setNowPage(1);

            // A fresh ExtractInfoEVO is set with no conditions filled in here; getExportDetail
            // later turns it into the extract map through AssetUtil.
            ExtractInfoEVO extractInfoEVO = new ExtractInfoEVO();
            p_ledgerViewConditionEVO.setExtractInfoEVO(extractInfoEVO);

            // 全データ件数カウント
            int intTotalCount = getTotalCount(strDBName, strTableName, userInfo);

            p_ledgerViewConditionEVO.setTotalCount(intTotalCount);

            AssetUtil.resetPageInfo(p_ledgerViewConditionEVO);

           return;
        }
        catch (Exception ex)
        {
           Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
           throw ex;
        }
    }

    /**
     * グループIDでヘッダー情報を取得
     * @param strDBName
     * @param strTableName
     * @param userInfo
     * @return
     * @throws Exception
     */
    private ArrayList<String> getViewHeader(String strDBName, String strTableName, UserInfoEVO userInfo) throws Exception
    {
       try
       {
            // The header names are requested from ViewManager by DB name, ledger name and the
            // authority's single group ID.
            ViewKeyMVO viewKeyMVO = new ViewKeyMVO();
            viewKeyMVO.setDBName(strDBName);
            viewKeyMVO.setLedgerKindName(strTableName); // 台帳名
            viewKeyMVO.setGroupId(userInfo.getGroupID().get(0));

            makeBridge(ViewManager.class);
            VOList getVOList = execMethod("getViewHeaderNamesByDispFlgOn", viewKeyMVO);
            finish();

            // The cast assumes getListFromVOList returns an ArrayList of strings; any other list
            // type would throw ClassCastException here.
            return (ArrayList<String>) getListFromVOList(getVOList);
        }
        catch (Exception ex)
        {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
            throw ex;
        }
    }

    /**
     * PC台帳と賃貸資産のキーセットを重複なく取得
     * @return
     * @throws Exception
     */
    private HashSet<String> getUserInvFields() throws Exception
    {
        // Field names from the PC user and asset lease ledgers are merged into one set, so a name
        // found in both appears once.
        HashSet<String> getSet = new HashSet<String>();
        LedgerDetailMVO ledgerDetailMVO = null;
        try
        {
            makeBridge(LedgerManager.class);
            // Both ledger detail lists are fetched on one LedgerManager bridge before finish is
            // called.
            VOList getPCUserVOList = execMethod("getledgerDetailByLedgerKindName", getSimpleVO("trn_pc_user_detail"));

            VOList getAssetRealseVOList = execMethod("getledgerDetailByLedgerKindName", getSimpleVO("trn_asset_lease_detail"));

            finish();

            for (int i = 0; i < getPCUserVOList.size(); i++)
            {
                ledgerDetailMVO = (LedgerDetailMVO) getPCUserVOList.getObject(i);
                String strFieldName = ledgerDetailMVO.getClassificationName();
                // ログインIDだけ除く
                if (strFieldName.equals(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID)) continue;

                // The login ID column is skipped only in the PC user list; a field with the same
                // name in the lease list is still added.
                getSet.add(ledgerDetailMVO.getClassificationName());
                ledgerDetailMVO = null;
            }

            for (int i = 0; i < getAssetRealseVOList.size(); i++)
            {
                ledgerDetailMVO = (LedgerDetailMVO) getAssetRealseVOList.getObject(i);
                getSet.add(ledgerDetailMVO.getClassificationName());
                ledgerDetailMVO = null;
            }

            // A HashSet has no defined order; AssetUtil.makeHederEVOList receives it together with
            // the view header names.
            return getSet;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /**
     * 台帳情報の全件数取得を行う
     * @param strDBName
     * @param strTableName
     * @param userInfo
     * @return
     * @throws Exception
     */
    private int getTotalCount(String strDBName, String strTableName, UserInfoEVO userInfo) throws Exception
    {
       try
       {
            // 一覧の取得
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(strDBName);
            inventoryFactoryInitMVO.setLedgerKind(strTableName);

            // 定期出力権限のGroupIDを設定する
            inventoryFactoryInitMVO.setGroupID(userInfo.getGroupID().get(0));

            // An empty condition map counts every row the group can see.
            SimpleVO simpleVO = getSimpleVO(new HashMap<String, String>());

            // The factory init MVO is passed to makeBridge, so the bridge is bound to this DB,
            // ledger and group before getCount runs.
            makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            VOList getVOList = execMethod("getCount", simpleVO);
            finish();

            // The count comes back wrapped in a SimpleVO and is unwrapped to an int.
            return getIntFromSimpleVO(getSimpleVO(getVOList));
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /**
     * 定期出力先のディスク容量を確認し、不足またはエラーの場合は定期出力権限に記録する
     *
     * @param expFlg
     * @return 出力可能な場合は真
     */
    private boolean checkDiskLimitAndWriteLog( ExportFlgMVO expFlg )
    {
        // result stays false on every path except a ratio of 1 or more, so an exception also
        // causes the authority to be skipped.
        boolean result = false;

        try
        {
            // ユーザの定期出力のパスを取得する
            String exportPath = StaticObject.serverAbsolutePathCollections.getRegularExportFolderPath();

            // ディスク容量を確認する
            String partitionLetter = exportPath.substring(0, 2); // ディスクのパーティーションを取得
            Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_12",exportPath) );
            // The first two characters of the export path, such as "D:" for a path that starts
            // with a drive letter, are passed as the partition. A path shorter than two characters
            // makes substring throw, and the catch records error 1.
            double dDiskRatio = DiskUtil.diskSpaceRatio(partitionLetter);
            // A ratio below 1 counts as not enough space; the flag is updated but no exception is
            // thrown, and the authority is skipped.
            if( dDiskRatio < 1 )
            {
                Logger.error(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_13"), null); // Errorは投げない

                // 容量不足のフラグを立てる
                expFlg.setLastError(2);
                expFlg.setShowMessage(true);

                try
                {
                    // Only QueryRunnerException from this update is caught right here; any other
                    // exception falls to the outer catch, which replaces the error code with 1 and
                    // tries the update again.
                    makeBridge(ExportFlgManager.class);
                    this.execMethod("updateExportFlg", expFlg.convertToEVO() );
                    this.finish();

                }
                catch (QueryRunnerException e1)
                {
                    e1.printStackTrace();
                }
            }
            else
            {
                result = true;
            }

            Logger.info(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_14") );
        }
        catch (Exception e)
        {
            Logger.error(this, LOGResourceController.getString("EXPORT_REGULAR_THREAD_15"), e );

            // Error 1 with the exception text matches what execute records; a failure of this
            // update is only printed, and the method returns false.
            expFlg.setLastError(1);
            expFlg.setShowMessage(true);
            expFlg.setLastException(e.toString());
            try
            {
                makeBridge(ExportFlgManager.class);
                this.execMethod("updateExportFlg", expFlg.convertToEVO() );
                this.finish();

            }
            catch (QueryRunnerException e1)
            {
                e1.printStackTrace();
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }

        return result;
    }

    /**
     * カスタム資産台帳のテーブル情報を取得する
     * @param p_intCustomIndex
     * @param userInfo
     * @return
     * @throws Exception
     */
    private TableInfoEVO getCustomTableInfoEVO( int p_intCustomIndex, UserInfoEVO userInfo ) throws Exception
    {
        TableInfoEVO tableInfoEVO = new TableInfoEVO();

        try
        {
            CustomLedgerMVO paramMVO = new CustomLedgerMVO();
            // The group ID and the index together select the custom ledger; only the first result
            // is read.
            paramMVO.setGroupID(userInfo.getGroupID().get(0));
            paramMVO.setIndex(p_intCustomIndex);

            makeBridge( CustomLedgerManager.class );
            VOList getVOList =  execMethod("getCustomLedgerMVOByGroupIDAndIndex", paramMVO);
            finish();

            // Only the first result is used for the given group and index.
            CustomLedgerMVO customLedgerMVO = (CustomLedgerMVO)getVOList.getObject(0);

            tableInfoEVO = new TableInfoEVO();
            tableInfoEVO.setCustomIndex(customLedgerMVO.getIndex());
            tableInfoEVO.setTableTitle(customLedgerMVO.getCustomName());
            // The real ledger kind name replaces the custom-prefixed name, so later calls to
            // initLedgerViewConditionEVO and getExportDetail query with it.
            tableInfoEVO.setTableName(customLedgerMVO.getLedgerKindName());
            tableInfoEVO.setDescription(customLedgerMVO.getDescription());
            // Custom ledgers are marked as base tables so that buildInvViewInfo turns summaries
            // off.
            tableInfoEVO.setTabelType("0");

            return tableInfoEVO;
        }
        catch( Exception ex )
        {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
            throw ex;
        }
    }

    /**
     * IPユーザ台帳専用のHeader
     * @return
     */
    protected ArrayList<String> getFullHeader()
    {
        // The order of these four names is the column order of the Excel header written for the IP
        // user ledger.
        ArrayList<String> lstHeader = new ArrayList<String>();

        lstHeader.add(StaticFinal.IP_USER_COLUMN_LEDGER_IP);
        lstHeader.add(StaticFinal.IP_USER_COLUMN_USER);
        lstHeader.add(StaticFinal.IP_USER_COLUMN_INVENTORY_IP);
        lstHeader.add(StaticFinal.IP_USER_COLUMN_INVENTORY_MANAGER_KEY);

        return lstHeader;
    }
}
