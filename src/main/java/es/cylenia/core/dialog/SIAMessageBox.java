/*
 * Shows up to three centred text lines and an accept button in a 400 by 160 pixel dialog centred
 * on the screen. The constructor builds it modeless. visualizar makes it modal, so setVisible
 * blocks until the button hides it, and then disposes it. The button's listener clears the public
 * visible flag before hiding, so callers can also poll that flag.
 */
package es.cylenia.core.dialog;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;

public class SIAMessageBox extends Dialog
{
    private static final long serialVersionUID = 4084111325892104588L;

    transient Button         btnOK = new Button();
    transient Label          mes1  = new Label("");
    transient Label          mes2  = new Label("");
    transient Label          mes3  = new Label("");
    public transient boolean visible = true;


    public SIAMessageBox(Frame marco, String _mes1, String _mes2, String _mes3)
    {
        super(marco, false);

        visible = true;

        int wSx = 400;
        int wSy = 160;

        setLayout(null);
        setSize(wSx, wSy);

        mes1.setBounds(20, 40, wSx - 40, 20);
        mes1.setText(_mes1);
        mes1.setAlignment(Label.CENTER);
        add(mes1);

        mes2.setBounds(20, 70, wSx - 40, 20);
        mes2.setText(_mes2);
        mes2.setAlignment(Label.CENTER);
        add(mes2);

        // This label is 20 pixels wider than the other two, so from x = 20 it reaches the dialog's
        // right edge at 400.
        mes3.setBounds(20, 90, wSx - 20, 20);
        mes3.setText(_mes3);
        mes3.setAlignment(Label.CENTER);
        add(mes3);

        int okSx = 120;
        btnOK.setLabel("Aceptar");
        btnOK.setBackground(Color.lightGray);
        // Centres the button: 400 / 2 - 120 / 2 = 140, so it spans x 140 to 260.
        btnOK.setBounds(wSx / 2 - okSx / 2, 120, okSx, 25);
        add(btnOK);

        SymAction lSymAction = new SymAction();
        btnOK.addActionListener(lSymAction);

        Dimension dimension = getToolkit ().getScreenSize ();
        Dimension dimension1 = getSize ();

        // Centres the window: on a 1920 by 1080 screen it lands at (1920 - 400) / 2 = 760 and
        // (1080 - 160) / 2 = 460.
        int ancho = (dimension.width - dimension1.width) / 2;
        int alto = (dimension.height - dimension1.height) / 2;

        setLocation(ancho , alto);

    }

    public void visualizar()
    {
        // Modality is set here rather than in the constructor, so this setVisible call blocks
        // until the button hides the dialog, and only then does dispose release it.
        setModal(true);

        setVisible(true);

        dispose();

    }


    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            // Cleared for any action source before the source is checked.
            visible = false;

            Object object = event.getSource();

            if (object == btnOK)
            {
                btnOKActionPerformed(event);
            }

        }
    }

    final void btnOKActionPerformed(ActionEvent event)
    {
        event.getID ();

        setVisible(false);

    }

}
