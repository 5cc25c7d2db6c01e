<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Web framework: list of the menu options (GestionMenuAccion, state 1) --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); %>
<html><head><title>Opciones del menú</title></head>
<body>
<fracc:titulo titulo="Opciones del menú"/>
<fracc:mensaje/>
<table id="opciones">
<% int n = bean == null ? 0 : bean.getNumElemsTabla("MI");
   for (int i = 1; i <= n; i++) { %>
  <tr><td><a href="ServletAccion?ACCION=GES_MENU&amp;ESTADO=2&amp;ID_OPCION=<%= bean.getValorTabla("MI", i, "IDOPCION") %>"><%= bean.getValorTabla("MI", i, "IDOPCION") %></a></td>
      <td><%= bean.getValorTabla("MI", i, "DESC") %></td><td><%= bean.getValorTabla("MI", i, "ORDEN") %></td></tr>
<% } %>
</table>
<fracc:tablaVacia tabla="MI"/>
<a href="ServletAccion?ACCION=GES_MENU&amp;ESTADO=0">Nueva opción</a>
</body></html>
