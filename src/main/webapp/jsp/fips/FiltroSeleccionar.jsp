<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,ip2.comun.filtros.vista.VODatosFiltro,ip2.comun.estructuras.negocio.metadatos.MetaPropiedad,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- Viewer and screens: jsp/fips/FiltroSeleccionar.jsp: the filter window (FIPS) of a table or super-structure, sent to RSP --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico();
   VODatosFiltro datos = (VODatosFiltro) request.getAttribute("datosFiltro"); %>
<html><head><title>Filtro de selección</title><script type="text/javascript" src="js/funGenerales.js"></script>
<script type="text/javascript">
function componerFiltro(f) {
	f.FILTRO.value = f.VALOR.value == "" ? "" : f.PROPIEDAD.value + "=" + f.VALOR.value;
	return true;
}
</script></head>
<body>
<fracc:titulo titulo="Filtro de selección"/>
<fracc:mensaje/>
<% if (datos != null) { %>
<h2><%= datos.getDescripcion() %></h2>
<form name="filtro" method="post" action="ServletAccion" onsubmit="return componerFiltro(this)"><input type="hidden" name="ACCION" value="RSP"/><input type="hidden" name="ESTADO" value="0"/>
<input type="hidden" name="TABLA" value="<%= datos.getCodigoTabla() %>"/><input type="hidden" name="SUPER" value="<%= datos.getCodigoSuperestructura() %>"/>
<input type="hidden" name="CONSULTOR" value="<%= datos.getConsultor() %>"/><input type="hidden" name="FILTRO" value=""/>
<select name="PROPIEDAD" id="propiedadesFiltro">
<% for (Iterator it = datos.getPropiedadesFiltro().iterator(); it.hasNext(); ) { MetaPropiedad p = (MetaPropiedad) it.next(); %>
  <option value="<%= ip2.comun.utilidades.formateo.vista.FormateadorHTML.escaparAHTML(p.getCodigo()) %>"><%= ip2.comun.utilidades.formateo.vista.FormateadorHTML.escaparAHTML(p.getDenominacionAbreviada()) %></option>
<% } %>
</select> = <input type="text" name="VALOR"/>
<input type="submit" value="Consultar"/></form>
<% } %>
</body></html>
