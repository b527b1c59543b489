/*
 * Interface that adds no members of its own to AdRequestService.
 */
package unnamed;

public interface ProgressWriter extends AdRequestService {
}
