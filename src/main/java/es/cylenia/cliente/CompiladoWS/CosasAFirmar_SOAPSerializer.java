/*
 * Converts a CosasAFirmar to and from SOAP-encoded XML with six members in a fixed order:
 * Serie_o_Paralelo, tipofirma, doc, ListaIdes, papelFirmante and posToSing. initialize must run
 * first, since it fetches one child serializer per member type from the registry; the two string
 * members share one. Reading takes each optional element in turn. Any member whose value is an
 * unresolved reference is handed to a CosasAFirmar_SOAPBuilder, and deserialization state is
 * returned instead of the bean. Writing emits all six elements every time, in the same order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class CosasAFirmar_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName SERIE_O_PARALELO_QNAME;
   private static final QName TSERIE_PARALELO_TYPE_QNAME;
   /**
    * Each member serializer stays null until initialize has run.
    */
   private CombinedSerializer tSerieParaleloSerializer;
   private static final QName TIPOFIRMA_QNAME;
   private static final QName TIPO_FIRMA_TYPE_QNAME;
   private CombinedSerializer tipoFirmaSerializer;
   private static final QName DOC_QNAME;
   private static final QName DOCUMENTO_TYPE_QNAME;
   private CombinedSerializer documentoSerializer;
   private static final QName LISTA_IDES_QNAME;
   private static final QName MATRIZ_IDES_TYPE_QNAME;
   private CombinedSerializer matrizIdesSerializer;
   private static final QName PAPEL_FIRMANTE_QNAME;
   private static final QName STRING_TYPE_QNAME;
   /**
    * Shared by papelFirmante and posToSing, which both map to xsd:string.
    */
   private CombinedSerializer stringSerializer;
   private static final QName POS_TO_SING_QNAME;
   /**
    * Member slots passed to registerWithMemberState. They must match the case numbers in
    * CosasAFirmar_SOAPBuilder.setMember, or a late value lands in the wrong field.
    */
   private static final int SERIE_O_PARALELO_INDEX = 0;
   private static final int TIPOFIRMA_INDEX = 1;
   private static final int DOC_INDEX = 2;
   private static final int LISTAIDES_INDEX = 3;
   private static final int PAPELFIRMANTE_INDEX = 4;
   private static final int POSTOSING_INDEX = 5;

   public CosasAFirmar_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.tSerieParaleloSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TSerieParalelo.class, TSERIE_PARALELO_TYPE_QNAME);
      this.tipoFirmaSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", TipoFirma.class, TIPO_FIRMA_TYPE_QNAME);
      this.documentoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento.class, DOCUMENTO_TYPE_QNAME);
      this.matrizIdesSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", MatrizIdes.class, MATRIZ_IDES_TYPE_QNAME);
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      CosasAFirmar instance = new CosasAFirmar();
      // Created lazily, so a struct whose members all arrive inline needs no builder. Once
      // created, the same builder collects every pending member.
      CosasAFirmar_SOAPBuilder builder = null;
      boolean isComplete = true;
      reader.nextElementContent();
      QName elementName = reader.getName();
      Object memberValue;
      // Every member is optional but must appear in this order. An element out of place fails the
      // name test and is skipped. It is then still unread when verifyReaderState runs at the end,
      // which throws.
      if (reader.getState() == 1 && elementName.equals(SERIE_O_PARALELO_QNAME)) {
         memberValue = this.tSerieParaleloSerializer.deserialize(SERIE_O_PARALELO_QNAME, reader, context);
         // A SOAPDeserializationState means the value is a reference whose target has not been
         // read yet. The member is registered with its index and set later through the builder.
         if (memberValue instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new CosasAFirmar_SOAPBuilder();
            }

            // The returned state replaces the incoming one and is what the caller receives if any
            // member stays pending.
            state = this.registerWithMemberState(instance, state, memberValue, SERIE_O_PARALELO_INDEX, builder);
            isComplete = false;
         } else {
            instance.setSerie_o_Paralelo((TSerieParalelo)memberValue);
         }

         // Moves past this member so the next check sees the following sibling or the closing tag.
         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(TIPOFIRMA_QNAME)) {
         memberValue = this.tipoFirmaSerializer.deserialize(TIPOFIRMA_QNAME, reader, context);
         if (memberValue instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new CosasAFirmar_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, memberValue, TIPOFIRMA_INDEX, builder);
            isComplete = false;
         } else {
            instance.setTipofirma((TipoFirma)memberValue);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      // Example: if doc is an unresolved reference and the other five arrive inline, those five
      // are set now. doc is registered at index 2, isComplete becomes false, and the method
      // returns state instead of the bean.
      if (reader.getState() == 1 && elementName.equals(DOC_QNAME)) {
         memberValue = this.documentoSerializer.deserialize(DOC_QNAME, reader, context);
         if (memberValue instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new CosasAFirmar_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, memberValue, DOC_INDEX, builder);
            isComplete = false;
         } else {
            instance.setDoc((Documento)memberValue);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(LISTA_IDES_QNAME)) {
         memberValue = this.matrizIdesSerializer.deserialize(LISTA_IDES_QNAME, reader, context);
         if (memberValue instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new CosasAFirmar_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, memberValue, LISTAIDES_INDEX, builder);
            isComplete = false;
         } else {
            instance.setListaIdes((MatrizIdes)memberValue);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(PAPEL_FIRMANTE_QNAME)) {
         // Uses the same string serializer as posToSing; the two members differ only in element
         // name and slot index.
         memberValue = this.stringSerializer.deserialize(PAPEL_FIRMANTE_QNAME, reader, context);
         if (memberValue instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new CosasAFirmar_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, memberValue, PAPELFIRMANTE_INDEX, builder);
            isComplete = false;
         } else {
            instance.setPapelFirmante((String)memberValue);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(POS_TO_SING_QNAME)) {
         memberValue = this.stringSerializer.deserialize(POS_TO_SING_QNAME, reader, context);
         if (memberValue instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new CosasAFirmar_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, memberValue, POSTOSING_INDEX, builder);
            isComplete = false;
         } else {
            instance.setPosToSing((String)memberValue);
         }

         reader.nextElementContent();
      }

      // Requires the struct's closing tag; leftover or misordered children fail here.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // The bean itself is returned only when every member present was set inline.
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      CosasAFirmar instance = (CosasAFirmar)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      CosasAFirmar instance = (CosasAFirmar)obj;
      // All six members are written unconditionally and in reading order, including null ones; how
      // null is encoded is left to each member serializer.
      this.tSerieParaleloSerializer.serialize(instance.getSerie_o_Paralelo(), SERIE_O_PARALELO_QNAME, null, writer, context);
      this.tipoFirmaSerializer.serialize(instance.getTipofirma(), TIPOFIRMA_QNAME, null, writer, context);
      this.documentoSerializer.serialize(instance.getDoc(), DOC_QNAME, null, writer, context);
      this.matrizIdesSerializer.serialize(instance.getListaIdes(), LISTA_IDES_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getPapelFirmante(), PAPEL_FIRMANTE_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getPosToSing(), POS_TO_SING_QNAME, null, writer, context);
   }

   static {
      // Element names are unqualified, while the member types are in the servicios-firma
      // namespace. The reader compares names exactly, so changing a namespace here breaks
      // matching.
      SERIE_O_PARALELO_QNAME = new QName("", "Serie_o_Paralelo");
      TSERIE_PARALELO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "TSerieParalelo");
      TIPOFIRMA_QNAME = new QName("", "tipofirma");
      TIPO_FIRMA_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "TipoFirma");
      DOC_QNAME = new QName("", "doc");
      DOCUMENTO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
      LISTA_IDES_QNAME = new QName("", "ListaIdes");
      MATRIZ_IDES_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizIdes");
      PAPEL_FIRMANTE_QNAME = new QName("", "papelFirmante");
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
      POS_TO_SING_QNAME = new QName("", "posToSing");
   }
}
