<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,ip2.comun.filtros.vista.VODatosFiltro,ip2.comun.estructuras.negocio.metadatos.MetaPropiedad,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/fpss/FiltroSalida.jsp: the output and order window (FPSS) of a table or super-structure, sent to RSP --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico();
   VODatosFiltro datos = (VODatosFiltro) request.getAttribute("datosFiltro"); %>
<html><head><title>Filtro de salida</title><script type="text/javascript" src="js/funGenerales.js"></script>
<script type="text/javascript">
function componerSalida(f) {
	var salida = "";
	for (var i = 0; i < f.elements.length; i++) {
		if (f.elements[i].name == "CAMPO" && f.elements[i].checked) salida += (salida == "" ? "" : "|") + f.elements[i].value;
	}
	f.SALIDA.value = salida;
	return true;
}
</script></head>
<body>
<fracc:titulo titulo="Filtro de salida"/>
<fracc:mensaje/>
<% if (datos != null) { List sel = datos.getPropiedadesSalidaSeleccionadas_Codigos(); %>
<h2><%= datos.getDescripcion() %></h2>
<form name="salida" method="post" action="ServletAccion" onsubmit="return componerSalida(this)"><input type="hidden" name="ACCION" value="RSP"/><input type="hidden" name="ESTADO" value="0"/>
<input type="hidden" name="TABLA" value="<%= datos.getCodigoTabla() %>"/><input type="hidden" name="SUPER" value="<%= datos.getCodigoSuperestructura() %>"/>
<input type="hidden" name="CONSULTOR" value="<%= datos.getConsultor() %>"/><input type="hidden" name="SALIDA" value=""/>
<input type="hidden" name="FILTRO" value="<%= request.getParameter("FILTRO") == null ? "" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(request.getParameter("FILTRO")) %>"/>
<% String otros = datos.getOtros(); if (otros != null) for (String par : otros.split("&")) { String[] nv = par.split("=", 2); if (nv.length == 2) { %>
<input type="hidden" name="<%= nv[0] %>" value="<%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(nv[1]) %>"/><% } } %>
<ul id="propiedadesSalida">
<% for (Iterator it = datos.getPropiedadesSalida().iterator(); it.hasNext(); ) { MetaPropiedad p = (MetaPropiedad) it.next(); %>
  <li><input type="checkbox" name="CAMPO" value="<%= p.getCodigo() %>"<%= sel != null && sel.contains(p.getCodigo()) ? " checked" : "" %>/><%= p.getDenominacionAbreviada() %></li>
<% } %>
</ul>
Orden: <select name="ORDEN"><option value=""></option>
<% for (Iterator it = datos.getPropiedadesOrden().iterator(); it.hasNext(); ) { MetaPropiedad p = (MetaPropiedad) it.next(); %>
  <option value="<%= ip2.comun.utilidades.formateo.vista.FormateadorHTML.escaparAHTML(p.getCodigo()) %>"><%= ip2.comun.utilidades.formateo.vista.FormateadorHTML.escaparAHTML(p.getDenominacionAbreviada()) %></option>
<% } %>
</select>
<input type="submit" value="Aceptar"/></form>
<% } %>
</body></html>
