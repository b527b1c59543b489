/*
 * The kind of break content, carried by BreakContentInfo and BreakContentSequenceInfo.
 */
package com.evtetec.dmp

public enum class BreakContentType {
    MainContent,
    AdServiceContent,
    AuxiliaryContent,
}
