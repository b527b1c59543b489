package unnamed

/** Whose session it is: a signed-in account's or the device's. */
enum class AccountType {
    ONE_ID,
    DEVICE,
}
