package app.di3;

/**
 * Carries AppInjector, which BaseApplication.onCreate reaches through a cast.
 */
public abstract class AppInjectorComponent implements AppInjector, yc.a_2.a_3, Bc.c_2.a_2, Ec.a_2 {}
