package unnamed

/** The configuration a StateHolder5 is made with. */
class StateHolderConfig
