<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/gestiontablas/ListaTablas.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Tablas</title><script type="text/javascript" src="js/funGenerales.js"></script><script type="text/javascript" src="js/consultas.js"></script></head>
<body>
<fracc:titulo titulo="Tablas"/>
<fracc:mensaje/>
<table class="listado" id="tablas"><tr><c10:TagHelp CODPRY="AYUDAGEN" CODREC="CONSULTAS" LITERAL="Ayuda" IMAGEN="images/ayuda.gif"/></tr>
<% for (int i = 1; i <= bean.getNumElemsTabla("TTBs"); i++) { String tb = bean.getValorTabla("TTBs", i, "ID"); %>
  <tr><td><a href="ServletAccion?ACCION=MANT_TAB&amp;ESTADO=4&amp;TABLA=<%= tb %>"><%= tb %></a></td><td><%= bean.getValorTabla("TTBs", i, "DESC") %></td>
      <td><c10:TagSalidaPlana NUM='<%= Integer.valueOf(i) %>' TABLA='<%= tb %>' MBTEXP="0" MBTDISINF="0"/></td>
      <td><c10:TagFiltroSeleccionar NUM='<%= Integer.valueOf(i) %>' TABLA='<%= tb %>' BTN_CONS="1" BTN_CONTAR="1"/></td>
      <td><c10:TagFiltroSalida NUM='<%= Integer.valueOf(i) %>' TABLA='<%= tb %>' MSALIDA="1" MORDEN="1"/></td>
      <td><c10:TagSelector1N NUM='<%= Integer.valueOf(i) %>' TABLA='<%= tb %>' TIPOSELECTOR="N"/></td></tr>
<% } %>
</table>
</body></html>
