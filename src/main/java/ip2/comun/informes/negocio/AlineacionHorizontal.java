package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.constants.HorizontalAlign;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class AlineacionHorizontal implements Serializable
{
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private static final int CENTER = 2;
	private static final int JUSTIFY = 3;

	public static final AlineacionHorizontal IZQUIERDA = new AlineacionHorizontal(LEFT);
	public static final AlineacionHorizontal DERECHA = new AlineacionHorizontal(RIGHT);
	public static final AlineacionHorizontal CENTRO = new AlineacionHorizontal(CENTER);
	public static final AlineacionHorizontal JUSTIFICADO = new AlineacionHorizontal(JUSTIFY);

	private HorizontalAlign horizontalAlign = null;

	private AlineacionHorizontal() {}

	protected AlineacionHorizontal(HorizontalAlign horizontalAlign)
	{
		this.horizontalAlign = horizontalAlign;
	}

	private AlineacionHorizontal(int codigoAlineacion)
	{
		switch ( codigoAlineacion ) {
			case LEFT:
				this.horizontalAlign = HorizontalAlign.LEFT;
				break;
			case CENTER:
				this.horizontalAlign = HorizontalAlign.CENTER;
				break;
			case RIGHT:
				this.horizontalAlign = HorizontalAlign.RIGHT;
				break;
			case JUSTIFY:
				this.horizontalAlign = HorizontalAlign.JUSTIFY;
				break;
			default:
				this.horizontalAlign = HorizontalAlign.LEFT;
				break;
		}
	}

	protected HorizontalAlign getHorizontalAlign()
	{
		return horizontalAlign;
	}

	@Override
	public boolean equals(Object objAlineacionHorizontalComparada)
	{
		boolean esIgual = false;
		if ( objAlineacionHorizontalComparada instanceof AlineacionHorizontal ) {

			AlineacionHorizontal alineacionComparada = (AlineacionHorizontal) objAlineacionHorizontalComparada;

			//La comparaci&oacute;n se hace con los c&oacute;digos de
			//alineaci&oacute;n y no con las instancias de la librer&iacute;a
			esIgual = (this.getHorizontalAlign().getValue() == alineacionComparada.getHorizontalAlign().getValue());
		}
		return esIgual; 
	}

	@Override
	public int hashCode()
	{
		//Se calcula con el mismo c&oacute;digo de alineaci&oacute;n que usa equals
		return String.valueOf(this.getHorizontalAlign().getValue()).hashCode();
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
