/* web framework: general functions of the FRACC pages: double-click guard of the button tag (TagBoton) and the
   window of the help button (TagBotonAyuda) */
var fraccEnviado = false;
/* First click: runs the validation method (none if empty; false stops), puts the cancelled image in the
   button's div and follows the button's action. Any later click only shows textoDobleClick. */
function controlarDobleClick(metodoValidacion, idDiv, textoDobleClick, imagenAnulada, idImagen, accion, descripcion, literal) {
  if (fraccEnviado) { alert(textoDobleClick); return; }
  if (metodoValidacion != "" && eval(metodoValidacion) == false) return;
  fraccEnviado = true;
  var div = document.getElementById(idDiv);
  if (div && imagenAnulada != "" && imagenAnulada != "null") {
    div.innerHTML = "<img id=\"" + idImagen + "\" src=\"" + imagenAnulada + "\" border=\"0\" title=\"" + descripcion + "\"/><br/>" + literal;
  }
  if (accion.indexOf("javascript:") == 0) eval(accion.substring(11)); else window.location.href = accion;
}
function abreVentanaNav(url, caracteristicas) {
	window.open(url, "_blank", caracteristicas);
}
