package ip3.sgife.eni.simpleImpl.xades_gen;

/**
 * Prueba de firma XAdES-EPES; su nombre da el logger de errores de XAdESGenerator.
 */
public class TestFirma {

}
