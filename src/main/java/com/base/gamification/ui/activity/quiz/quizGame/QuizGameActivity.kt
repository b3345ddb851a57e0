/*
 * Runs a timed quiz whose questions come from a JSON intent extra and are shown one per page in a
 * ViewPager2 that only code can advance. Each chosen option is appended to one shared submission
 * object and correct answers are counted. A CountDownTimer drives the progress bar and clock. Its
 * onFinish runs when time runs out or when the last question is answered; it completes the
 * submission and, one second later, sends it through the view model if the network is up. The view
 * model's executeResponse then opens a completion dialog.
 */
package com.base.gamification.ui.activity.quiz.quizGame

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.base.gamification.R
import com.base.gamification.api.ApiService
import com.base.gamification.api.Repository
import com.base.gamification.api.model.QuizRequest
import com.base.gamification.api.model.QuizResponse
import com.base.gamification.databinding.ActivityQuizGameBinding
import com.base.gamification.ui.activity.BaseActivity
import com.base.gamification.ui.adapter.QuizAdapter
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment
import com.base.gamification.utils.GeneralUtils
import com.base.gamification.utils.MyViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class QuizGameActivity : BaseActivity(), QuizAdapter.OptionSelectedListener {
    lateinit var binding: ActivityQuizGameBinding
    private lateinit var apiService: ApiService
    lateinit var quizGameViewModel: QuizGameViewModel
    private var adapter: QuizAdapter? = null

    private var quizData: QuizResponse? = null
    lateinit var quizRequest: QuizRequest
    /**
     * Collects every answer from onOptionSelected, then gets its totals and timing in onFinish
     * before it is added to quizRequest.
     */
    private lateinit var recordQASubmission: QuizRequest.RecordQASubmission
    var cdTimer: CountDownTimer? = null
    /**
     * Whole seconds elapsed as of the latest tick; onFinish reports this value as the time used.
     */
    var timeInSecond: Long = 0
    var timeRemaining: Long = 0
    var generalUtils = GeneralUtils()

    var backgroundImage = ""

    var correctAnswers = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        apiService = Repository.client!!.create(ApiService::class.java)
        val factory = MyViewModelFactory(apiService)
        quizGameViewModel = ViewModelProvider(this, factory)[QuizGameViewModel::class.java]

        // Gson parses this into quizData, and observeQuizResponse dereferences it with !!, so the
        // extra must hold a quiz with questionDetails.
        val data = intent.getStringExtra("quizList")
        // The !! makes this extra mandatory; an empty string is allowed and only skips the remote
        // background.
        backgroundImage = intent.getStringExtra("backgroundImage")!!

        quizData = Gson().fromJson(data, QuizResponse::class.java)

        quizRequest = QuizRequest()
        recordQASubmission = QuizRequest.RecordQASubmission()

        // observeQuizResponse starts the timer and installs the adapter, so it must run after
        // quizData is parsed.
        setBgImage()
        observeQuizResponse()
        observeExecuteGame()

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posted so that it runs after the page change completes; selecting page 2
                // refreshes page 3, the page that comes next.
                binding.viewPager.post {
                    // Notify the adapter of the change
                    adapter?.notifyItemChanged(position + 1)
                }
                // The header text is read from the same page index, so it stays in step with the
                // adapter's list.
                binding.question.text = quizData?.questionDetails!!.questionaire[position].question
            }
        })

        binding.closeBtn.setOnClickListener {
            finish()
        }
    }

    private fun observeExecuteGame() {
        quizGameViewModel.executeResponse.observe(this) { responseBody ->
            binding.progressLoader.visibility = View.GONE
            try {
                val completionDialogFragment = CompletionDialogFragment()
                completionDialogFragment.setGameType("Quiz")
                // The first argument is the success flag, true only when respCode equals SC0000
                // ignoring case.
                completionDialogFragment.setUpData(
                    responseBody.respCode.equals("SC0000", true),
                    responseBody,
                    null,
                    backgroundImage
                )
                completionDialogFragment.show(
                    supportFragmentManager,
                    completionDialogFragment.tag
                )
            } catch (e: Exception) {
                // If the dialog cannot be built or shown, the quiz screen closes instead.
                finish()
                e.printStackTrace()
            }
        }
    }

    private fun observeQuizResponse() {
        // timeToComplete is in seconds, and the countdown starts as soon as the pages are set up.
        startTimer(quizData!!.questionDetails!!.timeToComplete)
        val questions = quizData!!.questionDetails!!.questionaire
        adapter = QuizAdapter(this, questions)
        adapter!!.setUpListener(this)
        binding.viewPager.adapter = adapter

        binding.viewPager.offscreenPageLimit = 1
        // With swiping off, pages change only through setCurrentItem in onOptionSelected.
        binding.viewPager.isUserInputEnabled = false
        binding.dotsIndicator.attachTo(binding.viewPager)
    }

    private fun setBgImage() {
        try {
            // With an empty URL nothing is loaded and defaultBgImage stays visible.
            if (backgroundImage != "") {
                Glide.with(this)
                    .load(backgroundImage)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            binding.scratchCardLayout.background = resource
                            // The default image is hidden only once the remote image has loaded.
                            binding.defaultBgImage.visibility = View.GONE
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.scratchCardLayout.background = placeholder
                        }

                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pos is the index of the answered page. Each call appends a new entry, and no entry is
     * replaced. If requestObject is null, the safe call drops the answer but the count and paging
     * still proceed.
     */
    override fun onOptionSelected(
        isCorrect: Boolean,
        questionId: String,
        selectedOption: Int,
        pos: Int
    ) {
        val requestBody = QuizRequest.RecordQASubmission.RequestObject()
        requestBody.questionId = questionId
        requestBody.optionId = selectedOption.toString()
        recordQASubmission.requestObject?.add(requestBody)

        if (isCorrect)
            correctAnswers++

        if (quizData?.questionDetails != null && pos + 1 == quizData?.questionDetails!!.numberOfQuestions)
            // Calling onFinish directly submits at once, and the cancel inside it stops the timer
            // so it does not finish a second time.
            cdTimer?.onFinish()
        else {
            // The one-second delay keeps the answered page on screen before the pager moves on.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.viewPager.setCurrentItem(pos + 1)
            }, 1000)
        }
    }


    private fun startTimer(time: Int) {
        val oneSecond = 1000L

        // Progress is measured in milliseconds, so a 60-second quiz gives max 60000.
        binding.progressBar.max = TimeUnit.SECONDS.toMillis(time.toLong()).toInt()
        cdTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(time.toLong()),
            100
        ) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so with time 60 and 45300 ms left, timeRemaining is 45 and
                // timeInSecond is 15.
                timeInSecond = time.toLong() - TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                timeRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                binding.progressBar.progress =
                    (TimeUnit.SECONDS.toMillis(time.toLong()) - millisUntilFinished).toInt()
                // The clock shows minutes and seconds, so 125 seconds remaining appears as 02:05.
                binding.time.text = String.format(
                    "%02d:%02d",
                    TimeUnit.SECONDS.toMinutes(timeRemaining),
                    TimeUnit.SECONDS.toSeconds(timeRemaining) % 60
                )
            }

            override fun onFinish() {
                // cancel matters when onFinish is called from onOptionSelected while the countdown
                // is still running.
                cdTimer?.cancel()
                // The mask goes over the options so that no answers can be added after the quiz
                // ends.
                binding.optionMaskView.visibility = View.VISIBLE
                // If the quiz ends before the first tick, timeInSecond is still 0.
                recordQASubmission.timeUtilized = timeInSecond.toString()
                recordQASubmission.correctAnswers = correctAnswers
                recordQASubmission.totalQuestions = quizData?.questionDetails!!.numberOfQuestions
                recordQASubmission.titleId = "1"
                quizRequest.questionId = quizData?.questionDetails!!.questionId
                // Each run of onFinish adds another copy of recordQASubmission to the request
                // list.
                quizRequest.recordQASubmission.add(recordQASubmission)
                Log.e("TAG", "\t\t ${Gson().toJson(quizRequest)} ")
                // Submission waits one second after finishing, then runs in lifecycleScope so it
                // is tied to the activity's lifecycle.
                Handler(Looper.getMainLooper()).postDelayed({
                    lifecycleScope.launch {
                        try {
                            // When offline, no request is sent: the user sees a toast and the
                            // activity closes.
                            if (generalUtils.isNetworkConnected(applicationContext)) {
                                binding.progressLoader.visibility = View.VISIBLE
                                quizGameViewModel.executeGame(quizRequest)
                            } else {
                                binding.progressLoader.visibility = View.GONE
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.please_check_you_internet_connection),
                                    Toast.LENGTH_LONG
                                ).show()
                                finish()
                            }
                        } catch (e: Exception) {
                            binding.progressLoader.visibility = View.GONE
                            // A failed submission closes the quiz with a message.
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.please_try_again_later),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                            e.printStackTrace()
                        }
                    }
                }, oneSecond)

            }
        }
        cdTimer!!.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        cdTimer?.cancel()
    }
}
