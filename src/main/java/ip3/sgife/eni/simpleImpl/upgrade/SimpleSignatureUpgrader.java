/*
 * Each getter builds a new upgrader for one signature family (CAdES, PAdES, XAdES or ENI), so two
 * calls never return the same instance and no stored document or service properties carry over
 * between callers.
 */
package ip3.sgife.eni.simpleImpl.upgrade;

import ip3.sgife.eni.core.upgrade.AbstractCAdESUpgrader;
import ip3.sgife.eni.core.upgrade.AbstractENIUpgrader;
import ip3.sgife.eni.core.upgrade.AbstractPAdESUpgrader;
import ip3.sgife.eni.core.upgrade.AbstractSignatureUpgrader;
import ip3.sgife.eni.core.upgrade.AbstractXAdESUpgrader;

public class SimpleSignatureUpgrader implements AbstractSignatureUpgrader{

	@Override
	public AbstractCAdESUpgrader getCAdESUpgrader() {
		return new SimpleCAdESUpgrader();
	}

	@Override
	public AbstractPAdESUpgrader getPAdESUpgrader() {
		return new SimplePAdESUpgrader();
	}

	@Override
	public AbstractXAdESUpgrader getXAdESUpgrader() {
		return new SimpleXAdESUpgrader();
	}

	@Override
	public AbstractENIUpgrader getENIUpgrader() {
		return new SimpleENIUpgrader();
	}
}
