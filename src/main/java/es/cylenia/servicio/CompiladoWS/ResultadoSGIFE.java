/*
 * Carries the outcome of one SGIFE operation: identifiers of the stored document, the justificante
 * and document bytes, and a numeric result code with its description. It only stores and returns
 * values. The no-argument constructor leaves everything null, the other sets all seven fields at
 * once, and each setter replaces one field.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Plain data holder. Every field may be null, and nothing is validated. Both byte arrays are kept
 * and returned as the same reference, so callers share them.
 */
public class ResultadoSGIFE
    implements Serializable
{
    /**
     * BigInteger rather than long, so values wider than 64 bits fit and absence can be null.
     */
    protected BigInteger idSgife;
    protected String localizador;
    protected String idDocENI;
    protected byte[] justificante;
    protected byte[] docENIB64;
    /**
     * Also a BigInteger, so callers comparing codes must use equals or compareTo, not ==.
     */
    protected BigInteger codResultado;
    protected String desResultado;
    
    public ResultadoSGIFE() { 
    }
    
    /**
     * Stores every argument as given, with no checks and no copies of the arrays.
     */
    public ResultadoSGIFE(BigInteger idSgife, String localizador, String idDocENI, byte[] justificante, byte[] docENIB64, BigInteger codResultado, String desResultado) { 
       // Parameter order matters: idSgife and codResultado are both BigInteger and three
       // parameters are Strings, so swapped arguments still compile.
       this.idSgife = idSgife;
       this.localizador = localizador;
       this.idDocENI = idDocENI;
       this.justificante = justificante;
       this.docENIB64 = docENIB64;
       this.codResultado = codResultado;
       this.desResultado = desResultado;
    }
    
    public BigInteger getIdSgife() { 
       return idSgife;
    }
    
    public void setIdSgife(BigInteger idSgife) { 
       this.idSgife = idSgife;
    }
    
    public String getLocalizador() { 
       return localizador;
    }
    
    public void setLocalizador(String localizador) { 
       this.localizador = localizador;
    }
    
    public String getIdDocENI() { 
       return idDocENI;
    }
    
    public void setIdDocENI(String idDocENI) { 
       this.idDocENI = idDocENI;
    }
    
    public byte[] getJustificante() { 
       return justificante;
    }
    
    public void setJustificante(byte[] justificante) { 
       this.justificante = justificante;
    }
    
    public byte[] getDocENIB64() { 
       return docENIB64;
    }
    
    public void setDocENIB64(byte[] docENIB64) { 
       this.docENIB64 = docENIB64;
    }
    
    public BigInteger getCodResultado() { 
       return codResultado;
    }
    
    public void setCodResultado(BigInteger codResultado) { 
       this.codResultado = codResultado;
    }
    
    public String getDesResultado() { 
       return desResultado;
    }
    
    public void setDesResultado(String desResultado) { 
       this.desResultado = desResultado;
    }
   
}
