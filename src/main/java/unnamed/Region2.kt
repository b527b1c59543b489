package unnamed

/**
 * The environment the app talks to, chosen in the development settings; its [value] is the stage's
 * name (`assets/configuration/configuration-<stage>.json`).
 */
enum class Region2(val value: String) {
    SB("sb"),
    QA("qa"),
    PROD("prod"),
}
