package ip2.comun.informes.vista;

/**
	<p>Esta clase abstrae los datos necesarios para renderizar un autotexto</p>
*/
public class TODatosAutoTexto implements Comparable
{
	/** Valor por el que se accede al autotexto
	 */
	private int valueCheck;
	/** Tipo de autotexto
	 */
	private int tipoAutoTexto;
	/** Literal localizado, con información adicional si es editable.
	 */
	private String literalI18N;

	/** Constructor que crea un objeto para transferir datos entre el bean y el jsp
	 */
	public TODatosAutoTexto(int valueCheck, int tipoAutoTexto, String literalI18N)
	{
		this.setValueCheck(valueCheck);
		this.setTipoAutoTexto(tipoAutoTexto);
		this.setLiteralI18N(literalI18N);
	}

	/** Dos objetos son iguales si tienen el mismo valueCheck.
	 */
	public boolean equals(Object objetoComparado)
	{
		boolean isEquals = false;
		if(objetoComparado instanceof TODatosAutoTexto)
		{
			TODatosAutoTexto toComparado = (TODatosAutoTexto)objetoComparado;
			// Equality uses valueCheck only, and tipoAutoTexto and literalI18N are ignored. Two
			// entries with the same valueCheck therefore count as duplicates in sets.
			isEquals = (this.getValueCheck() == toComparado.getValueCheck());
		}
		return isEquals;
	}

	 /** El hashcode es el valueCheck.
	  */
	public int hashCode()
    {
          // This matches equals: an equal valueCheck gives an equal hash.
          return this.valueCheck;
    }

	 /** Compara por el valueCheck.
	  */
	public int compareTo(Object objetoComparado)
	{
		int resultadoComparacion = 0;
		if(objetoComparado instanceof TODatosAutoTexto)
		{
			// Integer.compareTo avoids the overflow a subtraction could give, for example
			// Integer.MIN_VALUE minus 1.
			resultadoComparacion = (Integer.valueOf(this.valueCheck)).compareTo(Integer.valueOf(((TODatosAutoTexto)objetoComparado).getValueCheck()));
		}
		else
		{
			// Null also ends here, since instanceof is false for null.
			throw new IllegalArgumentException("El objeto proporcionado no es comparable con el objeto actual.");
		}
		return resultadoComparacion;
	}

	public void setValueCheck(int valueCheck)
	{
		this.valueCheck = valueCheck;
	}

	public int getValueCheck()
	{
		return this.valueCheck;
	}

	public void setTipoAutoTexto(int tipoAutoTexto)
	{
		this.tipoAutoTexto = tipoAutoTexto;
	}

	public int getTipoAutoTexto()
	{
		return this.tipoAutoTexto;
	}

	public void setLiteralI18N(String literalI18N)
	{
		this.literalI18N = literalI18N;
	}

	public String getLiteralI18N()
	{
		return this.literalI18N;
	}
}
