<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/selector1n/Selector1N.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Selección</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Selección"/>
<fracc:mensaje/>
<h2><%= bean.getCampo("DESCTABLA") == null ? "" : bean.getCampo("DESCTABLA") %></h2>
<table class="listado" id="resultado">
<% int nc = 0; while (bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, String.valueOf(nc + 1)) != null) nc++; %>
  <tr><% for (int c = 1; c <= nc; c++) { %><th><%= bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, String.valueOf(c)) %></th><% } %></tr>
<% for (int i = 1; i <= bean.getNumElemsLista("SELECTOR"); i++) { %>
  <tr><% for (int c = 1; c <= nc; c++) { %><td><%= bean.getValorLista("SELECTOR", i, bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, String.valueOf(c))) %></td><% } %></tr>
<% } %>
</table>
<% String campoId = bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, "1"), campoValor = bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, nc > 1 ? "2" : "1");
   if (campoId != null) { %><form name="seleccion"><c10:TagCombo BEAN="SELECTOR" NOMBRE="SELECCION" CAMPOID='<%= campoId %>' CAMPOVALOR='<%= campoValor %>' BLANCO="true"/></form><% } %>
<% if (bean.getNumElemsLista("SELECTOR") == 0) { %><p class="vacio">No hay registros.</p><% } %>
</body></html>
