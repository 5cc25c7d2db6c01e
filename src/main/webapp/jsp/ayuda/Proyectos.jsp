<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/ayuda/Proyectos.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Proyectos de ayuda</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Proyectos de ayuda"/>
<fracc:mensaje/>
<% Vector v = (Vector) bean.getObjeto("vProyectos"); %>
<table class="listado" id="proyectos">
<% for (int i = 0; v != null && i < v.size(); i++) { ip2.comun.ayuda.datos.TOProyecto p = (ip2.comun.ayuda.datos.TOProyecto) v.get(i); %>
  <tr><td><a href="ServletAccion?ACCION=GAYUDAREC&amp;ESTADO=0&amp;CODPRY=<%= p.getCODPRY() %>"><%= p.getCODPRY() %></a></td><td><%= p.getDESPRY() %></td></tr>
<% } %>
</table>
<% ip2.comun.ayuda.datos.TOProyecto pr = (ip2.comun.ayuda.datos.TOProyecto) bean.getObjeto("toProyecto"); %>
<form name="proyecto" method="post" action="ServletAccion"><input type="hidden" name="ACCION" value="GAYUDAPRY"/>
<input type="hidden" name="ESTADO" value="<%= pr == null ? 1 : 4 %>"/>
Proyecto: <input type="text" name="CODPRY" value="<%= pr == null ? "" : pr.getCODPRY() %>"/>
Descripción: <input type="text" name="DESPRY" value="<%= pr == null || pr.getDESPRY() == null ? "" : pr.getDESPRY() %>"/>
Menú: <input type="text" name="CODRECMENU" value="<%= pr == null || pr.getCODRECMENU() == null ? "" : pr.getCODRECMENU() %>"/>
Pie: <input type="text" name="CODRECPIE" value="<%= pr == null || pr.getCODRECPIE() == null ? "" : pr.getCODRECPIE() %>"/>
<input type="submit" value="Guardar"/></form>
</body></html>
