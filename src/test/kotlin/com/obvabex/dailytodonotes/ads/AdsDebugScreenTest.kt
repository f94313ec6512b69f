/*
 * Checks that edits made on the debug screen reach a separate view model only after Confirm, and
 * that Reset brings back the defaults of AdsSdkDebugState. The helpers find the Compose root by
 * walking the activity's views, flatten its unmerged semantics tree, and pick nodes by the actions
 * and texts they carry. Each interaction is followed by idling the main looper so recomposition
 * finishes before the next lookup.
 */
package com.obvabex.dailytodonotes.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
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

/**
 * Does the host's part: puts AdsDebugScreen, with a view model from AdsDebugViewModelFactory, into an activity, then
 * edits and presses buttons through the screen's semantics actions (what a tap or typing would run).
 */
@RunWith(RobolectricTestRunner::class)
class AdsDebugScreenTest {

    @Test
    fun screenEditsAreKeptOnConfirmAndResetBringsTheDefaults() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each call builds a new repository over the same activity, and both callbacks are empty
        // lambdas.
        fun factory() = AdsDebugViewModelFactory(AdsDebugRepositoryImpl(activity), {}, {})
        val viewModel = ViewModelProvider(activity, factory())[AdsDebugViewModel::class.java]
        activity.setContent { AdsDebugScreen(viewModel) }
        frames()
        // The untouched state equals a default-constructed AdsSdkDebugState, the baseline that
        // Reset must restore later.
        assertEquals(AdsSdkDebugState(), viewModel.state.value)

        // Takes the first editable node whose own or descendant texts include that label and types
        // into it through SetText, as the keyboard would.
        nodes(activity).first { SemanticsActions.SetText in it.config && "GAM Native" in texts(it) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("gam-native-1"))
        // Index 4 counts toggleable nodes in tree order, so adding or moving a checkbox above this
        // one changes which box gets clicked.
        nodes(activity).filter { SemanticsProperties.ToggleableState in it.config }[4].click() // AdMob's fill box
        // The loading type goes straight to the view model as an action rather than through the
        // screen.
        viewModel.onAction(AdsSdkDebugActions.LoadingTypeSelectedAction(AdLoadingType.SEQUENTIAL))
        frames()
        // The root's texts include every descendant, so this shows only that the typed key appears
        // somewhere on screen.
        assertTrue("gam-native-1" in texts(nodes(activity).first()))
        button(activity, "Confirm").click()

        // This view model shares nothing with the first one except the activity handed to its
        // repository, so these values can only have come through what Confirm stored there.
        with(ViewModelProvider(ViewModelStore(), factory())[AdsDebugViewModel::class.java].state.value) {
            assertEquals("gam-native-1", gamNativeKey)
            assertFalse(shouldAdMobFill)
            assertEquals(AdLoadingType.SEQUENTIAL, selectedAdLoadingType)
        }

        // Reset is pressed on the original screen, and its effect is checked both in the view
        // model state and in the texts shown.
        button(activity, "Reset").click()
        frames()
        assertEquals(AdsSdkDebugState(), viewModel.state.value)
        assertFalse("gam-native-1" in texts(nodes(activity).first()))
    }

    /**
     * Moves the looper clock 200 ms forward, letting recomposition and short delayed work run.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Invokes the click lambda directly, and the test fails if the node carries no OnClick action.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()

    /**
     * Matches only a clickable node whose whole text list is exactly the label, so a button that
     * also shows an icon label or a second text is not found.
     */
    private fun button(activity: ComponentActivity, label: String) =
        nodes(activity).first { SemanticsActions.OnClick in it.config && texts(it) == listOf(label) }

    /** Every node of the screen's unmerged semantics tree, the root first. */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // Depth-first search for the first view that implements RootForTest, which is the Compose
        // host that setContent attached.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Pre-order, so each node precedes its children and first() is the root.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The texts shown in and under the node, field contents included. */
    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
