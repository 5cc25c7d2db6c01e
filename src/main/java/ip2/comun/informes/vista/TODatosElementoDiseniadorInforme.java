package ip2.comun.informes.vista;

import ip2.comun.informes.negocio.AutoTexto;
import ip2.comun.informes.negocio.Columna;
import ip2.comun.informes.negocio.Estilo;
import ip2.comun.informes.negocio.Texto;

import java.util.ArrayList;
import java.util.Collection;

public class TODatosElementoDiseniadorInforme
{
	/** Texto a visualizar
	 */
	private Texto texto;
	/** Estilo para presentar el texto.
	 */
	private Estilo estilo;
	/** Columna asociada al texto
	 */
	private Columna columna;
	/** Indice del elemento asociado.
	 */
	private int indiceElemento;
	/** Auto textos que se anyaden al texto
	 */
	private Collection<AutoTexto> autoTextos;
	/** Tipos de auto textos que deberan de presentarse como predefinidos
	 */
	private Collection<Integer> tiposAutoTextoPredefinidos;

	public void setAutoTextos(Collection<AutoTexto> autoTextos)
	{
		// Both lists are rebuilt on every call, so earlier entries are dropped, and a null
		// argument throws NullPointerException in the loop. Type 6 is kept in autoTextos but left
		// out of the predefined types.
		this.autoTextos = new ArrayList<AutoTexto>();
		this.tiposAutoTextoPredefinidos = new ArrayList<Integer>();
		for(AutoTexto autoTexto : autoTextos)
		{
			this.autoTextos.add(autoTexto);
			if(autoTexto.getTipo() != AutoTexto.TEXTO_TIPO_TEXTO_LIBRE)
			{
				this.tiposAutoTextoPredefinidos.add(Integer.valueOf(autoTexto.getTipo()));
			}
		}
	}

	public void setColumna(Columna columna)
	{
		this.columna = columna;
	}

	/**
	 * This is null until setAutoTextos has been called.
	 */
	public Collection<Integer> getTiposAutoTextoPredefinidos()
	{
		return this.tiposAutoTextoPredefinidos;
	}

	public Columna getColumna()
	{
		return this.columna;
	}

	public Collection<AutoTexto> getAutoTextos()
	{
		return this.autoTextos;
	}

	public void setTexto(Texto texto)
	{
		this.texto = texto;
	}

	public Texto getTexto()
	{
		return this.texto;
	}

	/**
	 * A null estilo throws NullPointerException at clonar.
	 */
	public void setEstilo(Estilo estilo)
	{
		// Se guarda una copia clonada del estilo.
		Estilo estiloClonado = estilo.clonar();
		this.estilo = estiloClonado;
	}

	public Estilo getEstilo()
	{
		return this.estilo;
	}
}
