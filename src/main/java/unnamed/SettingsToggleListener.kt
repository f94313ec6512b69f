/*
 * Handles checked changes of the settings switches. The mode number given at construction picks
 * which switch an instance serves and which members of SettingsActivity or
 * StateLegislationActivity it calls. Modes 0 to 4 act only while their switch is pressed. They may
 * push the switch back off when a condition on n holds, then call the activity's follow-up
 * methods. Mode 5 applies the dark-mode choice to preferences, config and a local broadcast. Any
 * other mode flips the data-selling setting on StateLegislationActivity. Apart from the mode the
 * listener keeps no state, and every change lands on the host activity.
 */
package unnamed

import android.content.Intent
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calldorado.Calldorado
import com.calldorado.ThirdPartyLibraries
import com.calldorado.stats.StatsReceiver
import com.calldorado.translations.Ox3
import com.calldorado.ui.settings.SettingsActivity
import com.calldorado.ui.settings.StateLegislationActivity
import com.calldorado.ui.settings.data_models.Agi
import java.util.Locale

/**
 * activity must be the type the mode expects. Modes 0 to 5 cast it to SettingsActivity and every
 * other mode casts it to StateLegislationActivity, so a mismatch throws ClassCastException at the
 * first checked change.
 */
class SettingsToggleListener(val activity: AppCompatActivity, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * p1 is the new checked state. p0, the switch itself, is never read, so the mode alone decides
     * which switch fields are touched.
     */
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
       when(mode){
           0 -> {
               val settingsActivity = activity as SettingsActivity
               // The isPressed guard lets through only changes made while the switch is pressed.
               // Setting isChecked from code while it is not pressed fires this listener again,
               // but the call falls through with no action.
               if (settingsActivity.l0!!.isPressed) {
                   if (p1) {
                       // Only turning the switch on is tested against n.h(). When n.h() returns
                       // true, the switch is pushed back off and m gets an Agi built from
                       // "MissedCalls" together with n.s(). Otherwise s() is called. Turning the
                       // switch off goes straight to u(), which runs after every pressed change
                       // here.
                       if (settingsActivity.n.h()) {
                           settingsActivity.l0!!.isChecked = false
                           settingsActivity.m(
                               Agi("MissedCalls"),
                               settingsActivity.n.s()
                           )
                       } else {
                           settingsActivity.s()
                       }
                   }
                   settingsActivity.u()
               }
           }
           1 -> {
               val settingsActivity = activity as SettingsActivity
               // 1 = missed
               if (settingsActivity.m0!!.isPressed) {
                   // Unlike mode 0, the n.h() test runs for both directions of the switch, and the
                   // update below runs whether or not the switch was forced off.
                   if (settingsActivity.n.h()) {
                       settingsActivity.m0!!.isChecked = false
                       settingsActivity.m(
                           Agi("MissedCalls"),
                           settingsActivity.n.s()
                       )
                   }
                   settingsActivity.n.b(p1)
                   // w0 is set to true on every pressed change in modes 1 to 4.
                   settingsActivity.w0 = true
                   // Turning off passes the text of H, the switch m0 and the number 1 to o, and
                   // that number matches the mode. Modes 2 to 4 pair I, J and K with n0, o0 and p0
                   // and the numbers 2, 3 and 4 in the same way. Turning on calls i() instead.
                   if (!p1) {
                       settingsActivity.o(
                           settingsActivity.H!!.text.toString(),
                           true,
                           settingsActivity.m0!!,
                           1
                       )
                   } else {
                       settingsActivity.i()
                   }
                   settingsActivity.u()
               }
           }
           2 -> {
               //completed call
               val settingsActivity = activity as SettingsActivity
               if (settingsActivity.n0!!.isPressed) {
                   // Here the force-off test reads the b field of c() on the entry that n.b.a
                   // returns for "CompletedCalls". Any value other than -1 unchecks n0 and hands
                   // that Agi with n.f() to m. Modes 3 and 4 repeat this with "DismissedCalls" and
                   // n.c(), and with "UnknownCalls" and n.e().
                   if (settingsActivity.n.b.a(Agi("CompletedCalls")).c().b!=-1) {
                       settingsActivity.n0!!.isChecked = false
                       settingsActivity.m(
                           Agi("CompletedCalls"),
                           settingsActivity.n.f()
                       )
                   }
                   // n.m receives the new state. Modes 3 and 4 use n.r and n.g for their own
                   // switches.
                   settingsActivity.n.m(p1)
                   settingsActivity.w0 = true
                   if (!p1) {
                       settingsActivity.o(
                           settingsActivity.I!!.text.toString(),
                           true,
                           settingsActivity.n0!!,
                           2
                       )
                   } else {
                       settingsActivity.i()
                   }
                   settingsActivity.u()
               }
           }
           3 -> {
               // 3 = dismissed
               val settingsActivity = activity as SettingsActivity
               if (settingsActivity.o0!!.isPressed) {
                   if (settingsActivity.n.b.a(Agi("DismissedCalls")).c().b!=-1) {
                       settingsActivity.o0!!.isChecked = false
                       settingsActivity.m(
                           Agi("DismissedCalls"),
                           settingsActivity.n.c()
                       )
                   }
                   settingsActivity.n.r(p1)
                   settingsActivity.w0 = true
                   if (!p1) {
                       settingsActivity.o(
                           settingsActivity.J!!.text.toString(),
                           true,
                           settingsActivity.o0!!,
                           3
                       )
                   } else {
                       settingsActivity.i()
                   }
               }
           }
           4 -> {
               // 4 = unknown
               val settingsActivity = activity as SettingsActivity
               if (settingsActivity.p0!!.isPressed) {
                   if (settingsActivity.n.b.a(Agi("UnknownCalls")).c().b!=-1){
                       settingsActivity.p0!!.isChecked = false
                       settingsActivity.m(
                           Agi("UnknownCalls"),
                           settingsActivity.n.e()
                       )
                   }
                   settingsActivity.n.g(p1)
                   settingsActivity.w0 = true
                   if (!p1) {
                       settingsActivity.o(
                           settingsActivity.K!!.text.toString(),
                           true,
                           settingsActivity.p0!!,
                           4
                       )
                   } else {
                       settingsActivity.i()
                   }
                   settingsActivity.u()
               }
           }
           5 -> {
               val settingsActivity = activity as SettingsActivity
               // Mode 5 has no isPressed guard, so setting this switch from code also runs the
               // whole dark-mode update. The event name passed to Calldorado.d depends only on the
               // new state.
               if (p1) {
                   Calldorado.d(
                       settingsActivity.q,
                       "dark_mode_enabled"
                   )
               } else {
                   Calldorado.d(
                       settingsActivity.q,
                       "dark_mode_disabled"
                   )
               }
               // Stores true under "dark_mod_default_checked" in the private
               // "dark_mode_default_checked" file on every change, whichever way the switch flips.
               // apply() writes in the background.
               settingsActivity.q.getSharedPreferences("dark_mode_default_checked", 0).edit().putBoolean("dark_mod_default_checked", true).apply()
               // The safe call skips the assignment when n.b.a finds no DarkMode entry, and n.t()
               // runs either way.
               settingsActivity.n.b.a(Agi("DarkMode"))?.c = p1
               settingsActivity.n.t()
               // The new state goes to two places: field e0 on the config from g.b.c(), and the j
               // call under "darkModeUI".
               val config = settingsActivity.g.b.c()
               config.e0 = p1
               config.j("darkModeUI", p1, true, false)
               com.calldorado.log.RYC.h(
                   "SettingsActivity",
                   "darkmodeSwitch: " + settingsActivity.n.o() + " " + settingsActivity.g.b.c().s()
               )
               // The intent is sent through LocalBroadcastManager, so only receivers registered
               // with it in this process get DARK_MODE_EVENT. g() runs after the send.
               val intent = Intent("DARK_MODE_EVENT")
               LocalBroadcastManager.a(settingsActivity).c(intent)
               settingsActivity.g()
           }
           else -> {
               // Every mode outside 0 to 5 lands here, so this branch needs a
               // StateLegislationActivity host.
               val legislationActivity =
                   activity as StateLegislationActivity
               if (p1) {
                   // The event name ends with h!!.b lowercased under Locale.ROOT, so the result
                   // does not change with the device language, and spaces become underscores. A
                   // value of "New York" gives
                   // "yourstateprivacyrights_legislation_settings_enabled_new_york". h must be
                   // non-null, or !! throws.
                   StatsReceiver.q(
                       legislationActivity,
                       "yourstateprivacyrights_legislation_settings_enabled_" + legislationActivity.h!!.b.lowercase(
                           Locale.ROOT
                       )
                           .replace(" ", "_"),
                       null
                   )
                   com.calldorado.log.RYC.h(
                       "DataCollectionDebug",
                       "setupDataSellSwitch:switch is checked on, setDataSellAccepted to false"
                   )
                   // The stored value is the inverse of the switch: on passes false to g!!.f and
                   // off passes true, matching the log lines.
                   legislationActivity.g!!.f(false)
                   ThirdPartyLibraries.c(legislationActivity)
                   ThirdPartyLibraries.b(legislationActivity)
                   Toast.makeText(
                       legislationActivity, Ox3.a(legislationActivity).S1,
                       Toast.LENGTH_LONG
                   ).show()
                   // i is optional, and a() is called on it only when it is set, in both
                   // directions.
                   if (legislationActivity.i != null) legislationActivity.i!!.a()
               } else {
                   com.calldorado.log.RYC.h(
                       "DataCollectionDebug",
                       "setupDataSellSwitch:switch is checked off, setDataSellAccepted to true"
                   )
                   legislationActivity.g!!.f(true)
                   if (legislationActivity.i != null) legislationActivity.i!!.a()
               }
           }
       }
    }
}
