/*
 * Shows the current game's terms and conditions in a bottom sheet. setupDialog inflates the layout
 * and gets a TermsViewModel scoped to the host activity. It then starts the request in a coroutine
 * and fills the list from the ViewModel's LiveData. The game type must reach setUpData before the
 * sheet is attached: onAttach uses it to store the host under the matching field, and onDestroy
 * reads that field back to clear the host's ViewModels. The close button and dragging the sheet
 * hidden both dismiss it.
 */
package com.base.gamification.ui.bottomSheetFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.gamification.R
import com.base.gamification.api.ApiService
import com.base.gamification.api.Repository
import com.base.gamification.api.model.TermsResponse
import com.base.gamification.databinding.TermsAndConditionLayoutBinding
import com.base.gamification.ui.InitiateGame
import com.base.gamification.ui.activity.quiz.quizLanding.QuizLandingActivity
import com.base.gamification.ui.activity.scratchAndWin.ScratchAndWinActivity
import com.base.gamification.ui.activity.shakeAndWin.ShakeAndWinActivity
import com.base.gamification.ui.activity.spinAndWin.SpinAndWinActivity
import com.base.gamification.ui.adapter.TermsAdapter
import com.base.gamification.utils.GeneralUtils
import com.base.gamification.utils.MyViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class TermsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Null until setupDialog runs, and read with !! afterwards, so setUpAdapter works only once
     * the dialog has been set up.
     */
    private var binding: TermsAndConditionLayoutBinding? = null
    lateinit var apiService: ApiService
    private lateinit var termsAdapter: TermsAdapter
    private lateinit var termsViewModel: TermsViewModel

    /**
     * Of these four fields, onAttach sets only the one matching gameType; the others stay null.
     */
    var spinAndWinActivity: SpinAndWinActivity? = null
    var scratchAndWinActivity: ScratchAndWinActivity? = null
    var quizLandingActivity: QuizLandingActivity? = null
    var shakeAndWinActivity: ShakeAndWinActivity? = null

    private var gameType: String? = null

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dismissing here removes the fragment as well, instead of leaving a hidden sheet
            // attached to the activity.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Each call replaces the adapter, so a repeated response redraws the whole list rather than
     * appending to it.
     */
    private fun setUpAdapter(activity: Activity, detail: TermsResponse.ResponseDetail) {
        termsAdapter = TermsAdapter(activity, detail)
        binding!!.termsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.termsRecycler.adapter = termsAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no game type, or an unknown one, no host field is set. A host that is not of the
        // cast type fails here.
        gameType?.let {
            when (it) {
                "SpinNWin" -> spinAndWinActivity = activity as SpinAndWinActivity?
                "ScratchCard" -> scratchAndWinActivity =
                    activity as ScratchAndWinActivity?

                "Quiz" -> quizLandingActivity = activity as QuizLandingActivity?
                "ShakeNWin" -> shakeAndWinActivity = activity as ShakeAndWinActivity?
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        gameType?.let {
            // The lookup must hit the same field onAttach assigned for this gameType. Unknown
            // types leave onDestroy without clearing anything.
            val hostActivity: ComponentActivity = when (it) {
                "SpinNWin" -> spinAndWinActivity!!
                "ScratchCard" -> scratchAndWinActivity!!
                "Quiz" -> quizLandingActivity!!
                "ShakeNWin" -> shakeAndWinActivity!!
                else -> return
            }
            // This clears every ViewModel the host holds, so the next sheet opened from it gets a
            // new TermsViewModel with no earlier response stored in its LiveData.
            hostActivity.viewModelStore.clear()
        }
    }

    fun setUpData(gameType: String) {
        this.gameType = gameType
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = TermsAndConditionLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(binding!!.root)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)


        // Repository.client must already exist; the ApiService built here goes to the factory that
        // constructs TermsViewModel.
        apiService = Repository.client!!.create(ApiService::class.java)
        // Keyed to the activity, so later sheets reuse the same instance until onDestroy clears
        // the activity's store.
        termsViewModel = ViewModelProvider(
            requireActivity(), MyViewModelFactory(apiService)
        )[TermsViewModel::class.java]
        binding!!.closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        // Only the Tamil language code enlarges the title text.
        if (InitiateGame.lang.equals("ta", ignoreCase = true)) {
            binding!!.title.textSize = 20f
        }
        lifecycleScope.launch {
            if (GeneralUtils().isNetworkConnected(activity)) {
                try {
                    // The result does not come back here; it arrives through executeResponse. A
                    // failed request, including a missing body, lands in the catch below.
                    termsViewModel.executeEvent(InitiateGame.gameId)
                } catch (e: Exception) {
                    // A failed or refused request closes the sheet with a message; the request
                    // of a sheet already closed is only cancelled.
                    if (e is CancellationException) throw e
                    Toast.makeText(activity, getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show()
                    dismiss()
                }
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.please_check_you_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
                // This runs before the dialog is shown, so the sheet itself is dismissed.
                dismiss()
            }
        }

        // Observed with this sheet as lifecycle owner, so a closed sheet stops observing the
        // activity-scoped ViewModel. Every posted response builds a new adapter from its
        // responseDetail.
        termsViewModel.executeResponse.observe(this) {
            setUpAdapter(requireActivity(), it.responseDetail)
        }
    }
}
