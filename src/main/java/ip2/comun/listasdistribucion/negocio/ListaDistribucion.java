package ip2.comun.listasdistribucion.negocio;

import ip2.comun.seguridad.negocio.Usuario;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Lista de distribución: un grupo de usuarios (o todos los usuarios) al que
 * se envían avisos y notificaciones.
 */
public class ListaDistribucion implements Serializable {
	private String identificador; // identificador de la lista (IDLISTDIST)
	private String descripcion; // descripción de la lista (DESLISTDIST)
	private String tipo; // código del tipo de lista (CODTPLISTDIST)
	private boolean todosUsuarios; // la lista abarca a todos los usuarios
	private Usuario usuarioCreador; // usuario que creó la lista
	private ArrayList listaUsuarios; // usuarios (Usuario) de la lista

	/**
	 * Constructor para ListaDistribucion sin usuario creador.
	 * 
	 * @param identificador identificador de la lista
	 * @param descripcion descripción de la lista
	 * @param tipo código del tipo de lista
	 * @param todosUsuarios si la lista abarca a todos los usuarios
	 */
	public ListaDistribucion(String identificador, String descripcion, String tipo, boolean todosUsuarios) {
		this(identificador, descripcion, tipo, todosUsuarios, null);
	}

	/**
	 * Constructor para ListaDistribucion.
	 * 
	 * @param identificador identificador de la lista
	 * @param descripcion descripción de la lista
	 * @param tipo código del tipo de lista
	 * @param todosUsuarios si la lista abarca a todos los usuarios
	 * @param usuarioCreador usuario que creó la lista
	 */
	public ListaDistribucion(String identificador, String descripcion, String tipo, boolean todosUsuarios, Usuario usuarioCreador) {
		this.identificador = identificador;
		this.descripcion = descripcion;
		this.tipo = tipo;
		this.todosUsuarios = todosUsuarios;
		this.usuarioCreador = usuarioCreador;
	}

	public String getIdentificador() {
		return this.identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public boolean isTodosUsuarios() {
		return this.todosUsuarios;
	}

	public Usuario getUsuarioCreador() {
		return this.usuarioCreador;
	}

	public void setUsuarioCreador(Usuario usuarioCreador) {
		this.usuarioCreador = usuarioCreador;
	}

	public ArrayList getListaUsuarios() {
		return this.listaUsuarios;
	}

	public void setListaUsuarios(ArrayList listaUsuarios) {
		this.listaUsuarios = listaUsuarios;
	}
}
