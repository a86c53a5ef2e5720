/*
 * Abstract fragment-level component type that ChartComponentImpl extends. It joins many of the
 * app's injector and callback interfaces with Hilt's fragment component and the entry point that
 * yields the view-model factory factory. ComponentHolder.build() returns a ChartComponentImpl
 * where Hilt's FragmentComponent is expected, which compiles because this class implements that
 * interface.
 */
package app.di3;

import app.approval.FetchRepository;

import app.chart.setup.ChartSetupEntryPoint;
import app.chart.setup.ChartSetupInjector;
import app.chart.setup.FragmentInjector;

import app.contract.amendments.EngagementDao;

import app.contract.notification.NotificationEntryPoint;

import app.contract.ui.ComponentMarker;
import app.contract.ui.ContractUiEntryPoint;
import app.contract.ui.ContractUiMarker;
import app.contract.ui.DialogMarker;
import app.contract.ui.FilterMarker;
import app.contract.ui.MissingUsersInjector;
import app.contract.ui.FragmentModule;
import app.contract.ui.HiltSheetEntryPoint;
import app.contract.ui.ScreenMarker;
import app.contract.ui.SheetMarker;
import app.contract.ui.ToggleMarker;

import app.contract.ui2.ApprovalCallbacks;
import app.contract.ui2.ApprovalEvents;
import app.contract.ui2.CalendarEventsInteractor;
import app.contract.ui2.ComponentEntryPoint;
import app.contract.ui2.ContractComponentMarker;
import app.contract.ui2.ContractEvents;
import app.contract.ui2.ContractEventsRegistry;
import app.contract.ui2.ContractUiComponent;
import app.contract.ui2.CrashDao;
import app.contract.ui2.CycleEvents;
import app.contract.ui2.DocErrors;
import app.contract.ui2.DraftCallbacks;
import app.contract.ui2.ExtraComponentEntryPoint;
import app.contract.ui2.HiltEntryPoint;
import app.contract.ui2.NegotiationEvents;
import app.contract.ui2.ReminderEvents;
import app.contract.ui2.SignerEvents;
import app.contract.ui2.SigningEvents;

import app.contract.ui3.DialogInjector;
import app.contract.ui3.FilterInjector;
import app.contract.ui3.SheetComponent;
import app.contract.ui3.SheetInjector;

import app.contract.ui4.DetailFragmentInjector;

import app.contract.view.DownloadHelper;
import app.contract.view.FragmentMarker;
import app.contract.view.ViewEntryPoint;
import app.contract.view.ViewHelper;

import app.contractfilter.ContractFilterEntryPoint;
import app.contractfilter.ContractFragment;

import app.counterparties.CounterpartiesEntryPoint;
import app.counterparties.ScreenContract;
import app.counterparties.ViewContract;

import app.dialog.DialogEntryPoint;

import app.hilt.HiltModuleMarker;

import app.lock.fragment.LockFragmentInjector;

import app.sheets.SheetContentHolder;
import app.sheets.SheetEntryPoint;
import app.sheets.SheetInteractions;
import app.sheets.SheetListener;
import app.sheets.SheetStateHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's FragmentComponent is written with its full package name because app.di3 has its own class
 * FragmentComponent, which the simple name would mean inside this package. Each abstract method
 * these interfaces declare must be implemented in ChartComponentImpl, so adding an interface here
 * stops that final class from compiling until its methods are added. FragmentEntryPoint declares
 * the getHiltInternalFactoryFactory that ChartComponentImpl forwards to the activity.
 */
public abstract class ServiceComponent implements LockFragmentInjector, DetailFragmentInjector, ContractFilterEntryPoint, ContractFragment, ContractUiEntryPoint, ContractUiMarker, ScreenMarker, DialogMarker, ComponentMarker, SheetMarker, HiltSheetEntryPoint, ToggleMarker, FilterMarker, MissingUsersInjector, FragmentModule, SheetContentHolder, SheetStateHandler, SheetInteractions, SheetEntryPoint, SheetListener, HiltEntryPoint, ContractEventsRegistry, ContractEvents, NegotiationEvents, SignerEvents, CycleEvents, SigningEvents, ReminderEvents, ApprovalCallbacks, DraftCallbacks, DocErrors, ContractComponentMarker, ComponentEntryPoint, app.contract.ui2.ComponentEntryPointE, ExtraComponentEntryPoint, ContractUiComponent, CalendarEventsInteractor, ApprovalEvents, CrashDao, EngagementDao, FetchRepository, HiltModuleMarker, DialogEntryPoint, FragmentInjector, ChartSetupEntryPoint, ChartSetupInjector, FragmentMarker, DownloadHelper, ViewEntryPoint, ViewHelper, NotificationEntryPoint, ViewContract, ScreenContract, CounterpartiesEntryPoint, DialogInjector, SheetComponent, SheetInjector, FilterInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
