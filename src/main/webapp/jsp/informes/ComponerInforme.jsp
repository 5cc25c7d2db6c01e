<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.Map,ip2.comun.informes.vista.*,ip2.comun.informes.negocio.*,ip2.comun.informes.control.InformesDinamicosHelper,ip2.comun.utilidades.encriptar.CifradorFRACC,ip2.comun.utilidades.encriptar.CifradorGestor" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="http://fracc.ip2/tags/informes" prefix="inf" %>
<%-- Reports and JMS: page of InformesDinamicosAccion (INF_DIN): design of a dynamic report (bean informeDinamicoBean) and its export.
     The form carries the design the action reads back (InformesDinamicosHelper.componerInforme) to the state the bean names. --%>
<%!
	private static String h(Object o) {
		return o == null ? "" : o.toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
%>
<html><head><title>${informeDinamicoBean.tituloJSP}</title><script type="text/javascript" src="js/mensajesWeb.js"></script></head>
<body>
<fracc:titulo titulo="Informe"/>
<fracc:mensaje/>
<% InformeDinamicoBean b = (InformeDinamicoBean) request.getAttribute("informeDinamicoBean");
   PlantillasInformeDinamicoBean p = (PlantillasInformeDinamicoBean) request.getAttribute("plantillasInformeDinamicoBean");
   ip2.comun.controlapp.negocio.BeanGenerico bg = (ip2.comun.controlapp.negocio.BeanGenerico) request.getAttribute("Bean");
   String fichero = bg == null ? null : bg.getCampo("FICHERO");
   if (fichero == null && b != null && b.getAbrirVentanaFicheroResultante() && b.getInforme().getFicheroResultante() != null)
       fichero = b.getInforme().getFicheroResultante().getNombreFicheroConExtension();
   if (fichero != null) {
       String enlace = fichero.startsWith("ServletAccion") ? fichero : "ServletAccion?ACCION=INF_DIN&ESTADO=14&FICHERO=" + java.net.URLEncoder.encode(fichero, "UTF-8"); %>
<p>Fichero resultante: <a id="ficheroResultante" href="<%= h(enlace) %>" target="_blank"><%= h(fichero.substring(fichero.lastIndexOf('=') + 1)) %></a></p>
<% } %>
<p>${informeDinamicoBean.tituloJSP}</p>
<% if (b != null) { Informe inf = b.getInforme(); %>
<form method="post" action="ServletAccion">
<input type="hidden" name="ACCION" value="INF_DIN"/>
<input type="hidden" name="hidIndicadorComposicionInforme" value="true"/>
<% for (String n : new String[] { "TABLA", "SUPER", "SALIDA", "SALIDA_OCULTA", "FILTRO", "FILTROSQL", "ORDEN", "JOINS", "CONSULTOR", "VERSION", "SQL", "DATPARAMSQL", "TIPDATPARAMSQL" })
       if (request.getParameter(n) != null) { %><input type="hidden" name="<%= n %>" value="<%= h(request.getParameter(n)) %>"/>
<% }
   String sql = b.getSentenciaSQL();
   if (!"".equals(sql)) {
       String clave = CifradorGestor.claveSesion(session); %>
<input type="hidden" name="hidSentenciaSQL" value="<%= h(CifradorFRACC.encrypt(sql, clave)) %>"/>
<%     java.util.LinkedList valores = ((ip2.comun.informes.accesobd.OrigenDatosBD) inf.getOrigenDatos()).getValoresParametros();
       if (valores != null) for (Object v : valores) { %><input type="hidden" name="hidValorCriterioWhere" value="<%= h(b.getValorCriterioWhere(v)) %>"/><input type="hidden" name="hidTipoObjetoValorCriterioWhere" value="<%= v.getClass().getName() %>"/>
<%     }
   } else { %>
<input type="hidden" name="hidClaseProveedoraColeccionDatos" value="<%= h(b.getClaseProveedoraColeccionDatos()) %>"/>
<input type="hidden" name="hidMetodoProveedorColeccionDatos" value="<%= h(b.getMetodoProveedorColeccionDatos()) %>"/>
<% } %>
<p>Título: <input name="<%= Constantes.HTTP_PARAM_NAME_TXT_TITULO %>" value="<%= h(b.getLiteralTitulo()) %>" size="60"/>
 Subtítulo: <input name="<%= Constantes.HTTP_PARAM_NAME_TXT_SUBTITULO %>" value="<%= h(b.getLiteralSubtitulo()) %>" size="60"/></p>
<p>Página: <select name="selTamanioPag"><% for (int t : new int[] { 100, 101, 102, 103, 104, 105, 999 }) { %><option value="<%= t %>"<%= t == b.getTamanioPaginaInforme() ? " selected" : "" %>><%= t %></option><% } %></select>
 Ancho y alto (mm): <input name="txtAnchoPagina" value="<%= b.getAnchoMmPaginaInforme() %>" size="3"/> <input name="txtAltoPagina" value="<%= b.getAltoMmPaginaInforme() %>" size="3"/>
 <input type="radio" name="radOrientacion" value="0"<%= b.getOrientacionVertical() ? " checked" : "" %>/>vertical
 <input type="radio" name="radOrientacion" value="1"<%= b.getOrientacionVertical() ? "" : " checked" %>/>horizontal
 Márgenes (mm): <input name="txtMargenSuperior" value="<%= b.getMargenSuperiorMm() %>" size="3"/> <input name="txtMargenInferior" value="<%= b.getMargenInferiorMm() %>" size="3"/>
 <input name="txtMargenIzquierdo" value="<%= b.getMargenIzquierdoMm() %>" size="3"/> <input name="txtMargenDerecho" value="<%= b.getMargenDerechoMm() %>" size="3"/>
 <input type="checkbox" name="chkNoIncluirImagen" value="true" checked/> sin imagen
 <input type="checkbox" name="chkPintarColorFilasImpares" value="true"<%= b.getPintarColorFondoFilasImpares() ? " checked" : "" %>/> resaltar filas impares</p>
<p>Bordes de la tabla: <% Borde[] bordes = { b.getBordeSuperiorCabecera(), b.getBordeDerechoCabecera(), b.getBordeInferiorCabecera(), b.getBordeIzquierdoCabecera(),
       b.getBordeSuperiorDetalle(), b.getBordeDerechoDetalle(), b.getBordeInferiorDetalle(), b.getBordeIzquierdoDetalle() };
   String[] lados = { "Superior", "Derecho", "Inferior", "Izquierdo" };
   for (int k = 0; k < 8; k++) { %><input name="selTamanioBorde<%= lados[k % 4] + (k < 4 ? "Cabecera" : "Detalle") %>" value="<%= bordes[k] == null ? 0 : bordes[k].getGrosor() %>" size="2"/><% } %>
 <input type="hidden" name="selColorBordeCabecera" value="<%= b.getColorBordeCabecera() == null ? "" : b.getColorBordeCabecera().getValorHexadecimal(true) %>"/>
 <input type="hidden" name="selColorBordeDetalle" value="<%= b.getColorBordeDetalle() == null ? "" : b.getColorBordeDetalle().getValorHexadecimal(true) %>"/></p>
<table border="1"><tr><th>Posición</th><th>Campo</th><th>Cabecera</th><th>Ancho (mm)</th><th>Totalización</th></tr>
<% int i = 0;
   if (inf.getTabla() != null) for (Object o : inf.getTabla().getColumnas().entrySet()) {
       Map.Entry e = (Map.Entry) o; Columna c = (Columna) e.getValue(); %>
<tr><td><input name="selPosicionColumna" value="<%= i + 1 %>" size="2"/></td>
<td><input type="hidden" name="keyCol" value="<%= h(e.getKey()) %>"/><%= h(e.getKey()) %>
<input type="hidden" name="hidTipoDato<%= i %>" value="<%= c.getTipoDato() == null ? "" : c.getTipoDato().getTipo() %>"/>
<input type="hidden" name="hidClaseTipoDato<%= i %>" value="<%= h(c.getNombreClaseTipoDato()) %>"/>
<input type="hidden" name="hidTipoDatoME<%= i %>" value="<%= c.getTipoDatoME() == 0 ? "" : String.valueOf(c.getTipoDatoME()) %>"/>
<input type="hidden" name="hidOcultar<%= i %>" value="<%= c.isIndicadorExclusionDeInforme() %>"/>
<input type="hidden" name="hidAnchoAjustableALongCol<%= i %>" value="<%= h(c.getAnchoAjustableALongitudDato()) %>"/>
<input type="hidden" name="hidLongitudCampo<%= i %>" value="<%= h(c.getLongitudDatos()) %>"/>
<% Estilo[] estilos = { c.getEstiloCabeceraColumna(), c.getEstiloDetalleColumna(), c.getEstiloOperacionTotalizadora() };
   String[][] nombres = { { Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_FUENTE, Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_TAMANIO_TEXTO },
       { Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_FUENTE, Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_TAMANIO_TEXTO },
       { Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_FUENTE, Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_TAMANIO_TEXTO } };
   for (int k = 0; k < 3; k++) if (estilos[k] != null && estilos[k].getFuente() != null) { %>
<input type="hidden" name="<%= nombres[k][0] + i %>" value="<%= h(estilos[k].getFuente().getTipoLetra()) %>"/><input type="hidden" name="<%= nombres[k][1] + i %>" value="<%= h(estilos[k].getFuente().getTamanio()) %>"/>
<% } %></td>
<td><input name="<%= Constantes.HTTP_PARAM_NAME_TXT_CABECERA_COLUMNA + i %>" value="<%= h(c.getTextoCabeceraColumna() == null ? "" : c.getTextoCabeceraColumna().getLiteral()) %>"/></td>
<td><input name="txtAnchuraColumna" value="<%= c.getAnchoMm() %>" size="4"/></td>
<td><% if (c.getOperacionTotalizadora() != null) { %><input type="hidden" name="hidOperacionTotalizadora<%= i %>" value="<%= h(c.getNombreOperacionTotalizadora()) %>"/><%= h(c.getNombreOperacionTotalizadora()) %><% } %></td></tr>
<%     i++;
   } %>
</table>
<p>Fichero: <input name="txtNombreFicheroResultante" value=""/>
 Formato: <select name="FORMATO"><% for (String f : new String[] { "pdf", "rtf", "xls", "csv", "xml", "html" }) { %><option><%= f %></option><% } %></select></p>
<% if (p != null) { %>
<p>Guardar como plantilla: <input name="txtPlantilla" value="<%= h(p.getNombrePlantillaAGuardar()) %>"/>
<input type="hidden" name="hidIdGrupoPlantillas" value="<%= h(p.getGrupoPlantillas()) %>"/>
 Usar la plantilla: <select name="selectPlantilla"><option value=""></option><%
   if (p.getListaPlantillas() != null) for (PlantillaInforme pl : p.getListaPlantillas()) { %><option value="<%= pl.getIdentificador() %>"><%= h(pl.getNombrePlantilla()) %></option><% } %></select></p>
<% } %>
<p><button type="submit" name="ESTADO" value="<%= b.getEstado() %>">${informeDinamicoBean.botonDisenioInforme.literal}</button>
 <button type="submit" name="ESTADO" value="1">Ver</button>
 <button type="submit" name="ESTADO" value="6">Generar en el servidor</button>
</p>
</form>
<% if (request.getParameter("TABLA") != null) { %>
<p>Exportar los datos: <inf:exportador TABLA="${param.TABLA}" SALIDA="${param.SALIDA}" FILTRO="${param.FILTRO}" ORDEN="${param.ORDEN}" JOINS="${param.JOINS}" FORMATO="csv" DESC="CSV"/></p>
<% } %>
<% } %>
<a href="ServletAccion?ACCION=${empty sessionScope.PilaNavegacion ? 'IDENT' : 'NAVEGACION'}&amp;ESTADO=0">Volver</a>
</body></html>
