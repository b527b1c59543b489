package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Modelo que define el esquema de colores para los elementos visuales del componente AbcPodcastLeadComponent.
 */
data class AbcPodcastLeadComponentColorScheme(

    /** 🔵 Color para el título principal del componente. */
    val title: Color,

    /** ⚫ Color para la descripción o texto secundario. */
    val description: Color,

    /** 🟠 Color para los metadatos. */
    val metadata: Color,
)
