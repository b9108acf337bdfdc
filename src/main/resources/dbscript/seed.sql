-- First rows the program needs to start and to be used. Runs after schema.sql, once, when the
-- database is created (see schema.sql). ${MAIN} is the main database name.
-- Japanese texts are written as U&'' literals so that this file stays ASCII.

SET SCHEMA "${MAIN}";

-- Database composition. DBControl needs the rows of ${MAIN}_current and ${MAIN}_master
-- (update_date NULL = no data yet). GN and clipboard rows exist beforehand, one per database,
-- and appear once they have a date (GN from index 1). A free GN has an index below 1 (0 is the
-- next one filled): each take moves all GN indexes up by one and fills index 1, and once all are
-- filled the oldest comes back to 1. A free clipboard has a negative index
-- (-1 is the next one filled); a new clipboard takes index 0 and the others move up by one.
INSERT INTO trn_update_master (update_target_db, update_date, update_title) VALUES ('${MAIN}_current', NULL, NULL);
INSERT INTO trn_update_master (update_target_db, update_date, update_title) VALUES ('${MAIN}_master', NULL, NULL);
INSERT INTO trn_generate_master (update_index, update_target_db, update_date, update_title) VALUES (0, '${MAIN}_gnDB1', NULL, NULL);
INSERT INTO trn_generate_master (update_index, update_target_db, update_date, update_title) VALUES (-1, '${MAIN}_gnDB2', NULL, NULL);
INSERT INTO trn_generate_master (update_index, update_target_db, update_date, update_title) VALUES (-2, '${MAIN}_gnDB3', NULL, NULL);
INSERT INTO trn_clipboard_master (update_index, update_target_db, update_date, update_title) VALUES (-1, '${MAIN}_clipboard1', NULL, NULL);
INSERT INTO trn_clipboard_master (update_index, update_target_db, update_date, update_title) VALUES (-2, '${MAIN}_clipboard2', NULL, NULL);
INSERT INTO trn_clipboard_master (update_index, update_target_db, update_date, update_title) VALUES (-3, '${MAIN}_clipboard3', NULL, NULL);

-- System settings (timeouts in milliseconds). manager_key = the inventory entry that identifies a
-- PC, one of the mst_manager_key_info rows below. quick_set_order: '' by name, 'COUNT' by count (as the
-- value-order screen stores it; the candidate lists append it to ORDER BY).
INSERT INTO trn_system_info (manager_key, quick_set_order, entry_search_exec_flg, diff_data_search_exec_flg, mail_set_flg, inventory_server_retry, inventory_server_time, admin_timeout, siteadmin_timeout, user_timeout, ping_netsend_client_method, admin_ip_address, admin_pcname, pc_user_update_method, license_warning_count, soft_other_info_type, network_device_method) VALUES ('PCID', '', 0, 0, 1, 0, 60000, 1800000, 1800000, 1800000, 0, '127.0.0.1', 'localhost', '0', 0, '0', '0');
INSERT INTO mst_system_define_info (custom_limit, generate_limit, clipboard_limit, diff_data_search_limit, entry_search_limit, ledger_kind_limit, group_limit, analysis_result_file_limit) VALUES (10, 3, 3, 10, 10, 50, 100, 10);

-- Schedules: no automatic data take, no lease-end notice, no automatic mail.
INSERT INTO mst_acquisition_timing (freq_type, freq_interval, active_start_time, last_time_inventory_counter, first_time_inventory_time, second_time_inventory_time) VALUES (0, 0, '00:00', 0, 0, 0);
INSERT INTO mst_lease_end_notice (notice_type, notice_interval, notice_start_time, notie_interval_num) VALUES (0, 0, '00:00', 0);
INSERT INTO mst_auto_send_info (auto_send_mail_flg, auto_send_netsend_flg, normal_terminate_flg, warn_generate_flg, failing_flg, entry_search_flg, diff_data_search_flg, siteadmin_apply_flg, login_pwd_flg, license_warning_flg) VALUES (0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

-- Data take flag: 0 = no take running (start-up deletes and writes it again).
INSERT INTO mst_insert_in_progress (now_take_db) VALUES (0);

-- Administrator (password = lower-case hex MD5 of 'admin'), the group of the administrator and its
-- alert interval in days.
INSERT INTO trn_loginuser_table (account, password, user_name, authority_id, common, export_flag) VALUES ('admin', '21232f297a57a5a743894a0e4a801fc3', 'Administrator', 'A00001', 0, 0);
INSERT INTO mst_group_info (group_id, group_name, description) VALUES ('g0000000000', 'ALL', NULL);
INSERT INTO trn_alert_interval (group_id, alert_interval_num) VALUES ('g0000000000', 30);

-- Inventory delete/backup when PC users are deleted: '0' = neither (the settings screen updates
-- this one row).
INSERT INTO trn_cleanup_info (cleanup_type, backup_directory, login_id, login_password) VALUES ('0', '', '', '');

-- Id counters: the last id given out, <prefix><10 digits>.
INSERT INTO trn_max_index_table (max_apply_id, max_group_id, max_inventory_server_id, max_position_id, max_ip_user_id, max_report_id, max_ledger_detail_id, max_ledger_id, max_ledger_kind_id, max_menu_id, max_network_add_id) VALUES ('a0000000000', 'g0000000000', 's0000000000', 'p0000000000', 'i0000000000', 'r0000000000', 'e0000001000', 't0000001000', 'k0000000000', 'm0000000010', 'n0000000000');

-- Entries that identify a PC (DBDAO.getNodeInfoList reads all five).
INSERT INTO mst_manager_key_info (manager_key, manager_disp_name) VALUES ('PCID', 'PC ID');
INSERT INTO mst_manager_key_info (manager_key, manager_disp_name) VALUES ('MyIPAddress', 'IP Address');
INSERT INTO mst_manager_key_info (manager_key, manager_disp_name) VALUES ('MacAddress', 'MAC Address');
INSERT INTO mst_manager_key_info (manager_key, manager_disp_name) VALUES ('NetLocalName', 'Computer Name');
INSERT INTO mst_manager_key_info (manager_key, manager_disp_name) VALUES ('MotherBoardID', 'MotherBoard ID');

-- Ledger kinds (app_mst_kind '0' = values). pallet_info, os_info and ipaddress_info are built
-- from the inventory (pivot_<kind> in the inventory databases, made by the data take), the
-- trn_* kinds are tables of the main database. The network device kind must exist: the ledger
-- list puts it last by position.
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('pallet_info', U&'\30b7\30b9\30c6\30e0\60c5\5831', '0', NULL, '0');
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('os_info', U&'OS\60c5\5831', '0', NULL, '0');
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('ipaddress_info', U&'IP\30a2\30c9\30ec\30b9\60c5\5831', '0', NULL, '0');
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('trn_pc_user_detail', U&'PC\30e6\30fc\30b6\30fc\53f0\5e33', '0', NULL, '0');
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('trn_asset_lease_detail', U&'\8cc7\7523\30ea\30fc\30b9\53f0\5e33', '0', NULL, '0');
-- the other-software kind: the software entries of the take no software ledger claims
-- (pivot_soft_other_info, its view and licences are made by the take and the licence screens).
-- Not a licence ledger ('1'): its list has no install summary and it keeps its own licences.
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('soft_other_info', U&'\30bd\30d5\30c8\30a6\30a7\30a2[\305d\306e\4ed6]', '0', NULL, '0');
-- the Windows store applications of the take (pivot_win_store_apl, SAPL_ entries); a row of its
-- list opens the application's detail (SAPL_DETAIL_REFERENCE_EVENT)
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('win_store_apl', U&'Windows\30b9\30c8\30a2\30a2\30d7\30ea', '0', NULL, '0');
INSERT INTO mst_ledger_kind_info (ledger_kind_name, ledger_disp_name, app_mst_kind, description, xpmode_manage_flag) VALUES ('trn_network_device_info', U&'\30cd\30c3\30c8\30ef\30fc\30af\6a5f\5668\53f0\5e33', '0', NULL, '0');

-- Ledger menu: a folder (no ledger kind) under the ledger menu and one entry per ledger kind.
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000001', NULL, NULL, 'Ledger', NULL, 1);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000002', NULL, 'm0000000001', U&'\30b7\30b9\30c6\30e0\60c5\5831', 'pallet_info', 2);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000003', NULL, 'm0000000001', U&'OS\60c5\5831', 'os_info', 3);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000004', NULL, 'm0000000001', U&'IP\30a2\30c9\30ec\30b9\60c5\5831', 'ipaddress_info', 4);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000005', NULL, 'm0000000001', U&'PC\30e6\30fc\30b6\30fc\53f0\5e33', 'trn_pc_user_detail', 5);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000006', NULL, 'm0000000001', U&'\8cc7\7523\30ea\30fc\30b9\53f0\5e33', 'trn_asset_lease_detail', 6);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000007', NULL, 'm0000000001', U&'\30cd\30c3\30c8\30ef\30fc\30af\6a5f\5668\53f0\5e33', 'trn_network_device_info', 7);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000008', NULL, 'm0000000001', U&'\30bd\30d5\30c8\30a6\30a7\30a2[\305d\306e\4ed6]', 'soft_other_info', 8);
INSERT INTO trn_ledger_menu_detail (menu_id, authority_id, parent_menu_id, menu_title, ledger_kind_name, menu_index) VALUES ('m0000000009', NULL, 'm0000000001', U&'Windows\30b9\30c8\30a2\30a2\30d7\30ea', 'win_store_apl', 9);

-- Special inventory entries: LastUpdate (date of the last inventory, read at start-up), the
-- entries that identify a PC, and the XP mode flag. Each is one ledger item: trn_ledger_table,
-- trn_ledger_detail_table (the entry id is the pivot column), trn_classification_table
-- (entry name -> pivot_<kind>), trn_view_ledger_table (shown in group g0000000000), and an
-- exact-match rule in mst_description_catalog so that the data take puts it in its kind.
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000001', 'pallet_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000001', 't0000000001', U&'\6700\7d42\66f4\65b0\65e5\6642', 'pallet_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000001', 'LastUpdate', 'pivot_pallet_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'pallet_info', 't0000000001', 1, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('LastUpdate', '1', 'pallet_info');
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000002', 'pallet_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000002', 't0000000002', 'PC ID', 'pallet_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000002', 'PCID', 'pivot_pallet_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'pallet_info', 't0000000002', 2, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('PCID', '1', 'pallet_info');
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000003', 'pallet_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000003', 't0000000003', U&'\30de\30b6\30fc\30dc\30fc\30c9ID', 'pallet_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000003', 'MotherBoardID', 'pivot_pallet_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'pallet_info', 't0000000003', 3, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('MotherBoardID', '1', 'pallet_info');
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000371', 'os_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000371', 't0000000371', U&'\30b3\30f3\30d4\30e5\30fc\30bf\540d', 'os_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000371', 'NetLocalName', 'pivot_os_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'os_info', 't0000000371', 1, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('NetLocalName', '1', 'os_info');
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000004', 'os_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000004', 't0000000004', U&'XP\30e2\30fc\30c9', 'os_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000004', 'XPmodeINV_Flag', 'pivot_os_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'os_info', 't0000000004', 2, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('XPmodeINV_Flag', '1', 'os_info');
-- the owner name and mail address the PC-user update of the data take reads (PCUserManager)
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000372', 'os_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000372', 't0000000372', U&'\6240\6709\8005\540d', 'os_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000372', 'OwnerName', 'pivot_os_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'os_info', 't0000000372', 3, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('OwnerName', '1', 'os_info');
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000373', 'os_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000373', 't0000000373', U&'\30e1\30fc\30eb\30a2\30c9\30ec\30b9', 'os_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000373', 'MailAddress', 'pivot_os_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'os_info', 't0000000373', 4, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('MailAddress', '1', 'os_info');
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000384', 'ipaddress_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000384', 't0000000384', U&'IP\30a2\30c9\30ec\30b9', 'ipaddress_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000384', 'MyIPAddress', 'pivot_ipaddress_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'ipaddress_info', 't0000000384', 1, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('MyIPAddress', '1', 'ipaddress_info');
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000385', 'ipaddress_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000385', 't0000000385', U&'MAC\30a2\30c9\30ec\30b9', 'ipaddress_info');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000385', 'MacAddress', 'pivot_ipaddress_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'ipaddress_info', 't0000000385', 2, 0, 0);
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('MacAddress', '1', 'ipaddress_info');
-- Items of the other-software kind (no inventory entries: CreateViewDAO builds its view from the
-- take's software names and the dictionaries). The first item is the install count (SRC
-- STATIC_FINAL_28) while soft_other_info_type is '0' (the list's format change renames it), numeric;
-- then the dictionary titles, licence setting and dictionary registration (SRC STATIC_FINAL_90-97).
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000400', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000400', 't0000000400', U&'\30a4\30f3\30b9\30c8\30fc\30eb\6570', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000400', 1, 0, 0);
INSERT INTO trn_decode_item_table (ledger_id, decode_type) VALUES ('t0000000400', 1);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000401', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000401', 't0000000401', U&'\30bd\30d5\30c8\30a6\30a7\30a2\30e1\30fc\30ab', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000401', 2, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000402', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000402', 't0000000402', U&'\30bd\30d5\30c8\30a6\30a7\30a2\30d0\30fc\30b8\30e7\30f3', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000402', 3, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000403', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000403', 't0000000403', U&'\30bd\30d5\30c8\30a6\30a7\30a2\30a8\30c7\30a3\30b7\30e7\30f3', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000403', 4, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000404', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000404', 't0000000404', U&'\30bd\30d5\30c8\30a6\30a7\30a2\540d\79f0', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000404', 5, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000405', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000405', 't0000000405', U&'\30bd\30d5\30c8\30a6\30a7\30a2\7a2e\5225', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000405', 6, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000406', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000406', 't0000000406', U&'\30bd\30d5\30c8\30a6\30a7\30a2\60c5\5831URL', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000406', 7, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000407', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000407', 't0000000407', U&'\30e9\30a4\30bb\30f3\30b9\8a2d\5b9a', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000407', 8, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000408', 'soft_other_info', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000408', 't0000000408', U&'\8f9e\66f8\767b\9332', 'soft_other_info');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'soft_other_info', 't0000000408', 9, 0, 0);
-- its entries: the software entries (APLREG_ + name) of the take that no ledger item claims (a
-- prefix rule, which the other kinds' keyword matching leaves out)
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('APLREG_', '0', 'soft_other_info');
-- Items of the store-application kind: the columns of its view (CreateViewDAO), the display name
-- first (the row key the detail reads), then package, publisher, user count and policy (SRC
-- STATIC_FINAL_67-70, 72)
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000450', 'win_store_apl', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000450', 't0000000450', U&'\8868\793a\540d', 'win_store_apl');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'win_store_apl', 't0000000450', 1, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000451', 'win_store_apl', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000451', 't0000000451', U&'\30d1\30c3\30b1\30fc\30b8\540d', 'win_store_apl');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'win_store_apl', 't0000000451', 2, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000452', 'win_store_apl', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000452', 't0000000452', U&'\767a\884c\5143', 'win_store_apl');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'win_store_apl', 't0000000452', 3, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000453', 'win_store_apl', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000453', 't0000000453', U&'\30e6\30fc\30b6\30fc\6570', 'win_store_apl');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'win_store_apl', 't0000000453', 4, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000454', 'win_store_apl', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000454', 't0000000454', U&'\30dd\30ea\30b7\30fc', 'win_store_apl');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'win_store_apl', 't0000000454', 5, 0, 0);
-- its entries: the store-application entries (SAPL_<n>_...) of the take; the take moves them to
-- pivot_win_store_apl and then deletes the entries this rule names from the take's catalog
INSERT INTO mst_description_catalog (keyword, match_flg, ledger_kind_name) VALUES ('SAPL_', '0', 'win_store_apl');

-- Standard items of the user ledgers. The columns are fixed in trn_pc_user_detail and
-- trn_asset_lease_detail, user items are named '=' + item name and point at the ledger table
-- itself. e0000000510 to e0000000519 are the ten position levels. The telephone item name equals
-- SRC STATIC_FINAL_59 and the lease-to item (a yyyy/MM/dd date) SRC STATIC_FINAL_57.
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000510', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000510', 't0000000510', U&'\6240\5c5e1', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000510', U&'=\6240\5c5e1', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000510', 1, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000511', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000511', 't0000000511', U&'\6240\5c5e2', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000511', U&'=\6240\5c5e2', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000511', 2, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000512', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000512', 't0000000512', U&'\6240\5c5e3', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000512', U&'=\6240\5c5e3', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000512', 3, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000513', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000513', 't0000000513', U&'\6240\5c5e4', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000513', U&'=\6240\5c5e4', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000513', 4, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000514', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000514', 't0000000514', U&'\6240\5c5e5', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000514', U&'=\6240\5c5e5', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000514', 5, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000515', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000515', 't0000000515', U&'\6240\5c5e6', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000515', U&'=\6240\5c5e6', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000515', 6, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000516', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000516', 't0000000516', U&'\6240\5c5e7', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000516', U&'=\6240\5c5e7', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000516', 7, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000517', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000517', 't0000000517', U&'\6240\5c5e8', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000517', U&'=\6240\5c5e8', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000517', 8, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000518', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000518', 't0000000518', U&'\6240\5c5e9', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000518', U&'=\6240\5c5e9', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000518', 9, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000519', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000519', 't0000000519', U&'\6240\5c5e10', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000519', U&'=\6240\5c5e10', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000519', 10, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000520', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000520', 't0000000520', U&'\4f7f\7528\8005\540d', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000520', U&'=\4f7f\7528\8005\540d', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000520', 11, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000521', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000521', 't0000000521', U&'\793e\54e1\756a\53f7', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000521', U&'=\793e\54e1\756a\53f7', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000521', 12, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000522', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000522', 't0000000522', U&'\96fb\8a71\756a\53f7', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000522', U&'=\96fb\8a71\756a\53f7', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000522', 13, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000523', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000523', 't0000000523', U&'\5185\7dda\756a\53f7', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000523', U&'=\5185\7dda\756a\53f7', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000523', 14, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000524', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000524', 't0000000524', U&'\30e1\30fc\30eb\30a2\30c9\30ec\30b9', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000524', U&'=\30e1\30fc\30eb\30a2\30c9\30ec\30b9', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000524', 15, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000531', 'trn_pc_user_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000531', 't0000000531', U&'\30ed\30b0\30a4\30f3ID', 'trn_pc_user_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000531', U&'=\30ed\30b0\30a4\30f3ID', 'trn_pc_user_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_pc_user_detail', 't0000000531', 16, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000525', 'trn_asset_lease_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000525', 't0000000525', U&'\8cc7\7523\756a\53f7', 'trn_asset_lease_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000525', U&'=\8cc7\7523\756a\53f7', 'trn_asset_lease_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_asset_lease_detail', 't0000000525', 1, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000526', 'trn_asset_lease_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000526', 't0000000526', U&'\30ea\30fc\30b9\4f1a\793e', 'trn_asset_lease_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000526', U&'=\30ea\30fc\30b9\4f1a\793e', 'trn_asset_lease_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_asset_lease_detail', 't0000000526', 2, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000527', 'trn_asset_lease_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000527', 't0000000527', U&'\5951\7d04\756a\53f7', 'trn_asset_lease_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000527', U&'=\5951\7d04\756a\53f7', 'trn_asset_lease_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_asset_lease_detail', 't0000000527', 3, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000528', 'trn_asset_lease_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000528', 't0000000528', U&'\30ea\30fc\30b9\958b\59cb\65e5', 'trn_asset_lease_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000528', U&'=\30ea\30fc\30b9\958b\59cb\65e5', 'trn_asset_lease_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_asset_lease_detail', 't0000000528', 4, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000529', 'trn_asset_lease_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000529', 't0000000529', U&'\30ea\30fc\30b9\5148', 'trn_asset_lease_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000529', U&'=\30ea\30fc\30b9\5148', 'trn_asset_lease_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_asset_lease_detail', 't0000000529', 5, 0, 0);
INSERT INTO trn_ledger_table (ledger_id, ledger_kind_name, disp_flg) VALUES ('t0000000530', 'trn_asset_lease_detail', '1');
INSERT INTO trn_ledger_detail_table (ledger_detail_id, ledger_id, classification_name, ledger_kind_name) VALUES ('e0000000530', 't0000000530', U&'\4fdd\5b88\4f1a\793e', 'trn_asset_lease_detail');
INSERT INTO trn_classification_table (ledger_detail_id, app_name, pivot_name) VALUES ('e0000000530', U&'=\4fdd\5b88\4f1a\793e', 'trn_asset_lease_detail');
INSERT INTO trn_view_ledger_table (group_id, ledger_kind_name, ledger_id, disp_sequence, purchase_licence, install_number) VALUES ('g0000000000', 'trn_asset_lease_detail', 't0000000530', 6, 0, 0);

-- Items of the network device ledger: the item id is the column of trn_network_device_info, the
-- name is the one the program compares with (SRC STATIC_FINAL_17, _76 to _83). Items read by SNMP
-- (id n##########, with an OID) are added by the program.
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('device_category', U&'\30c7\30d0\30a4\30b9\7a2e\5225', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('ip_address', U&'IP\30a2\30c9\30ec\30b9', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('mac_address', U&'MAC\30a2\30c9\30ec\30b9', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('device_name', U&'\6a5f\5668\540d', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('pc_name', U&'\30b3\30f3\30d4\30e5\30fc\30bf\30fc\540d', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('vendor_name', U&'\30d9\30f3\30c0\30fc\540d', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('node_absolute', U&'\7ba1\7406\30ad\30fc', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('group_id', U&'\7ba1\7406\30b0\30eb\30fc\30d7', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('admin_name', U&'\7ba1\7406\8005', NULL, '1', NULL, '0');
INSERT INTO trn_network_device_item_table (item_id, disp_name, decode_type, disp_flg, search_oid, deletable_flg) VALUES ('location', U&'\8a2d\7f6e\5834\6240', NULL, '1', NULL, '0');
-- their order in the all-groups group, as the ledger puts them when it is first opened (the import
-- reads the management key and the group as the last two items)
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'device_category', 1);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'ip_address', 2);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'mac_address', 3);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'device_name', 4);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'pc_name', 5);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'vendor_name', 6);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'node_absolute', 9);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'group_id', 10);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'admin_name', 7);
INSERT INTO trn_network_device_item_order (group_id, item_id, disp_sequence) VALUES ('g0000000000', 'location', 8);
-- the OIDs a new SNMP item can read (the item add lists them by display name; the sheet import
-- compares its first column with the display names): the MIB-II system group
INSERT INTO trn_network_device_search_item (oid, mib_tree_name, disp_name, description) VALUES ('1.3.6.1.2.1.1.1.0', 'iso.org.dod.internet.mgmt.mib-2.system.sysDescr', 'sysDescr', NULL);
INSERT INTO trn_network_device_search_item (oid, mib_tree_name, disp_name, description) VALUES ('1.3.6.1.2.1.1.2.0', 'iso.org.dod.internet.mgmt.mib-2.system.sysObjectID', 'sysObjectID', NULL);
INSERT INTO trn_network_device_search_item (oid, mib_tree_name, disp_name, description) VALUES ('1.3.6.1.2.1.1.3.0', 'iso.org.dod.internet.mgmt.mib-2.system.sysUpTime', 'sysUpTime', NULL);
INSERT INTO trn_network_device_search_item (oid, mib_tree_name, disp_name, description) VALUES ('1.3.6.1.2.1.1.4.0', 'iso.org.dod.internet.mgmt.mib-2.system.sysContact', 'sysContact', NULL);
INSERT INTO trn_network_device_search_item (oid, mib_tree_name, disp_name, description) VALUES ('1.3.6.1.2.1.1.5.0', 'iso.org.dod.internet.mgmt.mib-2.system.sysName', 'sysName', NULL);
INSERT INTO trn_network_device_search_item (oid, mib_tree_name, disp_name, description) VALUES ('1.3.6.1.2.1.1.6.0', 'iso.org.dod.internet.mgmt.mib-2.system.sysLocation', 'sysLocation', NULL);
INSERT INTO trn_network_device_search_item (oid, mib_tree_name, disp_name, description) VALUES ('1.3.6.1.2.1.1.7.0', 'iso.org.dod.internet.mgmt.mib-2.system.sysServices', 'sysServices', NULL);

-- The quick-search judge items (trn_user_custom_table: one row per slot, the program only changes
-- the ledger item of a slot): the last update, PC ID and motherboard ID of the system information.
SET SCHEMA "${MAIN}";
INSERT INTO trn_user_custom_table (ledger_id, disp_index) VALUES ('t0000000001', '1');
INSERT INTO trn_user_custom_table (ledger_id, disp_index) VALUES ('t0000000002', '2');
INSERT INTO trn_user_custom_table (ledger_id, disp_index) VALUES ('t0000000003', '3');
