package unnamed

/** The entity page's header model (`SearchEntityModule.createHeaderModel`); no file reads a member of it. */
class EntityHeaderModel
