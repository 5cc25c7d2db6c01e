<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/gestiondocumentos/GestionDocumentos.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Documentos</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Documentos"/>
<fracc:mensaje/>
<form name="busqueda" method="post" action="ServletAccion"><input type="hidden" name="ACCION" value="GES_DOC"/><input type="hidden" name="ESTADO" value="3"/>
Título: <input type="text" name="TITULO"/> Contenido: <input type="text" name="CONTENIDO"/> <input type="submit" value="Buscar"/></form>
<% List docs = (List) bean.getObjeto("LISTA_DOCS"); %>
<table class="listado" id="documentos">
<% for (int i = 0; docs != null && i < docs.size(); i++) { ip2.comun.gestiondocumentos.negocio.TOInfoDocumento d = (ip2.comun.gestiondocumentos.negocio.TOInfoDocumento) docs.get(i); %>
  <tr><td><a href="ServletAccion?ACCION=GES_DOC&amp;ESTADO=2&amp;ID=<%= d.getId() %>"><%= d.getTitulo() %></a></td><td><%= d.getFormato() %></td><td><%= d.getFechaUltimaActualizacion() %></td>
      <td><a href="ServletAccion?ACCION=GES_DOC&amp;ESTADO=4&amp;ID=<%= d.getId() %>">Borrar</a></td></tr>
<% } %>
</table>
<form name="alta" method="post" enctype="multipart/form-data" action="ServletAccion?ACCION=GES_DOC&amp;ESTADO=5">
Título: <input type="text" name="TITULO"/> Formato: <input type="text" name="FORMATO"/> <input type="file" name="CONTENIDO"/> <input type="submit" value="Guardar"/></form>
</body></html>
