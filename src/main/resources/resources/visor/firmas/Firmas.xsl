<?xml version="1.0" encoding="UTF-8"?>
<!-- Presentacion HTML de las firmas de un documento (<firmas> de FirmasHelper.getFirmasXML) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8"/>
	<xsl:template match="/">
		<html>
			<body>
				<xsl:apply-templates select="firmas"/>
				<xsl:apply-templates select="error"/>
			</body>
		</html>
	</xsl:template>
	<xsl:template match="error">
		<p class="error"><xsl:value-of select="."/></p>
	</xsl:template>
	<xsl:template match="firmas">
		<xsl:if test="tipoValidacion"><p>Validacion: <xsl:value-of select="tipoValidacion"/></p></xsl:if>
		<xsl:for-each select="firma">
			<div class="firma">
				<h3>Firma <xsl:value-of select="position()"/> (<xsl:value-of select="tipo"/>)</h3>
				<table>
					<tr><th>Firmante</th><td><xsl:value-of select="DescCorta"/></td></tr>
					<tr><th>Emisor</th><td><xsl:for-each select="EmisorDN/*"><xsl:value-of select="local-name()"/>=<xsl:value-of select="."/><xsl:if test="position() != last()">, </xsl:if></xsl:for-each></td></tr>
					<tr><th>Fecha de firma</th><td><xsl:value-of select="FechaFirma"/></td></tr>
					<tr><th>Certificado</th><td><xsl:value-of select="IdCertificado"/></td></tr>
					<tr><th>Valido desde</th><td><xsl:value-of select="ValidoDesde"/></td></tr>
					<tr><th>Valido hasta</th><td><xsl:value-of select="ValidoHasta"/></td></tr>
					<xsl:if test="Rol"><tr><th>Rol</th><td><xsl:for-each select="Rol/nodo"><xsl:value-of select="."/><br/></xsl:for-each></td></tr></xsl:if>
					<xsl:if test="codval"><tr><th>Validacion</th><td><xsl:value-of select="codval"/> - <xsl:value-of select="desval"/></td></tr></xsl:if>
				</table>
			</div>
		</xsl:for-each>
		<xsl:for-each select="validacionDocumento">
			<p class="validacion">Documento: <xsl:value-of select="codval"/> - <xsl:value-of select="desval"/></p>
		</xsl:for-each>
	</xsl:template>
</xsl:stylesheet>
