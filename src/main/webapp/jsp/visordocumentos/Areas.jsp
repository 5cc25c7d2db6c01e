<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/visordocumentos/Areas.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Áreas</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Áreas"/>
<fracc:mensaje/>
<c10:TagComboVisor identificador="AREAORGGAS" tablaVal='<%= (String[]) bean.getObjeto("LCODAREAORGGAS") %>' tablaDesc='<%= (String[]) bean.getObjeto("LDESAREAORGGAS") %>' blanco="true"/>
</body></html>
