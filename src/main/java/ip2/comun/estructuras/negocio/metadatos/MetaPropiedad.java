package ip2.comun.estructuras.negocio.metadatos;

import java.io.Serializable;

/**
 * Propiedades del conjunto de entidades.
 */
public class MetaPropiedad implements Comparable, Serializable{
  
    // Clave (es el código de la propiedad)
    private String  codigo;
    /**
     * Set by ListaPropiedades as "1", "2", ... in insertion order, and null until the property is
     * added to one.
     */
    private String  alias;
    private String  codigoTabla;
    private String  denominacionLarga;
    private String  denominacionAbreviada;
    private String  denominacionMuyAbreviada;
    private char    formato;            // A cadena
                                        // N numérico
                                        // F fecha
    private Integer longitud;
    private boolean longitudFija;
    private Integer decimales;          // Número de decimales
    private char    tipo;               // 'R' -- Remoto (ubicado en una tabla)
                                        // 'L' -- Local (definida localmente, solo en este ME)
    private String  formula;            // Solo propiedades locales
    private Integer orden;              // Define el orden para mostrar entidad
    /**
     * Capability flags default to false. A new property is left out of every devolverPropiedades*
     * list until the matching flag is set.
     */
    private boolean consultable;
    private boolean filtrable;
    private boolean ordenable;
    private boolean actualizable;
    private String  codTbExt;
    private boolean intermediaText = false;
    private boolean obligatoria = false;
    
    
    private boolean clave = false;           // Indica que esta propiedad es un CAMPO CLAVE del ME
    private boolean denominacion = false;    // Indica que esta propiedad es un CAMPO DENOMINACION DEL ME
    private boolean   agrupable;           // Si esta propiedad se puede agrupar o no
    private MetaDenominacion codTbDen;      // Traducción
    /**
     * The default flags are used only together with their base flag. MetaDatos drops a property
     * that is filtrable by default but not filtrable.
     */
    private boolean consultablePorDefecto = false;
    private boolean ordenablePorDefecto = false;
    private boolean filtrablePorDefecto = false;
    private String  valorPorDefecto;
    private boolean superficie = false;
    private boolean importe = false;
    private boolean incluidaPorDenominacion = false;
    private boolean filtrableControlAccesos;
    private boolean formatoMiles;
    private char indFormatoDecimal;
    
    private boolean filtrarCadenaSinAniadirFunciones = false;

    
    public MetaPropiedad(){}
    
    ////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////  MÉTODOS PUBLICOS ////////////////////////////////
    
    /**
     * Obtiene el código de la propiedad.
     * @return codigo
     */
    public String getCodigo() {
        return codigo;
    }
    
    /**
     * Establece el código de la propiedad.
     * @param codigo codigo a establecer
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    
    /**
     * Obtiene el código de la tabla.
     * @return
     */
    public String getCodigoTabla() {
        return codigoTabla;
    }
    
    /**
     * Establece el código de la tabla.
     */
    public void setCodigoTabla(String codigoTabla) {
        this.codigoTabla = codigoTabla;
    }
    
    /*
     * Devuelve el código de la propiedad sin el código de su tabla.
     * @return
     */
    public String getCodigoSinTabla() {
    	// Returns the text after the first ".", so "PARURB.PRZCTRTB" gives "PRZCTRTB". A code with
    	// no "." is returned unchanged, and a null codigo throws NullPointerException.
    	int index = codigo.indexOf(".");
    	if (index == -1) {
    		return codigo;
    	} else {
    		return codigo.substring(index + 1);
    	}
    }

    /**
     * Obtiene la denominación abreviada de la propiedad.
     * (Compatibilidad anterior)
     * @return
     */
    public String getDescripcion() {
        // The same field as get/setDenominacionAbreviada, so setting either changes both.
        return denominacionAbreviada;
    }
    
    /**
     * Establece la denominación abreviada de la propiedad.
     * (Compatibilidad anterior)
     * @param descripcion
     */
    public void setDescripcion(String descripcion) {
        this.denominacionAbreviada = descripcion;
    }
    
    /**
     * Obtiene el formato usado por la propiedad.
     * @return
     */
    public char getFormato() {
        return formato;
    }
    
    /** Establece nuevo formato en la propiedad */
    public void setFormato(char formato) {
        this.formato = formato;
    }
    
    /**
     * Longitud del campo
     * @return
     */
    public Integer getLongitud() {
        return longitud;
    }
    
    /**
     * Modifica la longitud del campo.
     */
    public void setLongitud(Integer longitud) {
        this.longitud = longitud;
    }
    
	/**
	 * Obtiene el valor que indica si constituye una longitud fija o variable
	 * para los campos tipo texto 
	 * @return valo que indica una longitud fija
	 * (Indicador de campo tipo texto de LONGITUD VARIABLE 
	 * A campo de LONGITUD FIJA N campo de longitud variable)
	 */
	public boolean isLongitudFija() {
		return longitudFija;
	}
	
	/**
	 * Establece el valor que indica si el campo de tipo texto es de una longitud fija
	 * @param longitudFija valo que indica una longitud fija
	 */
	public void setLongitudFija(boolean longitudFija) {
		this.longitudFija = longitudFija;
	}
    
	/**
	 * Obtiene el número de decimales de los valores de la propiedad. 
	 * @return numero de decimales de los valores de la propiedad.
	 */
	public Integer getDecimales() {
        return decimales;
    }
    
	/**
	 * Establece el número de decimales para los valores indicados en la propiedad.
	 * @param decimales numero de decimales indicados
	 */
	public void setDecimales(Integer decimales) {
        this.decimales = decimales;
    }
    
	/**
	 * Obtiene el tipo de la propiedad definido:
	 * R Remoto (ubicado en una tabla)
     * L Local (definida localmente, solo en este metadato).
	 * @return el tipo de la propiedad.
	 */
	public char getTipo() {
        return tipo;
    }
    
	
	/**
	 * Modifica el tipo de la propiedad definido.
	 * R Remoto (ubicado en una tabla)
     * L Local (definida localmente, solo en este metadato).
	 * @param tipo R Remoto (ubicado en una tabla) L Local (definida localmente, solo en este metadato).
	 */
	public void setTipo(char tipo) {
        this.tipo = tipo;
    }
    
	/**
	 * Devuelve la formula que define el cálculo de la propiedad.
	 * @return formula que define el cálculo de la propiedad.
	 */
	public String getFormula() {
        return formula;
    }
    
	/**
	 * Establece el valor de la formula que define el cálculo de la propiedad.
	 * @param formula formula que define el cálculo de la propiedad.
	 */
	public void setFormula(String formula) {
        this.formula = formula;
    }
    
	/**
	 * Obtiene el valor que define el nivel de ordenación de la columna.
	 * @return una valor entero que identifica la ordenación de la columna.
	 */
	public Integer getOrden() {
        return orden;
    }
    
	/**
	 * Cambia el valor que define el nivel de ordenación de la columna.
	 * @param orden valor entero que identifica la ordenación de la columna.
	 */
	public void setOrden(Integer orden) {
        this.orden = orden;
    }

    /**
	 * Obtiene el valor que indica si se puede consultar la columna.
	 * @return
	 */
	public boolean isConsultable() {
        return consultable;
    }
    
	/**
	 * Cambia el valor que indica si se puede consultar la columna.
	 * @param consultable valor que indica si se puede consultar la columna.
	 */
	public void setConsultable(boolean consultable) {
        this.consultable = consultable;
    }
    
	/**
	 * Obtiene el valor que indica si se puede filtrar por la columna.
	 * @return valor que indica si se puede filtrar por la columna.
	 */
	public boolean isFiltrable() {
        return filtrable;
    }
    
	/**
	 * Cambia el valor que indica si se puede filtrar por la columna.
	 * @param filtrable valor que indica si se puede filtrar por la columna.
	 */
	public void setFiltrable(boolean filtrable) {
        this.filtrable = filtrable;
    }
    
	/**
	 * Obtiene el valor que indica si la columna puede definir ordenaciones.
	 * @return valor que indica si la columna puede definir ordenaciones.
	 */
	public boolean isOrdenable() {
        return ordenable;
    }
    
	/**
	 * Cambia el valor que indica si la columna puede definir ordenaciones.
	 * @param ordenable valor que indica si la columna puede definir ordenaciones.
	 */
	public void setOrdenable(boolean ordenable) {
        this.ordenable = ordenable;
    }
    
	/**
	 * Obtiene el valor que indica si la columna se puede actualizar.
	 * @return valor que indica si la columna se puede actualizar.
	 */
	public boolean isActualizable() {
        return actualizable;
    }
    
	/**
	 * Cambia el valor que indica si la columna se puede actualizar.
	 * @param actualizable valor que indica si la columna se puede actualizar.
	 */
	public void setActualizable(boolean actualizable) {
        this.actualizable = actualizable;
    }

	/**
	 * Obtiene el valor por defecto de la propiedad (Traducción).
	 * @return valor por defecto de la propiedad (Traducción).
	 */
	public String getValorPorDefecto() {
		return valorPorDefecto;
	}
	
	/**
	 * Cambia el valor por defecto de la propiedad (Traducción).
	 * @param valorPorDefecto valor por defecto de la propiedad (Traducción).
	 */
	public void setValorPorDefecto(String valorPorDefecto) {
		this.valorPorDefecto = valorPorDefecto;
	}
	
	public String getCodTbExt() {
        return codTbExt;
    }
    public void setCodTbExt(String codTbExt) {
        this.codTbExt = codTbExt;
    }
    public boolean isIntermediaText() {
        return intermediaText;
    }
    public void setIntermediaText(boolean intermediaText) {
        this.intermediaText = intermediaText;
    }
    
    public boolean isObligatoria() {
		return obligatoria;
	}
    
    public void setObligatoria(boolean obligatoria) {
		this.obligatoria = obligatoria;
	}

    /**
     * Indica si esta propiedad es un CAMPO CLAVE de su ME
     * @return 
     */
    public boolean isClave() {
		return clave;
	}

    /**
     * Definir si esta propiedad es un CAMPO CLAVE de su ME
     * @param clave 
     */
    public void setClave(boolean clave) {
		this.clave = clave;
	}

    /**
     * Obtiene si esta propiedad es UN CAMPO DENOMINACION al igual que otros campos de su ME.
     * @return 
     */
    public boolean isDenominacion() {
		return denominacion;
	}
    
    /**
     * Define si esta propiedad es UN CAMPO DENOMINACION al igual que otros campos de su ME.
     * @param denominacion 
     */
    public void setDenominacion(boolean denominacion) {
		this.denominacion = denominacion;
	}
    
    /**
     * Obtiene si la columna se puede agrupar o no.
     * @return 
     */
    public boolean isAgrupable() {
        return agrupable;
    }
    
    /**
     * Cambia el valor que indica si la columna se puede agrupar o no.
     * @param agrupable valor que indica si la columna se puede agrupar o no
     */
    public void setAgrupable(boolean agrupable) {
        this.agrupable = agrupable;
    }

    /**
     * Obtener la denominación
     * @return 
     */
    public MetaDenominacion getCodTbDen() {
		return codTbDen;
	}

    /**
     * Establcer la denominación
     * @param codTbDen 
     */
    public void setCodTbDen(MetaDenominacion codTbDen) {
		this.codTbDen = codTbDen;
	}
    
    public void setConsultablePorDefecto(boolean consultablePorDefecto) {
		this.consultablePorDefecto = consultablePorDefecto;
	}
    
    public boolean isConsultablePorDefecto() {
		return consultablePorDefecto;
	}
    public void setOrdenablePorDefecto(boolean ordenablePorDefecto) {
		this.ordenablePorDefecto = ordenablePorDefecto;
	}
    
    public boolean isOrdenablePorDefecto() {
		return ordenablePorDefecto;
	}
    
    public void setFiltrablePorDefecto(boolean filtrablePorDefecto) {
		this.filtrablePorDefecto = filtrablePorDefecto;
	}
    
    public boolean isFiltrablePorDefecto() {
		return filtrablePorDefecto;
	}
    
    public void setSuperficie(boolean superficie) {
		this.superficie = superficie;
	}
    
    public boolean isSuperficie() {
		return superficie;
	}

    public void setImporte(boolean importe) {
		this.importe = importe;
	}
    
    public boolean isImporte() {
		return importe;
	}

	/**
	 * Properties with no orden sort before those with one, then ascending orden, with equal orden
	 * ordered by codigo. When orden is equal, a null codigo throws NullPointerException.
	 */
	public int compareTo(Object o) {
		if (o instanceof MetaPropiedad) {
			MetaPropiedad prop = (MetaPropiedad)o;

			if (prop.orden == null) {
				return orden == null? codigo.compareTo(prop.codigo) : 1;
			}
			
			if (orden == null) {
				return -1;
			}
			
			int c = orden.compareTo(prop.orden);
			
			// A value of 0 here means the same orden and the same codigo.
			return c == 0? codigo.compareTo(prop.codigo) : c;
		}
		
		// Any object that is not a MetaPropiedad compares as smaller than this one.
		return 1;
	}

	/** Determina si esta propiedad se incluye en la consulta porque es denominación */
	public void setIncluidaPorDenominacion(boolean incluidaPorDenominacion) {
		this.incluidaPorDenominacion = incluidaPorDenominacion;
	}
	
	/** Determina si esta propiedad se incluye en la consulta porque es denominación */
	public boolean isIncluidaPorDenominacion() {
		return incluidaPorDenominacion;
	}

	/** Determina si está propiedad es filtrable también en la vista de control de acceso */ 
	public void setFiltrableControlAccesos(boolean filtrableControlAccesos) {
		this.filtrableControlAccesos = filtrableControlAccesos;
	}
	
	/** Determina si está propiedad es filtrable también en la vista de control de acceso */ 
	public boolean isFiltrableControlAccesos() {
		return filtrableControlAccesos;
	}

	/** inidica si se usa formato de miles */
	public void setFormatoMiles(boolean formatoMiles) {
		this.formatoMiles = formatoMiles;
	}
	
	public boolean isFormatoMiles() {
		return formatoMiles;
	}

	public void setIndFormatoDecimal(char indFormatoDecimal) {
		this.indFormatoDecimal = indFormatoDecimal;
	}
	
	public char getIndFormatoDecimal() {
		return indFormatoDecimal;
	}
    
    /**
     * Package-private, so only code in this package sets the alias. ListaPropiedades numbers the
     * aliases on insertion.
     */
    void setAlias(String alias) {
		this.alias = alias;
	}
    
    public String getAlias() {
		return alias;
	}
    
    /** 
     * Establece si el filtro sobre esta propiedad se añadira o no las funciones de Oracle.
     * (esta variable solo se utiliza con propiedades de tipo texto filtrables).
     * @param filtrarCadenaSinAniadirFunciones 
     */
    public void setFiltrarCadenaSinAniadirFunciones(boolean filtrarCadenaSinAniadirFunciones) {
		this.filtrarCadenaSinAniadirFunciones = filtrarCadenaSinAniadirFunciones;
	}
	
    /** 
     * indica si el filtro sobre esta propiedad se añadira o no las funciones de Oracle.
     * (esta variable solo se utiliza con propiedades de tipo texto filtrables).
     * @return 
     */
    public boolean isFiltrarCadenaSinAniadirFunciones() {
		return filtrarCadenaSinAniadirFunciones;
	}
    
    public void setDenominacionLarga(String denominacionLarga) {
		this.denominacionLarga = denominacionLarga;
	}
    
    public String getDenominacionLarga() {
		return denominacionLarga;
	}
    
    public void setDenominacionAbreviada(String denominacionAbreviada) {
		this.denominacionAbreviada = denominacionAbreviada;
	}
    
    public String getDenominacionAbreviada() {
		return denominacionAbreviada;
	}
    
    public void setDenominacionMuyAbreviada(String denominacionMuyAbreviada) {
		this.denominacionMuyAbreviada = denominacionMuyAbreviada;
	}
    
    public String getDenominacionMuyAbreviada() {
		return denominacionMuyAbreviada;
	}
    
    /**
     * Indica la denominación de esta propiedad que se debería usar para
     * presentarla en buenas condiciones en un informe.
     * Prefiere DENOMINACION_MUYABREVIADA y si no está rellena usará
     * DENOMINACION_ABREVIADA. 
     * @return
     */
	public String getDenominacionParaInformes() {
		// Any non-null value is preferred, so an empty very-short name still wins over the short
		// one. The result is never null; it falls back to "" only when both names are null.
		String denominacion = this.denominacionMuyAbreviada; 
		
		if (denominacion == null) {
			denominacion = this.denominacionAbreviada;
		}
		if (denominacion == null) {
			denominacion = "";
		}
		
		return denominacion;
	}

}
