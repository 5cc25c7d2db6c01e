package ip2.comun.utilidades.encriptar;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaES;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.io.IOException;
import java.io.Serializable;

/**
 * Clase para realizar el cifrado/descifrado de datos en Base64.
 */
public class Base64
{

    private static final String IDMENEXC = "FRACC.FES.TEC.001";
    private static final String INFO_PROBLEMA_ES = "Se ha producido un problema de Entrada/Salida";

    /**
     * Constructor privado para evitar que se generen instancias de esta clase.
     */
    private Base64()
    {
        // No hacer nada.
    }

    /**
     * Codificar un objecto en Base64. El objeto a cifrar debe ser &quot;Serializable&quot;.
     * 
     * @param objeto
     *            El objeto a cifrar.
     *            
     * @return Cadena con la codificacion Base64 del objeto.
     *            
     * @throws ExcepcionTecnicaES
     *             Si ha fallado el proceso.
     */
    public static String encode(Serializable objeto) throws ExcepcionTecnicaES
    {
        try
        {
            return Base64Helper.encodeObject(objeto);
        }
        catch (IOException ioe)
        {
            throw new ExcepcionTecnicaES(
                    IDMENEXC, Base64.class.getName(), "encode()", new Object[] { objeto }, ioe,
                    INFO_PROBLEMA_ES);
        }
    }

    /**
     * Codificar un array de bytes en Base64.
     * 
     * @param datos
     *            Los datos a codificar.
     *            
     * @return Array de bytes con la codificacion Base64 de los datos.
     */
    public static byte[] encodeBytes(byte[] datos)
    {
        return Base64Helper.encodeBytesToBytes(datos);
    }

    /**
     * Codificar una cadena en Base64.
     * 
     * @param cadena
     *            Cadena a codificar.
     *            
     * @return Cadena con la codificacion Base64 de la de entrada.
     *            
     * @throws ExcepcionTecnicaES
     *             Si ha fallado el proceso.
     */
    public static String encodeString(String cadena) throws ExcepcionTecnicaES
    {
        return new String(Base64Helper.encodeBytes(cadena.getBytes()));
    }
    
    /**
     * Codificar una url en Base64 y aplicarle la codificaci&oacute;n URL.
     * 
     * @param url
     *            Url a codificar.
     *            
     * @return Cadena con la codificacion Base64 de la url, codificada para URL.
     */
    public static String encodeUrl(String url)
    {
        return UtilidadesHTTP.urlEncode(new String(Base64Helper.encodeBytes(url.getBytes())));
    }    

    /**
     * Decodificar un objeto a partir de su codificaci&oacute;n en Base64.
     * 
     * @param cadena
     *            La codificaci&oacute;n de un objecto en Base64.
     *            
     * @return El objeto decodificado.
     *            
     * @throws ExcepcionTecnicaES
     *             Si ha fallado el proceso.
     *            
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si ha fallado el proceso al intentar instanciar un objeto dentro de la cadena.
     */
    public static Object decode(String cadena) throws ExcepcionTecnicaES, ExcepcionTecnicaAccesoRecursos
    {
        try
        {
            return Base64Helper.decodeToObject(cadena);
        }
        catch (IOException ioe)
        {
            throw new ExcepcionTecnicaES(
                    IDMENEXC, Base64.class.getName(), "decode()", new Object[] { cadena }, ioe,
                    INFO_PROBLEMA_ES);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new ExcepcionTecnicaAccesoRecursos(
                    "FRACC.REC.TEC.011", Base64.class.getName(), "decode()", new Object[] { cadena }, cnfe,
                    "Problema al intentar instanciar una clase");
        }
    }

    /**
     * Decodificar un array de bytes a partir de su codificaci&oacute;n en Base64.
     * 
     * @param datos
     *            La codificaci&oacute;n en Base64 de los datos a decodificar.
     *            
     * @return Los datos decodificados.
     * 
     * @throws ExcepcionTecnicaES
     *             Si ha fallado el proceso.
     */
    public static byte[] decodeBytes(byte[] datos) throws ExcepcionTecnicaES
    {
        try
        {
            return Base64Helper.decode(datos);
        }
        catch (IOException ioe)
        {
            throw new ExcepcionTecnicaES(
                    IDMENEXC, Base64.class.getName(), "decodeBytes()", new Object[] { datos }, ioe,
                    INFO_PROBLEMA_ES);
        }
    }

    /**
     * Decodificar una cadena a partir de su codificaci&oacute;n en Base64.
     * 
     * @param cadena
     *            Cadena con la codificaci&oacute;n en Base64 de la cadena a decodificar.
     *            
     * @return El resultado de la decodificaci&oacute;n.
     *            
     * @throws ExcepcionTecnicaES
     *             Si ha fallado el proceso.
     */
    public static String decodeString(String cadena) throws ExcepcionTecnicaES
    {
        try
        {
            return new String(Base64Helper.decode(cadena));
        }
        catch (IOException ioe)
        {
            throw new ExcepcionTecnicaES(
                    IDMENEXC, Base64.class.getName(), "decode()", new Object[] { cadena }, ioe,
                    INFO_PROBLEMA_ES);
        }
    }
    
    /**
     * Decodificar una url a partir de su codificaci&oacute;n en Base64.
     * 
     * @param url
     *            Cadena con la codificaci&oacute;n en Base64 de la url a decodificar.
     *            
     * @return El resultado de la decodificaci&oacute;n.
     *            
     * @throws ExcepcionTecnicaES
     *             Si ha fallado el proceso.
     */
    public static String decodeUrl(String url) throws ExcepcionTecnicaES
    {
        try
        {
            return new String(Base64Helper.decode(UtilidadesHTTP.urlDecode(url), 16));
        }
        catch (IOException ioe)
        {
            throw new ExcepcionTecnicaES(
                    IDMENEXC, Base64.class.getName(), "decodeUrl()", new Object[] { url }, ioe,
                    INFO_PROBLEMA_ES);
        }
    }    

}
