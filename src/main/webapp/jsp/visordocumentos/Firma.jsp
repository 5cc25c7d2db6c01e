<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/visordocumentos/Firma.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Firma de documentos</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Firma de documentos"/>
<fracc:mensaje/>
<table id="serie"><tr>
<c10:BotonExaminarDocs idDocumento='<%= bean.getCampo("IDDOC") %>' serieDocumentos='<%= bean.getCampo("SERIEDOCS") %>' indFirmar='<%= bean.getCampo("INDFIRMAR") %>' indDescargar='<%= bean.getCampo("INDDESCARGAR") %>' sufijoNegocio='<%= bean.getCampo("SUFNEGOCIO") %>' indSerieFirmar='<%= bean.getCampo("INDSERIEFIRMAR") %>' rutaCAINI='<%= bean.getCampo("RUTACAINI") %>'/>
</tr></table>
<c10:FormularioFirma/>
<% Object res = bean.getObjeto("RESULTADOFIRMA"); %><div id="resultadoFirma"><%= res == null ? "" : res %></div>
</body></html>
