package unnamed;

/** The sign-in and registration flow of the account item with this id. */
public final class AccountLoginType implements ContentType5 {
    public final String id;

    public AccountLoginType(String id) {
        this.id = id;
    }
}
