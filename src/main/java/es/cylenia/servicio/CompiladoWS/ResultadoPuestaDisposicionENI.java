/*
 * Serializable result holder for a puesta a disposición ENI, with a respuestaDiferida flag, a ZIP
 * byte array and a URL string. The fields are filled through the three-argument constructor or
 * through the setters after the empty constructor.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;

public class ResultadoPuestaDisposicionENI
    implements Serializable
{
    protected boolean respuestaDiferida;
    protected byte[] ZIP;
    protected String URL;
    
    public ResultadoPuestaDisposicionENI() { 
    }
    
    public ResultadoPuestaDisposicionENI(boolean respuestaDiferida, byte[] ZIP, String URL) { 
       this.respuestaDiferida = respuestaDiferida;
       this.ZIP = ZIP;
       this.URL = URL;
    }
    
    public boolean isRespuestaDiferida() { 
       return respuestaDiferida;
    }
    
    public void setRespuestaDiferida(boolean respuestaDiferida) { 
       this.respuestaDiferida = respuestaDiferida;
    }
    
    public byte[] getZIP() { 
       return ZIP;
    }
    
    /**
     * The array is stored as the same reference, not copied, so later changes by the caller show
     * through getZIP.
     */
    public void setZIP(byte[] ZIP) { 
       this.ZIP = ZIP;
    }
    
    public String getURL() { 
       return URL;
    }
    
    public void setURL(String URL) { 
       this.URL = URL;
    }
   
}
