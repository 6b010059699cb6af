package app.misc;

/**
 * The providers module's instance; it has no members, and ModuleProviders' methods take it.
 */
public final class ProvidersModule {}
