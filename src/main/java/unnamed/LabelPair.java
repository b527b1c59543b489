package unnamed;

/**
 * A key/value pair of strings.
 */
public final class LabelPair {
	
	/**
	 * Fields are public and mutable and stay null until assigned.
	 */
	public String key;
	
	public String value;
}
