<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/ayuda/Cabecera.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Ayuda</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Ayuda"/>
<fracc:mensaje/>
<div class="cabeceraAyuda"></div>
</body></html>
