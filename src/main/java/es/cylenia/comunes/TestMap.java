/*
 * Checks that an HTTP endpoint answers and then runs a certificate validation test against it.
 * testMAP opens a connection to endPoint three times, reads and discards each whole response, and
 * logs the connect time and byte count. It then builds an OrdenValidacion holding the same
 * endpoint and returns whatever ValidarCertificadoMAP.testeaValidacionCertificado gives for the
 * stored certificado. Both fields must be set before testMAP is called.
 */
package es.cylenia.comunes;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.prueba.ValidarCertificadoMAP;
import es.cylenia.core.utils.SIALogger;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class TestMap {
	
	private String endPoint;
	private String certificado;
	
	public TestMap(String endPoint, String certificado)
	{
		setEndPoint(endPoint);
		setCertificado(certificado);
	}
	
	/**
	 * The certificate is set to an empty string, so a later testMAP passes "" to
	 * testeaValidacionCertificado.
	 */
	public TestMap(String endPoint)
	{
		setEndPoint(endPoint);
		setCertificado("");
	}
	
	
	
	public String getCertificado() {
		return certificado;
	}

	public void setCertificado(String certificado) {
		this.certificado = certificado;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}


	public String testMAP()
	{
		long start, time;
		int i, r, total;
		URLConnection c;
		InputStream is;
		
		byte [] buff;
		
        // The counter i only advances after a full successful read, and any failure returns at
        // once, so the loop ends after three successes or at the first error.
        i = 1;
        int ok = 0;
        while (i<=3)
        {
	        start = System.currentTimeMillis();
	        
	        SIALogger.println(3, i+": Conectando a " + endPoint + "... ");
	        is = null;
	        try
	        {
	            URL u = new URL(endPoint);
	            c = u.openConnection();
	            c.setAllowUserInteraction(false);
	            c.connect();
	            
	            ok++;
	            
	            // The time covers URL parsing, opening and connecting, but not reading the body.
	            time = System.currentTimeMillis() - start;
	            is = c.getInputStream();
	            
	            buff = new byte[1024];
	            total = 0;
	            // Reading stops when read returns 0 or -1, and total ends as the number of bytes
	            // received.
	            while((r = is.read(buff)) > 0) 
	            {
	            	total += r;
	            }
	
	            SIALogger.println(3,	"Ok(" + time + " ms). Respuesta: " + total);
	            
	            i++;
	        }
	        catch(Exception exc)
	        {
	        	// The first failed attempt ends the method without running the certificate test,
	        	// and the result is "001#URL Desconocida." followed by the exception message.
	        	return "001#URL Desconocida." + exc.getMessage();
	        }
	        finally
	        {
	        	if (is != null)
	        	{
	        		try { is.close(); } catch (Exception e) { }
	        	}
	        }
        }
        
        OrdenValidacion orden = new OrdenValidacion();
		orden.setEndPoint(this.endPoint);
	    ValidarCertificadoMAP validador = new ValidarCertificadoMAP(orden,"","");
        return validador.testeaValidacionCertificado(certificado);

		}
		
	}
