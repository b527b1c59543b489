package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Define los valores de estilo a partir de los colores dados.
 */
abstract class LeadComponentStyle(
    colors: ThemeSource
) : SortMenuStyle {

    /**
     * Forma de las esquinas del sheet.
     */
    override val shape: Shape = RoundedCornerShape(
        topStart = 10.dp,
        topEnd = 10.dp,
    )

    /**
     * Configuración del indicador visual.
     */
    override val indicator: SortMenuHandleStyle = SortMenuHandleStyle(
        width = 60.dp,
        height = 4.dp,
        shape = RoundedCornerShape(16.dp),
        padding = PaddingValues(top = 12.dp)
    )

    /**
     * Estilo del título principal.
     */
    override val titleStyle: TextStyle3 = TextStyle3(
        color = colors.primaryTextColor(),
        textAlign = TextAlign.Center
    )

    /**
     * Padding del encabezado.
     */
    override val headerPadding: PaddingValues = PaddingValues(
        top = 16.dp,
        bottom = 8.dp
    )

    /**
     * Padding por defecto del contenido.
     */
    override val contentPadding: PaddingValues = PaddingValues(
        start = 20.dp,
        end = 20.dp,
        bottom = 16.dp
    )

    /**
     * Estilo del subtítulo o etiqueta secundaria.
     */
    override val subtitleStyle: TextStyle3 = TextStyle3(
        color = colors.secondaryTextColor(),
        textAlign = TextAlign.Start
    )

    /**
     * Padding del área de footer o acciones.
     */
    override val footerPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        top = 14.dp,
        end = 0.dp,
        bottom = 14.dp
    )
}
