/*
 * Quartz job that calls componerFirmaYAlmacenarENI on a new ENIDocumentosPort_Impl. It takes
 * twelve values from param1 to param12 of the job's JobDataMap and leaves the ResultadoSGIFE under
 * ret.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.ENIDocumentosPort_Impl;
import es.cylenia.servicio.CompiladoWS.ResultadoSGIFE;
import es.cylenia.servicio.CompiladoWS.TipoMetadatos;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales;

import java.math.BigInteger;
import java.rmi.RemoteException;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class CargadorComponerFirmaYAlmacenarENI implements Job {

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			ENIDocumentosPort_Impl enipuerto = new ENIDocumentosPort_Impl();
			AutenticacionSGIFE firmante = (AutenticacionSGIFE) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param1);
			BigInteger id = (BigInteger) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param2);
			byte[] firmaEnHash = (byte[]) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param3);
			// falmacenar stays a boxed Boolean and is passed on as one, so a missing param4
			// arrives as null rather than failing here. presentar under param5 is unboxed, so it
			// must be present.
			Boolean falmacenar = (Boolean) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param4);
			boolean presentar = (Boolean) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param5);
			String desafio = (String) context.getJobDetail().getJobDataMap().get(ContextoHilo.param6);
			String x509base64 = (String) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param7);
			TipoMetadatos met = (TipoMetadatos) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param8);
			TipoMetadatosAdicionales metAdic = (TipoMetadatosAdicionales) context
					.getJobDetail().getJobDataMap().get(ContextoHilo.param9);
			String boe = (String) context.getJobDetail().getJobDataMap().get( ContextoHilo.param10);
			String posicionFirma = (String) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param11);
			String xml_infoAdicionalPDF = (String) context.getJobDetail().getJobDataMap()
					.get(ContextoHilo.param12);
			// Map keys and argument order differ here. boe (param10) and posicionFirma (param11)
			// are passed before met (param8) and metAdic (param9).
			ResultadoSGIFE resultado = enipuerto.componerFirmaYAlmacenarENI(firmante, id, firmaEnHash,
					falmacenar, presentar, desafio, x509base64, boe, posicionFirma, met, metAdic,
					xml_infoAdicionalPDF);
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret, resultado);
		} catch (RemoteException e) {
			// On failure ret holds the String "KO@" plus the message instead of a ResultadoSGIFE.
			// Anyone reading ret has to check its type.
			context.getJobDetail().getJobDataMap().put(ContextoHilo.ret, "KO@" + e.getMessage());
		}
	}

}
