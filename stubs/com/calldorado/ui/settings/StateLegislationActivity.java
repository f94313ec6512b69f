// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's state
// privacy-rights screen, not rebuilt: an empty screen.
package com.calldorado.ui.settings;

import android.app.Activity;

public class StateLegislationActivity extends Activity {
}
