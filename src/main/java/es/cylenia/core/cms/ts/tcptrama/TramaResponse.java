/*
 * Contract for response types that readTrama fills from a frame's payload, without the length and
 * flag.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public interface TramaResponse{
	

	void parse(ByteArrayInputStream bais) throws IOException;

}
