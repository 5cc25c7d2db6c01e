<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/gestiondocumentos/Documento.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Documento</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Documento"/>
<fracc:mensaje/>
<% ip2.comun.gestiondocumentos.negocio.TOInfoDocumento d = (ip2.comun.gestiondocumentos.negocio.TOInfoDocumento) bean.getObjeto("INFO_DOC"); %>
<form name="documento" method="post" enctype="multipart/form-data" action="ServletAccion?ACCION=GES_DOC&amp;ESTADO=<%= "A".equals(bean.getCampo("OP")) ? 5 : 6 %>">
<input type="hidden" name="ID" value="<%= d == null ? "" : String.valueOf(d.getId()) %>"/>
Título: <input type="text" name="TITULO" value="<%= d == null || d.getTitulo() == null ? "" : d.getTitulo() %>"/>
Formato: <input type="text" name="FORMATO" value="<%= d == null || d.getFormato() == null ? "" : d.getFormato() %>"/>
<input type="file" name="CONTENIDO"/> <input type="submit" value="Guardar" onclick="return validarGeneral(false).length == 0"/></form>
<c10:TagGrupoValidaciones nombreFormulario="documento" numAvisos="5">
<c10:TagValidarCampo nombreCampo="TITULO" descripcion="Título" obligatorio="true" formato="A" longitud="200"/>
<c10:TagValidarCampo nombreCampo="FORMATO" descripcion="Formato" obligatorio="true" formato="A" longitud="10"/>
</c10:TagGrupoValidaciones>
</body></html>
