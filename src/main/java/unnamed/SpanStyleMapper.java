package unnamed;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SpanStyleMapper {

  /**
   Invokes the link click callback for the clicked view.
   */
  public static Unit invokeOnClick(Function0 onLinkClick, View it) {
    // The view is only checked for null; the callback receives nothing from it.
    it.getClass();
    onLinkClick.invoke();
    return Unit.INSTANCE;
  }

  /**
   Converts a [FormattedTextSpan] into a [TextSpanStyle3].

   @param styleSpan The model object defining the style.
   @param onLinkClick A lambda to be invoked when the LINK style is clicked.
   @return A [TextSpanStyle3] object for the span's style.
   */
  public static final TextSpanStyle3 toStyleSpan(
      FormattedTextSpan styleSpan, Function0 onLinkClick) {
    Objects.requireNonNull(styleSpan);
    Objects.requireNonNull(onLinkClick);
      TextFormat style = styleSpan.getStyle();
      switch (style) {
          case UPPERCASE:
              return new TextSpanStyle3.CaseSpan(CaseMode.UPPERCASE);
          case LOWERCASE:
              return new TextSpanStyle3.CaseSpan(CaseMode.LOWERCASE);
          case UNDERLINE:
              return new TextSpanStyle3.TypefaceSpan(FontStyle.UNDERLINE);
          case ITALIC:
              return new TextSpanStyle3.TypefaceSpan(
                  FontStyle.ITALIC
              );
          case BOLD:
              return new TextSpanStyle3.TypefaceSpan(
                  FontStyle.BOLD
              );
          // Color and underline keep the span's defaults (-1, true); bold and the listener are set.
          case LINK:
              return new TextSpanStyle3.ClickableSpan(
                      -1, true, true, view -> invokeOnClick(onLinkClick, (View) view));
          case STRIKETHROUGH:
              return new TextSpanStyle3.TypefaceSpan(FontStyle.STRIKE_THROUGH);
          default:
              // Every current SpanStyleType has a case; a new constant must be added here or it
              // reaches this failure.
              Unreachable.fail();
              return null;
      }
  }
}
