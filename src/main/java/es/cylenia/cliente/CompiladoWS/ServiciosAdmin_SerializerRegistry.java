/*
 * Builds the type mapping registry for the administration service. It binds each of eight request
 * and result classes to its schema type name in the admin namespace and to the literal serializer
 * for that type. getRegistry starts from the standard JAX-RPC registry and adds the custom types
 * to the mapping for the empty encoding style, and registerSerializer performs each binding. Every
 * call produces a fresh registry with fresh serializer instances.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class ServiciosAdmin_SerializerRegistry
	 implements SerializerConstants
{
	public TypeMappingRegistry getRegistry() {
		TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
		registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
		registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
		// The empty-string key selects the mapping that matches the empty encodingStyle passed to
		// each serializer below.
		TypeMapping def_typeMapping = registry.getTypeMapping("");
		QName qname_;
		CombinedSerializer ser_;
		// The local part must match the schema type name exactly, including case, because the
		// class and QName pair is the key a lookup resolves. For example,
		// parametrosEntradaPermisosENI starts lowercase while TipoListaDocumentosENI does not.
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "TipoListaDocumentosENI");
		// The false argument leaves encodeType off, as the two-argument serializer constructors
		// also do.
		ser_ = new TipoListaDocumentosENI_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI.class,
		                      qname_,
		                      ser_);
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "AutenticacionSGIFE");
		ser_ = new AutenticacionSGIFE_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE.class,
		                      qname_,
		                      ser_);
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "parametrosEntradaPermisosENI");
		ser_ = new ParametrosEntradaPermisosENI_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI.class,
		                      qname_,
		                      ser_);
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "entradaConsultarInfoAdicionalPDFA");
		ser_ = new EntradaConsultarInfoAdicionalPDFA_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.EntradaConsultarInfoAdicionalPDFA.class,
		                      qname_,
		                      ser_);
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "entradaEstablecerInfoAdicionalPDFA");
		ser_ = new EntradaEstablecerInfoAdicionalPDFA_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.EntradaEstablecerInfoAdicionalPDFA.class,
		                      qname_,
		                      ser_);
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "TipoListaSistemas");
		ser_ = new TipoListaSistemas_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.TipoListaSistemas.class,
		                      qname_,
		                      ser_);
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "parametrosEntradaPermisos");
		ser_ = new ParametrosEntradaPermisos_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos.class,
		                      qname_,
		                      ser_);
		qname_ = new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "TipoListaDocumentos");
		ser_ = new TipoListaDocumentos_LiteralSerializer(qname_, "", false);
		registerSerializer(def_typeMapping,
		                      es.cylenia.cliente.CompiladoWS.TipoListaDocumentos.class,
		                      qname_,
		                      ser_);

		// This registry is what the service constructor passes to BasicService.
		return registry;
	}

	private static void registerSerializer(TypeMapping tm, 
		                       Class javaType, 
		                       QName xmlType, 
		                       Serializer ser) {
		// Singleton factories make the same object serve as both serializer and deserializer, so
		// it is shared by every use of this mapping. The cast holds because each object registered
		// above is a CombinedSerializer.
		tm.register(javaType,
		            xmlType,
		            new SingletonSerializerFactory(ser),
		            new SingletonDeserializerFactory((Deserializer)ser));
	}
}
