<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/archivos/ListaArchivos.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Ficheros</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Ficheros"/>
<fracc:mensaje/>
<% ip2.comun.archivos.vista.ListaArchivosBean lab = (ip2.comun.archivos.vista.ListaArchivosBean) request.getAttribute("listaArchivos"); %>
<form name="busqueda" method="post" action="ServletAccion"><input type="hidden" name="ACCION" value="LISARCH"/><input type="hidden" name="ESTADO" value="1"/>
Directorio: <input type="text" name="DIRECTORIO" value="<%= lab == null || lab.getRuta() == null ? "" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(lab.getRuta()) %>"/>
Ficheros: <input type="text" name="EXPRESION_BUSQUEDA" value="<%= lab == null || lab.getExpresionBusqueda() == null ? "*.*" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(lab.getExpresionBusqueda()) %>"/>
<input type="submit" value="Buscar"/></form>
<% if (lab != null && lab.getEstado() == 1) { %>
<c10:TagDescarga ruta='<%= lab.getRuta() %>' fichero='<%= lab.getExpresionBusqueda() %>' numMaxFicheros='<%= Integer.valueOf(lab.getNumMaxArchivos()) %>' mostrarRuta='<%= Boolean.valueOf(lab.isMostrarRuta()) %>' nombreFicheroGuardar=""/>
<% } %>
</body></html>
