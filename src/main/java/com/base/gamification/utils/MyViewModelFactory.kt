/*
 * Lets ViewModelProvider build the six screen ViewModels, each given the one ApiService instance
 * this factory holds.
 */
package com.base.gamification.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.base.gamification.api.ApiService
import com.base.gamification.ui.activity.quiz.quizGame.QuizGameViewModel
import com.base.gamification.ui.activity.quiz.quizLanding.QuizLandingViewModel
import com.base.gamification.ui.activity.scratchAndWin.ScratchViewModel
import com.base.gamification.ui.activity.shakeAndWin.ShakeViewModel
import com.base.gamification.ui.activity.spinAndWin.SpinViewModel
import com.base.gamification.ui.bottomSheetFragment.TermsViewModel

/** Creates the screens' ViewModels with the ApiService they call. */
class MyViewModelFactory(private val apiService: ApiService) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact class requested, so a subclass of a listed ViewModel reaches the
        // exception. The unchecked cast holds because each branch builds the class it matched.
        return when (modelClass) {
            QuizLandingViewModel::class.java -> QuizLandingViewModel(apiService)
            QuizGameViewModel::class.java -> QuizGameViewModel(apiService)
            SpinViewModel::class.java -> SpinViewModel(apiService)
            ScratchViewModel::class.java -> ScratchViewModel(apiService)
            ShakeViewModel::class.java -> ShakeViewModel(apiService)
            TermsViewModel::class.java -> TermsViewModel(apiService)
            else -> throw IllegalArgumentException("Unknown ViewModel: ${modelClass.name}")
        } as T
    }
}
