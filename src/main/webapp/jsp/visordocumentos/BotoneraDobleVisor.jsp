<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/visordocumentos/BotoneraDobleVisor.jsp: the buttons of the first (VER_DOC 18) or the second (19) viewer of the double viewer --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Visor doble</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:mensaje/>
<% String id = bean.getCampo("IDDOC"), serie = bean.getCampo("SERIEDOCS"), indSerie = bean.getCampo("INDSERIEFIRMAR");
   String suf = bean.getCampo("SUFNEGOCIO"), desc = bean.getCampo("INDDESCARGAR"), caini = bean.getCampo("RUTACAINI"); %>
<table id="botonera"><tr>
<% if ("18".equals(request.getParameter("ESTADO"))) { String otro = bean.getCampo("IDDOC2"); %>
  <td><c10:BotonAnteriorDobleVisor idDocumento='<%= id %>' idDoc2='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <td><c10:BotonSiguienteDobleVisor idDocumento='<%= id %>' idDoc2='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <td><c10:BtnActualizaRevisionOk idDocumento='<%= id %>' idDoc2='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <td><c10:BtnActualizaRevisionError idDocumento='<%= id %>' idDoc2='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <c10:BotonExaminarRevisionDocs1 idDocumento='<%= id %>' idDoc2='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/>
  <c10:BotonDescargaVis1 idDocumento='<%= id %>' sufijoNegocio='<%= suf %>'/>
  <c10:BotonOriginalVis1 idDocumento='<%= id %>' sufijoNegocio='<%= suf %>'/>
  <c10:BotonImprimirVis1 idDocumento='<%= id %>' sufijoNegocio='<%= suf %>' formato="PDF"/>
<% } else { String otro = bean.getCampo("IDDOC1"); %>
  <td><c10:BotonAnteriorDobleVisor2 idDocumento='<%= id %>' idDoc1='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <td><c10:BotonSiguienteDobleVisor2 idDocumento='<%= id %>' idDoc1='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <td><c10:BtnActualizarRevisionOk2 idDocumento='<%= id %>' idDoc1='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <td><c10:BtnActualizaRevisionError2 idDocumento='<%= id %>' idDoc1='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/></td>
  <c10:BotonExaminarRevisionDocs2 idDocumento='<%= id %>' idDoc1='<%= otro %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/>
  <c10:BotonDescargaVis2 idDocumento='<%= id %>' sufijoNegocio='<%= suf %>'/>
  <c10:BotonOriginalVis2 idDocumento='<%= id %>' sufijoNegocio='<%= suf %>'/>
  <c10:BotonImprimirVis2 idDocumento='<%= id %>' sufijoNegocio='<%= suf %>' formato="PDF"/>
<% } %>
</tr></table>
</body></html>
