/*
 * Stand-in for iaik.cms.ContentInfoStream of the IAIK-CMS toolkit (not served by any registry):
 * see ContentInfo; writes its DER encoding to a stream.
 */
package iaik.cms;

import java.io.IOException;
import java.io.OutputStream;

public class ContentInfoStream extends ContentInfo {

	public ContentInfoStream(SignedDataStream sd) {
		super(sd);
	}

	public void writeTo(OutputStream out) throws IOException, CMSException {
		out.write(toByteArray());
	}
}
