package ip2.comun.listasdistribucion.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.listasdistribucion.accesobd.ListasDistribucionAccesoBD;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;
import ip2.comun.seguridad.negocio.Usuario;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Esta clase maneja las reglas de negocio para las listas de distribución.
 * 
 */
public class ListasDistribucionNegocio {
	
	/**
	 * The fully qualified class name is passed to every ExcepcionFuncional as the origin of the
	 * error.
	 */
	private static final String ESTA_CLASE = ip2.comun.listasdistribucion.negocio.ListasDistribucionNegocio.class.getName();
	
	/** Creador de nueva instancia. */
	public ListasDistribucionNegocio() {
	}
	
	/**
	 * Guarda una lista de distribución en la base de datos.
	 * Si la lista de distribución ya existe se modifica.
	 * 
	 * @param lista La lista a guardar.
	 * @throws ExcepcionFuncional
	 */
	public void guardarLista(ListaDistribucion lista) throws ExcepcionFuncional {
		// The arguments are kept so that any ExcepcionFuncional thrown below records the call that
		// failed.
		Object[] args = {lista};
		String metodo = "guardarLista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistDAO = new ListasDistribucionAccesoBD();
			// An absent list is detected by a null from getListaDistribucion; technical errors
			// from that lookup already arrive wrapped as ExcepcionFuncional and leave this method
			// unchanged.
			ListaDistribucion listaDistEnBD = getListaDistribucion(lista.getIdentificador());
			if (listaDistEnBD == null) {
				resultado = listasDistDAO.crearListaDistribucion(lista);
			} else {
				// Validación para comprobar que no se esté queriendo asignar
				// un usuario creador diferente al de la lista en BD
				if (listaDistEnBD.getUsuarioCreador() != null
					&& lista.getUsuarioCreador() != null
					&& !listaDistEnBD.getUsuarioCreador().equals(lista.getUsuarioCreador())) {
					// The message attributes hold the list, the requested creator and the stored
					// creator, each as identifier and name.
					String atribs[] = {lista.getIdentificador() + " - " + lista.getDescripcion(),
										lista.getUsuarioCreador().getIdentificador() + " - " + lista.getUsuarioCreador().getNombre(),
										listaDistEnBD.getUsuarioCreador().getIdentificador() + " - " + listaDistEnBD.getUsuarioCreador().getNombre()};
					throw new ExcepcionFuncional(
						"FRACC.LDI.FUN.001",
						atribs,
						ESTA_CLASE,
						"guardarLista()",
						args,
						"Se intentó cambiar el usuario de la lista");
				}

				// Para saber posteriormente qué campos hay que modificar
				// en BD.
				short mascaraBits = 0x0000;
				
				// Comprobar que propiedades son diferentes en las dos listas y
				// se encienden los correspondientes bits en mascaraBits.
				if (!listaDistEnBD.getDescripcion().equals(lista.getDescripcion())) {
					mascaraBits |= 1;
				}
				if (!listaDistEnBD.getTipo().equals(lista.getTipo())) {
					mascaraBits |= 2;
				}
				if (listaDistEnBD.isTodosUsuarios() != lista.isTodosUsuarios()) {
					mascaraBits |= 4;
				}
				// Lista de usuarios
				if (!lista.isTodosUsuarios()) {
					if (lista.getListaUsuarios() == null) {
						throw new ExcepcionFuncional(
								"FRACC.LDI.FUN.002",
								ESTA_CLASE,
								metodo,
								args,
								"La lista a guardar no tiene marcado el campo todos los usuarios y no tiene usuarios asociados");
					}
					// Two containsAll checks compare the lists as sets, so order and repeated
					// entries never set bit 8. Equality relies on the elements' own equals.
					if (!listaDistEnBD.getListaUsuarios().containsAll(lista.getListaUsuarios())
					|| !lista.getListaUsuarios().containsAll(listaDistEnBD.getListaUsuarios())) {
						mascaraBits |= 8;
					}
				}
				if (mascaraBits != 0x0000) {
					resultado = listasDistDAO.modificarListaDistribucion(lista, mascaraBits);
				}
			}
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			// Each technical failure is rethrown as the generic FRACC.LDI.FUN.000, keeping the
			// cause, the method name and its arguments.
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		} catch (ExcepcionTecnica et) {
			// Catches any ExcepcionTecnica not handled by the branches above, so every technical
			// failure leaves as FRACC.LDI.FUN.000.
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				et,
				"");
		}
	}

	/**
	 * Modifica una lista de distribución.
	 * 
	 * @param identificador Identificador de la lista de distribución a modificar.
	 * @param descripcion Descripción nueva.
	 * @param tipo Tipo nuevo.
	 * @throws ExcepcionFuncional
	 */
	public void modificarLista(String identificador, String descripcion, String tipo) throws ExcepcionFuncional {
		// This writes description and type directly. There is no existence check, no creator check
		// and no change mask, unlike guardarLista.
		Object[] args = {identificador, descripcion, tipo};
		String metodo = "modificarLista()";
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			listasDistBD.modificarListaDistribucion(identificador, descripcion, tipo);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Borra una lista de distribución.
	 * 
	 * @param idLista Identificador de la lista de distribución.
	 * @throws ExcepcionFuncional
	 */
	public void borrarLista(String idLista) throws ExcepcionFuncional {
		Object[] args = {idLista};
		String metodo = "borrarLista()";
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// The deletion is passed straight to the data layer, with no existence check in this
			// class.
			listasDistBD.borrarListaDistribucion(idLista);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Marca el campo todos los usuarios en true de una lista y borra la
	 * lista de usuarios asociada, si existiera.
	 * 
	 * @param idLista Identificador de la lista.
	 * @throws ExcepcionFuncional
	 */
	public void agnadirTodosLosUsuariosALista(String idLista) throws ExcepcionFuncional {
		// Adding all users is done by saving a modified copy of the list through guardarLista, not
		// by a dedicated data-layer call.
		Object[] args = {idLista};
		String metodo = "agnadirTodosLosUsuariosALista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			ListaDistribucion lista = listasDistBD.getListaDistribucion(idLista);
			if (lista == null) {
				String atribs[] = {idLista};
				throw new ExcepcionFuncional(
					"FRACC.LDI.TEC.002",
					atribs,
					ESTA_CLASE,
					metodo,
					args,
					"");
			}
			// A list already marked for all users is left untouched, and nothing is written.
			if (!lista.isTodosUsuarios()) {
				ListaDistribucion newLista = new ListaDistribucion(
					lista.getIdentificador(),
					lista.getDescripcion(),
					lista.getTipo(),
					true,
					lista.getUsuarioCreador());
				guardarLista(newLista);
			}
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Agrega un usuario a una lista de distribución.
	 * 
	 * @param idLista Identificador de la lista de distribución.
	 * @param idUsuario Identificador del usuario a agregar.
	 * @throws ExcepcionFuncional
	 */
	public void agnadirUsuarioALista(String idLista, long idUsuario) throws ExcepcionFuncional {
		Object[] args = {idLista, new Long(idUsuario)};
		String metodo = "agnadirUsuarioALista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// The user is added by identifier only, with no check that the user or the list
			// exists.
			resultado = listasDistBD.addUsuarioALista(idLista, idUsuario);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Agrega un usuario a una lista de distribución.
	 * 
	 * @param idLista Identificador de la lista de distribución.
	 * @param usuario Usuario a agregar.
	 * @throws ExcepcionFuncional
	 */
	public void agnadirUsuarioALista(String idLista, Usuario usuario) throws ExcepcionFuncional {
		Object[] args = {idLista, usuario};
		String metodo = "agnadirUsuarioALista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			resultado = listasDistBD.addUsuarioALista(idLista, usuario);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Agrega uno o varios usuarios a una lista de distribución.
	 * 
	 * @param idLista Identificador de la lista de distribución.
	 * @param usuarios Colección de usuarios a agregar a la lista.
	 * @throws ExcepcionFuncional
	 */
	public void agnadirUsuariosALista(String idLista, Collection usuarios) throws ExcepcionFuncional {
		Object[] args = {idLista, usuarios};
		String metodo = "agnadirUsuariosALista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// The whole collection is handed to the data layer in one call.
			resultado = listasDistBD.addUsuariosALista(idLista, usuarios);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Borra un usuario de una lista de distribución.
	 * 
	 * @param idLista Identificador de la lista de distribución.
	 * @param idUsuario Identificador del usuario a borrar de la lista.
	 * @throws ExcepcionFuncional
	 */
	public void borrarUsuarioDeLista(String idLista, long idUsuario) throws ExcepcionFuncional {
		Object[] args = {idLista, new Long(idUsuario)};
		String metodo = "borrarUsuarioDeLista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			resultado = listasDistBD.borrarUsuarioDeLista(idLista, idUsuario);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Borra un usuario de una lista de distribución.
	 * 
	 * @param idLista Identificador de la lista de distribución.
	 * @param usuario Usuario a borrar de la lista.
	 * @throws ExcepcionFuncional
	 */
	public void borrarUsuarioDeLista(String idLista, Usuario usuario) throws ExcepcionFuncional {
		Object[] args = {idLista, usuario};
		String metodo = "borrarUsuarioDeLista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			resultado = listasDistBD.borrarUsuarioDeLista(idLista, usuario);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}

	/**
	 * Borra uno o varios usuarios de una lista de distribución.
	 * 
	 * @param idLista Identificador de la lista de distribución.
	 * @param usuarios Colección de usuarios a borrar de la lista.
	 * @throws ExcepcionFuncional
	 */
	public void borrarUsuariosDeLista(String idLista, Collection usuarios) throws ExcepcionFuncional {
		Object[] args = {idLista, usuarios};
		String metodo = "borrarUsuariosDeLista()";
		int resultado = 0;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// The whole collection is handed to the data layer in one call.
			resultado = listasDistBD.borrarUsuariosDeLista(idLista, usuarios);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
	}
	
	/**
	 * Copia una lista de distribución en una lista de distribución nueva
	 * diferente de la original.
	 * 
	 * @param idListaACopiar Identificador de la lista a copiar.
	 * @param idListaNueva Identificador de la lista nueva.
	 * @return La lista de distribución que se creó.
	 * @throws ExcepcionFuncional
	 */
	public ListaDistribucion copiarLista(String idListaACopiar, String idListaNueva) throws ExcepcionFuncional {
		Object[] args = {idListaACopiar, idListaNueva};
		String metodo = "copiarLista()";
		ListaDistribucion nuevaLista = null;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// The returned list is whatever the data layer builds; null stays null if the copy
			// yields none.
			nuevaLista = listasDistBD.copiarListaDistribucion(idListaACopiar, idListaNueva);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
		// This is reached only when no technical exception was thrown.
		return nuevaLista;
	}
	
	/**
	 * Devuelve una colección con los usuarios de las diferentes
	 * listas de distribución en dos colecciones y seleccionados individualmente.
	 * 
	 * @param listasDistribucion Colección de identificadores de listas de distribución o
	 * listas de distribución (String o ListaDistribucion).
	 * @param usuarios Colección de identificadores de usuarios o usuarios
	 * (Long o Usuario).
	 * @return La colección con todos los usuario sin repetirse.
	 * @throws ExcepcionFuncional
	 */
	public HashSet getListaUsuarios(Collection listasDistribucion, Collection usuarios) throws ExcepcionFuncional {
		// This adds the users into the caller's own listasDistribucion collection. That collection
		// must therefore accept additions, and it still holds the users after the call.
		listasDistribucion.addAll(usuarios);
		return getListaUsuarios(listasDistribucion);
	}
	
	/**
	 * Devuelve una colección con los usuarios de las diferentes
	 * listas de distribución y seleccionados individualmente.
	 * 
	 * @param usuariosOListasDistribucion Colección de identificadores de listas de distribución,
	 * listas de distribución, identificadores de usuarios o Usuario.
	 * @return La colección con todos los usuario sin repetirse.
	 * @throws ExcepcionFuncional
	 */
	public HashSet getListaUsuarios(Collection usuariosOListasDistribucion) throws ExcepcionFuncional {
		Object[] args = {usuariosOListasDistribucion};
		String metodo = "getListaUsuarios()";
		HashSet listaUsuarios = new HashSet();
		try {
			// Elements of any other type, and null elements, fail every instanceof test and are
			// skipped without error. An empty collection yields an empty set.
			for (Iterator it = usuariosOListasDistribucion.iterator(); it.hasNext();) {
				Object receptor = it.next();
				// A Long is a user identifier that is loaded from the database. An unknown
				// identifier aborts the whole call with FRACC.LDI.TEC.001, and users gathered so
				// far are discarded.
				if (receptor instanceof Long) {
					UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
					Usuario usuario = usuariosDAO.getUsuario(((Long)receptor).longValue());
					if (usuario != null) {
						listaUsuarios.add(usuario);
					} else {
						String atribs[] = {((Long)receptor).toString()};
						throw new ExcepcionFuncional(
							"FRACC.LDI.TEC.001",
							atribs,
							ESTA_CLASE,
							metodo,
							args,
							"");
					}
				} else if (receptor instanceof Usuario) {
					// A Usuario is added as given, without checking that it exists. Repeated
					// entries collapse only if Usuario's equals and hashCode treat them as the
					// same.
					listaUsuarios.add((Usuario)receptor);
				} else if (receptor instanceof String || receptor instanceof ListaDistribucion) {
					String idLista = "";
					// For a ListaDistribucion only its identifier is used; its users are reloaded
					// from the database instead of taken from the object passed in.
					if (receptor instanceof ListaDistribucion) {
						idLista = ((ListaDistribucion)receptor).getIdentificador();
					} else if (receptor instanceof String) {
						idLista = (String)receptor;
					}
					ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
					ListaDistribucion lista = listasDistBD.getListaDistribucion(idLista);
					// An unknown list identifier aborts the whole call with FRACC.LDI.TEC.002,
					// naming that identifier.
					if (lista != null) {
						listaUsuarios.addAll(lista.getListaUsuarios());
					} else {
						String atribs[] = {idLista};
						throw new ExcepcionFuncional(
							"FRACC.LDI.TEC.002",
							atribs,
							ESTA_CLASE,
							metodo,
							args,
							"");
					}
				}
			}
		} catch (ExcepcionTecnicaJNDI et) {
			// Unlike the other methods, these wrappers carry a fixed explanatory message with each
			// kind of technical failure.
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				et,
				"No se pudo obtener el nombre del datasource para acceder a la base de datos.");

		} catch (ExcepcionTecnicaBDR et) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				et,
				"No se pudo obtener el parámetro que contiene el datasource por defecto para acceder a la base de datos.");

		} catch (ExcepcionTecnicaAccesoRecursos et) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				et,
				"Ocurrió un problema al ejecutar una sentencia en la base de datos.");

		}
		return listaUsuarios;
	}
	
	/**
	 * Wrapper para getListaDistribucion(String) de ListasDistribucionAccesoBD.
	 * 
	 * @param idLista Identificador de la lista.
	 *
	 * @return ListaDistribucion
	 * 
	 * @throws ExcepcionFuncional si se produce alguna excepción técnica.
	 */
	public ListaDistribucion getListaDistribucion(String idLista) throws ExcepcionFuncional {
		Object[] args = {idLista};
		String metodo = "getListaDistribucion()";
		ListaDistribucion lista = null;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			lista = listasDistBD.getListaDistribucion(idLista);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
		return lista;
	}

	/**
	 * Wrapper para getListasDistribucion() de ListasDistribucionAccesoBD.
	 * 
	 * @return Colección de ListaDistribucion.
	 *
	 * @throws ExcepcionFuncional si se produce alguna excepción técnica.
	 */
	public Collection getListasDistribucion() throws ExcepcionFuncional {
		String metodo = "getListasDistribucion()";
		Collection listas = null;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// This returns every list as provided by the data layer.
			listas = listasDistBD.getListasDistribucion();
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			// There are no arguments here, so the ExcepcionFuncional constructor without an
			// argument array is used.
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				etBDR,
				"");
		}
		return listas;
	}
	
	/**
	 * Devuelve todas las listas de distribución que ha
	 * creado un usuario.
	 * 
	 * @param usuarioCreadorLista El usuario creador de la lista.
	 * @return El resultado.
	 * @throws ExcepcionFuncional si hay algún problema.
	 */
	public Collection getListasDistribucion(Usuario usuarioCreadorLista) throws ExcepcionFuncional {
		// The overload is picked from the static type of getIdentificador(): long selects the
		// creator query, and String would select the query by type.
		return getListasDistribucion(usuarioCreadorLista.getIdentificador());
	}

	/**
	 * Wrapper para getListasDistribucion(long) de ListasDistribucionAccesoBD.
	 * 
	 * @param idUsuarioCreadorLista Identificador del usuario creador de la lista.
	 *
	 * @return Colección de ListaDistribucion.
	 * 
	 * @throws ExcepcionFuncional si se produce alguna excepción técnica.
	 */
	public Collection getListasDistribucion(long idUsuarioCreadorLista) throws ExcepcionFuncional {
		Object[] args = {new Long(idUsuarioCreadorLista)};
		String metodo = "getListasDistribucion()";
		Collection listas = null;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// This returns only the lists whose creator has this identifier.
			listas = listasDistBD.getListasDistribucion(idUsuarioCreadorLista);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
		return listas;
	}
	
	/**
	 * Wrapper para getListasDistribucion(String) de ListasDistribucionAccesoBD.
	 * 
	 * @param tipoLista Tipo de la lista.
	 *
	 * @return Colección de ListaDistribucion.
	 * 
	 * @throws ExcepcionFuncional si se produce alguna excepción técnica.
	 */
	public Collection getListasDistribucion(String tipoLista) throws ExcepcionFuncional {
		Object[] args = {tipoLista};
		String metodo = "getListasDistribucion()";
		Collection listas = null;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// This returns only the lists of the given type.
			listas = listasDistBD.getListasDistribucion(tipoLista);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
		return listas;
	}
	
	/**
	 * Wrapper para getListaDistribucionSinUsuarios(String) de ListasDistribucionAccesoBD.
	 * 
	 * @param idLista Identificador de la lista.
	 *
	 * @return ListaDistribucion
	 * 
	 * @throws ExcepcionFuncional si se produce alguna excepción técnica.
	 */
	public ListaDistribucion getListaDistribucionSinUsuarios(String idLista) throws ExcepcionFuncional {
		Object[] args = {idLista};
		String metodo = "getListaDistribucionSinUsuarios()";
		ListaDistribucion lista = null;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// This returns the list's data without its users, as the data layer provides it.
			lista = listasDistBD.getListaDistribucionSinUsuarios(idLista);
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				args,
				etBDR,
				"");
		}
		return lista;
	}

	/**
	 * Wrapper para getListasDistribucionSinUsuarios() de ListasDistribucionAccesoBD.
	 * 
	 * @return Colección de ListaDistribucion.
	 *
	 * @throws ExcepcionFuncional si se produce alguna excepción técnica.
	 */
	public Collection getListasDistribucionSinUsuarios() throws ExcepcionFuncional {
		String metodo = "getListasDistribucionSinUsuarios()";
		Collection listas = null;
		try {
			ListasDistribucionAccesoBD listasDistBD = new ListasDistribucionAccesoBD();
			// This returns all lists without their users, as the data layer provides them.
			listas = listasDistBD.getListasDistribucionSinUsuarios();
		} catch (ExcepcionTecnicaJNDI etJNDI) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				etJNDI,
				"");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				etAR,
				"");
		} catch (ExcepcionTecnicaBDR etBDR) {
			throw new ExcepcionFuncional(
				"FRACC.LDI.FUN.000",
				ESTA_CLASE,
				metodo,
				etBDR,
				"");
		}
		return listas;
	}

}
