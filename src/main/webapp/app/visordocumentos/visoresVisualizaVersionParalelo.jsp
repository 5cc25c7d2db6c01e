<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,ip2.comun.visordocumentos.negocio.TOVisualizaDocumento,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: app/visordocumentos/visoresVisualizaVersionParalelo.jsp: the two versions side by side (ARRAYDOCSVERS in session, VER_DOC 25) --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Versiones del documento</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:mensaje/>
<% TOVisualizaDocumento[] vers = (TOVisualizaDocumento[]) session.getAttribute("ARRAYDOCSVERS");
   String tmp1 = "", ext1 = "", tmp2 = "", ext2 = "";
   if (vers != null && vers.length > 0 && vers[0].getRutadoctemp() != null) { tmp1 = new java.io.File(vers[0].getRutadoctemp()).getName(); ext1 = vers[0].getExtension(); }
   if (vers != null && vers.length > 1 && vers[1].getRutadoctemp() != null) { tmp2 = new java.io.File(vers[1].getRutadoctemp()).getName(); ext2 = vers[1].getExtension(); } %>
<table width="100%" id="versiones"><tr>
<td width="50%" height="500"><c10:TagMarcosDobleVisorVis1 rutaDocTemp='<%= tmp1 %>' extension='<%= ext1 %>'/></td>
<td width="50%" height="500"><c10:TagMarcosDobleVisorVis2 rutaDocTemp='<%= tmp2 %>' extension='<%= ext2 %>'/></td>
</tr></table>
</body></html>
