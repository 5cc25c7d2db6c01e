/*
 * Builds URLs for the FIPS action: each constructor hands the fixed action name and state 0 to
 * UrlFiltrador, with one or more tables.
 */
package ip2.comun.fips.control;

import ip2.comun.filtros.control.UrlFiltrador;

import java.util.List;

/**
 * Especialización de {@link ip2.comun.filtros.control.UrlFiltrador} que permite generar urls al FIPS
 *
 */
public class UrlFIPS extends UrlFiltrador {

	private final static String ACCION_FIPS = "FIPS";
	/**
	 * Matches E_INICIO, the only state FiltroSeleccionarAccion handles.
	 */
	private final static int ESTADO_FPSS = 0;
	
	public UrlFIPS(String tabla) {
		super(ACCION_FIPS, ESTADO_FPSS, tabla);
	}

	public UrlFIPS(String[] tablas) {
		super(ACCION_FIPS, ESTADO_FPSS, tablas);
	}

	public UrlFIPS(List<String> tablas) {
		super(ACCION_FIPS, ESTADO_FPSS, tablas);
	}

}
