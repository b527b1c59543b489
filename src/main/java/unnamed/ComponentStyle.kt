/*
 * Holds a component's fourteen colour and style settings, each in its own Compose MutableState, so
 * composables reading a property recompose when it is reassigned. copy builds an independent
 * instance with fresh state holders. copyFrom instead pushes another instance's values into this
 * one's existing holders, so its current readers see the change. When contentPadding is omitted at
 * construction, it is built from the given containerColor and ColorPalette2.defaultColors().
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * 组件样式配置
 *
 * 各项样式均保存为可观察的状态
 */
class ComponentStyle(
    containerColor: Color,
    contentColor: Color,
    borderColor: Color,
    typography: CuentoRippleColor,
    iconTheme: ContentStyle,
    elevation: CuentoTransitionButtonColor,
    borderStyle: AlertDialogColor,
    cardBackground: CardBackground,
    spacing: ErrorViewColors,
    contentPadding: ContentPadding = ContentPadding(containerColor, ColorPalette2.defaultColors()),
    sizing: TooltipColors,
    behavior: SwitchColors,
    animation: CuentoAdSlotColorScheme,
    progressIndicator: CircularProgressIndicatorColors
) {
    /**
     * Each property delegates to its own state object, so assigning one field invalidates only the
     * readers of that field; the constructor parameters only seed the initial values.
     */
    var containerColor by mutableStateOf(containerColor)
    var contentColor by mutableStateOf(contentColor)
    var borderColor by mutableStateOf(borderColor)
    var typography by mutableStateOf(typography)
    var iconTheme by mutableStateOf(iconTheme)
    var elevation by mutableStateOf(elevation)
    var borderStyle by mutableStateOf(borderStyle)
    var cardBackground by mutableStateOf(cardBackground)
    var spacing by mutableStateOf(spacing)
    var contentPadding by mutableStateOf(contentPadding)
    var sizing by mutableStateOf(sizing)
    var behavior by mutableStateOf(behavior)
    var animation by mutableStateOf(animation)
    var progressIndicator by mutableStateOf(progressIndicator)

    /**
     * 复制方法
     */
    fun copy(
        containerColor: Color = this.containerColor,
        contentColor: Color = this.contentColor,
        borderColor: Color = this.borderColor,
        typography: CuentoRippleColor = this.typography,
        iconTheme: ContentStyle = this.iconTheme,
        elevation: CuentoTransitionButtonColor = this.elevation,
        borderStyle: AlertDialogColor = this.borderStyle,
        cardBackground: CardBackground = this.cardBackground,
        spacing: ErrorViewColors = this.spacing,
        contentPadding: ContentPadding = this.contentPadding,
        sizing: TooltipColors = this.sizing,
        behavior: SwitchColors = this.behavior,
        animation: CuentoAdSlotColorScheme = this.animation,
        progressIndicator: CircularProgressIndicatorColors = this.progressIndicator
    ): ComponentStyle {
        // copy passes this.contentPadding explicitly, so changing containerColor through copy does
        // not rebuild contentPadding from the new colour; the new instance shares the property
        // values but not the state holders.
        return ComponentStyle(
            containerColor = containerColor,
            contentColor = contentColor,
            borderColor = borderColor,
            typography = typography,
            iconTheme = iconTheme,
            elevation = elevation,
            borderStyle = borderStyle,
            cardBackground = cardBackground,
            spacing = spacing,
            contentPadding = contentPadding,
            sizing = sizing,
            behavior = behavior,
            animation = animation,
            progressIndicator = progressIndicator
        )
    }
    
    /**
     * 复制另一个样式的内容
     */
    fun copyFrom(other: ComponentStyle) {
        // The fields are written one by one into the existing state holders, so anything observing
        // this instance sees the new values without the object being swapped; other is only read.
        this.containerColor = other.containerColor
        this.contentColor = other.contentColor
        this.borderColor = other.borderColor
        this.typography = other.typography
        this.iconTheme = other.iconTheme
        this.elevation = other.elevation
        this.borderStyle = other.borderStyle
        this.cardBackground = other.cardBackground
        this.spacing = other.spacing
        this.contentPadding = other.contentPadding
        this.sizing = other.sizing
        this.behavior = other.behavior
        this.animation = other.animation
        this.progressIndicator = other.progressIndicator
    }
}
