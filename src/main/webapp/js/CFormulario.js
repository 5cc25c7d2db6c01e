/* Viewer and screens: the form of the validation tags (TagGrupoValidaciones, TagValidarCampo): each field is added with its
   description, whether it is required, its type and the type's arguments, as the tags write
     add(campo, descripcion, obligatorio, "datos"|"select", longitud, longitudExacta)
     add(campo, descripcion, obligatorio, "numero", longitud, separadorMiles, longitudExacta)
     add(campo, descripcion, obligatorio, "numeroDec", longitud, separadorMiles, decimales, separadorDecimal, longitudExacta[, controlDecimales])
     add(campo, descripcion, obligatorio, "fecha"|"fechahora", longitud, formato)
   validarMultiaviso(n) leaves at most n messages in listaErrores. */
function CFormulario() {
	this.campos = [];
	this.listaErrores = [];
}
CFormulario.prototype.add = function(campo, descripcion, obligatorio, tipo, longitud) {
	this.campos.push({ campo: campo, descripcion: descripcion, obligatorio: obligatorio, tipo: tipo, longitud: longitud,
		args: Array.prototype.slice.call(arguments, 5) });
};
CFormulario.prototype.limpiarListaErrores = function() {
	this.listaErrores.length = 0;
};
CFormulario.prototype.validarMultiaviso = function(numAvisos) {
	this.limpiarListaErrores();
	for (var i = 0; i < this.campos.length && this.listaErrores.length < numAvisos; i++) {
		var error = validarCampo(this.campos[i]);
		if (error) {
			this.listaErrores.push(error);
		}
	}
	return this.listaErrores;
};
