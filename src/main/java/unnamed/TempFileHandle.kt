/*
 * Subclass of FileHandle passing file, optional base and mode unchanged.
 */
package unnamed

import java.io.File

class TempFileHandle(
    file: File,
    base: File?=null,
    mode: String?=null,
    ) : FileHandle(file,base,mode)
