<?xml version="1.0" encoding="UTF-8"?>
<!-- Form of the Telcon documents of type T02 (VER_DOC_ED_ANT, GestionDocumentoAntNegocio): the Telcon passed to
     XML by TransformTcnXml, shown as the editor's form; it saves (ESTADO 2) or prints (ESTADO 3) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:param name="IDDOC"/>
	<xsl:param name="TPDOC"/>
	<xsl:output method="html" encoding="UTF-8"/>
	<xsl:template match="/telcon">
		<html><head><title>Telcon <xsl:value-of select="$TPDOC"/></title></head>
		<body>
			<form method="post" action="ServletAccion">
				<input type="hidden" name="ACCION" value="VER_DOC_ED_ANT"/>
				<input type="hidden" name="ESTADO" value="2"/>
				<input type="hidden" name="IDDOC" value="{$IDDOC}"/>
				<input type="hidden" name="TPDOC" value="{$TPDOC}"/>
				<input type="hidden" name="VERSION" value="{cabecera/version}"/>
				<input type="hidden" name="COE" value="{cabecera/coe}"/>
				<input type="hidden" name="NID" value="{cabecera/nid}"/>
				<input type="hidden" name="TIPOENV" value="{cabecera/tipoenv}"/>
				<input type="hidden" name="NUMENV" value="{cabecera/numenv}"/>
				<table>
					<tr><th>Ejercicio</th><td><input name="EJERCICIO" value="{detalle/ejercicio}"/></td></tr>
					<tr><th>&#211;rgano</th><td><input name="ORGANO" value="{detalle/organo}"/></td></tr>
					<tr><th>Importe</th><td><input name="IMPORTE" value="{detalle/importe}"/></td></tr>
				</table>
				<input type="submit" value="Guardar"/>
				<input type="submit" value="Imprimir" onclick="this.form.ESTADO.value='3'"/>
			</form>
		</body></html>
	</xsl:template>
</xsl:stylesheet>
