<?xml version="1.0" encoding="UTF-8"?>
<!-- Presentacion HTML de los metadatos obligatorios de un documento ENI (MetadatosENIHelper) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8"/>
	<xsl:template match="/metadatos">
		<html>
			<body>
				<table class="metadatos">
					<tr><th>Identificador ENI</th><td><xsl:value-of select="idEni"/></td></tr>
					<tr><th>Origen</th><td><xsl:value-of select="origen"/></td></tr>
					<tr><th>Organo</th><td><xsl:value-of select="organo"/></td></tr>
					<tr><th>Fecha de captura</th><td><xsl:value-of select="fecha"/></td></tr>
					<tr><th>Estado de elaboracion</th><td><xsl:value-of select="estadoElaboracion"/></td></tr>
					<tr><th>Tipo documental</th><td><xsl:value-of select="tipo"/></td></tr>
				</table>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
