/*
 * Declares the dependency graph's entry points. A Factory takes the Android Context as a bound
 * instance and returns an AppComponent. Each inject method takes an activity, fragment, dialog,
 * receiver or the application object and fills its injectable fields from the graph. Under the
 * @Singleton scope, scoped bindings are shared only among injections made through the same
 * component object, so a second component built from Factory holds its own copies.
 */
package com.obvabex.dailytodonotes.di

import android.content.Context
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.cdo.EulaPermissionActivity
import com.obvabex.dailytodonotes.cdo.PermissionActivity
import com.obvabex.dailytodonotes.receiver.AlarmReceiver
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import com.obvabex.dailytodonotes.ui.edit.EditFragment
import com.obvabex.dailytodonotes.ui.home.HomeFragment
import com.obvabex.dailytodonotes.ui.intro.OnboardingActivity
import com.obvabex.dailytodonotes.ui.labels.LabelEditDialog
import com.obvabex.dailytodonotes.ui.labels.LabelFragment
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.note.OpenNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.SetNotePasswordDialog
import com.obvabex.dailytodonotes.ui.note.UnlockNotePasswordDialog
import com.obvabex.dailytodonotes.ui.notification.NotificationActivity
import com.obvabex.dailytodonotes.ui.reminder.ReminderDialog
import com.obvabex.dailytodonotes.ui.search.SearchFragment
import com.obvabex.dailytodonotes.ui.settings.ExportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.ImportPasswordDialog
import com.obvabex.dailytodonotes.ui.settings.SettingsFragment
import com.obvabex.dailytodonotes.ui.sort.SortDialog
import com.obvabex.dailytodonotes.ui.started.LanguageActivity
import com.obvabex.dailytodonotes.ui.started.SplashActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
interface AppComponent {

    /**
     * Fills the activity's fields; they are only set once this call returns, so a target must call
     * its inject method before reading them.
     */
    fun injectMainActivity(mainActivity: MainActivity)

    fun injectHomeFragment(homeFragment: HomeFragment)

    fun injectEditFragment(editFragment: EditFragment)

    fun injectSearchFragment(searchFragment: SearchFragment)

    fun injectLabelFragment(labelFragment: LabelFragment)

    fun injectSettingsFragment(settingsFragment: SettingsFragment)

    fun injectOnboardingActivity(onboardingActivity: OnboardingActivity)

    fun injectSplashActivity(splashActivity: SplashActivity)

    fun injectBaseActivity(baseActivity: BaseActivity)

    /**
     * The implementation also uses this call to build the database before any other injection asks
     * for it.
     */
    fun injectApp(app: App)

    fun injectAlarmReceiver(alarmReceiver: AlarmReceiver)

    fun injectNotificationActivity(notificationActivity: NotificationActivity)

    fun injectReminderDialog(reminderDialog: ReminderDialog)

    fun injectLabelEditDialog(labelEditDialog: LabelEditDialog)

    fun injectSetNotePasswordDialog(setNotePasswordDialog: SetNotePasswordDialog)

    fun injectOpenNotePasswordDialog(openNotePasswordDialog: OpenNotePasswordDialog)

    /**
     * The implementation gives this dialog the same view model factory object as
     * OpenNotePasswordDialog.
     */
    fun injectUnlockNotePasswordDialog(unlockNotePasswordDialog: UnlockNotePasswordDialog)

    fun injectExportPasswordDialog(exportPasswordDialog: ExportPasswordDialog)

    fun injectImportPasswordDialog(importPasswordDialog: ImportPasswordDialog)

    fun injectSortDialog(sortDialog: SortDialog)

    fun injectPermissionActivity(permissionActivity: PermissionActivity)

    fun injectEulaPermissionActivity(eulaPermissionActivity: EulaPermissionActivity)

    fun injectLanguageActivity(languageActivity: LanguageActivity)

    // Entry points with nothing to inject.
    fun injectNothing()

    fun injectNone()

    @Component.Factory
    interface Factory {

        // @BindsInstance makes the passed Context itself the binding for every dependency that
        // asks for a Context. The component returned here is the object every inject method is
        // called on.
        fun create(
            @BindsInstance context: Context
        ): AppComponent
    }
}
