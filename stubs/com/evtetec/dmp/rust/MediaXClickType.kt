// Stands in for the native engine's JNI binding (its click type record); the vendor player's
// native library is not in the tree.
package com.evtetec.dmp.rust

enum class MediaXClickType {
    BreakContentClickUrl,
}
