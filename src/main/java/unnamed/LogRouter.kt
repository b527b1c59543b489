/*
 * Fans every logging call out to the planted LogTree instances through a companion object that is
 * itself a LogTree. Each call reads a volatile array snapshot without locking, so logging never
 * waits on plant or uproot. Those two change the list under its own monitor and then publish a new
 * array, so a call already looping keeps the old snapshot. With nothing planted, every call does
 * nothing.
 */
package unnamed

/**
 * Routes log calls to every planted [LogTree].
 */
abstract class LogRouter {

    /** A [LogTree] instance that forwards logs to other instances. */
    companion object RouterTree : LogTree() {

        /** The router itself, as Java callers reach it. */
        @JvmField
        val rootTree: RouterTree = this

        // Both fields guarded by 'trees'.
        private val trees: MutableList<LogTree> = mutableListOf()

        // Snapshot of 'trees', read without locking and replaced while holding 'trees'.
        @Volatile private var treeArray: Array<LogTree> = emptyArray()

        override fun a(message: String?, vararg args: Any?) {
            // treeArray is read once when the loop starts, so a tree planted during the loop is
            // missed by this call only.
            for (tree in treeArray) {
                tree.a(message, *args)
            }
        }

        override fun b(t: Throwable?) {
            for (tree in treeArray) {
                tree.b(t)
            }
        }

        override fun c(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.c(t, message, *args)
            }
        }

        override fun d(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.d(message, *args)
            }
        }

        override fun e(t: Throwable?) {
            for (tree in treeArray) {
                tree.e(t)
            }
        }

        override fun f(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.f(t, message, *args)
            }
        }

        override fun j(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.j(message, *args)
            }
        }

        override fun k(t: Throwable?) {
            for (tree in treeArray) {
                tree.k(t)
            }
        }

        override fun l(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.l(t, message, *args)
            }
        }

        override fun n(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // The router only forwards at the level methods and never emits itself, so any call
            // here throws AssertionError.
            throw AssertionError()
        }

        override fun q(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.q(message, *args)
            }
        }

        override fun r(t: Throwable?) {
            for (tree in treeArray) {
                tree.r(t)
            }
        }

        override fun s(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.s(t, message, *args)
            }
        }

        override fun t(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.t(message, *args)
            }
        }

        override fun u(t: Throwable?) {
            for (tree in treeArray) {
                tree.u(t)
            }
        }

        override fun v(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.v(t, message, *args)
            }
        }

        /** Add a new logging tree. */
        fun plant(tree: LogTree) {
            // Planting the router into itself would send every forwarded call back into the router
            // without end, so require rejects it.
            require(tree !== this) { "Cannot plant Timber into itself." }
            synchronized(trees) {
                // Duplicates are not checked: a tree planted twice gets each log twice.
                trees.add(tree)
                // A fresh array is copied on every plant, leaving older snapshots untouched for
                // readers still looping over them.
                treeArray = trees.toTypedArray()
            }
        }

        /** Remove all logging trees. */
        fun uproot() {
            synchronized(trees) {
                trees.clear()
                treeArray = emptyArray()
            }
        }
    }
}
