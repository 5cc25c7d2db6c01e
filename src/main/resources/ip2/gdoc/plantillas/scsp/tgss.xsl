<?xml version="1.0" encoding="UTF-8"?>
<!-- Presentacion XHTML de una respuesta SCSP de la TGSS. El Estado de los datos especificos se lee
     por su nombre local: en su espacio de nombres en la respuesta original (TransformXml), sin el
     tras el tratamiento previo TGSS de XMLTransformer -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
	<xsl:template match="/">
		<html>
			<head><title>Respuesta TGSS</title></head>
			<body>
				<h1>Respuesta TGSS <xsl:value-of select="//*[local-name()='IdPeticion']"/></h1>
				<p>Titular: <xsl:value-of select="//*[local-name()='Titular']/*[local-name()='Documentacion']"/></p>
				<p>Estado: <xsl:value-of select="//*[local-name()='Retorno']/*[local-name()='Estado']/*[local-name()='CodigoEstado']"/></p>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
