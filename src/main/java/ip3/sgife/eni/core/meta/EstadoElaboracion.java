/*
 * Models the ENI elaboration-state metadata element. parse reads the ValorEstadoElaboracion and
 * IdentificadorDocumentoOrigen children from the metadatos namespace and keeps the source element
 * for getElementoXML. appendTo writes both values back as enidocmeta elements, leaving out each
 * one that is null. equals and hashCode compare only the state value and the origin id, never the
 * XML node.
 */
package ip3.sgife.eni.core.meta;

import ip3.sgife.eni.core.EniElement;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EstadoElaboracion  implements EniElement{
	private ValorEstadoElaboracion valorEstadoElaboracion=null;
	/**
	 * Set only by parse; stays null for instances built in code.
	 */
	private Element originalXML = null;
	private String identificadorDocumentoOrigen = null;
		
	/**
	 * Método que devuelve el valor del estado de elaboración del documento.
	 */
	public ValorEstadoElaboracion getValorEstadoElaboracion() {
		return(valorEstadoElaboracion);		
	}
	
	public void setValorEstadoElaboracion(ValorEstadoElaboracion v) {
		valorEstadoElaboracion = v;
	}	
	
	/**
	 * Builds a sample instance with state EE01 and no origin id.
	 */
	public  static EstadoElaboracion getTestEstadoElaboracion(){
 
    	EstadoElaboracion  estadoElaboracion = new EstadoElaboracion ();
    	estadoElaboracion.setValorEstadoElaboracion(ValorEstadoElaboracion.EE01);
    	return estadoElaboracion;
    }

	

	@Override
	public void parse(Node node, Document doc) throws ParserException {
		// Throws ClassCastException if the node is not an element.
		Element element = (Element)node;
		originalXML = element;
		
		// A null result means the child is absent, and the current value is then left unchanged.
		String val = NameSpaces.getfirstElementValue(element,
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos", "ValorEstadoElaboracion" );
		
		if(val != null) {
			val = val.trim();
			
			try {
				// valueOf needs the exact constant name, such as "EE01". On failure, the lookup by
				// code also accepts "1" (becomes "EE01") and "EE99", which maps to constant EE09.
				// Unknown text sets the value to null.
				this.setValorEstadoElaboracion(ValorEstadoElaboracion.valueOf(val));	
			} catch (IllegalArgumentException e) {
				this.valorEstadoElaboracion = ValorEstadoElaboracion.getEstadoElaboracion(val);
			}		
		}	
		
		 val = NameSpaces.getfirstElementValue(element,
					"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos", "IdentificadorDocumentoOrigen" );
		 
		 // The origin id is trimmed before it is stored.
		 if(val != null) {
			 val = val.trim();
			 this.setIdentificadorDocumentoOrigen(val);
		 }
		
	}

	@Override
	public Node appendTo(Document doc, Node parent) {
		Element eleEstadoelaboracion = null;
		Element eleValorEstadoElaboracion = null;

		eleEstadoelaboracion = doc.createElementNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"enidocmeta:EstadoElaboracion");

		eleValorEstadoElaboracion = doc.createElementNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"enidocmeta:ValorEstadoElaboracion");

		

		// The text is the constant's name(), so state EE09 is written as "EE09", not as its code
		// "EE99". The outer element is appended to the parent even when it has no children.
		if (getValorEstadoElaboracion()!= null) {
			eleValorEstadoElaboracion.appendChild(doc.createTextNode(this
					.getValorEstadoElaboracion().name()));

			eleEstadoelaboracion.appendChild(eleValorEstadoElaboracion);
		}
		
		if(this.getIdentificadorDocumentoOrigen() != null) {
			Element auxE = 	doc.createElementNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
					"enidocmeta:IdentificadorDocumentoOrigen");
			
			auxE.appendChild(doc.createTextNode(this.getIdentificadorDocumentoOrigen()));
			eleEstadoelaboracion.appendChild(auxE);
		}

		parent.appendChild(eleEstadoelaboracion);

		return eleEstadoelaboracion;
		
	}

	@Override
	public InformeValidacion validate(Document doc) {
		// Validation is not implemented, and any call throws.
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Element getElementoXML() {
		return(originalXML);
	}
	public String getIdentificadorDocumentoOrigen() {
		return identificadorDocumentoOrigen;
	}

	public void setIdentificadorDocumentoOrigen(String identificadorDocumentoOrigen) {
		this.identificadorDocumentoOrigen = identificadorDocumentoOrigen;
	}

	/**
	 * Uses the same two fields as equals, so equal objects always hash alike.
	 */
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((identificadorDocumentoOrigen == null) ? 0 : identificadorDocumentoOrigen.hashCode());
        result = prime * result + ((valorEstadoElaboracion == null) ? 0 : valorEstadoElaboracion.hashCode());
        return result;
    }

	@Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EstadoElaboracion other = (EstadoElaboracion) obj;
        if (identificadorDocumentoOrigen == null) {
            if (other.identificadorDocumentoOrigen != null) {
                return false;
            }
        } else if (!identificadorDocumentoOrigen.equals(other.identificadorDocumentoOrigen)) {
            return false;
        }
        // Enum constants are singletons, so comparing identity is enough.
        if (valorEstadoElaboracion != other.valorEstadoElaboracion) {
            return false;
        }
        return true;
    }

	@Override
	public String toString() {
		return "EstadoElaboracion [valorEstadoElaboracion="
				+ valorEstadoElaboracion + ", originalXML=" + originalXML
				+ ", identificadorDocumentoOrigen="
				+ identificadorDocumentoOrigen + "]";
	}
}
