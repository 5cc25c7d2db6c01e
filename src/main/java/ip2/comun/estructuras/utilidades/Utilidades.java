/*
 * Static helpers for building queries. They prefix bare field names with their table, merge or
 * subtract collections element by element, and use the Zql parser to pull column names out of a
 * SQL filter and derive table names from them. They also turn compound and calculated properties
 * into SQL expressions and split delimited strings into maps or lists. prepararConsulta ties
 * several of these together: it picks a consultor, completes and merges the output fields, and
 * asks that consultor for the resulting MetaDatos.
 */
package ip2.comun.estructuras.utilidades;

import Zql.ParseException;
import Zql.ZConstant;
import Zql.ZExpression;
import Zql.ZQuery;
import Zql.ZqlParser;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.consultores.negocio.ConsultorJerarquico;
import ip2.comun.consultores.negocio.ConsultorSuperEstructural;
import ip2.comun.consultores.negocio.IConsultorSPCE;
import ip2.comun.consultores.negocio.utilidades.ParserDenominaciones;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class Utilidades
{




  /**
   * Fields are qualified only when there is no superstructure code and exactly one table, since
   * only then is the owning table certain; in any other case the list is left untouched.
   */
  public static final void procesaNombreDeTabla ( List campos,
		  										  Collection tablas,
		  								          String codigoSE )
  {
    if ( ( codigoSE == null || codigoSE.length() == 0 ) &&
         tablas.size() == 1 )
    {
      procesaNombreDeTabla( campos, (String) tablas.iterator().next() );
    }
  }

  /**
   * Same condition as the list version: the string is split on sepCampos, qualified in place and
   * joined again, otherwise the input string is returned as is.
   */
  public static final String procesaNombreDeTabla ( String campos,
		    										String sepCampos,
		    										Collection tablas,
		    										String codigoSE )
  {
    if ( ( codigoSE == null || codigoSE.length() == 0 ) &&
         tablas.size() == 1 )
    {
      List aux = Cadena.toList( campos, sepCampos );
      procesaNombreDeTabla( aux, tablas, codigoSE );
      return Cadena.fromList( aux, sepCampos );
    }
    return campos;
  }

  /**
   * Each field with no dot that is not "*" gets the table as prefix. If the prefixed form is
   * already in the list, the bare entry is removed instead and i is stepped back so the element
   * that shifted into slot i is not skipped. Example with tabla T: ["ID","T.ID","NOMBRE"] first
   * drops "ID", then skips "T.ID", then rewrites "NOMBRE", giving ["T.ID","T.NOMBRE"].
   */
  public static final void procesaNombreDeTabla ( List campos,
		  										  String tabla )
  {
    String campo = null;
    StringBuffer nuevo = null;
    for ( int i=0; i<campos.size(); i++ )
    {
      campo = (String) campos.get( i );
      if ( campo.indexOf( "." ) == -1 &&
           ! campo.equals( "*" ) )
      {
        nuevo = new StringBuffer( tabla ).append( "." ).append( campo );
        if ( ! campos.contains( nuevo.toString() ) )
        {
          campos.set( i, nuevo.toString() );
        }
        else
        {
          campos.remove( i );
          i--;
        }
      }
    }
  }



  /**
   * Because c1 is checked after each add, repeated elements inside c2 also end up in c1 only once;
   * existing duplicates in c1 are kept.
   */
  public static final void addAllSinRepetidos(Collection c1, Collection c2)
  {
    Object o = null;
    for (Iterator it = c2.iterator(); it.hasNext(); )
    {
      o = it.next();
      if (! c1.contains(o))
      {
        c1.add(o);
      }
    }
  }

  /**
   * Collection.remove drops a single occurrence, so an element repeated in c1 loses one copy per
   * matching element of c2.
   */
  public static final void delRepetidos(Collection c1, Collection c2)
  {
    Object o = null;
    for (Iterator it = c2.iterator(); it.hasNext(); )
    {
      o = it.next();
      if (c1.contains(o))
      {
        c1.remove(o);
      }
    }
  }

  /**
   * Returns the distinct column names used in the filter, in first-seen order. An empty or blank
   * filter gives an empty list. A filter that fails to parse is logged as a warning and gives
   * whatever was collected before the failure, normally nothing.
   */
  public static final ArrayList<String> inspeccionarPropiedadesEnFiltroSQL(String filtroSQL)
  {
	final String metodo = "inspeccionarPropiedadesEnFiltroSQL()";
    ArrayList<String> listaPropiedades = new ArrayList<String>();
    if(filtroSQL == null || filtroSQL.trim().length() == 0)
    {
    	return listaPropiedades;
    }
    try
    {
      // The outer-join marker "(+)" is stripped before parsing, and the filter is wrapped in a
      // dummy SELECT ending in ";" because readStatement reads a whole statement, not a bare
      // condition.
      String auxStr = Cadena.sustituirCadena( filtroSQL.trim(), "(+)", "" );

      StringBuffer sql = new StringBuffer( "SELECT * FROM NADA WHERE ").append ( auxStr ).append( ";" );
      ZqlParser p = new ZqlParser();
      p.initParser( new ByteArrayInputStream ( sql.toString().getBytes() ) );
      ZQuery q = (ZQuery) p.readStatement();
      ZExpression where = (ZExpression) q.getWhere();
      Object o = null;
      // Only the operands of the top-level WHERE expression are walked here; analizarExpresion
      // descends into nested expressions.
      for ( Iterator it = where.getOperands().iterator(); it.hasNext(); )
      {
        o = it.next();
        analizarExpresion( o, listaPropiedades );
      }

    }
    catch(ParseException pe)
    {
      StringBuffer warn = new StringBuffer();
      warn.append("Error al parsear el filtro SQL ").append(filtroSQL).append(". ")
      .append("El error será ignorado: las propiedades de dicho filtro")
      .append(" no se añadirán a la estructura generada aunque el filtro SQL")
      .append(" sí será añadido a la consulta");
      Traza.warn("FRACC.UTI", Utilidades.class, metodo, warn.toString(), pe);
    }

    return listaPropiedades;
  }

  /**
   * Recurses through nested ZExpression operands and keeps only ZConstant values of type
   * COLUMNNAME, so literals are ignored. Example: "T.A = 1 AND T.B = T.A" yields ["T.A","T.B"].
   */
  private static final void analizarExpresion(Object o, ArrayList<String> listaPropiedades)
  {
    ZExpression exp = null;
    ZConstant c = null;
    String prop = null;
    if(o instanceof ZExpression)
    {
      exp = (ZExpression)o;
      for(Iterator it = exp.getOperands().iterator(); it.hasNext();)
      {
        analizarExpresion(it.next(), listaPropiedades);
      }
    }
    else if(o instanceof ZConstant)
    {
      c = (ZConstant)o;
      prop = c.toString();
      if(c.getType() == ZConstant.COLUMNNAME)
      {
        if ( !listaPropiedades.contains( prop ) )
        {
          listaPropiedades.add(prop);
        }
      }
    }
  }

  /**
   * The table is the text before the first dot of each property, with duplicates dropped. Example:
   * ["T.A","T.B","U.C"] gives ["T","U"]. Any property without a dot aborts the whole call with
   * IllegalArgumentException.
   */
  public static final ArrayList<String> inspeccionarTablasEnPropiedades( Collection listaPropiedades )
  {
    ArrayList<String> listaTablas = new ArrayList<String>();
    String propiedad = null;
    String tabla = null;
    int idx = -1;
    for( Iterator it = listaPropiedades.iterator(); it.hasNext(); )
    {
      propiedad = (String)it.next();
      idx = propiedad.indexOf(".");
      if(idx == -1)
      {
        throw new IllegalArgumentException("La propiedad " + propiedad + " no contiene el nombre de la tabla");
      }
      else
      {
        tabla = propiedad.substring( 0, idx );
        if(! listaTablas.contains( tabla ))
        {
          listaTablas.add( tabla );
        }
      }
    }
    return listaTablas;
  }


  /**
   * The result depends only on the property's type. For type C the formula is a comma-separated
   * list of columns: a single column is returned, prefixed with the property's table code when it
   * has no dot. Several columns are each prefixed the same way and joined with the SQL
   * concatenation operator, so "NOMBRE,APELLIDO" on table T becomes "T.NOMBRE||T.APELLIDO". For
   * type X the formula is returned verbatim, and any other type returns the property code.
   */
  public static String procesaPropiedadCompuestaYCalculada( String propiedadSinTraducir,
		  												    MetaPropiedad prop )
  {
    String propiedadNueva = propiedadSinTraducir;


	switch(prop.getTipo())
	{
		// propiedad compuesta
		case 'C':
		{
			StringTokenizer stFormula = new StringTokenizer( prop.getFormula(), "," );
			StringBuffer sb = new StringBuffer();
			
			if(stFormula.countTokens() == 1)
			{
	    		propiedadNueva = prop.getFormula();
	    		if(propiedadNueva.indexOf(".") == -1)
	    		{
	    			propiedadNueva = prop.getCodigoTabla() + "." + propiedadNueva;
	    		}
            	break;
			}
    		sb = new StringBuffer();
			while(stFormula.hasMoreTokens())
			{
            	propiedadNueva = stFormula.nextToken();
            	if(propiedadNueva.indexOf(".") == -1)
            	{
            		propiedadNueva = prop.getCodigoTabla() + "." + propiedadNueva;
            	}
            	sb.append( propiedadNueva );
            	
            	if(stFormula.hasMoreTokens())
            	{
            		sb.append( "||" );
            	}            	
			}
			propiedadNueva = new StringBuffer(sb.toString()).toString();
		}
		break;
		
		// propiedad calculada
		case 'X':
		{
			propiedadNueva = new StringBuffer(prop.getFormula()).toString();
		}
		break;
		
		default:
		{
			propiedadNueva = prop.getCodigo();
		}
		break;
	}

	return propiedadNueva;
  }

  /**
   * Entries are split on separadorDatos; in each entry the first token is the property and the
   * second is split on separadorValores into a TreeSet, so values come back sorted and
   * deduplicated. Example with ";", "=" and ",": "A=2,1;B" gives {A=[1,2], B=[]}. Tokens after the
   * second are ignored, a repeated property replaces the earlier one, and a null string gives an
   * empty map.
   */
  public static HashMap extraeDatosYPropiedades( String cadena, String separadorDatos,
                                      String separadorPropiedades, String separadorValores)
  {
    HashMap representacionDatos = new HashMap();

    if (cadena != null)
    {
      StringTokenizer datos = new StringTokenizer(cadena, separadorDatos);

      while ( datos.hasMoreElements() )
      {
        StringTokenizer propiedadYValores = new StringTokenizer( (String)datos.nextElement(),
                                                                 separadorPropiedades );

        String propiedad = (String)propiedadYValores.nextElement();
        TreeSet valores = new TreeSet();
        if ( propiedadYValores.hasMoreElements() )
        {
          StringTokenizer valoresPropiedad = new StringTokenizer( (String)propiedadYValores.nextElement(),
                                                                   separadorValores );
          while ( valoresPropiedad.hasMoreElements() )
          {
            valores.add( (String)valoresPropiedad.nextElement() );
          }
        }
        representacionDatos.put(propiedad, valores);
      }
    }
    return representacionDatos;
  }

  /**
   * Single-value variant: a property with no value maps to "", so "A=1;B" gives {A=1, B=}. Null or
   * empty input gives an empty map.
   */
  public static HashMap<String,String> extraeDatosYPropiedades( String cadena, String separadorDatos,
                                                    						String separadorPropiedades)
  {
    HashMap<String,String> representacionDatos = new HashMap<String,String>();
    if ( cadena != null && !"".equals( cadena ) )
    {
      StringTokenizer datos = new StringTokenizer(cadena, separadorDatos);

      while ( datos.hasMoreElements() )
      {
        StringTokenizer propiedadYValores = new StringTokenizer( (String)datos.nextElement(),
                                                                 separadorPropiedades );

        String propiedad = (String)propiedadYValores.nextElement();
        String valor = "";
        if ( propiedadYValores.hasMoreElements() )
        {
          valor = (String)propiedadYValores.nextElement();
        }
        representacionDatos.put(propiedad, valor);
      }
    }
    return representacionDatos;
  }
  
  /**
   * Only the requested keys are copied; a key absent from the string is still put into the result,
   * mapped to null.
   */
  public static HashMap extraeDatosYPropiedades( String cadena, String separadorDatos,
                                      String separadorPropiedades, String separadorValores,
                                      Collection clavesPropiedades)
  {
    HashMap representacionDatos = extraeDatosYPropiedades(cadena, separadorDatos,
    												      separadorPropiedades, separadorValores);
  	HashMap propiedadesSolicitadas = new HashMap();
  	Object clave;

  	for ( Iterator it = clavesPropiedades.iterator(); it.hasNext(); )
  	{
  		clave = it.next();
  		propiedadesSolicitadas.put( clave, representacionDatos.get( clave ) );
  	}

    return propiedadesSolicitadas;
  }

  /**
   * As with any StringTokenizer, separador is a set of delimiter characters and empty tokens
   * between adjacent separators are dropped.
   */
  public static List convierteCadenaConSeparadoresEnCollection( String cadena,
		                                                        String separador )
  {
    StringTokenizer datos = new StringTokenizer(cadena, separador );
    LinkedList listaElementos = new LinkedList();

    while ( datos.hasMoreElements() )
    {
       listaElementos.add( (String)datos.nextElement() );
    }

    return listaElementos;
  }

  /**
   * A separator is appended after every element and the trailing one is cut off at the end, so
   * [a,b] with "," gives "a,b" and an empty collection gives "".
   */
  public static String convierteCollectionEnCadenaConSeparadores( Collection datos, String separador )
  {
    StringBuilder cadena = new StringBuilder( "" );
    for( Iterator it = datos.iterator(); it.hasNext(); )
    {
    	cadena.append( it.next() ).append( separador );
    }
    if ( cadena.length() > 0 )
    {
      cadena.setLength( cadena.length() - separador.length() );
    }

    return cadena.toString();
  }


  /**
   * BDGenerico is used when no consultor class is given or the query has no superstructure code;
   * only with both is the named class obtained.
   */
  public static MetaDatos prepararConsulta( Consulta consulta, String claseConsultor )
      	  throws ExcepcionFuncional
  {
    MetaDatos md = null;
    try
    {
	    ConsultorGenerico consultor;
	    boolean usaSuperestructura = consulta.getCodigoSE() != null &&  !consulta.getCodigoSE().equals("");
	    if(claseConsultor == null || claseConsultor.equals(""))
	    {
	      consultor = new BDGenerico();
	    }
	    else
	    {
	      if(usaSuperestructura)
	      {
	        consultor = ip2.comun.consultores.negocio.utilidades.Utilidades.obtenerConsultor(claseConsultor);
	      }
	      else
	      {
	        consultor = new BDGenerico();
	      }
	    }
	    
	    // A "*" or an empty output list means the consultor must translate the query to fill in
	    // the real fields first.
	    boolean completarSalida = consulta.getSalida().getCampos().contains( "*" ) ||
    							  consulta.getSalida().getCampos().isEmpty();

	    if ( completarSalida )
	    {
	      consulta = consultor.traducirConsulta( consulta );
	    }

	    boolean completarDenominaciones = consulta.isCompletarDenominaciones();
    	consulta.setCompletarDenominaciones(completarDenominaciones);

	    // Hidden output fields are added to the visible ones without repeats, so the structure
	    // obtained next also covers them.
	    addAllSinRepetidos( consulta.getSalida().getCampos(), consulta.getSalidaOculta().getCampos() );
	    // Known consultor types build the structure directly through obtenerEstructura; any other
	    // consultor runs the query with "SELECTOR" and a fresh BeanGenerico to get its metadata.
	    if(consultor instanceof BDGenerico)
	    {
	      md = ( (BDGenerico)consultor ).obtenerEstructura( consulta, Boolean.TRUE );
	    }
	    else if(consultor instanceof ConsultorJerarquico)
	    {
	      md = ( (ConsultorJerarquico)consultor ).obtenerEstructura( consulta, Boolean.TRUE );
	    }
	    else if(consultor instanceof ConsultorSuperEstructural)
	    {
	      md = ( (ConsultorSuperEstructural) consultor ).obtenerEstructura( consulta, Boolean.TRUE );
	    }
	    else
	    {
	      md = consultor.ejecutarConsulta( consulta, "SELECTOR",
		  								   new BeanGenerico() );
	    }

	    // Denominations can only be completed after the MetaDatos exist, and the query is then
	    // translated again.
	    if ( consulta.isCompletarDenominaciones() )
	    {
	        ParserDenominaciones.completarDenominaciones(consulta, md);
	        consulta = consultor.traducirConsulta(consulta);
	    }
    }
    catch (ExcepcionTecnica et)
    {
			Object[] args = {consulta, claseConsultor};
			throw
		      new ExcepcionFuncional( "FRACC.BDG.FUN.001",
		    		  				  Utilidades.class.getName(),
		    		  				  "prepararConsulta()",
		    		  				  args,
		    		  				  et, "" );
		}

    return md;
  }

  /**
   * The named class is loaded without running its static initialisation, must implement
   * IConsultorSPCE and must have a public no-argument constructor. Any failure there, including a
   * null or unknown name, becomes ExcepcionFuncional.
   */
  public static MetaDatos prepararConsultaSPCE( Consulta consulta, String consultor )
      	  throws ExcepcionFuncional
  {
    final String METODO = "prepararConsultaSPCE()";
    try
    {
    	Class tipoConsultor = Class.forName( consultor, false, Utilidades.class.getClassLoader() ).asSubclass( IConsultorSPCE.class );
        Class[] tipos   = new Class[0];
        Object[] argumentos = new Object[0];
        Constructor con = tipoConsultor.getConstructor( tipos );
        IConsultorSPCE consultorSPCE = (IConsultorSPCE) con.newInstance( argumentos );
    }
	catch(Exception e)
	{
        throw new ExcepcionFuncional( "FRACC.REC.TEC.011",
                Utilidades.class.getName(),
                METODO,
                e,
                "No se pudo obtener el consultor proporcionado en la request" );
	}
    

	// The structure itself comes from a new ConsultorSuperEstructural, whatever class was named.
	ConsultorSuperEstructural consultorSE = new ConsultorSuperEstructural();
	return consultorSE.obtenerEstructura( consulta );
  }


}
