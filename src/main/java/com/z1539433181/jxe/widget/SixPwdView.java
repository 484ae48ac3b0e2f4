/*
 * Six-box PIN entry view built from single-character EditTexts inflated from layout_six_pwd, where
 * normally only the current box is focusable. Typing into a box fires its TextWatcher, which
 * stores the character in the matching digit field and moves focus to the next box. Filling the
 * sixth box joins the six stored digits and passes them to the PasswordListener. One shared key
 * listener handles backspace by clearing the current box or stepping back one box. One shared
 * click listener sends the keyboard to the first empty box, and setEtLine repaints the underline
 * backgrounds to show progress or an error.
 */
package com.z1539433181.jxe.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.z1539433181.jxe.R;

public class SixPwdView extends LinearLayout {

    //EDITTEXT
    private EditText firstBox;
    private EditText secondBox;
    private EditText thirdBox;
    private EditText fourthBox;
    private EditText fifthBox;
    private EditText sixthBox;

    //密码
    private String firstDigit;
    private String secondDigit;
    private String thirdDigit;
    private String fourthDigit;
    private String fifthDigit;
    private String sixthDigit;

    /**
     * One instance is shared by all six boxes. It picks which box to act on from the current
     * focus, not from the view passed to onKey.
     */
    private KeyDeleteListener keyListener;

    private PasswordListener listener;

    private Context context;

    //点击事件
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (firstBox.getText().toString().trim().length() <= 0 ? 1 :
                    secondBox.getText().toString().trim().length() <= 0 ? 2 :
                            thirdBox.getText().toString().trim().length() <= 0 ? 3 :
                                    fourthBox.getText().toString().trim().length() <= 0 ? 4 :
                                            fifthBox.getText().toString().trim().length() <= 0 ? 5 :
                                                    sixthBox.getText().toString().trim().length() <= 0 ? 6 : 0) {
                case 1:
                    showKeyboard(firstBox);
                    break;
                case 2:
                    showKeyboard(secondBox);
                    break;
                case 3:
                    showKeyboard(thirdBox);
                    break;
                case 4:
                    showKeyboard(fourthBox);
                    break;
                case 5:
                    showKeyboard(fifthBox);
                    break;
                case 6:
                    showKeyboard(sixthBox);
                    break;
                default:
                    showKeyboard(sixthBox);
                    break;
            }
        }
    };

    /**
     * Holds the last joined password, set by checkComplete and by backspace in the sixth box.
     */
    String password = "";

    public SixPwdView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SixPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Both constructors inflate the layout and bind the boxes. Every method that touches
        // a box relies on that.
        initViews();
    }

    /**
     * Takes the same focus steps as focusLastBox but leaves the line backgrounds unchanged.
     */
    public void getLastFouse() {
        sixthBox.setFocusable(true);
        sixthBox.setFocusableInTouchMode(true);
        sixthBox.requestFocus();
        sixthBox.findFocus();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Inflates with this view as root, then sets a fixed height of 52, which LayoutParams
        // treats as pixels.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_six_pwd, this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = 52;
        v.setLayoutParams(params);
        firstBox = (EditText) v.findViewById(R.id.e1);
        secondBox = (EditText) v.findViewById(R.id.e2);
        thirdBox = (EditText) v.findViewById(R.id.e3);
        fourthBox = (EditText) v.findViewById(R.id.e4);
        fifthBox = (EditText) v.findViewById(R.id.e5);
        sixthBox = (EditText) v.findViewById(R.id.e6);
        keyListener = new KeyDeleteListener();
        // The phone input type brings up a digit-oriented keyboard for every box.
        firstBox.setInputType(InputType.TYPE_CLASS_PHONE);
        secondBox.setInputType(InputType.TYPE_CLASS_PHONE);
        thirdBox.setInputType(InputType.TYPE_CLASS_PHONE);
        fourthBox.setInputType(InputType.TYPE_CLASS_PHONE);
        fifthBox.setInputType(InputType.TYPE_CLASS_PHONE);
        sixthBox.setInputType(InputType.TYPE_CLASS_PHONE);
        firstBox.setOnKeyListener(keyListener);
        secondBox.setOnKeyListener(keyListener);
        thirdBox.setOnKeyListener(keyListener);
        fourthBox.setOnKeyListener(keyListener);
        fifthBox.setOnKeyListener(keyListener);
        sixthBox.setOnKeyListener(keyListener);
        firstBox.setOnClickListener(clickListener);
        secondBox.setOnClickListener(clickListener);
        thirdBox.setOnClickListener(clickListener);
        fourthBox.setOnClickListener(clickListener);
        fifthBox.setOnClickListener(clickListener);
        sixthBox.setOnClickListener(clickListener);
        // Cursors are hidden in all boxes, and progress is shown through the line backgrounds
        // instead.
        firstBox.setCursorVisible(false);
        secondBox.setCursorVisible(false);
        thirdBox.setCursorVisible(false);
        fourthBox.setCursorVisible(false);
        fifthBox.setCursorVisible(false);
        sixthBox.setCursorVisible(false);
        // Leaves only the first box focusable with the keyboard requested, then attaches the
        // watchers and paints all six lines as normal.
        focusFirstBox();
        addTextWatchers();
        setEtLine(0);
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 1);
    }

    /**
     * 监听焦点切换
     */
    private void addTextWatchers() {
        // Each watcher ignores an empty box, so clearing a box with setText("") changes only its
        // text and never moves focus. A non-empty box stores its text and hands focus to the next
        // box.
        firstBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!firstBox.getText().toString().equals("")) {
                    firstDigit = firstBox.getText().toString();
                    focusSecondBox();
                }
            }
        });

        secondBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!secondBox.getText().toString().equals("")) {
                    secondDigit = secondBox.getText().toString();
                    focusThirdBox();
                }
            }
        });

        thirdBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!thirdBox.getText().toString().equals("")) {
                    thirdDigit = thirdBox.getText().toString();
                    focusFourthBox();
                }
            }
        });

        fourthBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!fourthBox.getText().toString().equals("")) {
                    fourthDigit = fourthBox.getText().toString();
                    focusFifthBox();
                }
            }
        });

        fifthBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!fifthBox.getText().toString().equals("")) {
                    fifthDigit = fifthBox.getText().toString();
                    focusSixthBox();
                }
            }
        });

        sixthBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sixth box is made unfocusable and its digit is stored. focusLastBox then
                // makes it focusable again and marks all six lines, and only after that does
                // checkComplete report the password.
                if (!sixthBox.getText().toString().equals("") ) {
                    sixthBox.setFocusable(false);
                    sixthDigit = sixthBox.getText().toString();
                    focusLastBox();
                    checkComplete();
                }
            }
        });
    }

    /**
     * Paints the first position boxes with the focused line and the rest with the normal line, so
     * the number equals how many boxes are filled; e.g. 3 marks boxes one to three. The value 100
     * paints all six with the error line, and any other value changes nothing. Each focus method
     * passes the index of the box just before the one getting focus.
     */
    public void setEtLine(int position) {
        switch (position) {
            case 0:
                firstBox.setBackgroundResource(R.drawable.line_et_normal);
                secondBox.setBackgroundResource(R.drawable.line_et_normal);
                thirdBox.setBackgroundResource(R.drawable.line_et_normal);
                fourthBox.setBackgroundResource(R.drawable.line_et_normal);
                fifthBox.setBackgroundResource(R.drawable.line_et_normal);
                sixthBox.setBackgroundResource(R.drawable.line_et_normal);
                break;
            case 1:
                firstBox.setBackgroundResource(R.drawable.line_et_focused);
                secondBox.setBackgroundResource(R.drawable.line_et_normal);
                thirdBox.setBackgroundResource(R.drawable.line_et_normal);
                fourthBox.setBackgroundResource(R.drawable.line_et_normal);
                fifthBox.setBackgroundResource(R.drawable.line_et_normal);
                sixthBox.setBackgroundResource(R.drawable.line_et_normal);
                break;
            case 2:
                firstBox.setBackgroundResource(R.drawable.line_et_focused);
                secondBox.setBackgroundResource(R.drawable.line_et_focused);
                thirdBox.setBackgroundResource(R.drawable.line_et_normal);
                fourthBox.setBackgroundResource(R.drawable.line_et_normal);
                fifthBox.setBackgroundResource(R.drawable.line_et_normal);
                sixthBox.setBackgroundResource(R.drawable.line_et_normal);
                break;
            case 3:
                firstBox.setBackgroundResource(R.drawable.line_et_focused);
                secondBox.setBackgroundResource(R.drawable.line_et_focused);
                thirdBox.setBackgroundResource(R.drawable.line_et_focused);
                fourthBox.setBackgroundResource(R.drawable.line_et_normal);
                fifthBox.setBackgroundResource(R.drawable.line_et_normal);
                sixthBox.setBackgroundResource(R.drawable.line_et_normal);
                break;
            case 4:
                firstBox.setBackgroundResource(R.drawable.line_et_focused);
                secondBox.setBackgroundResource(R.drawable.line_et_focused);
                thirdBox.setBackgroundResource(R.drawable.line_et_focused);
                fourthBox.setBackgroundResource(R.drawable.line_et_focused);
                fifthBox.setBackgroundResource(R.drawable.line_et_normal);
                sixthBox.setBackgroundResource(R.drawable.line_et_normal);
                break;
            case 5:
                firstBox.setBackgroundResource(R.drawable.line_et_focused);
                secondBox.setBackgroundResource(R.drawable.line_et_focused);
                thirdBox.setBackgroundResource(R.drawable.line_et_focused);
                fourthBox.setBackgroundResource(R.drawable.line_et_focused);
                fifthBox.setBackgroundResource(R.drawable.line_et_focused);
                sixthBox.setBackgroundResource(R.drawable.line_et_normal);
                break;
            case 6:
                firstBox.setBackgroundResource(R.drawable.line_et_focused);
                secondBox.setBackgroundResource(R.drawable.line_et_focused);
                thirdBox.setBackgroundResource(R.drawable.line_et_focused);
                fourthBox.setBackgroundResource(R.drawable.line_et_focused);
                fifthBox.setBackgroundResource(R.drawable.line_et_focused);
                sixthBox.setBackgroundResource(R.drawable.line_et_focused);
                break;
            case 100:

                firstBox.setBackgroundResource(R.drawable.line_et_error);
                secondBox.setBackgroundResource(R.drawable.line_et_error);
                thirdBox.setBackgroundResource(R.drawable.line_et_error);
                fourthBox.setBackgroundResource(R.drawable.line_et_error);
                fifthBox.setBackgroundResource(R.drawable.line_et_error);
                sixthBox.setBackgroundResource(R.drawable.line_et_error);
                break;
            default:
                break;
        }
    }

    /**
     * 切换到最后一个密码框
     */
    public void focusLastBox() {
        sixthBox.setFocusable(true);
        sixthBox.setFocusableInTouchMode(true);
        sixthBox.requestFocus();
        sixthBox.findFocus();
        setEtLine(6);
    }

    /**
     * 全部禁用
     */
    public void getLockTime() {
        // Makes all six boxes unfocusable. Nothing here restores them; a later focus method
        // re-enables only its own box.
        firstBox.setFocusable(false);
        secondBox.setFocusable(false);
        thirdBox.setFocusable(false);
        fourthBox.setFocusable(false);
        fifthBox.setFocusable(false);
        sixthBox.setFocusable(false);
    }

    /**
     * 验证所有密码框输入完成
     */
    private void checkComplete() {
        // Checks the stored digit fields, not the box text; e.g. digits 1,2,3,4,5,6 give "123456".
        // Without a listener the password is still stored but not reported.
        if (!TextUtils.isEmpty(firstDigit) && !TextUtils.isEmpty(secondDigit) && !TextUtils.isEmpty(thirdDigit)
                && !TextUtils.isEmpty(fourthDigit) && !TextUtils.isEmpty(fifthDigit) && !TextUtils.isEmpty(sixthDigit)) {
            password = (firstDigit + secondDigit + thirdDigit + fourthDigit + fifthDigit + sixthDigit);
            if (listener != null) {
                listener.onComplete(password);
            }
        }
    }

    /**
     * 切换到第二个密码框
     */
    private void focusSecondBox() {
        // Each focus method makes its own box focusable and focused and every other box
        // unfocusable, so focus cannot settle on any other box.
        secondBox.setFocusable(true);
        secondBox.setFocusableInTouchMode(true);
        secondBox.requestFocus();
        secondBox.findFocus();
        firstBox.setFocusable(false);
        thirdBox.setFocusable(false);
        fourthBox.setFocusable(false);
        fifthBox.setFocusable(false);
        sixthBox.setFocusable(false);
        setEtLine(1);
    }

    /**
     * 切换到第一个密码框
     */
    public void focusFirstBox() {
        // Unlike the other focus methods, this one asks for the soft keyboard with SHOW_IMPLICIT
        // before requestFocus. It sets the lines to 0 because no box counts as filled at this
        // point.
        firstBox.setFocusable(true);
        firstBox.setFocusableInTouchMode(true);
        firstBox.findFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(firstBox, InputMethodManager.SHOW_IMPLICIT);
        firstBox.requestFocus();
        secondBox.setFocusable(false);
        thirdBox.setFocusable(false);
        fourthBox.setFocusable(false);
        fifthBox.setFocusable(false);
        sixthBox.setFocusable(false);
        setEtLine(0);
    }

    /**
     * 切换到第三个密码框
     */
    private void focusThirdBox() {
        thirdBox.setFocusable(true);
        thirdBox.setFocusableInTouchMode(true);
        thirdBox.requestFocus();
        thirdBox.findFocus();
        secondBox.setFocusable(false);
        firstBox.setFocusable(false);
        fourthBox.setFocusable(false);
        fifthBox.setFocusable(false);
        sixthBox.setFocusable(false);
        setEtLine(2);
    }

    /**
     * 切换到第四个密码框
     */
    private void focusFourthBox() {
        fourthBox.setFocusable(true);
        fourthBox.setFocusableInTouchMode(true);
        fourthBox.requestFocus();
        fourthBox.findFocus();
        secondBox.setFocusable(false);
        thirdBox.setFocusable(false);
        firstBox.setFocusable(false);
        fifthBox.setFocusable(false);
        sixthBox.setFocusable(false);
        setEtLine(3);
    }

    /**
     * 切换到第五个密码框
     */
    private void focusFifthBox() {
        fifthBox.setFocusable(true);
        fifthBox.setFocusableInTouchMode(true);

        fifthBox.requestFocus();
        fifthBox.findFocus();
        secondBox.setFocusable(false);
        thirdBox.setFocusable(false);
        fourthBox.setFocusable(false);
        firstBox.setFocusable(false);
        sixthBox.setFocusable(false);
        setEtLine(4);
    }

    /**
     * 切换到第六个密码框
     */
    public void focusSixthBox() {
        sixthBox.setFocusable(true);
        sixthBox.setFocusableInTouchMode(true);
        sixthBox.requestFocus();
        sixthBox.findFocus();
        secondBox.setFocusable(false);
        thirdBox.setFocusable(false);
        fourthBox.setFocusable(false);
        fifthBox.setFocusable(false);
        firstBox.setFocusable(false);
        setEtLine(5);
    }

    /**
     * 删除键事件
     */
    class KeyDeleteListener implements OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Handles only the delete key and acts on key-up. Returning true for both down and up
            // consumes the event, so the EditText's own deletion never runs and every deletion
            // goes through this code.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if(event.getAction() == KeyEvent.ACTION_UP){
                    // With the sixth box focused, a filled box is cleared and the lines show five
                    // filled. An empty sixth box instead moves focus to the fifth box and clears
                    // it.
                    if (sixthBox.isFocused()) {
                        if (!TextUtils.isEmpty(sixthBox.getText())) {
                            sixthBox.setText("");
                            setEtLine(5);
                        } else {
                            sixthBox.clearFocus();
                            focusFifthBox();
                            fifthBox.setText("");
                        }
                        // Every backspace while the sixth box is focused then reports the five
                        // stored digits through onComplete; e.g. stored 1,2,3,4,5 gives "12345".
                        // Deleting does not clear those fields, so the string can include
                        // characters no longer shown.
                        if (listener != null) {
                            password = (firstDigit + secondDigit + thirdDigit + fourthDigit + fifthDigit);

                            listener.onComplete(password);
                        }
                    } else if (fifthBox.isFocused()) {
                        if (!TextUtils.isEmpty(fifthBox.getText())) {
                            fifthBox.setText("");
                        } else {
                            fifthBox.clearFocus();
                            focusFourthBox();
                            fourthBox.setText("");
                        }
                    } else if (fourthBox.isFocused()) {
                        if (!TextUtils.isEmpty(fourthBox.getText())) {
                            fourthBox.setText("");
                        } else {
                            fourthBox.clearFocus();
                            focusThirdBox();
                            thirdBox.setText("");
                        }
                    } else if (thirdBox.isFocused()) {
                        if (!TextUtils.isEmpty(thirdBox.getText())) {
                            thirdBox.setText("");
                        } else {
                            thirdBox.clearFocus();
                            focusSecondBox();
                            secondBox.setText("");
                        }
                    } else if (secondBox.isFocused()) {
                        if (!TextUtils.isEmpty(secondBox.getText())) {
                            secondBox.setText("");
                        } else {
                            secondBox.clearFocus();
                            focusFirstBox();
                            firstBox.setText("");
                        }
                    }
                }

                return true;
            }
            return false;
        }
    }

    /**
     * Receives the six-character password when all boxes are filled. It also receives the five
     * stored digits after each backspace in the sixth box.
     */
    public interface PasswordListener {
        void onComplete(String pwd);
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the boxes from the first six characters of s, in order. If s is shorter than six
     * characters, substring throws, and characters after the sixth are ignored. Each setText fires
     * that box's watcher, so focus walks forward and the sixth box ends in checkComplete; e.g.
     * "123456" reports "123456".
     */
    public void setClipboard(String s) {

        firstBox.setText(s.substring(0, 1));
        secondBox.setText(s.substring(1, 2));
        thirdBox.setText(s.substring(2, 3));
        fourthBox.setText(s.substring(3, 4));
        fifthBox.setText(s.substring(4, 5));
        sixthBox.setText(s.substring(5, 6));
    }
}
