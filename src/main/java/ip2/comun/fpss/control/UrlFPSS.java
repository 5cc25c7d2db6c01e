/*
 * Builds filter URLs for action "FPSS" and state 0, for one table, an array of tables or a list of
 * tables, and leaves the rest to UrlFiltrador.
 */
package ip2.comun.fpss.control;

import ip2.comun.filtros.control.UrlFiltrador;

import java.util.List;

public class UrlFPSS extends UrlFiltrador{

	private static final String ACCION_FPSS = "FPSS";
	private static final int ESTADO_FPSS = 0;

	public UrlFPSS(String tabla) {

		super(ACCION_FPSS, ESTADO_FPSS, tabla);

	}

	public UrlFPSS(String [] tablas) {

		super(ACCION_FPSS, ESTADO_FPSS, tablas);

	}

	public UrlFPSS(List<String> tablas) {

		super(ACCION_FPSS, ESTADO_FPSS, tablas);

	}
}
