/*
 * Declares DOM-based upgrade and update, each taking a parsed Document plus a folder path; only
 * upgrade returns an UpgradeResultBean.
 */
package ip3.sgife.eni.core.upgrade;

import org.w3c.dom.Document;

public interface AbstractXAdESUpgrader extends AbstractUpgrader {
	public abstract UpgradeResultBean upgrade(Document inDoc, String folderPath);
	public abstract void update(Document inDoc, String folderPath);

}
