<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Web framework: output of DesconectarAccion --%>
<html><head><title>Desconectado</title></head>
<body><h1>Ha salido de la aplicación</h1><a href="index.jsp">Volver a conectarse</a></body></html>
