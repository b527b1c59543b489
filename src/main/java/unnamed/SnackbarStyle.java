/*
 * Holds four required style values for a snackbar. The constructor rejects null through getClass,
 * and equals, hashCode and toString all cover the same four fields in the same order, so styles
 * with equal parts compare equal and hash alike.
 */
package unnamed;

/**
 * Style options for the Cuento Snackbar.
 *
 * @property message The message text style.
 * @property action The action text style.
 * @property padding The padding of the Snackbar.
 * @property actionButtonPadding The padding of the action button.
 */
public final class SnackbarStyle {
    public final TextStyle3 message;
    public final TextStyle3 action;
    public final CuentoPaddingValues padding;
    public final CuentoPaddingValues actionButtonPadding;
    
    public SnackbarStyle(TextStyle3 message, TextStyle3 action, CuentoPaddingValues padding, CuentoPaddingValues actionButtonPadding) {
        // All four nulls are checked before any field is assigned, so a null argument throws
        // before the object is populated.
        message.getClass();
        action.getClass();
        padding.getClass();
        actionButtonPadding.getClass();
        this.message = message;
        this.action = action;
        this.padding = padding;
        this.actionButtonPadding = actionButtonPadding;
    }
    
    public final TextStyle3 getAction() {
        return this.action;
    }
    
    public final CuentoPaddingValues getPadding() {
        return this.padding;
    }
    
    public final TextStyle3 getMessage() {
        return this.message;
    }
    
    public final CuentoPaddingValues getActionButtonPadding() {
        return this.actionButtonPadding;
    }
    
    @Override
    public boolean equals(Object obj) {
        // The same instance returns true without comparing any fields.
        if (this != obj) {
            if (!(obj instanceof SnackbarStyle)) {
                return false;
            }
            SnackbarStyle snackbarStyle = (SnackbarStyle) obj;
            if (!ObjectEquality.areEqual(this.message, snackbarStyle.message) || !ObjectEquality.areEqual(this.action, snackbarStyle.action) || !ObjectEquality.areEqual(this.padding, snackbarStyle.padding) || !ObjectEquality.areEqual(this.actionButtonPadding, snackbarStyle.actionButtonPadding)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the four hashes with a multiplier of 31, letting int overflow wrap. For example,
        // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.message.hashCode() * 31) + this.action.hashCode()) * 31) + this.padding.hashCode()) * 31) + this.actionButtonPadding.hashCode();
    }
    
    @Override
    public String toString() {
        // The text begins with CuentoSnackbarStyle rather than the class's own name.
        return "CuentoSnackbarStyle(message=" + this.message + ", action=" + this.action + ", padding=" + this.padding + ", actionButtonPadding=" + this.actionButtonPadding + ')';
    }
}
