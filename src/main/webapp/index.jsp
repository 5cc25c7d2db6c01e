<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Web framework: first connection form (USER and APLICACION, or a token) --%>
<html><head><title>FRACC DEMO</title></head>
<body>
<h1>FRACC DEMO</h1>
<form action="ServletAccion" method="post">
  Usuario: <input type="text" name="USER"/>
  <input type="hidden" name="APLICACION" value="DEMO"/>
  <input type="submit" value="Entrar"/>
</form>
<form action="ServletAccion" method="post">
  Token: <input type="text" name="token"/>
  <input type="hidden" name="APLICACION" value="DEMO"/>
  <input type="submit" value="Entrar con token"/>
</form>
</body></html>
