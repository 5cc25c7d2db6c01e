package ip3.sgife.eni.simpleImpl.upgrade;

/**
 * Keys and result codes for reading the map returned by parseResponse for DSSAfirmaVerify.
 * SimpleXAdESUpgrader compares keys and codes case-insensitively.
 */
public class SimpleVerifierConstants {
	/**Path correspondiente al resultado de firma en formato AdES binario*/
	public static final String KEY_RESULT_DATA = "dss:OptionalOutputs/dss:UpdatedSignature/dss:SignatureObject/dss:Base64Signature";
	/**Path correspondiente al resultado de firma en formato AdES XML*/
	public static final String KEY_RESULT_DATA_64XML = "dss:OptionalOutputs/dss:DocumentWithSignature/dss:Document/dss:Base64XML";
	/**Path correspondiente al resultado de la respuesta DSS de la verificación*/
	public static final String KEY_RESULT = "dss:Result/dss:ResultMajor";
	/**
	 * Path of the result message text. SimpleXAdESUpgrader copies it into the upgrade message.
	 */
	public static final String RESULT_MESSAGE = "dss:Result/dss:ResultMessage";
	/**Etiqueta ResultMajor*/
    public static final String RESULTMAJOR = "ResultMajor";
    /**Url DSS**/
    public static final String urlDSS= "http://docs.oasis-open.org/dss/v1.0/oasis-dss-core-schema-v1.0-os.xsd";
    /**Url DSS (namespace core schema)**/
    public static final String urlDSS1= "urn:oasis:names:tc:dss:1.0:core:schema";
    /**Constante correspondiente al resultado de firma inválida*/
    public static final String ERROR = "urn:afirma:dss:1.0:profile:XSS:resultmajor:InvalidSignature";
    /**Resultado de la operación de upgrade correcto y completa (valida)**/
    public static final String SUCCESS = "urn:oasis:names:tc:dss:1.0:resultmajor:Success";
    /**Resultado de la operación de upgrade con aviso**/
    public static final String WARNING = "urn:oasis:names:tc:dss:1.0:resultmajor:Warning";
    public static final String ACIERTO = "urn:afirma:dss:1.0:profile:XSS:resultmajor:ValidSignature";;
    /**Path correspondiente al resultado del tipo de firma*/
    public static final String SIGNATURE_TYPE = "dss:OptionalOutputs/dss:SignatureType";
    /**Path correspondiente al resultado del tipo de firma AdES: AdES A, AdES XL,...*/
    public static final String SIGNATURE_FORM = "dss:OptionalOutputs/ades:SignatureForm";
}
