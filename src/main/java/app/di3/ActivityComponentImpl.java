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

import java.util.Map;

import mapview.s_2;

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
        // Kept as a field so that E() passes this same instance on. It always equals this.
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
    public final ComponentHolder E() {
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
    public final Ac.a_2.c_2 a() {
        // Keys of the view models that can be created for this activity.
        S9.i_2.b(44, "expectedSize");
        s_2.a_2 builder = new s_2.a_2<>();
        builder.a = new Map.Entry[44];
        // The builder's fill count starts at zero before the first entry.
        builder.b = 0;
        Boolean present = Boolean.TRUE;
        builder.b(present, "sb.b");
        builder.b(present, "B9.b");
        builder.b(present, "B9.h");
        builder.b(present, "B9.n");
        builder.b(present, "U9.b");
        builder.b(present, "U9.i");
        builder.b(present, "U9.v");
        builder.b(present, "U9.x");
        builder.b(present, "s7.a");
        builder.b(present, "qb.a");
        builder.b(present, "B9.u");
        builder.b(present, "U9.z");
        builder.b(present, "U9.I");
        builder.b(present, "U9.L");
        builder.b(present, "U9.N");
        builder.b(present, "Da.c");
        builder.b(present, "U9.P");
        builder.b(present, "U9.S");
        builder.b(present, "U9.t1");
        builder.b(present, "Da.d");
        builder.b(present, "Ja.j");
        builder.b(present, "Da.h");
        builder.b(present, "Da.p");
        builder.b(present, "Da.s");
        builder.b(present, "Da.y");
        builder.b(present, "ea.b");
        builder.b(present, "ea.c");
        builder.b(present, "ea.e");
        builder.b(present, "Ea.a");
        builder.b(present, "U9.A1");
        builder.b(present, "xa.e");
        builder.b(present, "U9.B1");
        builder.b(present, "U9.E1");
        builder.b(present, "U9.K1");
        // This key is used exactly as written, doubled package part included. Keys are compared as
        // plain strings.
        builder.b(present, "com.zoho.contracts.com.zoho.contracts.viewmodel.a");
        builder.b(present, "Da.M");
        builder.b(present, "Ea.b");
        builder.b(present, "U9.P1");
        builder.b(present, "U9.R1");
        builder.b(present, "U9.X1");
        builder.b(present, "ub.a");
        builder.b(present, "com.zoho.contract.viewmodel.SignatureViewmodel");
        builder.b(present, "wb.d");
        builder.b(present, "Ea.c");
        s_2 keys = builder.a();
        Fc.b_2 keyMap = new Fc.b_2<>(keys);
        ServiceComponentImpl retained = serviceComponent;
        ContractsAppModule app = appComponent;
        // A new ActivityDeps is created on each call. It shares this component's app module and
        // service component.
        ActivityDeps deps = new ActivityDeps(app, retained);
        return new Ac.a_2.c_2(keyMap, deps);
    }

    @Override
    public final void deliver(ContractObligationFilterActivity activity) {
        ContractsAppModule app = appComponent;
        activity.iamRepository = app.iamRepository.get();
        activity.authHelper = app.createAuthHelper();
        activity.apiConfiguration = app.apiConfiguration.get();
    }

    @Override
    public final void deliver(ContractDetailActivity activity) {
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
