<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,ip2.comun.visordocumentos.negocio.TOVisualizaDocumento,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/visordocumentos/DobleVisor.jsp: the two viewers of a series (ARRAYDOCS in session), their buttons and the table of documents --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Visor doble</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Visor doble"/>
<fracc:mensaje/>
<% TOVisualizaDocumento[] docs = (TOVisualizaDocumento[]) session.getAttribute("ARRAYDOCS");
   String id1 = bean.getCampo("IDDOC"), id2 = id1, serie = bean.getCampo("SERIEDOCS"), indSerie = bean.getCampo("INDSERIEFIRMAR");
   String suf = bean.getCampo("SUFNEGOCIO"), desc = bean.getCampo("INDDESCARGAR"), caini = bean.getCampo("RUTACAINI");
   String tmp1 = "", ext1 = "", tmp2 = "", ext2 = "";
   for (int i = 0; docs != null && i < docs.length; i++) {
     if (docs[i].getIdDocSel().equals(id1)) {
       TOVisualizaDocumento d2 = docs[i < docs.length - 1 ? i + 1 : 0];
       id2 = d2.getIdDocSel();
       if (docs[i].getRutadoctemp() != null) { tmp1 = new java.io.File(docs[i].getRutadoctemp()).getName(); ext1 = docs[i].getExtension(); }
       if (d2.getRutadoctemp() != null) { tmp2 = new java.io.File(d2.getRutadoctemp()).getName(); ext2 = d2.getExtension(); }
     }
   } %>
<% String clave = ip2.comun.utilidades.encriptar.CifradorGestor.claveSesion(session);
   String comun = "&SERIEDOCS=" + ip2.comun.utilidades.encriptar.CifradorGestor.encrypt(serie, clave, true) + "&INDSERIEFIRMAR=" + indSerie
       + "&INDDESCARGAR=" + desc + "&RUTACAINI=" + caini + "&SUFNEGOCIO=" + suf;
   String c1 = ip2.comun.utilidades.encriptar.CifradorGestor.encrypt(id1, clave, true), c2 = ip2.comun.utilidades.encriptar.CifradorGestor.encrypt(id2, clave, true); %>
<table id="dobleVisor" width="100%"><tr>
<td width="50%" height="500"><c10:TagMarcosDobleVisorVis1 rutaDocTemp='<%= tmp1 %>' extension='<%= ext1 %>'/></td>
<td width="50%" height="500"><c10:TagMarcosDobleVisorVis2 rutaDocTemp='<%= tmp2 %>' extension='<%= ext2 %>'/></td>
</tr><tr>
<td><iframe name="BOTONERA1" id="BOTONERA1" src="ServletAccion?ACCION=VER_DOC&amp;ESTADO=18&amp;IDDOC=<%= c1 %>&amp;IDDOC2=<%= c2 %><%= comun.replace("&", "&amp;") %>" width="100%" height="60" frameborder="0"></iframe></td>
<td><iframe name="BOTONERA2" id="BOTONERA2" src="ServletAccion?ACCION=VER_DOC&amp;ESTADO=19&amp;IDDOC=<%= c2 %>&amp;IDDOC1=<%= c1 %><%= comun.replace("&", "&amp;") %>" width="100%" height="60" frameborder="0"></iframe></td>
</tr><tr><td colspan="2" height="150">
<c10:TagTablaDocVisor doc1='<%= id1 %>' doc2='<%= id2 %>' serieDocumentos='<%= serie %>' indDescargar='<%= desc %>' sufijoNegocio='<%= suf %>' indSerieFirmar='<%= indSerie %>' rutaCAINI='<%= caini %>'/>
</td></tr></table>
<c10:BotonOriginalDobleVisor idDocumento='<%= id1 %>' sufijoNegocio='<%= suf %>' formato="PDF"/>
<c10:BotonImprimirDobleVisor idDocumento='<%= id1 %>' sufijoNegocio='<%= suf %>' formato="PDF"/>
<c10:BotonFirmaSecuencia sufijoNegocio='<%= suf %>' datosIDdoc='<%= serie %>'/>
<c10:FormularioFirmaDobleVisor/>
</body></html>
