/**
 * Holds settings for a numbered file range. The constructor parses the from and to strings with
 * Integer.parseInt, so empty or non-numeric text throws NumberFormatException.
 */
public class Service {
	
	String url;
	String fileName;
	int numFrom;
	int numTo;
	String location;
	String fileFormat;
	int sequenceFormat;

	String optional = "";
	
	public Service(String url, String fileName, String location, String fileFormat, String optional, String from, String to) {
		this.url = url;
		this.fileName = fileName;
		this.location = location;
		this.fileFormat = fileFormat;
		this.optional = optional;
		
		numFrom = Integer.parseInt(from);
		numTo = Integer.parseInt(to);
		
	}
	
}
