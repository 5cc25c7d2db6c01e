<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,ip2.comun.visordocumentos.negocio.TOVisualizaDocumento,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Viewer and screens: app/visordocumentos/cabeceraVisualizaVersionParalelo.jsp: the versions being compared (ARRAYDOCSVERS in session, VER_DOC 25) --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Versiones del documento</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Versiones del documento"/>
<fracc:mensaje/>
<% TOVisualizaDocumento[] vers = (TOVisualizaDocumento[]) session.getAttribute("ARRAYDOCSVERS"); %>
<table class="listado" id="versiones">
  <tr><th>Documento</th><th>Resumen del contenido</th><th>Resumen de las firmas</th></tr>
<% for (int i = 0; vers != null && i < vers.length; i++) { %>
  <tr><td><%= vers[i].getNomDoc() %></td><td><%= vers[i].getHashDoc() %></td><td><%= vers[i].getHashDeLaFirma() == null ? "" : vers[i].getHashDeLaFirma() %></td></tr>
<% } %>
</table>
<% if (vers != null && vers.length > 1) { %><p id="comparacion"><%= vers[0].getHashDoc() != null && vers[0].getHashDoc().equals(vers[1].getHashDoc()) ? "Las versiones tienen el mismo contenido." : "Las versiones tienen distinto contenido." %></p><% } %>
</body></html>
