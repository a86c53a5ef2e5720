package app.di3;

/**
 * Base of ServiceComponentImpl, which supplies the lifecycle object and the activity builder.
 */
public abstract class SecondaryComponent implements Bc.a_2.a_3, Bc.c_2.c_3, Ec.a_2 {}
