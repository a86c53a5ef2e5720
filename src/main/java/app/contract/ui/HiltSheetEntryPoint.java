/*
 * Empty interface that HiltBottomSheetBaseQ casts its generated component to on first attach.
 */
package app.contract.ui;

public interface HiltSheetEntryPoint {
}
