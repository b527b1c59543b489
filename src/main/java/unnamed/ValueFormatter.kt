package unnamed

/** A breadcrumb's message as the text `BreadcrumbLogger` keeps. */
object ValueFormatter {
    @JvmStatic fun format(value: Any): String = value.toString()
}
