/*
 * Injection entry point for ContractCountFragment, used by SheetInjectedBase once on first attach.
 */
package app.contract.ui3;

public interface SheetInjector {
    void inject(ContractCountFragment contractCountFragment);
}
