package ip3.sgife.eni.core.veri;

/**
 * Interface principal para implementar el verificador tipo
 *  general en cuanto a firmar no se refiere, se trata de la verificació
 *  genérica que se resume en tener implementados los métodos que indican
 *  que se trata de un tipo de firma que se gestiona.
 */
public interface AbstractGeneralVerificator {
	
	/**
	 * Método para devolver en su caso dependiendo de la implementación el objeto
	 * para realizar la verificación de la firma CAdES
	 * @return AbstractCAdESVerificator
	 */
	AbstractCAdESVerificator getCAdESVerificator();
	
	/**
	 * Método para devolver en su caso dependiendo de la implementación el objeto
	 * para realizar la verificación de la firma PAdES
	 * @return
	 */
	AbstractPAdESVerificator getPAdESVerificator();
	
	/**
	 * Método para devolver en su caso dependiendo de la implementación el objeto
	 * para realizar la verificación de la firma XAdES
	 * @return
	 */
	AbstractXAdESVerificator getXAdESVerificator();
	
	
}
