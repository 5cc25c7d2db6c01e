package ip2.gdoc.core.utilidadesXML;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xhtmlrenderer.layout.SharedContext;
import org.xhtmlrenderer.pdf.ITextFSImage;
import org.xhtmlrenderer.pdf.ITextOutputDevice;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xhtmlrenderer.resource.ImageResource;

/**
 * Agente de usuario que resuelve los recursos a partir de una url base del classpath.
 */
public class CustomUserAgent extends ITextUserAgent {

    private static final Logger log = LoggerFactory.getLogger(CustomUserAgent.class);
    
    /**
     * Prefixed by plain concatenation: "/plantillas/" + "logo.png" gives "/plantillas/logo.png".
     * The value therefore needs its own trailing separator.
     */
    protected String urlBase;
    private SharedContext _sharedContext;

    /**
     * Constructor para la clase.
     * 
     * @param output     - dispositivo de salida.
     * @param urlBase    - url base de los recursos.
     */
    public CustomUserAgent(ITextOutputDevice output, String urlBase) {
        super(output);
        this.urlBase = urlBase;
    }

    /**
     * Resolver para una url.
     * 
     * @param uri   
     * @return stream del recurso
     * @see org.xhtmlrenderer.pdf.ITextUserAgent#resolveAndOpenStream(java.lang.String)
     */
    @Override
    protected InputStream resolveAndOpenStream(String uri) {
        // Looks under urlBase first. If nothing is found there, falls back to the parent's
        // resolution of the bare uri.
        InputStream is = this.getClass().getResourceAsStream(urlBase + uri);
        if (is == null) {
            return super.resolveAndOpenStream(uri);
        }
        return is;
    }

    /**
     * Resolver para una URI.
     * 
     * @param uri   
     * @return uri     
     * @see org.xhtmlrenderer.pdf.ITextUserAgent#resolveURI(java.lang.String)
     */
    @Override
    public String resolveURI(String uri) {
        // URIs are returned unchanged so that resolveAndOpenStream and getImageResource receive
        // them still relative to urlBase.
        return uri;
    }

    /**
     * Obtener el recurso de una imagen.
     * 
     * @param uri   
     * @return resource    
     * @see org.xhtmlrenderer.pdf.ITextUserAgent#getImageResource(java.lang.String)
     */
    @Override
    public ImageResource getImageResource(String uri) {
        try {
            // Same order as for streams: the path under urlBase first, then uri as given relative
            // to this class.
            URL url = this.getClass().getResource(urlBase + uri);
            if (url == null) {
                url = this.getClass().getResource(uri);
            }
            Image image = Image.getInstance(url);
            scaleToOutputResolution(image);
            ImageResource resource = new ImageResource(new ITextFSImage(image));
            return resource;
        } catch (BadElementException e) {
            // Checked image errors are rethrown unchecked.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Determine el context compartido para el object.
     * 
     * @param sh   
     * @see org.xhtmlrenderer.pdf.ITextUserAgent#setSharedContext(org.xhtmlrenderer.layout.SharedContext)
     */
    @Override
    public void setSharedContext(SharedContext sh) {
        // Kept only here. scaleToOutputResolution reads it, so images can be loaded only after the
        // renderer has set the context.
        _sharedContext = sh;
    }

    private void scaleToOutputResolution(Image image) {
        // Example: an image of plain size 100x50 with 20 dots per pixel is scaled to 2000x1000.
        float factor = _sharedContext.getDotsPerPixel();
        image.scaleAbsolute(image.getPlainWidth() * factor, image.getPlainHeight() * factor);
    }
}
