/*
 * Implements AppComponent by wiring providers in dependency order inside the init block of
 * AppComponentImpl. The bound Context feeds a cached database provider, which feeds DAO providers,
 * then the repositories, preferences and alarm managers, and finally one view model factory per
 * screen. Each inject method copies a provider, a view model factory or a new PrefsManager into
 * the target's fields. Only the database provider is wrapped in DoubleCheck, so one NotesDatabase
 * is shared per component. The screen view model factories are fixed objects made once in init.
 * Callers start with DaggerAppComponent.factory() and then call create with a Context.
 */
package com.obvabex.dailytodonotes.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.cdo.EulaPermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionActivity
import com.obvabex.dailytodonotes.model.DefaultJsonManager_Factory
import com.obvabex.dailytodonotes.model.DefaultLabelsRepository_Factory
import com.obvabex.dailytodonotes.model.DefaultNotesRepository
import com.obvabex.dailytodonotes.model.DefaultNotesRepository_Factory
import com.obvabex.dailytodonotes.model.NotesDao
import com.obvabex.dailytodonotes.model.NotesDatabase
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.model.PrefsManager_Factory
import com.obvabex.dailytodonotes.model.ReminderAlarmManager
import com.obvabex.dailytodonotes.model.ReminderAlarmManager_Factory
import com.obvabex.dailytodonotes.receiver.AlarmReceiver
import com.obvabex.dailytodonotes.receiver.ReceiverAlarmCallback
import com.obvabex.dailytodonotes.receiver.ReceiverAlarmCallback_Factory
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.edit.EditViewModel
import com.obvabex.dailytodonotes.ui.edit.EditViewModel_Factory
import com.obvabex.dailytodonotes.ui.edit.EditViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.home.HomeFragment
import com.obvabex.dailytodonotes.ui.home.HomeViewModel
import com.obvabex.dailytodonotes.ui.home.HomeViewModel_Factory
import com.obvabex.dailytodonotes.ui.home.HomeViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.home.ReleaseBuildTypeBehavior_Factory
import com.obvabex.dailytodonotes.ui.intro.OnboardingActivity
import com.obvabex.dailytodonotes.ui.labels.LabelEditDialog
import com.obvabex.dailytodonotes.ui.labels.LabelEditViewModel
import com.obvabex.dailytodonotes.ui.labels.LabelEditViewModel_Factory
import com.obvabex.dailytodonotes.ui.labels.LabelEditViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.labels.LabelFragment
import com.obvabex.dailytodonotes.ui.labels.LabelViewModel
import com.obvabex.dailytodonotes.ui.labels.LabelViewModel_Factory
import com.obvabex.dailytodonotes.ui.labels.LabelViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.main.MainViewModel
import com.obvabex.dailytodonotes.ui.main.MainViewModel_Factory
import com.obvabex.dailytodonotes.ui.main.MainViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.note.NoteItemFactory_Factory
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordViewModel
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordViewModel_Factory
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordViewModel
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordViewModel_Factory
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.note.UnlockNotePasswordDialog
import com.obvabex.dailytodonotes.ui.notification.NotificationActivity
import com.obvabex.dailytodonotes.ui.notification.NotificationViewModel
import com.obvabex.dailytodonotes.ui.notification.NotificationViewModel_Factory
import com.obvabex.dailytodonotes.ui.notification.NotificationViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.reminder.ReminderDialog
import com.obvabex.dailytodonotes.ui.reminder.ReminderViewModel
import com.obvabex.dailytodonotes.ui.reminder.ReminderViewModel_Factory
import com.obvabex.dailytodonotes.ui.reminder.ReminderViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.search.SearchFragment
import com.obvabex.dailytodonotes.ui.search.SearchViewModel
import com.obvabex.dailytodonotes.ui.search.SearchViewModel_Factory
import com.obvabex.dailytodonotes.ui.search.SearchViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordViewModel
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordViewModel
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.settings.SettingsFragment
import com.obvabex.dailytodonotes.ui.settings.SettingsViewModel
import com.obvabex.dailytodonotes.ui.settings.SettingsViewModel_Factory
import com.obvabex.dailytodonotes.ui.settings.SettingsViewModel_Factory_Impl
import com.obvabex.dailytodonotes.ui.sort.SortDialog
import com.obvabex.dailytodonotes.ui.sort.SortViewModel_Factory
import com.obvabex.dailytodonotes.ui.started.LanguageActivity
import com.obvabex.dailytodonotes.ui.started.SplashActivity
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider

@DaggerGenerated
class DaggerAppComponent {

    companion object {
        @JvmStatic
        fun factory(): AppComponent.Factory = Factory()
    }

    class Factory : AppComponent.Factory {
        /**
         * Each create call builds a new AppComponentImpl with its own database cache and
         * providers, so two calls yield two separate graphs.
         */
        override fun create(context: Context): AppComponent =
            AppComponentImpl(context)
    }

    /**
     * Keeps the Context passed to create; prefsManager() and injectAlarmReceiver read it directly
     * instead of going through contextProvider.
     */
    class AppComponentImpl(val context: Context) : AppComponent {
        /**
         * Wraps the fixed Context so that factory classes expecting a Provider<Context> can take
         * it; every get() returns that same object.
         */
        var contextProvider: Provider<Context>

        /**
         * The only provider wrapped in DoubleCheck: the first get() builds the database, and later
         * calls return that same instance.
         */
        var providesDatabaseProvider:
            Provider<NotesDatabase>

        /**
         * Feeds repositories, the JSON manager and view model factories. Injected targets never
         * receive it, because their PrefsManager comes from prefsManager() instead.
         */
        var prefsManagerProvider: PrefsManager_Factory

        var provideNotesRepositoryProvider:
            DefaultNotesRepository_Factory

        var reminderAlarmManagerProvider:
            ReminderAlarmManager_Factory

        /**
         * Given to targets as the provider itself rather than as a result of get(), unlike the
         * view model factory fields.
         */
        var sharedViewModelProvider: SharedViewModel_Factory

        var provideLabelsRepositoryProvider:
            DefaultLabelsRepository_Factory

        /**
         * Combines both DAOs, the JSON instance holder, the reminder alarm manager and
         * preferences; only the main, edit and settings view model factories receive it.
         */
        var provideJsonManagerProvider: DefaultJsonManager_Factory

        /**
         * Each Provider of a ViewModel.Factory below wraps one fixed factory object through
         * InstanceFactory, so every get() hands out the same factory instance.
         */
        var mainViewModelProvider: Provider<MainViewModel.Factory>

        var notificationViewModelProvider:
            Provider<NotificationViewModel.Factory>

        /**
         * Used only by the home and search view model factories.
         */
        var noteItemFactoryProvider: NoteItemFactory_Factory

        var homeViewModelProvider: Provider<HomeViewModel.Factory>

        var searchViewModelProvider: Provider<SearchViewModel.Factory>

        var editViewModelProvider: Provider<EditViewModel.Factory>

        var labelViewModelProvider: Provider<LabelViewModel.Factory>

        var settingsViewModelProvider: Provider<SettingsViewModel.Factory>

        var reminderViewModelProvider: Provider<ReminderViewModel.Factory>

        var labelEditViewModelProvider:
            Provider<LabelEditViewModel.Factory>

        /**
         * Kept as the concrete factory class rather than a Provider of an interface;
         * injectSortDialog assigns it unchanged.
         */
        var sortViewModelProvider: SortViewModel_Factory

        var exportPasswordViewModelProvider:
            Provider<ExportPasswordViewModel.Factory>

        var importPasswordViewModelProvider:
            Provider<ImportPasswordViewModel.Factory>

        var setNotePasswordViewModelProvider:
            Provider<SetNotePasswordViewModel.Factory>

        /**
         * Shared by injectOpenNotePasswordDialog and injectUnlockNotePasswordDialog.
         */
        var openNotePasswordViewModelProvider:
            Provider<OpenNotePasswordViewModel.Factory>

        /**
         * Assignments follow dependency order: each local or field must exist before it is passed
         * to the next constructor. Kotlin also rejects reading a non-null var property before it
         * is assigned here, so moving a line above its inputs does not compile.
         */
        init {
            // This Context wrapper is the root that every Context-dependent provider in this block
            // reaches.
            contextProvider = InstanceFactory.create(context)
            val databaseFactory = DatabaseModule_ProvidesDatabaseFactory(contextProvider)
            // Without the DoubleCheck wrap, every get() would run the Room builder again and
            // create another database object. With it, all DAOs below come from one NotesDatabase.
            providesDatabaseProvider = DoubleCheck.provider(databaseFactory)
            // DAO providers stay local because only other providers in this block use them;
            // injectAlarmReceiver takes its DAO from the database directly.
            val providesNotesDaoProvider =
                DatabaseModule_ProvidesNotesDaoFactory(providesDatabaseProvider)
            // The SharedPreferences provider is also local; outside init, prefsManager() reads
            // preferences through PreferenceManager itself.
            val providesSharedPreferencesProvider =
                AppModule_Companion_ProvidesSharedPreferencesFactory(contextProvider)
            prefsManagerProvider = PrefsManager_Factory(providesSharedPreferencesProvider)
            // The notes repository pairs the notes DAO with preferences. The alarm manager, the
            // shared view model and seven screen view model factories depend on it.
            provideNotesRepositoryProvider =
                DefaultNotesRepository_Factory(providesNotesDaoProvider, prefsManagerProvider)
            // The alarm callback needs only the Context.
            val receiverAlarmCallbackProvider =
                ReceiverAlarmCallback_Factory(contextProvider)
            // The alarm manager combines the notes repository with that callback. It is then
            // passed to the shared view model, the JSON manager and several screen factories.
            reminderAlarmManagerProvider =
                ReminderAlarmManager_Factory(provideNotesRepositoryProvider, receiverAlarmCallbackProvider)
            sharedViewModelProvider =
                SharedViewModel_Factory(provideNotesRepositoryProvider, reminderAlarmManagerProvider)
            // The labels DAO comes from the same cached database as the notes DAO.
            val provideLabelsDaoProvider =
                DatabaseModule_ProvidesLabelsDaoFactory(providesDatabaseProvider)
            provideLabelsRepositoryProvider = DefaultLabelsRepository_Factory(provideLabelsDaoProvider)
            provideJsonManagerProvider = DefaultJsonManager_Factory(
                providesNotesDaoProvider,
                provideLabelsDaoProvider,
                AppModule_Companion_GetJsonFactory.InstanceHolder.INSTANCE,
                reminderAlarmManagerProvider,
                prefsManagerProvider
            )
            // Each screen factory is nested three deep. The inner _Factory holds the providers,
            // the _Impl wraps it and is typed as the screen's ViewModel.Factory, and
            // InstanceFactory turns that single object into a Provider.
            mainViewModelProvider = InstanceFactory.create<MainViewModel.Factory>(
                MainViewModel_Factory_Impl(
                    MainViewModel_Factory(
                        provideNotesRepositoryProvider,
                        provideLabelsRepositoryProvider,
                        prefsManagerProvider,
                        provideJsonManagerProvider,
                        reminderAlarmManagerProvider
                    )
                )
            )
            notificationViewModelProvider = InstanceFactory.create<NotificationViewModel.Factory>(
                NotificationViewModel_Factory_Impl(
                    NotificationViewModel_Factory(provideNotesRepositoryProvider, reminderAlarmManagerProvider)
                )
            )
            noteItemFactoryProvider = NoteItemFactory_Factory(prefsManagerProvider)
            // Home also takes a build-type behavior object from a shared instance holder. Search,
            // below, takes the same inputs without it.
            homeViewModelProvider = InstanceFactory.create<HomeViewModel.Factory>(
                HomeViewModel_Factory_Impl(
                    HomeViewModel_Factory(
                        provideNotesRepositoryProvider,
                        provideLabelsRepositoryProvider,
                        prefsManagerProvider,
                        reminderAlarmManagerProvider,
                        noteItemFactoryProvider,
                        ReleaseBuildTypeBehavior_Factory.InstanceHolder.INSTANCE
                    )
                )
            )
            searchViewModelProvider = InstanceFactory.create<SearchViewModel.Factory>(
                SearchViewModel_Factory_Impl(
                    SearchViewModel_Factory(
                        provideNotesRepositoryProvider,
                        provideLabelsRepositoryProvider,
                        prefsManagerProvider,
                        reminderAlarmManagerProvider,
                        noteItemFactoryProvider
                    )
                )
            )
            editViewModelProvider = InstanceFactory.create<EditViewModel.Factory>(
                EditViewModel_Factory_Impl(
                    EditViewModel_Factory(
                        provideNotesRepositoryProvider,
                        provideLabelsRepositoryProvider,
                        prefsManagerProvider,
                        provideJsonManagerProvider,
                        reminderAlarmManagerProvider
                    )
                )
            )
            // The label list and label edit factories need only the labels repository.
            labelViewModelProvider = InstanceFactory.create<LabelViewModel.Factory>(
                LabelViewModel_Factory_Impl(LabelViewModel_Factory(provideLabelsRepositoryProvider))
            )
            settingsViewModelProvider = InstanceFactory.create<SettingsViewModel.Factory>(
                SettingsViewModel_Factory_Impl(
                    SettingsViewModel_Factory(
                        provideNotesRepositoryProvider,
                        provideLabelsRepositoryProvider,
                        prefsManagerProvider,
                        provideJsonManagerProvider,
                        reminderAlarmManagerProvider
                    )
                )
            )
            reminderViewModelProvider = InstanceFactory.create<ReminderViewModel.Factory>(
                ReminderViewModel_Factory_Impl(
                    ReminderViewModel_Factory(provideNotesRepositoryProvider, reminderAlarmManagerProvider)
                )
            )
            labelEditViewModelProvider = InstanceFactory.create<LabelEditViewModel.Factory>(
                LabelEditViewModel_Factory_Impl(LabelEditViewModel_Factory(provideLabelsRepositoryProvider))
            )
            // The sort factory depends only on preferences and is stored without an
            // InstanceFactory wrapper.
            sortViewModelProvider = SortViewModel_Factory(prefsManagerProvider)
            // The export and import password factories take no dependencies, so their Impl objects
            // are built with empty constructors.
            exportPasswordViewModelProvider =
                InstanceFactory.create<ExportPasswordViewModel.Factory>(ExportPasswordViewModel_Factory_Impl())
            importPasswordViewModelProvider =
                InstanceFactory.create<ImportPasswordViewModel.Factory>(ImportPasswordViewModel_Factory_Impl())
            // Both note password factories depend only on preferences.
            setNotePasswordViewModelProvider = InstanceFactory.create<SetNotePasswordViewModel.Factory>(
                SetNotePasswordViewModel_Factory_Impl(SetNotePasswordViewModel_Factory(prefsManagerProvider))
            )
            openNotePasswordViewModelProvider = InstanceFactory.create<OpenNotePasswordViewModel.Factory>(
                OpenNotePasswordViewModel_Factory_Impl(OpenNotePasswordViewModel_Factory(prefsManagerProvider))
            )
        }

        /**
         * The activity's prefsManager is a new object built for this call, not one obtained from
         * prefsManagerProvider.
         */
        override fun injectMainActivity(mainActivity: MainActivity) {
            mainActivity.prefsManager = prefsManager()
            mainActivity.sharedViewModelProvider = sharedViewModelProvider
            // get() on the InstanceFactory returns the same MainViewModel.Factory each time, so
            // every MainActivity injected by this component shares one factory object.
            mainActivity.viewModelFactory = mainViewModelProvider.get()
        }

        override fun injectHomeFragment(homeFragment: HomeFragment) {
            homeFragment.sharedViewModelProvider = sharedViewModelProvider
            homeFragment.prefsManager = prefsManager()
            homeFragment.viewModelFactory = homeViewModelProvider.get()
        }

        override fun injectEditFragment(editFragment: EditFragment) {
            editFragment.viewModelFactory = editViewModelProvider.get()
            editFragment.sharedViewModelProvider = sharedViewModelProvider
        }

        override fun injectSearchFragment(searchFragment: SearchFragment) {
            searchFragment.sharedViewModelProvider = sharedViewModelProvider
            searchFragment.prefsManager = prefsManager()
            searchFragment.viewModelFactory = searchViewModelProvider.get()
        }

        override fun injectLabelFragment(labelFragment: LabelFragment) {
            labelFragment.viewModelFactory = labelViewModelProvider.get()
            labelFragment.sharedViewModelProvider = sharedViewModelProvider
        }

        /**
         * Settings receives only its view model factory; preferences, repositories and the JSON
         * manager reach it through that factory's dependencies.
         */
        override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
            settingsFragment.viewModelFactory = settingsViewModelProvider.get()
        }

        /**
         * The onboarding, splash, base, permission, EULA and language activities each receive only
         * a new PrefsManager.
         */
        override fun injectOnboardingActivity(onboardingActivity: OnboardingActivity) {
            onboardingActivity.prefsManager = prefsManager()
        }

        override fun injectSplashActivity(splashActivity: SplashActivity) {
            splashActivity.prefsManager = prefsManager()
        }

        override fun injectBaseActivity(baseActivity: BaseActivity) {
            baseActivity.prefsManager = prefsManager()
        }

        /**
         * Calling get() here fills the DoubleCheck cache, so later injections and DAO requests
         * reuse that database instead of running the Room builder themselves.
         */
        override fun injectApp(app: App) {
            app.prefsManager = prefsManager()
            // Creates the database instance up front.
            providesDatabaseProvider.get()
        }

        /**
         * Builds the receiver's objects by hand instead of going through
         * reminderAlarmManagerProvider or provideNotesRepositoryProvider. Each call creates new
         * repositories, a new callback and a new alarm manager, while the database comes from the
         * DoubleCheck cache.
         */
        override fun injectAlarmReceiver(alarmReceiver: AlarmReceiver) {
            val database: NotesDatabase = providesDatabaseProvider.get()
            // The elvis check turns a null DAO into a NullPointerException with a fixed message
            // instead of passing null on.
            val dao: NotesDao = database.notesDao()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            val manager: PrefsManager = prefsManager()
            val repository = DefaultNotesRepository(dao, manager)
            val callback = ReceiverAlarmCallback(context)
            // The alarm manager gets its own repository, built from the first DAO lookup.
            alarmReceiver.reminderAlarmManager = ReminderAlarmManager(repository, callback)
            // A second lookup and a second DefaultNotesRepository are made for notesRepository, so
            // the receiver holds two repository objects over one database.
            val repositoryDatabase: NotesDatabase = providesDatabaseProvider.get()
            val repositoryDao: NotesDao = repositoryDatabase.notesDao()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            val repositoryManager: PrefsManager = prefsManager()
            alarmReceiver.notesRepository = DefaultNotesRepository(repositoryDao, repositoryManager)
        }

        override fun injectNotificationActivity(notificationActivity: NotificationActivity) {
            notificationActivity.prefsManager = prefsManager()
            notificationActivity.viewModelFactory = notificationViewModelProvider.get()
        }

        /**
         * The reminder, label edit and sort dialogs also receive sharedViewModelProvider,
         * alongside their own factory.
         */
        override fun injectReminderDialog(reminderDialog: ReminderDialog) {
            reminderDialog.sharedViewModelProvider = sharedViewModelProvider
            reminderDialog.viewModelFactory = reminderViewModelProvider.get()
        }

        override fun injectLabelEditDialog(labelEditDialog: LabelEditDialog) {
            labelEditDialog.sharedViewModelProvider = sharedViewModelProvider
            labelEditDialog.viewModelFactory = labelEditViewModelProvider.get()
        }

        override fun injectSetNotePasswordDialog(setNotePasswordDialog: SetNotePasswordDialog) {
            setNotePasswordDialog.viewModelFactory = setNotePasswordViewModelProvider.get()
        }

        override fun injectOpenNotePasswordDialog(openNotePasswordDialog: OpenNotePasswordDialog) {
            openNotePasswordDialog.viewModelFactory = openNotePasswordViewModelProvider.get()
        }

        /**
         * Uses openNotePasswordViewModelProvider, so this dialog receives the same factory object
         * as OpenNotePasswordDialog.
         */
        override fun injectUnlockNotePasswordDialog(unlockNotePasswordDialog: UnlockNotePasswordDialog) {
            unlockNotePasswordDialog.viewModelFactory = openNotePasswordViewModelProvider.get()
        }

        override fun injectExportPasswordDialog(exportPasswordDialog: ExportPasswordDialog) {
            exportPasswordDialog.viewModelFactory = exportPasswordViewModelProvider.get()
        }

        override fun injectImportPasswordDialog(importPasswordDialog: ImportPasswordDialog) {
            importPasswordDialog.viewModelFactory = importPasswordViewModelProvider.get()
        }

        /**
         * The sort dialog receives SortViewModel_Factory itself, as that concrete class rather
         * than an interface.
         */
        override fun injectSortDialog(sortDialog: SortDialog) {
            sortDialog.sharedViewModelProvider = sharedViewModelProvider
            sortDialog.viewModelProvider = sortViewModelProvider
        }

        override fun injectPermissionActivity(permissionActivity: PermissionActivity) {
            permissionActivity.prefsManager = prefsManager()
        }

        override fun injectEulaPermissionActivity(eulaPermissionActivity: EulaPermissionActivity) {
            eulaPermissionActivity.prefsManager = prefsManager()
        }

        override fun injectLanguageActivity(languageActivity: LanguageActivity) {
            languageActivity.prefsManager = prefsManager()
        }

        /**
         * Both empty bodies only satisfy the interface; calling them has no effect.
         */
        override fun injectNothing() {
        }

        override fun injectNone() {
        }

        /**
         * Builds a new PrefsManager over the default SharedPreferences of the component's context
         * on every call. Each injected target therefore gets its own PrefsManager object, and all
         * of them read and write the same default preferences file.
         */
        fun prefsManager(): PrefsManager {
            val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return PrefsManager(sharedPreferences)
        }
    }
}
