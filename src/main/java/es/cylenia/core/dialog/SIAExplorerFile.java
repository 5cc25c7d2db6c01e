/*
 * Wraps the platform file dialog, built from a parent frame, from no parent, or from a title, and
 * starts as a hidden 361 by 155 pixel window with no layout manager.
 */
package es.cylenia.core.dialog;

import java.awt.FileDialog;
import java.awt.Frame;

public class SIAExplorerFile extends FileDialog
{
    private static final long serialVersionUID = -8405851842021144157L;

public SIAExplorerFile(Frame frame)
{
    super(frame);

    try
    {
        setLayout(null);
        setSize(361, 155);
        setVisible(false);
    }
    catch (RuntimeException e)
    {
        e.printStackTrace();
    }
}

public SIAExplorerFile(){this ((Frame)null);}

public SIAExplorerFile(String sTitle){this();setTitle(sTitle);}



}
