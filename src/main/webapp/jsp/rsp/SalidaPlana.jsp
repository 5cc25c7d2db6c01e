<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/rsp/SalidaPlana.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Consulta</title><script type="text/javascript" src="js/funGenerales.js"></script><script type="text/javascript" src="js/consultas.js"></script></head>
<body>
<fracc:titulo titulo="Consulta"/>
<fracc:mensaje/>
<h2><%= bean.getCampo("DESCTABLA") == null ? "" : bean.getCampo("DESCTABLA") %></h2>
<table class="listado" id="resultado">
<% int nc = 0; while (bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, String.valueOf(nc + 1)) != null) nc++; %>
  <tr><% for (int c = 1; c <= nc; c++) { %><th><%= bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, String.valueOf(c)) %></th><% } %></tr>
<% String detalle = bean.getCampo("DETALLEACC");
   for (int i = 1; i <= bean.getNumElemsLista("SELECTOR"); i++) { StringBuffer clave = new StringBuffer(); %>
  <tr><% for (int c = 1; c <= nc; c++) { String campo = bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, String.valueOf(c)), valor = bean.getValorLista("SELECTOR", i, campo);
           clave.append(c > 1 ? "|" : "").append(campo).append('=').append(valor); %><td><%= valor %></td><% } %>
<% if (detalle != null && detalle.length() > 0) { %><td><a href="ServletAccion?ACCION=<%= detalle %>&amp;ESTADO=<%= bean.getCampo("DETALLEST") %>&amp;TABLA=<%= bean.getCampo("TABLA") %>&amp;FILTRO=<%= java.net.URLEncoder.encode(clave.toString(), "UTF-8") %>"><%= bean.getCampo("DETALLEBT") %></a></td><% } %></tr>
<% } %>
</table>
<% if (bean.getNumElemsLista("SELECTOR") == 0) { %><p class="vacio">No hay registros.</p><% } %>
<% if (bean.getCampo("TABLA") != null) { %><c10:TagFiltroSalida NUM="1" TABLA='<%= bean.getCampo("TABLA") %>' SALIDA='<%= bean.getCampo("SALIDA") %>' FILTRO='<%= bean.getCampo("FILTRO") %>' MSALIDA="1" MORDEN="1"/>
<a href="ServletAccion?ACCION=RSP&amp;ESTADO=1&amp;TABLA=<%= bean.getCampo("TABLA") %>&amp;FILTRO=<%= bean.getCampo("FILTRO") == null ? "" : java.net.URLEncoder.encode(bean.getCampo("FILTRO"), "UTF-8") %>">Contar registros</a><% } %>
</body></html>
