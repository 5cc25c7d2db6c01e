/*
 * JSP tag that writes a "..." button at the end tag. Clicking it calls abreVentanaSelector with a
 * ServletAccion URL for action FPSS, state 0, plus the button number. Each attribute the page sets
 * becomes a query parameter of the same name, but only when it is non-null. NUM also numbers the
 * button's name.
 */
package ip2.comun.fpss.vista.tags;

import ip2.comun.utilidades.http.UtilidadesHTTP;
import java.net.URLEncoder;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class TagFiltroSalida extends TagSupport{
	
	private final static String ESTA_CLASE = TagFiltroSalida.class.getName();

	/**
	 * NUM is null until the page sets it. doEndTag turns null into -1, which drops the NUM
	 * parameter but still reaches the button name and the script argument, giving BOTON-1 and
	 * '-1'.
	 */
	Integer NUM;
	String TABLA;
	String FILTRO;
	String FILTRO2;
	String FILTROSQL;
	String ORDEN;
	String SALIDA;
	String SUPER;
	String CONSULTOR;
	String MCAT;
	String MORDEN;
	String MSALIDA;
	String MFILTRODEF;
	String OTROS;
	String NUMFILASFILTRO;
	String AYUDA;
	String MSELFILTRO;
	String SALIDA_OBLIG;
	String ORDEN_OBLIG;
	String BTN_CONS;
	String BTN_EXP;
	String BTN_EXP_LIT;
	String BTN_DIS_INF;
	String BTN_DIS_INF_LIT;
	String BTN_CONS_LIT;
	String BTN_CONS_SIGESTADO;
	String BTN_CONS_SIGACCION;
	String BTN_EXP_SIGESTADO;
	String BTN_EXP_SIGACCION;	
	String BTN_CONTAR;
	String BTN_CONTAR_LIT;
	String FILTRO_NOVISIB;
		
	String FILTRO_OBLIG;    

	/**
	 * TEXTO_INF is the only field with an explicit initializer. Like every other field, it stays
	 * null, and out of the URL, unless its setter is called.
	 */
	String TEXTO_INF=null;

	
	public int doEndTag() throws JspTagException {

		try  {

			// A set value is kept and an unset one becomes -1 through unboxing and reboxing, so
			// NUM.intValue() below never meets null.
			NUM = NUM==null?-1:NUM.intValue();

			StringBuffer valorSubmit = new StringBuffer();
			StringBuffer boton = new StringBuffer();

			// With NUM 3 and TABLA T1 the URL so far reads
			// ServletAccion?ACCION=FPSS&ESTADO=0&NUM=3&TABLA=T1.
			valorSubmit.append ("ServletAccion?")
						.append ("ACCION")
						.append("=")
						.append ("FPSS")
						.append ("&").append ("ESTADO").append("=").append (0);

			if (NUM.intValue()!=-1) {
				valorSubmit.append ("&").append ("NUM").append("=").append (NUM);
			}

			// Every optional parameter follows the same rule. An empty string is not null, so it
			// still yields "&TABLA=" with no value.
			if (TABLA!=null) {
				valorSubmit.append ("&").append ("TABLA").append("=").append (TABLA);
			}
			if (FILTRO!=null) {
				// Only FILTRO, FILTRO2, FILTROSQL, OTROS, AYUDA, FILTRO_NOVISIB and TEXTO_INF are
				// URL-encoded. All other values are appended as given, so they must already be URL-safe.
				valorSubmit.append ("&").append ("FILTRO").append("=").append (UtilidadesHTTP.urlEncode(FILTRO));
			}
			// ORDEN, SALIDA, FILTRO and their _OBLIG forms are parameter names FiltroSalidaAccion
			// reads with an empty default. Omitting one here therefore reaches it as "".
			if (ORDEN!=null) {
				valorSubmit.append ("&").append ("ORDEN").append("=").append (ORDEN);
			}
			if (SALIDA!=null) {
				valorSubmit.append ("&").append ("SALIDA").append("=").append (SALIDA);
			}
			if (SUPER!=null) {
				valorSubmit.append ("&").append ("SUPER").append("=").append (SUPER);
			}
			if (CONSULTOR!=null) {
				valorSubmit.append ("&").append ("CONSULTOR").append("=").append (CONSULTOR);
			}
			if(FILTRO2!= null){
				valorSubmit.append ("&").append ("FILTRO2").append("=").append (UtilidadesHTTP.urlEncode(FILTRO2));
			}
			if(FILTROSQL!= null){
				valorSubmit.append ("&").append ("FILTROSQL").append("=").append (UtilidadesHTTP.urlEncode(FILTROSQL));
			}
			if (MCAT!=null) {
				valorSubmit.append ("&").append ("MCAT").append("=").append (MCAT);
			}

			if (MORDEN!=null) {
				valorSubmit.append ("&").append ("MORDEN").append("=").append (MORDEN);
			}
			if (MSALIDA!=null) {
				valorSubmit.append ("&").append ("MSALIDA").append("=").append (MSALIDA);
			}
			// FiltroSalidaAccion parses a parameter of this name with
			// Booleano.desformatearBoolean, and uses "0" when it is absent.
			if (MFILTRODEF!=null) {
				valorSubmit.append ("&").append ("MFILTRODEF").append("=").append (MFILTRODEF);
			}
			if (NUMFILASFILTRO!=null) {
				valorSubmit.append ("&").append ("NUMFILASFILTRO").append("=").append (NUMFILASFILTRO);
			}
			if (OTROS!=null) {
				valorSubmit.append ("&").append ("OTROS").append("=").append (UtilidadesHTTP.urlEncode(OTROS));
			}
			if (AYUDA!=null) {
				valorSubmit.append ("&").append ("AYUDA").append("=").append (UtilidadesHTTP.urlEncode(AYUDA));
			}
			if (MSELFILTRO!=null) {
				valorSubmit.append ("&").append ("MSELFILTRO").append("=").append (MSELFILTRO);
			}

			if (SALIDA_OBLIG!=null) {
				valorSubmit.append ("&").append ("SALIDA_OBLIG").append("=").append (SALIDA_OBLIG);
			}
			if (ORDEN_OBLIG!=null) {
				valorSubmit.append ("&").append ("ORDEN_OBLIG").append("=").append (ORDEN_OBLIG);
			}

			if (BTN_CONS!=null) {
				valorSubmit.append ("&").append ("BTN_CONS").append("=").append (BTN_CONS);
			}
			if (BTN_CONS_LIT!=null) {
				valorSubmit.append ("&").append ("BTN_CONS_LIT").append("=").append (BTN_CONS_LIT);
			}
			if (BTN_CONS_SIGACCION!=null) {
				valorSubmit.append ("&").append ("BTN_CONS_SIGACCION").append("=").append (BTN_CONS_SIGACCION);
			}
			if (BTN_CONS_SIGESTADO!=null) {
				valorSubmit.append ("&").append ("BTN_CONS_SIGESTADO").append("=").append (BTN_CONS_SIGESTADO);
			}

			if (BTN_EXP!=null) {
				valorSubmit.append ("&").append ("BTN_EXP").append("=").append (BTN_EXP);
			}

			if (BTN_EXP_LIT!=null) {
				valorSubmit.append ("&").append ("BTN_EXP_LIT").append("=").append (BTN_EXP_LIT);
			}
			if (BTN_EXP_SIGACCION!=null) {
				valorSubmit.append ("&").append ("BTN_EXP_SIGACCION").append("=").append (BTN_EXP_SIGACCION);
			}
			if (BTN_EXP_SIGESTADO!=null) {
				valorSubmit.append ("&").append ("BTN_EXP_SIGESTADO").append("=").append (BTN_EXP_SIGESTADO);
			}
			if (BTN_DIS_INF!=null) {
				valorSubmit.append ("&").append ("BTN_DIS_INF").append("=").append (BTN_DIS_INF);
			}
			if (BTN_DIS_INF_LIT!=null) {
				valorSubmit.append ("&").append ("BTN_DIS_INF_LIT").append("=").append (BTN_DIS_INF_LIT);
			}
			if (BTN_CONTAR!=null) {
				valorSubmit.append ("&").append ("BTN_CONTAR").append("=").append (BTN_CONTAR);
			}
			if (BTN_CONTAR_LIT!=null) {
				valorSubmit.append ("&").append ("BTN_CONTAR_LIT").append("=").append (BTN_CONTAR_LIT);
			}
			if (FILTRO_NOVISIB!=null) {
				// FILTRO_NOVISIB and TEXTO_INF use URLEncoder with UTF-8 directly instead of
				// UtilidadesHTTP.urlEncode. URLEncoder writes a space as + and ' as %27, so "a b'"
				// becomes "a+b%27".
				valorSubmit.append ("&").append ("FILTRO_NOVISIB").append("=").append (URLEncoder.encode(FILTRO_NOVISIB, "UTF-8"));
			}
			// FILTRO_OBLIG goes in unencoded, so a value such as A=1&B=2 would be read as the
			// separate parameters FILTRO_OBLIG=A=1 and B=2.
			if (FILTRO_OBLIG!=null) {
		    	valorSubmit.append("&").append("FILTRO_OBLIG").append("=").append(FILTRO_OBLIG);
		    }
			if(TEXTO_INF!=null){
				valorSubmit.append ("&").append ("TEXTO_INF").append("=").append (URLEncoder.encode(TEXTO_INF, "UTF-8"));
			}
			
			// The URL ends up inside a single-quoted JavaScript string, which itself sits inside a
			// double-quoted HTML attribute. Values not URL-encoded must therefore contain neither ' nor ".
			boton.append("<input type=\"button\" name=\"BOTON")
					.append(NUM)
					.append("\" value=\"...\" class=\"boton\" onClick=\"abreVentanaSelector('")
					.append (valorSubmit.toString())
					.append ("','")
					.append(NUM)
					.append("' )\"/>");

			// TagSupport's default doStartTag returns SKIP_BODY. Any tag body is therefore
			// ignored, and this print is the tag's only output.
			pageContext.getOut().print(boton.toString());

		} catch( Throwable excep)  {
			throw new javax.servlet.jsp.JspTagException("Ocurri\u00f3 un problema al ejecutar el tag", excep);
		}

		// EVAL_PAGE lets the container go on rendering the rest of the JSP after the tag.
		return EVAL_PAGE;

    }


	/**
	 * Passing null here gives the same result as leaving NUM unset: doEndTag maps it to -1.
	 */
	public void setNUM(Integer num) {
		NUM = num;
	}

	public void setTABLA(String string) {
		TABLA = string;
	}
	public void setFILTRO(String string) {
		FILTRO = string;
	}
	

	public void setORDEN(String string) {
		ORDEN = string;
	}

	public void setSALIDA(String string) {
		SALIDA = string;
	}

	public void setSUPER(String string) {
		SUPER = string;
	}

	public void setCONSULTOR(String string) {
		CONSULTOR = string;
	}

	public void setMCAT(String string) {
		MCAT = string;
	}

	public void setMFILTRODEF(String string) {
		MFILTRODEF = string;
	}

	public void setMORDEN(String string) {
		MORDEN = string;
	}

	public void setMSALIDA(String string) {
		MSALIDA = string;
	}

	public void setNUMFILASFILTRO(String string) {
		NUMFILASFILTRO = string;
	}

	public void setOTROS(String string) {
		OTROS = string;
	}
	
	public void setFILTRO2(String string) {
		FILTRO2 = string;
	}

	public void setFILTROSQL(String string) {
		FILTROSQL = string;
	}

	public void setMSELFILTRO(String string) {
		MSELFILTRO = string;
	}
	public void setSALIDA_OBLIG(String salida_oblig) {
		SALIDA_OBLIG = salida_oblig;
	}
	public void setORDEN_OBLIG(String orden_oblig) {
		ORDEN_OBLIG = orden_oblig;
	}
	public void setBTN_CONS(String btn_cons) {
		BTN_CONS = btn_cons;
	}

	public void setBTN_EXP(String btn_exp) {
		BTN_EXP = btn_exp;
	}
	public void setBTN_EXP_LIT(String btn_exp_lit) {
		BTN_EXP_LIT = btn_exp_lit;
	}

	/**
	 * Unlike the upper-case setters, this setter and setBtnDisInfLit follow JavaBeans naming.
	 * Their attribute names are therefore btnDisInf and btnDisInfLit, while the URL parameters are
	 * still BTN_DIS_INF and BTN_DIS_INF_LIT.
	 */
	public void setBtnDisInf(String btn_dis_inf) {
		BTN_DIS_INF = btn_dis_inf;
	}

        public void setBtnDisInfLit(String btn_dis_inf_lit) {
                BTN_DIS_INF_LIT = btn_dis_inf_lit;
        }


	public void setBTN_CONS_LIT(String btn_cons_lit) {
		BTN_CONS_LIT = btn_cons_lit;
	}
	public void setBTN_CONS_SIGESTADO(String btn_cons_sigestado) {
		BTN_CONS_SIGESTADO = btn_cons_sigestado;
	}
	public void setBTN_CONS_SIGACCION(String btn_cons_sigaccion) {
		BTN_CONS_SIGACCION = btn_cons_sigaccion;
	}
	public void setBTN_EXP_SIGESTADO(String btn_exp_sigestado) {
		BTN_EXP_SIGESTADO = btn_exp_sigestado;
	}
	public void setBTN_EXP_SIGACCION(String btn_exp_sigaccion) {
		BTN_EXP_SIGACCION = btn_exp_sigaccion;
	}
	public void setBTN_CONTAR(String btn_contar) {
		BTN_CONTAR = btn_contar;
	}
	public void setBTN_CONTAR_LIT(String btn_contar_lit) {
		BTN_CONTAR_LIT = btn_contar_lit;
	}
	public void setAYUDA(String string)
	{
		AYUDA = string;	}
	
	public void setFILTRO_NOVISIB(String filtro_novisib) {
		FILTRO_NOVISIB = filtro_novisib;
	}
    public void setFILTRO_OBLIG(String filtro_oblig) {
		FILTRO_OBLIG = filtro_oblig;
	}
    
    /**
     * The value is URL-encoded in UTF-8 only when doEndTag appends it, not here.
     */
    public void setTEXTO_INF(String texto_inf){
		TEXTO_INF = texto_inf;
	}
}
