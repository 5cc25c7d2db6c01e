package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.core.layout.HorizontalBandAlignment;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AlineacionBandaHorizontal implements Serializable
{
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private static final int CENTER = 2;

	public static final AlineacionBandaHorizontal IZQUIERDA = new AlineacionBandaHorizontal(LEFT);
	public static final AlineacionBandaHorizontal DERECHA = new AlineacionBandaHorizontal(RIGHT);
	public static final AlineacionBandaHorizontal CENTRO = new AlineacionBandaHorizontal(CENTER);

	private HorizontalBandAlignment horizontalBandAlignment = null;

	private AlineacionBandaHorizontal() {}

	protected AlineacionBandaHorizontal(HorizontalBandAlignment horizontalBandAlignment)
	{
		this.horizontalBandAlignment = horizontalBandAlignment;
	}


	@Override
	public boolean equals(Object objAlineacionBandaHorizontalComparada)
	{
		boolean esIgual = false;
		if ( objAlineacionBandaHorizontalComparada instanceof AlineacionBandaHorizontal ) {

			AlineacionBandaHorizontal alineacionComparada = (AlineacionBandaHorizontal) objAlineacionBandaHorizontalComparada;

			//La comparaci&oacute;n se hace con los c&oacute;digos de
			//alineaci&oacute;n y no con las instancias de la librer&iacute;a
			esIgual = (this.getHorizontalBandAlignment().getAlignment() == alineacionComparada.getHorizontalBandAlignment().getAlignment());
		}
		return esIgual; 
	}

	@Override
	public int hashCode()
	{
		return (int) this.getHorizontalBandAlignment().getAlignment();
	}

	private AlineacionBandaHorizontal(int codigoAlineacion)
	{
		switch ( codigoAlineacion ) {
			case LEFT:
				this.horizontalBandAlignment = HorizontalBandAlignment.LEFT;
				break;
			case CENTER:
				this.horizontalBandAlignment = HorizontalBandAlignment.CENTER;
				break;
			case RIGHT:
				this.horizontalBandAlignment = HorizontalBandAlignment.RIGHT;
				break;
			default:
				this.horizontalBandAlignment = HorizontalBandAlignment.RIGHT;
				break;
		}
	}

	protected HorizontalBandAlignment getHorizontalBandAlignment()
	{
		return horizontalBandAlignment;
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
