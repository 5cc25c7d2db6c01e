<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Web framework: new menu option (GestionMenuAccion, state 0) --%>
<html><head><title>Nueva opción</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Nueva opción del menú"/>
<fracc:mensaje/>
<form name="alta" action="ServletAccion" method="post">
<fracc:generaTicket nombreTicket="altaMenu" nombreFormulario="alta"/>
<input type="hidden" name="ACCION" value="GES_MENU"/><input type="hidden" name="ESTADO" value="0"/>
Id: <input name="ID_OPCION"/> Descripción: <input name="DESC_OPCION"/> URL: <input name="URL_OPCION"/>
Padre: <input name="ID_OPC_PADRE"/> Orden: <input name="ORD_OPCION"/>
<input type="submit" value="Crear"/>
</form>
<a href="ServletAccion?ACCION=NAVEGACION&amp;ESTADO=0">Volver</a>
</body></html>
