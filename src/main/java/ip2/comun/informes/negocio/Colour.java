/*
 * Wraps a java.awt.Color as a serializable RGB value with a palette of named constants, and
 * converts it to and from six-digit hex strings. Instances come from channel ints, an existing
 * Color, or a hex string with an optional leading '#'. getValorHexadecimal renders each channel as
 * two lowercase hex digits. equals and hashCode both compare that rendered string, so alpha never
 * affects equality. getColourFromHex parses through the private hexToDec, while the string
 * constructor uses Integer.parseInt.
 */
package ip2.comun.informes.negocio;

import java.awt.Color;
import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Colour representa un color RGB e incluye una serie de colores predefinidos como constantes.
 */
@SuppressWarnings("serial")
public class Colour implements Serializable {

	/**
	 * Each constant is one shared instance. FUCHSIA and MAGENTA are separate objects with the same
	 * channels, so equals treats them as equal though == does not.
	 */
	public static final Colour BEIGE			= new Colour(245,245,220);
	public static final Colour BLACK			= new Colour(0,0,0);
	public static final Colour BLUE				= new Colour(0,0,255);
	public static final Colour BROWN			= new Colour(165,42,42);
	public static final Colour CHOCOLATE		= new Colour(210,105,30);
	public static final Colour CYAN				= new Colour(0,255,255);
	public static final Colour DARK_BLUE		= new Colour(0,0,139);
	public static final Colour DARK_CYAN		= new Colour(0,139,139);
	public static final Colour DARK_GRAY		= new Colour(128,128,128);
	public static final Colour DARK_GREEN		= new Colour(0,100,0);
	public static final Colour DARK_MAGENTA		= new Colour(139,0,139);
	public static final Colour DARK_ORANGE		= new Colour(255,140,0);
	public static final Colour DARK_RED			= new Colour(139,0,0);
	public static final Colour DARK_SALMON		= new Colour(233,150,122);
	public static final Colour DARK_TURQUOISE	= new Colour(0,206,209);
	public static final Colour DARK_VIOLET		= new Colour(148,0,211);
	public static final Colour DEEP_SKY_BLUE	= new Colour(0,191,255);
	public static final Colour FUCHSIA			= new Colour(255,0,255);
	public static final Colour GOLD				= new Colour(255,215,0);
	public static final Colour GRAY				= new Colour(169,169,169);
	public static final Colour GREEN			= new Colour(0,128,0);
	public static final Colour INDIGO			= new Colour(75,0,130);
	public static final Colour LIGHT_CYAN		= new Colour(224,255,255);
	public static final Colour LIGHT_GREEN		= new Colour(144,238,144);
	public static final Colour LIGHT_GREY		= new Colour(211,211,211);
	public static final Colour LIGHT_PINK		= new Colour(255,182,193);
	public static final Colour LIGHT_SALMON		= new Colour(255,160,122);
	public static final Colour LIGHT_SKY_BLUE	= new Colour(135,206,250);
	public static final Colour LIGHT_YELLOW		= new Colour(255,255,224);
	public static final Colour LIME				= new Colour(0,255,0);
	public static final Colour MAGENTA			= new Colour(255,0,255);
	public static final Colour MAROON			= new Colour(128,0,0);
	public static final Colour MEDIUM_BLUE		= new Colour(0,0,205);
	public static final Colour MEDIUM_TURQUOISE	= new Colour(72,209,204);
	public static final Colour MIDNIGHT_BLUE	= new Colour(25,25,112);
	public static final Colour OLIVE			= new Colour(128,128,0);
	public static final Colour ORANGE			= new Colour(255,165,0);
	public static final Colour PALE_TURQUOISE	= new Colour(175,238,238);
	public static final Colour PINK				= new Colour(255,192,203);
	public static final Colour PURPLE			= new Colour(128,0,128);
	public static final Colour RED				= new Colour(255,0,0);
	public static final Colour SALMON			= new Colour(250,128,114);
	public static final Colour SIENNA			= new Colour(160,82,45);
	public static final Colour SILVER			= new Colour(192,192,192);
	public static final Colour SKY_BLUE			= new Colour(135,206,235);
	public static final Colour SNOW				= new Colour(255,250,250);
	public static final Colour TURQUOISE		= new Colour(64,224,208);
	public static final Colour VIOLET			= new Colour(238,130,238);
	public static final Colour WHITE			= new Colour(255,255,255);
	public static final Colour YELLOW			= new Colour(255,255,0);

	/**
	 * These names reuse the instances above, so NEGRO == BLACK holds by reference.
	 */
	public static final Colour NEGRO			= BLACK;
	public static final Colour AZUL				= BLUE;
	public static final Colour CIAN				= CYAN;
	public static final Colour GRIS_OSCURO		= DARK_GRAY;
	public static final Colour GRIS				= GRAY;
	public static final Colour VERDE			= GREEN;
	public static final Colour GRIS_CLARO		= LIGHT_GREY;
	public static final Colour NARANJA			= ORANGE;
	public static final Colour ROSA				= PINK;
	public static final Colour ROJO				= RED;
	public static final Colour BLANCO			= WHITE;
	public static final Colour AMARILLO			= YELLOW;

	/**
	 * This is the only state, and every conversion reads from it. A null passed to the protected
	 * constructor makes the hex, equality, hash and RGB methods throw NullPointerException.
	 */
	private Color color = null;

	protected Colour(Color color) {
		this.color = color;
	}

	/**
	 * Color rejects any channel outside 0-255 with IllegalArgumentException.
	 */
	public Colour(int r, int g, int b) {
		color = new Color(r, g, b);
	}

	/**
	 * Construye una instancia a partir de un color en hexadecimal
	 *
	 * @param colorHexadecimal un color en hexadecimal
	 */
	public Colour(String colorHexadecimal) {
		StringBuilder colorHex = new StringBuilder(colorHexadecimal);
		// Only one leading '#' is removed. Characters after the sixth are ignored, and fewer than
		// six throw StringIndexOutOfBoundsException; for example, "#1E90FF" gives red 30, green
		// 144 and blue 255.
		if (colorHex.toString().startsWith("#")) {
			colorHex.deleteCharAt(0);
		}
		int red = Integer.parseInt(colorHex.substring(0, 2), 16);
		int green = Integer.parseInt(colorHex.substring(2, 4),16);
		int blue = Integer.parseInt(colorHex.substring(4, 6),16);
		this.color = new Color(red, green, blue);
	}

	@Override
	public boolean equals(Object otroColor) {
		boolean isEquals = false;
		if (otroColor instanceof Colour) {
			Colour color = (Colour)otroColor;
			// Comparing hex strings compares only red, green and blue, so a Colour built from a
			// Color with a different alpha still counts as equal.
			isEquals = this.getValorHexadecimal().equals(color.getValorHexadecimal());
		}
		return isEquals;
	}

	@Override
	public int hashCode() {
		// This stays consistent with equals because both derive from the same string.
		return this.getValorHexadecimal().hashCode();
	}

	/**
	 * Color.getRGB packs alpha into the top byte alongside the three channels.
	 */
	protected int getValorRGB() {
		return this.color.getRGB();
	}

	/**
	 * Retorna el valor hexadecimal del color sin el c\u00F3digo de color (#)
	 * @return el valor hexadecimal del color
	 */
	public String getValorHexadecimal() {
		return this.getValorHexadecimal(false);
	}

	/**
	 * Retorna el valor hexadecimal del color, precedido del c\u00F3digo de color (#) si se indica
	 * @param prefijarSostenido si se antepone el c\u00F3digo de color (#)
	 * @return el valor hexadecimal del color
	 */
	public String getValorHexadecimal(Boolean prefijarSostenido) {
		// For RED with true this yields "#ff0000". A null Boolean throws NullPointerException when
		// unboxed.
		return new StringBuffer(prefijarSostenido?"#":"")
					.append(this.decToHex(this.color.getRed()))
					.append(this.decToHex(this.color.getGreen()))
					.append(this.decToHex(this.color.getBlue()))
					.toString();
	}

	/**
	 * Retorna el color correspondiente al valor hexadecimal dado
	 *
	 * @param valorHexadecimal valor hexadecimal a convertir
	 * @return el color convertido
	 */
	public static Colour getColourFromHex(String valorHexadecimal) {
		// An empty string fails on substring(0,1) with StringIndexOutOfBoundsException before any
		// parsing happens.
		if ("#".equals(valorHexadecimal.substring(0,1))) {
			valorHexadecimal = valorHexadecimal.substring(1,valorHexadecimal.length());
		}
		return new Colour(
				Colour.hexToDec(valorHexadecimal.substring(0,2)),
				Colour.hexToDec(valorHexadecimal.substring(2,4)),
				Colour.hexToDec(valorHexadecimal.substring(4,6)));
	}

	protected Color getColor() {
		return this.color;
	}

	//Convert a hex string to a decimal number.
	private static int hexToDec( String hex ) throws NumberFormatException {
		int res = 0;
		if (hex == null || "".equals(hex)) {
			throw new NumberFormatException("Empty string is not a hexadecimal number");
		} else {
			for (int i=0; i<hex.length(); i++) {
				// i counts digits from the right, so position i carries weight 16^i.
				char n = hex.charAt(hex.length()-(i+1));
				// Digits map through '0'. Uppercase letters map through '7', so 'A' becomes 10.
				// Lowercase letters map through 'W', so 'a' becomes 10.
				int f = (n - '0');
				if (f > 9) {
					f = n - '7';
					if (f > 15) {
						f = n - 'W';
					}
				}
				if (f < 0 || f > 15) {
					throw new NumberFormatException("Not a hexadecimal number"); // check range
				}
				// For "1E", i=0 reads 'E' and adds 14, then i=1 reads '1' and adds 16, giving 30.
				res += f*Math.round(Math.pow(2, 4*i));
			}
		}
		return res;
	}

	private String decToHex(int decimal) {
		StringBuffer hex = null;
		// Padding keeps every channel at two digits: 5 becomes "05" and 200 becomes "c8". That
		// fixed width lets the hex parsers split on fixed offsets.
		if (decimal < 16) {
			hex = new StringBuffer("0");
		} else {
			hex = new StringBuffer("");
		}
		return hex.append(Integer.toHexString(decimal)).toString();
	}

	@Override
	public String toString() {
		// Produces "{<class name> >>> [<reflection dump>]}", where the reflection dump lists the
		// wrapped Color field.
		StringBuffer sb  = new StringBuffer("{").append(this.getClass().getName()).append(" >>> [")
				.append(ToStringBuilder.reflectionToString(this))
				.append("]}");
		return sb.toString();
	}
}
