package ip2.comun.exportador.accesobd;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Esta clase guarda los datos que le van pasando sobre consultas sobre la BD
 * en ficheros CSV que se compactan en un ZIP, junto con un METAINF.TXT que
 * describe sus columnas y una MDB provista en el propio FRACC.
 */
public class ExportadorMDB extends ExportadorGenerico {

	private static final String ESTA_CLASE = ExportadorMDB.class.getName();

	private Traza traza = new Traza(ExportadorMDB.class);

	/**
	 * Copy buffer size in bytes (10 KB) used by nuevaEntradaZIP for each read and write.
	 */
	private final static int TAM_BLOQUE = 10240;

	private static final String METAINF_FILENAME = "METAINF.TXT";

    private static final String FICHERO_MDB_POR_DEFECTO = "consultas.mdb";

    /**
     * Extra resources are resolved relative to this class's package; a missing one is only logged
     * and left out of the ZIP.
     */
    private static final String[] RECURSOS_ZIP = {"LEEME.TXT"};

	private ZipOutputStream zip;

	/**
	 * Número total de consultas añadidas al ZIP que contiene la MDB.
	 * Este campo sirve más que nada para generar los nombres de las tablas en
	 * la MDB.
	 */
	private int numConsultas = 0;

	/**
	 * Un buffer de texto con la información que se escribirá al final en
	 * el METAINF.
	 */
	private StringBuffer metainf = null;

	/**
	 * El separador de campos que se usará en los CSVs que se generarán
	 * para luego cargarlos en la MDB volcada en el ZIP.
	 */
	private char separadorColumnas = ';';

	public ExportadorMDB( String separador ) {
		// Only the first character of the argument is used, so ";;" acts as ";". An empty string
		// throws StringIndexOutOfBoundsException.
		this.separadorColumnas = separador.charAt(0);
	}

	/**
	 * Método que hay que llamar para iniciar la exportación a un
	 * fichero nuevo.
	 * En esta exportadora se crea un ZIP.
     * @throws ExcepcionTecnica Excepción indicando un problema
     *             de acceso a recursos de E/S.
     */
	public void nuevoDocumento() throws ExcepcionTecnica {
		try {
			// The path is normalised before anything is opened, e.g. "informe" becomes
			// "informe.zip" while "A.ZIP" stays as is. Temporary CSV names are built later from
			// this final path.
			if( !getPath().toLowerCase().endsWith(".zip") )
				setPath( getPath() + ".zip" );
			// Closed in cerrarDocumento after zip.
			out = new FileOutputStream( getPath() );

			// crear ZIP
			zip = new ZipOutputStream( out );
			// el método de compresión será DEFLATE.
			zip.setMethod( ZipOutputStream.DEFLATED );
			// This must run before any agregarConsulta(s) call, because the METAINF helpers append
			// to this buffer.
			metainf = new StringBuffer();
		} catch( FileNotFoundException fnfe ) {
			String[] atrs = {getPath()};
			throw new ExcepcionTecnicaAccesoRecursos( "FRACC.REC.TEC.002", atrs, ESTA_CLASE, "nuevoDocumento", fnfe, "" );
		}
	}

	/**
	 * Añade al ZIP una tabla nueva con los datos deconsultas a añadir,
	 * para incluir la MDB.
	 * La tabla en la MDB generalmente va a tener titulos de cada columna
	 * feos, como Col1, Col2, etc., así que aquí hay que indicarle cuáles
	 * son los títulos de cada columna, a ser posible reemplazando los
	 * títulos feos (Col0, Col1, etc.) por los textos cabecera que se le
	 * preguntan al usuario al empezar la exportación.
	 * @param datosExportacion Los datos ya obtenidos de la consulta.
	 */
	public void agregarConsultas( HashMap<String, Collection<? extends Object>> datosExportacion ) throws ExcepcionTecnica {
		// The counter grows once per call, not once per map entry; entry names here come from the
		// map keys.
		numConsultas ++;
		// Each map key yields one "<key>.csv" entry and one METAINF line. ZipOutputStream rejects
		// a repeated entry name with a ZipException, which surfaces below as
		// ExcepcionTecnicaAccesoRecursos.
		for( Map.Entry<String, Collection<? extends Object>> entradaDatosExportables : datosExportacion.entrySet() ) {
			// variables temporales para añadir al ZIP la MDB
			File fichero = new File( getPath() + ".csv." + System.currentTimeMillis() );
			// The temporary CSV sits beside the ZIP as "<ruta>.zip.csv.<millis>" and is written
			// with the same column separator.
			ExportadorCSV expCsv = new ExportadorCSV( separadorColumnas );
			expCsv.setPath( fichero.getAbsolutePath() );

			// iniciar el exportador temporal en CSV
			expCsv.nuevoDocumento();

            // Headers and formats are computed once so the CSV and its METAINF line describe the
            // same columns.
            String[] cabecerasColumnas = ExportadorCSV.getNombresColumnasCabecera(entradaDatosExportables.getValue());
            String[] formatosColumnas = ExportadorCSV.getFormatosColumnas(entradaDatosExportables.getValue());

            // añadir tabla al ZIP
			expCsv.agregarConsulta(cabecerasColumnas, formatosColumnas, entradaDatosExportables.getValue(), entradaDatosExportables.getKey());
            // The CSV writer is closed before the file is reopened for reading, so the ZIP
            // receives the finished file.
            expCsv.cerrarDocumento();
            try {
				// nuevaEntradaZIP closes this FileInputStream itself.
				nuevaEntradaZIP( new FileInputStream( expCsv.getPath() ), entradaDatosExportables.getKey() + ".csv" );
			} catch( FileNotFoundException fnfe ) {
				String[] atrs = {expCsv.getPath()};
				throw new ExcepcionTecnicaAccesoRecursos( "FRACC.REC.TEC.002", atrs, ESTA_CLASE, "agregarConsulta", fnfe, "" );
			} catch( IOException ioe ) {
				throw new ExcepcionTecnicaAccesoRecursos( "FRACC.REC.TEC.002", ESTA_CLASE, "agregarConsulta", ioe, "" );
			} finally {
				// The temporary file is removed once the copy into the ZIP ends, even if it failed;
				// the delete() result is not checked.
				fichero.delete();
			}

			// añadir entrada en el fichero METAINF.TXT
			nuevaEntradaMetainf( cabecerasColumnas, formatosColumnas, entradaDatosExportables.getKey() + ".csv" );
		}

    }

	/**
	 * Añade al ZIP una tabla nueva con los datos deconsultas a añadir,
	 * para incluir la MDB.
	 * La tabla en la MDB generalmente va a tener titulos de cada columna
	 * feos, como Col1, Col2, etc., así que aquí hay que indicarle cuáles
	 * son los títulos de cada columna, a ser posible reemplazando los
	 * títulos feos (Col0, Col1, etc.) por los textos cabecera que se le
	 * preguntan al usuario al empezar la exportación.
	 * @param consulta La consulta cuyos datos se añaden.
	 */
    public void agregarConsulta(ConsultaSQL consulta) throws ExcepcionTecnica {
		// Names follow this shared counter: Consulta1.csv, Consulta2.csv... An earlier
		// agregarConsultas call also advances it, so the next name here would be Consulta2.csv.
		numConsultas ++;

		// variables temporales para añadir al ZIP la MDB
		File fichero = new File( getPath() + ".csv." + System.currentTimeMillis() );
		ExportadorCSV expCsv = new ExportadorCSV( separadorColumnas );
		expCsv.setPath( fichero.getAbsolutePath() );

		// iniciar el exportador temporal en CSV
		expCsv.nuevoDocumento();
		// añadir tabla al ZIP
		expCsv.agregarConsulta( consulta );
        expCsv.cerrarDocumento();
		try {
			// The entry name must match the one written to METAINF just below.
			nuevaEntradaZIP( new FileInputStream( expCsv.getPath() ), "Consulta" + numConsultas + ".csv" );
		} catch( FileNotFoundException fnfe ) {
			String[] atrs = {expCsv.getPath()};
			throw new ExcepcionTecnicaAccesoRecursos( "FRACC.REC.TEC.002", atrs, ESTA_CLASE, "agregarConsulta", fnfe, "" );
		} catch( IOException ioe ) {
			throw new ExcepcionTecnicaAccesoRecursos( "FRACC.REC.TEC.002", ESTA_CLASE, "agregarConsulta", ioe, "" );
		} finally {
			fichero.delete();
		}

		// añadir entrada en el fichero METAINF.TXT
		nuevaEntradaMetainf( consulta, "Consulta" + numConsultas + ".csv" );
	}

	/**
	 * Método que hay que llamar para cerrar el documento tras
	 * añadirle todos las consultas para incluir en la MDB.
     * @throws ExcepcionTecnica Esta excepción ocurrirá si no se
     *            consigue localizar en el CLASSPATH el recurso
     *            MDB necesario para poder realizar la exportación a MDB.
     */
	public void cerrarDocumento() throws ExcepcionTecnica {
		final String NOMBRE_METODO = "cerrarDocumento()";

		try {
			// Entry order in the ZIP is CSVs, then METAINF.TXT, then the MDB, then the extras.
			// With ISO-8859-1, characters outside Latin-1 become '?'.
			nuevaEntradaZIP( new ByteArrayInputStream( metainf.toString().getBytes( "ISO-8859-1" ) ), METAINF_FILENAME );

			InputStream in = null;
			String nombre = null;
			String ficheroMDB = null;

			// recuperar el nombre de la MDB a usar (si es cierto que se
			// quiere pasar al fichero ZIP, mirar más abajo).
            try {
                // A configuration failure is only logged; the default MDB name is used instead.
                ficheroMDB = FraccConfigProperties.getDato("exportador", "access.ficheroMDB");
            } catch (ExcepcionTecnicaAccesoRecursos etAR) {
                StringBuilder info = new StringBuilder("Ocurrió un problema al acceder al fichero de configuración de FRACC para recuperar la propiedad que recoge el nombre del fichero MDB a usar en las exportaciones. Esta propiedad es ").append(FraccConfigProperties.getClave("exportador","access.ficheroMDB")).append(". Se obviará esta excepción y se tomará el nombre del fichero por defecto (").append(FICHERO_MDB_POR_DEFECTO).append(").");
                traza.warn("FRACC.EXP", "cerrarDocumento()", info.toString());
            }
            // A missing or empty setting falls back to consultas.mdb.
            if ("".equals(ficheroMDB) || ficheroMDB == null) {
                ficheroMDB = FICHERO_MDB_POR_DEFECTO;
            }

            // primero intentamos localizar el fichero MDB configurado, y,
            // si no lo encontramos, intentaremos el fichero por defecto.
            in = ExportadorMDB.class.getResourceAsStream(ficheroMDB);
            // Class.getResourceAsStream resolves a name without a leading "/" relative to this
            // class's package.
            if (in == null) {
                traza.warn("FRACC.EXP", "cerrarDocumento()", new StringBuilder("No se ha encontrado el recurso ").append(ficheroMDB).append(" en el CLASSPATH. No se incluirá éste en el ZIP, y se utilizará el fichero por defecto.").toString());

                ficheroMDB = FICHERO_MDB_POR_DEFECTO;
                in = ExportadorMDB.class.getResourceAsStream(ficheroMDB);
                // This is the only fatal case: neither the configured nor the default MDB exists.
                // The finally block still closes the ZIP, leaving the CSVs and METAINF on disk.
                if (in == null) {
                    throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000", ESTA_CLASE, NOMBRE_METODO, "No se pudo localizar el fichero MDB necesario para la exportación, por lo que ésta no pudo llevarse a cabo con éxito.");
                }
            }
            if( in != null ) {
				// extraer el nombre del recurso base a partir del
				// nombre del fichero.
				int index = ficheroMDB.lastIndexOf("/");
				// Only the base name is kept for the entry, e.g. "/plantillas/datos.mdb" becomes
				// "datos.mdb".
				if( index != -1 )
					nombre = ficheroMDB.substring(index+1);
				else
					nombre = ficheroMDB;

				// si no da problemas, seguir
				nuevaEntradaZIP( in, nombre );
			}

            // procesar los ficheros extra a incluir en la exportación.
            for (int i = 0; i < RECURSOS_ZIP.length; i++) {

                in = this.getClass().getResourceAsStream(RECURSOS_ZIP[i]);
                // A missing extra resource is only reported; the loop goes on with the next one.
                if( in == null )
                    traza.warn("FRACC.EXP", "cerrarDocumento()", new StringBuilder("No se ha encontrado el recurso ").append(RECURSOS_ZIP[i]).append(" en el CLASSPATH. No se incluirá en el ZIP.").toString());

                // extraer el nombre del recurso base a partir del
                // nombre del fichero.
                int index = RECURSOS_ZIP[i].lastIndexOf("/");
                if( index != -1 )
                    nombre = RECURSOS_ZIP[i].substring(index+1);
                else
                    nombre = RECURSOS_ZIP[i];

                // si no da problemas, seguir
                if (in != null) {
                    nuevaEntradaZIP( in, nombre );
                }
            }
            // Closing the ZIP writes its central directory through out, so a failure is reported.
            zip.close();

		} catch( UnsupportedEncodingException uee ) {
			throw new ExcepcionTecnica( "FRACC.REC.TEC.000", ESTA_CLASE, "cerrarDocumento", uee, "No se soporta la codificación ISO-8859-1" );
		} catch( IOException ioe ) {
			throw new ExcepcionTecnicaAccesoRecursos( "FRACC.REC.TEC.002", ESTA_CLASE, "cerrarDocumento", ioe, "Problema de E/S" );
		} finally {
			// cerrar ZIP
			try{
				Traza.debug( "FRACC.EXP", ExportadorMDB.class, "cerrarDocumento()", getPath() );
				// Still open here only if an earlier step failed. zip must be closed before out, since
				// closing it writes the ZIP central directory through out. Failures here are only logged.
				zip.close();
				out.close();
			} catch( Throwable t ) {
				Traza.warn( "FRACC.EXP", ExportadorMDB.class, "cerrarDocumento()", "Ocurrió un problema al liberar recursos asociados con la exportación que no se propagará.", t);
			}
		}
	}

	/**
	 * Copies the whole stream into a new entry named nombreEntrada and closes the input. Requires
	 * nuevoDocumento to have opened zip.
	 */
	private void nuevaEntradaZIP( InputStream input, String nombreEntrada ) throws IOException {
		BufferedInputStream in = new BufferedInputStream( input );
		try {

		// iniciar nueva entrada (fichero) en el ZIP
		zip.putNextEntry( new ZipEntry( nombreEntrada ) );

		// buffer para copiar el flujo de entrada al ZIP
		byte[] data = new byte[TAM_BLOQUE];

		// copiar los datos en la entrada abierta
		int leidos = 0;
		// read may return fewer than TAM_BLOQUE bytes; only the leidos bytes read are written, and
		// -1 ends the copy.
		while( ( leidos = in.read( data, 0, TAM_BLOQUE ) ) != -1 )
			zip.write( data, 0, leidos );
		zip.flush();
		// Closing the entry finishes its data so the next putNextEntry starts a separate file.
		zip.closeEntry();

		} finally {
			in.close();
		}
	}

	/**
	 * Appends one line of the form "<entrada>:<col>#<formato>,<col>#<formato>\r\n", e.g.
	 * "Consulta1.csv:NOMBRE#F#2,ALTA#F#14\r\n".
	 */
	private void nuevaEntradaMetainf( ConsultaSQL consulta, String nombreEntrada ) {
		metainf.append( nombreEntrada );
		metainf.append( ':' );
		// The titles are read only after procesaTitulosColumnas() has been called on the query.
		consulta.procesaTitulosColumnas();
		String titulo = null;
		// Titles and formats are read in parallel by index, so the formats list needs at least as
		// many elements as the titles list.
		for( int i = 0; i < consulta.getTitulosColumnas().size(); i ++ ) {
			titulo = consulta.getTitulosColumnas().get(i);
			// parsear nombre columna para Access
			metainf.append( ExportadorCSV.parsearNombreColumnaAccess( titulo ) );
			// separador entre columna y formato
			metainf.append( '#' );
			// formato
			String aux = consulta.getFormatoColumnas().get(i);
			// Compatibilidad
			aux = Cadena.sustituirCadena(aux, "R#",  "F#");
			// Older codes are rewritten for compatibility: "R#2" becomes "F#2", and "D" or "T"
			// becomes "F#14".
			aux = Cadena.sustituirCadena(aux, "D",   "F#14");
			aux = Cadena.sustituirCadena(aux, "T",   "F#14");
			metainf.append( aux );
			// separador columnas
			if( i < consulta.getTitulosColumnas().size()-1 )
				metainf.append( ',' );
		}
		// Every METAINF line ends in CRLF, including the last one.
		metainf.append( "\r\n" );
	}


	/**
	 * Same line layout as the ConsultaSQL variant. formatosColumnas must be at least as long as
	 * nombresColumnasCabecera.
	 */
	private void nuevaEntradaMetainf( String[] nombresColumnasCabecera, String[] formatosColumnas, String nombreEntrada ) {
		metainf.append( nombreEntrada );
		metainf.append( ':' );

		String titulo = null;
		for( int i = 0; i < nombresColumnasCabecera.length; i ++ ) {
			titulo = nombresColumnasCabecera[i];
			// parsear nombre columna para Access
			metainf.append( ExportadorCSV.parsearNombreColumnaAccess( titulo ) );
			// separador entre columna y formato
			metainf.append( '#' );
			// formato
			String aux = formatosColumnas[i];
			// Compatibilidad
			aux = Cadena.sustituirCadena(aux, "R#",  "F#");
			aux = Cadena.sustituirCadena(aux, "D",   "F#14");
			aux = Cadena.sustituirCadena(aux, "T",   "F#14");
			metainf.append( aux );

			// separador columnas
			if( i < nombresColumnasCabecera.length-1 )
				metainf.append( ',' );
		}
		metainf.append( "\r\n" );
	}
}
