<?xml version="1.0" encoding="UTF-8"?>
<!-- Presentacion XHTML de un Telcon pasado a XML (TransformTcnXml): cabecera, detalle y campos
     del formulario -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" indent="yes" omit-xml-declaration="yes"/>
	<xsl:template match="/telcon">
		<html>
			<head><title>Telcon</title></head>
			<body>
				<h1>Telcon <xsl:value-of select="cabecera/numenv"/></h1>
				<table>
					<xsl:for-each select="cabecera/*">
						<tr><th><xsl:value-of select="local-name()"/></th><td><xsl:value-of select="."/></td></tr>
					</xsl:for-each>
				</table>
				<h2>Detalle</h2>
				<table>
					<xsl:for-each select="detalle/*[not(row)]">
						<tr><th><xsl:value-of select="local-name()"/></th><td><xsl:value-of select="."/></td></tr>
					</xsl:for-each>
				</table>
				<xsl:for-each select="detalle/*[row]">
					<h3><xsl:value-of select="local-name()"/></h3>
					<table>
						<xsl:for-each select="row">
							<tr>
								<td><xsl:value-of select="@id"/></td>
								<xsl:for-each select="*"><td><xsl:value-of select="."/></td></xsl:for-each>
							</tr>
						</xsl:for-each>
					</table>
				</xsl:for-each>
				<xsl:if test="formulario/campo">
					<h2>Formulario</h2>
					<table>
						<xsl:for-each select="formulario/campo">
							<tr><th><xsl:value-of select="@nombre"/></th><td><xsl:value-of select="."/></td></tr>
						</xsl:for-each>
					</table>
				</xsl:if>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
