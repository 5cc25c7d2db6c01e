/*
 * Lets the PDF renderer load resources and images from the classpath by prefixing each URI with
 * the base path given at construction. resolveURI hands URIs through unchanged, so the relative
 * form reaches the lookups here. setSharedContext must be called before any image is loaded, since
 * image scaling reads the stored context.
 */
package ip2.comun.utilidadesXML.negocio;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.xhtmlrenderer.layout.SharedContext;
import org.xhtmlrenderer.pdf.ITextFSImage;
import org.xhtmlrenderer.pdf.ITextOutputDevice;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xhtmlrenderer.resource.ImageResource;

public class CustomUserAgent extends ITextUserAgent
{
        protected String urlBase;
        private SharedContext _sharedContext;

        public CustomUserAgent(ITextOutputDevice output,String urlBase) {
                super(output);
                this.urlBase=urlBase;
        }

        @Override
        protected InputStream resolveAndOpenStream(String uri) {
                // Example: base "/plantillas/" and uri "estilo.css" give "/plantillas/estilo.css";
                // if no such class resource exists, the parent agent resolves uri itself.
                InputStream is = getClass().getResourceAsStream(urlBase+uri);
                if(is==null)
                    return super.resolveAndOpenStream(uri);
                return is;
        }
        
        @Override
        public String resolveURI(String uri) {
            return uri;
        }

        @Override
        public ImageResource getImageResource(String uri) {
            try {
                URL url = getClass().getResource(urlBase+uri);
                // A missing image yields an empty resource rather than an exception, so rendering
                // goes on without it.
                if (url == null)
                    return new ImageResource((ITextFSImage) null);
                Image image = Image.getInstance(url);
                scaleToOutputResolution(image);
                ImageResource resource = new ImageResource(new ITextFSImage(image));
                
                return resource;
            }
            catch (BadElementException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                   throw new RuntimeException(e);
            }
        }

        @Override
        public void setSharedContext(SharedContext sh) {
            _sharedContext = sh;
        }
        
        private void scaleToOutputResolution(Image image) {
            float factor = _sharedContext.getDotsPerPixel();
            // Converts the image's pixel size to output dots; with 20 dots per pixel a 100x50
            // image is sized 2000x1000.
            image.scaleAbsolute(image.getPlainWidth() * factor, image.getPlainHeight() * factor);

        }

}
