package ip3.sgife.eni.simpleImpl.sign.xades;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * 	SignatureProductionPlace ::= SEQUENCE { <br/>
 * 		City                    PrintableString (SIZE(1..128)) OPTIONAL, <br/>
 *		StateOrProvince         PrintableString (SIZE(1..128)) OPTIONAL, <br/>
 *		PostalCode              PrintableString (SIZE(1..40)) OPTIONAL, <br/>
 *		CountryName             PrintableString (SIZE(2)) OPTIONAL  <br/>
 *	} <br/>
 *	
 */
public class PropertySignatureProductionPlace implements XAdESPropertyNode {

	public final static String TAG_SignatureProductionPlace="SignatureProductionPlace";
	public final static String TAG_City="City";
	public final static String TAG_StateOrProvince="StateOrProvince";
	public final static String TAG_PostalCode="PostalCode";	
	public final static String TAG_CountryName="CountryName";
	
	/**
	 * All four fields are optional, and null means the child is left out.
	 */
	private String city=null;
	private String stateOrProvince=null;
	private String postalCode=null;
	private String countryName=null;
	
        /**
         * Devuelve un valor para esta propiedad XAdES lista para ser insertado en un documento </br>
         * 
         * Estructura:
         * 
                <SignatureProductionPlace>
                        <City>Ciudad</City>
                        <StateOrProvince>Estado o Provincia</StateOrProvince>
                        <PostalCode>42800</PostalCode>
                        <CountryName>España</CountryName>
                </SignatureProductionPlace>
         * 
         * @param nameSpace Espacio de nombre como default
         * @param prefix Prefijo para espacio de nombre
         * @param doc Document para la creación de nodo
         * @return Lemento con los datos
         */
	@Override
	public Element getElement(String nameSpace, String prefix, Document doc) {
		// Children follow the schema order City, StateOrProvince, PostalCode, CountryName. With
		// nothing set, an empty SignatureProductionPlace is returned, and an empty string still
		// gives an empty child.
		Element ret=Utils.genElement(nameSpace, prefix, TAG_SignatureProductionPlace, doc);
		Element auxElement=null;
		
		if (city!=null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_City, doc);
			auxElement.setTextContent(city);
			ret.appendChild(auxElement);
		}
		if (stateOrProvince!=null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_StateOrProvince, doc);
			auxElement.setTextContent(stateOrProvince);
			ret.appendChild(auxElement);
		}
		if (postalCode!=null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_PostalCode, doc);
			auxElement.setTextContent(postalCode);
			ret.appendChild(auxElement);
		}
		if (countryName!=null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_CountryName, doc);
			auxElement.setTextContent(countryName);
			ret.appendChild(auxElement);
		}		
		
		return ret;
	}

        
        /**
         * Obtiene el nombre de la ciudad donde se realiza la firma.
         * 
         * @return Ciudad
         */
        public String getCity() {
            return city;
        }
        
        /**
         * Establece el nombre de la ciudad donde se realiza la firma.
         * Atención!. Este campo no puede ser más de 128 caracteres
         * 
         * @param city Nombre de la ciudad donde se firma
         */
        public void setCity(String city) {
            // The 128-character limit is not checked here; the value is stored and later written
            // as given.
            this.city = city;
        }

        
        /**
         * Obtiene el Estado o Provincia donde se firma
         * 
         * @return Estado o Provincia
         */
        public String getStateOrProvince() {
            return stateOrProvince;
        }

        
        /**
         * Establece del nombre del Estado o Provincia donde se firma.<br/>
         * Atención!. Este campo no puede contener más de 128 caractéres
         * 
         * @param stateOrProvince Nombre del Estado o Provincia donde se firma
         */
        public void setStateOrProvince(String stateOrProvince) {
            // The 128-character limit is not checked here; the value is stored and written as
            // given.
            this.stateOrProvince = stateOrProvince;
        }

        
        /**
         * Obtiene el Código Postal
         * @return  Código Postal
         */
        
        public String getPostalCode() {
            return postalCode;
        }

        
        /**
         * Establece el Código Postal <br/>
         * Atención!. Este campo no puede contener más de 40 caractéres
         * 
         * @param postalCode El código postal
         */
        public void setPostalCode(String postalCode) {
            // The 40-character limit is not checked here; the value is stored and written as
            // given.
            this.postalCode = postalCode;
        }

        
        /**
         * Obtiene el nombre del país donde se ha realizado la firma
         * 
         * @return Nombre del país donde se firma
         */
        public String getCountryName() {
            return countryName;
        }

        
        /**
         * Establece el nombre del País donde se firma <br/>
         * Atención!. Este campo no puede contener más de 2 caractéres
         * 
         * @param countryName Nombre del país
         */
        public void setCountryName(String countryName) {
            // The SIZE(2) rule above means a two-character value such as "ES". A longer name is
            // stored and written unchanged.
            this.countryName = countryName;
        }
	
	
	
}
