/*
 * Turns an expediente into PDF bytes with JasperReports. The template is loaded from a directory,
 * compiled on every call, filled with a one-record bean data source and exported in memory. Any
 * failure is printed and gives a null result. main builds a sample expediente with metadata, one
 * additional metadatum and a nested index, renders it and writes the PDF to a file named with a
 * timestamp.
 */
package es.mellelin.sgife.eni.expedientes.jasper;

import es.mellelin.sgife.eni.expedientes.bean.EnumeracionEstados;
import es.mellelin.sgife.eni.expedientes.bean.MetadatoAdicional;
import es.mellelin.sgife.eni.expedientes.bean.TipoDocumentoIndizado;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpedienteInsideConMAdicionales;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndice;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.mellelin.sgife.eni.expedientes.bean.TipoMetadatos;
import es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanArrayDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

public class UtilReporteExpediente {

	/**
	 * Public, mutable and static, so a change affects every later call. ".jrxml" is appended to it
	 * and the result is looked up under ruta.
	 */
	public static String nombreReportExpediente = "Expediente";
	
	/**
	 * ruta is concatenated directly, so it must end with a separator: "reports/" becomes
	 * "reports/Expediente.jrxml". Any exception from loading, compiling, filling or exporting
	 * leaves the result as null.
	 */
	public static byte[] crearVisualizacionPDF(TipoExpedienteInsideConMAdicionales expediente, String ruta){
		
		byte[] pdf = null;
		
		try{
		
			// A one-element array makes the report iterate a single record, the expediente, whose
			// bean properties supply the report fields.
			TipoExpedienteInsideConMAdicionales[] datos = new TipoExpedienteInsideConMAdicionales[1];
			datos[0] = expediente;
			JRBeanArrayDataSource ds = new JRBeanArrayDataSource(datos);
			
			JasperDesign jd = JRXmlLoader.load(ruta+nombreReportExpediente+".jrxml");
			JasperReport report = JasperCompileManager.compileReport(jd);
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The same directory is passed to the template as the SUBREPORT_PATH parameter.
			map.put("SUBREPORT_PATH", ruta);
			
			JasperPrint print = JasperFillManager.fillReport(report, map, ds);
			
			pdf = JasperExportManager.exportReportToPdf(print);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return pdf;
	}


	/**
	 * Builds a sample expediente and writes its PDF to disk. An exception from the factory or from
	 * file output propagates out of main.
	 */
	public static void main(String args[]) throws Exception{
		
		DatatypeFactory df = DatatypeFactory.newInstance();
		GregorianCalendar gc = new GregorianCalendar();
	    gc.setTimeInMillis(System.currentTimeMillis());
		// cal comes from the current time and is used both as the opening date and as the date of
		// the first nested index.
		XMLGregorianCalendar cal =  df.newXMLGregorianCalendar(gc);
		
		String ruta = "D:\\workspaces\\jasper\\JasperReportsSGIFE\\ReportExpedientesENI\\";
		
		//Generar Expediente
		TipoExpedienteInsideConMAdicionales exp = new TipoExpedienteInsideConMAdicionales();
		exp.setExpediente(new TipoExpediente());
		exp.getExpediente().setMetadatosExp(new TipoMetadatos());
		exp.getExpediente().getMetadatosExp().setIdentificador("IDENIDELEXPEDIENTE");
		// Three organs are added through the list returned by the getter.
		exp.getExpediente().getMetadatosExp().getOrgano().add("ORGANO1");
		exp.getExpediente().getMetadatosExp().getOrgano().add("ORGANO2");
		exp.getExpediente().getMetadatosExp().getOrgano().add("ORGANO3");
		exp.getExpediente().getMetadatosExp().setVersionNTI("1.0");
		exp.getExpediente().getMetadatosExp().setFechaAperturaExpediente(cal);
		exp.getExpediente().getMetadatosExp().setClasificacion("Clasificación del expediente");
		exp.getExpediente().getMetadatosExp().setEstado(new TipoMetadatos.Estado());
		exp.getExpediente().getMetadatosExp().getEstado().setValue(EnumeracionEstados.E_01);

		exp.setMetadatosAdicionales(new TipoMetadatosAdicionales());
		MetadatoAdicional metadaDatoadicional = new MetadatoAdicional();
		metadaDatoadicional.setNombre("Mi Metadato");
		metadaDatoadicional.setValor("Valor de mi metadato");
		exp.getMetadatosAdicionales().getMetadatoAdicional().add(metadaDatoadicional);
		
		//Generar indice
		exp.getExpediente().setIndice(new TipoIndice());
		TipoDocumentoIndizado doc1 = new TipoDocumentoIndizado();
		doc1.setIdentificadorDocumento("ID_DOC_1");
		TipoDocumentoIndizado doc2 = new TipoDocumentoIndizado();
		doc2.setIdentificadorDocumento("ID_DOC_2");
		
		exp.getExpediente().getIndice().setIndiceContenido(new TipoIndiceContenido());
		// doc1 and doc2 go first; expedienteIndizado1 is appended further down, so the top-level
		// order is doc1, doc2, expedienteIndizado1.
		exp.getExpediente().getIndice().getIndiceContenido().getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(doc1);
		exp.getExpediente().getIndice().getIndiceContenido().getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(doc2);

		// A TipoIndiceContenido is used as an entry of another index's content list, which builds
		// the nested index: expedienteIndizado1 holds doc3 and then expedienteIndizado2.
		TipoIndiceContenido expedienteIndizado1 = new TipoIndiceContenido();
		expedienteIndizado1.setFechaIndiceElectronico(cal);
		TipoDocumentoIndizado doc3 = new TipoDocumentoIndizado();
		doc3.setIdentificadorDocumento("IDDOC3");
		expedienteIndizado1.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(doc3);
		
		
		TipoIndiceContenido expedienteIndizado2 = new TipoIndiceContenido();
		// gc is moved only after cal was built from it, so cal2 falls ten years after the time
		// used for cal, and the two nested indexes carry different dates.
		gc.add(Calendar.YEAR, 10);
		XMLGregorianCalendar cal2 = df.newXMLGregorianCalendar(gc);
		expedienteIndizado2.setFechaIndiceElectronico(cal2);
		TipoDocumentoIndizado doc4 = new TipoDocumentoIndizado();
		doc4.setIdentificadorDocumento("IDDOC4");
		// doc4 is the only document given a hash function, an order and a hash value, so the
		// report sees both filled and empty hash fields.
		doc4.setFuncionResumen("SHA1");
		doc4.setOrdenDocumentoExpediente("1");
		doc4.setValorHuella("HASHHASHHSASH");
		expedienteIndizado2.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(doc4);
		
		expedienteIndizado1.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(expedienteIndizado2);
		

		exp.getExpediente().getIndice().getIndiceContenido().getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(expedienteIndizado1);
		
		//Generar PDF del expediente
		byte[] pdf = UtilReporteExpediente.crearVisualizacionPDF(exp, ruta);
		
		// If generation failed, pdf is null and the write throws, ending main. The millisecond
		// timestamp gives each run its own file name.
		FileOutputStream fos = new FileOutputStream("D://TMP//EXP-"+System.currentTimeMillis()+".pdf");
		fos.write(pdf);
		fos.close();
		
	}
}
