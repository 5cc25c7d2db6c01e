<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/ayuda/Recursos.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Recursos de ayuda</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Recursos de ayuda"/>
<fracc:mensaje/>
<% Vector v = (Vector) bean.getObjeto("vRecursos"); if (v == null) v = (Vector) request.getAttribute("vRecursos");
   ip2.comun.ayuda.datos.TORecurso rec = (ip2.comun.ayuda.datos.TORecurso) request.getAttribute("toRecurso");
   if (rec != null) { %><p id="recurso"><%= rec.getCODREC() %>: <%= rec.getTXTLINKREC() == null ? "" : rec.getTXTLINKREC() %></p><% } %>
<table class="listado" id="recursos">
<% for (int i = 0; v != null && i < v.size(); i++) { ip2.comun.ayuda.datos.TORecurso r = (ip2.comun.ayuda.datos.TORecurso) v.get(i); %>
  <tr><td><%= r.getCODREC() %></td><td><%= r.getTXTLINKREC() %></td></tr>
<% } %>
</table>
</body></html>
