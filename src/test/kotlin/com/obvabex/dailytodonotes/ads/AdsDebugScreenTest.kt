package com.obvabex.dailytodonotes.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.calldorado.ui.debug_dialog_items.adsdebug.AdLoadingType
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsDebugRepositoryImpl
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsDebugViewModel
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsDebugViewModelFactory
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsSdkDebugActions
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsSdkDebugState
import com.calldorado.ui.debug_dialog_items.adsdebug.compose.AdsDebugScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Does the host's part: puts AdsDebugScreen, with a view model from AdsDebugViewModelFactory, into an activity. */
@RunWith(RobolectricTestRunner::class)
class AdsDebugScreenTest {

    @Test
    fun editsChangeTheStateAndTheScreenAndResetBringsTheDefaults() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = AdsDebugViewModelFactory(AdsDebugRepositoryImpl(activity), {}, {})
        val viewModel = ViewModelProvider(activity, factory)[AdsDebugViewModel::class.java]
        activity.setContent { AdsDebugScreen(viewModel) }
        frames()
        assertEquals(AdsSdkDebugState(), viewModel.state.value)
        assertTrue("null" in texts(activity))

        viewModel.onAction(AdsSdkDebugActions.GamNativeUnitIdAction("gam-native-1"))
        viewModel.onAction(AdsSdkDebugActions.AdMobEnabledAction(false))
        viewModel.onAction(AdsSdkDebugActions.LoadingTypeSelectedAction(AdLoadingType.SEQUENTIAL))
        frames()
        with(viewModel.state.value) {
            assertEquals("gam-native-1", gamNativeKey)
            assertFalse(shouldAdMobFill)
            assertEquals(AdLoadingType.SEQUENTIAL, selectedAdLoadingType)
        }
        assertTrue("gam-native-1" in texts(activity))

        viewModel.onAction(AdsSdkDebugActions.ResetAction)
        frames()
        assertEquals(AdsSdkDebugState(), viewModel.state.value)
        assertFalse("gam-native-1" in texts(activity))
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun texts(activity: ComponentActivity): List<String> {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        fun collect(node: SemanticsNode): List<String> =
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap(::collect)
        return collect(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }
}
