<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- Reports and JMS: turns the XML of ExportadorXML (igae-exporta/tabla/meta-inf/registro/campo) into XSL-FO, one table per query -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:output method="xml" encoding="UTF-8" indent="no"/>
  <xsl:template match="/igae-exporta">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="21cm" page-width="29.7cm" margin="1cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="8pt">
          <xsl:apply-templates select="tabla"/>
          <xsl:if test="not(tabla)"><fo:block/></xsl:if>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
  <xsl:template match="tabla">
    <fo:block font-weight="bold" font-size="10pt" space-after="4pt"><xsl:value-of select="@nombre"/></fo:block>
    <fo:table table-layout="fixed" width="100%" border="0.5pt solid black" space-after="12pt">
      <xsl:for-each select="meta-inf/campo-inf">
        <fo:table-column column-width="proportional-column-width(1)"/>
      </xsl:for-each>
      <fo:table-header>
        <fo:table-row background-color="#DDDDDD">
          <xsl:for-each select="meta-inf/campo-inf">
            <fo:table-cell border="0.5pt solid black" padding="2pt"><fo:block font-weight="bold"><xsl:value-of select="@nombre"/></fo:block></fo:table-cell>
          </xsl:for-each>
        </fo:table-row>
      </fo:table-header>
      <fo:table-body>
        <xsl:for-each select="registro">
          <fo:table-row>
            <xsl:for-each select="campo">
              <fo:table-cell border="0.5pt solid black" padding="2pt"><fo:block><xsl:value-of select="."/></fo:block></fo:table-cell>
            </xsl:for-each>
          </fo:table-row>
        </xsl:for-each>
        <xsl:if test="not(registro)">
          <fo:table-row>
            <fo:table-cell number-columns-spanned="{count(meta-inf/campo-inf)}"><fo:block>-</fo:block></fo:table-cell>
          </fo:table-row>
        </xsl:if>
      </fo:table-body>
    </fo:table>
  </xsl:template>
</xsl:stylesheet>
