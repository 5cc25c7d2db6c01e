/* Viewer and screens: the checks of the validation tags' fields (see CFormulario.js) and the list of their messages */
var oFormulario = new CFormulario();
var listaErrores = oFormulario.listaErrores;

function valorCampo(campo) {
	if (!campo) return "";
	if (campo.options && campo.selectedIndex >= 0) return campo.options[campo.selectedIndex].value;
	return String(campo.value == null ? "" : campo.value).replace(/^\s+|\s+$/g, "");
}

function fechaValida(texto, conHora) {
	var m = /^(\d{2})\/(\d{2})\/(\d{4})(?: (\d{2}):(\d{2})(?::(\d{2}))?)?$/.exec(texto);
	if (!m || (!conHora && m[4] != null)) return false;
	var d = new Date(m[3], m[2] - 1, m[1]);
	return d.getFullYear() == m[3] && d.getMonth() == m[2] - 1 && d.getDate() == m[1]
		&& (m[4] == null || (m[4] < 24 && m[5] < 60 && (m[6] == null || m[6] < 60)));
}

/** The message of a field that does not pass its check, or null. */
function validarCampo(c) {
	var v = valorCampo(c.campo), nombre = "El campo " + c.descripcion;
	if (v == "") return c.obligatorio ? nombre + " es obligatorio" : null;
	var exacta = c.args[c.args.length - 1] === true || (c.tipo == "numeroDec" && c.args[3] === true);
	switch (c.tipo) {
	case "fecha":
	case "fechahora":
		return fechaValida(v, c.tipo == "fechahora") ? null : nombre + " debe tener el formato " + c.args[0];
	case "numero":
		if (!/^-?\d+$/.test(v.split(c.args[0]).join(""))) return nombre + " debe ser un n\u00famero";
		v = v.split(c.args[0]).join("").replace("-", "");
		break;
	case "numeroDec":
		var partes = v.split(c.args[0]).join("").split(c.args[2]);
		if (partes.length > 2 || !/^-?\d*$/.test(partes[0]) || (partes.length == 2 && !/^\d*$/.test(partes[1])))
			return nombre + " debe ser un n\u00famero";
		if (partes.length == 2 && partes[1].length > c.args[1]) return nombre + " no puede tener m\u00e1s de " + c.args[1] + " decimales";
		v = partes.join("").replace("-", "");
		break;
	}
	if (exacta && v.length != c.longitud) return nombre + " debe tener " + c.longitud + " caracteres";
	if (v.length > c.longitud) return nombre + " no puede tener m\u00e1s de " + c.longitud + " caracteres";
	return null;
}

function mostrarValidaciones(lista) {
	if (lista.length > 0) {
		alert(lista.join("\n"));
	}
}
