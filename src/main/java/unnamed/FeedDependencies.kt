package unnamed

/**
 * What the app component gives an activity's update prompt (`ActivityLauncher2.createController`,
 * handed the app component by `ActivityComponentFactory`): the app's update check. Written from
 * its caller.
 */
interface FeedDependencies {
    val featureToggle: PermissionsSource
}
