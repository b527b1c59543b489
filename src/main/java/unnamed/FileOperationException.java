package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Exception thrown when a file operation fails
 */
public class FileOperationException extends IOException {

    /** The source file involved in the operation */
    public final File sourceFile;

    /** The target file involved in the operation */
    public final File targetFile;

    /** The operation that failed */
    public final String operation;

    /**
     * Creates a new FileOperationException
     *
     * @param sourceFile The source file involved in the operation
     * @param targetFile The target file involved in the operation
     * @param operation The operation that failed
     */
    public FileOperationException(File sourceFile, File targetFile, String operation) {
        super(FileErrorMessages.format(sourceFile, targetFile, operation));
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
        this.operation = operation;
    }
}
