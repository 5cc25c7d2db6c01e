/*
 * Holds one condition supplied by the user and checks it against a condition configured in the
 * database. CondicionBase parses the text into a property, an operator and its values. The
 * constructor turns the operator and value count into a numeric case. validar combines the
 * database case and this case into one two-digit code, negated for negative database filters, and
 * a switch picks the comparison for that code. Every comparison goes through compararValores.
 * equals looks only at the property, so a user condition and a database condition on the same
 * property are equal, and FiltroUsuario uses this to pair them.
 */
package ip2.comun.controlaccesos.negocio;

import ip2.comun.estructuras.negocio.metadatos.CondicionBase;
import ip2.comun.trazas.negocio.Traza;

/**
 * Representa una condición de usuario que se valida contra las condiciones
 * configuradas en la base de datos.
 * El formato de la condición es:<br>
 * <p>&nbsp;&nbsp;'&lt;propiedad&gt;&lt;operador&gt;&lt;valor&gt;'.&nbsp;&nbsp;
 * El operador =, significa que únicamente se admitirá valores a los 
 * arrays de valores / rangos de salida.
 */
public class CondicionUsuario extends CondicionBase implements Comparable {
	/*** Trazador */
    private static final Traza traza = new Traza(CondicionUsuario.class);

	/**
	 * Comparison case for the operator: 1 is a single value (= or :=), 2 is a list (= with several
	 * values), 3 is ==, 4 is <, 5 is <=, 6 is >, 7 is >= and 8 is <>. It stays 0 for any other
	 * operator.
	 */
	private short caso;
    /**
     * Construye una nueva condición.
     * @param condicion
     * Condición con el formato '&lt;propiedad&gt;&lt;operador&gt;&lt;valor&gt;'
     * @throws IllegalArgumentException
     * Si la condición no se puede interpretar
     */
	public CondicionUsuario(String condicion) throws IllegalArgumentException
	{
		// The superclass must parse first, because the branches below read operador and valores
		// from it.
		super(condicion);
        if (operador.equals("="))
		{
			// An = with one value, or none, counts as a single value (case 1); with two or more
			// values it is a list (case 2).
			if (valores.length <= 1) caso = 1; else caso = 2;	
		}
		else if (operador.equals(":="))
		{
			// := is always a single value, whatever the number of values.
			caso = 1;	
		}
		else if (operador.equals("=="))
		{
			// validar reads case 3 as a range, with the first value as its lower bound and the
			// second as its upper bound.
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
     * Valida la condición de usuario contra una condición de BD.
     * El caso combinado es (caso BD * 10 + caso usuario), con signo negativo
     * si el filtro de BD es negativo.
     * @return true si la condición de usuario cumple la condición de BD
     * @throws IllegalArgumentException
     * Si la condicion de usuario no puede compararse con la condición de BD.
     * Es decir, las propiedades son distintas.
     */
	protected boolean validar(CondicionBD condBD) throws IllegalArgumentException
	{
		String[] valoresUsuario = getValores();
        String[] valoresBD = condBD.getValores();
        // The database case goes in the tens and the user case in the units. For example, a
        // database list (2) against a user single value (1) gives 21, meaning the user value must
        // be in the database list.
        int casoCombinado = condBD.getCaso() * 10 + caso; 
        
        // The property check comes before any value is read. FiltroUsuario only calls this for
        // conditions whose properties are equal, so it does not throw there.
        if (!this.propiedad.equals(condBD.getPropiedad()))
        {
            throw new IllegalArgumentException ("Las propiedades son distintas");   
        }
        // A negative database filter negates the code. The same pair 2 and 1 then gives -21, which
        // instead requires the user value to be absent from the list.
        casoCombinado = condBD.isFiltroPositivo() ? casoCombinado : casoCombinado*-1;
        
        // The trace text is only built when debug is enabled for this class.
        if (traza.isClassDebugEnabled()) {
            StringBuffer sb = new StringBuffer()
            .append("c1: ").append(this.toString()).append(" contra ")
            .append("c2(").append(condBD.isFiltroPositivo() ? "+"  : "-")
            .append(": ").append(condBD.toString()).append(" (caso ")
            .append(casoCombinado).append(")");
            traza.debug("FRACC.CAC", "validar", sb.toString());
        }
		// Each case reads values by fixed index: single values use index 0, ranges use 0 and 1,
		// and lists are walked whole, so the parsed conditions must hold that many values.
		switch (casoCombinado)
		{
            // Valor de usuario igual al valor de BD
            case -81:
            case -18:
            case 11:
            // Equality of the first values, for single against single (11), <> against <> (88),
            // and a negative filter pairing = with <>.
            case 88: return compararValores(valoresUsuario[0], valoresBD[0]) == 0;
            case -82:
            case 12: 
                    // Every value of the user list must equal the single database value. One
                    // mismatch returns false, and an empty user list returns true.
                    for (short i=0; i<valoresUsuario.length; i++)
                    {
                        if (compararValores(valoresUsuario[i],valoresBD[0]) != 0)
                        {
                            return false;
                        }
                    }
                    return true;
            // El valor de usuario pertenece a la lista de BD
            case 21:
                     // For 21, the single user value must match at least one database value, so an
                     // empty database list gives false.
                     for (short j=0; j<valoresBD.length; j++) 
                     {
                        if (compararValores(valoresBD[j], valoresUsuario[0]) == 0) {
                            return true;        
                        }
                     }
                     return false ;
            case 22:        
                // For 22, every user value must appear somewhere in the database list. User {a,b}
                // passes against database {a,b,c}, but user {a,d} fails on d.
                for (short i=0; i<valoresUsuario.length; i++)
                {
                    boolean igual = false;
                    for (short k=0; k<valoresBD.length; k++) 
                    {
                        if (compararValores(valoresUsuario[i], valoresBD[k]) == 0)
                        {
                            igual = true;
                            break;
                        }
                    }
                    if (!igual) {
                       return false;
                    }
                }
                return true;
            // Rango de usuario reducido a un único valor igual al de BD
            case 13: return ( compararValores(valoresUsuario[0], valoresUsuario[1]) == 0) && (compararValores(valoresUsuario[1], valoresBD[0]) == 0);
                
            // Distinto del valor de BD
            case -11:
            // Inequality of the first values, for a negative single against single, or a database
            // <> against a user single value.
            case 81: return compararValores(valoresUsuario[0], valoresBD[0]) != 0 ;
            case -12:
            case 82: 
                    // The user list passes only if none of its values equals the single database
                    // value.
                    for (short i=0; i<valoresUsuario.length; i++)
                    {
                        if (compararValores(valoresUsuario[i],valoresBD[0]) == 0)
                        {
                            return false;
                        }
                    }
                    return true;
            // El rango de usuario no contiene el valor de BD
            case -13:
            // The user range [low, high] passes when it lies wholly above or below the database
            // value. For example, [5,9] against 3 passes and against 7 fails.
            case 83: return compararValores(valoresUsuario[0], valoresBD[0]) > 0 || compararValores(valoresUsuario[1], valoresBD[0]) < 0;
                    
            // Valores de usuario no incluidos en la lista de BD
            case -21: 
                 // For -21, the single user value must match no database value, so an empty list
                 // gives true.
                 for (short j=0; j<valoresBD.length; j++) 
                 {
                    if (compararValores(valoresUsuario[0], valoresBD[j]) == 0) {
                        return false;        
                    }
                 }
                 return true ;
            case -22:        
                // For -22, the check fails as soon as any user value equals any database value.
                for (short i=0; i<valoresUsuario.length; i++)
                {
                    for (short k=0; k<valoresBD.length; k++) 
                    {
                        if (compararValores(valoresUsuario[i], valoresBD[k]) == 0)
                        {
                            return false;
                        }
                    }
                }
                return true;
            case -23:
                // For -23, the user range fails if it contains any database value, bounds
                // included.
                for (short j=0; j<valoresBD.length; j++)
                {
                    if (compararValores(valoresUsuario[0], valoresBD[j]) <= 0 && compararValores(valoresUsuario[1], valoresBD[j]) >= 0) {
                        return false;
                    }
                }
                return true ;
            case -24:          
                   // Cases -24 to -27 check the single user value against every database value.
                   // For -24 it must be at or below all of them, so 3 against {3,5} passes and 4
                   // fails.
                   for (short j=0; j<valoresBD.length; j++) 
                   {
                        if (compararValores(valoresUsuario[0], valoresBD[j]) > 0) {
                            return false;        
                        }
                   }
                   return true ;
            case -25: 
                        // For -25, the user value must be strictly below every database value.
                        for (short j=0; j<valoresBD.length; j++) 
                        {
                            if (compararValores(valoresUsuario[0], valoresBD[j]) >= 0) {
                                    return false;        
                            }
                        }
                        return true ;
            case -26: 
                        // For -26, the user value must be at or above every database value.
                        for (short j=0; j<valoresBD.length; j++) 
                        {
                            if (compararValores(valoresUsuario[0], valoresBD[j]) < 0) {
                                    return false;        
                            }
                        }
                        return true ;
            case -27: 
                        // For -27, the user value must be strictly above every database value.
                        for (short j=0; j<valoresBD.length; j++)  {
                            if (compararValores(valoresUsuario[0], valoresBD[j]) <= 0) {
                                return false;        
                            }
                        }
                        return true ;
                
            // [ Usuario >= BD[0] && Usuario <= BD[1] ]  
            case 31: return (compararValores(valoresUsuario[0], valoresBD[0]) >= 0 && compararValores(valoresUsuario[0], valoresBD[1]) <= 0 ) ;
            // -31 negates 31: the user value must lie outside the database range [BD[0], BD[1]],
            // so 2 against [3,8] passes.
            case -31: return (compararValores(valoresUsuario[0], valoresBD[0]) < 0 || compararValores(valoresUsuario[0], valoresBD[1]) > 0 ) ;
            
            case 32: 
                        // For 32, every user value must lie inside the database range, bounds
                        // included.
                        for (short i=0; i<valoresUsuario.length; i++)
                        {
                            if (compararValores(valoresUsuario[i],valoresBD[0]) < 0 ||  compararValores(valoresUsuario[i],valoresBD[1])  > 0)
                            {
                                return false;
                            }
                        }
                        return true;
            case -32:         
                        // For -32, the check fails if any user value is inside the database range,
                        // bounds included.
                        for (short i=0; i<valoresUsuario.length; i++)
                        {
                            if (compararValores(valoresUsuario[i],valoresBD[0]) >= 0 && compararValores(valoresBD[1], valoresUsuario[i]) >= 0) {
                                return false;
                            }
                        }                                
                        return true;
            // [ Usuario[0] >= BD[0] && Usuario[1] <= BD[1] ]
            case 33: return ((compararValores(valoresUsuario[0], valoresBD[0]) >= 0 && compararValores(valoresUsuario[1], valoresBD[1])  <= 0 )) ;
           
            // [ Usuario[0] > BD[1] || Usuario[1] < BD[0] ]
            case -33: return (compararValores(valoresUsuario[0], valoresBD[1]) > 0 ||  compararValores(valoresUsuario[1], valoresBD[0])  < 0);
                
            // Menor que BD
            case -75:
            case -71:
            case -35:
            case -15:
            case 41:
            case 45:
            // Each group of codes maps a pair of operators to one comparison of the first values.
            // For example, 41 (database < with a user single value) and -15 (negative database
            // single with user <=) both pass only when the user value is below the database value.
            case 85: return compararValores(valoresUsuario[0], valoresBD[0]) < 0;
            // Menor o igual que BD
            case -74:
            case -65:
            case -64:
            case -61:
            case -34:
            case -14:
            case 44:
            case 51:
            case 54:
            case 55:
            // For less than or equal, 51 (database <= against a user single value) passes for 5
            // against 5.
            case 84: return compararValores(valoresUsuario[0], valoresBD[0]) <= 0;
            case -73:
            // A user range passes when its upper bound, at index 1, is strictly below the database
            // value.
            case 43: return  compararValores(valoresUsuario[1], valoresBD[0]) < 0 ;
            case -72:
            case 42: 
                     // Every user list value must be strictly below the single database value.
                     for (short i=0; i<valoresUsuario.length; i++)
                     {
                        if (compararValores(valoresUsuario[i],valoresBD[0]) >= 0)
                        {
                            return false;
                        }
                     }
                     return true;
            case -63:
            // The range's upper bound must be at or below the database value.
            case 53: return  compararValores(valoresUsuario[1], valoresBD[0]) <= 0 ;
            case -62:
            case 52:  
                    // Every user list value must be at or below the database value.
                    for (short i=0; i<valoresUsuario.length; i++)
                    {
                        if (compararValores(valoresUsuario[i],valoresBD[0]) > 0)
                        {
                            return false;
                        }
                     }
                     return true;
            // Mayor que BD
            case -57:
            case -53:
            case -51:
            case -17:
            case 61:
            case 63:
            case 67:
            // For greater than, 61 (database > against a user single value) passes for 7 against 5
            // and fails for 5 against 5.
            case 87: return compararValores(valoresUsuario[0], valoresBD[0]) > 0;
            // Mayor o igual que BD
            case -56:
            case -47:
            case -46:
            case -43:
            case -41:
            case -16:
            case 66:
            case 71:
            case 73:
            case 76:
            case 77:
            case 86: return compararValores(valoresUsuario[0], valoresBD[0]) >= 0;
            case -52:
            case 62:      
                    // Every user list value must be strictly above the database value.
                    for (short i=0; i<valoresUsuario.length; i++)
                    {
                        if (compararValores(valoresUsuario[i],valoresBD[0]) <= 0)
                        {
                            return false;
                        }
                     }
                     return true;
            case -42:
            case 72: 
                    // Every user list value must be at or above the database value.
                    for (short i=0; i<valoresUsuario.length; i++)
                    {
                        if (compararValores(valoresUsuario[i],valoresBD[0]) < 0)
                        {
                            return false;
                        }
                     }
                     return true;
            // -36 and -37 compare the single user value with the database range's upper bound at
            // index 1.
            case -36:  return compararValores(valoresUsuario[0], valoresBD[1]) >= 0;
            case -37:return compararValores(valoresUsuario[0], valoresBD[1])  > 0;
		}
		// Any code without a case is rejected, including those produced when either side's
		// operator left the case at 0.
		return false;
	}
	
	public int compareTo(Object o)
	{
		// This cast accepts only a CondicionUsuario, so comparing with a CondicionBD throws
		// ClassCastException, although equals accepts it.
		CondicionUsuario c = (CondicionUsuario) o;
		return this.propiedad.compareTo(c.propiedad);
	}
    
	public boolean equals(Object o)
	{
        // Equality is by property only, so a CondicionBD on the same property is equal. An
        // argument that is not a CondicionBase throws ClassCastException.
        CondicionBase c = (CondicionBase) o;
		return this.propiedad.equals(c.getPropiedad());
	}
    /**
     * Compara los valores numéricamente si ambos son números; si no, como cadenas.
     */
    private final static int compararValores(String izquierda, String derecha) {
        try {
            // Numbers compare first, so "9" comes before "10" and "1.0" equals "1". If either
            // string is not a number, string order is used instead, where "9" comes after "10".
            return Double.valueOf(izquierda).compareTo(Double.valueOf(derecha));            
        } catch (NumberFormatException ne) {
            return izquierda.compareTo(derecha);
        }
    }
}
