package ip2.comun.serviciosweb.negocio;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase que contiene los datos de una excepción que ha sido procesada. Dichos datos son el código y mensaje asociados a ella por el mapeador
 * del servicio.
 * <p>
 * Esta clase se puede usar como objeto transferido en el protocolo SOAP, ya que implementa <code>Serializable</code> y tiene datos
 * propios de tipos simples.
 * 
 */
public class DatosExcepcionProcesada implements Serializable {

    private String codigo;
    private String mensaje;
    /**
     * No constructor sets this field. It stays null until setTrazaPilaLlamadas is called, and
     * ExcepcionWebServices.adjuntarTrazaPilaLlamadas sends whatever it holds as fault detail.
     */
    private String trazaPilaLlamadas;
    
    /**
     * Constructor sin parámetros de la clase.
     */
    public DatosExcepcionProcesada() {
        /*
         * Para que esté disponible y poder construir instancias de esta clase cuando se utiliza como objeto transferido en el protocolo
         * SOAP.
         */
    }
    
    /**
     * Constructor con parámetros de la clase.
     * 
     * @param codigo Código con el que se identifica a la excepción procesada.
     * @param mensaje Mensaje asociado a la excepción procesada.
     */
    public DatosExcepcionProcesada(String codigo, String mensaje) {
        // Only the two-argument constructor passes codigo and mensaje to
        // DevHelper.comprobarArgumentosNulos. The setters and the no-argument constructor accept
        // any value, null included, so an instance filled through SOAP deserialization gets none
        // of this checking.
        DevHelper.comprobarArgumentosNulos(new String[] {"codigo", "mensaje"}, new Object[] {codigo, mensaje}, "new DatosExcepcionProcesada()");
        setCodigo(codigo);
        setMensaje(mensaje);
    }

    /**
     * Fija el código con el que se identifica a la excepción procesada.
     * 
     * @param codigo Código con el que se identifica a la excepción procesada.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Obtiene el código con el que se identifica a la excepción procesada.
     * 
     * @return <code>String</code> Código con el que se identifica a la excepción procesada.
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Fija el mensaje asociado a la excepción procesada.
     * 
     * @param mensaje Mensaje asociado a la excepción procesada.
     */
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    /**
     * Obtiene el mensaje asociado a la excepción procesada.
     * 
     * @return <code>String</code> Mensaje asociado a la excepción procesada.
     */
    public String getMensaje() {
        return mensaje;
    }
    
    /**
     * Fija el texto con la traza de pila de llamadas asociada a la excepción procesada.
     * 
     * @param trazaPilaLlamadas Texto con la traza de pila de llamadas de la excepción procesada.
     */
    public void setTrazaPilaLlamadas(String trazaPilaLlamadas) {
        this.trazaPilaLlamadas = trazaPilaLlamadas;
    }

    /**
     * Obtiene el texto con la traza de pila de llamadas asociada a la excepción procesada.
     * 
     * @return <code>String</code> Texto con la traza de pila de llamadas de la excepción procesada.
     */
    public String getTrazaPilaLlamadas() {
        return trazaPilaLlamadas;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // ToStringBuilder.reflectionToString already starts with the class name, so the name
        // appears twice, as in "{pkg.DatosExcepcionProcesada >>>
        // [pkg.DatosExcepcionProcesada@1a2b[codigo=...,mensaje=...,trazaPilaLlamadas=...]]}". A
        // stored stack trace makes this string long.
        return new StringBuffer().append("{").append(this.getClass().getName()).append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }

}
