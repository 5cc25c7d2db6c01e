package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;

/**
 * SELECT list of the query. procesa fills in default columns, drops unusable ones and builds the
 * column, alias-only and no-alias fragments.
 */
public class CamposSalida extends ListaSimple {
	
	private static final String ESTA_CLASE = CamposSalida.class.getName();
	
	private boolean tratarComoGroupBy = false;
	
	/** 
	 * Contiene los campos de salida secuenciales, cada uno 
	 * seguido de su alias. Se define en el metodo procesa()
	 */
	private StringBuffer sql;
	
	private StringBuffer sqlAlias;
	
	private StringBuffer sqlSinAlias;

	

	public CamposSalida(final AbstractList camposSalida) throws ExcepcionTecnica {
		super(camposSalida);
	}

	public CamposSalida(final String camposSalida) throws ExcepcionTecnica {
		super(camposSalida, "|");
	}
	
	public CamposSalida(final String camposSalida, boolean tratarComoGroupBy) throws ExcepcionTecnica {
		super(camposSalida, "|");
		this.tratarComoGroupBy = tratarComoGroupBy;
	}

	/**
	 * @see ip2.comun.estructuras.negocio.metadatos.ListaSimple#getSQL()
	 */
	@Override
	public TOPreparedStatement getSQL() {
		return new TOPreparedStatement (this.sql,new ArrayList(),new ArrayList());
	}

	protected void procesa(final MetaDatos md) throws ExcepcionTecnica {

		String campo = null;
		MetaPropiedad propiedadME = null;
		
		this.sql 			=	new StringBuffer();
		this.sqlAlias = new StringBuffer();
		this.sqlSinAlias = new StringBuffer();
		// "*" is read before it is removed, so the expansion below still knows it was requested.
		boolean asterisco=this.campos.contains("*");
		
		// In group-by mode the list is used as given, including an empty list or a "*" entry.
		if (!this.tratarComoGroupBy && (this.campos.isEmpty() || asterisco)) {
		    // sin campos de salida -> propiedades consultables por defecto; con * -> todas las consultables
			this.campos.remove("*");
			final Iterator it = md.devolverPropiedadesOrdenadas(false).iterator();
		    while (it.hasNext()) {
		    	final MetaPropiedad prop = (MetaPropiedad)it.next();
				// Without "*" only properties consultable by default are added; with "*" every
				// consultable property is added. Fields already listed keep their position, and
				// the rest are appended in metadata order without duplicates.
				if (prop.isConsultable() && (prop.isConsultablePorDefecto() || asterisco) && !this.campos.contains(prop.getCodigo())) {
				    this.campos.add(prop.getCodigo());
				}
			}
		}
		final ListIterator it = this.campos.listIterator();
		while (it.hasNext()) {
			campo = (String)it.next();
			propiedadME = md.getPropiedades().get(campo);
			if (propiedadME == null) {		// la propiedad no existe
				final StringBuffer err = new StringBuffer();
				err.append("La propiedad ").append(campo).append(" no existe en la lista de propiedades. ");
				if ((campo.indexOf(".") == -1))
					err.append("Recuerde que SIEMPRE debe añadir la tabla a la propiedad (TABLA.PROPIEDAD)");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa", err.toString());
			}
			// Group-by mode keeps non-consultable fields as well.
			if (!this.tratarComoGroupBy && !propiedadME.isConsultable())
				it.remove();		// la propiedad no se puede consultar; pero si se trata como GroupBy no hago caso
			else {
				// sqlAlias holds the property alias, while sqlSinAlias and sql hold the resolved
				// expression. All three use "," with no space.
				this.sqlAlias.append((this.sqlAlias.length() > 0) ? "," : "");
				this.sqlAlias.append("\"" + propiedadME.getAlias() + "\"");
				campo = procesaPropiedadCompuestaYCalculada(campo, md);
				this.sqlSinAlias.append((this.sqlSinAlias.length() > 0) ? "," : "");
				this.sqlSinAlias.append(campo);
				this.sql.append((this.sql.length() > 0) ? "," : "");
				this.sql.append(campo);
				this.sql.append(" AS \"" + propiedadME.getAlias()+"\"");
			}
		}
	}

	/**
	 * Resuelve la formula de la propiedad compuesta para reflejarla en el SQL,  
	 * las propiedades de tipo SUMARIZADAS se dejan tal cual.
	 * 
	 * @param campoSinTraducir
	 * @param md
	 * @return 
	 * @throws ExcepcionTecnica
	 */
	private static String procesaPropiedadCompuestaYCalculada(final String campoSinTraducir, final MetaDatos md)
			throws ExcepcionTecnica {
			
			
		String campo = campoSinTraducir;
		MetaPropiedad propiedadME = null;

		propiedadME = md.getPropiedades().get(campoSinTraducir);
		
		// propiedadME is never null here because procesa throws first for unknown properties.
		switch (propiedadME.getTipo()) {
			case 'C':
				// Formula names are split at "," and unqualified ones get the table code. With
				// table EMP, "NOMBRE,APELLIDO" gives "EMP.NOMBRE||EMP.APELLIDO", and a single name
				// gives "EMP.NOMBRE".
				final StringTokenizer stFormula = new StringTokenizer(propiedadME.getFormula(),",");
				StringBuffer sb=new StringBuffer();
				
				//estamos ante una propiedad compuesta cuya fórmula viene con las propiedades a concatenar separadas por ","
				if(stFormula.countTokens()==1){
					campo=propiedadME.getFormula();
					if(campo.indexOf(".") == -1)
						campo = propiedadME.getCodigoTabla()+ "." + campo;
				}
				else{
					//concatenamos las propiedades que vienen en la formula
					sb=new StringBuffer();
					while (stFormula.hasMoreTokens()){
						campo = stFormula.nextToken();
						if(campo.indexOf(".") == -1)
							campo = propiedadME.getCodigoTabla()+ "." + campo;
						sb.append(campo);
						//mientras haya mas campos, meto un concatenador
						if(stFormula.hasMoreTokens())
							sb.append("||");
					}					
					campo=sb.toString();
				}
				break;
			// 'S' fields keep their code. 'X' fields take the formula verbatim, with no table
			// qualification.
			case 'S':
				
				break;
			case 'X':
				campo = propiedadME.getFormula();
				break;
			default:
				break;
		}
		return campo;
	}

	/**
	 * Modifica el comportamiento de la primera carga por 
	 * defecto de este objeto. Si no se han de mostrar los 
	 * parametros por defecto se debe indicar en la sentencia que 
	 * se trata como un Group By.
	 * @param tratarComoGroupBy
	 */
	public void setTratarComoGroupBy(boolean tratarComoGroupBy) {
		this.tratarComoGroupBy = tratarComoGroupBy;
	}

	/**
	 * Informa si el comportamiento es de GroupBy o no
	 * @return
	 */
	public boolean isTratarComoGroupBy() {
		return tratarComoGroupBy;
	}

	/**
	 * @param codigoTabla
	 * @see ip2.comun.estructuras.negocio.metadatos.ListaSimple#procesaNombreDeTabla(java.lang.String)
	 */
	@Override
	public void procesaNombreDeTabla(String codigoTabla) {
		// A null list is left as it is.
		if (this.campos == null) return;
		Utilidades.procesaNombreDeTabla(this.campos, codigoTabla);
	}


	/**
	 * Contiene el nombre de cada uno de los 
	 * campos con alias entre dobles comillas. 
	 * El alias será 
	 * por ejemplo NOMBRE_CAMPO[, otroCampo]
	 * @return
	 */
	StringBuffer getSqlAlias() {
		return sqlAlias;
	}

	/**
	 * Obtiene cada uno de los campos sin alias.
	 * Por ejemplo:
	 * NOMBRE_CAMPO,otro_campo
	 * @return
	 */
	public StringBuffer getSqlSinAlias() {
		return sqlSinAlias;
	}
}
