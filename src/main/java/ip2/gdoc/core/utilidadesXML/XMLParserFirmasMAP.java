/*
 * Parses a signature XML document with SAX and turns it into an array of DatosFirmaXML records.
 * The constructor runs the whole parse, feeding this object as the content handler, so a built
 * instance already holds its results. The callbacks share state in fields. startElement fills them
 * from attributes, characters adds element text, and endElement decides when a record is complete,
 * then snapshots and resets the fields. A record is added at the end of a Firma that carried a
 * non-empty DN, and at the end of every Sello or Referencias element. The getters then read the
 * finished array.
 */
package ip2.gdoc.core.utilidadesXML;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidadesXML.negocio.DatosFirmaXML;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.xerces.parsers.SAXParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser simple SAX
 */
public class XMLParserFirmasMAP extends DefaultHandler {
    
    private static final Logger log = LoggerFactory.getLogger(XMLParserFirmasMAP.class);
    
    /**
     * Records of this instance's parse. startDocument replaces it on each parse, and the getters
     * return them.
     */
    private DatosFirmaXML[] dtFirmaXMLs = null;
    /**
     * Working values for the record being assembled. endElement copies them into a DatosFirmaXML
     * when a record closes and then sets each back to empty.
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
     * Running counts of Firma and Sello elements. They give fallback ids when the element has no
     * Id attribute. They are never reset within a parse, so the third Firma without an Id gets
     * idFirma "3".
     */
    private int i = 0;
    private int j = 0;

    /**
     * Set in endElement when the element just closed should produce a record. It is cleared right
     * after the record is appended.
     */
    private boolean encontrado = false;
    /**
     * haytextoFirmaDN marks that the current Firma had a DN attribute. The other three flags mark
     * that text is being collected for idCampo, valorCampo or SGIFEInfoCertificado, between their
     * start and end tags.
     */
    private boolean haytextoFirmaDN = false;
    private boolean haytextoSGIFEInfocert = false;
    private boolean haytextoidCampo = false;
    private boolean haytextovalorCampo = false;

    /**
     * Constructor para la clase.
     * 
     * @param doc  - byte[] con el documento a parsear.
     * @throws ExcepcionTecnica
     */
    public XMLParserFirmasMAP(byte[] doc) throws ExcepcionTecnica {
        // Null and empty input are rejected before any parser is created, with the same error code
        // used for parse failures.
        if (doc == null || doc.length == 0) {
            Object[] args = { doc };
            throw new ExcepcionTecnica("SGIFE.TEC.003", "", "", args, "No se ha pasado el documento para parsear.");
        }
        try {
            // A new parser is built for each document, and parse() drives every handler callback
            // below synchronously before the constructor returns.
            SAXParser parser = new SAXParser();
            // Se impide la resolución de entidades y DTD externas
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Xerces' SecurityManager sets parser limits, such as how many entity expansions are
            // allowed.
            parser.setProperty("http://apache.org/xml/properties/security-manager", new org.apache.xerces.util.SecurityManager());
            parser.setContentHandler(this);
            parser.parse(new InputSource(new ByteArrayInputStream(doc)));
        } catch (IOException ioe) {
            Object[] args = { doc };
            throw new ExcepcionTecnica("SGIFE.TEC.003", "", "", args, ioe, "Error de IOException al parsear un documento: " + ioe.getMessage());
        } catch (SAXException saxex) {
            Object[] args = { doc };
            throw new ExcepcionTecnica("SGIFE.TEC.003", "", "", args, saxex, "Error de SAX al parsear el documento: " + saxex.getMessage());
        }
    }

    /**
     * Recibe la notificación del inicio de documento.
     * 
     * @throws SAXException
     * @see org.xml.sax.helpers.DefaultHandler#startDocument()
     */
    @Override
    public void startDocument() throws SAXException {
        // The result array starts empty on every parse; endElement grows it one slot at a time.
        dtFirmaXMLs = new DatosFirmaXML[0];
    } // startDocument


    /**
     * Recibe la notificación del final del documento.
     * 
     * @throws SAXException
     * @see org.xml.sax.helpers.DefaultHandler#endDocument()
     */
    @Override
    public void endDocument() throws SAXException {
        // A document that produced no record is treated as a parse error rather than returning an
        // empty array.
        if (dtFirmaXMLs.length == 0) {
            throw new SAXException(getClass().getName() + "[processString]" + "invalid call (Firma no encontrado)");
        }
    } // endDocument


    /**
     * Analiza los atributos.
     * 
     * @param uri    
     * @param localName   
     * @param attribs   
     * @param defaultValue   
     * @return valor del atributo o defaultValue si no existe
     */
    private String resolveAttrib(String uri, String localName, Attributes attribs, String defaultValue) {
        // Attributes are looked up by namespace URI and local name. Absent attributes yield the
        // default, which all callers pass as "", so later equals("") checks never see null.
        String tmp = attribs.getValue(uri, localName);
        return (tmp != null) ? tmp : defaultValue;
    } // resolveAttrib


    /**
     * Recibe la notificación de inicio del elemento.
     * 
     *
     * @param namespaceURI   
     * @param lName 
     * @param qName   
     * @param attrs  
     * @throws SAXException
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) throws SAXException {
        String tmp = "";
        // Matching uses the qualified name, so a prefixed element such as x:Firma would not match
        // here.
        if (qName.equals("Firma")) {
            tmp = resolveAttrib(namespaceURI, "Id", attrs, "");
            // The counter is incremented before the Id is checked. Ids and counter values can
            // therefore mix: Firma Id="A", then a Firma without Id, gives "A" and then "2".
            i++;
            if (tmp.equals("")) {
                idFirma = Integer.toString(i);
            } else {
                idFirma = tmp;
            }
            tmp = resolveAttrib(namespaceURI, "Rol", attrs, "");
            rol = tmp;
            tmp = resolveAttrib(namespaceURI, "FechaFirma", attrs, "");
            fechaFirma = tmp;
            tmp = resolveAttrib(namespaceURI, "DN", attrs, "");
            DN = tmp;
            // Only a non-empty DN makes the closing Firma emit a record; a Firma without DN leaves
            // its values in the fields for whatever record closes next.
            if (!tmp.equals("")) {
                haytextoFirmaDN = true;
            }
            tmp = resolveAttrib(namespaceURI, "EmisorDN", attrs, "");
            EmisorDN = tmp;
            tmp = resolveAttrib(namespaceURI, "ValidoDesde", attrs, "");
            ValidoDesde = tmp;
            tmp = resolveAttrib(namespaceURI, "ValidoHasta", attrs, "");
            ValidoHasta = tmp;

        } else if (qName.equals("idCampo")) {
            // Starting the element clears the previous name so the chunks from characters are
            // appended to an empty string.
            haytextoidCampo = true;
            idCampo = "";
        } else if (qName.equals("valorCampo")) {
            haytextovalorCampo = true;
            valorCampo = "";
            valorCampoBruto = "";
        } else if (qName.equals("SGIFEInfoCertificado")) {
            haytextoSGIFEInfocert = true;
            // Builds a fixed attribute string, for example DN="a" EmisorDN="b" IdCertificado="c"
            // ValidoDesde="d" ValidoHasta="e", to which the element's text is then appended.
            tmp = "DN=\"" + resolveAttrib(namespaceURI, "DN", attrs, "");
            tmp += "\" EmisorDN=\"" + resolveAttrib(namespaceURI, "EmisorDN", attrs, "");
            tmp += "\" IdCertificado=\"" + resolveAttrib(namespaceURI, "IdCertificado", attrs, "");
            tmp += "\" ValidoDesde=\"" + resolveAttrib(namespaceURI, "ValidoDesde", attrs, "");
            tmp += "\" ValidoHasta=\"" + resolveAttrib(namespaceURI, "ValidoHasta", attrs, "") + "\"";
            infoSgife = tmp;

        } else if (qName.equals("Sello")) {
            tmp = resolveAttrib(namespaceURI, "Id", attrs, "");
            j++;
            if (tmp.equals("")) {
                idSello = Integer.toString(j);
            } else {
                idSello = tmp;
            }
            tmp = resolveAttrib(namespaceURI, "Tiempo", attrs, "");
            // A Sello stores its Tiempo attribute in fechaFirma, overwriting any date taken from a
            // Firma.
            fechaFirma = tmp;
        } else if (qName.equals("Referencia")) {
            // Each Referencia URI fills the first empty slot of five. A sixth is dropped, and an
            // empty URI leaves its slot free for the next one.
            tmp = resolveAttrib(namespaceURI, "URI", attrs, "");
            if (idReferencia1.equals("")) {
                idReferencia1 = tmp;
            } else if (idReferencia2.equals("")) {
                idReferencia2 = tmp;
            } else if (idReferencia3.equals("")) {
                idReferencia3 = tmp;
            } else if (idReferencia4.equals("")) {
                idReferencia4 = tmp;
            } else if (idReferencia5.equals("")) {
                idReferencia5 = tmp;
            }
        }
    } // startElement


    /**
     * Método que obtiene los caracteres entre etiquetas.
     * Recibe la notificación de los caracteres de datos dentro del elemento actual.
     *
     * @param ch   
     * @param start   
     * @param length    
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        if (haytextoidCampo) {
            // characters may be called several times for one element. Chunks are concatenated
            // as received and the whole value is trimmed, so inner whitespace is kept.
            idCampo += new String(ch, start, length);
        }
        // valorCampo is re-derived from the whole raw text on each chunk. Chunks "  Ana" and " Luz
        // " give raw "  Ana Luz " and valorCampo "Ana Luz", and the final call assigns the
        // complete value.
        if (haytextovalorCampo) {
            valorCampoBruto += new String(ch, start, length);
            valorCampo = valorCampoBruto.trim();
            // The target field is picked by the field name already read from idCampo, ignoring
            // case. This relies on idCampo closing before valorCampo opens. Unknown names are read
            // but not stored.
            if (idCampo.equalsIgnoreCase("nombreResponsable")) {
                nombre = valorCampo;
            } else if (idCampo.equalsIgnoreCase("razonSocial")) {
                razonSocial = valorCampo;
            } else if (idCampo.equalsIgnoreCase("ApellidosResponsable")) {
                apellidos = valorCampo;
            } else if (idCampo.equalsIgnoreCase("primerApellidoResponsable")) {
                ape1Resp = valorCampo;
            } else if (idCampo.equalsIgnoreCase("segundoApellidoResponsable")) {
                ape2Resp = valorCampo;
            } else if (idCampo.equalsIgnoreCase("idEmisor")) {
                emisor = valorCampo;
            } else if (idCampo.equalsIgnoreCase("NIFResponsable") 
                    || idCampo.equalsIgnoreCase("NIF-CIF")) {
                // Two field names, NIFResponsable and NIF-CIF, both feed the same nif value.
                nif = valorCampo;
            } else if (idCampo.equalsIgnoreCase("tipoCertificado")) {
                tipoCert = valorCampo;
            } else if (idCampo.equalsIgnoreCase("numeroSerie")) {
                numSerie = valorCampo;
            } else if (idCampo.equalsIgnoreCase("email")) {
                email = valorCampo;
            } else if (idCampo.equalsIgnoreCase("idPolitica")) {
                idPolitica = valorCampo;
            } else if (idCampo.equalsIgnoreCase("versionPolitica")) {
                versionPolitica = valorCampo;
            } else if (idCampo.equalsIgnoreCase("clasificacion")) {
                clasificacion = valorCampo;
            } else if (idCampo.equalsIgnoreCase("subject")) {
                subject = valorCampo;
            }
        }
        // Each chunk is trimmed separately before being appended. Text split as "x " and "y"
        // becomes "xy", with the space lost.
        if (haytextoSGIFEInfocert) {
            infoSgife += new String(ch, start, length).trim();
        }
    } // characters


    /**
     * Recibe la notificación de fin de elemento.
     * 
     * @param namespaceURI
     * @param sName
     * @param qName
     * @throws SAXException
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
        // The DN flag is cleared at every Firma end, so the next Firma must supply its own DN to
        // emit a record.
        if (qName.equals("Firma")) {
            if (haytextoFirmaDN) {
                encontrado = true;
            }
            haytextoFirmaDN = false;
        } else if (qName.equals("Referencias")) {
            encontrado = true;
        } else if (qName.equals("idCampo")) {
            haytextoidCampo = false;
            // The accumulated name is trimmed only once, here, after all its chunks have arrived.
            idCampo = idCampo.trim();
        } else if (qName.equals("valorCampo")) {
            haytextovalorCampo = false;
        } else if (qName.equals("SGIFEInfoCertificado")) {
            haytextoSGIFEInfocert = false;
        } else if (qName.equals("Sello")) {
            encontrado = true;
        }
        // The record is built and appended in this same callback, so the order of records follows
        // the order of the closing tags.
        if (encontrado) {
            DatosFirmaXML dtFirmaXML = new DatosFirmaXML(idFirma, idSello, DN, EmisorDN, ValidoDesde, ValidoHasta, fechaFirma, infoSgife, nombre, razonSocial,
                                            apellidos, ape1Resp, ape2Resp, emisor, nif, tipoCert, rol, numSerie, email, idPolitica, versionPolitica, clasificacion, subject,
                                            idReferencia1, idReferencia2, idReferencia3, idReferencia4, idReferencia5);
            // The array is replaced by a copy one element longer, with the new record placed last.
            // Appending n records copies O(n²) elements in total.
            DatosFirmaXML[] temp = new DatosFirmaXML[dtFirmaXMLs.length];
            temp = dtFirmaXMLs;
            dtFirmaXMLs = new DatosFirmaXML[temp.length + 1];
            System.arraycopy(temp, 0, dtFirmaXMLs, 0, temp.length);
            dtFirmaXMLs[temp.length] = dtFirmaXML;
            temp = null;
            // Resetting every working value keeps data from one record out of the next. The
            // counters i and j are deliberately left out of this reset.
            encontrado = false;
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
    } // endElement
    

    /**
     * Método para obtener los campos de la firma XML.
     *
     * @return DatosFimaXML
     */
    public DatosFirmaXML[] getTodosLecturaXML() {
        // Returns the array itself, in closing-tag order; it has at least one element once the
        // constructor has succeeded.
        return dtFirmaXMLs;
    } // getTodosLecturaXML


    /**
     * Método para obtener un elemento XML por idFirma.
     * 
     * @param idFirma
     * @return DatosFirmaXML
     */
    public DatosFirmaXML getElementoFirma(String idFirma) {
        // Linear scan that returns the first record whose idFirma equals the argument exactly, or
        // null if none does.
        for (DatosFirmaXML dtFirmaXML : dtFirmaXMLs) {
            if (dtFirmaXML.getidFirma().equals(idFirma)) {
                return dtFirmaXML;
            }
        }
        return null;
    } // getElementoFirma
    
    
    /**
     * Método para obtener un elemento XML por información de SGIFE.
     * 
     * @param sgifeInfo 
     * @return DatosFirmaXML
     */
    public DatosFirmaXML getElementoSgifeInfo(String sgifeInfo) {
        // Matches the whole infoSgife string exactly, including the built attribute text and any
        // appended element text. Returns the first hit or null.
        for (DatosFirmaXML dtFirmaXML : dtFirmaXMLs) {
            if (dtFirmaXML.getInfoSgife().equals(sgifeInfo)) {
                return dtFirmaXML;
            }
        }
        return null;
    } // getElementoSgifeInfo


    /**
     * Recibe la notificación de los espacios en blanco ignorables de los elementos.
     * 
     * @param ch
     * @param start
     * @param length
     *
     * @throws SAXException
     * @see org.xml.sax.helpers.DefaultHandler#ignorableWhitespace(char[], int, int)
     */
    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    } // ignorableWhitespace

}
