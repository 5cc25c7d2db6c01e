/*
 * Prompts for a secret in a small centred dialog with a masked field, an accept button and a
 * cancel button, and reports the result through the caller's list. Accept appends the typed
 * characters as a String. Cancel appends an SIAException built with "201". Either one then clears
 * visible and hides the dialog. visualizar makes the dialog modal, so setVisible blocks until one
 * of those handlers hides it, then disposes it, after which the caller reads the element that was
 * appended.
 */
package es.cylenia.core.dialogjss;

import es.cylenia.core.exceptions.SIAException;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JPasswordField;

public final class SIAEntradaDato extends Dialog
{
    private static final long serialVersionUID = -3881077333262011598L;
    
    private transient Label 	           frase 		= null;
    private transient JPasswordField       inPassword   = null;
    private transient Button               btnOK 		= null;
    private transient Button               btnCANCEL 	= null;
    public transient boolean               visible 		= true;
    /**
     * Owned by the caller; this dialog only appends to it, one element per button press, and never
     * clears it.
     */
    private ArrayList  				respuesta		= null;

    public SIAEntradaDato(Frame marco, String titulo, String pregunta, ArrayList aRespuesta)
    {
        super(marco,false);

        respuesta = aRespuesta;
                

        visible = true;

        int tamanoXven = 250;
        int tamanoYven = 120;

        int tamanoXbot = 60;
        int tamanoYbot = 20;

        int margen = 15;

        setLayout(null);
        setTitle(titulo);
        
        setSize(tamanoXven, tamanoYven);
        setResizable(false);
    	
        inPassword  = new JPasswordField();

        // The field sits at mid-height: its top-left corner is at (15, 60) and it is 250 - 15 - 15
        // = 220 pixels wide.
        Rectangle recPas = new Rectangle(new Point(margen, tamanoYven / 2), new Dimension(tamanoXven - margen - margen, 20)); 

		inPassword.setBounds(recPas);
        add(inPassword);

        frase = new Label();

        // The prompt sits one row plus the margin above the field: y = 60 - 20 - 15 = 25.
        Rectangle recFra = new Rectangle(new Point(margen, inPassword.getY() - 20 - margen), new Dimension(tamanoXven - margen - margen, 20)); 

		frase.setBounds(recFra);
        frase.setText(pregunta);
        frase.setAlignment(Label.CENTER);

        add(frase);

        btnOK = new Button();

        btnOK.setLabel("Aceptar");
        btnOK.setBackground(Color.lightGray);

        // Accept ends where Cancel begins: x = 250 - 60 - 60 - 15 = 115 and y = 120 - 20 - 15 =
        // 85. Cancel starts at x = 175 and ends at 235, which leaves the 15-pixel right margin.
        Rectangle recOK = new Rectangle(new Point(tamanoXven - tamanoXbot - tamanoXbot - margen, tamanoYven - tamanoYbot - margen), new Dimension(tamanoXbot, tamanoYbot)); 

		btnOK.setBounds(recOK);
        add(btnOK);


        btnCANCEL = new Button();

        btnCANCEL.setLabel("Cancelar");
        btnCANCEL.setBackground(Color.lightGray);

        Rectangle recCancel = new Rectangle(new Point(tamanoXven - tamanoXbot - margen, tamanoYven - tamanoYbot - margen), new Dimension(tamanoXbot, tamanoYbot)); 
                                            
		btnCANCEL.setBounds(recCancel);
        add(btnCANCEL);

        SymAction lSymAction = new SymAction();

        btnOK.addActionListener(lSymAction);
        btnCANCEL.addActionListener(lSymAction);
 
        Dimension dimension  = getToolkit ().getScreenSize ();
        Dimension dimension1 = getSize ();

        int ancho = (dimension.width - dimension1.width) / 2;
        int alto  = (dimension.height - dimension1.height) / 2;

        setLocation(ancho , alto);
 
        inPassword.setFocusable(true);	 
    }
    

    public void visualizar()
    {
        setModal(true);

        setVisible(true);

        dispose();
    }

    void cerrar()
    {
		// Cancelling is reported by placing an exception object in the list, not by throwing it,
		// so callers must check the element's type.
		respuesta.add(new SIAException("201"));
		visible = false;
        setVisible(false);
    }

    
    void devolverContrasenya(char[] pass){
    	// Converted to a String so that the list holds the typed text.
    	respuesta.add(new String(pass));
    	visible=false;
    	setVisible(false);
    }
    
    
    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            // Cleared before the source is checked, so it is cleared for any source.
            visible = false;

            Object object = event.getSource();

            if (object == btnOK)
            {
				devolverContrasenya(inPassword.getPassword());
            }
            else if (object == btnCANCEL)
            {
                cerrar();
            }
        }
    }

    public static void main(String[] arg){
    	
    	ArrayList respuesta = new ArrayList();
    	
    	SIAEntradaDato en = new SIAEntradaDato(new Frame(),"Mozilla","Contraseña del almacen de certificados:",respuesta);
    	en.visualizar();
    	
    	// Reads element 0, which either button has added by the time visualizar returns.
    	System.out.println("CONTRASEÑA: -"+respuesta.get(0)+"-");
    	
    }

}
