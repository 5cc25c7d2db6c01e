/*
 * Asks for a file path in a small fixed-layout dialog with a text field, a browse button and an
 * accept button. Browsing opens SIAExplorerFile on the nearest enclosing Frame. If a file was
 * picked, it writes the directory plus the file name into the field and records the name in
 * sNombreFichero. Accepting copies the field's text into sPathFichero, sets bDatos and disposes
 * the dialog, and callers read these public fields afterwards. Closing the window disposes it with
 * bDatos still false, and deserialization is always refused.
 */
package es.cylenia.core.dialog;

import es.cylenia.core.utils.SIALogger;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class SIASelectFile extends Dialog
{
    private static final long serialVersionUID = 6445663416425667520L;

    Label     label1                                   = new Label();
    TextField txtFiRutaFichero                         = new TextField();
    Button    botBuscar                                = new Button();
    Button    botAceptar                               = new Button();

    /**
     * Becomes true only through the accept button, which lets callers tell a chosen path from a
     * closed window.
     */
    public boolean bDatos                              = false;
    public String  sPathFichero;
    public String  sNombreFichero;

    /**
     * Makes addNotify add the window insets to the size only once, even if the peer is created
     * again.
     */
    boolean frameSizeAdjusted = false;

    public SIASelectFile(Frame parent)
    {
        super(parent);
        setLayout(null);
        setBackground(Color.lightGray);
        setSize(375, 100);
        setVisible(false);
        setResizable(false);

        label1.setText("Indique la ruta del fichero xml.");
        add(label1);
        label1.setBounds(12, 25, 265, 24);

        add(txtFiRutaFichero);
        txtFiRutaFichero.setBounds(12, 49, 264, 26);

        botBuscar.setLabel("EXAMINAR");
        add(botBuscar);
        botBuscar.setBackground(Color.lightGray);
        botBuscar.setBounds(290, 49, 70, 24);

        botAceptar.setLabel("ACEPTAR");
        add(botAceptar);
        botAceptar.setBackground(Color.lightGray);
        botAceptar.setBounds(150, 81, 70, 24);

        SymAction lSymAction = new SymAction();
        botBuscar.addActionListener(lSymAction);
        botAceptar.addActionListener(lSymAction);
    }

    public SIASelectFile() {this ((Frame)null);}

    public SIASelectFile(String sTitle) {this();setTitle(sTitle);}

    public void setVisible(boolean b)
    {
        // Each time the dialog is shown it moves to position 50,50; hiding leaves the location
        // alone.
        if(b)setLocation(50, 50);
        super.setVisible(b);
    }

    public static void main(String args[])
    {
        (new SIASelectFile()).setVisible(true);
    }

    public void recogerPath()
    {
        try
        {
            SIAExplorerFile oExpFichero = new SIAExplorerFile(getParentFrame());
            oExpFichero.setDirectory("");
            // A FileDialog is modal, so show returns only after the user picks a file or cancels.
            oExpFichero.show();

            String sArchivo = oExpFichero.getDirectory()  ;

            // getFile is null on cancel, which leaves the field and sNombreFichero unchanged.
            if(oExpFichero.getFile() != null)
            {
                sArchivo = sArchivo + oExpFichero.getFile();
                sNombreFichero = oExpFichero.getFile();
                txtFiRutaFichero.setText( sArchivo );
            }
        }
        catch(RuntimeException e)
        {
            // Logs at level 3 the message first, then the full stack trace captured into a string.
            SIALogger.println(3, e.getMessage());
            StringWriter outErr  = new StringWriter();
            PrintWriter  pw      = new PrintWriter(outErr, true);
            e.printStackTrace( pw );
            SIALogger.println(3, outErr.getBuffer().toString());
        }
    }

    public Frame getParentFrame(){
        Component p = this;

        // walk up the container hierarchy until a Frame (or the top) is reached
        while( (p = p.getParent()) != null && !(p instanceof Frame)){}

        // Returns null when the walk reaches the top without finding a Frame, for example when the
        // dialog was built with no parent.
        return (Frame)p;
    }

    private void  readObject(ObjectInputStream in) throws IOException
    {
        // Always throws, so no instance can be restored from a stream.
        throw new IOException("Class cannot be deserialized");
    }

    final class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();

            if (object == botBuscar)
            {
                SIASelectFile.this.recogerPath();
            }
            else if (object == botAceptar)
            {
                SIASelectFile.this.recogerFichero();
            }
        }
    }


    void recogerFichero(){
        // Takes whatever the field holds, typed or browsed, without checking it; an empty field
        // still sets bDatos.
        sPathFichero = txtFiRutaFichero.getText();
        bDatos       = true;
        dispose();
    }

    public void addNotify()
    {
        // The size is read before the peer exists, so it is the client area set in the
        // constructor. The insets added afterwards enlarge it, e.g. 375x100 with 4-pixel sides, a
        // 23-pixel top and a 4-pixel bottom becomes 383x127.
        Dimension size = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
            return;

        frameSizeAdjusted = true;

        Insets insets     = getInsets();

        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }

    public void processEvent(AWTEvent e)
    {
        // Only window closing is acted on here; the event is not passed on to super.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
            dispose ();
    }

}
