<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/*">
    <html>
      <body>
        <h1>Firmas del documento</h1>
        <xsl:for-each select="Validacion">
          <p>Validaci&#243;n: <xsl:value-of select="@valida"/> - <xsl:value-of select="."/></p>
        </xsl:for-each>
        <table border="1">
          <tr><th>N&#186;</th><th>Firmante</th><th>N&#250;mero de serie</th><th>Emisor</th><th>V&#225;lido desde</th><th>V&#225;lido hasta</th><th>Fecha de firma</th></tr>
          <xsl:for-each select="Firma">
            <tr>
              <td><xsl:value-of select="@numero"/></td>
              <td><xsl:value-of select="Firmante"/></td>
              <td><xsl:value-of select="NumeroSerie"/></td>
              <td><xsl:value-of select="Emisor"/></td>
              <td><xsl:value-of select="ValidoDesde"/></td>
              <td><xsl:value-of select="ValidoHasta"/></td>
              <td><xsl:value-of select="FechaFirma"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
