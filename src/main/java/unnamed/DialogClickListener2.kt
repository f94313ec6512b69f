/*
 * Calls callback.a when which is 0 and callback.b otherwise; the dialog and the clicked button
 * passed to onClick are ignored.
 */
package unnamed

import android.content.DialogInterface

import com.onesignal.AlertDialogPrepromptForAndroidSettings

class DialogClickListener2(val callback: AlertDialogPrepromptForAndroidSettings.Callback, val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, button: Int) {
        if (which == 0) {
            callback.a()
        } else {
            callback.b()
        }
    }
}
