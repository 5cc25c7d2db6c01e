/*
 * Enumerates the ENI document types, each with an order number, a code TDnn and a description.
 * getTipoDocumental turns short numeric input into a code and looks it up. appendTo writes the
 * constant's name as an enidocmeta:TipoDocumental element. parse does nothing, and validate and
 * getElementoXML throw.
 */
package ip3.sgife.eni.core.meta;

import ip3.sgife.eni.core.EniElement;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.valida.InformeValidacion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public enum TipoDocumental implements EniElement {
	TD01(1, "TD01", "Resoluci\u00c3\u00b3n"),
	TD02(2, "TD02", "Acuerdo"),
	TD03(3, "TD03", "Contrato"),
	TD04(4, "TD04", "Convenio"),
	TD05(5, "TD05", "Declaraci\u00ef\u00bf\u00bdn"),
	TD06(6, "TD06", "Comunicaci\u00ef\u00bf\u00bdn"),
	TD07(7, "TD07", "Notificaci\u00ef\u00bf\u00bdn"),
	TD08(8, "TD08", "Publicaci\u00ef\u00bf\u00bdn"),
	TD09(9, "TD09", "Acuse de Recibo"),
	TD10(10, "TD10", "Acta"),
	TD11(11, "TD11", "Certificado"),
	TD12(12, "TD12", "Diligencia"),
	TD13(13, "TD13", "Informe"),
	TD14(14, "TD14", "Solicitud"),
	TD15(15, "TD15", "Denuncia"),
	TD16(16, "TD16", "Alegaci\u00ef\u00bf\u00bdn"),
	TD17(17, "TD17", "Recursos"),
	TD18(18, "TD18", "Comunicaci\u00ef\u00bf\u00bdn ciudadano"),
	TD19(19, "TD19", "Factura"),
	TD20(20, "TD20", "otros incautados"),
	TD99(99, "TD99", "Otros");
	
	private int orden = 0;
	private String tipoDocumento = null;
	private String descripcion = null; 
	
	TipoDocumental(int orden, String tipoDoc, String desc) {
		this.orden = orden;
		this.tipoDocumento = tipoDoc;
		this.descripcion = desc;
	}
	
	@SuppressWarnings("unused")
	private int orden() {
		return(orden);
	}
	
	public String tipoDocumento() {
		return(this.tipoDocumento);
	}
	
	/**
	 * Returns the code and description joined by " - ", so TD02 gives "TD02 - Acuerdo".
	 */
	public String toString() {
		return(new StringBuilder(this.tipoDocumento).append(" - ").append(this.descripcion).toString());
	}
	
	/**
	 * "3" becomes "TD03" and "13" becomes "TD13". startsWith is case-sensitive, so "td05" becomes
	 * "TDtd05" and matches nothing. A null argument throws NullPointerException.
	 */
	public static TipoDocumental getTipoDocumental(String tipo) {
		TipoDocumental t=null;
		
		if(!tipo.startsWith("TD")) {
			if(tipo.length() ==1) {
				tipo = new StringBuilder("TD0").append(tipo).toString();
			} else {
				tipo = new StringBuilder("TD").append(tipo).toString();
			}
		}
		
		// A linear search that ignores case; it returns null when no code matches.
		for(TipoDocumental t1 : TipoDocumental.values()) {
			if(t1.tipoDocumento.equalsIgnoreCase(tipo)) {
				t = t1;
				break;
			}
		}
		
		return(t);
	}
	
	public String getDescripcion() {
		return(this.descripcion);
	}
	
	/**
	 * Prints every type code in declaration order.
	 */
	public static void main(String argv[]) {		
		for(TipoDocumental p : TipoDocumental.values()) {
			System.out.println(p.tipoDocumento);
		}
	}


	@Override
	public void parse(Node node, Document doc) throws ParserException {
		// No se parsea
	}

	@Override
	public Node appendTo(Document doc, Node parent) {
		Element tiElement=null;
		
		tiElement = doc.createElementNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos", "enidocmeta:TipoDocumental");
		// For every constant the name equals its code, so the written text is the TDnn code.
		tiElement.appendChild(doc.createTextNode(this.name()));
		parent.appendChild(tiElement);
		
		return(tiElement);
	}

	@Override
	public InformeValidacion validate(Document doc) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public Element getElementoXML() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	
}
