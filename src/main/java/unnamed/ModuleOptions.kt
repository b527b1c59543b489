package unnamed

/**
 * The first colour group of an entity layout's colour scheme ([ModuleUiState.getOptions]).
 */
class ModuleOptions
