/*
 * Carries the input for one request: a list of documents plus signature parameters, application
 * parameters and identifiers. Each of these is stored and returned as given, without copying.
 * Callers fill it through the setters, and getDocumento reads only the first entry of the list.
 */
package ip2.gdoc.objetos.parametros.entrada;

import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntradaGDOC implements Serializable {
	List<DocumentoGDOC> documentos;
	ParametrosFirma parametrosFirma;
	ParametrosAplicacion parametrosAplicacion;
	Identificadores identificadores;

	/**
	 * Seeds the list with one new DocumentoGDOC, so getDocumento works at once and callers can
	 * fill that single document in place.
	 */
	public EntradaGDOC() {
		this.documentos = new ArrayList<DocumentoGDOC>();
		this.documentos.add(new DocumentoGDOC());
	}

	/**
	 * Keeps the caller's list itself, so later changes made to that list show through here.
	 */
	public EntradaGDOC(List<DocumentoGDOC> documentos) {
		this.documentos = documentos;
	}

	/**
	 * Reads index 0 only. An empty list passed in through the other constructor or setDocumentos
	 * makes this throw IndexOutOfBoundsException, and a null list makes it throw
	 * NullPointerException.
	 */
	public DocumentoGDOC getDocumento() {
		return documentos.get(0);
	}

	public List<DocumentoGDOC> getDocumentos() {
		return documentos;
	}

	public void setDocumentos(List<DocumentoGDOC> documentos) {
		this.documentos = documentos;
	}

	public ParametrosFirma getParametrosFirma() {
		return parametrosFirma;
	}

	public void setParametrosFirma(ParametrosFirma parametrosFirma) {
		this.parametrosFirma = parametrosFirma;
	}

	public ParametrosAplicacion getParametrosAplicacion() {
		return parametrosAplicacion;
	}

	public void setParametrosAplicacion(ParametrosAplicacion parametrosAplicacion) {
		this.parametrosAplicacion = parametrosAplicacion;
	}

	/**
	 * @return the identificadores
	 */
	public Identificadores getIdentificadores() {
		return identificadores;
	}

	/**
	 * @param identificadores
	 *            the identificadores to set
	 */
	public void setIdentificadores(Identificadores identificadores) {
		this.identificadores = identificadores;
	}
}
