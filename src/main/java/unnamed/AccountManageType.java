package unnamed;

/** The account management page at url, opened from the account item with this id. */
public final class AccountManageType implements ContentType5 {
    public final String id;
    public final String url;

    public AccountManageType(String id, String url) {
        this.id = id;
        this.url = url;
    }
}
