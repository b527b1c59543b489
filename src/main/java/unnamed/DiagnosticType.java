/*
 * Names the kinds of diagnostic output as six fixed enum constants.
 */
package unnamed;

public enum DiagnosticType {
	DEBUG,
	ERROR,
	CONFIGURATION,
	INTERCEPTOR_SETUP,
	API_USAGE,
	METRIC
}
