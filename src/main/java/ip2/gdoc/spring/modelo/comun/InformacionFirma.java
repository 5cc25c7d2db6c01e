package ip2.gdoc.spring.modelo.comun;

/**
 * Informacion por defecto de una firma: el certificado cacheado con el que se firma.
 */
public class InformacionFirma extends GDOCObject {

	private CertificadoFirma certificadoCacheado;

	public CertificadoFirma getCertificadoCacheado() {
		return certificadoCacheado;
	}

	public void setCertificadoCacheado(CertificadoFirma certificadoCacheado) {
		this.certificadoCacheado = certificadoCacheado;
	}
}
