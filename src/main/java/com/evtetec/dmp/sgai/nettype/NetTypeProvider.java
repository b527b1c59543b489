package com.evtetec.dmp.sgai.nettype;

/** Tells the kind of the active network (Kotlin callers read it as {@code netType}). */
public interface NetTypeProvider {
    NetType getNetType();
}
