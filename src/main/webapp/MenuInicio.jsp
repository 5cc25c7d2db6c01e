<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Web framework: start menu (table MI of the Bean), with favourites --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); %>
<html><head><title>Menú</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo claveTitulo="menu.titulo" textoCentroBarra="DEMO"/>
<p id="usuario">Usuario: <fracc:usuario/></p>
<fracc:mensaje/>
<ul id="menu">
<% int n = bean == null ? 0 : bean.getNumElemsTabla("MI");
   for (int i = 1; i <= n; i++) {
     String id = bean.getValorTabla("MI", i, "IDOPCION");
     String url = bean.getValorTabla("MI", i, "URL");
     String padre = bean.getValorTabla("MI", i, "PADRE"); %>
  <li class="<%= "FAVOR".equals(padre) ? "favorito" : "opcion" %>" id="<%= id %>">
    <% if (url != null && url.length() > 0) { %><a href="<%= url %>"><%= bean.getValorTabla("MI", i, "DESC") %></a><% } else { %><%= bean.getValorTabla("MI", i, "DESC") %><% } %>
    <% if ("FAVOR".equals(padre)) { %>[<a href="ServletAccion?ACCION=FAVORITOS&amp;ESTADO=1&amp;IDOPCION=<%= id %>">quitar</a>]<% } else if (url != null && url.length() > 0) { %>[<a href="ServletAccion?ACCION=FAVORITOS&amp;ESTADO=0&amp;IDOPCION=<%= id %>"><fracc:textoTrad claveTexto="menu.favorito.anadir"/></a>]<% } %>
  </li>
<% } %>
</ul>
<% if (bean != null && bean.getCampo("URLAYUDA_MENUINICIO") != null) { %><a href="<%= bean.getCampo("URLAYUDA_MENUINICIO") %>"><%= bean.getCampo("LITAYUDA_MENUINICIO") %></a><% } %>
</body></html>
