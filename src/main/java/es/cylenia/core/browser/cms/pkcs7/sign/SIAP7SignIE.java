/*
 * Signer for the Microsoft JVM: before the single-signature path it asserts fifteen permissions
 * through com.ms.security.PolicyEngine, then hands over to the SIAP7Sign code.
 */
package es.cylenia.core.browser.cms.pkcs7.sign;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

public class SIAP7SignIE extends SIAP7Sign{
	
	public final byte[] sign(byte[] message, boolean showOnlyCN, boolean authAttr) throws SIAException{
		SIALogger.println(3, "");
		try {
			// Class.forName throws rather than returning null when the class is missing, which
			// leaves this block and ends as a 999 SIAException.
			if(Class.forName("com.ms.security.PolicyEngine")!=null)
			{
				SIALogger.println(3, "Pedimos los permisos para IE.");
				PolicyEngine.assertPermission(PermissionID.EXEC);
				PolicyEngine.assertPermission(PermissionID.SYSTEM);
				PolicyEngine.assertPermission(PermissionID.CLIENTSTORE);
				PolicyEngine.assertPermission(PermissionID.FILEIO);
				PolicyEngine.assertPermission(PermissionID.MULTIMEDIA);
				PolicyEngine.assertPermission(PermissionID.NETIO);
				PolicyEngine.assertPermission(PermissionID.PRINTING);
				PolicyEngine.assertPermission(PermissionID.PROPERTY);
				PolicyEngine.assertPermission(PermissionID.REFLECTION);
				PolicyEngine.assertPermission(PermissionID.REGISTRY);
				PolicyEngine.assertPermission(PermissionID.SECURITY);
				PolicyEngine.assertPermission(PermissionID.SYSSTREAMS);
				PolicyEngine.assertPermission(PermissionID.THREAD);
				PolicyEngine.assertPermission(PermissionID.UI);
				PolicyEngine.assertPermission(PermissionID.USERFILEIO);
				
			}
			// The four-argument batch forms are not overridden, so they sign without these
			// assertions.
			return super.sign(message, showOnlyCN, authAttr);
		}catch (SIAException siae) {
			// Only failures other than SIAException are logged and wrapped with code 999.
			throw siae;
		}catch (Exception e) {
			SIALogger.println(1, e);
			throw new SIAException (e, "999");
		}catch (Throwable t) {
			SIALogger.println(1, new Exception(t.getMessage()));
			throw new SIAException (new Exception(t.getMessage()), "999");
		}

		
	}
	

}
