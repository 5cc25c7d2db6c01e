/*
 * Subclass of the axis client class of the same simple name, carrying identificadorExpediente and
 * identificadorCarpeta. Every method only delegates to the parent.
 */
package ip2.gdoc.objetos.parametros.comun;

public class TipoDocumentoAsociadoAExpediente extends ip2.gdoc.sgife.cliente.eni.axis.TipoDocumentoAsociadoAExpediente {
	
	public TipoDocumentoAsociadoAExpediente () {
		super();
	}
	
	/**
	 * Passes both identifiers to the parent unchanged; either may be null.
	 */
	public TipoDocumentoAsociadoAExpediente (String identificadorExpediente, String identificadorCarpeta) {
		super(identificadorExpediente, identificadorCarpeta);
	}

	 @Override
	public String getIdentificadorExpediente() {
		return super.getIdentificadorExpediente();
	}

	 @Override
	public void setIdentificadorExpediente(String identificadorExpediente) {
		super.setIdentificadorExpediente(identificadorExpediente);
	}

	 @Override
	public String getIdentificadorCarpeta() {
		return super.getIdentificadorCarpeta();
	}

	 @Override
	public void setIdentificadorCarpeta(String identificadorCarpeta) {
		super.setIdentificadorCarpeta(identificadorCarpeta);
	}

	 /**
	  * Locks this instance while delegating, so equality and hash checks on one object run one
	  * thread at a time.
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
