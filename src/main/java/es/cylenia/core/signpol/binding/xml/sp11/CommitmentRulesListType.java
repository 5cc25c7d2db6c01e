package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para CommitmentRulesListType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="CommitmentRulesListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CommitmentRule" type="{http://uri.afirma/sp/v1.1#}CommitmentRuleType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommitmentRulesListType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = { "commitmentRule" })
public class CommitmentRulesListType {

	// The schema needs at least one CommitmentRule. Unmarshalling without a schema can still leave
	// this list empty, so callers have to handle that case.
	@XmlElement(name = "CommitmentRule", required = true)
	protected List<CommitmentRuleType> commitmentRule;

	/**
	 * Gets the value of the commitmentRule property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the commitmentRule property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCommitmentRule().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CommitmentRuleType }
	 * 
	 * 
	 * @return
	 */
	public List<CommitmentRuleType> getCommitmentRule() {
		// Created on first access so callers never get null. The live list is returned, so changes
		// through it are kept and marshalled.
		if (commitmentRule == null) {
			commitmentRule = new ArrayList<CommitmentRuleType>();
		}
		return this.commitmentRule;
	}

}
