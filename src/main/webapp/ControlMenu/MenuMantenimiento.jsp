<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Web framework: show, modify or delete a menu option (GestionMenuAccion, state 2) --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); %>
<html><head><title>Opción del menú</title></head>
<body>
<fracc:titulo titulo="Opción del menú"/>
<form action="ServletAccion" method="post">
<input type="hidden" name="ACCION" value="GES_MENU"/><input type="hidden" name="ESTADO" value="2"/>
<input type="hidden" name="ID_OPCION" value="<%= bean.getCampo("IDOPCION") %>"/>
Descripción: <input name="DESC_OPCION" value="<%= bean.getCampo("DESC") %>"/>
URL: <input name="URL_OPCION" value="<%= bean.getCampo("URL") == null ? "" : bean.getCampo("URL") %>"/>
Padre: <input name="ID_OPC_PADRE" value="<%= bean.getCampo("PADRE") == null ? "" : bean.getCampo("PADRE") %>"/>
Orden: <input name="ORD_OPCION" value="<%= bean.getCampo("ORDEN") %>"/>
<button name="SUBESTADO" value="MOD">Modificar</button> <button name="SUBESTADO" value="DEL">Eliminar</button>
</form>
<a href="ServletAccion?ACCION=NAVEGACION&amp;ESTADO=0&amp;IDPAG=<%= bean.getCampo("NAV_IDPAG") %>">Volver</a>
</body></html>
