<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/extracciones/Extracciones.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Extracciones</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Extracciones"/>
<fracc:mensaje/>
<% List l = (List) request.getAttribute("listadoExtracciones"); %>
<table class="listado" id="extracciones">
  <tr><th>Extracción</th><th>Tipo</th><th>Solicitada</th><th>Terminada</th><th>Estado</th><th>Tamaño</th><th></th></tr>
<% for (int i = 0; l != null && i < l.size(); i++) { ip2.comun.extracciones.vista.VOExtraccion e = (ip2.comun.extracciones.vista.VOExtraccion) l.get(i); %>
  <tr><td><a href="ServletAccion?ACCION=EXTRACC&amp;ESTADO=3&amp;ID=<%= e.getId() %>"><%= e.getNombre() %></a></td><td><%= e.getTipo() %></td>
      <td><%= e.getFechaSolicitud() == null ? "" : e.getFechaSolicitud() %></td><td><%= e.getFechaFinalizacion() == null ? "" : e.getFechaFinalizacion() %></td>
      <td><%= e.getEstado() %></td><td><%= e.getLongFichero() == null ? "" : e.getLongFichero() %></td>
      <td><a href="ServletAccion?ACCION=EXTRACC&amp;ESTADO=1&amp;ID=<%= e.getId() %>">Descargar</a></td></tr>
<% } %>
</table>
<% ip2.comun.extracciones.vista.VOExtraccion d = (ip2.comun.extracciones.vista.VOExtraccion) request.getAttribute("extraccion");
   if (d != null) { %><table id="extraccion">
  <tr><th>Extracción</th><td><%= d.getNombre() %></td></tr><tr><th>Estado</th><td><%= d.getEstado() %></td></tr>
  <tr><th>Error</th><td><%= d.getError() == null ? "" : d.getError() %></td></tr>
</table><% } %>
</body></html>
