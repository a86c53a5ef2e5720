package app.network

/**
 * Dependency module the singleton component is built with (see app/di3/BaseApplication). Its
 * bindings are written out in ContractsAppModule, so it holds no state.
 */
class NetworkModule
