package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The least horizontal padding a list's pages keep from the screen's edges. */
val LocalSpacingLocals = compositionLocalOf { 0.dp }

/** A page's side padding, at least the screen's least horizontal padding. */
fun combinedPadding(padding: Dp, minimum: Dp): Dp = maxOf(padding, minimum)

/** Whether the content may scroll now: a pager's page may once it has settled. */
val isScrollable = compositionLocalOf<State<Boolean>> { mutableStateOf(true) }

/** The padding a screen asks its lists to leave: the height of its top bar. */
class ListPadding(val topBarHeight: State<Dp> = mutableStateOf(0.dp))

val ListPaddingLocals = compositionLocalOf { ListPadding() }

/** Stands for "no connection given": a list then scrolls with the views around it. */
object DefaultNestedScrollConnection : NestedScrollConnection

val LocalNestedScrollConnection = compositionLocalOf<NestedScrollConnection> { DefaultNestedScrollConnection }
