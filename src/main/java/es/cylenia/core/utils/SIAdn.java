package es.cylenia.core.utils;

import java.util.Locale;
import java.util.Vector;

import netscape.ldap.util.DN;
import netscape.ldap.util.RDN;

/** Permite operar con un DN como si estuviera al reves o como si se viera directamente.
<BR>Construir con un DN o una cadena: las rdn se leen y se salvaguarda el original y su inverso*/

public final class SIAdn {
   /**
    * Both orders are built once. delReves only selects which one verSeleccion returns.
    */
   private transient DN dnLocal = null;
   private transient DN dnLocalAlReves = null;
   private transient boolean delReves = false;

   /** Constructor que recibe un DN*/ 
   public SIAdn(DN dnDN){
      dnLocal = dnDN;
      // This must follow the assignment to dnLocal, because daleLaVuelta reads dnLocal.
      dnLocalAlReves = daleLaVuelta();
      // A DN that is not judged to be in RFC 2253 order starts out shown reversed.
      delReves = !puedeSerRFC2253(); // por defecto va del reves si es DN tipo "Unix" (un UID, por ejemplo)
   }
   /** Constructor que recibe un String*/ 
   public SIAdn(String sDN){
      this(new DN(sDN));
   }

   /** Se usara el dn al reves (util para ldap, pero no pare otras cosas) */
   public void verDelReves(){
	  delReves = true;
   }
   /** Se usara el dn tal como lo recibe el constructor (util para mostrar en pantalla) */
   public void verTalCual(){
	  delReves = false;
   }
  
   /** Coge el dnLocal y construye su inverso*/
   private DN daleLaVuelta(){
      // primero el original
      Vector listaRDns = dnLocal.getRDNs();
      // ahora lo "como se inserta en bbdd"
      DN dnReturn = new DN();
      // Adding each RDN to the front reverses the order: "cn=a,o=b,c=es" becomes "c=es,o=b,cn=a".
      for (int i=0, limite=listaRDns.size(); i<limite; i++)
         dnReturn.addRDNToFront( (RDN)(listaRDns.elementAt(i)) );
      return dnReturn;
   }

   /** distingue entre el "Unix" y el "RFC"*/
   private boolean puedeSerRFC2253(){
      // The DN must have at least one RDN. Only the first attribute type of a multi-valued RDN is
      // checked.
      String primerAtr = ((RDN)(dnLocal.getRDNs().elementAt(0))).getTypes()[0];
      String ultiAtr = ((RDN)(dnLocal.getRDNs().elementAt(dnLocal.getRDNs().size()-1))).getTypes()[0];
      // The order of these checks decides the result. A first type of C/DC gives false. Otherwise
      // a last type of C/DC gives true. Otherwise a first type of UID/CN/SN/NIF gives false, and
      // anything else gives true. For example, "uid=x,dc=es" gives true and "dc=es,uid=x" gives
      // false.
      if ( ("C".equals(primerAtr.toUpperCase(Locale.getDefault()))) ||
           ("DC".equals(primerAtr.toUpperCase(Locale.getDefault()))) )
         return false;
      //primero implementado por burrida    
      if ( ("C".equals(ultiAtr.toUpperCase(Locale.getDefault()))) || 
           ("DC".equals(ultiAtr.toUpperCase(Locale.getDefault()))) )
         return true;
      //despues tambien tengo por burro que si empieza por uno de estos es Unix, sino ni idea ... va a ser cierto eso?
      if ( ("UID".equals(primerAtr.toUpperCase(Locale.getDefault()))) ||
           ("CN".equals(primerAtr.toUpperCase(Locale.getDefault()))) ||
           ("SN".equals(primerAtr.toUpperCase(Locale.getDefault()))) ||
           ("NIF".equals(primerAtr.toUpperCase(Locale.getDefault()))) )
         return false;
      //en todo caso pensamos que es RFC
      return true; 
      
   }

   // Las 4 posibles representaciones de un dn y una rdn (lo mismo, pero como está implementado no sé por que se pueden llamar igual)

   /** Deja en lo salida el dn en su forma "natural" (util para mostrar en pantalla)*/
   public String toString() { return aCadena(); }

   /** Deja en la salida el dn en su formato directo (lo mismo que el toString - no se porqué están los dos) */
   public String aCadena() { return dnLocal.toString(); }

   /** Deja un dn al reves (util para inserciones en ldap) (esto no se para que vale, se usa en algún sitio?) */
   public String aCadenaDelReves() { return dnLocalAlReves.toString(); }

   /** Deja un dn dependiendo de como se halla declarado delreves o talcual */
   public String verSeleccion() { 
   	if (delReves) return dnLocalAlReves.toString();
   	else return dnLocal.toString();
   }

   /** nos dice si los dos dn son el mismo (compara al reves) */
   public boolean esIgual(SIAdn otroSIAdn) { 
   	// The other DN's original is matched against this DN in either order, and the delReves
   	// settings are ignored. otroSIAdn must not be null.
   	if (!dnLocal.equals(otroSIAdn.dnLocal)) {
   		return dnLocalAlReves.equals(otroSIAdn.dnLocal);
   	}
   	else	// dn's iguales a la primera (sin dar la vuelta)
   		return true;
   }
}
