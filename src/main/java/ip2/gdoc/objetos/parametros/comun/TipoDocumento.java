/*
 * Subclass of the axis client TipoDocumento with the same simple name, so the parent must be
 * written fully qualified here. Every accessor, equals and hashCode only delegate to the parent.
 */
package ip2.gdoc.objetos.parametros.comun;

import ip2.gdoc.sgife.cliente.eni.axis.Firmas;
import ip2.gdoc.sgife.cliente.eni.axis.TipoContenido;
import ip2.gdoc.sgife.cliente.eni.axis.TipoMetadatos;

public class TipoDocumento extends ip2.gdoc.sgife.cliente.eni.axis.TipoDocumento {
	
	public TipoDocumento() {
		super();
	}

	/**
	 * Builds a new object from another by passing that object's contenido, metadatos, firmas and
	 * id to the parent constructor; a null argument throws NullPointerException at the first
	 * getter call.
	 */
	public TipoDocumento(ip2.gdoc.sgife.cliente.eni.axis.TipoDocumento tipoDocumento) {
		super(tipoDocumento.getContenido(), tipoDocumento.getMetadatos(), tipoDocumento.getFirmas(), tipoDocumento.getId());
	}
	
	public TipoDocumento(TipoContenido contenido, TipoMetadatos metadatos,
			Firmas firmas, String id) {
		super(contenido, metadatos, firmas, id);
	}

	@Override
	public TipoContenido getContenido() {
		return super.getContenido();
	}

	@Override
	public void setContenido(TipoContenido contenido) {
		super.setContenido(contenido);
	}

	@Override
	public TipoMetadatos getMetadatos() {
		return super.getMetadatos();
	}

	@Override
	public void setMetadatos(TipoMetadatos metadatos) {
		super.setMetadatos(metadatos);
	}

	@Override
	public Firmas getFirmas() {
		return super.getFirmas();
	}

	@Override
	public void setFirmas(Firmas firmas) {
		super.setFirmas(firmas);
	}

	@Override
	public String getId() {
		return super.getId();
	}

	@Override
	public void setId(String id) {
		super.setId(id);
	}

	/**
	 * Holds this object's lock while delegating to the parent.
	 */
	@Override
	public synchronized boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public synchronized int hashCode() {
		return super.hashCode();
	}

}
