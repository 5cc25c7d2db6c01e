/* issue 8: general functions of the FRACC pages (double-click guard of the button tag) */
var fraccEnviado = false;
function fraccControlDobleClick(texto) {
  if (fraccEnviado) { alert(texto); return false; }
  fraccEnviado = true;
  return true;
}
