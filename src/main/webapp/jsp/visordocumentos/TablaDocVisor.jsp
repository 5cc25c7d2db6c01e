<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,ip2.comun.visordocumentos.negocio.TOVisualizaDocumento,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- issue 10: jsp/visordocumentos/TablaDocVisor.jsp: the documents of the double viewer (ARRAYDOCS in session), VER_DOC 20 --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Documentos</title></head>
<body>
<fracc:mensaje/>
<% TOVisualizaDocumento[] docs = (TOVisualizaDocumento[]) session.getAttribute("ARRAYDOCS"); %>
<table class="listado" id="documentos">
<% for (int i = 0; docs != null && i < docs.length; i++) { String id = docs[i].getIdDocSel(); %>
  <tr<%= id.equals(bean.getCampo("DOC1")) || id.equals(bean.getCampo("DOC2")) ? " class=\"seleccionado\"" : "" %>><td><%= docs[i].getNombreLogico() %></td>
      <td><%= docs[i].isRevisaSinError() ? "Revisado" : docs[i].isRevisaConError() ? "Con errores" : "" %></td></tr>
<% } %>
</table>
</body></html>
