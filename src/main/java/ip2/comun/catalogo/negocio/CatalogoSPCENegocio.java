package ip2.comun.catalogo.negocio;

import ip2.comun.catalogo.accesobd.CatalogoSPCEAccesoBD;
import ip2.comun.estructuras.negocio.metadatos.Condicion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.estructuras.se.negocio.ConsultorSuperEstructura;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Clase de negocio para catalogos de SPCE.
 */
public class CatalogoSPCENegocio 
{


  	private static final String ESTA_CLASE =  CatalogoSPCENegocio.class.getName() ;
	private Traza traza = new Traza(CatalogoSPCENegocio.class);

    
    /**
     * Este m todo devuelve los filtros configurados para un catalogo
     * 
     * @return TODatosCatalogoSPCE con las listas de filtros, distribuciones y salidas
     * seleccionadas y no seleccionadas, o null si el catalogo no existe
     * 
     * @throws ExcepcionFuncional
     */
    public TODatosCatalogoSPCE obtenerDatosCatalogo (long id) throws ExcepcionFuncional
    {
        TODatosCatalogoSPCE datos = new TODatosCatalogoSPCE();
        
        try 
        {
            CatalogoSPCEAccesoBD dao = new CatalogoSPCEAccesoBD();            
            
            // A missing catalogue gives null, not an empty TODatosCatalogoSPCE.
            TOCatalogoSPCE cat =  dao.obtenerCatalogo (id);
            if (cat==null)
                return null;
                
            // Scalar fields are copied before parsing. If parsing fails afterwards, the method
            // throws and this partly filled object is discarded.
            datos.id = cat.getId();
            datos.descripcion = cat.getDescripcion();
            datos.fecha1 = cat.getFecha1();
            datos.fecha2 = cat.getFecha2();
            datos.denominaciones = cat.getDenominacion();
            datos.escala = cat.getEscala();
            datos.tipoEscala = cat.getTipoEscala();
        
    
            // There is no table and no order for these catalogues. The distribution string is
            // passed in the position that CatalogoNegocio leaves as "".
            Consulta consulta =
                new Consulta (
                        "", 
                        cat.getSalida(), 
                        cat.getFiltro(), 
                        "", 
                        cat.getDistribucion(), 
                        "", 
                        "");
    
    
            // Filtro:
            int index = -1;
            Condicion condicion = null;
            // The three filter lists grow together, so the same index across them describes one
            // condition.
            for (Iterator it = consulta.getFiltro().getCondiciones().iterator();it.hasNext();) 
            {
                condicion = (Condicion)it.next();
                datos.propiedadesFiltroSeleccionadas_Codigos.add (condicion.getPropiedad());
                datos.propiedadesFiltroSeleccionadas_Operadores.add (condicion.getOperador());
                datos.propiedadesFiltroSeleccionadas_Valores.add (condicion.getValoresAsString());
            }
    
            // Metadatos:
            ConsultorSuperEstructura consultor =  new ConsultorSuperEstructura();
            // Metadata always comes from the catalogue's own superstructure, with an empty table
            // list, and not from caller arguments.
            MetaDatos md = consultor.obtenerMetaDatos(cat.getCodSE(),new Tablas (""),false);
    
            // Distribucion:
            datos.propiedadesDistribucionSeleccionadas_Codigos = Cadena.toList(cat.getDistribucion(),"|");
            // Unselected distributions are the groupable properties minus the selected ones. For
            // example, groupable [X, Y] with "X" selected leaves [Y].
            datos.propiedadesDistribucionNoSeleccionadas_Codigos = md.devolverPropiedadesAgrupables(true);
            datos.propiedadesDistribucionNoSeleccionadas_Codigos.removeAll (datos.propiedadesDistribucionSeleccionadas_Codigos);
    
            // Salida:
            datos.propiedadesSalidaSeleccionadas_Codigos = Cadena.toList(cat.getSalida(),"|");
            // Output uses the same subtraction, over the consultable properties.
            datos.propiedadesSalidaNoSeleccionadas_Codigos = md.devolverPropiedadesConsultables(true, false);
            datos.propiedadesSalidaNoSeleccionadas_Codigos.removeAll (datos.propiedadesSalidaSeleccionadas_Codigos);
        } 
        catch (Exception e) 
        {
            // Every exception, including runtime ones, is wrapped with the catalogue id as its
            // argument.
            Object[] args = {String.valueOf(id)};
        	// FRACC.CAT.FUN.001
        	throw new ExcepcionFuncional ("FRACC.CAT.FUN.001",ESTA_CLASE,"obtenerDatosCatalogo()",args,e,"");
        }

        return datos;
    }
    
    
      
    
    
    public ArrayList obtenerCatalogos (Long codUsu, String codSE) throws ExcepcionFuncional
    {
        CatalogoSPCEAccesoBD dao;
        
        try 
        {
            dao = new CatalogoSPCEAccesoBD();
            return dao.obtenerCatalogos (codUsu, codSE);
        } 
        catch (ExcepcionTecnica et) 
        {
            Object[] args = {codUsu, codSE};
            // Error codes differ per operation in this class: 000 for listing, 001 for reading,
            // 002 for insertion and 003 for deletion. CatalogoNegocio uses 001 for all of them.
            throw new ExcepcionFuncional ("FRACC.CAT.FUN.000",ESTA_CLASE,"obtenerCatalogos()",args, et,"");
        }
    }
    
       
    
    /**
     * Este m todo se encarga de eliminar un catalogo de base de datos dado
     * el id del catalogo
     * @param id identificador del catalogo
     * @throws ExcepcionFuncional
     */
    public void eliminarCatalogo (long id) throws ExcepcionFuncional
    {
        CatalogoSPCEAccesoBD dao;

        try 
        {
            dao = new CatalogoSPCEAccesoBD();
            dao.eliminarCatalogo (id);
        } 
        catch (ExcepcionTecnica et) 
        {
            Object[] args = {new Long(id)};
            throw new ExcepcionFuncional ("FRACC.CAT.FUN.003",ESTA_CLASE,"eliminarCatalogo()",args, et,"");
        }
    }
    
    /**
     * Este m todo se encarga de insertar un nuevo catalogo con los datos recibidos en la tabla
     * de base de datos 
     * @param cat TO con los datos del catalogo
     * @return long identificador del catalogo dentro de la tabla de catalogos
     * @throws ExcepcionFuncional
     */
    public long insertarCatalogo (TOCatalogoSPCE cat) throws ExcepcionFuncional
    {    
        try 
        {
            CatalogoSPCEAccesoBD dao = new CatalogoSPCEAccesoBD();
            
            return dao.insertarCatalogo (cat);
            
        } 
        catch (ExcepcionTecnica et) 
        {
            // The argument is the catalogue itself, so its toString, which lists every field, is
            // what goes into the exception.
            Object[] args = {cat};
            throw new ExcepcionFuncional ("FRACC.CAT.FUN.002",ESTA_CLASE,"insertarCatalogo()",args,et,"");
        }
    }
}
