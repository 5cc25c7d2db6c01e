package es.cylenia.core.xml.utils;

import com.sun.org.apache.xerces.internal.dom.ElementImpl;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.impl.Version;
import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.apache.xerces.jaxp.DocumentBuilderImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.NamespaceSupport;

/**
 * Esta clase está formada por métodos que permiten realizar diversas operaciones con el Node
 */
public final class SIAXMLUtils {

    /**
     * Prefix for log lines written before a failure is rethrown.
     */
    private static final String SIAERRMSG = "Exception en el método."; //$NON-NLS-1$

    //método privado.
    private SIAXMLUtils() {
    }

    /**
     * Este método realiza la conjunción de un hash firmado con un esqueleto firma off-line.
     * 
     * @param hashFirmado
     *            Hash firmado en base 64
     * @param esqueleto
     *            docbase64 con la estructura del esqueleto de la firma. Se encontraran uno o más SignatureValue con nodo de texto vacio o inexistente. Para realizar la
     *            conjunción habrá que rellenar el primero de esos nodos de texto con el hash firmado.
     * @return El esqueleto con el hash firmado
     * @throws SIAException
     */
    public static byte[] conjuncionFirmaEsqueletoOffline(String hashFirmado, byte[] esqueleto) throws SIAException {
        if (esqueleto == null || hashFirmado == null) {
            throw new SIAException("443", "El esqueleto o el hash firmado es nulo");
        }
        //el doc de salida
        byte[] esqueletoFirmado = null;
        Document doc = null;
        ArrayList list = new ArrayList();
        try {
            doc = byteArrayToDocument(esqueleto, false);

            // Only qualified names built from the prefixes found by getNameSpacesNode are matched;
            // failures of the parse or the search are rethrown as "441".
            list = getNodesByName(doc, "SignatureValue");
        }
        catch (SIAException e) {
            throw new SIAException("441", "Error obtención XML firmaOffline. " + e.getDescription());
        }
        //si la lista es null o esta vacia el esqueleto no es válido
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {

                Node nodo = ((Node) list.get(j));
                // A node whose first child is an element rather than text makes this cast throw
                // ClassCastException.
                Text text = (Text) nodo.getFirstChild();
                //existe el nodotexto entonces me lo salto
                if (text != null) {
                    // Any existing first child, whitespace text included, marks the node as
                    // already filled, so only the first empty SignatureValue receives the hash.
                    continue;
                }
                try {
                    text = doc.createTextNode("");
                    //asigno
                    text.setData(hashFirmado);
                    //la añado al nodo
                    nodo.appendChild(text);

                    //serializo el documento firmado
                    esqueletoFirmado = SIAXMLUtils.docToBinary(doc, SIAXMLUtils
                            .getEnconding(new String(esqueleto)));
                }
                catch (SIAException e) {
                    throw new SIAException("442", "Error unión hashfirmado en la firma offline. " + e.getDescription());
                }
                //salida..se cierra, salgo. no seguir...
                break;
            }

        }
        else {
            // A skeleton without any SignatureValue is reported as "441".
            throw new SIAException("441", "Error conjunción firmaOffline, no existen nodos signatures");
        }

        // Stays null when every SignatureValue already has a first child.
        return esqueletoFirmado;

    }

    /**
     * Método para ordenar los hijos de un padre según vector
     * 
     * @param padre
     * @param secuencia
     * @return Node
     * @throws SIAException
     */
    public static Node ordenaHijosSegunSecuencia(Node padre, String[] secuencia) throws SIAException {
        // A null parent, or a null or empty sequence, returns padre unchanged.
        if ((null == padre) || (null == secuencia) || (0 == secuencia.length)) {
            return padre;
        }

        if (!padre.hasChildNodes()) {
            return padre;
        }

        // Children are collected before any removal because getChildNodes is live; the saved lists
        // still hold the nodes after they leave padre.
        ArrayList[] hijos = new ArrayList[secuencia.length];

        int tope = secuencia.length;
        for (int i = 0; i < tope; i++) {
            hijos[i] = SIAXMLUtils.getNodesChildsByLocalName(padre, secuencia[i]);
        }

        // Every child is removed, and only those whose local name appears in secuencia are put
        // back, so text, comments and unlisted elements are dropped. A name listed twice appends
        // its nodes twice, and because appendChild moves a node, they end up at the later
        // position.
        while (padre.hasChildNodes()) {
            padre.removeChild(padre.getFirstChild());
        }

        tope = secuencia.length;
        // Nodes with the same name keep their relative order.
        for (int i = 0; i < tope; i++) {
            int limite = hijos[i].size();
            for (int j = 0; j < limite; j++) {
                padre.appendChild((Node) hijos[i].get(j));
            }
        }

        return padre;

    }

    /**
     * metodo que permite obtener el enconding de un texto xml
     * 
     * @param xml
     * @return String
     */
    public static String getEnconding(String xml) {
        // Only the first 100 characters are searched, so the declaration must sit in the prolog.
        // Returns null when "encoding" does not appear there; a shorter input is searched whole.
        xml = xml.substring(0, Math.min(100, xml.length()));
        int inicio = xml.indexOf("encoding");
        if (inicio == -1 || inicio + 9 >= xml.length()) {
            return null;
        }
        // "encoding" has 8 characters, so inicio + 8 is the '=' and inicio + 9 the opening quote;
        // this assumes no whitespace around '='. For <?xml version="1.0" encoding="UTF-8"?>,
        // inicio is 20, the quote is at 29, and the characters from 30 up to the next '"' give
        // "UTF-8". Single quotes work the same way, because the closing character is whatever
        // character opened the value.
        char inicioCod = xml.charAt(inicio + 9);
        String encoding = "";
        // The loop ends at the first character equal to the opening quote.
        for (int contador = inicio + 10; contador < xml.length() && inicioCod != xml.charAt(contador); contador++) {
            encoding += xml.charAt(contador) + "";
        }
        if (inicio + 10 + encoding.length() >= xml.length()) {
            return null;
        }
        return encoding;
    }

    /**
     * Este método recursivo borra todos los nodos cuyo localname coincida con <code>nombreNodo</code> a partir del nodo inicial, incluido.
     * 
     * @param nodo
     *            Nodo inicial, en principio debe ser el nodo para empezar a operar. Puede ser cualquier cosa, no tiene que ser un Document necesariamente, aunque lo
     *            suele ser.
     * @param nombreNodo
     *            Localname del nodo que queremos borrar de <code>nodo</code>
     * @throws SIAException
     * @see #deleteNodesHijoByName
     */
    public static void deleteNodesByName(Node nodo, String nombreNodo) throws SIAException {
        String nombre = null;
        NodeList hijos = null;
        try {

            // Children are handled before the node itself, so a matching node is removed only
            // after its subtree has been searched. The starting node is removed too when it
            // matches.
            hijos = nodo.getChildNodes();
            int limite = hijos.getLength();
            for (int i = limite - 1; i >= 0; i--) {
                hijos.item(i);
                deleteNodesByName(hijos.item(i), nombreNodo);
            }
            if (nodo.getNodeType() == Node.ELEMENT_NODE) {
                nombre = nodo.getLocalName();
                if (nombreNodo.equals(nombre)) {
                    (nodo.getParentNode()).removeChild(nodo);
                }
            }
        }
        catch (RuntimeException e) {
            // Any runtime failure in the walk, such as a null nombreNodo reaching an element, is
            // logged and rethrown as "404".
            SIALogger.println(1, e);
            throw new SIAException(e, "404");
        }
    }

    /**
     * Este método borra los nodos hijos del nodo inicial dado que cumplen <code>nombreNodo</code>
     * 
     * 
     * Examina los hijos, mira cuales concuerdan y los borra.
     * 
     * @param nodo
     * @param nombreNodo
     * @throws SIAException
     * @see #deleteNodesByName
     */
    public static void deleteNodesHijoByName(Node nodo, String nombreNodo) throws SIAException {
        String nombre = null;
        NodeList hijos = null;
        try {

            hijos = nodo.getChildNodes();
            int limite = hijos.getLength();
            for (int i = limite - 1; i >= 0; i--) {
                Node e1 = hijos.item(i);
                // The list is walked backwards, so removeChild shortening the live list leaves
                // the indexes still to visit valid. Only direct children are examined.
                if (e1 != null) {
                    nombre = e1.getLocalName();
                    if (nombreNodo.equals(nombre)) {
                        nodo.removeChild(e1);
                    }
                }
            }
        }
        catch (RuntimeException e) {
            SIALogger.println(1, e);
            SIALogger.println(1, e.getMessage());
            throw new SIAException(e, "404");
        }
    }

    /**
     * Pasar de Document a String.
     * 
     * @param doc
     * @param codificacion
     * @return String
     * @throws SIAException
     */
    public static String docToString(Document doc, String codificacion) throws SIAException {
        // The bytes are decoded with the platform default charset, not with codificacion, so
        // non-ASCII text comes back intact only when the two agree.
        return new String(docToBinary(doc, codificacion));
    }

    /**
     * Este método serializa un Document en un array de bytes con la codificación dada.
     * 
     * @param doc
     * @param codificacion
     * @return byte[]
     * @throws SIAException
     */
    public static byte[] docToBinary(Document doc, String codificacion) throws SIAException {
        ByteArrayOutputStream baos = null;
        try {
            OutputFormat format = new OutputFormat(doc);
            format.setPreserveSpace(true);
            // A null or empty codificacion leaves the serializer's default encoding.
            if (codificacion != null && !codificacion.equals("")) {
                format.setEncoding(codificacion);
            }
            baos = new ByteArrayOutputStream();
            XMLSerializer serial = new XMLSerializer(baos, format);
            serial.asDOMSerializer();
            serial.serialize(doc);
            byte[] res = baos.toByteArray();
            return res;
        }
        catch (IOException e) {
            throw new SIAException(e, "406");
        }
        catch (RuntimeException e) {
            // Runtime failures during serialization get the same code "406" as I/O failures.
            throw new SIAException(e, "406");
        }
        finally {
            try {
                if (null != baos) {
                    // Closing a ByteArrayOutputStream has no effect; the empty catch only
                    // satisfies the checked signature.
                    baos.close();
                }
            }
            catch (IOException e1) {
                // Esta exception está ignorada (no se va a producir nunca)

            }
        }
    }

    /**
     * Método para transformar un objeto de tipo Document a un array de bytes.
     * 
     * @param doc
     * @return byte[]
     */
    public static byte[] convertDocumentToByte(Document doc) {

        try {
            // Identity transform with default output settings. The text is encoded with the
            // platform default charset, and any failure returns null instead of throwing.
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            String output = writer.getBuffer().toString();
            return output.getBytes();
        }
        catch (Exception exception) {

            return null;
        }
    }

    /**
     * Este método convierte un String XML en un Document. Para ello hay que pasar el String a array de bytes y llamar a {@link #byteArrayToDocument(byte[], boolean)}.
     * 
     * Se utiliza el encoding que viene en el propio XML.
     * 
     * @param stringDoc
     * @return Document correspondiente al String
     * @throws SIAException
     */
    public static Document stringToDocument(String stringDoc) throws SIAException {
        // The prolog's encoding decides how the string becomes bytes, so the parser reads the
        // bytes the declaration describes.
        String encoding = getEnconding(stringDoc);
        if (encoding == null || encoding.equals("")) {
            try {
                // With no declared encoding, UTF-8 is tried first, as it is also the XML default.
                return byteArrayToDocument(stringDoc.getBytes("UTF-8"), false);
            }
            catch (UnsupportedEncodingException ex) {
                return byteArrayToDocument(stringDoc.getBytes(), false);
            }
            catch (SIAException exZ) {
                // If parsing the UTF-8 bytes fails, the platform-charset bytes are parsed once
                // more, and a second failure propagates.
                return byteArrayToDocument(stringDoc.getBytes(), false);
            }
        }
        else {
            try {
                return byteArrayToDocument(stringDoc.getBytes(encoding), false);
            }
            catch (UnsupportedEncodingException e) {
                // A declared encoding that Java does not know is reported as "105".
                throw new SIAException("105");
            }
        }
    }

    /**
     * Este método pasa un array de bytes a Document.
     * 
     * Si la propiedad del sistema "ligero" no está definida o vale "false" se registra la versión del parser.
     * 
     * @param binDoc
     * @param validarDoc
     * @return Document correspondiente al Document
     * @throws SIAException
     */
    public static Document byteArrayToDocument(byte[] binDoc, boolean validarDoc) throws SIAException {
        // After parsing, id attributes in any letter case are registered as DOM IDs by getIds.
        // Every failure, parse errors included, becomes "406".
        Document doc = null;
        try {

            String ligero = System.getProperty("ligero");
            // Both branches build the parser the same way. The only difference is that the parser
            // version is logged when "ligero" is unset or "false".
            if (ligero != null && !"false".equals(ligero)) {

                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setValidating(validarDoc);
                // Many searches here compare getLocalName, which is null on nodes built without
                // namespace awareness.
                dbf.setNamespaceAware(true);
                // no se resuelven entidades externas
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                DocumentBuilder db = dbf.newDocumentBuilder();
                InputSource entradaXML = new InputSource(new ByteArrayInputStream(binDoc));
                doc = db.parse(entradaXML);
            }
            else {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setValidating(validarDoc);
                dbf.setNamespaceAware(true);
                // no se resuelven entidades externas
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                DocumentBuilder db = dbf.newDocumentBuilder();
                if (db instanceof DocumentBuilderImpl) {
                    SIALogger.println(3, "Version parser: " + Version.getVersion());
                }

                InputSource entradaXML = new InputSource(new ByteArrayInputStream(binDoc));
                doc = db.parse(entradaXML);

            }
            //Actualizo los atributos id de los elementos del document
            getIds(doc.getDocumentElement());

        }
        catch (Exception e) {
            throw new SIAException(e, "406");
        }
        return doc;
    }

    /**
     * Este método pasa un array de bytes a Document utilizando el parseador de xerces.
     * 
     * @param binDoc
     * @param validarDoc
     * @return Document correspondiente al Document
     * @throws SIAException
     */
    public static Document byteArrayToDocumentXerces(byte[] binDoc, boolean validarDoc) throws SIAException {
        // Uses the Xerces factory directly instead of the one the JAXP lookup would choose; the
        // other steps and the error code match byteArrayToDocument.
        Document doc = null;
        try {

            // Crea un documentBuilder

            DocumentBuilderFactory dbf = new DocumentBuilderFactoryImpl();
            dbf.setValidating(validarDoc);
            dbf.setNamespaceAware(true);
            // no se resuelven entidades externas
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            DocumentBuilder db = dbf.newDocumentBuilder();

            InputSource entradaXML = new InputSource(new ByteArrayInputStream(binDoc));
            doc = db.parse(entradaXML);
            //Actualizo los atributos id de los elementos del document
            getIds(doc.getDocumentElement());

        }
        catch (Exception e) {
            throw new SIAException(e, "406");
        }
        return doc;
    }

    /**
     * Este método recoge todos los subnodos de <code>doc</code> cuyo nombre coincida con <code>nombreNodo</code> y los pone en un <code>ArrayList</code>.
     * 
     * @param doc
     * @param nombreNodo
     * @return Lista con el valor
     * @throws SIAException
     */
    public static ArrayList getNodesByName(Document doc, String nombreNodo) throws SIAException {
        // With null, the prefixes are collected from the whole document.
        return getNodesByName(doc, nombreNodo, null);
    }

    /**
     * Este método recoge todos los nodos cuyo localname coincida con alguno de los nombres dados.
     * 
     * @param nodo
     * @param nombreNodo
     * @return ArrayList con los nodos
     * @throws SIAException
     */
    public static ArrayList getNodesByName(Node nodo, String[] nombreNodo) throws SIAException {
        ArrayList retorno = new ArrayList();
        // Results are grouped by name in array order, and a name listed twice yields its nodes
        // twice. A null array throws NullPointerException.
        for (int i = 0; i < nombreNodo.length; i++) {
            retorno.addAll(getNodesByLocalName(nodo, nombreNodo[i]));
        }
        return retorno;

    }

    /**
     * Este método verifica si el elemento dado se encuentra en la lista.
     * 
     * @param list
     * @param element
     * @return boolean
     */
    public static boolean existeElement(String list[], String element) {
        // A null entry in list throws NullPointerException; a null element never matches.
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Método para obtener todos los nodos que se piden.
     * 
     * @param nodo
     * @param nombreNodos
     * @param nombreNodoProhibido
     * @param tipoSellado
     * @return ArrayList
     * @throws SIAException
     */
    public static ArrayList getNodesByNames(Node nodo, String nombreNodos[], String nombreNodoProhibido, String tipoSellado) throws SIAException {
        ArrayList retorno = new ArrayList();
        ArrayList unsignedProperties;
        //en funcion de lo que reciba aplicamos lo que tenemos que hacer. Pueden venir dos.
        //Certificado SignAndRefStamp
        //Otro tipo
        String noProperties[] = null;
        // tipoSellado must equal one of the two strings exactly, trailing period included. Any
        // other value skips the first search, and null throws NullPointerException.
        if (tipoSellado.equals("Certificado Sellado SignAndRefTimeStamp.")) {
            noProperties = new String[] { "SignatureValue" };
        }
        else if (tipoSellado.equals("Certificado Sellado ArchiveTimeStamp.")) {
            noProperties = new String[] { "Reference", "SignedInfo", "SignatureValue", "KeyInfo" };
        }
        if (null != noProperties) {
            for (int i = 0; i < noProperties.length; i++) {
                //para los normales
                retorno.addAll(getNodesByLocalName(nodo, noProperties[i], nombreNodoProhibido));
            }
        }
        //para los provenientes del unsignedproperties
        unsignedProperties = getNodesByLocalName(nodo, "UnsignedSignatureProperties", nombreNodoProhibido);

        // dejar solo uno de los nodos provenientes del propertytype.
        if ((unsignedProperties == null) || (unsignedProperties.size() != 1)) {
            // Exactly one UnsignedSignatureProperties must be reachable without entering a
            // nombreNodoProhibido node; none or several throws.
            throw new SIAException("No puede encontrar nodo UnsignedProperties");
        }
        //si estoy aqui, ha encontrado alguno
        //cojo el primero
        Node nodeUnsignedProperties = (Node) unsignedProperties.get(0);
        //cojo los hijos del unsignedproperties
        NodeList list = nodeUnsignedProperties.getChildNodes();
        //cojo los hijos de unsignedproperties
        for (int i = 0; i < list.getLength(); i++) {

            // Only direct children of UnsignedSignatureProperties are checked; text children have
            // a null local name and never match.
            if (existeElement(nombreNodos, list.item(i).getLocalName())) {
                retorno.add(list.item(i));
            }
        }

        return retorno;
    }

    /**
     * Este método recoge todos los subnodos de <code>nodoPadre</code> cuyo localname coincida con <code>nombreNodo</code> y los pone en un <code>ArrayList</code>. Lo hace de
     * manera recursiva.
     * 
     * @param nodoPadre
     *            El nodo desde el que empezar a examinar
     * @param nombreNodo
     *            LocalName del ódigo a buscar
     * @return List con lós nodos que cumplen el requisito
     * @see #getNodesByName(Document, String, NamespaceSupport)
     * @see #getNodesChildsByLocalName(Node, String)
     */
    public static ArrayList getNodesByLocalName(Node nodoPadre, String nombreNodo) {
        // Null arguments give an empty list rather than an exception.
        if ((null == nodoPadre) || (null == nombreNodo)) {
            return new ArrayList();
        }

        ArrayList vReturn = new ArrayList(10);

        // Pre-order: the start node comes first when it matches, then the other matches in
        // document order.
        getNodesByLocalNameR(nodoPadre, nombreNodo, vReturn);

        return vReturn;
    }

    /**
     * Este método se utiliza para filtrar e indicar una lista de nombres del nodo a recoger y otro nombre del nodo que se tiene que descartar.
     * 
     * @param nodoPadre
     * @param nombreNodo
     * @param nombreNodoProhibido
     * @return ArrayList
     */
    public static ArrayList getNodesByLocalName(Node nodoPadre, String nombreNodo, String nombreNodoProhibido) {
        if ((null == nodoPadre) || (null == nombreNodo)) {
            return new ArrayList();
        }

        ArrayList vReturn = new ArrayList(10);

        getNodesByLocalNameR(nodoPadre, nombreNodo, nombreNodoProhibido, vReturn);

        return vReturn;
    }

    /**
     * Método recursivo opera en profundidad desde el nodo padre, buscando el nombre del nodo que se pasa.
     * 
     * @param nodoPadre
     * @param nombreNodo
     * @param vRetorno
     */
    private static void getNodesByLocalNameR(Node nodoPadre, String nombreNodo, ArrayList vRetorno) {

        NodeList hijos = null;
        String name = null;

        //compruebo si tiene el local name del nodo inicial...
        name = getNodeLocalName(nodoPadre);
        if ((null != name) && nombreNodo.equals(name)) {
            vRetorno.add(nodoPadre);
        }

        hijos = nodoPadre.getChildNodes();
        if (hijos != null) {
            //navego por los hijos
            int limite = hijos.getLength();
            for (int i = 0; i < limite; i++) {
                getNodesByLocalNameR(hijos.item(i), nombreNodo, vRetorno);
            }
        }
    }

    /**
     * Método recursivo opera en profundidad desde el nodo padre, buscando el nombre del nodo que se pasa.
     * 
     * @param nodoPadre
     * @param nombreNodo
     * @param nombreNodoProhibido
     * @param vRetorno
     */
    private static void getNodesByLocalNameR(Node nodoPadre, String nombreNodo, String nombreNodoProhibido, ArrayList vRetorno) {
        NodeList hijos = null;
        String name = null;
        //compruebo si tiene el local name del nodo inicial...
        name = getNodeLocalName(nodoPadre);
        if ((null != name) && nombreNodo.equals(name)) {
            vRetorno.add(nodoPadre);
        }
        //si no es el nodo al que no debo de bajar, miro sus hijos....
        //o si es el mismo al que hay que descender, para no perder los hijos con el mismo nombre.
        if ((null != name) && !nombreNodoProhibido.equals(name)) {
            hijos = nodoPadre.getChildNodes();
            if (hijos != null) {
                int limite = hijos.getLength();
                for (int i = 0; i < limite; i++) {
                    // When the forbidden name equals the searched name, forbidden children are
                    // still visited so they can be collected. Their own children are then not
                    // explored, because the check above stops at a forbidden name.
                    if ((nombreNodoProhibido.equals(nombreNodo)) || (!getNodeLocalName(hijos.item(i)).equals(nombreNodoProhibido))) {
                        //si no es un nodo prohibido... sino se le salta.
                        getNodesByLocalNameR(hijos.item(i), nombreNodo, nombreNodoProhibido, vRetorno);
                    }
                }
            }
        }
    }

    /**
     * Este método recoge los hijos de <code>nodoPadre</code> cuyo localname coincida con <code>nombreNodo</code> y los pone en un <code>ArrayList</code>. Sólo examina los hijos de la
     * primera pasada, no baja más. El hecho de que pida un nodePadre elimina la posibilidad de que se quede enganchado al nodo padre.
     * 
     * @param nodoPadre
     * @param nombreNodo
     * @return ArrayList
     * @throws SIAException
     * @see #getNodesByName(Document, String, NamespaceSupport)
     * @see #getNodesByLocalName(Node, String)
     */
    public static ArrayList getNodesChildsByLocalName(Node nodoPadre, String nombreNodo) throws SIAException {
        ArrayList vRetorno = new ArrayList(10);
        NodeList hijos = null;
        String name = null;
        try {

            // Only direct children are checked. A null nodoPadre, or a null nombreNodo once a
            // child is examined, surfaces as "405".
            hijos = nodoPadre.getChildNodes();
            if (hijos != null) {
                int limite = hijos.getLength();
                for (int i = 0; i < limite; i++) {
                    name = getNodeLocalName(hijos.item(i));
                    if ((null != name) && nombreNodo.equals(name)) {
                        vRetorno.add(hijos.item(i));
                    }
                }
            }

            return vRetorno;
        }
        catch (RuntimeException e) {
            throw new SIAException(e, "405", "Error en búsqueda de nodo: " + nombreNodo);
        }
    }

    /**
     * Este método devuelve los nodos de cada uno de los prefijos (namespace según <code>nsDoc</code>) que hay en <code>doc</code> cuya etiqueta sea el prefijo seguido de
     * <code>nombreNodo</code>.
     * 
     * @param doc
     *            (Document)
     * @param nombreNodo
     *            (String)
     * @param nsDoc
     *            (NamespaceSupport)
     * @return ArrayList
     * @throws SIAException
     */
    public static ArrayList getNodesByName(Document doc, String nombreNodo, NamespaceSupport nsDoc) throws SIAException {

        ArrayList listaDeNodos = new ArrayList();
        NodeList listaNodos = null;
        NamespaceSupport nsLocal = null;

        if (nsDoc == null) {
            nsLocal = getNameSpacesNode(doc);
        }
        else {
            nsLocal = nsDoc;
        }

        Enumeration e = nsLocal.getDeclaredPrefixes();

        // Results are grouped by prefix in enumeration order, then kept in document order within
        // each prefix.
        while (e.hasMoreElements()) {

            String prefijo = (String) e.nextElement();

            // Elements are looked up by qualified name, one prefix at a time. With prefixes "" and
            // "ds", both "SignatureValue" and "ds:SignatureValue" are searched; an element whose
            // prefix nsLocal does not declare is missed.
            listaNodos = doc.getElementsByTagName((prefijo.length() == 0 ? "" : prefijo + ":") + nombreNodo);

            if ((listaNodos != null) && (listaNodos.getLength() > 0)) {
                int limite = listaNodos.getLength();
                for (int k = 0; k < limite; k++) {
                    listaDeNodos.add(listaNodos.item(k));
                }
            }
        }

        return listaDeNodos;
    }

    /**
     * Método para obtener todos los namespaces de un nodo.
     * 
     * @param nodeObj
     * @return Namespacesupport
     * @throws SIAException
     */

    public static NamespaceSupport getNameSpacesNode(Node nodeObj) throws SIAException {

        NamespaceSupport nsRetorno;
        nsRetorno = new NamespaceSupport();

        try {

            // Two passes share one context. The downward pass records the prefixes of element
            // names below the node. The upward pass, from the node to the document element, adds
            // those and the xmlns attributes. A bound prefix is never rebound, so the first
            // binding found wins, and the downward pass runs first.
            if (nodeObj instanceof Document) {

                getAllNameSpacesR(((Document) nodeObj).getDocumentElement(), nsRetorno, true, null);
                getAllNameSpacesR(((Document) nodeObj).getDocumentElement(), nsRetorno, false, null);
            }
            else {

                getAllNameSpacesR(nodeObj, nsRetorno, true, null);
                getAllNameSpacesR(nodeObj, nsRetorno, false, null);
            }

            return nsRetorno;

        }
        catch (RuntimeException e) {
            throw new SIAException(e, "405");
        }
    }

    /**
     * Método para obtener todos los namespaces de un nodo.
     * 
     * @param nodeObj
     * @param nodes
     * @return NamespaceSupport
     * @throws SIAException
     */
    public static NamespaceSupport getNameSpacesNode(Node nodeObj, String[] nodes) throws SIAException {

        NamespaceSupport nsRetorno;
        nsRetorno = new NamespaceSupport();

        try {

            if (nodeObj instanceof Document) {

                // In the downward pass, descendants whose local name is in nodes are skipped
                // together with their subtrees; the upward pass ignores nodes.
                getAllNameSpacesR(((Document) nodeObj).getDocumentElement(), nsRetorno, true, nodes);
                getAllNameSpacesR(((Document) nodeObj).getDocumentElement(), nsRetorno, false, nodes);
            }
            else {

                getAllNameSpacesR(nodeObj, nsRetorno, true, nodes);
                getAllNameSpacesR(nodeObj, nsRetorno, false, nodes);
            }
            return nsRetorno;
        }
        catch (RuntimeException e) {
            throw new SIAException(e, "405");
        }

    }

    /**
     * Método que sirve para saber sí un elemento está en una lista de elementos.
     * 
     * @param vector
     * @param elemento
     * @return boolean
     */
    protected static boolean existe(String[] vector, String elemento) {
        // A null elemento returns false without reading vector.
        if (elemento != null) {
            for (int i = 0; i < vector.length; i++) {
                if (elemento.equals(vector[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Método recursivo utilizado para obtener todos los namespaces de un nodo.
     * 
     * @param nodo
     * @param nsRetorno
     * @param sentidoHijo
     * @param exceptNodo
     * @throws SIAException
     */
    protected static void getAllNameSpacesR(Node nodo, NamespaceSupport nsRetorno, boolean sentidoHijo, String[] exceptNodo) throws SIAException {

        NodeList hijos = null;

        try {

            if (sentidoHijo) {
                hijos = nodo.getChildNodes();

                if ((nodo.getNodeType() == Node.ELEMENT_NODE) && (nodo.getNamespaceURI() != null)) {
                    // On the way down, only the element's own prefix is recorded, and only if it
                    // is not yet bound; xmlns attributes are read only on the way up.
                    if (nsRetorno.getURI(nodo.getPrefix() == null ? "" : nodo.getPrefix()) == null) {
                        nsRetorno.declarePrefix(nodo.getPrefix() == null ? "" : nodo.getPrefix(), nodo.getNamespaceURI());
                    }
                }

                int limite = hijos.getLength();
                for (int i = 0; i < limite; i++) {
                    // Text and other nodes without a local name are never excluded.
                    if (exceptNodo == null || ((exceptNodo != null) && !existe(exceptNodo, hijos.item(i).getLocalName()))) {

                        getAllNameSpacesR(hijos.item(i), nsRetorno, sentidoHijo, exceptNodo);
                    }
                }

            }
            else { //estamos subiendo

                //compruebo si es nodo no null
                if ((nodo != null) && (nodo.getNodeType() == Node.ELEMENT_NODE)) {

                    if ((nodo.getNamespaceURI() != null) && (nsRetorno.getURI(nodo.getPrefix() == null ? "" : nodo.getPrefix()) == null)) {
                        nsRetorno.declarePrefix(nodo.getPrefix() == null ? "" : nodo.getPrefix(), nodo.getNamespaceURI());
                    }

                    //evaluo tambien los atributos si son declaraciones de namespaces
                    int limite = nodo.getAttributes().getLength();
                    for (int i = 0; i < limite; i++) {

                        String atributo = nodo.getAttributes().item(i).getNodeName();

                        // A default namespace is recorded only while "" is still unbound, so the
                        // binding found first wins.
                        if ("xmlns".equals(atributo)) {
                            String pref = "";
                            String namespace = nodo.getAttributes().item(i).getNodeValue();
                            //Si es vacío..en cuanto le ponga algo, no lo va a procesar.
                            if ((nsRetorno.getURI(pref) == null) && (!namespace.equals(nsRetorno.getURI(pref))) && (!pref.equals(nsRetorno.getPrefix(namespace)))) {
                                nsRetorno.declarePrefix(pref, namespace);
                            }

                        }
                        else if (atributo.startsWith("xmlns:")) {
                            String pref = atributo.substring(atributo.indexOf(":") + 1, atributo.length());
                            String nspace = nodo.getAttributes().item(i).getNodeValue();
                            if ((!nspace.equals(nsRetorno.getURI(pref))) && (!pref.equals(nsRetorno.getPrefix(nspace)))) {

                                // A prefix already bound to a different, non-empty URI keeps its
                                // first binding, and only a log line is written.
                                if (nsRetorno.getURI(pref) != null && !nsRetorno.getURI(pref).equals("")) {
                                    SIALogger.println(3, "Ya existe el namespace en un nodo interno.");

                                }
                                else {
                                    nsRetorno.declarePrefix(pref, nspace);
                                }
                            }
                        }
                    }
                    // The climb ends when the parent is not an element, which means the Document,
                    // or null for a detached node.
                    getAllNameSpacesR(nodo.getParentNode(), nsRetorno, sentidoHijo, exceptNodo);
                }
            }
        }
        catch (RuntimeException e) {
            SIALogger.println(1, SIAXMLUtils.SIAERRMSG + e.getMessage());
            throw new SIAException(e, "405");
        }
    }

    /**
     * Este método se utiliza para recoger la tabla hash con todos los nodos de la firma completa
     * 
     * @param vNodosSignature
     * @return the HashTable
     */
    public static Hashtable getHtByIdVNodes(ArrayList vNodosSignature) {
        //hashtable de devolucion
        Hashtable htDeNodos = new Hashtable();

        //vamos a generar un identificativo para los nodos que no tienen.
        int ordinalSinId = 0;

        //recorrer
        Element eleAct = null;
        String ord = null;
        String valorID = null;
        int limite = vNodosSignature.size();
        for (int i = 0; i < limite; i++) {
            // Every entry must be an Element, otherwise ClassCastException.
            eleAct = (Element) vNodosSignature.get(i);
            //si no tiene id...
            valorID = SIAXMLUtils.getAttrValue(eleAct, "Id");

            // "Id" is matched ignoring case through getAttrValue; a missing or empty value gets a
            // generated key.
            if (valorID == null || valorID.length() == 0) {
                //si no tiene su propio id....mira a ver que id le pongo yo...
                ord = Integer.toString(ordinalSinId);
                // Ordinals are zero-padded to three digits: 0 gives "000-NO_Id" and 42 gives
                // "042-NO_Id". From 1000 on there is no padding ("1000-NO_Id").
                valorID = (ord.length() == 1 ? "00" : (ord.length() == 2 ? "0" : "")) + ord + "-NO_Id";

                //algoritmo para estas firmas que no tienen... un identificador...
                ordinalSinId++;
            }
            //carga
            htDeNodos.put(valorID, eleAct);

        }
        // Elements sharing an Id leave only the last one under that key, and the table does not
        // keep the list order.
        return htDeNodos;
    }

    /**
     * Método usado crear un docuemnto vacío. Toma en cuenta si la propiedad ligero existe y es o no "false".
     * 
     * @return Document
     * @throws SIAException
     */
    public static Document crearDocument() throws SIAException {

        try {
            String ligero = System.getProperty("ligero");
            // The test is the reverse of byteArrayToDocument's. Here an unset or "false" "ligero"
            // uses the JAXP lookup, and any other value uses the Xerces factory.
            if (ligero == null || "false".equals(ligero)) {

                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Crea un documentBuilder
                DocumentBuilder docBuilder = dbf.newDocumentBuilder();

                // Crea un documento vacio
                return docBuilder.newDocument();
            }
            else {

                DocumentBuilderFactoryImpl dbf = new DocumentBuilderFactoryImpl();
                // Crea un documentBuilder
                DocumentBuilder docBuilder = dbf.newDocumentBuilder();

                // Crea un documento vacio
                return docBuilder.newDocument();
            }

        }
        catch (FactoryConfigurationError e) {
            throw new SIAException(e.toString());
        }
        catch (ParserConfigurationException e) {
            throw new SIAException(e.toString());
        }
    }

    /**
     * Metodo para obtener el primer elemento con el nombre y el Id dados. Recorre el arbol DOM y busca recursivamente el primero.
     * 
     * @param elem
     * @param nameElement
     * @param idValue
     * @return (Element) getFirtsElementByLocalNameAndId
     * @throws SIAException
     */
    public static Element getFirtsElementByLocalNameAndId(Element elem, String nameElement, String idValue) throws SIAException {
        Element eleReturn = null;
        NodeList hijos = null;
        try {
            // A name matches by local name, by a qualified name ending in ":" plus the name, or by
            // the exact node name. hasAttribute needs the attribute spelled "Id" exactly, while
            // its value is read with a case-insensitive lookup.
            if (((nameElement.equals(elem.getLocalName()) || elem.getNodeName().endsWith(":" + nameElement)) || nameElement.equals(elem.getNodeName()))
                    && (elem.hasAttribute("Id") && idValue.equals(getAttrValue(elem, "Id")))) {
                return elem;
            }
            hijos = elem.getChildNodes();
            int limite = hijos.getLength();
            // Depth-first pre-order; the first match wins.
            for (int i = 0; i < limite; i++) {
                if (hijos.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    if (null != (eleReturn = getFirtsElementByLocalNameAndId((Element) hijos.item(i), nameElement, idValue))) {
                        return eleReturn;
                    }
                }
            }
            return eleReturn;
        }
        catch (RuntimeException e) {
            throw new SIAException(e, "405", "Error en búsqueda de nodo: " + nameElement);
        }
    }

    /**
     * Método para obtener el primer elemento que conincide con el nombre pasado utilizando el método recursivo.
     * 
     * @param node
     * @param nameElement
     * @return Element
     * @throws SIAException
     */
    public static Element getFirtsElementByLocalName(Node node, String nameElement) throws SIAException {
        Element eleReturn = null;
        NodeList hijos = null;
        try {
            // The start node itself can be returned. Non-element nodes never match, but their
            // children are still searched, so a Document can be passed.
            if ((node.getNodeType() == Node.ELEMENT_NODE)
                    && ((nameElement.equals(node.getLocalName()) || node.getNodeName().endsWith(":" + nameElement)) || nameElement.equals(node.getNodeName()))) {
                return (Element) node;
            }
            hijos = node.getChildNodes();
            int limite = hijos.getLength();
            for (int i = 0; i < limite; i++) {
                if (null != (eleReturn = getFirtsElementByLocalName(hijos.item(i), nameElement))) {
                    return eleReturn;
                }
            }
            return eleReturn;
        }
        catch (RuntimeException e) {
            SIALogger.println(1, SIAXMLUtils.SIAERRMSG + e.getMessage());
            throw new SIAException(e, "405", "Error en búsqueda de nodo: " + nameElement);
        }
    }

    /**
     * Método para obtener un elemento con el nombre pasado utilizando el método recursivo.
     * 
     * @param node
     * @param nameElement
     * @return ArrayList
     * @throws SIAException
     */
    public static ArrayList getElementByLocalName(Node node, String nameElement) throws SIAException {
        Element eleReturn = null;
        NodeList hijos = null;
        ArrayList lista = new ArrayList();
        try {
            if ((node.getNodeType() == Node.ELEMENT_NODE)
                    && ((nameElement.equals(node.getLocalName()) || node.getNodeName().endsWith(":" + nameElement)) || nameElement.equals(node.getNodeName()))) {
                lista.add((Element) node);

            }
            hijos = node.getChildNodes();
            int limite = hijos.getLength();
            for (int i = 0; i < limite; i++) {
                // Each direct child is itself added whenever its subtree contains a match, not the
                // descendant that matched. Deeper matches are not listed separately.
                if (null != (eleReturn = getFirtsElementByLocalName(hijos.item(i), nameElement))) {
                    lista.add((Element) hijos.item(i));
                }

            }
            return lista;
        }
        catch (RuntimeException e) {
            SIALogger.println(1, SIAXMLUtils.SIAERRMSG + e.getMessage());
            throw new SIAException(e, "405", "Error en búsqueda de nodo: " + nameElement);
        }
    }

    /**
     * Método para obtener un elemento recorriendo manualmente una expresión Xpath, que puede empezar con pasos de retroceso "../".
     * 
     * @param elem
     * @param expresionXPath
     * @return Element
     * @throws SIAException
     */
    public static Element convertXpathManual(Element elem, String expresionXPath) throws SIAException {

        Element padre = elem;
        String exprPatch = expresionXPath;

        // Each "../" climbs one parent. Climbing above the document element reaches the Document,
        // and the cast throws ClassCastException.
        while (exprPatch.startsWith("../")) {
            padre = (Element) padre.getParentNode();
            exprPatch = exprPatch.substring(3, exprPatch.length());
        }

        // StringTokenizer drops empty tokens, so a leading "/" or a "//" inside the path acts as a
        // single separator.
        StringTokenizer str = new StringTokenizer(exprPatch, "/");
        while (str.hasMoreTokens()) {
            String pp = str.nextToken();
            if (pp.endsWith("]")) {
                // A step "name[n]" selects the n-th direct child (counting from 1) with that local
                // name. If none match, the prefix is dropped and the search repeated, so
                // "ds:Object[1]" also finds children whose local name is Object.
                ArrayList hijos = getNodesChildsByLocalName(padre, pp.substring(0, pp.indexOf("[")));

                if (hijos.isEmpty()) {
                    String pp2 = pp.substring(0, pp.indexOf("["));

                    if (pp2.contains(":")) {
                        String pp3 = pp2.substring(pp2.indexOf(":") + 1, pp2.length());
                        hijos = getNodesChildsByLocalName(padre, pp3);

                    }

                }

                try {
                    // Any failure here, including a non-numeric predicate or an index out of
                    // range, falls through to the Id lookup.
                    padre = (Element) hijos.get(new Integer(pp.substring(pp.indexOf("[") + 1, pp.length() - 1)).intValue() - 1);
                }
                catch (Exception e) {
                    //si el indice no es numerico, es un predicado con Id.
                    //cojo su atributo y lo localizo.
                    try {
                        // The predicate is read as [@Id='value']: + 6 skips "[@Id='" and length -
                        // 2 drops "']". For "Object[@Id='o1']" the id is "o1". It is then searched
                        // in the whole subtree of padre, not only among the named children.
                        String id = pp.substring(pp.indexOf("[") + 6, pp.length() - 2);

                        // Only an exception leads to the fallback on the first matched child; a
                        // null result from the Id search is kept as padre.
                        padre = getFirtsElementById(padre, id);
                    }
                    catch (Exception e2) {

                        //No se encuentra. lo dejamos por defecto
                        padre = (Element) hijos.get(0);
                    }

                }
            }
            else {
                // A step without brackets takes the first match in padre's whole subtree, padre
                // included, so it is not limited to direct children.
                padre = getFirtsElementByLocalName(padre, pp);
            }
        }

        return padre;
    }

    /**
     * Método para obtener un elemento con el path de una expresión xpath sin comandos de retroceso.
     * 
     * @param elem
     * @param expresionXPath
     * @return Element
     * @throws SIAException
     */
    public static Element convertXpathManualSinRetroceso(Document elem, String expresionXPath) throws SIAException {

        // Starts at the document element. Because a plain step also matches the start node itself,
        // a path may begin with the root's name.
        Element padre = elem.getDocumentElement();

        StringTokenizer str = new StringTokenizer(expresionXPath, "/");
        while (str.hasMoreTokens()) {
            String pp = str.nextToken();
            if (pp.endsWith("]")) {
                ArrayList hijos = getNodesChildsByLocalName(padre, pp.substring(0, pp.indexOf("[")));
                try {
                    padre = (Element) hijos.get(new Integer(pp.substring(pp.indexOf("[") + 1, pp.length() - 1)).intValue() - 1);
                }
                catch (NumberFormatException e) {
                    // Only NumberFormatException leads to the Id lookup. An index out of range
                    // propagates as IndexOutOfBoundsException, and there is no prefix-stripping
                    // retry.
                    String id = pp.substring(pp.indexOf("[") + 6, pp.length() - 2);

                    padre = getFirtsElementById(padre, id);
                }
            }
            else {
                padre = getFirtsElementByLocalName(padre, pp);
            }
        }

        return padre;
    }

    /**
     * Método utilizado para conocer si un nodo es de tipo nodo de texto.
     * 
     * @param n
     * @return boolean
     */
    static boolean isTextNode(Node n) {
        if (n == null) {
            return false;
        }
        short nodeType = n.getNodeType();
        // CDATA sections count as text too.
        return ((nodeType == Node.CDATA_SECTION_NODE) || (nodeType == Node.TEXT_NODE));
    }

    /**
     * Método para coger el elemento con el xpath o Id pasado como parámetro.
     * 
     * @param elem
     * @param uriXPointerOrId
     * @return (Element)
     * @throws SIAException
     */
    public static Element getFirstElementByXpathOrId(Element elem, String uriXPointerOrId) throws SIAException {
        Element eleReturn = null;
        String expresionXPath = null;
        try {
            // Only the form #xpointer(expr) is evaluated as XPath; anything else goes straight to
            // the Id lookup below.
            if (uriXPointerOrId.startsWith("#xpointer(") && uriXPointerOrId.endsWith(")")) {
                expresionXPath = uriXPointerOrId.substring("#xpointer(".length(), uriXPointerOrId.length() - ")".length());

                // Convertir el xpath decodificado. Puede estar codificado e introducir problemas.
                try {
                    // Percent-encoded characters in the URI form are decoded as UTF-8 before
                    // evaluation, so "%2F" becomes "/".
                    expresionXPath = URLDecoder.decode(expresionXPath, "UTF-8");
                }
                catch (UnsupportedEncodingException e1) {

                    SIALogger.println(1, "No se ha podido aplicar el URLDecode al xpath.");
                }

                eleReturn = (Element) XPathAPI.selectSingleNode(elem, expresionXPath);
                elem.getOwnerDocument().createTextNode(expresionXPath);

                // No hay nodo: se hace otro intento recorriendo la ruta manualmente
                if (eleReturn == null) {

                    eleReturn = convertXpathManual(elem, expresionXPath);

                }
            }

        }
        catch (TransformerException e) {

            // An expression the XPath engine rejects is walked by hand instead.
            eleReturn = convertXpathManual(elem, expresionXPath);

        }

        // Hacemos otro intento por Id si no se pudo obtener el nodo.
        if (null == eleReturn) {
            // An empty uriXPointerOrId throws StringIndexOutOfBoundsException here. A leading '#'
            // is stripped, so "#obj1" and "obj1" find the same element.
            if ('#' == uriXPointerOrId.charAt(0)) {

                eleReturn = getFirtsElementById(elem, uriXPointerOrId.substring(1));
            }
            else {
                // Vamos a probar con el AttrId
                eleReturn = getFirtsElementById(elem, uriXPointerOrId);
            }
        }

        return eleReturn;
    }

    /**
     * Método para obtener la ruta del primer elemento con el Id dado buscando el elemento recursivamente
     * 
     * @param doc
     * @param idValue
     * @param concatenado
     * @return String
     * @throws SIAException
     */
    public static String getFirtsElementById(Document doc, String idValue, String concatenado) throws SIAException {
        String eleReturn = null;
        NodeList hijos = null;
        try {

            hijos = doc.getChildNodes();
            int limite = hijos.getLength();
            for (int i = 0; i < limite; i++) {
                if (hijos.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    // The path is built from qualified names. With concatenado "" and a match on
                    // <ds:Object> under <doc>, the result is "/doc/ds:Object".
                    if (null != (eleReturn = getFirtsElementById((Element) hijos.item(i), idValue, concatenado + "/"
                            + ((Element) hijos.item(i)).getNodeName()))) {
                        return eleReturn;
                    }
                }
            }
            return eleReturn;
        }
        catch (RuntimeException e) {
            SIALogger.println(1, SIAXMLUtils.SIAERRMSG + e.getMessage());
            throw new SIAException(e, "405");
        }
    }

    /**
     * Método para obtener la ruta del primer elemento con el Id dado buscando el elemento recursivamente
     * 
     * @param elem
     * @param idValue
     * @param concatenado
     * @return String
     * @throws SIAException
     */
    public static String getFirtsElementById(Element elem, String idValue, String concatenado) throws SIAException {
        String eleReturn = null;
        NodeList hijos = null;
        try {
            // The caller has already appended this element's name to concatenado, so a match on
            // the starting element returns concatenado unchanged.
            if ((elem.getNodeType() == Node.ELEMENT_NODE) && (null != getAttrValue(elem, "Id")) && idValue.equals(getAttrValue(elem, "Id"))) {
                return concatenado;
            }
            hijos = elem.getChildNodes();
            if (hijos.getLength() > 0) {
                int limite = hijos.getLength();

                for (int i = 0; i < limite; i++) {

                    if (hijos.item(i).getNodeType() == Node.ELEMENT_NODE) {
                        int limite2 = hijos.getLength();
                        for (int j = 0; j < limite2; j++) {
                            hijos.item(j);
                        }
                        if (null != (eleReturn = getFirtsElementById((Element) hijos.item(i), idValue, concatenado + "/"
                                + ((Element) hijos.item(i)).getNodeName()))) {
                            return eleReturn;
                        }
                    }
                }
                return eleReturn;
            }
            else {
                return eleReturn;
            }
        }
        catch (RuntimeException e) {
            SIALogger.println(1, SIAXMLUtils.SIAERRMSG + e.getMessage());
            throw new SIAException(e, "405");
        }
    }

    /**
     * Obtener un elemento de un documento dado un Id. en el nodo tagID
     * 
     * @param elem
     * @param idValue
     * @return Element
     * @throws SIAException
     */
    public static Element getFirtsElementById(Element elem, String idValue) throws SIAException {
        Element eleReturn = null;
        NodeList hijos = null;
        try {
            // The Id attribute name is matched ignoring case and the value exactly. The start
            // element is tested first, then its descendants in pre-order.
            if ((elem.getNodeType() == Node.ELEMENT_NODE) && (null != getAttrValue(elem, "Id")) && idValue.equals(getAttrValue(elem, "Id"))) {
                return elem;
            }
            hijos = elem.getChildNodes();
            int limite = hijos.getLength();
            for (int i = 0; i < limite; i++) {
                if (hijos.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    if (null != (eleReturn = getFirtsElementById((Element) hijos.item(i), idValue))) {
                        return eleReturn;
                    }
                }
            }
            return eleReturn;
        }
        catch (RuntimeException e) {
            SIALogger.println(1, SIAXMLUtils.SIAERRMSG + e.getMessage());
            throw new SIAException(e, "405");
        }
    }

    /**
     * Método para retornar el primer elemento del contenido de un elemento.
     * 
     * @param eleCont
     * @param nameElement
     * @return Element
     */
    public static Element getFirtsChildByLocalName(Element eleCont, String nameElement) {
        NodeList hijos = null;
        if ((null != eleCont) && (null != nameElement)) {
            hijos = eleCont.getChildNodes();
            if (hijos != null) {
                int limite = hijos.getLength();
                for (int i = 0; i < limite; i++) {
                    // The suffix test has no ":" in front, so "Info" also matches children named
                    // "SignedInfo" or "KeyInfo". Only direct children are tested, and the first
                    // match is returned.
                    if ((eleCont.getNodeType() == Node.ELEMENT_NODE)
                            && ((nameElement.equals(hijos.item(i).getLocalName()) || hijos.item(i).getNodeName().endsWith(nameElement)))) {
                        return (Element) hijos.item(i);
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Método para retornar un elemento padre con el nombre indicado
     * 
     * @param elem
     * @param nodo
     * @return Element
     */
    public static Element getParent(Element elem, String nodo) {
        Node padre;
        Element retorno;
        String nombrePadre;
        int indice = 0;
        // Only proper ancestors are tested, by local name with any prefix stripped, so
        // "ds:Signature" is compared as "Signature".
        padre = elem.getParentNode();
        retorno = null;
        nombrePadre = padre.getLocalName() == null ? padre.getNodeName() : padre.getLocalName();
        //limpio el prefijo si lo hubiera. (empieza a cero)
        if ((indice = nombrePadre.indexOf(":")) >= 0) {
            nombrePadre = nombrePadre.substring(indice + 1, nombrePadre.length());
        }
        if (nombrePadre.equals(nodo)) {
            retorno = (Element) padre;
        }
        else {
            // When no ancestor matches, the climb reaches the Document and this cast throws
            // ClassCastException.
            retorno = getParent((Element) padre, nodo);
        }
        return retorno;
    }

    /**
     * Método para obtener el ultimo elemento de un contenido de un elemento.
     * 
     * @param eleCont
     * @param nameElement
     * @return Element
     */
    public static Element getLastChildByLocalName(Element eleCont, String nameElement) {
        NodeList hijos = null;
        Element ultimo = null;

        if ((null != eleCont) && (null != nameElement)) {
            hijos = eleCont.getChildNodes();
            if (hijos != null) {
                int limite = hijos.getLength();
                for (int i = 0; i < limite; i++) {
                    // Here the suffix must follow ":", and the last matching direct child wins.
                    if ((eleCont.getNodeType() == Node.ELEMENT_NODE) && ((nameElement.equals(hijos.item(i).getLocalName()) || hijos.item(i).getNodeName().endsWith(
                            ":" + nameElement)))) {
                        ultimo = (Element) hijos.item(i);
                    }
                }
            }
            return ultimo;
        }
        return null;
    }

    /**
     * Método que permite obtener el prefijo de un name space dado.
     * 
     * @param nsDoc
     * @param sNS
     * @param defPrefix
     * @return String con el prefijo del namespace pasado
     */
    public static String getPrefixNS(NamespaceSupport nsDoc, String sNS, String defPrefix) {
        String primero = null;
        // getPrefixes never lists the default "" prefix. defPrefix is preferred when it is bound
        // to sNS, otherwise the first prefix enumerated is used. When none is bound, defPrefix is
        // returned even though it is not bound to sNS.
        Enumeration e = nsDoc.getPrefixes(sNS);

        while (e.hasMoreElements()) {
            String prefijo = (String) e.nextElement();
            if (primero == null) {
                primero = prefijo;
            }
            if (defPrefix != null) {
                if (prefijo.equals(defPrefix)) {
                    primero = prefijo;
                    break;
                }
            }

        }
        return null == primero ? defPrefix : primero;
    }

    /**
     * Método para obtener el valor del atributo dado de un elemento.
     * 
     * @param ele
     * @param attr
     * @return String con el valor del atributo solicitado
     */
    public static String getAttrValue(Element ele, String attr) {
        NamedNodeMap lAttr = ele.getAttributes();
        int limite = lAttr.getLength();
        for (int i = 0; i < limite; i++) {

            // Matched on the qualified name ignoring case, so "Id", "ID" and "id" all match but
            // "ds:Id" does not; returns null when absent.
            if (0 == attr.compareToIgnoreCase(lAttr.item(i).getNodeName())) {
                return lAttr.item(i).getNodeValue();
            }
        }
        return null;
    }

    /**
     * Comprueba si existe un elemento con el nombre dado cuyo atributo tiene el valor buscado.
     * 
     * @param elemento
     * @param elementSearch
     * @param attr
     * @param valueSearchAttr
     * @return boolean con true en caso de encontrado y false en caso contrario
     */
    public static boolean getElementWithAttrEqualValue(Element elemento, String elementSearch, String attr, String valueSearchAttr) {
        ArrayList elementsFind = getNodesByLocalName(elemento, elementSearch);
        for (int i = 0; i < elementsFind.size(); i++) {
            Element itenElement = (Element) elementsFind.get(i);
            // getAttribute returns "" for a missing attribute, so an empty valueSearchAttr matches
            // elements that lack it. The attribute name is case-sensitive here, unlike in
            // getAttrValue.
            if (itenElement.getAttribute(attr).equals(valueSearchAttr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Método para obtener un elemento de acuerdo a un valor de un atributo dado.
     * 
     * @param elemento
     * @param elementSearch
     * @param attr
     * @param valueSearchAttr
     * @return Element retornado
     */
    public static Element getElementByAttrValue(Element elemento, String elementSearch, String attr, String valueSearchAttr) {
        // The first match in document order is returned, and elemento itself is a candidate.
        ArrayList elementsFind = getNodesByLocalName(elemento, elementSearch);
        for (int i = 0; i < elementsFind.size(); i++) {
            Element itenElement = (Element) elementsFind.get(i);
            if (itenElement.getAttribute(attr).equals(valueSearchAttr)) {
                return itenElement;
            }
        }
        return null;
    }

    /**
     * Método que devuelve el local name de un nodo.
     * 
     * @param node
     * @return String con el localname del nodo
     */
    public static String getNodeLocalName(Node node) {
        if (node == null) {
            return null;
        }
        // Nodes created without namespace support have no local name, so the qualified name is
        // used with its prefix stripped; text nodes yield "#text".
        if (node.getLocalName() != null) {
            return node.getLocalName();
        }
        else if (node.getNodeName() != null) {
            if (node.getNodeName().indexOf(":") != -1) {
                return node.getNodeName().substring(node.getNodeName().indexOf(":") + 1);
            }
            else {
                return node.getNodeName();
            }
        }
        else {
            return null;
        }
    }

    /**
     * Método para añadir un array al final de otro.
     * 
     * @param bContainer
     * @param bAppend
     * @return array fusionado de los dos pasados como parámetros
     */
    public static byte[] appendBytes(byte[] bContainer, byte[] bAppend) {
        //si alguno es nulo...sale el otro.
        if (bContainer == null) {
            // When one argument is null, the other is returned as the same array, not a copy; both
            // null gives null.
            return bAppend;
        }
        else if (bAppend == null) {
            return bContainer;
        }
        //si ninguno es nulo. fundir los dos arrays en uno
        byte[] bLocal = new byte[bContainer.length + bAppend.length];

        System.arraycopy(bContainer, 0, bLocal, 0, bContainer.length);
        System.arraycopy(bAppend, 0, bLocal, bContainer.length, bAppend.length);

        return bLocal;
    }

    /**
     * Método que comprueba si un nodo tiene un elemento (Existe o existe uno igual).
     * 
     * @param eleRaiz
     * @param eleSearch
     * @return boolean con true en caso de existir y false en caso contrario
     */

    public static boolean existNodeChild(Element eleRaiz, Element eleSearch) {

        String busco = getNodeLocalName(eleSearch);
        ArrayList vChilds;
        // Candidates are eleRaiz and all its descendants with the same local name. isEqualNode
        // compares structure and content, not identity.
        vChilds = getNodesByLocalName(eleRaiz, busco);

        ElementImpl unEle;
        org.apache.xerces.dom.ElementImpl xElem;

        int limite = vChilds.size();
        for (int i = 0; i < limite; i++) {
            // El elemento puede ser de la implementación interna del JDK o de Xerces
            Object o;
            if (vChilds.get(i) instanceof ElementImpl) {
                unEle = (ElementImpl) vChilds.get(i);
                o = unEle;
            }
            else {
                // An element from any DOM other than the JDK's internal one or Xerces makes this
                // cast throw ClassCastException.
                xElem = (org.apache.xerces.dom.ElementImpl) vChilds.get(i);
                o = xElem;
            }

            if (((Element) o).isEqualNode(eleSearch)) {
                return true;
            }
        }
        vChilds.clear();
        return false;

    }

    /**
     * 
     * Este método recoge los nodo signature un documento
     * 
     * @param document
     *            Documento
     * @return List con los nodos
     */
    public static ArrayList getInitialSignatureNodes(Document document) {
        ArrayList vRetorno = new ArrayList();
        getInitialSignatureNodesR(document, vRetorno);
        return vRetorno;
    }

    /**
     * Método para coger todos los hijos de signature.
     * 
     * @param nodoPadre
     * @return ArrayList
     */
    public static ArrayList getHijosSignatureNodes(Node nodoPadre) {
        ArrayList vRetorno = new ArrayList();
        // The search starts at the children, so nodoPadre is never returned itself. Called on a
        // Signature, it yields the outermost Signatures nested inside it.
        NodeList hijos = nodoPadre.getChildNodes();
        for (int i = 0; i < hijos.getLength(); i++) {
            getInitialSignatureNodesR(hijos.item(i), vRetorno);
        }
        return vRetorno;
    }

    /**
     * Versión recursiva del método que obtiene los nodo signature siguiendo una búsqueda en profundidad.
     * 
     * @param nodoPadre
     * @param vRetorno
     */
    private static void getInitialSignatureNodesR(Node nodoPadre, ArrayList vRetorno) {

        String name = SIAXMLUtils.getNodeLocalName(nodoPadre);
        // The search does not enter a Signature, so only the outermost Signatures are returned, in
        // document order.
        if ((null != name) && "Signature".equals(name)) {
            vRetorno.add(nodoPadre);
        }
        else {

            NodeList hijos = nodoPadre.getChildNodes();
            //navego por los hijos
            for (int i = 0; i < hijos.getLength(); i++) {
                getInitialSignatureNodesR(hijos.item(i), vRetorno);
            }
        }

    }

    /**
     * Se recoge los nodo signature de un documento según búsqueda en profundidad. Este es el método de partida que hay que llamar.
     * 
     * @param document
     *            Document
     * @return List con los nodos
     */
    public static ArrayList getSignatureNodesByDeepOrder(Document document) {

        ArrayList vReturn = new ArrayList();

        getSignatureNodesByDeepOrderR(document, vReturn);
        return vReturn;
    }

    /**
     * Método para obtener los nodos signature de un documento con firmas XAdES-A.
     * @param document
     * @return ArrayList
     */
    public static ArrayList getSignatureNodesByDeepXadesA(Document document) {
        ArrayList vReturn = new ArrayList();
        Node nodo = SIAXMLUtils.getDocumentElement(document);
        getSignatureNodesByDeepOrderRXadesA(nodo, nodo, 0, vReturn);
        return vReturn;

    }

    /**
     * Método para obtener los nodos signature de un documento con firmas XAdES-T/X-L.
     * 
     * @param document
     * @return ArrayList
     */
    public static ArrayList getSignatureNodesByDeepXadesTXL(Document document) {
        ArrayList vReturn = new ArrayList();
        Node nodo = SIAXMLUtils.getDocumentElement(document);
        getSignatureNodesByDeepOrderRXadesTXL(nodo, nodo, 0, vReturn);
        return vReturn;

    }

    /**
     * Versión recursiva del método que obtiene los nodo signature siguiendo una búsqueda en profundidad.
     * 
     * @param document
     * @return List con los nodos que cumplen el requisito
     */
    public static ArrayList getSignatureNodesByDeepOrderNotCounter(Document document) {

        ArrayList vReturn = new ArrayList();

        getSignatureNodesByDeepOrderRNotCounter(document, vReturn);

        return vReturn;
    }

    /**
     * Versión recursiva del método que obtiene los nodo signature siguiendo una búsqueda en profundidad.
     * 
     * @param nodoActual
     * @param vRetorno
     */
    private static void getSignatureNodesByDeepOrderR(Node nodoActual, ArrayList vRetorno) {

        // Post-order: nested Signatures are added before the one that holds them, so for A holding
        // B the list is B, A.
        if (nodoActual == null) {
            //no hago nada....
        }
        else {
            //primer trámite
            //tengo hijos???
            //si ese lo hago de esta manera para evitar un bucle innecesario en getchildnodes y que sea notorio
            if (nodoActual.hasChildNodes()) {

                NodeList hijos = nodoActual.getChildNodes();

                //navego por los hijos
                for (int i = 0; i < hijos.getLength(); i++) {
                    getSignatureNodesByDeepOrderR(hijos.item(i), vRetorno);
                }
            }

            //segundo trámite
            //es un signature ??
            if ("Signature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) {
                //es un trozo de signature
                vRetorno.add(nodoActual);
            }
        }
    }

    /**
     * Versión recursiva del método que obtiene los nodo signature siguiendo una búsqueda en orden.
     * 
     * @param nodoActual
     * @param vRetorno
     */

    private static void getSignatureNodesByOrderR(Node nodoActual, ArrayList vRetorno) {

        if (nodoActual == null) {
            return;
        }

        //primer trámite
        //tengo hijos???
        //si ese lo hago de esta manera para evitar un bucle innecesario
        if (nodoActual.hasChildNodes()) {

            // Pre-order, but only nodes with children are tested, so an empty Signature element is
            // never added. For A holding B the list is A, B.
            NodeList hijos = nodoActual.getChildNodes();
            //es un signature ??
            if ("Signature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) { // es un trozo de signature

                vRetorno.add(nodoActual);
            }

            //navego por los hijos
            for (int i = 0; i < hijos.getLength(); i++) {
                getSignatureNodesByOrderR(hijos.item(i), vRetorno);
            }
        }
    }

    /**
     * Obtiene recursivamente los nodos signature para firmas XAdES-A, en orden inverso.
     * 
     * @param nodoActual
     * @param nodoPadre
     * @param j
     * @param vRetorno
     */
    private static void getSignatureNodesByDeepOrderRXadesA(Node nodoActual, Node nodoPadre, int j, ArrayList vRetorno) {
        // The recursion below only goes deeper while vRetorno is still empty, so vRetorno must
        // come in empty. Only the first group of Signatures met in document order is collected.
        NodeList hijos;
        Node nodoRecorrido;
        ArrayList listaParcial = new ArrayList();
        boolean serieParalelo = true;
        //Si el nodoActual no es null
        if (nodoActual != null) {
            if (nodoActual.hasChildNodes()) {
                hijos = nodoActual.getChildNodes();
                //Si es el padre de signature..caso extremo de firma serie

                if (nodoActual.getNodeName().equals(nodoPadre.getNodeName()) && "Signature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) {
                    // Taken whenever the node and the given parent share a qualified name and it
                    // is a Signature. This includes the starting call when the start node is a
                    // Signature, since both arguments are then the same node. The pre-order list
                    // is added reversed, so for A holding B holding C the result is C, B, A.
                    getSignatureNodesByOrderR(nodoActual, listaParcial);
                    if (listaParcial != null && listaParcial.size() != 0) {
                        for (int i = listaParcial.size() - 1; i >= 0; i--) {
                            //añadir por orden
                            vRetorno.add(listaParcial.get(i));
                        }
                    }
                    //resetear la listaTrozoVectores
                    listaParcial = new ArrayList();
                }
                else if ("Signature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) {
                    // aqui trata las firmas en paralelo.

                    int numHijosPadre = nodoPadre.getChildNodes().getLength();
                    //si son signatures paralelas, no podemos coger la de detras como si fuera nieta
                    //vamos a coger todas las de ese padre.
                    if (serieParalelo) {

                        // Every child of the parent is scanned, so sibling Signatures are gathered
                        // together, and each sibling's own pre-order list is reversed. For a
                        // parent holding S1 (with S1a nested) and S2, the result is S1a, S1, S2.
                        for (int i = 0; i < nodoPadre.getChildNodes().getLength(); i++) {
                            //de la firma de abajo cojo las firmas en orden
                            nodoRecorrido = nodoPadre.getChildNodes().item(i);
                            getSignatureNodesByOrderR(nodoRecorrido, listaParcial);

                            if (listaParcial != null && listaParcial.size() != 0) {
                                for (int m = listaParcial.size() - 1; m >= 0; m--) {
                                    vRetorno.add(listaParcial.get(m));
                                }
                            }
                            //resetear la listaTrozoVectores
                            listaParcial = new ArrayList();
                        }
                    }

                    //resetear la listaTrozoVectores
                    listaParcial = new ArrayList();
                }
                //Si el hijo no es una firma (Cuando un elemento tiene hijos firmas y ese
                //elemento padre tiene atributo ID)
                if ((hijos.getLength() > 0) && (!"Signature".equals(SIAXMLUtils.getNodeLocalName(hijos.item(0))))) {
                    // When the first child is a Signature element, the children of this node are
                    // not visited at all. A leading whitespace text node makes them visited, so
                    // the formatting of the input affects the result.
                    for (int i = 0; i < hijos.getLength(); i++) {
                        //Si se ha añadido algún elemento al vector ya no hay que recorrer más porque lo hizo en el bucle anterior
                        if (vRetorno.size() == 0) {
                            getSignatureNodesByDeepOrderRXadesA(hijos.item(i), nodoActual, i, vRetorno);
                        }
                    }
                }
            }
        }
    }

    /**
     * Obtiene recursivamente los nodos signature para firmas XAdES-T/X-L.
     * 
     * @param nodoActual
     * @param nodoPadre
     * @param j
     * @param vRetorno
     */
    private static void getSignatureNodesByDeepOrderRXadesTXL(Node nodoActual, Node nodoPadre, int j, ArrayList vRetorno) {
        // Same rules as the XAdES-A variant: vRetorno must come in empty, and the walk stops after
        // the first group it finds.
        NodeList hijos;
        Node nodoRecorrido;
        ArrayList listaParcial = new ArrayList();
        boolean serieParalelo = true;
        //Si el nodoActual no es null
        if (nodoActual != null) {
            if (nodoActual.hasChildNodes()) {
                hijos = nodoActual.getChildNodes();
                //Si es el padre de signature..caso extremo de firma serie

                if (nodoActual.getNodeName().equals(nodoPadre.getNodeName()) && "Signature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) {
                    //entro en firmas serie
                    getSignatureNodesByOrderR(nodoActual, listaParcial);
                    // The serial case is reversed here as in the XAdES-A variant; only the
                    // parallel case below keeps pre-order.
                    if (listaParcial != null && listaParcial.size() != 0) {
                        for (int i = listaParcial.size() - 1; i >= 0; i--) {
                            //añadir por orden
                            vRetorno.add(listaParcial.get(i));
                        }
                    }
                    //resetear la listaTrozoVectores
                    listaParcial = new ArrayList();
                }
                else if ("Signature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) {
                    // aqui trata las firmas en paralelo.

                    int numHijosPadre = nodoPadre.getChildNodes().getLength();
                    //si son signatures paralelas, no podemos coger la de detras como si fuera nieta
                    //vamos a coger todas las de ese padre.
                    if (serieParalelo) {

                        for (int i = 0; i < nodoPadre.getChildNodes().getLength(); i++) {
                            //de la firma de abajo cojo las firmas en orden
                            nodoRecorrido = nodoPadre.getChildNodes().item(i);
                            getSignatureNodesByOrderR(nodoRecorrido, listaParcial);

                            if (listaParcial != null && listaParcial.size() != 0) {
                                // Each sibling's pre-order list is kept as is, so for S1 (with S1a
                                // nested) and S2 the result is S1, S1a, S2.
                                for (int m = 0; m < listaParcial.size(); m++) {
                                    vRetorno.add(listaParcial.get(m));

                                }
                            }
                            //resetear la listaTrozoVectores
                            listaParcial = new ArrayList();
                        }
                    }

                }
                //Si el hijo no es una firma (Cuando un elemento tiene hijos firmas y ese
                //elemento padre tiene atributo ID)
                if ((hijos.getLength() > 0) && (!"Signature".equals(SIAXMLUtils.getNodeLocalName(hijos.item(0))))) {
                    for (int i = 0; i < hijos.getLength(); i++) {
                        //Si se ha añadido algún elemento al vector ya no hay que recorrer más porque lo hizo en el bucle anterior
                        if (vRetorno.size() == 0) {
                            getSignatureNodesByDeepOrderRXadesTXL(hijos.item(i), nodoActual, i, vRetorno);
                        }
                    }
                }
            }

        }
    }

    /**
     * Versión recursiva del método que obtiene los nodo signature siguiendo una búsqueda en profundidad. Este método busca el countersignature y no le hace caso.
     * 
     * @param nodoActual
     * @param vRetorno
     */
    private static void getSignatureNodesByDeepOrderRNotCounter(Node nodoActual, ArrayList vRetorno) {

        if (nodoActual == null) {
            // no hago nada....
        }
        else {
            // primer trámite
            // tengo hijos???
            // si ese lo hago de esta manera para evitar un bucle innecesario en getchildnodes y que sea notorio
            if (nodoActual.hasChildNodes()) {

                NodeList hijos = nodoActual.getChildNodes();
                // Subtrees of CounterSignature are not entered. Other Signatures are still added
                // after the Signatures nested inside them.
                if (!"CounterSignature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) {

                    // navego por los hijos
                    for (int i = 0; i < hijos.getLength(); i++) {
                        getSignatureNodesByDeepOrderRNotCounter(hijos.item(i), vRetorno);
                    }

                }
                else {
                    SIALogger.println(3, "Es un countersignature con firmas serie");
                }
            }

            // segundo trámite
            // es un signature ??
            if ("Signature".equals(SIAXMLUtils.getNodeLocalName(nodoActual))) {
                // es un trozo de signature
                vRetorno.add(nodoActual);

            }
        }
    }

    /**
     * Método para bajar XADES-A a XADES-BES.
     * 
     * @param nodoRaiz
     * @throws SIAException
     */
    public static void lowerToXAdESBES(Node nodoRaiz) throws SIAException {

        ArrayList nodosUSP = null;
        ArrayList nodosHijo = new ArrayList();

        try {

            // Every UnsignedSignatureProperties in the tree is handled, including those inside a
            // CounterSignature.
            nodosUSP = getNodesByLocalName(nodoRaiz, "UnsignedSignatureProperties");
            // tratar cada nodo USP
            for (int i = 0; i < nodosUSP.size(); i++) {
                Node nodoUSPtratado = (Node) nodosUSP.get(i);
                NodeList hijosDeNodoUSPtratado = nodoUSPtratado.getChildNodes();
                nodosHijo.clear();
                // The children are copied first because getChildNodes is live and would shift
                // during removal.
                for (int k = 0; k < hijosDeNodoUSPtratado.getLength(); k++) {
                    nodosHijo.add(hijosDeNodoUSPtratado.item(k));
                }
                // recorrer e ir borrando todo salvo los CounterSignature
                for (int indiceHijos = 0; indiceHijos < nodosHijo.size(); indiceHijos++) {
                    Node hijoTratado = (Node) nodosHijo.get(indiceHijos);
                    if (!"CounterSignature".equals(SIAXMLUtils.getNodeLocalName(hijoTratado))) {

                        // Text nodes, whitespace included, are removed as well, so only
                        // CounterSignature children stay.
                        nodoUSPtratado.removeChild(hijoTratado);
                    }
                }

                // si se queda vacio, borrarlo del padre y sucesivamente.
                Node nodoPosiblementeVacio = nodoUSPtratado;
                // nodoRaiz is never removed; ancestors are removed only while they are left empty.
                while ((nodoPosiblementeVacio != nodoRaiz) && (!nodoPosiblementeVacio.hasChildNodes())) {
                    Node nodoABorrar = nodoPosiblementeVacio;
                    nodoPosiblementeVacio = nodoPosiblementeVacio.getParentNode();

                    nodoPosiblementeVacio.removeChild(nodoABorrar);
                }

            }
        }
        catch (DOMException e) {
            throw new SIAException(e, "405");
        }
        catch (RuntimeException e) {
            // Other runtime failures are reported as "405" without the cause.
            throw new SIAException("405");
        }
        finally {
            if (null != nodosUSP) {
                nodosUSP.clear();
            }
            nodosHijo.clear();
        }

    }

    /**
     * Método para obtener el primer nodo tipo elemento del documento.
     * 
     * @param doc
     * @return Node
     */
    public static Node getDocumentElement(Document doc) {

        // Returns the first element child, skipping comments or processing instructions before it,
        // and null when the document has no element.
        NodeList elems = doc.getChildNodes();
        Node tmp = null;
        for (int i = 0; i < elems.getLength(); i++) {
            tmp = elems.item(i);
            if (elems.item(i).getNodeType() == Node.ELEMENT_NODE) {
                return tmp;
            }
        }
        return null;

    }

    /**
     * Busca un atributo en un array de atributos.
     * 
     * @param el
     * @param nombreAt
     * @return Cadena vacía si no lo encuentra o la cadena con el valor si lo encuentra
     */
    public static String getValueAttrIgCase(Element el, String nombreAt) {

        // Returns "" rather than null when the attribute or an argument is missing, unlike
        // getAttrValue.
        if (el != null && nombreAt != null) {
            NamedNodeMap attrs = el.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node nod = attrs.item(i);
                if (nod instanceof Attr) {
                    Attr at = (Attr) nod;
                    if (at.getName().equalsIgnoreCase(nombreAt)) {
                        return at.getValue();
                    }
                }
            }
            return "";
        }
        else {
            return "";
        }

    }

    /**
     * Metodo que obtiene el id que hay que firmar de un documento
     * 
     * @param docBytes
     *            Documento.
     * @return String con el id.
     * @throws SIAException
     */
    public static String getIdAFirmar(byte[] docBytes) throws SIAException {
        ArrayList sigs = getSignatureNodesByDeepXadesTXL(byteArrayToDocument(docBytes, false));
        ArrayList salida = null;
        String idFirmar = null;
        for (int i = 0; i < sigs.size(); i++) {
            salida = new ArrayList();
            // Passing the same node as current and parent forces the serial branch. That gives
            // this Signature plus every Signature with children nested inside it. A size of 1
            // means nothing is nested: for A holding B holding C, only C gives size 1, and "#"
            // plus C's id is returned.
            getSignatureNodesByDeepOrderRXadesTXL((Node) sigs.get(i), (Node) sigs.get(i), 0, salida);
            if (salida.size() == 1) {
                // Two or more Signatures with no nested Signature form parallel branches, so no
                // single node to sign can be chosen.
                if (idFirmar != null) {
                    throw new SIAException("243", "Hay firmas en paralelo. Se desconoce el nodo a firmar");
                }

                // The id attribute is matched ignoring case, and without one the result is just
                // "#". The method returns null when no Signature qualifies.
                idFirmar = "#" + getValueAttrIgCase((Element) sigs.get(i), "id");
            }
        }

        return idFirmar;
    }

    /**
     * Método para obtener un atributo independientemente de su combinación de mayúsculas y minúsculas.
     * 
     * @param element
     * @return String con el nombre del atributo ID contenido en el elemento o null si no lo encuentra.
     */
    private static String getID(Element element) {
        String ret = null;
        NamedNodeMap namedNodeMap = element.getAttributes();
        Attr attr = null;
        for (int j = 0; j < namedNodeMap.getLength(); j++) {
            attr = (Attr) namedNodeMap.item(j);
            //Independientemente de cómo lo escriba en mayúscula y minúscula
            if (attr.getName().equalsIgnoreCase("id")) {
                ret = attr.getName();
                break;
            }

        }
        return ret;
    }

    /**
     * Dado un elemento, se busca que tenga un atributo id y se marca como tal utilizando {@link Element#setIdAttributeNode(Attr, boolean)}.<br>
     * Este método se llama recursivamente para el resto de elementos de la lista de hijos de <code>ele</code>.
     * 
     * @param ele
     */
    private static void getIds(Element ele) {
        //cojo sus hijos
        NodeList lista = ele.getChildNodes();
        //Actualizo el Id. Uso mi método
        String aux = getID(ele);
        if (aux != null) {
            Attr at = ele.getAttributeNode(aux);
            // Marking the attribute as an ID lets Document.getElementById resolve the element by
            // that value.
            ele.setIdAttributeNode(at, true);
        }
        //Si hay elementos los actualizo en el caso de que tenga ID
        Element auxEle = null;
        if (lista != null && lista.getLength() > 0) {
            for (int i = 0; i < lista.getLength(); i++) {

                // Only element children are visited.
                if (lista.item(i) instanceof Element) {
                    auxEle = (Element) lista.item(i);
                    getIds(auxEle);
                }
            }
        }
    }

    /**
     * Busca el elemento object y de existir comprueba si tiene qualifyingProperty.
     * 
     * @param node
     * @return El elemento de tipo object o null en caso de no encontrarlo
     * @throws SIAException
     */
    public static Element getDsObject(Node node) throws SIAException {

        String nameElement = "Object";
        Element eleReturn = null;
        NodeList hijos = null;
        try {
            //comprobamos si el nodo es object. Está en espacio de nombres ds
            if ((node.getNodeType() == Node.ELEMENT_NODE)
                    && ((nameElement.equals(node.getLocalName()) || node.getNodeName().endsWith(":" + nameElement)) || nameElement.equals(node.getNodeName()))) {
                //Ahora comprobamos si tiene un hijo de tipo QualifyingProperty. Buscamos en profundidad
                Element element = ((Element) node);
                // An Object without QualifyingProperties below it is skipped, but its descendants
                // are still searched; the first match in pre-order is returned.
                if (SIAXMLUtils.getFirtsElementByLocalName(element, "QualifyingProperties") != null) {
                    return element;
                }

            }
            hijos = node.getChildNodes();
            int limite = hijos.getLength();
            for (int i = 0; i < limite; i++) {
                if (null != (eleReturn = getDsObject(hijos.item(i)))) {
                    return eleReturn;
                }
            }
            return eleReturn;
        }

        catch (RuntimeException e) {
            SIALogger.println(1, SIAXMLUtils.SIAERRMSG + e.getMessage());
            throw new SIAException(e, "405", "Error en búsqueda de nodo: " + nameElement);
        }
    }
}
