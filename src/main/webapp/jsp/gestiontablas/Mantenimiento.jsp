<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/gestiontablas/Mantenimiento.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Mantenimiento</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Mantenimiento"/>
<fracc:mensaje/>
<h2><%= bean.getCampo("TABLA") == null ? "" : bean.getCampo("TABLA") %></h2>
<p><%= bean.getCampo("MSG_STR") == null ? "" : bean.getCampo("MSG_STR") %></p>
<table class="listado" id="resultado">
<% int nc = 0; while (bean.getValorLista("ORDEN_CAMPO_DETALLE", 1, String.valueOf(nc + 1)) != null) nc++; %>
  <tr><% for (int c = 1; c <= nc; c++) { %><th><%= bean.getValorLista("ORDEN_CAMPO_DETALLE", 1, String.valueOf(c)) %></th><% } %></tr>
<% for (int i = 1; i <= bean.getNumElemsLista("DETALLE"); i++) { %>
  <tr><% for (int c = 1; c <= nc; c++) { %><td><%= bean.getValorLista("DETALLE", i, bean.getValorLista("ORDEN_CAMPO_DETALLE", 1, String.valueOf(c))) %></td><% } %></tr>
<% } %>
</table>
<% if (bean.getNumElemsLista("DETALLE") == 0) { %><p class="vacio">No hay registros.</p><% } %>
</body></html>
