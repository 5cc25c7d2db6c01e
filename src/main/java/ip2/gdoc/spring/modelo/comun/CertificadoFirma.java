package ip2.gdoc.spring.modelo.comun;

/**
 * Certificado con el que se firma (por ejemplo el que el usuario tiene cacheado en el puesto).
 */
public class CertificadoFirma extends GDOCObject {

}
