/*
 * Lets the user pick one certificate from a list of SIACertificateData and reports the choice by
 * appending to the caller's list. The constructor fills a drop-down with each certificate's name,
 * or only its CN part, and fills a List that is never added to the window with each expiry date,
 * so both share indexes. An optional message enlarges the layout and appears in a read-only text
 * area. Changing the selection re-parses that item's date and enables Accept only while the
 * certificate is unexpired. Accept appends the nickname, or the name when the nickname is empty,
 * to vDN. Both buttons clear visible and hide the dialog, and visualizar then disposes it or polls
 * the flag.
 */
package es.cylenia.core.dialogjss;

import es.cylenia.core.utils.SIACertificateData;
import es.cylenia.core.utils.SIALogger;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

public final class SIASelectCertificate extends java.awt.Dialog 
{
    private static final long serialVersionUID = -3569980909845926549L;
    
    /**
     * Item k here and item k in fechasCaducidad both describe certificate k.
     */
    Choice 	muestraCn 		= null;
    List 	fechasCaducidad = null;
    Button 	btnOK    		= new Button();
    Button 	btnCancel      	= new Button();
    Label 	lblFecCad		= new Label("Fecha Caducidad : "); 

    ArrayList	certificados 	= null;
    /**
     * Caller's output list, to which Accept appends one identifier.
     */
    ArrayList 	vDN 			= null;
    /**
     * Cleared by either button; the non-modal branch of visualizar sleeps until it is false.
     */
    public 	boolean visible 	= true;
    
    public SIASelectCertificate(ArrayList _certificados, boolean showOnlyCN, ArrayList v_DN){
    	this((Frame)null,_certificados, showOnlyCN, v_DN, null);
    }

    public SIASelectCertificate(ArrayList _certificados, boolean showOnlyCN, ArrayList v_DN, String meAdd){
    	this (new Frame(),_certificados, showOnlyCN, v_DN, meAdd);
    }
    
    public SIASelectCertificate(Frame f, ArrayList _certificados, boolean showOnlyCN, ArrayList v_DN){
    	this(f,_certificados, showOnlyCN, v_DN, null);
    }

    public SIASelectCertificate(Frame f, ArrayList _certificados, boolean showOnlyCN, ArrayList v_DN, String meAdd)
    {
        // The dialog is built modal.
        super(f,true);

        visible = true;
        
        vDN = v_DN;
            
        certificados = _certificados;

        muestraCn=new Choice();
        fechasCaducidad= new List();
        
        if(certificados != null && certificados.size() > 0)
        {
        	int limite = certificados.size();

        	for (int k = 0; k < limite; k++)
        	{
	        	SIACertificateData tempC = ((SIACertificateData)certificados.get(k));
	
	            if(showOnlyCN)
	            {
	                String CN = "";
	                // The match ignores case. The shown text starts three characters after the
	                // match, just past the '=', and ends at the next comma or the end of the
	                // string.
	                int pos = tempC.cName.toLowerCase().indexOf("cn=");
	
	                // For example, "CN=Test User,O=Org" gives pos 0, then "Test User,O=Org", which
	                // is cut at the comma to "Test User".
	                CN = tempC.cName.substring(pos+3, tempC.cName.length());
	
	                pos = CN.indexOf(",");
	
	                if (pos == -1)
	                {
	                	// Without a comma the whole remainder is kept.
	                	CN = CN.substring(0, CN.length());
	                }
	                else
	                {
	                	CN = CN.substring(0, pos);
	                }
	                muestraCn.addItem(CN);
	            }
	            else
	            {
	                muestraCn.addItem(tempC.cName);
	            }
	
	            fechasCaducidad.add(tempC.fechaCad);
            }
	    }
        else
        {
        	// Placeholders keep select(0) and getItem(0) below valid. Accept then returns early
        	// because certificados is null or empty.
        	muestraCn.addItem("");
        	fechasCaducidad.add("");
        }
	    
	    int incremento = 0;
	    int modificaTamanio = 0;
	    
	    // A non-empty message adds 60 pixels, and more than 220 characters adds 35 more. For
	    // example, 300 characters gives a height of 150 + 95 = 245 and a text area 85 pixels tall.
	    if(meAdd!=null && meAdd.length()>0){
	        if(meAdd.length()>220){
	        	incremento = 35;
	        }

	        modificaTamanio = 60;
		    modificaTamanio+=incremento;
		} 

	    muestraCn.select(0);

        setLayout(null);
        setSize(550,150+modificaTamanio);
        setTitle("Elija un certificado para firmar.");
        
        TextArea texto = null;
        
		if(meAdd!=null && meAdd.length()>0){
		    // The last argument sets the scrollbar mode, and setBounds below overrides the size
		    // implied by the rows and columns.
		    texto = new TextArea(meAdd,60,100,1);
		    texto.setBounds(30,30,480,50+incremento);
		    texto.setEditable(false);
			
			Font fuente = new Font("Dialog",Font.BOLD,12);
			texto.setFont(fuente);
		}
	    
		btnOK.setLabel("Aceptar");
		btnOK.setBackground(java.awt.Color.lightGray);
		btnOK.setBounds(106,110+modificaTamanio,114,20);
        add(btnOK);

        btnCancel.setLabel("Cancelar");
        btnCancel.setBackground(java.awt.Color.lightGray);
        btnCancel.setBounds(306,110+modificaTamanio,114,20);
        add(btnCancel);
        
        lblFecCad.setBounds(175,80+modificaTamanio,300,20);
        // Shows item 0's date as it stands. The expiry check runs only when the selection changes.
        lblFecCad.setText("Fecha de caducidad : " + fechasCaducidad.getItem(0));
        add(lblFecCad);
            
        // The drop-down moves down with the message, e.g. to y = 105 when the area ends at 80, or
        // to y = 140 when it ends at 115.
        muestraCn.setBounds(30,45+modificaTamanio,480,20);
        add(muestraCn);
            
        SymAction lSymAction = new SymAction();
        SymItem 	lSymItem = new SymItem();

        btnOK.addActionListener(lSymAction);
        btnCancel.addActionListener(lSymAction);
        muestraCn.addItemListener(lSymItem);

        java.awt.Dimension dimension = getToolkit ().getScreenSize ();
        java.awt.Dimension dimension1 = getSize ();
        int i = (dimension.width - dimension1.width) / 2 ;
        int j = (dimension.height - dimension1.height) / 2 ;

        setLocation(i , j );
	
        setResizable(false);

		btnOK.requestFocus();
   
        if(meAdd!=null && meAdd.length()>0)
        	add(texto);

    }

    public void visualizar(boolean modal){
		if(modal){
	      setModal(true);
	
	      setVisible(true);
	
	      dispose();
		}else{
			visible=true;
			setVisible(true);
			// Logs and sleeps in 500 ms steps until a button clears visible; an interrupt is
			// logged and the loop goes on.
			while(visible){
				try{
				SIALogger.println(3,"durmiendo...");
				Thread.sleep(500);			
				}catch(InterruptedException e){
					SIALogger.println(3, e);
				}
			}
		}
	}


    final class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();

            SIALogger.println(3, "Evento: " + event.paramString());
        
            // The two checks are independent, and an event's source matches at most one button.
            if (btnOK.equals(object))
            {
                btnOK_ActionPerformed(event);
            }
	          
            if (btnCancel.equals(object))
            {
                btnCancel_ActionPerformed(event);
            }
	    }
	}

    final class SymItem implements java.awt.event.ItemListener
    {
        public void itemStateChanged(java.awt.event.ItemEvent event)
        {
            Object object = event.getSource();

            SIALogger.println(3, "Evento: " + event.paramString());
        
            if (object == muestraCn)
            {
                muestraCn_ActionPerformed(event);
            }
        }
    }

    void muestraCn_ActionPerformed(java.awt.event.ItemEvent event)
    {
    	// The drop-down index selects the date at the same position in the parallel List.
    	String fechaCaducidad = fechasCaducidad.getItem(muestraCn.getSelectedIndex());
        
    	// An empty date, such as the placeholder, leaves the label and the button as they are.
    	if ( fechaCaducidad == null || fechaCaducidad.length() == 0 ) return;
    	
        GregorianCalendar exp_date = getDate(fechaCaducidad);
        GregorianCalendar act_date = new GregorianCalendar();
        
        // getDate returns the start of the next day, so a certificate counts as valid through its
        // whole expiry day. For example, "15/03/2030" gives midnight on 16 March 2030.
        if (act_date.before(exp_date))
        {
        	lblFecCad.setText("Fecha de caducidad: " + fechasCaducidad.getItem(muestraCn.getSelectedIndex()));
        	btnOK.setEnabled(true);
        }
        else
        {
        	lblFecCad.setText("Certificado caducado el: " + fechasCaducidad.getItem(muestraCn.getSelectedIndex()));
        	btnOK.setEnabled(false);
        }
    }

    void btnOK_ActionPerformed(java.awt.event.ActionEvent event)
	{
        int pos = muestraCn.getSelectedIndex();

        // Guards the empty-placeholder case, where the index has no certificate behind it.
        if (certificados == null || pos >= certificados.size())
        	return;

        SIACertificateData tempC = ((SIACertificateData)certificados.get(pos));

        // Prefers the nickname, and an empty nickname falls back to the full name.
        if(!tempC.cNick.equals(""))
	        vDN.add(tempC.cNick);
        else
        	vDN.add(tempC.cName);

        visible = false;
        setVisible(false);
    }

    void btnCancel_ActionPerformed(java.awt.event.ActionEvent event)
    {
        visible = false;
        setVisible(false);
    }

    // Parses a "day/month/year" date and returns the start of the following day
    GregorianCalendar getDate(String date)
    {
        // The month is made zero-based for GregorianCalendar, and the lenient calendar rolls day +
        // 1 past a month's end, e.g. "31/12/2029" becomes 1 January 2030. A non-numeric part
        // throws NumberFormatException, more than three parts overrun the array, and missing parts
        // stay 0.
        StringTokenizer st = new StringTokenizer(date,"/");
        int[] days=new int[3];
        String tmp=null;

        int pos=0;
        while(st.hasMoreTokens())
        {
        	tmp=st.nextToken();
        	days[pos]=(new Integer(tmp)).intValue();
        	pos++;
        }

        return new GregorianCalendar(days[2], days[1]-1, days[0]+1);

    }

}
