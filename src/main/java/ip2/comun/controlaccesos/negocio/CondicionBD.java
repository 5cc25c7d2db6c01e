package ip2.comun.controlaccesos.negocio;

import ip2.comun.estructuras.negocio.metadatos.CondicionBase;

/**
 * Representa una condición que se configura en la base de datos.
 * El formato de la condición es:<br>
 * <p>&nbsp;&nbsp;'&lt;propiedad&gt;&lt;operador&gt;&lt;valor&gt;'.&nbsp;&nbsp;
 * El operador =, significa que únicamente se admitirá valores a los 
 * arrays de valores / rangos de salida.
 */
public class CondicionBD extends CondicionBase implements Comparable {
	private short caso;
    private boolean filtroPositivo = true;
    /**
     * Construye una nueva condición.
     * @param condicion
     * Condición con el formato '&lt;propiedad&gt;&lt;operador&gt;&lt;valor&gt;'
     * @param filtroPositivo
     * Indica si el filtro al que pertenece la condición es positivo
     * @throws IllegalArgumentException
     * Si la condición no se puede interpretar
     */
	public CondicionBD(String condicion, boolean filtroPositivo) throws IllegalArgumentException
	{
		super(condicion);
        this.filtroPositivo = filtroPositivo;
        // The operator decides the code kept in caso. "=" with one value gives 1 and with several
        // values gives 2. ":=" always gives 1. An operator not listed leaves caso at 0, and
        // CondicionUsuario.validar has no combined case for that, so validation returns false.
        if (operador.equals("="))
		{
			if (valores.length <= 1) caso = 1; else caso = 2;	
		}
		else if (operador.equals(":="))
		{
			caso = 1;	
		}
		else if (operador.equals("=="))
		{
			caso = 3;
		}
		else if (operador.equals("<"))
		{
			caso = 4;
		}
		else if (operador.equals("<="))
		{
			caso = 5;
		}
		else if (operador.equals(">"))
		{
			caso = 6;
		}
		else if (operador.equals(">="))
		{
			caso = 7;
		}
		else if (operador.equals("<>"))
		{
			caso = 8;	
		}
	}
	protected short getCaso()
	{
		return caso;	
	}
	/**
	 * Ordering uses only the property, not the operator or values. The cast throws
	 * ClassCastException for anything that is not a CondicionBase.
	 */
	public int compareTo(Object o)
	{
		CondicionBase c = (CondicionBase) o;
		return getPropiedad().compareTo(c.getPropiedad());
	}
	/**
	 * Two conditions on the same property are equal whatever their operators and values.
	 * FiltroUsuario.verificarFiltro relies on this through List.contains.
	 */
	public boolean equals(Object o)
	{
		CondicionBase c = (CondicionBase) o;
		return getPropiedad().equals(c.getPropiedad());
	}
    public boolean isFiltroPositivo()
    {
        return this.filtroPositivo;   
    }
}
