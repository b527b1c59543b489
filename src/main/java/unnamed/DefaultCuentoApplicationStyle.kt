/*
 * Builds a CuentoStyle whose typography comes from one ThemeSource and whose sizes and shapes are
 * fixed dp values and ShapeDefaults. Each create function runs once during construction and
 * returns a new style object.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * As a data class, its equals, hashCode and copy use only prismTypography, because the style
 * properties are declared in the body.
 */
internal data class DefaultCuentoApplicationStyle(
    val prismTypography: ThemeSource
):CuentoStyle {
    /**
     * These initializers run in declaration order, but every create function reads only
     * prismTypography, which the constructor has already set, so their order does not matter.
     */
    override val textStyle: TextStyle = prismTypography.c()
    override val dividerStyle: CuentoCardStyle = createDividerStyle()
    override val headerStyle: CuentoButtonStyle = createHeaderStyle()
    override val insets: CircularProgressIndicatorStyle = CircularProgressIndicatorStyle()
    override val buttonStyle: CardStyle = createButtonStyle()
    override val inputStyle: SnackbarStyle = createInputStyle()
    override val contentPadding: PaddingStyle2 = createContentPadding()
    private fun createContentPadding(): PaddingStyle2 = PaddingStyle2(
        insets = PaddingValues(top = 12.dp, bottom = 18.dp),
        withinItem = TextStyle3(
            typography = prismTypography.i(),
            paddingValues = PaddingValues(bottom = 4.dp)
        )
    )
    private fun createHeaderStyle(): CuentoButtonStyle = CuentoButtonStyle(
        title = TextStyle3(
            typography = prismTypography.f(),
            maxLines = 1
        ),
        0.dp,
        shape = ShapeDefaults.b()
    )
    private fun createDividerStyle(): CuentoCardStyle = CuentoCardStyle(0.dp, ShapeDefaults.d())
    private fun createButtonStyle(): CardStyle = CardStyle(
        title = TextStyle3(typography = prismTypography.n()),
        elevation = prismTypography.e(),
        shape = ShapeDefaults.c(),
        264.dp,
        48.dp,
        24.dp
    )
    private fun createInputStyle(): SnackbarStyle = SnackbarStyle(
        text = TextStyle3(typography = prismTypography.e()),
        maxFeedback = TextStyle3(
            typography = prismTypography.f(),
            paddingValues = PaddingValues(end = 8.dp)
        ),
        itemWithinHolder = CuentoPaddingValues(10.dp),
        // named argument selects the primary constructor with its default second value
        holderWithinScreen = CuentoPaddingValues(start = 8.dp)

    )
}
