/* Viewer and screens: windows opened by the query-engine and help tags (TagFiltroSeleccionar, TagFiltroSalida,
   TagSelector1N, TagSalidaPlana, TagHelp); abreVentanaNav is in funGenerales.js */
function abreVentanaSelector(url, num) {
	window.open(url, "SELECTOR" + String(num).replace(/[^0-9A-Za-z]/g, "_"), "width=800,height=600,resizable=yes,scrollbars=yes");
}
function abreVentana(url) {
	window.open(url, "AYUDA", "width=800,height=600,resizable=yes,scrollbars=yes");
}
