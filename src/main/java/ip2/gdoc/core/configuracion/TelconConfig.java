/*
 * Groups fixed lists of form and document type codes and answers whether a given code belongs to
 * each list, plus which combo key applies to a remanentes code. Each check wraps the array in a
 * fixed-size list view and calls contains, an exact case-sensitive equals match, so a null or
 * unlisted code gives false. No code here writes to the arrays, so results depend only on the
 * argument.
 */
package ip2.gdoc.core.configuracion;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelconConfig {

	private static final Logger log = LoggerFactory.getLogger(TelconConfig.class);
	
		private final static String[] FORM_ANEXO =  {
		    		"2_00_000_CPG",
		    		"2_00_030_MC",
		    		"2_00_021_CPG",
		    		"2_00_005_CPGC",
		    		"2_00_102_RC",
		    		"2_00_103_RC",
		    		"2_00_020_MPG",
		    		"2_00_411_PG",
		    		"M_DT_TRA_X"
		    		};
		

		private final static String[] FORM_REGISTRORFC_ESPECIAL = {"3.00.400","3.00.402","3.00.740"};

		private final static String[] FORM_ANEXO_APLICACIONES_DEV =  {
					"2.00.240","2.00.250","2.00.740","2.00.750","2.00.260","2.00.270",
					"2.00.760","2.00.770","2.00.400","2.00.700","2.00.410","2.00.420",
					"2.00.779","2.00.720","2.00.425",
					"5.00.240","5.00.246","5.00.260","5.00.266",
					"5.00.400","5.00.406","5.00.410","5.00.416",
					"5.00.420","5.00.426","5.00.700","5.00.720",
					"5.00.740","5.00.760"
		};
		
		/**
		 * Codes are matched exactly with no normalization, so "2.00.413" matches
		 * FORM_ANEXO_NO_APLIDEV but not this list, which holds "2_00_413_OD".
		 */
		private final static String[] FORM_ANEXO_APLICACIONES =  {
					"2_00_413_OD"
		};
		
		private final static String[] FORM_ANEXO_NO_APLIDEV =  {
					"2.00.413","2.00.414"
		};
		
		/**
		 * Dotted spelling of a code that FORM_ANEXO lists with underscores; "M_DT_TRA_X" passes
		 * isFormularioConAnexo but not isGuardarApliPre6.
		 */
		private final static String[] GUARDAR_APLIPRE6 =  {
				"M.DT.TRA.X"
		};
		
		private final static String[] FORM_REMANENTES_TIPO_810 =  {
				"A.50.810",
				"A.50.810.0",
				"A.50.810.1",
				"A.50.811",
				"A.50.811.0",
				"A.50.811.1"				
		};
		
		private final static String[] FORM_REMANENTES_TIPO_812 =  {
				"A.50.812",
				"A.50.812.0",
				"A.50.812.1",
				"A.50.813",
				"A.50.813.0",
				"A.50.813.1",
				"A.50.814",
				"A.50.814.0",
				"A.50.814.1"
		};
		
		private final static String COMBO_REMANENTES_TIPO_810 = "CER2018_A508100";
		
		private final static String COMBO_REMANENTES_TIPO_812 = "CER2018_A508120";		
		
		public static boolean isFormularioConAnexo(String sFormularioPrincipal) {
			return Arrays.asList(FORM_ANEXO).contains(sFormularioPrincipal);
		}
		
		public static boolean isGuardarApliPre6(String codTpDoc) {
			return Arrays.asList(GUARDAR_APLIPRE6).contains(codTpDoc);
		}
		
		public static boolean isFormularioAnexoNoAplidev(String codTpDoc) {
			return Arrays.asList(FORM_ANEXO_NO_APLIDEV).contains(codTpDoc);
		}
		
		public static boolean isFormularioRegistroRFCespecial(String codTpDoc) {
			return Arrays.asList(FORM_REGISTRORFC_ESPECIAL).contains(codTpDoc);
		}
		
		public static boolean isFormularioAnexoAplicacionesDev(String codTpDoc) {
			return Arrays.asList(FORM_ANEXO_APLICACIONES_DEV).contains(codTpDoc);
		}
		
		public static boolean isFormularioAnexoAplicaciones(String codTpDoc) {
			return Arrays.asList(FORM_ANEXO_APLICACIONES).contains(codTpDoc);
		}
		
		public static boolean isFormularioRemanenteTipo810(String codTpDoc) {
			return Arrays.asList(FORM_REMANENTES_TIPO_810).contains(codTpDoc);
		}
		
		public static boolean isFormularioRemanenteTipo812(String codTpDoc) {
			return Arrays.asList(FORM_REMANENTES_TIPO_812).contains(codTpDoc);
		}
		
		public static String getComboRemanentesTipo810() {
			return COMBO_REMANENTES_TIPO_810;
		}
		
		public static String getComboRemanentesTipo812() {
			return COMBO_REMANENTES_TIPO_812;
		}
		
		/**
		 * The 810 list is tested before the 812 one, and the two share no codes, so the order
		 * never changes the result. For "A.50.812.1" the first test fails and the second returns
		 * the 812 key; a code in neither list returns null.
		 */
		public static String getComboRemanentes(String codTpDoc) {
			String sCombo = null;
			
			if (isFormularioRemanenteTipo810(codTpDoc)) {
				sCombo = getComboRemanentesTipo810();
			}else if (isFormularioRemanenteTipo812(codTpDoc)) {
				sCombo = getComboRemanentesTipo812();
			}
			
			return sCombo;
		}
}
