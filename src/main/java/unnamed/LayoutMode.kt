/*
 * Two layout modes, each carrying the string value list or grid.
 */
package unnamed

/**
 * 布局模式
 */
enum class LayoutMode(
    /**
     * 模式对应的字符串值
     */
    val value : String
){
    /**
     * 列表
     */
    LIST("list"),
    /**
     * 网格
     */
    GRID("grid")
    ;

    companion object
}
