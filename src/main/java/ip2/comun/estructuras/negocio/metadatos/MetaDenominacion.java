/*
 * Parses a denomination definition of the form TABLA=t|ATRCOD=at1|ATRDES=at2 into a table code,
 * the property used to reach that table and the property holding the description, prefixing
 * unqualified codes with the table code. A composite access property joined by "||" is kept as one
 * string with "(+)" markers, and getCodigosPropiedades splits it back into separate codes. A
 * malformed definition is logged as a warning rather than thrown.
 */
package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Información para la traducir consultas.
 */
public class MetaDenominacion  implements Serializable {
	private static Traza traza = new Traza( MetaDenominacion.class);

	/** Código de tabla que contiene la denominación */
	private String codigoTabla;
	
	/** Código de propiedad por la que accede a otra tabla, por ejemplo PARURB.PRZCTRTB */
	private String codigoPropiedad;

	/** Código de propiedad que contiene la descripción */
	private String codigoDescripcion;
	
	/** Constructor por defecto para java bean */
	public MetaDenominacion() {}
	
	/**
	 * Constructor a partir de las opciones definidas en denominaciones.
	 * @param den denominación
	 */
	public MetaDenominacion(String den) {
		if (den != null && den.length()>0) {
			try {
				int idx1 = den.indexOf("|ATRCOD=");
				int idx2 = den.indexOf("|ATRDES=");
				
				// The table code starts after the six characters of "TABLA=" and idx1 + 8 skips
				// "|ATRCOD="; for "TABLA=t|ATRCOD=at1|ATRDES=at2", idx1 is 7 and idx2 is 18,
				// giving "t" and "at1".
				codigoTabla = den.substring(6, idx1).trim();
				codigoPropiedad = den.substring(idx1 + 8, idx2).trim();
				
				if (codigoPropiedad.indexOf(".") == -1) {
					codigoPropiedad = codigoTabla + "." + codigoPropiedad;
					// For "at1||at11" with table "t", this turns "t.at1||at11" into
					// "t.at1(+)||t.at11", so every part is qualified and marked.
					codigoPropiedad = Cadena.sustituirCadena(codigoPropiedad, "||", "(+)||"+codigoTabla+".");
				}
				else {
					codigoPropiedad = Cadena.sustituirCadena(codigoPropiedad, "||", "(+)||");
				}
				
				codigoDescripcion = den.substring(idx2 + 8).trim();
			
				if (codigoDescripcion.indexOf(".") == -1) {
					codigoDescripcion = codigoTabla + "." + codigoDescripcion;
				}
			}
			catch (Exception e) {
				// A missing marker makes indexOf return -1 and substring throw; fields assigned
				// before the failure keep their values.
				StringBuffer err = new StringBuffer();
				err.append("Se ha ignorado un error en la sintaxis del campo TBSEATR.CODTBDEN. ")
					.append("La sintaxis correcta es TABLA=t|ATRCOD=at1|ATRDES=at2 ")
					.append("y se ha recibido ").append(den);
				traza.warn("", "traducirConsulta", err.toString(), e);
			}
		}
	}
	
	/** getCodigoTabla */
	public String getCodigoTabla() {
		return codigoTabla;
	}
	/** setCodigoTabla */
	public void setCodigoTabla(String codigoTabla) {
		this.codigoTabla = codigoTabla;
	}

	/** getCodigoPropiedad */
	public String getCodigoPropiedad() {
		return codigoPropiedad;
	}

	public ArrayList getCodigosPropiedades() {
        ArrayList lista = new ArrayList();
        
        if (codigoPropiedad.indexOf("||")==-1) {
        	lista.add(codigoPropiedad);
        } else {
        	String aux = codigoPropiedad;
        	// The "(+)" markers are removed before splitting, so "t.at1(+)||t.at11" yields t.at1
        	// and t.at11.
        	aux = Cadena.sustituirCadena(aux, "(+)", "");
        	lista.addAll(Cadena.dividirString(aux, "||", false));
        }

		return lista;
	}
	
	/** setCodigoPropiedad */
	public void setCodigoPropiedad(String codigoPropiedad) {
		this.codigoPropiedad = codigoPropiedad;
	}
	
	/** getCodigoDescripcion */
	public String getCodigoDescripcion() {
		return codigoDescripcion;
	}
	/** setCodigoDescripcion */
	public void setCodigoDescripcion(String codigoDescripcion) {
		this.codigoDescripcion = codigoDescripcion;
	}
	
	public static void main(String[] args) {
	    // Exercises the composite case, with two access properties joined by "||".
	    MetaDenominacion d = new MetaDenominacion("TABLA=t|ATRCOD=at1||at11|ATRDES=at2");

	    System.out.println(d.getCodigoTabla());
	    System.out.println(d.getCodigoPropiedad());
	    System.out.println(d.getCodigosPropiedades());
	    System.out.println(d.getCodigoDescripcion());
    }
}
