-- Stand-in for Microsoft SQL Server on H2, for running here: the SQL Server catalog views the
-- program reads (sysobjects, syscolumns, systypes, sysindexkeys, sys.objects as sys_objects), made
-- in every H2 schema that stands for a SQL Server database. ${SCHEMA} is that schema.
CREATE OR REPLACE VIEW "${SCHEMA}"."sysobjects" AS
  SELECT TABLE_SCHEMA || '.' || TABLE_NAME AS id, TABLE_NAME AS name,
         CASE WHEN TABLE_NAME IN ('sysobjects', 'syscolumns', 'systypes', 'sysindexkeys', 'sys_objects') THEN 'S'
              WHEN TABLE_TYPE = 'BASE TABLE' THEN 'U' WHEN TABLE_TYPE = 'VIEW' THEN 'V' ELSE 'S' END AS xtype,
         1 AS status
  FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = '${SCHEMA}';
CREATE OR REPLACE VIEW "${SCHEMA}"."sys_objects" AS
  SELECT name, xtype AS type FROM "${SCHEMA}"."sysobjects";
CREATE OR REPLACE VIEW "${SCHEMA}"."syscolumns" AS
  SELECT c.TABLE_SCHEMA || '.' || c.TABLE_NAME AS id, c.COLUMN_NAME AS name,
         CAST(CASE c.DATA_TYPE WHEN 'INTEGER' THEN 4 WHEN 'SMALLINT' THEN 2 WHEN 'TINYINT' THEN 1 WHEN 'BIGINT' THEN 8
                   WHEN 'BOOLEAN' THEN 1 WHEN 'TIMESTAMP' THEN 8 WHEN 'DOUBLE PRECISION' THEN 8 WHEN 'REAL' THEN 4
                   WHEN 'DATE' THEN 3 ELSE LEAST(COALESCE(c.CHARACTER_MAXIMUM_LENGTH, 16), 8000) END AS INT) AS length,
         CASE c.DATA_TYPE WHEN 'CHARACTER VARYING' THEN 'varchar' WHEN 'CHARACTER' THEN 'char' WHEN 'INTEGER' THEN 'int'
              WHEN 'BOOLEAN' THEN 'bit' WHEN 'TIMESTAMP' THEN 'datetime' ELSE LOWER(c.DATA_TYPE) END AS xtype,
         CAST(c.ORDINAL_POSITION AS INT) AS colid
  FROM INFORMATION_SCHEMA.COLUMNS c WHERE c.TABLE_SCHEMA = '${SCHEMA}';
CREATE OR REPLACE VIEW "${SCHEMA}"."systypes" AS
  SELECT * FROM (VALUES ('varchar', 'varchar'), ('char', 'char'), ('int', 'int'), ('bit', 'bit'), ('datetime', 'datetime')) t(xtype, name);
CREATE OR REPLACE VIEW "${SCHEMA}"."sysindexkeys" AS
  SELECT k.TABLE_SCHEMA || '.' || k.TABLE_NAME AS id, CAST(c.ORDINAL_POSITION AS INT) AS colid, 1 AS indid
  FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE k
  JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS tc ON tc.CONSTRAINT_SCHEMA = k.CONSTRAINT_SCHEMA
       AND tc.CONSTRAINT_NAME = k.CONSTRAINT_NAME AND tc.CONSTRAINT_TYPE = 'PRIMARY KEY'
  JOIN INFORMATION_SCHEMA.COLUMNS c ON c.TABLE_SCHEMA = k.TABLE_SCHEMA AND c.TABLE_NAME = k.TABLE_NAME
       AND c.COLUMN_NAME = k.COLUMN_NAME
  WHERE k.TABLE_SCHEMA = '${SCHEMA}';
