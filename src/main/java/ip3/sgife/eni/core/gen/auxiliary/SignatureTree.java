package ip3.sgife.eni.core.gen.auxiliary;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Node of a tree of ds:Signature elements nested by document containment. The root node has no
 * signature element and only groups the outermost signatures.
 */
public class SignatureTree {

	private boolean detached = false;
	private boolean signedRoot = false;
	private SignatureTree parentSignatureTree = null;
	private Element signatureElement = null;
	/**
	 * Kept in insertion order, which is the order toString and getSignatureTreeProfundidad follow.
	 */
	private Vector<SignatureTree> signaturesHijas = null;
	private Element signatureSobreRoot = null;

	/**
	 * Leaves the parent unset; callers that need it set it afterwards.
	 */
	private SignatureTree(boolean isDetached, Element elementSignature){
		super();
		this.detached = isDetached;
		this.signatureElement = elementSignature;
		this.signaturesHijas = new Vector<SignatureTree>();
	}

	/**
	 * Recreates the list if it was set to null through the setter.
	 */
	private void addSignatureHija(SignatureTree signatureTree) {
		if (this.getSignaturesHijas() == null)
			this.setSignaturesHijas(new Vector<SignatureTree>());
		this.getSignaturesHijas().add(signatureTree);
	}

	/**
	 * Comprueba si el nodo element puede ser ubicado en algún punto del árbol de firmas
	 * Hay que tener en cuenta que esta operación es recursiva si el nodo
	 * es posible ubicarlo en alguno de los hijos
	 *
	 * @param element
	 */
	private boolean check(Element element) {
		boolean usado = false;
		short pos = this.getSignatureElement().compareDocumentPosition(element);
		switch (pos) {
			case Node.DOCUMENT_POSITION_CONTAINS: {
				for (int j = 0; j < this.getSignaturesHijas().size(); j++) {
					usado = this.getSignaturesHijas().get(j).check(element);
					if (usado) break;
				}
				if (!usado) {
					// New nodes inherit this node's detached flag.
					this.addSignatureHija(new SignatureTree(this.isDetached(), element));
				}
				usado = true;
				break;
			}
			case Node.DOCUMENT_POSITION_CONTAINED_BY: {
				//Reemplazamos la Signature por la nueva, que pasa a ser su padre
				SignatureTree auxSignatureTree = this.getParentSignatureTree();
				SignatureTree signatureTreeReemplazo = new SignatureTree(this.isDetached(), element);
				signatureTreeReemplazo.addSignatureHija(this);
				signatureTreeReemplazo.setParentSignatureTree(auxSignatureTree);
				auxSignatureTree.replaceChild(this, signatureTreeReemplazo);
				this.setParentSignatureTree(signatureTreeReemplazo);
				usado = true;
				break;
			}
			// Flags 0x10|0x04: the element lies inside this signature element. Children are tried
			// first, so the element ends up under the deepest enclosing signature.
			case Node.DOCUMENT_POSITION_CONTAINED_BY | Node.DOCUMENT_POSITION_FOLLOWING: {
				for (int j = 0; j < this.getSignaturesHijas().size(); j++) {
					usado = this.getSignaturesHijas().get(j).check(element);
					if (usado) break;
				}
				if (!usado) {
					this.addSignatureHija(new SignatureTree(this.isDetached(), element));
				}
				usado = true;
				break;
			}
			default: {
				break;
			}
		}
		return usado;
	}

	/**
	 * Reemplaza al nodo hijo oldChild por el newChild.
	 *
	 * @param oldChild
	 * @param newChild
	 * @return true si se ha encontrado y reemplazado oldChild
	 */
	public boolean replaceChild(SignatureTree oldChild, SignatureTree newChild) {
		boolean ret = false;
		if (this.getSignaturesHijas().size() > 0) {
			int i = this.getSignaturesHijas().indexOf(oldChild);
			if (i >= 0) {
				this.getSignaturesHijas().set(i, newChild);
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Expects a namespace-aware parse, because getLocalName and getNamespaceURI are read on the
	 * document element.
	 */
	public static SignatureTree getMapaSignatures(Document doc) {
		//Al usar esta funcion, hay que recorrerse el tree
		// en profundidad para disponer de todos los descendientes
		// => getSignatureTreeProfundidad()
		Element element = doc.getDocumentElement();
		SignatureTree arbol = null;
		// A Signature document element is added first. Every other Signature is then one of its
		// descendants and is placed beneath it through check.
		if (element.getLocalName().equals("Signature")
				&& element.getNamespaceURI().equals("http://www.w3.org/2000/09/xmldsig#")) {
			arbol = new SignatureTree(true, null);
			arbol.setParentSignatureTree(null);
			arbol.addSignatureHija(new SignatureTree(true, element));
		} else {
			arbol = new SignatureTree(true, null);
		}
		// The search covers descendants only, in document order. The root Signature is not found
		// twice, and enclosing signatures are always already in the tree before the signatures
		// they contain.
		NodeList lista = element.getElementsByTagNameNS(
				"http://www.w3.org/2000/09/xmldsig#", "Signature");
		Element auxElement = null;

		boolean insertado = false;
		if (lista != null) {
			for (int i = 0; i < lista.getLength(); i++) {
				auxElement = (Element) lista.item(i);
				insertado = false;
				//Comprobar si es hija/padre
				//Addhija si asi fuera
				//Si no: sacamos raiz y si es padre, reemplazamos.
				//Si no cada uno por su lado
				for (int j = 0; j < arbol.getSignaturesHijas().size(); j++) {
					insertado = arbol.getSignaturesHijas().get(j).check(
							auxElement);
					if (insertado)
						break;
				}
				//Si no se ha podido ubicar, se añade como hija de la raiz
				if (!insertado) {
					// insertado is false here, so outer signatures are created non-detached, while
					// nested ones inherit true from the root.
					SignatureTree signatureTree = new SignatureTree(insertado, auxElement);
					signatureTree.setParentSignatureTree(arbol);
					arbol.addSignatureHija(signatureTree);
				}
			}
			return arbol;
		} else {
			return arbol;
		}
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		if (this.getSignatureElement() != null) {
			buffer.append("<S Id=\""
					+ this.getSignatureElement().getAttribute("Id") + "\">");
			buffer.append("<nodos>");
			for (int i = 0; i < this.getSignaturesHijas().size(); i++) {
				buffer.append(this.getSignaturesHijas().get(i));
			}
			buffer.append("</nodos>");
			buffer.append("</S>");
		} else {
			buffer.append("<nodos>");
			for (int i = 0; i < this.getSignaturesHijas().size(); i++) {
				buffer.append(this.getSignaturesHijas().get(i));
			}
			buffer.append("</nodos>");
		}
		return buffer.toString();
	}

	public static void main(String[] args) {
		try {
			File file = new File("Prueba_algoritmo_mapa_signatures.xml");
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setNamespaceAware(true);
			//No se resuelven entidades externas
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(file);
			SignatureTree signatureTree = SignatureTree
					.getMapaSignatures(doc);
			System.out.println(signatureTree.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SignatureTree getParentSignatureTree() {
		return parentSignatureTree;
	}

	public void setParentSignatureTree(SignatureTree parentSignatureTree) {
		this.parentSignatureTree = parentSignatureTree;
	}

	public Element getSignatureElement() {
		return signatureElement;
	}

	public void setSignatureElement(Element signatureElement) {
		this.signatureElement = signatureElement;
	}

	public Vector<SignatureTree> getSignaturesHijas() {
		return signaturesHijas;
	}

	public void setSignaturesHijas(Vector<SignatureTree> signaturesHijas) {
		this.signaturesHijas = signaturesHijas;
	}

	public Element getSignatureSobreRoot() {
		return signatureSobreRoot;
	}

	public void setSignatureSobreRoot(Element signatureSobreRoot) {
		this.signatureSobreRoot = signatureSobreRoot;
	}

	public boolean isDetached() {
		return detached;
	}

	public void setDetached(boolean detached) {
		this.detached = detached;
	}

	public boolean isSignedRoot() {
		return signedRoot;
	}

	public void setSignedRoot(boolean signedRoot) {
		this.signedRoot = signedRoot;
	}

	/**
	 * Pre-order, left to right, skipping the root that has no element. A root holding A (with
	 * child B) and C yields A, B, C.
	 */
	public Vector<SignatureTree> getSignatureTreeProfundidad() {
		Vector<SignatureTree> ret = null;
		ret = new Vector<SignatureTree>();
		ret = getSignatureTreeProfundidad(ret);
		return ret;
	}

	/**
	 * Devuelve un Vector con todos los SignatureTrees haciendo un recorrido en
	 * profundidad empezando por la izquierda.
	 *
	 */
	private Vector<SignatureTree> getSignatureTreeProfundidad(Vector<SignatureTree> resultado) {
		if (this.signatureElement != null)
			resultado.add(this);
		if (this.signaturesHijas != null	&& this.signaturesHijas.size() > 0) {
			for (int i = 0; i < this.signaturesHijas.size(); i++) {
				this.signaturesHijas.elementAt(i).getSignatureTreeProfundidad(resultado);
			}
			return resultado;
		} else
			return resultado;
	}
}
