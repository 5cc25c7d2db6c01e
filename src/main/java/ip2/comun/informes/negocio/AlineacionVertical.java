package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.constants.VerticalAlign;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AlineacionVertical implements Serializable
{
	private static final int MIDDLE = 0;
	private static final int BOTTOM = 1;
	private static final int TOP = 2;
	private static final int JUSTIFIED = 3;

	public static final AlineacionVertical MEDIO = new AlineacionVertical(MIDDLE);
	public static final AlineacionVertical ABAJO = new AlineacionVertical(BOTTOM);
	public static final AlineacionVertical ARRIBA = new AlineacionVertical(TOP);
	public static final AlineacionVertical JUSTIFICADO = new AlineacionVertical(JUSTIFIED);

	private VerticalAlign verticalAlign = null;

	private AlineacionVertical() {}

	protected AlineacionVertical(VerticalAlign verticalAlign)
	{
		this.verticalAlign = verticalAlign;
	}

	private AlineacionVertical(int codigoAlineacion)
	{
		switch ( codigoAlineacion ) {
			case MIDDLE:
				this.verticalAlign = VerticalAlign.MIDDLE;
				break;
			case BOTTOM:
				this.verticalAlign = VerticalAlign.BOTTOM;
				break;
			case TOP:
				this.verticalAlign = VerticalAlign.TOP;
				break;
			case JUSTIFIED:
				this.verticalAlign = VerticalAlign.JUSTIFIED;
				break;
			default:
				this.verticalAlign = VerticalAlign.MIDDLE;
				break;
		}
	}

	protected VerticalAlign getVerticalAlign()
	{
		return verticalAlign;
	}

	@Override
	public boolean equals(Object objAlineacionVerticalComparada)
	{
		boolean esIgual = false;
		if ( objAlineacionVerticalComparada instanceof AlineacionVertical ) {

			AlineacionVertical alineacionComparada = (AlineacionVertical) objAlineacionVerticalComparada;

			//La comparaci&oacute;n se hace con los c&oacute;digos de
			//alineaci&oacute;n y no con las instancias de la librer&iacute;a
			esIgual = (this.getVerticalAlign().getValue() == alineacionComparada.getVerticalAlign().getValue());
		}
		return esIgual; 
	}

	@Override
	public int hashCode()
	{
		Object valor = this.getVerticalAlign().getValue();
		return (valor == null) ? 0 : valor.hashCode();
	}

	/**
	* M&eacute;todo para obtener la representaci&oacute;n en modo
	* cadena con todos los atributos de la clase
	* Hace uso de la clase org.apache.commons.lang.builder.ToStringBuilder
	* Y si se a&ntilde;aden campos a la clase, no es necesario modificar
	* este m&eacute;todo.
	* @return Cadena con los campos de la clase
	*/
	@Override
	public String toString() {
		StringBuffer miToStringBuffer = new StringBuffer("{");

		miToStringBuffer.append(this.getClass().getName());
		miToStringBuffer.append(" >>> [");
		miToStringBuffer.append(ToStringBuilder.reflectionToString(this));
		miToStringBuffer.append("]}");

		return miToStringBuffer.toString();
	}

}
