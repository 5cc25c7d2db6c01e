/*
 * Streams query results as XML through a SAX ContentHandler backed by an XMLSerializer that writes
 * ISO-8859-1 to the file at getPath(). The calls must run in order: nuevoDocumento opens the file,
 * starts the document and opens the root element; each agregarConsulta writes one complete tabla
 * element with field metadata and one registro per fetched record; cerrarDocumento closes the
 * root, ends the document and closes the stream. Values become text according to the first letter
 * of each column format. No row limit is applied.
 */
package ip2.comun.exportador.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.utilidades.Utilidades;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.SQL;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Exporta una o varias consultas a un documento XML.
 * 
 */
public class ExportadorXML extends ExportadorGenerico {

   /**
    * Class name passed to every ExcepcionTecnica as the origin of the failure.
    */
   private static final String ESTA_CLASE = ExportadorXML.class.getName();

   /**
    * Logs the values that the serializer rejects.
    */
   private Traza traza = new Traza(ExportadorXML.class);

   /** Etiqueta raïz del XML. */
   public static final String TAG_RAIZ = "igae-exporta";

   /** Etiqueta que delimita cada consulta o tabla. */
   public static final String TAG_TABLA = "tabla";

   /** Inicio de la definición de los campos dentro de una tabla. */
   public static final String TAG_METAINF = "meta-inf";

   /** Definición de cada campo dentro de la definición de una tabla. */
   public static final String TAG_CAMPOINF = "campo-inf";

   /** Etiqueta que delimita cada una de las filas de la consulta. */
   public static final String TAG_FILA = "registro";

   /** Etiqueta que delimita cada una de los campos dentro de la fila. */
   public static final String TAG_CAMPO = "campo";

   /** Valor que se incluirá en caso de no existe un campo en el ResultSet. */
   public static final String NULO = "";

   /**
    * Numbers the nombre attribute of each tabla; it is reset to zero in nuevoDocumento.
    */
   private int numConsultas = 0;

   /**
    * Handler through which every element is written; it is set in nuevoDocumento, so
    * agregarConsulta and cerrarDocumento rely on that call having run first.
    */
   ContentHandler hd = null;

   private FormateadorFechas formatF = new FormateadorFechas();

   private FormateadorNumeros formatN = new FormateadorNumeros();

   /**
    * (non-Javadoc)
    * 
    * @see ip2.comun.exportador.accesobd.ExportadorGenerico#nuevoDocumento()
    */
   @Override
   public void nuevoDocumento() throws ExcepcionTecnica {

      try {
         // If the path cannot be opened for writing, the path becomes the message attribute of the
         // exception.
         out = new FileOutputStream(getPath());
      } catch (FileNotFoundException fnfe) {
         String[] atrs = { getPath() };
         throw new ExcepcionTecnica("FRACC.REC.TEC.002", atrs, ESTA_CLASE,
               "nuevoDocumento", fnfe, "");
      }

      try {
         // Output method XML, ISO-8859-1 encoding and indenting on, one space per level.
         OutputFormat of = new OutputFormat("XML", "ISO-8859-1", true);
         of.setIndent(1);
         of.setIndenting(true);

         XMLSerializer serializer = new XMLSerializer(out, of);
         hd = serializer.asContentHandler();

         // Definimos el XML de salida a partir del objeto XMLSerializer:
         hd.startDocument();
         // The root element stays open across all agregarConsulta calls and is closed only in
         // cerrarDocumento.
         hd.startElement("", "", TAG_RAIZ, new AttributesImpl());
         numConsultas = 0;
      } catch (IOException ioe) {
         throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE,
               "nuevoDocumento", ioe, "");
      } catch (SAXException se) {
         throw new ExcepcionTecnica("FRACC.XML.TEC.001", ESTA_CLASE,
               "nuevoDocumento", se, "");
      }
   }

   /**
    * (non-Javadoc)
    * 
    * @see ip2.comun.exportador.accesobd.ExportadorGenerico#agregarConsulta(ip2.comun.exportador.accesobd.ConsultaSQL)
    */
   @Override
   public void agregarConsulta(ConsultaSQL consulta)
         throws ExcepcionTecnica {
      numConsultas++;
      consulta.procesaTitulosColumnas();

      try {

         // Etiqueta <tabla>, con sus atributos:
         AttributesImpl atts = new AttributesImpl();
         // Each tabla carries its sequence name and the SQL text of the query.
         atts.addAttribute("", "", "nombre", "CDATA", "Consulta "
               + numConsultas);
         atts.addAttribute("", "", "sql", "CDATA", consulta.getSql().toString());
         hd.startElement("", "", TAG_TABLA, atts);
         // One attribute object is cleared and reused, so each element gets only the attributes
         // added just before its startElement.
         atts.clear();

         // Etiqueta <meta-inf>
         hd.startElement("", "", TAG_METAINF, atts);

         // Identificación de cada campo de la tabla, en forma:
         // <campo-inf id="1" nombre="NUM_COORDENADA" tipo="N" longitud="20"/>
         int id = 1;
         String col = null;
         String formato = null;
         String tipo = null;
         // Declared outside the loop, so a column whose length cannot be parsed keeps the previous
         // column's value, or 20 for the first column.
         int longitud = 20;
         // Formats and titles are walked in parallel, so the format list must have at least as
         // many entries as the title list.
         Iterator it2 = consulta.getFormatoColumnas().iterator();
         Iterator it = consulta.getTitulosColumnas().iterator();
         while (it.hasNext()) {
            col = ((String) it.next()).trim();
            formato = (String) it2.next();
            // The type is the format's first character alone.
            tipo = "" + formato.charAt(0);
            try {
               // Characters from index 2 on are read as a length: a parsed 35 is capped at 20, and
               // a parsed 8 under the title NUM_COORDENADA (14 characters) is raised to 14, so a
               // title longer than 20 characters wins.
               longitud = Integer.parseInt(formato.substring(2));
               if (longitud > 20) longitud = 20;
               if (longitud < col.length()) longitud = col.length();
            } catch (Exception e) {
            }
            atts.clear();
            // Ids are 1-based, matching the record keys read below.
            atts.addAttribute("", "", "id", "CDATA", ("" + id));
            atts.addAttribute("", "", "nombre", "CDATA", col);
            atts.addAttribute("", "", "tipo", "CDATA", tipo);
            atts.addAttribute("", "", "longitud", "CDATA", ("" + longitud));
            // Start and end with no content in between, so each campo-inf is an empty element.
            hd.startElement("", "", TAG_CAMPOINF, atts);
            hd.endElement("", "", TAG_CAMPOINF);

            id++;
         }

         // Fin de la descripción de los campos:
         hd.endElement("", "", TAG_METAINF);

         // Ahora comienza la definición de los valores incluídos en la
         // consulta:
         Object obj = null;
         HashMap tabla = null;

         // Indexed by column position, like the titles that bound the loop below.
         String[] formatos = consulta.getFormatoColumnas().toArray(
               new String[0]);

         Boolean[] importes = consulta.getImporteColumnas().toArray(
               new Boolean[0]);

         Boolean[] superficies = consulta.getSuperficieColumnas()
               .toArray(new Boolean[0]);

         String tipoEscala = consulta.getTipoEscala();

         String escala = consulta.getEscala();

         boolean escalar = consulta.isEscalar();

         // Each next() returns one record as a map keyed by 1-based column position, or null when
         // no records remain.
         while ((tabla = consulta.next()) != null) {

            // Etiqueta <registro>:
            atts.clear();
            hd.startElement("", "", TAG_FILA, atts);

            // Aquí evaluamos cada registro ...
            id = 1;
            String datos = null;
            // The title count decides how many campo elements every registro gets.
            for (int i = 0; i < consulta.getTitulosColumnas().size(); i++) {

               // Atributos para la descripción de cada campo del registro:
               obj = tabla.get(new Integer(i + 1));

               if (obj == null) {
                  // A null value writes an empty campo element.
                  datos = NULO;
               } else if (obj instanceof Date) {
                  // A Date value is always formatted as a date; the true flag is passed only when
                  // the column format starts with T.
                  datos = formatF.formatearFecha((java.util.Date) obj,
                        formatos[i].charAt(0) == 'T');
               } else {

                  switch (formatos[i].charAt(0)) {
                     case 'D': {
                        datos = formatF.formatearFecha((java.util.Date) obj,
                              false);
                        break;
                     }
                     case 'R': {
                        // R and F pass the number's string form to formatearFecha with true and
                        // false respectively.
                        datos = formatF.formatearFecha(((Number) obj).toString(),
                              true);
                        break;
                     }
                     case 'T': {
                        datos = formatF.formatearFecha((java.util.Date) obj,
                              true);
                        break;
                     }
                     case 'F': {
                        datos = formatF.formatearFecha(((Number) obj).toString(),
                              false);
                        break;
                     }
                     case 'N': {
                        // With scaling on, an amount flag takes precedence over a surface flag,
                        // and a null flag counts as false.
                        if (escalar) {
                           if (importes[i] != null && importes[i].booleanValue()) {
                              datos = Utilidades.escalarImporte((Number) obj, tipoEscala,
                                    escala, false);
                           } else if (superficies[i] != null
                                 && superficies[i].booleanValue()) {
                              datos = Utilidades.escalarSuperficie((Number) obj,
                                    tipoEscala, escala, false);
                           } else {
                              datos = formatN.formatearNumero((Number) obj, false);
                           }
                        } else {
                           datos = formatN.formatearNumero((Number) obj, false);
                        }

                        break;
                     }
                     default: {
                        // Other values are written through toString without trimming.
                        datos = obj.toString();
                        break;
                     }
                  }
               }

               atts.clear();
               atts.addAttribute("", "", "id", "CDATA", (id + ""));
               hd.startElement("", "", TAG_CAMPO, atts);
               // If the serializer rejects the text, a warning with the value is logged, and the
               // campo element is still closed below so the element nesting stays balanced.
               try {
                  hd.characters(datos.toCharArray(), 0, datos.length());
               } catch (SAXException saxe) {
                  // Algunos campos pueden contener texto con caracteres que
                  // no
                  // sean válidos para XML y por lo tanto habrá que excluir
                  // del mismo.
                  // Por lo tanto, mejor generar el XML con el trozo
                  // correcto.
                  StringBuffer sb = new StringBuffer();
                  sb.append(
                        "Al generar el XML se ha encontrado una cadena no ")
                  .append(
                        "válida, por lo que será eliminada de la salida: ")
                  .append(datos);
                  traza.warn("", "agregarConsulta", sb.toString(), saxe);
               }
               hd.endElement("", "", TAG_CAMPO);

               id++;
            }

            // Fin de registro
            hd.endElement("", "", TAG_FILA);

         }
         // Fin de la tabla:
         hd.endElement("", "", TAG_TABLA);

      } catch (SAXException se) {
         // SAX failures while writing are reported with the code FRACC.XML.TEC.001.
         throw new ExcepcionTecnica("FRACC.XML.TEC.001", ESTA_CLASE,
               "agregarConsulta", se, "");
      } catch (SQLException sqle) {
         // The SQL text becomes the message attribute; the Oracle error code is preferred, and
         // FRACC.DAO.TEC.017 is used only when none is found.
         String[] atrs = { consulta.getSql().toString() };
         String cod = SQL.getCodigoErrorOracle(sqle);
         cod = (cod == null ? "FRACC.DAO.TEC.017" : cod);
         throw new ExcepcionTecnica(cod, atrs, ESTA_CLASE, "agregarConsulta",
               sqle, "");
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
         // The root and the document are closed before the stream, so all of the serializer's
         // output comes before the close.
         hd.endElement("", "", TAG_RAIZ);
         hd.endDocument();

         out.close();
      } catch (SAXException se) {
         throw new ExcepcionTecnica("FRACC.XML.TEC.001", ESTA_CLASE,
               "cerrarDocumento", se, "");
      } catch (IOException ioe) {
         throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE,
               "cerrarDocumento", ioe, "");
      }
   }
}
