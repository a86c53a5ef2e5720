/*
 * Builds the table that maps each view model class to a provider that constructs it on request,
 * and supplies those providers. Each ProviderFactory property pairs the app module with a fixed
 * index. getHiltViewModelMap keys every factory by the fully qualified name of the class it
 * builds. A factory's get() switches on its index and constructs a new instance from the module's
 * providers. Many branches call one of two helpers on this class, provideNetworkClient and
 * provideDashboardRepository, and each helper makes a new repository per call. The assisted map is
 * empty, and an index with no matching branch fails only when get() runs, not when the map is
 * built.
 */
package app.di3

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.contract.detail.ActivitiesViewModel
import app.contract.detail.ActivitiesViewModel2
import registration.RegistrationServiceImpl
import app.contract.viewmodel.ContractActivityViewModel
import app.contract.viewmodel.SignersViewModel
import app.contract.viewmodel.AmendmentListViewModel
import app.contract.viewmodel.ApprovalViewModel
import app.contract.viewmodel.ApprovalWorkflowViewModel
import app.contract.viewmodel.CollaboratorsViewModel
import app.contract.viewmodel.ItemViewModel
import app.contract.viewmodel.ObligationViewModel
import app.counterparty.CounterPartyViewModel
import app.counterparty.data.CounterpartyRepositoryImpl
import app.userinfo.resume.SignatureRepository
import counterparty.api.CounterPartyApi
import app.api.UrlProvider
import app.auth5.AuthRepository
import activities.detail.repository.ActivitiesDetailRepositoryImpl
import activities.detail.repository.ActivityDetailRepository
import app.contract.detail.ContractApprovalViewModel
import app.contract.detail.RecurringViewModel
import app.contract.viewmodel.AgreementHistoryViewModel
import app.contract.viewmodel.ContractViewModel
import app.contract.viewmodel.ContractViewModel2
import app.contract.viewmodel.DraftViewModel
import app.contract.viewmodel.RenewalViewModel
import app.contract.viewmodel.RevisionViewModel
import app.dashboard.CalendarDetailsViewModel
import app.dashboard.CalendarDetailViewModel
import app.dashboard.CalendarDetailViewModel2
import app.contract.viewmodel.ContractListViewModel
import app.ui.calendar.DayRangeCalendarListener
import app.ui.calendar.MonthCalendarListener
import app.ui.calendar.WeekCalendarListener
import app.dashboard.DashboardViewModel
import app.dashboard.DashboardViewModel2
import app.dashboard.OnboardingViewModel
import app.dashboard.data.DashboardRepository
import app.dashboard.data.DashboardRepositoryImpl
import app.lock2.AppLockViewModel
import app.notifications.NotificationViewModel
import app.update.check.UpdateCheckViewModel
import appstrings.ResourceStrings
import com.google.common.collect.ImmutableMap
import com.zoho.common.model.config.AppConfig
import com.zoho.contract.viewmodel.SignatureViewmodel
import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import obrenia.AppDataViewModel
import obrenia.OrgInfoViewModel
import viewmodel.ApprovalDialogHolder
import viewmodel.SupportViewModel
import viewmodel.UserSettingsApi

/**
 * The view-model component (ActivityDeps builds it for each view model Hilt creates). Each property
 * is a ProviderFactory bound to this module, and getHiltViewModelMap registers them all under their
 * view models' class names. Nothing is built until a factory's get() is called.
 */
class ProvidersModule(
    val component: ContractsAppModule,
    service: ServiceComponentImpl,
) : FragmentComponent() {

    /**
     * The third argument selects the branch in ProviderFactory.get. The indices are the view
     * models' places in ActivityComponentImpl's key set; a view model still out of the build has no
     * entry yet, so a new entry takes its index from there, a matching branch and a map registration.
     */
    val updateCheckViewModel = ProviderFactory<UpdateCheckViewModel>(component, this, 0)

    /**
     * Like every factory here, this one only stores its arguments. The view model is not
     * constructed until get() is called, and each call constructs another one.
     */
    val activitiesViewModel = ProviderFactory<ActivitiesViewModel>(component, this, 1)

    /**
     * This factory uses index 3 while recurringViewModel uses 2, so indices need not follow
     * declaration order. Only the pairing with a branch in get() matters, and two factories given
     * the same index would build the same type.
     */
    val activitiesViewModel2 = ProviderFactory<ActivitiesViewModel2>(component, this, 3)

    val contractActivityViewModel = ProviderFactory<ContractActivityViewModel>(component, this, 4)

    val signersViewModel = ProviderFactory<SignersViewModel>(component, this, 5)

    val amendmentListViewModel = ProviderFactory<AmendmentListViewModel>(component, this, 7)

    /**
     * Nothing ties the type argument to the index. The generic cast in get() is unchecked, so
     * pairing a type with another view model's index still compiles, and the mismatch shows up
     * only as a ClassCastException where the result is used as that type.
     */
    val approvalViewModel = ProviderFactory<ApprovalViewModel>(component, this, 11)

    val obligationViewModel = ProviderFactory<ObligationViewModel>(component, this, 12)

    // Not in the first commit's key set (one of its unmatched keys, or none): placed after it.
    val itemViewModel = ProviderFactory<ItemViewModel>(component, this, 44)

    val collaboratorsViewModel = ProviderFactory<CollaboratorsViewModel>(component, this, 16)

    val counterPartyViewModel = ProviderFactory<CounterPartyViewModel>(component, this, 20)

    val recurringViewModel = ProviderFactory<RecurringViewModel>(component, this, 2)

    val agreementHistoryViewModel = ProviderFactory<AgreementHistoryViewModel>(component, this, 6)

    val appLockViewModel = ProviderFactory<AppLockViewModel>(component, this, 8)

    val contractApprovalViewModel = ProviderFactory<ContractApprovalViewModel>(component, this, 10)

    val calendarDetailsViewModel = ProviderFactory<CalendarDetailsViewModel>(component, this, 15)

    /**
     * The name says ContractViewModel, but the type argument and branch 17 build
     * ContractViewModel2, and the map registers this factory under the ContractViewModel2 class
     * name.
     */
    val contractViewModel = ProviderFactory<ContractViewModel2>(component, this, 17)

    val contractListViewModel = ProviderFactory<ContractListViewModel>(component, this, 18)

    val calendarDetailViewModel = ProviderFactory<CalendarDetailViewModel>(component, this, 22)

    val calendarDetailViewModel2 = ProviderFactory<CalendarDetailViewModel2>(component, this, 23)

    /**
     * The calendar listeners are built and registered like the view models, each around its own
     * DashboardRepository from provideDashboardRepository.
     */
    val dayRangeCalendarListener = ProviderFactory<DayRangeCalendarListener>(component, this, 28)

    val monthCalendarListener = ProviderFactory<MonthCalendarListener>(component, this, 36)

    val weekCalendarListener = ProviderFactory<WeekCalendarListener>(component, this, 45)

    val onboardingViewModel = ProviderFactory<OnboardingViewModel>(component, this, 21)

    /**
     * Builds DashboardViewModel2 through branch 24, whatever its property name says. The factory
     * for DashboardViewModel is dashboardViewModel below.
     */
    val dashboardSummaryViewModel = ProviderFactory<DashboardViewModel2>(component, this, 24)

    val orgInfoViewModel = ProviderFactory<OrgInfoViewModel>(component, this, 25)

    val appDataViewModel = ProviderFactory<AppDataViewModel>(component, this, 27)

    /**
     * Builds ContractViewModel through branch 29. The factory for ContractViewModel2 is
     * contractViewModel above.
     */
    val contractSummaryViewModel = ProviderFactory<ContractViewModel>(component, this, 29)

    val notificationViewModel = ProviderFactory<NotificationViewModel>(component, this, 30)

    /**
     * Branch 34 builds its AppConfig on every call, so each login view model gets a new config
     * object.
     */
    val loginViewModel = ProviderFactory<LoginViewModel>(component, this, 34)

    val dashboardViewModel = ProviderFactory<DashboardViewModel>(component, this, 35)

    val renewalViewModel = ProviderFactory<RenewalViewModel>(component, this, 37)

    val revisionViewModel = ProviderFactory<RevisionViewModel>(component, this, 38)

    val draftViewModel = ProviderFactory<DraftViewModel>(component, this, 39)

    val signatureViewModel = ProviderFactory<SignatureViewmodel>(component, this, 41)

    val supportViewModel = ProviderFactory<SupportViewModel>(component, this, 42)

    val approvalDialogHolder = ProviderFactory<ApprovalDialogHolder>(component, this, 43)

    /**
     * Branch 52 gives this view model its own AuthRepository and the API configuration, and
     * nothing else.
     */
    val approvalWorkflowViewModel = ProviderFactory<ApprovalWorkflowViewModel>(component, this, 52)

    val approvalViewModel2 = ProviderFactory<app.contract.viewmodel.ApprovalViewModel2>(component, this, 53)

    // Keys are the view model class names, resolved lazily.
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // 37 is the number of providers registered below. Adding or removing a provider means
        // changing it.
        val providerMapBuilder = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<out ViewModel>>(37)
        // Each key must equal the fully qualified name of the class its factory builds. A misspelt
        // or stale name still compiles, but a request for that class would then find no provider.
        providerMapBuilder.put("app.update.check.UpdateCheckViewModel", updateCheckViewModel)
        providerMapBuilder.put("app.contract.detail.ActivitiesViewModel", activitiesViewModel)
        providerMapBuilder.put("app.contract.detail.ActivitiesViewModel2", activitiesViewModel2)
        providerMapBuilder.put("app.contract.viewmodel.ContractActivityViewModel", contractActivityViewModel)
        providerMapBuilder.put("app.contract.viewmodel.SignersViewModel", signersViewModel)
        providerMapBuilder.put("app.contract.viewmodel.AmendmentListViewModel", amendmentListViewModel)
        providerMapBuilder.put("app.contract.viewmodel.ApprovalViewModel", approvalViewModel)
        providerMapBuilder.put("app.contract.viewmodel.ApprovalWorkflowViewModel", approvalWorkflowViewModel)
        providerMapBuilder.put("app.contract.viewmodel.ObligationViewModel", obligationViewModel)
        providerMapBuilder.put("app.contract.viewmodel.ItemViewModel", itemViewModel)
        providerMapBuilder.put("app.contract.viewmodel.CollaboratorsViewModel", collaboratorsViewModel)
        providerMapBuilder.put("app.counterparty.CounterPartyViewModel", counterPartyViewModel)
        providerMapBuilder.put("app.contract.detail.RecurringViewModel", recurringViewModel)
        providerMapBuilder.put("app.contract.viewmodel.AgreementHistoryViewModel", agreementHistoryViewModel)
        providerMapBuilder.put("app.lock2.AppLockViewModel", appLockViewModel)
        providerMapBuilder.put("app.contract.detail.ContractApprovalViewModel", contractApprovalViewModel)
        providerMapBuilder.put("app.dashboard.CalendarDetailsViewModel", calendarDetailsViewModel)
        // Keyed by ContractViewModel2, which matches the type the contractViewModel factory
        // builds, not its property name.
        providerMapBuilder.put("app.contract.viewmodel.ContractViewModel2", contractViewModel)
        providerMapBuilder.put("app.contract.viewmodel.ContractListViewModel", contractListViewModel)
        providerMapBuilder.put("app.dashboard.CalendarDetailViewModel", calendarDetailViewModel)
        providerMapBuilder.put("app.dashboard.CalendarDetailViewModel2", calendarDetailViewModel2)
        providerMapBuilder.put("app.ui.calendar.DayRangeCalendarListener", dayRangeCalendarListener)
        providerMapBuilder.put("app.ui.calendar.MonthCalendarListener", monthCalendarListener)
        providerMapBuilder.put("app.ui.calendar.WeekCalendarListener", weekCalendarListener)
        providerMapBuilder.put("app.dashboard.OnboardingViewModel", onboardingViewModel)
        providerMapBuilder.put("app.dashboard.DashboardViewModel2", dashboardSummaryViewModel)
        providerMapBuilder.put("obrenia.OrgInfoViewModel", orgInfoViewModel)
        providerMapBuilder.put("obrenia.AppDataViewModel", appDataViewModel)
        providerMapBuilder.put("app.contract.viewmodel.ContractViewModel", contractSummaryViewModel)
        providerMapBuilder.put("app.notifications.NotificationViewModel", notificationViewModel)
        // The key keeps LoginViewModel's package path exactly as declared, repeated segment
        // included, because it has to equal the class name character for character.
        providerMapBuilder.put("com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel", loginViewModel)
        providerMapBuilder.put("app.dashboard.DashboardViewModel", dashboardViewModel)
        providerMapBuilder.put("app.contract.viewmodel.RenewalViewModel", renewalViewModel)
        providerMapBuilder.put("app.contract.viewmodel.RevisionViewModel", revisionViewModel)
        providerMapBuilder.put("app.contract.viewmodel.DraftViewModel", draftViewModel)
        providerMapBuilder.put("com.zoho.contract.viewmodel.SignatureViewmodel", signatureViewModel)
        providerMapBuilder.put("viewmodel.SupportViewModel", supportViewModel)
        providerMapBuilder.put("viewmodel.ApprovalDialogHolder", approvalDialogHolder)
        // Registration order has no effect on lookups. However, buildOrThrow throws
        // IllegalArgumentException if any key was put twice, so a duplicated line fails here when
        // the map is built.
        providerMapBuilder.put("app.contract.viewmodel.ApprovalViewModel2", approvalViewModel2)
        // The map is built only after all registrations. LazyClassKeyMap looks a class up by its
        // name, so no view model class is loaded before it is asked for. Each provider hands out
        // the view model class it is keyed by.
        val providerMap = providerMapBuilder.buildOrThrow()
        // The put calls already required each factory's type to be a ViewModel subtype, so this
        // unchecked cast only turns Provider<out ViewModel> into Provider<ViewModel>.
        return LazyClassKeyMap.of(providerMap) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    // No view model here takes assisted arguments.
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        // An empty immutable map, so a lookup for any class here returns null and no view model is
        // created through the assisted path.
        return ImmutableMap.of()
    }

    /**
     * A new AuthRepository is made on every call, so each consumer gets its own repository around
     * the shared ContractApi.
     */
    fun provideNetworkClient(): AuthRepository {
        // fileApi.get() is read on each call, so the repository wraps whatever the module's
        // provider returns at that moment. Callers that invoke this several times, such as branch
        // 17, get a separate repository each time.
        return AuthRepository(this.component.fileApi.get())
    }

    /**
     * A new DashboardRepository around the contracts API on every call, for the calendar view models.
     */
    fun provideDashboardRepository(): DashboardRepository {
        // Retrofit's create() builds a new proxy on each call, here for the contract.network
        // ContractApi rather than the contract.api one used for SignatureRepository. A new
        // DashboardRepository is then wrapped around that proxy.
        return DashboardRepository(this.component.retrofit.get().create(contract.network.ContractApi::class.java))
    }

    /**
     * module and owner.component are both the app module. For the factories created in
     * ProvidersModule they are the same object, so branches may read providers from either one.
     */
    class ProviderFactory<T>(
        val module: ContractsAppModule,
        val owner: ProvidersModule,
        val index: Int,
    ) : Provider<T> {

        /**
         * Each call constructs a new object from the module's providers, and the factory caches
         * nothing. The result is cast to T unchecked, so the index alone decides which type comes
         * back.
         */
        override fun get(): T {
            // Branch order is free because when compares the index by value. The numbers are not
            // contiguous, so any value without a branch, such as 9 or 13, falls through to the
            // else branch and throws.
            when (this.index) {
                0 -> {
                    return UpdateCheckViewModel(this.module.apiConfiguration.get()) as T
                }

                1 -> {
                    // Its API is a member, set after construction as a members injector does.
                    return ActivitiesViewModel(
                        this.module.attachmentRepository.get(),
                        this.module.settingsStore.get(),
                    ).also { it.activitiesDetailsApi = this.module.activitiesDetailApi.get() } as T
                }

                3 -> {
                    // The activities tab's lists are read through a new repository around the
                    // activities API.
                    return ActivitiesViewModel2(
                        this.module.activitiesDetailApi.get(),
                        RegistrationServiceImpl(this.module.activitiesDetailApi.get()),
                    ) as T
                }

                2 -> {
                    // A new ActivityDetailRepository is wrapped around the activities API on every
                    // call.
                    return RecurringViewModel(
                        ActivityDetailRepository(this.module.activitiesDetailApi.get()),
                        this.module.settingsStore.get(),
                    ) as T
                }

                4 -> {
                    // Gets its own AuthRepository from provideNetworkClient, together with the
                    // module's attachment repository.
                    return ContractActivityViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.attachmentRepository.get(),
                    ) as T
                }

                5 -> {
                    // SignatureRepository wraps a Retrofit service for contract.api.ContractApi,
                    // and that service is created fresh on every call.
                    return SignersViewModel(
                        SignatureRepository(this.module.retrofit.get().create(contract.api.ContractApi::class.java)),
                        this.module.imageLoader.get(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                6 -> {
                    // Takes the same four dependencies, in the same order, as
                    // AmendmentListViewModel, RenewalViewModel and RevisionViewModel.
                    return AgreementHistoryViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.iamRepository.get(),
                        this.module.downloadRepository.get(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                7 -> {
                    // Takes the same four dependencies as branch 6, including its own new
                    // AuthRepository.
                    return AmendmentListViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.iamRepository.get(),
                        this.module.downloadRepository.get(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                8 -> {
                    // createAuthHelper() is a function call on the module, not a provider get(),
                    // and it is called again on every get() here.
                    return AppLockViewModel(
                        this.module.appLockStore.get(),
                        this.module.createAuthHelper(),
                    ) as T
                }

                10 -> {
                    // Wraps the activities API in ActivitiesDetailRepositoryImpl, a different
                    // class from the ActivityDetailRepository that branch 2 builds.
                    return ContractApprovalViewModel(
                        ActivitiesDetailRepositoryImpl(this.module.activitiesDetailApi.get()),
                        this.module.imageLoader.get(),
                        this.module.iamRepository.get(),
                        this.module.apiConfiguration.get(),
                        this.module.downloadRepository.get(),
                        this.module.settingsStore.get(),
                    ) as T
                }

                11 -> {
                    // ApprovalViewModel and ObligationViewModel take the same three dependencies
                    // in the same order.
                    return ApprovalViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.attachmentRepository.get(),
                        this.module.settingsStore.get(),
                    ) as T
                }

                12 -> {
                    return ObligationViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.attachmentRepository.get(),
                        this.module.settingsStore.get(),
                    ) as T
                }

                44 -> {
                    // Takes only a new AuthRepository and the settings store.
                    return ItemViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.settingsStore.get(),
                    ) as T
                }

                18 -> {
                    // This is the only branch that reads userDetailsPreferences. It also takes the
                    // current-user repository.
                    return ContractListViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.currentUserRepository.get(),
                        this.module.attachmentRepository.get(),
                        this.module.settingsStore.get(),
                        this.module.userDetailsPreferences.get(),
                    ) as T
                }

                22 -> {
                    // Branches 22, 23, 28, 36 and 45 each take only a DashboardRepository, and
                    // each call gets a new one from provideDashboardRepository. No two objects
                    // built by these branches share a repository instance.
                    return CalendarDetailViewModel(this.owner.provideDashboardRepository()) as T
                }

                23 -> {
                    return CalendarDetailViewModel2(this.owner.provideDashboardRepository()) as T
                }

                28 -> {
                    return DayRangeCalendarListener(this.owner.provideDashboardRepository()) as T
                }

                36 -> {
                    return MonthCalendarListener(this.owner.provideDashboardRepository()) as T
                }

                45 -> {
                    return WeekCalendarListener(this.owner.provideDashboardRepository()) as T
                }

                53 -> {
                    // The approval-cycle sheet's images are drawn by its own composables, so its callback draws none.
                    return app.contract.viewmodel.ApprovalViewModel2(
                        this.module.iamRepository.get(),
                        app.image.ImageIdCallback { _, _ -> },
                        this.module.apiConfiguration.get(),
                        this.module.downloadRepository.get(),
                    ) as T
                }

                52 -> {
                    // Takes the same two kinds of dependency as branch 16: a new AuthRepository
                    // and the API configuration.
                    return ApprovalWorkflowViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                15 -> {
                    // This is the only calendar entry that also takes the settings store besides
                    // its own DashboardRepository.
                    return CalendarDetailsViewModel(
                        this.owner.provideDashboardRepository(),
                        this.module.settingsStore.get(),
                    ) as T
                }

                16 -> {
                    // Takes a new AuthRepository and the API configuration, the same pair as
                    // branch 52.
                    return CollaboratorsViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                17 -> {
                    // provideNetworkClient is called three times here, so the view model,
                    // WorkflowExistsChecker and ReviewRequestHandler each hold a separate
                    // AuthRepository. signSdk.get() is also called three times, for
                    // SendForSignUseCase, SignSdkHolder and SignSdkWrapper. The ContractUseCase
                    // and all of its parts are constructed anew for every view model.
                    return ContractViewModel2(
                        this.owner.provideNetworkClient(),
                        this.module.iamRepository.get(),
                        this.module.downloadRepository.get(),
                        this.module.apiConfiguration.get(),
                        this.module.settingsStore.get(),
                        contract.sign.ContractUseCase(
                            sign.flow2.WorkflowExistsChecker(this.owner.provideNetworkClient()),
                            sign.flow2.Preconditions(),
                            sign.flow2.SendForSignUseCase(
                                SignatureRepository(this.module.retrofit.get().create(contract.api.ContractApi::class.java)),
                                this.module.signSdk.get(),
                                this.module.signSdkDataHolder.get(),
                            ),
                            sign.flow2.SignSdkHolder(this.module.signSdk.get()),
                            sign.flow2.SignSdkWrapper(this.module.signSdk.get()),
                            sign.flow2.UploadSignDocument(),
                            sign.flow2.ReviewRequestHandler(this.owner.provideNetworkClient()),
                            sign.flow2.CancelSignDraftUseCase(),
                        ),
                        this.module.attachmentRepository.get(),
                    ) as T
                }

                20 -> {
                    // CounterpartyRepositoryImpl wraps a Retrofit service for CounterPartyApi that
                    // is created on this call.
                    return CounterPartyViewModel(
                        CounterpartyRepositoryImpl(this.module.retrofit.get().create(CounterPartyApi::class.java)),
                        this.module.attachmentRepository.get(),
                        this.module.settingsStore.get(),
                    ) as T
                }

                21 -> {
                    return OnboardingViewModel(
                        this.module.iamRepository.get(),
                        this.module.currentUserRepository.get(),
                        this.module.settingsStore.get(),
                        this.module.imageLoader.get(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                24 -> {
                    // Its repository is DashboardRepositoryImpl around ApiService, not the
                    // DashboardRepository from provideDashboardRepository that the calendar
                    // branches use.
                    return DashboardViewModel2(
                        this.module.iamRepository.get(),
                        DashboardRepositoryImpl(this.module.retrofit.get().create(contract.network.ApiService::class.java)),
                        this.module.settingsStore.get(),
                        this.module.orgDetailsPreferences.get(),
                    ) as T
                }

                25 -> {
                    return OrgInfoViewModel(
                        this.module.currentUserRepository.get(),
                        this.module.settingsStore.get(),
                        this.module.apiConfiguration.get(),
                        this.module.iamRepository.get(),
                    ) as T
                }

                27 -> {
                    return AppDataViewModel(
                        this.module.settingsStore.get(),
                        this.module.iamRepository.get(),
                    ) as T
                }

                29 -> {
                    return ContractViewModel(
                        this.module.apiConfiguration.get(),
                        this.module.settingsStore.get(),
                        this.module.downloadRepository.get(),
                        this.module.attachmentRepository.get(),
                        this.module.iamRepository.get(),
                        this.owner.provideNetworkClient(),
                    ) as T
                }

                30 -> {
                    // The notification repository is fetched once, and the same object goes to
                    // both the continuations AuthRepository and the view model. Calling get()
                    // separately for each would depend on the module's provider returning one
                    // object both times.
                    val pageRepository = this.module.notificationRepository.get()
                    return NotificationViewModel(
                        app.continuations.AuthRepository(this.module.notificationApi.get(), pageRepository),
                        pageRepository,
                        this.module.imageLoader.get(),
                        this.module.apiConfiguration.get(),
                        this.module.iamRepository.get(),
                        this.module.downloadRepository.get(),
                    ) as T
                }

                34 -> {
                    // The application name is read through ResourceStrings using a numeric
                    // resource id.
                    val appName = ResourceStrings.getString(2131951736)
                    // AppConfig's five positional arguments are literals fixed in this line, so
                    // changing the package name, version or flag passed to login means editing it
                    // here.
                    val config = AppConfig("com.vendor.contracts", appName, "1.1.3", 12, false)
                    return LoginViewModel(
                        this.module.iamRepository.get(),
                        config,
                        this.module.apiConfiguration.get(),
                        this.module.settingsStore.get(),
                    ) as T
                }

                35 -> {
                    // Takes nine dependencies, the most of any branch here. It is the only branch
                    // that reads userConsentPreferences, and it also takes the sign SDK.
                    return DashboardViewModel(
                        this.module.currentUserRepository.get(),
                        this.module.settingsStore.get(),
                        this.module.iamRepository.get(),
                        this.module.orgDetailsPreferences.get(),
                        this.module.userConsentPreferences.get(),
                        this.module.attachmentRepository.get(),
                        this.module.apiConfiguration.get(),
                        this.module.signSdk.get(),
                        this.owner.provideNetworkClient(),
                    ) as T
                }

                37 -> {
                    return RenewalViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.iamRepository.get(),
                        this.module.downloadRepository.get(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                38 -> {
                    // Takes the same four dependencies, in the same order, as branches 6, 7 and
                    // 37.
                    return RevisionViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.iamRepository.get(),
                        this.module.downloadRepository.get(),
                        this.module.apiConfiguration.get(),
                    ) as T
                }

                39 -> {
                    // Takes the image loader where the neighbouring renewal and revision branches
                    // take the download repository.
                    return DraftViewModel(
                        this.owner.provideNetworkClient(),
                        this.module.imageLoader.get(),
                        this.module.apiConfiguration.get(),
                        this.module.iamRepository.get(),
                    ) as T
                }

                41 -> {
                    // Takes the same six dependencies, in the same order, as ContractViewModel in
                    // branch 29.
                    return SignatureViewmodel(
                        this.module.apiConfiguration.get(),
                        this.module.settingsStore.get(),
                        this.module.downloadRepository.get(),
                        this.module.attachmentRepository.get(),
                        this.module.iamRepository.get(),
                        this.owner.provideNetworkClient(),
                    ) as T
                }

                42 -> {
                    // Has no constructor dependencies, so each call simply constructs a new
                    // instance.
                    return SupportViewModel() as T
                }

                43 -> {
                    // Each call passes a new Retrofit UserSettingsApi service and the result of a
                    // fresh createAuthHelper() call, the helper being obtained the same way as in
                    // branch 8.
                    return ApprovalDialogHolder(
                        this.module.retrofit.get().create(UserSettingsApi::class.java),
                        this.module.createAuthHelper(),
                    ) as T
                }

                else -> throw AssertionError(this.index)
            }
        }
    }

    /**
     * A compile-time constant of zero, nested so that it is reached as
     * ProvidersModule.ProviderDefaults.INITIAL_COUNT.
     */
    object ProviderDefaults {
        const val INITIAL_COUNT = 0
    }
}
