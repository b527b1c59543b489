/*
 * Declares a builder that takes an AdConfig and produces an AdComponent.
 */
package unnamed;

public interface AdBuilder2 {

   AdComponent build();

   AdBuilder2 withConfig(AdConfig config);
}
