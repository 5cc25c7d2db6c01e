<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Viewer and screens: jsp/visordocumentos/CompararVersiones.jsp: two versions of a document (VER_DOC 25, kept in session as ARRAYDOCSVERS),
     the header with their digests above the two viewers --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Versiones del documento</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Versiones del documento"/>
<fracc:mensaje/>
<iframe name="CABECERA" id="CABECERA" src="ServletAccion?ACCION=VER_DOC&amp;ESTADO=25&amp;VERSIONFRAME=CABECERA" width="100%" height="150" frameborder="0"></iframe>
<iframe name="VISOR" id="VISOR" src="ServletAccion?ACCION=VER_DOC&amp;ESTADO=25&amp;VERSIONFRAME=VISOR" width="100%" height="600" frameborder="0"></iframe>
</body></html>
