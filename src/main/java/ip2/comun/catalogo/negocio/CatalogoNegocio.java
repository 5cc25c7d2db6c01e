package ip2.comun.catalogo.negocio;

import ip2.comun.catalogo.accesobd.CatalogoAccesoBD;
import ip2.comun.estructuras.me.negocio.ConsultorMetaEstructura;
import ip2.comun.estructuras.negocio.metadatos.Condicion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.estructuras.se.negocio.ConsultorSuperEstructura;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Clase de negocio para catalogos.
 */
public class CatalogoNegocio 
{


  	private static final String ESTA_CLASE =  CatalogoNegocio.class.getName() ;
    /**
     * Este m todo devuelve los filtros configurados para un catalogo
     * 
     * @return TODatosCatalogo con las listas de filtros, ordenaciones y salidas
     * seleccionadas y no seleccionadas, o null si el catalogo no existe
     * 
     * @throws ExcepcionFuncional
     */
    public TODatosCatalogo obtenerCatalogo(Long idUsu, String codSe, String codTb, Integer num) throws ExcepcionFuncional
    {
        TODatosCatalogo datos = new TODatosCatalogo();
        
        try 
        {
            // The superstructure code, when non-empty, is the key the catalogue is stored under,
            // and the table code is used only when it is "". codSe must not be null: the equals
            // call throws here, and the catch below turns that into ExcepcionFuncional.
            String tablaCatalogo = (!codSe.equals(""))?codSe:codTb;
            CatalogoAccesoBD dao = new CatalogoAccesoBD();
            TOCatalogo cat =  dao.obtenerCatalogo(idUsu, tablaCatalogo, num);
            // Returns null before any metadata lookup, so a missing catalogue costs only the
            // database read.
            if (cat==null) return null;
            datos.setNumero(num);
            datos.setDescripcion(cat.getDescripcion());
            
            // The stored filter, output and order strings are parsed here. A malformed string
            // fails inside the try block and surfaces as FRACC.CAT.FUN.001.
            Consulta consulta = new Consulta(
                cat.getCodigoTabla(), 
                cat.getSalida(), 
                cat.getFiltro(), 
                cat.getOrden(), 
                "", "", ""
            );
    
            // Filtro:
            int index = -1;
            Condicion condicion = null;
            // The three filter lists are filled in step, so index i in codes, operators and values
            // describes the same condition.
            for (Iterator it = consulta.getFiltro().getCondiciones().iterator();it.hasNext();) 
            {
                condicion = (Condicion)it.next();
                datos.getPropiedadesFiltroSeleccionadas_Codigos().add(condicion.getPropiedad());
                datos.getPropiedadesFiltroSeleccionadas_Operadores().add(condicion.getOperador());
                datos.getPropiedadesFiltroSeleccionadas_Valores().add(condicion.getValoresAsString());
            }
            MetaDatos md = new MetaDatos();
            if (codSe != null && !codSe.equals("")) {
                ConsultorSuperEstructura consultor =  new ConsultorSuperEstructura();
                // With a superstructure, its metadata is restricted to the table codTb. Without
                // one, the plain table metadata is used.
                md = consultor.obtenerMetaDatos(codSe,new Tablas(codTb),false);
            }
            else {
                ConsultorMetaEstructura consultor =  new ConsultorMetaEstructura();
                md = consultor.obtenerMetaDatos(new Tablas(codTb));
            }
            
            // Salida:
            datos.setPropiedadesSalidaSeleccionadas_Codigos(Cadena.toList(cat.getSalida(), "|"));
            // Unselected output properties are all the consultable ones minus the selected ones.
            // For example, consultable [A, B, C] with selected [A, C] leaves [B]. removeAll drops
            // every occurrence.
            datos.setPropiedadesSalidaNoSeleccionadas_Codigos(md.devolverPropiedadesConsultables(true, false));
            datos.getPropiedadesSalidaNoSeleccionadas_Codigos().removeAll(datos.getPropiedadesSalidaSeleccionadas_Codigos());

            // Orden:
            datos.setPropiedadesOrdenSeleccionadas_Codigos(Cadena.toList(cat.getOrden(),"|"));
            // Order lists follow the same rule, with the orderable properties as the full set.
            datos.setPropiedadesOrdenNoSeleccionadas_Codigos(md.devolverPropiedadesOrdenables(true,false));
            datos.getPropiedadesOrdenNoSeleccionadas_Codigos().removeAll(datos.getPropiedadesOrdenSeleccionadas_Codigos());
        } 
        catch (Exception e) 
        {
            // FRACC.CAT.FUN.001
            throw new ExcepcionFuncional ("FRACC.CAT.FUN.001",ESTA_CLASE,"obtenerDatosCatalogo",e,"");
        }

        return datos;
    }
    
    /**
     * Lists every catalogue of the user under the same storage key rule as obtenerCatalogo. codSe
     * must not be null; a NullPointerException here is not wrapped, because only ExcepcionTecnica
     * is caught.
     */
    public ArrayList obtenerCatalogos(Long idUsu, String codSe, String codTb) throws ExcepcionFuncional
    {
        CatalogoAccesoBD dao;
        
        try 
        {
            String tablaCatalogo = (!codSe.equals(""))?codSe:codTb;
            dao = new CatalogoAccesoBD();
            return dao.obtenerCatalogos(idUsu, tablaCatalogo);
        } 
        catch (ExcepcionTecnica et) 
        {
            Object[] args = {idUsu, codTb};
            throw new ExcepcionFuncional ("FRACC.CAT.FUN.001",ESTA_CLASE,"obtenerCatalogos",args,et,"");
        }
    }
    
       
    
    /**
     * Este m todo se encarga de eliminar un catalogo de base de datos dados el id del usuario y 
     * el id del catalogo
	 * @param idUsu identificador del usuario
	 * @param codSe codigo de la super estructura
     * @param codTb c digo de la tabla del catalogo
	 * @param num identificador del catalogo
     * @throws ExcepcionFuncional
     */
	public void eliminarCatalogo(Long idUsu, String codSe, String codTb, Integer num) throws ExcepcionFuncional
	{
		CatalogoAccesoBD dao;

		try 
        {
            // Must use the same key rule as insertarCatalogo, or the delete targets a different
            // key from the one the row was stored under.
            String tablaCatalogo = (!codSe.equals(""))?codSe:codTb;
			dao = new CatalogoAccesoBD();
			dao.eliminarCatalogo(idUsu, tablaCatalogo, num);
		} 
        catch (ExcepcionTecnica et) 
		{
		    Object[] args = {idUsu, codTb, num};
			throw new ExcepcionFuncional ("FRACC.CAT.FUN.001",ESTA_CLASE,"eliminarCatalogo",args,et,"");
		}
	}
	
	/**
	 * Este m todo se encarga de insertar un nuevo catalogo con los datos recibidos en la tabla
	 * de base de datos 
     * @param cat TO con los datos del catalogo
     * @param codSe codigo de superestructura
	 * @return Integer identificador del catalogo
     * @throws ExcepcionFuncional
     */
	public Integer insertarCatalogo(TOCatalogo cat, String codSe) throws ExcepcionFuncional
	{    
		try {
            // Mutates the caller's object: when codSe is non-empty, it replaces the table code, so
            // the stored row carries the superstructure code as its table.
            cat.setCodigoTabla((!codSe.equals(""))?codSe:cat.getCodigoTabla());

			CatalogoAccesoBD dao = new CatalogoAccesoBD();
			
			// The returned number comes from the data access layer. The caller does not set cat's
			// number before insertion.
			return dao.insertarCatalogo(cat);
			
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional ("FRACC.CAT.FUN.001",ESTA_CLASE,"insertarCatalogo",et,"");
		}
	}

    /**
     * M todo que obtiene el catalogo seleccionado por cada aplicacion.
     * 
     * @param numero el numero del catalogo.
     * 
     * @return TOCatalogoAplicacion el catalogo seleccionado por la aplicacion.
     * @throws ExcepcionFuncional
     */
	public TOCatalogoAplicacion obtenerCatalogoAplicacion(Integer numero) throws ExcepcionFuncional
	{
		TOCatalogoAplicacion resultado;
        CatalogoAccesoBD dao; 
        
		try 
        {
			dao = new CatalogoAccesoBD();
			// Only ExcepcionTecnica is wrapped here; any other failure propagates as thrown.
			resultado = dao.obtenerCatalogoAplicacion(numero);
			
		} 
        catch (ExcepcionTecnica et) 
        {
			throw new ExcepcionFuncional ("FRACC.CAT.FUN.001",ESTA_CLASE,"obtenerCatalogoAplicacion",et,"");
		}
        
        return resultado;
	}	
    
}
