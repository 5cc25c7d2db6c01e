<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/visordocumentos/Propuesta.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Propuesta</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Propuesta"/>
<fracc:mensaje/>
<% ip2.gdoc.core.configuracion.jaxb.notcn.Propuesta p = (ip2.gdoc.core.configuracion.jaxb.notcn.Propuesta) request.getAttribute("propuesta"); %>
<% if (p != null) { %><table id="propuesta">
  <tr><th>Título</th><td><%= p.getTitulo() == null ? "" : p.getTitulo() %></td></tr>
  <tr><th>Ejercicio</th><td><%= p.getEjercicio() == null ? "" : p.getEjercicio() %></td></tr>
  <tr><th>Expediente</th><td><%= p.getExpediente() == null ? "" : p.getExpediente() %></td></tr>
  <tr><th>Finalidad</th><td><%= p.getFinalidad() == null ? "" : p.getFinalidad() %></td></tr>
</table><% } %>
</body></html>
