package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Fields for grouping. Only summarized ('S') properties survive procesa.
 */
public class CamposGroupBy extends ListaSimple {

	private static final String ESTA_CLASE = CamposGroupBy.class.getName();

	/**
	 * Crea una lista de campos por los que agrupar en base a una lista (esperada) de campos en formato TABLA_PROPIEDAD
	 * @param camposGroupBy La lista de campos
	 * @throws ExcepcionTecnica de la clase base
	 */
	public CamposGroupBy(final AbstractList camposGroupBy) throws ExcepcionTecnica {
		super(camposGroupBy);
	}
		
	/**
	 * Crea una lista de campos por los que agrupar en base a un texto dado en formato TABLA_PROPIEDAD
	 * @param camposGroupBy El texto a parsear
	 * @throws ExcepcionTecnica de la clase base
	 */
	public CamposGroupBy(final String camposGroupBy) throws ExcepcionTecnica {
		super(camposGroupBy, ",|");
	}
	
	/**
	 * Removal happens in place through the iterator, so campos shrinks. No SQL fragment is built
	 * here.
	 */
	protected void procesa(final MetaDatos md) throws ExcepcionTecnica {
		String campo = null;
		MetaPropiedad propiedadME = null;

		/*
		 * Hoy por hoy NO se hace NINGÚN tipo de comprobación, sólo se pasa por alto
		 * aquellos campos que no son sumarizados.
		 * Si no existe, casca.
		 * Si existe pero no es del tipo esperado, se ignora.
		 */
		final Iterator it = this.campos.iterator();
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
			
			/*
			 * La propiedad existe, no indagamos si es consultable, 
			 * simplemente reviso que es de tipo SUMARIZADO de lo contrario lo quitamos
			 */
			if (propiedadME.getTipo() != 'S')
				it.remove();
		}
	}
}
