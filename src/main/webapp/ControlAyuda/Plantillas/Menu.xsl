<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- Help menu: MENU with one TORecurso per entry (NIVEL 1 and its children nested as references). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="ISO-8859-1"/>
  <xsl:template match="/MENU">
    <html>
      <head><title>Ayuda</title></head>
      <body>
        <ul class="menuAyuda">
          <xsl:apply-templates select="TORecurso"/>
        </ul>
      </body>
    </html>
  </xsl:template>
  <xsl:template match="TORecurso">
    <li>
      <xsl:choose>
        <xsl:when test="string-length(@URLREC) &gt; 0">
          <a href="{@URLREC}" target="contenido"><xsl:value-of select="@TXTLINKREC"/></a>
        </xsl:when>
        <xsl:otherwise><xsl:value-of select="@TXTLINKREC"/></xsl:otherwise>
      </xsl:choose>
      <xsl:if test="TORecurso">
        <ul><xsl:apply-templates select="TORecurso"/></ul>
      </xsl:if>
    </li>
  </xsl:template>
</xsl:stylesheet>
