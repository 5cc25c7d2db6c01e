<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- Help footer: PIE with the resources a page refers to (TORecurso, nested). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="ISO-8859-1"/>
  <xsl:template match="/PIE">
    <div class="pieAyuda">
      <xsl:if test="TORecurso">
        <span>Ver tambi&#233;n: </span>
        <xsl:for-each select="//TORecurso">
          <a href="{@URLREC}"><xsl:value-of select="@TXTLINKREC"/></a>
          <xsl:if test="position() != last()"> | </xsl:if>
        </xsl:for-each>
      </xsl:if>
    </div>
  </xsl:template>
</xsl:stylesheet>
