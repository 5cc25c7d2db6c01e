/*
 * Lists the entries of a PKCS12 key store read from a fixed file path and prints them to standard
 * output. Each entry point gets a PKCS12 KeyStore, prints its provider name, loads the store from
 * a file stream with a char array password, then walks the alias enumeration. For key entries it
 * reads the key with the same password and prints its algorithm and format. main2 also prints the
 * subject and issuer of X509 certificate entries, while main prints every alias and copies each
 * alias's certificate chain into an X509Certificate array.
 */
package es.cylenia.Map2.prueba;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class ListadoJKS {


	public static void main2(String[] args) 
	{
		// Declared outside the try so the finally block can close it; it stays null if getInstance
		// or the stream constructor throws, hence the null check there.
		FileInputStream ficheroAlmacen=null;
		       
			 try 
			 {

			
				 KeyStore keyStore=KeyStore.getInstance( "PKCS12" );              

				  System.out.println(keyStore.getProvider().getName());

				 
				 // The same array opens the store and is passed to getKey, so a key protected by a
				 // different password makes getKey throw, and the catch then ends the whole
				 // listing.
				 char[] pwd= {'P','A','S','S','W','O','R','D'};
				 ficheroAlmacen = new FileInputStream("C:/certs/certOCSP.pfx.p12");
				 keyStore.load(
				         ficheroAlmacen,
				         pwd
				             	  
				 );              
				 Enumeration listaAlias= keyStore.aliases();
				              	 
				 while ( listaAlias.hasMoreElements()) 
				 {
				     String nombreAlias=(String)listaAlias.nextElement(); 
				     


				     // The key and certificate checks are independent; a private key entry is a
				     // key entry, not a certificate entry, so its certificate is not printed by
				     // the second block.
				     if (keyStore.isKeyEntry(nombreAlias)) 
				     {
				         Key clave=keyStore.getKey(nombreAlias,pwd);
				         System.out.println(
				           "Clave encontrada para el alias - "
				             +nombreAlias
				           );
				         
				         System.out.println("Algoritmo->"+clave.getAlgorithm());
				         System.out.println("Formato->"+clave.getFormat());
				         
				        
				     }
				 
				     if ( keyStore.isCertificateEntry (nombreAlias))  
				     {
				         Certificate certificado = keyStore.getCertificate( nombreAlias );
				          
				         // Certificates of any other type are skipped without output.
				         if (certificado instanceof X509Certificate) 
				         {
				             X509Certificate x509= (X509Certificate)certificado;
				              
				             System.out.println("Certificado encontrado para alias - "
				               +nombreAlias
				             );
				              
				             System.out.println("Propietario:"
				               +x509.getSubjectDN().getName()
				             );
				             System.out.println("Emisor:"
				                       +x509.getIssuerDN().getName()
				                     );

				              
				         }
				     }
				 }              
			}             
			 catch ( Exception ex ) 
			{
			     ex.printStackTrace();
			} finally {
			        try {
			        		if (ficheroAlmacen!=null){
			        			ficheroAlmacen.close(); 
			        		}
				} catch (IOException e) {
					e.printStackTrace();
				}
			
			}
	}


	public static void main(String[] args) {
		FileInputStream ficheroAlmacen=null;
		       
		 try {

		
			 KeyStore keyStore=KeyStore.getInstance( "PKCS12" );              

			  System.out.println(keyStore.getProvider().getName());


			 char[] pwd={'P','A','S','S','W','O','R','D'};
			 ficheroAlmacen = new FileInputStream("C:/log/trazas/fnmt_IGAE.p12");
			 keyStore.load(
			         ficheroAlmacen,
			         pwd
			             	  
			 );              
			
			 Enumeration listaAlias= keyStore.aliases();
			              	 
			
			 while ( listaAlias.hasMoreElements()) 
			 {
			 
			     String nombreAlias=(String)listaAlias.nextElement(); 
			     
			     System.out.println("Nombre Alias->"+nombreAlias);


			     if (keyStore.isKeyEntry(nombreAlias)) 
			     {
			         
			         Key clave=keyStore.getKey(nombreAlias,pwd);
			         System.out.println(
			           "Clave encontrada para el alias - "
			             +nombreAlias
			           );
			         
			         System.out.println("Algoritmo->"+clave.getAlgorithm());
			         System.out.println("Formato->"+clave.getFormat());
			         
			         
			     }
			     
			   
			    
			     // getCertificateChain returns null for aliases that are not private key entries,
			     // and continue moves on to the next alias.
			     java.security.cert.Certificate[] chain=keyStore.getCertificateChain(nombreAlias);
			    if (chain==null) continue;
			    java.security.cert.X509Certificate[] chainX509 = new java.security.cert.X509Certificate[chain.length];
			    for(int e=0; e<chain.length;e++){
			      // The cast throws ClassCastException for a non-X509 certificate; the outer catch
			      // prints it and the remaining aliases are not visited.
			      chainX509[e]=(java.security.cert.X509Certificate)chain[e];
			    }
			    
			 }  
			 
			
		}             
		 catch ( Exception ex ) 
		{
		     ex.printStackTrace();
		} finally {
		        try {
		        		if (ficheroAlmacen!=null){
		        			ficheroAlmacen.close(); 
		        		}
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		}
	}

}
