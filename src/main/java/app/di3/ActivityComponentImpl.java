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
 * to. Most inject methods fill the same three fields: iamRepository, authHelper and
 * apiConfiguration. Some screens also receive one extra field. Every call reads the providers
 * again and calls createAuthHelper again, so one screen injected twice gets a new round of values.
 */
public final class ActivityComponentImpl extends BaseComponent {

    public final ActivityComponentImpl self;
    public final ContractsAppModule appComponent;
    public final ServiceComponentImpl serviceComponent;

    /**
     * Neither argument is checked for null. A null appComponent first fails on the first injection
     * call, not here.
     */
    public ActivityComponentImpl(ContractsAppModule appComponent, ServiceComponentImpl serviceComponent) {
        // Kept as a field so that fragmentComponentBuilder() passes this same instance on. It always equals this.
        this.self = this;
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public final void onCreateOrJoinRevampActivity(CreateOrJoinOrganizationActivityRevamp revamp) {
        ContractsAppModule app = appComponent;
        revamp.iamRepository = app.iamRepository.get();
        revamp.authHelper = app.createAuthHelper();
        revamp.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void injectContractsLandingScreen(ContractsLandingScreen screen) {
        ContractsAppModule app = appComponent;
        screen.iamRepository = app.iamRepository.get();
        screen.authHelper = app.createAuthHelper();
        screen.apiConfiguration = app.apiConfiguration.get();
        // Among the screens here, the landing screen also receives signSdkInitializer, taken from
        // signRepository.
        screen.signSdkInitializer = app.signRepository.get();
    }

    @Override
    public final void injectLaunchPageActivity(LaunchPageActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void injectCounterPartyFilter(CounterPartyFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
        // This filter screen, like AddOrEditContactsActivity, also gets retrofitInitializer from
        // fileApi.
        activity.retrofitInitializer = app.fileApi.get();
    }

    @Override
    public final ComponentHolder fragmentComponentBuilder() {
        return new ComponentHolder(appComponent, serviceComponent, self);
    }

    @Override
    public final void injectAllContractFilter(AllContractFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void inject(CalendarDetailActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void inject(MainActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys of the view models that can be created for this activity.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(44);
        Boolean present = Boolean.TRUE;
        builder.put("sb.b", present);
        builder.put("B9.b", present);
        builder.put("B9.h", present);
        builder.put("B9.n", present);
        builder.put("U9.b", present);
        builder.put("U9.i", present);
        builder.put("U9.v", present);
        builder.put("U9.x", present);
        builder.put("s7.a", present);
        builder.put("qb.a", present);
        builder.put("B9.u", present);
        builder.put("U9.z", present);
        builder.put("U9.I", present);
        builder.put("U9.L", present);
        builder.put("U9.N", present);
        builder.put("Da.c", present);
        builder.put("U9.P", present);
        builder.put("U9.S", present);
        builder.put("U9.t1", present);
        builder.put("Da.d", present);
        builder.put("Ja.j", present);
        builder.put("Da.h", present);
        builder.put("Da.p", present);
        builder.put("Da.s", present);
        builder.put("Da.y", present);
        builder.put("ea.b", present);
        builder.put("ea.c", present);
        builder.put("ea.e", present);
        builder.put("Ea.a", present);
        builder.put("U9.A1", present);
        builder.put("xa.e", present);
        builder.put("U9.B1", present);
        builder.put("U9.E1", present);
        builder.put("U9.K1", present);
        // This key is used exactly as written, doubled package part included. Keys are compared as
        // plain strings.
        builder.put("com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel", present);
        builder.put("Da.M", present);
        builder.put("Ea.b", present);
        builder.put("U9.P1", present);
        builder.put("U9.R1", present);
        builder.put("U9.X1", present);
        builder.put("ub.a", present);
        builder.put("com.zoho.contract.viewmodel.SignatureViewmodel", present);
        builder.put("wb.d", present);
        builder.put("Ea.c", present);
        ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(keys);
        ServiceComponentImpl retained = serviceComponent;
        ContractsAppModule app = appComponent;
        // A new ActivityDeps is created on each call. It shares this component's app module and
        // service component.
        ActivityDeps deps = new ActivityDeps(app, retained);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, deps);
    }

    @Override
    public final void deliver(ContractObligationFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void inject(ContractDetailActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void onErrorScreenShown(ErrorScreenActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
        // The error screen also gets screenController, taken from settingsStore.
        activity.screenController = app.settingsStore.get();
    }

    @Override
    public final void inject(ExtendSignExpiryActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void injectApprovalsFilter(ApprovalsFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(ContractListingActivityFilter filter) {
        ContractsAppModule app = appComponent;
        filter.iamRepository = app.iamRepository.get();
        filter.authHelper = app.createAuthHelper();
        filter.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void inject(AddOrEditSigners signers) {
        ContractsAppModule app = appComponent;
        signers.iamRepository = app.iamRepository.get();
        signers.authHelper = app.createAuthHelper();
        signers.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void inject(AppLockGuardActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void onLockEvent(AppLockActivity activity) {
        // This screen receives only appLockManager. It does not get the three fields the other
        // screens receive.
        activity.appLockManager = appComponent.createAuthHelper();
    }

    @Override
    public final void deliver(DelegateUserListActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void inject(AboutAndLegalActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void onScreenReady(ActivitiesObligationDetailScreen screen) {
        ContractsAppModule app = appComponent;
        screen.iamRepository = app.iamRepository.get();
        screen.authHelper = app.createAuthHelper();
        screen.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void onStepSelected(OnboardingActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void inject(ApprovalsDetailActivityScreen screen) {
        ContractsAppModule app = appComponent;
        screen.iamRepository = app.iamRepository.get();
        screen.authHelper = app.createAuthHelper();
        screen.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void injectCounterpartyDetail(CounterpartyDetailActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void injectObligationsFilter(ObligationsFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void onCreateOrJoinActivity(CreateOrJoinOrganizationActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(ContractActivityFilter filter) {
        ContractsAppModule app = appComponent;
        filter.iamRepository = app.iamRepository.get();
        filter.authHelper = app.createAuthHelper();
        filter.apiConfiguration = app.apiConfiguration.get();
    }
@Override
    public final void inject(AccessDeniedErrorActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
        // This screen also gets appDataModule, taken from settingsStore.
        activity.appDataModule = app.settingsStore.get();
    }

    @Override
    public final void injectAddOrEditContacts(AddOrEditContactsActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
        // Besides the three common fields, this screen also needs retrofitInitializer.
        activity.retrofitInitializer = app.fileApi.get();
    }

    @Override
    public final void inject(HandleRedirectionActivity activity) {
        // This screen receives only iamSdk, taken from iamService. It does not get iamRepository,
        // authHelper or apiConfiguration.
        activity.iamSdk = appComponent.iamService.get();
    }

    @Override
    public final void injectAddCounterParty(AddCounterPartyActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(RevisionFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(SendLetterInEmail email) {
        ContractsAppModule app = appComponent;
        email.iamRepository = app.iamRepository.get();
        email.authHelper = app.createAuthHelper();
        email.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(OneTimeOrNoTaskObligationActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }
    public static final class Keys {
        public static final int ZERO_INDEX = 0;
    }
}
