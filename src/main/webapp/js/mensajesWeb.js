/* issue 8: message pop-up of the message tag */
function fraccMostrarMensaje(titulo, texto) {
  alert(titulo + "\n\n" + texto);
}
