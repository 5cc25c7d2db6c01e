<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://fracc.ip2/tags" prefix="fracc" %>
<%-- Reports and JMS: page of PlanificacionAccion (PLANIFICACION): schedule a new or stored task with a simple or cron trigger, start the schedulers --%>
<html><head><title>Planificación de tareas</title><script type="text/javascript" src="js/mensajesWeb.js"></script></head>
<body>
<fracc:titulo titulo="Planificación de tareas"/>
<fracc:mensaje/>
<p>${beanPlanificador.resultadoInicioServicio}</p>
<form method="post" action="ServletAccion">
<input type="hidden" name="ACCION" value="PLANIFICACION"/>
<p>Instancia: <input name="NOMBRE_INSTANCIA" value="${beanPlanificador.nombreInstancia}"/>
 Estado: <select name="ESTADO"><option value="1">Tarea y disparador</option><option value="2">Solo disparador</option><option value="3">Levantar planificadores</option></select></p>
<p>Tarea: <select name="ORIGEN_TAREA"><option value="nueva">Nueva</option><option value="bd">Almacenada</option></select>
 Clase: <input name="CLASE_TAREA_NUEVA" size="60"/> Nombre: <input name="NOMBRE_TAREA"/> Grupo: <input name="GRUPO_TAREA"/>
 <input type="checkbox" name="GRUPO_TAREA_DEFECTO" value="1"/> grupo por defecto
 Almacenada (nombre#grupo): <select name="CLASE_TAREA_EN_BD"><%
   java.util.Map tareas = ((ip2.comun.planificador.vista.PlanificadorBean) request.getAttribute("beanPlanificador")) == null ? null
     : ((ip2.comun.planificador.vista.PlanificadorBean) request.getAttribute("beanPlanificador")).getListaTareasEnBD();
   if (tareas != null) for (Object instancia : tareas.values()) for (Object t : (java.util.List) instancia) {
     ip2.comun.planificador.negocio.DetalleTarea d = (ip2.comun.planificador.negocio.DetalleTarea) t; %><option><%= ip2.comun.utilidades.formateo.vista.FormateadorHTML.escaparAHTML(d.getNombre()) %>#<%= ip2.comun.utilidades.formateo.vista.FormateadorHTML.escaparAHTML(d.getGrupo()) %></option><% } %></select>
 Descripción: <input name="DESCRIPCION_TAREA"/> Duradera: <select name="TAREA_DURADERA"><option>false</option><option>true</option></select></p>
<p>Disparador: <select name="TIPO_DISPARADOR"><option value="simple">Simple</option><option value="cron">Cron</option></select>
 Nombre: <input name="NOMBRE_DISPARADOR"/> Grupo: <input name="GRUPO_DISPARADOR"/>
 <input type="checkbox" name="GRUPO_DISPARADOR_DEFECTO" value="1"/> grupo por defecto</p>
<p>Inicio (dd/MM/yyyy HH:mm:ss): <input name="MOMENTO_INICIO"/> Fin: <input name="MOMENTO_FIN"/>
 Repeticiones: <input name="NUM_REPETICIONES" size="4"/> Intervalo (ms): <input name="INTERVALO_REPETICIONES" size="8"/>
 Expresión cron: <input name="EXPRESION_CRON"/> Calendario: <select name="CALENDARIOS"><option>[Ninguno]</option><%
   ip2.comun.controlapp.negocio.BeanGenerico bean = (ip2.comun.controlapp.negocio.BeanGenerico) request.getAttribute("Bean");
   if (bean != null) for (int i = 1; i <= bean.getNumElemsLista("LISTA_CALENDARIOS"); i++) { %><option><%= ip2.comun.utilidades.formateo.vista.FormateadorHTML.escaparAHTML(bean.getValorLista("LISTA_CALENDARIOS", i, "NOMBRE_CLAENDARIO")) %></option><% } %></select></p>
<p><input type="submit" value="Aceptar"/></p>
</form>
<a href="ServletAccion?ACCION=${empty sessionScope.PilaNavegacion ? 'IDENT' : 'NAVEGACION'}&amp;ESTADO=0">Volver</a>
</body></html>
