<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/catalogo/Catalogo.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Consultas guardadas</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Consultas guardadas"/>
<fracc:mensaje/>
<% ip2.comun.catalogo.vista.VODatosCatalogo datos = (ip2.comun.catalogo.vista.VODatosCatalogo) request.getAttribute("datos"); %>
<script type="text/javascript"><%= datos == null ? "" : datos.toJavascript().toString() %></script>
<% if (datos != null && datos.getNumero() != null) { %><p id="catalogo"><%= datos.getNumero() %>: <%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(datos.getDescripcion()) %></p><% } %>
</body></html>
