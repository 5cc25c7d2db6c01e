/*
 * Works out how a stored or uploaded document should be named, typed and shown, and renders its
 * electronic signatures as HTML tables for a browser page. It also forwards hash,
 * offline-signature and repository requests to the signature and document-management services.
 * When no file name is given, the guardarDatos methods detect the file type from the content, and
 * the obtenerFirmas family then uses that extension to decide whether to look for signatures at
 * all. Helper objects (docfir, gesFirm, gdocSgife, firmaSer) are created on first use and kept in
 * fields, so whichever method runs first chooses how a helper is configured for the rest of the
 * instance's life. The two lookup tables translate between extensions and MIME types in both
 * directions, with "text/plain" and "txt" as the fallbacks.
 */
package ip2.comun.visordocumentos.negocio;

import es.mellelin.gestordocumentos.visualizar.VisorDocumentos;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.DocumentoFirmadoNegocio;
import ip2.comun.sgife.negocio.FirmaServidorNegocio;
import ip2.comun.sgife.negocio.GestionFirmadosNegocio;
import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.sgife.negocio.ParametrosSGIFENegocio;
import ip2.comun.sgife.negocio.TOObjetoFirma;
import ip2.comun.sgife.utilidades.DatosFicheroNegocio;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.texto.Conversion;
import ip2.gdoc.core.beans.Documento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.sgife.GDOCSgife;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;

import org.apache.commons.io.FilenameUtils;

/**
 * Clase para realizar el descargar documento.
 */
public class VerDocumentoNegocio {
    /** Nombre de esta clase. */
    private static final String ESTA_CLASE = VerDocumentoNegocio.class.getName();
    
    
    /** Clase para leer los datos del fichero firmado. */
    DocumentoFirmadoNegocio docfir = null;

    /** Clase para obtener los datos de la firma */
    GestionFirmadosNegocio gesFirm = null;
    
    /** Clase para tratar el GDOC */
    GDOCSgife gdocSgife;
    /**
     * Server-side signing helper, created lazily by obtenerHashDocumento or
     * obtenerUnionFirmaOffLine and then reused, so the IParametrosSGIFE passed on the first of
     * those calls decides its configuration.
     */
    FirmaServidorNegocio firmaSer = null;

    /** Clase de trazas. */
    Traza traza = new Traza(this.getClass());
    
    // Contenido del documento tratado
    byte[] doc = null;
    
  
    /**
     * Extension-to-MIME table owned by this instance; it stays null until obtenerContentType first
     * calls generarTipos, and every later lookup fills it again.
     */
    Hashtable contentType=null;
    /**
     * MIME-to-extension table. It is static, so all instances share one table, which
     * generarExtTipos creates once and fills again on each obtenerExtType call.
     */
    static Hashtable extType=null;
    
    /**
     * Fills the bean fields NOMDOC, NOMFICH and EXTENSION. A non-empty file name wins. Otherwise
     * the content is tested in a fixed order (TELCON, then PDF, then XML), and finally the MIME
     * type decides. In the last three cases a default file name replaces the given one.
     */
    public void guardarDatosBean(BeanGenerico bean,
                                 String       nombreDocumento,
                                 String       nombreFichero,
                                 String       tipoMime,
                                 byte[]         doc) 
                                 throws ExcepcionFuncional {
        bean.setCampo("NOMDOC", nombreDocumento);
        bean.setCampo("NOMFICH", nombreFichero);
        String extension = "";
        // Empty and null names both lead to content sniffing. A name such as "informe.pdf" skips
        // sniffing entirely, so the stored bytes are never checked against the extension.
        if((nombreFichero != null) && (!nombreFichero.equals(""))) {
            extension = DatosFicheroNegocio.obtenerExtension(nombreFichero);
            // Both branches store the same value as obtenerExtension returns; "xsig" is only split
            // out as its own case here.
            if((extension != null) && (extension.equals("xsig"))) {
                bean.setCampo("EXTENSION","xsig");
            } else {
                bean.setCampo("EXTENSION",extension);
            }
        } else if(esTELCON(new ByteArrayInputStream(doc))){
            bean.setCampo("EXTENSION", "tcn");
            bean.setCampo("NOMFICH", "DocumentoContable.tcn");
        } else if(esPDF(new ByteArrayInputStream(doc))){
            bean.setCampo("EXTENSION", "pdf");
            bean.setCampo("NOMFICH", "DocumentoPDF.pdf");
        } else if(esXML(new ByteArrayInputStream(doc))){
            bean.setCampo("EXTENSION", "xml");
            bean.setCampo("NOMFICH", "DocumentoXML.xml");
        } else {
            // Fallback when none of the content signatures match. For example, tipoMime
            // "image/png" gives extension "png" and name "fichero.png", while an unknown or empty
            // type gives "txt" and "fichero.txt".
            extension = obtenerExtType(tipoMime);
            bean.setCampo("EXTENSION", extension);
            bean.setCampo("NOMFICH", "fichero."+extension);
        }
    	
    }
    
    /**
     * Same decision sequence as guardarDatosBean, but it writes to the TOVisualizaDocumento
     * setters instead of bean fields, so any change to the detection order must be made in both
     * methods to keep them consistent.
     */
    public void guardarDatosTO(TOVisualizaDocumento toVis,
                                 String       nombreDocumento,
                                 String       nombreFichero,
                                 String       tipoMime,
                                 byte[]         doc) 
                                 throws ExcepcionFuncional {
        toVis.setNomDoc(nombreDocumento);
        toVis.setNomFich(nombreFichero);
        String extension = "";
        if((nombreFichero != null) && (!nombreFichero.equals(""))) {
            extension = DatosFicheroNegocio.obtenerExtension(nombreFichero);
            if((extension != null) && (extension.equals("xsig"))) {
                toVis.setExtension("xsig");
            } else {
                toVis.setExtension(extension);
            }
        } else if(esTELCON(new ByteArrayInputStream(doc))){
            toVis.setExtension("tcn");
            toVis.setNomFich("DocumentoContable.tcn");
        } else if(esPDF(new ByteArrayInputStream(doc))){
            toVis.setExtension("pdf");
            toVis.setNomFich("DocumentoPDF.pdf");
        } else if(esXML(new ByteArrayInputStream(doc))){
            toVis.setExtension("xml");
            toVis.setNomFich("DocumentoXML.xml");
        } else {
            extension = obtenerExtType(tipoMime);
            toVis.setExtension(extension);
            toVis.setNomFich("fichero."+extension);
        }
    	
    }
    
    /**
     * Converts a signed XAdES document through the document manager, lazily creating gdocSgife
     * with its no-argument constructor if no other method has created it yet. Any failure,
     * including one inside the conversion, is rethrown as GestorDocException.
     */
    public byte[] reducirDocumentoParaFirmar(byte[] docFir) throws GestorDocException {
    	try {
    		if (gdocSgife == null) {
    			gdocSgife = new GDOCSgife();
            }
    		// The target profile is passed as the fixed text "XADES-X-L"; the reduced bytes
    		// replace the local reference and are returned to the caller.
    		docFir = gdocSgife.reducirDocumentoXADES(docFir, "XADES-X-L");
    		
    		return docFir;
    	}
    	catch(Exception e) {
    		throw new GestorDocException("Error al tratar de reducir el documento XADES.", e);
    	}
    }
    
    /**
     * Builds the HTML signature table for raw bytes, taking the type from the bean's EXTENSION
     * field and the browser from NAVEGADOR. Office, PDF and TELCON extensions are answered with
     * the "No hay firmas." table without inspecting the bytes.
     */
    public String obtenerFirmas(byte[] doc, BeanGenerico bean) throws ExcepcionFuncional {
        String tag = new String("");
        
        try {
            bean.getCampo("NOMFICH");
            String extension = bean.getCampo("EXTENSION");
            
            if(doc == null) {
                Object[] args = {doc, bean};

                throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE,"obtenerFirmas", args,
                "No se ha pasado un documento o está vacío.");
            }
            // The comparison is case-sensitive, so "PDF" or "Doc" do not match and the document
            // goes on to the signature check. This list has six entries; esExtensionValida, used
            // by the other overloads, also excludes tif, jpg and rtf.
            if((extension.compareTo("doc") != 0) && 
                    (extension.compareTo("docx") != 0) &&
                    (extension.compareTo("xls") != 0) &&
                    (extension.compareTo("xlsx") != 0) &&
                    (extension.compareTo("pdf") != 0) && 
                    (extension.compareTo("tcn") != 0)) {
                if(docfir == null) {
                    docfir = new DocumentoFirmadoNegocio();
                }
                // Only documents recognised as signed by DocumentoFirmadoNegocio reach the
                // signature lookup; the rest get the fixed no-signature table.
                if(docfir.esFirmado(doc)) {
                    if(gesFirm == null) {
                        gesFirm = new GestionFirmadosNegocio();
                    }
                    String[][] firmas = (String[][])null;
                    // The map result is preferred: when it has at least one element, element 0 is
                    // taken as the String[][] of signatures. Only a null or empty result falls
                    // back to obtenerFirmas(doc).
                    Object[] firmasMap = gesFirm.obtenerFirmasMap(doc);
                    if(firmasMap!=null && firmasMap.length>=1) {
                      if(firmasMap[0]!=null){
                        firmas = (String[][])firmasMap[0];
                      }
                    } else {
                      // Reached only when the map call returned null or an empty array.
                      firmas = gesFirm.obtenerFirmas(doc);
                    }
                    tag = "<TABLE BORDER=\"0\" WIDTH='100%' " +
                          "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                          "<TD align=\"left\"> \r\n";
                    // The array is walked from the end, so with three signatures the HTML shows
                    // index 2 first, then 1, then 0.
                    for(int i=firmas.length - 1; i >= 0; i--) {
                        tag += gesFirm.dibujarFirma(firmas[i], bean.getCampo("NAVEGADOR"));
                    }
                    tag += "</TD></TR> \r\n</TABLE> \r\n";

                    // Accented and other special letters produced by dibujarFirma are turned into
                    // HTML entities here, after the table has been closed, so the markup itself is
                    // never altered.
                    tag =  reemplazarCaracteres(tag.toString());
                } else {
                    // Signed-check failed: the same nested two-table markup as obtenerTagSINFirma
                    // produces, written here with double quotes on the outer BORDER attribute.
                    tag = "<TABLE BORDER=\"0\" WIDTH='100%' " +
                          "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                          "<TD align=\"left\"> \r\n" +
                          "<TABLE BORDER=\"1\" WIDTH='100%' " +
                          "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                          "<TD align=\"left\"><b>&nbsp;No hay firmas.</b>" +
                          "</TD></TR></TABLE></TD></TR></TABLE>";
                }
            } else {
                // Excluded extensions produce exactly the same markup as an unsigned document, so
                // the caller cannot tell the two cases apart from the result.
                tag = "<TABLE BORDER=\"0\" WIDTH='100%' " +
                      "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                      "<TD align=\"left\"> \r\n" +
                      "<TABLE BORDER=\"1\" WIDTH='100%' " +
                      "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                      "<TD align=\"left\"><b>&nbsp;No hay firmas.</b>" +
                      "</TD></TR></TABLE></TD></TR></TABLE>";
            }
        } catch (ExcepcionTecnica et) {
            Object[] args = {doc, bean};
            // ExcepcionTecnica is rewrapped with its own getMensaje text; any other exception,
            // including a null extension reaching compareTo, is wrapped in the next clause using
            // getMessage.
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmas", args, et,
                                        "Error al recuperar las firmas del documento. " +
                                        et.getMensaje());
        } catch (Exception eg) {
            Object[] args = {doc, bean};
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmas", args, eg,
                                        "Error al recuperar las firmas del documento. " +
                                        eg.getMessage());
        }
        return tag;
    }
    
    /**
     * Método para obtener el contenido html con la lista de firmas del documento.
     * @param  toVis.
     * @param  navegador.
     * @return String.
     * @throws ExcepcionFuncional.
     */ 
   
    public String obtenerFirmas(TOVisualizaDocumento toVis, String navegador) throws ExcepcionFuncional {
        // Works like the byte[] overload, but reads the document, name and extension from the TO.
        // It also records on the TO a plain-text summary of the signers and whether any signature
        // failed verification.
        String tag = new String("");
        
        try {
            toVis.getNomFich();
            // The extension is expected to have been set beforehand, for instance by
            // guardarDatosTO.
            String extension = toVis.getExtension();
            String desCortVer = "";
            byte[] doc = toVis.getDocumento();
            boolean errorFirma = false;
            // Numbering in the summary starts at 1 and rises while the loop index falls, so "Firma
            // 1" describes the last array entry.
            int contadorNumeroFirmas=1;
            
            if(doc == null) {
                Object[] args = {toVis, navegador};

                throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmas", args,
                "No se ha pasado un documento o está vacío.");
            }
            if((extension.compareTo("doc") != 0) && 
                    (extension.compareTo("docx") != 0) &&
                    (extension.compareTo("xls") != 0) &&
                    (extension.compareTo("xlsx") != 0) &&
                    (extension.compareTo("pdf") != 0) && 
                    (extension.compareTo("tcn") != 0)) {
                if(docfir == null) {
                    docfir = new DocumentoFirmadoNegocio();
                }
                // Unlike the byte[] overload, this uses esDocFirmado and treats any non-null
                // result as "signed".
                if(docfir.esDocFirmado(doc) != null) {
                    if(gesFirm == null) {
                        gesFirm = new GestionFirmadosNegocio();
                    }
                    String[][] firmas = (String[][])null;
                    Object[] firmasMap = gesFirm.obtenerFirmasMap(doc);
                    if(firmasMap!=null && firmasMap.length>=1) {
                      if(firmasMap[0]!=null){
                        firmas = (String[][])firmasMap[0];
                      }
                    } else {
                      firmas = gesFirm.obtenerFirmas(doc);
                    }
                    tag = "<TABLE BORDER=\"0\" WIDTH='100%' " +
                          "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                          "<TD align=\"left\"> \r\n";
                    int pos=0;
                    String firmante="";
                    for(int i=firmas.length - 1; i >= 0; i--) {
                        tag += gesFirm.dibujarFirma(firmas[i], navegador);
                        
                        pos = firmas[i][1].indexOf(",");
                        if(pos!=-1){
                            firmante= firmas[i][1].substring(3, pos);
                        }else{
                            firmante= firmas[i][1].substring(3, firmas[i][1].length());
                        }
                        // Each line has the form "Firma N:" followed by the second column of the
                        // signature row and a newline, e.g. "Firma 1:CN=Nombre,O=Org\n".
                        desCortVer +="Firma "+contadorNumeroFirmas+":"+firmas[i][1]+"\n";
                        contadorNumeroFirmas++;
                        // Once errorFirma turns true it stays true. A row containing "Firma
                        // válida" sets it only if that row also contains "ERROR:"; any row without
                        // "Firma válida" sets it to true whatever else it contains.
                        if(!errorFirma){
                            if(firmas[i][0].indexOf("Firma válida")!=-1){
                                errorFirma=firmas[i][0].indexOf("ERROR:")!=-1;
                            }else{
                                if(firmas[i][0].indexOf("ERROR:")==-1){
                                    errorFirma=true;
                                }else{
                                    errorFirma=true;
                                }
                            }
                        }
                    }
                    tag += "</TD></TR> \r\n</TABLE> \r\n";

                    tag =  reemplazarCaracteres(tag.toString());
                    
                    // The summary is stored only on the signed path; both no-signature paths store
                    // "No hay firmas." instead.
                    toVis.setDesCortaVerif(desCortVer);
                } else {
                    tag = "<TABLE BORDER=\"0\" WIDTH='100%' " +
                          "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                          "<TD align=\"left\"> \r\n" +
                          "<TABLE BORDER=\"1\" WIDTH='100%' " +
                          "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                          "<TD align=\"left\"><b>&nbsp;No hay firmas.</b>" +
                          "</TD></TR></TABLE></TD></TR></TABLE>";
                    // Unsigned content keeps errorFirma at its initial false, so "no signatures"
                    // is reported as no error.
                    toVis.setDesCortaVerif("No hay firmas.");
                }
            } else {
                tag = "<TABLE BORDER=\"0\" WIDTH='100%' " +
                      "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                      "<TD align=\"left\"> \r\n" +
                      "<TABLE BORDER=\"1\" WIDTH='100%' " +
                      "CELLSPACING='0' CELLPADDING='0'> \r\n<TR>" +
                      "<TD align=\"left\"><b>&nbsp;No hay firmas.</b>" +
                      "</TD></TR></TABLE></TD></TR></TABLE>";
                toVis.setDesCortaVerif("No hay firmas.");
            }
            // Runs on every path that reaches the end of the try, so errorFirma is reset on the TO
            // even when no signatures were found.
            toVis.setErrorFirma(errorFirma);
        } catch (ExcepcionTecnica et) {
            Object[] args = {toVis, navegador};
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmas", args, et,
                                        "Error al recuperar las firmas del documento. " +
                                        et.getMensaje());
        } catch (Exception eg) {
            Object[] args = {toVis, navegador};
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmas", args, eg,
                                        "Error al recuperar las firmas del documento. " +
                                        eg.getMessage());
        }
        return tag;
    }
    
    /**
     * Copies the TO's name and extension into the bean, lets the byte[] overload build the
     * displayable view, and then copies the possibly changed name and extension back to the TO.
     * The order matters: the TO holds the final values only after the inner call returns.
     */
    public InputStream obtenerContenidoDoc(TOVisualizaDocumento toVisu, BeanGenerico bean) throws ExcepcionFuncional {
        InputStream is = null;
        try {
            
            bean.setCampo("NOMFICH", toVisu.getNomFich());
            bean.setCampo("EXTENSION", toVisu.getExtension());
            
            // Keeps the document bytes in the instance field doc, so they are still available
            // after this call returns.
            doc = toVisu.getDocumento();
           
           
            is = obtenerContenidoDoc(doc,bean);  
            
            // The inner call has already replaced EXTENSION and NOMFICH with the view's values, so
            // the TO receives the converted name, not the one it passed in.
            toVisu.setExtension(bean.getCampo("EXTENSION"));
            toVisu.setNomFich(bean.getCampo("NOMFICH"));
       
        } catch (Exception et) {
            Object[] args = {toVisu, bean};
            throw new ExcepcionFuncional("GDOC.FUN.DOC.003", ESTA_CLASE, "obtenerContenidoDoc", args,et,
                                        "Error al recuperar el contenido del documento. " +
                                        et.getMessage());
        }  
        return is;
    }    
    
    /**
     * Asks VisorDocumentos for a viewable form of the bytes under the bean's file name. It then
     * rewrites the bean's extension and name to match the returned file and wraps that file's
     * bytes in a ByteArrayInputStream.
     */
    public InputStream obtenerContenidoDoc(byte[] doc, BeanGenerico bean) throws ExcepcionFuncional {
        InputStream is=null;
        try {
            String nombreFichero = bean.getCampo("NOMFICH");
            String extension = bean.getCampo("EXTENSION");

            VisorDocumentos visorDoc = new VisorDocumentos();
            // The extension read from the bean above is not passed on; only the file name guides
            // the viewer.
            Documento documentoSalida = visorDoc.getVistaFichero(doc, nombreFichero);
            // The extension is recomputed from the output file name. For example, an output named
            // "vista.pdf" gives "pdf" even if the input was a "docx".
            extension = FilenameUtils.getExtension(documentoSalida.getNombreFichero());
            bean.setCampo("EXTENSION", extension);
            bean.setCampo("NOMFICH", documentoSalida.getNombreFichero());
            
            is = new ByteArrayInputStream(documentoSalida.getFichero()); 
        } catch (Exception e) {
            Object[] args = {doc, bean};
            throw new ExcepcionFuncional("GDOC.FUN.DOC.003", ESTA_CLASE, "obtenerContenidoDoc", args, e,
                "Error al recuperar el contenido del documento. " + e.getMessage());
        }
        return is;
    }

    /**
     * Método para obtener los datos necesarios para poder realizar una firma del documento.
     * @param doc.
     * @param nombreFichero.
     * @param bean.
     * @return void.
     * @throws ExcepcionFuncional.
     */ 
    public void obtenerDatosDocAFirmar(byte [] doc,
                                        String nombreFichero,
                                        BeanGenerico bean) throws ExcepcionFuncional {
        //1. Se coge el array de bytes .
        //2. se convierte el array de bytes a String
        //3. se almacena en el bEAN el fichero convertido.
        String docCod = null;
        try {
          // The whole document is encoded to Base64 in memory and stored as text in
          // DOCUMENTOFIRMAR. Any Throwable from encoding or storing, errors included, is rewrapped
          // with the file name as its only argument.
          docCod = DatosFicheroNegocio.codificarEnBase64(doc);
          bean.setCampo("DOCUMENTOFIRMAR", docCod);
        } catch(Throwable t){
            Object[] args = {nombreFichero};
            throw new ExcepcionFuncional("GDOC.FUN.DOC.003", ESTA_CLASE, "obtenerDatosDocAFirmar", args,t,
                                        "Error al recuperar los datos para firmar. " +
                                        t.getMessage());
        }
    } // Fin de obtenerDatosDocAFirmar
    
    /**
     * Devuelve el tipo de fichero según la extensión que se introduzca.
     * @param extension
     * @return tipo
     */      

    
    public String obtenerContentType(String extension) {
        
        String tipo = null;
        // Null or empty extensions skip the table and fall through to the "text/plain" default.
        if ((extension != null) && (extension.compareTo("")!=0)){
            // The table is refilled on every non-empty lookup; the put calls simply overwrite the
            // same keys each time.
            generarTipos();
            tipo = (String) contentType.get(extension);
        }
       
        // Unknown keys also land here, so "abc" gives "text/plain", while "pdf" gives
        // "application/pdf". The lookup is case-sensitive, so "PDF" is treated as unknown.
        if (tipo == null) {
            tipo = "text/plain";
        }
        return tipo;
    }
    
    /**
     * Convierte un InputStream en un array de bytes.
     * @param is.
     * @return arrayBytes.
     * @throws ExcepcionTecnica.
     */
    public byte[] pasarIStreamAByte(InputStream is) throws ExcepcionTecnica {
        
        // A null stream returns null rather than an empty array.
        byte[] arrayBytes = null;
        try {
        
            if (is != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int readed = -1;
                byte[] bufAux = new byte[1024];
                // Copies in chunks of up to 1024 bytes until read returns -1. For example, a
                // 2500-byte stream is read as 1024, 1024 and 452 bytes.
                while ((readed = is.read(bufAux, 0, bufAux.length)) != -1) {
                    baos.write(bufAux, 0, readed);
                }
                baos.flush();
                baos.close();
                arrayBytes = baos.toByteArray(); 
            }
            return arrayBytes;
            
        } catch (IOException ioe) {
            Object[] args = {""};
            throw new ExcepcionTecnica("IP2TECREC", ESTA_CLASE, "pasarIStreamAByte", args, ioe, 
                                        "Error de I/O al convertir un InputStream en un byte[]. " +
                                        ioe.getMessage());
        }
        catch (Exception e) {
            Object[] args = {""};
            throw new ExcepcionTecnica("IP2TECREC", ESTA_CLASE, "pasarIStreamAByte", args, e, 
                                        "Error al convertir un InputStream en un byte[]. " +
                                        e.getMessage());
        }
    }
    
    /**
     * Obtiene las firmas del documento y las devuelve en un string en html.
     * @param idSGIFE
     * @param bean
     * @param param
     * @return firmas
     * @throws ExcepcionFuncional
     */
    public String obtenerFirmas(Number idSGIFE, BeanGenerico bean, IParametrosSGIFE param) throws ExcepcionFuncional {
        String tag = new String("");
        
        // The field is initialised at construction, so this only matters if something has set it
        // to null.
        if(traza == null) {
            traza = new Traza(VerDocumentoNegocio.class);
        }
        try {
            String extension = bean.getCampo("EXTENSION");
        
            if(idSGIFE == null) {
                Object[] args = {idSGIFE, bean, param};

                throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE,"obtenerFirmas", 
                									args, "No se ha pasado un id de SGIFE.");
            }
            // Signatures are looked up only for extensions outside the nine listed in
            // esExtensionValida, so the id is never sent to the service for, say, a "jpg".
            if(esExtensionValida(extension)) {
                // When param is given, gesFirm is rebuilt with it on every call. When param is
                // null, the existing helper is reused whatever configuration it was created with.
                if(gesFirm==null) {
                	if (param == null){
                		gesFirm = new GestionFirmadosNegocio();
                	} else { 
                		gesFirm = new GestionFirmadosNegocio(param);
                	}
                } else if(param!=null) {
                	gesFirm = new GestionFirmadosNegocio(param);
                }
                String[][] firmas = (String[][])null;
                // Signatures are fetched by repository id, not from document bytes.
                Object[] oFirmas = gesFirm.obtenerFirmasMap(idSGIFE);
                // A null result means no signatures, and the standard no-signature table is
                // returned.
                if(oFirmas==null) {
                  tag = obtenerTagSINFirma(); 
                } else {
                  // Only element 0 of the result is used. An empty array or a null element 0
                  // leaves firmas null when it reaches obtenerTagFirma.
                  if(oFirmas.length >= 1 && oFirmas[0]!=null){
                    firmas = (String[][])oFirmas[0];
                  }
                  // obtenerTagFirma builds a table with a visible border, unlike the inline tables
                  // of the byte[] and TO overloads.
                  tag = obtenerTagFirma(firmas, bean.getCampo("NAVEGADOR"));
                }
                
                
            } else {
                tag = obtenerTagSINFirma();
            }
                
        } catch (ExcepcionTecnica et) {
            Object[] args = {idSGIFE, bean, param};
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmas", args, et,
                                        "No se ha podido recuperar las firmas del documento con id: " +
                                        idSGIFE);
        } catch (Exception eg) {
            Object[] args = {idSGIFE, bean, param};
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmas", args, eg,
                                        "Error al recuperar las firmas del documento con id: " +
                                        idSGIFE + ". " + eg.getMessage());
        }       
        return tag;
    }
    
    
    
    /**
     * Recupera las firmas sin validar
     * @param bean
     * @param doc
     * @return
     * @throws ExcepcionFuncional
     */
    public String obtenerFirmasSinValidar(byte[] doc, BeanGenerico bean) throws ExcepcionFuncional {
       // Like the byte[] obtenerFirmas, but it asks gesFirm for the signatures without validating
       // them and uses the nine-entry exclusion list in esExtensionValida.
       String tag = new String("");
       
       if(traza == null) {
          traza = new Traza(VerDocumentoNegocio.class);
       }
       
       try {
          String extension = bean.getCampo("EXTENSION");        
          if(doc == null) {
              Object[] args = {doc, bean};
              throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE,"obtenerFirmasSinValidar", 
                                              args, "No se ha pasado un documento o está vacío.");
          }
          // A null EXTENSION field makes compareTo fail inside esExtensionValida; the catch below
          // turns that into ExcepcionFuncional.
          if (esExtensionValida(extension)) { 
             if(gesFirm==null) {
                gesFirm = new GestionFirmadosNegocio();
             }
             
             String[][] firmas = (String[][])null;
             // Here a null result, rather than an empty map, is what signals that the document has
             // no signatures.
             firmas = gesFirm.obtenerFirmasSinValidar(doc);
                
            if(firmas != null) {               
               tag = obtenerTagFirma(firmas, bean.getCampo("NAVEGADOR"));
            } else {
               tag = obtenerTagSINFirma(); 
            }
                
          } else {
             tag = obtenerTagSINFirma();
          }
                
       } catch (ExcepcionTecnica et) {
          Object[] args = {doc, bean};
          throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmasSinValidar", 
                                           args, et, "No se han podido recuperar las firmas del documento");
       } catch (Exception eg) {
          Object[] args = {doc, bean};
          throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmasSinValidar", 
                                           args, eg, "No se han podido recuperar las firmas del documento. "+
                                                     eg.getMessage());
     
       }
       
       return tag;
    }
 
    
    /**
     * Obtiene los datos de las firmas sin validar y se crean en un TO.
     * @param toVis
     * @param navegador
     * @return tag
     * @throws ExcepcionFuncional
     */
    
    public String obtenerFirmasSinValidar(TOVisualizaDocumento toVis, String navegador) throws ExcepcionFuncional {
        
        String tag = new String("");
        
        if(traza == null) {
           traza = new Traza(VerDocumentoNegocio.class);
        }
        
        try {
            // The TO version of the unvalidated lookup. Besides the HTML, it writes one summary
            // line per signature, with the date when available and the signer's name taken from
            // the subject.
            byte[] doc = toVis.getDocumento();
            String desCortVer = "";
            int contadorNumeroFirmas=1;
            String extension = toVis.getExtension();
            if(doc == null) {
                Object[] args = {toVis, navegador};
                throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE,"obtenerFirmasSinValidar", 
                                                args, "No se ha pasado un documento o está vacío.");
            }
            if (esExtensionValida(extension)) { 
                if(gesFirm==null) {
                    gesFirm = new GestionFirmadosNegocio();
                }
                
                String[][] firmas = (String[][])null;
                // Signatures are read without validation, so this method never sets errorFirma on
                // the TO.
                firmas = gesFirm.obtenerFirmasSinValidar(doc);
                
                if(firmas != null) {
                    
                    // The HTML is built before the loop, so a failure while building the summary
                    // still discards the tag, because the catch throws.
                    tag = obtenerTagFirma(firmas, navegador);

                    int pos=0;
                    String firmante="";
                    String fechaFirma="";
                    
                    // Walks backwards like the HTML builder, so summary numbering matches the
                    // order the signatures are drawn in.
                    for(int i=firmas.length - 1; i >= 0; i--) {
                        
                        desCortVer +="Firma "+contadorNumeroFirmas+": ";
                        pos = -1;
                        if(firmas[i][1]!=null){
                            // Searching an upper-cased copy finds "cn=", "Cn=" or "CN="; the
                            // resulting index is still valid in the original text, since
                            // upper-casing keeps the length here.
                            pos=firmas[i][1].toUpperCase().indexOf("CN=");
                        }
                        // Column 6 is used only when it contains the label "Fecha de firma:";
                        // otherwise the summary line carries no date.
                        if(firmas[i][6]!=null && !firmas[i][6].equals("")&& firmas[i][6].indexOf("Fecha de firma:")!=-1){
                            SimpleDateFormat fromUser = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // The text is parsed with pattern yyyy-MM-dd and rewritten as
                            // dd/MM/yyyy, so 2020-03-15 would become 15/03/2020. A parse failure
                            // reaches the generic catch and aborts the whole summary.
                            fechaFirma= fromUser.format(myFormat.parse(firmas[i][6]));
                            desCortVer +=fechaFirma+" - ";
                        }
                        // With a CN= attribute, everything after it is kept. For example,
                        // "O=Org,CN=Nombre" gives pos 6 and the name "Nombre"; any attributes that
                        // follow CN would be kept too.
                        if(pos!=-1){
                            firmante= firmas[i][1].substring(pos+3, firmas[i][1].length());
                        }else{
                            // Without CN=, the first three characters are dropped on the
                            // assumption of a three-character prefix, so "OU=Area" gives "Area".
                            firmante= firmas[i][1].substring(3, firmas[i][1].length());
                        }
                        desCortVer +=firmante+"\n";
                        contadorNumeroFirmas++;
                    }
                    
                    toVis.setDesCortaVerif(desCortVer);
                   
                } else {
                    tag = obtenerTagSINFirma(); 
                    toVis.setDesCortaVerif("No hay firmas.");
                }
                
            } else {
                tag = obtenerTagSINFirma();
                toVis.setDesCortaVerif("No hay firmas.");
            }
                
        } catch (ExcepcionTecnica et) {
            Object[] args = {toVis, navegador};
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmasSinValidar", 
                                              args, et, "No se han podido recuperar las firmas del documento");
        } catch (Exception eg) {
            Object[] args = {toVis, navegador};
            throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerFirmasSinValidar", 
                                              args, eg, "No se han podido recuperar las firmas del documento. "+
                                                        eg.getMessage());
        
        }
        
        return tag;
    }
   
     
    /**
     * Valida la extensión del documento.
     * 
     * @param extension
     * @return true si la extensión es válida.
     */
    private boolean esExtensionValida(String extension) {
        
      boolean esValida = false;
      
      // Returns true only when the extension is none of doc, docx, xls, xlsx, tif, jpg, pdf, tcn
      // or rtf. Matching is exact and case-sensitive, and a null argument raises
      // NullPointerException.
      if((extension.compareTo("doc") != 0)     &&  (extension.compareTo("docx") != 0) &&
         (extension.compareTo("xls") != 0)     &&  (extension.compareTo("xlsx") != 0) &&
         (extension.compareTo("tif") != 0)     &&  (extension.compareTo("jpg")  != 0) &&
         (extension.compareTo("pdf") != 0)     &&  (extension.compareTo("tcn")  != 0) &&
         (extension.compareTo("rtf") != 0)) {
         esValida = true;
      }
      
      return esValida;      
    }   
    
    /**
     * Método para generar el tag con los datos de firmas del documento.
     * 
     * @param firmas array de datos de firmas.
     * @return sbTag con los datos de las firmas.
     */
    private String obtenerTagFirmaSinValidar(String[][] firmas, String navegador) throws Exception {
       
        // Builds a bordered HTML table in which every signature row is first marked "Documento no
        // validado" and then drawn by dibujarFirmaSinValidar.
        StringBuffer sbTag = new StringBuffer();
        String sTag = "";
 
        try {
            // Se obtiene la cabecera con los datos de las firmas
            if(gesFirm==null) {
               gesFirm = new GestionFirmadosNegocio();
            }
             sbTag.append("<TABLE BORDER='1' WIDTH='100%' CELLSPACING='0' CELLPADDING='0'> \r\n <TR>" +
                        "<TD align='left'> \r\n");

            for(int i=firmas.length-1; i >= 0; i--) {
               // Overwrites column 0 of the caller's array in place, so the caller sees the
               // changed status text afterwards.
               firmas[i][0] = "Documento no validado";
               sbTag.append(gesFirm.dibujarFirmaSinValidar(firmas[i], navegador));
            }
            // array firmas y se crea el tag
            sbTag.append("</TD></TR> \r\n</TABLE> \r\n");
             
            sTag = reemplazarCaracteres(sbTag.toString());
               
            return sTag;
        }
        catch (ExcepcionTecnica et) {
            throw et;
        }
        catch (Exception e) {
            throw e;
        }
       
    }    
    
    /**
     * Método para generar el tag con los datos de firmas del documento.
     * 
     * @param firmas array de datos de firmas.
     * @return sbTag con los datos de las firmas.
     */
    private String obtenerTagFirma(String[][] firmas, String navegador) throws Exception {
        
        // Shared HTML builder for the id-based and unvalidated lookups. It wraps the dibujarFirma
        // output of each row, last to first, in a bordered one-cell table and then converts
        // special letters to entities.
        StringBuffer sbTag = new StringBuffer();
        String sTag = "";
 
        try {
            // Se obtiene la cabecera con los datos de las firmas
            if(gesFirm==null) {
                gesFirm = new GestionFirmadosNegocio();
            }
            sbTag.append("<TABLE BORDER='1' WIDTH='100%' CELLSPACING='0' CELLPADDING='0'> \r\n <TR>" +
                         "<TD align='left'> \r\n");

            // The row HTML is collected in sTag first and only appended to the buffer after the
            // loop; sTag is reused afterwards for the final converted text.
            for(int i=firmas.length-1; i >= 0; i--) {
               sTag += gesFirm.dibujarFirma(firmas[i], 
                               navegador);
            }
           // array firmas y se crea el tag
            sbTag.append(sTag);
            sbTag.append("</TD></TR> \r\n</TABLE> \r\n");
               
            sTag = reemplazarCaracteres(sbTag.toString());
            
            return sTag;
        }
        catch (ExcepcionTecnica et) {
            throw et;
        }
        catch (Exception e) {
            throw e;
        }
        
    }
  
    /**
     * Para no cambiar el juego de caracteres, si el browser no soporta UTF-8
     * sustituimos a mano los caracteres especiales.
     * @param cadenaOrigen la cadena de texto donde se quiere hacerse la sustitución.
     */
    private String reemplazarCaracteres(String cadenaOrigen) {
        // A null input is passed straight through as null.
        if(cadenaOrigen==null) {
            return null;
        }
        // replaceAll takes a regular expression, but these single letters have no special meaning
        // in one. The replacement text contains only '&' and ';', neither of which is special in a
        // replacement string, so each call is a plain literal substitution, e.g. "Firma válida"
        // becomes "Firma v&aacute;lida".
        cadenaOrigen=cadenaOrigen.replaceAll("á", "&aacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("é", "&eacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("í", "&iacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("ó", "&oacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("ú", "&uacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("Á", "&Aacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("É", "&Eacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("Í", "&Iacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ó", "&Oacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ú", "&Uacute;");
        cadenaOrigen=cadenaOrigen.replaceAll("ä", "&auml;");
        cadenaOrigen=cadenaOrigen.replaceAll("ë", "&euml;");
        cadenaOrigen=cadenaOrigen.replaceAll("ï", "&iuml;");
        cadenaOrigen=cadenaOrigen.replaceAll("ö", "&ouml;");
        cadenaOrigen=cadenaOrigen.replaceAll("ü", "&uuml;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ä", "&Auml;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ë", "&Euml;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ï", "&Iuml;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ö", "&Ouml;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ü", "&Uuml;");
        cadenaOrigen=cadenaOrigen.replaceAll("ñ", "&ntilde;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ñ", "&Ntilde;");
        cadenaOrigen=cadenaOrigen.replaceAll("ç", "&ccedil;");
        cadenaOrigen=cadenaOrigen.replaceAll("Ç", "&Ccedil;");
        
        return cadenaOrigen;
    }
   
    /**
     * Método para componer el tag indicando que no hay firmas.
     * 
     * @return tag con la información correspondiente.
     */
    public String obtenerTagSINFirma() {
        // Standard "No hay firmas." markup: an outer borderless table holding a bordered one-cell
        // table.
        StringBuffer sbTag = new StringBuffer();
                 sbTag.append("<TABLE BORDER='0' WIDTH='100%' CELLSPACING='0' CELLPADDING='0'> \r\n")
                  .append("<TR><TD align='left'> \r\n")
                  .append("<TABLE BORDER='1' WIDTH='100%' CELLSPACING='0' CELLPADDING='0'> \r\n")
                  .append("<TR><TD align='left'><b>&nbsp;No hay firmas.</b>")
                  .append("</TD></TR></TABLE></TD></TR></TABLE>");
        return sbTag.toString();
    }
    
    
    private void generarTipos() {
    // Creates the table only once per instance; later calls just put the same pairs again.
    if (contentType == null){
        contentType = new Hashtable();
    }
    // Asocia cada extensión con su mime-type o content-type
    contentType.put("tcn","text/plain");
    contentType.put("txt","text/plain");
    contentType.put("rtf","application/msword");
    contentType.put("html","text/html");
    contentType.put("htm","text/html");
    contentType.put("wav","audio/wav");
    contentType.put("gif","image/gif");
    contentType.put("jpeg","image/jpeg");
    contentType.put("jpg","image/jpeg");
    contentType.put("tif","image/tiff");
    contentType.put("png","image/png");
    contentType.put("bmp","image/bmp");
    contentType.put("avi","video/avi");
    contentType.put("mp3","video/mpeg3");
    contentType.put("mpg","video/mpeg");
    contentType.put("mpeg","video/mpeg");
    contentType.put("post","application/postscript");
    contentType.put("xls","application/vnd.ms-excel");
    contentType.put("doc","application/msword");
    contentType.put("msg", "application/vnd.ms-outlook");
    contentType.put("docx","application/vnd.openxmlformats-officedocument.wordprocessingml.document"); 
    contentType.put("xlsx","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    contentType.put("odt","application/vnd.oasis.opendocument.text");
    contentType.put("pdf","application/pdf");
    contentType.put("zip","application/zip");
    contentType.put("7z","application/zip");
    contentType.put("gzip","application/zip");
    contentType.put("java","application/java");
    contentType.put("xml","text/xml");
    contentType.put("xsig","");
    
    }


    
    private static void generarExtTipos(){
        // Lazily creates the shared static table. The check and creation are not synchronised,
        // which keeps the first-use rule simple: the table exists after the first call.
        if(extType==null){
            extType=new Hashtable();
        }
        extType.put("text/plain","txt");
        extType.put("text/html","html");
        extType.put("audio/wav","wav");
        extType.put("image/gif","gif");
        extType.put("image/jpeg","jpg");
        extType.put("image/tiff","tif");
        extType.put("image/png","png");
        extType.put("image/bmp","bmp");
        extType.put("video/avi","avi");
        extType.put("video/mpeg3","mp3");
        extType.put("video/mpeg","mpg");
        extType.put("application/postscript","post");
        extType.put("application/vnd.ms-excel","xls");
        extType.put("application/msword","doc");
        extType.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document","docx");
        extType.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet","xlsx");
        extType.put("application/vnd.oasis.opendocument.text","odt");
        extType.put("application/pdf","pdf");
        extType.put("application/zip","zip");
        extType.put("application/x-7z-compressed","7z");
        extType.put("application/java","java");
        extType.put("text/xml","xml");
        extType.put("","xsig");

    }
                                   
     /**
      * Maps a MIME type to a file extension, defaulting to "txt". For example, "image/jpeg" gives
      * "jpg", while null, "" or an unlisted type such as "image/webp" all give "txt". Matching is
      * exact and case-sensitive.
      */
     public static String obtenerExtType(String tipoMime) { 
        String extension = null;
        // An empty tipoMime never reaches the table, so the entry keyed by the empty string is not
        // used by this method.
        if ((tipoMime != null) && (tipoMime.compareTo("")!=0)){
            generarExtTipos();
            extension = (String) extType.get(tipoMime);
        }
        if(extension == null) {
            extension = "txt";
        }
        return extension;
    }

        /**
         * Asks the signature-management helper for the original name of a document held in the
         * repository, creating gesFirm with default settings if it does not exist yet.
         */
        public String obtenerNombreOriginalDesdeSgife(String documento) throws ExcepcionFuncional{
        	String nomOriginalDoc = null;
        	try {
        		if (gesFirm==null) {
        			gesFirm = new GestionFirmadosNegocio();
        		}
        		// Only ExcepcionTecnica is translated to ExcepcionFuncional; any other runtime
        		// exception reaches the caller unchanged.
        		nomOriginalDoc = gesFirm.obtenerNombreOriginal(documento);	
        		
        		return nomOriginalDoc;
        		
        	}catch (ExcepcionTecnica et) {
        		Object[] args = {documento};
        		throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerNombreOriginalDesdeSgife", args, et,
        									"Error al tratar de obtener el nombre original del documento almacenado en sgife.");
        	}
        }
        
        /**
         * Computes a digest of the bytes with the named JCA algorithm, such as "SHA-256", and
         * returns it as text via Conversion.toHexString. A null algorithm or null data fails with
         * NullPointerException, which is not caught here.
         */
        public String obtenerHashDocumentoAlgoritmo(byte[] datos, String algoritmo) throws GestorDocException {
        	String resultado = null;
        	try{
        		byte[] hash = null;

        		if (algoritmo.compareTo("SHA")!= 0) {
        			hash = new byte[20];
        		} else { 
        			hash = new byte[16];
        		}
        		// An unknown algorithm name makes getInstance throw NoSuchAlgorithmException,
        		// which is rethrown below as GestorDocException.
        		MessageDigest digest = MessageDigest.getInstance(algoritmo);

        		int i = 0;
        		// Feeds the digest one byte at a time; the result is the same as a single
        		// update(datos) call.
        		for (i = 0; i < datos.length; i++) {
        			digest.update(datos[i]);
        		}
        		hash = digest.digest();
        		resultado = Conversion.toHexString(hash);
        		return resultado;
        	}catch(NoSuchAlgorithmException e) {
        		// Only the missing-algorithm case is caught; other failures propagate unchanged.
        		throw new GestorDocException("Error al obtener algoritmo del hash del documento", e);
        	}
        }

        /**
         * Obtiene el hash de los objetos a firmar con el certificado y rol indicados.
         */
        public TOObjetoFirma[] obtenerHashDocumento(String certBase64,TOObjetoFirma[] TOObjFir, String rol, IParametrosSGIFE param) 
        	throws ExcepcionFuncional{
            try{
                // firmaSer is built only once, so a param passed on a later call is ignored if an
                // earlier call already created the helper.
                if(firmaSer == null) {
                	if (param == null){
                		firmaSer = new FirmaServidorNegocio();
                	} else { 
                		firmaSer = new FirmaServidorNegocio(param);
                	} 
                }
                // The argument order differs from this method's own: the objects to sign come
                // first, then the Base64 certificate and the role.
                return firmaSer.obtenerHashDocumento(TOObjFir,certBase64,rol);
            }catch(ExcepcionTecnica exTec){
            	Object[] args = {certBase64,TOObjFir, rol, param};
                throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerHashDocumento", 
                                                args, exTec, "Error al obtener el hash del documento.");
            }
        }

        /**
         * Une las firmas realizadas offline con su esqueleto.
         */
        public TOObjetoFirma[] obtenerUnionFirmaOffLine(TOObjetoFirma[] TOObjFir, IParametrosSGIFE param) throws ExcepcionFuncional{
            // Shares the lazily created firmaSer with obtenerHashDocumento. In an offline signing
            // flow the hash request normally comes first, and its param fixes the helper's
            // configuration for this call.
            try{
                if(firmaSer == null) {
                	if (param == null){
                		firmaSer = new FirmaServidorNegocio();
                	} else { 
                		firmaSer = new FirmaServidorNegocio(param);
                	} 
                }
                // Returns whatever the signing helper produces after joining each offline
                // signature to its skeleton.
                return firmaSer.unionFirmaEsqueltoOffline(TOObjFir);
            }catch(ExcepcionTecnica exTec){
            	Object[] args = {TOObjFir, param};
                throw new ExcepcionFuncional ("GDOC.FUN.DOC.004", ESTA_CLASE, "obtenerUnionFirmaOffLine", 
                                                args, exTec, "Error al obtener el union de la firma offline.");
            }
        }
    
        /**
         * Recognises the TELCON accounting text format. The document's ninth line, once trimmed,
         * must end with "#$", and the untrimmed line must be at least 29 characters long.
         */
        private boolean esTELCON(InputStream is) throws ExcepcionFuncional{
            
            try{
                // The reader uses the platform default charset, which is enough here because only
                // ASCII markers are checked.
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String linea=null;
                int numLinea=1;
                boolean encontrado=false;
                while((linea=in.readLine())!=null && !encontrado){
                    // The method returns as soon as it reaches the ninth line, so at most nine
                    // lines are ever read.
                    if(numLinea==9){
                        //9 es la ubicacion del telcon
                        if(linea.trim().endsWith("#$") && linea.length()>=29){
                            return true;
                        }else{
                            return false;
                        }
                        
                    }else{
                        numLinea++;
                    }
                    
                }
            }catch(Exception e){
                Object[] args = {is};
                throw new ExcepcionFuncional ("IP2FUNENE00037",ESTA_CLASE,"esTELCON",args,e,"");
            }
            // Content with fewer than nine lines is not TELCON.
            return false;
        }
        
        /**
         * Detects a PDF by its first line, trimmed, starting with "%PDF-"; empty content yields a
         * null line and returns false.
         */
        private boolean esPDF(InputStream is) throws ExcepcionFuncional{
            
            try{
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String linea=null;
                linea=in.readLine();
                // Because of trim, leading spaces before the marker are tolerated, although a real
                // PDF normally begins with it directly.
                if(linea != null && linea.trim().startsWith("%PDF-")){
                    return true;
                }else{
                    return false;
                }
                
            }catch(Exception e){
                Object[] args = {is};
                throw new ExcepcionFuncional ("IP2FUNENE00037",ESTA_CLASE,"esPDF",args,e,"");
            }
        }
        
        /**
         * Detects XML only by an explicit "<?xml" declaration on the first line; XML without a
         * declaration is not recognised and falls through to the MIME-type fallback in the
         * guardarDatos methods.
         */
        private boolean esXML(InputStream is) throws ExcepcionFuncional{
            
            try{
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                String linea=null;
                linea=in.readLine();
                if(linea != null && linea.trim().startsWith("<?xml")){
                    return true;
                }else{
                    return false;
                }
                
            }catch(Exception e){
                Object[] args = {is};
                throw new ExcepcionFuncional ("IP2FUNENE00037",ESTA_CLASE,"esXML",args,e,"");
            }
        }
   
        
        /**
         * Función para obtener el documento en formato PDF transformado (si es necesario).
         * @param idSGIFE identificador del documento en SGIFE.
         * @param formato no se utiliza.
         * @param fileName nombre del fichero.
         * @param param parámetros de SGIFE.
         * @return TODescargaDocumento.
         * @throws GestorDocException.
         */
        public TODescargaDocumento obtenerPDFTransformadoSincronoByIdDoc(Number idSGIFE, String formato, String fileName, IParametrosSGIFE param) throws GestorDocException {
            // The formato argument is accepted but not forwarded; this overload simply delegates
            // to the three-argument version.
            return obtenerPDFTransformadoSincronoByIdDoc(idSGIFE, fileName, param);
        }
        
        /**
         * Fetches a PDF rendering of a repository document and wraps it in a TODescargaDocumento
         * with the description "DocumentoPDF Transformado" and the caller's file name.
         */
        public TODescargaDocumento obtenerPDFTransformadoSincronoByIdDoc(Number idSGIFE, String fileName, IParametrosSGIFE param) throws GestorDocException {

        	byte[] doc = null;
        	TODescargaDocumento toDoc = null;
            try {
                // A null param creates default ParametrosSGIFENegocio settings. If gdocSgife
                // already exists, for instance from reducirDocumentoParaFirmar, it is reused and
                // param is ignored.
                if (gdocSgife == null) {
                	if (param == null){
                		gdocSgife = new GDOCSgife(new ParametrosSGIFENegocio());
                	} else {
                		gdocSgife = new GDOCSgife(param);
                	}
                }
                // The id is sent as text with the flag set to true, and the call waits for the
                // rendering to finish.
                doc = gdocSgife.obtenerRepresentacionPDFSincronobyId(idSGIFE.toString(), true);
                // When the service returns no bytes, the method returns null instead of an empty
                // transfer object.
                if (doc != null) {
                	toDoc = new TODescargaDocumento(new ByteArrayInputStream(doc), "DocumentoPDF Transformado",fileName);
                }
                return toDoc;
            } catch (Exception e) {
                throw new GestorDocException("Error al obtener el PDF transformado. Revise el documento original "
                                                    + "("+idSGIFE+"). Consulte la ayuda para más información.",
                                             e);
            }
        	
        }
        
        /**
         * Obtiene el documento de SGIFE.
         * @param iddocSgife.
         * @param param. 
         * @return byte[].
         * @throws GestorDocException.
         */
        public byte[] obtenerDocumentoSgife(Number iddocSgife, IParametrosSGIFE param) throws GestorDocException {
            byte[] doc = null;
            try {
                // Follows the same lazy creation rule as the PDF method, so both methods share one
                // gdocSgife.
                if (gdocSgife == null) {
                    if (param == null){
                        gdocSgife = new GDOCSgife(new ParametrosSGIFENegocio());
                    } else {
                        gdocSgife = new GDOCSgife(param);
                    }
                }
                // The numeric id is turned into text before the call; the raw bytes returned by
                // the service are passed back unchanged.
                doc = gdocSgife.obtenerDocumento(String.valueOf(iddocSgife));
                return doc;
            } catch (Exception e) {
                throw new GestorDocException("Error al obtener el contenido del documento de SGIFE ("+iddocSgife+")", e);
            }
            
        }
    
        
    }
