/*
 * Exposes the non-private final fields of a given class as a read-only map from field name to
 * value, so view code can look constants up by name. The constructor copies the fields in while a
 * flag is still false and then sets it. From then on put, putAll, remove and clear throw a
 * RuntimeException. get throws instead of returning null for an unknown key.
 */
package ip2.comun.utilidades.vista;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ConstantesJSTL extends HashMap implements Serializable {
        /**
         * Stays false only while the constructor fills the map; the mutators check it, so the
         * constructor's own put calls succeed and every later change is refused.
         */
        private boolean inicializado = false;
        private static final String MENSAJE_OBJETO_MAP_NO_MODIFICABLE = "El objeto Map no es modificable. Objeto: ";
        private static final String MENSAJE_OBJETO_MAP_NO_ENCONTRADO = "El objeto Map no se ha encontrado. Objeto: ";

        
        public ConstantesJSTL(Class claseAdaptada)
            {
            Class c=claseAdaptada;
            Field atributos[] = c.getDeclaredFields();
            for(int i=0; i<atributos.length; i++)
                {
                    Field atributo = atributos[i];
                    int modifier = atributo.getModifiers();
                    if (Modifier.isFinal(modifier) && !Modifier.isPrivate(modifier))
                        {
                            try
                                {
                                    // Field.get ignores its object argument when the field is
                                    // static, so for a static constant this reads the value held
                                    // by the adapted class.
                                    this.put(atributo.getName(),atributo.get(this));
                                }
                            catch (IllegalAccessException e)
                                {
                                    throw new RuntimeException(new StringBuffer("Se produjeron problemas al acceder a la clase ").append(claseAdaptada.getName()).toString());
                                }
                        }
                }
            // Must stay after the loop, or the put calls above would already be rejected.
            inicializado = true;
            }
        
        public void clear() {
            if (!inicializado) {
                super.clear();
            } else {
                throw new RuntimeException(MENSAJE_OBJETO_MAP_NO_MODIFICABLE);
            }
        }
        
        public Object get(Object clave) {
            Object valor = super.get(clave);
            
            // A missing key and a key mapped to null both end here, so get("X") for an absent X
            // fails with a message naming X rather than yielding null.
            if (valor == null) {
                throw new RuntimeException(new StringBuilder( MENSAJE_OBJETO_MAP_NO_ENCONTRADO).append(clave).toString());
            }
            return valor;
        }
        
        public Object put(Object clave, Object valor) {
            if (!inicializado) {
                return super.put(clave, valor);
            } else {
                throw new RuntimeException(MENSAJE_OBJETO_MAP_NO_MODIFICABLE);
            }
            
        }
        
        public void putAll(Map m) {
            if (!inicializado) {
                super.putAll(m);
            } else {
                throw new RuntimeException(MENSAJE_OBJETO_MAP_NO_MODIFICABLE);
            }
            
        }
        
        public Object remove(Object key) {
            if (!inicializado) {
                return super.remove(key);
            } else {
                throw new RuntimeException(MENSAJE_OBJETO_MAP_NO_MODIFICABLE);
            }
        }
        
    }
