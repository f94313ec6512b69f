// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's
// weather card, not rebuilt: the members its click listeners use.
package com.calldorado.ui.aftercall.weather;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WeatherFragment extends Fragment {
    public final Actions d = new Actions();
    public boolean isDarkMode;

    public Context getFragmentContext() {
        return requireContext();
    }

    public static class Actions {
        /** Run when the weather card is tapped, or null. */
        public Function0<Unit> h;
    }

    /** Closes the unit list when a unit is picked. */
    public static class UnitItemClickListener implements AdapterView.OnItemClickListener {
        private final PopupWindow window;

        public UnitItemClickListener(WeatherFragment fragment, PopupWindow window) {
            this.window = window;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            window.dismiss();
        }
    }
}
