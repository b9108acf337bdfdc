package jp.co.prideza.it;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** M16–M27: ledger maintenance settings and notices (issue 15). */
public class LedgerSettingsIT {

    private static final String DONE = "window.returnValue = true";
    private static final String RUN = Long.toString(System.currentTimeMillis() % 100000);

    /** administrator logged in, top menu shown */
    private static Browser admin() throws Exception {
        Browser b = new Browser();
        b.login("admin", "admin");
        b.post("TOP_MENU_ADMIN_EVENT");
        return b;
    }

    /** M16: ledger, item, rules, edit; with no acquired data nothing can be added; the (empty) rules are stored */
    @Test
    public void m16ValueReplace() throws Exception {
        Browser b = admin();
        String tables = b.post("VALUE_REPLACE_TABLE_SELECT_EVENT", "menuID", "v0100204000");
        assertTrue(tables, tables.contains("selectAction( 'pallet_info' )"));
        String fields = b.post("VALUE_REPLACE_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        assertTrue(fields, fields.contains("selectAction( 't0000000003' )"));
        String ref = b.post("VALUE_REPLACE_REFERENCE_EVENT", "targetID", "t0000000003");
        assertTrue(ref, ref.contains("VALUE_REPLACE_INPUT_RELOAD_EVENT") && ref.contains("VALUE_REPLACE_EXPORT_EXEC_EVENT"));
        assertTrue(b.post("VALUE_REPLACE_INPUT_RELOAD_EVENT").contains("VALUE_REPLACE_ADD_INPUT_EVENT"));
        // no acquired data: no value to replace
        String err = b.post("VALUE_REPLACE_ADD_INPUT_EVENT");
        assertTrue(err, err.contains("\u9078\u629e\u3067\u304d\u308b\u9805\u76ee\u304c\u3042\u308a\u307e\u305b\u3093"));
        assertTrue(b.post("VALUE_REPLACE_CONFIRM_EVENT").contains("VALUE_REPLACE_SUBMIT_EVENT"));
        assertTrue(b.post("VALUE_REPLACE_SUBMIT_EVENT").contains(DONE));
    }

    /** M17, M18: the rules export as XLS; a file that is no workbook is refused on import */
    @Test
    public void m17m18ValueReplaceImportExport() throws Exception {
        Browser b = admin();
        b.post("VALUE_REPLACE_TABLE_SELECT_EVENT", "menuID", "v0100204000");
        b.post("VALUE_REPLACE_FIELD_SELECT_EVENT", "tableName", "pallet_info");
        b.post("VALUE_REPLACE_REFERENCE_EVENT", "targetID", "t0000000003");
        String xls = b.post("VALUE_REPLACE_EXPORT_EXEC_EVENT");
        assertTrue(xls.length() > 100 && !xls.contains("<HTML>"));
        assertTrue(b.post("VALUE_REPLACE_IMPORT_INPUT_EVENT").contains("VALUE_REPLACE_IMPORT_SUBMIT_EVENT"));
        String err = b.upload("VALUE_REPLACE_IMPORT_SUBMIT_EVENT", "valueReplaceFile", "rules.txt", new byte[] {'x'},
                "dummy", "rules.txt");
        assertTrue(err, err.contains("VALUE_REPLACE_IMPORT_INPUT_EVENT"));
    }

    /** M20: the order of fixed values is stored and shown */
    @Test
    public void m20ValueSetOrder() throws Exception {
        Browser b = admin();
        String ref = b.post("VALUE_SET_ORDER_REFERENCE_EVENT", "menuID", "v0100206000");
        assertTrue(ref, ref.contains("VALUE_SET_ORDER_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("VALUE_SET_ORDER_SUBMIT_EVENT", "quickSetOrder", "COUNT").contains(DONE));
            ref = b.post("VALUE_SET_ORDER_REFERENCE_EVENT");
            assertTrue(ref, ref.contains("value=\"COUNT\" checked"));
        } finally {
            b.post("VALUE_SET_ORDER_SUBMIT_EVENT", "quickSetOrder", "");
        }
    }

    /** M21: the PC-user update method is stored and shown */
    @Test
    public void m21PCUserUpdateMethod() throws Exception {
        Browser b = admin();
        String ref = b.post("PC_USER_UPDATE_METHOD_REFERENCE_EVENT", "menuID", "v0100207000");
        assertTrue(ref, ref.contains("PC_USER_UPDATE_METHOD_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("PC_USER_UPDATE_METHOD_SUBMIT_EVENT", "pcUserUpdateMethod", "1").contains(DONE));
            ref = b.post("PC_USER_UPDATE_METHOD_REFERENCE_EVENT");
            assertTrue(ref, ref.contains("value=\"1\" checked"));
        } finally {
            b.post("PC_USER_UPDATE_METHOD_SUBMIT_EVENT", "pcUserUpdateMethod", "0");
        }
    }

    /** M23: the network-device search option is stored and shown */
    @Test
    public void m23SearchNetworkDevice() throws Exception {
        Browser b = admin();
        String ref = b.post("SEARCH_NETWORK_DEVICE_EVENT", "menuID", "v0100209000");
        assertTrue(ref, ref.contains("SEARCH_NETWORK_DEVICE_SUBMIT_EVENT"));
        try {
            assertTrue(b.post("SEARCH_NETWORK_DEVICE_SUBMIT_EVENT", "searchNetworkDevice", "1").contains(DONE));
            ref = b.post("SEARCH_NETWORK_DEVICE_EVENT");
            assertTrue(ref, ref.contains("value=\"1\" checked"));
        } finally {
            b.post("SEARCH_NETWORK_DEVICE_SUBMIT_EVENT", "searchNetworkDevice", "0");
        }
    }

    /** M22: the dictionary pages open; a non-DAT file is refused; a DAT file is refused (no licence key here) */
    @Test
    public void m22SoftwareDictionary() throws Exception {
        Browser b = admin();
        String ref = b.post("SOFTWARE_DICTIONARY_REFERENCE_EVENT", "menuID", "v0100208000");
        assertTrue(ref, ref.contains("SOFTWARE_DIC_IMPORT_INPUT_EVENT") && ref.contains("\u672a\u767b\u9332"));
        String input = b.post("SOFTWARE_DIC_IMPORT_INPUT_EVENT", "datfileKind", "1");
        assertTrue(input, input.contains("SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT"));
        String err = b.upload("SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT", "softwareDatFile", "dic.txt", new byte[] {'x'},
                "datfileKind", "1", "dummy", "dic.txt");
        assertTrue(err, err.contains("\u30d5\u30a1\u30a4\u30eb\u306e\u62e1\u5f35\u5b50\u304cDAT\u3067\u306f\u3042\u308a\u307e\u305b\u3093"));
        String confirm = b.upload("SOFTWARE_DIC_IMPORT_INPUT_CONFIRM_EVENT", "softwareDatFile", "dic.dat", new byte[] {'x'},
                "datfileKind", "1", "dummy", "dic.dat");
        assertTrue(confirm, confirm.contains("SOFTWARE_DIC_IMPORT_INPUT_02_EVENT"));
        String result = b.post("SOFTWARE_DIC_IMPORT_INPUT_02_EVENT", "datfileKind", "1");
        assertTrue(result, result.contains("DAT\u30d5\u30a1\u30a4\u30eb\u3092\u53d6\u308a\u8fbc\u3081\u307e\u305b\u3093\u3067\u3057\u305f"));
    }

    /** M26: with no node registered, the export says there is nothing to export */
    @Test
    public void m26PermitInvExport() throws Exception {
        Browser b = admin();
        String page = b.post("PERMIT_INV_EXPORT_CONFIRM_EVENT", "menuID", "v0100212000");
        assertTrue(page, page.contains("PERMIT_INV_EXPORT_EXEC_EVENT")
                || page.contains("\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u3059\u308b\u30c7\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093"));
    }

    /** M27: a notice is checked, created, shown, changed and deleted */
    @Test
    public void m27Report() throws Exception {
        Browser b = admin();
        String ref = b.post("REPORT_REFERENCE_EVENT", "menuID", "v0050300000");
        assertTrue(ref, ref.contains("REPORT_CREATE_INPUT_EVENT"));
        assertTrue(b.post("REPORT_CREATE_INPUT_EVENT").contains("REPORT_CREATE_CONFIRM_EVENT"));
        String err = b.post("REPORT_CREATE_CONFIRM_EVENT", "title", "", "importanceCD", "2", "limitY", "2099",
                "limitM", "1", "limitD", "1", "detail", "d");
        assertTrue(err, err.contains("REPORT_CREATE_REINPUT_EVENT"));
        String title = "notice" + RUN;
        String confirm = b.post("REPORT_CREATE_CONFIRM_EVENT", "title", title, "importanceCD", "3", "limitY", "2099",
                "limitM", "1", "limitD", "1", "detail", "body" + RUN);
        assertTrue(confirm, confirm.contains("REPORT_CREATE_SUBMIT_EVENT") && confirm.contains(title));
        assertTrue(b.post("REPORT_CREATE_SUBMIT_EVENT").contains(DONE));
        ref = b.post("REPORT_REFERENCE_EVENT");
        int at = ref.indexOf(">" + title + "<");
        assertTrue(ref, at > 0);
        String id = ref.substring(ref.lastIndexOf("detailAction( '", at) + 15, ref.lastIndexOf("' );", at));
        String detail = b.post("REPORT_DETAIL_VIEW_EVENT", "selectID", id);
        assertTrue(detail, detail.contains("body" + RUN) && detail.contains("REPORT_DELETE_SUBMIT_EVENT"));
        b.post("REPORT_UPDATE_INPUT_EVENT", "title", title, "importanceCD", "3", "limitY", "2099", "limitM", "1",
                "limitD", "1", "detail", "body" + RUN);
        confirm = b.post("REPORT_UPDATE_CONFIRM_EVENT", "title", title + "b", "importanceCD", "1", "limitY", "2099",
                "limitM", "2", "limitD", "1", "detail", "body" + RUN);
        assertTrue(confirm, confirm.contains("REPORT_UPDATE_SUBMIT_EVENT"));
        assertTrue(b.post("REPORT_UPDATE_SUBMIT_EVENT").contains(DONE));
        assertTrue(b.post("REPORT_REFERENCE_EVENT").contains(">" + title + "b<"));
        assertTrue(b.post("REPORT_DELETE_SUBMIT_EVENT", "selectID", id).contains(DONE));
        assertTrue(!b.post("REPORT_REFERENCE_EVENT").contains(">" + title + "b<"));
    }
}
