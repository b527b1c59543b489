/*
 * Declares a single factory that turns a layout spec and a blog entry into a one-argument
 * function.
 */
package unnamed;

import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi;
import kotlin.jvm.functions.Function1;

/**
 * The module FunctionFactory calls: createFunction.
 */
public interface FunctionModule {
    Function1 createFunction(LayoutSpec first, BlogEntryEntityApi second);
}
