package unnamed

/**
 * A page of the onboarding pager (`OnboardingPagerHost`'s pages, drawn by type in `pageContent`):
 * the all-done, alerts and location screens' configuration providers. Written from its callers;
 * they call no member through it.
 */
interface AllDoneConfiguration
