package ip2.comun.fips.vista.tags;

import ip2.comun.filtros.utilidades.IConstantes;
import ip2.comun.utilidades.http.UtilidadesHTTP;
import java.net.URLEncoder;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
* Tag para generar el código de un botón para llamar a FIPS <br>
* El nombre de los atributos son los mismos que los parámetros que se envían al servidor<br>
*			Atributos: <br>
*						   <ul>
*						   		<li>NUM: (INTEGER OPCIONAL): Número de la petición; forma parte también del nombre del botón.
*						   		<li>TABLA: (STRING OPCIONAL): Es la tabla base que va utilizar como referencia para la selección de los campos con los que se va a trabajar.
*						    	<li>FILTRO: (STRING OPCIONAL): Es el filtro SQL con el que se filtran los datos que se van a
*                             mostrar.
*						   		<li>ORDEN: (STRING OPCIONAL): Es el orden que se aplica a la consulta.
*						   		<li>SALIDA: (STRING OPCIONAL): Define los campos que se utilizaran para los datos a mostrar.
*						   		<li>SUPER: (STRING OPCIONAL): Es el código de la superestructura con la que se trabaja.
*						   		<li>CONSULTOR: (STRING OPCIONAL): Es el nombre del consultor que se utiliza para la selección.
*						   		<li>MCAT: (BOOLEANO OPCIONAL): 1 - Muestra el catálogo en el filtro, 0 resto de casos
*						   		<li>MFILTRODEF: (BOOLEANO OPCIONAL): 1 - Rellena el filtro con el filtro por defecto, 0 resto de casos
*						   		<li>MORDEN: (BOOLEANO OPCIONAL): 1 - Muestra el bloque de orden, 0 resto de casos
*						   		<li>MSALIDA: (BOOLEANO OPCIONAL): 1 - Muestra el bloque de salida, 0 resto de casos
*						   		<li>MSELFILTRO: (BOOLEANO OPCIONAL): 1 - Muestra el bloque de selección de filtro, 0 resto de casos
*						   		<li>ORDEN_OBLIG: (BOOLEANO OPCIONAL): 1 - El orden es obligatorio, 0 resto de casos
*						   		<li>SALIDA_OBLIG: (BOOLEANO OPCIONAL): 1 - La salida es obligatoria, 0 resto de casos
*						   		<li>FILTRO_OBLIG: (BOOLEANO OPCIONAL): 1 - El filtro es obligatorio, 0 resto de casos
*						   		<li>BTN_CONS: (BOOLEANO OPCIONAL): 1 - Hay botón de consultar, 0 resto de casos
*						   		<li>BTN_CONS_LIT: (STRING OPCIONAL): Literal del botón de consulta
*						   		<li>BTN_CONTAR: (BOOLEANO OPCIONAL): 1 - Hay botón de contar, 0 resto de casos
*						   		<li>BTN_CONTAR_LIT: (STRING OPCIONAL): Literal del botón de contar
*						   		<li>BTN_EXP: (BOOLEANO OPCIONAL): 1 - Hay botón de exportar, 0 resto de casos
*						   		<li>BTN_EXP_LIT: (STRING OPCIONAL): Literal del botón de exportación
*						   		<li>BTN_DIS_INF: (BOOLEANO OPCIONAL): 1 - Hay botón de generar informe, 0 resto de casos
*						   		<li>BTN_DIS_INF_LIT: (STRING OPCIONAL): Literal del botón de generar informe
*						   		<li>BTN_CONS_SIGESTADO: (INTEGER OPCIONAL): Estado que queremos seguir al consultar
*						   		<li>BTN_CONS_SIGACCION: (STRING OPCIONAL): Acción que se desea lanzar al consultar
*						   		<li>BTN_EXP_SIGESTADO: (INTEGER OPCIONAL): Estado que queremos seguir al exportar
*						   		<li>BTN_EXP_SIGACCION: (STRING OPCIONAL): Acción que se desea lanzar al exportar
*						   		<li>FILTRO2: (STRING OPCIONAL): Es el filtro SQL NO editable con el que se filtran los datos que se
*                             van a mostrar.
*						   		<li>FILTROSQL: (STRING OPCIONAL): Para saber dónde hay que poner el FIPS (en qué SQL hay que 
*                             meter el filtro de FIPS).
*						   		<li>FILTRO_NOVISIB: (STRING OPCIONAL): Es el filtro SQL NO VISIBLE con el que se filtran los datos
*                             que se van a mostrar.
*						   		<li>NUMFILASFILTRO: (STRING OPCIONAL): Número de filas del filtro.
*						   		<li>SELEC: (STRING OPCIONAL): Selección.
*						   		<li>OTROS: (STRING OPCIONAL): Otros parámetros; se codifican para la URL.
*						   		<li>TEXTO_INF: (STRING OPCIONAL): Texto informativo.
*						   		<li>AYUDA: (STRING OPCIONAL): Texto de ayuda; se codifica para la URL.
*						   		<li>TIPOSELECTOR: (STRING OPCIONAL): Indica el tipo de selector que se utilizará. Los valores
*                             posibles son:
*						   			<ul>
*						   				<li>1: Selector 1 a 1 (valor por defecto)</li>
*						   				<li>N: Selector 1 a N. Se usa con cualquier valor distinto de 1</li>
*						   			</ul>
*						   </ul>
*/
public class TagFiltroSeleccionar extends TagSupport {

  private static final String ESTA_CLASE = TagFiltroSeleccionar.class.getName();

  private Integer NUM;

  private String TABLA;
  private String FILTRO;
  private String FILTRO2;
  private String FILTROSQL;  
  private String ORDEN;
  private String SALIDA;
  
  private String SUPER;
  private String CONSULTOR;  
  private String TIPOSELECTOR;
  
  private String MCAT;
  private String MORDEN;
  private String MSALIDA;
  private String MFILTRODEF;

  private String OTROS;
  private String NUMFILASFILTRO;
  private String SELEC;
  private String AYUDA;
  private String MSELFILTRO;

  private String SALIDA_OBLIG;
  private String ORDEN_OBLIG;
  private String BTN_CONS;
  private String BTN_EXP;
  private String BTN_EXP_LIT;
  private String BTN_DIS_INF;
  private String BTN_DIS_INF_LIT;
  private String BTN_CONS_LIT;
  private String BTN_CONS_SIGESTADO;
  private String BTN_CONS_SIGACCION;
  private String BTN_EXP_SIGESTADO;
  private String BTN_EXP_SIGACCION;
  private String BTN_CONTAR;
  private String BTN_CONTAR_LIT;
  private String FILTRO_NOVISIB;
  private String FILTRO_OBLIG;
  private String TEXTO_INF;

  public TagFiltroSeleccionar() {
  }

  public int doEndTag() throws JspTagException {
    try {
      NUM = ( NUM == null ? -1 : NUM.intValue() );
      TIPOSELECTOR = (TIPOSELECTOR != null && !"".equals(TIPOSELECTOR)? TIPOSELECTOR : "1");
     
      StringBuffer valorSubmit = new StringBuffer();
      StringBuffer boton = new StringBuffer();
      valorSubmit.append( "ServletAccion?ACCION=" );
      valorSubmit.append( IConstantes.ACCION_FIPS );
      valorSubmit.append( "&ESTADO=0" );
      
      valorSubmit.append( "&" + IConstantes.PARAM_REQUEST_TIPO_SELECTOR + "=" ).append( TIPOSELECTOR.equals("1")? "1" : "N" );
      
      if( NUM.intValue() != -1 )
        valorSubmit.append( "&NUM=" ).append( NUM );
      if( TABLA != null )
        valorSubmit.append( "&TABLA=" ).append( TABLA );
      if( FILTRO != null )
        valorSubmit.append( "&FILTRO=" ).append( UtilidadesHTTP.urlEncode( FILTRO ) );
      if( ORDEN != null )
        valorSubmit.append( "&ORDEN=" ).append( ORDEN );
      if( SALIDA != null )
        valorSubmit.append( "&SALIDA=" ).append( SALIDA );
      if( SUPER != null )
        valorSubmit.append( "&SUPER=" ).append( SUPER );
      if( CONSULTOR != null )
        valorSubmit.append( "&CONSULTOR=" ).append( CONSULTOR );
      
      if( FILTRO2 != null )
  	    valorSubmit.append( "&FILTRO2=" ).append( UtilidadesHTTP.urlEncode( FILTRO2 ) );
      if( FILTROSQL != null )
    	valorSubmit.append( "&FILTROSQL=" ).append( UtilidadesHTTP.urlEncode( FILTROSQL ) );  
        
      if( MCAT != null )
        valorSubmit.append( "&MCAT=" ).append( MCAT );
      if( MORDEN != null )
        valorSubmit.append( "&MORDEN=" ).append( MORDEN );
      if( MSALIDA != null )
        valorSubmit.append( "&MSALIDA=" ).append( MSALIDA );
      if( MFILTRODEF != null )
        valorSubmit.append( "&MFILTRODEF=" ).append( MFILTRODEF );
      if( NUMFILASFILTRO != null )
        valorSubmit.append( "&NUMFILASFILTRO=" ).append( NUMFILASFILTRO );
      if( SELEC != null )
        valorSubmit.append( "&SELEC=" ).append( SELEC );
      if( OTROS != null )
        valorSubmit.append( "&OTROS=" ).append( UtilidadesHTTP.urlEncode( OTROS ) );
      if( AYUDA != null )
        valorSubmit.append( "&AYUDA=" ).append( UtilidadesHTTP.urlEncode( AYUDA ) );
      if( MSELFILTRO != null )
        valorSubmit.append( "&MSELFILTRO=" ).append( MSELFILTRO );
      if( SALIDA_OBLIG != null )
        valorSubmit.append( "&SALIDA_OBLIG=" ).append( SALIDA_OBLIG );
      if( ORDEN_OBLIG != null )
        valorSubmit.append( "&ORDEN_OBLIG=" ).append( ORDEN_OBLIG );
      if( BTN_CONS != null )
        valorSubmit.append( "&BTN_CONS=" ).append( BTN_CONS );
      if( BTN_CONS_LIT != null )
        valorSubmit.append( "&BTN_CONS_LIT=" ).append( BTN_CONS_LIT );
      if( BTN_CONS_SIGACCION != null )
        valorSubmit.append( "&BTN_CONS_SIGACCION=" ).append( BTN_CONS_SIGACCION );
      if( BTN_CONS_SIGESTADO != null )
        valorSubmit.append( "&BTN_CONS_SIGESTADO=" ).append( BTN_CONS_SIGESTADO );
      if( BTN_EXP != null )
        valorSubmit.append( "&BTN_EXP=" ).append( BTN_EXP );
      if( BTN_EXP_LIT != null )
        valorSubmit.append( "&BTN_EXP_LIT=" ).append( BTN_EXP_LIT );
      if( BTN_DIS_INF != null )
        valorSubmit.append( "&BTN_DIS_INF=" ).append( BTN_DIS_INF );
      if( BTN_DIS_INF_LIT != null )
        valorSubmit.append( "&BTN_DIS_INF_LIT=" ).append( BTN_DIS_INF_LIT );
      if( BTN_EXP_SIGACCION != null )
        valorSubmit.append( "&BTN_EXP_SIGACCION=" ).append( BTN_EXP_SIGACCION );
      if( BTN_EXP_SIGESTADO != null )
        valorSubmit.append( "&BTN_EXP_SIGESTADO=" ).append( BTN_EXP_SIGESTADO );
      if( BTN_CONTAR != null )
        valorSubmit.append( "&BTN_CONTAR=" ).append( BTN_CONTAR );
      if( BTN_CONTAR_LIT != null )
        valorSubmit.append( "&BTN_CONTAR_LIT=" ).append( BTN_CONTAR_LIT );
      if( FILTRO_NOVISIB != null )
        valorSubmit.append( "&FILTRO_NOVISIB=" ).append( URLEncoder.encode( FILTRO_NOVISIB, "UTF-8" ) );
      if( FILTRO_OBLIG != null )
        valorSubmit.append( "&FILTRO_OBLIG=" ).append( FILTRO_OBLIG );
      if( TEXTO_INF != null )
        valorSubmit.append( "&TEXTO_INF=" ).append( URLEncoder.encode( TEXTO_INF, "UTF-8" ) );
      
      boton.append( "<input type=\"button\" name=\"BOTON" ).append( NUM ).append( "\" value=\"...\" class=\"boton\" " );
      boton.append( "onClick=\"abreVentanaSelector('" ).append( valorSubmit.toString() ).append( "','" ).append( NUM ).append( "' )\"" );

      boton.append( "/>" );
      pageContext.getOut().print( boton.toString() );

      return Tag.EVAL_PAGE;
    }
    catch( Throwable t ) {
      throw new JspTagException( "Ocurrió un problema al ejecutar el tag", t );
    }
  }
	public void setNUM( Integer num ) {
		NUM = num;
	}

	public void setTABLA(String tabla) {
	  this.TABLA=tabla;
	}
	public void setFILTRO(String filtro) {
	  this.FILTRO=filtro;
	}

	public void setORDEN(String orden) {
	  this.ORDEN=orden;
	}
	public void setSALIDA(String salida) {
	  this.SALIDA=salida;
	}
	public void setSUPER(String newSuper) {
	  this.SUPER=newSuper;
	}
	public void setCONSULTOR(String consultor) {
	  this.CONSULTOR=consultor;
	}
	public void setTIPOSELECTOR(String tipoSelector) {
	  this.TIPOSELECTOR=tipoSelector;
	}

	public void setMCAT(String mCat) {
	  this.MCAT=mCat;
	}
	public void setMFILTRODEF(String mFiltroDef) {
	  this.MFILTRODEF=mFiltroDef;
	}
	public void setMORDEN(String mOrden) {
	  this.MORDEN=mOrden;
	}
	public void setMSALIDA(String mSalida) {
	  this.MSALIDA=mSalida;
	}

	public void setNUMFILASFILTRO(String numFilasFiltro) {
	  this.NUMFILASFILTRO=numFilasFiltro;
	}
	public void setOTROS(String otros) {
	  this.OTROS=otros;
	}
	public void setFILTRO2(String filtro2) {
	  this.FILTRO2=filtro2;
	}
	public void setFILTROSQL(String filtroSql) {
	  this.FILTROSQL=filtroSql;
	}
	public void setSELEC(String selec) {
	  this.SELEC=selec;
	}

	public void setMSELFILTRO(String mSelFiltro) {
	  this.MSELFILTRO=mSelFiltro;
	}
	public void setSALIDA_OBLIG(String salidaOblig) {
	  this.SALIDA_OBLIG=salidaOblig;
	}
	public void setORDEN_OBLIG(String ordenOblig) {
	  this.ORDEN_OBLIG=ordenOblig;
	}
	public void setBTN_CONS(String btnCons) {
	  this.BTN_CONS=btnCons;
	}
	public void setBTN_EXP(String btnExp) {
	  this.BTN_EXP=btnExp;
	}

	public void setBTN_EXP_LIT(String btnExpLit) {
	  this.BTN_EXP_LIT=btnExpLit;
	}
	public void setBTN_DIS_INF(String btnDisInf) {
	  this.BTN_DIS_INF=btnDisInf;
	}
	public void setBTN_DIS_INF_LIT(String btnDisInfLit) {
	  this.BTN_DIS_INF_LIT=btnDisInfLit;
	}
	public void setBTN_CONS_LIT(String btnConsLit) {
	  this.BTN_CONS_LIT=btnConsLit;
	}
	public void setBTN_CONS_SIGESTADO(String btnConsSigEstado) {
	  this.BTN_CONS_SIGESTADO=btnConsSigEstado;
	}
	public void setBTN_CONS_SIGACCION(String btnConsSigAccion) {
	  this.BTN_CONS_SIGACCION=btnConsSigAccion;
	}
	public void setBTN_EXP_SIGESTADO(String btnExpSigEstado) {
	  this.BTN_EXP_SIGESTADO=btnExpSigEstado;
	}
	public void setBTN_EXP_SIGACCION(String btnExpSigAccion) {
	  this.BTN_EXP_SIGACCION=btnExpSigAccion;
	}
	public void setBTN_CONTAR(String btnContar) {
	  this.BTN_CONTAR=btnContar;
	}
	public void setBTN_CONTAR_LIT(String btnContarLit) {
	  this.BTN_CONTAR_LIT=btnContarLit;
	}

	public void setAYUDA(String ayuda) {
	  this.AYUDA=ayuda;
	}
	public void setFILTRO_NOVISIB(String filtroNoVisib) {
	  this.FILTRO_NOVISIB=filtroNoVisib;
	}
	public void setFILTRO_OBLIG(String filtroOblig) {
	  this.FILTRO_OBLIG=filtroOblig;
	}
	
	public void setTEXTO_INF(String textoInf) {
	  this.TEXTO_INF=textoInf;
	}
	
}
