/*
 * Builds and hands out the app-wide objects from one switch. Each field passes this module and a
 * numeric id, and ModuleProvider.get() builds the object for that id by calling the module's other
 * fields for its dependencies. Fields wrapped in DoubleCheck.provider build their object on the
 * first get() and return that same object afterwards; the others go through
 * ProviderHelper.createProvider. Because the fields chain, asking for one object can build many:
 * the OkHttp client needs the auth session controller, which needs the OAuth controller, the
 * encrypted Room database and two DataStores. injectApplication fills the application's fields
 * from these providers.
 */
package app.di3

import activities.detail.repository.ActivitiesDetailRepositoryImpl
import app.network.ActivitiesDetailApi
import activitydomain.ActivitiesDetailRepository
import android.app.Application
import app.analytics.AnalyticsModule
import app.approvals.di.ApprovalModule
import app.attachments.AttachmentsModule
import app.counterparties.di.CounterpartyApiModule
import app.lock.LockModule
import app.modules.ContractDataModule
import app.modules.ContractNetworkModule
import app.modules.ContractsModule
import app.network.NetworkModule
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import app.api.ApiService
import app.api.UrlProvider
import app.lock.AppLockStore
import app.applock.AppLockAuthenticator
import appstrings.ResourceStrings
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.AccountsConfig
import com.zoho.accounts.zohoaccounts.AccountsManager2
import com.zoho.common.model.config.AppConfig
import com.zoho.contracts.ContractsApplication
import com.zoho.gadgets.android.sdk.iam.core.data.local.IamDatabase
import com.zoho.sign.sdk.ZSSDK
import componentbuilder.ActivityRetainedComponentBuilder
import app.remote.ContractApi
import app.auth.AuthRemoteDataSource
import analytics.sync.StatsSyncService
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import datastorefile.ClientConfigFileProducer
import datastorefile.SdkConfigFileProducer
import documentsdata.AttachmentDataSourceImpl
import documentsdata.DocumentsRepository
import documentsdomain.AttachmentDataSource
import documentsdomain.DocumentsDataSource
import app.download.DocumentDownloader
import app.config.EncryptionKeys
import auth.session2.OAuthController
import auth.session2.AuthSessionController
import db.CsezConfiguration
import db.IdcConfiguration
import db.LocalAcmeConfiguration
import db.PreAcmeConfiguration
import crypto.CipherHelper
import eb.ConfigurationSetup
import iaminterceptor.AuthErrorInterceptor
import app.auth4.AuthInterceptor
import app.auth4.DomainInterceptor
import app.auth3.AccountRefreshUseCase
import app.cache.scope.UserScopeRepository
import iam.auth.AuthServiceAdapter
import iam.auth.getStringByName
import app.screen.spec.SdkConfiguration
import imageclient.ImageCallFactoryInitializer
import app.image.ImageLoadingAdapter
import network.interceptors.ErrorResponseInterceptor
import interceptor.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import com.google.common.collect.ImmutableSet
import app.json.ErrorCodeParser
import app.json.RepositoryHolder
import app.continuations.PageRepository
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import portal.proto.CurrentPortal
import portal.proto.SetupNames
import remote.AttachmentApi
import remote.OrganizationApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import config.ClientConfigSerializer
import config.SdkConfigSerializer
import app.session.UserSessionStore
import app.auth.session.AuthDependencies
import model.Label
import templateapi.TemplateApi

/**
 * Of the constructor parameters, only contextHolder is read in this class: every case that needs a
 * Context gets the application context from it through
 * ApplicationContextModule_ProvideContextFactory.provideContext and null-checks it.
 */
class ContractsAppModule(
    val networkModule: NetworkModule,
    val lockModule: LockModule,
    @JvmField val contextHolder: ApplicationContextModule,
    val contractNetworkModule: ContractNetworkModule,
    val approvalModule: ApprovalModule,
    val contractDataModule: ContractDataModule,
    val counterpartyApiModule: CounterpartyApiModule,
    val contractsModule: ContractsModule,
    val attachmentsModule: AttachmentsModule,
    val analyticsModule: AnalyticsModule
) : AppInjectorComponent() {

    /**
     * Keep this as the first property. Kotlin runs property initializers in declaration order, and
     * every provider below is handed appModule, so a provider declared above this line would
     * receive a null module and break on its first get().
     */
    val appModule = this

    /**
     * Each call returns a new ActivityRetainedComponentBuilder that holds this module.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder(appModule)

    /**
     * Returns an empty immutable set on every call, so no Boolean is contributed through this
     * method.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Calling this forces the auth chain. iamRepository is id 2, whose case pulls id 3 (which
     * initializes the accounts SDK), opens the encrypted database and creates both DataStores, so
     * a missing IAM string resource surfaces here as an IllegalStateException.
     */
    override fun injectApplication(application: ContractsApplication) {
        // createAuthHelper constructs a new AppLockAuthenticator on each call, so the application
        // gets a different instance from the one case 11 hands to UserSessionStore, although both
        // wrap the same appLockStore provider.
        application.appLockModule = createAuthHelper()
        application.iamManager = iamRepository.get()
    }

    // Provides the app lock authenticator
    fun createAuthHelper(): AppLockAuthenticator {
        // The authenticator is built over whatever appLockStore yields, which id 0 builds on top
        // of the "AppLockPreference" file from id 1.
        return AppLockAuthenticator(appLockStore.get())
    }

    // Provide AppLock Store
    val appLockStore = ProviderHelper.createProvider<AppLockStore>(
        appModule,
        0
    )

    /**
     * Id 1 opens the private "AppLockPreference" file, which is separate from the "APP LOCK PREF"
     * file that id 16 gives UserSessionStore. Renaming either file leaves earlier stored values
     * behind in the old one.
     */
    val appLockPreferences = ProviderHelper.createProvider<SharedPreferences>(
        appModule,
        1
    )

    /**
     * Ids do not follow declaration order: this field is id 3 and iamRepository below is id 2.
     * Always find a binding in get() by its number, not by its position here.
     */
    @JvmField val iamService = ProviderHelper.createProvider<OAuthController>(
        appModule, 3
    )

    /**
     * Case 2 returns an AccountRefreshUseCase, and get() casts it to T. T is erased at runtime, so
     * a mismatched type would only throw ClassCastException where a caller first uses the value as
     * AuthSessionController.
     */
    @JvmField val iamRepository = ProviderHelper.createProvider<AuthSessionController>(
        appModule, 2
    )

    /**
     * Case 5 creates a new EncryptionKeys with no arguments. Only case 4 reads this field, where
     * it becomes the key source of the database's CipherHelper type converter.
     */
    val encryptionConverters = ProviderHelper.createProvider<EncryptionKeys>(
        appModule, 5
    )

    /**
     * Case 4 builds the Room database named "iam_db". Case 2 reads its user-scope and
     * portal-detail DAOs.
     */
    val iamDatabase = ProviderHelper.createProvider<IamDatabase>(
        appModule, 4
    )

    /**
     * Id 7 supplies the serializer that id 6 hands to DataStoreFactory.
     */
    val contractPreferenceSerializer = ProviderHelper.createProvider<ClientConfigSerializer>(
        appModule,
        7
    )

    /**
     * AndroidX DataStore allows only one active instance per file in a process, so the DataStore
     * over ClientConfigFileProducer's file has to be created once and shared by everyone who reads
     * it.
     */
    val contractDataStore = ProviderHelper.createProvider<DataStore<CurrentPortal>>(
        appModule,
        6
    )

    /**
     * Id 9 supplies the serializer that id 8 hands to DataStoreFactory.
     */
    val userPreferenceSerializer = ProviderHelper.createProvider<SdkConfigSerializer>(
        appModule,
        9
    )

    /**
     * The same one-instance-per-file rule applies to this DataStore over SdkConfigFileProducer's
     * file.
     */
    val userDataStore = ProviderHelper.createProvider<DataStore<SetupNames>>(
        appModule,
        8
    )

    /**
     * Case 10 wraps the auth session controller in a UrlProvider. Cases 24, 29, 30 and 35 all take
     * it as a dependency.
     */
    @JvmField val apiConfiguration = ProviderHelper.createProvider<UrlProvider>(
        appModule, 10
    )

    /**
     * Case 11 assembles UserSessionStore from the preference providers with ids 12 to 23 plus a
     * new AppLockAuthenticator, so the first get() opens all of those files.
     */
    @JvmField val settingsStore =
        ProviderHelper.createProvider<UserSessionStore>(appModule, 11)

    /**
     * Ids 12 to 23 each open one private SharedPreferences file whose name is hard-coded in its
     * case. Some names contain spaces or mixed case, and changing any name starts that setting on
     * an empty file.
     */
    val onBoardingPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 12)

    val userDetailsPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 13)

    val userListPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 14)

    val contractsPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 15)

    val appLockPinPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 16)

    val userRolePreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 17)

    val orgDetailsPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 18)

    val counterPartyListPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 19)

    val countryListPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 20)

    val userConsentPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 21)

    val pushNotificationPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 22)

    val notificationCountPreferences =
        ProviderHelper.createProvider<SharedPreferences>(appModule, 23)

    /**
     * DoubleCheck memoizes id 24, so every later caller shares the AuthDependencies built on the
     * first get(). That first call also pulls the sign SDK, the session controller, the Label and
     * the UrlProvider.
     */
    @JvmField val signRepository = DoubleCheck.provider(
        ModuleProvider<AuthDependencies>(
            appModule, 24
        )
    )
    /**
     * Case 25 returns the process-wide ZSSDK.instance, and creates it only when none exists yet.
     */
    val signSdk = ProviderHelper.createProvider<ZSSDK>(
        appModule, 25
    )

    /**
     * Id 26 is a memoized Label, and AuthDependencies receives that same instance.
     */
    val signSdkDataHolder = DoubleCheck.provider(ModuleProvider<Label>(appModule, 26))

    /**
     * fileApi, notificationApi and signatureApi are three different ContractApi interfaces from
     * different packages (ids 27, 43, 45). All three are created from the same Retrofit, and the
     * fully qualified names in get() keep them apart.
     */
    @JvmField val fileApi = DoubleCheck.provider(
        ModuleProvider<ContractApi>(
            appModule, 27
        )
    )

    /**
     * This field is declared above retrofit even though its id is higher. Declaration order is
     * harmless here because DoubleCheck defers construction until the first get().
     */
    val okHttpClient = DoubleCheck.provider(
        ModuleProvider<OkHttpClient>(
            appModule, 29
        )
    )

    /**
     * A single memoized Retrofit (id 28) backs every API interface below, so all of them share one
     * OkHttp client, base URL and converter.
     */
    val retrofit = DoubleCheck.provider(
        ModuleProvider<Retrofit>(
            appModule, 28
        )
    )

    /**
     * Id 31 builds the Coil ImageLoader once, and id 30 wraps this same loader.
     */
    val imageLoader: Provider<ImageLoader> =
        DoubleCheck.provider(ModuleProvider<ImageLoader>(appModule, 31))

    /**
     * Id 30 combines the memoized loader with the UrlProvider and the application context.
     */
    val attachmentRepository: Provider<ImageLoadingAdapter> = DoubleCheck.provider(
        ModuleProvider<ImageLoadingAdapter>(
            appModule, 30
        )
    )

    /**
     * Id 32 creates the Retrofit proxy for activity details, and id 33 wraps it.
     */
    val activitiesDetailApi = DoubleCheck.provider(
        ModuleProvider<ActivitiesDetailApi>(
            appModule, 32
        )
    )

    /**
     * The repository (id 33) is memoized, so it and the API it holds are shared app-wide.
     */
    val contractsDataSource: Provider<ActivitiesDetailRepository> =
        DoubleCheck.provider(
            ModuleProvider<ActivitiesDetailRepository>(
                appModule, 33
            )
        )

    /**
     * Id 34 creates the template API proxy from the shared Retrofit.
     */
    val templateApi = DoubleCheck.provider(
        ModuleProvider<TemplateApi>(
            appModule, 34
        )
    )

    /**
     * Id 36 fetches the platform DownloadManager system service.
     */
    val downloadManager = DoubleCheck.provider(
        ModuleProvider<DownloadManager>(
            appModule, 36
        )
    )

    /**
     * Id 35 builds DocumentDownloader from the DownloadManager, the UrlProvider and the context.
     */
    val downloadRepository =
        DoubleCheck.provider(ModuleProvider<DocumentDownloader>(appModule, 35))

    /**
     * The attachment API proxy (id 38) is shared by AttachmentDataSourceImpl (id 37) and
     * DocumentsRepository (id 44), which therefore hold the same object.
     */
    val attachmentApi = DoubleCheck.provider(
        ModuleProvider<AttachmentApi>(
            appModule, 38
        )
    )

    val attachmentDataSource: Provider<AttachmentDataSource> = DoubleCheck.provider(
        ModuleProvider<AttachmentDataSource>(
            appModule, 37
        )
    )

    /**
     * Id 40 creates the ApiService proxy that id 39 stores in its service field.
     */
    val currentUserApi = DoubleCheck.provider(
        ModuleProvider<ApiService>(
            appModule, 40
        )
    )

    /**
     * Id 39 returns an AuthRemoteDataSource typed as StatsSyncService.
     */
    val currentUserRepository = DoubleCheck.provider(
        ModuleProvider<StatsSyncService>(
            appModule, 39
        )
    )

    /**
     * Id 41 creates the organization API proxy from the shared Retrofit.
     */
    val organizationApi = DoubleCheck.provider(
        ModuleProvider<OrganizationApi>(
            appModule, 41
        )
    )


    val notificationApi = DoubleCheck.provider(
        ModuleProvider<app.contracts.api.ContractApi>(
            appModule, 43
        )
    )

    /**
     * Id 42 builds PageRepository over the memoized id-43 API.
     */
    val notificationRepository =
        DoubleCheck.provider(ModuleProvider<PageRepository>(appModule, 42))

    /**
     * Id 44 builds DocumentsRepository over the attachment API that id 38 memoizes.
     */
    val documentsRepository =
        DoubleCheck.provider(ModuleProvider<DocumentsDataSource>(appModule, 44))

    /**
     * Id 45 goes through ProviderHelper.createProvider, not DoubleCheck like the other
     * Retrofit-created APIs.
     */
    val signatureApi = ProviderHelper.createProvider<contract.api.ContractApi>(appModule, 45)


    // Builds the binding that belongs to the given provider id.
    class ModuleProvider<T>(val module: ContractsAppModule, val providerId: Int) : Provider<T> {
        // The unchecked casts never fail inside get(), because T is erased. Each case must return
        // the exact type its field declares, or the failure shows up later at the caller.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Apart from case 25, which reuses ZSSDK.instance, each case constructs new objects
            // every time it runs. Any sharing comes from the wrapper around the field, not from
            // this switch.
            when (providerId) {
                0 -> return AppLockStore(module.appLockPreferences.get()) as T
                1 -> {
                    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. The same
                    // holds for ids 12 to 23.
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("AppLockPreference", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                2 -> {
                    // The OAuth controller (id 3) is built first, and building it initializes the
                    // accounts SDK.
                    val oAuthController = module.iamService.get()
                    // Both DAOs come from the same database provider. checkNotNullFromProvides
                    // throws NullPointerException on a null DAO before any repository is created.
                    val userScopeDao = module.iamDatabase.get().getUserScopeDao()
                    Preconditions.checkNotNullFromProvides(userScopeDao)
                    val portalDetailDao = module.iamDatabase.get().getPortalDetailDao()
                    Preconditions.checkNotNullFromProvides(portalDetailDao)
                    val contractDataStore = module.contractDataStore.get()
                    val userDataStore = module.userDataStore.get()
                    // UserScopeRepository joins the two DAOs with both DataStores.
                    // AccountRefreshUseCase then pairs it with the OAuth controller.
                    val userScopeRepository = UserScopeRepository(
                        userScopeDao, portalDetailDao, contractDataStore, userDataStore
                    )
                    return AccountRefreshUseCase(oAuthController, userScopeRepository) as T
                }
                3 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    // Five scope strings are read by resource id and joined with commas and no
                    // spaces, so resources A to E give "A,B,C,D,E". That exact string goes both to
                    // SdkConfiguration and to accountsSdk.initialize.
                    val scope1 = context.getString(2131951997)
                    val scope2 = context.getString(2131953155)
                    val scope3 = context.getString(2131952061)
                    val scope4 = context.getString(2131953273)
                    val scope5 = context.getString(2131952738)
                    val scopes = "$scope1,$scope2,$scope3,$scope4,$scope5"
                    // The environment is fixed to IDC, yet all four configuration sets below are
                    // still required.
                    val environment = ConfigurationSetup.IDC
                    // This sets a field on the AccountsConfig singleton, so the value applies
                    // process-wide, before the SDK is initialized below.
                    AccountsConfig.instance.chromeTabColor = -16777216
                    if (scopes == null) {
                        throw IllegalStateException("scopes cannot be null")
                    }
                    // Each of the four blocks reads three strings by resource name. A null from
                    // any lookup makes !! throw inside runCatching, getOrNull turns that into
                    // null, and the elvis rethrows it as an IllegalStateException naming the set.
                    // For example, a build without iam_client_id_csez throws here even though only
                    // IDC is selected.
                    val idcConfiguration = runCatching {
                        val redirectUrl = context.getStringByName("iam_redirect_url_idc")!!
                        val clientId = context.getStringByName("iam_client_id_idc")!!
                        val subdomain = context.getStringByName("iam_subdomain_idc")!!
                        IdcConfiguration(redirectUrl, clientId, subdomain)
                    }.getOrNull() ?: throw IllegalStateException("You must provide a configuration for IDC")
                    val preConfiguration = runCatching {
                        val redirectUrl = context.getStringByName("iam_redirect_url_pre")!!
                        val clientId = context.getStringByName("iam_client_id_pre")!!
                        val subdomain = context.getStringByName("iam_subdomain_pre")!!
                        PreAcmeConfiguration(redirectUrl, clientId, subdomain)
                    }.getOrNull() ?: throw IllegalStateException("You must provide a configuration for PreVendor")
                    val localConfiguration = runCatching {
                        val redirectUrl = context.getStringByName("iam_redirect_url_local")!!
                        val clientId = context.getStringByName("iam_client_id_local")!!
                        val subdomain = context.getStringByName("iam_subdomain_local")!!
                        LocalAcmeConfiguration(redirectUrl, clientId, subdomain)
                    }.getOrNull() ?: throw IllegalStateException("You must provide a configuration for LocalVendor")
                    val csezConfiguration = runCatching {
                        val redirectUrl = context.getStringByName("iam_redirect_url_csez")!!
                        val clientId = context.getStringByName("iam_client_id_csez")!!
                        val subdomain = context.getStringByName("iam_subdomain_csez")!!
                        CsezConfiguration(redirectUrl, clientId, subdomain)
                    }.getOrNull() ?: throw IllegalStateException("You must provide a configuration for CSEZ")
                    // The current subdomain comes from the IDC set, and idcConfiguration is passed
                    // again as the seventh argument.
                    val currentSubdomain = idcConfiguration.subdomain
                    val iamConfiguration = SdkConfiguration(
                        idcConfiguration,
                        preConfiguration,
                        localConfiguration,
                        csezConfiguration,
                        scopes,
                        environment,
                        idcConfiguration,
                        currentSubdomain
                    )
                    // AccountsManager2.getInstance receives the application context.
                    val accountsSdk = AccountsManager2.getInstance(context)
                    // The subdomain, client id and redirect URL are each looked up through
                    // configurationFor with the same environment. They reach initialize together
                    // with the same comma-joined scopes as SdkConfiguration.
                    val subdomain = iamConfiguration.configurationFor(environment).subdomain
                    val redirectUrl = iamConfiguration.configurationFor(environment).redirectUrl
                    accountsSdk.initialize(
                        subdomain,
                        iamConfiguration.configurationFor(environment).clientId,
                        redirectUrl,
                        scopes
                    )
                    // The adapter holds the initialized SDK and the full configuration, and is
                    // returned as the OAuthController for id 3.
                    return AuthServiceAdapter(accountsSdk, iamConfiguration) as T
                }
                4 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val encryptionKeys = module.encryptionConverters.get()
                    val typeConverter = CipherHelper(encryptionKeys)
                    // The database is named "iam_db", so Room keeps it under that file name in the
                    // app's databases directory.
                    val builder = Room.databaseBuilder(
                        context,
                        IamDatabase::class.java,
                        "iam_db"
                    )
                    // Room uses this supplied CipherHelper instance instead of constructing the
                    // converter itself, and this is how the EncryptionKeys reach it.
                    builder.addTypeConverter(typeConverter)
                    return builder.build() as T
                }
                5 -> return EncryptionKeys() as T
                6 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val serializer = module.contractPreferenceSerializer.get()
                    // The file comes from ClientConfigFileProducer, and every read and write of
                    // CurrentPortal goes through the id-7 serializer.
                    return DataStoreFactory.create(
                        serializer = serializer,
                        produceFile = ClientConfigFileProducer(context)
                    ) as T
                }
                7 -> return ClientConfigSerializer() as T
                8 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val serializer = module.userPreferenceSerializer.get()
                    // The same pattern applies for SetupNames, with SdkConfigFileProducer's file
                    // and the id-9 serializer.
                    return DataStoreFactory.create(
                        serializer = serializer,
                        produceFile = SdkConfigFileProducer(context)
                    ) as T
                }
                9 -> return SdkConfigSerializer() as T
                // UrlProvider is built over the auth session controller, so building it also
                // builds that whole chain.
                10 -> return UrlProvider(module.iamRepository.get()) as T
                // Most of these arguments share the type SharedPreferences, so swapping two of
                // them still compiles but points a setting at the wrong file. The order has to
                // match UserSessionStore's constructor.
                11 -> return UserSessionStore(
                    module.onBoardingPreferences.get(),
                    module.userDetailsPreferences.get(),
                    module.userListPreferences.get(),
                    module.contractsPreferences.get(),
                    module.appLockPinPreferences.get(),
                    module.userRolePreferences.get(),
                    module.orgDetailsPreferences.get(),
                    module.counterPartyListPreferences.get(),
                    module.countryListPreferences.get(),
                    module.userConsentPreferences.get(),
                    module.pushNotificationPreferences.get(),
                    module.notificationCountPreferences.get(),
                    module.notificationCountPreferences.get(),
                    module.createAuthHelper()
                ) as T
                12 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("OnBoardingPref", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                13 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("UserDetails", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                14 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("UserListPref", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                15 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("ContractsPref", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                16 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("APP LOCK PREF", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                17 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("USER ROLE", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                18 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("ORG DETAILS", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                19 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("CounterPartyListPref", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                20 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("CountryListPref", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                21 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("USER CONSENT DIALOG", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                22 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("pushNotificationPref", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                23 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val sharedPreferences = context.getSharedPreferences("NotificationCountPref", 0)
                    return Preconditions.checkNotNullFromProvides(sharedPreferences) as T
                }
                24 -> {
                    // The sign SDK is fetched before the context and then passed together with the
                    // session controller, Label and UrlProvider.
                    val signSdk = module.signSdk.get()
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    return AuthDependencies(
                        signSdk,
                        context,
                        module.iamRepository.get(),
                        module.signSdkDataHolder.get(),
                        module.apiConfiguration.get()
                    ) as T
                }
                25 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    // The companion object serves as the lock, so any other code that creates
                    // ZSSDK.instance has to lock on the same object for the single-instance rule
                    // to hold.
                    val companion = ZSSDK.Companion
                    // Shared SDK instance, created once under the companion lock
                    var signSdk: ZSSDK? = ZSSDK.instance
                    // The unlocked first check skips locking once an instance exists.
                    if (signSdk == null) {
                        synchronized(companion) {
                            // The instance is re-read under the lock because another thread may
                            // have created it between the first check and taking the lock.
                            signSdk = ZSSDK.instance
                            if (signSdk == null) {
                                // The SDK is created with the application context, so it holds no
                                // Activity.
                                signSdk = ZSSDK(context)
                                ZSSDK.instance = signSdk
                            }
                        }
                    }
                    return signSdk as T
                }
                26 -> return Label() as T
                27 -> {
                    // Retrofit.create returns a proxy for the interface that uses the memoized
                    // Retrofit's client, call adapter and converter. The same pattern repeats for
                    // ids 32, 34, 38, 40, 41, 43 and 45.
                    val api = module.retrofit.get()
                        .create(ContractApi::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }
                28 -> {
                    // Asking for Retrofit builds the OkHttp client first, and with it the whole
                    // auth chain.
                    val okHttpClient = module.okHttpClient.get()
                    // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted
                    // names or single-quoted strings.
                    val gson = Gson().newBuilder().setLenient().create()
                    val builder = Retrofit.Builder()
                    // The base URL is fixed here, and relative paths in the API interfaces resolve
                    // against it.
                    builder.baseUrl("https://www.vendor.example")
                    builder.client(okHttpClient)
                    // Retrofit tries call adapter factories in the order added, ahead of its
                    // built-in ones, so this factory gets the first chance at each method's return
                    // type.
                    builder.addCallAdapterFactory(app.network.ApiCallResultCallAdapterFactory())
                    builder.addConverterFactory(GsonConverterFactory.create(gson))
                    return builder.build() as T
                }
                29 -> {
                    // The app name comes from a string resource looked up by id through
                    // ResourceStrings rather than through the context.
                    val appName = ResourceStrings.getString(2131951736)
                    val config = AppConfig("com.vendor.contracts", appName, "1.1.3", 12, false)
                    // UserAgentInterceptor builds its header value from this AppConfig.
                    val userAgentInterceptor = UserAgentInterceptor(config)
                    Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    val iamManager = module.iamRepository.get()
                    val apiConfiguration = module.apiConfiguration.get()
                    val errorCodeParser = ErrorCodeParser()
                    // AuthErrorInterceptor receives a list holding the single code
                    // "INVALID_OAUTHTOKEN", together with the session controller and the parser.
                    val errorCodes = listOf("INVALID_OAUTHTOKEN")
                    val authErrorInterceptor = AuthErrorInterceptor(iamManager, errorCodeParser, errorCodes)
                    val builder = OkHttpClient.Builder()
                    // A pool of zero idle connections with a one-nanosecond keep-alive closes each
                    // connection as soon as it goes idle, so connections are not reused between
                    // calls.
                    builder.connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
                    builder.retryOnConnectionFailure(true)
                    // Read and connect timeouts are each 360 seconds, which is six minutes. The
                    // write timeout and call timeout keep OkHttp's defaults.
                    builder.readTimeout(360L, TimeUnit.SECONDS)
                    builder.connectTimeout(360L, TimeUnit.SECONDS)
                    // Application interceptors run on the request in the order added: user agent,
                    // DomainInterceptor, AuthInterceptor, AuthErrorInterceptor,
                    // ErrorResponseInterceptor and finally RepositoryHolder. Responses pass back
                    // in reverse, so RepositoryHolder sees each response first and the user agent
                    // interceptor last. Reordering these lines changes what each interceptor sees.
                    builder.addInterceptor(userAgentInterceptor)
                    builder.addInterceptor(DomainInterceptor(iamManager))
                    builder.addInterceptor(AuthInterceptor(iamManager))
                    builder.addInterceptor(authErrorInterceptor)
                    builder.addInterceptor(ErrorResponseInterceptor())
                    builder.addInterceptor(RepositoryHolder(apiConfiguration))
                    return builder.build() as T
                }
                30 -> {
                    // The memoized loader and UrlProvider are fetched before the context.
                    val imageLoader = module.imageLoader.get()
                    val apiConfiguration = module.apiConfiguration.get()
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    return ImageLoadingAdapter(imageLoader, apiConfiguration, context) as T
                }

                31 -> {
                    // Contexts.getApplication pulls the Application out of the provided context,
                    // because Coil's builder takes an Application here.
                    val application: Application =
                        Preconditions.checkNotNullFromProvides(Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder)))
                    module.okHttpClient.get()
                    val iamManager = module.iamRepository.get()
                    val builder = ImageLoader.Builder(application)
                    // With both caches disabled, Coil keeps no disk or memory cache, so every
                    // image request goes out through the call factory below.
                    builder.diskCachePolicy(CachePolicy.DISABLED)
                    builder.memoryCachePolicy(CachePolicy.DISABLED)
                    // Coil sends its requests through this call factory, built from the session
                    // controller, instead of creating its own client.
                    builder.callFactory(ImageCallFactoryInitializer(iamManager))
                    val registryBuilder = ComponentRegistry.Builder()
                    // ImageDecoder is only available from API 28
                    if (Build.VERSION.SDK_INT >= 28) {
                        registryBuilder.add(ImageDecoderDecoder.Factory())
                    } else {
                        // Exactly one animated-image decoder is registered either way.
                        registryBuilder.add(GifDecoder.Factory())
                    }
                    builder.components(registryBuilder.build())
                    // Crossfade uses Coil's default duration.
                    builder.crossfade(true)
                    return builder.build() as T
                }
                32 -> {
                    val api = module.retrofit.get()
                        .create(ActivitiesDetailApi::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }
                // The repository wraps the memoized activity-details API.
                33 -> return ActivitiesDetailRepositoryImpl(module.activitiesDetailApi.get()) as T
                34 -> {
                    val api = module.retrofit.get()
                        .create(TemplateApi::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }
                35 -> {
                    // The downloader shares the DownloadManager from id 36 and the UrlProvider
                    // from id 10.
                    val downloadManager = module.downloadManager.get()
                    val apiConfiguration = module.apiConfiguration.get()
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    return DocumentDownloader(downloadManager, apiConfiguration, context) as T
                }

                36 -> {
                    val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(module.contextHolder))
                    // DOWNLOAD_SERVICE is fetched from the application context, not from an
                    // Activity.
                    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    return Preconditions.checkNotNullFromProvides(downloadManager) as T
                }
                // The data source wraps the same attachment API proxy that id 44 uses.
                37 -> return AttachmentDataSourceImpl(module.attachmentApi.get()) as T
                38 -> {
                    val api = module.retrofit.get()
                        .create(AttachmentApi::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }

                39 -> {
                    val currentUserApi = module.currentUserApi.get()
                    // AuthRemoteDataSource is built with no arguments, and its service field is
                    // assigned afterwards, before the object is returned.
                    val repository = AuthRemoteDataSource()
                    repository.service = currentUserApi
                    return repository as T
                }
                40 -> {
                    val api = module.retrofit.get()
                        .create(ApiService::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }
                41 -> {
                    val api = module.retrofit.get()
                        .create(OrganizationApi::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }

                // PageRepository wraps the id-43 ContractApi, which is distinct from the
                // ContractApi types of ids 27 and 45.
                42 -> return PageRepository(
                    module.notificationApi.get()
                ) as T

                43 -> {
                    val api = module.retrofit.get()
                        .create(app.contracts.api.ContractApi::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }

                // DocumentsRepository shares the attachment API proxy with id 37.
                44 -> return DocumentsRepository(
                    module.attachmentApi.get()
                ) as T

                // Id 45 creates a third ContractApi interface, from the contract.api package,
                // using the same Retrofit.
                45 -> {
                    val api = module.retrofit.get()
                        .create(contract.api.ContractApi::class.java)
                    return Preconditions.checkNotNullFromProvides(api) as T
                }

                else -> throw AssertionError(providerId)
            }
        }
    }

}
