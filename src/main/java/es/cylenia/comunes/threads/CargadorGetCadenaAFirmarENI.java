/*
 * Quartz job that gets the bytes to be signed from ENIDocumentosPort_Impl.getCadenaAFirmarENI. It
 * uses eight values read from param1 to param8 of the job's JobDataMap and stores the returned
 * byte array under ret.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.ENIDocumentosPort_Impl;
import es.cylenia.servicio.CompiladoWS.EnumAcuerdos;
import es.cylenia.servicio.CompiladoWS.EnumTipoVersFirma;

import java.math.BigInteger;
import java.rmi.RemoteException;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CargadorGetCadenaAFirmarENI implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			ENIDocumentosPort_Impl enipuerto = new ENIDocumentosPort_Impl();
			AutenticacionSGIFE aut = (AutenticacionSGIFE) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param1);
			BigInteger id = (BigInteger) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param2);
			String idOperador = (String) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param3);
			String resultado = (String) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param4);
			// The casts, not the variable names, fix what the scheduler must store: an
			// EnumAcuerdos under param5 and a byte array under param6.
			EnumAcuerdos username = (EnumAcuerdos) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param5);
			byte[] x509base64 = (byte[]) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param6);
			String dnis = (String) context.getJobDetail().getJobDataMap().get(ContextoHilo.param7);
			EnumTipoVersFirma estandarYVersionFirma = (EnumTipoVersFirma) context.getJobDetail()
					.getJobDataMap().get(ContextoHilo.param8);
			byte[] cadena = enipuerto.getCadenaAFirmarENI(aut, id, idOperador, resultado, username,
					x509base64, dnis, estandarYVersionFirma);
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret, cadena);
		} catch (RemoteException e) {
			// On RemoteException ret gets a String, "KO@" plus the message. Success stores a
			// byte[], so the runtime type of ret tells the two outcomes apart.
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret, "KO@" + e.getMessage());
		}
	}

}
