<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/ayuda/Pie.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Ayuda</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Ayuda"/>
<fracc:mensaje/>
<% ip2.comun.ayuda.datos.TORecurso recurso = (ip2.comun.ayuda.datos.TORecurso) bean.getObjeto("toPie");
   if (recurso != null) { java.io.ByteArrayOutputStream html = new java.io.ByteArrayOutputStream(); recurso.write(html); out.print(html.toString("ISO-8859-1")); } %>
</body></html>
