/*
 * Wraps one DOM element, created at construction, behind the Element interface; subclasses such as
 * ClaimedRole only supply the tag name. The constructor picks the owning document, either supplied
 * or newly built, and creates the element with or without a namespace and prefix. Every Element
 * and Node method then forwards to that inner element, so attributes, children and text set
 * through the wrapper live on it. Nodes returned by these methods come from the inner element
 * rather than the wrapper, and getEleRoot() gives direct access to that element.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;
import org.w3c.dom.UserDataHandler;

public class GenericXAdESElement implements Element {

	/**
	 * Namespace URI the element was created in, or null for a plain element.
	 */
	private String nameSpaceXades = null;
	private Element eleRoot = null;
	private String prefix = null;
	/**
	 * Owner of the inner element; children added to it should be created from this document.
	 */
	private Document doc = null;

	/**
	 * tagName is the local part; when both nameSpace and prefix are given, the element is named
	 * prefix:tagName.
	 */
	public GenericXAdESElement(String tagName, String nameSpace, String prefix, Document doc) {
		// A null doc gets a fresh namespace-aware document of its own; if building it throws, the
		// exception is only printed and doc stays null.
		if (doc == null) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				DocumentBuilder builder = factory.newDocumentBuilder();
				this.doc = builder.newDocument();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			this.doc = doc;
		}
		this.nameSpaceXades = nameSpace;
		this.prefix = prefix;
		if (nameSpaceXades != null) {
			if (this.prefix != null) { 
				// Example: a namespace, prefix "xades" and tagName "ClaimedRole" give the
				// qualified name "xades:ClaimedRole", with prefix "xades" and local name
				// "ClaimedRole".
				this.eleRoot = this.doc.createElementNS(nameSpace, prefix + ":" + tagName);
			} else {
				// Without a prefix, the element sits in the namespace under its bare tag name.
				this.eleRoot = this.doc.createElementNS(nameSpace, tagName);
			}
		} else {

			// With no namespace, the prefix is ignored and a non-namespace element is made, whose
			// getLocalName() is null under DOM rules.
			this.eleRoot = this.doc.createElement(tagName);
		}

	}

	public String getNameSpaceXades() {
		return nameSpaceXades;
	}

	/**
	 * The inner element that all delegating methods act on; it, not the wrapper, is the node
	 * created in doc.
	 */
	public Element getEleRoot() {
		return eleRoot;
	}

	public Document getDoc() {
		return doc;
	}

	/**
	 * Returns the qualified name, including the prefix when one was given.
	 */
	@Override
	public String getTagName() {
		return this.getEleRoot().getTagName();
	}

	@Override
	public String getAttribute(String name) {
		return this.getEleRoot().getAttribute(name);
	}

	@Override
	public void setAttribute(String name, String value) throws DOMException {
		this.getEleRoot().setAttribute(name, value);
		
	}

	@Override
	public void removeAttribute(String name) throws DOMException {
		this.getEleRoot().removeAttribute(name);
		
	}

	@Override
	public Attr getAttributeNode(String name) {
		
		return this.getEleRoot().getAttributeNode(name);
	}

	@Override
	public Attr setAttributeNode(Attr newAttr) throws DOMException {
		return this.getEleRoot().setAttributeNode(newAttr);
	}

	@Override
	public Attr removeAttributeNode(Attr oldAttr) throws DOMException {
		return this.getEleRoot().removeAttributeNode(oldAttr);
	}

	/**
	 * Searches only the inner element's descendants, not the whole document.
	 */
	@Override
	public NodeList getElementsByTagName(String name) {
		return this.getEleRoot().getElementsByTagName(name);
	}

	@Override
	public String getAttributeNS(String namespaceURI, String localName) throws DOMException {
		return this.getEleRoot().getAttributeNS(namespaceURI, localName);
	}

	@Override
	public void setAttributeNS(String namespaceURI, String qualifiedName, String value) throws DOMException {
		this.getEleRoot().setAttributeNS(namespaceURI, qualifiedName, value);
		
	}

	@Override
	public void removeAttributeNS(String namespaceURI, String localName) throws DOMException {
		this.getEleRoot().removeAttributeNS(namespaceURI, localName);
		
	}

	@Override
	public Attr getAttributeNodeNS(String namespaceURI, String localName) throws DOMException {
		return this.getEleRoot().getAttributeNodeNS(namespaceURI, localName);
	}

	@Override
	public Attr setAttributeNodeNS(Attr newAttr) throws DOMException {
		
		return this.getEleRoot().setAttributeNodeNS(newAttr);
	}

	@Override
	public NodeList getElementsByTagNameNS(String namespaceURI, String localName) throws DOMException {
		return this.getEleRoot().getElementsByTagNameNS(namespaceURI, localName);
	}

	@Override
	public boolean hasAttribute(String name) {
		return this.getEleRoot().hasAttribute(name);
	}

	@Override
	public boolean hasAttributeNS(String namespaceURI, String localName) throws DOMException {
		return this.getEleRoot().hasAttributeNS(namespaceURI, localName);
	}

	@Override
	public TypeInfo getSchemaTypeInfo() {
		return this.getEleRoot().getSchemaTypeInfo();
	}

	@Override
	public void setIdAttribute(String name, boolean isId) throws DOMException {
		this.getEleRoot().setIdAttribute(name, isId);
		
	}

	@Override
	public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) throws DOMException {
		this.getEleRoot().setIdAttributeNS(namespaceURI, localName, isId);
		
	}

	@Override
	public void setIdAttributeNode(Attr idAttr, boolean isId) throws DOMException {
		this.getEleRoot().setIdAttributeNode(idAttr, isId);
		
	}

	@Override
	public String getNodeName() {
		return this.getEleRoot().getNodeName();
	}

	@Override
	public String getNodeValue() throws DOMException {
		return this.getEleRoot().getNodeValue();
	}

	@Override
	public void setNodeValue(String nodeValue) throws DOMException {
		this.getEleRoot().setNodeValue(nodeValue);
		
	}

	@Override
	public short getNodeType() {
		return this.getEleRoot().getNodeType();
	}

	@Override
	public Node getParentNode() {
		// Null until the inner element is inserted into a tree.
		return this.getEleRoot().getParentNode();
	}

	@Override
	public NodeList getChildNodes() {
		return this.getEleRoot().getChildNodes();
	}

	@Override
	public Node getFirstChild() {
		return this.getEleRoot().getFirstChild();
	}

	@Override
	public Node getLastChild() {
		return this.getEleRoot().getLastChild();
	}

	@Override
	public Node getPreviousSibling() {
		return this.getEleRoot().getPreviousSibling();
	}

	@Override
	public Node getNextSibling() {
		return this.getEleRoot().getNextSibling();
	}

	@Override
	public NamedNodeMap getAttributes() {
		return this.getEleRoot().getAttributes();
	}

	@Override
	public Document getOwnerDocument() {
		// The document the inner element was created in, which is the same object getDoc()
		// returns.
		return this.getEleRoot().getOwnerDocument();
	}

	@Override
	public Node insertBefore(Node newChild, Node refChild) throws DOMException {
		return this.getEleRoot().insertBefore(newChild, refChild);
	}

	@Override
	public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
		return this.getEleRoot().replaceChild(newChild, oldChild);
	}

	@Override
	public Node removeChild(Node oldChild) throws DOMException {
		return this.getEleRoot().removeChild(oldChild);
	}

	@Override
	public Node appendChild(Node newChild) throws DOMException {
		// Children are attached to the inner element under DOM rules, so a node owned by another
		// document raises a DOMException.
		return this.getEleRoot().appendChild(newChild);
	}

	@Override
	public boolean hasChildNodes() {
		return this.getEleRoot().hasChildNodes();
	}

	@Override
	public Node cloneNode(boolean deep) {
		// The clone is a plain copy of the inner element with no parent, not a
		// GenericXAdESElement.
		return this.getEleRoot().cloneNode(deep);
	}

	@Override
	public void normalize() {
		this.getEleRoot().normalize();
		
	}

	@Override
	public boolean isSupported(String feature, String version) {
		return this.getEleRoot().isSupported(feature, version);
	}

	@Override
	public String getNamespaceURI() {
		// Null for elements built without a namespace.
		return this.getEleRoot().getNamespaceURI();
	}

	@Override
	public String getPrefix() {
		return this.getEleRoot().getPrefix();
	}

	@Override
	public void setPrefix(String prefix) throws DOMException {
		// Changing the prefix renames the inner element, so later getTagName() and getNodeName()
		// return the new qualified name.
		this.getEleRoot().setPrefix(prefix);
	}

	@Override
	public String getLocalName() {
		return this.getEleRoot().getLocalName();
	}

	@Override
	public boolean hasAttributes() {
		return this.getEleRoot().hasAttributes();
	}

	@Override
	public String getBaseURI() {
		return this.getEleRoot().getBaseURI();
	}

	@Override
	public short compareDocumentPosition(Node other) throws DOMException {
		return this.getEleRoot().compareDocumentPosition(other);
	}

	@Override
	public String getTextContent() throws DOMException {
		return this.getEleRoot().getTextContent();
	}

	@Override
	public void setTextContent(String textContent) throws DOMException {
		this.getEleRoot().setTextContent(textContent);
	}

	@Override
	public boolean isSameNode(Node other) {
		// Compares the argument with the inner element, so passing the element from getEleRoot()
		// returns true.
		return this.getEleRoot().isSameNode(other);
	}

	@Override
	public String lookupPrefix(String namespaceURI) {
		return this.getEleRoot().lookupPrefix(namespaceURI);
	}

	@Override
	public boolean isDefaultNamespace(String namespaceURI) {
		
		return this.getEleRoot().isDefaultNamespace(namespaceURI);
	}

	@Override
	public String lookupNamespaceURI(String prefix) {
		return this.getEleRoot().lookupNamespaceURI(prefix);
	}

	@Override
	public boolean isEqualNode(Node arg) {
		return this.getEleRoot().isEqualNode(arg);
	}

	@Override
	public Object getFeature(String feature, String version) {
		return this.getEleRoot().getFeature(feature, version);
	}

	@Override
	public Object setUserData(String key, Object data, UserDataHandler handler) {
		// User data is stored on the inner element, so it is also visible through getEleRoot().
		return this.getEleRoot().setUserData(key, data, handler);
	}

	@Override
	public Object getUserData(String key) {
		return this.getEleRoot().getUserData(key);
	}

	
	
}
