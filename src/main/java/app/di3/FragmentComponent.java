package app.di3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members of its own; all methods come from its interfaces.
 */
public abstract class FragmentComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
