/*
 * Contract for a recyclable value that exposes its type, the value itself, a size and a recycle
 * step.
 */
package unnamed;

public interface SizedRecyclable
{
    Class getType();
    
    Object get();
    
    int getSize();
    
    void recycle();
}
