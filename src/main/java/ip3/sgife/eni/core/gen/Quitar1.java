/*
 * Standalone program that Base64-decodes a fixed string and prints the bytes as text. It then
 * parses them as one ASN.1 object, prints an ASN1Dump of its structure, reads it as a CMS
 * attribute table, and prints the object identifier of each attribute type. Any failure along the
 * way is caught and its stack trace printed.
 */
package ip3.sgife.eni.core.gen;

import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.util.encoders.Base64;

public class Quitar1 {

	
	public static void main(String[] args) {
		try {
			String canData = "MYICGDAYBgkqhkiG9w0BCQMxCwYJKoZIhvcNAQcBMBwGCSqGSIb3DQEJBTEPFw0xMzA2MTMxNTA4NDJaMCMGCSqGSIb3DQEJBDEWBBR0LcOtmaw9l0N19H6GGptF6Oe6rjBKBgsqhkiG9w0BCRACBDE7MDkMLG5ldC5zZi5qbWltZW1hZ2ljLmRldGVjdG9ycy5UZXh0RmlsZURldGVjdG9yBgkqhkiG9w0BBwEwggFrBgsqhkiG9w0BCRACDDGCAVowggFWMIIBUjCCAU4EFI5EX5O9xsTkVeD6KF52jcyOOVllMIIBNDCCAR6kggEaMIIBFjELMAkGA1UEBhMCRVMxJzAlBgkqhkiG9w0BCQEWGGNhMUBmaXJtYXByb2Zlc2lvbmFsLmNvbTEiMCAGA1UEBxMZQy8gTXVudGFuZXIgMjQ0IEJhcmNlbG9uYTExMC8GA1UECxMoQ29uc3VsdGUgaHR0cDovL3d3dy5maXJtYXByb2Zlc2lvbmFsLmNvbTE0MDIGA1UECxMrSmVyYXJxdWlhIGRlIENlcnRpZmljYWNpb24gRmlybWFwcm9mZXNpb25hbDEtMCsGA1UEChMkRmlybWFwcm9mZXNpb25hbCBTLkEuIE5JRiBBLTYyNjM0MDY4MSIwIAYDVQQDExlBQyBGaXJtYXByb2Zlc2lvbmFsIC0gQ0ExAhBNG0ibQxmIikhaULb92Q3D";
			
			byte[] data = Base64.decode(canData);
			// The decoded bytes are binary DER, so printing them through the platform default
			// charset gives mostly unreadable text.
			System.out.println(new String(data));
			ASN1InputStream asn1InputStream =new ASN1InputStream(data);
			DERObject derObject = null;
			
			derObject = asn1InputStream.readObject();
			System.out.println("Dump:"+ASN1Dump.dumpAsString(derObject));			 
			// The cast assumes the first object is an ASN.1 SET; anything else raises
			// ClassCastException, which the catch below prints.
			AttributeTable at = new AttributeTable((ASN1Set)derObject);
			at.toAttributes();
			
			// The table is keyed by attribute type OID, so each type is printed once, in no fixed
			// order, since Hashtable enumeration order is unspecified.
			Hashtable ht = at.toHashtable();
			Enumeration keys = ht.keys();
			ASN1ObjectIdentifier key = null;
			while(keys.hasMoreElements()){
				key = (ASN1ObjectIdentifier) keys.nextElement();
				System.out.println("key:" + key.toString());
			}
			
			
		}
		catch(Exception ex){
				ex.printStackTrace();
		}
		}

}
