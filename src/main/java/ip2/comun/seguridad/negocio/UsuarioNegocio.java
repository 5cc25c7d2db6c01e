package ip2.comun.seguridad.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;

import java.util.ArrayList;
import java.util.Collection;

public class UsuarioNegocio
{

	private static final String ESTA_CLASE = UsuarioNegocio.class.getName();

	/**
	 * Devuelve el usuario a partir de su id
	 * 
	 * @param idUsuario
	 *            id del usuario
	 * @return Usuario
	 * @throws ExcepcionFuncional
	 */
	public Usuario getUsuario (long idUsuario) throws ExcepcionFuncional
	{
		Object[] args =
		{
			new Long(idUsuario)
		};
		Usuario usuario = null;
		try
		{
			UsuariosAccesoBD daoUsuario = new UsuariosAccesoBD ( ) ;
			usuario = daoUsuario.getUsuario(idUsuario);
		}
		catch (ExcepcionTecnicaJNDI etJNDI)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, "getUsuario()", args, etJNDI, "");
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, "getUsuario()", args, etAR, "");
		}
		catch (ExcepcionTecnicaBDR etBDR)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, "getUsuario()", args, etBDR, "");
		}
		return usuario ;
	}

	/**
	 * Devuelve todos los usuarios del sistema
	 * 
	 * @return Collection
	 * @throws ExcepcionFuncional
	 */
	public Collection getUsuarios () throws ExcepcionFuncional
	{
		final String metodo = "getUsuarios()";
		Collection usuarios = null;
		try
		{
			UsuariosAccesoBD daoUsuario = new UsuariosAccesoBD ( ) ;
			usuarios = daoUsuario.getTodosLosUsuarios() ;
		}
		catch (ExcepcionTecnicaJNDI etJNDI)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, metodo, etJNDI, "");
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, metodo, etAR, "");
		}
		catch (ExcepcionTecnicaBDR etBDR)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, metodo, etBDR, "");
		}
		return usuarios;
	}

	/**
	 * Devuelve los usuarios cuyos identificadores se pasan como parámetro. En el caso de identificadores de usuarios
	 * no existentes, se acata el criterio del método <CODE>UsuariosAccesoBD.getUsuarios(identificadores)</CODE>.
	 * Si la colección está vacía se devuelve una colección vacía.
	 *
	 * @param identificadores Colección con los identificadores de los usuarios.
	 * @return Usuarios cuyo identificador está en la colección identificadores.
	 * @throws ExcepcionFuncional
	 */
	public Collection getUsuarios (java.util.Collection identificadores)
		throws ExcepcionFuncional
	{
		final String metodo = "getUsuarios()" ;
		Object[] args = { identificadores } ;
		Collection usuarios = null;

		if (identificadores == null)
		{
			throw new IllegalArgumentException(
				"Se pasó como parámetro una colección de identificadores con valor null al método " + ESTA_CLASE + "." + metodo);
		}
		if (identificadores.size() == 0)
		{
			return new ArrayList ( ) ;
		}
		try
		{
			UsuariosAccesoBD daoUsuario = new UsuariosAccesoBD ( ) ;
			usuarios = daoUsuario.getUsuarios(identificadores) ;
		}
		catch (ExcepcionTecnicaJNDI etJNDI)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, metodo, args, etJNDI, "");
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, metodo, args, etAR, "");
		}
		catch (ExcepcionTecnicaBDR etBDR)
		{
			throw new ExcepcionFuncional(
				"FRACC.USU.FUN.000", ESTA_CLASE, metodo, args, etBDR, "");
		}
		return usuarios;
	}


}// UsuarioNegocio
