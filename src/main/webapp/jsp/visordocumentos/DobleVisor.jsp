<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- issue 10: jsp/visordocumentos/DobleVisor.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Visor doble</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Visor doble"/>
<fracc:mensaje/>
<c10:TagMarcosDobleVisorVis1 rutaDocTemp='<%= bean.getCampo("NOMFICHTMP") %>' extension='<%= bean.getCampo("EXTENSION") %>'/>
<c10:TagMarcosDobleVisorVis2 rutaDocTemp='<%= bean.getCampo("NOMFICHTMP2") %>' extension='<%= bean.getCampo("EXTENSION2") %>'/>
<c10:FormularioFirmaDobleVisor/>
</body></html>
