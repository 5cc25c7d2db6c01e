/*
 * Turns an XML document into a PDF when it matches a configured document type, and otherwise hands
 * the input back unchanged. transformarDoc picks a row from the configured schema table by
 * searching the raw text for that row's namespace, schema, template or key. It applies the row's
 * XSLT template from the classpath, parses the output as XHTML and renders it, resolving images
 * and styles under the row's directory. The matched template path stays in an instance field that
 * nomPlantilla reports.
 */
package ip2.comun.utilidadesXML.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.core.configuracion.GestorCfg;
import ip2.gdoc.core.configuracion.jaxb.visor.Fila;
import ip2.gdoc.core.configuracion.jaxb.visor.TpEsquemas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xml.sax.helpers.DefaultHandler;

public class GestionHojasEstilos extends DefaultHandler {
    private static final String ESTA_CLASE=GestionHojasEstilos.class.getName();
    private static final String xsltQuitarDTD=
        "<?xml version='1.0' encoding='UTF-8'?>\n"
        +"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n"
        +"<xsl:output method=\"xml\" />\n"
        +"<xsl:template match=\"@*|*\">\n"
        +"<xsl:copy>\n"
        +"<xsl:apply-templates select=\"@*|node()\"/> \n"
        +"</xsl:copy>\n"
        +"</xsl:template>\n"
        +"</xsl:stylesheet>\n";

    
    private InputStream is=null;

    private String nomPlantilla=null;
    private String nomCss=null;
    private byte []css=null;
    private String []nomObjetos=null;
    private byte [][] objetos=null;;
    Traza traza=null;

    public GestionHojasEstilos() {
    	traza = new Traza(GestionHojasEstilos.class);
    }
    
    public byte[] transformarDoc(byte[] doc) throws ExcepcionFuncional {
        byte[] resultado=doc;
        List<Fila> tiposFichero = null;
        Fila tipoFichero = null;
        try {
            // comprobar existencia de nodos conocidos: EM o espacio de nombres
            String strDoc = new String(doc);
            // Se quita un posible ? al principio del documento
            strDoc = StringUtils.removeStart( strDoc,"?" );
            // Only text that begins exactly with an XML declaration, after one leading ? is
            // dropped, goes on; any other input, including XML without a declaration, comes back
            // unchanged.
            if (strDoc.startsWith("<?xml")) {
                GestorCfg.getInstance();
                TpEsquemas tpEsquemas = GestorCfg.getTpEsquemas();
                if ( tpEsquemas != null ) {							
                	for(Fila fila: tpEsquemas.getFilas()){
                		// Rows without a template are never candidates here. StringUtils.contains
                		// returns false when either argument is null, so a row lacking a namespace
                		// can still match through its schema or template path.
                		if ( fila.getPlantilla() != null ) {
                    		// descubrir cual es el tipo de fichero involucrado
                    		if( StringUtils.contains(strDoc, fila.getNamespace()) ||
                    		    StringUtils.contains(strDoc, fila.getEsquema()) ||
                    			StringUtils.contains(strDoc, fila.getPlantilla()) ) {
                        		if( tiposFichero == null ) 
                        			tiposFichero = new ArrayList<Fila>();
                        		tiposFichero.add(fila);
                    		}
                		}
                	}
                	// One candidate is taken as is. With several, the first whose key also appears
                	// in the text wins, and if none does, no type is chosen and the input is
                	// returned unchanged.
                	if ( tiposFichero != null && tiposFichero.size() == 1 ) {
                		tipoFichero = tiposFichero.get(0);
                	}
                	else if ( tiposFichero != null && tiposFichero.size() > 1 ) {
                		for( Fila fila:tiposFichero ) {
                			if( StringUtils.contains(strDoc, fila.getClave()) ) {
                				tipoFichero = fila;
                				break;
                			}
                		}
                	}
                	else if ( tiposFichero == null ) { 
                			// se buscará entre los esquemas 
                		loop2:
                		for(Fila fila:tpEsquemas.getFilas()) {
                    			// With no candidate, the key alone decides and rows without a
                    			// template are searched too; such a match is then dropped by the
                    			// template check below.
                    			if( StringUtils.contains(strDoc, fila.getClave()) ) {
                    				tipoFichero = fila;
                    				break loop2;
                    			}
                    	}
                	}
                	
                	// nomPlantilla is set only here, so after a non-matching call it still holds
                	// the previous match.
                	if ( tipoFichero != null && tipoFichero.getPlantilla() != null ) {  
				            	nomPlantilla = tipoFichero.getPlantilla();
				            	
				            	// resultado must take the rewritten text because the
				            	// transformation below reads resultado, not strDoc; other types
				            	// are transformed from the original input bytes.
				            	if ( tipoFichero.getClave() != null && tipoFichero.getClave().equalsIgnoreCase( "TGSS" ) ) {            		
				            		strDoc = tratamientoTGSS( strDoc );	            		 
				            		resultado = strDoc.getBytes();
				            	}
				            	
				            	InputStream isPlantilla = getClass().getResourceAsStream(tipoFichero.getPlantilla());
				            	byte [] plantilla;
				            	try {
				            		plantilla=IOUtils.toByteArray(isPlantilla);
				            	} finally {
				            		IOUtils.closeQuietly(isPlantilla);
				            	}
				            	// Built without a base path, so includes and imports inside the
				            	// template are looked up as class loader resources.
				            	AplicarPlantillaXSLT apXSLT = new AplicarPlantillaXSLT();
				            	resultado = apXSLT.aplicarXSLT(resultado, plantilla);
			            
				            	byte [] xhtml = resultado;

				                new String(xhtml);
				                
				                ByteArrayInputStream bais = new ByteArrayInputStream(xhtml);
				                // The template output is parsed into a DOM with external entities
				                // and external DTD loading turned off, so parsing does not fetch
				                // outside content.
				                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				                factory.setFeature(javax.xml.XMLConstants.FEATURE_SECURE_PROCESSING, true);
				                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				                factory.setExpandEntityReferences(false);
				                DocumentBuilder builder = factory.newDocumentBuilder();
				                Document docpdf = builder.parse(bais);
				                ByteArrayOutputStream os = new ByteArrayOutputStream();
				                ITextRenderer renderer = new ITextRenderer();
				                // Se añade el directorio, para que localice en CustomUserAgent las imágenes
				                ITextUserAgent callback = new CustomUserAgent(renderer.getOutputDevice(),tipoFichero.getDirectorio());
				                // Must run before layout: the agent scales images with this
				                // context, and without it the first image lookup would hit a null
				                // context.
				                callback.setSharedContext(renderer.getSharedContext());
				                renderer.getSharedContext().setUserAgentCallback(callback);
				                // The directory serves both as the document's base URL and, inside
				                // the agent, as the classpath prefix for its images and styles.
				                renderer.setDocument(docpdf, tipoFichero.getDirectorio());
				                renderer.layout();
				                renderer.createPDF(os);
				                resultado = os.toByteArray();
                	}
                }
            }            
        }
        catch (Exception e) {
        	Object[] args={doc};
            // Any failure, from template loading through PDF creation, is wrapped with code
            // GDOC.FUN.DOC.004 and the input bytes as argument.
            throw new ExcepcionFuncional(
                    "GDOC.FUN.DOC.004", ESTA_CLASE, "transformarDoc", args,e,
                    "Error al aplicar la hoja de estilos. "+e.getMessage());
        }
        return resultado;
    }
    /**
     * Se tratara el prefijo y los namespaces que aparecen en el fichero antes de realizar la transformación.
     */
    private String tratamientoTGSS( final String docOriginal) {
    	// Each replacement works over the whole text, covering tags, and names that occur inside
    	// longer names are matched as whole words only. The replacements cover tags,
    	// content and attribute values. Each one also sees the output of the earlier ones.
    	String strDoc = new String( docOriginal.getBytes() );
    	
    	// The default namespace becomes the prefix m, so each element of that namespace must now
    	// carry m: to remain in it; the steps below add the prefix by text replacement.
    	strDoc = StringUtils.replace(strDoc, "xmlns=\"http://www.map.es/scsp/esquemas/V2/respuesta\"", "xmlns:m=\"http://www.map.es/scsp/esquemas/V2/respuesta\"");
    	// StringUtils.replace hits every occurrence: <Respuesta> and </Respuesta> become
    	// <m:Respuesta> and </m:Respuesta>, and the same word inside text content or a longer name
    	// changes too.
    	strDoc = StringUtils.replace(strDoc, "Respuesta", "m:Respuesta");  
    	
    	strDoc = StringUtils.replace(strDoc, "Transmisiones", "m:Transmisiones");   
    	strDoc = StringUtils.replace(strDoc, "TransmisionDatos", "m:TransmisionDatos");  
    	strDoc = StringUtils.replace(strDoc, "DatosGenericos", "m:DatosGenericos");  
    	// Only the three regex steps use word boundaries. Here m:TransmisionDatos and
    	// m:Transmisiones from the steps above are left alone because a letter follows
    	// Transmision, while <Transmision> becomes <m:Transmision>.
    	strDoc = strDoc.replaceAll("\\bTransmision\\b", "m:Transmision");  
    	strDoc = StringUtils.replace(strDoc, "FechaGeneracion", "m:FechaGeneracion"); 
    	strDoc = StringUtils.replace(strDoc, "IdSolicitud", "m:IdSolicitud");  
    	strDoc = StringUtils.replace(strDoc, "Titular", "m:Titular");   
    	strDoc = StringUtils.replace(strDoc, "TipoDocumentacion", "m:TipoDocumentacion");  
    	// Runs after TipoDocumentacion, and since a letter precedes Documentacion inside
    	// m:TipoDocumentacion, the boundary keeps it from gaining a second prefix.
    	strDoc = strDoc.replaceAll("\\bDocumentacion\\b", "m:Documentacion");  
    	strDoc = StringUtils.replace(strDoc, "NombreCompleto", "m:NombreCompleto");  
    	strDoc = strDoc.replaceAll("\\bSolicitante\\b", "m:Solicitante");
    	strDoc = StringUtils.replace(strDoc, "IdentificadorSolicitante", "m:IdentificadorSolicitante");
    	strDoc = StringUtils.replace(strDoc, "NombreSolicitante", "m:NombreSolicitante");
    	strDoc = StringUtils.replace(strDoc, "Finalidad", "m:Finalidad");
    	strDoc = StringUtils.replace(strDoc, "xmlns=\"http://www.map.es/scsp/esquemas/datosespecificos\"", "xmlns:m1=\"http://www.map.es/scsp/esquemas/datosespecificos\"");
    	strDoc = StringUtils.replace(strDoc, "DatosEspecificos", "m1:DatosEspecificos"); 
    	strDoc = StringUtils.replace(strDoc, "Retorno", "m1:Retorno");
    	strDoc = StringUtils.replace(strDoc, "Descripcion", "m1:Descripcion");
    	
    	return strDoc;
    }
    

    /**
     * Returns the template path of the most recent matching transformarDoc call, or null if none
     * has matched on this instance.
     */
    public String nomPlantilla() {
        return nomPlantilla;
    }

    public String nomCss() {
        return nomCss;
    }

    public byte []css() {
        return css;
    }

    public String [] nomObjetos() {
        return nomObjetos;
    }

    public byte [][] objetos() {
        return objetos;
    }
}
