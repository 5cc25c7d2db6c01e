/*
 * Builds an Excel workbook in the binary HSSF format with Apache POI, one sheet per query.
 * nuevoDocumento must run first: it creates the workbook and the cell styles that agregarConsulta
 * applies, and cerrarDocumento then writes the whole workbook to the path from getPath(). Each
 * agregarConsulta call writes a title row, a reserved warning row, a header row and one row per
 * fetched record, rendering each value by the first letter of its column format. It stops after
 * 65000 data rows and shows a warning instead. Finally it narrows column widths until their summed
 * lengths fit the per-sheet character budget.
 */
package ip2.comun.exportador.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.utilidades.Utilidades;
import ip2.comun.utilidades.formateo.SQL;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;

/**
 * Exporta una o varias consultas a una hoja Excel.
 * 
 */
public class ExportadorXLS extends ExportadorGenerico {

   /**
    * Class name passed to every ExcepcionTecnica as the origin of the failure.
    */
   private static final String ESTA_CLASE = ExportadorXLS.class.getName();

   /**
    * Constante que indica el nº máximo de filas que puede tener cada hoja
    */
   private static final int MAX_REGISTROS_POR_HOJA = 65000;

   /**
    * Formato de una cadena de texto que indique una fecha para celdas de tipo
    * fecha en Excel.
    */
   private static final String FORMATO_XLS_FECHA = "m/d/yy";

   /**
    * Workbook being built, held in memory until cerrarDocumento writes it; it is only set once
    * nuevoDocumento has run.
    */
   HSSFWorkbook libro;

   /**
    * Counts agregarConsulta calls and numbers both the sheet name and the title text, so the third
    * query lands on sheet "Consulta 3".
    */
   private int numConsultas = 0;

   /**
    * Starting per-column cap, in characters, for the width reduction at the end of
    * agregarConsulta; a local copy is lowered by one on each pass.
    */
   private short MAX_CARACTERES_POR_COLUMNA = 20;

   /**
    * Upper bound for the sum of all column lengths; the width loop keeps shrinking columns until
    * the total is at or below it.
    */
   private short MAX_CARACTERES_POR_HOJA = 100;

   /**
    * Factor de escala aplicado al ancho de las columnas en Excel.
    */
   private static final short FACTOR_ANCHO = 330;

   /**
    * Almacena la longitud real de cada cadena.
    */
   private short[] longitudes;

   /**
    * Title-row style: solid fill and a bold 12-point font, without borders.
    */
   private HSSFCellStyle estiloCabecera;

   /**
    * Used for native Date cells and for the date text produced by R, T and F columns.
    */
   private HSSFCellStyle estiloDatoFecha;

   /**
    * Wrapping style used for null values and for free text.
    */
   private HSSFCellStyle estiloDatoGeneral;

   /**
    * Used for N columns, whose values are written as already formatted text.
    */
   private HSSFCellStyle estiloDatoNumerico;

   /**
    * Header-row style for the column names.
    */
   private HSSFCellStyle estiloNombreColumnas;

   /**
    * Style of the truncation warning in row 1.
    */
   private HSSFCellStyle estiloAviso;

   /**
    * Turns Date values and numeric date values into display text.
    */
   private FormateadorFechas formatF = new FormateadorFechas();

   /**
    * Formats N-column numbers when no scaling applies.
    */
   private FormateadorNumeros formatN = new FormateadorNumeros();

   /**
    * (non-Javadoc)
    * 
    * @see ip2.comun.exportador.accesobd.ExportadorGenerico#nuevoDocumento()
    */
   @Override
   public void nuevoDocumento() throws ExcepcionTecnica {
      // A new workbook drops any sheets built earlier by this instance.
      libro = new HSSFWorkbook();

      // The styles are created after libro because each one is created by, and stored in, that
      // workbook.
      estiloCabecera = creaEstiloCabecera();
      estiloDatoFecha = creaEstiloDatoFecha();
      estiloDatoGeneral = creaEstiloDatoGeneral();
      estiloDatoNumerico = creaEstiloDatoNumerico();
      estiloNombreColumnas = creaEstiloNombreColumnas();
      estiloAviso = creaEstiloAviso();
   }

   /**
    * @throws ExcepcionTecnica
    *             (non-Javadoc)
    * @see ip2.comun.exportador.accesobd.ExportadorGenerico#agregarConsulta(ip2.comun.exportador.accesobd.ConsultaSQL)
    */
   @Override
   public void agregarConsulta(ConsultaSQL consulta)
         throws ExcepcionTecnica {
      try {
         // Incremented before any other work, so the counter advances even if this query then
         // fails.
         numConsultas++;
         // Titles are prepared here, before getTitulosColumnas is read for the merges and the
         // header row.
         consulta.procesaTitulosColumnas();

         HSSFSheet hoja = null;
         HSSFRow fila = null;
         HSSFCell celda = null;
         HSSFPrintSetup ps = null;

         hoja = libro.createSheet("Consulta " + numConsultas);
         // The sheet prints in landscape, scaled to fit one page high and one page wide.
         ps = hoja.getPrintSetup();
         ps.setPaperSize((short) 9);
         ps.setLandscape(true);
         ps.setFitHeight((short) 1);
         ps.setFitWidth((short) 1);

         // Rows 0 and 1 hold the title and the warning, row 2 stays empty, row 3 holds the column
         // names and data starts at row 4; contadorFilas always points at the next row to create.
         int contadorFilas = 3;

         // En la fila 0, incluimos la identificación de la consulta con un
         // atributo generado automáticamente:
         fila = hoja.createRow(0);
         // The char '\0' is the value zero, so this is column 0.
         celda = fila.createCell((short) '\0');
         StringBuffer textoCelda = new StringBuffer(
               "Resultados para la Consulta ")
               .append(numConsultas);

         HSSFRichTextString hssfString = new HSSFRichTextString(textoCelda.toString());
         celda.setCellValue(hssfString);
         celda.setCellStyle(estiloCabecera);

         // La fila 1 queda reservada para el aviso que se muestra si la
         // consulta se trunca.
         fila = hoja.createRow(1);
         // Created empty now so the truncation branch can fetch it later with getRow(1) and
         // getCell(0).
         celda = fila.createCell((short) '\0');

         // Mezclamos celdas para la información de la fila 0:
         short cols = (short) consulta.getTitulosColumnas().size();
         // The merge is at least five columns wide, so the title of a narrow query still has room.
         // Region bounds are inclusive: with 3 titles cols becomes 5 and the merge spans columns 0
         // to 5.
         if (cols < 5) cols = 5;
         hoja.addMergedRegion(new Region(0, (short) '\0', 0, cols));

         // Mezclamos celdas de la fila 1:
         hoja.addMergedRegion(new Region(1, (short) 0, 1, cols));

         String[] cabecera;
         // Obtenemos los nombre de las columnas:
         // Indicar siempre el índice correcto. En este caso estamos
         // haciéndolo por secuencia
         fila = hoja.createRow(contadorFilas++);
         // The title count fixes how many columns each data row reads; record entries past that
         // position are ignored.
         cabecera = consulta.getTitulosColumnas().toArray(
               new String[0]);
         // Widths start at each trimmed title length, and only text values in the default case
         // raise them; dates and numbers are never measured.
         longitudes = new short[cabecera.length];
         for (short i = 0; i < cabecera.length; i++) {
            longitudes[i] = (short) cabecera[i].trim().length();
            celda = fila.createCell(i);
            celda.setCellStyle(estiloNombreColumnas);
            celda.setCellValue(new HSSFRichTextString(cabecera[i].trim()));
         }
         // Añadimos una celda "blanca" por coherencia con el resto de
         // celdas de columnas:
         celda = fila.createCell((short) cabecera.length);
         // An extra empty cell at index cabecera.length fills the narrow spacer column whose width
         // is set at the end.
         celda.setCellValue(new HSSFRichTextString(""));

         HashMap tabla = null;
         Object obj = null;
         String datos = null;
         HSSFCellStyle estiloCelda = null;
         String[] formatos;
         // formatos, importes and superficies are indexed by column position alongside cabecera,
         // so each must have at least as many entries as there are titles.
         formatos = consulta.getFormatoColumnas().toArray(
               new String[0]);
         Boolean[] importes;
         importes = consulta.getImporteColumnas().toArray(
               new Boolean[0]);
         Boolean[] superficies;
         superficies = consulta.getSuperficieColumnas()
               .toArray(new Boolean[0]);
         // Scaling settings are read once per query and apply to every N column flagged as an
         // amount or a surface.
         String tipoEscala = consulta.getTipoEscala();
         String escala = consulta.getEscala();
         boolean escalar = consulta.isEscalar();

         // Each next() returns one record as a map keyed by 1-based column position, or null when
         // no records remain.
         while ((tabla = consulta.next()) != null) {

            // Excel no puede almacenar más de 65.5K registros por hoja. Por
            // ello tenemos que generar un aviso, pues se puede dar el caso de
            // consultas que no se exportarían "enteras" y en este caso
            // debemos avisar para que esto se pueda evitar añadiendo más
            // condiciones a las búsquedas.
            if (contadorFilas > 65003) {
               // Buscando las celdas que ya tenemos creadas en la cabecera de
               // la hoja,
               // creamos una celda para indicar que se ha alcanzado el
               // máximo
               // y, por tanto, que los resultados en esta hoja deben ser
               // repasados...
               // también le ajustamos la altura de esta fila para que sea
               // suficientemente visible:
               fila = hoja.getRow(1);
               // Data starts at row 4, so the check lets rows 4 to 65003 be written, exactly
               // MAX_REGISTROS_POR_HOJA = 65000 records, and fires when contadorFilas reaches
               // 65004. The taller row makes room for the warning in row 1, which has stayed empty
               // until now.
               fila.setHeightInPoints((float) 50);
               // Column 0 of row 1 was created at the start, so getCell finds it, and the merge
               // over row 1 spreads the text across the table width.
               celda = fila.getCell((short) '\0');

               StringBuffer sb = new StringBuffer();
               sb.append(
                     "ATENCIÓN: una exportación a Excel sólo puede contener como máximo ")
               .append(MAX_REGISTROS_POR_HOJA)
               .append(
                     " registros, debido a las limitaciones de Microsoft Excel. "
                     + "Por ello su consulta ha sido truncada a ")
               .append(MAX_REGISTROS_POR_HOJA)
               .append(
                     " filas. Pruebe limitar la búsqueda o utilizar otro "
                     + "formato de salida como Access.");

               HSSFCell cell = celda;
               cell.setCellType(HSSFCell.CELL_TYPE_STRING);
               cell.setCellStyle(estiloAviso);
               // The warning becomes the selected cell when the file is opened.
               cell.setAsActiveCell();
               celda.setCellValue(new HSSFRichTextString(sb.toString()));
               // Leaves the loop, so this row and the remaining rows of the query are not
               // exported.
               break;
            }

            fila = hoja.createRow(contadorFilas++);
            for (int i = 0; i < cabecera.length; i++) {

               // Integer(i + 1) because record keys are 1-based while title positions are 0-based.
               obj = tabla.get(new Integer(i + 1));
               celda = fila.createCell((short) i);

               // A null value becomes an empty text cell with the general style, whatever the
               // column format is.
               if (obj == null) {
                  celda.setCellValue(new HSSFRichTextString(""));
                  estiloCelda = estiloDatoGeneral;

               } else {

                  // Any Date value becomes a native Excel date cell regardless of the column
                  // format; only non-Date values reach the switch.
                  if (obj instanceof Date) {
                     celda.setCellValue((Date) obj);
                     estiloCelda = estiloDatoFecha;
                  } else {

                     // The first character of the column format picks the rendering; R and F pass
                     // the number's string to formatearFecha with true and false respectively, and
                     // N goes through the number formatter or the scaling helpers.
                     switch (formatos[i].charAt(0)) {
                        case 'D': {
                           celda.setCellValue((Date) obj);
                           estiloCelda = estiloDatoFecha;
                           break;
                        }
                        case 'R': {
                           // R, T and F produce text cells rather than Excel dates, even though
                           // they carry the date style.
                           celda.setCellValue(new HSSFRichTextString(
                                 formatF.formatearFecha(
                                       ((Number) obj).toString(), true)));
                           estiloCelda = estiloDatoFecha;
                           break;
                        }
                        case 'T': {
                           celda.setCellValue(new HSSFRichTextString(
                                 formatF.formatearFecha((java.util.Date) obj,
                                       true)));
                           estiloCelda = estiloDatoFecha;
                           break;
                        }
                        case 'F': {
                           celda.setCellValue(new HSSFRichTextString(
                                 formatF.formatearFecha(
                                       ((Number) obj).toString(), false)));
                           estiloCelda = estiloDatoFecha;
                           break;
                        }
                        case 'N': {
                           // With scaling on, an amount flag takes precedence over a surface flag,
                           // and a null flag counts as false; with scaling off, or with neither
                           // flag set, formatearNumero is used.
                           if (escalar) {
                              if (importes[i] != null && importes[i].booleanValue()) {
                                 celda.setCellValue(new HSSFRichTextString(
                                       Utilidades.escalarImporte((Number) obj, tipoEscala,
                                             escala, false)));
                              } else if (superficies[i] != null
                                    && superficies[i].booleanValue()) {
                                 celda.setCellValue(new HSSFRichTextString(
                                       Utilidades.escalarSuperficie((Number) obj, tipoEscala,
                                             escala, false)));
                              } else {
                                 celda.setCellValue(new HSSFRichTextString(
                                       formatN.formatearNumero((Number) obj, false)));
                              }
                           } else {
                              celda.setCellValue(new HSSFRichTextString(
                                    formatN.formatearNumero((Number) obj, false)));
                           }

                           // The value is stored as a text cell, so the string keeps the exact
                           // form the formatter gave it.
                           estiloCelda = estiloDatoNumerico;
                           break;
                        }
                        default: {
                           celda.setCellValue(new HSSFRichTextString(obj.toString()
                                 .trim()));
                           estiloCelda = estiloDatoGeneral;

                           // Only this branch widens a column: a 35-character value in a column
                           // whose title has 10 characters raises longitudes[i] from 10 to 35.
                           if (obj.toString().trim().length() > longitudes[i]) {
                              longitudes[i] = (short) obj.toString().trim().length();
                           }
                           break;
                        }
                     }
                  }
               }

               // The style is set after the value in every branch, so each data cell ends with
               // exactly one of the data styles.
               celda.setCellStyle(estiloCelda);

            }

            // Añadimos una celda "blanca" por coherencia con el resto de
            // celdas de columnas:
            celda = fila.createCell((short) cabecera.length);
            // Same spacer cell as in the header row, so every row is one cell wider than its data.
            celda.setCellValue(new HSSFRichTextString(""));

         }

         // Si la suma de los caracteres se va por encima de una sóla página,
         // hacemos 2 cosas:
         // -reducimos el nº máximo de caracteres por columna
         // -lo aplicamos en cascada caracter a caracter hasta que el total de
         // caracteres visibles entre todas las columnas
         // sea compatible con la impresión de una sola página.
         short total = 0;
         // Lengths are summed as shorts, both here and inside the reduction loop.
         for (short i = 0; i < longitudes.length; i++) {
            total = (short) (total + longitudes[i]);
         }
         short max = MAX_CARACTERES_POR_COLUMNA;
         // Example: six columns of 30 characters total 180. The passes cap them at 20 (total 120),
         // then 19 (114), 18 (108), 17 (102) and 16 (96), which ends the loop. A starting total of
         // 100 or less leaves the measured lengths as they are.
         while (total > MAX_CARACTERES_POR_HOJA) {
            total = 0;
            for (short i = 0; i < cabecera.length; i++) {
               if (longitudes[i] > max) longitudes[i] = max;
               total = (short) (total + longitudes[i]);
            }
            max--;
         }

         // Ajustamos el ancho a la longitud máxima:
         for (short i = 0; i < cabecera.length; i++) {
            // POI column widths are in 1/256 of a character, so the factor 330 gives about 1.3
            // character widths per character; a length of 16 becomes 5280.
            hoja.setColumnWidth(i, (short) (longitudes[i] * FACTOR_ANCHO));
         }

         // Damos un ancho pequeño a la columna resto:
         hoja.setColumnWidth((short) cabecera.length, (short) 100);

      } catch (SQLException sqle) {
         // The SQL text becomes the message attribute; the Oracle error code from the exception is
         // preferred, and FRACC.DAO.TEC.017 is used only when none is found.
         String[] atrs = { consulta.getSql().toString() };
         String cod = SQL.getCodigoErrorOracle(sqle);
         cod = (cod == null ? "FRACC.DAO.TEC.017" : cod);
         throw new ExcepcionTecnica(cod, atrs, ESTA_CLASE, "agregarConsulta",
               sqle, "");
      } catch (OutOfMemoryError oom) {
         // Running out of memory while filling a large sheet is reported as an ExcepcionTecnica,
         // like the other technical failures.
         throw new ExcepcionTecnica("FRACC.REC.TEC.003", ESTA_CLASE,
               "agregarConsulta", oom, "ESTE PROCESAMIENTO HA AGOTADO LA MEMORIA DEL "
               + "SERVIDOR!!!");
      }
   }

   /**
    * (non-Javadoc)
    * 
    * @see ip2.comun.exportador.accesobd.ExportadorGenerico#cerrarDocumento()
    */
   @Override
   public void cerrarDocumento() throws ExcepcionTecnica {
      try {
         // The whole workbook is written at once; the inner finally closes the stream even when
         // write fails, and an IOException from opening, writing or closing is wrapped.
         FileOutputStream out = new FileOutputStream(super.getPath());
         try {
            libro.write(out);
         } finally {
            out.close();
         }
      } catch (IOException ioe) {
         throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE,
               "cerrarDocumento", ioe, "");
      }
   }

   /**
    * Thin borders on every side, no wrapping and the built-in m/d/yy format, which Excel uses to
    * show the native Date cells.
    */
   private HSSFCellStyle creaEstiloDatoFecha() {
      HSSFCellStyle estilo = libro.createCellStyle();
      estilo.setWrapText(false);

      estilo.setBorderBottom(HSSFCellStyle.BORDER_THIN);
      estilo.setBottomBorderColor((short) 17);
      estilo.setBorderLeft(HSSFCellStyle.BORDER_THIN);
      estilo.setLeftBorderColor((short) 17);
      estilo.setBorderRight(HSSFCellStyle.BORDER_THIN);
      estilo.setRightBorderColor((short) 17);
      estilo.setBorderTop(HSSFCellStyle.BORDER_THIN);
      estilo.setTopBorderColor((short) 17);

      HSSFFont fuente = libro.createFont();
      fuente.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
      estilo.setFont(fuente);

      libro.createDataFormat();
      estilo.setDataFormat(HSSFDataFormat.getBuiltinFormat(FORMATO_XLS_FECHA));

      return estilo;
   }

   /**
    * Wraps text, so long free-text values make the row taller instead of running into the next
    * column.
    */
   private HSSFCellStyle creaEstiloDatoGeneral() {
      HSSFCellStyle estilo = libro.createCellStyle();
      estilo.setWrapText(true);

      estilo.setBorderBottom(HSSFCellStyle.BORDER_THIN);
      estilo.setBottomBorderColor((short) 17);
      estilo.setBorderLeft(HSSFCellStyle.BORDER_THIN);
      estilo.setLeftBorderColor((short) 17);
      estilo.setBorderRight(HSSFCellStyle.BORDER_THIN);
      estilo.setRightBorderColor((short) 17);
      estilo.setBorderTop(HSSFCellStyle.BORDER_THIN);
      estilo.setTopBorderColor((short) 17);

      HSSFFont fuente = libro.createFont();
      fuente.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
      estilo.setFont(fuente);

      libro.createDataFormat();
      estilo.setDataFormat(HSSFDataFormat.getBuiltinFormat("General"));

      return estilo;
   }

   /**
    * Thin borders, no wrapping and the built-in 0.00 format.
    */
   private HSSFCellStyle creaEstiloDatoNumerico() {
      HSSFCellStyle estilo = libro.createCellStyle();
      estilo.setWrapText(false);

      estilo.setBorderBottom(HSSFCellStyle.BORDER_THIN);
      estilo.setBottomBorderColor((short) 17);
      estilo.setBorderLeft(HSSFCellStyle.BORDER_THIN);
      estilo.setLeftBorderColor((short) 17);
      estilo.setBorderRight(HSSFCellStyle.BORDER_THIN);
      estilo.setRightBorderColor((short) 17);
      estilo.setBorderTop(HSSFCellStyle.BORDER_THIN);
      estilo.setTopBorderColor((short) 17);

      HSSFFont fuente = libro.createFont();
      fuente.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
      estilo.setFont(fuente);

      libro.createDataFormat();
      estilo.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.00"));

      return estilo;
   }

   /**
    * Filled background with a bold 12-point font, used only for the title in row 0.
    */
   private HSSFCellStyle creaEstiloCabecera() {
      HSSFCellStyle estilo = libro.createCellStyle();
      estilo.setFillForegroundColor((short) 17);
      estilo.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
      HSSFFont fuente = libro.createFont();
      fuente.setColor((short) 9);
      fuente.setFontHeightInPoints((short) 12);
      fuente.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
      estilo.setFont(fuente);

      return estilo;
   }

   /**
    * Medium borders, bold Courier New and wrapping, so long titles break inside narrowed columns.
    */
   private HSSFCellStyle creaEstiloNombreColumnas() {
      HSSFCellStyle estilo = libro.createCellStyle();
      estilo.setWrapText(true);

      estilo.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
      estilo.setBottomBorderColor((short) 17);
      estilo.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
      estilo.setLeftBorderColor((short) 17);
      estilo.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
      estilo.setRightBorderColor((short) 17);
      estilo.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
      estilo.setTopBorderColor((short) 17);

      HSSFFont fuente = libro.createFont();
      fuente.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
      fuente.setFontName("Courier New");
      estilo.setFont(fuente);

      return estilo;
   }

   /**
    * Bold 12-point font, no wrapping and justified alignment for the truncation message.
    */
   private HSSFCellStyle creaEstiloAviso() {
      HSSFFont fuente;
      HSSFCellStyle estilo = libro.createCellStyle();
      estilo = libro.createCellStyle();
      fuente = libro.createFont();
      fuente.setColor((short) 10);
      fuente.setFontHeightInPoints((short) 12);
      fuente.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
      estilo.setFont(fuente);
      estilo.setWrapText(false);
      HSSFCellStyle style = estilo;
      estilo.setAlignment(HSSFCellStyle.ALIGN_JUSTIFY);
      return estilo;
   }

}
