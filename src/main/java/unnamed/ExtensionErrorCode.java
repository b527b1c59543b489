/*
 * Six codes covering extension naming, initialisation and registration, plus Unknown and None.
 */
package unnamed;

public enum ExtensionErrorCode {
    InvalidExtensionName,
    DuplicateExtensionName,
    ExtensionInitializationFailure,
    ExtensionNotRegistered,
    Unknown,
    None
}
