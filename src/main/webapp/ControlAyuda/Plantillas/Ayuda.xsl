<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- Help page kept in the database (TBAYUDABD): TOAyuda with CODPRY, CODREC, TITAYUDA, TXTAYUDA. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="ISO-8859-1"/>
  <xsl:template match="/TOAyuda">
    <html>
      <head><title><xsl:value-of select="@TITAYUDA"/></title></head>
      <body>
        <h1><xsl:value-of select="@TITAYUDA"/></h1>
        <div class="textoAyuda"><xsl:value-of select="@TXTAYUDA" disable-output-escaping="yes"/></div>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
