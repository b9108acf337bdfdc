-- Tables of the program's databases, in H2 syntax (MODE=MSSQLServer, DATABASE_TO_UPPER=FALSE,
-- CASE_INSENSITIVE_IDENTIFIERS=TRUE, NON_KEYWORDS=VALUE,INTERVAL).
-- Each SQL Server database is one H2 schema named like the database. ${MAIN} is the main database
-- name, put in by the stand-in driver (stubs.sqlserver.Driver), which creates the schemas, the
-- catalog views and the functions/procedures first and then runs this file and seed.sql once,
-- when the database file does not exist yet.
-- Not created here, because the program creates them itself: pivot_<ledger kind> tables
-- (only the last-update pivot pivot_pallet_info, the IP-address pivot pivot_ipaddress_info,
-- pivot_soft_other_info and pivot_win_store_apl are made below, empty, since the ledger
-- views and keyword checks read them before the first take), basic_<ledger kind>, the
-- view_<db>_<kind>_<group> views, the e########## columns
-- added to trn_pc_user_detail and trn_asset_lease_detail, ${MAIN}_temp.diff_direct_search_data
-- and the clipboard, GN and backup copies of the databases.
-- Column types: bit is read as a Boolean, datetime as a Timestamp, ids are one letter plus ten
-- digits (varchar(11)), inventory keys and values are varchar(300), catalog entry names
-- varchar(512), as in the DDL the program issues for its own tables.
-- No text/image columns: H2 would report CLOB/BLOB, which the result-set handler cannot map.

CREATE SCHEMA IF NOT EXISTS "${MAIN}";
CREATE SCHEMA IF NOT EXISTS "${MAIN}_current";
CREATE SCHEMA IF NOT EXISTS "${MAIN}_master";

-- ===================================================================================
-- Main database
-- ===================================================================================
SET SCHEMA "${MAIN}";

-- accounts, groups, positions
CREATE TABLE trn_loginuser_table (
    account       varchar(20)  NOT NULL,
    password      varchar(32)  NULL,
    user_name     varchar(50)  NULL,
    authority_id  varchar(6)   NULL,
    common        bit          NULL,
    export_flag   bit          NULL,
    PRIMARY KEY (account)
);
CREATE TABLE mst_group_info (
    group_id      varchar(11)  NOT NULL,
    group_name    varchar(100) NULL,
    position_id1  varchar(11)  NULL,
    position_id2  varchar(11)  NULL,
    position_id3  varchar(11)  NULL,
    position_id4  varchar(11)  NULL,
    position_id5  varchar(11)  NULL,
    position_id6  varchar(11)  NULL,
    position_id7  varchar(11)  NULL,
    position_id8  varchar(11)  NULL,
    position_id9  varchar(11)  NULL,
    position_id10 varchar(11)  NULL,
    description   varchar(200) NULL,
    PRIMARY KEY (group_id)
);
CREATE TABLE mst_position_info (
    position_id   varchar(11)  NOT NULL,
    position_name varchar(100) NULL,
    description   varchar(200) NULL,
    PRIMARY KEY (position_id)
);
CREATE TABLE trn_belong_group_table (
    account  varchar(20) NOT NULL,
    group_id varchar(11) NOT NULL,
    PRIMARY KEY (account, group_id)
);
CREATE TABLE trn_supervisor_group_table (
    group_id varchar(11) NOT NULL,
    account  varchar(20) NOT NULL,
    PRIMARY KEY (group_id, account)
);
CREATE TABLE trn_belong_group_node_absolute (
    group_id      varchar(11)  NOT NULL,
    node_absolute varchar(300) NOT NULL
);
CREATE TABLE trn_apply (
    apply_id      varchar(11)   NOT NULL,
    apply_account varchar(20)   NULL,
    apply_memo    varchar(1000) NULL,
    written_date  datetime      NULL,
    PRIMARY KEY (apply_id)
);
CREATE TABLE trn_session_manager (
    session_id        varchar(100) NOT NULL,
    ip_address        varchar(50)  NULL,
    registration_date datetime     NULL
);

-- settings (one row each, except where noted)
CREATE TABLE trn_system_info (
    manager_key                varchar(512) NULL,
    quick_set_order            varchar(300) NULL,
    entry_search_exec_flg      bit          NULL,
    diff_data_search_exec_flg  bit          NULL,
    mail_set_flg               bit          NULL,
    inventory_server_retry     int          NULL,
    inventory_server_time      int          NULL,
    admin_timeout              int          NULL,
    siteadmin_timeout          int          NULL,
    user_timeout               int          NULL,
    ping_netsend_client_method int          NULL,
    admin_ip_address           varchar(50)  NULL,
    admin_pcname               varchar(100) NULL,
    pc_user_update_method      varchar(1)   NULL,
    license_warning_count      int          NULL,
    soft_other_info_type       varchar(1)   NULL,
    network_device_method      varchar(1)   NULL
);
CREATE TABLE mst_system_define_info (
    custom_limit               int NULL,
    generate_limit             int NULL,
    clipboard_limit            int NULL,
    diff_data_search_limit     int NULL,
    entry_search_limit         int NULL,
    ledger_kind_limit          int NULL,
    group_limit                int NULL,
    analysis_result_file_limit int NULL
);
CREATE TABLE mst_manager_key_info (
    manager_key       varchar(512) NOT NULL,
    manager_disp_name varchar(100) NULL,
    PRIMARY KEY (manager_key)
);
CREATE TABLE mst_insert_in_progress (
    now_take_db int NULL
);
CREATE TABLE mst_acquisition_timing (
    freq_type                   int        NULL,
    freq_interval               int        NULL,
    active_start_time           varchar(5) NULL,
    last_time_inventory_counter int        NULL,
    first_time_inventory_time   int        NULL,
    second_time_inventory_time  int        NULL
);
CREATE TABLE mst_lease_end_notice (
    notice_type        int        NULL,
    notice_interval    int        NULL,
    notice_start_time  varchar(5) NULL,
    notie_interval_num int        NULL
);
-- several rows: mail addresses of the lease-end notice
CREATE TABLE trn_lease_end_notice_mail (
    address_index int          NULL,
    mail_address  varchar(256) NULL,
    address_type  varchar(10)  NULL
);
CREATE TABLE mst_auto_send_info (
    auto_send_mail_flg    bit NULL,
    auto_send_netsend_flg bit NULL,
    normal_terminate_flg  bit NULL,
    warn_generate_flg     bit NULL,
    failing_flg           bit NULL,
    entry_search_flg      bit NULL,
    diff_data_search_flg  bit NULL,
    siteadmin_apply_flg   bit NULL,
    login_pwd_flg         bit NULL,
    license_warning_flg   bit NULL
);
CREATE TABLE trn_max_index_table (
    max_apply_id            varchar(11) NULL,
    max_group_id            varchar(11) NULL,
    max_inventory_server_id varchar(11) NULL,
    max_position_id         varchar(11) NULL,
    max_ip_user_id          varchar(11) NULL,
    max_report_id           varchar(11) NULL,
    max_ledger_detail_id    varchar(11) NULL,
    max_ledger_id           varchar(11) NULL,
    max_ledger_kind_id      varchar(11) NULL,
    max_menu_id             varchar(11) NULL,
    max_network_add_id      varchar(11) NULL
);
CREATE TABLE trn_alert_interval (
    group_id           varchar(11) NOT NULL,
    alert_interval_num int         NULL,
    PRIMARY KEY (group_id)
);
CREATE TABLE trn_cleanup_info (
    cleanup_type     varchar(10)  NULL,
    backup_directory varchar(300) NULL,
    login_id         varchar(100) NULL,
    login_password   varchar(100) NULL
);
CREATE TABLE mst_inventory_server (
    inventory_server_id   varchar(11)  NOT NULL,
    from_server_join_path varchar(300) NULL,
    from_server_path      varchar(300) NULL,
    login_id              varchar(100) NULL,
    login_password        varchar(100) NULL,
    is_taking_in_data     varchar(1)   NULL,
    PRIMARY KEY (inventory_server_id)
);
CREATE TABLE mst_export_flg (
    authority_id   varchar(6)    NOT NULL,
    group_id       varchar(11)   NOT NULL,
    export_flg     bit           NULL,
    last_error     int           NULL,
    show_message   bit           NULL,
    last_exception varchar(4000) NULL,
    PRIMARY KEY (authority_id, group_id)
);
CREATE TABLE trn_export_ledger_info (
    authority_id       varchar(6)  NOT NULL,
    group_id           varchar(11) NOT NULL,
    ledger_kind_name   varchar(50) NOT NULL,
    export_flg         bit         NULL,
    ledger_export_kind varchar(20) NULL,
    custom_index       int         NULL
);

-- notices on the top page
CREATE TABLE trn_report (
    report_id       varchar(11)   NOT NULL,
    site_admin_used bit           NULL,
    common_used     bit           NULL,
    written_account varchar(20)   NULL,
    written_date    datetime      NULL,
    limit_date      datetime      NULL,
    importance_cd   varchar(2)    NULL,
    title           varchar(100)  NULL,
    detail          varchar(1000) NULL,
    PRIMARY KEY (report_id)
);
CREATE TABLE trn_report_target_group (
    report_id varchar(11) NOT NULL,
    group_id  varchar(11) NOT NULL
);
CREATE TABLE trn_my_favorite_table (
    account  varchar(20) NOT NULL,
    menu_id  varchar(11) NOT NULL,
    "index"  int         NULL
);

-- database composition: trn_update_master lists ${MAIN}_current and ${MAIN}_master,
-- trn_generate_master the GN databases, trn_clipboard_master the clipboards
CREATE TABLE trn_update_master (
    update_target_db varchar(128) NOT NULL,
    update_date      datetime     NULL,
    update_title     varchar(100) NULL,
    PRIMARY KEY (update_target_db)
);
CREATE TABLE trn_generate_master (
    update_index     int          NULL,
    update_target_db varchar(128) NOT NULL,
    update_date      datetime     NULL,
    update_title     varchar(100) NULL
);
CREATE TABLE trn_clipboard_master (
    update_index     int          NULL,
    update_target_db varchar(128) NOT NULL,
    update_date      datetime     NULL,
    update_title     varchar(100) NULL
);

-- ledger definitions
-- app_mst_kind: '0' values (with value replacement), '1' installed or not, '2' patch
CREATE TABLE mst_ledger_kind_info (
    ledger_kind_name   varchar(50)  NOT NULL,
    ledger_disp_name   varchar(100) NULL,
    app_mst_kind       varchar(1)   NULL,
    description        varchar(200) NULL,
    xpmode_manage_flag varchar(1)   NULL,
    PRIMARY KEY (ledger_kind_name)
);
-- one row per ledger item (ledger_id t##########)
CREATE TABLE trn_ledger_table (
    ledger_id        varchar(11) NOT NULL,
    ledger_kind_name varchar(50) NOT NULL,
    disp_flg         varchar(1)  NULL,
    PRIMARY KEY (ledger_id, ledger_kind_name)
);
-- the entries (ledger_detail_id e##########, the pivot/user-ledger column) that make up an item
CREATE TABLE trn_ledger_detail_table (
    ledger_detail_id    varchar(11)  NOT NULL,
    ledger_id           varchar(11)  NOT NULL,
    classification_name varchar(300) NULL,
    ledger_kind_name    varchar(50)  NULL,
    PRIMARY KEY (ledger_id, ledger_detail_id)
);
-- inventory entry name (or '=' + item name for user items) -> entry id and table
-- (pivot_<kind>, or the user ledger table name)
CREATE TABLE trn_classification_table (
    ledger_detail_id varchar(11)  NOT NULL,
    app_name         varchar(512) NOT NULL,
    pivot_name       varchar(60)  NULL,
    PRIMARY KEY (ledger_detail_id, app_name)
);
-- items shown per group and ledger kind, and licence counts
CREATE TABLE trn_view_ledger_table (
    group_id         varchar(11) NOT NULL,
    ledger_kind_name varchar(50) NOT NULL,
    ledger_id        varchar(11) NOT NULL,
    disp_sequence    int         NULL,
    purchase_licence int         NULL,
    install_number   int         NULL,
    PRIMARY KEY (group_id, ledger_kind_name, ledger_id)
);
CREATE TABLE trn_ledger_menu_detail (
    menu_id          varchar(11)  NOT NULL,
    authority_id     varchar(6)   NULL,
    parent_menu_id   varchar(11)  NULL,
    menu_title       varchar(100) NULL,
    ledger_kind_name varchar(50)  NULL,
    menu_index       int          NULL,
    PRIMARY KEY (menu_id)
);
-- match_flg '1' exact, '0' prefix
CREATE TABLE mst_description_catalog (
    keyword          varchar(512) NOT NULL,
    match_flg        varchar(1)   NULL,
    ledger_kind_name varchar(50)  NULL
);
-- decode_type 1 number, 2 byte size
CREATE TABLE trn_decode_item_table (
    ledger_id   varchar(11) NOT NULL,
    decode_type int         NULL
);
CREATE TABLE trn_hard_value_replace (
    ledger_detail_id varchar(11)  NOT NULL,
    app_value        varchar(300) NULL,
    replace_value    varchar(300) NULL
);
CREATE TABLE trn_narrow_condition_table (
    group_id              varchar(11)  NOT NULL,
    ledger_id             varchar(11)  NOT NULL,
    ledger_kind_name      varchar(50)  NOT NULL,
    condition_no          int          NOT NULL,
    condition_value       varchar(300) NULL,
    condition_unit        varchar(20)  NULL,
    condition_compare     varchar(2)   NULL,
    condition_distinction bit          NULL,
    condition_connect     varchar(5)   NULL,
    condition_value_type  varchar(10)  NULL
);
CREATE TABLE trn_custom_ledger_info (
    group_id         varchar(11)  NOT NULL,
    custom_index     int          NOT NULL,
    custom_name      varchar(100) NULL,
    ledger_kind_name varchar(50)  NULL,
    description      varchar(200) NULL,
    PRIMARY KEY (group_id, custom_index)
);
CREATE TABLE trn_user_custom_table (
    ledger_id  varchar(11) NOT NULL,
    disp_index varchar(10) NULL
);
CREATE TABLE trn_license_ledger_table (
    license_id          varchar(11)  NOT NULL,
    classification_name varchar(300) NULL,
    purchase_licence    int          NULL,
    install_number      int          NULL,
    group_id            varchar(11)  NULL,
    ledger_kind_name    varchar(50)  NULL,
    replace_flg         bit          NULL
);
CREATE TABLE trn_license_soft_replace (
    license_id          varchar(11)  NULL,
    app_name            varchar(512) NULL,
    classification_name varchar(300) NULL,
    group_id            varchar(11)  NULL,
    ledger_kind_name    varchar(50)  NULL
);
CREATE TABLE trn_entry_list_table (
    app_name varchar(512) NOT NULL
);
CREATE TABLE trn_entry_search_table (
    entry_index     int          NOT NULL,
    app_name        varchar(512) NULL,
    app_value       varchar(300) NULL,
    free_string_flg bit          NULL,
    exist_check_flg bit          NULL,
    match_flg       bit          NULL,
    operator        varchar(2)   NULL
);
CREATE TABLE trn_diff_data_search_table (
    diff_search_index int         NOT NULL,
    ledger_id         varchar(11) NULL,
    db_type           varchar(2)  NULL,
    update_index      int         NULL
);

-- software dictionaries (record_id numbered by the database, inserts leave it out)
CREATE TABLE mst_samac_dic (
    record_id  int IDENTITY(1,1) NOT NULL,
    sw_id      varchar(50)  NULL,
    sw_vendor  varchar(300) NULL,
    sw_name    varchar(300) NULL,
    sw_sname   varchar(300) NULL,
    sw_version varchar(100) NULL,
    sw_edition varchar(100) NULL,
    sw_alias   varchar(300) NULL,
    sw_type    varchar(50)  NULL,
    sw_url     varchar(500) NULL,
    PRIMARY KEY (record_id)
);
-- m_sw_type is the index of the type name list (CreateViewDAO maps it with CASE ... WHEN <int>)
CREATE TABLE mst_my_dic (
    record_id    int IDENTITY(1,1) NOT NULL,
    m_sw_vendor  varchar(300) NULL,
    m_sw_name    varchar(300) NULL,
    m_sw_sname   varchar(300) NULL,
    m_sw_version varchar(100) NULL,
    m_sw_edition varchar(100) NULL,
    m_sw_alias   varchar(300) NULL,
    m_sw_type    int          NULL,
    m_sw_url     varchar(500) NULL,
    PRIMARY KEY (record_id)
);
-- one row, encrypted strings written by the dictionary licence code
CREATE TABLE mst_smcmng_dic (
    use_flag       varchar(100) NULL,
    expiry_date    varchar(100) NULL,
    extension_mode varchar(100) NULL,
    alert_flag     varchar(100) NULL
);

-- user ledgers: one row per node, one column per entry id (more columns are added at run time)
CREATE TABLE trn_pc_user_detail (
    node_absolute varchar(300) NOT NULL,
    e0000000510 varchar(300) NULL,
    e0000000511 varchar(300) NULL,
    e0000000512 varchar(300) NULL,
    e0000000513 varchar(300) NULL,
    e0000000514 varchar(300) NULL,
    e0000000515 varchar(300) NULL,
    e0000000516 varchar(300) NULL,
    e0000000517 varchar(300) NULL,
    e0000000518 varchar(300) NULL,
    e0000000519 varchar(300) NULL,
    e0000000520 varchar(300) NULL,
    e0000000521 varchar(300) NULL,
    e0000000522 varchar(300) NULL,
    e0000000523 varchar(300) NULL,
    e0000000524 varchar(300) NULL,
    e0000000531 varchar(300) NULL,
    PRIMARY KEY (node_absolute)
);
CREATE TABLE trn_asset_lease_detail (
    node_absolute varchar(300) NOT NULL,
    e0000000525 varchar(300) NULL,
    e0000000526 varchar(300) NULL,
    e0000000527 varchar(300) NULL,
    e0000000528 varchar(300) NULL,
    e0000000529 varchar(300) NULL,
    e0000000530 varchar(300) NULL,
    PRIMARY KEY (node_absolute)
);
CREATE TABLE trn_ip_user_detail (
    ip_user_id   varchar(11)  NOT NULL,
    ip_address   varchar(50)  NULL,
    ip_user_name varchar(100) NULL,
    PRIMARY KEY (ip_user_id)
);
CREATE TABLE trn_network_device_info (
    id              int IDENTITY(1,1) NOT NULL,
    node_absolute   varchar(300) NULL,
    device_category varchar(300) NULL,
    ip_address      varchar(300) NULL,
    mac_address     varchar(300) NULL,
    device_name     varchar(300) NULL,
    pc_name         varchar(300) NULL,
    vendor_name     varchar(300) NULL,
    group_id        varchar(300) NULL,
    admin_name      varchar(300) NULL,
    location        varchar(300) NULL,
    PRIMARY KEY (id)
);
CREATE TABLE trn_network_device_item_table (
    item_id       varchar(300) NOT NULL,
    disp_name     varchar(100) NULL,
    decode_type   varchar(2)   NULL,
    disp_flg      varchar(1)   NULL,
    search_oid    varchar(300) NULL,
    deletable_flg varchar(1)   NULL,
    PRIMARY KEY (item_id)
);
CREATE TABLE trn_network_device_item_order (
    group_id      varchar(11) NOT NULL,
    item_id       varchar(300) NOT NULL,
    disp_sequence int         NULL,
    PRIMARY KEY (group_id, item_id)
);
CREATE TABLE trn_network_device_narrow_item (
    item_id               varchar(300) NOT NULL,
    condition_no          int          NOT NULL,
    condition_value       varchar(300) NULL,
    condition_unit        varchar(20)  NULL,
    condition_compare     varchar(2)   NULL,
    condition_distinction bit          NULL,
    condition_connect     varchar(5)   NULL
);
CREATE TABLE trn_network_device_search_item (
    oid           varchar(300) NOT NULL,
    mib_tree_name varchar(300) NULL,
    disp_name     varchar(100) NULL,
    description   varchar(300) NULL
);
-- filled by the procedure proc_${MAIN}_trn_security_report
CREATE TABLE trn_security_report (
    node_absolute        varchar(300) NULL,
    group_id             varchar(11)  NULL,
    inventory_update     varchar(300) NULL,
    patchinv             varchar(300) NULL,
    virusinv_exists      varchar(300) NULL,
    virusinv_patterndate varchar(300) NULL,
    p2pinv_installed     varchar(300) NULL,
    sharefolder_policy   varchar(300) NULL,
    screensaver_policy   varchar(300) NULL,
    account_policy       varchar(300) NULL,
    winny_share          varchar(300) NULL
);
CREATE TABLE trn_view_asset_lease (
    app_name            varchar(512) NULL,
    classification_name varchar(300) NULL,
    disp_sequence       int          NULL,
    disp_flg            varchar(1)   NULL
);

-- ===================================================================================
-- Inventory databases: the latest data (_current) and the fixed copy (_master).
-- Clipboard and GN databases are copies of _current made by the program.
-- ===================================================================================
SET SCHEMA "${MAIN}_current";
CREATE TABLE trn_basic_catalog (
    node_absolute varchar(300) NOT NULL,
    app_name      varchar(512) NOT NULL,
    app_value     varchar(300) NULL,
    PRIMARY KEY (node_absolute, app_name)
);
-- the last-update pivot (its columns: the trn_classification_table rows of pivot_pallet_info)
CREATE TABLE pivot_pallet_info (
    node_absolute varchar(300) NOT NULL PRIMARY KEY,
    e0000000001   varchar(300) NULL,
    e0000000002   varchar(300) NULL,
    e0000000003   varchar(300) NULL
);
-- the IP-address pivot the IP-user ledger view joins (its columns: the trn_classification_table
-- rows of pivot_ipaddress_info; the network device lookup reads e0000000385 and e0000000384)
CREATE TABLE pivot_ipaddress_info (
    node_absolute varchar(300) NOT NULL PRIMARY KEY,
    e0000000385   varchar(300) NULL,
    e0000000384   varchar(300) NULL
);
-- the OS pivot the network device lookup by PC name reads (column e0000000371; its columns: the
-- trn_classification_table rows of pivot_os_info)
CREATE TABLE pivot_os_info (
    node_absolute varchar(300) NOT NULL PRIMARY KEY,
    e0000000004   varchar(300) NULL,
    e0000000371   varchar(300) NULL,
    e0000000372   varchar(300) NULL,
    e0000000373   varchar(300) NULL
);
-- the software free-text pivot the general-ledger keyword checks read (made as the take makes it,
-- empty; the take drops and makes it again)
CREATE TABLE pivot_soft_other_info (
    idx           int GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
    node_absolute varchar(300) NULL,
    app_name      varchar(512) NULL,
    app_value     varchar(300) NULL
);
-- the Windows store application pivot the SAPL list reads (made as the take makes it, empty)
CREATE TABLE pivot_win_store_apl (
    node_absolute varchar(300) NOT NULL,
    user_name     varchar(300) NOT NULL,
    display_name  varchar(300) NOT NULL,
    package_name  varchar(300) NULL,
    publisher     varchar(300) NULL,
    policy        varchar(300) NULL,
    version       varchar(300) NOT NULL,
    PRIMARY KEY (node_absolute, user_name, display_name, version)
);

SET SCHEMA "${MAIN}_master";
CREATE TABLE trn_basic_catalog (
    node_absolute varchar(300) NOT NULL,
    app_name      varchar(512) NOT NULL,
    app_value     varchar(300) NULL,
    PRIMARY KEY (node_absolute, app_name)
);

SET SCHEMA "${MAIN}";
