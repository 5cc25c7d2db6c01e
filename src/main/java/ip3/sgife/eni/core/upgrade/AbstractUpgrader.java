package ip3.sgife.eni.core.upgrade;

/**
 * Common parent of every format upgrader. It declares only the no-argument upgrade.
 */
public interface AbstractUpgrader {
	/**
	 * 
	 * @return UpgradeResultBean with the upgrade results
	 */
	public abstract UpgradeResultBean upgrade();
}
