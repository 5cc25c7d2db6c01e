/* web framework: message pop-up of the message tag (TagMensaje, classic window): shows the page's listaMensajes in
   the window nombreVentana, titled titVentana, with a button textoBoton that runs codigoOnClick. The tag
   declares those three after its call, so the window is written once the page's script has run. */
function mostrarMensajesWeb(nombreVentana) {
  setTimeout(function () {
    var ventana = window.open("", nombreVentana || "ventanaMensajesWeb", "width=500,height=300,resizable=yes,scrollbars=yes");
    if (!ventana) {
      alert(titVentana + "\n\n" + listaMensajes.join("\n"));
      return;
    }
    var html = "<html><head><title>" + titVentana + "</title></head><body>";
    for (var i = 0; i < listaMensajes.length; i++) {
      html += "<p class=\"mensaje-tag\">" + listaMensajes[i] + "</p>";
    }
    html += "<input type=\"button\" value=\"" + textoBoton + "\" onclick=\"" + codigoOnClick + "\"/></body></html>";
    ventana.document.write(html);
    ventana.document.close();
  }, 0);
}
