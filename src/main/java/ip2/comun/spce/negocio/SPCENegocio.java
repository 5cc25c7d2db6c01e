package ip2.comun.spce.negocio;

import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.catalogo.negocio.CatalogoSPCENegocio;
import ip2.comun.catalogo.negocio.TOCatalogoSPCE;
import ip2.comun.consultores.negocio.IConsultorSPCE;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Condicion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.estructuras.se.negocio.ConsultorSuperEstructura;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Service behind the statistical query screens. It builds the page data for a request and runs a
 * query through a consultant class chosen by name. Its only field is the trace, so calls share no
 * state.
 */
public class SPCENegocio {
    private final static String ESTA_CLASE =
        SPCENegocio.class.getName();
    private Traza traza= new Traza(SPCENegocio.class);
    /**
     * Devuelve todos los datos necesarios para la generación de la página
     * JSP de una petición de consulta estadística.
     * Los parámetros son los datos introducidos por el usuario en la
     * petición
     */
    public TODatosPeticion obtenerDatosFiltroPeticion(Long codUsu, String codSe,
                                        String filtro, String distribucion,
                                        String agregacion,
                                        String distribucionObligatoria,
                                        String agregacionObligatoria,
                                        String filtroObligatorio,
                                        boolean filtroPorDefecto,
                                        boolean sumarizar,
                                        String fitroDefecto,
                                        String filtroNoVisible)
                                            throws ExcepcionFuncional{
        // The filter code, operator and value lists are filled in step, so index i of each always
        // belongs to the same condition. The removal for hidden filters below relies on that. Any
        // failure, including a null result from the metadata, comes back as ExcepcionFuncional
        // FRACC.FIL.FUN.001 carrying codSe and codUsu.
        TODatosPeticion datos = new TODatosPeticion();
        try{
            MetaSentencia sentencia = new MetaSentencia("",
                                                        distribucion,
                                                        filtro,
                                                        "",
                                                        "C");
            sentencia.setCodSuperEstructura(codSe);
            sentencia.setAgregacion(agregacion);

            Consulta consulta = new Consulta(
                null,
                distribucion,
                filtro,
                null,
                agregacion,
                null,
                null);

            MetaPropiedad prop = null;

            // obtengo los datos de la super-estructura.
            MetaDatos md =
                obtenerMetaDatos(codSe,
                                 new Tablas(""),false,
                                 sumarizar);
            // md already has its consultable flags narrowed by sumarizar before any list below is
            // taken from it.
            datos.descripcion = md.getDescripcion();
            datos.propiedades = md.getPropiedades();

            // Propiedades a presentar en la pagina

            // 1- COMPONENTES DEL FILTRO
            // 1.1 Propiedades ocultas para seleccionar
            datos.propiedadesFiltro = md.devolverPropiedadesFiltrables(false, false);
            datos.propiedadesFiltro_Codigos = md.devolverPropiedadesFiltrables(true, false);

            // 1.2 Filtros seleccionados
            Condicion condicion = null;
            int index = -1;
            boolean filtroUsuario = false;
            // User conditions go in first and unchecked, so they win over both kinds of default
            // below. A property repeated in filtro appears repeated here. filtroUsuario ends true
            // when there is at least one condition.
            for(Iterator it = consulta.getFiltro().getCondiciones().iterator();it.hasNext();){
                condicion = (Condicion)it.next();

                datos.propiedadesFiltroSeleccionadas_Codigos.add(condicion.getPropiedad());
                datos.propiedadesFiltroSeleccionadas_Operadores.add(condicion.getOperador());
                datos.propiedadesFiltroSeleccionadas_Valores.add(condicion.getValoresAsString());
                filtroUsuario = true;
            } // for

            // 1.2.1 Filtro por defecto
            for(Iterator it = Cadena.toList(fitroDefecto,"|").iterator();it.hasNext();){
                condicion = new Condicion((String)it.next());
                // A default condition is added only when its property has no selected condition
                // yet, so the request's own filter wins. Of two defaults for one property, the
                // first is kept. Adding one also sets filtroUsuario, which narrows what the next
                // step adds.
                if(!datos.getPropiedadesFiltroSeleccionadas_Codigos().contains(condicion.getPropiedad())){
                    datos.getPropiedadesFiltroSeleccionadas_Codigos().add(condicion.getPropiedad());
                    datos.getPropiedadesFiltroSeleccionadas_Operadores().add(condicion.getOperador());
                    datos.getPropiedadesFiltroSeleccionadas_Valores().add(condicion.getValoresAsString());
                    filtroUsuario = true;
                } // if
            } // for

            // 1.2.1 Filtro condiciones por defecto
            ArrayList propiedadesFiltroDefecto = new ArrayList();
            if(filtroPorDefecto){
                prop = null;
                for(Iterator it = md.devolverPropiedadesFiltrables(false, true).iterator();it.hasNext();){
                    prop = (MetaPropiedad)it.next();
                    // With no filter at all, every property returned here is preselected with ":="
                    // and its default value. Once any filter exists, only properties whose default
                    // value is empty after Cadena.formatearNulo are added, so nothing overrides
                    // the request's own values. The contains check sees entries added in this
                    // loop, so a property returned twice is added once.
                    if(!datos.propiedadesFiltroSeleccionadas_Codigos.contains(prop.getCodigo())
                       && (  ( filtroUsuario && (Cadena.formatearNulo(prop.getValorPorDefecto()).equals("")))
                             || !filtroUsuario
                          )
                      ){
                        datos.propiedadesFiltroSeleccionadas_Codigos.add(prop.getCodigo());
                        datos.propiedadesFiltroSeleccionadas_Operadores.add(":=");
                        datos.propiedadesFiltroSeleccionadas_Valores.add(prop.getValorPorDefecto());
                        propiedadesFiltroDefecto.add(prop.getCodigo());
                    }
                }
            } // if

            // 1.3 Sin se tiene que mostrar un filtro obligatorio
            datos.setPropiedadesFiltroObligatorias_Codigos(Cadena.toList(filtroObligatorio, "|"));
            Utilidades.procesaNombreDeTabla(datos.getPropiedadesFiltroObligatorias_Codigos(),
                                            consulta.getTablas().getCampos(),consulta.getCodigoSE());

            // 1.4 Sin se tiene que ocultar un filtro opcional
            for(Iterator it = Cadena.toList(filtroNoVisible, "|").iterator();it.hasNext();){
                condicion = new Condicion((String)it.next());
                // Only the property of each hidden entry is used; its operator and values are
                // ignored. This runs after all defaults are in, so a hidden property is dropped
                // whether it came from the request or from a default.
                if(datos.getPropiedadesFiltro_Codigos().contains(condicion.getPropiedad())){
                    datos.getPropiedadesFiltro_Codigos().remove(condicion.getPropiedad());
                }
                if(datos.getPropiedadesFiltroSeleccionadas_Codigos().contains(condicion.getPropiedad())){
                    int indice;
                    // indice is an int, so remove(indice) removes by position. The same position
                    // is deleted from all three parallel lists, and only the first occurrence of a
                    // repeated property goes.
                    indice = datos.getPropiedadesFiltroSeleccionadas_Codigos().indexOf(condicion.getPropiedad());
                    datos.getPropiedadesFiltroSeleccionadas_Codigos().remove(indice);
                    datos.getPropiedadesFiltroSeleccionadas_Operadores().remove(indice);
                    datos.getPropiedadesFiltroSeleccionadas_Valores().remove(indice);
                }
            } // for

            // 2 DISTRIBUCION
            // 2.1 Propiedades ocultas para seleccionar
            datos.propiedadesDistribucion = md.devolverPropiedadesAgrupables(false);

            // 2.2 Distribuciones obligatorias
            datos.propiedadesDistribucionObligatorias_Codigos = Cadena.toList(distribucionObligatoria, "|");

            // 2.3 Distribuciones seleccionadas
            ArrayList distribucionSeleccionada = Cadena.toList(distribucion, "|");
            // retainAll keeps the request's order and drops codes that are not groupable. For
            // example, distribucion "A|Z|B" against groupable [A,B,C] leaves [A,B], and the
            // not-selected list becomes [C].
            distribucionSeleccionada.retainAll(md.devolverPropiedadesAgrupables(true));
            datos.propiedadesDistribucionSeleccionadas_Codigos = distribucionSeleccionada;

            // 2.4 Distribuciones NO seleccionadas
            datos.propiedadesDistribucionNoSeleccionadas_Codigos = md.devolverPropiedadesAgrupables(true);
            // Selected and not-selected never share a code, and together they cover the groupable
            // list.
            datos.propiedadesDistribucionNoSeleccionadas_Codigos.removeAll(datos.propiedadesDistribucionSeleccionadas_Codigos);

            // 3 SALIDA
            // 3.1 Propiedades ocultas para seleccionar
            datos.propiedadesSalida = md.devolverPropiedadesConsultables(false, false);

            // 3.2 Agregaciones obligatorias
            datos.propiedadesSalidaObligatorias_Codigos = Cadena.toList(agregacionObligatoria, "|");

            // 3.3 Agregaciones seleccionadas
            ArrayList salidaSeleccionada = Cadena.toList(agregacion, "|");
            // An empty agregacion selects the default outputs, added without repeats. Otherwise
            // the request is cut down to consultable codes, keeping its own order.
            if(salidaSeleccionada.size() == 0){
                // presenta las condiciones por defecto
                Utilidades.addAllSinRepetidos(salidaSeleccionada, md.devolverPropiedadesConsultables(true, true));
            }else{
                salidaSeleccionada.retainAll(md.devolverPropiedadesConsultables(true, false));
            }
            datos.propiedadesSalidaSeleccionadas_Codigos = salidaSeleccionada;

            // 3.4 Agregaciones NO seleccionadas
            datos.propiedadesSalidaNoSeleccionadas_Codigos = md.devolverPropiedadesConsultables(true, false);
            // Same complement as for distribution: the not-selected list is the consultable list
            // minus the selection.
            datos.propiedadesSalidaNoSeleccionadas_Codigos.removeAll(datos.propiedadesSalidaSeleccionadas_Codigos);

            // 4- Catalogo de peticiones de usuario
            datos.catalogoUsuario_Codigos = new Vector();
            datos.catalogoUsuario_Nombres = new Vector();

            CatalogoSPCENegocio catNeg = new CatalogoSPCENegocio();
            TOCatalogoSPCE cat = null;
            // Ids are stored as strings and line up by index with the descriptions.
            for(Iterator it = catNeg.obtenerCatalogos(codUsu,codSe).iterator();it.hasNext();){
                cat = (TOCatalogoSPCE) it.next();
                datos.catalogoUsuario_Codigos.add(String.valueOf(cat.getId()));
                datos.catalogoUsuario_Nombres.add(cat.getDescripcion());
            } // for

            // fin
            return datos;
        } catch (Exception e){
            Object[] args = {(Object)codSe,(Object)codUsu};
            throw new ExcepcionFuncional("FRACC.FIL.FUN.001",ESTA_CLASE,"obtenerDatosFiltroPeticion",
                                            args,e,"");
        }
    } // metodo obtenerDatosFiltroPeticion

    /**
     * Obtiene los metadatos correspondientes a una super-estructura.
     * Estos son: Descripción, Propiedades, Distribuciones posibles,
     * Agregaciones posibles, Condiciones de filtro posibles.
     * @param codSe Código de la super-estructura.
     * @return devuelve un objeto MetaDatos con los datos correspondientes a
     * la super-estructura indicada.
     * @throws ExcepcionTecnica en caso de error técnico.
     * @throws ExcepcionFuncional en caso de error funcional.
     */
    private MetaDatos obtenerMetaDatos(String codSe,
                                       Tablas listaTablas,
                                       boolean completarDenominaciones,
                                       boolean sumarizar) throws ExcepcionTecnica, ExcepcionFuncional{
        ConsultorSuperEstructura consultor = new ConsultorSuperEstructura();
        MetaDatos md = consultor.obtenerMetaDatos(codSe, new Tablas(""),false);

        // Ajustes en propiedades consultables según opción sumarizar
        MetaPropiedad prop = null;
        // This changes the MetaPropiedad objects inside md. With sumarizar only type 'S'
        // properties stay consultable, otherwise only type 'X'. A property already not consultable
        // never becomes consultable here. Iteration order over the map does not matter, since each
        // property is handled on its own.
        for(Iterator it = md.getPropiedades().keySet().iterator();it.hasNext();){
            prop = md.getPropiedades().get((String)it.next());
            if(sumarizar){
                prop.setConsultable(prop.isConsultable() && prop.getTipo() == 'S');
            }else{
                prop.setConsultable(prop.isConsultable() && prop.getTipo() == 'X');
            }
        } // for

        return md;
    } // metodo obtenerMetaDatos

    /**
     * Ejecuta la petición de consulta pasada como parámetro sobre la SE
     * también parámetro.<br>
     * Devuelve los datos tabulados.<br>
     * Los pasos de la operación serán:<br>
     * <ol type="1">
     * <li>Selección del consultor indicado.
     * <li>Se accede al metodo ejecutarConsulta del consultor de la Super-Estructura.
     * <li>La operación finaliza con la recuperación de los datos generados por
     * el consultor y donados en el BeanGenerico pasado como parámetro.
     * </ol>
     * El conjunto de columnas que devuelve está ordenado
     * consecuentemente con el orden de los campos de la consulta.
     * @param consulta con el meta codigo de la consulta a ejecutar.
     * @param codigoSE con el código de la super-estructura sobre la que ejecutar
     * la consulta.
     * @return los resultados de la consulta.
     * @exception ExcepcionFuncional en caso de error de ejecución de la
     * operación solicitada.
     */
    public TOResultadosConsulta ejecutarConsulta(Consulta consulta,
                                                 String codigoSE,
                                                 String claseConsultor,
                                                 Date fechaInicial, Date fechaFinal,
                                                 String atributoFechas)
                         throws ExcepcionFuncional{
        // claseConsultor names the class to load; it must have a public no-argument constructor
        // and implement IConsultorSPCE. The consultant must leave HAY_MAS_REGISTROS_SPCE,
        // NUM_FILAS_SPCE and the ORDEN_CAMPO_SPCE list in the bean, since they are read below.
        // Every failure ends as ExcepcionFuncional FRACC.BDG.FUN.001.
        try{
            // Instanciar el consultor indicado
            IConsultorSPCE consultor = null;

            try{
                 Class tipoConsultor = Class.forName(claseConsultor, false, SPCENegocio.class.getClassLoader()).asSubclass(IConsultorSPCE.class);
                 Class[] tipos = new Class[0];
                 Object[] argumentos = new Object[0];
                 Constructor con = tipoConsultor.getConstructor(tipos);
                 consultor = (IConsultorSPCE) con.newInstance(argumentos);
            } catch (Exception e){
                // Informar errores en la obtención del consultor
                String[] atrs = {claseConsultor};
                // A missing class, a missing public no-argument constructor, or a class not
                // implementing IConsultorSPCE all land here. The outer catch then wraps this
                // ExcepcionTecnica again as ExcepcionFuncional.
                throw new ExcepcionTecnica("FRACC.REC.TEC.011",atrs,ESTA_CLASE,"ejecutarConsulta",e,"");
            } // catch

            // EJECUTAR EL CONSULTOR EN LA O LAS DIST,AGR FILTRO ESPECIFICADOS.
            BeanGenerico bean = new BeanGenerico();
            MetaDatos md =
                consultor.ejecutarConsulta(consulta,codigoSE,
                                              fechaInicial,
                                              fechaFinal,
                                              atributoFechas,
                                              bean);
            TOResultadosConsulta resultados = new TOResultadosConsulta();
            // new Boolean(String) is true only for "true" in any letter case, so a missing or
            // different value means not truncated.
            resultados.setTruncada(new Boolean(bean.getCampo("HAY_MAS_REGISTROS_SPCE")).booleanValue());
            // NUM_FILAS_SPCE must be a decimal integer; a missing or malformed value throws and
            // fails the whole query.
            resultados.setNumeroFilas(Integer.parseInt(bean.getCampo("NUM_FILAS_SPCE")));
            resultados.setDescripcion(md.getDescripcion());

            ArrayList columnas = new ArrayList();
            String codProp = null;
            TOColumna col = null;
            MetaPropiedad propiedad = null;
            // ordenado los datos al como se pidieron
            for(int i=1; i<=bean.getNumElemsLista("ORDEN_CAMPO_SPCE");i++){

                // Positions run from 1 to the list size inclusive, and that order becomes the
                // column order of the result.
                codProp = bean.getValorLista("ORDEN_CAMPO_SPCE",1,String.valueOf(i));
                col = new TOColumna();
                col.setCodigo(codProp);

                propiedad = md.getPropiedades().get(codProp);
                // A code missing from the returned metadata aborts the whole query rather than
                // skipping the column.
                if(propiedad == null){
                    StringBuffer err = new StringBuffer();
                    err.append("La propiedad ");err.append(codProp);
                    err.append(" no existe en la estructura");
                    throw new Exception(err.toString());
                }
                col.setDescripcion(propiedad.getDenominacionAbreviada());

                col.setImporte(propiedad.isImporte());
                col.setSuperficie(propiedad.isSuperficie());
                col.setFormato(String.valueOf(propiedad.getFormato()));

                columnas.add(col);
            } // for
            resultados.setColumnas(columnas);
            resultados.setDatos(bean);

            // finalizacion
            return resultados;
        } catch (Exception e){
            Object[] args = {consulta,(Object)claseConsultor,
                             fechaInicial,fechaFinal,atributoFechas};
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001",ESTA_CLASE,"ejecutarConsulta",
                                        args,e,"");
        }
    } // metodo ejecutarConsulta

} // clase SPCENEGOCIO
