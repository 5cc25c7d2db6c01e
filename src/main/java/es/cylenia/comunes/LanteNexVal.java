/*
 * Answers EniFormatsInt queries from a table of LanteNex checkers keyed by format common name.
 * init must run before either query, since it reads every format from ENIOracle.getFormatos() and
 * builds that table.
 */
package es.cylenia.comunes;

import lantenex.CommonLanteNex;
import lantenex.LanteNex;
import lantenex.MicrosoftOfficeOpenFormat;
import lantenex.OpendocumentFormat;

import es.cylenia.comunes.BBDD.ENIOracle;

import ip3.sgife.eni.core.EniFormatsInt;

import java.util.Hashtable;
import java.util.Iterator;

public class LanteNexVal implements EniFormatsInt{
	Hashtable<String, LanteNex> formatos;
	
	public void init(){
		Iterator it = ENIOracle.getFormatos().keySet().iterator();
		ENIFormato formato=null;
		String nombreComun=null;
		String extension=null;
		String mimetipe=null;
		String descripcion=null;
		formatos=new Hashtable<String, LanteNex>();
		
		LanteNex format =null;
		while(it.hasNext()){
			// Two common names get their own LanteNex subtype; every other format gets a
			// CommonLanteNex that also receives the extension list.
			formato = (ENIFormato) ENIOracle.getFormatos().get(it.next());
			nombreComun = formato.getNomComun();
			extension = formato.getExtension();
			mimetipe = formato.getTipoMime();
			descripcion = formato.getDescripcion();
			if (nombreComun.equals("ISO/IEC 26300:2006 OASIS 1.2"))
				format = new OpendocumentFormat(nombreComun, descripcion, mimetipe);
			else if (nombreComun.equals("Strict Open XML"))
				format = new MicrosoftOfficeOpenFormat(nombreComun, descripcion, mimetipe);
			else
				format = new CommonLanteNex(nombreComun, descripcion, mimetipe, extension);
			// A later format with the same common name replaces the earlier checker.
			formatos.put(nombreComun, format);
		}
	}

	@Override
	public boolean isSupported(String commonName) {
		if (this.formatos.containsKey(commonName))
			return true;
		return false;
	}


	@Override
	public String getExtension(String commonName, byte[] bytes) {
		LanteNex lanteNex = null;
		// An unknown common name gives null; a known one delegates to its checker with the bytes.
		lanteNex = this.formatos.get(commonName);
		if (lanteNex != null)
			return lanteNex.getExtension(bytes);
		else 
			return null;
	}

}
