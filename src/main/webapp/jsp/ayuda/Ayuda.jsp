<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/ayuda/Ayuda.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Ayuda</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Ayuda"/>
<fracc:mensaje/>
<% String pry = request.getParameter("CODPRY"), rec = request.getParameter("CODREC"); %>
<h2><%= bean.getCampo("TXTLINKREC") %></h2>
<iframe name="contenido" src="ServletAccion?ACCION=HLP_AYUDAGESTION&amp;ESTADO=3&amp;CODPRY=<%= pry %>&amp;CODREC=<%= rec %>" width="100%" height="80%"></iframe>
<iframe name="pie" src="ServletAccion?ACCION=HLP_AYUDAGESTION&amp;ESTADO=4&amp;CODPRY=<%= pry %>&amp;CODREC=<%= rec %>" width="100%" height="10%"></iframe>
</body></html>
