-- Stand-in for Microsoft SQL Server on H2, for running here: the T-SQL functions H2 lacks and the
-- stored procedures the program calls, as H2 aliases in the main database's schema ${MAIN}
-- (bodies in stubs.sqlserver.Functions).
CREATE ALIAS IF NOT EXISTS "${MAIN}".ISNUMERIC FOR 'stubs.sqlserver.Functions.isNumeric';
CREATE ALIAS IF NOT EXISTS "${MAIN}".ISDATE FOR 'stubs.sqlserver.Functions.isDate';
CREATE ALIAS IF NOT EXISTS "${MAIN}".STR FOR 'stubs.sqlserver.Functions.str';
CREATE ALIAS IF NOT EXISTS "${MAIN}".TS FOR 'stubs.sqlserver.Functions.ts';
CREATE ALIAS IF NOT EXISTS "${MAIN}".FLT FOR 'stubs.sqlserver.Functions.flt';
CREATE ALIAS IF NOT EXISTS "${MAIN}"."proc_${MAIN}_GetDataList" FOR 'stubs.sqlserver.Functions.getDataList';
CREATE ALIAS IF NOT EXISTS "${MAIN}"."proc_${MAIN}_getPercentOfMaruValue" FOR 'stubs.sqlserver.Functions.getPercentOfMaruValue';
CREATE ALIAS IF NOT EXISTS "${MAIN}"."proc_${MAIN}_trn_security_report" FOR 'stubs.sqlserver.Functions.securityReport';
CREATE ALIAS IF NOT EXISTS "${MAIN}"."proc_${MAIN}_Change_CurrentDate" FOR 'stubs.sqlserver.Functions.changeCurrentDate';
