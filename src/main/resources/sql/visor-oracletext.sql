-- Viewer and screens: Oracle SQL the document repository uses that H2 lacks, as H2 aliases. Oracle Text's
-- CONTAINS, SCORE and CTX_DDL.SYNC_INDEX reach the stand-in stubs/ctxsys/OracleText, which
-- searches the documents for real; CTX_USER_INDEXES lists the text indexes, as Oracle's view does.
CREATE ALIAS IF NOT EXISTS EMPTY_BLOB AS 'byte[] emptyBlob() { return new byte[0]; }';
CREATE ALIAS IF NOT EXISTS CONTAINS FOR 'ctxsys.OracleText.contains';
CREATE ALIAS IF NOT EXISTS SCORE FOR 'ctxsys.OracleText.score';
CREATE SCHEMA IF NOT EXISTS CTX_DDL;
CREATE ALIAS IF NOT EXISTS CTX_DDL.SYNC_INDEX FOR 'ctxsys.OracleText.syncIndex';
CREATE TABLE IF NOT EXISTS CTX_USER_INDEXES (IDX_NAME VARCHAR2(128) PRIMARY KEY, IDX_TABLE_NAME VARCHAR2(128),
  IDX_TEXT_NAME VARCHAR2(128));
MERGE INTO CTX_USER_INDEXES KEY (IDX_NAME) VALUES ('IDXTBDOCUMENTOS_DOC', 'TBDOCUMENTOS', 'DOC');
