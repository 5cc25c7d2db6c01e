<?xml version="1.0" encoding="UTF-8"?>
<!-- Presentacion XHTML de una respuesta SCSP v2: peticion, estado, titular y datos genericos -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
	<xsl:template match="/">
		<html>
			<head><title>Respuesta SCSP</title></head>
			<body>
				<h1>Respuesta SCSP <xsl:value-of select="//*[local-name()='IdPeticion']"/></h1>
				<p>Estado: <xsl:value-of select="//*[local-name()='Atributos']/*[local-name()='Estado']/*[local-name()='CodigoEstado']"/></p>
				<p>Titular: <xsl:value-of select="//*[local-name()='Titular']/*[local-name()='Documentacion']"/></p>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
