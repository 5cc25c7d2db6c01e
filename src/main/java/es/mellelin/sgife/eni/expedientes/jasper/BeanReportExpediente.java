/*
 * Mutable bean that holds one TipoExpedienteInsideConMAdicionales behind a getter and a setter,
 * with no other logic.
 */
package es.mellelin.sgife.eni.expedientes.jasper;

import es.mellelin.sgife.eni.expedientes.bean.TipoExpedienteInsideConMAdicionales;

public class BeanReportExpediente {
	private TipoExpedienteInsideConMAdicionales expediente;

	public TipoExpedienteInsideConMAdicionales getExpediente() {
		return expediente;
	}

	public void setExpediente(TipoExpedienteInsideConMAdicionales expediente) {
		this.expediente = expediente;
	}
}
