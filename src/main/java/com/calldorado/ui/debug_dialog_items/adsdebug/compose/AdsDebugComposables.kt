/*
 * Builds a Compose debug screen for editing ad settings. AdsDebugScreen collects the view model's
 * state flow and passes each snapshot, the two option lists and the view model's onAction handler
 * to AdsDebugContent. Every control shows a value taken from AdsSdkDebugState and turns each user
 * edit into an AdsSdkDebugActions value sent through onAction, so a displayed value changes only
 * when a new state arrives. The only state held here is which menu or dialog is open, kept in
 * remembered booleans inside each composable. AdUnitIdField, AdProviderSection and
 * AdSettingsDialog are reusable pieces, each fed by value-and-callback pairs.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calldorado.ui.debug_dialog_items.adsdebug.AdProviderType
import com.calldorado.ui.debug_dialog_items.adsdebug.AdLoadingType
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsSdkDebugActions
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsDebugViewModel
import com.calldorado.ui.debug_dialog_items.adsdebug.AdsSdkDebugState

/**
 * Draws the whole form from one state snapshot and never stores edits itself. Each callback wraps
 * the new value in the matching action and forwards it, so whoever handles onAction owns every
 * persisted value.
 */
@Composable
fun AdsDebugContent(
    state: AdsSdkDebugState,
    listOfAdProviderTypes: List<AdProviderType>,
    listOfAdLoadingTypes: List<AdLoadingType>,
    onAction: (AdsSdkDebugActions) -> Unit
) {
    // Kept local rather than in AdsSdkDebugState, so the view model never learns whether the
    // dialog is open. remember keeps it across recompositions, but unlike rememberSaveable it is
    // not saved to instance state, so the dialog is closed again after the activity is recreated.
    val showAdSettingsDialog = remember { mutableStateOf(false) }

    // The whole form scrolls as one column; the log card further down also scrolls on its own,
    // which only works because that card has a fixed height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp, 10.dp, 10.dp, 5.dp)
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Ad Keys",
                    modifier = Modifier.padding(10.dp),
                    fontWeight = FontWeight.Bold
                )
                // Each field pairs a key string with a fill flag from the state and sends separate
                // actions for text and checkbox, so the handler can update the two independently.
                // An action is sent on every keystroke, and the field shows the state's value, so
                // the text only changes once the handler stores it in a new state.
                AdUnitIdField(
                    label = "Applovin Native",
                    adUnitId = state.applovinNativeKey,
                    shouldFillCheckBox = state.shouldApplovinNativeFill,
                    onAdUnitIdChange = { onAction.invoke(AdsSdkDebugActions.AdUnitIdAction(it)) },
                    onShouldFillCheckBoxToggle = {
                        onAction.invoke(
                            AdsSdkDebugActions.ApplovinNativeEnabledAction(
                                it
                            )
                        )
                    }
                )
                AdUnitIdField(
                    label = "Applovin Mrec",
                    adUnitId = state.applovinMrecKey,
                    shouldFillCheckBox = state.shouldApplovinMrecFill,
                    onAdUnitIdChange = { onAction.invoke(AdsSdkDebugActions.ApplovinMrecUnitIdAction(it)) },
                    onShouldFillCheckBoxToggle = {
                        onAction.invoke(
                            AdsSdkDebugActions.ApplovinMrecEnabledAction(
                                it
                            )
                        )
                    }
                )
                AdUnitIdField(
                    label = "GAM Native",
                    adUnitId = state.gamNativeKey,
                    shouldFillCheckBox = state.shouldGamNativeFill,
                    onAdUnitIdChange = { onAction.invoke(AdsSdkDebugActions.GamNativeUnitIdAction(it)) },
                    onShouldFillCheckBoxToggle = {
                        onAction.invoke(
                            AdsSdkDebugActions.GamNativeEnabledAction(
                                it
                            )
                        )
                    }
                )
                AdUnitIdField(
                    label = "GAM Mrec",
                    adUnitId = state.gamMrecKey,
                    shouldFillCheckBox = state.shouldGamMrecFill,
                    onAdUnitIdChange = { onAction.invoke(AdsSdkDebugActions.GamMrecUnitIdAction(it)) },
                    onShouldFillCheckBoxToggle = {
                        onAction.invoke(
                            AdsSdkDebugActions.GamMrecEnabledAction(
                                it
                            )
                        )
                    }
                )
                AdUnitIdField(
                    label = "AdMob",
                    adUnitId = state.adMobKey,
                    shouldFillCheckBox = state.shouldAdMobFill,
                    onAdUnitIdChange = { onAction.invoke(AdsSdkDebugActions.AdMobUnitIdAction(it)) },
                    onShouldFillCheckBoxToggle = {
                        onAction.invoke(
                            AdsSdkDebugActions.AdMobEnabledAction(
                                it
                            )
                        )
                    }
                )
            }
        }

        // Both sections take the same option list and send separate actions; nothing here stops
        // the same provider type being picked for primary and secondary.
        AdProviderSection(
            label = "Primary provider",
            listOfAdProviderTypes = listOfAdProviderTypes,
            selectedAdProviderType = state.primaryAdProviderType,
            onAdProviderTypeChange = { onAction.invoke(AdsSdkDebugActions.PrimaryProviderSelectedAction(it)) }
        )

        AdProviderSection(
            label = "Secondary provider",
            listOfAdProviderTypes = listOfAdProviderTypes,
            selectedAdProviderType = state.secondaryAdProviderType,
            onAdProviderTypeChange = { onAction.invoke(AdsSdkDebugActions.SecondaryProviderSelectedAction(it)) }
        )

        // Only flips the local flag, which makes the block at the end of this function compose
        // AdSettingsDialog; no action is sent.
        Button(
            modifier = Modifier
                .padding(10.dp, 5.dp, 10.dp, 5.dp)
                .fillMaxWidth(),
            onClick = {
                with(showAdSettingsDialog) { value = true }
            }) {
            Text("Ad loading settings")
        }
        // Reset, Confirm and Dismiss send fixed actions with no payload; what each of them does is
        // decided entirely by the onAction handler.
        Button(
            modifier = Modifier
                .padding(10.dp, 5.dp, 10.dp, 5.dp)
                .fillMaxWidth(),
            onClick = {
                onAction.invoke(
                    AdsSdkDebugActions.ResetAction
                )
            }) {
            Text("Reset")
        }
        Button(
            modifier = Modifier
                .padding(10.dp, 5.dp, 10.dp, 5.dp)
                .fillMaxWidth(),
            onClick = {
                onAction.invoke(
                    AdsSdkDebugActions.ConfirmAction
                )
            }) {
            Text("Confirm")
        }
        Button(
            modifier = Modifier
                .padding(10.dp, 5.dp, 10.dp, 5.dp)
                .fillMaxWidth(),
            onClick = {
                onAction.invoke(
                    AdsSdkDebugActions.DismissAction
                )
            }
        ) {
            Text("Dismiss")
        }


        // The fixed 500dp height gives the nested scrolling column a bounded height. A vertically
        // scrolling child inside a vertically scrolling parent with no height bound gets infinite
        // constraints, which Compose rejects at runtime.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(500.dp)
                .padding(10.dp, 5.dp, 10.dp, 10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // Lets the user select and copy the log text, which a plain Text does not allow.
            SelectionContainer {
                Column(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Shows state.logText whole; the inner scroll handles logs taller than the
                    // card.
                    Text(state.logText)
                }
            }
        }
    }

    // Composed only while the flag is true, after the main column, so it shows on top of it. It
    // reads its values from the same state as the form, so edits made in it remain after it
    // closes.
    if (showAdSettingsDialog.value) {
        AdSettingsDialog(
            preloadAmount = state.preloadAmount,
            failThreshold = state.failThreshold,
            backFillDelay = state.backFillDelay,
            initialBackFillDelay = state.initialBackFillDelay,
            isPreloadEnabled = state.isPreloadEnabled,
            adLoadingTypeList = listOfAdLoadingTypes,
            selectedAdLoadingType = state.selectedAdLoadingType,
            onPreloadAmountChanged = { onAction.invoke(AdsSdkDebugActions.PreloadAmountAction(it)) },
            onFailThresholdChanged = { onAction.invoke(AdsSdkDebugActions.FailThresholdAction(it)) },
            onBackFillDelayChanged = { onAction.invoke(AdsSdkDebugActions.BackFillDelayAction(it)) },
            onInitialBackFillDelayChanged = { onAction.invoke(AdsSdkDebugActions.InitialBackFillDelayAction(it)) },
            onIsPreloadEnabledToggle = { onAction.invoke(AdsSdkDebugActions.PreloadEnabledAction(it)) },
            onAdLoadingTypeChanged = { onAction.invoke(AdsSdkDebugActions.LoadingTypeSelectedAction(it)) },
            onDismissRequest = { with(showAdSettingsDialog) { value = false } }
        )
    }
}

/**
 * Connects the view model to the stateless content; this is the only place in the file that
 * touches AdsDebugViewModel.
 */
@Composable
fun AdsDebugScreen(viewModel: AdsDebugViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so the screen keeps showing the last value while in the background. The by delegate
    // reads the State on each access, which makes this composable recompose when a new state is
    // emitted.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val listOfAdProviderTypes = viewModel.listOfAdProviderTypes
    val listOfAdLoadingTypes = viewModel.listOfAdLoadingTypes

    // The bound reference viewModel::onAction serves as the onAction callback, so every action
    // from the content goes straight to the view model.
    AdsDebugContent(state, listOfAdProviderTypes, listOfAdLoadingTypes, viewModel::onAction)

}

/**
 * Shows the current provider name in a tappable box with a dropdown listing every type; picking
 * one reports it through onAdProviderTypeChange and closes the menu.
 */
@Composable
fun AdProviderSection(
    label: String,
    selectedAdProviderType: AdProviderType,
    listOfAdProviderTypes: List<AdProviderType>,
    onAdProviderTypeChange: (AdProviderType) -> Unit,
) {
    // Each call gets its own flag, so the primary and secondary sections open their menus
    // independently.
    val menuExpanded = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp, 10.dp, 10.dp, 5.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(label, fontWeight = FontWeight.Bold)
            // The modifiers apply in order: padding comes before background and clickable, so
            // those two cover only the inner area. For example, 80dp tall minus 20dp top and 10dp
            // bottom padding leaves a 50dp strip that is white and opens the menu.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(0.dp, 20.dp, 0.dp, 10.dp)
                    .background(Color.White)
                    .clickable {
                        with(menuExpanded) { value = true }
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, true) makes the name take all width left over by the arrow, which
                    // pushes the arrow to the far end of the row.
                    Text(
                        selectedAdProviderType.name,
                        modifier = Modifier
                            .padding(17.dp, 0.dp, 0.dp, 0.dp)
                            .weight(1f, true)
                    )
                    // A platform drawable from android.R, so it needs no app resource.
                    Image(
                        painter = painterResource(android.R.drawable.arrow_down_float),
                        contentDescription = "",
                        modifier = Modifier.padding(0.dp, 0.dp, 17.dp, 0.dp)
                    )
                }
                // Placed inside the Box so the menu anchors to it. A tap outside or back press
                // closes it through onDismissRequest without changing the selection.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { with(menuExpanded) { value = false } }
                ) {
                    // Choosing an item reports it and closes the menu. The shown name only changes
                    // when the caller passes a new selectedAdProviderType, because this composable
                    // holds no copy of it.
                    listOfAdProviderTypes.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.name) },
                            onClick = {
                                onAdProviderTypeChange(item)
                                with(menuExpanded) { value = false }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Edits the loading settings in a modal dialog. The four numeric settings arrive and leave as raw
 * strings, so this composable does no parsing or range checks; partly typed or empty input is
 * passed on unchanged.
 */
@Composable
fun AdSettingsDialog(
    preloadAmount: String,
    failThreshold: String,
    backFillDelay: String,
    initialBackFillDelay: String,
    isPreloadEnabled: Boolean,
    adLoadingTypeList: List<AdLoadingType>,
    selectedAdLoadingType: AdLoadingType,
    onPreloadAmountChanged: (String) -> Unit,
    onFailThresholdChanged: (String) -> Unit,
    onBackFillDelayChanged: (String) -> Unit,
    onInitialBackFillDelayChanged: (String) -> Unit,
    onIsPreloadEnabledToggle: (Boolean) -> Unit,
    onAdLoadingTypeChanged: (AdLoadingType) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The dialog leaves composition when it is closed, so this flag starts false again each time
    // the dialog reopens.
    val menuExpanded = remember { mutableStateOf(false) }

    // The card has no close button, so the dialog closes only when Dialog calls onDismissRequest
    // on a back press or a tap outside it. That call must clear the caller's flag, or the dialog
    // stays open.
    Dialog(
        onDismissRequest = { onDismissRequest() },
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(10.dp)
        ) {
            // The column scrolls so that all fields stay reachable in a dialog shorter than its
            // content, for example in landscape.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(10.dp, 15.dp, 10.dp, 15.dp),
            ) {
                // KeyboardType.Number only picks the soft keyboard layout and does not filter
                // input. Text such as "1a", typed on a hardware keyboard or pasted, still reaches
                // the callback.
                TextField(
                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp),
                    label = { Text("Preload amount") },
                    value = preloadAmount,
                    onValueChange = { onPreloadAmountChanged(it) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                TextField(
                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp),
                    label = { Text("Fail threshold") },
                    value = failThreshold,
                    onValueChange = { onFailThresholdChanged(it) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                TextField(
                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp),
                    label = { Text("Back fill delay") },
                    value = backFillDelay,
                    onValueChange = { onBackFillDelayChanged(it) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                TextField(
                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp),
                    label = { Text("Initial back fill delay") },
                    value = initialBackFillDelay,
                    onValueChange = { onInitialBackFillDelayChanged(it) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                // Only the checkbox toggles the setting; the label next to it has no click
                // handler.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 15.dp)
                ) {
                    Checkbox(
                        checked = isPreloadEnabled,
                        onCheckedChange = {
                            onIsPreloadEnabledToggle(it)
                        }
                    )
                    Text(text = "Is preloading enabled")
                }

                // The same pattern as the provider picker: 60dp minus the 15dp bottom padding
                // leaves a 45dp white, clickable strip, and the menu anchors to this Box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(0.dp, 0.dp, 0.dp, 15.dp)
                        .background(Color.White)
                        .clickable {
                            with(menuExpanded) { value = true }
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            selectedAdLoadingType.name,
                            modifier = Modifier
                                .padding(17.dp, 0.dp, 0.dp, 0.dp)
                                .weight(1f, true)
                        )
                        Image(
                            painter = painterResource(android.R.drawable.arrow_down_float),
                            contentDescription = "",
                            modifier = Modifier.padding(0.dp, 0.dp, 17.dp, 0.dp)
                        )
                    }
                    // Closing without a choice keeps the current loading type.
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { with(menuExpanded) { value = false } }
                    ) {
                        // Each option reports its type and closes the menu. The label above
                        // changes only after the caller passes the new selectedAdLoadingType back
                        // in.
                        adLoadingTypeList.forEach { type ->
                            DropdownMenuItem(
                                text = { Text(type.name) },
                                onClick = {
                                    onAdLoadingTypeChanged(type)
                                    with(menuExpanded) { value = false }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A single key entry row: a text field for the ad unit id with a checkbox beside it for the
 * matching fill flag, each reporting through its own callback.
 */
@Composable
fun AdUnitIdField(
    label: String,
    adUnitId: String,
    shouldFillCheckBox: Boolean,
    onAdUnitIdChange: (String) -> Unit,
    onShouldFillCheckBoxToggle: (Boolean) -> Unit
) {
    // In the scrolling parent the height constraint is unbounded, and fillMaxSize ignores an
    // unbounded dimension, so in practice the row only fills the width.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f, true) gives the text field all width the checkbox does not need, so the
        // checkbox stays at the end of the row.
        TextField(
            modifier = Modifier
                .weight(1f, true),
            label = { Text(label) },
            value = adUnitId,
            onValueChange = { onAdUnitIdChange(it) },
        )
        Checkbox(
            checked = shouldFillCheckBox,
            onCheckedChange = { onShouldFillCheckBoxToggle(it) }
        )
    }

}
