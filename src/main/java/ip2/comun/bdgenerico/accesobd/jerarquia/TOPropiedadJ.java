/*
 * Describes one property of a table: its name, a set of yes/no indicators, an edit order, two
 * labels and the table that owns it. Every indicator except the denominacion one also has a String
 * setter that turns a trimmed "1" into true and any other text into false. Identity is the
 * property name alone: compareTo and equals ignore the table, so same-named properties of
 * different tables count as equal.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

 public class TOPropiedadJ implements Comparable {

  	/**
  	 * May be a plain name or one already qualified with a dot; see getPropiedadAbsoluta.
  	 */
  	String propiedad;
  	boolean indicadorImplantacionEstructuraBase;
  	boolean indicadorPropiedadClave;
  	boolean indicadorPropiedadAgrupable;
  	boolean indicadorPropiedadDato;
  	boolean indicadorPropiedadDefectoDato;
  	boolean indicadorPropiedadFiltro;
  	boolean indicadorPropiedadDenominacion;
  	int numeroOrdenEdicionPropiedad;
  	String denominacionLargaSuperestructuraPropiedad;
  	String denominacionAbreviada;
  	/**
  	 * Owning table; needed by getPropiedadAbsoluta whenever the name has no dot.
  	 */
  	TOTablaJ tabla;

	public String getPropiedad(){
		return propiedad;
	}
	public void setPropiedad(String newPropiedad){
		propiedad = newPropiedad;
	}
	public boolean isIndicadorImplantacionEstructuraBase(){
		return indicadorImplantacionEstructuraBase;
	}
	public void setIndicadorImplantacionEstructuraBase(boolean newIndicadorImplantacionEstructuraBase){
		indicadorImplantacionEstructuraBase = newIndicadorImplantacionEstructuraBase;
	}



	/**
	 * A null argument throws NullPointerException from trim; " 1 " gives true, while "0" or "S"
	 * give false.
	 */
	public void setIndicadorImplantacionEstructuraBase(String newIndicadorImplantacionEstructuraBase){
		if(newIndicadorImplantacionEstructuraBase.trim().equals("1"))
			setIndicadorImplantacionEstructuraBase(true);
		else
			setIndicadorImplantacionEstructuraBase(false);
	}


	public boolean isIndicadorPropiedadClave(){
		return indicadorPropiedadClave;
	}
	public void setIndicadorPropiedadClave(boolean newIndicadorPropiedadClave){
		indicadorPropiedadClave = newIndicadorPropiedadClave;
	}



	/**
	 * Any value other than a trimmed "1", including "true", clears the flag.
	 */
	public void setIndicadorPropiedadClave(String newIndicadorPropiedadClave){
		if(newIndicadorPropiedadClave.trim().equals("1"))
			setIndicadorPropiedadClave(true);
		else
			setIndicadorPropiedadClave(false);
	}




	public boolean isIndicadorPropiedadAgrupable(){
		return indicadorPropiedadAgrupable;
	}
	public void setIndicadorPropiedadAgrupable(boolean newIndicadorPropiedadAgrupable){
		indicadorPropiedadAgrupable = newIndicadorPropiedadAgrupable;
	}



	public void setIndicadorPropiedadAgrupable(String newIndicadorPropiedadAgrupable){
		if(newIndicadorPropiedadAgrupable.trim().equals("1"))
			setIndicadorPropiedadAgrupable(true);
		else
			setIndicadorPropiedadAgrupable(false);
	}



	public boolean isIndicadorPropiedadDato(){
		return indicadorPropiedadDato;
	}
	public void setIndicadorPropiedadDato(boolean newIndicadorPropiedadDato){
		indicadorPropiedadDato = newIndicadorPropiedadDato;
	}



	public void setIndicadorPropiedadDato(String newIndicadorPropiedadDato){
		if(newIndicadorPropiedadDato.trim().equals("1"))
			setIndicadorPropiedadDato(true);
		else
			setIndicadorPropiedadDato(false);
	}
	public boolean isIndicadorPropiedadDefectoDato(){
		return indicadorPropiedadDefectoDato;
	}
	public void setIndicadorPropiedadDefectoDato(boolean newIndicadorPropiedadDefectoDato){
		indicadorPropiedadDefectoDato = newIndicadorPropiedadDefectoDato;
	}




	public void setIndicadorPropiedadDefectoDato(String newIndicadorPropiedadDefectoDato){
		if(newIndicadorPropiedadDefectoDato.trim().equals("1"))
			setIndicadorPropiedadDefectoDato(true);
		else
			setIndicadorPropiedadDefectoDato(false);
	}



	public boolean isIndicadorPropiedadFiltro(){
		return indicadorPropiedadFiltro;
	}
	public void setIndicadorPropiedadFiltro(boolean newIndicadorPropiedadFiltro){
		indicadorPropiedadFiltro = newIndicadorPropiedadFiltro;
	}

	public void setIndicadorPropiedadFiltro(String newIndicadorPropiedadFiltro){
		if(newIndicadorPropiedadFiltro.trim().equals("1"))
			setIndicadorPropiedadFiltro(true);
		else
			setIndicadorPropiedadFiltro(false);
	}



	public boolean isIndicadorPropiedadDenominacion(){
		return indicadorPropiedadDenominacion;
	}
	public void setIndicadorPropiedadDenominacion(boolean newIndicadorPropiedadDenominacion){
		indicadorPropiedadDenominacion = newIndicadorPropiedadDenominacion;
	}
	public int getNumeroOrdenEdicionPropiedad(){
		return numeroOrdenEdicionPropiedad;
	}
	public void setNumeroOrdenEdicionPropiedad(int newNumeroOrdenEdicionPropiedad){
		numeroOrdenEdicionPropiedad = newNumeroOrdenEdicionPropiedad;
	}
	public String getDenominacionLargaSuperestructuraPropiedad(){
		return denominacionLargaSuperestructuraPropiedad;
	}
	public void setDenominacionLargaSuperestructuraPropiedad(String newDenominacionLargaSuperestructuraPropiedad){
		denominacionLargaSuperestructuraPropiedad = newDenominacionLargaSuperestructuraPropiedad;
	}
	public String getDenominacionAbreviada(){
		return denominacionAbreviada;
	}
	public void setDenominacionAbreviada(String newDenominacionAbreviada){
		denominacionAbreviada = newDenominacionAbreviada;
	}
	public TOTablaJ getTabla(){
		return tabla;
	}
	public void setTabla(TOTablaJ newTabla){
		tabla = newTabla;
	}

	/**
	 * Qualifies a bare name with the owning table code: name CANTIDAD with table T1 gives
	 * T1.CANTIDAD, while T1.CANTIDAD is returned unchanged. The result keys the maps of
	 * TOJerarquiaExpandida.
	 */
	public String getPropiedadAbsoluta() {
      if (getPropiedad().indexOf(".") == -1) {
			return getTabla().getCodigoTabla()+"."+getPropiedad();
      } else {
       	return getPropiedad();
		}
	}

     /**
      * Orders by property name only; throws ClassCastException for an argument of another type and
      * NullPointerException if this name is null.
      */
     public int compareTo(Object propiedad2) {
			String id2 = ((TOPropiedadJ) propiedad2).getPropiedad();
      	return getPropiedad().compareTo(id2);
      }

	  /**
	   * Equality by name makes Vector.contains and remove in TOTablaJ.nuevaPropiedad match any
	   * property with the same name, whatever its table.
	   */
	  public boolean equals(Object propiedad2) {
	  	return (compareTo(propiedad2)==0); }



  }
