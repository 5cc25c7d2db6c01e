/*
 * Serializable holder of ten optional values. They are set either through one constructor that
 * takes them all in order, or through the no-argument constructor and the setters. No value is
 * checked or derived, so each getter returns what was last stored, including null.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;

public class Otrosdatos
    implements Serializable {
	   /**
	    * Fields are protected, so a subclass can read and write them directly without going
	    * through the setters.
	    */
	   protected String userlogin;
		 protected String sistema;
		 protected String oficina;
		 protected MatrizDatosExtra extra;
		 protected String ethernet;
		 protected String IP;
		 /**
		  * A Boolean object rather than a primitive, so it has three states: true, false, and null
		  * when never set.
		  */
		 protected Boolean tarjeta;
		 protected String tipofechado;
		 protected String nojustificante;
		 protected String infoAdicionalPDFA;
	
		 public Otrosdatos(){}

		 /**
		  * Arguments are assigned in the order listed to the same-named fields; swapping two
		  * String arguments compiles silently, since eight of them share that type.
		  */
		 public Otrosdatos(String userlogin, String sistema, String oficina,
				              MatrizDatosExtra extra, String ethernet, String IP,
				              Boolean tarjeta, String tipofechado, String nojustificante,
				              String infoAdicionalPDFA)
		 {
		        this.userlogin = userlogin;
		        this.sistema = sistema;
		        this.oficina = oficina;
		        this.extra = extra;
		        this.ethernet = ethernet;
		        this.IP = IP;
		        this.tarjeta = tarjeta;
		        this.tipofechado = tipofechado;
		        this.nojustificante = nojustificante;
		        this.infoAdicionalPDFA = infoAdicionalPDFA;
		  }

		  public String getUserlogin() {
		        return userlogin;
		  }

		 public void setUserlogin(String userlogin)
		 {
		     this.userlogin = userlogin;
		 }

		 public String getSistema() {
		     return sistema;
		 }

		 public void setSistema(String sistema) {
		     this.sistema = sistema;
		 }

		 public String getOficina() {
		     return oficina;
		 }

		 public void setOficina(String oficina)
		 {
		     this.oficina = oficina;
		 }

		 public MatrizDatosExtra getExtra() {
		     return extra;
		 }

		 /**
		  * Stores the reference as given, so later changes to that MatrizDatosExtra are seen
		  * through this object.
		  */
		 public void setExtra(MatrizDatosExtra extra)
		 {
		     this.extra = extra;
		 }

		 public String getEthernet() {
		     return ethernet;
		 }

		 public void setEthernet(String ethernet)  {
			 this.ethernet = ethernet;
		 }

		 public String getIP() {
		     return IP;
	 	}

		 public void setIP(String IP) {
		      this.IP = IP;
		 }

		 public Boolean getTarjeta() {
		      return tarjeta;
		 }

		 public void setTarjeta(Boolean tarjeta)
		 {
		     this.tarjeta = tarjeta;
		 }

		 public String getTipofechado() {
	     return tipofechado;
		 }

		 public void setTipofechado(String tipofechado)
		 {
		     this.tipofechado = tipofechado;
		 }

		 public String getNojustificante() {
		     return nojustificante;
		 }

		 public void setNojustificante(String nojustificante)
		 {
		     this.nojustificante = nojustificante;
		 }

		 public String getInfoAdicionalPDFA() {
		     return infoAdicionalPDFA;
		 }

		 public void setInfoAdicionalPDFA(String infoAdicionalPDFA)
		 {
		     this.infoAdicionalPDFA = infoAdicionalPDFA;
		 }

    }
