<%@ page contentType="text/html; charset=UTF-8" import="ip2.comun.controlapp.negocio.BeanGenerico,java.util.*" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%@ taglib uri="/WEB-INF/tlds/ip2-comun-10.tld" prefix="c10" %>
<%-- issue 10: jsp/fips/FiltroSeleccionar.jsp --%>
<% BeanGenerico bean = (BeanGenerico) request.getAttribute("Bean"); if (bean == null) bean = new BeanGenerico(); %>
<html><head><title>Filtro de selección</title><script type="text/javascript" src="js/funGenerales.js"></script></head>
<body>
<fracc:titulo titulo="Filtro de selección"/>
<fracc:mensaje/>
<form name="filtro" method="post" action="ServletAccion"><input type="hidden" name="ACCION" value="RSP"/><input type="hidden" name="ESTADO" value="0"/>
<input type="hidden" name="TABLA" value="<%= bean.getCampo("TABLA") == null ? "" : bean.getCampo("TABLA") %>"/>
Filtro: <input type="text" name="FILTRO" value="<%= bean.getCampo("FILTRO") == null ? "" : bean.getCampo("FILTRO") %>"/>
<input type="submit" value="Buscar"/></form>
</body></html>
