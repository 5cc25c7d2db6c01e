/*
 * Parses an XML signature-structure document held in a byte array with a Xerces SAX parser, using
 * this object as its own content handler, and collects one DatosFirmaXML record per detected
 * signature or seal. startElement stores element attributes in pending fields and turns on
 * text-capture flags, characters() fills those fields from element text, and endElement copies
 * them into a new record and clears them. A record is emitted at the close of a Firma carrying a
 * DN attribute, a Referencias or a Sello. The constructor runs the whole parse, so the getters and
 * lookups can be used once it returns.
 */
package ip2.comun.utilidadesXML.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLParserEstructuraFirmasMAP extends DefaultHandler { 

	/**
	 * Class name passed to ExcepcionTecnica as the source of each error.
	 */
	private static final String ESTA_CLASE = XMLParserEstructuraFirmasMAP.class.getName();

	/**
	 * Records of this instance's parse; the getters return them. startDocument empties it at the
	 * start of each parse.
	 */
	private DatosFirmaXML[] dtFirmaXMLs = null;
	/**
	 * This field and the string fields below it hold the record being built; endElement copies
	 * them into a DatosFirmaXML and resets them to empty.
	 */
	private String idFirma = "";
	private String idSello = "";
	private String fechaFirma = "";
	private String rol = "";
	private String DN = ""; 
	private String EmisorDN = ""; 
	private String ValidoDesde = ""; 
	private String ValidoHasta = ""; 
	private String idCampo = ""; 
  	private String valorCampo = "";
  	private String valorCampoBruto = "";
	private String infoSgife = "";
	private String nombre = "";
	private String razonSocial = "";
	private String apellidos = "";
	private String ape1Resp = "";
	private String ape2Resp = "";
	private String emisor = "";
	private String nif = "";
	private String tipoCert = "";
	private String numSerie = "";
	private String email = "";
	private String idPolitica = "";
	private String versionPolitica = "";
	private String clasificacion = "";
	private String subject = "";
	private String idReferencia1 = "";
	private String idReferencia2 = "";
	private String idReferencia3 = "";
	private String idReferencia4 = "";
	private String idReferencia5 = "";
	
	/**
	 * Counters that number Firma (i) and Sello (j) elements lacking an Id attribute; they are
	 * never reset within an instance.
	 */
	private int i = 0;
	private int j = 0;
	/**
	 * Set when a closing element should produce a record; endElement checks it after handling the
	 * element.
	 */
	private boolean encontrado = false; 
  	/**
  	 * Flags that tell characters() which element's text is being read; each is set in startElement
  	 * and cleared in the matching endElement.
  	 */
  	private boolean haytextoFirmaDN = false;
	private	boolean haytextoSGIFEInfocert = false;
  	private boolean haytextoidCampo = false;
  	private boolean haytextovalorCampo = false;
  	private boolean haytextoSello = false;
  	private boolean haytextoCertificadoSello = false;

	
	public XMLParserEstructuraFirmasMAP(byte[] doc)throws ExcepcionTecnica{ 
  
    		String metodo = "DatosXML(InputStream isDoc)";
	
		// A null or zero-length document is rejected before any parsing starts.
		if (doc!=null && doc.length!=0){
		    	try {
					SAXParser parser = new SAXParser(); 
					// Do not resolve external entities
					parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
					parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					parser.setProperty("http://apache.org/xml/properties/security-manager", new org.apache.xerces.util.SecurityManager());
					parser.setContentHandler( this ); 
					// Parsing runs synchronously; the callbacks below fill dtFirmaXMLs before this
					// call returns.
					parser.parse( new InputSource(new ByteArrayInputStream(doc)) );
		    	} catch (IOException ioe) {
                			Object[] args = { doc };
    						throw new ExcepcionTecnica("SGIFE.TEC.003", ESTA_CLASE, metodo, args, ioe, "Error de IOException al parsear un documento: " + ioe.getMessage());
		    	} catch (org.xml.sax.SAXException saxex) {
		                Object[] args = { doc };
    						throw new ExcepcionTecnica("SGIFE.TEC.003", ESTA_CLASE, metodo, args, saxex, "Error de SAX al parsear el documento: " + saxex.getMessage());
		    	} 
		}
		else{
			Object[] args = { doc };
			throw new ExcepcionTecnica("SGIFE.TEC.003", ESTA_CLASE, metodo, args, null, "No se ha pasado el documento para parsear.");
		}
  	}
  	
  	
  	public void startDocument() throws SAXException { 
    	  	dtFirmaXMLs = new DatosFirmaXML[0];
  	}  	
  	
  	public void endDocument() throws SAXException { 
    		// A document that yields no record is treated as a failure, and the constructor
    		// reports it as ExcepcionTecnica.
    		if (dtFirmaXMLs.length == 0) { 
      		throw new SAXException(getClass().getName()+"[processString]"+ 
					     "invalid call (Firma no encontrado)"); 
    		} 
  	}
  
  	/**
  	 * Returns the attribute value, or defaultValue when the attribute is absent.
  	 */
  	private String resolveAttrib( String uri, String localName,
				 Attributes attribs, String defaultValue ) {
    		String tmp = attribs.getValue( uri, localName );
    		return tmp != null ? tmp : defaultValue;
  	}
  	
  	
  	public void startElement( String namespaceURI, String lName, 
                            String qName, Attributes attrs ) throws SAXException {
                                                 
    	  	String tmp = "";
    	  
    	  	if( qName.equals( "Firma" )) { 
      			tmp = resolveAttrib( namespaceURI, "Id", attrs, "" );
      			i++;
			// Without an Id, the counter is used instead; for example, a third Firma with no Id
			// gets idFirma "3".
			if (tmp.equals(""))
				idFirma = (new Integer(i)).toString();
			else
				idFirma = tmp;
		  		
      			tmp = resolveAttrib( namespaceURI, "Rol", attrs, "" );
			rol = tmp;
		  		
      			tmp = resolveAttrib( namespaceURI, "FechaFirma", attrs, "" );
      			fechaFirma = tmp; 

      			tmp = resolveAttrib( namespaceURI, "DN", attrs, "" );
      			DN = tmp; 
 			// Only a non-empty DN makes the closing Firma emit a record.
 			if (!tmp.equals(""))
	  			haytextoFirmaDN = true;
	  				
      			tmp = resolveAttrib( namespaceURI, "EmisorDN", attrs, "" );
      			EmisorDN = tmp; 

      			tmp = resolveAttrib( namespaceURI, "ValidoDesde", attrs, "" );
      			ValidoDesde = tmp; 

      			tmp = resolveAttrib( namespaceURI, "ValidoHasta", attrs, "" );
      			ValidoHasta = tmp; 
      			
    		}
		
		else if( qName.equals( "idCampo" ) ){
      			haytextoidCampo = true;
	  			idCampo = "";
		}
		
		else if( qName.equals( "valorCampo" ) ){
      			haytextovalorCampo = true;
	  			valorCampo = "";
	  			valorCampoBruto = "";
		}
		
		else if( qName.equals( "SGIFEInfoCertificado" ) ){
      			haytextoSGIFEInfocert = true;
	  			// Builds text such as DN="a" EmisorDN="b" IdCertificado="c" ValidoDesde="d"
	  			// ValidoHasta="e"; the element's text is then appended to it by characters().
	  			tmp = "DN=\"" + resolveAttrib( namespaceURI, "DN", attrs, "" );
	  			tmp += "\" EmisorDN=\"" + resolveAttrib( namespaceURI, "EmisorDN", attrs, "" );
	  			tmp += "\" IdCertificado=\"" + resolveAttrib( namespaceURI, "IdCertificado", attrs, "" );
	  			tmp += "\" ValidoDesde=\"" + resolveAttrib( namespaceURI, "ValidoDesde", attrs, "" );
	  			tmp += "\" ValidoHasta=\"" + resolveAttrib( namespaceURI, "ValidoHasta", attrs, "" );
	  			tmp += "\"";
	  			infoSgife = tmp;
		}
		
		else if( qName.equals( "Sello" ) ){
      			tmp = resolveAttrib( namespaceURI, "Id", attrs, "" );
      			j++;
			if (tmp.equals(""))
				idSello = (new Integer(j)).toString();
			else
				idSello = tmp;
		  		
      			tmp = resolveAttrib( namespaceURI, "Tiempo", attrs, "" );
			// The seal's Tiempo attribute is stored in fechaFirma, overwriting any Firma date not
			// yet emitted.
			fechaFirma = tmp;
			haytextoSello = true;
		}
		
		else if( qName.equals( "Referencia" ) ){
      			tmp = resolveAttrib( namespaceURI, "URI", attrs, "" );
			// Each URI goes into the first still-empty slot, so up to five are kept and a sixth is
			// dropped; an empty URI leaves its slot empty, and the next Referencia fills it.
			if (idReferencia1.equals("")){
				idReferencia1 = tmp;
			}
			else if (idReferencia2.equals("")){
				idReferencia2 = tmp;
			}
			else if (idReferencia3.equals("")){
				idReferencia3 = tmp;
			}
			else if (idReferencia4.equals("")){
				idReferencia4 = tmp;
			}
			else if (idReferencia5.equals("")){
				idReferencia5 = tmp;
			}
		}

  	}
  	
  	
  	public void characters(char ch[], int start, int length) { 
  		
  		if( haytextoidCampo ){
  			// Text may arrive in several chunks; they are appended as received and the whole
  			// value is trimmed, so inner whitespace is kept.
  			idCampo += new String(ch, start, length);
  		}
  		
  		// The raw text is accumulated and re-trimmed on every chunk, so the field ends up with the
  		// full trimmed value even if the parser splits it.
  		if( haytextovalorCampo ){
  			valorCampoBruto += new String(ch, start, length);
  			valorCampo = valorCampoBruto.trim();
  			// Relies on the preceding idCampo having closed and been trimmed; matching is
  			// case-insensitive, so for example an idCampo of "nif-cif" stores the value in nif.
  			if (idCampo.equalsIgnoreCase("nombreResponsable"))
  				nombre = valorCampo;
  			else if (idCampo.equalsIgnoreCase("razonSocial"))
  				razonSocial = valorCampo;
  			else if (idCampo.equalsIgnoreCase("ApellidosResponsable"))
  				apellidos = valorCampo;
  			else if (idCampo.equalsIgnoreCase("primerApellidoResponsable"))
  				ape1Resp = valorCampo;
  			else if (idCampo.equalsIgnoreCase("segundoApellidoResponsable"))
  				ape2Resp = valorCampo;
  			else if (idCampo.equalsIgnoreCase("idEmisor"))
  				emisor = valorCampo;
  			else if (idCampo.equalsIgnoreCase("NIFResponsable") || (idCampo.equalsIgnoreCase("NIF-CIF")))
  				nif = valorCampo;
			else if (idCampo.equalsIgnoreCase("tipoCertificado"))
  				tipoCert = valorCampo;
			else if (idCampo.equalsIgnoreCase("numeroSerie"))
  				numSerie = valorCampo;
  			else if (idCampo.equalsIgnoreCase("email"))
  				email = valorCampo;
  			else if (idCampo.equalsIgnoreCase("idPolitica"))
  				idPolitica = valorCampo;
  			else if (idCampo.equalsIgnoreCase("versionPolitica"))
  				versionPolitica = valorCampo;
  			else if (idCampo.equalsIgnoreCase("clasificacion"))
  				clasificacion = valorCampo;
  			else if (idCampo.equalsIgnoreCase("subject"))
  				subject = valorCampo;
  		}
  		if( haytextoSGIFEInfocert ){
  			// Unlike idCampo, each chunk is trimmed on its own, so whitespace at chunk boundaries
  			// is dropped.
  			infoSgife += (new String(ch, start, length)).trim();
  		}
  	}
  	
  	
  	public void ignorableWhitespace(char ch[], int start, int length) throws SAXException {}

  	public void endElement( String namespaceURI, String sName, String qName ) 
    		throws SAXException { 
    		
		// A Firma without a DN leaves encontrado false, so its attributes carry over into the next
		// emitted record.
		if( qName.equals( "Firma" ) ) {
      			if (haytextoFirmaDN)
      				encontrado = true;
	  		haytextoFirmaDN = false; 
      		}
      		else if( qName.equals( "Referencias" ) ) {
      			encontrado = true; 
      		}
		else if( qName.equals( "idCampo" ) ){
      			haytextoidCampo = false;
      			// Trimmed here so the idCampo comparisons in characters() match the identifier
      			// without surrounding whitespace.
      			idCampo = idCampo.trim();
		}
		
		else if( qName.equals( "valorCampo" ) ){
      			haytextovalorCampo = false;
		}
		
		else if( qName.equals( "SGIFEInfoCertificado" ) ){
      			haytextoSGIFEInfocert = false;
		}

		else if( qName.equals( "Sello" ) ){
      			haytextoSello = false;
      			encontrado = true; 
		}
		
		
		// All three emitting branches lead here; every other closing element leaves encontrado
		// false.
		if (encontrado){
			DatosFirmaXML dtFirmaXML = new DatosFirmaXML (idFirma, idSello, DN, EmisorDN, ValidoDesde, ValidoHasta, fechaFirma, infoSgife, nombre, razonSocial, apellidos, ape1Resp, ape2Resp, emisor, nif, tipoCert, rol, numSerie, email, idPolitica, versionPolitica, clasificacion,  subject, idReferencia1, idReferencia2, idReferencia3, idReferencia4, idReferencia5);
			DatosFirmaXML[] temp = new DatosFirmaXML [dtFirmaXMLs.length];
			temp = dtFirmaXMLs;
			// Copies the existing records into an array one longer and appends the new one, so
			// records keep the order of their closing elements.
			dtFirmaXMLs = new DatosFirmaXML [temp.length+1];
			for (int i=0; i<temp.length; i++){
				dtFirmaXMLs[i] = temp[i];
			}
			
			dtFirmaXMLs[temp.length] = dtFirmaXML;
			temp = null;
			encontrado = false;
			
			// idCampo and valorCampo are not cleared here; they are reset when the next element of
			// that name starts.
			idFirma = "";
			idSello = "";
			DN = ""; 
			EmisorDN = ""; 
			ValidoDesde = ""; 
			ValidoHasta = ""; 
			fechaFirma = "";
			infoSgife = "";
			nombre = "";
			razonSocial = "";
			apellidos = "";
			ape1Resp = "";
			ape2Resp = "";
			emisor = "";
			nif = "";
			tipoCert = "";
			rol = "";
			numSerie = "";
			email = "";
			idPolitica = "";
			versionPolitica = "";
			clasificacion = "";
			subject = "";
			idReferencia1 = "";
			idReferencia2 = "";
			idReferencia3 = "";
			idReferencia4 = "";
			idReferencia5 = "";
		}

  	}
  	
  
  	public DatosFirmaXML[] getTodosLecturaXML(){
  		return dtFirmaXMLs;
  	}
  	
  	
  	/**
  	 * Linear search that returns the first record whose idFirma equals the argument, or null if
  	 * none does.
  	 */
  	public DatosFirmaXML getElementoFirma(String idFirma){
  		int i;
  		for (i=0; i<dtFirmaXMLs.length; i++){
  			if (dtFirmaXMLs[i].getidFirma().equals(idFirma))
  				return dtFirmaXMLs[i];
  		}
  		return null;
  	}
  	
  	
  	/**
  	 * Matches the whole built infoSgife string, attributes and text included, exactly.
  	 */
  	public DatosFirmaXML getElementoSgifeInfo(String sgifeInfo){
  		int i;
  		for (i=0; i<dtFirmaXMLs.length; i++){
  			if (dtFirmaXMLs[i].getInfoSgife().equals(sgifeInfo))
  				return dtFirmaXMLs[i];
  		}
  		return null;
  	}


}
