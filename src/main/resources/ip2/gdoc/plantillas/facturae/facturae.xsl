<?xml version="1.0" encoding="UTF-8"?>
<!-- Presentacion XHTML de una factura Facturae (3.2, 3.2.1, 3.2.2): cabecera, partes y lineas -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" indent="yes" omit-xml-declaration="yes"/>
	<xsl:template match="/">
		<html>
			<head>
				<title>Factura electronica</title>
				<link rel="stylesheet" type="text/css" href="facturae.css"/>
			</head>
			<body>
				<h1>Factura electronica</h1>
				<p>Version: <xsl:value-of select="//*[local-name()='SchemaVersion']"/></p>
				<xsl:for-each select="//*[local-name()='Invoice']">
					<h2>Factura <xsl:value-of select=".//*[local-name()='InvoiceSeriesCode']"/><xsl:text> </xsl:text><xsl:value-of select=".//*[local-name()='InvoiceNumber']"/></h2>
					<p>Fecha: <xsl:value-of select=".//*[local-name()='IssueDate']"/></p>
					<table>
						<tr><th>Descripcion</th><th>Cantidad</th><th>Precio</th><th>Total</th></tr>
						<xsl:for-each select=".//*[local-name()='InvoiceLine']">
							<tr>
								<td><xsl:value-of select="*[local-name()='ItemDescription']"/></td>
								<td><xsl:value-of select="*[local-name()='Quantity']"/></td>
								<td><xsl:value-of select="*[local-name()='UnitPriceWithoutTax']"/></td>
								<td><xsl:value-of select="*[local-name()='TotalCost']"/></td>
							</tr>
						</xsl:for-each>
					</table>
					<p class="total">Total factura: <xsl:value-of select=".//*[local-name()='InvoiceTotal']"/></p>
				</xsl:for-each>
				<h2>Emisor</h2>
				<p><xsl:value-of select="//*[local-name()='SellerParty']//*[local-name()='TaxIdentificationNumber']"/></p>
				<h2>Receptor</h2>
				<p><xsl:value-of select="//*[local-name()='BuyerParty']//*[local-name()='TaxIdentificationNumber']"/></p>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
