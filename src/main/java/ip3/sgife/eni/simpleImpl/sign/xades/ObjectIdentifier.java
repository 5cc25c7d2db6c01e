/*
 * Holds one XAdES commitment type, chosen by one of the setProofOf methods, plus optional
 * documentation reference URIs, and writes them as child elements into a caller's element. Each
 * setter stores a matching name and English description from the constants. appenTo then emits
 * Identifier, Description and, when references exist, DocumentationReferences, all in the
 * namespace of the target element.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import java.net.URI;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ObjectIdentifier {

    public static final String Tag_CommitmentTypeId = "CommitmentTypeId";
    public static final String Tag_Identifier = "Identifier";
    public static final String Tag_Description = "Description";
    public static final String Tag_DocumentationReferences = "DocumentationReferences";
    public static final String Tag_DocumentationReference = "DocumentationReference";
    public static final String Att_Qualifier = "Qualifier";
    /**
     * Base of every Identifier value; the chosen name is appended directly after the trailing #.
     */
    public static final String URI = "http://uri.etsi.org/01903/v1.2.2#";
    public static final String PROOF_ORIGIN = "ProofOfOrigin";
    public static final String DESC_ORIGIN = "Proof of origin indicates that the signer recognizes to have created, approved and sent the signed data object.";
    public static final String PROOF_RECEIPT = "ProofOfReceipt";
    public static final String DESC_RECEIPT = "Proof of receipt indicates that signer recognizes to have received the content of the signed data object.";
    public static final String PROOF_DELIVERY = "ProofOfDelivery";
    public static final String DESC_DELIVERY = "Proof of delivery indicates that the TSP providing that indication has delivered a signed data object in a local store accessible to the recipient of the signed data object.";
    public static final String PROOF_SENDER = "ProofOfSender";
    public static final String DESC_SENDER = "Proof of sender indicates that the entity providing that indication has sent the signed data object (but not necessarily created it).";
    public static final String PROOF_APPROVAL = "ProofOfApproval";
    public static final String DESC_APPROVAL = "Proof of approval indicates that the signer has approved the content of the signed data object.";
    public static final String PROOF_CREATION = "ProofOfCreation";
    public static final String DESC_CREATION = "Proof of creation indicates that the signer has created the signed data object (but not necessarily approved, nor sent it).";
    /**
     * uri is the Identifier base, urn the commitment name and description its text; urn and
     * description stay null until a setProofOf method runs.
     */
    String uri = URI;
    String urn = null;
    String description = null;
    /**
     * Created on the first addDocumentationReference call and kept in insertion order.
     */
    Vector<URI> references = null;

    /**
     * Each setProofOf method overwrites both urn and description, so the last one called wins.
     */
    public void setProofOfOrigin() {
        urn = PROOF_ORIGIN;
        description = DESC_ORIGIN;
    }

    public void setProofOfReceipt() {
        urn = PROOF_RECEIPT;
        description = DESC_RECEIPT;
    }

    public void setProofOfDelivery() {
        urn = PROOF_DELIVERY;
        description = DESC_DELIVERY;
    }

    public void setProofOfSender() {
        urn = PROOF_SENDER;
        description = DESC_SENDER;
    }

    public void setProofOfApproval() {
        urn = PROOF_APPROVAL;
        description = DESC_APPROVAL;
    }

    public void setProofOfCreation() {
        urn = PROOF_CREATION;
        description = DESC_CREATION;
    }

    /**
     * The list is created even for a null argument, which is then skipped; one such call is enough
     * for appenTo to write an empty DocumentationReferences element.
     */
    public void addDocumentationReference(URI reference) {
        if (references == null) {
            references = new Vector<URI>();
        }
        if (reference != null) {
            references.add(reference);
        }
    }

    public void appenTo(Element ele) {
        Utils.getDocumentBuilder();
        // New children come from ele's own document and use ele's namespace URI with unprefixed
        // names, so they can be appended to ele directly.
        Document doc = ele.getOwnerDocument();
        Element auxEle = doc.createElementNS(
                ele.getNamespaceURI(),
                Tag_Identifier);
        // Example: after setProofOfOrigin, the text is URI followed by ProofOfOrigin, ending in
        // #ProofOfOrigin.
        auxEle.setTextContent(uri + urn);
        ele.appendChild(auxEle);

        auxEle = doc.createElementNS(
                ele.getNamespaceURI(),
                Tag_Description);
        auxEle.setTextContent(description);
        ele.appendChild(auxEle);

        // Written only after at least one addDocumentationReference call.
        if (references != null) {
            auxEle = doc.createElementNS(
                    ele.getNamespaceURI(),
                    Tag_DocumentationReferences);
            Element auxRefElement = null;
            // Adds one DocumentationReference child per stored URI, in insertion order, holding
            // that URI's toString() text.
            for (int i = 0; i < references.size(); i++) {
                auxRefElement = doc.createElementNS(
                        ele.getNamespaceURI(),
                        Tag_DocumentationReference);
                auxRefElement.setTextContent(references.get(i).toString());
                auxEle.appendChild(auxRefElement);
            }
            ele.appendChild(auxEle);
        }
    }
}
