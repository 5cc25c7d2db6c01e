package ip2.comun.controlapp.control;

import ip2.comun.utilidades.tag.EvaluadorEL;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Implementación del tag JSP que genera un Ticket.
 * Esta clase tiene como responsabilidad la creación del Ticket que es utilizado para
 * controlar el doble submit de un formulario web. El Ticket se añade a la lista de
 * Tickets y su identificador se guarda en la sesión.
 */
public class TagGeneraTicket
    extends
        TagSupport
    implements
        Constantes {

    private static final String NOMBRE_TAG = TagGeneraTicket.class.getName();

    // Expresión del nombre del Ticket.
    private String nombreTicketEL;

    // Expresión del nombre del formulario.
    private String nombreFormularioEL;

    // Alias
    private String nomTicket;
    private String nomFormulario;

    /**
     * Evalúa los atributos y genera el Ticket utilizado posteriormente en el control de doble submit.
     *
     * @see javax.servlet.jsp.tagext.Tag#doStartTag()
     */
    public int doStartTag()
            throws
                JspException  {

        // Va evaluando los atributos al llamarse el tag.
        EvaluadorEL evaluador = new EvaluadorEL(pageContext, this);
        nomTicket = evaluador.evaluarString("nombreTicket", nombreTicketEL);
        nomFormulario = evaluador.evaluarString("nombreFormulario", nombreFormularioEL);

        this.operacionesInicioTag();

        // Devuelve el resultado de la evaluación del Body si procede.
        if (this.hayQueEvaluarBody()) {
            return EVAL_BODY_INCLUDE;
        }
        else {
            return SKIP_BODY;
        }
    }

    /**
    * Evalúa el resto del código de la página JSP tras la finalización del tag.
    *
    * @see javax.servlet.jsp.tagext.Tag#doEndTag()
    */
    public int doEndTag()
            throws
                JspException {

        operacionesFinTag();

        // Devuelve el resultado de la evaluación de resto de la JSP si procede.
        if (hayQueEvaluarRestoJSPTrasTerminarTag()) {
            return EVAL_PAGE;
        }
        else {
            return SKIP_PAGE;
        }
    }

    /**
     * Establece el nombre del ticket.
     */
    public void setNombreTicket(
        String value) {

        this.nombreTicketEL = value;
    }

    /**
     * Establece el nombre del formulario.
     */
    public void setNombreFormulario(
        String nombreFormulario) {

        this.nombreFormularioEL = nombreFormulario;
    }

    /**
     * Operaciones que debe efectuar el Tag al comienzo del mismo.
     */
    private void operacionesInicioTag()
            throws
                JspTagException {

        String idTicket;

        // Generación del Identificador de Ticket.
        idTicket = new StringBuffer(new java.util.Date().toString()).append(System.currentTimeMillis()).toString();

        Ticket ticket = new Ticket(idTicket, nomTicket, Ticket.ESTADO_RESETEADO);

        // Añadir el Ticket a la lista de tickets.
        ProcesadorTickets.addTicket(ticket, (HttpServletRequest)this.pageContext.getRequest());

        // Añadir como atributo al contexto de ámbito de sesión el identificador del ticket .
        this.pageContext.getSession().setAttribute("AtributoSesionIdentificadorTicketFRACC", idTicket);
    }

    /**
     * Indica si hay que evaluar el código del body.
     */
    private boolean hayQueEvaluarBody() {

        return true;
    }

    /**
     * Realiza las operaciones necesarias al finalizar el Tag.
     */
    private void operacionesFinTag() {
    }

    /**
     * Indica si se debe evaluar la JSP tras haber terminado el tag.
     */
    private boolean hayQueEvaluarRestoJSPTrasTerminarTag() {
        return true;
    }

}
