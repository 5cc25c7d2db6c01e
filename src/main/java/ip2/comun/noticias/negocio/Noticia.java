package ip2.comun.noticias.negocio;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase que representa una noticia del tablón del portal.
 */
public class Noticia {
	

	/**************************************************************************************************
	 *   Atributos de la clase                                                                        *
	 **************************************************************************************************/

    // Posición en la que se muestra cada noticia.
    private int orden;

    // Texto de la noticia.
    private String texto; 
    
    /**
     * Null means the news item never expires. This is how the data access layer reads and writes
     * NULL in FECCADUCIDAD.
     */
    private Date fechaCaducidad;

	/**************************************************************************************************
	 *   Inicialización de la clase (Constructores y método toString())                               *
	 **************************************************************************************************/

    /**
     * Construye un Noticia.
     */
    public Noticia() {}

    /**
     * Only the text is checked for null. The position is not validated and a null date is
     * accepted, meaning no expiry.
     */
    public Noticia(int orden, String texto, Date fechaCaducidad) {
        if (texto == null) {
            throw new IllegalArgumentException("Alguno de los argumentos proporcionados vale null");
        }
        setOrden(orden);
        setTexto(texto);
        setFechaCaducidad(fechaCaducidad);
    }

    /**
     * Leaves fechaCaducidad null, so the item never expires.
     */
    public Noticia(int orden, String texto) {
        if (texto == null) {
            throw new IllegalArgumentException("Alguno de los argumentos proporcionados vale null");
        }
        setOrden(orden);
        setTexto(texto);
    }

    /**************************************************************************************************
     *   Métodos de lectura y escritura de los atributos y del toString()                             *
     **************************************************************************************************/

    /**
     * Asigna una posición al objeto Noticia.
     * @param orden Posición.
     */
    public void setOrden(int orden) {
        this.orden = orden;
    }

    /**
     * Obtiene la posición de una noticia.
     * @return El orden de despliegue.
     */
    public int getOrden() {
        return orden;
    }
    
    /**
     * Asigna un texto a la noticia.
     * @param texto Texto de la noticia.
     */
    public void setTexto(String texto) {
        this.texto = texto;
    }

    /**
     * Obtiene el texto de la noticua.
     * @return El texto de la noticia.
     */
    public String getTexto() {
        return texto;
    }

    /**
     * Asigna la fecha de caducidad de la noticia.
     * @param fechaCad
     */
    public void setFechaCaducidad(Date fechaCad) {
        fechaCaducidad = fechaCad;
    }

    /**
     * Obtiene la fecha de caducidad de la noticia.
     * @return Fecha de caducidad, null si no caduca.
     */
    public Date getFechaCaducidad() {
        return fechaCaducidad;
    }
    
    /**
     * Devuelve la información en un String del objeto noticia.
     * @return Noticia en forma de String.
     */
    @Override
    public String toString(){
        // reflectionToString lists every field, including the expiry date, which is useful in
        // error arguments such as those passed by the data access layer.
        return new StringBuffer("{")
                    .append(this.getClass().getName())
                    .append(" >>> [")
                    .append(ToStringBuilder.reflectionToString(this))
                    .append("]}")
                    .toString();
    }
}
