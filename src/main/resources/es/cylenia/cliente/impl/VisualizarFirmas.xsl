<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/*">
    <html>
      <body>
        <h1>Firmas del documento</h1>
        <table border="1">
          <tr><th>N&#186;</th><th>Firmante</th><th>N&#250;mero de serie</th><th>Emisor</th><th>V&#225;lido desde</th><th>V&#225;lido hasta</th><th>Fecha de firma</th><th>Validaci&#243;n</th></tr>
          <xsl:for-each select="Firma">
            <tr>
              <td><xsl:value-of select="@Id"/></td>
              <td><xsl:value-of select="@DN"/></td>
              <td><xsl:value-of select="@IdCertificado"/></td>
              <td><xsl:value-of select="@EmisorDN"/></td>
              <td><xsl:value-of select="@ValidoDesde"/></td>
              <td><xsl:value-of select="@ValidoHasta"/></td>
              <td><xsl:value-of select="@FechaFirma"/></td>
              <td><xsl:value-of select="ValidacionEstadoFirma/@valida"/> <xsl:value-of select="ValidacionEstadoFirma"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
