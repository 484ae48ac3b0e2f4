/*
 * Runs an online quiz screen: it fetches the test questions for this device, builds a title and a
 * set of options for each one at run time, and reports a pass to the server once every question is
 * answered and no picked option is flagged. Questions and picked options live in two lists that
 * only a successful load fills. The radio and check box listeners keep the picked list in step
 * through updateSelection, and the next button reads that list back to judge the answers. Each
 * question adds exactly two children to layout_question, a title and then an options container,
 * and the marking of flagged titles relies on that order. A successful submit posts userTestDone
 * on RxBus and closes the screen.
 */
package com.z1539433181.jxe

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.UserTestInfoOL
import com.sollevia.retrofitutilskt.parcelable.UserTestQuestionDataBean
import com.sollevia.retrofitutilskt.parcelable.UserTestQuestions
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.DensityUtils
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.SystemUtil
import com.z1539433181.jxe.widget.LoadingDialog
import kotlinx.android.synthetic.main.activity_user_test_questions.*

/**
 * 用户测试答题
 */

class UserTestQuestionsActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    private val simpleName = UserTestQuestionsActivity::class.java.simpleName

    // Options the user has picked, at most one per single-choice question and any number per
    // multiple-choice one. It is created empty only when a load succeeds, so before that
    // isInitialized is false and the next button reports that nothing was answered.
    lateinit var mUserTestQuestionDataBeanList: MutableList<UserTestQuestionDataBean>

    lateinit var mProgressDialog: LoadingDialog

    // Questions from the last successful load, in display order. It is assigned in the same step
    // as the picked list, so once that list is initialised this one is too.
    lateinit var mUserTestQuestions: List<UserTestQuestions>

    // The activity itself, used as the Context inside lambdas and anonymous observers, where this
    // would refer to something else.
    val instance by lazy { this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_test_questions)
        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // Tints the navigation icon to the text colour so it shows against the white toolbar; the
        // !! throws if the toolbar has no navigation icon.
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        hideKeyboardOnTouch(this, container)
        mProgressDialog = createProgressDialog(this)

        // Questions arrive asynchronously, so the next button can be pressed before any exist; its
        // click handler checks for that.
        loadQuestions()

        next_btn.setOnClickListener {

            // count is the number of questions with at least one picked option; notAllCorrect
            // becomes true if any picked option has IS_ANSWER equal to "1".
            var count = 0
            var notAllCorrect = false
            if (::mUserTestQuestionDataBeanList.isInitialized && mUserTestQuestionDataBeanList != null) {
                mUserTestQuestions.forEachIndexed { index, questions ->
                    var answered = false
                    mUserTestQuestionDataBeanList.forEach { questionDataBean ->
                        if (questions.TESTOL_ID == questionDataBean.TESTOL_ID) {
                            if (questionDataBean.IS_ANSWER == "1") { /* 标记未答对题目 */
                                // Each question adds its title first and then its options
                                // container, so the question at index n has its title at child 2n;
                                // for index 2 that is child 4.
                                val textView = layout_question.getChildAt(index * 2) as TextView
                                textView?.setTextColor(ContextCompat.getColor(instance, R.color.error))
                                notAllCorrect = true
                            }
                            // A question with several picks still counts once, because answered is
                            // only a flag.
                            answered = true
                        }
                    }
                    if (answered) {
                        count++
                    }
                }
            } else {
                showToast("未答题")
                return@setOnClickListener
            }
            // The checks run in this order: nothing picked, any picked option flagged, then fewer
            // answered questions than loaded. Answers are submitted only when all three pass; with
            // 5 questions, 4 answered and none flagged, the user gets the incomplete message.
            if (count == 0) {
                showToast("请答题")
                return@setOnClickListener
            }
            if (notAllCorrect){
                showToast("有错题")
                return@setOnClickListener
            }
            if (count < mUserTestQuestions.size) {
                showToast("答题不完整")
                return@setOnClickListener
            }
            submitAnswers()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Radio button ids are set to their index in the group, so the checked id also serves as a
        // child index. A cleared group reports -1, which gives no child, and the null check
        // ignores it.
        val button = group!!.getChildAt(checkedId)
        if (button != null) {
            val mUserTestQuestionDataBean = button.tag as UserTestQuestionDataBean
            // Passes deleteAll, so every stored option of this option's question is removed first.
            // The new option is then added if the button is clickable, which keeps one pick per
            // single-choice question.
            updateSelection(mUserTestQuestionDataBean, button!!.isClickable, true)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the check boxes of multiple-choice questions get this listener, and each one
        // carries its option bean as the tag.
        val mUserTestQuestionDataBean = buttonView!!.tag as UserTestQuestionDataBean
        updateSelection(mUserTestQuestionDataBean, isChecked)
    }

    // Keeps the picked list in step with the widgets. With deleteAll false it matches by
    // TESTOLMX_ID: a matching entry is removed when unchecked, and the option is added when
    // checked and not yet present, so checking it again adds no duplicate. With deleteAll true it
    // removes all entries that share TESTOL_ID and then adds the option if isChecked. It does
    // nothing before a load has created the list.
    fun updateSelection(mUserTestQuestionDataBean: UserTestQuestionDataBean, isChecked: Boolean, deleteAll: Boolean = false) {
        if (::mUserTestQuestionDataBeanList.isInitialized && mUserTestQuestionDataBeanList != null) {
            var found = false
            // An explicit iterator lets entries be removed during the walk without a
            // ConcurrentModificationException.
            val iterator = mUserTestQuestionDataBeanList.iterator()
            while (iterator.hasNext()) {
                val i = iterator.next()
                if (deleteAll) {
                    if (i.TESTOL_ID == mUserTestQuestionDataBean.TESTOL_ID) {
                        iterator.remove()
                    }
                } else {
                    if (i.TESTOLMX_ID == mUserTestQuestionDataBean.TESTOLMX_ID) {
                        found = true
                        if (!isChecked) iterator.remove()
                    }
                }
            }
            if (!found && isChecked) mUserTestQuestionDataBeanList.add(mUserTestQuestionDataBean)
        }

    }

    fun loadQuestions() {
        val mApiService = ApiServiceFactory.createApiService(instance)
        // Requests the questions for this device's id. bindToLifecycle ties the request to the
        // activity's lifecycle, and the transformer runs the request on the I/O scheduler and
        // delivers the result on the main thread.
        mApiService.getUserTestOnline(SystemUtil.getDeviceId(instance))
                .compose<UserTestInfoOL>(bindToLifecycle<UserTestInfoOL>())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally {  }
                .subscribe(object : BaseObserver<UserTestInfoOL>() {

                               @SuppressLint("SetTextI18n")
                               override fun onSuccess(mUserTestInfoOL: UserTestInfoOL) {
                                   // toBoolean is true only for the text "true", ignoring case;
                                   // for any other result the text itself is shown as the toast.
                                   if (mUserTestInfoOL.result.toBoolean()) {
                                       mUserTestQuestionDataBeanList = ArrayList()
                                       mUserTestQuestions = mUserTestInfoOL.pd.list
                                       for (i in 0 until mUserTestQuestions.size) {
                                           val mUserTestQuestions = mUserTestInfoOL.pd.list[i]
                                           val textView = TextView(instance)
                                           val textViewLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                   LinearLayout.LayoutParams.WRAP_CONTENT)
                                           textViewLayoutParams.topMargin = DensityUtils.dp2px(instance, 8F)
                                           // Produces text such as "1. Title(单选题)", numbering from
                                           // 1 and appending the question type.
                                           textView.text = "${i + 1}. ${mUserTestQuestions.TITLE}(${mUserTestQuestions.TYPE})"
                                           textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                                           textView.setTypeface(textView.typeface, Typeface.BOLD)
                                           textView.setTextColor(ContextCompat.getColor(instance, R.color.primary_text))
                                           textView.layoutParams = textViewLayoutParams
                                           layout_question.addView(textView)

                                           val optionsContainer = LinearLayout(instance)
                                           optionsContainer.orientation = LinearLayout.VERTICAL
                                           val optionsContainerLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                   LinearLayout.LayoutParams.WRAP_CONTENT)
                                           optionsContainerLayoutParams.topMargin = DensityUtils.dp2px(instance, 12F)
                                           optionsContainerLayoutParams.bottomMargin = DensityUtils.dp2px(instance, 24F)
                                           optionsContainerLayoutParams.gravity = Gravity.CENTER
                                           optionsContainer.gravity = Gravity.CENTER
                                           optionsContainer.layoutParams = optionsContainerLayoutParams

                                           // A type other than these two strings gets an empty
                                           // options container, so its title still appears and the
                                           // two-children-per-question layout holds.
                                           when (mUserTestQuestions.TYPE) {
                                               "单选题" -> {
                                                   val radioButtonList = arrayOfNulls<RadioButton>(mUserTestQuestions.mx.size)  /* 动态创建多个RadioButton */
                                                   val radioGroup = RadioGroup(instance)
                                                   radioGroup.layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                                                           RadioGroup.LayoutParams.WRAP_CONTENT)
                                                   radioGroup.orientation = RadioGroup.VERTICAL
                                                   radioGroup.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                                                   // The group reports to onCheckedChanged(RadioGroup,
                                                   // Int), which finds the picked option by child
                                                   // index.
                                                   radioGroup.setOnCheckedChangeListener(this@UserTestQuestionsActivity)

                                                   for (j in 0 until mUserTestQuestions.mx.size) {
                                                       val mUuserTestQuestionMx = mUserTestQuestions.mx[j]
                                                       val radioButton = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_radio_button, null) as RadioButton
                                                       radioButtonList[j] = radioButton
                                                       radioButton.text = mUuserTestQuestionMx.CONTENT
                                                       radioButton.setTextColor(ContextCompat.getColor(instance, R.color.primary_text))
                                                       radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                                                       // The option bean is stored as the tag so the
                                                       // listeners can get it back from the widget alone.
                                                       radioButton.tag = mUuserTestQuestionMx
                                                       // Ids start again at 0 for each question's group;
                                                       // they only need to be unique within a group,
                                                       // because the lookup happens inside that group.
                                                       radioButton.id = j
                                                       radioGroup.addView(radioButton)
                                                   }
                                                   optionsContainer.addView(radioGroup)
                                               }
                                               "多选题" -> for (j in 0 until mUserTestQuestions.mx.size) {
                                                   val mUuserTestQuestionMx = mUserTestQuestions.mx[j]
                                                   val checkBox = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_check_box, null) as CheckBox
                                                   checkBox.text = mUuserTestQuestionMx.CONTENT
                                                   checkBox.setTextColor(ContextCompat.getColor(instance, R.color.primary_text))
                                                   checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                                                   checkBox.tag = mUuserTestQuestionMx
                                                   checkBox.setOnCheckedChangeListener(this@UserTestQuestionsActivity)
                                                   optionsContainer.addView(checkBox)
                                               }
                                           }
                                           layout_question.addView(optionsContainer)
                                       }
                                   } else {
                                       // Shows the raw result text that the server returned.
                                       this@UserTestQuestionsActivity.showToast(mUserTestInfoOL.result)
                                   }
                               }

                               override fun onFailure(responseException: HttpResponseException) {
                                   super.onFailure(responseException)
                                   // Runs the base observer's handling first and then shows the
                                   // exception message; toString turns a null message into the
                                   // text "null".
                                   this@UserTestQuestionsActivity.showToast(responseException.message.toString())
                               }

                           }
                )
    }

    fun submitAnswers() {
        // The dialog opens before the request and closes in doFinally, so it closes on success, on
        // error and on disposal.
        mProgressDialog.show()
        val mApiService = ApiServiceFactory.createApiService(instance)
        // Sends the fixed value "通过"; the picked options are not part of this request.
        mApiService.getPostmanReview("通过")
                .compose<UserTestInfoOL>(bindToLifecycle<UserTestInfoOL>())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<UserTestInfoOL>() {
                               override fun onSuccess(responseData: UserTestInfoOL) {
                                   if (responseData.result.toBoolean()) {
                                       // Listeners for userTestDone hear that the test passed
                                       // before this screen closes.
                                       RxBus.getInstance().post(RxBusKeys.userTestDone)
                                       finish()
                                   } else {
                                       this@UserTestQuestionsActivity.showToast(responseData.result)
                                   }
                               }

                               override fun onFailure(responseException: HttpResponseException) {
                                   super.onFailure(responseException)
                                   this@UserTestQuestionsActivity.showToast(responseException.message.toString())
                               }

                           }
                )
    }
}
