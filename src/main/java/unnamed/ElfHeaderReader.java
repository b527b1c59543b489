/*
 * Reads a 64-bit ELF header through an ElfReader in the given byte order, then creates 64-bit
 * segment, symbol-table and section objects that share this header and reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeaderReader extends ElfHeader
{
    public final ElfReader reader;

    public ElfHeaderReader( boolean isBigEndian, ElfReader reader) throws IOException
    {
        this.bigEndian = isBigEndian;
        this.reader = reader;

        // One 8-byte scratch buffer, wide enough for the largest read, is reused for every field,
        // and its byte order must be set before any read.
        ByteBuffer data = ByteBuffer.allocate(8);
        data.order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Offsets follow the ELF64 header layout: e_type at 16, e_phoff at 32, e_shoff at 40, then
        // six half-word fields from 54 to 62.
        this.type = reader.readHalf(data, 16);
        this.phoff = reader.readLong(data, 32);
        this.shoff = reader.readLong(data, 40);
        this.phentsize = reader.readHalf(data, 54);
        this.phnum = reader.readHalf(data, 56);
        this.shentsize = reader.readHalf(data, 58);
        this.shnum = reader.readHalf(data, 60);
        this.shstrndx = reader.readHalf(data, 62);
    }

    @Override
    public ElfSegment createSegment(long e_phoff, int e_phentsize) throws IOException
    {
        return new Elf64Segment(reader, this, e_phoff, e_phentsize);
    }

    @Override
    public ElfSymbolTable createSymbolTable(long shdrOffset) throws IOException
    {
        return new Elf64SymbolTable(reader, this, shdrOffset);
    }

    @Override
    public TimedState createSection(int shentsize) throws IOException
    {
        return new Elf64Section(reader, this, shentsize);
    }
}
