<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- issue 10: jsp/gestiontablas/ListaTablas.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Tablas</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Tablas"/>
<fracc:mensaje/>
<table class="listado" id="tablas">
<% for (int i = 1; i <= bean.getNumElemsTabla("TTBs"); i++) { %>
  <tr><td><a href="ServletAccion?ACCION=MANT_TAB&amp;ESTADO=4&amp;TABLA=<%= bean.getValorTabla("TTBs", i, "ID") %>"><%= bean.getValorTabla("TTBs", i, "ID") %></a></td><td><%= bean.getValorTabla("TTBs", i, "DESC") %></td></tr>
<% } %>
</table>
</body></html>
