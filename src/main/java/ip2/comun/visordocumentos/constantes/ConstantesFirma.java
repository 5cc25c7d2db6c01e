package ip2.comun.visordocumentos.constantes;

/**
 * Constantes relacionadas con el componente de firma
 * 
 */
public class ConstantesFirma {

	/** Literal que contiene la información de un pdfa. */
 	public static final String LITERAL_PDFA = "Información PDFA:";
 	
 	/** Tag xml que rodea la información de un pdfa. */
 	public static final String TAG_PDFA = "infopdfa";
  	
 	/** Tag inicial xml que rodea la información de un pdfa. */
 	public static final String TAG_INI_PDFA = "<" + TAG_PDFA + ">";
  	
 	/** Tag final xml que rodea la información de un pdfa. */
 	public static final String TAG_FIN_PDFA = "</" + TAG_PDFA + ">";

}
