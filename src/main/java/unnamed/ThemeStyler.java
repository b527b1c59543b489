/*
 * Derives a title theme configuration from an existing one. Only the input's light and dark color
 * schemes are read, and each is copied with a new content color. The result pairs them with a
 * fresh LightTitleStyle and a single DarkTitleStyle instance, which fills both of the last two
 * slots.
 */
package unnamed;

public final class ThemeStyler {
    public final ComponentFeedThemeConfiguration createTitleTheme(ComponentFeedThemeConfiguration configuration) {
        DarkTitleStyle darkTitleStyle = new DarkTitleStyle();
        Theme lightColorScheme = configuration.getLightColorScheme();
        BodyComponentColorScheme2 lightContent = lightColorScheme.getContent();
        ColorPalette palette = ColorPalette.INSTANCE;
        // Light content takes palette onSurface as its first color, and the light theme copy also
        // gets palette surface as its container color.
        BodyComponentColorScheme2 lightContentCopy = BodyComponentColorScheme2.copyWith$default(lightContent, palette.getOnSurface(), 0L, 0L, 6, null);
        // The bit mask marks which arguments keep their default values
        Theme lightTheme = Theme.copy$default(lightColorScheme, ContainerColors.copy$default(lightColorScheme.getContainerColors(), palette.getSurface(), null, null, null, 14, null), 0L, null, null, null, null, null, lightContentCopy,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null,
                null, 67108734, null);
        Theme darkColorScheme = configuration.getDarkColorScheme();
        // Dark content takes palette onSurfaceVariant, and no container colors are passed for the
        // dark copy.
        Theme darkTheme = Theme.copy$default(darkColorScheme, null, 0L, null, null, null, null, null, BodyComponentColorScheme2.copyWith$default(darkColorScheme.getContent(), palette.getOnSurfaceVariant(), 0L, 0L, 6, null), null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null,
                67108735, null);
        LightTitleStyle lightTitleStyle = new LightTitleStyle();
        return new ComponentFeedThemeConfiguration(lightTheme, darkTheme, lightTitleStyle, darkTitleStyle, darkTitleStyle);
    }
}
