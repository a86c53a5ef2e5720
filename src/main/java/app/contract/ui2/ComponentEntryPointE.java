package app.contract.ui2;

/** Entry point of NegotiationFragment2 (HiltSupportFragmentBaseE casts the fragment component to it). */
public interface ComponentEntryPointE {}
