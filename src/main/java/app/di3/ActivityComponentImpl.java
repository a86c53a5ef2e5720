/*
 * Fills the injected fields of activities from the app-level module and creates the child
 * components for one activity. Every field value comes from appComponent. serviceComponent is
 * never read here; it is only passed on, together with appComponent, when a child is built.
 * fragmentComponentBuilder hands out a ComponentHolder whose build() yields a ChartComponentImpl
 * for fragments. getHiltInternalFactoryFactory pairs a set of view-model class names with an
 * ActivityDeps that builds ProvidersModule. ChartComponentImpl forwards its own view-model lookups
 * here, so fragments see the activity's set. AppLockActivity breaks the usual field pattern and
 * receives only an app-lock helper.
 */
package app.di3;

import app.applock2.AppLockGuardActivity;

import com.zoho.applock.ui.activity.AppLockActivity;
import com.zoho.contract.activity.ContractActivityFilter;
import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.contract.activity.ContractListingActivityFilter;
import com.zoho.contract.activity.ContractObligationFilterActivity;
import com.zoho.contract.activity.DelegateUserListActivity;
import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity;
import com.zoho.contract.activity.RevisionFilterActivity;
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;
import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity;
import com.zoho.contract.contractactivity.activity.ActivitiesObligationDetailScreen;
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity;
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen;
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail;
import com.zoho.contracts.activity.AccessDeniedErrorActivity;
import com.zoho.contracts.activity.CalendarDetailActivity;
import com.zoho.contracts.activity.LaunchPageActivity;
import com.zoho.contracts.activity.MainActivity;
import com.zoho.contracts.authentication.ContractsLandingScreen;
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity;
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp;
import com.zoho.contracts.onboarding.ErrorScreenActivity;
import com.zoho.contracts.onboarding.OnboardingActivity;
import com.zoho.counterparties.activity.AddCounterPartyActivity;
import com.zoho.counterparties.activity.AddOrEditContactsActivity;
import com.zoho.counterparties.activity.AllContractFilterActivity;
import com.zoho.counterparties.activity.CounterPartyFilterActivity;
import com.zoho.counterparties.activity.CounterpartyDetailActivity;
import com.zoho.gadgets.android.sdk.iam.oauth2.presentation.HandleRedirectionActivity;
import com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Component for a single activity, built from the app module and the service component it belongs
 * to. Most inject methods fill the same three fields: iamManager, appLockModule and
 * urlProvider. Some screens also receive one extra field. Every call reads the providers
 * again and calls createAuthHelper again, so one screen injected twice gets a new round of values.
 */
public final class ActivityComponentImpl extends BaseComponent {

    public final ActivityComponentImpl self;
    /**
     * Source of every injected value in this class: inject methods call its providers' get() or
     * its createAuthHelper(), and both child components receive it as well.
     */
    public final ContractsAppModule appComponent;
    /**
     * Fills no field itself; it is only forwarded into ComponentHolder and ActivityDeps, so child
     * components share this retained-level instance.
     */
    public final ServiceComponentImpl serviceComponent;

    /**
     * Neither argument is checked; a null appComponent surfaces later as a NullPointerException in
     * the first inject method that runs.
     */
    public ActivityComponentImpl(ContractsAppModule appComponent, ServiceComponentImpl serviceComponent) {
        // Kept as a field so that fragmentComponentBuilder() passes this same instance on. It always equals this.
        this.self = this;
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    /**
     * The older CreateOrJoinOrganizationActivity has its own method with an identical body, so a
     * change made here does not reach that screen.
     */
    @Override
    public final void onCreateOrJoinRevampActivity(CreateOrJoinOrganizationActivityRevamp revamp) {
        ContractsAppModule app = appComponent;
        // Where the common fields are set, the order is always iamManager, appLockModule,
        // urlProvider, and any extra field follows them.
        revamp.iamManager = app.iamRepository.get();
        revamp.appLockModule = app.createAuthHelper();
        revamp.urlProvider = app.apiConfiguration.get();
    }

    /**
     * Only this screen also receives signSdkInitializer, read from signRepository after the three
     * common fields.
     */
    @Override
    public final void injectContractsLandingScreen(ContractsLandingScreen screen) {
        ContractsAppModule app = appComponent;
        screen.iamManager = app.iamRepository.get();
        screen.appLockModule = app.createAuthHelper();
        screen.urlProvider = app.apiConfiguration.get();
        screen.signSdkInitializer = app.signRepository.get();
    }

    /**
     * The launch page gets just the common fields; a further dependency would need its own
     * assignment here, as signSdkInitializer has in injectContractsLandingScreen.
     */
    @Override
    public final void injectLaunchPageActivity(LaunchPageActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    /**
     * retrofitInitializer comes from fileApi; AddOrEditContactsActivity and three fragments in
     * ChartComponentImpl read the same provider.
     */
    @Override
    public final void injectCounterPartyFilter(CounterPartyFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
        activity.retrofitInitializer = app.fileApi.get();
    }

    @Override
    public final ComponentHolder fragmentComponentBuilder() {
        return new ComponentHolder(appComponent, serviceComponent, self);
    }

    /**
     * AllContractFilterActivity gets only the common fields, unlike CounterPartyFilterActivity,
     * which also takes retrofitInitializer.
     */
    @Override
    public final void injectAllContractFilter(AllContractFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    /**
     * inject is overloaded many times in this class; the compile-time type of the argument decides
     * which body runs, so each screen class relies on its own matching overload.
     */
    @Override
    public final void inject(CalendarDetailActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void inject(MainActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    /**
     * Rebuilds the whole key map and a new ActivityDeps on every call; nothing is cached in this
     * component.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Class names of the view models that can be created for this activity; ProvidersModule
        // (built by ActivityDeps) creates each of them.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(42);
        // Only key presence matters, so every name maps to the same TRUE marker.
        Boolean present = Boolean.TRUE;
        builder.put("app.update.check.UpdateCheckViewModel", present);
        builder.put("app.contract.detail.ActivitiesViewModel", present);
        builder.put("app.contract.detail.RecurringViewModel", present);
        builder.put("app.contract.detail.ActivitiesViewModel2", present);
        builder.put("app.contract.viewmodel.ContractActivityViewModel", present);
        builder.put("app.contract.viewmodel.SignersViewModel", present);
        builder.put("app.contract.viewmodel.AgreementHistoryViewModel", present);
        builder.put("app.contract.viewmodel.AmendmentListViewModel", present);
        builder.put("app.lock2.AppLockViewModel", present);
        builder.put("app.auth6.AuthViewModel", present);
        builder.put("app.contract.detail.ContractApprovalViewModel", present);
        builder.put("app.contract.viewmodel.ApprovalViewModel", present);
        builder.put("app.contract.viewmodel.ObligationViewModel", present);
        builder.put("app.contract.viewmodel.ItemViewModel", present);
        builder.put("app.contract.viewmodel.ApprovalWorkflowViewModel", present);
        builder.put("app.contract.viewmodel.ApprovalViewModel2", present);
        builder.put("app.dashboard.CalendarDetailsViewModel", present);
        builder.put("app.contract.viewmodel.CollaboratorsViewModel", present);
        builder.put("app.contract.viewmodel.ContractViewModel2", present);
        builder.put("app.contract.viewmodel.ContractListViewModel", present);
        builder.put("app.dashboard.ContractsViewModel", present);
        builder.put("app.counterparty.CounterPartyViewModel", present);
        builder.put("app.dashboard.OnboardingViewModel", present);
        builder.put("app.dashboard.CalendarDetailViewModel", present);
        builder.put("app.dashboard.CalendarDetailViewModel2", present);
        builder.put("app.dashboard.DashboardViewModel2", present);
        builder.put("obrenia.OrgInfoViewModel", present);
        builder.put("obrenia.AppDataViewModel", present);
        builder.put("app.ui.calendar.DayRangeCalendarListener", present);
        builder.put("app.contract.viewmodel.ContractViewModel", present);
        builder.put("app.notifications.NotificationViewModel", present);
        builder.put("app.contract.viewmodel.ObligationListViewModel", present);
        builder.put("app.contract.viewmodel.ScreenViewModel", present);
        // This key is used exactly as written, doubled package part included: it is the class's
        // package. Keys are compared as plain strings.
        builder.put("com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel", present);
        builder.put("app.dashboard.DashboardViewModel", present);
        builder.put("app.ui.calendar.MonthCalendarListener", present);
        builder.put("app.contract.viewmodel.RenewalViewModel", present);
        builder.put("app.contract.viewmodel.RevisionViewModel", present);
        builder.put("app.contract.viewmodel.DraftViewModel", present);
        builder.put("com.zoho.contract.viewmodel.SignatureViewmodel", present);
        builder.put("viewmodel.SupportViewModel", present);
        builder.put("viewmodel.ApprovalDialogHolder", present);
        builder.put("app.ui.calendar.WeekCalendarListener", present);
        // buildOrThrow throws IllegalArgumentException if a key was put twice, so re-adding a name
        // already listed fails when this method runs. The expected size of 42 only presizes the
        // builder and does not cap how many entries are added.
        ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
        // LazyClassKeyMap matches a Class key by its name against these strings, so each key has
        // to be the exact class name.
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(keys);
        ServiceComponentImpl retained = serviceComponent;
        ContractsAppModule app = appComponent;
        // The new ActivityDeps holds no saved-state handle or lifecycle until its setters are
        // called; its build() checks for both.
        ActivityDeps deps = new ActivityDeps(app, retained);
        // The returned factory uses the key set to tell which view models Hilt builds and uses
        // deps to create the component that builds them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, deps);
    }

    /**
     * deliver is overloaded too; a ContractObligationFilterActivity reference runs this body,
     * while a RevisionFilterActivity reference runs its own.
     */
    @Override
    public final void deliver(ContractObligationFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void inject(ContractDetailActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void onErrorScreenShown(ErrorScreenActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
        // The error screen also gets userSessionStore, taken from settingsStore.
        activity.userSessionStore = app.settingsStore.get();
    }

    /**
     * ExtendSignExpiryActivity and AddOrEditSigners both get only the common three fields.
     */
    @Override
    public final void inject(ExtendSignExpiryActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void injectApprovalsFilter(ApprovalsFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(ContractListingActivityFilter filter) {
        ContractsAppModule app = appComponent;
        filter.iamManager = app.iamRepository.get();
        filter.appLockModule = app.createAuthHelper();
        filter.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void inject(AddOrEditSigners signers) {
        ContractsAppModule app = appComponent;
        signers.iamManager = app.iamRepository.get();
        signers.appLockModule = app.createAuthHelper();
        signers.urlProvider = app.apiConfiguration.get();
    }

    /**
     * The guard screen gets the common fields, unlike AppLockActivity, which receives only an
     * app-lock helper.
     */
    @Override
    public final void inject(AppLockGuardActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    /**
     * Only appLockManager is set. It comes from createAuthHelper(), the same call that fills
     * appLockModule on the screens that get the common fields; this activity receives no
     * iamManager or urlProvider.
     */
    @Override
    public final void onLockEvent(AppLockActivity activity) {
        activity.appLockManager = appComponent.createAuthHelper();
    }

    @Override
    public final void deliver(DelegateUserListActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void inject(AboutAndLegalActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void onScreenReady(ActivitiesObligationDetailScreen screen) {
        ContractsAppModule app = appComponent;
        screen.iamManager = app.iamRepository.get();
        screen.appLockModule = app.createAuthHelper();
        screen.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void onStepSelected(OnboardingActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void inject(ApprovalsDetailActivityScreen screen) {
        ContractsAppModule app = appComponent;
        screen.iamManager = app.iamRepository.get();
        screen.appLockModule = app.createAuthHelper();
        screen.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void injectCounterpartyDetail(CounterpartyDetailActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void injectObligationsFilter(ObligationsFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    /**
     * Same body as onCreateOrJoinRevampActivity; both onboarding screens need matching edits if a
     * field is added.
     */
    @Override
    public final void onCreateOrJoinActivity(CreateOrJoinOrganizationActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(ContractActivityFilter filter) {
        ContractsAppModule app = appComponent;
        filter.iamManager = app.iamRepository.get();
        filter.appLockModule = app.createAuthHelper();
        filter.urlProvider = app.apiConfiguration.get();
    }
/**
 * appDataModule is filled from settingsStore, the same provider that sets userSessionStore on
 * ErrorScreenActivity, so both error screens share that source under different field names.
 */
@Override
    public final void inject(AccessDeniedErrorActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
        activity.appDataModule = app.settingsStore.get();
    }

    /**
     * Also gets retrofitInitializer from fileApi; CounterPartyFilterActivity is the only other
     * activity here with that field.
     */
    @Override
    public final void injectAddOrEditContacts(AddOrEditContactsActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
        activity.retrofitInitializer = app.fileApi.get();
    }

    @Override
    public final void inject(HandleRedirectionActivity activity) {
        // This screen receives only iamSdk, taken from iamService. It does not get iamManager,
        // appLockModule or urlProvider.
        activity.iamSdk = appComponent.iamService.get();
    }

    @Override
    public final void injectAddCounterParty(AddCounterPartyActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(RevisionFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }

    /**
     * SendLetterInEmail gets the common three fields through another deliver overload.
     */
    @Override
    public final void deliver(SendLetterInEmail email) {
        ContractsAppModule app = appComponent;
        email.iamManager = app.iamRepository.get();
        email.appLockModule = app.createAuthHelper();
        email.urlProvider = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(OneTimeOrNoTaskObligationActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamManager = app.iamRepository.get();
        activity.appLockModule = app.createAuthHelper();
        activity.urlProvider = app.apiConfiguration.get();
    }
    public static final class Keys {
        public static final int ZERO_INDEX = 0;
    }
}
