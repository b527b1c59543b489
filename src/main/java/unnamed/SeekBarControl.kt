package unnamed

/**
 * Provides the skin of one player control from the player skin theme's parts;
 * [PlayerSkinThemeAccessor.getSkin] builds it once per [skinKey] (the tree's player control skin
 * providers: icon buttons, overflow menu, metadata, loading, ...).
 */
interface SeekBarControl {
    val skinKey: String

    fun createSkin(
        colorSet: ColorSet,
        overflowColorScheme: ThreeColorState,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerShapes,
    ): Skin
}
