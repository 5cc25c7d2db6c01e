/*
 * Holds one "property=value" pair parsed from text and checks its value against the metadata of
 * one property. The constructor splits the text at the first '=', and procesaNombreDeTabla can
 * prefix the property with a table code. procesa(prop) stores the property's format and, by that
 * format, checks the value's length. On a violation it throws ExcepcionTecnica with code
 * FRACC.BDG.TEC.004, and an empty value becomes null.
 */
package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;

public class CampoValor implements Serializable {

	private static final String ESTA_CLASE = CampoValor.class.getName();
	
	private Traza traza = new Traza(CampoValor.class);
		
	protected String propiedad;

	protected String valor;

	protected char formato;

	/**
	 * The split uses the first '=', so "T.COD=a=b" gives propiedad "T.COD" and valor "a=b". "=5"
	 * gives an empty property. Text with no '=' throws IllegalArgumentException rather than
	 * ExcepcionTecnica.
	 */
	public CampoValor(final String campoValor) throws ExcepcionTecnica {
		int index = campoValor.indexOf("=");
		if (index == -1) {
			final StringBuffer sb = new StringBuffer();
			sb.append("El campo-valor ")
				.append(campoValor)
				.append(" no es válido, ya que no contiene el caracter =: ");
			throw new IllegalArgumentException(sb.toString());
		}
		this.propiedad = campoValor.substring(0, index);
		// When '=' is the last character, as in "COD=", the value is the empty string.
		this.valor = (index >= (campoValor.length() - 1) ? "" : campoValor.substring(index + 1));
	}

	public String getPropiedad() {
		return this.propiedad;
	}

	public String getValor() {
		return this.valor;
	}
	
	public void setFormato(final char formato) {
		this.formato = formato;
	}

	public char getFormato() {
		return this.formato;
	}
	
	/**
	 * The format is recorded even when the value is empty. A null or empty value is set to null
	 * and skips every length check.
	 */
	protected void procesa(final MetaPropiedad prop) throws ExcepcionTecnica {
		this.formato = prop.getFormato();
		
		if (this.valor == null ||this.valor.length() == 0) {
			this.valor = null;
		}
		else{
			// Formats 'A' and 'C' share the alphanumeric check, and 'N' gets the numeric check.
			// 'F' and 'R' both call procesaValoresFecha and 'D' calls procesaValoresDate. Any
			// other format leaves the value as it is.
			switch (prop.getFormato()) {
				case 'A':
				case 'C':
					this.procesaValoresAlfanumericos(prop);
					break;				
				case 'N':
					this.procesaValoresNumericos(prop);
					break;
				case 'F':
					this.procesaValoresFecha(prop);
					break;
				case 'D':
					this.procesaValoresDate(prop);
					break;
				case 'R':
					this.procesaValoresFecha(prop);					
				default:
					break;
			}
		}
	}

	/**
	 * With longitud 5, "ABCDEF" fails as too long. If the property is fixed-length, "ABC" also
	 * fails because it is not exactly 5 characters.
	 */
	private void procesaValoresAlfanumericos(MetaPropiedad prop) throws ExcepcionTecnica{
		final int longitudMaxima = prop.getLongitud();
		// valores nulos
		if (this.valor.length() == 0) {
			this.valor = null;
		}
		else{
			if (this.valor.length() > longitudMaxima) {
				StringBuffer sb = new StringBuffer();
				sb.append("El valor ")
					.append(this.valor)
					.append(" del campo ")
					.append(this.propiedad)
					.append(" ha superado la longitud máxima de ")
					.append(longitudMaxima)
					.append(" caracteres");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresAlfanumericos", sb.toString());
			}
			else if (prop.isLongitudFija() && this.valor.length() != longitudMaxima) {
				StringBuffer sb = new StringBuffer();
				sb.append("El valor ")
					.append(this.valor)
					.append(" del campo ")
					.append(this.propiedad)
					.append(" debe tener una longitud exacta de ")
					.append(longitudMaxima)
					.append(" caracteres");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresAlfanumericos", sb.toString());
			}
		}
	}
	
	/**
	 * A comma marks the decimal part; without one, the whole string is measured against longitud.
	 * A sign character therefore counts, so "-123" fails a longitud of 3.
	 */
	private void procesaValoresNumericos(MetaPropiedad prop) throws ExcepcionTecnica{
		int longitudMaxima = prop.getLongitud();

		//Si el número es un real
		if(this.valor.indexOf(",") != -1){
			// Only the first comma splits the value, so any later comma stays in the decimal part
			// and counts toward its length.
			String parteEntera = valor.substring(0, this.valor.indexOf(","));
			String parteDecimal = this.valor.substring(this.valor.indexOf(",") + 1, this.valor.length());

			if (parteEntera.length() > longitudMaxima) {
				StringBuffer sb = new StringBuffer();
				sb.append("La parte entera de ")
					.append(this.valor)
					.append(" del campo ")
					.append(this.propiedad)
					.append(" ha superado la longitud máxima de ")
		                   .append(longitudMaxima)
		                   .append(" dígitos enteros");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
			}
			else if (parteDecimal.length() > prop.getDecimales().intValue()) {
				StringBuffer sb = new StringBuffer();
				sb.append("La parte decimal de ")
					.append(this.valor)
					.append(" del campo ")
					.append(this.propiedad)
					.append(" ha superado la longitud máxima de ")
					.append(prop.getDecimales())
					.append(" digitos decimales");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
			}

			// The fixed total length is the integer digits, plus the decimals, plus one for the
			// comma. With longitud 3 and decimales 2 it is 6, so "123,45" passes while "12,5"
			// fails, since it has 4 characters.
			longitudMaxima = prop.getLongitud().intValue() + prop.getDecimales().intValue() + 1; //Obtenemos la longitud total, a contar con la "," y con el resto de decimales.
			if (prop.isLongitudFija() && this.valor.length() != longitudMaxima) {
				StringBuffer sb = new StringBuffer();
				sb.append("El valor ")
					.append(this.valor)
					.append(" del campo ")
					.append(this.propiedad)
					.append(" debe tener una longitud exacta de ")
					.append(longitudMaxima)
					.append(" caracteres");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
			}
		}
		else{
			if (this.valor.length() > longitudMaxima) {
				StringBuffer sb = new StringBuffer();
				sb.append("El número ")
					.append(this.valor)
					.append(" del campo ")
					.append(this.propiedad)
					.append(" ha superado la longitud máxima de ")
					.append(longitudMaxima)
					.append(" dígitos");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
			}
			else if (prop.isLongitudFija() && this.valor.length() != longitudMaxima) {
				StringBuffer sb = new StringBuffer();
				sb.append("El valor ")
					.append(this.valor)
					.append(" del campo ")
					.append(this.propiedad)
					.append(" debe tener una longitud exacta de ")
					.append(longitudMaxima)
					.append(" caracteres");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
			}
		}
	}
	
	private void procesaValoresFecha(MetaPropiedad prop) throws ExcepcionTecnica{
	}
	
	private void procesaValoresDate(MetaPropiedad prop) throws ExcepcionTecnica{
	}
	
	/**
	 * Antepone el código de tabla a la propiedad si no está calificada.
	 * <br>
	 * @param codigoTabla
	 */
	public void procesaNombreDeTabla(String codigoTabla) {
		// Only names without a '.' are prefixed, so "COD" with table "T" becomes "T.COD". A
		// repeated call leaves it unchanged.
		if ((this.propiedad != null) && (this.propiedad.indexOf(".") == -1))
			this.propiedad = new StringBuffer(codigoTabla).append(".").append(this.propiedad).toString();
	}
}
