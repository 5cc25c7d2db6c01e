/*
 * Groups four getters, one per upgrader kind (CAdES, PAdES, XAdES and ENI), so callers fetch any
 * of them from one object.
 */
package ip3.sgife.eni.core.upgrade;

public interface AbstractSignatureUpgrader {

	public AbstractCAdESUpgrader getCAdESUpgrader();

	public AbstractPAdESUpgrader getPAdESUpgrader();

	public AbstractXAdESUpgrader getXAdESUpgrader();

	public AbstractENIUpgrader getENIUpgrader();

}
