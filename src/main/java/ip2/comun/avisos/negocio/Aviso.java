/*
 * Models a serializable notice with an identifier, subject, detail, optional latest display date
 * and a communication type. Every public constructor rejects a null identifier, subject or detail.
 * The two constructors taking a date also reject a null date, and the other two leave it null. The
 * communication type must be 0, 1 or 2. tipoComunicacionValido checks it against a static list,
 * both in the int constructors and in setTipoComunicacion. The boolean constructors map true to
 * ADVERTENCIA_POR_CORREO_ELECTRONICO (1) and false to SIN_COMUNICACION (0).
 */
package ip2.comun.avisos.negocio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Aviso implements Serializable {

	public static final String ESTADO_NO_EFECTUADO = "No efectuado";
	
	public static final String ESTADO_EFECTUADO = "Efectuado";
	
	public static final String ESTADO_OBSOLETO = "Obsoleto";
	
	public static final int SIN_COMUNICACION = 0;
	
	public static final int ADVERTENCIA_POR_CORREO_ELECTRONICO = 1;
	
	public static final int ENVIO_AVISO_POR_CORREO_ELECTRONICO = 2;
	
	/**
	 * List of accepted communication types, filled once at class load; order does not matter
	 * because tipoComunicacionValido scans the whole list.
	 */
	private static ArrayList tiposComunicación = new ArrayList();
	static {
		tiposComunicación.add(new Integer(Aviso.SIN_COMUNICACION));
		tiposComunicación.add(new Integer(Aviso.ENVIO_AVISO_POR_CORREO_ELECTRONICO));
		tiposComunicación.add(new Integer(Aviso.ADVERTENCIA_POR_CORREO_ELECTRONICO));
	}
	
	String identificador;
	
	String asunto;
	
	String detalle;
	
	Date fechaLimiteAparicion;
	
	/**
	 * No constructor sets this field; the boolean constructors put their flag into
	 * tipoComunicacion instead, so it stays false until setIndicadorEnvioEmail is called.
	 */
	boolean indicadorEnvioEmail; 
	
	/**
	 * The default 0 holds only for objects that never pass through setTipoComunicacion.
	 */
	int tipoComunicacion = SIN_COMUNICACION;
	
	private Aviso() {
		
	}
	
	public Aviso(String identificador, String asunto, String detalle, boolean indicadorEnvioEmail) {
		if (identificador==null || asunto==null || detalle==null) {
			throw new IllegalArgumentException("Alguno de los argumentos estaba a nulo.");
		}
		else {
			setIdentificador(identificador);
			setAsunto(asunto);
			setDetalle(detalle);
			setTipoComunicacion(indicadorEnvioEmail?ADVERTENCIA_POR_CORREO_ELECTRONICO:SIN_COMUNICACION);
		}
	}
	
	public Aviso(String identificador, String asunto, String detalle, Date fechaLimiteAparicion, boolean indicadorEnvioEmail) {
		if (identificador==null || asunto==null || detalle==null || fechaLimiteAparicion==null) {
			throw new IllegalArgumentException("Alguno de los argumentos estaba a nulo.");
		}
		else {
			setIdentificador(identificador);
			setAsunto(asunto);
			setDetalle(detalle);
			setFechaLimiteAparicion(fechaLimiteAparicion);
			setTipoComunicacion(indicadorEnvioEmail?ADVERTENCIA_POR_CORREO_ELECTRONICO:SIN_COMUNICACION);
		}
	}

	public Aviso(String identificador, String asunto, String detalle, int tipoComunicacion) {
		if (identificador==null || asunto==null || detalle==null) {
			throw new IllegalArgumentException("Alguno de los argumentos estaba a nulo.");
		}
		else {
			// Checked before any field is set, so an invalid type is reported with this
			// constructor's message; setTipoComunicacion later repeats the check.
			if(! tipoComunicacionValido(tipoComunicacion)){
				throw new IllegalArgumentException("El tipo de comunicación asociado al aviso no es uno de los permitidos. " +
						"Consulte la documentación javadoc para saber cuáles son los permitidos.");
			}
			setIdentificador(identificador);
			setAsunto(asunto);
			setDetalle(detalle);
			setTipoComunicacion(tipoComunicacion);
		}
	}

	public Aviso(String identificador, String asunto, String detalle, Date fechaLimiteAparicion, int tipoComunicacion) {
		if (identificador==null || asunto==null || detalle==null || fechaLimiteAparicion==null) {
			throw new IllegalArgumentException("Alguno de los argumentos estaba a nulo.");
		}
		else {
			if(! tipoComunicacionValido(tipoComunicacion)){
				throw new IllegalArgumentException("El tipo de comunicación asociado al aviso no es uno de los permitidos. " +
						"Consulte la documentación javadoc para saber cuáles son los permitidos.");
			}
			setIdentificador(identificador);
			setAsunto(asunto);
			setDetalle(detalle);
			setFechaLimiteAparicion(fechaLimiteAparicion);
			setTipoComunicacion(tipoComunicacion);
		}
	}
	
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setAsunto(String asunto) {
		this.asunto = asunto;
	}

	public String getAsunto() {
		return asunto;
	}

	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}

	public String getDetalle() {
		return detalle;
	}

	public void setFechaLimiteAparicion(Date fechaLimiteAparicion) {
		this.fechaLimiteAparicion = fechaLimiteAparicion;
	}

	public Date getFechaLimiteAparicion() {
		return fechaLimiteAparicion;
	}

	public void setIndicadorEnvioEmail(boolean indicadorEnvioEmail) {
		this.indicadorEnvioEmail = indicadorEnvioEmail;
	}

	public void setTipoComunicacion(int tipoComunicacion) {
		// Any value outside the list fails here: for example 3 throws IllegalArgumentException and
		// keeps the previous type.
		if(! tipoComunicacionValido(tipoComunicacion)){
			throw new IllegalArgumentException("El tipo de comunicación indicado no es uno de los permitidos. " +
			"Consulte la documentación javadoc para saber cuáles son válidos.");
		}
		this.tipoComunicacion = tipoComunicacion;
	}

	public int getTipoComunicacion() {
		return tipoComunicacion;
	}

	public boolean isIndicadorEnvioEmail() {
		return indicadorEnvioEmail;
	}

    public String toString() {
        // Produces text shaped like {ip2.comun.avisos.negocio.Aviso >>> [reflection dump of the
        // fields]}.
        return new StringBuffer().append("{").append(this.getClass().getName()).append(" >>> ").append("[")
                .append(ToStringBuilder.reflectionToString(this)).append("]").append("}").toString();
    }
    
    /**
     * Linear scan that unboxes each Integer, returns true at the first equal value and false if
     * none of 0, 1 or 2 matches.
     */
    private boolean tipoComunicacionValido(int tipoComunicacion){
		boolean tipoComunicacionValido = false;
		for(Iterator it = tiposComunicación.iterator(); it.hasNext();){
			if(tipoComunicacion == ((Integer) it.next()).intValue()){
				tipoComunicacionValido = true;
				break;
			}
		}
		return tipoComunicacionValido;
	}
}
