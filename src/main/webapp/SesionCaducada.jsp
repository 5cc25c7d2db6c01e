<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico" %>
<%-- Web framework: page for the session errors recorded by the FRACC filters --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); %>
<html><head><title>Sesión no válida</title></head>
<body>
<h1>Sesión no válida</h1>
<p id="codigo"><%= bean == null ? "" : bean.getCampo("ERR_NUM") %></p>
<p id="descripcion"><%= bean == null ? "" : bean.getCampo("ERR_STR1") %></p>
<a href="index.jsp">Conectarse</a>
</body></html>
