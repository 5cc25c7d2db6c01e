-- Tabla de formatos ENI (catalogo de estandares de la NTI) que lee lantenex.EniFormatsFromDB.
DROP TABLE IF EXISTS ENI_FORMATOS;
CREATE TABLE ENI_FORMATOS (
  NOMCOMUN  VARCHAR2(100) NOT NULL PRIMARY KEY,
  EXTENSION VARCHAR2(100),
  TIPOMIME  VARCHAR2(200),
  DES       VARCHAR2(400)
);
INSERT INTO ENI_FORMATOS VALUES ('PDF', 'pdf', 'application/pdf', 'Portable Document Format');
INSERT INTO ENI_FORMATOS VALUES ('PDF/A', 'pdf', 'application/pdf', 'PDF para archivo (ISO 19005)');
INSERT INTO ENI_FORMATOS VALUES ('XML', 'xml', 'text/xml', 'Extensible Markup Language');
INSERT INTO ENI_FORMATOS VALUES ('HTML', 'html;htm', 'text/html', 'HyperText Markup Language');
INSERT INTO ENI_FORMATOS VALUES ('TXT', 'txt', 'text/plain', 'Texto plano');
INSERT INTO ENI_FORMATOS VALUES ('CSV', 'csv', 'text/csv', 'Valores separados por comas');
INSERT INTO ENI_FORMATOS VALUES ('RTF', 'rtf', 'application/rtf', 'Rich Text Format');
INSERT INTO ENI_FORMATOS VALUES ('JPEG', 'jpg;jpeg', 'image/jpeg', 'Imagen JPEG');
INSERT INTO ENI_FORMATOS VALUES ('PNG', 'png', 'image/png', 'Portable Network Graphics');
INSERT INTO ENI_FORMATOS VALUES ('TIFF', 'tif;tiff', 'image/tiff', 'Tagged Image File Format');
INSERT INTO ENI_FORMATOS VALUES ('SVG', 'svg', 'image/svg+xml', 'Scalable Vector Graphics');
INSERT INTO ENI_FORMATOS VALUES ('ZIP', 'zip', 'application/zip', 'Fichero comprimido ZIP');
INSERT INTO ENI_FORMATOS VALUES ('MP3', 'mp3', 'audio/mpeg', 'Audio MPEG-1 Layer 3');
INSERT INTO ENI_FORMATOS VALUES ('ISO/IEC 26300:2006 OASIS 1.2', 'odt;ods;odp;odg', 'application/vnd.oasis.opendocument.text', 'OpenDocument (ODF 1.2)');
INSERT INTO ENI_FORMATOS VALUES ('Strict Open XML', 'docx;xlsx;pptx', 'application/vnd.openxmlformats-officedocument.wordprocessingml.document', 'Office Open XML (ISO/IEC 29500 strict)');
