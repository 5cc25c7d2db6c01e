<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- issue 9: page of InformesDinamicosAccion (INF_DIN): design of a dynamic report (bean informeDinamicoBean) and its export --%>
<html><head><title>${informeDinamicoBean.tituloJSP}</title><script type="text/javascript" src="js/mensajesWeb.js"></script></head>
<body>
<fracc:titulo titulo="Informe"/>
<fracc:mensaje/>
<form method="post" action="ServletAccion">
<input type="hidden" name="ACCION" value="INF_DIN"/>
<input type="hidden" name="ESTADO" value="4"/>
<p>${informeDinamicoBean.tituloJSP}</p>
<p><input type="submit" value="${informeDinamicoBean.botonDisenioInforme.literal}"/></p>
</form>
<a href="ServletAccion?ACCION=NAVEGACION&amp;ESTADO=0">Volver</a>
</body></html>
