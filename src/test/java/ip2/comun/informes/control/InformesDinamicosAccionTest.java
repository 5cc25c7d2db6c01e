/*
 * Checks the dynamic report screen and the default report's settings. The first test signs in,
 * asks INF_DIN in state 3, and checks the page it forwards to and the title and button of the bean
 * left on the request. The second builds a report from a copy of the default report's properties
 * with a larger top margin. It then checks that the default report keeps its own margin.
 */
package ip2.comun.informes.control;

import static org.junit.Assert.*;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.informes.EntornoPruebas;
import ip2.comun.informes.negocio.DJHelper;
import ip2.comun.informes.negocio.Informe;
import ip2.comun.informes.vista.InformeDinamicoBean;

import java.util.Properties;

import org.junit.Test;

/** The dynamic report screen (INF_DIN): the design page of the default report, built from its settings. */
public class InformesDinamicosAccionTest {

	@Test
	public void pantallaDeRedefinicionDelInformePorDefecto() throws Exception {
		EntornoPruebas.iniciar();
		Navegador n = ContenedorWeb.arrancar().navegador();
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		Respuesta r = n.pedir("ACCION", "INF_DIN", "ESTADO", "3");
		// If the destination is wrong, the failure message shows the bean's ERR_NUM and ERR_STR1,
		// or is empty when there is no bean.
		assertEquals(r.bean() == null ? "" : r.bean().getCampo("ERR_NUM") + " " + r.bean().getCampo("ERR_STR1"), "/jsp/informes/ComponerInforme.jsp", r.destino);
		InformeDinamicoBean bean = (InformeDinamicoBean) r.peticion.getAttribute("informeDinamicoBean");
		assertEquals("Redefinición del informe por defecto", bean.getTituloJSP());
		assertNotNull(bean.getBotonDisenioInforme());
		assertEquals("Guardar como informe por defecto", bean.getBotonDisenioInforme().getLiteral());
	}

	/** The margins of another report on the default report's page size leave the default report's margins as they are. */
	@Test
	public void margenesDeOtroInformeNoCambianLosDelInformePorDefecto() throws Exception {
		EntornoPruebas.iniciar();
		int margen = Informe.getInformePorDefecto().getPagina().getMargenSuperiorMm();
		Properties otro = new Properties();
		// Works on a copy so the margin change touches only these properties.
		otro.putAll(DJHelper.getPropertiesInformePorDefecto());
		// The key is built from the default report's prefix and margenSuperior. The value is the
		// default plus 20 mm, so a default of 10 would ask for 30.
		otro.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "margenSuperior"), String.valueOf(margen + 20));
		assertEquals(margen + 20, InformesDinamicosHelper.componerInforme(otro).getPagina().getMargenSuperiorMm().intValue());
		// Read again after composing the other report, the default must still give its original
		// margin.
		assertEquals(margen, Informe.getInformePorDefecto().getPagina().getMargenSuperiorMm().intValue());
	}
}
