<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- issue 10: jsp/extracciones/Extracciones.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Extracciones</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Extracciones"/>
<fracc:mensaje/>
<% List l = (List) request.getAttribute("listadoExtracciones"); %>
<table class="listado" id="extracciones">
<% for (int i = 0; l != null && i < l.size(); i++) { %><tr><td><%= l.get(i) %></td></tr><% } %>
</table>
</body></html>
