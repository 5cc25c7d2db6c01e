<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,ip2.comun.visordocumentos.negocio.TOVisualizaDocumento,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/visordocumentos/TablaDocVisor.jsp: the documents of the double viewer (ARRAYDOCS in session) and the buttons that move each viewer through them, VER_DOC 20 --%>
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
<% String doc1 = bean.getCampo("DOC1"), doc2 = bean.getCampo("DOC2"), serie = bean.getCampo("SERIEDOCS"), indSerie = bean.getCampo("INDSERIEFIRMAR");
   String suf = bean.getCampo("SUFNEGOCIO"), desc = bean.getCampo("INDDESCARGAR"), caini = bean.getCampo("RUTACAINI"); %>
<table id="examinar"><tr>
  <c10:BotonExaminarDobleDocsVis1 idDocumento='<%= doc1 %>' idDoc2='<%= doc2 %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/>
  <c10:BotonExaminarDobleDocsVis2 idDocumento='<%= doc2 %>' idDoc1='<%= doc1 %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/>
</tr></table>
</body></html>
