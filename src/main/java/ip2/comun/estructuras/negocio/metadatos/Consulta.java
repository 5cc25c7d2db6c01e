package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Encapsula los datos de una consulta realizada por el cliente.
 * </p>
 *
 */
public class Consulta extends Sentencia implements Serializable {


	/**
	 * Constante con el nombre de la clase
	 */
	private static final String ESTA_CLASE = Consulta.class.getName();

	/**
	 * Especifica las propiedades de salida
	 * encapsulando un objeto de tipo <code>CamposSalida</code>.
	 * <p>
	 * Son propiedades definidas por el usuario que se van a utilizar en la salida de la consulta, esto es,
	 * en la clausula SELECT de la consulta a BD.
	 * </p>
	 */
	private CamposSalida salida;
	/**
	 * Copia de la salida original de la consulta, pues la salida que se construye para la BD puede
	 * ser diferente, ya que añade propiedades de salida que se requieren para realizar el ordenamiento requerido por el usuario.
	 */
	private AbstractList<String> salidaOriginal = new ArrayList<String>();
	/**
	 * Especifica las propiedades de salida oculta
	 * encapsulando un objeto de tipo <code>CamposSalida</code>.
	 * <p>
	 * Son propiedades que se van a utilizar en la salida de la consulta, esto es,
	 * en la clausula SELECT de la consulta a BD, pero que no pertenecen a la salida solicitada.
	 * </p>
	 */
	private CamposSalida salidaOculta;
	/**
	 * Copia de la salida oculta original de la consulta. La salida oculta se completa con los campos
	 * por los que se ordena la consulta y no pertenecen a los campos de salida solicitados por el cliente.
	 * Esta salida no se presenta al cliente.
	 */
	private AbstractList<String> salidaOcultaOriginal = new ArrayList<String>();
	/**
	 * Especifica el ordenamiento de la consulta
	 * encapsulando un objeto de tipo <code>CamposOrden</code>.
	 */
	private CamposOrden orden;
	/**
	 * Especifica la agregación de la consulta
	 * encapsulando un objeto de tipo <code>CamposAgregados</code>.
	 */
	private CamposAgregados agregacion;
	/**
	 * Especifica los JOINs de la consulta
	 * encapsulando un objeto de tipo <code>String</code>.
	 */
	private String joins;
	/**
	 * Especifica las condiciones de filtrado de la consulta en formato SQL
	 */
	private String filtroSQL;
	/**
	 * Especifica si se debe aplicar un DISTINCT o un SELECT ALL
	 */
	private boolean selectDistinct = false;
	/**
	 * Atributo donde se almacenara el valor del número de máximo de registros que se permiten.
	 */
	private int maxRegistros = 500;

	/**
	 * Almacena el nombre de la SuperEstructura.
	 */
	private String codigoSE;

	/**
	 * Variable que indica, si ha de completar las denominaciones de las propiedades boolean. Por defecto,
	 * se inicializa a false.
	 */
	private boolean completarDenominaciones = false;

	/**
	 * Atributo que indica si se ha de aplicar el límite máximo
	 */
	private boolean aplicarLimiteMaximo = false;

	/**
	 * Atributo que almacena la lista de salidas que se incluyen en la consulta al haber sido solicitada alguna denominación
	 */
	private AbstractList<String> salidaIncluidaPorDenominacion = new ArrayList<String>(); 

	////////////////// CONSTRUCTORES ///////////////////////////
	
	/**
	 * Constructor público con los parámetros de la consulta como objetos
	 *
	 * @param tablas Objeto <code>Tablas</code> con las tablas afectadas por la consulta
	 *
	 * @param salida Objeto <code>CamposSalida</code> con los datos de salida de la consulta
	 *
	 * @param filtro Condiciones de filtrado de la consulta
	 *
	 * @param orden Ordenamiento de la consulta
	 *
	 * @param agregacion Agregación especificada en la consulta
	 *
	 * @param joins Condiciones que establecen join de las columnas de las tablas de la consulta
	 *
	 * @param filtroSQL Condiciones de filtrado en formato SQL
	 *
	 * @throws ExcepcionTecnica si se produce algún error
	 */
	public Consulta(Tablas tablas,
			CamposSalida salida, Filtro filtro, CamposOrden orden,
			CamposAgregados agregacion, String joins, String filtroSQL)
	throws ExcepcionTecnica {
		this( tablas, salida, new CamposSalida( new ArrayList() ), filtro, orden, agregacion, joins, filtroSQL );
	}

	/**
	 * Constructor con todos los datos de la consulta como objetos, junto con la salida oculta
	 *
	 * @param tablas Objeto <code>Tablas</code> con las tablas afectadas por la consulta
	 *
	 * @param salida Objeto <code>CamposSalida</code> con los datos de salida de la consulta
	 *
	 * @param salidaOculta Objeto <code>CamposSalida</code> con las propiedades de salida oculta de la consulta
	 *
	 * @param filtro Condiciones de filtrado de la consulta
	 *
	 * @param orden Ordenamiento de la consulta
	 *
	 * @param agregacion Agregación especificada en la consulta
	 *
	 * @param joins Condiciones que establecen join de las columnas de las tablas de la consulta
	 *
	 * @param filtroSQL Condiciones de filtrado en formato SQL
	 *
	 * @throws ExcepcionTecnica si se produce algún error
	 */
	public Consulta( Tablas tablas,
			CamposSalida salida, CamposSalida salidaOculta, Filtro filtro, CamposOrden orden,
			CamposAgregados agregacion, String joins, String filtroSQL)
	throws ExcepcionTecnica {
		super.setTipoAccion("C");
		this.tablas = tablas;

		this.salida = salida;
		this.salidaOriginal.addAll( salida.getCampos() );

		this.filtro = filtro;
		this.orden = orden;
		this.agregacion = agregacion;

		this.joins = ( joins == null ? "" : joins.trim() );
		this.filtroSQL = ( filtroSQL == null ? "" : filtroSQL.trim() );

		this.salidaOculta = salidaOculta;
		this.salidaOcultaOriginal.addAll( salidaOculta.getCampos() );
		addSalidaOculta();
	}

	/**
	 * Constructor con los datos de la consulta representados
	 * según MetaModelo de ME.
	 *
	 * @param consulta Objeto de tipo MetaSentencia con todos los campos de la consulta
	 * @throws ExcepcionTecnica si se produce algún error
	 */
	public Consulta(MetaSentencia consulta) throws ExcepcionTecnica {
		this( new Tablas( consulta.getTablas() ),
				new CamposSalida( consulta.getCamposValor() ),
				new Filtro( consulta.getCondiciones() ),
				new CamposOrden( consulta.getOrdenamientos() ),
				new CamposAgregados( consulta.getAgregacion() ),
				( consulta.getJoins() == null ? "" : consulta.getJoins().trim() ),
				( consulta.getFiltroSql() == null ? "" : consulta.getFiltroSql().trim() ) );
		this.maxRegistros = Integer.parseInt( consulta.getMaxRegistros() );
		this.codigoSE = consulta.getCodSuperEstructura();
	}


	/**
	 * Constructor con todos los datos de la consulta como String
	 *
	 * @param tablas String con las tablas afectadas por la consulta
	 *
	 * @param salida String con los datos de salida de la consulta
	 *
	 * @param filtro String con el filtro de la consulta
	 *
	 * @param orden Ordenamiento de la consulta
	 *
	 * @param agregacion Agregación especificada en la consulta
	 *
	 * @param joins Condiciones que establecen join de las columnas de las tablas de la consulta
	 *
	 * @param filtroSQL Condiciones de filtrado en formato SQL
	 *
	 * @throws ExcepcionTecnica si se produce algún error
	 */
	public Consulta(String tablas, String salida, String filtro, String orden,
			String agregacion, String joins, String filtroSQL)
	throws ExcepcionTecnica {
		this( new Tablas(tablas),
				new CamposSalida(salida),
				new Filtro(filtro),
				new CamposOrden(orden),
				new CamposAgregados(agregacion),
				joins,
				filtroSQL );

	}

	/**
	 * Constructor con todos los datos de la consulta como String, junto con salida oculta
	 *
	 * @param tablas String con las tablas afectadas por la consulta
	 *
	 * @param salida String con los datos de salida de la consulta
	 *
	 * @param salidaOculta String con los datos de salida oculta de la consulta
	 *
	 * @param filtro String con el filtro de la consulta
	 *
	 * @param orden Ordenamiento de la consulta
	 *
	 * @param agregacion Agregación especificada en la consulta
	 *
	 * @param joins Condiciones que establecen join de las columnas de las tablas de la consulta
	 *
	 * @param filtroSQL Condiciones de filtrado en formato SQL
	 *
	 * @throws ExcepcionTecnica si se produce algún error
	 */
	public Consulta(String tablas, String salida, String salidaOculta, String filtro, String orden,
			String agregacion, String joins, String filtroSQL)
	throws ExcepcionTecnica {
		this( new Tablas(tablas),
				new CamposSalida(salida),
				new CamposSalida(salidaOculta),
				new Filtro(filtro),
				new CamposOrden(orden),
				new CamposAgregados(agregacion),
				joins,
				filtroSQL );

	}

    ///////////////////// GETTERS/SETTERS //////////////////////////

	/**
	 * Recupera el objeto <code>CamposSalida</code>
	 * con las propiedades de salida de la consulta
	 *
	 * @return Objeto <code>CamposSalida</code>
	 */
	public final CamposSalida getSalida() {
		return salida;
	}

	/**
	 * Asigna el objeto <code>CamposSalida</code>
	 * con las propiedades de salida oculta de la consulta
	 *
	 * @param salidaOculta Objeto <code>CamposSalida</code>
	 */
	private void setSalidaOculta(final CamposSalida salidaOculta) {
		this.salidaOculta = salidaOculta;
	}


	/**
	 * Recupera el objeto <code>CamposSalida</code>
	 * con las propiedades de salida oculta de la consulta
	 *
	 * @return Objeto <code>CamposSalida</code>
	 */
	public CamposSalida getSalidaOculta() {
		return salidaOculta;
	}


	/**
	 * Recupera el String con el JOIN de la consulta
	 *
	 * @return String
	 */
	public String getJoins() {
		return joins;
	}

	/**
	 * Asigna el valor de los JOIN a la consulta
	 *
	 *
	 * @param joins String con los JOIN para la consulta
	 */
	public void setJoins( String joins ) {
		this.joins = ( joins == null ? "" : joins.trim() );
	}

	/**
	 * Recupera el objeto <code>CamposOrden</code>
	 * con las propiedades de ordenación de la consulta
	 *
	 * @return Objeto <code>CamposOrden</code>
	 */
	public final CamposOrden getOrden() {
		return orden;
	}

	/**
	 * Recupera el objeto <code>CamposAgregados</code>
	 * con las propiedades agregadas
	 *
	 * @return Objeto <code>CamposAgregados</code>
	 */
	public final CamposAgregados getAgregacion() {
		return agregacion;
	}


	/**
	 * Devuelve la representación en <code>String</code>
	 * del objeto.
	 *
	 * @return <code>String</code>
	 */
	@Override
	public String toString() {
		return new StringBuffer()
				.append("{")
				.append( this.getClass().getName() )
				.append(" >>> [")
				.append( ToStringBuilder.reflectionToString(this) )
				.append("]}")
				.toString();
	}


	///////////////////// MÉTODOS PÚBLICOS //////////////////////////

	/**
	 * Devuelve el SQL asociado a esta consulta
	 *
	 * @return Devuelve el SQL asociado a esta consulta
	 */
	@Override
	public TOPreparedStatement getSQL() {
		return getSQL(false);
	}


	/**
	 * Devuelve el SQL con la que se realiza la consulta que se utiliza para
	 * recuperar el número de registros disponibles.
	 *
	 * <br></br>
	 *
	 * La sentencia tendrá la estructura siguiente:
	 * SELECT COUNT(*) FROM ( SQL-CONSULTA ).
	 *
	 *
	 * @return sentencia SQL
	 *
	 * @throws ExcepcionTecnica Si se produce algún error
	 */
	public TOPreparedStatement getSQLContar() throws ExcepcionTecnica {
		TOPreparedStatement pstmt = new TOPreparedStatement( "", new ArrayList(), new ArrayList() );

		/*
		 * SELECT COUNT(*)
		 * FROM (
		 * 			SQL-CONSULTA
		 * 		)
		 */
		pstmt.add( "SELECT COUNT( * ) FROM (  " );
		pstmt.add( this.getSQL( true ) );
		pstmt.add( " ) " );


		return pstmt;

	}

	/**
	 * Devuelve el SQL asociado a esta consulta
	 *
	 * @param contar Boolean que indica si se desea generar una query de conteo
	 *
	 * @return Devuelve el SQL asociado a esta consulta
	 */
	private TOPreparedStatement getSQL(boolean contar) {
		TOPreparedStatement pstmt = new TOPreparedStatement( new StringBuffer(), new ArrayList(), new ArrayList() );
		if ( salida.isTratarComoGroupBy() ) {
			pstmt = getSQLConGroupBy( contar );
		} else {
			pstmt = getSQLSinGroupBy( contar );
		}

		return pstmt;
	}

	/**
	 * Método que devuelve el SQL asociado a esta consulta que no incluye ninguna propiedad con función de agregación
	 *
	 * @param contar Boolean que indica si se desea generar una query de conteo
	 *
	 * @return Prepared Statement con la lista del SQL con to-do lo necesario
	 */
	private TOPreparedStatement getSQLSinGroupBy(boolean contar){
		TOPreparedStatement pstmt = new TOPreparedStatement( new StringBuffer(), new ArrayList(), new ArrayList() );

		/*
		 * SELECT [DISTINCT]
		 */
		if ( !contar ) {
			/*
			 *  SELECT [DISTINCT] *
			 */
			pstmt.add( "SELECT " );
			//crea el distinct, por si se definió el camposSalida como sin ninguna agregación y selectDistinct se indica como true.
			if ( selectDistinct ) {
				pstmt.add( (selectDistinct ? "DISTINCT " : "") );
			}
			pstmt.add( " * " );

			/*
			 * FROM (
			 */
			pstmt.add( " FROM " );
			pstmt.add( " ( " );
		}

		/*
		 * SELECT [DISTINCT] salida
		 */
		//crea el distinct, por si se definió el camposSalida como sin ninguna agregación y selectDistinct se indica como true.
		pstmt.add( "SELECT " );
		if ( selectDistinct ) {
			pstmt.add( (selectDistinct ? "DISTINCT " : "") );
		}
		pstmt.add( salida.getSQL() );

		/*
		 * FROM tablas
		 */
		pstmt.add( " FROM " );
		pstmt.add( tablas.getSQL() );

		/*
		 *  WHERE
		 */
		if ( filtro.size()>0 || joins.length()>0 || filtroSQL.length()>0 ) {
			pstmt.add( " WHERE " );
		}

		boolean hayAlgoEnFiltro = false;

		/*
		 *  condiciones de filtro (cliente)
		 */
		if ( filtro.size() > 0 ) {
			pstmt.add( filtro.getSQL() );
			hayAlgoEnFiltro = true;
		}

		/*
		 *	joins
		 */
		if ( joins.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( joins );
			hayAlgoEnFiltro = true;
		}

		/*
		 *  condicion filtroSQL
		 */
		if ( filtroSQL.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( filtroSQL );
			hayAlgoEnFiltro = true;
		}

		/*
		 * ORDER BY
		 */
		if ( orden.size() > 0 && !contar ) {
			pstmt.add( " ORDER BY " );
			pstmt.add( orden.getSql().toString() );
		}


		/*
		 *) Parte que cierra el FROM que contiene la sentencia inicial
		 */
		if ( !contar ) {
			pstmt.add( " ) " );
		}

		/*
		 * Límite máximo
		 */
		if ( !contar && aplicarLimiteMaximo ) {
			pstmt.add( " WHERE ROWNUM <= " );
			pstmt.add( String.valueOf( getMaxRegistros()+1 ) );
		}

		if ( orden.size() > 0 && !contar ) {
			pstmt.add( " ORDER BY " );
			pstmt.add( orden.getSqlAlias().toString() );
		}


		return pstmt;
	}

	/**
	 * Método que devuelve el SQL asociado a esta consulta que incluye al menos una propiedad con función de agregación
	 *
	 * @param contar Boolean que indica si se desea generar una query de conteo
	 *
	 * @return Prepared Statement con la lista del SQL con to-do lo necesario
	 */
	private TOPreparedStatement getSQLConGroupBy(boolean contar){
		TOPreparedStatement pstmt = new TOPreparedStatement( new StringBuffer(), new ArrayList(), new ArrayList() );

		/*
		 * SELECT salida[, agregación]
		 */
		if ( aplicarLimiteMaximo && !contar ) {
			pstmt.add( "SELECT * FROM ( " );
		}
		pstmt.add( "SELECT " );
		//crea el distinct, por si se definió el camposSalida como sin ninguna agregación y selectDistinct se indica como true.
		if ( selectDistinct ) {
			pstmt.add( (selectDistinct ? "DISTINCT " : "") );
		}
		pstmt.add( salida.getSQL() );
		if ( agregacion.size() > 0 ) {
			pstmt.add( ( salida.size()>0 ? "," : "") );
			pstmt.add( agregacion.getSQL() );
		}

		/*
		 * FROM tablas
		 */
		pstmt.add( " FROM " );
		pstmt.add( tablas.getSQL() );

		/*
		 *  WHERE
		 */
		if ( filtro.size()>0 || joins.length()>0 || filtroSQL.length()>0 ) {
			pstmt.add( " WHERE " );
		}


		boolean hayAlgoEnFiltro = false;


		/*
		 *  condiciones de filtro
		 */
		if ( filtro.size() > 0 ) {
			pstmt.add( filtro.getSQL() );
			hayAlgoEnFiltro = true;
		}

		/*
		 *	joins
		 */
		if ( joins.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( joins );
			hayAlgoEnFiltro = true;
		}

		/*
		 *  filtroSQL
		 */
		if ( filtroSQL.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( filtroSQL );
			hayAlgoEnFiltro = true;
		}

		/*
		 * GROUP BY salida
		 */
		if ( salida.isTratarComoGroupBy() && salida.size() > 0 ) {
			pstmt.add( " GROUP BY " );
			pstmt.add( salida.getSqlSinAlias().toString() );
			if ( orden.size() == 0 || contar ) {
				pstmt.add( " ORDER BY " );
				pstmt.add( salida.getSqlSinAlias().toString() );
			}
		}

		/*
		 * ORDER BY
		 */
		if ( orden.size() > 0 && !contar ) {
			pstmt.add( " ORDER BY " );
			pstmt.add( orden.getSql().toString() );
		}

		/*
		 * Limitador de registros
		 */
		if ( aplicarLimiteMaximo && !contar ) {
			pstmt.add( " ) WHERE ROWNUM <= " );
			pstmt.add( String.valueOf( getMaxRegistros()+1 ) );
		}


		return pstmt;
	}


	/**
	 * Método que procesa la consulta y en caso de requerirse se le introduce
	 * la información referente a las denominaciones.
	 *
	 * @param md Metadatos
	 *
	 * @throws ExcepcionTecnica En caso de que la consulta no tenga metadatos correctamente
	 */
	public void procesa(MetaDatos md) throws ExcepcionTecnica {
		// 0. Procesa, si lo hubiera, los nombres de tablas definidos como [tabla].[campo]
		// en la propiedad-salida, propiedad-orden, propiedad-agregación
		this.procesaNombreDeTabla();
		// 1. Resto los campos de salida que vienen duplicados en la agregación
		if ( agregacion.size() != 0 ) {
			salida.campos.removeAll(agregacion.campos);
			// 1.1 Intersección (salida || orden)
			orden.campos.retainAll(salida.campos);
		}
		// 2. Procesa la agregación
		agregacion.procesa(md);
		// 3. SELECT DISTINCT [a, b, c, ...]
		if ( selectDistinct ) { // elimina elementos de orden que no estén en salida
			orden.campos.retainAll(salida.campos);
		}
		// 4. Procesa el orden
		orden.procesa(md);
		// 5. Procesa la salida
		salida.procesa(md);
		// 5.1 Procesa la salida oculta, si la hubiera
		if ( (salidaOculta != null) && (salidaOculta.getCampos().size() > 0) ) {
			salidaOculta.procesa(md);
		}
		// 6. Procesa el filtro
		filtro.procesa(md);
		// 7. Procesa las tablas
		tablas.procesa(md);

		// 8. Procesa la información de los JOIN
		procesaJoins(md);

		//si despues de todo esto, no disponemos de campos salida ni agregación, se produce un error
		if ( salida.size() == 0 && agregacion.size() == 0 ) {
			throw new ExcepcionTecnica(
					"FRACC.BDG.TEC.004",
					ESTA_CLASE,
					"procesa",
					"La consulta no tiene definida ninguna propiedad de salida/agregación. Indique propiedades de salida a través de los parámetros de entrada o bien definiéndolas consultables por defecto en la BD"
			);
		}
	}




	/**
	 * Método que asigna el nº de registros máximos para la consulta.
	 *
	 * @param max Máximo nº de registros para la consulta.
	 */
	public void setMaxRegistros( int max ) {
		this.maxRegistros = max;
	}

	/**
	 * Recupera el nº máximo de registros devueltos por la consulta
	 *
	 * @return Nº máximo de registros devueltos por la consulta
	 */
	public int getMaxRegistros( ) {
		return this.maxRegistros;
	}

	/**
	 * Activa el uso de la cláusula DISTINCT para la consulta
	 *
	 * @param value Valor que indica si se está activado el SELECT DISTINCT o no
	 */
	public void setSelectDistinct(boolean value) {
		this.selectDistinct = value;
	}

	/**
	 * Indica si se ha activado el select distinct
	 *
	 * @return Valor de tipo <code>boolean</code> que indica si el select distinct está activado o no
	 */
	public boolean isSelectDistinct() {
		return this.selectDistinct;
	}

	/**
	 * Recupera el filtro de la consulta en formato String
	 *
	 * @return Filtro String
	 */
	public String getFiltroSQL() {
		return filtroSQL;
	}


	/**
	 * Modifica el filtro SQL definido para la consulta
	 *
	 * @param filtroSQL Filtro en formato String
	 */
	public void setFiltroSQL(String filtroSQL) {
		this.filtroSQL = ( filtroSQL == null ? "" : filtroSQL );
	}


	/**
	 * Asigna el código de la Súper Estructura
	 *
	 * @param codigoSE Código de la Súper Estructura
	 */
	public void setCodigoSE( String codigoSE ) {
		this.codigoSE = codigoSE;
	}

	/**
	 * Recupera el código de la Súper Estructura
	 *
	 * @return Código de la Súper Estructura
	 */
	public String getCodigoSE() {
		return this.codigoSE;
	}

	/**
	 * Método que indica si se ha de completar la información con denominaciones (booleanas).
	 *
	 * @return true si quiere completar denominaciones
	 * 			false si no quiere completar denominaciones
	 */
	public boolean isCompletarDenominaciones() {
		return completarDenominaciones;
	}


	/**
	 * Método que asigna la información referente a completar las denominaciones
	 *
	 * @param completarDenominaciones true si desea completar la información con denominaciones
	 * 									false si no desea completar la información con denominaciones

	 */
	public void setCompletarDenominaciones(boolean completarDenominaciones) {
		this.completarDenominaciones = completarDenominaciones;
	}


	/**
	 * Método que indica si se ha aplicado una función de agregación
	 *
	 * @return true si se ha aplicado una función de agregación
	 * 			false si no se ha aplicado una función de agregación
	 */
	public boolean isAplicarFuncionAgregacion() {

		boolean isAplicar = true;
		if ( agregacion != null ) {
			isAplicar = agregacion.isAplicarFuncionAgregacion();
		}

		return isAplicar;

	}


	/**
	 * Método que asigna el valor de si se ha de aplicar o no una función de agregación
	 * a la consulta
	 *
	 * @param aplicarFuncionAgregacion true si se ha aplicado una función de agregación
	 * 									false si no se ha aplicado una función de agregación
	 */
	public void setAplicarFuncionAgregacion(boolean aplicarFuncionAgregacion) {

		if ( agregacion != null ) {
			agregacion.setAplicarFuncionAgregacion(aplicarFuncionAgregacion);
		}

	}

	/**
	 * Método que asigna si hay que aplicar límite máximo a la consulta o no.
	 *
	 * @param aplicarLimiteMaximo true si se ha indicado que hay que limitar máximo, false si
	 * 								no se ha indicado que hay que limitar máximo
	 */
	public void setAplicarLimiteMaximo(boolean aplicarLimiteMaximo) {
		this.aplicarLimiteMaximo = aplicarLimiteMaximo;
	}

	/**
	 * Método que devuelve, si se ha indicado que hay que aplicar
	 * el límite máximo.
	 *
	 * @return isAplicarLimiteMaximo a la consulta
	 */
	public boolean isAplicarLimiteMaximo() {
		return aplicarLimiteMaximo;
	}


	/**
	 * Antepone el nombre de la tabla a las propiedades de salida, orden, agregación y filtro
	 * cuando no hay SuperEstructura y la consulta afecta a una única tabla.
	 */
	public void procesaNombreDeTabla() {
		if ( (codigoSE == null || codigoSE.length() == 0) && tablas.size() == 1 ) {
			String tabla = tablas.getCampos().iterator().next();
			agregacion.procesaNombreDeTabla(tabla);
			orden.procesaNombreDeTabla(tabla);
			salida.procesaNombreDeTabla(tabla);
			if ( salidaOculta != null ) {
				salidaOculta.procesaNombreDeTabla(tabla);
			}
			filtro.procesaNombreDeTabla(tabla);
		}
	}


	/**
	 * Método que devuelve las diferentes tablas utilizadas para la consulta, revisando
	 * los campos de salida, orden, salida oculta y las agregaciones.
	 *
	 * @return Devuelve la lista de tablas no repetidas utilizada en la consulta
	 */
	public ArrayList inspeccionarTablasUtilizadas() {

		ArrayList lista = new ArrayList();

		Utilidades.addAllSinRepetidos( lista, salida.inspeccionarTablasUtilizadas() );
		if ( salidaOculta != null ) { // Se añade salida oculta
			Utilidades.addAllSinRepetidos( lista, salidaOculta.inspeccionarTablasUtilizadas() );
		}
		Utilidades.addAllSinRepetidos( lista, orden.inspeccionarTablasUtilizadas() );
		Utilidades.addAllSinRepetidos( lista, agregacion.inspeccionarTablasUtilizadas() );
		Utilidades.addAllSinRepetidos( lista, filtro.inspeccionarTablasUtilizadas() );

		// * Mirar si hay alguna tabla en el filtroSQL y lo mismo con los JOINS
		Utilidades.addAllSinRepetidos( lista, Utilidades.inspeccionarTablasEnPropiedades( Utilidades.inspeccionarPropiedadesEnFiltroSQL( filtroSQL ) ) );
		Utilidades.addAllSinRepetidos( lista, Utilidades.inspeccionarTablasEnPropiedades( Utilidades.inspeccionarPropiedadesEnFiltroSQL( joins ) ) );

		return lista;
	}




	/**
	 * Método que procesa los JOIN para la consulta.
	 * <br/>
	 * En este método se reemplaza el nombre de las propiedades compuestas o calculadas
	 * por el SQL que se debe sustituir para realizar correctamente la consulta.
	 *
	 * @param md Objeto Metadatos
	 */
	private void procesaJoins(MetaDatos md)
	throws ExcepcionTecnica {

		if ( joins.length() > 0 ) {

			ArrayList<String> listaPropiedades = Utilidades.inspeccionarPropiedadesEnFiltroSQL( joins );

			String campo = null;
			String campoTraducido = null;
			MetaPropiedad propiedadME = null;
			ListIterator it = listaPropiedades.listIterator();

			while ( it.hasNext() ) {

				campo = (String)it.next();
				propiedadME = md.getPropiedades().get( campo );

				if ( propiedadME != null ) { // existe tal propiedad ; si no existe no sustituye nada

					campoTraducido = Utilidades.procesaPropiedadCompuestaYCalculada( campo, propiedadME );
					if ( ! campo.equals( campoTraducido ) ) { // lo traducido no equivale a la propiedad original
						joins = joins.replaceAll( "(?<![\\w.])" + Pattern.quote( campo ) + "(?![\\w.])", Matcher.quoteReplacement( campoTraducido ) ); // sustituye la propiedad por su SQL traducido
					}

				}
			}

		}


	}


	/**
	 * Método que devuelve el SQL simple asociado a esta consulta.
	 * <p>
	 * El SQL simplificado significa que la salida sera en SQL nativo.
	 * 	Además, sólo contiene la salida correspondiente a las propiedades seleccionadas por el usuario.
	 * </p>
	 *
	 * @return Devuelve el SQL asociado a esta consulta
	 */
	public TOPreparedStatement getSQLSimple() {
		TOPreparedStatement pstmt = new TOPreparedStatement( new StringBuffer(), new ArrayList(), new ArrayList() );
		if ( salida.isTratarComoGroupBy() ) {
			pstmt = getSQLSimpleConGroupBy();
		} else {
			pstmt = getSQLSimpleSinGroupBy();
		}
		return pstmt;


	}

	/**
	 * Método que devuelve la consulta realizada en SQL nativo.
	 *
	 * @return Prepared Statement simple sin funciones de agregación
	 */
	private TOPreparedStatement getSQLSimpleSinGroupBy(){
		TOPreparedStatement pstmt = new TOPreparedStatement( new StringBuffer(), new ArrayList(), new ArrayList() );

		/*
		 * SELECT salida
		 */
		pstmt.add( "SELECT " );
		pstmt.add( salida.getSqlSinAlias().toString() ); // Obtiene la información sin alias
		/*
		 * FROM tablas
		 */
		pstmt.add( " FROM " );
		pstmt.add( tablas.getSQL() );

		/*
		 *  WHERE
		 */
		if ( filtro.size()>0 || joins.length()>0 || filtroSQL.length()>0 ) {
			pstmt.add( " WHERE " );
		}

		boolean hayAlgoEnFiltro = false;

		/*
		 *  condiciones de filtro (cliente)
		 */
		if ( filtro.size() > 0 ) {
			pstmt.add( filtro.getSQL() );
			hayAlgoEnFiltro = true;
		}

		/*
		 *	joins
		 */
		if ( joins.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( joins );
			hayAlgoEnFiltro = true;
		}

		/*
		 *  condicion filtroSQL
		 */
		if ( filtroSQL.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( filtroSQL );
			hayAlgoEnFiltro = true;
		}

		/*
		 * ORDER BY
		 */
		if ( orden.size() > 0 ) {
			pstmt.add( " ORDER BY " );
			pstmt.add( orden.getSql().toString() );
		}

		return pstmt;
	}

	/**
	 * Método que devuelve la consulta en SQL nativo.
	 *
	 * @return Prepared Statement simple con funciones de agregación
	 */
	private TOPreparedStatement getSQLSimpleConGroupBy(){
		TOPreparedStatement pstmt = new TOPreparedStatement( new StringBuffer(), new ArrayList(), new ArrayList() );

		/*
		 * SELECT salida[, agregación]
		 */
		pstmt.add( "SELECT " );
		pstmt.add( salida.getSqlSinAlias().toString() );
		if ( agregacion.size() > 0 ) {
			pstmt.add( ( salida.size()>0 ? "," : "") );
			pstmt.add( agregacion.getSqlSinAlias().toString() );
		}

		/*
		 * FROM tablas
		 */
		pstmt.add( " FROM " );
		pstmt.add( tablas.getSQL() );

		/*
		 *  WHERE
		 */
		if ( filtro.size()>0 || joins.length()>0 || filtroSQL.length()>0 ) {
			pstmt.add( " WHERE " );
		}


		boolean hayAlgoEnFiltro = false;


		/*
		 *  condiciones de filtro
		 */
		if ( filtro.size() > 0 ) {
			pstmt.add( filtro.getSQL() );
			hayAlgoEnFiltro = true;
		}

		/*
		 *	joins
		 */
		if ( joins.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( joins );
			hayAlgoEnFiltro = true;
		}

		/*
		 *  filtroSQL
		 */
		if ( filtroSQL.length() > 0 ) {
			if ( hayAlgoEnFiltro ) {
				pstmt.add( " AND " );
			}
			pstmt.add( filtroSQL );
			hayAlgoEnFiltro = true;
		}

		/*
		 * GROUP BY salida
		 */
		if ( salida.isTratarComoGroupBy() && salida.size() > 0 ) {
			pstmt.add( " GROUP BY " );
			pstmt.add( salida.getSqlSinAlias().toString() );
			pstmt.add( " ORDER BY " );
			pstmt.add( salida.getSqlSinAlias().toString() );
		}

		return pstmt;
	}



	/**
	 * Método que procesa los campos que aparecen en el orden, si no aparecen en la salida los añade a la
	 * salida oculta.
	 */
	private void addSalidaOculta( ) {

		for ( String campoOrden : this.orden.getCampos() )
			if ( ! this.salida.getCampos().contains(campoOrden) ) {
				this.salidaOculta.getCampos().add(campoOrden);
			}
	}


	/**
	 * Método que devuelve la salida oculta en su estado original, es decir,
	 * la copia de los campos de salida oculta recibidos al construir la consulta.
	 *
	 * @return Lista de campos de salida oculta originales
	 */
	public AbstractList<String> getSalidaOcultaOriginal( ) {
		return this.salidaOcultaOriginal ;
	}


	/**
	 * Método que devuelve la salida en su estado original, es decir,
	 * a que se refiere a los campos de salida que se solicitan por
	 * parte del usuario.
	 *
	 * <p>
	 * Esta información se utiliza debido a que si hay campos de orden que no necesitan
	 * ser solicitados por el usuario, el sistema lo incluye en la salida, igual ocurre
	 * con la salida oculta, por lo tanto, al almacenar esta información se pueden distinguir
	 * los campos que el usuario solicitó de los incluidos por el motor.
	 * </p>
	 *
	 * @return Lista de campos de salida, que son requeridos explicitamente
	 * 			por parte del usuario
	 */
	public AbstractList<String> getSalidaOriginal( ) {
		return this.salidaOriginal ;
	}


	/**
	 * Método que añade el campo de salida que no es explicitamente solicitado por el usuario
	 * a la lista de valores incluidos por petición de la denominación.
	 *
	 * <p>
	 * El campo <b>campoSalidaIncluidaPorDenominacion</b> indica el campo de salida que no
	 * es solicitado por el usuario, pero que el motor lo incluye en la consulta, debido a
	 * que el usuario ha solicitado su denominación, esto implica que se ha de incluir en la
	 * salida la parte numérica, dado que socio.calificacion servirá para obtener la denominación
	 * y socio.calificacionD, pero debido a que socio.calificacion no pertenece a la salida
	 * solicitada por el usuario, hay que añadirlo.
	 * </p>
	 *
	 * @param campoSalidaIncluidaPorDenominacion Campo de salida
	 */
	private void addSalidaIncluidaPorDenominacion( String campoSalidaIncluidaPorDenominacion ) {
		this.getSalidaIncluidaPorDenominacionl( ).add(campoSalidaIncluidaPorDenominacion);
	}


	/**
	 * Método que devuelve los campos de salida que se incluyen en la consulta
	 * por haberse solicitado su denominación.
	 *
	 * @return Lista de campos de salida incluidos por denominación
	 */
	public AbstractList<String> getSalidaIncluidaPorDenominacionl() {

		return salidaIncluidaPorDenominacion;
	}

}
