<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico" %>
<%-- Web framework: error page of the front controller (fields ERR_NUM and ERR_STR1 of the Bean) --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); %>
<html><head><title>Error</title></head>
<body>
<h1>Error</h1>
<p id="codigo"><%= bean == null ? "" : bean.getCampo("ERR_NUM") %></p>
<p id="descripcion"><%= bean == null ? "" : bean.getCampo("ERR_STR1") %></p>
<a href="index.jsp">Volver a conectarse</a>
</body></html>
