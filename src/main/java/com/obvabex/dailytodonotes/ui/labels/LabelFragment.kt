/*
 * Lists the labels from LabelViewModel.labelItems. The toolbar switches between its normal look
 * and a selection look as selectionCount changes. In selection mode, navigation clears the
 * selection instead of going back, and a label tap toggles that label instead of opening
 * LabelEditDialog. The status bar color is recorded when the view is created, animated to the
 * selection color and back, and restored when the view is destroyed.
 */
package com.obvabex.dailytodonotes.ui.labels

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.FragmentLabelBinding
import com.obvabex.dailytodonotes.model.entity.Label
import com.obvabex.dailytodonotes.ui.SharedViewModel_Factory
import com.obvabex.dailytodonotes.ui.labels.adapter.LabelAdapter
import com.obvabex.dailytodonotes.ui.labels.adapter.LabelListItem
import com.obvabex.dailytodonotes.ui.viewModel
import unnamed.AnimationUpdateListener
import unnamed.Function1Dispatcher

/**
 * Lists the labels with their notes counts. A tap renames a label in LabelEditDialog, the add
 * button creates one; a tap on a label's icon starts selection mode, which deletes the selected
 * labels.
 */
class LabelFragment : Fragment(), LabelAdapter.Callback {

    lateinit var viewModelFactory: LabelViewModel.Factory

    lateinit var sharedViewModelProvider: SharedViewModel_Factory

    private val viewModel: LabelViewModel by viewModel { handle -> viewModelFactory.create(handle) }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentLabelBinding? = null

    /**
     * The window's color when the view was created; animations return to it and onDestroyView puts
     * it back.
     */
    private var statusBarColor = 0
    private var selectionMode = false
    private var statusBarAnimator: ValueAnimator? = null

    override fun onAttach(context: Context) {
        (requireContext().applicationContext as App).appComponent.injectLabelFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLabelBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        statusBarColor = requireActivity().window.statusBarColor
        // Reset because the fragment can outlive its view; the first selectionCount value then
        // sets it again.
        selectionMode = false

        val adapter = LabelAdapter(this)
        binding.labelList.layoutManager = LinearLayoutManager(requireContext())
        binding.labelList.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        viewModel.labelItems.observe(
            viewLifecycleOwner,
            Observer(Function1Dispatcher(adapter, 5) as (List<LabelListItem>) -> Unit)
        )

        binding.toolbar.inflateMenu(R.menu.menu_labels)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_delete_labels) viewModel.deleteSelectedLabels()
            // Every menu click is reported as handled, but only delete labels acts.
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            // Clearing the selection sets selectionCount to 0, which through showSelection
            // restores the normal toolbar.
            if (selectionMode) viewModel.clearSelection() else findNavController().navigateUp()
        }
        // Label.NO_ID makes the dialog create a new label.
        binding.addButton.setOnClickListener { openLabelEditDialog(Label.NO_ID) }
        viewModel.selectionCount.observe(viewLifecycleOwner) { count -> showSelection(count) }
    }

    override fun onDestroyView() {
        // Cancelled first so a running animation cannot repaint the status bar after the saved
        // color is restored.
        statusBarAnimator?.cancel()
        requireActivity().window.statusBarColor = statusBarColor
        binding = null
        super.onDestroyView()
    }

    override fun onLabelClicked(item: LabelListItem, pos: Int) {
        // Outside selection mode a tap renames; inside it a tap toggles the label.
        if (selectionMode) viewModel.toggleSelection(item) else openLabelEditDialog(item.label.id)
    }

    /**
     * The icon toggles in either mode, and this is how selection mode starts.
     */
    override fun onLabelActionClicked(item: LabelListItem, pos: Int) {
        viewModel.toggleSelection(item)
    }

    private fun openLabelEditDialog(labelId: Long) {
        findNavController().navigate(R.id.labelEditDialog, bundleOf(LabelEditViewModel.ARG_LABEL_ID to labelId))
    }

    private fun showSelection(count: Int) {
        // Returns when the count arrives and there is no view.
        val binding = binding ?: return
        val toolbar = binding.toolbar
        toolbar.menu.findItem(R.id.action_delete_labels).isVisible = count > 0
        if (count > 0) {
            toolbar.title = getString(R.string.labels_selected_count, count)
            toolbar.setNavigationIcon(R.drawable.ic_labels_close_24dp)
            binding.addButton.hide()
        } else {
            toolbar.setTitle(R.string.labels_title)
            toolbar.setNavigationIcon(R.drawable.ic_labels_back_24dp)
            binding.addButton.show()
        }
        // Animates only when selection mode flips; going from 1 to 2 selected changes the title
        // but not the color.
        if ((count > 0) != selectionMode) {
            selectionMode = count > 0
            animateStatusBar(
                if (selectionMode) ContextCompat.getColor(requireContext(), R.color.selection_status_bar) else statusBarColor
            )
        }
    }

    private fun animateStatusBar(toColor: Int) {
        statusBarAnimator?.cancel()
        // Starts from the window's current color, so a reversal picks up where a cancelled
        // animation stopped.
        statusBarAnimator = ValueAnimator.ofArgb(requireActivity().window.statusBarColor, toColor).apply {
            addUpdateListener(AnimationUpdateListener(this@LabelFragment, 3))
            start()
        }
    }
}
