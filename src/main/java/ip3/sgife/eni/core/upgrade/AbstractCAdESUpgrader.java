/*
 * Declares path-to-path upgrade, which returns an UpgradeResultBean, and update, which returns
 * nothing.
 */
package ip3.sgife.eni.core.upgrade;

public interface AbstractCAdESUpgrader extends AbstractUpgrader {
	public abstract UpgradeResultBean upgrade(String inFile, String outFile);
	public abstract void update(String inFile, String outFile);

}
