/*
 * Response for a negative polling reply; it carries no fields, and parse reads nothing.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TramaNotPollingResponse implements TramaResponse{

	public TramaNotPollingResponse() {

	}

	@Override
	public void parse(ByteArrayInputStream bais) throws IOException{
	}


}
