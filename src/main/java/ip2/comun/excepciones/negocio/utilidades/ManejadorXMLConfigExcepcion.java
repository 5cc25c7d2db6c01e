/*
 * SAX content handler that builds a TOXMLExcepciones from the exception-management XML. It uses a
 * stack of objects waiting for their text content. param pushes a two-slot String array,
 * tratamiento pushes a TOTratamientoExc, and tipo-excepcion pushes a new TOConfExcepcion.
 * endElement then fills or pops the top entry using the trimmed text. Treatment names declared in
 * tratamiento tags are remembered, so that later tags with those names inside an exception become
 * that exception's treatment settings. Problems are added to a text log and clear a flag.
 * estaBienFormadoXml must be called after parsing to run the final checks.
 */
package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.accesobd.TOXMLExcepciones;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ManejadorXMLConfigExcepcion extends DefaultHandler implements ContentHandler {

    private TOXMLExcepciones voConfig;
    
    private boolean xmlBienFormado = true;

    /**
     * Every object on the stack is waiting for its text. Anything left after parsing means an
     * element never received non-blank text.
     */
    private Stack pila = new Stack();
    
    private TOConfExcepcion excepcionActual = null;
    
    /**
     * Names are added in document order, so a treatment must be declared before any exception uses
     * its name as a tag.
     */
    private LinkedList tratamientosPosibles = new LinkedList();
    
    private int contadorExcepciones = 0;
    
    private int contadorTipoExcepciones = 0;
    
    private StringBuffer erroresDeParseo = new StringBuffer("");
    
    /**
     * Text gathered since the last element end, reset at the end of every element.
     */
    private StringBuffer dato = new StringBuffer("");

    
    protected ManejadorXMLConfigExcepcion() {
        this.voConfig = new TOXMLExcepciones();
    }
    
    public void startElement(String uri, String name, String qname, Attributes atribs) throws SAXException {
        
        if (name.equalsIgnoreCase(Constantes.ETI_TRATAMIENTOS) 
          ||name.equalsIgnoreCase(Constantes.ETI_EXCEPCIONES)
          ||name.equalsIgnoreCase(Constantes.ETI_DOCUMENTO)
          ||name.equalsIgnoreCase(Constantes.ETI_PARAMETROS_GENERALES) ) {
            return;
        }
        
        // Attributes are keyed by local name, so a repeated local name keeps its last value.
        Hashtable atribValor = new Hashtable();
        for (int i=0; i<atribs.getLength(); i++) {
            atribValor.put(atribs.getLocalName(i), atribs.getValue(i));
        }
        
        if (name.equalsIgnoreCase(Constantes.ETI_PARAM)) {
            pila.push(new String[]{"",""});
        }

        if (name.equalsIgnoreCase(Constantes.ETI_TRATAMIENTO)) {
            TOTratamientoExc tratamiento = new TOTratamientoExc();
            tratamiento.setAtributos(atribValor);
            
            // A treatment without attributes is reported but still pushed, so its text is still
            // consumed.
            if (atribs.getLength()>0){
                
                for (int i=0; i<atribs.getLength(); i++) {
                    
                    if (atribs.getLocalName(i).equalsIgnoreCase(Constantes.ATR_NOMBRE_TRATAMIENTO)) {
                        tratamiento.setNombre(atribs.getValue(i));
                        this.tratamientosPosibles.add(atribs.getValue(i));
                    }
                    
                    if (atribs.getLocalName(i).equalsIgnoreCase(Constantes.ATR_CLASE)) {
                        tratamiento.setClase(atribs.getValue(i));
                    }                    
                }

            } else {
                this.erroresDeParseo.append(" - No se definieron atributos para un tratamiento. ");
                xmlBienFormado = false;
            }

            
            pila.push(tratamiento);
        }
        
        if (name.equalsIgnoreCase(Constantes.ETI_EXCEPCION)) {
       		this.contadorExcepciones++;
        }
        
        if (name.equalsIgnoreCase(Constantes.ETI_TIPO_EXCEPCION)) {
       		this.contadorTipoExcepciones++;
       		
       		// The configuration starts at tipo-excepcion, not at excepcion. Any tags inside an
       		// excepcion before its tipo-excepcion find excepcionActual null and are neither
       		// attached nor reported.
       		this.excepcionActual = new TOConfExcepcion();

       		if (atribs.getLength()!=0) {
       	       this.erroresDeParseo.append(" - Se definieron atributos para una etiqueta que no lo permite. La etiqueta es ").append(Constantes.ETI_TIPO_EXCEPCION);
       		   xmlBienFormado = false;
       		}
       		
       		this.pila.push(this.excepcionActual);
        }

        // This check also runs for the tipo-excepcion and excepcion tags themselves, which is why
        // those two names are exempt from the undefined-tag error below.
        if (this.excepcionActual!=null) {
            Iterator it = this.tratamientosPosibles.iterator();
            boolean tratamientoEncontrado = false;
            while (it.hasNext()) {
                if (name.equalsIgnoreCase((String)it.next())) {
                    tratamientoEncontrado = true;
                    break;
                }
            }

            
            if (tratamientoEncontrado) {
                TOTratamientoExc configTrat = new TOTratamientoExc(name,atribValor,true);
                this.excepcionActual.addConfTratamiento(configTrat);
            } else {
                if (!name.equalsIgnoreCase(Constantes.ETI_TIPO_EXCEPCION)
                        && !name.equalsIgnoreCase(Constantes.ETI_EXCEPCION))	{
                    this.erroresDeParseo.append(" - Se utilizo, dentro de la configuraci\u00f3n de una excepci\u00f3n, una etiqueta de tratamiento no definida en la secci\u00f3n tratamientos. La etiqueta es ");
                    this.erroresDeParseo.append(name);
                    xmlBienFormado = false;
          	  }
            }
        }
    }
    
    public void endElement(String namespace, String localname, String name) throws SAXException {
        // Text is trimmed, so an element holding only child elements and whitespace pops nothing.
        this.dato = new StringBuffer(this.dato.toString().trim());
        if (this.dato.length()>0) {
            // The top of the stack is inspected whatever the closing tag is, so nombre and valor
            // fill the pair pushed by their enclosing param.
            Object objetoPila = pila.peek();
         
            if(objetoPila instanceof String[]) {

                if(name.equalsIgnoreCase(Constantes.ETI_NOMBRE_PARAM)) {
                    ((String[])objetoPila)[0] = this.dato.toString();
                }
                if(name.equalsIgnoreCase(Constantes.ETI_VALOR_PARAM)) {
                    ((String[])objetoPila)[1] = this.dato.toString();
                }

            }
            if (objetoPila instanceof TOTratamientoExc) {
                // A treatment is popped only when it has text. An empty one stays on the stack and
                // is reported by estaBienFormadoXml.
                TOTratamientoExc tratamiento = (TOTratamientoExc)pila.pop();
                tratamiento.calcularActivacion(this.dato.toString());
                this.voConfig.addDefTratamiento(tratamiento);
            }
            
            if (objetoPila instanceof TOConfExcepcion) {
                pila.pop();
                this.excepcionActual.setTipoExcepcion(this.dato.toString());
            }            
        }
        
        // The pair is popped whether or not param had text. For example, nombre
        // MostrarClaveExcepcionAlUsuario and valor true give parametrosGenerales entry
        // MostrarClaveExcepcionAlUsuario to true.
        if(name.equalsIgnoreCase(Constantes.ETI_PARAM)) {
            String[] paramGeneral = (String[])pila.pop();
            voConfig.getParametrosGenerales().put(paramGeneral[0], paramGeneral[1]);
        }
        
        // The configuration is stored only when excepcion closes, and clearing it stops later tags
        // from attaching to it.
        if (name.equalsIgnoreCase(Constantes.ETI_EXCEPCION)) {
            this.voConfig.addConfExcepcion(this.excepcionActual);
            this.excepcionActual = null;
        }
        
        this.dato = new StringBuffer("");
    }
    
    /**
     * Text is gathered as delivered and trimmed as a whole when the element ends.
     */
    public void characters(char[] cbuf, int start, int len) {
        this.dato.append(cbuf, start, len);
    }
    
    protected boolean estaBienFormadoXml() {
        if (pila.size()>0) {
            this.erroresDeParseo.append(" - Alguna etiqueta de tratamiento o de tipo de excepci\u00f3n no tiene dato asociado");
            xmlBienFormado = false;
        }

        // For example, three excepcion tags but only two tipo-excepcion tags make the counts
        // differ and mark the XML as invalid.
        if (contadorTipoExcepciones != contadorExcepciones) {
            this.erroresDeParseo.append(" - Se definieron excepciones sin tipos de excepci\u00f3n o se encontr\u00f3 un tipo de excepci\u00f3n fuera de la configuraci\u00f3n de una excepci\u00f3n");
            xmlBienFormado = false;
        }
        
        return xmlBienFormado;
    }

    protected TOXMLExcepciones getConfiguracionExcepciones() {
        return this.voConfig;
    }
    
    protected String getErroresParseo() {
        return this.erroresDeParseo.toString();
    }
}
