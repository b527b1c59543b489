package unnamed

/**
 * The second colour group of an entity layout's colour scheme ([ModuleUiState.getSettings]).
 */
class ModuleSettings
