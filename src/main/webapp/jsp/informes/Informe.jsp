<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Reports and JMS: page of InformesAccion (GEN_INF) when no document is returned: the message of the report server --%>
<html><head><title>Informes</title><script type="text/javascript" src="js/mensajesWeb.js"></script></head>
<body>
<fracc:titulo titulo="Informes"/>
<fracc:mensaje/>
<a href="ServletAccion?ACCION=${empty sessionScope.PilaNavegacion ? 'IDENT' : 'NAVEGACION'}&amp;ESTADO=0">Volver</a>
</body></html>
