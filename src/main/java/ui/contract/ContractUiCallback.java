package ui.contract;

/**
 * Activity-component entry point of a screen whose inject method the component no longer declares.
 */
public interface ContractUiCallback {}
