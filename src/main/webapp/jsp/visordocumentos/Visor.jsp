<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/visordocumentos/Visor.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Visor de documentos</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Visor de documentos"/>
<fracc:mensaje/>
<% String serie = bean.getCampo("SERIEDOCS"); %>
<table id="navegacion"><tr>
<td><c10:BotonAnterior idDocumento='<%= bean.getCampo("IDDOC") %>' serieDocumentos='<%= serie %>' indFirmar='<%= bean.getCampo("INDFIRMAR") %>' indDescargar='<%= bean.getCampo("INDDESCARGAR") %>' sufijoNegocio='<%= bean.getCampo("SUFNEGOCIO") %>' indSerieFirmar='<%= bean.getCampo("INDSERIEFIRMAR") %>' rutaCAINI='<%= bean.getCampo("RUTACAINI") %>'/></td>
<td><c10:BotonSiguiente idDocumento='<%= bean.getCampo("IDDOC") %>' serieDocumentos='<%= serie %>' indFirmar='<%= bean.getCampo("INDFIRMAR") %>' indDescargar='<%= bean.getCampo("INDDESCARGAR") %>' sufijoNegocio='<%= bean.getCampo("SUFNEGOCIO") %>' indSerieFirmar='<%= bean.getCampo("INDSERIEFIRMAR") %>' rutaCAINI='<%= bean.getCampo("RUTACAINI") %>'/></td>
</tr></table>
<div id="verificacion"><%= bean.getCampo("VERIFICACION") == null ? "" : bean.getCampo("VERIFICACION") %></div>
<c10:TagMarcosVisor rutaDocTemp='<%= bean.getCampo("NOMFICHTMP") %>' extension='<%= bean.getCampo("EXTENSION") %>'/>
<form name="Accion" method="post" action="ServletAccion"><input type="hidden" name="ACCION"/><input type="hidden" name="ESTADO"/><input type="hidden" name="IDDOC"/><input type="hidden" name="SUFNEGOCIO"/></form>
<c10:BotonDescarga idDocumento='<%= bean.getCampo("IDDOC") %>' sufijoNegocio='<%= bean.getCampo("SUFNEGOCIO") %>'/>
<c10:BotonOriginal idDocumento='<%= bean.getCampo("IDDOC") %>' sufijoNegocio='<%= bean.getCampo("SUFNEGOCIO") %>' formato="PDF" fileName='<%= bean.getCampo("NOMFICH") %>'/>
<c10:BotonImprimir idDocumento='<%= bean.getCampo("IDDOC") %>' sufijoNegocio='<%= bean.getCampo("SUFNEGOCIO") %>' formato="PDF" fileName='<%= bean.getCampo("NOMFICH") %>'/>
<% if ("S".equals(bean.getCampo("INDFIRMAR"))) { %><c10:BotonFirma/><c10:FormularioFirma/><% } else { %><c10:FormularioSinFirma/><% } %>
<% if (serie != null && serie.length() > 0) { %><ul id="serie"><% for (String id : serie.split(",")) { %>
  <li><c10:EnlaceDoc idDocumento='<%= id %>' nomDocumento='<%= "Documento " + id %>' serieDocumentos='<%= serie %>' indFirmar='<%= bean.getCampo("INDFIRMAR") %>' indDescargar='<%= bean.getCampo("INDDESCARGAR") %>' sufijoNegocio='<%= bean.getCampo("SUFNEGOCIO") %>' indSerieFirmar='<%= bean.getCampo("INDSERIEFIRMAR") %>' rutaCAINI='<%= bean.getCampo("RUTACAINI") %>'/></li>
<% } %></ul><% } %>
</body></html>
