package ip2.comun.seguridad.negocio.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaXML;
import ip2.comun.seguridad.negocio.DireccionPostal;
import ip2.comun.seguridad.negocio.Usuario;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Turns the XML or text responses of the security web services into users, error text and
 * dependency lists. Every XML parse goes through parseText, and any parse failure becomes an
 * ExcepcionTecnicaXML.
 */
public class RespuestasWSParser {
  
  /**
   * One message id and text are shared by every XML parse failure in this class. Only the method
   * name and arguments tell them apart.
   */
  private static final String ID_MEN_EXC_XML = "FRACC-XML.TEC.001";
  private static final String INFO_EXC_XML =
    "Ocurrió un problema al parsear la respuesta XML del servicio web.";
  
  
  /**
   * Obtiene los datos de un usuario a partir de una respuesta devuelta por
   * una invocación a un servicio web (en la que se devuelve un string que
   * representa un XML con los datos del usuario).
   * 
   * @param xmlDatosUsuario  texto que representa un fichero con los datos del 
   *                         usuario (en formato XML).
   * @return  bean representativo del usuario (devuelve null en el caso de
   *          no encontrar ningún usuario).
   * @throws ExcepcionTecnicaXML  en el caso de que se produzca un error al
   *                              parsear el XML.
   */
  public static Usuario getUsuarioFromRespuestaWS(String xmlDatosUsuario)
    throws ExcepcionTecnicaXML {
    
    final String METODO = "getUsuarioFromRespuestaWS()";
    final Object[] ARGS = {xmlDatosUsuario};
    
    Usuario usuario = null;
    try {
      Document documentoDatosUsuario = parseText(xmlDatosUsuario);
      // This only checks that the root has a "Table" child. The user is then built from the root's
      // first child, whatever its name.
      Element datosUsuario = documentoDatosUsuario.getRootElement().element("Table");
      if (datosUsuario != null) {
        Iterator it = documentoDatosUsuario.getRootElement().elements().iterator();
        // Only the first child is read. If there are more, they are ignored, and with no "Table"
        // the result stays null.
        if (it.hasNext()) {
          usuario = getUsuarioFromXML((Element)it.next());
        }
      }
    }
    catch (DocumentException docEx) {
      throw new ExcepcionTecnicaXML(ID_MEN_EXC_XML, RespuestasWSParser.class.getName(), METODO,
                                    ARGS, docEx, INFO_EXC_XML);
    }
    
    return usuario;
  }
  
  public static StringBuffer getErroresFromRespuestaWS(String respuestaWS)
  throws ExcepcionTecnicaXML {
    final String METODO = "getErroresFromRespuestaWS()";
    StringBuffer errores = new StringBuffer("");
    try {

      // The result is empty when the root has no "Error" child. Otherwise it is "Error: " followed
      // by that element's text.
      Document document = parseText(respuestaWS);
      Element error = document.getRootElement().element("Error");
      if (error != null) {
      errores = errores.append("Error: ").append((String)error.getData());
      }
      
    }
    catch (DocumentException docEx) {
      throw new ExcepcionTecnicaXML(ID_MEN_EXC_XML, RespuestasWSParser.class.getName(), METODO,
                                    new Object[]{respuestaWS},
                                    docEx, INFO_EXC_XML);
    }
    return errores;
  }
  
  
  
  /**
   * Obtiene los datos de un conjunto de usuarios a partir de una respuesta 
   * devuelta por una invocación a un servicio web (en la que se devuelve un
   * string que representa un XML con los datos del usuario).
   * 
   * @param xmlDatosUsuario  texto que representa un fichero con los datos del 
   *                         usuario (en formato XML).
   * 
   * @return  beans representativos del usuario (devuelve una lista vacía en el 
   *          caso de  no encontrar ningún usuario).
   * 
   * @throws ExcepcionTecnicaXML  en el caso de que se produzca un error al
   *                              parsear el XML.
   */
  public static Collection<Usuario> getUsuariosFromRespuestaWS(String xmlDatosUsuario)
    throws ExcepcionTecnicaXML {
    
    final String METODO = "getUsuariosFromRespuestaWS()";
    
    ArrayList<Usuario> listaUsuarios = new ArrayList<Usuario>();

    try {
      Document documentoDatosUsuario = parseText(xmlDatosUsuario);
      // Without a "Table" child the empty list is returned, never null.
      Element datosUsuario = documentoDatosUsuario.getRootElement().element("Table");
      if (datosUsuario != null) {
        // Every direct child of the root becomes one user, not only the "Table" elements.
        Iterator it = documentoDatosUsuario.getRootElement().elements().iterator();
        while(it.hasNext()) {
          listaUsuarios.add(getUsuarioFromXML((Element)it.next()));
        }
      }
    }
    catch (DocumentException docEx) {
      throw new ExcepcionTecnicaXML(ID_MEN_EXC_XML, RespuestasWSParser.class.getName(), METODO,
                                    new Object[]{xmlDatosUsuario},
                                    docEx, INFO_EXC_XML);
    }
    
    return listaUsuarios;
  }
  
  
  
  public static Collection<StringBuffer> getDependenciasFromRespuestaWS(String xmlDatosDependencia,
                                                                        Boolean parseaTodas)
    throws ExcepcionTecnicaXML {
    
    final String METODO = "getUsuarioFromRespuestaWS()";
    final Object[] ARGS = {xmlDatosDependencia};
    
    // A null response skips parsing and returns this empty list.
    ArrayList<StringBuffer> listaDependencias = new ArrayList<StringBuffer>();
    try {
      
      if (xmlDatosDependencia!=null) {
        Document documentDatosDependencia = parseText(xmlDatosDependencia);
        Element datosDependencia = documentDatosDependencia.getRootElement().element("Table");
        if (datosDependencia != null) {
          Iterator it = datosDependencia.elements().iterator();
          String letras = null;
          String dependencia = null;
          while(it.hasNext()) {
            Element datoDependencia = (Element) it.next();
            if ("letras".equals(datoDependencia.getQName().getName())) {
              letras = (String) datoDependencia.getData();
            }
            if ("dependencia".equals(datoDependencia.getQName().getName())) {
              dependencia = (String) datoDependencia.getData();                
            }
            
            if (letras != null && dependencia != null) {
              listaDependencias.add(new StringBuffer(letras).append(" (").append(dependencia).append(")"));
              letras = null;
              dependencia = null;
            
              // Si no se piden todas, sólo se parsea el primer elemento
              if (!parseaTodas)
                break;
            }
          }
        }
      }
    }
    catch (DocumentException docEx) {
      throw new ExcepcionTecnicaXML(ID_MEN_EXC_XML, RespuestasWSParser.class.getName(), METODO,
                                    ARGS, docEx, INFO_EXC_XML);
    }
    
    return listaDependencias;
  }
  
  
  /**
   * Pone los datos de una respuesta devuelta por una invocación a un servicio web 
   * en un objeto "Usuario".
   * 
   * @param xmlDatosUsu  texto que representa un fichero con los datos del 
   *                     usuario (en formato XML).
   * @param usuario      usuario en el que se ponen los datos.
   * 
   * @throws ExcepcionTecnicaXML  en el caso de que se produzca un error al
   *                              parsear el XML. 
   */
  public static void getDatosUsuFromRespuestaWS(String xmlDatosUsu, Usuario usuario)
    throws ExcepcionTecnicaXML {
    
    final String METODO = "getDatosUsuFromRespuestaWS()";
    final Object[] ARGS = {xmlDatosUsu};
    
    try {
      Document documentoDatosUsu = parseText(xmlDatosUsu);
      
      // The expected shape is root, then a dataset element, then a table element with the fields.
      // Only the first element at each level is used. If either level is empty, usuario is left
      // untouched.
      Iterator itRoot = documentoDatosUsu.getRootElement().elements().iterator();
      if (itRoot.hasNext()) {
        Element xmlElementNewDataset = (Element)itRoot.next();
        Iterator itNodoNewDataset = xmlElementNewDataset.elements().iterator();

        if (itNodoNewDataset.hasNext()) {
          
          String letrasDep = null;
          String cargo = null;
          Boolean esInterno = null;
          String codigoNumericoLogin = null;
          String nombreCompleto = null;
          String correo = null;
          String centroAlQuePertenece = null;
          
          Element xmlTable = (Element)itNodoNewDataset.next();
          Iterator itNodoTable = xmlTable.elements().iterator();
          
          while (itNodoTable.hasNext()) {
            Element datoUsuario = (Element) itNodoTable.next();
            if ("letras".equals(datoUsuario.getQName().getName())) {
              letrasDep = (String) datoUsuario.getData();
            }
            if ("usuario".equals(datoUsuario.getQName().getName())) {
              codigoNumericoLogin = (String) datoUsuario.getData();
            }
            if ("nombrecompleto".equals(datoUsuario.getQName().getName())) {
              nombreCompleto = (String) datoUsuario.getData();
            }
            if ("correo".equals(datoUsuario.getQName().getName())) {
              correo = (String) datoUsuario.getData();
            }
            if ("centroalquepertenece".equals(datoUsuario.getQName().getName())) {
              centroAlQuePertenece = (String) datoUsuario.getData();
            }
            if ("esinterno".equals(datoUsuario.getQName().getName())) {
              // This is true only for exactly "S". Any other text gives false, and a missing
              // element leaves it null.
              esInterno = ("S".equals((String) datoUsuario.getData()));
            }
            if ("cargo".equals(datoUsuario.getQName().getName())) {
              cargo = (String) datoUsuario.getData();
            }
            
          }
          
          // Empty strings are stored as null so that a missing field and a blank one look the
          // same.
          usuario.setAcronimoDependencia(((letrasDep)!=null && !"".equals(letrasDep))?letrasDep:null);
          usuario.setCodigoNumericoLogin(((codigoNumericoLogin)!=null && !"".equals(codigoNumericoLogin))?codigoNumericoLogin:null);
          // This receives the raw values, before the empty-to-null step applied to the other
          // fields.
          usuario.setLogin(letrasDep, codigoNumericoLogin);
          usuario.setCargo(((cargo)!=null && !"".equals(cargo))?cargo:null);
          usuario.setEmail(((correo)!=null && !"".equals(correo))?correo:null);
          usuario.setNombreCompleto(((nombreCompleto)!=null && !"".equals(nombreCompleto))?nombreCompleto:null);
          usuario.setDependencia(((centroAlQuePertenece)!=null && !"".equals(centroAlQuePertenece))?centroAlQuePertenece:null);
          usuario.setInterno(esInterno);
        }
      }
    }
    catch (DocumentException docEx) {
      throw new ExcepcionTecnicaXML(ID_MEN_EXC_XML, RespuestasWSParser.class.getName(), METODO,
                                    ARGS, docEx, INFO_EXC_XML);
    }
    
  }
  
  
  /**
   * Creea un bean con los datos del usuario a partir de un fichero XML.
   * 
   * @param xmlElement  representación XML de los datos del usuario.
   * @return            usuario en cuestión.
   */
  private static Usuario getUsuarioFromXML(Element xmlElement) {
    
    Usuario usuario            = null;
    // These start as "" rather than null. The login check and the full-name fallback below compare
    // against "" and call trim() on them.
    String dni                 = "";
    String telefono            = "";
    String nombreCompleto      = "";
    String email               = "";
    String apellido1           = "";
    String apellido2           = "";
    String nombre              = "";
    String letrasLogin         = "";
    String codigoLogin         = "";
    String login               = "";
    DireccionPostal direccionPostal = new DireccionPostal();
    
    Iterator it = xmlElement.elements().iterator();
    while(it.hasNext()) {
      Element datoUsuario = (Element) it.next();
      if ("letras".equals(datoUsuario.getQName().getName())) {
        letrasLogin = (String) datoUsuario.getData();
      }
      if ("usuario".equals(datoUsuario.getQName().getName())) {
        codigoLogin = (String) datoUsuario.getData();
      }
      if ("displayname".equals(datoUsuario.getQName().getName())) {
        nombreCompleto = (String) datoUsuario.getData();
      }
      if ("direccion".equals(datoUsuario.getQName().getName())) {
        direccionPostal.setDireccion((String) datoUsuario.getData());
      }
      if ("localidad".equals(datoUsuario.getQName().getName())) {
        direccionPostal.setLocalidad((String) datoUsuario.getData());
      }
      if ("provincia".equals(datoUsuario.getQName().getName())) {
        direccionPostal.setProvincia((String) datoUsuario.getData());
      }
      if ("codigo_postal".equals(datoUsuario.getQName().getName())) {
      	// An empty postal code leaves it null. A non-numeric one throws NumberFormatException,
      	// which this method does not catch.
      	String codigoPostal = ((String) datoUsuario.getData()).trim();
      	direccionPostal.setCodigoPostal("".equals(codigoPostal) ? null : Integer.valueOf(codigoPostal));
      }
      if ("mail".equals(datoUsuario.getQName().getName())) {
        email = (String) datoUsuario.getData();
      }
      if ("ap1".equals(datoUsuario.getQName().getName())) {
        apellido1 = (String) datoUsuario.getData();
      }
      if ("ap2".equals(datoUsuario.getQName().getName())) {
        apellido2 = (String) datoUsuario.getData();
      }
      if ("nombre".equals(datoUsuario.getQName().getName())) {
        nombre = (String) datoUsuario.getData();
      }
      if ("dni".equals(datoUsuario.getQName().getName())) {
        dni = (String) datoUsuario.getData();
      }
      if ("telefono".equals(datoUsuario.getQName().getName())) {
        telefono = (String) datoUsuario.getData();
      }
      
      // The login is set only when both parts are present, for example letras "AB" and usuario
      // "123" give "AB123". Otherwise it stays "".
      if (!"".equals(letrasLogin) && !"".equals(codigoLogin)) {
        login = new StringBuilder(letrasLogin).append(codigoLogin).toString();
      }
      
      // The user is rebuilt after each child with the values gathered so far, so the last pass
      // holds all fields. With no children at all, the method returns null.
      usuario = new Usuario(login);
      usuario.setAcronimoDependencia(letrasLogin);
      usuario.setCodigoNumericoLogin(codigoLogin);
      usuario.setNombreCompleto(nombreCompleto);
      usuario.setEmail(email);
      usuario.setDireccionPostal(direccionPostal);
      usuario.setDni(dni);
      usuario.setApellido1(apellido1);
      usuario.setApellido2(apellido2);
      usuario.setNombre(nombre);
      usuario.setTelefono(telefono);
    }
    
    // Sin "displayname", el nombre completo se compone con apellidos y nombre
    if (usuario != null && "".equals(nombreCompleto.trim())) {
      // Example: ap1 "A", ap2 "B", nombre "C" give "A B, C".
      StringBuffer nomCompleto = new StringBuffer(apellido1.trim());
      nomCompleto.append(' ')
                 .append(apellido2.trim())
                 .append(", ")
                 .append(nombre.trim());
      usuario.setNombreCompleto(nomCompleto.toString());
    }
    
    return usuario;
  }
  
  
  /**
   * Devuelve el dato recibido (quitando antes, caso de tener, los 
   * caracteres de control que ponemos al principio del dato en los
   * servicios web).
   * 
   * @param respuestaWS              respuesta devuelta por el servicio web (dato).
   * @param operacionWSInvocada      operación del servicio web invocado.
   * 
   * @return  dato obtenido.
   *              
   * @throws ExcepcionTecnicaSeguridad  en el caso de que ocurra un problema 
   *                                    técnico al consultar el dato en el 
   *                                    servicio web. Esto ocurre cuando la 
   *                                    respuesta del servicio web comienza con
   *                                    "1#" (para ver diferencia con "11#" y 
   *                                    no confundir).
   */
  public static String getDatoSinCaracteresControl(String respuestaWS, 
                                                   String operacionWSInvocada)
    throws ExcepcionTecnicaSeguridad {
    
    final String METODO = "getDato()";
    final Object[] ARGS = {respuestaWS, operacionWSInvocada};
    
    // This must run before the "0#" stripping. "11#" does not match, because its second character
    // is not '#'.
    if (respuestaWS.startsWith("1#")) {
      // The service answers "1#<error>#", so a closing '#' is left out of the message.
      String info = new StringBuffer("La operación ")
        .append(operacionWSInvocada)
        .append(" del servicio web no pudo obtener el dato solicitado y devolvió el siguiente error: ")
        .append(respuestaWS.endsWith("#") ? respuestaWS.substring(2, Math.max(2, respuestaWS.length()-1)) : respuestaWS.substring(2))
        .toString();
      
      throw new ExcepcionTecnicaSeguridad("FRACC.WES.TEC.000", 
                                          RespuestasWSParser.class.getName(),
                                          METODO,
                                          ARGS,
                                          info);
    }
    else {
      // Any response that does not start with "1#" reaches here, including those with no prefix.
      return getDatoSinCaracteresControl(respuestaWS);
    }
  }
  
  
  /**
   * All XML parsing in this class goes through here, so any change to the reader settings applies
   * to every response.
   */
  private static Document parseText(String texto) throws DocumentException {
    SAXReader reader = new SAXReader();
    // External general and parameter entities and external DTD loading are turned off. This keeps
    // a DOCTYPE in a response from making the parser read files or URLs.
    try {
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (SAXException saxEx) {
      // A parser that rejects a feature is reported as an XML parse failure, so callers see the
      // same exception type.
      throw new DocumentException(saxEx);
    }
    // Any entity that is still referenced resolves to empty input instead of being fetched.
    reader.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    return reader.read(new StringReader(texto));
  }
  
  
  /**
   * "0#abc" gives "abc". Any other text, "1#" included, is returned unchanged. A null response
   * throws NullPointerException.
   */
  public static String getDatoSinCaracteresControl(String respuestaWS) {
    String dato = null;
    
    if (respuestaWS.startsWith("0#")) {
      dato = respuestaWS.substring(2);
    }
    else {
      dato = respuestaWS;
    }
    
    return dato;
  }  
}
