/*
 * Tests whether an account state is an auth event, meaning account created, login or logout.
 */
package unnamed;

public abstract class AuthEventUtil {
    public static final boolean isAuthEvent(AccountState accountState) {
        accountState.getClass();
        return accountState == AccountState.ACCOUNT_CREATED || accountState == AccountState.LOGIN || accountState == AccountState.LOGOUT;
    }
}
