package app.di3

import com.zoho.common.model.config.AppConfig
import com.zoho.contract.viewmodel.SignatureViewmodel
import contractsdetail.ContractsDetailApiRepo
import app.calendar.DateHelper
import documentusecase.DocumentListUseCase
import documentusecase.DocumentSigningUseCase
import mapview.M_2
import mapview.s_2
import network.AuthNetworkClient
import app.resources.AppResources
import app.userinfo.resume.SignatureRepository
import sign.flow2.ReviewRequestHandler
import sign.flow2.SendForSignUseCase
import sign.flow2.SignSdkHolder
import sign.flow2.SignSdkWrapper
import signflow.SignStatusUseCase
import signflow.UploadSignDocumentUseCase
import signflow.ValidationUseCase
import sign.flow2.WorkflowExistsChecker
import signusecases.SignUseCases
import tasks.TaskListUseCase
import tasks.TaskUseCase
import java.util.Calendar
import java.util.Date

/**
 * Supplies the app's graph entries. Each property is a ProviderFactory bound to this module, and
 * createProviderMap registers them all under their class names. Nothing is built until a factory's
 * get() is called.
 */
class ProvidersModule(
    val component: ContractsAppComponent,
    service: ServiceComponent,
) : ProvidersComponent() {

    /**
     * The third argument selects the branch in ProviderFactory.get. Indices run from 0 to 43 with
     * no gaps, so a new entry needs the next free index, a matching branch and a map registration.
     */
    val sbRepository = ProviderFactory<sb.b>(component, this, 0)

    val documentUseCase = ProviderFactory<B9.b>(component, this, 1)

    val signingUseCase = ProviderFactory<B9.h>(component, this, 2)

    val fieldUseCase = ProviderFactory<B9.n>(component, this, 3)

    val templateRepository = ProviderFactory<U9.b>(component, this, 4)

    val signRequestRepository = ProviderFactory<U9.i>(component, this, 5)

    val contractRepository = ProviderFactory<U9.v>(component, this, 6)

    val contractListRepository = ProviderFactory<U9.x>(component, this, 7)

    val analyticsTracker = ProviderFactory<s7.a>(component, this, 8)

    val sessionStore = ProviderFactory<qb.a>(component, this, 9)

    val dashboardRepository = ProviderFactory<B9.u>(component, this, 10)

    val userRepository = ProviderFactory<U9.z>(component, this, 11)

    val documentRepository = ProviderFactory<U9.I>(component, this, 12)

    val notificationRepository =
        ProviderFactory<U9.L>(component, this, 13)

    val settingsRepository = ProviderFactory<U9.N>(component, this, 14)

    val calendarLocalSource = ProviderFactory<Da.c>(component, this, 15)

    val signerRepository = ProviderFactory<U9.P>(component, this, 16)

    val signFlowRepository = ProviderFactory<U9.S>(component, this, 17)

    val preferencesRepository =
        ProviderFactory<U9.t1>(component, this, 18)

    val calendarDataSource = ProviderFactory<Da.d>(component, this, 19)

    val reminderRepository = ProviderFactory<Ja.j>(component, this, 20)

    val eventRepository = ProviderFactory<Da.h>(component, this, 21)

    val eventSource = ProviderFactory<Da.p>(component, this, 22)

    val syncSource = ProviderFactory<Da.s>(component, this, 23)

    val syncRepository =
        ProviderFactory<Da.y>(component, this, 24)

    val attendeeRepository = ProviderFactory<ea.b>(component, this, 25)

    val attendeeUseCase = ProviderFactory<ea.c>(component, this, 26)

    val attendeeStore = ProviderFactory<ea.e>(component, this, 27)

    val weekViewModel = ProviderFactory<Ea.a>(component, this, 28)

    val fieldRepository = ProviderFactory<U9.A1>(component, this, 29)

    val authRepository =
        ProviderFactory<xa.e>(component, this, 30)

    val signerListRepository = ProviderFactory<U9.B1>(component, this, 31)

    val recipientRepository = ProviderFactory<U9.E1>(component, this, 32)

    val templateListRepository =
        ProviderFactory<U9.K1>(component, this, 33)

    val contractsViewModel =
        ProviderFactory<com.zoho.contracts.com.zoho.contracts.viewmodel.a>(component, this, 34)

    val calendarEventRepository =
        ProviderFactory<Da.M>(component, this, 35)

    val monthViewModel =
        ProviderFactory<Ea.b>(component, this, 36)

    val pendingRepository =
        ProviderFactory<U9.P1>(component, this, 37)

    val completedRepository =
        ProviderFactory<U9.R1>(component, this, 38)

    val trashRepository = ProviderFactory<U9.X1>(component, this, 39)

    val profileUseCase =
        ProviderFactory<ub.a>(component, this, 40)

    val signatureViewModel =
        ProviderFactory<SignatureViewmodel>(component, this, 41)

    val supportViewModel =
        ProviderFactory<wb.d>(component, this, 42)

    val weekRangeViewModel =
        ProviderFactory<Ea.c>(component, this, 43)

    // Keys are the view model class names, resolved lazily.
    override fun createProviderMap(): Fc.b_2<Any> {
        // 44 is the number of providers registered below, and the entry array is sized the same.
        // Adding or removing a provider means changing both numbers.
        ValidationUseCase.checkNonnegative(44, "expectedSize")
        val providerMapBuilder = s_2.a_2<Any, Any>()
        // Holds one entry per registered provider, filled in the order of the calls below.
        providerMapBuilder.a = arrayOfNulls<Map.Entry<*, *>>(44)
        // Filling starts from an empty builder, so the first registration lands in slot 0.
        providerMapBuilder.b = 0
        // Each key is the class name as a string. It must match exactly the name that callers look
        // the entry up by, or the lookup misses.
        providerMapBuilder.b(sbRepository, "sb.b")
        providerMapBuilder.b(documentUseCase, "B9.b")
        providerMapBuilder.b(signingUseCase, "B9.h")
        providerMapBuilder.b(fieldUseCase, "B9.n")
        providerMapBuilder.b(templateRepository, "U9.b")
        providerMapBuilder.b(signRequestRepository, "U9.i")
        providerMapBuilder.b(contractRepository, "U9.v")
        providerMapBuilder.b(contractListRepository, "U9.x")
        providerMapBuilder.b(analyticsTracker, "s7.a")
        providerMapBuilder.b(sessionStore, "qb.a")
        providerMapBuilder.b(dashboardRepository, "B9.u")
        providerMapBuilder.b(userRepository, "U9.z")
        providerMapBuilder.b(documentRepository, "U9.I")
        providerMapBuilder.b(notificationRepository, "U9.L")
        providerMapBuilder.b(settingsRepository, "U9.N")
        providerMapBuilder.b(calendarLocalSource, "Da.c")
        providerMapBuilder.b(signerRepository, "U9.P")
        providerMapBuilder.b(signFlowRepository, "U9.S")
        providerMapBuilder.b(preferencesRepository, "U9.t1")
        providerMapBuilder.b(calendarDataSource, "Da.d")
        providerMapBuilder.b(reminderRepository, "Ja.j")
        providerMapBuilder.b(eventRepository, "Da.h")
        providerMapBuilder.b(eventSource, "Da.p")
        providerMapBuilder.b(syncSource, "Da.s")
        providerMapBuilder.b(syncRepository, "Da.y")
        providerMapBuilder.b(attendeeRepository, "ea.b")
        providerMapBuilder.b(attendeeUseCase, "ea.c")
        providerMapBuilder.b(attendeeStore, "ea.e")
        providerMapBuilder.b(weekViewModel, "Ea.a")
        providerMapBuilder.b(fieldRepository, "U9.A1")
        providerMapBuilder.b(authRepository, "xa.e")
        providerMapBuilder.b(signerListRepository, "U9.B1")
        providerMapBuilder.b(recipientRepository, "U9.E1")
        providerMapBuilder.b(templateListRepository, "U9.K1")
        // The key repeats the nested package path of the provided type exactly.
        providerMapBuilder.b(contractsViewModel, "com.zoho.contracts.com.zoho.contracts.viewmodel.a")
        providerMapBuilder.b(calendarEventRepository, "Da.M")
        providerMapBuilder.b(monthViewModel, "Ea.b")
        providerMapBuilder.b(pendingRepository, "U9.P1")
        providerMapBuilder.b(completedRepository, "U9.R1")
        providerMapBuilder.b(trashRepository, "U9.X1")
        providerMapBuilder.b(profileUseCase, "ub.a")
        // This one type is keyed by its fully qualified name, unlike most keys here.
        providerMapBuilder.b(signatureViewModel, "com.zoho.contract.viewmodel.SignatureViewmodel")
        providerMapBuilder.b(supportViewModel, "wb.d")
        providerMapBuilder.b(weekRangeViewModel, "Ea.c")
        // The map is built only after all 44 registrations. It is wrapped so callers get the same
        // Fc.b_2 type the base class declares.
        val providerMap = providerMapBuilder.a()
        return Fc.b_2(providerMap)
    }

    override fun loadAssistedMap() {
        val assistedMap = M_2.l
    }

    /**
     * A new AuthNetworkClient is made on every call, so each consumer gets its own client around
     * whatever authApiProvider returns.
     */
    fun provideNetworkClient(): AuthNetworkClient {
        return AuthNetworkClient(this.component.authApiProvider.get())
    }

    /**
     * Like the network client, this gives a fresh SignatureRepository per call.
     */
    fun provideRepository(): SignatureRepository {
        return SignatureRepository(this.component.signatureApiProvider.get())
    }

    /**
     * module and owner.component are both ContractsAppComponent. For the factories created in
     * ProvidersModule they are the same object, so branches may read providers from either one.
     */
    class ProviderFactory<T>(
        val module: ContractsAppComponent,
        val owner: ProvidersModule,
        val index: Int,
    ) : Fc.d_2<T> {

        /**
         * Nothing is cached here. Each call builds a fresh object graph for its index, and an
         * index with no branch throws AssertionError carrying that index. The cast to T is
         * unchecked, so a mismatched index and type parameter fails only where the result is used.
         */
        override fun get(): T {
            when (this.index) {
                0 -> {
                    return sb.b(this.module.appLoggerProvider.get()) as T
                }

                1 -> {
                    val viewModel = B9.b(
                        this.module.networkMonitorProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    )
                    // documentRepository is not a constructor argument. It is assigned right after
                    // construction, before the instance is returned.
                    viewModel.documentRepository = this.owner.component.documentRepositoryProvider.get()
                    return viewModel as T
                }

                2 -> {
                    // A new DocumentSigningUseCase is wrapped around the document repository on
                    // every call.
                    return B9.h(
                        DocumentSigningUseCase(this.owner.component.documentRepositoryProvider.get()),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                3 -> {
                    return B9.n(
                        this.module.documentRepositoryProvider.get(),
                        this.module.documentCacheProvider.get(),
                    ) as T
                }

                4 -> {
                    return U9.b(
                        this.owner.provideNetworkClient(),
                        this.module.networkMonitorProvider.get(),
                    ) as T
                }

                5 -> {
                    return U9.i(
                        this.owner.provideRepository(),
                        this.module.imageLoaderProvider.get(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                6 -> {
                    return U9.v(
                        this.owner.provideNetworkClient(),
                        this.module.userSessionStoreProvider.get(),
                        this.module.contractDetailRepositoryProvider.get(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                7 -> {
                    return U9.x(
                        this.owner.provideNetworkClient(),
                        this.module.userSessionStoreProvider.get(),
                        this.module.contractDetailRepositoryProvider.get(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                8 -> {
                    return s7.a(
                        this.module.analyticsRepositoryProvider.get(),
                        this.module.analyticsConfig(),
                    ) as T
                }

                9 -> {
                    return qb.a(this.module.userSessionStoreProvider.get()) as T
                }

                10 -> {
                    return B9.u(
                        DocumentListUseCase(this.module.documentRepositoryProvider.get()),
                        this.module.imageLoaderProvider.get(),
                        this.module.userSessionStoreProvider.get(),
                        this.module.appLoggerProvider.get(),
                        this.module.contractDetailRepositoryProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                11 -> {
                    return U9.z(
                        this.owner.provideNetworkClient(),
                        this.module.networkMonitorProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                12 -> {
                    return U9.I(
                        this.owner.provideNetworkClient(),
                        this.module.networkMonitorProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                13 -> {
                    return U9.L(
                        this.owner.provideNetworkClient(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                14 -> {
                    return U9.N(
                        this.module.userSessionStoreProvider.get(),
                        this.module.networkMonitorProvider.get(),
                        this.module.appLoggerProvider.get(),
                        this.module.contractDetailRepositoryProvider.get(),
                    ) as T
                }

                15 -> {
                    return Da.c(
                        this.module.calendarDetailApiRepoImplProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                16 -> {
                    return U9.P(
                        this.owner.provideNetworkClient(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                17 -> {
                    // These five dependencies go straight to U9.S. The sign use cases built below
                    // get their own network clients, not this one.
                    val networkClient = this.owner.provideNetworkClient()
                    val userSessionStore = this.module.userSessionStoreProvider.get()
                    val networkMonitor = this.module.networkMonitorProvider.get()
                    val appDataModule = this.module.appDataModuleProvider.get()
                    val contractDetailRepository = this.module.contractDetailRepositoryProvider.get()
                    // This is a separate client from networkClient above, because
                    // provideNetworkClient makes a new one per call.
                    val sendForSignUseCase = SendForSignUseCase(this.owner.provideNetworkClient())
                    // The argument-free use cases still resolve their dependencies.
                    this.owner.provideRepository()
                    val validationUseCase = ValidationUseCase()
                    val appComponent = this.owner.component
                    // The upload use case gets yet another SignatureRepository from
                    // provideRepository, separate from any other in this branch.
                    val uploadSignDocumentUseCase = UploadSignDocumentUseCase(
                        this.owner.provideRepository(),
                        appComponent.signSdkProvider.get(),
                        appComponent.signSdkConfigProvider.get(),
                    )
                    // The SDK holder and the SDK wrapper each query signSdkProvider separately.
                    // Whether they share an instance depends on how that provider is scoped.
                    val signSdkHolder = SignSdkHolder(appComponent.signSdkProvider.get())
                    val signSdkWrapper = SignSdkWrapper(appComponent.signSdkProvider.get())
                    this.owner.provideRepository()
                    appComponent.signSdkProvider.get()
                    val signStatusUseCase = SignStatusUseCase()
                    val workflowExistsChecker = WorkflowExistsChecker(this.owner.provideNetworkClient())
                    val reviewRequestHandler = ReviewRequestHandler(this.owner.provideNetworkClient())
                    // Arguments are positional, so this order must match the SignUseCases
                    // constructor.
                    val signUseCases = SignUseCases(
                        sendForSignUseCase,
                        validationUseCase,
                        uploadSignDocumentUseCase,
                        signSdkHolder,
                        signSdkWrapper,
                        signStatusUseCase,
                        workflowExistsChecker,
                        reviewRequestHandler,
                    )
                    // The first five arguments come from the values gathered at the top of this
                    // branch, in the order they were gathered.
                    return U9.S(
                        networkClient,
                        userSessionStore,
                        networkMonitor,
                        appDataModule,
                        contractDetailRepository,
                        signUseCases,
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                18 -> {
                    return U9.t1(
                        this.owner.provideNetworkClient(),
                        this.module.organizationRepositoryProvider.get(),
                        this.module.networkMonitorProvider.get(),
                        this.module.appDataModuleProvider.get(),
                        this.module.defaultPreferencesProvider.get(),
                    ) as T
                }

                19 -> {
                    // A new ContractsDetailApiRepo is wrapped around the API on every call.
                    return Da.d(
                        ContractsDetailApiRepo(this.owner.component.contractsDetailApiProvider.get()),
                    ) as T
                }

                20 -> {
                    return Ja.j(
                        this.owner.provideNetworkClient(),
                        this.module.counterpartyRepositoryProvider.get(),
                        this.module.networkMonitorProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                21 -> {
                    return Da.h(
                        this.module.userSessionStoreProvider.get(),
                        this.module.organizationRepositoryProvider.get(),
                        this.module.appDataModuleProvider.get(),
                        this.module.imageLoaderProvider.get(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                22 -> {
                    return Da.p(this.module.calendarDetailApiRepoImplProvider.get()) as T
                }

                23 -> {
                    return Da.s(this.module.calendarDetailApiRepoImplProvider.get()) as T
                }

                24 -> {
                    return Da.y(
                        this.module.userSessionStoreProvider.get(),
                        this.module.calendarDetailRepositoryProvider.get(),
                        this.module.appDataModuleProvider.get(),
                        this.module.settingsPreferencesProvider.get(),
                    ) as T
                }

                25 -> {
                    return ea.b(
                        this.module.organizationRepositoryProvider.get(),
                        this.module.appDataModuleProvider.get(),
                        this.module.appLoggerProvider.get(),
                        this.module.userSessionStoreProvider.get(),
                    ) as T
                }

                26 -> {
                    this.module.appDataModuleProvider.get()
                    return ea.c() as T
                }

                27 -> {
                    return ea.e(
                        this.module.appDataModuleProvider.get(),
                        this.module.userSessionStoreProvider.get(),
                    ) as T
                }

                28 -> {
                    // The start and end dates are set after construction, so the view model opens
                    // on the month current at creation time.
                    val weekViewModel = Ea.a(this.module.calendarDetailApiRepoImplProvider.get())
                    weekViewModel.startDate = DateHelper.getCurrentMonthStart()
                    weekViewModel.endDate = DateHelper.formatCurrentMonthEnd()
                    return weekViewModel as T
                }

                29 -> {
                    val networkClient = this.owner.provideNetworkClient()
                    val userSessionStore = this.module.userSessionStoreProvider.get()
                    val contractDetailRepository = this.module.contractDetailRepositoryProvider.get()
                    val networkMonitor = this.module.networkMonitorProvider.get()
                    val appLogger = this.module.appLoggerProvider.get()
                    val appDataModule = this.module.appDataModuleProvider.get()
                    // The argument order here differs from the order the values were gathered in.
                    // It follows the U9.A1 constructor, so keep the two aligned.
                    return U9.A1(
                        appLogger,
                        appDataModule,
                        contractDetailRepository,
                        networkMonitor,
                        userSessionStore,
                        networkClient,
                    ) as T
                }

                30 -> {
                    val imageLoader = this.module.imageLoaderProvider.get()
                    val appLogger = this.module.appLoggerProvider.get()
                    val appComponent = this.owner.component
                    // tasksApiRepoProvider is queried twice, once for TaskUseCase directly and
                    // once for its TaskListUseCase.
                    val tasksApiRepo = appComponent.tasksApiRepoProvider.get()
                    val taskListUseCase = TaskListUseCase(appComponent.tasksApiRepoProvider.get())
                    val taskUseCase = TaskUseCase(tasksApiRepo, taskListUseCase)
                    return xa.e(
                        imageLoader,
                        appLogger,
                        taskUseCase,
                        this.module.contractDetailRepositoryProvider.get(),
                        this.module.userSessionStoreProvider.get(),
                    ) as T
                }

                31 -> {
                    return U9.B1(
                        this.owner.provideNetworkClient(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                32 -> {
                    return U9.E1(
                        this.owner.provideNetworkClient(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                33 -> {
                    return U9.K1(
                        this.owner.provideNetworkClient(),
                        this.module.networkMonitorProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                34 -> {
                    val userSessionStore = this.module.userSessionStoreProvider.get()
                    // Only the app name comes from a string resource. The other AppConfig values
                    // are fixed literals.
                    val appName = AppResources.getString(2131951736)
                    val config = AppConfig("com.zoho.contracts", appName, "1.1.3", 12, false)
                    return com.zoho.contracts.com.zoho.contracts.viewmodel.a(
                        userSessionStore,
                        config,
                        this.module.appLoggerProvider.get(),
                        this.module.appDataModuleProvider.get(),
                    ) as T
                }

                35 -> {
                    return Da.M(
                        this.module.organizationRepositoryProvider.get(),
                        this.module.appDataModuleProvider.get(),
                        this.module.userSessionStoreProvider.get(),
                        this.module.settingsPreferencesProvider.get(),
                        this.module.userPreferencesProvider.get(),
                        this.module.networkMonitorProvider.get(),
                        this.module.appLoggerProvider.get(),
                        this.module.signSdkProvider.get(),
                    ) as T
                }

                36 -> {
                    // As with the week view model, the range defaults to the current month.
                    val monthViewModel =
                        Ea.b(this.module.calendarDetailApiRepoImplProvider.get())
                    monthViewModel.startDate = DateHelper.getCurrentMonthStart()
                    monthViewModel.endDate = DateHelper.formatCurrentMonthEnd()
                    return monthViewModel as T
                }

                37 -> {
                    return U9.P1(
                        this.owner.provideNetworkClient(),
                        this.module.userSessionStoreProvider.get(),
                        this.module.contractDetailRepositoryProvider.get(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                38 -> {
                    return U9.R1(
                        this.owner.provideNetworkClient(),
                        this.module.userSessionStoreProvider.get(),
                        this.module.contractDetailRepositoryProvider.get(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                39 -> {
                    return U9.X1(
                        this.owner.provideNetworkClient(),
                        this.module.imageLoaderProvider.get(),
                        this.module.appLoggerProvider.get(),
                        this.module.userSessionStoreProvider.get(),
                    ) as T
                }

                40 -> {
                    return ub.a(
                        this.module.analyticsRepositoryProvider.get(),
                        this.module.analyticsConfig(),
                    ) as T
                }

                41 -> {
                    val networkClient = this.owner.provideNetworkClient()
                    val userSessionStore = this.module.userSessionStoreProvider.get()
                    val networkMonitor = this.module.networkMonitorProvider.get()
                    val appLogger = this.module.appLoggerProvider.get()
                    val contractDetailRepository = this.module.contractDetailRepositoryProvider.get()
                    val appDataModule = this.module.appDataModuleProvider.get()
                    // The argument order matches U9.A1 in branch 29, not the order the values were
                    // gathered in above.
                    return SignatureViewmodel(
                        appLogger,
                        appDataModule,
                        contractDetailRepository,
                        networkMonitor,
                        userSessionStore,
                        networkClient,
                    ) as T
                }

                42 -> {
                    return wb.d(
                        this.module.userSessionStoreProvider.get(),
                        this.module.appLoggerProvider.get(),
                    ) as T
                }

                43 -> {
                    val weekRangeViewModel =
                        Ea.c(this.module.calendarDetailApiRepoImplProvider.get())
                    // Week runs from Monday to Sunday.
                    val calendar1 = Calendar.getInstance()
                    calendar1.time = Date()
                    // firstDayOfWeek must be set before DAY_OF_WEEK. Otherwise the default week
                    // start can move the chosen Monday into a different week.
                    calendar1.firstDayOfWeek = Calendar.MONDAY
                    calendar1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    val startOfWeek = calendar1.time
                    // The date is shown as month, day, comma and year, built from the three
                    // DateHelper parts.
                    weekRangeViewModel.startDate = "${DateHelper.formatMonth(startOfWeek)} ${DateHelper.formatDay(startOfWeek)}, ${DateHelper.formatYear(startOfWeek)}"

                    val calendar2 = Calendar.getInstance()
                    calendar2.time = Date()
                    calendar2.firstDayOfWeek = Calendar.MONDAY
                    // Because the week starts on Monday, asking for Sunday moves forward to the
                    // end of this week rather than back to the Sunday before.
                    calendar2.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                    val endOfWeek = calendar2.time
                    weekRangeViewModel.endDate = "${DateHelper.formatMonth(endOfWeek)} ${DateHelper.formatDay(endOfWeek)}, ${DateHelper.formatYear(endOfWeek)}"

                    return weekRangeViewModel as T
                }

                else -> throw AssertionError(this.index)
            }
        }
    }

    object ProviderDefaults {
        const val INITIAL_COUNT = 0
    }
}
