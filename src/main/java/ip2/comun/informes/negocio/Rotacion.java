/*
 * Wraps a DynamicJasper Rotation in a serializable type. Three public constants are built from
 * private int codes mapped to LEFT, RIGHT and NONE, while subclasses and package code can wrap any
 * Rotation and read it back through getRotation.
 */
package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.constants.Rotation;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Rotacion implements Serializable
{
	private static final int LEFT = 0;
	
	private static final int RIGHT = 1;
	
	private static final int NONE = 2;
	
	public final static Rotacion IZQUIERDA = new Rotacion(LEFT);
	
	public final static Rotacion DERECHA = new Rotacion(RIGHT);
	
	public final static Rotacion NINGUNO = new Rotacion(NONE);
	
	private Rotation rotation = null;
	
	/**
	 * Leaves rotation null; only reachable through reflection.
	 */
	@SuppressWarnings("unused")
	private Rotacion()
	{	
	}
	
	protected Rotacion(Rotation rotation)
	{
		this.rotation = rotation;
	}
	
	private Rotacion( int codigoRotacion )
	{
		switch(codigoRotacion)
		{
			case LEFT: { this.rotation = Rotation.LEFT; break; }
			case RIGHT: { this.rotation = Rotation.RIGHT; break; }
			case NONE: { this.rotation = Rotation.NONE; break; }
			// Any other code falls back to no rotation instead of leaving the field null.
			default: { this.rotation = Rotation.NONE; break; }
		}
	}
	
	protected Rotation getRotation()
	{
		return this.rotation;
	}
	
	public String toString()
	{
		// Produces "{" + class name + " >>> [" + reflective field dump + "]}".
		return (new StringBuffer("{")).append(this.getClass().getName()).append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
	}
}
