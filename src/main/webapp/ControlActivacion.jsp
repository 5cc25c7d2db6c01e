<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Web framework: output of ControlActivacionAplicacionAccion (its message is shown by the message tag) --%>
<html><head><title>Estado de la aplicación</title><script type="text/javascript" src="js/funGenerales.js"></script><script type="text/javascript" src="js/mensajesWeb.js"></script></head>
<body>
<fracc:titulo titulo="Estado de la aplicación"/>
<fracc:mensaje/>
<fracc:botonAyuda/>
<a href="ServletAccion?ACCION=${empty sessionScope.PilaNavegacion ? 'IDENT' : 'NAVEGACION'}&amp;ESTADO=0">Volver</a>
</body></html>
