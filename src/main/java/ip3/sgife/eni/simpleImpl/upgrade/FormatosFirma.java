/*
 * Builds a fresh list of nine AdES signature forms, each pairing a short label (desc) with the
 * OASIS DSS form URN (nombre), from T through the C, X, X-L and A forms. Every call returns a new
 * Vector, so changes a caller makes to it do not reach later calls.
 */
package ip3.sgife.eni.simpleImpl.upgrade;

import java.util.Vector;

public class FormatosFirma {

	/**
	 * Entries come back in the order they are added here. The single variable f is pointed at a
	 * new Formato before each add, so every entry is a separate object.
	 */
	public static Vector<Formato> getFormatos(){
		
		Vector<Formato> formatos = new Vector<Formato>();
		
		Formato f = null;
		
		f = new Formato();
		f.setDesc( "AdES-T" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-T");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-C" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-C");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-X" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-X");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-X-1" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-X-1");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-X2" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-X-2");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-XL" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-X-L");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-XL-1" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-X-L-1");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-XL-2" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-X-L-2");
		formatos.add(f);
		
		f = new Formato();
		f.setDesc( "AdES-A" );
		f.setNombre("urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-A");
		formatos.add(f);
		
		return formatos;
	}
}
