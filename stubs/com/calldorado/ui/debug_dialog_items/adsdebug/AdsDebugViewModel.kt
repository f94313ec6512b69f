// Stand-in for the after-call SDK (com.calldorado), not the real library: its ads-debug screen's AdsDebugViewModel,
// written from what AdsDebugComposables, AdsDebugViewModelFactory and AdsSdkDebugState call.
package com.calldorado.ui.debug_dialog_items.adsdebug

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State of the ads debug screen. Edits change the state shown; Confirm keeps it in the repository, Dismiss brings the
 * kept settings back and Reset the defaults. The Applovin debugger callbacks are held for the host that opens them.
 */
class AdsDebugViewModel(
    private val repository: AdsDebugRepository,
    val onOpenApplovinDebug: () -> Unit,
    val onOpenApplovinCreativeDebug: () -> Unit,
) : ViewModel() {

    private val _state = MutableStateFlow(repository.getSettings())
    val state: StateFlow<AdsSdkDebugState> = _state.asStateFlow()

    val listOfAdProviderTypes: List<AdProviderType> = AdProviderType.entries
    val listOfAdLoadingTypes: List<AdLoadingType> = AdLoadingType.entries

    fun onAction(action: AdsSdkDebugActions) {
        when (action) {
            is AdsSdkDebugActions.AdUnitIdAction -> _state.update { it.copy(applovinNativeKey = action.adUnitId) }
            is AdsSdkDebugActions.ApplovinNativeEnabledAction ->
                _state.update { it.copy(shouldApplovinNativeFill = action.enabled) }
            is AdsSdkDebugActions.ApplovinMrecUnitIdAction -> _state.update { it.copy(applovinMrecKey = action.adUnitId) }
            is AdsSdkDebugActions.ApplovinMrecEnabledAction ->
                _state.update { it.copy(shouldApplovinMrecFill = action.enabled) }
            is AdsSdkDebugActions.GamNativeUnitIdAction -> _state.update { it.copy(gamNativeKey = action.adUnitId) }
            is AdsSdkDebugActions.GamNativeEnabledAction -> _state.update { it.copy(shouldGamNativeFill = action.enabled) }
            is AdsSdkDebugActions.GamMrecUnitIdAction -> _state.update { it.copy(gamMrecKey = action.adUnitId) }
            is AdsSdkDebugActions.GamMrecEnabledAction -> _state.update { it.copy(shouldGamMrecFill = action.enabled) }
            is AdsSdkDebugActions.AdMobUnitIdAction -> _state.update { it.copy(adMobKey = action.adUnitId) }
            is AdsSdkDebugActions.AdMobEnabledAction -> _state.update { it.copy(shouldAdMobFill = action.enabled) }
            is AdsSdkDebugActions.PrimaryProviderSelectedAction ->
                _state.update { it.copy(primaryAdProviderType = action.adProviderType) }
            is AdsSdkDebugActions.SecondaryProviderSelectedAction ->
                _state.update { it.copy(secondaryAdProviderType = action.adProviderType) }
            is AdsSdkDebugActions.PreloadAmountAction -> _state.update { it.copy(preloadAmount = action.value) }
            is AdsSdkDebugActions.FailThresholdAction -> _state.update { it.copy(failThreshold = action.value) }
            is AdsSdkDebugActions.BackFillDelayAction -> _state.update { it.copy(backFillDelay = action.value) }
            is AdsSdkDebugActions.InitialBackFillDelayAction ->
                _state.update { it.copy(initialBackFillDelay = action.value) }
            is AdsSdkDebugActions.PreloadEnabledAction -> _state.update { it.copy(isPreloadEnabled = action.enabled) }
            is AdsSdkDebugActions.LoadingTypeSelectedAction ->
                _state.update { it.copy(selectedAdLoadingType = action.adLoadingType) }
            // The log is the SDK's, not a setting: it stays.
            AdsSdkDebugActions.ResetAction -> _state.update { AdsSdkDebugState(logText = it.logText) }
            AdsSdkDebugActions.ConfirmAction -> repository.saveSettings(_state.value)
            AdsSdkDebugActions.DismissAction -> _state.value = repository.getSettings()
        }
    }
}
