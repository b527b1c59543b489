/*
 * Adds no behavior of its own: it passes the source file, optional target and operation straight
 * to FileOperation.
 */
package unnamed

import java.io.File

class FileDataSource(
    sourceFile: File,
    targetFile: File? = null,
    operation: String? = null
) : FileOperation(
    sourceFile,
    targetFile,
    operation
)
