package app.di3;

/**
 * Declares no members of its own; all methods come from its interfaces.
 */
public abstract class FragmentComponent implements Ac.b_2.b_3, Ec.a_2 {}
