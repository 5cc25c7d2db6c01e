/*
 * Parses and checks an ENI document identifier written as country_code_year_id, for example
 * "ES_E00003901_2010_DOC1". The constructor splits on "_" and checks each field as it assigns it.
 * verify re-checks fields set through setters after the no-argument constructor. toString rebuilds
 * the underscore form, with empty segments for unset fields. The id length limit differs: at most
 * 35 characters in the constructor, 1 to 40 in verify.
 */
package ip3.sgife.eni.core.meta;

import ip3.sgife.eni.core.ParserException;

/**
 * Esta clase implementa la estructura del identificador de documento Eni
 */
public class IdentificadorENIMetadato {
	private static String IDENTIFICADOR_ES ="ES";
	
	private String country = null; // ES para España
	/**
	 * -1 marks the year as unset, and toString then writes an empty segment.
	 */
	private int year = -1; // Año de identificación del documento electrónico
	private String code = null; // Codigo formado por la unidad administrava y el Órgano/OficinaPublicada
	private String id = null; // Identificador del documento dentro del código anterior
	public IdentificadorENIMetadato(String identificador) throws ParserException {
		
		
		// A null identifier leaves every field unset and raises no error.
		if(identificador != null) {
			// Exactly four tokens are required. An id containing "_" gives more tokens, and split
			// drops trailing empty strings, so "ES_X_2010_" gives three tokens. Both cases throw.
			String tokens[] = identificador.split("_");
			
			if(tokens.length != 4) {
				throw(new ParserException("el numero de tokens en la estructura no es el correcto."));
			}
			
			// A first token other than "ES" (compared ignoring case) raises no error but leaves
			// every field unset, so a later verify fails on the null country.
			if(tokens[0].equalsIgnoreCase(IDENTIFICADOR_ES)) {
				country = IDENTIFICADOR_ES;
				try {
					this.code = tokens[1];
					
					if(code == null) {
						throw(new ParserException("Debe especificarse el codigo de Organo en el identificador Eni del documento."));	
					}
					
					if(tokens[2] == null) {
						throw(new ParserException("Debe especificarse el a\u00f1o en el identificador Eni del documento."));	
					}
				
					// Non-numeric text throws NumberFormatException, which the catch below turns
					// into a ParserException.
					this.year = Integer.parseInt(tokens[2]);
					
					// The year is checked before the code length, so "ES_ABC_2006_X" reports the
					// year, while "ES_ABC_2010_X" reports the 3-character code.
					if(year < 2007) {
						throw(new ParserException("El a\u00f1o del identificador es menor de 2007"));	
					}
					
					
					if(code.toCharArray().length !=9) {
						throw(new ParserException("El codigo de organo no es reglamentario, debe tener 9 caracteres."));	
					}
					
					this.id = tokens[3];
					
					if(id  == null || id.length() ==0 ) {
						throw(new ParserException("Debe especificarse un id valido en el identificador Eni del documento."));	
					}
					
					// The constructor allows ids of 1 to 35 characters.
					if(id.toCharArray().length > 35) {
						throw(new ParserException("El id del identificador eni no tiene la longitud requerida." ));	
					}
					
					
					
				}catch (NumberFormatException numberFormatException ) {
					throw(new ParserException("El a\u00f1o del Identificador ENI no es un entero"));
				}
				
			}
		}
	
	}

	/**
	 * Leaves every field unset, so the setters are used and verify checks the result.
	 */
	public IdentificadorENIMetadato() {
		
	}
	
	public String toString() {
		
		// With every field unset the result is "___": three separators and four empty segments.
		StringBuffer buffer = new StringBuffer();
		
		if(this.getCountry() != null) {
			buffer.append(this.getCountry());
		}else {
			buffer.append("");
		}
		
		buffer.append("_");
		
		if(this.getCode() != null) {
			buffer.append(this.getCode());
		}else {
			buffer.append("");
		}
		
		buffer.append("_");
		
		if(this.getYear() != -1) {
			buffer.append(this.getYear());
		}else {
			buffer.append("");	
		}
		
		buffer.append("_");
		
		
		if(this.getId() != null) {
			buffer.append(this.getId());
		}else {
			buffer.append("");	
		}
				
		return buffer.toString();
	}
	
	
	/**
	 * Método que verifica la validez del identificador 
	 * @return True si la estructura del identificador es correcta.
	 * @throws ParserException si la estructura del identificador no es correcta.
	 */
	public boolean verify() throws ParserException {
		// Checks run in this order, and the first failure throws; a true result means every check
		// passed.
		boolean ret = false;
		
		if(this.country == null) {
			throw(new ParserException("Debe especificarse el pais en el identificador Eni del documento."));	
		}
		
		if(year < 2007) {
			throw(new ParserException("El a\u00f1o del identificador es menor de 2007"));	
		}
		
		if(code == null) {
			throw(new ParserException("Debe especificarse el codigo de \u00f3rgano en el identificador Eni del documento."));	
		}
		
		if(code.toCharArray().length !=9) {
			throw(new ParserException("El codigo de organo no es reglamentario, debe tener 9 caracteres."));	
		}
		
		if(this.id == null) {
			throw(new ParserException("Debe especificarse un id valido en el identificador Eni del documento."));	
		}
		
		// This check allows up to 40 characters, more than the 35 the constructor accepts.
		if(this.id.toCharArray().length > 40 || id.length() == 0) {
			throw(new ParserException("El id del identificador eni  no es reglamentario, debe tener de 1 hasta 30 caracteres." ));	
		}
		
		ret = true;
		return ret;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	

	/**
	 * Combines all four fields that equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((country == null) ? 0 : country.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + year;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		IdentificadorENIMetadato other = (IdentificadorENIMetadato) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (country == null) {
			if (other.country != null)
				return false;
		} else if (!country.equals(other.country))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (year != other.year)
			return false;
		return true;
	}
	
	
}
