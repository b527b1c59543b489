package unnamed

/**
 * One page of the onboarding pager (`OnboardingPagerHost`), which draws each page by its own type:
 * each page type builds its stack in its own form (the alerts page with its action and skip, the
 * all-done page with its visibility).
 */
interface AllDoneConfiguration
